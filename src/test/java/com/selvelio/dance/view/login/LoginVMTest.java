/*
 * Runs the login screen against the in-process DanceServer, started once for the class and reset
 * before every test. The tests drive the screen through AppDriver clicks and the view model's
 * bound fields. Outcomes are read from the activity's finishing state, its next started intent,
 * toasts, visible texts and the "appuser" preference.
 */
package com.selvelio.dance.view.login;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvelio.dance.AppDriver;
import com.selvelio.dance.utils.PreferencesUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the login screens' view model (LoginVM). */
@RunWith(RobolectricTestRunner.class)
public class LoginVMTest {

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

    /** A third-party identity already bound to a phone logs straight in: no binding screen. */
    @Test
    public void boundThirdPartyIdentityLogsStraightIn() {
        // Giving the server user an openId_2 value is what makes this QQ identity count as already
        // bound to that phone.
        DanceServer.userByPhone("13800000001").addProperty("openId_2", "qq-openid-0001");
        LoginByYZMActivity login = Robolectric.buildActivity(LoginByYZMActivity.class).setup().get();
        AppDriver.click(login, "QQ登录");
        assertTrue(login.isFinishing());
        // No next activity means no binding screen was opened.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(((String) PreferencesUtil.getInstance().getParam("appuser", "")).contains("舞者小林"));
    }

    /** A wrong image code: the screen shows the server's refusal and starts no countdown. */
    @Test
    public void wrongImageCodeSendsNoSms() {
        LoginByYZMActivity login = Robolectric.buildActivity(LoginByYZMActivity.class).setup().get();
        login.loginVM.userName.set("13800000009");
        AppDriver.click(login, "获取验证码");
        List<JsonObject> caps = DanceServer.store().all("captchas");
        String right = caps.get(caps.size() - 1).get("code").getAsString();
        // Picks a code sure to differ from the one the server stored: 1111 if that code is 0000,
        // otherwise 0000.
        login.loginVM.imgVCode.set(right.equals("0000") ? "1111" : "0000");
        // Runs one second of main-looper work before confirming.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.click(login, "确认");
        assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
        // The button still showing its label means no countdown replaced it.
        assertTrue(AppDriver.texts(login.getWindow().getDecorView()).contains("获取验证码"));
        assertFalse(login.isFinishing());
    }
}
