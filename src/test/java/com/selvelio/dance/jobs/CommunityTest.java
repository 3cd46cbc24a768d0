/*
 * Runs the app under Robolectric against DanceServer and drives the community screens the way a
 * user would: open the square from the tab bar, tap rows, tabs and dialogs, type into fields. Each
 * test then checks both the shown texts and what the server's store now holds. The server starts
 * once for the class and is reset before each test. Users sign in through AppDriver.login, which
 * stores the returned user before any screen reads it. The helpers bind list rows off-screen, find
 * rows by text, and seed posts straight into the store.
 */
package com.selvelio.dance.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.R;
import com.selvelio.dance.view.TabBarActivity;
import com.selvelio.dance.view.find.FindingActivity;
import com.selvelio.dance.view.find.TieZiDetailsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The community (square, recruit, follow and talent feeds, posts, comments, publishing, talents). */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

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
        // Tests add posts, follows, actions and blacks and then count them or look them up by id,
        // so each one relies on starting from the same data.
        DanceServer.reset();
    }

    /** Logs the seed user in with AppDriver.login (the seed gives only user 1 a password, so the others get one first). */
    static void signIn(String phone) {
        // The password is set on the server's user object itself, so the app's real login call can
        // succeed. Signing in user 1 this way just sets the same password again.
        DanceServer.userByPhone(phone).addProperty("password", "dance123");
        AppDriver.login(phone, "dance123");
    }

    static FindingActivity openSquare() {
        // openApp goes through splash, skip and consent. The "发现" tap makes the tab bar start the
        // square, and follow builds that activity.
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "发现");
        return AppDriver.follow(tabs);
    }

    /** The texts of each row of a list, bound one by one as the list would show them. */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView rv) {
        // Each position gets a new holder that is created and bound off-screen, so rows that are
        // scrolled away are read as well. The result is one string per row, with the row's visible
        // texts joined by spaces, for example "[舞者小林, 街舞阿杰, 古典舞小美]" for the talent strip.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(String.join(" ", AppDriver.texts(h.itemView)));
        }
        return out;
    }

    /** The shown row at a position (scrolled into view). */
    static View row(RecyclerView rv, int position) {
        // A holder only exists for a position after a layout pass on the main looper, so the
        // scroll is followed by a wait. If no holder shows up within waitFor's rounds, the next
        // line fails with a NullPointerException.
        rv.scrollToPosition(position);
        AppDriver.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Matches by substring and returns the first hit, so the text has to be unique enough. On no
     * match it throws and lists every row.
     */
    static int indexOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text + ": " + rows);
    }

    static boolean has(String kind, java.util.function.Predicate<JsonObject> p) {
        // Looks in the server store itself, not in the app's screens.
        return DanceServer.store().first(kind, p) != null;
    }

    static long num(JsonObject o, String k) {
        // JsonObject.get returns null for a missing key, so a missing field fails here with a
        // NullPointerException.
        return o.get(k).getAsLong();
    }

    /** The shown two-level comment sheet. */
    static List<String> twoLevel() {
        // Shown dialogs are kept even after they close, so only a dialog that is still showing and
        // has the two-level sheet's view counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_click_pinglun) != null) {
                return AppDriver.texts(d.getWindow().getDecorView());
            }
        }
        throw new AssertionError("no comment sheet");
    }

    /** Lets the tap debounce (800 ms) pass, as between two taps of a user. */
    static void pause() {
        // One second of looper time is more than the debounce, so the next tap is not swallowed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    static TieZiDetailsActivity openPost(FindingActivity find, String name) {
        // Fragment 0 is the square page. The pause is needed because the tap that opened the
        // square is still inside the debounce window.
        RecyclerView list = find.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_tiezi);
        pause();
        row(list, indexOf(rows(list), name)).performClick();
        return AppDriver.follow(find);
    }

    static JsonObject post(long userId, String module, String type, String name) {
        // Seeds a post straight into the store, without any app call. The store's add gives the
        // object back.
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.addProperty("moduleName", module);
        p.addProperty("type", type);
        p.addProperty("name", name);
        p.addProperty("createTime", "2023-01-01 10:00:00");
        return DanceServer.store().add("posts", p);
    }

    static List<String> screen(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** The square: talent strip, posts of every type, like, follow, load-more, refresh, a post and a face. */
    @Test
    public void squareFeed() {
        signIn("13800000004");
        // Twelve extra posts make the feed longer than one page: 10 rows load first and 17 after
        // load-more.
        for (int i = 0; i < 12; i++) {
            post(3, "0", "2", "练习日记" + i);
        }
        FindingActivity find = openSquare();
        View page = find.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView icons = page.findViewById(R.id.lv_scroll_icon);
        RecyclerView list = page.findViewById(R.id.rv_tiezi);
        SmartRefreshLayout smart = page.findViewById(R.id.smartLayout);
        assertEquals("[舞者小林, 街舞阿杰, 古典舞小美]", rows(icons).toString());
        assertEquals(10, list.getAdapter().getItemCount());
        smart.autoLoadMore();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 17));
        List<String> all = rows(list);
        // Row 16 is the last after load-more. Its counts are views, likes, comments, shares, so
        // "12 2 4 0" becomes "12 3 4 0" after one like.
        assertTrue(all.get(16), all.get(16).startsWith("舞者小林 已关注 恰恰练习视频 详情 2年前 12 2 4 0"));
        row(list, 16).findViewById(R.id.tv_zan_count).performClick();
        AppDriver.settle();
        assertTrue(rows(list).get(16).contains("恰恰练习视频 详情 2年前 12 3 4 0"));
        // User 4 is the one signed in as 13800000004. contentId 1 is the post "恰恰练习视频"
        // (postActions reads the same id from the report screen).
        assertTrue(has("actions", a -> num(a, "userId") == 4 && "like".equals(a.get("action").getAsString()) && num(a, "contentId") == 1));
        int photos = indexOf(all, "古典舞练功照");
        // The follow button on the photo post's row follows its author, 古典舞小美, whose id is 3 in
        // the store.
        row(list, photos).findViewById(R.id.tv_state).performClick();
        AppDriver.settle();
        assertTrue(rows(list).get(photos).startsWith("古典舞小美 已关注"));
        assertTrue(has("follows", f -> num(f, "userId") == 4 && num(f, "targetId") == 3));
        smart.autoRefresh();
        // A refresh goes back to the first page of 10.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10));
        // Position 1 of the strip is 街舞阿杰, by the order asserted above. His page lists his posts.
        row(icons, 1).performClick();
        Activity daren = AppDriver.follow(find);
        assertTrue(screen(daren).toString(), screen(daren).containsAll(java.util.Arrays.asList("街舞阿杰", "街舞Battle", "招聘街舞老师")));
        // The square activity is still there, so its list is tapped again. "练习日记11" is the last of
        // the posts seeded above.
        TieZiDetailsActivity post = openPost(find, "练习日记11");
        assertTrue(screen(post).toString(), screen(post).toString().contains("练习日记11"));
    }

    /** The recruit tab lists recruit posts only. */
    @Test
    public void recruitFeed() {
        // AppDriver.login stores the user the server returns, so the change has to be on the
        // server before signIn.
        DanceServer.userByPhone("13800000002").addProperty("authentication", "2");
        signIn("13800000002");
        FindingActivity find = openSquare();
        AppDriver.click(find, "招聘");
        // Fragment 1 is the recruit page, and only one seeded post shows there.
        View page = find.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.rv_tiezi);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rows(list).get(0).contains("招聘街舞老师"));
    }

    /** The talents tab toggles a follow. */
    @Test
    public void followAndTalents() {
        signIn("13800000004");
        FindingActivity find = openSquare();
        // a tab's label has no click listener of its own: the tap lands on its TabView
        ((View) AppDriver.find(find.findViewById(R.id.tab_title), "关注").getParent()).performClick();
        // Fragment 2 is the follow feed. It loads after the tab tap, so the test waits for rows.
        RecyclerView feed = find.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_tiezi);
        assertTrue(AppDriver.waitFor(() -> feed.getAdapter().getItemCount() > 0));
        assertTrue(rows(feed).toString(), rows(feed).toString().contains("恰恰练习视频") && rows(feed).toString().contains("街舞Battle"));
        AppDriver.click(find, "达人");
        View talents = find.getSupportFragmentManager().getFragments().get(3).getView();
        RecyclerView list = talents.findViewById(R.id.rv_daren);
        // Talents are found by name rather than by position, so the order in which the list sorts
        // them does not matter.
        int mei = indexOf(rows(list), "古典舞小美");
        row(list, mei).findViewById(R.id.tv_state).performClick();
        AppDriver.settle();
        assertTrue(rows(list).get(mei).contains("已关注"));
        assertTrue(has("follows", f -> num(f, "userId") == 4 && num(f, "targetId") == 3));
    }

    /** A video post: speed/mirror/reset, counters, recommendations by tag, comments and their replies. */
    @Test
    public void viewPost() {
        // Nobody is signed in here, since viewing a post does not need a login.
        TieZiDetailsActivity post = openPost(openSquare(), "恰恰练习视频");
        assertTrue(screen(post).toString(), screen(post).containsAll(java.util.Arrays.asList("舞者小林", "恰恰练习视频拉丁,恰恰", "1.0x", "13", "2", "4")));
        assertEquals("[伦巴打卡]", rows((RecyclerView) post.findViewById(R.id.xrv_video)).toString());
        RecyclerView comments = post.findViewById(R.id.xrv_pinglun);
        assertEquals("[古典舞小美 求教程 2024-09-09 10:00:00 1, 街舞阿杰 跳得真好！ 2024-08-08 10:00:00 1]", rows(comments).toString());
        // Each "+" raises the speed shown by 10 points: 100% to 110% to 120%. "重置" brings it back
        // to 100% even after "镜像".
        AppDriver.click(post, "+");
        AppDriver.click(post, "+");
        assertTrue(screen(post).contains("120%"));
        AppDriver.click(post, "镜像");
        AppDriver.click(post, "重置");
        assertTrue(screen(post).contains("100%"));
        // Row 1 is 街舞阿杰's comment. Tapping it opens the two-level sheet with its reply.
        pause();
        row(comments, 1).performClick();
        AppDriver.settle();
        assertTrue(twoLevel().toString(), twoLevel().toString().contains("谢谢！"));
    }

    /** Commenting needs a login (login screen), an empty comment is refused, a comment and a reply count. */
    @Test
    public void commentAndReply() {
        FindingActivity find = openSquare();
        TieZiDetailsActivity post = openPost(find, "古典舞练功照");
        // Without a login, the comment tap starts a login screen instead of opening the input.
        post.findViewById(R.id.tv_pinglun).performClick();
        Activity yzm = AppDriver.follow(post);
        AppDriver.click(yzm, "密码登录");
        Activity login = AppDriver.follow(yzm);
        ((EditText) login.findViewById(R.id.et_input_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("dance123");
        ((android.widget.CompoundButton) login.findViewById(R.id.tv_readxy)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        // The login finishes the activity once the server answers, so the test waits for that.
        assertTrue(AppDriver.waitFor(login::isFinishing));
        post.findViewById(R.id.tv_pinglun).performClick();
        // The send icon is tapped with the input still empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_pinglun).performClick();
        AppDriver.settle();
        // Post 3 is "古典舞练功照", and no comment may have been stored for it.
        assertEquals(0, DanceServer.store().find("comments", c -> num(c, "postId") == 3).size());
        post.findViewById(R.id.tv_pinglun).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input_pinglun)).setText("好美的动作");
        d.findViewById(R.id.img_pinglun).performClick();
        AppDriver.settle();
        RecyclerView comments = post.findViewById(R.id.xrv_pinglun);
        // The new comment is row 0, shown under user 1's name 舞者小林.
        assertTrue(rows(comments).get(0).startsWith("舞者小林 好美的动作"));
        assertEquals("1", ((android.widget.TextView) post.findViewById(R.id.tv_pinglun_count)).getText().toString());
        RecyclerView square = find.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_tiezi);
        // the square row counts the comment (views, likes, comments, shares)
        assertTrue(rows(square).toString(), rows(square).get(indexOf(rows(square), "古典舞练功照")).endsWith("8 0 1 0"));
        pause();
        row(comments, 0).performClick();
        AppDriver.settle();
        // The list is copied first, since tapping here can show another dialog and so add to the
        // list being walked.
        for (Dialog shown : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_click_pinglun) != null) {
                shown.findViewById(R.id.tv_click_pinglun).performClick();
            }
        }
        // The latest dialog is the input that the reply tap just opened.
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input_pinglun)).setText("谢谢夸奖");
        d.findViewById(R.id.img_pinglun).performClick();
        AppDriver.settle();
        assertTrue(twoLevel().toString(), twoLevel().toString().contains("谢谢夸奖"));
        // The post's count goes from 1 to 2, because the reply is counted too.
        assertEquals("2", ((android.widget.TextView) post.findViewById(R.id.tv_pinglun_count)).getText().toString());
    }

    /** Like, follow, download and report from a post. */
    @Test
    public void postActions() {
        signIn("13800000004");
        TieZiDetailsActivity post = openPost(openSquare(), "恰恰练习视频");
        // Each tap is followed by settle, so every answer arrives before the next tap.
        post.findViewById(R.id.tv_zan_count).performClick();
        AppDriver.settle();
        post.findViewById(R.id.tv_down_count).performClick();
        AppDriver.settle();
        post.findViewById(R.id.tv_state).performClick();
        AppDriver.settle();
        List<String> t = screen(post);
        // The author starts out followed (the square showed "已关注"), so the follow tap unfollows,
        // leaving "+ 关注". Likes go from 2 to 3 and downloads to 1.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("+ 关注", "3", "1")));
        assertTrue(has("actions", a -> num(a, "userId") == 4 && "download".equals(a.get("action").getAsString()) && num(a, "contentId") == 1));
        assertTrue(!has("follows", f -> num(f, "userId") == 4 && num(f, "targetId") == 1));
        AppDriver.click(post, "举报");
        Activity report = AppDriver.follow(post);
        assertTrue(screen(report).contains("提交"));
        // The report screen gets the post's id as the int extra "postId".
        assertEquals(1, report.getIntent().getExtras().getInt("postId"));
    }

    /** Publishing is for certified talents; text with a hot tag, then a recorded video. */
    @Test
    public void publish() {
        // User 1 is not certified yet, so the publish button only shows a toast.
        signIn("13800000001");
        FindingActivity find = openSquare();
        find.findViewById(R.id.iv_turn_play).performClick();
        assertEquals("你还不是达人，请先到个人中心进行达人认证！", ShadowToast.getTextOfLatestToast());
        // The user on the server is made certified, then signed in again so the app stores the new
        // user. The square is opened again so it reads that user.
        DanceServer.userByPhone("13800000001").addProperty("authentication", "2");
        signIn("13800000001");
        find = openSquare();
        find.findViewById(R.id.iv_turn_play).performClick();
        pause();
        // The sheet's texts, in order, are its five choices.
        assertEquals("[发布视频, 本地视频, 发布图文, 发布文字, 取消]", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());
        // "tv_text" opens the text-only publish screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text).performClick();
        Activity fabu = AppDriver.follow(find);
        // An empty text is refused before any call is made.
        AppDriver.click(fabu, "发布");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) fabu.findViewById(R.id.et_comment)).setText("周末一起练舞");
        AppDriver.find(fabu.findViewById(R.id.lineBreakLayout_hot), "拉丁").performClick();
        // without a network the failure shows and the loading dialog closes, so it can be sent again
        AppDriver.offline(() -> AppDriver.click(fabu, "发布"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络加载失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second send after the failed one goes through and shows the success dialog.
        AppDriver.click(fabu, "发布");
        android.app.AlertDialog ok = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(ok.getWindow().getDecorView()).contains("发布成功，需要审核后才能显示"));
        ok.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(has("posts", p -> "周末一起练舞".equals(p.get("name").getAsString()) && "拉丁".equals(p.get("tags").getAsString())));
        // With camera and storage already granted, the video choice goes on without asking for
        // permission.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pause();
        find.findViewById(R.id.iv_turn_play).performClick();
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        AppDriver.settle();
        // The square starts a recording screen, and that screen starts the publish screen with
        // type "video".
        Activity send = AppDriver.follow(find);
        Activity fabuVideo = AppDriver.follow(send);
        assertEquals("video", fabuVideo.getIntent().getStringExtra("type"));
        ((EditText) fabuVideo.findViewById(R.id.et_comment)).setText("我的恰恰");
        AppDriver.find(fabuVideo.findViewById(R.id.lineBreakLayout_hot), "恰恰").performClick();
        AppDriver.click(fabuVideo, "发布");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject video = DanceServer.store().first("posts", p -> "我的恰恰".equals(p.get("name").getAsString()));
        // The recorded video is stored with type "0" and an uploaded video address.
        assertTrue(String.valueOf(video), "0".equals(video.get("type").getAsString()) && video.get("video").getAsString().startsWith("http://media.example/upload/"));
        // images with text: the album hands back a picture, which is uploaded before publishing
        pause();
        find.findViewById(R.id.iv_turn_play).performClick();
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text_img).performClick();
        Activity imgText = AppDriver.follow(find);
        // Tapping the first image cell and then "photo" starts an album pick, which is answered
        // below with a PNG written to the cache directory.
        row((RecyclerView) imgText.findViewById(R.id.rv_img_text), 0).findViewById(R.id.img_tupian).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The result is delivered to the pick that is still pending, the way the album would
        // return it.
        org.robolectric.Shadows.shadowOf(imgText).receiveResult(org.robolectric.Shadows.shadowOf(imgText).getNextStartedActivity(),
                Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        AppDriver.settle();
        ((EditText) imgText.findViewById(R.id.et_comment)).setText("练功照一张");
        AppDriver.find(imgText.findViewById(R.id.lineBreakLayout_hot), "拉丁").performClick();
        AppDriver.click(imgText, "发布");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject photos = DanceServer.store().first("posts", p -> "练功照一张".equals(p.get("name").getAsString()));
        // The image post is stored with type "1" and an uploaded photo address.
        assertTrue(String.valueOf(photos), "1".equals(photos.get("type").getAsString()) && photos.get("photo").getAsString().startsWith("http://media.example/upload/"));
        // a local video from the media store: over 15 s is refused, a short one is compressed and uploaded
        java.io.File mp4 = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(mp4)) {
            out.write(new byte[2048]);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // One array slot holds the duration, so the provider, which is an anonymous class, can
        // read a value the loop changes.
        long[] duration = {20000};
        // Queries to the "media" authority now return one video row. Its id 7 matches the URI
        // picked below, and its path and size are those of the 2048-byte file.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            public android.database.Cursor query(android.net.Uri u, String[] c, String s, String[] a, String o) {
                android.database.MatrixCursor m = new android.database.MatrixCursor(new String[]{"_id", "title", "_data", "duration", "_size"});
                m.addRow(new Object[]{7, "clip", mp4.getPath(), duration[0], mp4.length()});
                return m;
            }
            public String getType(android.net.Uri u) { return "video/mp4"; }
            public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
            public int delete(android.net.Uri u, String s, String[] a) { return 0; }
            public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        android.content.Intent picked = new android.content.Intent().setData(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7));
        // First 20000 ms, which is refused with the 15-second toast, then 9000 ms, which is
        // accepted. Only the longer pick checks the toast.
        for (long d : new long[]{20000, 9000}) {
            duration[0] = d;
            pause();
            find.findViewById(R.id.iv_turn_play).performClick();
            pause();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_video_local).performClick();
            org.robolectric.Shadows.shadowOf(find).receiveResult(org.robolectric.Shadows.shadowOf(find).getNextStartedActivity(), Activity.RESULT_OK, picked);
            AppDriver.settle();
            assertTrue(d < 15000 || "选择视频不可大于15秒".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The accepted pick starts the local publish screen and finishes the square.
        Activity local = AppDriver.follow(find);
        assertTrue(find.isFinishing());
        ((EditText) local.findViewById(R.id.et_comment)).setText("本地恰恰");
        AppDriver.click(local, "发布");
        // Here the text is set but no tag is chosen, so the send is refused.
        assertEquals("标签不能为空！", ShadowToast.getTextOfLatestToast());
        AppDriver.find(local.findViewById(R.id.lineBreakLayout_hot), "恰恰").performClick();
        AppDriver.click(local, "发布");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The stored video name ends in "clip.mp4_WM.mp4", which shows the compressed copy was
        // uploaded, not the picked file.
        assertTrue(has("posts", p -> "本地恰恰".equals(p.get("name").getAsString()) && p.get("video").getAsString().contains("clip.mp4_WM.mp4")));
        // the new posts show in the square and in My posts
        RecyclerView square = openSquare().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_tiezi);
        assertTrue(rows(square).toString(), rows(square).toString().contains("本地恰恰") && rows(square).toString().contains("练功照一张"));
        // A fresh launch, whose My tab's "发布" entry opens the user's own posts.
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "我的");
        AppDriver.click(tabs, "发布");
        assertTrue(screen(AppDriver.follow(tabs)).contains("本地恰恰"));
    }

    /** My posts from the My tab: counts, own posts, delete. */
    @Test
    public void myPosts() {
        signIn("13800000001");
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "我的");
        AppDriver.click(tabs, "发布");
        Activity mine = AppDriver.follow(tabs);
        // User 1 starts with two posts.
        assertTrue(screen(mine).toString(), screen(mine).containsAll(java.util.Arrays.asList("舞者小林", "发布（2）", "恰恰练习视频")));
        RecyclerView list = mine.findViewById(R.id.rv_fabu);
        int i = indexOf(rows(list), "今天练了三小时");
        row(list, i).findViewById(R.id.iv_delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertTrue(screen(mine).contains("发布（1）") && !screen(mine).contains("今天练了三小时，加油！"));
        // The deleted post "今天练了三小时" is id 4 in the store, and it is gone there as well as from
        // the screen.
        assertTrue(DanceServer.store().byId("posts", 4) == null);
        // the second delete counts down again
        pause();
        row(list, indexOf(rows(list), "恰恰练习视频")).findViewById(R.id.iv_delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        // After both deletes the count shows 0.
        assertTrue(screen(mine).toString(), screen(mine).contains("发布（0）"));
        // a refresh that fails says so and closes its loading dialog
        AppDriver.offline(((com.scwang.smartrefresh.layout.SmartRefreshLayout) mine.findViewById(R.id.smartLayout))::autoRefresh);
        // The toast and the closed dialog are read after offline has brought the server back.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络加载失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A talent's page: header, posts, follow then unfollow, a post's like, black-list, the fans count opens the fans list. */
    @Test
    public void talentPage() {
        signIn("13800000004");
        FindingActivity find = openSquare();
        RecyclerView icons = find.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_scroll_icon);
        // Position 2 of the strip is 古典舞小美.
        row(icons, 2).performClick();
        Activity daren = AppDriver.follow(find);
        assertTrue(screen(daren).toString(), screen(daren).containsAll(java.util.Arrays.asList("古典舞小美", "+ 关注", "粉丝", "发布（1）", "古典舞练功照")));
        // The same "tv_gz" view follows on the first tap and unfollows on the second. The unfollow
        // is shown by the toast and the "+ 关注" label.
        daren.findViewById(R.id.tv_gz).performClick();
        AppDriver.settle();
        assertTrue(screen(daren).contains("已关注"));
        assertTrue(has("follows", f -> num(f, "userId") == 4 && num(f, "targetId") == 3));
        daren.findViewById(R.id.tv_gz).performClick();
        AppDriver.settle();
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(daren).contains("+ 关注"));
        // a like on a post row reaches the server and counts on the row
        RecyclerView posts = daren.findViewById(R.id.rv_fabu);
        android.widget.TextView zan = row(posts, 0).findViewById(R.id.tv_zan_count);
        // The like count is read before the tap, so the check does not depend on the seeded
        // number.
        int likes = Integer.parseInt(zan.getText().toString());
        zan.performClick();
        AppDriver.settle();
        assertEquals("" + (likes + 1), ((android.widget.TextView) row(posts, 0).findViewById(R.id.tv_zan_count)).getText().toString());
        // contentId 3 is 古典舞小美's post "古典舞练功照".
        assertTrue(has("actions", a -> num(a, "userId") == 4 && "like".equals(a.get("action").getAsString()) && num(a, "contentId") == 3));
        // The button's label turns to "移除黑名单", and a black row for user 4 and target 3 is stored.
        AppDriver.click(daren, "加入黑名单");
        assertTrue(screen(daren).contains("移除黑名单"));
        assertTrue(has("blacks", b -> num(b, "userId") == 4 && num(b, "targetId") == 3));
        pause();
        daren.findViewById(R.id.ly_fans).performClick();
        // Only the started intent's class is checked. The fans list itself is not built.
        assertEquals("com.selvelio.dance.view.my.MyFansActivity",
                org.robolectric.Shadows.shadowOf(daren).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dance circle, run from its Intent as the host would: works feed; the older post page and the player test. */
    @Test
    public void danceCircle() {
        signIn("13800000004");
        AppDriver.openApp();
        // The circle is built from a plain intent, with no tap on any screen, after openApp has
        // set the app up.
        Activity circle = org.robolectric.Robolectric.buildActivity(com.selvelio.dance.view.cancecircle.CircleActivity.class).setup().get();
        AppDriver.settle();
        assertTrue(screen(circle).toString(), screen(circle).containsAll(java.util.Arrays.asList("舞圈", "作品", "古典舞小美")));
        // The post id goes in as the string extra "id"; post 3 is the photo post.
        android.content.Intent intent = new android.content.Intent().putExtra("id", "3");
        Activity img = org.robolectric.Robolectric.buildActivity(com.selvelio.dance.view.find.ImageTextDetailsActivity.class, intent).setup().get();
        AppDriver.settle();
        assertTrue(screen(img).toString(), screen(img).containsAll(java.util.Arrays.asList("相关推荐", "古典舞小美", "9")));
        // The image list holds two items.
        assertEquals(2, ((RecyclerView) img.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        Activity test = org.robolectric.Robolectric.buildActivity(com.selvelio.dance.view.find.VideoTestActivity.class).setup().get();
        AppDriver.settle();
        assertTrue(screen(test).contains("镜像"));
    }

    /** Picking a local video asks for storage under its own request code: the grant opens the picker, not the recorder. */
    @Test
    public void pickVideoGrantOpensPicker() {
        DanceServer.userByPhone("13800000001").addProperty("authentication", "2");
        signIn("13800000001");
        FindingActivity find = openSquare();
        find.findViewById(R.id.iv_turn_play).performClick();
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video_local).performClick();
        AppDriver.settle();
        // The grant is sent back with the request code the activity itself asked with, so the test
        // checks which action that code leads to.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = org.robolectric.Shadows.shadowOf(find).getLastRequestedPermission();
        find.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        AppDriver.settle();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(find).getNextStartedActivity();
        // The grant starts an ACTION_PICK intent, the picker.
        assertEquals(android.content.Intent.ACTION_PICK, next.getAction());
    }
}
