/*
 * Robolectric tests drive the app's home tab end to end against a local DanceServer, started once
 * per class and reset before each test along with a fresh app process. Each test seeds or edits
 * the server store, opens screens through AppDriver, taps views or visible text, and then checks
 * three things: the text on screen, the intents started, and the records the server stored, such
 * as orders and actions. State shared across steps is the server store, the app's preferences
 * ("appuser", "banner", "shouquan") and the IMediaPlayer singleton. A user must be saved with
 * login before the app opens if the screens are to load as that user.
 */
package com.selvelio.dance.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.view.TabBarActivity;
import com.video.player.lib.base.IMediaPlayer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: feed, dance videos by type, video and dance details. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The server process lives for the whole class; per-test isolation comes only from the reset
     * below.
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
    public void resetServer() {
        AppDriver.newProcess();
        DanceServer.reset();
        // Every media source reports a 60000 ms duration with no preparation delay, so players
        // prepare at once and a 30-second trial fits inside the clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    // ------------------------------------------------------------------ helpers

    /** Stores the seed user as the login screen does after a login (token in "appuser"). */
    private static void login(long userId) {
        // The same generated token is written both to the server's user record and to the stored
        // "appuser", so the app's stored user and the server's copy agree.
        JsonObject user = DanceServer.store().first("users", u -> u.get("id").getAsLong() == userId);
        String token = "home-token-" + userId;
        user.addProperty("token", token);
        JsonObject appUser = new JsonObject();
        appUser.addProperty("id", userId);
        appUser.addProperty("token", token);
        appUser.addProperty("phone", user.get("phone").getAsString());
        AppApplication.preferencesUtil.saveParam("appuser", appUser.toString());
    }

    /** A tap a moment after the last one (the app's click guards count real time). */
    private static void tap(Activity activity, String text) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppDriver.click(activity, text);
    }

    /**
     * Unlike the text overload, this one settles the app itself after performClick, because a bare
     * view click has no AppDriver step around it.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppDriver.settle();
    }

    private static List<String> shown(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    private static boolean shows(Activity activity, String text) {
        return AppDriver.waitFor(() -> shown(activity).contains(text));
    }

    private static JsonObject course(long id) {
        return DanceServer.store().first("courses", c -> c.get("id").getAsLong() == id);
    }

    private static String courseName(long id) {
        return course(id).get("name").getAsString();
    }

    /** A dance row's text: its view count. */
    private static String row(long id) {
        // The row label is built from the course's viewNumber; a course with viewNumber 120 gives
        // "观看人数:120", which is how rows are matched on screen.
        return "观看人数:" + course(id).get("viewNumber").getAsInt();
    }

    private static void search(Activity activity, int editId, String text) {
        EditText edit = activity.findViewById(editId);
        edit.setText(text);
        // Firing IME_ACTION_SEARCH on the field runs its editor-action handling as the keyboard's
        // search key would, after the text is set.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
    }

    private static int bannerPages(Activity activity) {
        View banner = activity.findViewById(R.id.banner_top);
        // The banner's first child is taken to be its ViewPager; a missing adapter counts as zero
        // pages, so callers can poll before the banner data arrives.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static Activity openFromHome(String gridTitle) {
        TabBarActivity tabs = AppDriver.openApp();
        // The grid title must appear before the tap, so a failure here points at the home feed
        // rather than at the opened screen.
        assertTrue(shows(tabs, gridTitle));
        tap(tabs, gridTitle);
        return AppDriver.follow(tabs);
    }

    private static View popupContent() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup is read from the shadow application's latest popup window; the assertion fails
        // with a clear message when nothing popped up.
        assertNotNull("no popup", popup);
        return popup.getContentView();
    }

    // ------------------------------------------------------------------ jobs

    /** Job 1: consent dialog on first start, its agreement link, accepting, then the update dialog. */
    @Test
    public void firstRunConsentAndUpdateCheck() {
        // The first edition record gets versionCode 99 and a content text; the final assertion of
        // this test expects that text in a dialog after consent.
        DanceServer.store().first("editions", e -> true).addProperty("versionCode", 99);
        DanceServer.store().first("editions", e -> true).addProperty("content", "修复了播放问题");
        Intent launch = AppDriver.launcherIntent();
        // launchClass turns the launcher intent's component name into a class so Robolectric can
        // build and set up the splash activity.
        Activity splash = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        // Advancing the main looper three seconds runs the splash screen's delayed work before the
        // skip label is tapped.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        tap(splash, "跳过");
        TabBarActivity tabs = AppDriver.follow(splash);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(AppDriver.texts(consent.getWindow().getDecorView()).contains("《用户协议》"));

        // The agreement link opens a screen started from the tab bar while the consent dialog
        // stays up, so both can be checked in turn.
        tap(consent.findViewById(R.id.yinsi_link));
        Activity agreement = AppDriver.follow(tabs);
        assertTrue(shown(agreement).toString(), shown(agreement).contains("一、账号注册与使用"));

        tap(consent.findViewById(R.id.button_ty));
        assertFalse(consent.isShowing());
        // Accepting stores "success" under "status" in the "shouquan" preferences, the value the
        // decline test expects to stay empty.
        assertEquals("success", tabs.getSharedPreferences("shouquan", 0).getString("status", ""));
        // The wait passes only once a dialog other than the consent is latest and its text
        // contains the edition content seeded above.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != consent
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("修复了播放问题")));
    }

    /** Declining the consent ends the app and stores nothing, so the dialog comes again next start. */
    @Test
    @SuppressWarnings("removal")
    public void decliningConsentExits() {
        Intent launch = AppDriver.launcherIntent();
        Activity splash = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        tap(splash, "跳过");
        TabBarActivity tabs = AppDriver.follow(splash);
        Dialog consent = ShadowDialog.getLatestDialog();
        // The previous security manager is kept so the finally block can restore it even when the
        // click throws.
        SecurityManager before = System.getSecurityManager();
        int[] exit = {-1};
        // This manager records the System.exit status and throws instead of letting the JVM exit;
        // the empty checkPermission lets every other permission check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            consent.findViewById(R.id.button_bty).performClick();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            System.setSecurityManager(before);
        }
        // exit[0] starts at -1, so 0 here proves exit was called, and called with status 0.
        assertEquals(0, exit[0]);
        assertEquals("", tabs.getSharedPreferences("shouquan", 0).getString("status", ""));
    }

    /** Job 2: the home feed shows the server's banner (not an old cached one), the ad, the strips, the badge. */
    @Test
    public void homeFeed() {
        // A stale banner list is cached under "banner"; the page count must then match the
        // server's type "0" banners, so the old cached entry must not be the one shown.
        AppApplication.preferencesUtil.saveParam("banner", "[{\"id\":9,\"photo\":\"http://images.example/old.png\"}]");
        // Banner 5 backs the banner_ad1 view; giving it an mp4 url makes the later ad tap open the
        // video player with that url.
        DanceServer.store().first("banners", b -> b.get("id").getAsLong() == 5)
                .addProperty("url", "http://media.example/video/course-1.mp4");
        login(1);
        TabBarActivity tabs = AppDriver.openApp();
        long banners = DanceServer.store().find("banners", b -> "0".equals(b.get("type").getAsString())).size();
        assertTrue(AppDriver.waitFor(() -> bannerPages(tabs) == banners));
        // The result is not asserted: the wait only lets the course strip load before the snapshot
        // below is taken.
        AppDriver.waitFor(() -> shown(tabs).contains(courseName(13)));
        List<String> home = shown(tabs);
        assertTrue(home.toString(), home.containsAll(java.util.Arrays.asList("商城", "特训", "资讯", "舞圈", "发现",
                "中国舞", "街舞", "拉丁舞", "流行舞", "表演舞", courseName(12), courseName(13))));
        // unread badge: the seed messages the user has not read
        View dot = tabs.findViewById(R.id.tv_red_dot);
        assertTrue(AppDriver.waitFor(() -> dot.getVisibility() == View.VISIBLE));

        tap(tabs, courseName(13));
        // getNextStartedActivity consumes queued intents in order, so each tap's intent is read
        // right after that tap.
        Intent video = shadowOf(tabs).getNextStartedActivity();
        assertEquals("com.selvelio.dance.video.VideoDetailsActivity", video.getComponent().getClassName());
        // The id extra is read as the string "13", not a number.
        assertEquals("13", video.getExtras().get("id"));

        tap(tabs.findViewById(R.id.banner_ad1));
        Intent ad = shadowOf(tabs).getNextStartedActivity();
        assertEquals("com.selvelio.dance.view.VideoViewActivity", ad.getComponent().getClassName());
        assertEquals("http://media.example/video/course-1.mp4", ad.getStringExtra("VideoUrl"));
        // the two labels under the search bar show what they open
        tap(tabs, "更多视频");
        assertEquals("com.selvelio.dance.video.VideoMainActivity", shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        tap(tabs, "更多课程");
        assertEquals("com.selvelio.dance.view.course.CourseMainActivity", shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 3: 拉丁舞 from the grid: its list, a content search, a row opens the details. */
    @Test
    public void browseDanceVideosByType() {
        Activity lading = openFromHome("拉丁舞");
        // rows show views and prices (seed: course 6, 7, 8 are 拉丁舞, type 2)
        assertTrue(shows(lading, row(7)));
        assertTrue(shown(lading).containsAll(java.util.Arrays.asList(row(6), row(8))));
        assertFalse(shown(lading).contains(row(12)));
        // The search for "桑巴" must drop course 6's row but keep course 7's, which then opens its
        // details.
        search(lading, R.id.et_searchview, "桑巴");
        assertTrue(AppDriver.waitFor(() -> !shown(lading).contains(row(6))));
        assertTrue(shown(lading).contains(row(7)));
        tap(lading, row(7));
        Activity details = AppDriver.follow(lading);
        assertTrue(shows(details, "桑巴进阶：课程介绍"));
    }

    /** 中国舞: the 教学/视频 tabs are sub-types; the name search filters. */
    @Test
    public void chinaTabsAndNameSearch() {
        Activity china = openFromHome("中国舞");
        assertTrue(shows(china, row(14)));
        assertFalse(shown(china).contains(row(15)));
        // The 视频 tab swaps the list: course 15 appears and course 14 goes, the reverse of the
        // default tab.
        tap(china, "视频");
        assertTrue(shows(china, row(15)));
        assertFalse(shown(china).contains(row(14)));
        // Each name search replaces the list: "古典" drops course 15, "藏族" brings it back.
        search(china, R.id.et_searchview, "古典");
        assertTrue(AppDriver.waitFor(() -> !shown(china).contains(row(15))));
        search(china, R.id.et_searchview, "藏族");
        assertTrue(shows(china, row(15)));
    }

    /** 表演舞: after a search, pull-up pages the search. */
    @Test
    public void performSearchThenLoadMore() {
        // Four rounds copy courses 4 and 5, adding 8 courses; copies of 4 get view counts 900–903
        // and copies of 5 get 800–803, so each copy's row text is unique.
        for (int i = 0; i < 4; i++) {  // more than one page (4) of 表演舞, and of its search for 群舞
            for (long id : new long[]{4, 5}) {
                JsonObject extra = course(id).deepCopy();
                // nextId gives each copy a fresh id, so the copies never share the id of the
                // course they came from.
                extra.addProperty("id", DanceServer.store().nextId("courses"));
                extra.addProperty("viewNumber", (id == 4 ? 900 : 800) + i);
                DanceServer.store().add("courses", extra);
            }
        }
        Activity perform = openFromHome("表演舞");
        // Waiting for any row first means the search below replaces a loaded list.
        assertTrue(AppDriver.waitFor(() -> shown(perform).stream().anyMatch(t -> t.startsWith("观看人数"))));
        search(perform, R.id.searchview, "群舞");
        // "观看人数:800" is the first copy of course 5, shown on the search's first page.
        assertTrue(shows(perform, "观看人数:800"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout smart = perform.findViewById(R.id.smartLayout);
        smart.autoLoadMore();
        AppDriver.settle();
        assertTrue(shows(perform, row(5)));
        // With course 5 and its four copies matching, the final assertions expect exactly 5 rows,
        // none from course 4's family; after loading more pages, the count must stay 5 without
        // repeats.
        smart.autoLoadMore();  // page 3 is empty: the 5 rows stay, none repeated
        AppDriver.settle();
        List<String> rows = shown(perform);
        rows.removeIf(t -> !t.startsWith("观看人数"));
        assertEquals(rows.toString(), 5, ((android.support.v7.widget.RecyclerView) perform.findViewById(R.id.rv)).getAdapter().getItemCount());
        // A HashSet the same size as the list proves no row text appears twice.
        assertEquals(rows.toString(), rows.size(), new java.util.HashSet<>(rows).size());
        assertFalse(rows.toString(), rows.contains(row(4)) || rows.contains("观看人数:900"));
    }

    /** Job 4: dance details: trial when not bought, like, WeChat buy stays unpaid. */
    @Test
    public void danceDetailsTrialLikeAndUnpaidBuy() {
        login(1);
        Activity lading = openFromHome("拉丁舞");
        assertTrue(shows(lading, row(7)));
        tap(lading, row(7));
        Activity details = AppDriver.follow(lading);
        assertTrue(shows(details, courseName(7)));
        // The trial label shows a 30-second limit against the 60-second clip the media stub
        // reports.
        assertTrue(shown(details).toString(), shown(details).containsAll(java.util.Arrays.asList("拉丁", "进阶", "试看 00:00 / 00:30")));
        assertFalse(IMediaPlayer.getInstance().isBuy());
        android.widget.TextView zan = details.findViewById(R.id.tv_zan_count);
        // The like count is parsed from the view before the tap so the wait can expect exactly one
        // more.
        int likes = Integer.parseInt(zan.getText().toString());
        tap(zan);
        assertTrue(AppDriver.waitFor(() -> zan.getText().toString().equals("" + (likes + 1))));
        // One "+" tap must read 110% and set speed 1.1; "镜像" sets mirror to -1 and "重置" returns
        // speed to 1.0.
        tap(details, "+");
        assertTrue(shown(details).contains("110%"));
        assertEquals(1.1f, IMediaPlayer.getInstance().getSpeed(), 0.01f);
        tap(details, "镜像");
        assertEquals(-1.0f, IMediaPlayer.getInstance().getMirror(), 0f);
        tap(details, "重置");
        assertEquals(1.0f, IMediaPlayer.getInstance().getSpeed(), 0.01f);
        // the 30 s trial ends: the player stops and the pay dialog comes up
        assertTrue(IMediaPlayer.getInstance().isPlaying());
        // Idling 31 seconds carries playback past the 30-second trial, which must stop the player
        // and raise the pay dialog.
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        AppDriver.settle();
        assertFalse(IMediaPlayer.getInstance().isPlaying());
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即支付"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(details, "购买");
        Dialog pay = ShadowDialog.getLatestDialog();
        // Choosing ly_wechat before tv_now_pay selects WeChat as the payment method for the order.
        tap(pay.findViewById(R.id.ly_wechat));
        tap(pay.findViewById(R.id.tv_now_pay));
        // the order is placed, WeChat answers unpaid: the video stays unbought
        JsonObject order = DanceServer.store().all("orders").get(0);
        assertEquals(7, order.get("contentId").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_buy).getVisibility());
        assertFalse(IMediaPlayer.getInstance().isBuy());
    }

    /** A bought dance video: full play, no buy button, the video goes to the cache, the MP3 is shared. */
    @Test
    public void boughtDanceDownloadsVideoAndMp3() {
        login(1);
        // A paid order for user 1 and content 7 is seeded before the screen opens, so the details
        // load as already bought.
        JsonObject order = new JsonObject();
        order.addProperty("userId", 1);
        order.addProperty("consumeType", "4");
        order.addProperty("contentId", 7);
        order.addProperty("paid", true);
        DanceServer.store().add("orders", order);
        Activity lading = openFromHome("拉丁舞");
        assertTrue(shows(lading, row(7)));
        tap(lading, row(7));
        Activity details = AppDriver.follow(lading);
        assertTrue(shows(details, courseName(7)));
        assertTrue(AppDriver.waitFor(() -> IMediaPlayer.getInstance().isBuy()));
        assertTrue(AppDriver.waitFor(() -> details.findViewById(R.id.tv_buy).getVisibility() == View.INVISIBLE));
        assertEquals(courseName(7), ((android.widget.TextView) details.findViewById(R.id.video_title)).getText().toString());
        tap(details.findViewById(R.id.tv_down_count));
        // The cache manager is queried by the id string "7" until the video is recorded there.
        assertTrue(AppDriver.waitFor(() -> com.video.player.lib.manager.SqlLiteVideoCacheManager.getInstance().isExistToCacheByID("7")));
        assertNotNull(DanceServer.store().first("actions", a -> "download".equals(a.get("action").getAsString())
                && a.get("contentId").getAsLong() == 7));
        // once cached, each later tap says so (the progress popup does not come back)
        for (int i = 0; i < 2; i++) {
            // The toast shadow is reset before each tap so the latest toast must come from that
            // tap.
            org.robolectric.shadows.ShadowToast.reset();
            tap(details.findViewById(R.id.tv_down_count));
            assertTrue(AppDriver.waitFor(() -> "已缓存".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        }
        tap(details, "下载：桑巴进阶.mp3");
        assertTrue(AppDriver.waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so polling does not consume it
            // before it matches.
            Intent next = shadowOf(details).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        }));
    }

    /** Job 5: 舞圈 opens the video hub: list, category popup, text search, a row opens the details. */
    @Test
    public void videoHub() {
        Activity hub = openFromHome("舞圈");
        assertTrue(shows(hub, courseName(12)));
        assertTrue(shown(hub).contains(courseName(13)));
        // the category popup lists the server's dance types
        tap(hub, "全舞种");
        // The popup lists names from the server's dance types, including the sub-type 伦巴.
        assertTrue(AppDriver.texts(popupContent()).containsAll(java.util.Arrays.asList("拉丁舞", "伦巴", "中国舞")));
        // Dismissing the popup keeps it from covering the hub for the taps that follow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        ((EditText) hub.findViewById(R.id.searchview)).setText("伦巴");
        // The search runs from the tv_search button rather than the keyboard action used on other
        // screens.
        tap(hub.findViewById(R.id.tv_search));
        assertFalse(shown(hub).contains(courseName(12)));
        // a search result opens its details
        tap(hub, courseName(13));
        Activity details = AppDriver.follow(hub);
        assertTrue(shows(details, courseName(13)));
    }

    /** 舞圈: a category picked in the popup stays when the list is pulled up or down. */
    @Test
    public void videoHubCategoryPagesAndRefreshes() {
        // Post 6 plus ten copies gives 11 伦巴 posts; the copies drop "id" so none reuses post 6's
        // id.
        for (int i = 0; i < 10; i++) {  // 11 video posts of 伦巴: more than one page
            JsonObject extra = DanceServer.store().byId("posts", 6).deepCopy();
            extra.remove("id");
            DanceServer.store().add("posts", extra);
        }
        Activity hub = openFromHome("舞圈");
        assertTrue(shows(hub, courseName(12)));
        tap(hub, "全舞种");
        tap(AppDriver.find(popupContent(), "伦巴"));
        android.support.v7.widget.RecyclerView list = hub.findViewById(R.id.rv);
        // Ten items with course 12 gone shows the category filter applied and a first page of 10.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10 && !shown(hub).contains(courseName(12))));
        com.scwang.smartrefresh.layout.SmartRefreshLayout smart = hub.findViewById(R.id.refresh);
        smart.autoLoadMore();
        // Loading more adds the eleventh post, so the second page was fetched with the same
        // category.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 11));
        smart.autoRefresh();
        AppDriver.settle();
        // A refresh reloads only the first page, back to 10 items, still filtered by the picked
        // category.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10));
        assertFalse(shown(hub).contains(courseName(12)));
    }

    /** Job 6: video details from the home strip: free play, like, collect. */
    @Test
    public void videoDetails() {
        login(1);
        TabBarActivity tabs = AppDriver.openApp();
        assertTrue(shows(tabs, courseName(12)));
        tap(tabs, courseName(12));
        Activity details = AppDriver.follow(tabs);
        assertTrue(shows(details, courseName(12)));
        assertTrue(shown(details).containsAll(java.util.Arrays.asList(courseName(12) + "：课程介绍", "视频")));
        assertFalse(shown(details).contains("tag2"));
        // A free video reports isBuy true without any order.
        assertTrue(IMediaPlayer.getInstance().isBuy());
        // the player's title bar shows the video's title
        assertEquals(courseName(12), ((android.widget.TextView) details.findViewById(R.id.video_title)).getText().toString());
        android.widget.TextView collect = details.findViewById(R.id.tv_collect_count);
        int collects = Integer.parseInt(collect.getText().toString());
        tap(collect);
        assertTrue(AppDriver.waitFor(() -> collect.getText().toString().equals("" + (collects + 1))));
        assertNotNull(DanceServer.store().first("actions", a -> "collect".equals(a.get("action").getAsString())
                && a.get("contentId").getAsLong() == 12));
        // Download works here without an order because this video counts as bought.
        tap(details.findViewById(R.id.tv_down_count));
        assertTrue(AppDriver.waitFor(() -> com.video.player.lib.manager.SqlLiteVideoCacheManager.getInstance().isExistToCacheByID("12")));
    }

    /** Job 7: an .mp4 ad opens the full-screen player, which plays it. */
    @Test
    public void adVideoFullScreen() {
        DanceServer.store().first("banners", b -> b.get("id").getAsLong() == 5)
                .addProperty("url", "http://media.example/video/course-2.mp4");
        TabBarActivity tabs = AppDriver.openApp();
        // Settling lets the home data load, so banner_ad1 has its link before it is tapped.
        AppDriver.settle();
        tap(tabs.findViewById(R.id.banner_ad1));
        Activity player = AppDriver.follow(tabs);
        assertTrue(shown(player).toString(), shown(player).contains("视频播放"));
        assertEquals("http://media.example/video/course-2.mp4", IMediaPlayer.getInstance().getDataSource());
        assertTrue(IMediaPlayer.getInstance().isPlaying());
    }

    /** Job 7: the home ad opens a web page; back goes back in the page's history first. */
    @Test
    public void adWebPageBack() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.settle();
        tap(tabs.findViewById(R.id.banner_ad1));
        Activity web = AppDriver.follow(tabs);
        assertTrue(shown(web).contains("在线观看2"));
        android.webkit.WebView wv = web.findViewById(R.id.wv);
        // The web view must start on banner 5's stored url.
        String ad = DanceServer.store().first("banners", b -> b.get("id").getAsLong() == 5).get("url").getAsString();
        assertEquals(ad, wv.getUrl());
        // the user follows a link in the page, then presses back twice
        shadowOf(wv).pushEntryToHistory(ad);
        wv.loadUrl("http://app.example:8082/blueDancer/Information.html?id=2");
        shadowOf(wv).pushEntryToHistory(wv.getUrl());
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent launch) {
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
