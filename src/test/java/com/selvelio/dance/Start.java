package com.selvelio.dance;

import android.app.Activity;

import com.selvelio.dance.view.TabBarActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DanceServer;

/**
 * The start command (README): the host's part only. It starts the server stand-in, launches the
 * manifest's launcher activity, taps "跳过", accepts the first-run consent and prints what the tab
 * bar's first screen shows, then each of the four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void startServer() {
        DanceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DanceServer.stop();
    }

    @Test
    public void start() {
        TabBarActivity tabs = AppDriver.openApp();
        show("首页 (first screen)", tabs);
        for (String tab : new String[]{"首页", "音乐", "客服", "我的"}) {
            AppDriver.click(tabs, tab);
            show(tab, tabs);
        }
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title + " ==");
        System.out.println(String.join(" | ", AppDriver.texts(activity.getWindow().getDecorView())));
    }
}
