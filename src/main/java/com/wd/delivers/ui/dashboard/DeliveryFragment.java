package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Delivery event on a phone (EventDeliveryMobBinding), opened from PickTicketFragment for
 * screens under seven inches. For now only the state that AppHelper.resetDashboardState clears;
 * the screen itself comes with the delivery job.
 */
public class DeliveryFragment extends Fragment {

    public static int activityResumed = 0;
    public static int imageIndex = 0;
    public static ArrayList imagePaths = new ArrayList();
    public static int signatureStatus = 0;
    public static ArrayList remarksValues = new ArrayList();
    public static ArrayList eventStatusIds = new ArrayList();
    public static ArrayList pickTicketsDelivery = new ArrayList();
    public static String signatureBase64 = "";
    public static String remarks = "";
    public static String finalComments = "";
    public static String receivedByFirstName = "";
    public static String receivedByLastName = "";
    public static ArrayList eventStatusList = new ArrayList();
    public static ArrayList emailCandidates = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
    public static boolean emailChecked = false;
    public static ArrayList multiImagePaths = new ArrayList();
    public static String selectedShipmentNumber = "";
}
