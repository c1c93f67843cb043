/*
 * Checks two things the splash decides on start. The first is the onboarding step saved by a
 * previous run, which chooses the first screen shown. The second is the device fingerprint, which
 * blocks an emulator with a dialog. Build.FINGERPRINT is a static field changed by reflection, so
 * it is captured at construction and written back after every test to keep the change from
 * reaching later tests.
 */
package com.wd.delivers.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import runner.Phone;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * This is read when the instance is built, before any test changes it, so realDevice restores
     * the real value.
     */
    private final String fingerprint = Build.FINGERPRINT;

    @After
    public void realDevice() {
        ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", fingerprint);
    }

    @Test
    public void theNextStartFollowsTheSavedState() {
        Phone first = new Phone();
        assertTrue(first.act("wait 6").contains("(screen: WDTermsLanguage)"));
        first.act("tap button_next");
        // closed on the terms: the next start skips the language and shows the terms
        String second = new Phone().act("wait 3");
        // endsWith checks that the terms screen is the last one reached and not only passed
        // through.
        assertTrue(second, second.endsWith("(screen: WDTerms)\n"));
        assertFalse(second.contains("WDTermsLanguage"));
    }

    @Test
    public void anEmulatorGetsTheRootedDialogAndGoesNowhere() {
        // This emulator-style fingerprint is what the splash checks; the app then stays on
        // SplashActivity with the refusal dialog.
        ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", "generic/sdk_gphone64_arm64/emu64a:14");
        Phone phone = new Phone();
        phone.act("wait 4");
        String screen = phone.act("show");
        assertTrue(screen.contains("activity: com.wd.delivers.ui.SplashActivity"));
        assertTrue(screen.contains("This app cannot run on a rooted device or an emulator."));
    }
}
