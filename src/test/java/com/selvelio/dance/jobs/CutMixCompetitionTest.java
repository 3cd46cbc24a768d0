/*
 * Robolectric tests drive the dance app's music-cut editor, its saved-cuts list, the player's
 * clap/beat mixer and the mock competition screens against an in-process DanceServer. The server
 * starts once for the class and is reset before every test. Static helpers set up state directly:
 * cached songs with their PCM, the logged-in user, and competitions created through the Retrofit
 * interface. They then move between screens with AppDriver clicks, following each started
 * activity. Tests check shown texts, toasts, local SQLite records, files under the cache path and
 * records in the server store; returning to a screen is simulated by calling lifecycle callbacks
 * or onActivityResult by hand.
 */
package com.selvelio.dance.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.music.player.lib.bean.MusicCutInfo;
import com.music.player.lib.bean.MusicCutItemInfo;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.mp3tool.mp3Util;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.view.TabBarActivity;
import com.selvelio.dance.view.musiccut.MusicCutActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Music cut/medley editor, saved cuts, and the mock competition (模拟赛场). */
@RunWith(RobolectricTestRunner.class)
public class CutMixCompetitionTest {

    /**
     * One DanceServer instance serves every test in the class; the per-test clearing of its data
     * happens in reset, not here.
     */
    @BeforeClass
    public static void startServer() {
        DanceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DanceServer.stop();
    }

    @Before
    public void reset() throws Exception {
        // Runs before each test, so every test begins from a reset server store and a new
        // AppDriver process before the media stub below is installed.
        DanceServer.reset();
        AppDriver.newProcess();
        // narration clips 3 s, songs 200 s
        Field source = org.robolectric.shadows.util.DataSource.class.getDeclaredField("dataSource");
        // The provider receives Robolectric's DataSource, whose source string sits in the private
        // field "dataSource"; it is read by reflection so the duration can be chosen from the URL
        // scheme.
        source.setAccessible(true);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            try {
                // Sources starting with "http" (the songs) get 200000 ms and every other source
                // gets 3000 ms; the second MediaInfo argument is the preparation delay, here 0.
                return new ShadowMediaPlayer.MediaInfo(String.valueOf(source.get(ds)).startsWith("http") ? 200000 : 3000, 0);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Grants READ_EXTERNAL_STORAGE to the application, so permission checks in the screens see
        // it as already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // ------------------------------------------------------------------ helpers

    static String cachePath() {
        // Every file the tests write or check is resolved against this app cache directory.
        return Fun.GetCachePath(RuntimeEnvironment.getApplication());
    }

    /** A song the player's cache menu stored, with the PCM CutDetail decodes it to (16-bit mono 44.1 kHz). */
    static void cacheSong(long id, String name, int seconds, long type) throws IOException {
        // The row goes into the local cache table with duration seconds*1000 ms, so a 12-second
        // song is stored as 12000.
        AudioInfo info = new AudioInfo();
        info.setAudioId(id);
        info.setAudioName(name);
        info.setAudioPath("http://media.example/music/" + id + ".mp3");
        info.setAudioDurtion(seconds * 1000L);
        info.setMusicType(type);
        SqlLiteCacheManager.getInstance().insertCacheAudio(info);
        File dir = new File(cachePath(), "MusicCachePcm");
        dir.mkdirs();
        // 88200 bytes per second is 44100 samples × 2 bytes for 16-bit mono, so a 12-second song
        // gets a 1,058,400-byte buffer.
        byte[] pcm = new byte[seconds * 88200];
        // Writes a 440 Hz sine with amplitude 8000, one short per sample, the low byte first and
        // then the high byte (little-endian).
        for (int i = 0; i < pcm.length / 2; i++) {
            short s = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 44100));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        // The file is named <id>.pcm inside MusicCachePcm, which is where the cut screens read the
        // decoded audio for that song id.
        try (FileOutputStream out = new FileOutputStream(new File(dir, id + ".pcm"))) {
            out.write(pcm);
        }
    }

    /** Stores user 1 the way the login screen does (token in "appuser"). */
    static void login() {
        JsonObject user = DanceServer.store().first("users", u -> u.get("id").getAsLong() == 1);
        // The same token is set on server user 1 and in the local "appuser" preference, so
        // requests the app makes with the stored token match that user.
        user.addProperty("token", "cut-token-1");
        AppApplication.preferencesUtil.saveParam("appuser", "{\"id\":1,\"token\":\"cut-token-1\",\"phone\":\"" + user.get("phone").getAsString() + "\"}");
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    static void tap(Activity a, int id) {
        // Clicks the view directly, then settles so its handlers and any started work finish
        // before the test reads the screen.
        a.findViewById(id).performClick();
        AppDriver.settle();
    }

    /** Taps the view with the given id in the list row that shows the given text. */
    static void tapIn(Activity a, String rowText, int id) {
        // Starts at the view showing the text and climbs parents until one holds the id, so the
        // control comes from that row and not from another row with the same id.
        View v = AppDriver.find(a.getWindow().getDecorView(), rowText);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        AppDriver.settle();
    }

    /** The user comes back to the screen. */
    static void back(Activity a) {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Replays restart, start and resume in that order, as Android does when a stopped activity
        // returns to the front, so reload code in those callbacks runs.
        in.callActivityOnRestart(a);
        in.callActivityOnStart(a);
        in.callActivityOnResume(a);
        AppDriver.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Goes through the 音乐 tab to the 音乐剪辑 entry and returns the activity that entry started.
     */
    static Activity cutScreen(TabBarActivity tabs) {
        AppDriver.click(tabs, "音乐");
        AppDriver.click(tabs, "音乐剪辑");
        return AppDriver.follow(tabs);
    }

    static void addSong(Activity cut, String name) {
        AppDriver.click(cut, "添加音乐");
        // In the selection screen, taps the add button in the song's row; the screen must finish
        // itself, and back then replays the cut screen's return.
        Activity select = AppDriver.follow(cut);
        tapIn(select, name, R.id.imcs_item_btn);
        assertTrue(select.isFinishing());
        back(cut);
    }

    static Activity openDetail(Activity cut, String name) {
        tapIn(cut, name, R.id.ly_cut);
        Activity detail = AppDriver.follow(cut);
        // Delivers window focus by hand, so work the detail screen does on gaining focus runs
        // before the test reads it.
        detail.onWindowFocusChanged(true);
        return detail;
    }

    static List<String> itemNames(long cutId) {
        List<String> out = new ArrayList<>();
        // Returns names in the order queryMusicCutItems gives them, which the tests use to check
        // reordering and removal.
        for (MusicCutItemInfo i : SqlLiteCacheManager.getInstance().queryMusicCutItems(cutId)) {
            out.add(i.getAudioName());
        }
        return out;
    }

    static JsonObject mnscItem(long id) {
        return DanceServer.store().first("mnscItems", i -> i.get("id").getAsLong() == id);
    }

    static long createCompetition(String types, int seconds) {
        // blockingFirst makes the call synchronous; types is a comma list of dance type ids such
        // as "1,2", and seconds is the per-song time limit.
        String data = HttpUtils.getRetrofitInterface().CreateMoNiSaiChang(types, seconds).blockingFirst().getData();
        // The response data is Base64-encoded JSON; after decoding, its "id" field is the new
        // competition's item id.
        return com.google.gson.JsonParser.parseString(com.selvelio.dance.utils.Utils.DeBase64Str(data)).getAsJsonObject().get("id").getAsLong();
    }

    static Activity history(TabBarActivity tabs) {
        AppDriver.click(tabs, "音乐");
        AppDriver.click(tabs, "模拟赛场");
        Activity mn = AppDriver.follow(tabs);
        // Opens 模拟赛场 from the 音乐 tab, then its 历史记录 list, and returns the history activity.
        AppDriver.click(mn, "历史记录");
        return AppDriver.follow(mn);
    }

    // ------------------------------------------------------------------ jobs

    /** Songs added, cut, reordered, one removed; "生成" asks a name and writes the MP3 (and the test-play WAV). */
    @Test
    public void medleyIsBuiltAndExportedAsMp3() throws Exception {
        cacheSong(9101, "Rumba One", 12, 1);
        cacheSong(9102, "Samba Two", 8, 2);
        cacheSong(9103, "Waltz Three", 6, 3);
        TabBarActivity tabs = AppDriver.openApp();
        Activity cut = cutScreen(tabs);
        addSong(cut, "Rumba One");
        addSong(cut, "Samba Two");
        addSong(cut, "Waltz Three");
        // "00: 12" is the 12-second duration; "未剪辑" is shown for songs not yet saved from the
        // detail screen.
        assertTrue(texts(cut).containsAll(List.of("Rumba One", "00: 12", "未剪辑", "伦巴", "Samba Two", "桑巴")));
        AppDriver.click(openDetail(cut, "Rumba One"), "保存");
        back(cut);
        AppDriver.click(openDetail(cut, "Samba Two"), "保存");
        back(cut);
        // Only the two saved songs count: 12 s + 8 s = 20 s, and the unsaved 6-second Waltz Three
        // adds nothing.
        assertTrue(texts(cut).toString(), texts(cut).contains("剪辑总时长：00分20秒"));
        // The medley being edited is the default cut record, whose id names its folder and files
        // below.
        long cutId = SqlLiteCacheManager.getInstance().FindDefMusicCutInfo().getId();

        AppDriver.click(cut, "编辑");
        // Moving Rumba One down swaps it with Samba Two in the stored order, not just on screen.
        tapIn(cut, "Rumba One", R.id.iv_down);
        assertEquals(List.of("Samba Two", "Rumba One", "Waltz Three"), itemNames(cutId));
        tapIn(cut, "Waltz Three", R.id.iv_delete);
        assertFalse(texts(cut).contains("Waltz Three"));
        assertEquals(List.of("Samba Two", "Rumba One"), itemNames(cutId));

        AppDriver.click(cut, "生成");
        Dialog name = ShadowDialog.getLatestDialog();
        // Confirming with an empty name is refused with the toast, and the dialog stays usable for
        // the second try.
        name.findViewById(R.id.btn_input_ok).performClick();
        assertEquals("请填写名称", toast());
        ((TextView) name.findViewById(R.id.et_input_pswd)).setText("Party Mix");
        name.findViewById(R.id.btn_input_ok).performClick();
        // Export runs in the background, so the test polls until the started intent mentions
        // "cutlist" before following it.
        assertTrue(AppDriver.waitFor(() -> String.valueOf(shadowOf(cut).peekNextStartedActivity()).contains("cutlist")));
        Activity list = AppDriver.follow(cut);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("我的剪辑", "Party Mix")));
        File folder = new File(cachePath(), "MusicCut/" + cutId);
        File mp3 = new File(folder, cutId + ".mp3");
        assertTrue(mp3.length() > 1000);
        // 20 s of 16-bit mono 44.1 kHz audio is 20 × 88200 = 1,764,000 bytes, plus the standard
        // 44-byte WAV header.
        assertEquals(20 * 88200 + 44, new File(folder, cutId + ".wav").length());
    }

    /** Range ±s, fade-in capped by the cut length, fade-out, lead gap; "保存" stores them and writes the cut WAV. */
    @Test
    public void cutEditorStoresRangeFadesAndGap() throws Exception {
        cacheSong(9201, "Tango Solo", 12, 4);
        TabBarActivity tabs = AppDriver.openApp();
        Activity cut = cutScreen(tabs);
        addSong(cut, "Tango Solo");
        Activity detail = openDetail(cut, "Tango Solo");
        assertTrue(texts(detail).containsAll(List.of("Tango Solo", "00分00秒", "00分12秒", "剪切总时长00分12秒")));
        // From a 0–12 s range: the minute step down leaves the start at 0, two second steps make
        // it 2 s, the minute step up leaves the end at 12 s, and the second step down makes it 11
        // s.
        tap(detail, R.id.cut_btn_start_sub_minute);
        tap(detail, R.id.cut_btn_start_add_second);
        tap(detail, R.id.cut_btn_start_add_second);
        tap(detail, R.id.cut_btn_end_add_minute);
        tap(detail, R.id.cut_btn_end_sub_second);
        tap(detail, R.id.cut_btn_add_liubai);
        tap(detail, R.id.cut_btn_add_danchu);
        // Twelve fade-in taps end at 8, not 12; the 9-second cut range bounds the fade.
        for (int i = 0; i < 12; i++) {
            tap(detail, R.id.cut_btn_add_danru);
        }
        List<String> shown = texts(detail);
        // "00:09" is the 2–11 s range; the total of 10 s is that range plus the 1-second lead gap.
        assertTrue(shown.toString(), shown.containsAll(List.of("00分02秒", "00分11秒", "00:09", "08秒", "01秒", "剪切总时长00分10秒")));
        AppDriver.click(detail, "保存");
        assertTrue(detail.isFinishing());

        long cutId = SqlLiteCacheManager.getInstance().FindDefMusicCutInfo().getId();
        MusicCutItemInfo item = SqlLiteCacheManager.getInstance().queryMusicCutItems(cutId).get(0);
        assertEquals(1, item.getStatus());
        // Times are stored in ms: start 2000, end 11000, and cut time 10000 including the gap;
        // fade-in, fade-out and gap are stored as plain counts 8, 1 and 1.
        assertEquals(List.of(2000L, 11000L, 10000L, 8L, 1L, 1L), List.of(item.getCut_start_time(), item.getCut_end_time(),
                item.getCut_time(), item.getDr_time(), item.getDc_time(), item.getLb_time()));
        // The cut WAV holds the full 10 s total: 10 × 88200 + 44 header bytes = 882,044 bytes.
        assertEquals(10 * 88200 + 44, new File(cachePath(), "MusicCut/" + cutId + "/" + cutId + ".wav").length());
        back(cut);
        assertTrue(texts(cut).contains("剪辑总时长：00分10秒"));
    }

    /** "我的剪辑" (My music) lists saved cuts; export, a cut without MP3, delete (also the first row), reopen. */
    @Test
    public void savedCutsAreExportedDeletedAndReopened() throws Exception {
        cacheSong(9301, "Jive Fast", 4, 6);
        long[] ids = new long[2];
        String[] titles = {"Evening Set", "Morning Set"};
        for (int k = 0; k < 2; k++) {
            // as the cut screen leaves a medley: one saved item, cut, titled
            MusicCutInfo info = SqlLiteCacheManager.getInstance().CreateMusicCutInfo();
            ids[k] = info.getId();
            SqlLiteCacheManager.getInstance().insertMusicCutItem(ids[k], 9301);
            MusicCutItemInfo item = SqlLiteCacheManager.getInstance().queryMusicCutItems(ids[k]).get(0);
            item.setStatus(1);
            SqlLiteCacheManager.getInstance().updateMusicCutInfo(item);
            if (k == 1) {
                mp3Util.CutInfoToMp3(ids[k], cachePath() + "/MusicCut/" + ids[k] + "/", cachePath());
            }
            SqlLiteCacheManager.getInstance().updateMusicCutInfo(titles[k], ids[k]);
            // The list asserted below puts Morning Set, created second, first; the pause keeps the
            // two creation moments apart.
            Thread.sleep(5);
        }
        TabBarActivity tabs = AppDriver.openApp();
        login();
        AppDriver.click(tabs, "音乐");
        AppDriver.click(tabs, "我的音乐");
        Activity my = AppDriver.follow(tabs);
        AppDriver.click(my, "我的剪辑");
        Activity list = AppDriver.follow(my);
        // The row texts start at the "我的剪辑" header, and each row shows its position, title,
        // duration and the export and delete buttons.
        assertEquals(List.of("我的剪辑", "1", "Morning Set", "00: 04", "导出", "删除", "2", "Evening Set", "00: 04", "导出", "删除"),
                texts(list).subList(texts(list).indexOf("我的剪辑"), texts(list).size()));

        tapIn(list, "Evening Set", R.id.btn_daochu);
        // Evening Set has no MP3, so exporting it gives the re-cut message instead of a file.
        assertEquals("没有找到剪辑文件，请重新剪切", toast());
        tapIn(list, "Morning Set", R.id.btn_daochu);
        assertTrue(toast(), toast().startsWith("导出成功："));
        // The success toast carries the exported path after its prefix; that file must be
        // non-empty.
        assertTrue(new File(toast().substring("导出成功：".length())).length() > 0);

        tapIn(list, "Morning Set", R.id.btn_delete);
        AppDriver.click(list, "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's own "删除" button is found inside the dialog window, apart from the
        // row's delete button.
        AppDriver.find(confirm.getWindow().getDecorView(), "删除").performClick();
        AppDriver.settle();
        assertFalse(texts(list).contains("Morning Set"));
        // Deleting a cut also removes its MusicCut/<id> folder along with the list row.
        assertFalse(new File(cachePath(), "MusicCut/" + ids[1]).exists());

        AppDriver.click(list, "Evening Set");
        android.content.Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MusicCutActivity.class.getName(), open.getComponent().getClassName());
        // Opening a saved cut starts the cut editor with the cut's id in the "CutId" extra.
        assertEquals(ids[0], open.getLongExtra("CutId", 0));
    }

    static Activity player(TabBarActivity tabs, String type, String song) {
        AppDriver.click(tabs, "音乐");
        AppDriver.click(tabs, type);
        Activity search = AppDriver.follow(tabs);
        // the 最新 page (the only list that hands the player the tune's clap/beat MP4)
        AppDriver.click(search, "最新");
        ((android.support.v4.view.ViewPager) search.findViewById(R.id.vp_cache)).setCurrentItem(1, false);
        AppDriver.settle();
        clickShown(search.getWindow().getDecorView(), song);
        return AppDriver.follow(search);
    }

    /** Taps the row showing the text on the page in view (the tabs' pages all hold the same songs). */
    static boolean clickShown(View root, String text) {
        // Matches only a TextView with exactly this text that has a visible on-screen area, which
        // skips copies on off-screen pages.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getGlobalVisibleRect(new android.graphics.Rect())) {
            View v = root;
            // Climbs to the first ancestor with a click listener, usually the row, and clicks
            // that.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            AppDriver.settle();
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            // Searches depth-first and stops at the first match, so a matching row higher in the
            // tree wins.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (clickShown(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static double mixerVolume(String name) throws Exception {
        // Reads a static double field of the mixer class by reflection; null is passed because the
        // field is static.
        Field f = com.example.hunyin.HunYin.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getDouble(null);
    }

    /** Clap/beat only for a bought tune; the player's 合拍 bar and 节拍 button set the mixer's track volumes. */
    @Test
    public void clapAndBeatTracksFollowThePlayerControls() throws Exception {
        TabBarActivity tabs = AppDriver.openApp();
        login();
        // a paid order for Samba Carnival (music 4); Rumba stays unbought
        DanceServer.store().add("orders", com.google.gson.JsonParser.parseString("{id:9401,userId:1,paid:'true',consumeType:'3',"
                + "contentId:4,createTime:'2024-01-01 00:00:00'}").getAsJsonObject());

        Activity rumba = player(tabs, "伦巴", "Rumba 慢板");
        // Clap is on by default in the player manager, even for the unbought Rumba.
        assertTrue(com.music.player.lib.manager.MusicPlayerManager.getInstance().getHanPai());
        tap(rumba, R.id.mp_ico1);
        // Without a paid order for the tune, the clap button only shows the buy prompt.
        assertEquals("请购买后点击使用", toast());
        rumba.finish();

        Activity samba = player(tabs, "桑巴", "Samba Carnival");
        ((SeekBar) samba.findViewById(R.id.seekBar3)).setProgress(40);
        // Progress 40 on the 合拍 bar becomes a clap volume of 0.4, that is progress/100.
        assertEquals(0.4, mixerVolume("HpVolume"), 0.001);
        assertTrue(com.example.hunyin.HunYin.HpState);
        tap(samba, R.id.mp_ico2);
        // The beat button toggles, so the first tap's resulting state is read rather than assumed:
        // on gives volume 1.0, off gives 0.0, and the second tap must flip it.
        boolean beatOn = com.example.hunyin.HunYin.JpState;
        assertEquals(beatOn ? 1.0 : 0.0, mixerVolume("JpVolume"), 0.001);
        tap(samba, R.id.mp_ico2);
        assertEquals(!beatOn, com.example.hunyin.HunYin.JpState);
    }

    /** No type chosen is refused; two types and a custom time (clamped to 10 s) create the competition. */
    @Test
    public void mockCompetitionIsCreated() {
        TabBarActivity tabs = AppDriver.openApp();
        login();
        AppDriver.click(tabs, "音乐");
        AppDriver.click(tabs, "模拟赛场");
        Activity mn = AppDriver.follow(tabs);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must be gone or hidden once the screen has settled.
        assertTrue(loading == null || !loading.isShowing());
        AppDriver.click(mn, "开始比赛");
        assertEquals("请选择舞种", toast());
        AppDriver.click(mn, "伦巴");
        AppDriver.click(mn, "桑巴");
        AppDriver.click(mn, "自定义");
        ((SeekBar) mn.findViewById(R.id.seekBar5)).setProgress(5);
        AppDriver.click(mn, "确定");
        assertTrue(texts(mn).contains("0:10s"));
        AppDriver.click(mn, "开始比赛");
        Activity sc = AppDriver.follow(mn);
        assertTrue(texts(sc).toString(), texts(sc).containsAll(List.of("伦巴", "桑巴", "【伦巴】Rumba 慢板", "【桑巴】Samba Carnival")));
        JsonObject item = DanceServer.store().first("mnscItems", i -> true);
        // The run screen's "itemId" extra is the server item just created, the only one in the
        // reset store.
        assertEquals(sc.getIntent().getIntExtra("itemId", 0), item.get("id").getAsInt());
        for (JsonElement t : item.getAsJsonArray("typeList")) {
            assertEquals(10, t.getAsJsonObject().get("bs_time").getAsInt());
        }
    }

    /** Narration then songs cut at their limit; next/previous; a changed limit is saved; the end marks the item done. */
    @Test
    public void mockCompetitionRunsToTheEnd() throws Exception {
        TabBarActivity tabs = AppDriver.openApp();
        login();
        long id = createCompetition("1,2", 60);
        Activity hi = history(tabs);
        AppDriver.click(hi, "伦巴");
        Activity sc = AppDriver.follow(hi);
        TextView first = (TextView) AppDriver.find(sc.getWindow().getDecorView(), "【伦巴】Rumba 慢板");
        TextView second = (TextView) AppDriver.find(sc.getWindow().getDecorView(), "【桑巴】Samba Carnival");
        // The current song is marked by the text colour #0CAEA0; the checks below follow it
        // through previous and next, including the refusals at either end.
        assertEquals(Color.parseColor("#0CAEA0"), first.getCurrentTextColor());
        tap(sc, R.id.play_btn_up);
        assertEquals("已经是第一首", toast());
        tap(sc, R.id.play_btn_next);
        assertEquals(Color.parseColor("#0CAEA0"), second.getCurrentTextColor());
        tap(sc, R.id.play_btn_next);
        assertEquals("已经是最后一首", toast());
        tap(sc, R.id.play_btn_up);
        assertEquals(Color.parseColor("#0CAEA0"), first.getCurrentTextColor());

        tap(sc, R.id.bstime_zdy);
        ((SeekBar) sc.findViewById(R.id.seekBar5)).setProgress(12);
        tap(sc, R.id.btn_confirm_time);
        assertEquals("修改成功", toast());
        assertTrue(texts(sc).contains("0:12s"));
        assertEquals(12, mnscItem(id).getAsJsonArray("typeList").get(0).getAsJsonObject().get("bs_time").getAsInt());

        // Up to 80 rounds, each moving the main looper 2 s (at most 160 s of playback time) and
        // pausing 150 ms of real time for background work, until the server marks the item done
        // (status 1).
        for (int i = 0; i < 80 && mnscItem(id).get("status").getAsInt() == 0; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Thread.sleep(150);
        }
        assertEquals(1, mnscItem(id).get("status").getAsInt());
    }

    /** Reorder types, replace a song from the type's list, add one (and past the limit), narrator 2, save. */
    @Test
    public void mockCompetitionIsEdited() {
        TabBarActivity tabs = AppDriver.openApp();
        login();
        // "5,1" creates 恰恰 before 伦巴, which the order check after 上移 reverses.
        long id = createCompetition("5,1", 60);
        Activity hi = history(tabs);
        AppDriver.click(hi, "恰恰");
        Activity sc = AppDriver.follow(hi);
        AppDriver.click(sc, "编辑");
        Activity ed = AppDriver.follow(sc);
        List<String> rows = texts(ed);
        assertTrue(rows.indexOf("恰恰") < rows.indexOf("伦巴"));

        tapIn(ed, "伦巴", R.id.item_type_list_sortbtn);
        AppDriver.click(ed, "上移");
        AppDriver.click(ed, "关闭");
        rows = texts(ed);
        assertTrue(rows.toString(), rows.indexOf("伦巴") < rows.indexOf("恰恰"));

        tapIn(ed, "伦巴", R.id.item_type_list_num_addbtn);
        // Adding a song to 伦巴 is refused with "超出上限" while it is at its limit.
        assertEquals("超出上限", toast());

        // The first two dance-type-5 songs in the server store: the first is replaced by the
        // second, and the first is then added back to 恰恰.
        String chacha = DanceServer.store().first("music", m -> m.get("danceTypeId").getAsInt() == 5).get("name").getAsString();
        String other = DanceServer.store().find("music", m -> m.get("danceTypeId").getAsInt() == 5).get(1).get("name").getAsString();
        AppDriver.click(ed, chacha);
        AppDriver.click(ed, "替换");
        Activity ml = AppDriver.follow(ed);
        tapIn(ml, other, R.id.edit_btn);
        assertTrue(ml.isFinishing());
        // The song list's result is handed to the editor by hand with request code 1, as Android
        // would on return.
        shadowOf(ed).callOnActivityResult(1, shadowOf(ml).getResultCode(), shadowOf(ml).getResultIntent());
        AppDriver.settle();
        assertTrue(texts(ed).contains(other));
        AppDriver.click(ed, "关闭");
        tapIn(ed, "恰恰", R.id.item_type_list_num_addbtn);

        AppDriver.click(ed, "旁白2");
        AppDriver.click(ed, "保存");
        assertEquals("保存成功", toast());
        // A successful save finishes the editor with result code 2, which the run screen gets
        // below.
        assertEquals(2, shadowOf(ed).getResultCode());
        JsonObject item = mnscItem(id);
        assertEquals(2, item.get("pangbai").getAsInt());
        assertEquals("伦巴", item.getAsJsonArray("typeList").get(0).getAsJsonObject().get("typeName").getAsString());
        List<String> songs = new ArrayList<>();
        for (JsonElement m : item.getAsJsonArray("musicList")) {
            songs.add(m.getAsJsonObject().get("musicName").getAsString());
        }
        // Three songs in all: Rumba 慢板, the replacement, and the one added back to 恰恰.
        assertTrue(songs.toString(), songs.containsAll(List.of(other, chacha)) && songs.size() == 3);
        // back on the run screen, the reloaded songs show their dance
        shadowOf(sc).callOnActivityResult(1, 2, shadowOf(ed).getResultIntent());
        AppDriver.settle();
        assertTrue(texts(sc).toString(), texts(sc).containsAll(List.of("【伦巴】Rumba 慢板", "【恰恰】" + other, "【恰恰】" + chacha)));
    }

    /** The history lists items with their state; rename, delete, reopen. */
    @Test
    public void mockCompetitionHistory() {
        TabBarActivity tabs = AppDriver.openApp();
        login();
        long a = createCompetition("1", 60);
        long b = createCompetition("7", 75);
        // Status 1 makes item a show as "已完成", while b stays "未完成".
        mnscItem(a).addProperty("status", 1);
        Activity hi = history(tabs);
        List<String> rows = texts(hi);
        assertTrue(rows.toString(), rows.containsAll(List.of("已完成", "未完成", "伦巴", "斗牛", "x1")));

        AppDriver.click(hi, mnscItem(b).get("title").getAsString());
        ((TextView) hi.findViewById(R.id.dialog_title_input)).setText("周末练习");
        tap(hi, R.id.dialog_edit_title_btn);
        assertEquals("保存成功", toast());
        assertEquals("周末练习", mnscItem(b).get("title").getAsString());
        AppDriver.click(hi, "周末练习");
        assertEquals("周末练习", ((TextView) hi.findViewById(R.id.dialog_title_input)).getText().toString());
        tap(hi, R.id.dialog_title_close_btn);

        View row = AppDriver.find(hi.getWindow().getDecorView(), "周末练习");
        // Climbs from the title to the first ancestor that holds a "删除" button, which is that
        // item's row.
        while (AppDriver.find(row, "删除") == null) {
            row = (View) row.getParent();
        }
        AppDriver.find(row, "删除").performClick();
        AppDriver.settle();
        assertEquals("删除成功", toast());
        assertEquals(null, mnscItem(b));
        assertFalse(texts(hi).contains("周末练习"));

        AppDriver.click(hi, "伦巴");
        Activity sc = AppDriver.follow(hi);
        // The history hands the item id as an int extra, so the long id is narrowed to int for the
        // comparison.
        assertEquals((int) a, sc.getIntent().getIntExtra("itemId", 0));
        assertTrue(texts(sc).contains("【伦巴】Rumba 慢板"));
    }

    /** History: two deletes tapped before either answer arrives remove exactly those two rows. */
    @Test
    public void mockCompetitionHistoryQuickDeletes() throws Exception {
        TabBarActivity tabs = AppDriver.openApp();
        login();
        createCompetition("1", 60);
        createCompetition("7", 60);
        createCompetition("5", 60);
        Activity hi = history(tabs);
        android.view.ViewGroup rows = hi.findViewById(R.id.con_div);
        assertEquals(3, rows.getChildCount());
        // The third row's texts are kept, because it must be the only row left after the two
        // deletes.
        List<String> last = AppDriver.texts(rows.getChildAt(2));
        View first = AppDriver.find(rows.getChildAt(0), "删除");
        View second = AppDriver.find(rows.getChildAt(1), "删除");
        first.performClick();
        // Real-time pauses let each delete's request go out before the main looper is settled, so
        // both are in flight before their answers are handled.
        Thread.sleep(800);
        second.performClick();
        Thread.sleep(800);
        AppDriver.settle();
        assertEquals(1, rows.getChildCount());
        assertEquals(last, AppDriver.texts(rows.getChildAt(0)));
    }

    /** The run: 编辑 during the narration, back without saving: the narration goes on and the item ends. */
    @Test
    public void mockCompetitionGoesOnAfterAnUnsavedEdit() throws Exception {
        TabBarActivity tabs = AppDriver.openApp();
        login();
        long id = createCompetition("1", 10);
        Activity hi = history(tabs);
        AppDriver.click(hi, "伦巴");
        Activity sc = AppDriver.follow(hi);
        Thread.sleep(800);
        AppDriver.click(sc, "编辑");
        Activity ed = AppDriver.follow(sc);
        ed.finish();
        // The cancelled editor result has no data, and the run screen must keep going on it.
        shadowOf(sc).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        AppDriver.settle();
        // Same bounded wait as in the full run: the 10-second limit must still carry the item to
        // status 1.
        for (int i = 0; i < 80 && mnscItem(id).get("status").getAsInt() == 0; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Thread.sleep(150);
        }
        assertEquals(1, mnscItem(id).get("status").getAsInt());
    }
}
