/*
 * Signs in the control-tower user with the sign-in steps shared from WarehouseActivityTest. It
 * then drives the multi-select country and facility dialogs by list index and checks that each
 * field joins the chosen names with a comma. Continue is refused until a facility is chosen, and
 * the facility list only offers the chosen countries.
 */
package com.wd.delivers.ui.signup;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

/** The control tower (wd role) chooses several countries and facilities, then reaches MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ControlTowerLocationTest {

    /**
     * JUnit creates a new instance, and so a new Phone, for every test method.
     */
    Phone phone = new Phone();

    @Test
    public void controlTowerChoosesSeveralCountriesAndFacilities() {
        WarehouseActivityTest.signIn(phone, "walter.tower", "Tower#2024");
        phone.act("tap input_country");
        phone.act("tap item_check_list 0");
        phone.act("tap item_check_list 2");
        phone.act("tap Save");
        phone.act("wait 2");
        assertTrue(phone.act("show").contains("[input_country] field \"Netherlands, Singapore\""));
        // no facility yet: refused
        phone.act("tap button_continue");
        assertTrue(phone.act("show").contains("[alert_msg] \"Select facility\""));
        phone.act("tap OK");
        phone.act("tap input_facility");
        String dialog = phone.act("show");
        // the facilities of the chosen countries only
        assertTrue(dialog, dialog.contains("SGSIN01") && !dialog.contains("DEHAM01"));
        phone.act("tap item_check_list 0");
        phone.act("tap item_check_list 2");
        phone.act("tap Save");
        assertTrue(phone.act("show").contains("[input_facility] field \"NLAMS01, SGSIN01\""));
        phone.act("tap button_continue");
        WarehouseActivityTest.assertMainActivity(phone.act("wait 2") + phone.act("show"));
    }
}
