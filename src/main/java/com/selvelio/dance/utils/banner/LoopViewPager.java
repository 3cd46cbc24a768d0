/*
 * Drives automatic paging from a main-thread Handler: one Runnable advances the pager and re-posts
 * itself, and every state change goes through schedule, which clears any pending post and posts
 * again only while looping is on and the view is attached. A touch pauses the loop by setting a
 * flag and dropping the pending post; lifting the finger re-arms it.
 */
package com.selvelio.dance.utils.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager that, with {@link #autoLoop(boolean)} on, moves to the next page every
 * {@link #setLoopInterval(long) interval} and wraps from the last page back to the first. The
 * loop pauses while the user touches the pager and while it is detached from the window.
 */
public class LoopViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoLoop;
    private boolean attached;
    private boolean touching;
    private long interval = DEFAULT_INTERVAL;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With one page or none, or during a touch, the page stays put, but the task still
            // reschedules itself below.
            if (adapter != null && adapter.getCount() > 1 && !touching) {
                int next = getCurrentItem() + 1;
                // Past the last page the jump back is not animated, e.g. with 4 pages item 3 goes
                // straight to 0.
                if (next >= adapter.getCount()) {
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            schedule();
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts or stops the automatic paging.
     */
    public void autoLoop(boolean loop) {
        this.autoLoop = loop;
        schedule();
    }

    public void setLoopInterval(long millis) {
        this.interval = millis > 0 ? millis : DEFAULT_INTERVAL;
        schedule();
    }

    private void schedule() {
        // Removing first keeps at most one pending post, so repeated calls never stack loops.
        handler.removeCallbacks(loopTask);
        if (autoLoop && attached) {
            handler.postDelayed(loopTask, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Dropping the post here keeps the task from firing while the view is off the window.
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            handler.removeCallbacks(loopTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
