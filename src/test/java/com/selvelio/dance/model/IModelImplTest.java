/*
 * Starts the in-process DanceServer once for the class, signs a user in, invalidates that user's
 * session on the server, then opens the account screen and presses its 获取验证码 button to drive
 * IModelImpl.dealData into its expired-session branch. The asserts then read the preferences store
 * and the shadow activity.
 */
package com.selvelio.dance.model;

import android.content.Intent;

import com.selvelio.dance.AppDriver;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.view.login.LoginByYZMActivity;
import com.selvelio.dance.view.my.ZhuxaioAccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.DanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of IModelImpl.dealData. */
@RunWith(RobolectricTestRunner.class)
public class IModelImplTest {

    @BeforeClass
    public static void startServer() {
        DanceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DanceServer.stop();
    }

    /** Session expiry on a screen other than the tab bar: the user is cleared, login opens, the screen closes. */
    @Test
    public void sessionExpiryElsewhereClosesTheScreen() {
        DanceServer.reset();
        AppDriver.login();
        // Dropping the token from the server's record of this phone's user is what turns the next
        // request into an expired session.
        DanceServer.userByPhone("13800000001").remove("token");
        ZhuxaioAccountActivity screen = Robolectric.buildActivity(ZhuxaioAccountActivity.class).setup().get();
        AppDriver.click(screen, "获取验证码");
        // An empty "appuser" string is the cleared user.
        assertEquals("", PreferencesUtil.getInstance().getParam("appuser", ""));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginByYZMActivity.class.getName(), next.getComponent().getClassName());
        // In this branch the login intent carries no "from" extra.
        assertFalse(next.hasExtra("from"));
        assertTrue(screen.isFinishing());
    }
}
