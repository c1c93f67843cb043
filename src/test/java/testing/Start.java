/*
 * Builds phones already past onboarding for each role, so tests can start at the dashboard. signIn
 * runs the shared SIGN_IN script and fills the user and password into its placeholders. Each role
 * method then declines the biometric offer, skips the tour and chooses its location through then,
 * which tests also use to append further steps to any phone.
 */
package testing;

import runner.Phone;

/**
 * From a fresh install to MainActivity through the app's screens, as a person does it: language,
 * terms, privacy policy, login (declining the biometric offer), the tour skipped and the location
 * chosen. Each method returns the phone, on the Dashboard.
 */
public final class Start {

    private Start() {
    }

    /**
     * The waits here are longer than those in the tests' own sign-in scripts.
     */
    private static final String[] SIGN_IN = {"wait 4", "tap button_next", "wait 3", "tap button_agree", "wait 3",
            "tap button_agree", "wait 3", "type input_username %s", "type input_password %s", "tap button_login", "wait 4"};

    /** Up to the biometric offer after login; the caller answers it. */
    public static Phone signIn(String user, String password) {
        Phone phone = new Phone();
        for (String line : SIGN_IN) {
            // Only the script line's text is matched, never the value filled in, so a user or
            // password containing "%" or these words does not change which line is formatted.
            phone.act(line.contains("username") ? String.format(line, user) : line.contains("password") ? String.format(line, password) : line);
        }
        return phone;
    }

    /** tom.driver, country 0 (Netherlands). */
    public static Phone trucker() {
        return then(signIn("tom.driver", "Truck#2024"), "tap button_no", "wait 3", "tap btn_skip", "wait 3",
                "tap input_country", "pick lv_country 0", "tap button_continue", "wait 3");
    }

    /** wendy.stock, country 0, facility 0 (Amsterdam), LSP 0 (FastLane Express). */
    public static Phone warehouse() {
        return then(signIn("wendy.stock", "Stock#2024"), "tap button_no", "wait 3", "tap btn_skip", "wait 3",
                "tap input_country", "pick lv_country 0", "wait 2", "tap input_facility", "pick lv_branch 0", "wait 2",
                "pick lv_lsps 0", "wait 3");
    }

    /** walter.tower, countries 0 and 2, facilities 0 and 2. */
    public static Phone controlTower() {
        return then(signIn("walter.tower", "Tower#2024"), "tap button_no", "wait 3", "tap btn_skip", "wait 3",
                "tap input_country", "tap item_check_list 0", "tap item_check_list 2", "tap Save", "wait 2",
                "tap input_facility", "tap item_check_list 0", "tap item_check_list 2", "tap Save",
                "tap button_continue", "wait 3");
    }

    /** Performs the lines in order and returns the phone. */
    public static Phone then(Phone phone, String... lines) {
        for (String line : lines) {
            phone.act(line);
        }
        return phone;
    }
}
