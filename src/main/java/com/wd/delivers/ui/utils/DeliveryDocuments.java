/*
 * Static helpers read, delete and batch-stamp rows of the local DeliveryEvent and DeliveryImages
 * tables through the shared DatabaseHelper instance. Each reader reopens the helper, runs a query
 * for AutoID and shipmentId, and turns every returned row into an OfflineDoc or OfflineOTM. The
 * delete and batch-update methods first call one of those readers, then act on the AutoIDs it
 * returned. Every method catches and prints all exceptions, so a failure yields an empty or
 * partial list, or no change, rather than a thrown error.
 */
package com.wd.delivers.ui.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.wd.delivers.model.offlineModel.OfflineDoc;
import com.wd.delivers.model.offlineModel.OfflineOTM;

import java.util.ArrayList;

abstract public class DeliveryDocuments extends Activity {

    public static ArrayList fileSizes = new ArrayList();

    /**
     * Returns one OfflineDoc per DeliveryImages row whose shipmentId equals the argument, keeping
     * the id as text in shipmentNumber; with no ORDER BY, the rows come in whatever order the
     * database returns them.
     */
    public static ArrayList getDeliveryImages(Context con, String shipmentid) {
        ArrayList<OfflineDoc> docs = new ArrayList<>();

        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            String sql = "SELECT AutoID,shipmentId FROM DeliveryImages where shipmentId =?;";
            // Each element of the result is one row, itself a list of column values that are cast
            // to String below, so column 0 is AutoID and column 1 is shipmentId.
            ArrayList resultSet = mDbHelper.queryRows(sql, new String[]{String.valueOf(shipmentid)});
            for (int i = 0; i < resultSet.size(); i++) {
                ArrayList drivers = (ArrayList) resultSet.get(i);
                OfflineDoc doc = new OfflineDoc();
                // A row whose AutoID is not numeric still produces a doc, with default fields,
                // because the parse failure is caught here and the add comes after the try.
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
     * Deletes at most one DeliveryEvent row for the shipment. After the loop AutoID holds the id
     * of the last listed event: for events 12, 9 and 5 it deletes 5, and with no events it stays
     * 0, so the delete targets AutoID=0.
     */
    public static void deleteDeliveryEvent(Context con, String shipmentid) {
        int AutoID = 0;
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            ArrayList<OfflineOTM> docs = getDeliveryEventsByShipment(con, shipmentid);
            // the list is ordered by AutoID descending, so this ends on the oldest event
            for (int i = 0; i < docs.size(); i++) {
                AutoID = docs.get(i).getAutoID();
            }

            mDbHelper.reopen();
            String where = "AutoID" + "=" + AutoID;
            // The where clause is built from an int, so it always has the form AutoID=<number>.
            mDbHelper.delete("DeliveryEvent", where, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every DeliveryImages row of the shipment, one delete per AutoID; with no matching
     * rows the loop does not run and nothing is deleted.
     */
    public static void deleteDeliveryImages(Context con, String shipmentNumber) {
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            ArrayList<OfflineDoc> docs = getDeliveryImages(con, shipmentNumber);
            for (int i = 0; i < docs.size(); i++) {
                int AutoID = docs.get(i).getAutoID();
                mDbHelper.reopen();
                String where = "AutoID" + "=" + AutoID;
                mDbHelper.delete("DeliveryImages", where, null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like getDeliveryEventsByShipment, but the shipment id comes from the current
     * UserSession's getSid instead of a parameter; rows come newest first.
     */
    public static ArrayList getDeliveryEvents(Context con) {
        ArrayList<OfflineOTM> docs = new ArrayList<>();

        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            UserSession user = new UserSession(con);
            String sql = "SELECT AutoID,shipmentId FROM DeliveryEvent where shipmentId =? ORDER BY AutoID Desc;";
            ArrayList resultSet = mDbHelper.queryRows(sql, new String[]{String.valueOf(user.getSid())});
            for (int i = 0; i < resultSet.size(); i++) {
                ArrayList drivers = (ArrayList) resultSet.get(i);
                OfflineOTM doc = new OfflineOTM();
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
     * Unlike getDeliveryImages, this takes an Integer, parses shipmentId into the numeric
     * shipmentId field and orders rows newest first. The id is placed in the SQL as a quoted
     * literal, so a null argument becomes the text 'null'.
     */
    public static ArrayList getDeliveryImagesById(Context con, Integer shipmentid) {
        ArrayList<OfflineDoc> docs = new ArrayList<>();

        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            String sql = "SELECT AutoID,shipmentId FROM DeliveryImages where shipmentId ='" + shipmentid + "' ORDER BY AutoID Desc;";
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
     * Returns the shipment's events newest first. deleteDeliveryEvent depends on this order to
     * pick the oldest event.
     */
    public static ArrayList getDeliveryEventsByShipment(Context con, String shipmentid) {
        ArrayList<OfflineOTM> docs = new ArrayList<>();

        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();
            String sql = "SELECT AutoID,shipmentId FROM DeliveryEvent where shipmentId =? ORDER BY AutoID Desc;";
            ArrayList resultSet = mDbHelper.queryRows(sql, new String[]{String.valueOf(shipmentid)});
            for (int i = 0; i < resultSet.size(); i++) {
                ArrayList drivers = (ArrayList) resultSet.get(i);
                OfflineOTM doc = new OfflineOTM();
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
     * Sets batchId on every DeliveryImages row of the given shipment, row by row, using the ids
     * returned by getDeliveryImagesById.
     */
    public static void updateDeliveryImagesBatch(Context con, Integer batchid, Integer shipmentNumber) {
        try {
            DatabaseHelper mDbHelper = DatabaseHelper.getInstance(con);
            mDbHelper.reopen();

            String query = "SELECT MIN(AutoID) as MinID FROM DeliveryImages";
            Cursor c = mDbHelper.rawQuery(query, null);
            c.moveToFirst();
            c.getInt(c.getColumnIndex("MinID"));
            c.close();
            // One ContentValues is reused for all rows; each pass puts the same batchId, so every
            // matched row receives identical values.
            ContentValues values = new ContentValues();

            ArrayList<OfflineDoc> docs = getDeliveryImagesById(con, shipmentNumber);
            for (int i = 0; i < docs.size(); i++) {
                int AutoID = docs.get(i).getAutoID();

                values.put("batchId", batchid);
                // Each update matches exactly one row by its AutoID.
                mDbHelper.update("DeliveryImages", values, "AutoID" + "=" + AutoID, null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
