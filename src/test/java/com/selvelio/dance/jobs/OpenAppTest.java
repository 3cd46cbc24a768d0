/*
 * Drives the app from launch to its tab bar under Robolectric, against a DanceServer started once
 * for the class and stopped after it. The test checks the four tab labels and waits for the name
 * of the first stored course of type "4" on the home tab. It then switches to 客服 and looks for the
 * first stored contact's number.
 */
package com.selvelio.dance.jobs;

import android.view.View;

import com.selvelio.dance.AppDriver;
import com.selvelio.dance.view.TabBarActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.DanceServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {

    @BeforeClass
    public static void startServer() {
        DanceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DanceServer.stop();
    }

    /** Splash, "跳过", the consent dialog, then the tab bar: the home tab shows what the server holds. */
    @Test
    public void openTheApp() {
        TabBarActivity tabs = AppDriver.openApp();
        View screen = tabs.getWindow().getDecorView();
        List<String> home = AppDriver.texts(screen);
        assertTrue(home.toString(), home.containsAll(java.util.Arrays.asList("首页", "音乐", "客服", "我的")));
        String video = DanceServer.store().first("courses", c -> "4".equals(c.get("type").getAsString())).get("name").getAsString();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(screen).contains(video)));
        AppDriver.click(tabs, "客服");
        String phone = DanceServer.store().all("contacts").get(0).get("contact").getAsString();
        // toString joins the whole list, so the number also matches when it sits inside a longer
        // label.
        assertTrue(AppDriver.texts(screen).toString().contains(phone));
    }
}
