package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Delivery event on a tablet (EventDeliveryTabBinding), opened from PickTicketFragment for
 * screens of seven inches or more. For now only the state that AppHelper.resetSecondaryState
 * clears; the screen itself comes with the delivery job.
 */
public class DeliverySignFragment extends Fragment {

    public static int signatureState = 0;
    public static ArrayList imagePaths = new ArrayList();
    public static int returnedFromActivity = 0;
    public static int currentImageIndex = 0;
    public static ArrayList statusNames = new ArrayList();
    public static ArrayList statusIds = new ArrayList();
    public static ArrayList pickTicketList = new ArrayList();
    public static String signatureBase64 = "";
    public static String selectedRemark = "";
    public static String notDeliveredText = "";
    public static String receiverFirstName = "";
    public static String receiverLastName = "";
    public static ArrayList remarkItems = new ArrayList();
    public static ArrayList emailList = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
    public static boolean emailChecked = false;
    public static ArrayList shipmentImageEntries = new ArrayList();
    public static String pendingShipmentNumber = "";
}
