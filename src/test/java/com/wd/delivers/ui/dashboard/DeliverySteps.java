/*
 * Holds the step strings shared by the delivery tests. run performs "|"-separated Phone commands
 * and collects all their output. openDeliveries uses it to go from a fresh install through
 * onboarding and login, pick a country, and for the tower also a facility, then open the collected
 * list of shipments to deliver.
 */
package com.wd.delivers.ui.dashboard;

import runner.Phone;

/** The steps of the delivery tests: from a fresh install to the shipments on their way (delivery list). */
final class DeliverySteps {

    private DeliverySteps() {
    }

    /** Performs the lines ("|" between them) and returns what they showed. */
    static String run(Phone phone, String lines) {
        StringBuilder shown = new StringBuilder();
        for (String line : lines.split("\\|")) {
            shown.append(phone.act(line));
        }
        return shown.toString();
    }

    /** Signs in (trucker: country 0; wd: first country and facility) and opens the shipments to deliver. */
    static void openDeliveries(Phone phone, String user, String password) {
        run(phone, "wait 3|tap button_next|wait 2|tap button_agree|wait 2|tap button_agree|wait 2|type input_username " + user
                + "|type input_password " + password + "|tap button_login|wait 3|tap button_no|wait 2|tap btn_skip|wait 2");
        // The tower's country and facility pickers are multi-select lists confirmed with Save;
        // other users pick one country from lv_country.
        if (user.equals("walter.tower")) {
            run(phone, "tap input_country|tap item_check_list 0|tap Save|wait 2|tap input_facility|tap item_check_list 0|tap Save");
        } else {
            run(phone, "tap input_country|pick lv_country 0");
        }
        // ll_collected opens the collected shipments, which are the ones waiting to be delivered.
        run(phone, "tap button_continue|wait 3|tap Pickup|tap ll_collected|wait 3");
    }
}
