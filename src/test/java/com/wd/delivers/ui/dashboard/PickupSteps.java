package com.wd.delivers.ui.dashboard;

import runner.Phone;

/** The steps of the pickup tests: from a fresh install to the list of shipments to collect. */
final class PickupSteps {

    private PickupSteps() {
    }

    static String run(Phone phone, String... lines) {
        StringBuilder shown = new StringBuilder();
        for (String line : lines) {
            shown.append(phone.act(line));
        }
        return shown.toString();
    }

    /** Signs in and opens today's pickups from the dashboard (trucker: country 0; warehouse: Amsterdam, LSP 0). */
    static void openPickups(Phone phone, String user, String password) {
        run(phone, "wait 3", "tap button_next", "wait 2", "tap button_agree", "wait 2", "tap button_agree", "wait 2",
                "type input_username " + user, "type input_password " + password, "tap button_login", "wait 3",
                "tap button_no", "wait 2", "tap btn_skip", "wait 2", "tap input_country", "pick lv_country 0", "wait 2");
        if (user.equals("wendy.stock")) {
            run(phone, "tap input_facility", "pick lv_branch 0", "wait 2", "pick lv_lsps 0", "wait 3");
        } else {
            run(phone, "tap button_continue", "wait 3");
        }
        run(phone, "tap pickup_today", "wait 3");
    }
}
