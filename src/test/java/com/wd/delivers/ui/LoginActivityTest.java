/*
 * Covers the password login against the stub server, including a rejected password, the refusal of
 * empty fields, and the forgot-password form. The @Before method brings every test to the login
 * screen first, so each test starts from the credential fields. After a successful login the
 * checks read the name, role and LSP name that the app stored from the server's token.
 */
package com.wd.delivers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wd.delivers.ui.utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppHelper;
import runner.Phone;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit builds a new instance per test, so every test gets its own Phone and starts the app
     * anew.
     */
    private final Phone phone = new Phone();

    /** A first start up to the login: language, terms and privacy accepted. */
    @Before
    public void toTheLogin() {
        // Taps here go by visible label rather than by id. The waits of 6 and 3 let the splash and
        // language screens finish before the taps.
        for (String line : new String[]{"wait 6", "tap Next", "wait 3", "tap Next", "tap Agree", "wait 1"}) {
            phone.act(line);
        }
    }

    @Test
    public void theServerChecksThePasswordAndTheTokenNamesTheUser() {
        phone.act("type input_username tom.driver");
        phone.act("type input_password Truck#2023");
        phone.act("tap Log in");
        // An empty result means the wait led to no new screen: the wrong password leaves the user
        // on the login with only an error dialog.
        assertTrue(phone.act("wait 3").isEmpty());
        assertTrue(phone.act("show").contains("Invalid user name or password"));
        phone.act("tap OK");
        phone.act("type input_password Truck#2024");
        phone.act("tap Log in");
        phone.act("wait 4");
        String offer = phone.act("show");
        // The offer screen is the assertion message, so a failure shows what was on screen before
        // button_no.
        assertTrue(offer, (phone.act("tap button_no") + phone.act("wait 3")).contains("(screen: AppIntro)"));
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        assertEquals("Tom Driver", AppHelper.getUserName(RuntimeEnvironment.getApplication()));
        // The role and LSP name come from the server's answer to the second, correct password.
        assertEquals("trucker", session.getIdpRole());
        assertEquals("FastLane Express", session.getLspName());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() {
        // With both fields empty, the email message comes first. Once a username is typed, the
        // password is the next thing refused.
        phone.act("tap Log in");
        assertTrue(phone.act("show").contains("\"Enter Email ID\""));
        phone.act("tap OK");
        phone.act("type input_username tom.driver");
        phone.act("tap Log in");
        String screen = phone.act("show");
        assertTrue(screen.contains("\"Enter Password\""));
        // The app stays in LoginActivity, so the missing password stops it before any navigation.
        assertTrue(screen.contains("activity: com.wd.delivers.ui.LoginActivity"));
    }

    @Test
    public void forgotPasswordSendsTheEmailToTheServer() {
        phone.act("tap Forgot password?");
        phone.act("type input_email nobody@fastlane.example");
        phone.act("tap Submit");
        phone.act("wait 2");
        // The server answers an unknown address with an error that echoes the address back.
        assertTrue(phone.act("show").contains("Error: No account is registered with nobody@fastlane.example"));
        phone.act("type input_email tom.driver@fastlane.example");
        phone.act("tap Submit");
        phone.act("wait 2");
        String screen = phone.act("show");
        assertTrue(screen.contains("A link to reset your password was sent to tom.driver@fastlane.example"));
        // After a successful request, the address is carried into the login's username field and
        // the email form is gone, meaning the app returned to the login.
        assertTrue(screen.contains("[input_username] field \"tom.driver@fastlane.example\""));
        assertFalse(screen.contains("input_email"));
    }
}
