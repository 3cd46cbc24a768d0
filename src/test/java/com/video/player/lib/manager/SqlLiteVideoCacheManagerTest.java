/*
 * Each test starts and ends with onDestroy on the shared manager so no test sees another's
 * instance. Rows come from the video helper, which derives every field from the id so reads can be
 * matched field by field. The tests cover lookup by id across a destroy, grouping by type with
 * lists ordered newest first by addtime, and replacement of a row saved twice.
 */
package com.video.player.lib.manager;

import com.video.player.lib.bean.VideoParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The downloaded-video cache (video_cache.db, table cache) as the screens use it: the detail
 * screens check isExistToCacheByID before downloading and insertCacheAudio after; CacheVideoFragment
 * groups the cache by queryCacheType() and lists each group with queryCacheType(type); screens call
 * onDestroy when they close.
 */
@RunWith(RobolectricTestRunner.class)
public class SqlLiteVideoCacheManagerTest {

    @Before
    public void setUp() {
        // Drops an instance left by an earlier test's application.
        SqlLiteVideoCacheManager.getInstance().onDestroy();
    }

    @After
    public void tearDown() {
        // Closes the instance this test used so the next test does not inherit it.
        SqlLiteVideoCacheManager.getInstance().onDestroy();
    }

    private static VideoParams video(String id, String type, String title) {
        VideoParams v = new VideoParams();
        v.setVideoiId(id);
        v.setVideoTitle(title);
        v.setVideoCover("http://dance.example/c/" + id + ".png");
        v.setVideoUrl("http://dance.example/v/" + id + ".mp4");
        v.setAbsoluteUrl(id + ".mp4");
        v.setNickName("老师" + id);
        v.setVideoDesp("标签" + id);
        v.setVideoType(type);
        v.setVideoTypeName("拉丁舞");
        v.setUpdateTime("2024-05-01 10:00:" + id);
        return v;
    }

    /** Moves the clock on so the next row gets a later addtime. */
    private static void later() throws InterruptedException {
        // Advances Robolectric's clock by 1 s. In case currentTimeMillis does not follow that
        // clock, it then sleeps until the time has truly moved past the old value, so two inserts
        // never share an addtime.
        long before = System.currentTimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        while (System.currentTimeMillis() <= before) {
            Thread.sleep(1);
        }
    }

    @Test
    public void savedVideoIsFoundByItsIdAlsoAfterTheScreenCloses() {
        assertFalse(SqlLiteVideoCacheManager.getInstance().isExistToCacheByID("101"));

        // insertCacheAudio reports success with true.
        assertTrue(SqlLiteVideoCacheManager.getInstance().insertCacheAudio(video("101", "2", "恰恰")));
        assertTrue(SqlLiteVideoCacheManager.getInstance().isExistToCacheByID("101"));
        assertFalse(SqlLiteVideoCacheManager.getInstance().isExistToCacheByID("102"));

        SqlLiteVideoCacheManager.getInstance().onDestroy();
        // Still found after onDestroy, so the row lives in the database file, not only in the
        // dropped instance.
        assertTrue(SqlLiteVideoCacheManager.getInstance().isExistToCacheByID("101"));
    }

    @Test
    public void cacheIsGroupedByTypeAndEachGroupListsItsVideosNewestFirstWithAllFields() throws Exception {
        SqlLiteVideoCacheManager m = SqlLiteVideoCacheManager.getInstance();
        m.insertCacheAudio(video("201", "2", "恰恰"));
        later();
        m.insertCacheAudio(video("3011", "0", "课程一"));
        later();
        m.insertCacheAudio(video("202", "2", "伦巴"));

        List<String> types = m.queryCacheType();
        // Three rows over types 2, 0, 2 give two distinct types; their order is not checked.
        assertEquals(2, types.size());
        assertTrue(types.containsAll(Arrays.asList("0", "2")));

        List<VideoParams> latin = m.queryCacheType("2");
        assertEquals(2, latin.size());
        VideoParams newest = latin.get(0);
        // 202 was inserted last, so it comes first.
        assertEquals("202", newest.getVideoiId());
        assertEquals("伦巴", newest.getVideoTitle());
        assertEquals("http://dance.example/c/202.png", newest.getVideoCover());
        assertEquals("http://dance.example/v/202.mp4", newest.getVideoUrl());
        assertEquals("202.mp4", newest.getAbsoluteUrl());
        assertEquals("老师202", newest.getNickName());
        assertEquals("标签202", newest.getVideoDesp());
        assertEquals("2", newest.getVideoType());
        assertEquals("拉丁舞", newest.getVideoTypeName());
        assertEquals("2024-05-01 10:00:202", newest.getUpdateTime());
        // addtime is strictly larger because later() ran between the inserts.
        assertTrue(newest.getAddtime() > latin.get(1).getAddtime());
        assertEquals("201", latin.get(1).getVideoiId());

        assertEquals(1, m.queryCacheType("0").size());
        // An unused type gives an empty list.
        assertEquals(0, m.queryCacheType("4").size());
    }

    @Test
    public void savingTheSameVideoAgainReplacesItsRow() {
        SqlLiteVideoCacheManager m = SqlLiteVideoCacheManager.getInstance();
        m.insertCacheAudio(video("401", "3", "旧标题"));
        // A second save with id 401 still returns true.
        assertTrue(m.insertCacheAudio(video("401", "3", "新标题")));

        List<VideoParams> rows = m.queryCacheType("3");
        // One row with the new title: the save replaced the old row instead of adding one.
        assertEquals(1, rows.size());
        assertEquals("新标题", rows.get(0).getVideoTitle());
    }
}
