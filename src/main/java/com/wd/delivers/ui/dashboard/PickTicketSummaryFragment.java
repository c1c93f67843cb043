package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Factory pickup summary with the security check on a phone (SecurityCheckBinding), opened
 * from PickTicketsFragment. For now only the state that AppHelper.resetDashboardState clears.
 */
public class PickTicketSummaryFragment extends Fragment {

    public static String finalCommentsText = "";
    public static String driverNricText = "";
    public static String truckNumberText = "";
    public static String lastNameText = "";
    public static String firstNameText = "";
    public static int returnedFromPicker = 0;
    public static int uploadIndex = 0;
    public static ArrayList imagePaths = new ArrayList();
    public static ArrayList tempEmails = new ArrayList();
    public static ArrayList savedEmails = new ArrayList();
}
