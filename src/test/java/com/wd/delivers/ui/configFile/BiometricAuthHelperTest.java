/*
 * Runs three login-related paths against the stub server. An expired access token is answered with
 * 401, the app renews the token and repeats the call. A server certificate changed before login is
 * pinned anew and the call is repeated. Accepting the biometric offer and touching the sensor
 * stores the biometric flags. The @Before method stops with the credentials typed but not sent, so
 * each test decides what the server changes before tapping Log in.
 */
package com.wd.delivers.ui.configFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wd.delivers.ui.utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppHelper;
import runner.Phone;
import stubs.host.Host;

/**
 * On a phone with a screen lock and a fingerprint, login offers biometric login; the app's network
 * paths: an expired token is renewed, a renewed server certificate is pinned anew.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricAuthHelperTest {

    private final Phone phone = new Phone();
    /**
     * This is the same application context the app writes its auth header and keys into, so the
     * tests read back the stored values.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void toTheLogin() {
        for (String line : new String[]{"wait 6", "tap Next", "wait 3", "tap Next", "tap Agree", "wait 1",
                "type input_username tom.driver", "type input_password Truck#2024"}) {
            phone.act(line);
        }
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheCallRepeated() {
        phone.act("tap Log in");
        phone.act("wait 4");
        phone.act("tap button_no");
        // The header is kept so that the later check can tell a renewed token from the old one.
        String token = AppHelper.getAuthHeader(app);
        // From here on the server rejects every access token issued so far, including the one just
        // stored.
        Host.backend.expireAccessTokens();
        // the next day: the app starts at the country, whose call gets 401 first
        Phone nextDay = new Phone();
        // Already signed in, the app starts on the warehouse screen without passing the login.
        assertTrue(nextDay.act("wait 6").endsWith("(screen: WarehouseActivity)\n"));
        nextDay.act("tap input_country");
        String countries = nextDay.act("show");
        // Seeing both countries shows that the repeated call succeeded after the 401.
        assertTrue(countries.contains("0: \"Netherlands\"") && countries.contains("1: \"Germany\""));
        // A changed header proves the renewal was stored and not just used once.
        assertNotEquals(token, AppHelper.getAuthHeader(app));
    }

    @Test
    public void aCertificateNotYetPinnedIsPinnedAndTheCallRepeated() throws Exception {
        // The certificate is renewed before the first call, so the login meets a certificate the
        // app has not pinned yet.
        Host.backend.renewCertificate();
        phone.act("tap Log in");
        phone.act("wait 5");
        assertTrue((phone.act("tap button_no") + phone.act("wait 3")).contains("(screen: AppIntro)"));
        // The stored key1 must equal the server's first current pin, which shows the new pin was
        // saved.
        assertEquals(Host.backend.pins().get(0), AppHelper.getKey1(app));
    }

    @Test
    public void acceptingAndTouchingTheSensorEnablesBiometricLogin() {
        phone.act("tap Log in");
        phone.act("wait 3");
        assertTrue(phone.act("show").contains("Do you want to enable biometric login for this app?"));
        phone.act("tap button_yes");
        // button_yes leads straight to the system biometric prompt; the "finger" command then
        // simulates a matching touch.
        assertTrue(phone.act("show").contains("biometric prompt: Biometric login"));
        assertTrue((phone.act("finger") + phone.act("wait 3")).contains("(screen: AppIntro)"));
        UserSession session = new UserSession(app);
        // The three flags are stored as strings: initial set up and relogin enabled, opt still
        // "false".
        assertEquals("true", session.getBiometricInitial());
        assertEquals("false", session.getBiometricOpt());
        assertEquals("true", session.getBiometricRelogin());
    }
}
