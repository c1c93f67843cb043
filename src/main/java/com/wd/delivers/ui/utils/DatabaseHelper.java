/*
 * Keeps one SQLite database for the app. It finds where the database lives on the device and, when
 * opening it fails, copies a bundled asset of the same name into place. It then offers thin query,
 * insert, update and delete calls over the `database` field. Those calls use `database`, which
 * only reopen assigns, so ensureDatabase and then reopen must run before them. The location is
 * held in the static databasePath, which each constructor run rewrites, and every open through
 * this helper turns write-ahead logging off.
 */
package com.wd.delivers.ui.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The same name serves as the asset to copy and as the file name on the device, so both must
     * stay in step.
     */
    private static final String DATABASE_NAME      = "WDDelivers4.6.0.sqlite";
    private final static int    DATABASE_VERSION   = 1;
    /**
     * Static and set by the constructor; databaseExists, copyDatabaseFromAssets and reopen all
     * append DATABASE_NAME to it.
     */
    public static String        databasePath       = "";
    public static DatabaseHelper instance;
    public final Context context;
    /**
     * Null until reopen runs; rawQuery, queryRows, delete, insert and update dereference it
     * directly.
     */
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // From API 28 the path comes from getDatabasePath after the probe has opened the file,
        // which gives an absolute file path; older versions build the package's databases
        // directory with a trailing slash instead.
        if (Build.VERSION.SDK_INT >= 28) {
            DatabaseProbe probeHelper = new DatabaseProbe(context, DATABASE_NAME);
            SQLiteDatabase probeDb = probeHelper.getReadableDatabase();
            File f = context.getDatabasePath(DATABASE_NAME);
            databasePath = f.getAbsolutePath();
            probeDb.close();
        } else {
            databasePath = "/data/data/" + context.getPackageName() +
                    "/databases/";
        }
        // Creates the path as directories only when nothing exists there yet; the result of mkdirs
        // is not checked.
        File dbDir = new File(databasePath);
        if (!dbDir.exists())
            dbDir.mkdirs();
    }

    /**
     * Synchronized so two threads cannot build two helpers; once one is built, later context
     * arguments are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Treats "can be opened read-write" as "exists": a failed open is logged and gives false, and
     * a successful one is closed at once and gives true.
     */
    public final boolean databaseExists() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = databasePath + DATABASE_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Overwrites any file at the target with the asset, copying up to 1024 bytes per read.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        String outFileName = databasePath + DATABASE_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;

        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }


        myOutput.flush();
        myOutput.close();
        myInput.close();


    }

    public void reopen() {
        // Closes both the helper's own connection and any earlier reopen handle before opening a
        // fresh read-write one.
        close();
        String mPath = databasePath + DATABASE_NAME;
        database = SQLiteDatabase.openDatabase(mPath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }

    public void ensureDatabase() {
        if (!databaseExists()) {
            // Opening through the helper first makes the framework create the file and its
            // directory (onCreate adds nothing), and closing releases the file so the copy can
            // overwrite it.
            this.getReadableDatabase();

            close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy becomes an unchecked Error, so callers get no checked exception to
                // handle.
                throw new Error("Error copying database");
            }
        }
    }

    public Cursor rawQuery(String string, String[] strings) {
        return database.rawQuery(string, strings);
    }

    /**
     * Reads every column as a string, so a row with id=5 and name=x becomes ["5","x"]; a query
     * with no rows returns an empty list.
     */
    public ArrayList queryRows(String SQLStatement, String[] criteria) {
        ArrayList rows = new ArrayList();
        Cursor cursor = database.rawQuery(SQLStatement, criteria);
        if (cursor.moveToFirst()) {
            do {
                ArrayList row = new ArrayList();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed())
            cursor.close();
        return rows;
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public long insert(String table, String nullColumnHack,
                       ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    /**
     * Empty because the tables come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    // Opened once so the database file and its path exist before the path is read
    public class DatabaseProbe extends SQLiteOpenHelper {
        /**
         * Version 1 with empty callbacks; it only opens the file so that its path can be read.
         */
        public DatabaseProbe(Context context, String databaseName) {
            super(context, databaseName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int version, int another) {
        }
    }

    public void update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        database.update(table, values, whereClause, whereArgs);
    }
}
