/*
 * Fills a ViewPager through an inner PagerAdapter that builds each page with the HolderCreator, or
 * a blank View when none is set, and keeps an optional IndicatorView in step through a page-change
 * listener. Auto-turning is a single Runnable on a main-looper Handler that posts itself again
 * after each turn. restartTurning drops any pending post and posts again only while auto-play is
 * on, the view is attached and there are at least two items. So setPages, setAutoPlay and
 * attaching restart the timer, and detaching stops it.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.to.aboomy.banner.Banner (library not served): a ViewPager of pages made by a
 * HolderCreator from the items given to setPages, with an optional IndicatorView at the bottom
 * and automatic turning every setAutoTurningTime ms (wrapping to the first page after the last)
 * while attached to a window.
 */
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mItems = new ArrayList<>();
    private HolderCreator mHolderCreator;
    private IndicatorView mIndicator;
    private boolean mAutoPlay = true;
    private long mAutoTurningTime = 3000;
    private boolean mAttached;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mItems.size();
            if (count > 1 && mAutoPlay && mAttached) {
                int next = (mPager.getCurrentItem() + 1) % count;
                mPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, mAutoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setClipToPadding(false);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.setSelected(position);
                }
            }
        });
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        if (indicator != null) {
            int margin = (int) (10 * getResources().getDisplayMetrics().density);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = margin;
            addView(indicator, lp);
            indicator.setCount(mItems.size());
            indicator.setSelected(mPager.getCurrentItem());
        }
        return this;
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
        return this;
    }

    /** Kept for the API; page changes here use ViewPager's own scroll animation. */
    public Banner setPagerScrollDuration(long pagerScrollDuration) {
        return this;
    }

    /**
     * @param tlWidth    how far the neighbouring pages show at the left and right edge (px)
     * @param pageMargin space between pages (px)
     */
    public Banner setPageMargin(int tlWidth, int pageMargin) {
        mPager.setPadding(tlWidth + pageMargin, 0, tlWidth + pageMargin, 0);
        mPager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        mPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        restartTurning();
        return this;
    }

    public boolean isAutoPlay() {
        return mAutoPlay && mItems.size() > 1;
    }

    public Banner setOffscreenPageLimit(int limit) {
        mPager.setOffscreenPageLimit(limit);
        return this;
    }

    public void setPages(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mPager.setAdapter(new PagesAdapter());
        if (mIndicator != null) {
            mIndicator.setCount(mItems.size());
            mIndicator.setSelected(0);
        }
        restartTurning();
    }

    public void stopTurning() {
        mHandler.removeCallbacks(mTurn);
    }

    private void restartTurning() {
        mHandler.removeCallbacks(mTurn);
        if (mAutoPlay && mAttached && mItems.size() > 1) {
            mHandler.postDelayed(mTurn, mAutoTurningTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        stopTurning();
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mHolderCreator != null
                    ? mHolderCreator.createView(container.getContext(), position, mItems.get(position))
                    : new View(container.getContext());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
