package com.selvelio.dance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.view.TabBarActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The host's part of a run: what a user does on the screen, and reading what it shows. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the main looper until the condition holds, while the app's network threads answer. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Lets pending answers arrive for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 800;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Takes a step with the server down, as without a network, lets its failures arrive, then brings the server back. */
    public static void offline(Runnable step) {
        server.DanceServer.stop();
        try {
            step.run();
            settle();
        } finally {
            server.DanceServer.start();
        }
    }

    /** The launcher activity named by the manifest. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo info = found.get(0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Starts the activity that the given activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher: the splash, its skip text, the first-run consent; the tab bar comes up. */
    public static TabBarActivity openApp() {
        Intent launch = launcherIntent();
        Activity splash = startLauncher(launch);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        click(splash, "跳过");
        TabBarActivity tabs = follow(splash);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.button_ty).performClick();
            settle();
        }
        return tabs;
    }

    /** Each test is a new process: the app's process-wide singletons begin empty again. */
    public static void newProcess() {
        try {
            for (Class<?> type : new Class<?>[]{com.video.player.lib.base.IMediaPlayer.class, com.music.player.lib.manager.MusicPlayerManager.class,
                    com.music.player.lib.manager.SqlLiteCacheManager.class, com.music.player.lib.manager.AudioCacheManager.class,
                    com.music.player.lib.manager.MusicWindowManager.class, com.video.player.lib.manager.SqlLiteVideoCacheManager.class,
                    com.video.player.lib.manager.VideoCacheManager.class}) {
                java.lang.reflect.Field instance = type.getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            for (Class<?> type : new Class<?>[]{com.music.player.lib.manager.AudioCacheManager.class, com.video.player.lib.manager.VideoCacheManager.class}) {
                java.lang.reflect.Field server = type.getDeclaredField("mCacheServer");
                server.setAccessible(true);
                server.set(null, null);
            }
            // the FileProvider's roots are read again from the new process's data directory
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field dialog = com.selvelio.dance.helper.DialogHelper.class.getDeclaredField("progressDialog");
            dialog.setAccessible(true);
            dialog.set(com.selvelio.dance.helper.DialogHelper.getInstance(), null);
            // ButterKnife re-enables clicks by a post that an earlier test's looper may never run
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity startLauncher(Intent launch) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            return Robolectric.buildActivity(type, launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the shown view whose text is the given text. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        }
        // a label inside a clickable row or tab: the tap lands on the row
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees under the view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
    /**
     * Logs in the way the app does after a password login (LoginActivity.loadLoginSuccess): the
     * app's own {@code appUser/login} call, then the returned user (with its session token) stored
     * as LoginResult.AppUserBean JSON under "appuser", and "refresh_flag" set so the My tab re-reads
     * the profile. Call before openApp() or between screens; the server must be running.
     */
    public static com.selvelio.dance.bean.LoginResult.AppUserBean login(String phone, String password) {
        com.selvelio.dance.bean.Result result = com.selvelio.dance.http.HttpUtils.getRetrofitInterface()
                .login(phone, password, "password", null, "").blockingFirst();
        if (!"0000".equals(result.getCode())) {
            throw new AssertionError("login " + phone + ": " + result.getCode() + " " + result.getMsg());
        }
        com.selvelio.dance.bean.LoginResult answer = new com.google.gson.Gson().fromJson(
                com.selvelio.dance.utils.Utils.DeBase64Str(result.getData()), com.selvelio.dance.bean.LoginResult.class);
        com.selvelio.dance.utils.PreferencesUtil prefs = com.selvelio.dance.utils.PreferencesUtil.getInstance();
        prefs.init(RuntimeEnvironment.getApplication());
        prefs.saveParam("appuser", new com.google.gson.Gson().toJson(answer.getAppUser()));
        prefs.saveParam("refresh_flag", true);
        return answer.getAppUser();
    }

    /** Logs in seed user 1 (13800000001 / dance123), see {@link #login(String, String)}. */
    public static com.selvelio.dance.bean.LoginResult.AppUserBean login() {
        return login("13800000001", "dance123");
    }
}
