/*
 * Robolectric tests that drive the My tab and the screens it opens against an in-process
 * DanceServer, which is started once per class and reset, together with a fresh app process,
 * before each test. Each test seeds rows into the server store, usually logs in through AppDriver,
 * opens the app on the My tab and taps through screens. It then asserts on the texts shown, the
 * latest toast or dialog, the short class name of the next started activity, and what the server
 * store or the local caches hold. The helpers at the end wait a second of looper time before each
 * tap, climb from a found text to its clickable row, build JSON rows from key/value pairs and
 * write a picture file for gallery picks.
 */
package com.selvelio.dance.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.view.TabBarActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * The server runs for the whole class; only its data is reset between tests.
     */
    @BeforeClass
    public static void startServer() {
        DanceServer.start();
    }

    /**
     * Stops the server once all tests of the class have run.
     */
    @AfterClass
    public static void stopServer() {
        DanceServer.stop();
    }

    @Before
    public void reset() {
        // Each test starts from a new app process and an emptied server store, so logins,
        // preferences and rows from one test never reach the next.
        AppDriver.newProcess();
        DanceServer.reset();
    }

    /** The header shows the profile read from the server; the stored user keeps its token. */
    @Test
    public void profileHeader() {
        // The token of the logged-in user is kept so it can be found again in the stored
        // preferences further down.
        String token = AppDriver.login().getToken();
        // The balance is changed on the server after login, so "12.5" can only appear if the
        // header reads the profile from the server and not from the login answer.
        DanceServer.userByPhone("13800000001").addProperty("money", "12.5");
        TabBarActivity tabs = myTab();
        List<String> shown = texts(tabs);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("舞者小林", "12.5")));
        // Takes the texts from the one just before "发布" through "粉丝" and joins them with spaces,
        // so each count must sit right before its label: 2 posts, 1 follow and 1 fan.
        assertEquals("2 发布 1 关注 1 粉丝", String.join(" ", shown.subList(shown.indexOf("发布") - 1, shown.indexOf("粉丝") + 1)));
        assertEquals(View.GONE, tabs.findViewById(R.id.iv_vip).getVisibility());
        // The "appuser" preference holds the user as a JSON string; the check looks for the token
        // as a "token":"…" pair inside it.
        String stored = (String) AppApplication.preferencesUtil.getParam("appuser", "");
        assertTrue(stored, stored.contains("\"token\":\"" + token + "\""));
        // Read with a default of true, so the assertion only passes if loading the header actually
        // stored false.
        assertEquals(false, AppApplication.preferencesUtil.getParam("refresh_flag", true));
    }

    /** a user who is not logged in is sent to the login screen; settings opens for anyone. */
    @Test
    public void entriesNeedLogin() {
        // No login here, so the entries below run as a logged-out user.
        TabBarActivity tabs = myTab();
        tap(tabs, "我的收藏");
        // Favourites needs a user, so the started activity is the code login screen; settings on
        // the next line does not.
        assertEquals("LoginByYZMActivity", next(tabs));
        tap(tabs, "设置");
        assertEquals("SettingActivity", next(tabs));
    }

    /** New photo from the gallery, nickname, sex and birthday; the My tab shows the new name. */
    @Test
    public void editProfile() throws Exception {
        // a stored "yyyy-MM-dd 00:00:00" birthday shows as its date, which save sends back with " 00:00:00"
        DanceServer.userByPhone("13800000001").addProperty("birthday", "1995-05-01 00:00:00");
        AppDriver.login();
        TabBarActivity tabs = myTab();
        tap(tabs, "编辑资料");
        Activity edit = AppDriver.follow(tabs);
        assertTrue(texts(edit).toString(), texts(edit).containsAll(java.util.Arrays.asList("舞者小林", "女", "1995-05-01")));
        // Granting both permissions up front lets the photo dialog go straight to the gallery
        // intent instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.round_img_icon).performClick();
        tapIn(ShadowDialog.getLatestDialog(), "从相册选择");
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick as the gallery would, with the Uri of the file png() writes; the app
        // then uploads it.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        // Waits for the upload to land in the server's files before the rest of the form is
        // filled.
        AppDriver.waitFor(() -> !DanceServer.store().all("files").isEmpty());
        AppDriver.settle();
        ((EditText) edit.findViewById(R.id.et_input_nickname)).setText("小林新名");
        edit.findViewById(R.id.tv_sex).performClick();
        // The sex picker is confirmed on its default choice, which the next line expects to be the
        // text shown right after the "性别" label.
        tapIn(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("女", texts(edit).get(texts(edit).indexOf("性别") + 1));
        edit.findViewById(R.id.tv_time).performClick();
        tapIn(ShadowDialog.getLatestDialog(), "确定");
        AppDriver.click(edit, "保存");
        JsonObject user = DanceServer.userByPhone("13800000001");
        assertEquals("小林新名", user.get("nickname").getAsString());
        // The server is expected to hold "1" for the sex the screen shows.
        assertEquals("1", user.get("sex").getAsString());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today + " 00:00:00", user.get("birthday").getAsString());
        // The photo must point at the uploaded file, whose stored path contains "upload".
        assertTrue(user.get("photo").getAsString(), user.get("photo").getAsString().contains("upload"));
        assertTrue(edit.isFinishing());
        // Pausing and resuming the tab makes its resume code reload the profile, which must now
        // show the new nickname.
        resume(tabs);
        assertTrue(texts(tabs).toString(), texts(tabs).contains("小林新名"));
        String stored = (String) AppApplication.preferencesUtil.getParam("appuser", "");
        assertTrue(stored, stored.contains("\"token\""));
    }

    /** Certification from the My tab: seven fields and the proof image; then "applying". */
    @Test
    public void talentCertification() throws Exception {
        // Sets the certification flag the 认证中心 entry reads, so it offers the certification dialog.
        DanceServer.userByPhone("13800000001").addProperty("authentication", "0");
        AppDriver.login();
        TabBarActivity tabs = myTab();
        tap(tabs, "认证中心");
        tapIn(ShadowDialog.getLatestDialog(), "达人认证");
        Activity form = AppDriver.follow(tabs);
        int[] ids = {R.id.et_input_realname, R.id.et_input_phone, R.id.et_input_wechat, R.id.et_input_email,
                R.id.et_input_school, R.id.et_input_renzhengshuoming, R.id.et_input_touxian};
        String[] values = {"林小舞", "13800000001", "wx_lin", "lin@example.com", "北京市朝阳区", "拉丁舞教练十年", "国家一级教师"};
        // The fourth field (i == 3, the email) is left empty so the first submit is refused with
        // the email message.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(i == 3 ? "" : values[i]);
        }
        AppDriver.click(form, "提交认证");
        assertEquals("邮箱不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_input_email)).setText(values[3]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The proof image goes through the same gallery path as the profile photo, needing the
        // permissions granted just above.
        tap(form, "上传头衔证明");
        tapIn(ShadowDialog.getLatestDialog(), "从相册选择");
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        AppDriver.settle();
        tap(form, "提交认证");
        List<JsonObject> apps = DanceServer.store().all("certifications");
        assertEquals(1, apps.size());
        JsonObject a = apps.get(0);
        // The six stored fields are joined with spaces in one fixed order so a single comparison
        // checks them all.
        assertEquals("林小舞 国家一级教师 北京市朝阳区 拉丁舞教练十年 wx_lin lin@example.com", a.get("realname").getAsString() + " "
                + a.get("title").getAsString() + " " + a.get("address").getAsString() + " " + a.get("introduce").getAsString()
                + " " + a.get("wechat").getAsString() + " " + a.get("email").getAsString());
        assertTrue(a.toString(), a.get("photo").getAsString().contains("upload"));
        assertTrue(form.isFinishing());
        resume(tabs);
        tap(tabs, "认证中心");
        // After the application is stored, 认证中心 only shows a toast that the application is in
        // progress.
        assertEquals("正在申请中", ShadowToast.getTextOfLatestToast());
    }

    /** A certified user's next start shows the stored profile, and 认证中心 knows the user is certified. */
    @Test
    public void certifiedUserOnTheNextStart() {
        DanceServer.userByPhone("13800000001").addProperty("authentication", "2");
        AppDriver.login();
        // The app is opened twice; the second opening is the one whose 认证中心 must already know the
        // certified state.
        myTab();
        TabBarActivity tabs = myTab();
        tap(tabs, "认证中心");
        assertEquals("已是达人！", ShadowToast.getTextOfLatestToast());
    }

    /** My fans, paged by ten; the follow toggle; a row opens the talent's page. My follows likewise. */
    @Test
    public void fansAndFollows() {
        // Adds eleven users, each following user 1, so the fan list needs a second page.
        for (int i = 0; i < 11; i++) {
            JsonObject u = DanceServer.store().add("users", obj("phone", "1390000000" + i, "nickname", "粉丝" + i, "authentication", "0"));
            DanceServer.store().add("follows", obj("userId", u.get("id").getAsLong(), "targetId", 1L, "createTime", "2025-01-01 10:0" + i + ":00"));
        }
        AppDriver.login();
        TabBarActivity tabs = myTab();
        tap(tabs, "粉丝");
        Activity fans = AppDriver.follow(tabs);
        android.support.v7.widget.RecyclerView list = fans.findViewById(R.id.rv_daren);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) fans.findViewById(R.id.smartLayout)).autoLoadMore();
        AppDriver.settle();
        // Twelve after loading more: the eleven added fans plus the one fan the server already
        // holds, as the profile header shows.
        assertEquals(12, list.getAdapter().getItemCount());
        // The row listed first is the last fan added.
        assertEquals("粉丝10", texts(list.getChildAt(0)).get(0));
        // A second of looper time so the follow tap is not dropped as too close to the earlier
        // one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.getChildAt(0).findViewById(R.id.tv_state).performClick();
        AppDriver.settle();
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("已关注"));

        // After following back, user 1 follows two users: the one seeded before and the fan just
        // followed.
        assertEquals(2, DanceServer.store().find("follows", f -> f.get("userId").getAsLong() == 1).size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.getChildAt(0).performClick();
        Intent talent = shadowOf(fans).getNextStartedActivity();
        assertEquals("DarenDetailsActivity", talent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        fans.finish();
        resume(tabs);
        tap(tabs, "关注");
        Activity follows = AppDriver.follow(tabs);
        // The follow list shows both followed users, each with its followed state.
        assertEquals("[粉丝10, 已关注, 街舞阿杰, 已关注]", texts(follows.findViewById(R.id.rv_daren)).toString());
        ((android.support.v7.widget.RecyclerView) follows.findViewById(R.id.rv_daren)).getChildAt(0).findViewById(R.id.tv_state).performClick();
        AppDriver.settle();
        // Tapping the first row's state button unfollows it, leaving user 1 with one follow.
        assertEquals(1, DanceServer.store().find("follows", f -> f.get("userId").getAsLong() == 1).size());
    }

    /** Collected music grouped by type (a row plays) and collected videos (a row opens its details screen). */
    @Test
    public void collections() {
        // Four collected tunes in a mixed order; the screen groups them by their music type.
        for (long m : new long[]{1, 3, 2, 4}) {
            DanceServer.store().add("actions", obj("userId", 1L, "action", "collect", "kind", "music", "contentId", m, "createTime", "2025-01-01 10:00:00"));
        }
        for (long c : new long[]{14, 16, 1, 4, 12}) {  // 中国舞 and 街舞 (types 5, 6) first: listed last
            DanceServer.store().add("actions", obj("userId", 1L, "action", "collect", "kind", "course", "contentId", c, "createTime", "2025-01-01 10:00:00"));
        }
        AppDriver.login();
        TabBarActivity tabs = myTab();
        tap(tabs, "我的收藏");
        Activity collect = AppDriver.follow(tabs);
        List<String> shown = texts(collect);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("桑巴", "Samba Carnival", "恰恰", "恰恰比赛曲",
                "Cha Cha Cha 练习曲", "伦巴", "Rumba 慢板", "舞台剧《春》", "比赛视频：恰恰", "恰恰基础步")));
        assertTrue(shown.toString(), !shown.contains("name") && !shown.contains("view item title"));  // no placeholder header or row
        tap(collect, "Rumba 慢板");
        assertEquals("MusicPlayerActivity", next(collect));
        // A song list is added first so the pick screen opened from the row menu has a row to tap.
        DanceServer.store().add("songLists", obj("userId", 1L, "name", "练习歌单", "createTime", "2025-01-01 10:00:00"));
        tap(rowPart(AppDriver.find(collect.getWindow().getDecorView(), "Rumba 慢板"), R.id.view_btn_menu));
        tapIn(ShadowDialog.getLatestDialog(), "添加到歌单");
        Activity lists = AppDriver.follow(collect);
        android.widget.ListView lv = lists.findViewById(R.id.lv_song_list);
        // Taps position 0, the only song list; the ListView itself stands in as the clicked view.
        lv.performItemClick(lv, 0, 0);
        AppDriver.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The tune added is the Rumba row, whose musicId is 3.
        assertEquals(3L, DanceServer.store().all("songListMusic").get(0).get("musicId").getAsLong());
        tap(rowPart(AppDriver.find(collect.getWindow().getDecorView(), "Rumba 慢板"), R.id.view_btn_menu));
        tapIn(ShadowDialog.getLatestDialog(), "离线缓存");
        AppDriver.waitFor(() -> "缓存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("缓存成功", ShadowToast.getTextOfLatestToast());
        // One cached tune gives exactly one type group in the local music cache.
        assertEquals(1, com.music.player.lib.manager.SqlLiteCacheManager.getInstance().queryCacheType().size());
        AppDriver.click(collect, "视频");
        tap(collect, "舞台剧《春》");
        assertEquals("DanceDetailsActivity", next(collect));
        tap(collect, "恰恰基础步");
        assertEquals("CourseDetailsActivity", next(collect));
        tap(collect, "比赛视频：恰恰");
        assertEquals("VideoDetailsActivity", next(collect));
        android.support.v7.widget.RecyclerView videoList = collect.findViewById(R.id.recyclerView);
        // Scrolling to the last item makes the rows below the screen bind, so the two taps after
        // it can find their texts.
        videoList.scrollToPosition(videoList.getAdapter().getItemCount() - 1);
        tap(collect, "古典舞身韵一");  // 中国舞, type 5
        assertEquals("DanceDetailsActivity", next(collect));
        tap(collect, "霹雳舞地板动作");  // 街舞, type 6
        assertEquals("DanceDetailsActivity", next(collect));
    }

    /** The bought videos the server holds; each opens its details screen. */
    @Test
    public void myVideos() {
        // Four paid course orders; the unpaid one added next must not show in the list.
        for (long c : new long[]{1, 13, 14, 16}) {
            DanceServer.store().add("orders", obj("userId", 1L, "consumeName", "课程" + c, "consumeType", "2", "contentId", c,
                    "payType", "0", "price", "5.00", "paid", true, "createTime", "2025-01-01 10:00:00"));
        }
        DanceServer.store().add("orders", obj("userId", 1L, "consumeName", "未付", "consumeType", "2", "contentId", 3L,
                "payType", "1", "price", "29.00", "paid", false, "createTime", "2025-01-01 10:00:00"));
        AppDriver.login();
        TabBarActivity tabs = myTab();
        tap(tabs, "我的视频");
        Activity videos = AppDriver.follow(tabs);
        // Rows are grouped under a type header as type, title and date; the unpaid order and the
        // fourth bought course are not among the texts on the first screen.
        assertEquals("[恰恰, 恰恰基础步, 2024-02-02, 伦巴, 比赛视频：伦巴, 2024-05-14, 古典舞, 古典舞身韵一, 2024-06-15]", texts(videos).toString());
        tap(videos, "比赛视频：伦巴");
        assertEquals("VideoDetailsActivity", next(videos));
        tap(videos, "恰恰基础步");
        assertEquals("CourseDetailsActivity", next(videos));
        tap(videos, "古典舞身韵一");  // 中国舞, type 5
        assertEquals("DanceDetailsActivity", next(videos));
        ((android.support.v7.widget.RecyclerView) videos.findViewById(R.id.recycler)).scrollToPosition(3);
        // The fourth bought course only becomes findable after the list is scrolled to position 3.
        tap(videos, "霹雳舞地板动作");  // 街舞, type 6
        assertEquals("DanceDetailsActivity", next(videos));
    }

    /** Coin records with the balance, and consume records. */
    @Test
    public void records() {
        // Twelve paid orders; payType follows i: even i gives "3", i % 4 == 1 gives "0", the rest
        // "1" (i = 0, 1, 2, 3 gives 3, 0, 3, 1), each a minute later than the last.
        for (int i = 0; i < 12; i++) {
            DanceServer.store().add("orders", obj("userId", 1L, "consumeName", "记录" + i, "consumeType", "2", "contentId", (long) (i % 17 + 1),
                    "payType", String.valueOf(i % 2 == 0 ? 3 : i % 4 == 1 ? 0 : 1), "price", "1.00", "paid", true, "createTime", "2025-01-01 10:" + (10 + i) + ":00"));
        }
        DanceServer.userByPhone("13800000001").addProperty("money", "8.00");
        AppDriver.login();
        TabBarActivity tabs = myTab();
        tap(tabs, "金币");
        Activity coins = AppDriver.follow(tabs);
        // The coin list starts with the balance, then the latest order with payType "3": i = 10,
        // the last even i, so 记录10 at minute 20.
        assertEquals("[8.00, 记录10, +1.00, 2025-01-01 10:20:00]", texts(coins).subList(0, 4).toString());
        android.support.v7.widget.RecyclerView coinList = coins.findViewById(R.id.recycler);
        // Only the six even-i orders are coin records; loading more finds nothing further.
        assertEquals(6, coinList.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) coins.findViewById(R.id.smartLayout)).autoLoadMore();
        AppDriver.settle();
        assertEquals(6, coinList.getAdapter().getItemCount());
        coins.finish();
        tap(tabs, "消费记录");
        Activity consume = AppDriver.follow(tabs);
        // The consume list starts with the latest order of all, i = 11 at minute 21, shown as a
        // deduction.
        assertEquals("[记录11, 2025-01-01 10:21:00, -1.00]", texts(consume).subList(0, 3).toString());
        android.support.v7.widget.RecyclerView list = consume.findViewById(R.id.recycler);
        // Consume records come ten per page; loading more brings the other two.
        assertEquals(10, list.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) consume.findViewById(R.id.smartLayout)).autoLoadMore();
        AppDriver.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Cached music grouped by type (a row plays) and cached videos (a row opens the cache player; speed, mirror). */
    @Test
    public void caches() {
        // The cached tune is written straight into the player's SQLite cache, with no download,
        // after login and the tab are open.
        com.music.player.lib.bean.BaseAudioInfo a = new com.music.player.lib.bean.BaseAudioInfo();
        a.setAudioId(1);
        a.setAudioName("Cha Cha Cha 练习曲");
        a.setAudioPath("http://media.example/audio/music-1.mp3");
        a.setMusicType(5); // the app's own type code for 恰恰 (CacheMusicFragment)
        AppDriver.login();
        TabBarActivity tabs = myTab();
        com.music.player.lib.manager.SqlLiteCacheManager.getInstance().insertCacheAudio(a);
        // A cached video is added the same way through the video player's cache manager.
        com.video.player.lib.bean.VideoParams v = new com.video.player.lib.bean.VideoParams();
        v.setVideoiId("12");
        v.setVideoTitle("比赛视频：恰恰");
        v.setVideoType("4");
        v.setAbsoluteUrl("course-12.mp4");
        v.setVideoUrl("http://media.example/video/course-12.mp4");
        com.video.player.lib.manager.SqlLiteVideoCacheManager.getInstance().insertCacheAudio(v);
        tap(tabs, "我的下载");
        Activity cache = AppDriver.follow(tabs);
        assertTrue(texts(cache).toString(), texts(cache).containsAll(java.util.Arrays.asList("恰恰", "Cha Cha Cha 练习曲", "视频", "比赛视频：恰恰")));
        // group headers and rows show no placeholder; the cached video has no time, so none shows
        assertEquals("[音乐, 视频, 恰恰, 1, Cha Cha Cha 练习曲, 视频, 比赛视频：恰恰]", texts(cache).toString());
        tap(cache, "Cha Cha Cha 练习曲");
        assertEquals("MusicPlayerActivity", next(cache));
        tap(rowPart(AppDriver.find(cache.getWindow().getDecorView(), "Cha Cha Cha 练习曲"), R.id.view_btn_menu));
        tapIn(ShadowDialog.getLatestDialog(), "删除");
        // The first "删除" is the row menu entry, the second the confirmation dialog's button.
        tapIn(ShadowDialog.getLatestDialog(), "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Removing the type's only tune removes its group header too.
        assertTrue(texts(cache).toString(), !texts(cache).contains("Cha Cha Cha 练习曲") && !texts(cache).contains("恰恰"));
        tap(cache, "比赛视频：恰恰");
        Activity player = AppDriver.follow(cache);
        assertEquals("VideoCacheDetailActivity", player.getClass().getSimpleName());
        tap(player.findViewById(R.id.tv_up));
        tap(player.findViewById(R.id.tv_mirror));
        // After the speed and mirror buttons the cache player shows "200%".
        assertTrue(texts(player).toString(), texts(player).contains("200%"));
    }

    /** Course VIP centre from the courses screen: state, grids, buying VIP leaves an unpaid order. */
    @Test
    public void courseVipCentre() {
        AppDriver.login();
        TabBarActivity tabs = AppDriver.openApp();
        tap(tabs, "更多课程");
        Activity main = AppDriver.follow(tabs);
        // The user button on the courses screen opens the course VIP centre.
        tap(main.findViewById(R.id.rb_center_user));
        Activity centre = AppDriver.follow(main);
        assertTrue(texts(centre).toString(), texts(centre).containsAll(java.util.Arrays.asList("舞者小林", "会员：未开通",
                "12个月", "￥0.01", "拉丁入门专辑", "恰恰基础步")));
        tap(centre.findViewById(R.id.rb_wechat_pay));
        tap(centre, "立即支付");
        tap(centre.findViewById(R.id.rb_alipay_pay));
        tap(centre, "立即支付");
        List<JsonObject> orders = DanceServer.store().all("orders");
        assertEquals(2, orders.size());
        // The i-th order must be a VIP order (consumeType "0") with payType i, 0 for WeChat first
        // and 1 for Alipay, and unpaid.
        for (int i = 0; i < 2; i++) {
            assertEquals("0 " + i + " false", orders.get(i).get("consumeType").getAsString() + " " + orders.get(i).get("payType").getAsString()
                    + " " + orders.get(i).get("paid").getAsBoolean());
        }
        // With no paid order the centre still says the membership is not open.
        assertTrue(texts(centre).contains("会员：未开通"));
        // A paid VIP order is then seeded so the consume record screen has a row to open.
        DanceServer.store().add("orders", obj("userId", 1L, "consumeName", "课程vip会员", "consumeType", "0", "contentId", 0L, "months", 12,
                "payType", "0", "price", "0.01", "paid", true, "createTime", "2025-01-01 10:00:00"));
        tap(centre, "消费记录");
        Activity spend = AppDriver.follow(centre);
        tap(AppDriver.find(spend.getWindow().getDecorView(), "课程vip会员"));
        assertTrue(texts(spend).contains("-0.01"));
    }

    /** Settings: cache clear, switches, update check, feedback, invite code, about us. */
    @Test
    public void settings() {
        AppDriver.login();
        TabBarActivity tabs = myTab();
        tap(tabs, "设置");
        Activity set = AppDriver.follow(tabs);
        assertTrue(texts(set).toString(), texts(set).contains("当前版本：v1.0.19"));
        tap(set, "检查更新");
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        tap(set.findViewById(R.id.rl_clear_cache));
        tapIn(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        tap(set.findViewById(R.id.message_switch));
        tap(set.findViewById(R.id.gexinghua));
        // The "shouquan" preferences hold both switches; after one tap each, both read "NO".
        android.content.SharedPreferences sf = set.getSharedPreferences("shouquan", 0);
        assertEquals("NO NO", sf.getString("MessageTuiSong", "") + " " + sf.getString("GeXingTuiJian", ""));
        // Raising the stored edition above the current one makes the next update check offer a new
        // version.
        DanceServer.store().first("editions", e -> true).addProperty("versionCode", 20);
        DanceServer.store().first("editions", e -> true).addProperty("versionName", "1.0.20");
        tap(set, "检查更新");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).toString(), texts(update.getWindow().getDecorView()).contains("发现vv新版本 1.0.20"));
        // the system would start the downloader's service for the bind; Robolectric needs its binder named
        android.os.IBinder service = org.robolectric.Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService
                .SeparateProcessService.class).create().get().onBind(new Intent());
        // Binds the download service's component to the binder created above so the app's bind
        // gets an answer.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new android.content.ComponentName(
                RuntimeEnvironment.getApplication(), com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class), service);
        tap(update.findViewById(R.id.update));
        AppDriver.waitFor(() -> { // the downloader's messages come by delayed posts: let the clock run
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "安装包校验失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        // No installer activity is started once the package check fails.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        update.dismiss();
        tap(set, "意见反馈");
        Activity feedback = AppDriver.follow(set);
        tap(feedback.findViewById(R.id.tv_submit));
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_input_contant)).setText("希望增加伦巴课程");
        tap(feedback.findViewById(R.id.tv_submit));
        assertEquals("希望增加伦巴课程", DanceServer.store().all("feedback").get(0).get("content").getAsString());
        assertTrue(feedback.isFinishing());
        tap(set, "邀请人");
        Activity invite = AppDriver.follow(set);
        ((EditText) invite.findViewById(R.id.et_input_invitedcode)).setText("INV2025");
        tap(invite.findViewById(R.id.tv_submit));
        assertEquals("INV2025", DanceServer.userByPhone("13800000001").get("invitationCode").getAsString());
        assertTrue(invite.isFinishing());
        tap(set, "关于我们");
        assertEquals("AboutUsActivity", AppDriver.follow(set).getClass().getSimpleName());
        // Clearing the log first means the check below only sees messages from the new start.
        org.robolectric.shadows.ShadowLog.clear();
        AppDriver.newProcess();
        org.robolectric.Robolectric.buildActivity(com.selvelio.dance.view.SplashActivity.class, AppDriver.launcherIntent()).setup();
        // The new start must log that push is off, as saved by the message switch tapped earlier
        // in this test.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MCUT").stream().anyMatch(l -> "极光推送关闭".equals(l.msg)));
    }

    /** The WeChat answer posts the PayEvent the VIP centre reloads on; it closes. */
    @Test
    public void weChatPayResult() {
        AppDriver.login();
        // The subscriber collects every PayEvent posted while it is registered.
        PaySubscriber sub = new PaySubscriber();
        List<String> events = sub.events;
        // PAY_FROM is set before the pay activity is built; the posted event carries it as its
        // type.
        AppApplication.PAY_FROM = "课程会员中心";
        org.greenrobot.eventbus.EventBus.getDefault().register(sub);
        com.selvelio.dance.wxapi.WXPayEntryActivity pay = org.robolectric.Robolectric.buildActivity(
                com.selvelio.dance.wxapi.WXPayEntryActivity.class).setup().get();
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        // An error code of -2, which the app answers with the "支付取消" toast, posts "课程会员中心/0/-2".
        resp.errCode = -2;
        pay.onResp(resp);
        // Unregistered before the checks so no later event can change the list.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(sub);
        assertEquals("[课程会员中心/0/-2]", events.toString());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    /** Report a post from its details screen; an empty text is refused, then the server holds the report. */
    @Test
    public void reportPost() {
        AppDriver.login();
        AppDriver.openApp();
        // The post is opened with id 2, which the stored report must carry as postId.
        Activity post = org.robolectric.Robolectric.buildActivity(com.selvelio.dance.view.find.TieZiDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.selvelio.dance.view.find.TieZiDetailsActivity.class).putExtra("id", 2)).setup().get();
        AppDriver.settle();
        tap(post.findViewById(R.id.tv_jubao));
        Activity report = AppDriver.follow(post);
        tap(report.findViewById(R.id.tv_submit));
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_input_contant)).setText("广告内容");
        tap(report.findViewById(R.id.tv_submit));
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());
        List<JsonObject> reports = DanceServer.store().all("reports");
        assertEquals(1, reports.size());
        assertEquals("2 广告内容", reports.get(0).get("postId").getAsLong() + " " + reports.get(0).get("content").getAsString());
    }

    /* ---------------------------------------------------------------- helpers */

    public static class PaySubscriber {
        /**
         * Events are kept in posting order, one "type/payType/msg" string each.
         */
        final List<String> events = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(com.selvelio.dance.event.PayEvent e) {
            events.add(e.getType() + "/" + e.getPayType() + "/" + e.getMsg());
        }
    }

    /**
     * Opens the app and switches to the My tab, returning the tab activity for further taps.
     */
    static TabBarActivity myTab() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "我的");
        return tabs;
    }

    /**
     * Pauses and resumes through the instrumentation so the activity's resume code reloads its
     * data, then lets pending work finish.
     */
    static void resume(Activity a) {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        AppDriver.settle();
    }

    /** A user's tap, a moment after the last one (the app drops taps closer than its click interval). */
    static void tap(Activity a, String text) {
        // A second of looper time before the tap keeps it outside the app's click interval.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.click(a, text);
    }

    /**
     * The same one-second wait, for a tap on a view already found.
     */
    static void tap(View v) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        v.performClick();
        AppDriver.settle();
    }

    static void tapIn(Dialog d, String text) {
        assertNotNull("no dialog", d);
        View v = AppDriver.find(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + AppDriver.texts(d.getWindow().getDecorView()), v);
        // Climbs from the text's view to the first ancestor with a click listener, stopping at the
        // root, so a label inside a row taps the row.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.settle();
    }

    /** The part with the given id in the list row that shows the view. */
    static View rowPart(View v, int id) {
        // Climbs from the found text until an ancestor contains the id, which is the row that
        // holds both, and returns that part.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Strips everything up to the last dot, so ".view.my.SettingActivity" gives
        // "SettingActivity"; null when nothing was started.
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static List<String> texts(View v) {
        return AppDriver.texts(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Reads the arguments as key/value pairs; numbers and booleans keep their JSON types and
        // any other value is added as a string.
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], (String) v);
            }
        }
        return o;
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    static File png() throws Exception {
        // Writes a 40 by 40 bitmap as a PNG at quality 100 into the app's cache directory;
        // try-with-resources closes the stream before the file is used.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
