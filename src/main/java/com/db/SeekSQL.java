/*
 * Keeps a list of search names in one SQLite table with an integer primary key and a non-null name
 * column. query reads every row into a map holding only the name. insert adds a row, delete
 * empties the table and update renames matching rows. The schema is version 1 and onUpgrade does
 * nothing.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search history table of the test screen ActivitySeek.
 */
public class SeekSQL extends SQLiteOpenHelper {
    public static String SQLNAME = "seek.db";
    public static String TABLENAME = "seek_table";
    public static String NAME = "name";

    public SeekSQL(Context context) {
        super(context, SQLNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLENAME + "(_id integer primary key, " + NAME + " varchar not null)");
    }

    public List<Map<String, Object>> query() {
        List<Map<String, Object>> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // With no selection, order or limit, every row comes back in SQLite's default order, and
        // duplicate names are kept.
        Cursor cursor = db.query(TABLENAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<>();
            // Only the name column is copied, so callers never see _id.
            map.put(NAME, cursor.getString(cursor.getColumnIndex(NAME)));
            list.add(map);
        }
        cursor.close();
        return list;
    }

    public void insert(String name) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        db.insert(TABLENAME, null, values);
        db.close();
    }

    public void delete() {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause removes every row.
        db.delete(TABLENAME, null, null);
        db.close();
    }

    public void update(String oldName, String newName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, newName);
        // Every row whose name equals oldName is renamed, so duplicate names all change; the old
        // name is bound as an argument rather than concatenated into the SQL.
        db.update(TABLENAME, values, NAME + "=?", new String[]{oldName});
        db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
