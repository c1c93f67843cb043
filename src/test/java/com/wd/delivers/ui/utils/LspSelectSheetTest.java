/*
 * From the warehouse dashboard's Pickup view, opens the LSP sheet and checks that it lists the
 * facility country's three LSPs in order. It picks index 1 and checks that the dashboard reloads
 * with that LSP's counts and that the sheet has closed. The floating menu then follows the new LSP
 * and offers no IoT scan.
 */
package com.wd.delivers.ui.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import testing.Start;

/** The warehouse user changes the LSP from the dashboard's LSP card. */
@RunWith(RobolectricTestRunner.class)
public class LspSelectSheetTest {

    @Test
    public void choosingAnotherLspReloadsTheDashboardForIt() {
        Phone phone = Start.then(Start.warehouse(), "tap Pickup");
        phone.act("tap pickup_lsp_name");
        String sheet = phone.act("wait 2") + phone.act("show");
        // the LSPs serving Amsterdam
        assertTrue(sheet, sheet.contains("[text_country_name] \"Netherlands\"") && sheet.contains("0: [text_lsp_name] \"FastLane Express\"")
                && sheet.contains("1: [text_lsp_name] \"NorthRoute Carriers\"") && sheet.contains("2: [text_lsp_name] \"BlueSea Logistics\""));
        // Index 1 is the second row, in the order asserted just above.
        phone.act("pick list_lsps 1");
        String dashboard = phone.act("wait 3") + phone.act("show");
        // NorthRoute's one ocean shipment from Amsterdam, not yet collected
        assertTrue(dashboard, dashboard.contains("[pickup_lsp_name] \"NorthRoute Carriers\"") && dashboard.contains("[pickup_total_shipments] \"1\"")
                && dashboard.contains("[tv_key] \"Ocean\"") && !dashboard.contains("LspSelectSheet"));
        // NorthRoute has no IoT: the menu sheet offers no scan
        phone.act("tap fab_options");
        String menu = phone.act("show");
        // menu_feedback proves the sheet did open, so the missing scan entry is not just a closed
        // menu.
        assertTrue(menu, menu.contains("[menu_feedback]") && !menu.contains("Scan IoT"));
    }
}
