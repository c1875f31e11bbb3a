/*
 * SQLite storage for favourite keys in a single table: an autoincrement id plus a keywords text
 * column. adddata() inserts one key, getarray1() returns every key, and del() removes rows by key.
 * Raising the version passed to the constructor makes onUpgrade drop and recreate the table, so
 * all stored favourites are lost.
 */
package com.bridetec.lovemessageforherandhim;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class mydb extends SQLiteOpenHelper {
    public static final String dbname = "mydb";
    ArrayList<String> array1, array2;

    public mydb(Context context) {
        super(context, dbname, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "create table mytable (id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                        "keywords TEXT" +
                        " )"

        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS mytable");
        onCreate(db);

    }

    public boolean adddata(String keywords) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues conval = new ContentValues();
        conval.put("keywords", keywords);
        // insert() returns -1 on error, which becomes false here.
        long result = db.insert("mytable", null, conval);
        if (result == -1)
            return false;
        else
            return true;
    }

    public ArrayList<String> getarray1() {
        SQLiteDatabase db = this.getReadableDatabase();
        array1 = new ArrayList<>();

        Cursor cu = db.rawQuery("select * from mytable", null);
        // On an empty table the cursor is already after the last row, so the loop is skipped and
        // an empty list is returned.
        cu.moveToFirst();
        while (!(cu.isAfterLast())) {
            // Index 1 is keywords because "select *" returns id first.
            String keywords = cu.getString(1);
            array1.add(keywords);
            cu.moveToNext();
        }
        cu.close();
        return array1;
    }

    /**
     * Deletes every row holding that key, so duplicate inserts are removed together; returns the
     * number of rows deleted.
     */
    public Integer del(String keywords) {
        SQLiteDatabase db = this.getWritableDatabase();

        return db.delete("mytable"
                , "keywords= ? "
                , new String[]{keywords}
        );
    }
}
