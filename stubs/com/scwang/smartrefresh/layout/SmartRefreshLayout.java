/*
 * Imitates the library's refresh layout without moving anything on screen. Pulls and the auto
 * calls only flip the busy flags, tell the header or footer through onActive, and report offsets
 * to the multi-purpose listener. The library instead slides the header, content and footer with
 * animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served).
 * A ViewGroup around one content child (header/footer children declared in XML are recognised
 * and kept out of sight). A pull down at the top of the content starts a refresh, a pull up at
 * its end (or, with auto load-more, a RecyclerView scrolled to its end) starts loading more;
 * autoRefresh()/autoLoadMore() do the same from code. Each calls the listeners at once and
 * stays busy until finishRefresh()/finishLoadMore().
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected OnMultiPurposeListener mMultiPurposeListener;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = true;
    protected boolean mEnableAutoLoadMore = true;
    /**
     * This flag is stored but never read in this stub, while the library uses it to take part in
     * nested scrolling.
     */
    protected boolean mEnableNestedScroll = false;
    protected boolean mNoMoreData = false;
    protected boolean mRefreshing = false;
    protected boolean mLoading = false;
    protected int[] mPrimaryColors;

    /** true: pulls run along x (SmartRefreshHorizontal); false: along y. */
    protected boolean mHorizontal = false;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownPos;
    private boolean mDragging;
    private int mDragDirection; // +1 pulling the start (refresh), -1 pulling the end (load more)

    /**
     * Only RecyclerView content is watched for auto load-more here; the library also detects the
     * end of other scrollable content.
     */
    private final RecyclerView.OnScrollListener mAutoLoadScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int delta = mHorizontal ? dx : dy;
            if (mEnableAutoLoadMore && delta > 0 && !canContentScroll(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A pull triggers once the raw finger travel reaches a fixed 60dp, whatever the header's
        // size; the library measures the damped drag against the header's height.
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        setClipToPadding(false);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                setContent(child);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isPart(child)) {
                    setContent(child);
                    break;
                }
            }
        }
        // When no creator is set, this stub adds no header or footer at all, whereas the library
        // falls back to built-in defaults.
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
    }

    private void setContent(View content) {
        if (mRefreshContent instanceof RecyclerView) {
            ((RecyclerView) mRefreshContent).removeOnScrollListener(mAutoLoadScroll);
        }
        mRefreshContent = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(mAutoLoadScroll);
        }
    }

    private boolean isPart(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentW = 0;
        int contentH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isPart(child)) {
                int wSpec = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec)
                        - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
                int hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                if (mHorizontal) {
                    wSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    hSpec = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec)
                            - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
                }
                child.measure(wSpec, hSpec);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentW = Math.max(contentW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                contentH = Math.max(contentH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(
                resolveSize(contentW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Header and footer stay laid out out of sight for good; the library moves them, and
            // the content, into view as the pull goes on.
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                // out of sight before the start edge
                if (mHorizontal) {
                    child.layout(-cw, getPaddingTop(), 0, getPaddingTop() + ch);
                } else {
                    child.layout(getPaddingLeft(), -ch, getPaddingLeft() + cw, 0);
                }
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                // out of sight past the end edge
                if (mHorizontal) {
                    child.layout(width, getPaddingTop(), width + cw, getPaddingTop() + ch);
                } else {
                    child.layout(getPaddingLeft(), height, getPaddingLeft() + cw, height + ch);
                }
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + cw, top + ch);
            }
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canContentScroll(int direction) {
        if (mRefreshContent == null) {
            return false;
        }
        return mHorizontal ? mRefreshContent.canScrollHorizontally(direction)
                : mRefreshContent.canScrollVertically(direction);
    }

    private float pos(MotionEvent ev) {
        return mHorizontal ? ev.getX() : ev.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = pos(ev);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !mRefreshing && !mLoading) {
                    float d = pos(ev) - mDownPos;
                    if (d > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
                        mDragging = true;
                        mDragDirection = 1;
                    } else if (d < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !canContentScroll(1)) {
                        mDragging = true;
                        mDragDirection = -1;
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = pos(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging && mDragDirection > 0) {
                    int offset = (int) Math.max(0, pos(ev) - mDownPos);
                    notifyHeaderMoving(true, offset);
                } else if (mDragging && mDragDirection < 0) {
                    int offset = (int) Math.max(0, mDownPos - pos(ev));
                    notifyFooterMoving(true, offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    float d = pos(ev) - mDownPos;
                    mDragging = false;
                    boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up && mDragDirection > 0 && d >= mTriggerDistance) {
                        autoRefresh();
                    } else if (up && mDragDirection < 0 && -d >= mTriggerDistance) {
                        autoLoadMore();
                    } else if (mDragDirection > 0) {
                        notifyHeaderMoving(false, 0);
                    } else {
                        notifyFooterMoving(false, 0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int partSize(RefreshInternal part) {
        if (part == null) {
            return mTriggerDistance;
        }
        View v = part.getView();
        int size = mHorizontal ? v.getMeasuredWidth() : v.getMeasuredHeight();
        return size > 0 ? size : mTriggerDistance;
    }

    private void notifyHeaderMoving(boolean dragging, int offset) {
        if (mMultiPurposeListener != null) {
            int size = partSize(mRefreshHeader);
            // The maximum drag here is fixed at twice the part's size; the library derives it from
            // a configurable drag rate.
            mMultiPurposeListener.onHeaderMoving(mRefreshHeader, dragging, offset / (float) size,
                    offset, size, size * 2);
        }
    }

    private void notifyFooterMoving(boolean dragging, int offset) {
        if (mMultiPurposeListener != null) {
            int size = partSize(mRefreshFooter);
            mMultiPurposeListener.onFooterMoving(mRefreshFooter, dragging, offset / (float) size,
                    offset, size, size * 2);
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        return setRefreshHeader(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header, int width, int height) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addPart(header, width, height);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        return setRefreshFooter(footer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer, int width, int height) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addPart(footer, width, height);
        return this;
    }

    private void addPart(RefreshInternal part, int width, int height) {
        View view = part.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new MarginLayoutParams(width, height));
        if (mPrimaryColors != null) {
            part.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(primaryColors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        mEnableNestedScroll = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here; the library hands it on to the header so that it can show
     * success or failure.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mRefreshing) {
            mRefreshing = false;
            if (mRefreshHeader != null) {
                mRefreshHeader.onActive(this, false);
            }
            notifyHeaderMoving(false, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mLoading) {
            mLoading = false;
            if (mRefreshFooter != null) {
                mRefreshFooter.onActive(this, false);
            }
            notifyFooterMoving(false, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        // Only the flag is set here and the footer is never told; in the library, the footer can
        // show that no more data remain.
        mNoMoreData = true;
        return this;
    }

    /**
     * Unlike the library, nothing animates here: the header is not first scrolled open, and
     * finishRefresh does not animate it closed again.
     */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mNoMoreData = false;
        if (mRefreshHeader != null) {
            mRefreshHeader.onActive(this, true);
        }
        notifyHeaderMoving(false, partSize(mRefreshHeader));
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
        if (mRefreshListener != null && mRefreshListener != mMultiPurposeListener) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        if (mRefreshFooter != null) {
            mRefreshFooter.onActive(this, true);
        }
        notifyFooterMoving(false, partSize(mRefreshFooter));
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
        if (mLoadMoreListener != null && mLoadMoreListener != mMultiPurposeListener) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
