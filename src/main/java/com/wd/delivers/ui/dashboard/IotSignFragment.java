package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * IoT submission on a tablet (IotSubmissionTabBinding). For now only the state that
 * AppHelper.resetSecondaryState clears; the screen itself comes with the IoT job.
 */
public class IotSignFragment extends Fragment {

    public static String firstName = "";
    public static String lastName = "";
    public static String comments = "";
    public static ArrayList imagePaths = new ArrayList();
    public static int imageIndex = 0;
    public static int pendingResult = 0;
}
