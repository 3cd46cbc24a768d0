/*
 * Creates and opens, at schema version 1, a SQLite database holding a single cache table of audio
 * metadata rows. The framework calls onCreate only when the database file does not yet exist, and
 * that is the only place the table is built. onUpgrade only logs, so the schema stays as first
 * created.
 */
package com.music.player.lib.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.music.player.lib.util.Logger;

public class SQLCacheHelper extends SQLiteOpenHelper {

    private static final String TAG = "SQLCacheHelper";
    public static final String DB_NAME = "imusic_cache.db";
    public static final String TABLE_NAME = "cache";

    /**
     * audioId is unique, so a second insert with the same audioId fails unless the caller picks a
     * conflict rule; audioPath must be non-null.
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME
            + " (id integer primary key autoincrement,"
            + "audioId integer unique,audioDurtion integer,audioName varchar(255),audioCover varchar(255),audioPath varchar(255) not null,"
            + "nickname varchar(128),userid varchar(128),avatar varchar(128),audioSize integer,audioAlbumName varchar(128),"
            + "audioType varchar(128),audioDescribe varchar(255),audioHashKey varchar(255),addtime integer,musicType integer,musicTypeName varchar(255),musicMp4 varchar(255),beat varchar(20)"
            + "  );";

    public SQLCacheHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Raising the version passed to super would reach here without altering the table, so new
        // columns would never appear on existing installs.
        Logger.d(TAG, "onUpgrade-->,oldVersion:" + oldVersion + ",newVersion:" + newVersion );
    }

}
