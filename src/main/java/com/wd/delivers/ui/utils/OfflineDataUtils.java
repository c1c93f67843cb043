/*
 * Reads queued offline delivery events and delivery images from the local DeliveryEvent and
 * DeliveryImages tables and turns them into upload payloads. loadDeliveryEventSignals and
 * loadImageSignals read rows newest first into OfflineOTM and OfflineDoc lists. The caller then
 * passes each list with an index to buildShipmentSubmit or buildImageSignal. While loading images,
 * the code looks up each record's file path through loadImageDocs. Records whose file is gone are
 * removed with deleteImageRecord, which finds their ids through loadImageIds. Each method that
 * queries first calls reopen on the shared DatabaseHelper instance, and only the two count methods
 * close it again.
 */
package com.wd.delivers.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import app.common.AppHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.delivers.R;
import com.wd.delivers.model.imageSignal.ImageSignal;
import com.wd.delivers.model.offlineModel.OfflineDoc;
import com.wd.delivers.model.offlineModel.OfflineOTM;
import com.wd.delivers.model.shipment.MultiShipmentDelivery;
import com.wd.delivers.model.shipment.ShipmentSubmitDelivery;
import com.wd.delivers.ui.configFile.ImageUtils;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static helpers; none of the shown methods use any Activity state.
 */
public abstract class OfflineDataUtils extends Activity {

    /**
     * Returns OfflineDoc entries holding only imagePath for the DeliveryImages rows that match
     * both shipmentId and AutoID. The list is empty when nothing matches, and loadImageSignals
     * uses the first entry's path.
     */
    public static ArrayList loadImageDocs(Context context, int AutoID, int shipmentId) {
        DatabaseHelper localDbHelper = DatabaseHelper.getInstance(context);
        localDbHelper.reopen();
        ArrayList<ArrayList<String>> getImageDocs = localDbHelper.queryRows(
                "SELECT imagePath FROM DeliveryImages where shipmentId ='" +
                        shipmentId + "' " +
                        "and AutoID='" + AutoID + "';", null);
        // Loop Array
        ArrayList<OfflineDoc> offlineDocArrayList = new ArrayList<>();
        for (int i = 0; i < getImageDocs.size(); i++) {
            ArrayList<String> row = getImageDocs.get(i);
            OfflineDoc offlineDoc = new OfflineDoc();
            try {
                // Column 0 is imagePath, the only selected column; if reading it fails, the doc is
                // still added with no path set.
                offlineDoc.setImagePath(row.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            offlineDocArrayList.add(offlineDoc);
        }
        return offlineDocArrayList;
    }

    /**
     * Looks up matching rows through loadImageIds, then deletes from DeliveryImages by AutoID.
     * Exceptions are printed and swallowed, so the caller gets no sign of failure.
     */
    public static void deleteImageRecord(Context context, int Autoid, int shipmentId) {
        try {
            DatabaseHelper localDbHelper = DatabaseHelper.getInstance(context);
            localDbHelper.reopen();
            ArrayList<OfflineDoc> offlineDocArrayList = loadImageIds(context, Autoid, shipmentId);

            int id = 0;
            // After the loop, id holds the AutoID of the last matching row, and it stays 0 when no
            // row matches.
            for (int i = 0; i < offlineDocArrayList.size(); i++) {
                OfflineDoc docImage = offlineDocArrayList.get(i);

                id = docImage.getAutoID();
            }
            localDbHelper.delete("DeliveryImages", "AutoID=" + id, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts DeliveryEvent rows by fetching all of them and reading the cursor size; returns 0 if
     * anything throws before the count is read.
     */
    public static int countDeliveryEvents(Context context) {
        int countRows = 0;
        try {
            DatabaseHelper localDbHelper = DatabaseHelper.getInstance(context);
            localDbHelper.reopen();
            Cursor cursor = localDbHelper.rawQuery("SELECT * FROM DeliveryEvent", null);
            countRows = cursor.getCount();
            cursor.close();
            // Closing the helper here means later callers rely on their own reopen call before
            // querying.
            localDbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countRows;
    }

    /**
     * Same approach as countDeliveryEvents, applied to DeliveryImages.
     */
    public static int countDeliveryImages(Context context) {
        int countRows = 0;
        try {
            DatabaseHelper localDbHelper = DatabaseHelper.getInstance(context);
            localDbHelper.reopen();
            Cursor cursor = localDbHelper.rawQuery("SELECT * FROM DeliveryImages", null);
            countRows = cursor.getCount();
            cursor.close();
            localDbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countRows;
    }

    /**
     * Reads every DeliveryEvent row, highest AutoID first, into OfflineOTM objects; the elements
     * of the raw returned list are OfflineOTM.
     */
    public static ArrayList loadDeliveryEventSignals(Context context) {
        DatabaseHelper localDbHelper = DatabaseHelper.getInstance(context);
        localDbHelper.reopen();

        // The query text is written to the encrypted preferences under getDeliveryEventSignals and
        // read straight back as the SQL to run. The column order in this SELECT must stay in step
        // with the row indexes used below.
        PreferenceStore.getEncryptedPreferences(context).edit().putString("getDeliveryEventSignals",
                "SELECT AutoID,facilityCodes,lspCode,shipmentId," +
                        "eventStatusId,remarks,receivedByOrFrom," +
                        "receivedByOrFromLastName,deliveredBy,finalComments," +
                        "driverSignature,longitude,latitude," +
                        "deviceId,deviceType,mobDateTime," +
                        "gmtOffset,erpStatus,emails,multiShipments " +
                        "FROM DeliveryEvent " +
                        "ORDER BY AutoID Desc;").apply();

        ArrayList<ArrayList<String>> getDeliveryEventSignals = localDbHelper.queryRows
                (PreferenceStore.getEncryptedPreferences(context).getString("getDeliveryEventSignals", ""), null);

        ArrayList<OfflineOTM> offlineOTMArrayList = new ArrayList<>();
        for (int i = 0; i < getDeliveryEventSignals.size(); i++) {
            ArrayList<String> row = getDeliveryEventSignals.get(i);
            OfflineOTM offlineOTM = new OfflineOTM();

            try {

                // Fields are filled in column order. If any parse throws, for example on a
                // non-numeric eventStatusId or a null latitude, the remaining fields stay unset,
                // but the object is still added to the list.
                offlineOTM.setAutoID(Integer.parseInt(row.get(0)));
                // Brackets are stripped from the stored list text, so "[A1, B2]" becomes "A1, B2",
                // which buildShipmentSubmit sends as a single facility code entry.
                offlineOTM.setFacilityCodes(row.get(1).replace("[", "").replace("]", ""));

                offlineOTM.setLspCode(row.get(2));
                offlineOTM.setShipmentId(row.get(3));
                offlineOTM.setEventStatusId(Integer.parseInt(row.get(4)));
                offlineOTM.setRemarks(row.get(5));
                offlineOTM.setReceivedByOrFrom(row.get(6));
                offlineOTM.setReceivedByOrFromLastName(row.get(7));
                offlineOTM.setDeliveredBy(row.get(8));

                offlineOTM.setFinalComments(row.get(9));
                offlineOTM.setDriverSignature(row.get(10));
                offlineOTM.setLongitude(Double.valueOf(row.get(11)));

                offlineOTM.setLatitude(Double.valueOf(row.get(12)));
                offlineOTM.setDeviceId(row.get(13));
                offlineOTM.setDeviceType(row.get(14));

                offlineOTM.setMobDateTime(row.get(15));
                offlineOTM.setGmtOffset(row.get(16));
                // The erpStatus column maps to status and emails maps to EmailID; multiShipments
                // holds the JSON that buildShipmentSubmit parses.
                offlineOTM.setStatus(row.get(17));
                offlineOTM.setEmailID(row.get(18));

                offlineOTM.setMultiShipmentList(row.get(19));
            } catch (Exception e) {
                e.printStackTrace();
            }
            offlineOTMArrayList.add(offlineOTM);
        }
        return offlineOTMArrayList;
    }

    public static ArrayList loadImageSignals(Context context) {
        DatabaseHelper localDbHelper = DatabaseHelper.getInstance(context);
        localDbHelper.reopen();

        // Uses the same store-then-read pattern as loadDeliveryEventSignals, under the key
        // getImageSignals; batchID is column 7, mobDateTime column 8 and gmtOffset column 9.
        PreferenceStore.getEncryptedPreferences(context).edit().putString("getImageSignals",
                "SELECT AutoID,facilityCodes,lspCode,shipmentId," +
                        "shipmentNumber,eventStatusId," +
                        "processedImagesSizeKB,batchID," +
                        "mobDateTime,gmtOffset FROM DeliveryImages " +
                        "ORDER BY AutoID Desc;").apply();
        ArrayList<ArrayList<String>> getImageSignals = localDbHelper.queryRows
                (PreferenceStore.getEncryptedPreferences(context).getString("getImageSignals", ""), null);

        ArrayList<OfflineDoc> offlineDocArrayList = new ArrayList<>();
        File file = null;
        for (int i = 0; i < getImageSignals.size(); i++) {

            ArrayList<String> row = getImageSignals.get(i);
            OfflineDoc offlineDoc = new OfflineDoc();
            // Reset for each row, so a file found for the previous row cannot make this row look
            // present.
            file = null;

            try {
                offlineDoc.setAutoID(Integer.parseInt(row.get(0)));
                offlineDoc.setFacilityCodes(row.get(1).replace("[", "").replace("]", ""));
                offlineDoc.setLspCode(row.get(2));
                offlineDoc.setShipmentId(Integer.parseInt(row.get(3)));
                offlineDoc.setShipmentNumber(row.get(4));
                offlineDoc.setEventStatusId(Integer.parseInt(row.get(5)));
                offlineDoc.setProcessedImagesSizeKB(Integer.parseInt(row.get(6)));

                offlineDoc.setMobDateTime(row.get(8));
                offlineDoc.setGmtOffset(row.get(9));
                // The first image row is used; a record with no image row throws here, leaving
                // file null.
                ArrayList<OfflineDoc> docImages = OfflineDataUtils.loadImageDocs(context, Integer.parseInt(row.get(0)), Integer.parseInt(row.get(3)));

                offlineDoc.setImagePath(docImages.get(0).getImagePath());
                file = new File(docImages.get(0).getImagePath());
                // batchID is set after the image lookup, so a row whose lookup throws never gets
                // its batch id; such a row is then deleted below.
                offlineDoc.setBatchID(Integer.parseInt(row.get(7)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Records whose image file no longer exists are deleted from the database
            if (file != null && file.exists()) {
                offlineDocArrayList.add(offlineDoc);
            } else {
                offlineDocArrayList.remove(getImageSignals.get(i));
                // These parses sit outside the try block, so a row whose AutoID or shipmentId is
                // not numeric throws out of the whole method.
                deleteImageRecord(context, Integer.parseInt(row.get(0)), Integer.parseInt(row.get(3)));
            }
        }
        return offlineDocArrayList;
    }

    /**
     * Builds the upload payload for entry i of a list from loadImageSignals. Exceptions are
     * printed and the partly filled signal is still returned, so the caller may receive one
     * without documentImage.
     */
    public static ImageSignal buildImageSignal(Context context, int i, ArrayList<OfflineDoc> offlineDocArrayList) {

        ImageSignal imageSignal = new ImageSignal();
        try {
            imageSignal.setAppVersion(context.getString(R.string.appVersion));

            List<String> facilityCodes = new ArrayList<>();
            // The single stored facility code string becomes a one-element list.
            facilityCodes.add(offlineDocArrayList.get(i).getFacilityCodes());

            imageSignal.setFacilityCodes(facilityCodes);
            imageSignal.setLspCode(offlineDocArrayList.get(i).getLspCode());
            imageSignal.setShipmentId(offlineDocArrayList.get(i).getShipmentId());
            imageSignal.setShipmentNumber(offlineDocArrayList.get(i).getShipmentNumber());

            imageSignal.setEventStatusId(offlineDocArrayList.get(i).getEventStatusId());
            // The event type is fixed at 2, the same value buildShipmentSubmit uses.
            imageSignal.setEventTypeId(2);
            imageSignal.setOs(context.getString(R.string.appOS));

            imageSignal.setMobDateTime(offlineDocArrayList.get(i).getMobDateTime());
            imageSignal.setGmtOffset(offlineDocArrayList.get(i).getGmtOffset());
            imageSignal.setProcessedImagesSizeKB(offlineDocArrayList.get(i).getProcessedImagesSizeKB());
            imageSignal.setBatchId(offlineDocArrayList.get(i).getBatchID());

            imageSignal.setImages(null);
            // Larger images are decoded with stronger downsampling
            Bitmap bitmap = null;
            // For example, 650 KB fails the first test and passes the second, so decodeSampled4 is
            // used; exactly 900 goes to decodeSampled8 and 399 goes to decodeRotated.
            if (offlineDocArrayList.get(i).getProcessedImagesSizeKB() >= 900) {
                bitmap = ImageUtils.decodeSampled8(offlineDocArrayList.get(i).getImagePath());
            } else if (offlineDocArrayList.get(i).getProcessedImagesSizeKB() >= 400) {
                bitmap = ImageUtils.decodeSampled4(offlineDocArrayList.get(i).getImagePath());
            } else {
                bitmap = ImageUtils.decodeRotated(offlineDocArrayList.get(i).getImagePath());
            }

            // The decoded bitmap is sent as Base64 text in documentImage, while the images field
            // stays null.
            imageSignal.setDocumentImage(AppHelper.bitmapToBase64(bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageSignal;
    }

    /**
     * Returns OfflineDoc entries with only AutoID and shipmentId set, for rows matching both
     * values; deleteImageRecord uses it to find the id to delete.
     */
    public static ArrayList loadImageIds(Context context, int id, int shipmentId) {
        DatabaseHelper localDbHelper = DatabaseHelper.getInstance(context);
        localDbHelper.reopen();
        ArrayList<ArrayList<String>> getImageIds = localDbHelper.queryRows(
                "SELECT AutoID,shipmentId FROM DeliveryImages where shipmentId='" + shipmentId + "' " +
                        "and AutoID='" + id + "';", null);

        // Loop Array
        ArrayList<OfflineDoc> offlineDocArrayList = new ArrayList<>();
        for (int i = 0; i < getImageIds.size(); i++) {
            ArrayList<String> row = getImageIds.get(i);
            OfflineDoc offlineDoc = new OfflineDoc();
            try {
                offlineDoc.setAutoID(Integer.parseInt(row.get(0)));
                offlineDoc.setShipmentId(Integer.parseInt(row.get(1)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            offlineDocArrayList.add(offlineDoc);
        }
        return offlineDocArrayList;
    }

    /**
     * Builds the submit payload for entry i of a list from loadDeliveryEventSignals. Nothing here
     * is wrapped in try, so a bad index or malformed multiShipments JSON throws to the caller.
     */
    public static ShipmentSubmitDelivery buildShipmentSubmit(Context context, int i, ArrayList<OfflineOTM> offlineOTMArrayList) {

        ShipmentSubmitDelivery shipmentSubmit = new ShipmentSubmitDelivery();
        UserSession session = new UserSession(context);

        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson produces MultiShipmentDelivery
        // objects rather than generic maps.
        Type listType = new TypeToken<List<MultiShipmentDelivery>>() {
        }.getType();
        List<MultiShipmentDelivery> multiShipMentObjList = gson.fromJson(offlineOTMArrayList.get(i).getMultiShipmentList(), listType);

        shipmentSubmit.setMultiShipments(multiShipMentObjList);
        shipmentSubmit.setEventStatusId(offlineOTMArrayList.get(i).getEventStatusId());
        shipmentSubmit.setEventTypeId(2);

        shipmentSubmit.setRemarks(offlineOTMArrayList.get(i).getRemarks());
        shipmentSubmit.setMobDateTime(offlineOTMArrayList.get(i).getMobDateTime());
        shipmentSubmit.setModel(Build.MODEL);
        // The update type is always "NEW" for resent offline events.
        shipmentSubmit.setUpdateShipmentType("NEW");

        shipmentSubmit.setDeviceType(offlineOTMArrayList.get(i).getDeviceType());
        shipmentSubmit.setAppVersion(context.getString(R.string.appVersion));
        shipmentSubmit.setOsVersion(AppHelper.getOsVersion());
        // Device id, OS version and app version come from the current device and build at send
        // time, while deviceType, coordinates, remarks and times come from the stored record.
        shipmentSubmit.setDeviceId(AppHelper.getAndroidId(context));

        shipmentSubmit.setOs(context.getString(R.string.appOS));
        shipmentSubmit.setLatitude(offlineOTMArrayList.get(i).getLatitude());
        shipmentSubmit.setLongitude(offlineOTMArrayList.get(i).getLongitude());
        shipmentSubmit.setGmtOffset(offlineOTMArrayList.get(i).getGmtOffset());

        shipmentSubmit.setDeliveredBy(offlineOTMArrayList.get(i).getDeliveredBy());
        shipmentSubmit.setReceivedByOrFrom(offlineOTMArrayList.get(i).getReceivedByOrFrom());
        shipmentSubmit.setReceivedByOrFromLastName(offlineOTMArrayList.get(i).getReceivedByOrFromLastName());
        shipmentSubmit.setFinalComments(offlineOTMArrayList.get(i).getFinalComments());
        // Only the stored signature text is sent; the object form of the signature is cleared.
        shipmentSubmit.setDriverSignature(null);
        shipmentSubmit.setDriverSignatureString(offlineOTMArrayList.get(i).getDriverSignature());

        List<String> facilityCodes = new ArrayList<>();
        facilityCodes.add(offlineOTMArrayList.get(i).getFacilityCodes());

        shipmentSubmit.setFacilityCodes(facilityCodes);
        shipmentSubmit.setLspCode(offlineOTMArrayList.get(i).getLspCode());
        shipmentSubmit.setShipmentErpStatus(offlineOTMArrayList.get(i).getStatus());
        // Person company is read from the current UserSession rather than from the stored row.
        shipmentSubmit.setPersonCompany(session.getPersonCompany());

        // Email is set only when the stored text is non-empty; otherwise the field is left
        // untouched.
        if (!TextUtils.isEmpty(offlineOTMArrayList.get(i).getEmailID())) {
            String emailData = offlineOTMArrayList.get(i).getEmailID()
                    .replace("[", "")
                    .replace("]", "");
            // Example: "[a, b]" loses its brackets, splits on commas into "a" and " b", and
            // stripAll trims these to "a" and "b".
            String[] emailsArray = StringUtils.stripAll(emailData.split(","));
            ArrayList<String> emailList = new ArrayList<>(Arrays.asList(emailsArray));
            shipmentSubmit.setEmail(emailList);
        }

        return shipmentSubmit;
    }
}
