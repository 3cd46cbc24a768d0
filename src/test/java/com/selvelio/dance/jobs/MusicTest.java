package com.selvelio.dance.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.R;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.music.bean.activity.MusicSearchActivity;
import com.selvelio.dance.music.bean.fragment.HottestFragment;
import com.selvelio.dance.music.bean.fragment.NewestFragment;
import com.selvelio.dance.music.bean.fragment.RecommendFragment;
import com.selvelio.dance.view.TabBarActivity;
import com.selvelio.dance.view.login.LoginByYZMActivity;
import com.selvelio.dance.view.my.MyMusicCenterActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music tab, the player and the music lists, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @BeforeClass
    public static void startServer() {
        DanceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DanceServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        DanceServer.reset();
        // the player's singletons outlive a test in Robolectric's shared sandbox: start them afresh
        if (MusicPlayerManager.getInstance().getContext() != null) MusicPlayerManager.getInstance().onReset();
        SqlLiteCacheManager.getInstance().onDestroy();
        AppDriver.newProcess();
        // the tunes the server serves: three minutes each, from the network or from the cache file
        for (JsonObject m : DanceServer.store().all("music")) {
            String url = m.get("music").getAsString();
            File cached = AudioCacheManager.getProxy(RuntimeEnvironment.getApplication()).getCacheFile(url);
            for (String source : new String[]{url, Uri.fromFile(cached).toString()}) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(180_000, 0));
            }
        }
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    static List<String> texts(Dialog d) {
        return AppDriver.texts(d.getWindow().getDecorView());
    }

    /** Taps the view showing the text inside a dialog (the clickable row that holds it). */
    static void clickIn(Dialog d, String text) {
        View v = AppDriver.find(d.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + texts(d), v);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppDriver.settle();
    }

    /** Taps a tab of a TabLayout (its tab views click without an OnClickListener). */
    static void tab(Activity a, String title) {
        View v = AppDriver.find(a.getWindow().getDecorView(), title);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        AppDriver.settle();
    }

    /** A user's pause between taps (the player ignores taps closer than 600 ms). */
    static void later() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static MusicSearchActivity openType(TabBarActivity tabs, String type) {
        AppDriver.click(tabs, "音乐");
        AppDriver.click(tabs, type);
        MusicSearchActivity search = AppDriver.follow(tabs);
        AppDriver.waitFor(() -> texts(search).size() > 12);
        return search;
    }

    /** Texts of one tab page (最热 0, 最新 1, 推荐 2) of the type screen. */
    static List<String> page(MusicSearchActivity search, int i) {
        return AppDriver.texts(pageView(search, i));
    }

    static View pageView(MusicSearchActivity search, int i) {
        Class<?>[] pages = {HottestFragment.class, NewestFragment.class, RecommendFragment.class};
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == pages[i]) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    static MusicPlayerActivity play(Activity list, String title) {
        AppDriver.click(list, title);
        MusicPlayerActivity player = AppDriver.follow(list);
        AppDriver.waitFor(() -> MusicPlayerManager.getInstance().getPlayerState() == 3);
        return player;
    }

    static String title(MusicPlayerActivity p) {
        return ((android.widget.TextView) p.findViewById(R.id.music_title)).getText().toString();
    }

    /** The music tab's type grid opens a type's 最热 / 最新 / 推荐 lists and its search box. */
    @Test
    public void musicTabTypeLists() {
        TabBarActivity tabs = AppDriver.openApp();
        MusicSearchActivity search = openType(tabs, "恰恰");
        assertTrue(texts(search).toString(), texts(search).contains("恰恰"));
        // hottest first; newest first (createTime); only the recommended one
        assertEquals(Arrays.asList("1", "Cha Cha Cha 练习曲", "2", "恰恰比赛曲"), page(search, 0).subList(0, 4));
        tab(search, "最新");
        assertEquals(Arrays.asList("1", "恰恰比赛曲", "2", "Cha Cha Cha 练习曲"), page(search, 1).subList(0, 4));
        tab(search, "推荐");
        assertTrue(page(search, 2).toString(), page(search, 2).contains("Cha Cha Cha 练习曲"));
        assertFalse(page(search, 2).contains("恰恰比赛曲"));
        // the search box: empty says so, a word opens the music search
        search.findViewById(R.id.music_btn_search).performClick();
        AppDriver.settle();
        assertEquals("请输入要搜索的音乐", toast());
        ((EditText) search.findViewById(R.id.music_et_input)).setText("Rumba");
        search.findViewById(R.id.music_btn_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("Rumba", next.getStringExtra("searchContent"));
        assertEquals("Music", next.getStringExtra("from"));
    }

    /** A list row plays in the player: title, time, pause, next, mode, speed; like needs login. */
    @Test
    public void playATune() {
        MusicSearchActivity search = openType(AppDriver.openApp(), "恰恰");
        MusicPlayerActivity player = play(search, "Cha Cha Cha 练习曲");
        assertEquals("Cha Cha Cha 练习曲", title(player));
        assertTrue(texts(player).toString(), texts(player).contains("03:00"));
        player.findViewById(R.id.music_btn_play_pause).performClick();
        assertEquals(4, MusicPlayerManager.getInstance().getPlayerState());
        later();
        player.findViewById(R.id.music_btn_next).performClick();
        AppDriver.waitFor(() -> MusicPlayerManager.getInstance().getPlayerState() == 3);
        assertEquals("恰恰比赛曲", title(player));
        assertEquals("恰恰比赛曲", MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioName());
        player.findViewById(R.id.tv_up).performClick();
        assertTrue(texts(player).contains("105%"));
        assertEquals(1.05f, MusicPlayerManager.getInstance().getSpeed(), 0.001);
        // the mode button: list loop (the first run's mode) turns to single loop, and says so
        player.findViewById(R.id.music_btn_model).performClick();
        AppDriver.settle();
        assertEquals("单曲循环", toast());
        // like without login: the login screen
        player.findViewById(R.id.tv_zan).performClick();
        assertEquals(LoginByYZMActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        // logged in: like, collect and cache reach the server; the cache lands in the local music cache
        AppDriver.login();
        for (int id : new int[]{R.id.tv_zan, R.id.tv_collect, R.id.tv_download}) {
            later();
            player.findViewById(id).performClick();
            AppDriver.settle();
        }
        AppDriver.waitFor(() -> holds("download", 2));
        assertTrue(holds("like", 2) && holds("collect", 2));
        // playing has already filled the cache file, so the button says so at once
        assertEquals("已缓存2", toast());
        assertEquals("1", ((android.widget.TextView) player.findViewById(R.id.tv_zan)).getText().toString());
        assertEquals("1", ((android.widget.TextView) player.findViewById(R.id.tv_download)).getText().toString());
        assertTrue(AudioCacheManager.getProxy(player).getCacheFile("http://media.example/audio/music-2.mp3").exists());
        // the sleep timer: 10 minutes later the player stops
        player.findViewById(R.id.music_btn_alarm).performClick();
        clickIn(ShadowDialog.getLatestDialog(), "10分钟后");
        assertEquals("将在10分钟后停止播放", toast());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(9, java.util.concurrent.TimeUnit.MINUTES);
        assertEquals(3, MusicPlayerManager.getInstance().getPlayerState());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.MINUTES);
        assertEquals(4, MusicPlayerManager.getInstance().getPlayerState());
        // the clap/beat control of an unbought tune (from 最新, which hands the player its MP4): pay dialog, all unpaid
        tab(search, "最新");
        View row = AppDriver.find(pageView(search, 1), "Cha Cha Cha 练习曲");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        MusicPlayerActivity clap = AppDriver.follow(search);
        AppDriver.waitFor(() -> MusicPlayerManager.getInstance().getHanPai());
        for (int way : new int[]{R.id.ly_wechat, R.id.ly_alipay, R.id.ly_coin}) {
            later();
            clap.findViewById(R.id.mp_ico1).performClick();
            assertEquals("请购买后点击使用", toast());
            clickIn(ShadowDialog.getLatestDialog(), "购买合拍节拍");
            Dialog pay = ShadowDialog.getLatestDialog();
            pay.findViewById(way).performClick();
            if (way != R.id.ly_coin) pay.findViewById(R.id.tv_now_pay).performClick();
            AppDriver.settle();
        }
        // the coin row with no coins says so; WeChat and Alipay leave unpaid orders and the tune unbought
        assertEquals("舞币余额不足!", toast());
        List<JsonObject> orders = DanceServer.store().all("orders");
        assertEquals("0,1", orders.get(0).get("payType").getAsString() + "," + orders.get(1).get("payType").getAsString());
        assertFalse(orders.stream().anyMatch(o -> o.get("paid").getAsBoolean()));
    }

    static boolean holds(String action, long id) {
        return DanceServer.store().all("actions").stream().anyMatch(a -> action.equals(a.get("action").getAsString())
                && a.get("contentId").getAsLong() == id && a.get("userId").getAsLong() == 1);
    }

    /** The queue sheet lists the queue; a tapped row plays; a row is removed. */
    @Test
    public void playQueueSheet() {
        MusicSearchActivity search = openType(AppDriver.openApp(), "恰恰");
        MusicPlayerActivity player = play(search, "Cha Cha Cha 练习曲");
        player.findViewById(R.id.tv_up).performClick();
        player.findViewById(R.id.music_btn_menu).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppDriver.settle();
        assertTrue(texts(sheet).containsAll(Arrays.asList("Cha Cha Cha 练习曲", "恰恰比赛曲")));
        clickIn(sheet, "恰恰比赛曲");
        AppDriver.waitFor(() -> "恰恰比赛曲".equals(title(player)) && MusicPlayerManager.getInstance().getPlayerState() == 3);
        assertEquals("恰恰比赛曲", MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioName());
        // the speed set on the first tune holds, and shows, on this one
        assertEquals(1.05f, MusicPlayerManager.getInstance().getSpeed(), 0.001);
        assertTrue(texts(player).toString(), texts(player).contains("105%"));
        // the other row (not the playing one) is removed; the sheet's mode button switches the mode
        clickIn(sheet, "✕");
        assertTrue(texts(sheet).toString(), texts(sheet).contains("播放列表（1首）"));
        assertEquals(1, MusicPlayerManager.getInstance().getCurrentPlayList().size());
        sheet.findViewById(R.id.iv_switch_model).performClick();
        AppDriver.settle();
        assertEquals("单曲循环", toast());
        // pause and play again: the remaining tune plays on and stays marked in the sheet
        later();
        player.findViewById(R.id.music_btn_play_pause).performClick();
        later();
        player.findViewById(R.id.music_btn_play_pause).performClick();
        AppDriver.settle();
        assertEquals(3, MusicPlayerManager.getInstance().getPlayerState());
        android.support.v7.widget.RecyclerView rows = sheet.findViewById(R.id.recycler_view);
        assertTrue(((com.music.player.lib.adapter.MusicPlayerListAdapter) rows.getAdapter()).getData().get(0).isSelected());
    }

    /** My music hub (login first), my song lists: create, rename, add a tune, its tunes, delete. */
    @Test
    public void myMusicHubAndSongLists() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "音乐");
        AppDriver.click(tabs, "我的音乐");
        Activity yzm = AppDriver.follow(tabs);
        AppDriver.click(yzm, "密码登录");
        Activity login = AppDriver.follow(yzm);
        ((EditText) login.findViewById(R.id.et_input_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("dance123");
        ((android.widget.CompoundButton) login.findViewById(R.id.tv_readxy)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        AppDriver.waitFor(login::isFinishing);
        AppDriver.click(tabs, "我的音乐");
        Activity hub = AppDriver.follow(tabs);
        assertTrue(texts(hub).containsAll(Arrays.asList("本地音乐", "最近播放", "我的收藏", "我创建的歌单")));
        AppDriver.click(hub, "我创建的歌单");
        Activity lists = AppDriver.follow(hub);
        // create: an empty name is refused, then "晨练"
        AppDriver.click(lists, "新建");
        Dialog input = ShadowDialog.getLatestDialog();
        clickIn(input, "确定");
        assertEquals("请输入歌单名称", toast());
        ((EditText) input.findViewById(R.id.et_input)).setText("晨练");
        clickIn(input, "确定");
        AppDriver.waitFor(() -> texts(lists).contains("晨练"));
        assertEquals("新建歌单成功", toast());
        // rename through the row's menu
        lists.findViewById(R.id.iv_edit).performClick();
        clickIn(ShadowDialog.getLatestDialog(), "重命名歌单");
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("晚练");
        clickIn(input, "确定");
        AppDriver.waitFor(() -> texts(lists).contains("晚练"));
        assertEquals("晚练", DanceServer.store().all("songLists").get(0).get("name").getAsString());
        // add a tune from a type's list (row menu), the list's tunes then show it
        MusicSearchActivity search = openType(tabs, "伦巴");
        View row = (View) AppDriver.find(search.getWindow().getDecorView(), "Rumba 慢板").getParent().getParent();
        row.findViewById(R.id.view_btn_menu).performClick();
        AppDriver.settle();
        clickIn(ShadowDialog.getLatestDialog(), "添加到歌单");
        Activity pick = AppDriver.follow(search);
        android.widget.ListView lv = pick.findViewById(R.id.lv_song_list);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        AppDriver.settle();
        assertEquals("添加成功", toast());
        Activity tunes = AppDriver.follow(pick);
        assertTrue(texts(tunes).containsAll(Arrays.asList("晚练", "Rumba 慢板")));
        // a pull to refresh reloads the list's tunes, not the recent plays
        JsonObject played = new JsonObject();
        played.addProperty("userId", 1);
        played.addProperty("musicId", 1);
        played.addProperty("createTime", "2025-01-01 10:00:00");
        DanceServer.store().add("recentPlays", played);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tunes.findViewById(R.id.smartLayout)).autoRefresh();
        AppDriver.settle();
        assertTrue(texts(tunes).toString(), texts(tunes).contains("Rumba 慢板") && !texts(tunes).contains("Cha Cha Cha 练习曲"));
        // the list's screen (SongListActivity): the tune's menu deletes it from the list
        lv = lists.findViewById(R.id.lv_song_list);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity songList = AppDriver.follow(lists);
        assertTrue(texts(songList).toString(), texts(songList).contains("Rumba 慢板"));
        songList.findViewById(R.id.view_btn_menu).performClick();
        clickIn(ShadowDialog.getLatestDialog(), "删除");
        AppDriver.waitFor(() -> "音乐删除成功".equals(toast()));
        assertTrue(DanceServer.store().all("songListMusic").isEmpty());
        assertFalse(texts(songList).contains("Rumba 慢板"));
        // the row menu's 购买合拍节拍 by WeChat: an unpaid WeChat order, the coins untouched
        DanceServer.userByPhone("13800000001").addProperty("money", "100.00");
        row.findViewById(R.id.view_btn_menu).performClick();
        AppDriver.settle();
        clickIn(ShadowDialog.getLatestDialog(), "购买合拍节拍");
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.ly_wechat).performClick();
        pay.findViewById(R.id.tv_now_pay).performClick();
        AppDriver.settle();
        JsonObject order = DanceServer.store().all("orders").get(0);
        assertEquals("0 false", order.get("payType").getAsString() + " " + order.get("paid").getAsBoolean());
        assertEquals("100.00", DanceServer.userByPhone("13800000001").get("money").getAsString());
        // offline cache from the type list's row menu (the tune is still to buy); local music groups it by type and deletes it
        row.findViewById(R.id.view_btn_menu).performClick();
        AppDriver.settle();
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("购买合拍节拍"));
        clickIn(ShadowDialog.getLatestDialog(), "离线缓存");
        AppDriver.waitFor(() -> "缓存成功".equals(toast()));
        AppDriver.click(hub, "本地音乐");
        Activity local = AppDriver.follow(hub);
        assertTrue(texts(local).toString(), texts(local).contains("伦巴"));
        assertTrue(texts(local).toString(), texts(local).contains("Rumba 慢板"));
        local.findViewById(R.id.view_btn_menu).performClick();
        clickIn(ShadowDialog.getLatestDialog(), "删除");
        clickIn(ShadowDialog.getLatestDialog(), "删除");
        assertFalse(texts(local).contains("伦巴"));
        assertFalse(SqlLiteCacheManager.getInstance().isExistToCacheByID(3));
        // my collection lists what the user collected
        for (int id : new int[]{3, 4}) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", 1);
            c.addProperty("action", "collect");
            c.addProperty("kind", "music");
            c.addProperty("contentId", id);
            DanceServer.store().add("actions", c);
        }
        AppDriver.click(hub, "我的收藏");
        Activity collect = AppDriver.follow(hub);
        assertTrue(texts(collect).toString(), texts(collect).containsAll(Arrays.asList("Rumba 慢板", "Samba Carnival")));
        // delete the list
        lists.findViewById(R.id.iv_edit).performClick();
        clickIn(ShadowDialog.getLatestDialog(), "删除歌单");
        AppDriver.waitFor(() -> DanceServer.store().all("songLists").isEmpty());
        assertTrue(DanceServer.store().all("songLists").isEmpty());
    }

    /** Recently played lists what the logged-in user played. */
    @Test
    public void recentlyPlayed() {
        AppDriver.login();
        TabBarActivity tabs = AppDriver.openApp();
        MusicSearchActivity search = openType(tabs, "伦巴");
        play(search, "Rumba 慢板");
        AppDriver.settle();
        AppDriver.click(tabs, "最近播放");
        Activity recent = AppDriver.follow(tabs);
        assertTrue(texts(recent).contains("Rumba 慢板"));
    }

    /** New-song recommendations, newest first, from the other host. */
    @Test
    public void newSongs() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "音乐");
        AppDriver.click(tabs, "新歌推荐");
        Activity songs = AppDriver.follow(tabs);
        AppDriver.settle();
        // newest first (last added), numbered
        assertEquals(Arrays.asList("1", "Breaking Beat", "2", "古典舞配乐"), texts(songs).subList(0, 4));
    }

    /** The music VIP centre's type grid pages on (12 types: 10, then 2 below them) and opens that type's lists. */
    @Test
    public void musicCentre() {
        AppDriver.login();
        AppDriver.openApp();
        MyMusicCenterActivity centre = Robolectric.buildActivity(MyMusicCenterActivity.class).setup().get();
        AppDriver.settle();
        android.support.v7.widget.RecyclerView grid = centre.findViewById(R.id.xrv_music_center);
        assertEquals(10, grid.getAdapter().getItemCount());
        centre.onLoadMore();  // as the grid does when scrolled to its last row
        AppDriver.settle();
        assertEquals(12, grid.getAdapter().getItemCount());
        AppDriver.click(centre, "伦巴");
        MusicSearchActivity search = AppDriver.follow(centre);
        AppDriver.settle();
        assertTrue(page(search, 0).contains("Rumba 慢板"));
    }
}
