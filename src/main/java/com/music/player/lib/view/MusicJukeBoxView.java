/*
 * Pages through the queued tracks with one disc page per BaseAudioInfo, built by the inner
 * DiscAdapter. Swipes and setCurrentMusicItem go through onPageSelected, which reports to the
 * MusicJukeBoxStatusListener. setNewData and updatePosition set mCurrentPosition before moving the
 * pager, so onPageSelected returns early, and they set mSilentChange, which mutes scroll reports.
 * One ObjectAnimator turns the visible disc, which is found by its "disc_" + position tag. onPause
 * keeps the elapsed time to resume from; onStop, page changes and new data turn the disc back to
 * 0°.
 */
package com.music.player.lib.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicJukeBoxStatusListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.util.MusicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's disc pager: one black disc with the cover per queued track. Swiping to another
 * disc selects that track (onOffsetPosition(..., true)); the visible disc turns while playing.
 */
public class MusicJukeBoxView extends FrameLayout {

    private final ViewPager mViewPager;
    private final DiscAdapter mAdapter = new DiscAdapter();
    /**
     * Holds only the BaseAudioInfo entries of the last setNewData; its indexes are the pager
     * positions the listener receives.
     */
    private final List<BaseAudioInfo> mAudios = new ArrayList<>();
    private MusicJukeBoxStatusListener mListener;
    /**
     * Silent moves set this before calling setCurrentItem, which is how onPageSelected tells them
     * apart from swipes.
     */
    private int mCurrentPosition = 0;
    /** Set while the pager is moved by code, so onPageSelected knows who moved it. */
    private boolean mSilentChange = false;
    private ObjectAnimator mDiscAnimator;
    /**
     * The disc view the animator currently rotates; onStart and destroyItem compare against it.
     */
    private View mAnimatedDisc;
    /**
     * Elapsed ms saved by a pause and restored by the next onStart; a reset sets it to 0.
     */
    private long mAnimatorPlayTime = 0;
    /**
     * Last playback state; it lets a disc page built later start turning on its own.
     */
    private boolean mPlaying = false;

    public MusicJukeBoxView(Context context) {
        this(context, null);
    }

    public MusicJukeBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicJukeBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // Neighbouring pages stay built, so a swipe already shows their cover; pages further away
        // go through destroyItem.
        mViewPager.setOffscreenPageLimit(1);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset is above 0 only between two pages. Past halfway the next page counts:
                // position 2 with offset 0.7 reports track 3, and with offset 0.3 reports track 2.
                if (positionOffset > 0 && mListener != null && !mSilentChange) {
                    int target = positionOffset > 0.5f ? position + 1 : position;
                    if (target >= 0 && target < mAudios.size()) {
                        mListener.onScrollOffsetObject(mAudios.get(target));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                int old = mCurrentPosition;
                mCurrentPosition = position;
                // mCurrentPosition is stored even when the callback returns early; a silent move
                // already set it, so old equals position here.
                if (old == position || position < 0 || position >= mAudios.size()) return;
                // Resets the old disc to 0°; the new disc starts turning only through a later
                // onStart.
                stopDisc(true);
                if (mListener != null) {
                    // The order is onInvisible for the old index, then onOffsetPosition with true,
                    // then onVisible for the new track.
                    mListener.onInvisible(old);
                    BaseAudioInfo info = mAudios.get(position);
                    mListener.onOffsetPosition(position, info, true);
                    mListener.onVisible(info, position);
                }
            }
        });
    }

    public void setPlayerInfoListener(MusicJukeBoxStatusListener listener) {
        mListener = listener;
    }

    /**
     * Shows these tracks with index in front. isNewData: the track at index is to be played
     * (onOffsetPosition(index, info, true)); otherwise only onVisible is reported.
     */
    public void setNewData(List<?> audios, int index, boolean isNewData) {
        mAudios.clear();
        if (audios != null) {
            // Other types are dropped, and index is applied to this filtered list, so dropped
            // entries before it change which track it selects.
            for (Object o : audios) {
                if (o instanceof BaseAudioInfo) mAudios.add((BaseAudioInfo) o);
            }
        }
        // Stops first because notifyDataSetChanged, with POSITION_NONE, destroys every page,
        // including the disc being animated.
        stopDisc(true);
        mAdapter.notifyDataSetChanged();
        // On an empty list no callback fires and mCurrentPosition keeps its old value;
        // getCurrentMedia then returns null.
        if (mAudios.isEmpty()) return;
        // Clamped to the list: -3 gives 0, and 10 with four tracks gives 3.
        int position = Math.max(0, Math.min(index, mAudios.size() - 1));
        mSilentChange = true;
        mCurrentPosition = position;
        mViewPager.setCurrentItem(position, false);
        mSilentChange = false;
        BaseAudioInfo info = mAudios.get(position);
        if (mListener != null) {
            if (isNewData) mListener.onOffsetPosition(position, info, true);
            mListener.onVisible(info, position);
        }
    }

    public int getCurrentItem() {
        return mCurrentPosition;
    }

    public BaseAudioInfo getCurrentMedia() {
        if (mCurrentPosition >= 0 && mCurrentPosition < mAudios.size()) {
            return mAudios.get(mCurrentPosition);
        }
        return null;
    }

    /**
     * Moves to the disc at position (the player moved on). smoothScroll animates the move;
     * the selection callbacks follow as for a swipe.
     */
    public void setCurrentMusicItem(int position, boolean smoothScroll, boolean immediately) {
        // Out-of-range and already-current positions are ignored; immediately forces a jump
        // without animation even if smoothScroll is true.
        if (position < 0 || position >= mAudios.size() || position == mCurrentPosition) return;
        mViewPager.setCurrentItem(position, smoothScroll && !immediately);
    }

    /**
     * Re-syncs the pager to the player's current track without callbacks.
     */
    public void updatePosition() {
        BaseAudioInfo current = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
        if (current == null || mAudios.isEmpty()) return;
        // The index comes from MusicUtils, matched by audio id against this view's list.
        int index = MusicUtils.getInstance().getCurrentPlayIndex(mAudios, current.getAudioId());
        if (index != mCurrentPosition) {
            mSilentChange = true;
            mCurrentPosition = index;
            mViewPager.setCurrentItem(index, false);
            mSilentChange = false;
        }
    }

    /**
     * Position of the track in ms; there is no lyric panel to scroll, so nothing is shown.
     */
    public void updateLrcPosition(long position) {
    }

    /**
     * True when Back may leave the screen (no inner panel to close).
     */
    public boolean isBackPressed() {
        return true;
    }

    /** The disc starts (or continues) turning. */
    public void onStart() {
        mPlaying = true;
        // The disc may not be built yet; instantiateItem then posts onStart once it builds the
        // current page while playing.
        View disc = findDisc(mCurrentPosition);
        if (disc == null) return;
        // A new animator is built only when the visible disc changed, and the old disc is reset to
        // 0° first.
        if (mAnimatedDisc != disc) {
            stopDisc(true);
            mAnimatedDisc = disc;
            // One full turn every 20 s, repeating forever at a constant speed.
            mDiscAnimator = ObjectAnimator.ofFloat(disc, View.ROTATION, 0f, 360f);
            mDiscAnimator.setDuration(20000);
            mDiscAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mDiscAnimator.setInterpolator(new LinearInterpolator());
        }
        // start, then setCurrentPlayTime seeks the running animator: a pause at 5000 ms resumes at
        // 90° (5000/20000 × 360).
        if (!mDiscAnimator.isStarted()) {
            mDiscAnimator.start();
            mDiscAnimator.setCurrentPlayTime(mAnimatorPlayTime);
        }
    }

    /** The disc stops where it is. */
    public void onPause() {
        mPlaying = false;
        stopDisc(false);
    }

    /** The disc stops and turns back to 0°. */
    public void onStop() {
        mPlaying = false;
        stopDisc(true);
    }

    public void onDestroy() {
        stopDisc(true);
        mListener = null;
        mAudios.clear();
    }

    private void stopDisc(boolean reset) {
        if (mDiscAnimator != null) {
            // A pause keeps the elapsed time, and the cancelled disc stays at its current angle.
            mAnimatorPlayTime = reset ? 0 : mDiscAnimator.getCurrentPlayTime();
            mDiscAnimator.cancel();
        }
        // A reset drops the animator, so the next onStart builds a fresh one from 0°.
        if (reset) {
            if (mAnimatedDisc != null) mAnimatedDisc.setRotation(0);
            mAnimatedDisc = null;
            mDiscAnimator = null;
            mAnimatorPlayTime = 0;
        }
    }

    private View findDisc(int position) {
        // Searches the pager's view tree for the tag set in instantiateItem.
        return mViewPager.findViewWithTag("disc_" + position);
    }

    private class DiscAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mAudios.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every notifyDataSetChanged destroys and rebuilds all pages, so discs, covers and
            // tags always match the new list.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            // The disc is 3/4 of the screen width, capped at 300dp. A 1080 px wide screen at
            // density 3 gives min(810, 900) = 810 px, and the cover is 2/3 of that, 540 px.
            int discSize = Math.min(MusicUtils.getInstance().getScreenWidth(context) * 3 / 4,
                    MusicUtils.getInstance().dpToPxInt(context, 300));
            FrameLayout disc = new FrameLayout(context);
            // Tag read by findDisc; it follows the adapter position, which stays valid because all
            // pages are rebuilt on each data change.
            disc.setTag("disc_" + position);
            GradientDrawable discBg = new GradientDrawable();
            discBg.setShape(GradientDrawable.OVAL);
            discBg.setColor(Color.parseColor("#111111"));
            discBg.setStroke(MusicUtils.getInstance().dpToPxInt(context, 6), Color.parseColor("#33FFFFFF"));
            disc.setBackground(discBg);
            MusicRoundImageView cover = new MusicRoundImageView(context);
            cover.setBackgroundColor(Color.parseColor("#444444"));
            int coverSize = discSize * 2 / 3;
            disc.addView(cover, new LayoutParams(coverSize, coverSize, Gravity.CENTER));
            LayoutParams discParams = new LayoutParams(discSize, discSize, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            discParams.topMargin = MusicUtils.getInstance().dpToPxInt(context, 24);
            page.addView(disc, discParams);
            BaseAudioInfo info = mAudios.get(position);
            String front = MusicUtils.getInstance().getMusicFrontPath(info);
            // With no front path the cover keeps its grey background.
            if (!TextUtils.isEmpty(front)) {
                try {
                    Glide.with(context).load(front).into(cover);
                } catch (Exception ignored) {
                }
            }
            disc.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onClickJukeBox(v);
                }
            });
            container.addView(page);
            // The post runs after the page is attached, and it checks mPlaying again in case
            // playback paused in between.
            if (position == mCurrentPosition && mPlaying) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlaying) onStart();
                    }
                });
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View page = (View) object;
            // The disc is a direct child of its page, so this matches the page being removed and
            // resets the animator before the view goes away.
            if (mAnimatedDisc != null && mAnimatedDisc.getParent() == page) stopDisc(true);
            container.removeView(page);
        }
    }
}
