package com.ares.downloader.jarvis.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ares.downloader.jarvis.core.LocalFileRecordBean;

/**
 * Stand-in for Jarvis's DefaultDownloadHistoryDBHelper (not served): the SQLite history of
 * downloads (one row per url: file, total and downloaded bytes, finished), which lets a
 * download resume and lets the app forget a url so it can be fetched again.
 */
public class DefaultDownloadHistoryDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "jarvis_download_history.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "download_history";

    public DefaultDownloadHistoryDBHelper(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, file_path TEXT,"
                + " total_length INTEGER, downloaded_length INTEGER, finished INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void clearDownloadRecordOfThisUrl(String url) {
        getWritableDatabase().delete(TABLE, "url = ?", new String[]{String.valueOf(url)});
    }

    public void saveRecord(LocalFileRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("url", record.getUrl());
        values.put("file_path", record.getFilePath());
        values.put("total_length", record.getTotalLength());
        values.put("downloaded_length", record.getDownloadedLength());
        values.put("finished", record.isFinished() ? 1 : 0);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public LocalFileRecordBean getRecord(String url) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, "url = ?",
                new String[]{String.valueOf(url)}, null, null, null)) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    private static LocalFileRecordBean read(Cursor c) {
        return new LocalFileRecordBean(
                c.getString(c.getColumnIndexOrThrow("url")),
                c.getString(c.getColumnIndexOrThrow("file_path")),
                c.getLong(c.getColumnIndexOrThrow("total_length")),
                c.getLong(c.getColumnIndexOrThrow("downloaded_length")),
                c.getInt(c.getColumnIndexOrThrow("finished")) != 0);
    }
}
