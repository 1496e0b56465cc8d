/*
 * Stand-in for the vilyever drawingview library's record store: DrawRecords in an SQLite table of
 * the app, newest change first; every value goes in as a parameter.
 */
package com.vilyever.drawingview.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DrawRecordDbUtil {

    private static final String TABLE = "draw_record";
    private static SQLiteOpenHelper sHelper;
    private static Context sContext;

    private static synchronized SQLiteDatabase db() {
        Context app = Utils.getApp();
        if (sHelper == null || sContext != app) {
            if (sHelper != null) sHelper.close();
            sContext = app;
            sHelper = new SQLiteOpenHelper(app, "draw_record.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                            + " img_file_path TEXT, drawing_data TEXT, update_time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static ContentValues values(DrawRecord record) {
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("img_file_path", record.getImgFilePath());
        values.put("drawing_data", record.getDrawingData());
        values.put("update_time", System.currentTimeMillis());
        return values;
    }

    public static void insert(DrawRecord record) {
        record.id = db().insert(TABLE, null, values(record));
    }

    public static void update(DrawRecord record) {
        db().update(TABLE, values(record), "id = ?", new String[]{String.valueOf(record.id)});
    }

    public static void delete(List<DrawRecord> records) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (DrawRecord record : records) {
                db.delete(TABLE, "id = ?", new String[]{String.valueOf(record.id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static List<DrawRecord> getDrawRecords(int offset, int limit) {
        List<DrawRecord> records = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT id, name, img_file_path, drawing_data FROM " + TABLE
                + " ORDER BY update_time DESC, id DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(limit), String.valueOf(offset)})) {
            while (cursor.moveToNext()) {
                DrawRecord record = new DrawRecord();
                record.id = cursor.getLong(0);
                record.name = cursor.getString(1);
                record.setImgFilePath(cursor.getString(2));
                record.setDrawingData(cursor.getString(3));
                records.add(record);
            }
        }
        return records;
    }
}
