/*
 * Exercises SqlLiteCacheManager on a Robolectric application, with each test starting from a
 * freshly created singleton. Rows are written through the manager's insert methods, and the tests
 * check what its queries return. song() derives every field from its arguments, so assertions can
 * predict names, paths and URLs, and later() moves the clock so that addtime ordering is
 * deterministic. The tests cover the history and collect lists, downloaded songs grouped by type,
 * and medleys whose items refer to downloaded songs: creating, editing, saving, deleting and
 * updating durations.
 */
package com.music.player.lib.manager;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicCutInfo;
import com.music.player.lib.bean.MusicCutItemInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The music module's tables through SqlLiteCacheManager, as the screens call it: the play history
 * (TabBarActivity's play listener) and the collect list, the downloaded songs (SQLCacheHelper:
 * download screens, CacheMusicFragment, LocalMusicActivity, MusicSelectActivity) and the medley
 * editor's cut and cut items (SQLMusicCutHelper: MusicCutActivity, MusicSelectActivity,
 * CutDetailActivity, the cut list, mp3Util).
 */
@RunWith(RobolectricTestRunner.class)
public class SqlLiteCacheManagerTest {

    /**
     * Re-fetched in setUp after each reset, so every test holds the instance created for it.
     */
    private SqlLiteCacheManager m;

    @Before
    public void setUp() throws Exception {
        // A fresh manager on this test's application, as after an app start (TabBarActivity
        // initialises the player with the application context).
        resetManager();
        // This sits between the reset and getInstance, so the new cache manager is the first one
        // created after the player manager has the application.
        MusicPlayerManager.getInstance().init(RuntimeEnvironment.getApplication());
        m = SqlLiteCacheManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        resetManager();
    }

    private static void resetManager() throws Exception {
        // Reads the private static instance by reflection, calls onDestroy on any existing
        // instance, then nulls the field. The next getInstance therefore builds a new object. The
        // reset runs in both setUp and tearDown.
        Field f = SqlLiteCacheManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        SqlLiteCacheManager old = (SqlLiteCacheManager) f.get(null);
        if (old != null) {
            old.onDestroy();
        }
        f.set(null, null);
    }

    /**
     * Every column comes from the arguments. For example, id 1 gives the name 歌曲1, the path
     * /data/music/1.mp3 and a size of 1001, so a row read back can be compared field by field.
     */
    private static BaseAudioInfo song(long id, int musicType, long durationMs) {
        BaseAudioInfo a = new BaseAudioInfo();
        a.setAudioId(id);
        a.setAudioName("歌曲" + id);
        a.setAudioCover("http://dance.example/m/" + id + ".png");
        a.setAudioPath("/data/music/" + id + ".mp3");
        a.setAudioDurtion(durationMs);
        a.setNickname("歌手" + id);
        a.setAudioSize(1000 + id);
        a.setAudioType("mp3");
        a.setMusicType(musicType);
        a.setMusicTypeName("类型" + musicType);
        a.setMusicMp4("http://dance.example/m/" + id + ".mp4");
        a.setBeat("4/4");
        return a;
    }

    /** Moves the clock on so the next row gets a later addtime. */
    private static void later() throws InterruptedException {
        // Robolectric's clock is advanced by one second, and then the loop waits until
        // System.currentTimeMillis has moved past the earlier reading. This guarantees the next
        // insert sees a later time.
        long before = System.currentTimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        while (System.currentTimeMillis() <= before) {
            Thread.sleep(1);
        }
    }

    /**
     * Returns the audio ids in list order, so Arrays.equals checks both which songs are present
     * and in what order.
     */
    private static long[] ids(List<? extends BaseAudioInfo> list) {
        long[] ids = new long[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getAudioId();
        }
        return ids;
    }

    // ------------------------------------------------------------ history and collect

    @Test
    public void historyKeepsEachPlayedSongOnceNewestFirstApartFromTheCollectList() throws Exception {
        m.insertHistroyAudio(song(1, 3, 180000));
        later();
        m.insertHistroyAudio(song(2, 1, 200000));
        later();
        // Playing song 1 again still reports success and moves it ahead of song 2 instead of
        // adding a second row, which gives {1, 2}.
        assertTrue(m.insertHistroyAudio(song(1, 3, 180000)));

        List<BaseAudioInfo> history = m.queryHistroyAudios();
        assertTrue(Arrays.equals(new long[]{1, 2}, ids(history)));
        BaseAudioInfo first = history.get(0);
        assertEquals("歌曲1", first.getAudioName());
        assertEquals("http://dance.example/m/1.png", first.getAudioCover());
        assertEquals("/data/music/1.mp3", first.getAudioPath());
        assertEquals(180000, first.getAudioDurtion());
        assertEquals(3, first.getMusicType());
        assertEquals("http://dance.example/m/1.mp4", first.getMusicMp4());
        assertEquals("4/4", first.getBeat());

        // Playing a song adds it to neither the collect list nor the downloads.
        assertFalse(m.isExistToCollectByID(1));
        assertTrue(m.insertCollectAudio(song(2, 1, 200000)));
        assertTrue(m.isExistToCollectByID(2));
        assertTrue(Arrays.equals(new long[]{2}, ids(m.queryCollectAudios())));
        assertFalse(m.isExistToCacheByID(1));
    }

    // ------------------------------------------------------------ downloaded songs

    @Test
    public void downloadedSongIsKeptOnceAndFoundUntilDeletedAlsoAfterTheScreenCloses() {
        assertFalse(m.isExistToCacheByID(10));
        assertTrue(m.insertCacheAudio(song(10, 3, 150000)));
        assertTrue(m.isExistToCacheByID(10));
        // Downloading it again keeps one row.
        assertTrue(m.insertCacheAudio(song(10, 3, 150000)));
        // queryCacheVideos lists every downloaded song, so a size of 1 shows that the repeat
        // insert created no duplicate.
        assertEquals(1, m.queryCacheVideos().size());

        // onDestroy is called on the live instance, and the following lookup still finds the row.
        m.onDestroy();
        assertTrue(m.isExistToCacheByID(10));

        assertTrue(m.deteleCacheByID(10));
        assertFalse(m.isExistToCacheByID(10));
        // A second delete of the same id reports false because no row is left.
        assertFalse(m.deteleCacheByID(10));
    }

    @Test
    public void downloadedSongsAreGroupedByDanceTypeAndListedNewestFirst() throws Exception {
        m.insertCacheAudio(song(21, 3, 1000));
        later();
        m.insertCacheAudio(song(22, 1, 1000));
        later();
        m.insertCacheAudio(song(23, 3, 1000));

        // Types come back distinct and in the order 1, 3, even though type 3 was inserted first.
        assertEquals(Arrays.asList(1, 3), m.queryCacheType());
        // Within type 3, song 23 comes before 21 because later() gave it the newer addtime.
        assertTrue(Arrays.equals(new long[]{23, 21}, ids(m.queryCacheType(3))));
        assertTrue(Arrays.equals(new long[]{22}, ids(m.queryCacheType(1))));
        assertTrue(Arrays.equals(new long[]{23, 22, 21}, ids(m.queryCacheVideos())));
        assertEquals("歌手22", m.queryCacheType(1).get(0).getNickname());
    }

    // ------------------------------------------------------------ medleys

    @Test
    public void medleyIsEditedFromCachedSongsAndSavedWithTheTotalOfItsCutItems() {
        // MusicCutActivity: no medley in progress yet, so one is created.
        assertEquals(0, m.FindDefMusicCutInfo().getId());
        // A created medley gets a positive row id and becomes the one FindDefMusicCutInfo returns.
        MusicCutInfo created = m.CreateMusicCutInfo();
        long cutId = created.getId();
        assertTrue(cutId > 0);
        assertEquals(cutId, m.FindDefMusicCutInfo().getId());

        // MusicSelectActivity offers the downloaded songs; only those can be added.
        m.insertCacheAudio(song(31, 3, 90000));
        m.insertCacheAudio(song(32, 1, 120000));
        assertTrue(m.insertMusicCutItem(cutId, 31));
        assertTrue(m.insertMusicCutItem(cutId, 32));
        // Song 99 was never downloaded, so adding it to the medley fails.
        assertFalse(m.insertMusicCutItem(cutId, 99));

        List<MusicCutItemInfo> items = m.queryMusicCutItems(cutId);
        assertTrue(Arrays.equals(new long[]{31, 32}, ids(items)));
        MusicCutItemInfo second = items.get(1);
        // A new item starts uncut: status 0, start 0, and both end and cut time equal to the
        // song's 120000 ms duration.
        assertEquals(0, second.getStatus());
        assertEquals(cutId, second.getCut_id());
        assertEquals(0, second.getCut_start_time());
        assertEquals(120000, second.getCut_end_time());
        assertEquals(120000, second.getCut_time());
        assertEquals("歌曲32", second.getAudioName());
        assertEquals("/data/music/32.mp3", second.getAudioPath());
        // Sort numbers grow with insertion, which keeps items in the order they were added.
        assertTrue(second.getSortnum() > items.get(0).getSortnum());

        // CutDetailActivity saves a cut range on the first song only.
        MusicCutItemInfo item = m.findMusicCutItem(items.get(0).getId());
        assertEquals(31, item.getAudioId());
        item.setStatus(1);
        item.setCut_start_time(10000);
        item.setCut_end_time(40000);
        item.setDr_time(2000);
        item.setDc_time(3000);
        item.setLb_time(1000);
        item.setCut_time(31000);
        // The item overload of updateMusicCutInfo writes every edited field, and each one is
        // re-read through findMusicCutItem.
        assertTrue(m.updateMusicCutInfo(item));
        MusicCutItemInfo reread = m.findMusicCutItem(item.getId());
        assertEquals(1, reread.getStatus());
        assertEquals(10000, reread.getCut_start_time());
        assertEquals(40000, reread.getCut_end_time());
        assertEquals(2000, reread.getDr_time());
        assertEquals(3000, reread.getDc_time());
        assertEquals(1000, reread.getLb_time());

        // MusicCutActivity saves the medley under a title; only cut (status 1) items count.
        assertTrue(m.updateMusicCutInfo("周末串烧", cutId));
        List<MusicCutInfo> saved = m.queryMusicCutInfos();
        assertEquals(1, saved.size());
        assertEquals(cutId, saved.get(0).getId());
        assertEquals("周末串烧", saved.get(0).getTitle());
        assertEquals(1, saved.get(0).getStatus());
        // The total of 31000 is the cut time of item 31 alone. Item 32 still has status 0, so its
        // 120000 ms are left out.
        assertEquals(31000, saved.get(0).getCutTime());
        // A saved medley is no longer the one in progress.
        assertEquals(0, m.FindDefMusicCutInfo().getId());
    }

    @Test
    public void deletingAnItemOrTheMedleyRemovesOnlyWhatBelongsToIt() {
        m.insertCacheAudio(song(41, 3, 60000));
        long cutA = m.CreateMusicCutInfo().getId();
        m.insertMusicCutItem(cutA, 41);
        // The same song can be added twice to one medley, which gives two distinct items with
        // their own ids.
        m.insertMusicCutItem(cutA, 41);
        long cutB = m.CreateMusicCutInfo().getId();
        m.insertMusicCutItem(cutB, 41);

        List<MusicCutItemInfo> itemsA = m.queryMusicCutItems(cutA);
        assertEquals(2, itemsA.size());
        // The item id must belong to that medley.
        assertFalse(m.deleteMusicCutItems(cutB, itemsA.get(0).getId()));
        assertTrue(m.deleteMusicCutItems(cutA, itemsA.get(0).getId()));
        assertEquals(1, m.queryMusicCutItems(cutA).size());

        m.updateMusicCutInfo("A", cutA);
        m.updateMusicCutInfo("B", cutB);
        // Deleting medley A removes its remaining item but leaves medley B and B's item in place.
        assertTrue(m.deleteMusicCutInfo(cutA));
        assertEquals(0, m.queryMusicCutItems(cutA).size());
        assertEquals(1, m.queryMusicCutItems(cutB).size());
        assertEquals(1, m.queryMusicCutInfos().size());
        assertEquals(cutB, m.queryMusicCutInfos().get(0).getId());
        // The song itself stays downloaded.
        assertTrue(m.isExistToCacheByID(41));
    }

    @Test
    public void decodedLengthReplacesTheSongsDurationInCacheAndMedleyItems() {
        // The song is stored with duration 0, so the value read later is clearly the replacement.
        m.insertCacheAudio(song(51, 3, 0));
        long cutId = m.CreateMusicCutInfo().getId();
        m.insertMusicCutItem(cutId, 51);

        // mp3Util.ResetDuration, once the PCM is decoded.
        m.ChangeDuration(51, 187500);

        // One ChangeDuration call updates both the medley item and the downloaded song's row for
        // id 51.
        assertEquals(187500, m.queryMusicCutItems(cutId).get(0).getAudioDurtion());
        assertEquals(187500, m.queryCacheType(3).get(0).getAudioDurtion());
    }
}
