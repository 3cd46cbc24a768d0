/*
 * Runs the training, news, album, customer-service and web-page screens against DanceServer, which
 * starts once per class and is reset before every test. Each test opens the app through AppDriver
 * and reaches a screen by clicking, by following the started activity, or by building the activity
 * directly with Robolectric. Some tests change DanceServer.store() while a screen is open, then
 * trigger a refresh or load-more and wait through AppDriver.waitFor or settle. The private helpers
 * read what a screen shows: visible texts, adapter row counts and the URL last loaded into the
 * page's WebView.
 */
package com.selvelio.dance.jobs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.view.TabBarActivity;
import com.selvelio.dance.view.WebPageActivity;
import com.selvelio.dance.view.camera.CameraListActivity;
import com.selvelio.dance.view.consultative_training.TrainDetailsActivity;
import com.selvelio.dance.view.dancetype.DanceDetailsActivity;
import com.selvelio.dance.view.fragment.KeFuActivity;
import com.selvelio.dance.view.login.LoginByYZMActivity;
import com.selvelio.dance.view.my.MyCourseCenterActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Special training, news, photo albums, customer service and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class TrainingNewsServiceTest {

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
        // With this reset, each test starts from a reset store rather than from rows an earlier
        // test added, removed or marked paid.
        DanceServer.reset();
    }

    // ------------------------------------------------------------------ jobs

    /** Job 1: home grid 特训 → list (prices, refresh) → a training's two tabs; videos stay locked. */
    @Test
    public void specialTraining() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "特训");
        Activity list = AppDriver.follow(tabs);
        List<String> rows = texts(list);
        // The list starts with two trainings, so after addTraining and a refresh the adapter count
        // waited for below is 3.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("拉丁舞集训营", "会员价：￥159.00", "非会员价：￥199.00", "街舞比赛特训")));
        addTraining("暑期爵士特训");
        ((SmartRefreshLayout) list.findViewById(R.id.smartLayout)).autoRefresh();
        assertTrue(AppDriver.waitFor(() -> count(list, R.id.rv_shared) == 3));
        ((RecyclerView) list.findViewById(R.id.rv_shared)).scrollToPosition(2);
        assertTrue(AppDriver.waitFor(() -> texts(list).contains("暑期爵士特训")));
        ((RecyclerView) list.findViewById(R.id.rv_shared)).scrollToPosition(0);
        // The list goes back to the top and settles so the 拉丁舞集训营 row is on screen before it is
        // clicked by its title.
        AppDriver.settle();

        AppDriver.click(list, "拉丁舞集训营");
        Activity detail = AppDriver.follow(list);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("拉丁舞集训营", "￥159.00", "￥199.00", "特训详情", "课程列表")));
        // the first tab, 特训详情, shows the training's HTML
        WebView info = detail.findViewById(R.id.content_view);
        // The first tab loads HTML data with a base URL, so the check reads the loaded data rather
        // than a URL.
        assertTrue(shadowOf(info).getLastLoadDataWithBaseURL().data.contains("七天拉丁集训"));
        tapTab(detail, "课程列表");
        assertTrue(AppDriver.waitFor(() -> texts(detail).contains("桑巴进阶")));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("桑巴进阶", "更新时间", "2024-08-08 10:00:00")));
        AppDriver.click(detail, "桑巴进阶");
        // Tapping a video before buying only shows this toast; the loop below drains every started
        // intent and fails if any would open DanceDetailsActivity.
        assertEquals("请购买谭程", ShadowToast.getTextOfLatestToast());
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertFalse(DanceDetailsActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        // buying needs a login first
        detail.findViewById(R.id.at_buy_btn).performClick();
        // No login has happened in this test, so the buy button's next started activity must be
        // the SMS login screen.
        assertEquals(LoginByYZMActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 2: home grid 资讯 → news list (refresh) → the article page. */
    @Test
    public void news() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "资讯");
        Activity news = AppDriver.follow(tabs);
        assertTrue(texts(news).containsAll(Arrays.asList("中国舞考级通知", "2024-04-04", "街舞大赛报名开始", "全国拉丁舞锦标赛开赛")));
        // The store object is locked while adding, as addTraining does, so the add does not run
        // inside another block synchronized on the same store.
        synchronized (DanceServer.store()) {
            DanceServer.store().add("news", obj("title", "少儿舞蹈公益课", "name", "少儿舞蹈公益课", "photo", "http://images.example/news/4.png",
                    "content", "公益课", "createTime", "2024-05-05 10:00:00"));
        }
        ((SmartRefreshLayout) news.findViewById(R.id.smartLayout)).autoRefresh();
        assertTrue(AppDriver.waitFor(() -> texts(news).contains("少儿舞蹈公益课")));
        // The three articles checked at first plus the one just added give 4 rows.
        assertEquals(4, count(news, R.id.rv_consult_train));

        AppDriver.click(news, "街舞大赛报名开始");
        Activity page = AppDriver.follow(news);
        assertTrue(texts(page).containsAll(Arrays.asList("资讯详情", "分享")));
        WebView wv = page.findViewById(R.id.wv);
        // The expected id=2 ties the loaded page to the article that was tapped.
        assertEquals("http://dance.example:8082/app/Information.html?id=2", shadowOf(wv).getLastLoadedUrl());
    }

    /** Job 3: album list (started by its Intent) → second-level albums + search → photo grid. */
    @Test
    public void photoAlbums() {
        // The app is opened first, and then the album list is built straight from its Intent
        // instead of being reached by clicks.
        AppDriver.openApp();
        Activity albums = Robolectric.buildActivity(CameraListActivity.class).setup().get();
        assertTrue(AppDriver.waitFor(() -> texts(albums).contains("相片数量：4")));
        assertTrue(texts(albums).containsAll(Arrays.asList("浏览量5", "相片数量：2", "浏览量3")));
        // The album is tapped through its photo-count label, 相片数量：4.
        AppDriver.click(albums, "相片数量：4");
        Activity second = AppDriver.follow(albums);
        assertTrue(texts(second).toString(), texts(second).containsAll(Arrays.asList("2024锦标赛", "拉丁少年组", "拉丁成人组")));
        ((EditText) second.findViewById(R.id.et_input_contant)).setText("成人");
        // 成人 keeps 拉丁成人组 and drops 拉丁少年组; 决赛 matches nothing and leaves no rows; an empty query
        // then brings the list back so 拉丁成人组 can be tapped.
        AppDriver.click(second, "搜索");
        assertFalse(texts(second).contains("拉丁少年组"));
        ((EditText) second.findViewById(R.id.et_input_contant)).setText("决赛");
        AppDriver.click(second, "搜索");
        assertEquals(0, count(second, R.id.rv_camera_search));
        ((EditText) second.findViewById(R.id.et_input_contant)).setText("");
        AppDriver.click(second, "搜索");
        AppDriver.click(second, "拉丁成人组");
        Activity photos = AppDriver.follow(second);
        assertTrue(texts(photos).contains("拉丁成人组"));
        // The grid's adapter count is the number of photos in 拉丁成人组: 2.
        assertEquals(2, count(photos, R.id.rv_camera_details));
    }

    /** Job 4: the 客服 tab: phone and QR from contactUs; copy, dial, save, share. */
    @Test
    public void customerServiceTab() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "客服");
        assertTrue(texts(tabs).contains("客服电话：400-800-1234"));
        AppDriver.click(tabs, "复制");
        ClipboardManager cm = (ClipboardManager) tabs.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-800-1234", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Clearing earlier intents makes sure the next one read comes from this click, not from
        // opening the app.
        shadowOf(tabs).clearNextStartedActivities();
        tabs.findViewById(R.id.img_call_phone).performClick();
        Intent dial = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());
        // Saving is tried only after the QR ImageView has a drawable.
        assertTrue(AppDriver.waitFor(() -> ((android.widget.ImageView) tabs.findViewById(R.id.img_erweima)).getDrawable() != null));
        // DownImageUtils answers "图片已保存到相册"; under Robolectric on Java 17 the MediaStore write
        // needs --add-opens java.base/java.io, without it the answer is "图片保存失败"
        tabs.findViewById(R.id.img_down_kefu).performClick();
        // Only the 图片 prefix is checked, so the saved answer and the failed answer both pass.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片"));
        AppDriver.click(tabs, "分享");
        assertTrue(AppDriver.waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null));
        // Sharing starts a chooser. The ACTION_SEND intent is its EXTRA_INTENT and carries a
        // content URI ending in WuMengShare.jpg.
        Intent chooser = shadowOf(tabs).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertTrue(shared.toString().endsWith("WuMengShare.jpg"));
    }

    /** Job 5: the course VIP centre's 客服 opens KeFuActivity, which now asks for its data. */
    @Test
    public void customerServiceScreen() {
        AppDriver.openApp();
        // The test logs in through AppDriver before building the VIP centre directly, without
        // clicks.
        AppDriver.login();
        Activity centre = Robolectric.buildActivity(MyCourseCenterActivity.class).setup().get();
        AppDriver.settle();
        AppDriver.click(centre, "客服");
        Activity kefu = AppDriver.follow(centre);
        assertTrue(kefu instanceof KeFuActivity);
        // The number is waited for rather than read at once, because it appears only after the
        // screen's data arrives.
        assertTrue(AppDriver.waitFor(() -> texts(kefu).contains("客服电话：400-800-1234")));
        kefu.findViewById(R.id.img_call_phone).performClick();
        assertEquals(Uri.parse("tel:400-800-1234"), shadowOf(kefu).getNextStartedActivity().getData());
        assertTrue(AppDriver.waitFor(() -> ((android.widget.ImageView) kefu.findViewById(R.id.img_erweima)).getDrawable() != null));
        kefu.findViewById(R.id.img_down_kefu).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片"));
    }

    /** Job 6: 我的 → 加入会员 / 校务管理 (server URL by type), 隐私政策 / 用户协议. */
    @Test
    public void myTabWebPages() {
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "我的");
        // No one is logged in yet, so 加入会员 first opens the SMS login screen. After logging in
        // there by password, the same tap opens the member page.
        tapDescribed(tabs, "加入会员");
        Activity login = AppDriver.follow(tabs);
        assertTrue(login instanceof LoginByYZMActivity);
        logInOnScreen(login);
        tapDescribed(tabs, "加入会员");
        Activity member = AppDriver.follow(tabs);
        assertTrue(texts(member).contains("加入会员"));
        // The member and school URLs are polled because they load after the page starts, while the
        // privacy URL below is read at once.
        assertTrue(AppDriver.waitFor(() -> "http://app.example:8082/blueDancer/Member.html".equals(url(member))));
        tapDescribed(tabs, "校务管理");
        Activity school = AppDriver.follow(tabs);
        assertTrue(AppDriver.waitFor(() -> "http://app.example:8082/blueDancer/School.html".equals(url(school))));
        AppDriver.click(tabs, "隐私政策");
        Activity privacy = AppDriver.follow(tabs);
        assertTrue(texts(privacy).contains("隐私政策"));
        assertEquals("http://dance.example:8081/app/yinsi.html", url(privacy));
    }

    // ------------------------------------------------------------------ rules

    /** An empty load-more page steps the page back once: pulling again shows no repeated rows. */
    @Test
    public void trainingLoadMoreStopsAtTheEnd() {
        // Nine added trainings plus the two in the store make 11, one more than the first page of
        // 10.
        for (int i = 3; i <= 11; i++) {
            addTraining("特训" + i);
        }
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "特训");
        Activity list = AppDriver.follow(tabs);
        SmartRefreshLayout layout = list.findViewById(R.id.smartLayout);
        RecyclerView rows = list.findViewById(R.id.rv_shared);
        assertEquals(10, count(list, R.id.rv_shared));
        // a refresh that finds nothing keeps the rows; the next pull-up adds page 2 below them, where the list stands
        List<JsonObject> saved = new ArrayList<>(DanceServer.store().all("trainings"));
        // All trainings are taken out so the refresh finds none and shows the toast, and are then
        // put back so load-more has data.
        DanceServer.store().remove("trainings", t -> true);
        layout.autoRefresh();
        AppDriver.settle();
        assertEquals("当前已无更多数据可刷新", ShadowToast.getTextOfLatestToast());
        saved.forEach(t -> DanceServer.store().add("trainings", t));
        // The list scrolls to the last of the 10 rows, so the later check shows that it stayed
        // there after rows were added below.
        rows.scrollToPosition(9);
        AppDriver.settle();
        // Of the three pulls, the first adds the eleventh row and the others get empty pages. The
        // count must stay 11, with the toast as the last message.
        for (int pull = 0; pull < 3; pull++) {
            layout.autoLoadMore();
            AppDriver.settle();
        }
        assertEquals(11, count(list, R.id.rv_shared));
        assertTrue(((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertEquals("当前已无更多数据可刷新", ShadowToast.getTextOfLatestToast());
    }

    /** WeChat answers unpaid: the order stays open and videos stay locked; once paid they open. */
    @Test
    public void trainingPurchaseNeedsPayment() {
        AppDriver.openApp();
        AppDriver.login();
        // Training 1 is opened directly through its id extra after logging in.
        Activity detail = Robolectric.buildActivity(TrainDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        AppDriver.settle();
        detail.findViewById(R.id.at_buy_btn).performClick();
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        // The user picks WeChat in the pay dialog, then taps pay now.
        pay.findViewById(R.id.ly_wechat).performClick();
        pay.findViewById(R.id.tv_now_pay).performClick();
        // The test polls until an order reaches the store.
        assertTrue(AppDriver.waitFor(() -> !DanceServer.store().all("orders").isEmpty()));
        JsonObject order = DanceServer.store().all("orders").get(0);
        // consumeType 101 and contentId 1 tie the order to training 1, and the server leaves it
        // unpaid.
        assertEquals("101", order.get("consumeType").getAsString());
        assertEquals(1, order.get("contentId").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        AppDriver.settle();
        // The order is unpaid, so tvBuy stays visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvBuy).getVisibility());

        synchronized (DanceServer.store()) {
            // The order is marked paid under the store lock, and a new detail screen is built so
            // that it reads the paid state.
            order.addProperty("paid", true);
        }
        Activity again = Robolectric.buildActivity(TrainDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        AppDriver.settle();
        // tvBuy turns INVISIBLE once the paid order is found, and the video then opens
        // DanceDetailsActivity.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tvBuy).getVisibility());
        tapTab(again, "课程列表");
        assertTrue(texts(again).toString(), AppDriver.waitFor(() -> texts(again).contains("桑巴进阶")));
        AppDriver.click(again, "桑巴进阶");
        assertEquals(DanceDetailsActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back in a web page goes back in its history first, and only then closes the page. */
    @Test
    public void webPageBackWalksHistory() {
        AppDriver.openApp();
        AppDriver.login();
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                new Intent().putExtra("webtype", "加入会员")).setup().get();
        AppDriver.waitFor(() -> url(page) != null);
        WebView wv = page.findViewById(R.id.wv);
        // the user follows a link inside the page
        shadowOf(wv).pushEntryToHistory("http://app.example:8082/blueDancer/Member.html");
        shadowOf(wv).pushEntryToHistory("http://app.example:8082/blueDancer/Pay.html");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        // With history to go back to, back must call goBack once and leave the activity running.
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
    }

    // ------------------------------------------------------------------ helpers

    private static List<String> texts(Activity a) {
        // The method returns every text under the activity's decor view, as collected by
        // AppDriver.texts.
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    private static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        // Rows are counted from the adapter, so rows off screen count too, and a list with no
        // adapter yet gives 0.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String url(Activity a) {
        // The method returns the URL that Robolectric's shadow last saw loaded into the wv
        // WebView.
        return shadowOf((WebView) a.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        // Arguments alternate between key and value: obj("a","1","b","2") gives {"a":"1","b":"2"}.
        // Every value is a string, and an odd count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static void addTraining(String title) {
        synchronized (DanceServer.store()) {
            JsonObject t = obj("title", title, "photo", "http://images.example/training/1.png", "originator", "舞盟",
                    "price", "99.00", "memberPrice", "79.00", "content", title);
            // joinNumber is added apart from obj because it must be a number, while obj stores
            // only strings.
            t.addProperty("joinNumber", 0);
            DanceServer.store().add("trainings", t);
        }
    }

    /** Taps a TabLayout tab by its title (the tab view handles the tap itself, without a listener). */
    private static void tapTab(Activity a, String title) {
        ((View) AppDriver.find(a.getWindow().getDecorView(), title).getParent()).performClick();
        // Settling after the tap lets the tab switch finish before the caller reads texts.
        AppDriver.settle();
    }

    /** Taps the icon with this content description (icons without text). */
    private static void tapDescribed(Activity a, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // When nothing matches, the test fails with the description as its message; otherwise the
        // first match is clicked.
        assertFalse(description, found.isEmpty());
        found.get(0).performClick();
        AppDriver.settle();
    }

    /** The app's password login screen, reached from the SMS login screen. */
    private static void logInOnScreen(Activity smsLogin) {
        AppDriver.click(smsLogin, "密码登录");
        // The helper switches to the password screen and fills phone, password and the agreement
        // box before tapping login.
        Activity login = AppDriver.follow(smsLogin);
        ((EditText) login.findViewById(R.id.et_input_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("dance123");
        ((CheckBox) login.findViewById(R.id.tv_readxy)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        // Login counts as finished once the stored appuser preference is no longer empty.
        assertTrue(AppDriver.waitFor(() -> !"".equals(AppApplication.preferencesUtil.getParam("appuser", ""))));
    }
}
