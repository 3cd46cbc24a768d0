/*
 * Robolectric tests that drive the app from its first screen against the in-process DanceServer,
 * covering messages, search and courses. The server starts once for the class and stops after it,
 * and before every test its store is reset and AppDriver starts a new app process, so no test sees
 * another's changes. Each test seeds or inspects the server's store, then moves through screens
 * with the static helpers here: tap waits out the click guard, pager switches tabs, page reads the
 * visible tab, and started peeks at the next launched Activity. Assertions check both the strings
 * on screen and the records the app left in the store.
 */
package com.selvelio.dance.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.view.TabBarActivity;
import com.selvelio.dance.view.msg.MsgDetailsActivity;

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

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, search and courses, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MessagesSearchCoursesTest {

    /**
     * One server serves every test in the class; only its data is reset between tests, in
     * resetServer.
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
    public void resetServer() throws Exception {
        // The store is reset before the new process starts, so the app's start sees only the
        // seeded data of the reset store plus whatever the test adds afterwards.
        DanceServer.reset();
        AppDriver.newProcess();
    }

    /** Stores user 1 the way the login screen does (LoginActivity.loadLoginSuccess). */
    static JsonObject logIn() {
        // Writes the user record, with a token property added, as a string under the "appuser"
        // preference, and returns that object so tests can read its "id".
        JsonObject u = DanceServer.userByPhone("13800000001");
        u.addProperty("token", "token-j10");
        AppApplication.preferencesUtil.saveParam("appuser", u.toString());
        return u;
    }

    static List<String> texts(Activity a) {
        // Reads from the decor view, so the strings of the whole window are included, not only one
        // list.
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** A tap, a second after the last one (screens ignore taps within 800 ms of each other). */
    static void tap(View v) {
        // Advances the main looper one second first, so two taps in a row are 1000 ms apart and
        // clear the 800 ms guard; without this the second tap would be ignored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        v.performClick();
        AppDriver.settle();
    }

    /**
     * Sets the text directly: nothing is submitted, so a search still needs the search button or
     * the keyboard action.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static ViewPager pager(Activity a, int tab) {
        ViewPager vp = a.findViewById(R.id.view_pager);
        // Settling after the switch lets the chosen tab's fragment build its view and load its
        // rows before page() reads them.
        vp.setCurrentItem(tab);
        AppDriver.settle();
        return vp;
    }

    /** What the pager's current page shows. */
    static List<String> page(ViewPager vp) {
        // getItem is FragmentPagerAdapter's factory method, so reading getView() from its result
        // only works when the app's adapter hands back the fragments it already holds.
        android.support.v4.app.FragmentPagerAdapter ad = (android.support.v4.app.FragmentPagerAdapter) vp.getAdapter();
        return AppDriver.texts(ad.getItem(vp.getCurrentItem()).getView());
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    static String started(Activity a) {
        // peekNextStartedActivity leaves the Intent queued, unlike getNextStartedActivity used
        // elsewhere, so calling this twice in one assertion gives the same answer.
        Intent next = shadowOf(a).peekNextStartedActivity();
        // Yields e.g. ".view.login.LoginByYZMActivity Bundle[...]", which is why callers match
        // with startsWith; null when nothing was started.
        return next == null ? null : next.getComponent().getShortClassName() + " " + next.getExtras();
    }

    static String toast() {
        // String.valueOf turns a missing toast into the string "null", so assertEquals reports a
        // mismatch rather than comparing against null.
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Home, then its label 更多课程. */
    static Activity courseMain() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "更多课程");
        // follow turns the Activity the home screen just started into a running one and returns
        // it.
        return AppDriver.follow(tabs);
    }

    static JsonObject paid(long uid, long courseId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid);
        o.addProperty("contentId", courseId);
        // consumeType and paid are stored as strings; boughtCourses expects these records to make
        // course courseId appear among the user's bought courses.
        o.addProperty("consumeType", "2");
        o.addProperty("paid", "true");
        o.addProperty("createTime", "2024-05-05 10:00:00");
        return DanceServer.store().add("orders", o);
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void messagesFromTheHomeBell() {
        logIn();
        TabBarActivity tabs = AppDriver.openApp();
        TextView badge = tabs.findViewById(R.id.tv_red_dot);
        // Logged in as user 1, the home bell's badge shows 3.
        assertEquals("3", badge.getText().toString());
        // The bell image itself is not tapped; the tap goes to its grandparent, the container that
        // takes the click.
        tap((View) tabs.findViewById(R.id.img_notify).getParent().getParent());
        Activity msgs = AppDriver.follow(tabs);
        RecyclerView rows = list(msgs.getWindow().getDecorView(), R.id.rv_msg_list);
        assertTrue(texts(msgs).toString(), texts(msgs).containsAll(java.util.Arrays.asList("系统维护通知", "新课程上线", "欢迎来到舞盟")));
        // The visible red dot marks the first row as unread; the Intent below shows that row is
        // message id 3.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_red_dot).getVisibility());
        tap(rows.getChildAt(0));
        // getNextStartedActivity removes the Intent from the queue, so a later check would not see
        // it again.
        Intent web = shadowOf(msgs).getNextStartedActivity();
        assertTrue(web.getStringExtra("weburl"), web.getStringExtra("weburl").contains("Message.html?id=3&token="));
        // back on the list: the row is read
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(msgs);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(msgs);
        AppDriver.settle();
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_red_dot).getVisibility());
    }

    /** Nothing in the app starts the message details: its Intent carries the message id. */
    @Test
    public void messageDetailsMarksTheMessageRead() {
        long uid = logIn().get("id").getAsLong();
        // The id is put as an int extra, 2, matching the message whose body text is awaited below.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MsgDetailsActivity.class).putExtra("id", 2);
        Activity details = Robolectric.buildActivity(MsgDetailsActivity.class, open).setup().get();
        // waitFor keeps settling until the body text shows, since the details load after setup.
        assertTrue(AppDriver.waitFor(() -> texts(details).contains("新课程上线，详情请查看。")));
        // Opening the details must leave a messageReads record for this user and message 2 in the
        // store.
        assertTrue(DanceServer.store().first("messageReads", r -> r.get("userId").getAsLong() == uid && r.get("messageId").getAsLong() == 2) != null);
    }

    @Test
    public void messagesNeedALogin() {
        TabBarActivity tabs = AppDriver.openApp();
        // Without a login the badge is empty rather than "0".
        assertEquals("", ((TextView) tabs.findViewById(R.id.tv_red_dot)).getText().toString());
        tap((View) tabs.findViewById(R.id.img_notify).getParent().getParent());
        Activity msgs = AppDriver.follow(tabs);
        // The list shows only its load-more footer, and the screen has started the login-by-code
        // Activity.
        assertEquals("[上拉加载更多]", texts(msgs).toString());
        assertTrue(started(msgs), started(msgs).startsWith(".view.login.LoginByYZMActivity"));
    }

    // ---------------------------------------------------------------- search

    @Test
    public void searchFromTheHomeBar() {
        long uid = logIn().get("id").getAsLong();
        // Three rows with rising createTime; the screen lists them newest first, so 爵士 is row 0.
        DanceServer.store().add("searchHistory", hist(uid, "伦巴", "2024-01-01 10:00:00"));
        DanceServer.store().add("searchHistory", hist(uid, "街舞", "2024-01-02 10:00:00"));
        DanceServer.store().add("searchHistory", hist(uid, "爵士", "2024-01-03 10:00:00"));
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "搜索");
        Activity search = AppDriver.follow(tabs);
        List<String> shown = texts(search);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("爵士", "街舞", "伦巴", "热门搜索", "拉丁", "恰恰")));
        // delete the first row twice: 爵士, then 街舞
        RecyclerView history = search.findViewById(R.id.rv_search_history);
        // After the first delete the list shifts, so the second tap on row 0 hits 街舞; the store
        // must then hold only 伦巴.
        tap(history.getChildAt(0).findViewById(R.id.img_delete_history));
        tap(history.getChildAt(0).findViewById(R.id.img_delete_history));
        assertEquals("[伦巴]", AppDriver.texts(history).toString());
        assertEquals(1, DanceServer.store().find("searchHistory", h -> "伦巴".equals(h.get("searchContent").getAsString())).size());
        assertEquals(1, DanceServer.store().all("searchHistory").size());
        // an empty field only asks for a keyword
        tap(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.searchview, "恰恰");
        ((EditText) search.findViewById(R.id.searchview)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
        assertTrue(page(pager(search, 0)).toString(), page(pager(search, 0)).contains("恰恰练习视频"));
        assertTrue(DanceServer.store().first("searchHistory", h -> "恰恰".equals(h.get("searchContent").getAsString())) != null);
        // Tab 1 holds music; its first row opens the music player Activity.
        ViewPager vp = pager(search, 1);
        assertTrue(page(vp).toString(), page(vp).contains("恰恰比赛曲"));
        RecyclerView music = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView().findViewById(R.id.xrv_video);
        tap(music.getChildAt(0));
        assertTrue(started(search), started(search).startsWith(".music.bean.activity.MusicPlayerActivity"));
        // The back area finishes the search screen.
        tap(search.findViewById(R.id.ly_back));
        assertTrue(search.isFinishing());
    }

    /** The music tab's search icon opens the search on its music tab (from=Music); the keyboard searches. */
    @Test
    public void searchFromTheMusicTabWithTheKeyboard() {
        // No login here: this path only needs the music tab's search icon.
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "音乐");
        tap(tabs.findViewById(R.id.iv_music_search));
        Activity search = AppDriver.follow(tabs);
        type(search, R.id.searchview, "恰恰");
        ((EditText) search.findViewById(R.id.searchview)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
        ViewPager vp = search.findViewById(R.id.view_pager);
        // Opened from the music tab, the search stays on tab 1 after the keyboard search.
        assertEquals(1, vp.getCurrentItem());
        assertTrue(page(vp).toString(), page(vp).contains("恰恰比赛曲"));
    }

    /** Image/text posts: like and follow the author; talents: follow keeps the name. */
    @Test
    public void searchImageTextAndTalentsLikeAndFollow() {
        long uid = logIn().get("id").getAsLong();
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "搜索");
        Activity search = AppDriver.follow(tabs);
        type(search, R.id.searchview, "古典舞");
        tap(search.findViewById(R.id.tv_search));
        ViewPager vp = pager(search, 2);
        assertTrue(page(vp).toString(), page(vp).contains("古典舞练功照"));
        View row = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(2).getView().findViewById(R.id.xrv_video);
        row = ((RecyclerView) row).getChildAt(0);
        // The like count is read before tapping so the test can show it went from "0" to "1".
        String likes = ((TextView) row.findViewById(R.id.tv_zan_count)).getText().toString();
        tap(row.findViewById(R.id.tv_zan_count));
        tap(row.findViewById(R.id.tv_state));
        assertEquals("0", likes);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_zan_count)).getText().toString());
        assertEquals("已关注", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // a load-more that fails stops its indicator
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(2).getView().findViewById(R.id.smartLayout);
        // offline runs the load-more while the server is unreachable; the failure must still end
        // the loading state.
        AppDriver.offline(more::autoLoadMore);
        assertFalse(more.isLoading());
        // The follow tapped on the post is stored against targetId 3, the author who appears on
        // the talents tab.
        assertTrue(DanceServer.store().first("follows", f -> f.get("userId").getAsLong() == uid && f.get("targetId").getAsLong() == 3) != null);
        vp = pager(search, 3);
        // The talents tab already shows the follow made on tab 2.
        assertEquals("[古典舞小美, 已关注, 上拉加载更多]", page(vp).toString());
        RecyclerView talents = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(3).getView().findViewById(R.id.xrv_video);
        // Tapping again unfollows: the label returns to R.string.guanzhu and the follow record is
        // deleted.
        tap(talents.getChildAt(0).findViewById(R.id.tv_state));
        assertEquals("[古典舞小美, " + search.getString(R.string.guanzhu) + ", 上拉加载更多]", page(vp).toString());
        assertTrue(DanceServer.store().find("follows", f -> f.get("userId").getAsLong() == uid && f.get("targetId").getAsLong() == 3).isEmpty());
    }

    /** Consult tab chosen directly loads and opens the article page. */
    @Test
    public void searchConsultTab() {
        // No login is needed to search and open an article.
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "搜索");
        Activity search = AppDriver.follow(tabs);
        type(search, R.id.searchview, "街舞");
        tap(search.findViewById(R.id.tv_search));
        ViewPager vp = pager(search, 4);
        assertTrue(page(vp).toString(), page(vp).contains("街舞大赛报名开始"));
        RecyclerView rows = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(4).getView().findViewById(R.id.xrv_video);
        // The first row starts the web Activity with the article's page address in its "weburl"
        // extra.
        tap(rows.getChildAt(0));
        assertEquals("http://info.example:8082/app/Information.html?id=2", shadowOf(search).getNextStartedActivity().getStringExtra("weburl"));
    }

    // ---------------------------------------------------------------- courses

    @Test
    public void coursesHomeTabs() {
        Activity main = courseMain();
        List<String> all = page(pager(main, 0));
        // Tab 0 shows lecturers, albums and a course price together.
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("林老师", "陈老师", "王老师", "拉丁入门专辑", "街舞基础专辑", "￥29.00")));
        // The more-albums link moves the pager to tab 1 instead of starting a new screen.
        tap(main.findViewById(R.id.tv_more_album));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(page(pager(main, 1)).toString(), page(pager(main, 1)).containsAll(java.util.Arrays.asList("拉丁入门专辑", "古典舞身韵", "2节")));
        // Tab 2 lists courses with their duration, tab 3 lecturers.
        assertTrue(page(pager(main, 2)).toString(), page(pager(main, 2)).contains("时长:05:13"));
        assertTrue(page(pager(main, 3)).toString(), page(pager(main, 3)).contains("姓名：王老师"));
        pager(main, 0);
        // The course-center button starts MyCourseCenterActivity.
        tap(main.findViewById(R.id.rb_center_user));
        assertTrue(started(main), started(main).startsWith(".view.my.MyCourseCenterActivity"));
    }

    /** Album → its course; lecturer → its album. */
    @Test
    public void albumAndLecturerDetails() {
        Activity main = courseMain();
        // First lecturer row, then that lecturer's first album, then the album's first course,
        // each followed into its own Activity.
        tap(list(main.getWindow().getDecorView(), R.id.rv_teach).getChildAt(0));
        Activity teacher = AppDriver.follow(main);
        assertTrue(texts(teacher).toString(), texts(teacher).containsAll(java.util.Arrays.asList("主讲：林老师", "拉丁舞国家一级教师", "拉丁入门专辑")));
        tap(list(teacher.getWindow().getDecorView(), R.id.xrv_all_course).getChildAt(0));
        Activity album = AppDriver.follow(teacher);
        assertTrue(texts(album).toString(), texts(album).containsAll(java.util.Arrays.asList("课程内容：拉丁入门专辑", "课程特点：从零开始学拉丁", "￥39.00")));
        tap(list(album.getWindow().getDecorView(), R.id.xrv_all_course).getChildAt(0));
        Activity course = AppDriver.follow(album);
        assertTrue(texts(course).toString(), texts(course).contains("恰恰基础步"));
    }

    /** Not bought: a 30 s trial, then the pay dialog; WeChat, Alipay and coins leave it unbought. */
    @Test
    public void courseTrialThenUnpaidPayments() {
        long uid = logIn().get("id").getAsLong();
        // Every media source reports 60000 ms and prepares at once, so the video outlasts the 30 s
        // trial.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity main = courseMain();
        tap(list(main.getWindow().getDecorView(), R.id.rv_course).getChildAt(0));
        Activity course = AppDriver.follow(main);
        assertTrue(texts(course).toString(), texts(course).containsAll(java.util.Arrays.asList("街舞律动", "￥29.00", "购买")));
        // 31 seconds passes the 30 s trial mark; the trial stops at 00:30 and the pay dialog
        // appears.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        AppDriver.settle();
        assertTrue(texts(course).toString(), texts(course).containsAll(java.util.Arrays.asList("试看已结束，购买后可观看完整视频", "试看 00:30 / 00:30")));
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertTrue(AppDriver.texts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("支付宝", "微信", "金币", "立即支付")));
        // another course of the album, back, play again: the trial still stops and the pay dialog opens
        pay.dismiss();
        // The second course of the album is started through its own controller, since Robolectric
        // does not launch started Activities.
        tap(list(course.getWindow().getDecorView(), R.id.xrv_all_course).getChildAt(1));
        org.robolectric.android.controller.ActivityController<com.selvelio.dance.view.course.CourseDetailsActivity> other = Robolectric.buildActivity(
                com.selvelio.dance.view.course.CourseDetailsActivity.class, shadowOf(course).getNextStartedActivity()).setup();
        AppDriver.settle();
        assertTrue(texts(other.get()).toString(), texts(other.get()).contains("爵士入门"));
        // Going back and tearing that Activity down returns control to the first course, whose
        // play button is then pressed again.
        other.get().onBackPressed();
        other.pause().stop().destroy();
        tap(course.findViewById(R.id.video_btn_play));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        AppDriver.settle();
        assertTrue(texts(course).toString(), texts(course).containsAll(java.util.Arrays.asList("试看已结束，购买后可观看完整视频", "试看 00:30 / 00:30")));
        // A new pay dialog shows, not the one dismissed earlier.
        assertTrue(ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().isShowing());
        pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.ly_wechat));
        tap(pay.findViewById(R.id.tv_now_pay));
        // The first pay option and pay now create an order with payType "0" that stays unpaid.
        assertEquals("0", DanceServer.store().all("orders").get(0).get("payType").getAsString());
        tap(course.findViewById(R.id.tv_buy));
        pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.ly_alipay));
        tap(pay.findViewById(R.id.tv_now_pay));
        // A further second lets the failure of the second pay option reach the screen as a toast.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.settle();
        assertEquals("支付失败", toast());
        tap(course.findViewById(R.id.tv_buy));
        pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.ly_coin));
        tap(pay.findViewById(R.id.tv_now_pay));
        // Paying with coins fails on the balance; after all three attempts no order in the store
        // is paid.
        assertEquals("舞币余额不足!", toast());
        assertTrue(DanceServer.store().find("orders", o -> "true".equals(o.get("paid").getAsString())).isEmpty());
        // like, collect, download
        tap(course.findViewById(R.id.tv_zan_count));
        tap(course.findViewById(R.id.tv_collect_count));
        tap(course.findViewById(R.id.tv_down_count));
        assertEquals("请先购买该课程", toast());
        for (String act : new String[]{"like", "collect"}) {
            // Both actions are stored for this user against contentId 3, the course opened from
            // the first row.
            assertTrue(act, DanceServer.store().first("actions", a -> a.get("userId").getAsLong() == uid
                    && act.equals(a.get("action").getAsString()) && a.get("contentId").getAsLong() == 3) != null);
        }
    }

    @Test
    public void courseBuyNeedsALogin() {
        Activity main = courseMain();
        tap(list(main.getWindow().getDecorView(), R.id.rv_course).getChildAt(0));
        Activity course = AppDriver.follow(main);
        // Only the first tag shows; the container holds no text for a second tag.
        assertEquals("[街舞]", AppDriver.texts((View) course.findViewById(R.id.tv_tag1).getParent()).toString());  // one tag: no second one
        // Without a login, buying starts the login-by-code Activity instead of the pay dialog.
        tap(course.findViewById(R.id.tv_buy));
        assertTrue(started(course), started(course).startsWith(".view.login.LoginByYZMActivity"));
    }

    /** The course is gone by the time its details load: 购买 then does nothing, instead of crashing. */
    @Test
    public void courseBuyWithoutItsDetails() {
        logIn();
        Activity main = courseMain();
        // The row is captured while the list still shows it; removing every course then makes the
        // details load find nothing.
        View row = list(main.getWindow().getDecorView(), R.id.rv_course).getChildAt(0);
        DanceServer.store().remove("courses", c -> true);
        tap(row);
        Activity course = AppDriver.follow(main);
        // The latest dialog may be null here; the identity check below still holds then, showing
        // buy opened no dialog.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        tap(course.findViewById(R.id.tv_buy));
        assertTrue(ShadowDialog.getLatestDialog() == before && !course.isFinishing());
    }

    /** Bought courses: those the server holds as paid for the user. */
    @Test
    public void boughtCourses() {
        long uid = logIn().get("id").getAsLong();
        paid(uid, 3);
        // User 2's paid order must not appear: only user 1's course 3 is listed.
        paid(2, 1);
        Activity main = courseMain();
        tap(AppDriver.find(main.getWindow().getDecorView(), "已购课程"));
        Activity bought = AppDriver.follow(main);
        assertEquals("[街舞律动, #街舞#, ￥29.00/节, 上拉加载更多]", texts(bought).toString());
        // a refresh that fails stops its indicator
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = bought.findViewById(R.id.refresh);
        // The refresh runs while the server is unreachable and must still end.
        AppDriver.offline(refresh::autoRefresh);
        assertFalse(refresh.isRefreshing());
    }

    /** Course search: albums, courses, lecturers; a later search shows the later keyword, or nothing. */
    @Test
    public void courseSearch() {
        Activity main = courseMain();
        // The fourth child of the title bar is the item that opens the course search.
        tap(((ViewGroup) main.findViewById(R.id.tv_title_camera_search)).getChildAt(3));
        Activity search = AppDriver.follow(main);
        // a history change that fails closes its loading dialog
        AppDriver.offline(search.findViewById(R.id.tv_delete_all_hisory)::performClick);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(search, R.id.searchview, "恰恰");
        tap(search.findViewById(R.id.tv_search));
        // Tabs here: 0 albums, 1 courses, 2 lecturers; the second keyword replaces the first one's
        // courses.
        assertTrue(page(pager(search, 1)).toString(), page(pager(search, 1)).contains("时长:05:11"));
        type(search, R.id.searchview, "街舞");
        tap(search.findViewById(R.id.tv_search));
        assertTrue(page(pager(search, 1)).toString(), page(pager(search, 1)).contains("时长:05:13"));
        assertTrue(page(pager(search, 0)).toString(), page(pager(search, 0)).contains("街舞基础专辑"));
        assertEquals("[姓名：陈老师, 描述：街舞编舞师, 上拉加载更多]", page(pager(search, 2)).toString());
        type(search, R.id.searchview, "探戈");  // finds nothing: no tab keeps the rows of 街舞
        tap(search.findViewById(R.id.tv_search));
        // Each of the three tabs, checked from 2 down to 0, shows only its footer after a search
        // with no hits.
        for (int tab = 2; tab >= 0; tab--) {
            assertEquals("[上拉加载更多]", page(pager(search, tab)).toString());
        }
    }

    /**
     * Builds a searchHistory record without storing it; the caller adds it to the store.
     */
    static JsonObject hist(long uid, String text, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid);
        o.addProperty("searchContent", text);
        o.addProperty("createTime", time);
        return o;
    }
}
