package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Normal pickup event on a phone (EventPickupMobBinding). For now only the state that
 * AppHelper.resetDashboardState clears; the screen itself comes with the pickup job.
 */
public class PickupFragment extends Fragment {

    public static String savedComments = "";
    public static String savedFirstName = "";
    public static String savedLastName = "";
    public static int cameraReturned = 0;
    public static ArrayList imagePaths = new ArrayList();
    public static ArrayList addedEmails = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
    public static ArrayList eventStatusLabels = new ArrayList();
    public static ArrayList eventStatusIds = new ArrayList();
    public static ArrayList eventStatusList = new ArrayList();
    public static ArrayList multiImagePaths = new ArrayList();
    public static String selectedShipmentNumber = "";
}
