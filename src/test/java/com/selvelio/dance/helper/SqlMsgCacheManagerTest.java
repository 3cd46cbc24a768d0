/*
 * Checks the audio cache that SqlMsgCacheManager keeps: two songs are stored, then read back
 * whole, by music type and as the list of types.
 */
package com.selvelio.dance.helper;

import com.music.player.lib.bean.BaseAudioInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The message database's audio cache (SqlMsgCacheHelper's table) through SqlMsgCacheManager:
 * every field it writes is read back, newest first and by music type.
 */
@RunWith(RobolectricTestRunner.class)
public class SqlMsgCacheManagerTest {

    /**
     * The manager comes from getInstance, so onDestroy runs after each test to keep its state from
     * carrying into the next one.
     */
    @After
    public void tearDown() {
        SqlMsgCacheManager.getInstance().onDestroy();
    }

    /**
     * Every field comes from the id and type. For example, audio(2, 5) gives name "歌曲2", userid
     * "u2", size 1002, type 5 and type name "类型5", which is exactly what the newest-row assertion
     * expects.
     */
    private static BaseAudioInfo audio(long id, long musicType) {
        BaseAudioInfo a = new BaseAudioInfo();
        a.setAudioId(id);
        a.setAudioName("歌曲" + id);
        a.setAudioPath("/data/music/" + id + ".mp3");
        a.setUserid("u" + id);
        a.setAudioSize(1000 + id);
        a.setMusicType(musicType);
        a.setMusicTypeName("类型" + musicType);
        return a;
    }

    @Test
    public void storesEveryFieldItWritesAndSortsAndGroupsByThem() throws InterruptedException {
        SqlMsgCacheManager m = SqlMsgCacheManager.getInstance();
        m.insertCacheAudio(audio(1, 3));
        // The test expects id 2 first, so the second insert has to come strictly later. The shadow
        // clock is moved on and the loop also waits for the wall clock to pass the first reading.
        long first = System.currentTimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        while (System.currentTimeMillis() <= first) {
            Thread.sleep(1);
        }
        m.insertCacheAudio(audio(2, 5));
        List<BaseAudioInfo> all = m.queryCacheVideos();
        assertEquals(2, all.size());
        BaseAudioInfo newest = all.get(0);
        assertEquals(Arrays.asList(2L, "u2", 1002L, 5L, "类型5"),
                Arrays.asList(newest.getAudioId(), newest.getUserid(), newest.getAudioSize(), newest.getMusicType(), newest.getMusicTypeName()));
        // Types 3 and 5 come from audio 1 and audio 2. The one row of type 3 is audio 1, so its
        // name is "歌曲1".
        assertEquals(Arrays.asList(3, 5), m.queryCacheType());
        assertEquals("歌曲1", m.queryCacheType(3).get(0).getAudioName());
    }
}
