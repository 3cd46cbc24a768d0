/*
 * Creates a SQLite database at schema version 1 with two tables. The mycut table holds one row per
 * cut: status, title, times and a path. The mycut_item table holds audio metadata plus timing and
 * sort fields and a cut_id column; the schema declares no foreign key or constraint on cut_id.
 * Both tables are created together in onCreate, and onUpgrade only logs.
 */
package com.music.player.lib.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.music.player.lib.util.Logger;

public class SQLMusicCutHelper extends SQLiteOpenHelper {

    private static final String TAG = "SQLMusicCutHelper";
    public static final String DB_NAME = "imusic_music_cut.db";
    public static final String TABLE_NAME = "mycut";

    private static final String CREATE_TABLE = "create table " + TABLE_NAME
        + " (id integer primary key autoincrement,"
        + "status integer,title varchar(255),cut_time integer,addtime integer,path varchar(255)"
        + " );";

    public static final String TABLE_NAME_ITEM = "mycut_item";

    /**
     * Unlike the cache table, audioId is not unique here, so one audio can appear in many item
     * rows; audioPath must still be non-null.
     */
    private static final String CREATE_TABLE_ITEM = "create table " + TABLE_NAME_ITEM
        + " (id integer primary key autoincrement,"
        + "status integer,cut_id integer,cut_time integer,cut_start_time integer,cut_end_time integer,dr_time integer,dc_time integer,lb_time integer,sortnum integer,"
        + "audioId integer,audioDurtion integer,audioName varchar(255),audioCover varchar(255),audioPath varchar(255) not null,"
        + "nickname varchar(128),userid varchar(128),avatar varchar(128),audioSize integer,audioAlbumName varchar(128),"
        + "audioType varchar(128),audioDescribe varchar(255),audioHashKey varchar(255),addtime integer,musicType integer,musicTypeName varchar(255)"
        + " );";


    public SQLMusicCutHelper(Context context) {
        super(context, DB_NAME, null, 1);
        // A null context only logs a message and construction continues.
        if(context==null){
            Log.i("MCUT","这是错误的。没有找到");
        }

        Log.i("Sql",CREATE_TABLE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("Sql",CREATE_TABLE);
        // SQLiteOpenHelper runs onCreate inside a transaction, so if the second statement fails,
        // neither table is kept.
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_ITEM);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Bumping the version would run only this log, leaving both tables unchanged on existing
        // installs.
        Logger.d(TAG, "onUpgrade-->,oldVersion:" + oldVersion + ",newVersion:" + newVersion);
    }

}
