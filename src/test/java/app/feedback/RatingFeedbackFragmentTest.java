/*
 * Runs the rating flow against the stub server, from a refused empty submit through picking stars
 * and a type to the statistics screen.
 */
package app.feedback;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import testing.Start;

/** Rate the app: no stars is refused; four stars with a type go to the server, whose statistics count them. */
@RunWith(RobolectricTestRunner.class)
public class RatingFeedbackFragmentTest {

    @Test
    public void aRatingIsStoredAndTheThankYouPageCountsIt() {
        // Start.then runs the listed actions after the trucker start; this first submit happens
        // before any star is picked.
        Phone phone = Start.then(Start.trucker(), "menu Rate the app", "wait 3", "tap button_submit");
        String refused = phone.act("show");
        // No list of feedback types is shown until a rating exists.
        assertTrue(refused, refused.contains("[val_error] \"Please give a rating.\"") && !refused.contains("text_feedback"));
        // Four stars give the label Good and load the positive question, with Fast listed at index
        // 1.
        phone.act("pick ratingBar 4");
        String types = phone.act("show");
        assertTrue(types, types.contains("[rating_value] \"Good\"") && types.contains("[tv_header_review] \"What did you like?\"")
                && types.contains("1: [text_feedback] \"Fast\""));
        phone.act("tap Fast");
        phone.act("tap button_submit");
        // Expected statistics: 8 + 1 = 9 ratings and 3 + 1 = 4 four-star ones, so 4 / 9 = 0.444…,
        // shown as 44.4%.
        String thanks = phone.act("wait 3") + phone.act("show");
        // the data file's 8 ratings (three 4s) and this one
        assertTrue(thanks, thanks.contains("[tv_val_success_msg] \"Thank you for your feedback\"")
                && thanks.contains("[total_ratings] \"9\"") && thanks.contains("[four_count] \"4\"") && thanks.contains("[four_star_avg] \"44.4%\""));
    }
}
