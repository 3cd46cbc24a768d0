/*
 * Robolectric tests walk login and account-security flows from app start against a local
 * DanceServer whose data is reset before each test. Tests read SMS codes and image captchas
 * directly from the server store. They type into fields found by hint and tap by visible text,
 * then assert on toasts, finishing activities, the "appuser" JSON in preferences and the server's
 * user records. Helpers idle the main looper before each tap, force a tall layout to list every
 * RecyclerView row, and parse the stored user back into LoginResult.AppUserBean.
 */
package com.selvelio.dance.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.view.TabBarActivity;
import com.selvelio.dance.view.login.BindPhoneActivity;
import com.selvelio.dance.view.login.LoginByYZMActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;
import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and account security, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest {

    /**
     * Seed phone used as the default account; AppDriver.login and the server lookups all resolve
     * to this user.
     */
    static final String PHONE = "13800000001";

    @BeforeClass
    public static void startServer() {
        DanceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DanceServer.stop();
    }

    @Before
    public void reset() {
        DanceServer.reset();
    }

    /** Job 1: My tab → 登录 → phone, image captcha, SMS code with countdown, agreement, login. */
    @Test
    public void smsCodeLogin() {
        TabBarActivity tabs = AppDriver.openApp();
        Activity sms = loginScreen(tabs);
        type(sms, "请输入手机号", PHONE);
        tap(sms, "获取验证码");
        // Getting a code first shows the image-captcha dialog with 关闭 and 确认.
        assertTrue(texts(sms).containsAll(Arrays.asList("关闭", "确认")));
        tap(sms, "确认");
        // An empty captcha is refused; the second request makes a new captcha, and lastCaptcha
        // reads its code.
        assertEquals("图片验证码不能为空", ShadowToast.getTextOfLatestToast());
        tap(sms, "获取验证码");
        type(sms, "请输入图片验证码", lastCaptcha());
        tap(sms, "确认");
        assertEquals("获取手机验证码成功", ShadowToast.getTextOfLatestToast());
        // The countdown starts at 60s; idling the looper one second must show 59s.
        assertTrue(texts(sms).toString(), texts(sms).contains("60s后重新获取"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(texts(sms).toString(), texts(sms).contains("59s后重新获取"));
        type(sms, "请输入验证码", DanceServer.smsCode(PHONE));
        tap(sms, "登录");
        // A correct code is still refused until the agreement box is checked.
        assertEquals("请仔细阅读《用户协议》、《隐私政策》", ShadowToast.getTextOfLatestToast());
        agree(sms);
        // The wrong code is chosen to differ from the real one: "111111" if the server's code is
        // "000000", otherwise "000000".
        type(sms, "请输入验证码", "000000".equals(DanceServer.smsCode(PHONE)) ? "111111" : "000000");
        tap(sms, "登录");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(sms, "请输入验证码", DanceServer.smsCode(PHONE));
        tap(sms, "登录");
        assertTrue(sms.isFinishing());
        // The token saved on the device must equal the token the server holds for this phone.
        assertEquals(DanceServer.userByPhone(PHONE).get("token").getAsString(), storedUser().getToken());
        // Pausing and resuming the tab bar makes the My tab reload and show the nickname and 设置
        // instead of 登录.
        resume(tabs);
        assertTrue(texts(tabs).toString(), texts(tabs).containsAll(Arrays.asList("舞者小林", "设置")));
        assertFalse(texts(tabs).contains("登录"));
    }

    /** Job 2: 验证码登录 → 密码登录: phone format, wrong password, then both login screens close. */
    @Test
    public void passwordLogin() {
        Activity sms = loginScreen(AppDriver.openApp());
        tap(sms, "密码登录");
        Activity pw = AppDriver.follow(sms);
        agree(pw);
        type(pw, "请输入手机号", "1380000");
        type(pw, "请输入密码", "dance123");
        tap(pw, "登录");
        // A seven-digit phone is refused before the password is checked.
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        type(pw, "请输入手机号", PHONE);
        type(pw, "请输入密码", "dance321");
        tap(pw, "登录");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pw.isFinishing());
        type(pw, "请输入密码", "dance123");
        tap(pw, "登录");
        assertTrue(pw.isFinishing());
        // A successful password login finishes both the password screen and the SMS login screen
        // under it.
        assertTrue(sms.isFinishing());
        assertEquals(PHONE, storedUser().getPhone());
    }

    /** Job 3: 密码登录 → 忘记密码: captcha, SMS code, new password; the new password then logs in. */
    @Test
    public void forgotPassword() {
        Activity sms = loginScreen(AppDriver.openApp());
        tap(sms, "密码登录");
        Activity pw = AppDriver.follow(sms);
        tap(pw, "忘记密码");
        Activity fp = AppDriver.follow(pw);
        type(fp, "请输入手机号", PHONE);
        tap(fp, "获取验证码");
        type(fp, "请输入图片验证码", lastCaptcha());
        tap(fp, "确认");
        assertTrue(texts(fp).toString(), texts(fp).contains("60s后重新获取"));
        type(fp, "请输入新密码", "newpass1");
        tap(fp, "确定");
        // The new password alone is refused without a code.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(fp, "请输入验证码", DanceServer.smsCode(PHONE));
        tap(fp, "确定");
        assertTrue(fp.isFinishing());
        // After reset, the old password must fail and only the new one logs in.
        agree(pw);
        type(pw, "请输入手机号", PHONE);
        type(pw, "请输入密码", "dance123");
        tap(pw, "登录");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        type(pw, "请输入密码", "newpass1");
        tap(pw, "登录");
        assertTrue(pw.isFinishing() && sms.isFinishing());
        assertEquals(PHONE, storedUser().getPhone());
    }

    /** Job 4: 微信登录 → not yet bound → BindPhoneActivity → phone + code → the tab bar, as that user. */
    @Test
    public void thirdPartyLoginBindsPhone() {
        Activity sms = loginScreen(AppDriver.openApp());
        tap(sms, "微信登录");
        Activity bind = AppDriver.follow(sms);
        // An unbound WeChat login must land on BindPhoneActivity.
        assertTrue(bind instanceof BindPhoneActivity);
        tap(bind, "绑定并登录");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, "请输入手机号", "13900000077");
        tap(bind, "获取验证码");
        assertEquals("获取验证码成功！", ShadowToast.getTextOfLatestToast());
        type(bind, "请输入验证码", DanceServer.smsCode("13900000077"));
        tap(bind, "绑定并登录");
        TabBarActivity tabs = AppDriver.follow(bind);
        AppDriver.click(tabs, "我的");
        assertTrue(texts(tabs).toString(), texts(tabs).contains("微信用户"));
        JsonObject user = DanceServer.userByPhone("13900000077");
        // Binding stores the WeChat id on the new user under "openId_1", and the device holds that
        // user's token.
        assertEquals("wechat-openid-0001", user.get("openId_1").getAsString());
        assertEquals(user.get("token").getAsString(), storedUser().getToken());
    }

    /** Job 5a: 设置 → 账户与安全: set the login password, then the pay password (code page, 6 digits twice). */
    @Test
    public void accountSafetyPasswords() {
        Activity safe = accountSafety();
        // The list equals exactly these four labels, so no other text may show on the screen.
        assertEquals(Arrays.asList("设置登录密码", "设置支付密码", "更换手机号", "注销账户"), texts(safe));
        tap(safe, "设置登录密码");
        Activity lp = AppDriver.follow(safe);
        // The phone shows masked, keeping the first 3 and last 4 digits of 13800000001.
        assertTrue(texts(lp).contains("138****0001"));
        tap(lp, "获取验证码");
        type(lp, "请输入验证码", DanceServer.smsCode(PHONE));
        type(lp, "请输入新密码", "abc12345");
        tap(lp, "确定");
        assertEquals("设置登陆密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12345", DanceServer.userByPhone(PHONE).get("password").getAsString());

        tap(safe, "设置支付密码");
        Activity pp = AppDriver.follow(safe);
        tap(pp, "获取验证码");
        // Same wrong-code choice as in the SMS login test, here refused with a different toast.
        type(pp, "请输入验证码", "000000".equals(DanceServer.smsCode(PHONE)) ? "111111" : "000000");
        tap(pp, "下一步");
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        type(pp, "请输入验证码", DanceServer.smsCode(PHONE));
        tap(pp, "下一步");
        // Passing the code step hides 下一步, and the two pay-password fields take its place.
        assertFalse(texts(pp).contains("下一步"));
        type(pp, "请输入6位支付密码", "123456");
        type(pp, "请再次输入支付密码", "123465");
        tap(pp, "提交");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(pp, "请再次输入支付密码", "123456");
        tap(pp, "提交");
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pp.isFinishing());
        assertEquals("123456", DanceServer.userByPhone(PHONE).get("payPassword").getAsString());
    }

    /** Job 5b: change the phone (old code, then new phone + code), then delete the account. */
    @Test
    public void accountSafetyPhoneAndDeletion() {
        Activity safe = accountSafety();
        tap(safe, "更换手机号");
        Activity up = AppDriver.follow(safe);
        tap(up, "下一步");
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        tap(up, "获取验证码");
        type(up, "请输入验证码", DanceServer.smsCode(PHONE));
        tap(up, "下一步");
        Activity up1 = AppDriver.follow(up);
        type(up1, "请输入新手机号", "13912345678");
        tap(up1, "获取验证码");
        type(up1, "请输入验证码", DanceServer.smsCode("13912345678"));
        tap(up1, "完成");
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        // The stored device user now has the new phone, and the old phone no longer finds any
        // server user.
        assertEquals("13912345678", storedUser().getPhone());
        assertNull(DanceServer.userByPhone(PHONE));

        tap(safe, "注销账户");
        Activity zx = AppDriver.follow(safe);
        assertTrue(texts(zx).contains("139****5678"));
        tap(zx, "获取验证码");
        type(zx, "请输入验证码", DanceServer.smsCode("13912345678"));
        tap(zx, "确定");
        assertEquals("注销当前账户成功", ShadowToast.getTextOfLatestToast());
        // Deleting clears "appuser" to an empty string, removes the server user, and opens the SMS
        // login screen.
        assertEquals("", PreferencesUtil.getInstance().getParam("appuser", ""));
        assertNull(DanceServer.userByPhone("13912345678"));
        assertTrue(AppDriver.follow(zx) instanceof LoginByYZMActivity);
    }

    /** Job 6: 设置 → 退出登录 → the quit dialog (取消 keeps the user, 确定 signs out). */
    @Test
    public void logOut() {
        AppDriver.login();
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "我的");
        AppDriver.click(tabs, "设置");
        Activity set = AppDriver.follow(tabs);
        tap(set, "退出登录");
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(quit.getWindow().getDecorView()).contains("确认退出账户？"));
        // 取消 must leave the stored user untouched; only 确定 signs out.
        quit.findViewById(R.id.tv_cancel).performClick();
        assertEquals(PHONE, storedUser().getPhone());
        tap(set, "退出登录");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.settle();
        assertEquals("退出登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        assertEquals("", PreferencesUtil.getInstance().getParam("appuser", ""));
        // Signing out removes the token from the server's user record as well as clearing the
        // device.
        assertFalse(DanceServer.userByPhone(PHONE).has("token"));
        resume(tabs);
        assertTrue(texts(tabs).toString(), texts(tabs).contains("登录"));
        assertFalse(texts(tabs).contains("舞者小林"));
    }

    /** Job 7: 设置 → 黑名单: two pages, then two removals (the second after rows moved up). */
    @Test
    public void blackList() {
        // Twelve users are added, each blacklisted by user 1 with createTime seconds 10 to 21, so
        // later k has the later time.
        for (int k = 0; k < 12; k++) {
            JsonObject u = DanceServer.store().add("users", obj("phone", "137000010" + (10 + k), "nickname", "拉黑用户" + k,
                    "photo", "http://images.example/avatar/default.png"));
            DanceServer.store().add("blacks", obj("userId", 1, "targetId", u.get("id").getAsLong(), "createTime", "2024-03-01 10:00:" + (10 + k)));
        }
        AppDriver.login();
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "我的");
        AppDriver.click(tabs, "设置");
        Activity set = AppDriver.follow(tabs);
        tap(set, "黑名单");
        Activity bl = AppDriver.follow(set);
        RecyclerView rv = bl.findViewById(R.id.xrv_black_list);
        // The first page holds 10 rows; loading more brings all 12.
        assertEquals(10, rows(rv).size());
        ((SmartRefreshLayout) bl.findViewById(R.id.smartLayout)).autoLoadMore();
        AppDriver.settle();
        assertEquals(12, rows(rv).size());
        // The assertions imply newest first: 11,10,9,8…; removing row 0 drops 拉黑用户11, leaving
        // 10,9,8…, and removing row 1 then drops 拉黑用户9, leaving 10,8 at the top.
        rv.getChildAt(0).findViewById(R.id.img_remove).performClick();
        AppDriver.settle();
        // Relaying out after the first removal makes child index 1 the current second row.
        rows(rv);
        rv.getChildAt(1).findViewById(R.id.img_remove).performClick();
        AppDriver.settle();
        List<String> shown = rows(rv);
        assertEquals("拉黑用户10", shown.get(0));
        assertEquals("拉黑用户8", shown.get(1));
        assertEquals(10, shown.size());
        // The server keeps 10 of the 12 entries, matching the 10 rows shown.
        assertEquals(10, DanceServer.store().find("blacks", b -> b.get("userId").getAsLong() == 1).size());
        assertFalse(shown.contains("拉黑用户9"));
        // all removed elsewhere: a pull to refresh empties the list
        DanceServer.store().remove("blacks", b -> true);
        ((SmartRefreshLayout) bl.findViewById(R.id.smartLayout)).autoRefresh();
        AppDriver.settle();
        assertEquals(0, rows(rv).size());
    }

    /** Job 8: the session ends elsewhere; the next call (My tab's profile) clears the user and opens login. */
    @Test
    public void sessionExpiry() {
        AppDriver.login();
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "我的");
        assertTrue(texts(tabs).contains("舞者小林"));
        // Changing the server token makes the device's stored token stale, so the profile call on
        // resume must fail.
        DanceServer.userByPhone(PHONE).addProperty("token", "signed-in-elsewhere");
        resume(tabs);
        assertEquals("", PreferencesUtil.getInstance().getParam("appuser", ""));
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(LoginByYZMActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is opened with "from" = "0", and the tab bar itself stays open.
        assertEquals("0", next.getStringExtra("from"));
        assertFalse(tabs.isFinishing());
    }

    // ------------------------------------------------------------------ steps

    static Activity loginScreen(TabBarActivity tabs) {
        AppDriver.click(tabs, "我的");
        AppDriver.click(tabs, "登录");
        return AppDriver.follow(tabs);
    }

    static Activity accountSafety() {
        AppDriver.login();
        TabBarActivity tabs = AppDriver.openApp();
        AppDriver.click(tabs, "我的");
        AppDriver.click(tabs, "设置");
        Activity set = AppDriver.follow(tabs);
        tap(set, "账户与安全");
        return AppDriver.follow(set);
    }

    static void agree(Activity a) {
        ((CheckBox) AppDriver.find(a.getWindow().getDecorView(), "我已阅读并同意")).setChecked(true);
    }

    static String lastCaptcha() {
        List<JsonObject> caps = DanceServer.store().all("captchas");
        // Takes the newest captcha record; with no captcha stored, get(-1) throws.
        return caps.get(caps.size() - 1).get("code").getAsString();
    }

    static LoginResult.AppUserBean storedUser() {
        return new com.google.gson.Gson().fromJson((String) PreferencesUtil.getInstance().getParam("appuser", ""), LoginResult.AppUserBean.class);
    }

    /** The user comes back to the screen. */
    static void resume(Activity a) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Pause then resume through Instrumentation runs the activity's own onPause and onResume,
        // then settling lets any resulting calls finish.
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        AppDriver.settle();
    }

    /** A user's tap, a moment after the last one (the app drops taps closer than its click interval). */
    static void tap(Activity a, String text) {
        // Idling the main looper one second also advances the clock the app's click interval
        // reads, so a tap is never dropped as too soon.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.click(a, text);
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** The names in the list, laid out tall enough to show every row. */
    static List<String> rows(RecyclerView rv) {
        // An exact 1080×20000 measure and layout gives the list room to bind every row, so texts
        // sees all items, not just the visible ones.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return AppDriver.texts(rv);
    }

    static void type(Activity a, String hint, String text) {
        EditText e = byHint(a.getWindow().getDecorView(), hint);
        if (e == null) {
            // A missing field fails with the hint and the screen's current texts, to show which
            // step left the wrong screen up.
            throw new AssertionError("no field " + hint + " on " + texts(a));
        }
        e.setText(text);
    }

    static EditText byHint(View v, String hint) {
        // Depth-first search for a shown EditText whose hint equals the text; children are visited
        // in order, the first match wins, and null means none.
        if (v instanceof EditText && v.isShown() && ((EditText) v).getHint() != null && hint.contentEquals(((EditText) v).getHint())) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText f = byHint(((ViewGroup) v).getChildAt(i), hint);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments alternate key and value; an odd count throws on the missing value, and each
        // value goes through Gson so numbers stay JSON numbers.
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }
}
