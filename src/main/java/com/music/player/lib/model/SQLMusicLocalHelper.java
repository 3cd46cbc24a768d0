package com.music.player.lib.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.music.player.lib.util.Logger;

/**
 * Local play history and local collect list (database imusic_local.db). Both tables have the
 * same columns as the cache table of SQLCacheHelper; audioId is unique, so a replayed or
 * re-collected song replaces its row (with a new addtime).
 */
public class SQLMusicLocalHelper extends SQLiteOpenHelper {

    private static final String TAG = "SQLMusicLocalHelper";
    public static final String DB_NAME = "imusic_local.db";
    public static final String TABLE_HISTROY = "histroy";
    public static final String TABLE_COLLECT = "collect";

    private static String createTable(String name) {
        return "create table " + name
                + " (id integer primary key autoincrement,"
                + "audioId integer unique,audioDurtion integer,audioName varchar(255),audioCover varchar(255),audioPath varchar(255),"
                + "nickname varchar(128),userid varchar(128),avatar varchar(128),audioSize integer,audioAlbumName varchar(128),"
                + "audioType varchar(128),audioDescribe varchar(255),audioHashKey varchar(255),addtime integer,musicType integer,musicTypeName varchar(255),musicMp4 varchar(255),beat varchar(20)"
                + " );";
    }

    public SQLMusicLocalHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTable(TABLE_HISTROY));
        db.execSQL(createTable(TABLE_COLLECT));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d(TAG, "onUpgrade-->,oldVersion:" + oldVersion + ",newVersion:" + newVersion);
    }
}
