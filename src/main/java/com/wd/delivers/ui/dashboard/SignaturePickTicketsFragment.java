package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Factory pickup with the security check on a tablet (SecurityCheckTabBinding), opened from
 * PickTicketsFragment. For now only the state that AppHelper.resetSecondaryState clears.
 */
public class SignaturePickTicketsFragment extends Fragment {

    public static String finalComments = "";
    public static String receivedBy = "";
    public static String receivedByLastName = "";
    public static String driverNric = "";
    public static String truckNo = "";
    public static int uploadedImageCount = 0;
    public static ArrayList imagePaths = new ArrayList();
    public static int imagePickerReturned = 0;
    public static ArrayList emailList = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
}
