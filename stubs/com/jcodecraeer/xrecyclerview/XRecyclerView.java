package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): a RecyclerView that
 * calls LoadingListener.onRefresh when pulled down at its top (or on refresh()) and
 * onLoadMore when scrolled to its last item, each once until refreshComplete() /
 * loadMoreComplete(). The adapter is used as given (no extra header/footer rows).
 */
public class XRecyclerView extends RecyclerView {
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing = false;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private float mDownY = -1;
    private final int mTriggerDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
    }

    /** Starts a refresh as a pull-down does. */
    public void refresh() {
        if (pullRefreshEnabled && !isRefreshing && mLoadingListener != null) {
            isRefreshing = true;
            isNoMore = false;
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && !isLoadingData
                && loadingMoreEnabled && !isRefreshing && !isNoMore) {
            Adapter adapter = getAdapter();
            LayoutManager layoutManager = getLayoutManager();
            if (adapter == null || layoutManager == null || adapter.getItemCount() == 0) {
                return;
            }
            int lastVisible;
            if (layoutManager instanceof GridLayoutManager) {
                lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                lastVisible = into[0];
                for (int v : into) {
                    lastVisible = Math.max(lastVisible, v);
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else {
                return;
            }
            if (lastVisible >= adapter.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                isLoadingData = true;
                mLoadingListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A refresh starts only on release, after a downward drag of at least 60 dp while
                // the list is at its top, and nothing is drawn during the pull; XRecyclerView's
                // own header follows the finger.
                if (mDownY >= 0 && ev.getRawY() - mDownY >= mTriggerDistance && !canScrollVertically(-1)) {
                    refresh();
                }
                mDownY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
