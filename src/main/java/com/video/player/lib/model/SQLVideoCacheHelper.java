/*
 * Opens the SQLite database video_cache.db at schema version 1. The platform calls onCreate on
 * first open, which builds the cache table from CREATE_TABLE. Any later version bump reaches
 * onUpgrade, which only logs the two versions.
 */
package com.video.player.lib.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 创建数据库
 */
public class SQLVideoCacheHelper extends SQLiteOpenHelper {
    /**
     * Log tag used by onUpgrade.
     */
    private static final String TAG = "SQLCacheHelper";

    //数据库名称
    public static final String DB_NAME = "video_cache.db";
    //表名称
    public static final String TABLE_NAME = "cache";


    /**
     * 创建表
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + " " +
            "(id integer primary key autoincrement," +
            "videoId varchar(255) unique," +
            "videoTitle varchar(255)," +
            "videoCover varchar(255)," +
            "videoUrl varchar(255) not null," +
            "absoluteUrl varchar(255)," +
            "nickName varchar(128)," + //昵称
            "videoDesp varchar(255)," +
            "addtime integer," +
            "videoType varchar(255)," +
            "videoTypeName varchar(255)," +
            "updateTime varchar(255)" + //更新日期
            " );";

    public SQLVideoCacheHelper(Context context) {
        // Version 1 is the schema number. Passing a higher value here is what triggers onUpgrade
        // on existing installs.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet. videoId is unique, videoUrl is
        // required, and id increments automatically.
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only logs, so an existing table keeps its old columns after an upgrade.
        Log.d(TAG, "onUpgrade-->,oldVersion:"+oldVersion+",newVersion:"+newVersion);
    }
}
