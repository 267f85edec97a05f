/*
 * Keeps a local ATTACH table of file attachments in its own database file, separate from the one
 * DB uses. insertRecord stamps each row with the document number, revision and id read from the
 * "mypref" shared preferences, so those must be saved before a file is recorded. Each method opens
 * a handle into the shared database field; insertRecord, updateRecord and deleteRecord close it
 * again, while selectCount and selectData leave it open, selectData so that its returned cursor
 * stays readable. UPLOADED_SIZE is never set by insertRecord and so stays NULL in new rows.
 */
package com.app.wrench.smartprojectBeta2.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.wrench.smartprojectBeta2.MyApplication;

public class SQLitehelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "smartproject_db";

    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "ATTACH";
    private static final String COLUMN_ID = "ID";
    private static final String COLUMN_FIRST_NAME = "FILE_NAME";
    private static final String COLUMN_SECOND_NAME = "FILE_PATH";
    private static final String COLUMN_THIRD_NAME = "FILE_SIZE";
    private static final String COLUMN_FOURTH_NAME = "DOC_NO";
    private static final String COLUMN_FIFTH_NAME = "DOC_REV_NO";
    private static final String COLUMN_SIXTH_NAME = "DOC_ID";
    private static final String COLUMN_LAST_NAME = "UPLOADED_SIZE";

    /**
     * Reassigned by every method; it holds only the most recently opened handle.
     */
    private SQLiteDatabase database;

    public SQLitehelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every non-id column is VARCHAR, so sizes and document numbers are stored as text.
        db.execSQL(" create table " + TABLE_NAME + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMN_FIRST_NAME + " VARCHAR," + COLUMN_SECOND_NAME + " VARCHAR," +
                COLUMN_THIRD_NAME + " VARCHAR,"+ COLUMN_FOURTH_NAME + " VARCHAR," + COLUMN_FIFTH_NAME + " VARCHAR,"
        + COLUMN_SIXTH_NAME + " VARCHAR," + COLUMN_LAST_NAME + " VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * String.valueOf turns a null argument into the text "null"; likewise a missing doc_no
     * preference is stored as "null" and a missing doc_id or doc_rev_no as "-1".
     */
    public void insertRecord(String file_name,String file_path,String file_size){

        SharedPreferences sharedPreferences = MyApplication.getAppContext()
                .getSharedPreferences("mypref", Context.MODE_PRIVATE);

        int doc_id = sharedPreferences.getInt("doc_id",-1);
        int doc_rev_no = sharedPreferences.getInt("doc_rev_no",-1);
        String doc_no = sharedPreferences.getString("doc_no",null);
        database = this.getReadableDatabase();
        // values are bound as text so quotes in file names cannot break the statement
        database.execSQL("INSERT INTO " + TABLE_NAME + "(" + COLUMN_FIRST_NAME + "," +
                COLUMN_SECOND_NAME + "," + COLUMN_THIRD_NAME + "," +
                COLUMN_FOURTH_NAME + "," + COLUMN_FIFTH_NAME + "," + COLUMN_SIXTH_NAME + ")" + " VALUES(?,?,?,?,?,?)",
                new Object[]{String.valueOf(file_name), String.valueOf(file_path), String.valueOf(file_size),
                        String.valueOf(doc_no), String.valueOf(doc_rev_no), String.valueOf(doc_id)});
        database.close();
    }

    public void updateRecord(){

        database = this.getReadableDatabase();
        database.close();

    }

    /**
     * id is an int, so the concatenation yields a numeric literal; when no row has that ID nothing
     * is removed and no error is raised.
     */
    public void deleteRecord(int id){

        database = this.getReadableDatabase();
        database.execSQL("DELETE FROM " + TABLE_NAME  + " WHERE " + COLUMN_ID + "=" + id);
        database.close();
    }

    /**
     * Counts by loading every row into a cursor; an empty table returns 0.
     */
    public int selectCount(){
        database = this.getReadableDatabase();
        Cursor c = database.rawQuery("SELECT * FROM " + TABLE_NAME,null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * The caller must close the returned cursor; the database is left open because closing it
     * would invalidate that cursor.
     */
    public Cursor selectData(){



        database = this.getReadableDatabase();

        String queryData = "SELECT * FROM " + TABLE_NAME;
        return database.rawQuery(queryData,null);
    }
}
