package com.wd.delivers.ui.configFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wd.delivers.ui.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.Phone;

/** On a phone with a screen lock and a fingerprint, login offers biometric login. */
@RunWith(RobolectricTestRunner.class)
public class BiometricAuthHelperTest {
    private final Phone phone = new Phone();

    @Test
    public void acceptingAndTouchingTheSensorEnablesBiometricLogin() {
        for (String line : "wait 2,tap button_next,wait 1,tap button_agree,wait 1,tap button_agree,wait 1,type input_username tom.driver,type input_password Truck#2024,tap button_login,wait 1".split(",")) {
            phone.act(line);
        }
        assertTrue(phone.act("show").contains("Do you want to enable biometric login for this app?"));
        phone.act("tap button_yes");
        assertTrue(phone.act("show").contains("biometric prompt: Biometric login"));
        assertTrue(phone.act("finger").contains("(screen: AppIntro)"));
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        assertEquals("true", session.getBiometricInitial());
        assertEquals("false", session.getBiometricOpt());
        assertEquals("true", session.getBiometricRelogin());
    }
}
