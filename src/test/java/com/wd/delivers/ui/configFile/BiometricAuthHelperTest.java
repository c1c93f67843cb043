package com.wd.delivers.ui.configFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppHelper;
import runner.Phone;
import stubs.host.Host;

/** The app's network paths: an expired token is renewed, a renewed server certificate is pinned anew. */
@RunWith(RobolectricTestRunner.class)
public class BiometricAuthHelperTest {

    private final Phone phone = new Phone();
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
        String token = AppHelper.getAuthHeader(app);
        Host.backend.expireAccessTokens();
        // the next day: the app starts at the country, whose call gets 401 first
        Phone nextDay = new Phone();
        assertTrue(nextDay.act("wait 6").endsWith("(screen: WarehouseActivity)\n"));
        nextDay.act("tap input_country");
        String countries = nextDay.act("show");
        assertTrue(countries.contains("0: \"Netherlands\"") && countries.contains("1: \"Germany\""));
        assertNotEquals(token, AppHelper.getAuthHeader(app));
    }

    @Test
    public void aCertificateNotYetPinnedIsPinnedAndTheCallRepeated() throws Exception {
        Host.backend.renewCertificate();
        phone.act("tap Log in");
        assertTrue(phone.act("wait 5").contains("(screen: AppIntro)"));
        assertEquals(Host.backend.pins().get(0), AppHelper.getKey1(app));
    }
}
