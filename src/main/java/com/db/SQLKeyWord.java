/*
 * Stores search history in a SQLite database, one row per saved keyword and search id. Each insert
 * and delete opens the database and closes it when done. query reads every row, skips rows without
 * a keyword, and returns the rest with duplicates removed through KeyWordBean's equality.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.CommonUntil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * SQL语句实现类
 */
public class SQLKeyWord extends SQLiteOpenHelper {
    public static String SQLNAME = "keyword.db";
    public static String TABLENAME = "search_table";
    public static String SEARCH_KEYWORD = "keyword";
    public static String SEARCH_ID = "search_id";

    public SQLKeyWord(Context context) {
        // Schema version 1; onCreate runs only when the database file does not exist yet.
        super(context, SQLNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an integer primary key, so SQLite assigns it when inserts leave it out.
        String sql = "create table " + TABLENAME + "(" + "_id integer primary key, " + SEARCH_KEYWORD + " varchar(10) not null," + SEARCH_ID + " VARCHAR" + ")";
        db.execSQL(sql);
    }

    public void insert(KeyWordBean keyWordBean) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SEARCH_KEYWORD, keyWordBean.getKeyword());
        values.put(SEARCH_ID, keyWordBean.getSearch_id());
        sqLiteDatabase.insert(TABLENAME, null, values);
        sqLiteDatabase.close();
    }

    /**
     * A null where clause removes every row in the table.
     */
    public void delete() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLENAME, null, null);
        sqLiteDatabase.close();
    }

    public List<KeyWordBean> query() {
        List<KeyWordBean> keyUserBean = new ArrayList<>();
        List<KeyWordBean> newkeyUserBean = new ArrayList<>();
        SQLiteDatabase sql = getReadableDatabase();
        // Null selection and order arguments fetch all rows and columns, in whatever order SQLite
        // returns them.
        Cursor cursor = sql.query(TABLENAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            KeyWordBean keyWordBean = new KeyWordBean();
            String search_keyword = cursor.getString(cursor.getColumnIndex(SEARCH_KEYWORD));
            String search_id = cursor.getString(cursor.getColumnIndex(SEARCH_ID));
            keyWordBean.setSearch_id(search_id);
            keyWordBean.setKeyword(search_keyword);
            // Rows whose keyword CommonUntil.isEmpty reports as empty are read but not kept.
            if (!CommonUntil.isEmpty(search_keyword)) {
                keyUserBean.add(keyWordBean);
            }
        }
        cursor.close();
        // drop duplicate entries
        HashSet hashSet = new HashSet(keyUserBean);
        // The HashSet does not keep row order, so the returned list can be ordered differently
        // from insertion order.
        newkeyUserBean.addAll(hashSet);
        return newkeyUserBean;
    }

    /**
     * Nothing is migrated between schema versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
