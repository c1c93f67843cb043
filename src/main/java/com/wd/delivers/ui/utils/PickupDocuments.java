/*
 * Pickup-side helpers read, delete and batch-stamp rows of the PickupEvent and PickupImages tables
 * through the shared DatabaseHelper instance, and also compress image files and total their sizes.
 * Each reader reopens the helper, queries AutoID and shipmentId, and turns every returned string
 * row into an OfflineDoc or OfflinePickupOTM. The delete and update methods call a reader first
 * and then act on the AutoIDs it returned. getTotalFileSize refills the static fileSizes list on
 * each call, so the list holds only the latest call's per-file sizes and is shared by every
 * caller. All exceptions are caught and printed.
 */
package com.wd.delivers.ui.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import app.common.AppHelper;

import com.wd.delivers.model.offlineModel.OfflineDoc;
import com.wd.delivers.model.offlineModel.OfflinePickupOTM;
import com.wd.delivers.ui.configFile.ImageUtils;

import java.io.File;
import java.util.ArrayList;

abstract public class PickupDocuments extends Activity {

    /**
     * Holds the per-file compressed sizes in kilobytes as strings, in the same order as the paths
     * passed to getTotalFileSize, which clears and refills it.
     */
    public static ArrayList fileSizes = new ArrayList();

    /**
     * Returns one OfflineDoc per PickupImages row for the shipment, keeping the id as text in
     * shipmentNumber; no order is requested.
     */
    public static ArrayList getPickupImages(Context con, String shipmentid) {
        ArrayList<OfflineDoc> docs = new ArrayList<>();

        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            String sql = "SELECT AutoID,shipmentId FROM PickupImages where shipmentId =?;";
            ArrayList resultSet = mDbHelper.queryRows(sql, new String[]{String.valueOf(shipmentid)});
            for (int i = 0; i < resultSet.size(); i++) {
                ArrayList<String> drivers = (ArrayList<String>) resultSet.get(i);
                OfflineDoc doc = new OfflineDoc();
                try {
                    doc.autoID = Integer.parseInt((String) drivers.get(0));
                    doc.shipmentNumber = (String) drivers.get(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                docs.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return docs;
    }

    /**
     * Deletes at most one PickupEvent row. Because the list comes newest first, the last id seen
     * is removed; with no events, AutoID stays 0 and the delete targets AutoID=0.
     */
    public static void deletePickupEvent(Context con, String shipmentid) {
        int AutoID = 0;
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            ArrayList<OfflinePickupOTM> docs = getPickupEventsByShipment(con, shipmentid);
            // the list is ordered by AutoID descending, so this ends on the oldest event
            for (int i = 0; i < docs.size(); i++) {
                AutoID = docs.get(i).getAutoID();
            }

            mDbHelper.reopen();
            String where = "AutoID" + "=" + AutoID;
            mDbHelper.delete("PickupEvent", where, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the PickupImages row only when getPickupImage finds that AutoID under that shipment.
     * For autoID 7 with row (7, shipment 3) and shipmentid 3, row 7 is deleted. If row 7 belongs
     * to shipment 4, the lookup is empty, AutoID stays 0 and the delete targets AutoID=0.
     */
    public static void deletePickupImage(Context con, int autoID, Integer shipmentid) {
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            ArrayList<OfflineDoc> docs = getPickupImage(con, autoID, shipmentid);
            int AutoID = 0;
            for (int i = 0; i < docs.size(); i++) {
                AutoID = docs.get(i).getAutoID();
            }
            mDbHelper.reopen();
            String where = "AutoID" + "=" + AutoID;
            mDbHelper.delete("PickupImages", where, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids are placed into the SQL as quoted literals, so the result holds the rows matching
     * both, normally zero or one, with shipmentId parsed into the numeric field.
     */
    public static ArrayList getPickupImage(Context con, int autoID, Integer shipmentid) {
        ArrayList<OfflineDoc> docs = new ArrayList<>();

        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            String sql = "SELECT AutoID,shipmentId FROM PickupImages where shipmentId ='" + shipmentid + "' and AutoID='" + autoID + "';";
            ArrayList resultSet = mDbHelper.queryRows(sql, null);
            for (int i = 0; i < resultSet.size(); i++) {
                ArrayList drivers = (ArrayList) resultSet.get(i);
                OfflineDoc doc = new OfflineDoc();
                try {
                    doc.autoID = Integer.parseInt((String) drivers.get(0));
                    doc.shipmentId = Integer.parseInt((String) drivers.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                docs.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return docs;
    }

    /**
     * Removes every PickupImages row of the shipment, issuing one delete per AutoID; with no rows,
     * nothing happens.
     */
    public static void deletePickupImages(Context con, String shipmentNumber) {
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            ArrayList<OfflineDoc> docs = getPickupImages(con, shipmentNumber);
            for (int i = 0; i < docs.size(); i++) {
                int AutoID = docs.get(i).getAutoID();
                mDbHelper.reopen();
                String where = "AutoID" + "=" + AutoID;
                mDbHelper.delete("PickupImages", where, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shipment's image rows newest first, parsing shipmentId as an integer; this list
     * drives updatePickupImagesBatch.
     */
    public static ArrayList getPickupImagesById(Context con, Integer shipmentid) {
        ArrayList<OfflineDoc> docs = new ArrayList<>();

        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            String sql = "SELECT AutoID,shipmentId FROM PickupImages where shipmentId ='" + shipmentid + "' ORDER BY AutoID Desc;";
            ArrayList resultSet = mDbHelper.queryRows(sql, null);
            for (int i = 0; i < resultSet.size(); i++) {
                ArrayList drivers = (ArrayList) resultSet.get(i);
                OfflineDoc doc = new OfflineDoc();
                try {
                    doc.autoID = Integer.parseInt((String) drivers.get(0));
                    doc.shipmentId = Integer.parseInt((String) drivers.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                docs.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return docs;
    }

    // Returns the summed size of the compressed images in kilobytes, or 0 if compressing fails.
    public static int getTotalFileSize(ArrayList paths) {
        int tTotalSize = 0;
        Bitmap bitmap;
        try {
            int cTotalSize = paths.size();
            // Clearing first keeps sizes from an earlier call out of this call's total.
            fileSizes.clear();
            for (int i = 0; i < cTotalSize; i++) {
                File dirs = new File((String) paths.get(i));
                // The measured length is divided by 1024 and compared in kilobytes to choose a
                // decoder. For example, 1,000,000 bytes gives 976 and uses decodeSampled8, 500,000
                // gives 488 and uses decodeSampled4, and 300,000 gives 292 and uses decodeRotated.
                long trueCor = (long) ImageUtils.getFolderSize(dirs);
                long finalCor = trueCor / 1024;
                if (finalCor >= 900) {
                    bitmap = ImageUtils.decodeSampled8((String) paths.get(i));
                } else if (finalCor >= 400) {
                    bitmap = ImageUtils.decodeSampled4((String) paths.get(i));
                } else {
                    bitmap = ImageUtils.decodeRotated((String) paths.get(i));
                }
                // Size is measured on the saved output file, not the source. It is divided by 1000
                // with integer truncation, so 245,678 bytes records 245.
                File file = AppHelper.saveBitmap(bitmap);
                long finalFileSize = file.length() / 1000;
                fileSizes.add(String.valueOf(finalFileSize));
            }
        } catch (Exception e) {
            // A failure on any path abandons the whole batch and returns 0. fileSizes may then
            // hold only the entries added before the failure.
            e.printStackTrace();
            return tTotalSize;
        }
        try {
            // Sums the recorded strings back as integers. A parse failure stops the loop, and the
            // sum reached so far is returned.
            for (int i = 0; i < fileSizes.size(); i++) {
                tTotalSize = tTotalSize + Integer.parseInt((String) fileSizes.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tTotalSize;
    }

    /**
     * Same as getPickupEventsByShipment, but the shipment id comes from UserSession's getSid; rows
     * come newest first.
     */
    public static ArrayList getPickupEvents(Context con) {
        ArrayList<OfflinePickupOTM> docs = new ArrayList<>();
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            UserSession user = new UserSession(con);
            String sql = "SELECT AutoID,shipmentId FROM PickupEvent where shipmentId =? ORDER BY AutoID Desc;";
            ArrayList resultSet = mDbHelper.queryRows(sql, new String[]{String.valueOf(user.getSid())});
            for (int i = 0; i < resultSet.size(); i++) {
                ArrayList drivers = (ArrayList) resultSet.get(i);
                OfflinePickupOTM doc = new OfflinePickupOTM();
                try {
                    doc.autoID = Integer.parseInt((String) drivers.get(0));
                    doc.shipmentNumber = (String) drivers.get(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                docs.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return docs;
    }

    /**
     * Newest-first ordering here is what lets deletePickupEvent remove the oldest event.
     */
    public static ArrayList getPickupEventsByShipment(Context con, String shipmentid) {
        ArrayList<OfflinePickupOTM> docs = new ArrayList<>();
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            String sql = "SELECT AutoID,shipmentId FROM PickupEvent where shipmentId =? ORDER BY AutoID Desc;";
            ArrayList resultSet = mDbHelper.queryRows(sql, new String[]{String.valueOf(shipmentid)});
            for (int i = 0; i < resultSet.size(); i++) {
                ArrayList drivers = (ArrayList) resultSet.get(i);
                OfflinePickupOTM doc = new OfflinePickupOTM();
                try {
                    doc.autoID = Integer.parseInt((String) drivers.get(0));
                    doc.shipmentNumber = (String) drivers.get(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                docs.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return docs;
    }

    /**
     * Stamps batchId onto every PickupImages row of the shipment returned by getPickupImagesById.
     */
    public static void updatePickupImagesBatch(Context con, Integer batchid, Integer shipmentNumber) {
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();

            String query = "SELECT MIN(AutoID) as MinID FROM PickupImages";
            Cursor c = mDbHelper.rawQuery(query, null);
            c.moveToFirst();
            c.getInt(c.getColumnIndex("MinID"));
            c.close();
            // A single ContentValues is reused for each row, always carrying the same batchId.
            ContentValues values = new ContentValues();
            ArrayList<OfflineDoc> docs = getPickupImagesById(con, shipmentNumber);
            for (int i = 0; i < docs.size(); i++) {
                int AutoID = docs.get(i).getAutoID();

                values.put("batchId", batchid);

                // The where clause matches one row by its AutoID per pass.
                mDbHelper.update("PickupImages", values, "AutoID" + "=" + AutoID, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
