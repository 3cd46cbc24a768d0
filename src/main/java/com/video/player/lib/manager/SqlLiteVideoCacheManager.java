/*
 * Stores and reads video records in a SQLite table named "cache" through one shared manager
 * instance. The query and write methods get the helper through createCacheDB, open a writable
 * database, run one statement or query, and close the database before returning. Writes pass
 * through createVontemtValues, which maps VideoParams fields to columns and stamps addtime with
 * the current time. Reads turn cursor rows back into VideoParams with formatVideoByCursor, by
 * column position. onDestroy closes the helper and drops the instance, so the next getInstance
 * builds a fresh manager.
 */
package com.video.player.lib.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.model.SQLVideoCacheHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SqlLiteVideoCacheManager {
    private static SqlLiteVideoCacheManager mInstance;
    private WeakReference<SQLVideoCacheHelper> mCacheDB;
    private SQLVideoCacheHelper mCacheHelper;

    /**
     * Creates the manager on the first call under the class lock and returns the same one
     * afterwards. onDestroy resets it, so the next call builds a new manager and a new database
     * helper.
     */
    public static SqlLiteVideoCacheManager getInstance() {
        synchronized (SqlLiteVideoCacheManager.class) {
            synchronized (SqlLiteVideoCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new SqlLiteVideoCacheManager();
                }
                return mInstance;
            }
        }
    }

    private SqlLiteVideoCacheManager() {
        mCacheDB = createCacheDB();
    }

    /**
     * Reads the Application through reflection on
     * ActivityThread.currentActivityThread().getApplication(), so no caller has to pass a context.
     * Any reflection failure prints the stack trace and returns null, and that null is what the
     * database helper then receives.
     */
    public Context getApplicationContext() {
        try {
            //通过反射获取Application的上下文
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(
                    activityThreadClass);
            Object app = activityThread.getClass().getMethod("getApplication").invoke(activityThread);
            return (Context) app;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 建立一个缓存资源库的连接
     */
    private synchronized WeakReference<SQLVideoCacheHelper> createCacheDB() {
        // The helper is also held strongly, so it stays reachable until onDestroy. This rebuilds
        // it when the reference has been cleared.
        if (mCacheDB == null || mCacheDB.get() == null) {
            SQLVideoCacheHelper helper = new SQLVideoCacheHelper(getApplicationContext());
            mCacheHelper = helper;
            mCacheDB = new WeakReference<>(helper);
        }
        return mCacheDB;
    }

    /**
     * Returns false only for a null video. For any other video it returns true once the statement
     * has run, without looking at the insert's result.
     */
    public boolean insertCacheAudio(VideoParams video) {
        if (video != null) {
            WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
            SQLiteDatabase db = cacheDB.get().getWritableDatabase();
            ContentValues values = createVontemtValues(video);
            // CONFLICT_REPLACE makes a row that breaks a uniqueness constraint of the table
            // replace the existing row instead of failing.
            db.insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            values.clear();
            db.close();
            return true;
        }
        return false;
    }


    /**
     * Matches videoId as text, so id 42 binds "42". Returns true when at least one row was
     * removed.
     */
    public boolean deteleCacheByID(long id) {
        WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
        SQLiteDatabase db = cacheDB.get().getWritableDatabase();
        int delete = db.delete("cache", "videoId=?", new String[]{"" + id});
        db.close();
        return delete > 0 ? true : false;
    }

    /**
     * Runs the same replace-insert as insertCacheAudio, so addtime is reset to the current time,
     * and a record not yet stored is added rather than skipped.
     */
    public boolean updateCache(VideoParams video) {
        if (video != null) {
            WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
            SQLiteDatabase db = cacheDB.get().getWritableDatabase();
            ContentValues values = createVontemtValues(video);
            db.insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            values.clear();
            db.close();
            return true;
        }
        return false;
    }

    public boolean isExistToCacheByID(String id) {
        WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
        SQLiteDatabase db = cacheDB.get().getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM cache where videoId=?", new String[]{"" + id});
        if (cursor != null) {
            // moveToNext is true exactly when the query returned at least one matching row.
            boolean result = cursor.moveToNext();
            cursor.close();
            db.close();
            return result;
        }
        db.close();
        return false;
    }

    /**
     * Takes the row that moveToLast reaches in an unordered SELECT, and returns null when the
     * table has no rows. The cursor and database are closed on both paths.
     */
    public VideoParams queryFirstCacheAudio() {
        WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
        SQLiteDatabase db = cacheDB.get().getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM cache", null);
        if (cursor != null && cursor.moveToLast()) {
            VideoParams video = formatVideoByCursor(cursor);
            cursor.close();
            db.close();
            return video;
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return null;
    }

    public List<VideoParams> queryCacheVideos() {
        WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
        SQLiteDatabase db = cacheDB.get().getWritableDatabase();
        // Orders newest first by addtime, which createVontemtValues sets at write time. An empty
        // table yields an empty list, not null.
        Cursor cursor = db.rawQuery("SELECT * FROM cache ORDER BY addtime DESC", null);
        List<VideoParams> caches = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VideoParams video = formatVideoByCursor(cursor);
                caches.add(video);
            }
            cursor.close();
        }
        db.close();
        return caches;
    }

    public List<String> queryCacheType() {
        WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
        SQLiteDatabase db = cacheDB.get().getWritableDatabase();
        // GROUP BY yields one row per distinct videoType, and column 0 holds that value because it
        // is the only column selected.
        Cursor cursor = db.rawQuery("SELECT videoType FROM cache GROUP BY videoType ", null);
        List<String> caches = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String videoType = cursor.getString(0);
                caches.add(videoType);
            }
            cursor.close();
        }
        db.close();
        return caches;
    }

    public List<VideoParams> queryCacheType(String videoType) {
        WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
        SQLiteDatabase db = cacheDB.get().getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM cache WHERE videoType = ? ORDER BY addtime DESC",
                new String[]{"" + videoType});
        List<VideoParams> videos = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VideoParams video = formatVideoByCursor(cursor);
                videos.add(video);
            }
            cursor.close();
        }
        db.close();
        return videos;
    }

    public boolean deteleAllCache() {
        WeakReference<SQLVideoCacheHelper> cacheDB = createCacheDB();
        SQLiteDatabase db = cacheDB.get().getWritableDatabase();
        // A null where clause deletes every row and returns the count, so this returns false when
        // the table was already empty.
        int delete = db.delete("cache", null, null);
        db.close();
        return delete > 0 ? true : false;
    }

    /**
     * Returns null for a null video; its callers check for null first. The keys must match the
     * column names of the cache table.
     */
    private ContentValues createVontemtValues(VideoParams video) {
        if (video != null) {
            ContentValues values = new ContentValues();
            values.put("videoId", video.getVideoiId());
            values.put("videoTitle", video.getVideoTitle());
            values.put("videoCover", video.getVideoCover());
            values.put("videoUrl", video.getVideoUrl());
            values.put("absoluteUrl", video.getAbsoluteUrl());
            values.put("nickName", video.getNickName());
            values.put("videoDesp", video.getVideoDesp());
            // addtime always gets the write time and ignores any addtime already on the video.
            // This value is what orders the list queries.
            values.put("addtime", System.currentTimeMillis());
            values.put("videoType", video.getVideoType());
            values.put("videoTypeName", video.getVideoTypeName());
            values.put("updateTime", video.getUpdateTime());
            return values;
        }
        return null;
    }

    /**
     * Reads fields by position, so it relies on SELECT * returning the cache table's columns in
     * this order: columns 1 to 11 map to the fields below.
     */
    private VideoParams formatVideoByCursor(Cursor cursor) {
        // The value at column 0 is read and discarded; it is not copied into the VideoParams.
        cursor.getLong(0);
        String videoId = cursor.getString(1);
        String videoTitle = cursor.getString(2);
        String videoCover = cursor.getString(3);
        String videoUrl = cursor.getString(4);
        String absoluteUrl = cursor.getString(5);
        String nickName = cursor.getString(6);
        String videoDesp = cursor.getString(7);
        long addtime = cursor.getLong(8);
        String videoType = cursor.getString(9);
        String videoTypeName = cursor.getString(10);
        String updateTime = cursor.getString(11);
        VideoParams video = new VideoParams();
        video.setVideoiId(videoId);
        video.setVideoTitle(videoTitle);
        video.setVideoCover(videoCover);
        video.setVideoUrl(videoUrl);
        video.setAbsoluteUrl(absoluteUrl);
        video.setNickName(nickName);
        video.setVideoDesp(videoDesp);
        video.setAddtime(addtime);
        video.setVideoType(videoType);
        video.setVideoTypeName(videoTypeName);
        video.setUpdateTime(updateTime);
        return video;
    }

    /**
     * Closes the helper, clears both references to it and drops the singleton. A caller still
     * holding this object gets a new helper on its next call, because createCacheDB sees the
     * cleared reference.
     */
    public void onDestroy() {
        if (mCacheDB != null && mCacheDB.get() != null) {
            mCacheDB.get().close();
            mCacheDB.clear();
        }
        mCacheHelper = null;
        mInstance = null;
    }
}
