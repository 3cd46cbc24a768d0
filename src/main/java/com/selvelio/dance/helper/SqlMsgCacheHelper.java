/*
 * Opens the SQLite file dance_message.db at schema version 1 and creates its single cache table on
 * first open. Each row stores one audio item, and audioId is unique, so a replacing insert on the
 * same id swaps the row. onUpgrade only logs the two versions and changes no schema.
 */
package com.selvelio.dance.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.music.player.lib.util.Logger;

public class SqlMsgCacheHelper extends SQLiteOpenHelper {
    private static final String TAG = "SQLCacheHelper";

    public static final String TABLE_NAME = "cache";

    public static final String DB_NAME = "dance_message.db";

    /**
     * Column order matters: SqlMsgCacheManager reads rows by index 0 to 16, so new columns go at
     * the end and existing ones must keep their positions.
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + " ("
            + "id integer primary key autoincrement,"
            + "audioId integer unique,"
            + "audioDurtion integer,"
            + "audioName varchar(255),"
            + "audioCover varchar(255),"
            + "audioPath varchar(255) not null,"
            + "nickname varchar(128),"
            + "userid varchar(128),"
            + "avatar varchar(128),"
            + "audioSize integer,"
            + "audioAlbumName varchar(128),"
            + "audioType varchar(128),"
            + "audioDescribe varchar(255),"
            + "audioHashKey varchar(255),"
            + "addtime integer,"
            + "musicType integer,"
            + "musicTypeName varchar(255) );";

    public SqlMsgCacheHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d(TAG, "onUpgrade-->,oldVersion:" + oldVersion + ",newVersion:" + newVersion);
    }
}
