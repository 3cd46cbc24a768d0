/*
 * Keeps a process-wide store of cached audio items in the cache table, turning BaseAudioInfo
 * objects into rows and back. A lazy singleton holds a weak reference to one SqlMsgCacheHelper,
 * and each operation goes through createCacheDB, which rebuilds the helper from the application
 * Context if that reference was cleared. Each database operation opens the writable database, runs
 * its statement and closes the database before returning. Writes pass through createVontemtValues
 * and reads through formatAudioInfoByCursor, both tied to the table's column order. onDestroy
 * closes the helper and drops the singleton, so the next getInstance starts fresh.
 */
package com.selvelio.dance.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.music.player.lib.bean.BaseAudioInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SqlMsgCacheManager {
    /**
     * Shared instance; onDestroy resets it to null.
     */
    private static SqlMsgCacheManager mInstance;
    /**
     * The helper may be garbage-collected once no method holds it strongly; createCacheDB then
     * builds a new one.
     */
    private WeakReference<SqlMsgCacheHelper> mCacheDB;

    public static SqlMsgCacheManager getInstance() {
        // Both blocks lock the same class monitor, and Java locks are reentrant, so the
        // check-and-create runs under one lock and only one manager exists at a time.
        synchronized (SqlMsgCacheManager.class) {
            synchronized (SqlMsgCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new SqlMsgCacheManager();
                }
            }
        }
        return mInstance;
    }

    private SqlMsgCacheManager() {
        mCacheDB = createCacheDB();
    }

    /**
     * Synchronized on the manager, so two threads can't both see a cleared reference and build two
     * helpers. Callers keep the get() result in a local, which holds the helper reachable while
     * they use it.
     */
    private synchronized WeakReference<SqlMsgCacheHelper> createCacheDB() {
        if (mCacheDB == null || mCacheDB.get() == null) {
            SqlMsgCacheHelper sqlMsgCacheHelper = new SqlMsgCacheHelper(getApplicationContext());
            mCacheDB = new WeakReference<SqlMsgCacheHelper>(sqlMsgCacheHelper);
        }
        return mCacheDB;
    }

    /**
     * Reaches the Application through reflection on the framework's ActivityThread.
     * currentActivityThread is static, so invoke ignores the receiver passed to it. Any failure is
     * printed and yields null, and that null becomes the context SqlMsgCacheHelper is built with.
     */
    public Context getApplicationContext() {
        Context context = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(activityThreadClass);
            Method getApplicationMethod = activityThread.getClass().getMethod("getApplication");
            context = (Context) getApplicationMethod.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }

    /**
     * Null input returns false and touches nothing. Otherwise it returns true whatever the insert
     * reports. CONFLICT_REPLACE against the unique audioId removes any row with that id and
     * inserts the new one, so the row gets a new id and a fresh addtime.
     */
    public boolean insertCacheAudio(BaseAudioInfo cacheAudioInfo) {
        if (cacheAudioInfo != null) {
            SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
            SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
            ContentValues contentValues = createVontemtValues(cacheAudioInfo);
            writableDatabase.insertWithOnConflict(SqlMsgCacheHelper.TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            contentValues.clear();
            writableDatabase.close();
            return true;
        }
        return false;
    }

    /**
     * audioId is bound as a string argument; since audioId is unique, at most one row goes, and
     * true means it did.
     */
    public boolean deteleCacheByID(long audioId) {
        SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
        SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
        int deleted = writableDatabase.delete(SqlMsgCacheHelper.TABLE_NAME, "audioId=?", new String[]{audioId + ""});
        writableDatabase.close();
        return deleted > 0;
    }

    /**
     * Runs the same replacing insert as insertCacheAudio, so an item missing from the table is
     * added rather than skipped.
     */
    public boolean updateCache(BaseAudioInfo cacheAudioInfo) {
        if (cacheAudioInfo != null) {
            SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
            SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
            ContentValues contentValues = createVontemtValues(cacheAudioInfo);
            writableDatabase.insertWithOnConflict(SqlMsgCacheHelper.TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            contentValues.clear();
            writableDatabase.close();
            return true;
        }
        return false;
    }

    /**
     * A single matching row makes moveToNext return true; the cursor is read no further.
     */
    public boolean isExistToCacheByID(long audioId) {
        boolean flag = false;
        SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
        SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM " + SqlMsgCacheHelper.TABLE_NAME + " where audioId=?", new String[]{audioId + ""});
        if (cursor != null) {
            flag = cursor.moveToNext();
            cursor.close();
            writableDatabase.close();
        } else {
            writableDatabase.close();
        }
        return flag;
    }

    /**
     * Positions on the last row of an unordered SELECT, not the first. On an empty table
     * moveToLast is false and the method returns null.
     */
    public BaseAudioInfo queryFirstCacheAudio() {
        SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
        SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM " + SqlMsgCacheHelper.TABLE_NAME, null);
        BaseAudioInfo cacheAudioInfo = null;
        if (cursor != null&& cursor.moveToLast()) {
            BaseAudioInfo cacheAudioInfo2 = formatAudioInfoByCursor(cursor);
            cursor.close();
            writableDatabase.close();
            return cacheAudioInfo2;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            writableDatabase.close();
        }
        return cacheAudioInfo;
    }

    /**
     * Newest first by addtime, which createVontemtValues stamps at write time; returns an empty
     * list when there are no rows.
     */
    public List<BaseAudioInfo> queryCacheVideos() {
        SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
        SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM " + SqlMsgCacheHelper.TABLE_NAME + " ORDER BY addtime DESC", null);
        List<BaseAudioInfo> baseAudioInfoList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BaseAudioInfo cacheAudioInfo = formatAudioInfoByCursor(cursor);
                baseAudioInfoList.add(cacheAudioInfo);
            }
            cursor.close();
        }
        writableDatabase.close();
        return baseAudioInfoList;
    }

    public List<Integer> queryCacheType() {
        SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
        SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
        // GROUP BY yields each distinct musicType once; getInt(0) reads the only selected column.
        Cursor cursor = writableDatabase.rawQuery("SELECT musicType FROM " + SqlMsgCacheHelper.TABLE_NAME + " GROUP BY musicType ", null);
        List<Integer> musicTypeList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                musicTypeList.add(cursor.getInt(0));
            }
            cursor.close();
        }
        writableDatabase.close();
        return musicTypeList;
    }

    /**
     * Overload of the method above: it returns every row of one musicType, newest first. The
     * number is concatenated into the SQL text rather than bound.
     */
    public List<BaseAudioInfo> queryCacheType(long musicType) {
        SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
        SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM " + SqlMsgCacheHelper.TABLE_NAME + " WHERE musicType = " + musicType + " ORDER BY addtime DESC", null);
        List<BaseAudioInfo> baseAudioInfoList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BaseAudioInfo cacheAudioInfo = formatAudioInfoByCursor(cursor);
                baseAudioInfoList.add(cacheAudioInfo);
            }
            cursor.close();
        }
        writableDatabase.close();
        return baseAudioInfoList;
    }

    public boolean deteleAllCache() {
        SqlMsgCacheHelper mSqlMsgCacheHelper = createCacheDB().get();
        SQLiteDatabase writableDatabase = mSqlMsgCacheHelper.getWritableDatabase();
        // A null where clause removes every row in the table.
        int deleted = writableDatabase.delete(SqlMsgCacheHelper.TABLE_NAME, null, null);
        writableDatabase.close();
        return deleted > 0;
    }

    /**
     * Builds the row for one item: most fields come from the bean, but addtime is always the
     * current time, so every insert or update resets it. Null input gives null, though both
     * callers check for null first.
     */
    private ContentValues createVontemtValues(BaseAudioInfo cacheAudioInfo) {
        ContentValues values = null;
        if (cacheAudioInfo != null) {
            values = new ContentValues();
            values.put("audioId", cacheAudioInfo.getAudioId());
            values.put("audioDurtion", cacheAudioInfo.getAudioDurtion());
            values.put("audioName", cacheAudioInfo.getAudioName());
            values.put("audioCover", cacheAudioInfo.getAudioCover());
            values.put("audioPath", cacheAudioInfo.getAudioPath());
            values.put("nickname", cacheAudioInfo.getNickname());

            values.put("userid", cacheAudioInfo.getUserid());
            values.put("avatar", cacheAudioInfo.getAvatar());
            values.put("audioSize", cacheAudioInfo.getAudioSize());

            values.put("audioAlbumName", cacheAudioInfo.getAudioAlbumName());
            values.put("audioType", cacheAudioInfo.getAudioType());

            values.put("audioDescribe", cacheAudioInfo.getAudioDescribe());
            values.put("audioHashKey", cacheAudioInfo.getAudioHashKey());

            values.put("addtime", System.currentTimeMillis());
            values.put("musicType", cacheAudioInfo.getMusicType());
            values.put("musicTypeName", cacheAudioInfo.getMusicTypeName());
        }
        return values;
    }

    /**
     * Reads columns by position, so it depends on the column order in SqlMsgCacheHelper's table.
     * Index 0 is the autoincrement id, which is read and discarded. Index 14 carries the stored
     * addtime back into the bean.
     */
    private BaseAudioInfo formatAudioInfoByCursor(Cursor cursor) {
        cursor.getLong(0);
        long audioId = cursor.getLong(1);
        long audioDurtion = cursor.getLong(2);
        String audioName = cursor.getString(3);
        String audioCover = cursor.getString(4);
        String audioPath = cursor.getString(5);
        String nickname = cursor.getString(6);
        String userid = cursor.getString(7);
        String avatar = cursor.getString(8);
        long audioSize = cursor.getLong(9);

        String audioAlbumName = cursor.getString(10);
        String audioType = cursor.getString(11);

        String audioDescribe = cursor.getString(12);
        String audioHashKey = cursor.getString(13);
        long addtime = cursor.getLong(14);

        long musicType = cursor.getLong(15);
        String musicTypeName = cursor.getString(16);

        BaseAudioInfo cacheAudioInfo = new BaseAudioInfo();
        cacheAudioInfo.setAudioId(audioId);
        cacheAudioInfo.setAudioDurtion(audioDurtion);
        cacheAudioInfo.setAudioName(audioName);
        cacheAudioInfo.setAudioCover(audioCover);
        cacheAudioInfo.setAudioPath(audioPath);
        cacheAudioInfo.setNickname(nickname);

        cacheAudioInfo.setUserid(userid);
        cacheAudioInfo.setAvatar(avatar);
        cacheAudioInfo.setAudioSize(audioSize);

        cacheAudioInfo.setAudioAlbumName(audioAlbumName);
        cacheAudioInfo.setAudioType(audioType);

        cacheAudioInfo.setAudioDescribe(audioDescribe);
        cacheAudioInfo.setAudioHashKey(audioHashKey);
        cacheAudioInfo.setAddtime(addtime);

        cacheAudioInfo.setMusicType(musicType);
        cacheAudioInfo.setMusicTypeName(musicTypeName);

        return cacheAudioInfo;
    }

    /**
     * Closes the helper and clears the reference, then drops the singleton, so a later getInstance
     * builds a new manager and helper.
     */
    public void onDestroy() {
        if (mCacheDB != null && mCacheDB.get() != null) {
            mCacheDB.get().close();
            mCacheDB.clear();
        }
        mInstance = null;
    }
}
