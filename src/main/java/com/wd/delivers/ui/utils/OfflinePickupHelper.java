/*
 * Reads offline pickup records from the local PickupEvent and PickupImages tables and turns stored
 * rows into request objects. loadPickupEvents and loadImageSignals each load every row of their
 * table, newest AutoID first, into OfflinePickupOTM or OfflineDoc objects. buildShipmentSubmit and
 * buildImageSignal then take one entry of such a list by position and fill a ShipmentSubmit or
 * ImageSignal from it. loadImageSignals calls loadImageDocs to resolve each row's image path, and
 * when the file is gone it calls deleteImageRecord, which relies on findImageRecords. All methods
 * are static and share the DatabaseHelper singleton, reopening it before each use.
 */
package com.wd.delivers.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import app.common.AppHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.delivers.R;
import com.wd.delivers.model.imageSignal.ImageSignal;
import com.wd.delivers.model.offlineModel.OfflineDoc;
import com.wd.delivers.model.offlineModel.OfflinePickupOTM;
import com.wd.delivers.model.shipment.MultiShipment;
import com.wd.delivers.model.shipment.ShipmentSubmit;
import com.wd.delivers.ui.configFile.ImageUtils;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Although it extends Activity, the class is abstract and has only static methods, so callers use
 * it without an instance.
 */
public abstract class OfflinePickupHelper extends Activity {

    /*
     Function that loads the image paths stored for the given pickup image record
     */
    public static ArrayList loadImageDocs(Context context, final int AutoID, final int shipmentId) {
        String getImageById;
        OfflineDoc docSignal;
        ArrayList<OfflineDoc> docSignalLinkedList = new ArrayList<>();
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(context);
            mDbHelper.reopen();
            // The two ids are written into the SQL text as quoted literals, and no selection
            // arguments are passed to queryRows.
            getImageById = "SELECT imagePath FROM PickupImages where shipmentId ='" + shipmentId + "' and AutoID='" + AutoID + "';";
            ArrayList<ArrayList<Object>> dataGetImageDocs = mDbHelper.queryRows(getImageById, null);

            // Each matching row becomes one OfflineDoc that holds only the image path. If the
            // first column cannot be cast to String, the path stays unset but the object is still
            // added.
            for (int i = 0; i < dataGetImageDocs.size(); i++) {
                ArrayList<Object> row = dataGetImageDocs.get(i);
                docSignal = new OfflineDoc();
                try {
                    docSignal.setImagePath((String) row.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                docSignalLinkedList.add(docSignal);
            }
        } catch (Exception e) {
            // A database failure is only printed, so callers get an empty or partial list instead
            // of an exception.
            e.printStackTrace();
        }
        return docSignalLinkedList;
    }

    /*
    Function that delete Image details from PickupImages by autoId
     */
    public static void deleteImageRecord(Context context, final int AutoID, final int shipmentId) {
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(context);
            mDbHelper.reopen();

            // autoId starts at 0 and the loop keeps overwriting it, so with several matching
            // records only the last one's AutoID is used.
            int autoId = 0;
            ArrayList<OfflineDoc> findImg = findImageRecords(context, AutoID, shipmentId);
            for (int i = 0; i < findImg.size(); i++) {
                autoId = findImg.get(i).getAutoID();
            }

            // The delete filters on AutoID alone. If findImageRecords returned no rows, the where
            // clause is AutoID=0.
            mDbHelper.delete("PickupImages", "AutoID=" + autoId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
         Function that load all pickup details in a list
     */
    public static ArrayList loadPickupEvents(Context context) {

        DatabaseHelper mDbHelper = DatabaseHelper.getInstance(context);
        mDbHelper.reopen();

        // The query text is stored in the encrypted preferences and read back right away, so the
        // query that runs is whatever that key holds when the next line reads it.
        PreferenceStore.getEncryptedPreferences(context).edit().putString("getEventSignalsPickup",
                "SELECT AutoID,facilityCodes,lspCode,shipmentId,eventStatusId,remarks,receivedByOrFrom," +
                        "receivedByOrFromLastName,deliveredBy,finalComments,driverSignature,longitude,latitude," +
                        "deviceId,deviceType,mobDateTime,gmtOffset,erpStatus,PkgType,DocType,TruckNo,DriverNRIC," +
                        "SecurityCode,emails,multiShipments FROM PickupEvent ORDER BY AutoID Desc;"
        ).apply();

        String getPickupById = PreferenceStore.getEncryptedPreferences(context).getString("getEventSignalsPickup", "");
        // queryRows returns each row as a list of column values, which are read below by index.
        ArrayList<ArrayList<Object>> dataPickupBatch = mDbHelper.queryRows(getPickupById, null);

        OfflinePickupOTM eventSignal;

        ArrayList<OfflinePickupOTM> eventSignalPickup = new ArrayList<>();

        // Columns are read by position in the order of the SELECT list above, so the SELECT list
        // and these indices must change together.
        for (int i = 0; i < dataPickupBatch.size(); i++) {
            ArrayList<Object> row = dataPickupBatch.get(i);
            eventSignal = new OfflinePickupOTM();

            try {
                // Every column is cast to String, and numbers are parsed from it. The first
                // failing column stops filling this object, but it is still added with the fields
                // set so far.
                eventSignal.setAutoID(Integer.parseInt((String) row.get(0)));
                // facilityCodes is stored in bracketed form. Removing the brackets turns "[A1]"
                // into "A1", and "[A1, B2]" into the single string "A1, B2".
                eventSignal.setFacilityCodes((((String) row.get(1)).replace("[", "")).replace("]", ""));
                eventSignal.setLspCode((String) row.get(2));
                eventSignal.setShipmentId((String) row.get(3));
                eventSignal.setEventStatusId(Integer.parseInt((String) row.get(4)));
                eventSignal.setRemarks((String) row.get(5));
                eventSignal.setReceivedByOrFrom((String) row.get(6));
                eventSignal.setReceivedByOrFromLastName((String) row.get(7));
                eventSignal.setDeliveredBy((String) row.get(8));
                eventSignal.setFinalComments((String) row.get(9));
                eventSignal.setDriverSignature((String) row.get(10));
                eventSignal.setLongitude(Double.valueOf((String) row.get(11)));
                eventSignal.setLatitude(Double.valueOf((String) row.get(12)));
                eventSignal.setDeviceId((String) row.get(13));
                eventSignal.setDeviceType((String) row.get(14));
                eventSignal.setMobDateTime((String) row.get(15));
                eventSignal.setGmtOffset((String) row.get(16));
                // The erpStatus column goes into status, which buildShipmentSubmit later sends as
                // the shipment ERP status.
                eventSignal.setStatus((String) row.get(17));
                eventSignal.setPkgType((String) row.get(18));
                eventSignal.setDocType((String) row.get(19));
                eventSignal.setTruckNo((String) row.get(20));
                eventSignal.setDriverNRIC((String) row.get(21));
                eventSignal.setSecurityCode((String) row.get(22));
                // The emails column is stored as EmailID and is split back into a list in
                // buildShipmentSubmit.
                eventSignal.setEmailID((String) row.get(23));
                eventSignal.setMultiShipmentList((String) row.get(24));
            } catch (final Exception e) {
                e.printStackTrace();
            }
            eventSignalPickup.add(eventSignal);
        }
        return eventSignalPickup;
    }

    /*
    Function that load PickupImages in a list
    if the image file of a record exists we add the record to the list,
    else we delete the record from the PickupImages table
     */
    public static ArrayList loadImageSignals(Context context) {

        DatabaseHelper mDbHelper = DatabaseHelper.getInstance(context);
        mDbHelper.reopen();

        // Same store-then-read pattern as loadPickupEvents, with the query for the image table.
        PreferenceStore.getEncryptedPreferences(context).edit().putString("getImageSignals",
                "SELECT AutoID,facilityCodes,lspCode,shipmentId,shipmentNumber,eventStatusId," +
                        "processedImagesSizeKB,batchID,mobDateTime,gmtOffset FROM PickupImages ORDER BY AutoID Desc;"
        ).apply();

        String getImageSignalsById = PreferenceStore.getEncryptedPreferences(context).getString("getImageSignals", "");
        ArrayList<ArrayList<Object>> dataImageSignals = mDbHelper.queryRows(getImageSignalsById, null);

        OfflineDoc offlineDoc;
        ArrayList<OfflineDoc> offlinePickupEvents = new ArrayList<>();

        // file is declared outside the loop and reset for each row, so a row whose parsing fails
        // before the file is resolved is judged as having no file.
        File file = null;
        for (int i = 0; i < dataImageSignals.size(); i++) {
            ArrayList<Object> row = dataImageSignals.get(i);
            offlineDoc = new OfflineDoc();
            file = null;
            try {
                // Column indices follow the SELECT list. Index 7, batchID, is not read here.
                offlineDoc.setAutoID(Integer.parseInt((String) row.get(0)));
                offlineDoc.setFacilityCodes((((String) row.get(1)).replace("[", "")).replace("]", ""));
                offlineDoc.setLspCode((String) row.get(2));
                offlineDoc.setShipmentId(Integer.parseInt((String) row.get(3)));
                offlineDoc.setShipmentNumber((String) row.get(4));
                offlineDoc.setEventStatusId(Integer.parseInt((String) row.get(5)));
                offlineDoc.setProcessedImagesSizeKB(Integer.parseInt((String) row.get(6)));
                offlineDoc.setMobDateTime((String) row.get(8));
                offlineDoc.setGmtOffset((String) row.get(9));

                // Looks up image paths for this row by its own AutoID and shipmentId. If none are
                // found, get(0) throws, file stays null, and the row is treated as missing below.
                ArrayList<OfflineDoc> docSignalList = loadImageDocs(context, Integer.parseInt((String) row.get(0)), Integer.parseInt((String) row.get(3)));

                offlineDoc.setImagePath(docSignalList.get(0).getImagePath());

                file = new File(docSignalList.get(0).getImagePath());
                // The batch ID is set only after the file is resolved, so a row whose image lookup
                // fails never gets it.
                offlineDoc.setBatchID(Integer.parseInt((String) row.get(7)));
            } catch (final Exception e) {
                e.printStackTrace();
            }

            // A row is kept only when its image file is on disk. Otherwise its database record is
            // deleted, so it is not offered again on the next load.
            if (file != null && file.exists()) {
                offlinePickupEvents.add(offlineDoc);
            } else {
                offlinePickupEvents.remove(dataImageSignals.get(i));
                // row.get(0) and row.get(3) are parsed again outside the try block, so a
                // non-numeric value here throws out of loadImageSignals.
                deleteImageRecord(context, Integer.parseInt((String) row.get(0)), Integer.parseInt((String) row.get(3)));
            }

        }

        return offlinePickupEvents;
    }

    /*
            Function that generate image signal using the loaded list
     */
    public static ImageSignal buildImageSignal(Context context, int position, ArrayList<OfflineDoc> offlinePickupEventsImsgSignal) {
        // Fields are copied from the entry at position. An exception part way through leaves later
        // fields unset, and the partly filled ImageSignal is still returned.
        ImageSignal imageSignal = new ImageSignal();
        try {
            imageSignal.setAppVersion(context.getString(R.string.appVersion));
            List<String> list = new ArrayList<>();
            // The stored facilityCodes string becomes a one-element list, even when it holds
            // several codes joined by commas.
            list.add(offlinePickupEventsImsgSignal.get(position).getFacilityCodes());
            imageSignal.setFacilityCodes(list);
            imageSignal.setLspCode(offlinePickupEventsImsgSignal.get(position).getLspCode());
            imageSignal.setShipmentId(offlinePickupEventsImsgSignal.get(position).getShipmentId());
            imageSignal.setShipmentNumber(offlinePickupEventsImsgSignal.get(position).getShipmentNumber());
            imageSignal.setEventStatusId(offlinePickupEventsImsgSignal.get(position).getEventStatusId());
            // Offline image signals are always sent with event type 1, the same value
            // buildShipmentSubmit uses.
            imageSignal.setEventTypeId(1);
            imageSignal.setOs(context.getString(R.string.appOS));
            imageSignal.setMobDateTime(offlinePickupEventsImsgSignal.get(position).getMobDateTime());
            imageSignal.setGmtOffset(offlinePickupEventsImsgSignal.get(position).getGmtOffset());
            imageSignal.setProcessedImagesSizeKB(offlinePickupEventsImsgSignal.get(position).getProcessedImagesSizeKB());
            imageSignal.setBatchId(offlinePickupEventsImsgSignal.get(position).getBatchID());
            // No image list is sent. The picture travels as the base64 documentImage set below.
            imageSignal.setImages(null);
            String documentImage;
            // The stored size in KB picks the decoder. 900 and above uses decodeSampled8, 400 to
            // 899 uses decodeSampled4, and anything smaller uses decodeRotated. For example, 650
            // KB takes the decodeSampled4 path.
            if (offlinePickupEventsImsgSignal.get(position).getProcessedImagesSizeKB() >= 900) {
                documentImage = AppHelper.bitmapToBase64(ImageUtils.decodeSampled8(offlinePickupEventsImsgSignal.get(position).getImagePath()));
            } else if (offlinePickupEventsImsgSignal.get(position).getProcessedImagesSizeKB() >= 400) {
                documentImage = AppHelper.bitmapToBase64(ImageUtils.decodeSampled4(offlinePickupEventsImsgSignal.get(position).getImagePath()));
            } else {
                documentImage = AppHelper.bitmapToBase64(ImageUtils.decodeRotated(offlinePickupEventsImsgSignal.get(position).getImagePath()));
            }
            imageSignal.setDocumentImage(documentImage);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return imageSignal;
    }

    /*
     Function that count total offline pickup events in database
      */
    public static int countPickupEvents(Context context) {
        int total = 0;
        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            dbHelper.reopen();
            // Counts by fetching every row and reading the cursor's row count.
            String pickupEventCount = "SELECT * FROM PickupEvent";
            Cursor pickupCount = dbHelper.rawQuery(pickupEventCount, null);
            total = pickupCount.getCount();
            pickupCount.close();
            // The shared helper is closed after counting. Other methods call reopen before
            // querying, so they still work after this.
            dbHelper.close();
        } catch (Exception e) {
            // On any failure the error is printed and 0 is returned.
            e.printStackTrace();
        }
        return total;
    }

    /*
       Function that count total offline image events in database
        */
    public static int countPickupImages(Context context) {
        int total = 0;
        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            dbHelper.reopen();
            String pickupEventCount = "SELECT * FROM PickupImages";
            Cursor pickupCount = dbHelper.rawQuery(pickupEventCount, null);
            total = pickupCount.getCount();
            pickupCount.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /*
        Function that loads the AutoID and shipmentId of the matching PickupImages records
      */
    public static ArrayList findImageRecords(Context context, final int AutoID, final int shipmentId) {
        String getImageById;
        OfflineDoc offlineDoc;

        DatabaseHelper mDbHelper = DatabaseHelper.getInstance(context);
        mDbHelper.reopen();

        // Uses the same id filter as loadImageDocs but returns the key columns, which
        // deleteImageRecord uses to find the AutoID to delete.
        getImageById = "SELECT AutoID,shipmentId FROM PickupImages where shipmentId='" + shipmentId + "' and AutoID='" + AutoID + "';";
        ArrayList<OfflineDoc> offlinePickupEvents = new ArrayList<>();
        ArrayList<ArrayList<Object>> dataGetImageDocs = mDbHelper.queryRows(getImageById, null);
        for (int i = 0; i < dataGetImageDocs.size(); i++) {
            ArrayList<Object> row = dataGetImageDocs.get(i);
            offlineDoc = new OfflineDoc();
            try {
                // A parse failure leaves that record's ids unset, but the record is still added to
                // the result.
                offlineDoc.setAutoID(Integer.parseInt((String) row.get(0)));
                offlineDoc.setShipmentId(Integer.parseInt((String) row.get(1)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            offlinePickupEvents.add(offlineDoc);
        }
        return offlinePickupEvents;
    }

    /*
            Function that generate pickup event using the loaded list
     */
    public static ShipmentSubmit buildShipmentSubmit(Context context, int position, ArrayList<OfflinePickupOTM> offlinePickupEventsList) {
        ShipmentSubmit eventSignalPickup = new ShipmentSubmit();
        // Created outside the try block, and used only to fill the person company further down.
        UserSession userSession = new UserSession(context);
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<MultiShipment>, so Gson
            // can build typed elements rather than generic maps.
            Type type = new TypeToken<List<MultiShipment>>() {
            }.getType();
            // The multiShipments column holds a JSON array. A malformed value throws here, which
            // skips every field set after this point.
            List<MultiShipment> multiShipments = gson.fromJson(offlinePickupEventsList.get(position).getMultiShipmentList(), type);
            eventSignalPickup.setMultiShipments(multiShipments);

            eventSignalPickup.setEventStatusId(offlinePickupEventsList.get(position).getEventStatusId());
            eventSignalPickup.setEventTypeId(1);
            // Offline pickups are always sent as update type NEW with event type 1.
            eventSignalPickup.setUpdateShipmentType("NEW");
            eventSignalPickup.setRemarks(offlinePickupEventsList.get(position).getRemarks());
            eventSignalPickup.setMobDateTime(offlinePickupEventsList.get(position).getMobDateTime());
            // Model, OS version and device ID come from the current device at send time. Device
            // type, coordinates and time come from the stored row.
            eventSignalPickup.setModel(Build.MODEL);
            eventSignalPickup.setDeviceType(offlinePickupEventsList.get(position).getDeviceType());
            eventSignalPickup.setAppVersion(context.getString(R.string.appVersion));
            eventSignalPickup.setOsVersion(AppHelper.getOsVersion());
            eventSignalPickup.setDeviceId(AppHelper.getAndroidId(context));
            eventSignalPickup.setOs(context.getString(R.string.appOS));
            eventSignalPickup.setLatitude(offlinePickupEventsList.get(position).getLatitude());
            eventSignalPickup.setLongitude(offlinePickupEventsList.get(position).getLongitude());
            eventSignalPickup.setGmtOffset(offlinePickupEventsList.get(position).getGmtOffset());

            eventSignalPickup.setDeliveredBy(offlinePickupEventsList.get(position).getDeliveredBy());
            eventSignalPickup.setReceivedByOrFrom(offlinePickupEventsList.get(position).getReceivedByOrFrom());
            eventSignalPickup.setReceivedByOrFromLastName(offlinePickupEventsList.get(position).getReceivedByOrFromLastName());

            eventSignalPickup.setFinalComments(offlinePickupEventsList.get(position).getFinalComments());
            eventSignalPickup.setDriverSignatureString(offlinePickupEventsList.get(position).getDriverSignature());

            List<String> list = new ArrayList<>();
            list.add(offlinePickupEventsList.get(position).getFacilityCodes());
            eventSignalPickup.setFacilityCodes(list);
            eventSignalPickup.setLspCode(offlinePickupEventsList.get(position).getLspCode());
            // The status field, loaded from the erpStatus column, is sent as the shipment ERP
            // status.
            eventSignalPickup.setShipmentErpStatus(offlinePickupEventsList.get(position).getStatus());

            // PkgType, DocType and emails are stored in bracketed, comma-joined form, for example
            // "[a, b]". This is split into parts, passed through StringUtils.stripAll, and the
            // field is left unset when the column is empty.
            if (!TextUtils.isEmpty(offlinePickupEventsList.get(position).getPkgType())) {
                // For example, "[Box, Pallet]" becomes "Box, Pallet", splits into "Box" and "
                // Pallet", and stripAll trims these to "Box" and "Pallet".
                String string = offlinePickupEventsList.get(position).getPkgType();
                string = ((string.replace("[", "")).replace("]", ""));
                String[] parts = string.split(",");
                parts = StringUtils.stripAll(parts);
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(parts));
                eventSignalPickup.setPackageDetails(arrayList);
            }

            if (!TextUtils.isEmpty(offlinePickupEventsList.get(position).getDocType())) {
                String string = offlinePickupEventsList.get(position).getDocType();
                string = ((string.replace("[", "")).replace("]", ""));
                String[] parts = string.split(",");
                parts = StringUtils.stripAll(parts);
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(parts));
                eventSignalPickup.setDocumentDetails(arrayList);
            }

            // The stored truck number is sent in the PgIorTruckNo field.
            eventSignalPickup.setPgIorTruckNo(offlinePickupEventsList.get(position).getTruckNo());
            eventSignalPickup.setDriverNricNo(offlinePickupEventsList.get(position).getDriverNRIC());
            eventSignalPickup.setSecurityCode(offlinePickupEventsList.get(position).getSecurityCode());
            // The person company comes from the current user session, not from the stored row.
            eventSignalPickup.setPersonCompany(userSession.getPersonCompany());

            if (!TextUtils.isEmpty(offlinePickupEventsList.get(position).getEmailID())) {
                // The same bracket-strip, split and trim steps as for package types. For example,
                // "[a@x, b@y]" becomes the list "a@x" and "b@y".
                String emailString = offlinePickupEventsList.get(position).getEmailID();
                emailString = ((emailString.replace("[", "")).replace("]", ""));
                String[] emailParts = emailString.split(",");
                emailParts = StringUtils.stripAll(emailParts);
                ArrayList<String> emailList = new ArrayList<>(Arrays.asList(emailParts));
                eventSignalPickup.setEmail(emailList);
            }

        } catch (Exception e) {
            // Errors are only printed, so the caller receives whatever fields were set before the
            // failure.
            e.printStackTrace();
        }
        return eventSignalPickup;
    }
}
