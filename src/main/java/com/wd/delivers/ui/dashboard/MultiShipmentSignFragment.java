package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Signature step of a multi-shipment event. For now only the state that
 * AppHelper.resetSecondaryState clears; the screen itself comes with the multi-shipment job.
 */
public class MultiShipmentSignFragment extends Fragment {

    public static String remarksText = "";
    public static String receivedByText = "";
    public static String receivedByLastText = "";
    public static int activityResultFlag = 0;
    public static ArrayList imagePaths = new ArrayList();
    public static int imageIndex = 0;
    public static ArrayList emailList = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
    public static ArrayList eventStatusNames = new ArrayList();
    public static ArrayList eventStatusIds = new ArrayList();
    public static ArrayList eventStatusList = new ArrayList();
    public static ArrayList multiImagePaths = new ArrayList();
    public static String selectedShipmentNumber = "";
}
