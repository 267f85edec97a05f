/*
 * Wraps one SQLite database opened through the nested DatabaseHelper, whose only created table
 * holds an autoincrement id and a JSON text column. openDatabase must run first, because execSQL,
 * insertRow, getUserData, getAllRecords and the transaction calls all use the mdb handle it sets;
 * isTableEmpty instead builds the helper and handle itself when they are missing. Reads come back
 * either as a list of string arrays or as a raw cursor the caller owns. Transactions are plain
 * BEGIN and END statements sent through execSQL.
 */
package com.app.wrench.smartprojectBeta2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DB {

    public static final String TASK_LIST_TABLE = "task_list_table";
    public static final String DATABASE_NAME = "myDB";
    public static final String ID = "id";
    public static final String JSON_STR = "json_str";

    public static final int DATABASE_VERSION = 1;
    /**
     * Handle shared by every query method; it stays null until openDatabase or isTableEmpty
     * assigns it.
     */
    private SQLiteDatabase mdb;
    /**
     * These column names are not part of CREATE_TASK_LIST_TABLE, which defines only id and
     * json_str.
     */
    public static final String TaskID = "TaskID";
    public static final String TaskName  = "TaskName";
    public static final String BudgedtedQuantity  = "BudgedtedQuantity";
    public static final String EarnedQuantity  = "EarnedQuantity";
    public static final String RemainingQuantity  = "RemainingQuantity";



    /**
     * Run once by DatabaseHelper.onCreate when the database file is first created, and again after
     * onUpgrade drops the table.
     */
    public static final String CREATE_TASK_LIST_TABLE = " CREATE TABLE " + TASK_LIST_TABLE+ "("+ ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "+ JSON_STR + " TEXT )";

    private Context ctx = null;
    private DatabaseHelper mdbHelper;

    public DB(Context context) {
        this.ctx = context;
    }

    /**
     * Each call builds a fresh helper; getWritableDatabase runs onCreate on first use, and
     * returning this allows new DB(ctx).openDatabase() in one expression.
     */
    public DB openDatabase() throws SQLException
    {
        Log.i("DB", "databse open");
        this.mdbHelper = new DatabaseHelper(ctx);
        this.mdb = mdbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Must be paired with endTransact; statements run between the two are committed together,
     * since END is SQLite's synonym for COMMIT.
     */
    public void beginTransact()
    {
        Log.e("LocalDatabase", "beginTransact");
        execSQL("BEGIN");
    }

    public void endTransact()
    {
        Log.e("LocalDatabase", "endTransact");
        execSQL("END");
    }

    public void close()
    {
    }

    /**
     * Needs mdbHelper already set by openDatabase or isTableEmpty, and asks the helper for its
     * writable database rather than checking mdb.
     */
    public boolean isOpen()
    {
        if (mdbHelper.getWritableDatabase().isOpen()) return true;
        else                return false;
    }

    public void execSQL(String qry)
    {
        mdb.execSQL(qry);
    }


    /**
     * Pairs cols[l] with data[l] by position, so extra data values are ignored; for example cols
     * {"json_str"} with data {"{}", "x"} stores only "{}". Returns 1 on success, not the new row
     * id, and -1 on failure.
     */
    public long insertRow(String[] cols, String[] data, String tblName)
    {
        ContentValues cv = new ContentValues();
        long i = -1;
        int nocols = cols.length;
        // Fewer data values than columns is rejected here, before the database is touched.
        if (nocols > data.length)
        {
            Log.i("insertRow", "FAILED to insert in " + tblName + "columns" + cols + "and data:" + data);
            return i;
        }

        for(int l = 0; l < nocols; l++ ){
            cv.put(cols[l], data[l]);
        }
        // SQLiteDatabase.insert reports failure as -1 instead of throwing.
        i = mdb.insert(tblName, null, cv);
        if (i < 0)
        {
            Log.e("insertRow", "FAILED to insert in " + tblName + "columns" + cols + "and data:" + data);
            return -1;
        }
        else
            Log.i("insertRow", "row inserted in " + tblName);
        return 1;
    }

    /**
     * TAG is the table name and is concatenated into the query text. count(*) always yields
     * exactly one row, so moveToFirst succeeds even for an empty table and a count of 0 returns
     * true.
     */
    public boolean isTableEmpty(String TAG)
    {
        if (this.mdbHelper == null)
            this.mdbHelper = new DatabaseHelper(ctx);
        this.mdb = mdbHelper.getWritableDatabase();
        String count = "SELECT count(*) FROM " + TAG ;
        Cursor mcursor = mdb.rawQuery(count, null);
        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        mcursor.close();
        if (icount <= 0)
            return true;
        else
            return false;
    }

    /**
     * Every column is read with getString, so numeric values come back as text; rows keep cursor
     * order and an empty result gives an empty list.
     */
    public List<String[]> getUserData(String qry) throws SQLException
    {
        Log.v("GetUserData", "qry : " + qry);
        Cursor mCursor = mdb.rawQuery(qry, null);
        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }
        List<String[]> retvalue = new ArrayList<String[]>();
        if (mCursor != null)
        {
            // The loop is bounded by getCount, so the moveToNext after the final row is never read
            // from.
            for (int l = 0; l < mCursor.getCount(); l++)
            {
                int nocols = mCursor.getColumnCount();
                String[] cols = new String[nocols];
                for (int j = 0; j < mCursor.getColumnCount(); j++)
                {
                    cols[j] = mCursor.getString(j);
                }
                retvalue.add(cols);
                mCursor.moveToNext();
            }
        }
        mCursor.close();

        // Logging is skipped only for queries starting with this exact lowercase prefix; the match
        // is case sensitive.
        if (!qry.startsWith("select count(c_code) from tbl_"))
        {
            Log.i("getUserData", retvalue.size() + " rows returned");
        }
        return retvalue;
    } // getUserData

    //    get All the records of the table
    public Cursor getAllRecords(String table) {

        // The returned cursor is left open, so the caller must close it; the table name is
        // concatenated into the query.
        String queryData = " SELECT * FROM " + table  ;
        Cursor c = mdb.rawQuery(queryData, null);


        return c;
    } // getAllRecords


    /**
     * Static so it can be constructed from isTableEmpty or openDatabase without needing an outer
     * DB instance.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper{

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TASK_LIST_TABLE);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Raising DATABASE_VERSION drops the table before recreating it, so all stored rows
            // are lost.
            db.execSQL("DROP TABLE IF EXISTS " + TASK_LIST_TABLE);
            onCreate(db);
        }
    }


}
