/*
 * Shows a feedback summary screen with the average rating, a count for each star level and
 * percentage bars, all read from the fragment's arguments and written into an inflated view
 * binding. onCreateView does the whole setup in one pass: it clears the container, reads the
 * arguments, highlights one mood image by the rounded average, then fills the texts and bar
 * levels. The close footer starts MainActivity with a slide animation.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.FeedbackSuccessBinding;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.dashboard.Dashboard;
import androidx.core.content.ContextCompat;

public class FeedbackFragment extends Fragment {

    public FeedbackSuccessBinding binding;
    public Context context;
    public MainActivity activity;
    public String statusMessage = "";
    public Double totalAvgRating ;
    public String totalRating = "",totalFiveRating = "",totalProcessed = "",totalOneRating = "",totalTwoRating = "",totalThreeRating = "",totalFourRating = "";
    public View root;
    public Double fiveRatingPercent,fourRatingPercent,threeRatingPercent,twoRatingPercent,oneRatingPercent;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
            // Any exception during setup is printed and then swallowed, and root is returned as
            // far as setup got: null if inflation failed, otherwise a view whose later fields may
            // be left unset.
            try{

                BiometricAuthHelper.secureActivity(requireActivity());
                binding = FeedbackSuccessBinding.inflate(getLayoutInflater());
                root = binding.getRoot();
                // Clears whatever the host container already holds before this view is returned
                // for it.
                if (container != null)
                    container.removeAllViews();
                Dashboard.stopAutoUpdate();
                context = getContext();
                // The cast requires the fragment to be hosted by MainActivity; any other host
                // throws ClassCastException, which the catch below absorbs.
                activity = (MainActivity) context;
                BiometricAuthHelper.hideLtlIcon(activity);
                BiometricAuthHelper.setToolbarTitle(activity, "Acme Feedback");
                // Count keys use lower camel case while percent keys start with a capital letter,
                // so senders must match both spellings exactly; a missing double key reads as 0.0
                // and a missing string key as null.
                if (getArguments()!=null) {
                    statusMessage =  getArguments().getString("statusMessage");
                    totalAvgRating =  getArguments().getDouble("totalAvgRating");
                    totalRating =  getArguments().getString("totalRating");
                    totalProcessed =  getArguments().getString("totalProcessed");
                    totalOneRating =  getArguments().getString("totalOneRating");
                    totalTwoRating =  getArguments().getString("totalTwoRating");
                    totalThreeRating =  getArguments().getString("totalThreeRating");
                    totalFourRating =  getArguments().getString("totalFourRating");
                    totalFiveRating =  getArguments().getString("totalFiveRating");
                    fiveRatingPercent =  getArguments().getDouble("FiveRatingPercent");
                    fourRatingPercent =  getArguments().getDouble("FourRatingPercent");
                    threeRatingPercent =  getArguments().getDouble("ThreeRatingPercent");
                    twoRatingPercent =  getArguments().getDouble("TwoRatingPercent");
                    oneRatingPercent =  getArguments().getDouble("OneRatingPercent");
                   }

                // Math.round rounds half up, so an average of 4.5 lights the excellent image and
                // 3.4 lights the okay one; any average that rounds to 1 or below, or above 5,
                // falls through to the bad image.
                if (Math.round(totalAvgRating)==5){
                    binding.imgExcellent.setBackground(ContextCompat.getDrawable(context, R.drawable.img_excellent));
                }else if (Math.round(totalAvgRating)==4){
                    binding.imgGreat.setBackground(ContextCompat.getDrawable(context, R.drawable.img_great));
                } else if (Math.round(totalAvgRating)==3){
                    binding.imgOkay.setBackground(ContextCompat.getDrawable(context, R.drawable.img_okay));
                }else if (Math.round(totalAvgRating)==2){
                    binding.imgNotBad.setBackground(ContextCompat.getDrawable(context, R.drawable.img_not_bad));
                }
                else {
                    binding.imgBad.setBackground(ContextCompat.getDrawable(context, R.drawable.img_bad));
                }

                binding.tvValSuccessMsg.setText(statusMessage);
                binding.tvAvgRating.setText(String.valueOf(totalAvgRating));

                binding.fiveCount.setText(totalFiveRating);
                binding.fourCount.setText(totalFourRating);
                binding.threeCount.setText(totalThreeRating);
                binding.twoCount.setText(totalTwoRating);
                binding.oneCount.setText(totalOneRating);

                binding.totalProcessed.setText(totalProcessed);
                binding.totalRatings.setText(totalRating);

                // Drawable levels run from 0 to 10000, so each percent is scaled by 100 and
                // truncated: 37.5 becomes level 3750, and 100 fills the bar.
                binding.fiveRating.getBackground().setLevel((int) (fiveRatingPercent* 100));
                binding.fiveStarAvg.setText(formatPercent(fiveRatingPercent));
                binding.fourRating.getBackground().setLevel((int) (fourRatingPercent* 100));
                binding.fourStarAvg.setText(formatPercent(fourRatingPercent));
                binding.threeRating.getBackground().setLevel((int) (threeRatingPercent* 100));
                binding.threeStarAvg.setText(formatPercent(threeRatingPercent));
                binding.twoRating.getBackground().setLevel((int) (twoRatingPercent* 100));
                binding.twoStarAvg.setText(formatPercent(twoRatingPercent));
                binding.oneRating.getBackground().setLevel((int) (oneRatingPercent* 100));
                binding.oneStarAvg.setText(formatPercent(oneRatingPercent));
                binding.llCloseFooter.setOnClickListener(view -> openMainActivity(view));
            }catch (Exception exception){
                exception.printStackTrace();
            }
        return root;
    }

    private void openMainActivity(View view) {
        startActivity(new Intent(getContext(), MainActivity.class));
        // Called after startActivity so that the push-right animations replace the default
        // transition for this launch.
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Appends a percent sign to the Double's string form without rounding, so 37.5 gives "37.5%"
     * and 40.0 gives "40.0%".
     */
    public final String formatPercent(Double value) {
        return value + "%";
    }
}
