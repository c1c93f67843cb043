/*
 * Holds the shared step scripts of the pickup tests, so that a phone test and a tablet test start
 * from the same list. run plays steps in order and returns everything they printed. pickups goes
 * from the dashboard to one of the two pickup lists. tabletTrucker makes a tablet phone from a
 * fresh install and ends on today's pickups. The class is final with a private constructor, so it
 * only offers static helpers.
 */
package com.wd.delivers.ui.dashboard;

import runner.Phone;
import testing.Start;

/** The steps of the pickup tests: from a fresh install to the list of shipments to collect. */
final class PickupSteps {

    private PickupSteps() {
    }

    /**
     * The output of every step is joined in order, so a "show" anywhere in the list lands in the
     * result. With no steps the result is an empty string.
     */
    static String run(Phone phone, String... lines) {
        StringBuilder shown = new StringBuilder();
        for (String line : lines) {
            shown.append(phone.act(line));
        }
        return shown.toString();
    }

    /** From the Dashboard to the pickups of the given count ("pickup_today" or "pickup_pending"). */
    static Phone pickups(Phone phone, String count) {
        // The count is the id of the dashboard tile to tap, so only the two ids named above lead
        // to a list.
        return Start.then(phone, "tap Pickup", "wait 1", "tap " + count, "wait 3");
    }

    /** tom.driver on a 10-inch tablet, today's pickups. */
    static Phone tabletTrucker() {
        // "tablet" must be the first step so that the layout applies from the first screen. The
        // waits here are longer than those in the phone scripts.
        Phone phone = Start.then(new Phone(), "tablet", "wait 4", "tap button_next", "wait 3", "tap button_agree", "wait 3",
                "tap button_agree", "wait 3", "type input_username tom.driver", "type input_password Truck#2024",
                "tap button_login", "wait 4", "tap button_no", "wait 3", "tap btn_skip", "wait 3", "tap input_country",
                "pick lv_country 0", "tap button_continue", "wait 3");
        return pickups(phone, "pickup_today");
    }
}
