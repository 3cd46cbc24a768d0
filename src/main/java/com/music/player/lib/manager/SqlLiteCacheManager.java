/*
 * Keeps the music module's rows in three SQLite databases behind one lazily created singleton:
 * offline songs, local history and collect list, and medleys with their items. Audio rows in every
 * table go through shared helpers: audioValues builds the columns, insertAudio writes with
 * replace-on-conflict, and fillAudio reads columns back by name, so a cursor lacking a column
 * leaves a default. A medley starts as a status 0 draft, gets cached songs appended as items with
 * rising sortnum, has its items updated with cut ranges, and is saved as status 1 with the summed
 * length. Errors are logged and turned into false, empty lists, null or blank objects instead of
 * being thrown.
 */
package com.music.player.lib.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicCutInfo;
import com.music.player.lib.bean.MusicCutItemInfo;
import com.music.player.lib.model.SQLCacheHelper;
import com.music.player.lib.model.SQLMusicCutHelper;
import com.music.player.lib.model.SQLMusicLocalHelper;
import com.music.player.lib.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The music module's local storage:
 * <ul>
 * <li>cached (offline) songs: imusic_cache.db / cache ({@link SQLCacheHelper})</li>
 * <li>play history and local collect list: imusic_local.db ({@link SQLMusicLocalHelper})</li>
 * <li>medleys ("剪辑") and their items: imusic_music_cut.db / mycut, mycut_item ({@link SQLMusicCutHelper})</li>
 * </ul>
 * All values go into SQL as parameters.
 */
public class SqlLiteCacheManager {

    private static final String TAG = "SqlLiteCacheManager";
    /**
     * volatile is required by the double-checked locking in getInstance, so other threads never
     * see a partly constructed instance.
     */
    private static volatile SqlLiteCacheManager mInstance;

    /**
     * Each helper is created on first use by its synchronized accessor and kept afterwards;
     * onDestroy closes helpers but does not clear these fields.
     */
    private SQLCacheHelper mCacheHelper;
    private SQLMusicLocalHelper mLocalHelper;
    private SQLMusicCutHelper mCutHelper;

    public static SqlLiteCacheManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer one from creating two instances.
        if (mInstance == null) {
            synchronized (SqlLiteCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new SqlLiteCacheManager();
                }
            }
        }
        return mInstance;
    }

    private SqlLiteCacheManager() {
    }

    /**
     * The application context: the one the player was initialised with, else the running
     * application found through ActivityThread.
     */
    public Context getApplicationContext() {
        // The player's context is preferred; it may still be null before the player has been
        // initialised.
        Context context = MusicPlayerManager.getInstance().getContext();
        if (context != null) return context;
        try {
            // Reflection on the hidden ActivityThread class; a missing class or method, or any
            // other exception, ends in the catch and gives null.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getClass().getMethod("getApplication").invoke(activityThread);
            return (Context) app;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one helper; the database file itself
     * opens on the first getReadableDatabase or getWritableDatabase call.
     */
    private synchronized SQLCacheHelper cacheHelper() {
        if (mCacheHelper == null) mCacheHelper = new SQLCacheHelper(getApplicationContext());
        return mCacheHelper;
    }

    private synchronized SQLMusicLocalHelper localHelper() {
        if (mLocalHelper == null) mLocalHelper = new SQLMusicLocalHelper(getApplicationContext());
        return mLocalHelper;
    }

    private synchronized SQLMusicCutHelper cutHelper() {
        if (mCutHelper == null) mCutHelper = new SQLMusicCutHelper(getApplicationContext());
        return mCutHelper;
    }

    // ------------------------------------------------------------------ audio rows

    private ContentValues audioValues(BaseAudioInfo audio) {
        // musicMp4 and beat are not set here: insertAudio adds them, while insertMusicCutItem
        // leaves them out. addtime is the current time, so a re-inserted song moves to the top of
        // every newest-first list.
        ContentValues values = new ContentValues();
        values.put("audioId", audio.getAudioId());
        values.put("audioDurtion", audio.getAudioDurtion());
        values.put("audioName", audio.getAudioName());
        values.put("audioCover", audio.getAudioCover());
        // A missing path is stored as an empty string rather than SQL NULL, so str reads it back
        // as "" and not null.
        values.put("audioPath", audio.getAudioPath() == null ? "" : audio.getAudioPath());
        values.put("nickname", audio.getNickname());
        values.put("userid", audio.getUserid());
        values.put("avatar", audio.getAvatar());
        values.put("audioSize", audio.getAudioSize());
        values.put("audioAlbumName", audio.getAudioAlbumName());
        values.put("audioType", audio.getAudioType());
        values.put("audioDescribe", audio.getAudioDescribe());
        values.put("audioHashKey", audio.getAudioHashKey());
        values.put("addtime", System.currentTimeMillis());
        values.put("musicType", audio.getMusicType());
        values.put("musicTypeName", audio.getMusicTypeName());
        return values;
    }

    private static String str(Cursor c, String column) {
        // getColumnIndex gives -1 for an absent column; both that and SQL NULL yield null, so one
        // reader serves tables with different column sets.
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? null : c.getString(i);
    }

    private static long lng(Cursor c, String column) {
        // Same rule with 0 as default; callers cast to int for int fields, which truncates values
        // beyond the int range.
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }

    private static void fillAudio(Cursor c, BaseAudioInfo info) {
        info.setAudioId(lng(c, "audioId"));
        info.setAudioDurtion(lng(c, "audioDurtion"));
        info.setAudioName(str(c, "audioName"));
        info.setAudioCover(str(c, "audioCover"));
        info.setAudioPath(str(c, "audioPath"));
        info.setNickname(str(c, "nickname"));
        info.setUserid(str(c, "userid"));
        info.setAvatar(str(c, "avatar"));
        info.setAudioSize(lng(c, "audioSize"));
        info.setAudioAlbumName(str(c, "audioAlbumName"));
        info.setAudioType(str(c, "audioType"));
        info.setAudioDescribe(str(c, "audioDescribe"));
        info.setAudioHashKey(str(c, "audioHashKey"));
        info.setAddtime(lng(c, "addtime"));
        info.setMusicType((int) lng(c, "musicType"));
        info.setMusicTypeName(str(c, "musicTypeName"));
        // Guarded so that a cursor without these columns leaves the bean's existing values, since
        // str would otherwise set them to null.
        if (c.getColumnIndex("musicMp4") >= 0) info.setMusicMp4(str(c, "musicMp4"));
        if (c.getColumnIndex("beat") >= 0) info.setBeat(str(c, "beat"));
    }

    private boolean insertAudio(SQLiteOpenHelper helper, String table, BaseAudioInfo audio) {
        if (audio == null) return false;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = audioValues(audio);
            values.put("musicMp4", audio.getMusicMp4());
            values.put("beat", audio.getBeat());
            // On a unique-constraint clash (audioId is unique in the local tables) the old row is
            // deleted and a new one inserted, so its id changes and addtime resets;
            // insertWithOnConflict returns -1 on error, hence the > -1 test.
            long row = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            return row > -1;
        } catch (Exception e) {
            Logger.e(TAG, "insert " + table + ":" + e);
            return false;
        }
    }

    private boolean existsAudio(SQLiteOpenHelper helper, String table, long audioId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // The table name comes from the helper constants and audioId is bound; moveToFirst is
            // true when at least one row matches.
            cursor = db.rawQuery("SELECT id FROM " + table + " WHERE audioId=?", new String[]{String.valueOf(audioId)});
            return cursor.moveToFirst();
        } catch (Exception e) {
            Logger.e(TAG, "exists " + table + ":" + e);
            return false;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private List<BaseAudioInfo> queryAudios(SQLiteOpenHelper helper, String sql, String[] args) {
        // Always returns a list, never null; after a query error it holds only the rows read
        // before the failure.
        List<BaseAudioInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                BaseAudioInfo info = new BaseAudioInfo();
                fillAudio(cursor, info);
                list.add(info);
            }
        } catch (Exception e) {
            Logger.e(TAG, "query:" + e);
        } finally {
            // Closing in finally releases the cursor on both the normal and the error path.
            if (cursor != null) cursor.close();
        }
        return list;
    }

    // ------------------------------------------------------------------ cache (offline songs)

    public boolean insertCacheAudio(BaseAudioInfo audio) {
        return insertAudio(cacheHelper(), SQLCacheHelper.TABLE_NAME, audio);
    }

    public boolean deteleCacheByID(long audioId) {
        try {
            SQLiteDatabase db = cacheHelper().getWritableDatabase();
            // True only if a row was deleted, so an unknown id and an error both give false.
            return db.delete(SQLCacheHelper.TABLE_NAME, "audioId=?", new String[]{String.valueOf(audioId)}) > 0;
        } catch (Exception e) {
            Logger.e(TAG, "deteleCacheByID:" + e);
            return false;
        }
    }

    public boolean isExistToCacheByID(long audioId) {
        return existsAudio(cacheHelper(), SQLCacheHelper.TABLE_NAME, audioId);
    }

    /** All cached songs, newest first. */
    public List<BaseAudioInfo> queryCacheVideos() {
        return queryAudios(cacheHelper(), "SELECT * FROM " + SQLCacheHelper.TABLE_NAME + " ORDER BY addtime DESC", null);
    }

    /** The dance types that have cached songs, in ascending order. */
    public List<Integer> queryCacheType() {
        List<Integer> types = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = cacheHelper().getReadableDatabase();
            // A NULL musicType is reported as 0, so a NULL type and a real 0 can both appear as 0
            // in the result.
            cursor = db.rawQuery("SELECT DISTINCT musicType FROM " + SQLCacheHelper.TABLE_NAME + " ORDER BY musicType ASC", null);
            while (cursor.moveToNext()) {
                types.add(cursor.isNull(0) ? 0 : cursor.getInt(0));
            }
        } catch (Exception e) {
            Logger.e(TAG, "queryCacheType:" + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return types;
    }

    /** Cached songs of one dance type, newest first. */
    public List<BaseAudioInfo> queryCacheType(int musicType) {
        return queryAudios(cacheHelper(), "SELECT * FROM " + SQLCacheHelper.TABLE_NAME + " WHERE musicType=? ORDER BY addtime DESC",
                new String[]{String.valueOf(musicType)});
    }

    public BaseAudioInfo findCacheAudio(long audioId) {
        // null when no row matches; if several rows share the audioId only the first returned is
        // used.
        List<BaseAudioInfo> list = queryAudios(cacheHelper(), "SELECT * FROM " + SQLCacheHelper.TABLE_NAME + " WHERE audioId=?",
                new String[]{String.valueOf(audioId)});
        return list.isEmpty() ? null : list.get(0);
    }

    // ------------------------------------------------------------------ history / collect

    /** Writes a played song to the local history. */
    public boolean insertHistroyAudio(BaseAudioInfo audio) {
        // Goes through insertAudio, so replaying a song replaces its history row and refreshes
        // addtime.
        return insertAudio(localHelper(), SQLMusicLocalHelper.TABLE_HISTROY, audio);
    }

    public List<BaseAudioInfo> queryHistroyAudios() {
        return queryAudios(localHelper(), "SELECT * FROM " + SQLMusicLocalHelper.TABLE_HISTROY + " ORDER BY addtime DESC", null);
    }

    public boolean insertCollectAudio(BaseAudioInfo audio) {
        return insertAudio(localHelper(), SQLMusicLocalHelper.TABLE_COLLECT, audio);
    }

    public boolean deteleCollectByID(long audioId) {
        try {
            SQLiteDatabase db = localHelper().getWritableDatabase();
            return db.delete(SQLMusicLocalHelper.TABLE_COLLECT, "audioId=?", new String[]{String.valueOf(audioId)}) > 0;
        } catch (Exception e) {
            Logger.e(TAG, "deteleCollectByID:" + e);
            return false;
        }
    }

    public boolean isExistToCollectByID(long audioId) {
        return existsAudio(localHelper(), SQLMusicLocalHelper.TABLE_COLLECT, audioId);
    }

    public List<BaseAudioInfo> queryCollectAudios() {
        return queryAudios(localHelper(), "SELECT * FROM " + SQLMusicLocalHelper.TABLE_COLLECT + " ORDER BY addtime DESC", null);
    }

    // ------------------------------------------------------------------ medleys

    private static MusicCutInfo cutInfo(Cursor c) {
        // Reads the row the cursor currently points at; the caller must have moved it there first.
        MusicCutInfo info = new MusicCutInfo();
        info.setId(lng(c, "id"));
        info.setStatus((int) lng(c, "status"));
        info.setTitle(str(c, "title"));
        info.setCutTime(lng(c, "cut_time"));
        info.setAddtime(lng(c, "addtime"));
        info.setPath(str(c, "path"));
        return info;
    }

    private static MusicCutItemInfo cutItem(Cursor c) {
        MusicCutItemInfo item = new MusicCutItemInfo();
        // fillAudio accepts the item, so MusicCutItemInfo is a BaseAudioInfo: the copied audio
        // columns fill the inherited fields first, then the medley columns follow, with id being
        // the item row id rather than audioId.
        fillAudio(c, item);
        item.setId(lng(c, "id"));
        item.setStatus((int) lng(c, "status"));
        item.setCut_id(lng(c, "cut_id"));
        item.setCut_time(lng(c, "cut_time"));
        item.setCut_start_time(lng(c, "cut_start_time"));
        item.setCut_end_time(lng(c, "cut_end_time"));
        item.setDr_time(lng(c, "dr_time"));
        item.setDc_time(lng(c, "dc_time"));
        item.setLb_time(lng(c, "lb_time"));
        item.setSortnum((int) lng(c, "sortnum"));
        return item;
    }

    /**
     * The medley being edited (status 0, newest). A MusicCutInfo with id 0 when there is none.
     */
    public MusicCutInfo FindDefMusicCutInfo() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = cutHelper().getReadableDatabase();
            // Status 0 marks the draft; ORDER BY id DESC LIMIT 1 picks the most recently created
            // draft when several exist.
            cursor = db.rawQuery("SELECT * FROM " + SQLMusicCutHelper.TABLE_NAME + " WHERE status=? ORDER BY id DESC LIMIT 1",
                    new String[]{"0"});
            if (cursor.moveToFirst()) return cutInfo(cursor);
        } catch (Exception e) {
            Logger.e(TAG, "FindDefMusicCutInfo:" + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        // Reached both when no draft exists and after an error, so the caller never receives null
        // here.
        return new MusicCutInfo();
    }

    /** Starts a new, empty medley (status 0). */
    public MusicCutInfo CreateMusicCutInfo() {
        MusicCutInfo info = new MusicCutInfo();
        try {
            SQLiteDatabase db = cutHelper().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", 0);
            values.put("title", "");
            values.put("cut_time", 0);
            values.put("addtime", System.currentTimeMillis());
            long id = db.insert(SQLMusicCutHelper.TABLE_NAME, null, values);
            // insert returns -1 on failure; mapping it to 0 matches the "no medley" marker used by
            // FindDefMusicCutInfo.
            info.setId(id > 0 ? id : 0);
            // Reads back the same timestamp that was stored, so the object and the row agree.
            info.setAddtime(values.getAsLong("addtime"));
            info.setTitle("");
        } catch (Exception e) {
            Logger.e(TAG, "CreateMusicCutInfo:" + e);
        }
        return info;
    }

    public MusicCutInfo findMusicCutInfo(long cutId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = cutHelper().getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + SQLMusicCutHelper.TABLE_NAME + " WHERE id=?", new String[]{String.valueOf(cutId)});
            if (cursor.moveToFirst()) return cutInfo(cursor);
        } catch (Exception e) {
            Logger.e(TAG, "findMusicCutInfo:" + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        // Unlike FindDefMusicCutInfo and findMusicCutItem, a missing medley gives null.
        return null;
    }

    /** Saved medleys (status 1), newest first. */
    public ArrayList<MusicCutInfo> queryMusicCutInfos() {
        ArrayList<MusicCutInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = cutHelper().getReadableDatabase();
            // id DESC orders medleys saved in the same millisecond.
            cursor = db.rawQuery("SELECT * FROM " + SQLMusicCutHelper.TABLE_NAME + " WHERE status=? ORDER BY addtime DESC, id DESC",
                    new String[]{"1"});
            while (cursor.moveToNext()) list.add(cutInfo(cursor));
        } catch (Exception e) {
            Logger.e(TAG, "queryMusicCutInfos:" + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    /**
     * Saves the medley under a title: status 1, total length = sum of its cut items.
     */
    public boolean updateMusicCutInfo(String title, long cutId) {
        try {
            SQLiteDatabase db = cutHelper().getWritableDatabase();
            long total = 0;
            // Only items with status 1 count; items appended by insertMusicCutItem start at status
            // 0. Example: status 1 items of 30000 and 45000 ms plus a status 0 item of 200000 ms
            // give 75000. SUM over no rows is NULL, which leaves total at 0.
            Cursor cursor = db.rawQuery("SELECT SUM(cut_time) FROM " + SQLMusicCutHelper.TABLE_NAME_ITEM + " WHERE cut_id=? AND status=?",
                    new String[]{String.valueOf(cutId), "1"});
            if (cursor.moveToFirst() && !cursor.isNull(0)) total = cursor.getLong(0);
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("status", 1);
            values.put("cut_time", total);
            // addtime is reset to the save time, so a newly saved medley sorts first in
            // queryMusicCutInfos.
            values.put("addtime", System.currentTimeMillis());
            // False when no medley has this id; the item sum has been computed either way.
            return db.update(SQLMusicCutHelper.TABLE_NAME, values, "id=?", new String[]{String.valueOf(cutId)}) > 0;
        } catch (Exception e) {
            Logger.e(TAG, "updateMusicCutInfo(title):" + e);
            return false;
        }
    }

    /** Deletes a medley with all its items. */
    public boolean deleteMusicCutInfo(long cutId) {
        try {
            SQLiteDatabase db = cutHelper().getWritableDatabase();
            // Items are removed first; the return value reflects only the medley row, so an id
            // without a medley still loses its items and returns false.
            db.delete(SQLMusicCutHelper.TABLE_NAME_ITEM, "cut_id=?", new String[]{String.valueOf(cutId)});
            return db.delete(SQLMusicCutHelper.TABLE_NAME, "id=?", new String[]{String.valueOf(cutId)}) > 0;
        } catch (Exception e) {
            Logger.e(TAG, "deleteMusicCutInfo:" + e);
            return false;
        }
    }

    /** Items of a medley in play order. */
    public ArrayList<MusicCutItemInfo> queryMusicCutItems(long cutId) {
        ArrayList<MusicCutItemInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = cutHelper().getReadableDatabase();
            // id ASC keeps items with equal sortnum in insertion order.
            cursor = db.rawQuery("SELECT * FROM " + SQLMusicCutHelper.TABLE_NAME_ITEM + " WHERE cut_id=? ORDER BY sortnum ASC, id ASC",
                    new String[]{String.valueOf(cutId)});
            while (cursor.moveToNext()) list.add(cutItem(cursor));
        } catch (Exception e) {
            Logger.e(TAG, "queryMusicCutItems:" + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    public MusicCutItemInfo findMusicCutItem(long itemId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = cutHelper().getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + SQLMusicCutHelper.TABLE_NAME_ITEM + " WHERE id=?", new String[]{String.valueOf(itemId)});
            if (cursor.moveToFirst()) return cutItem(cursor);
        } catch (Exception e) {
            Logger.e(TAG, "findMusicCutItem:" + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        // A blank item instead of null when the id is not found or the query fails.
        return new MusicCutItemInfo();
    }

    /**
     * Adds a cached song to the end of a medley, not cut yet (status 0, range = whole song).
     */
    public boolean insertMusicCutItem(long cutId, long audioId) {
        // The song must be in the offline cache; otherwise nothing is written. The item copies the
        // cache row's audio columns as they are now.
        BaseAudioInfo audio = findCacheAudio(audioId);
        if (audio == null) return false;
        try {
            SQLiteDatabase db = cutHelper().getWritableDatabase();
            int sort = 0;
            Cursor cursor = db.rawQuery("SELECT MAX(sortnum) FROM " + SQLMusicCutHelper.TABLE_NAME_ITEM + " WHERE cut_id=?",
                    new String[]{String.valueOf(cutId)});
            // Appends after the current maximum: sortnums 0, 1, 4 give 5; an empty medley has MAX
            // NULL and gets 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) sort = cursor.getInt(0) + 1;
            cursor.close();
            ContentValues values = audioValues(audio);
            values.put("status", 0);
            values.put("cut_id", cutId);
            // The range starts as the whole song: a 180000 ms song gets start 0, end 180000 and
            // cut_time 180000.
            values.put("cut_time", audio.getAudioDurtion());
            values.put("cut_start_time", 0);
            values.put("cut_end_time", audio.getAudioDurtion());
            values.put("dr_time", 0);
            values.put("dc_time", 0);
            values.put("lb_time", 0);
            values.put("sortnum", sort);
            // Row ids start at 1, so > 0 means inserted; insert returns -1 on error.
            return db.insert(SQLMusicCutHelper.TABLE_NAME_ITEM, null, values) > 0;
        } catch (Exception e) {
            Logger.e(TAG, "insertMusicCutItem:" + e);
            return false;
        }
    }

    public boolean deleteMusicCutItems(long cutId, long itemId) {
        try {
            SQLiteDatabase db = cutHelper().getWritableDatabase();
            // Both ids must match, so an item id belonging to another medley deletes nothing.
            return db.delete(SQLMusicCutHelper.TABLE_NAME_ITEM, "cut_id=? AND id=?",
                    new String[]{String.valueOf(cutId), String.valueOf(itemId)}) > 0;
        } catch (Exception e) {
            Logger.e(TAG, "deleteMusicCutItems:" + e);
            return false;
        }
    }

    /** Saves the cut range, fades, gap, length and status of one item. */
    public boolean updateMusicCutInfo(MusicCutItemInfo item) {
        // Overload of the title version that writes the item table by item id; audio columns and
        // cut_id are not touched, so an item cannot move to another medley here.
        if (item == null) return false;
        try {
            SQLiteDatabase db = cutHelper().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", item.getStatus());
            values.put("cut_time", item.getCut_time());
            values.put("cut_start_time", item.getCut_start_time());
            values.put("cut_end_time", item.getCut_end_time());
            values.put("dr_time", item.getDr_time());
            values.put("dc_time", item.getDc_time());
            values.put("lb_time", item.getLb_time());
            values.put("sortnum", item.getSortnum());
            return db.update(SQLMusicCutHelper.TABLE_NAME_ITEM, values, "id=?", new String[]{String.valueOf(item.getId())}) > 0;
        } catch (Exception e) {
            Logger.e(TAG, "updateMusicCutInfo(item):" + e);
            return false;
        }
    }

    /**
     * Stores the real length (ms) of a song once its PCM is decoded, in the cut items and the cache.
     */
    public void ChangeDuration(long audioId, long duration) {
        try {
            // One argument pair serves both updates. Every cut item of that song in any medley
            // gets the new duration, but its cut_time and cut_end_time stay as stored. An
            // exception in the first update skips the second.
            String[] args = {String.valueOf(duration), String.valueOf(audioId)};
            cutHelper().getWritableDatabase().execSQL("UPDATE " + SQLMusicCutHelper.TABLE_NAME_ITEM
                    + " SET audioDurtion=? WHERE audioId=?", args);
            cacheHelper().getWritableDatabase().execSQL("UPDATE " + SQLCacheHelper.TABLE_NAME
                    + " SET audioDurtion=? WHERE audioId=?", args);
        } catch (Exception e) {
            Logger.e(TAG, "ChangeDuration:" + e);
        }
    }

    /** Closes the open databases; they reopen on the next call. */
    public synchronized void onDestroy() {
        // The fields stay set, so the accessors return these closed helpers on later calls.
        if (mCacheHelper != null) mCacheHelper.close();
        if (mLocalHelper != null) mLocalHelper.close();
        if (mCutHelper != null) mCutHelper.close();
    }
}
