/*
 * Keeps one floating overlay view per process and drives it from player state.
 * createMiniJukeBoxToWindown must run first: it needs the overlay permission, builds the view and
 * its layout params, and adds them to the window. Every later call returns early while no view
 * exists. The touch listener moves the shared mParams to drag the window, and treats a release
 * without movement as a tap that starts the player activity and hides the window.
 * updateWindowStatus loads a new cover and starts or stops the spin, and onDestroy removes the
 * view and clears state so it can be created again.
 */
package com.music.player.lib.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.util.Logger;
import com.music.player.lib.util.MusicUtils;
import com.music.player.lib.view.MusicRoundImageView;

/**
 * The floating mini jukebox shown over other apps: a round cover that spins while music plays.
 * A tap opens the player screen, a drag moves it. Needs the overlay permission.
 */
public class MusicWindowManager {

    private static final String TAG = "MusicWindowManager";
    /**
     * Volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile MusicWindowManager mInstance;

    private WindowManager mWindowManager;
    private MusicRoundImageView mJukeBoxView;
    private WindowManager.LayoutParams mParams;
    private Context mContext;
    private String mCover;
    /**
     * Tracks whether the spin animation is running, so repeated status updates with the same play
     * state do not restart or cancel it.
     */
    private boolean mRotating;

    public static MusicWindowManager getInstance() {
        if (mInstance == null) {
            synchronized (MusicWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new MusicWindowManager();
                }
            }
        }
        return mInstance;
    }

    private MusicWindowManager() {
    }

    /**
     * True when the app may draw over other apps.
     */
    public boolean checkAlertWindowsPermission(Context context) {
        if (context == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Below Android M this method makes no runtime check.
        return true;
    }

    public boolean isWindowShowing() {
        // Stays true while the view is hidden by onInvisible; it only means the view exists.
        return mJukeBoxView != null;
    }

    /**
     * Adds the mini jukebox to the screen (once).
     */
    public void createMiniJukeBoxToWindown(Context context) {
        // Returning early when a view exists ensures at most one jukebox is added.
        if (mJukeBoxView != null || context == null) return;
        if (!checkAlertWindowsPermission(context)) return;
        // The application context is kept because the singleton and overlay outlive the caller.
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager == null) return;
        int size = MusicUtils.getInstance().dpToPxInt(mContext, 56);
        mJukeBoxView = new MusicRoundImageView(mContext);
        mJukeBoxView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        mJukeBoxView.setBackgroundColor(0xFF333333);
        mParams = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is required for overlays from Android O; older versions use
        // TYPE_PHONE.
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input still goes to the app underneath. No limits lets the window
        // be dragged partly off screen.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.width = size;
        mParams.height = size;
        // Places the window near the right edge, 12dp in. For example, at density 3 on a 1080×1920
        // screen: size is 168, x = 1080 − 168 − 36 = 876, y = 1920 × 2 / 3 = 1280.
        mParams.x = MusicUtils.getInstance().getScreenWidth(mContext) - size - MusicUtils.getInstance().dpToPxInt(mContext, 12);
        mParams.y = MusicUtils.getInstance().getScreenHeight(mContext) * 2 / 3;
        mJukeBoxView.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // Saving the window origin at touch-down makes each move an offset from
                        // the start point rather than adding up.
                        startX = mParams.x;
                        startY = mParams.y;
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Once the finger passes 10px on either axis, the gesture counts as a drag
                        // for the rest of the touch. Smaller moves still shift the window.
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) moved = true;
                        mParams.x = (int) (startX + dx);
                        mParams.y = (int) (startY + dy);
                        if (mWindowManager != null && mJukeBoxView != null) {
                            mWindowManager.updateViewLayout(mJukeBoxView, mParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved) openPlayer();
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this listener.
                return true;
            }
        });
        try {
            mWindowManager.addView(mJukeBoxView, mParams);
        } catch (Exception e) {
            Logger.e(TAG, "addView:" + e);
            // Clearing the view after a failed add keeps isWindowShowing false and allows a retry.
            mJukeBoxView = null;
        }
    }

    private void openPlayer() {
        String name = MusicPlayerManager.getInstance().getPlayerActivityName();
        // Does nothing unless the window was created, an activity name is set and a track is
        // current.
        if (mContext == null || TextUtils.isEmpty(name) || MusicPlayerManager.getInstance().getCurrentPlayerMusic() == null) return;
        try {
            Intent intent = new Intent();
            intent.setClassName(mContext, name);
            intent.putExtra("KEY_MUSIC_ID", MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioId());
            // NEW_TASK is required when starting an activity from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            // Hides the jukebox rather than removing it, so onVisible can bring it back.
            onInvisible();
        } catch (Exception e) {
            Logger.e(TAG, "openPlayer:" + e);
        }
    }

    /**
     * Shows the new cover and spins while playerStatus is 2 (playing) or 3.
     */
    public void updateWindowStatus(MusicStatus status) {
        if (mJukeBoxView == null || status == null) return;
        String cover = status.getCover();
        // An empty cover keeps the old image, and an unchanged cover skips the reload.
        if (!TextUtils.isEmpty(cover) && !cover.equals(mCover)) {
            mCover = cover;
            try {
                Glide.with(mJukeBoxView.getContext()).load(cover).into(mJukeBoxView);
            } catch (Exception e) {
                Logger.e(TAG, "cover:" + e);
            }
        }
        // Any status other than 2 or 3 stops the spin.
        boolean playing = status.getPlayerStatus() == 2 || status.getPlayerStatus() == 3;
        setRotating(playing);
    }

    private void setRotating(boolean rotate) {
        if (mJukeBoxView == null || rotate == mRotating) return;
        mRotating = rotate;
        if (rotate) {
            // Spins one turn every 20 seconds (2,000,000 ms for 100 turns). rotationBy continues
            // from the current angle.
            mJukeBoxView.animate().rotationBy(360f * 100).setDuration(20000L * 100)
                    .setInterpolator(new android.view.animation.LinearInterpolator()).start();
        } else {
            // Cancelling leaves the cover at its current angle.
            mJukeBoxView.animate().cancel();
        }
    }

    public void onVisible() {
        if (mJukeBoxView != null) mJukeBoxView.setVisibility(View.VISIBLE);
    }

    public void onInvisible() {
        if (mJukeBoxView != null) mJukeBoxView.setVisibility(View.GONE);
    }

    /** Removes the window. */
    public void onDestroy() {
        if (mJukeBoxView != null && mWindowManager != null) {
            try {
                mJukeBoxView.animate().cancel();
                mWindowManager.removeViewImmediate(mJukeBoxView);
            } catch (Exception e) {
                Logger.e(TAG, "removeView:" + e);
            }
        }
        // Fields are reset even if removal failed, so the next create adds a fresh view and the
        // next update reloads the cover and restarts the spin.
        mJukeBoxView = null;
        mRotating = false;
        mCover = null;
    }
}
