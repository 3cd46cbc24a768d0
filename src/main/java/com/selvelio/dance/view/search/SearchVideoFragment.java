/*
 * Shows video-post search results for the query held in AppApplication.searchContant in a
 * pull-to-refresh list. Pages are fetched through SearchVideoVM and come back through the
 * IBaseView callbacks on this fragment. A load starts when the fragment becomes visible with a new
 * query, when a SearchEvent with message 1 arrives while it is visible, or when the user pulls to
 * refresh or to load more. The isRefresh flag is set before each request and tells loadSuccess and
 * loadFailure which spinner to stop and whether to replace or append rows. isHide and isCreated
 * make sure a visibility change only starts a load once the view and view model exist.
 */
package com.selvelio.dance.view.search;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.SearchVideoAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.databinding.FragmentSearchVideoBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.find.TieZiDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragment extends BaseFragment implements IBaseView, SearchVideoAdapter.OnItemClickListenner {

    FragmentSearchVideoBinding binding;
    SearchVideoVM videoVM;
    private SearchVideoAdapter searchVideoAdapter;
    /**
     * Rows given to searchVideoAdapter when it is built; loadSuccess changes this list in place
     * and then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<TieZiBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Starts empty, so the first non-empty query always differs from it and starts a load.
     */
    private String currentContent = "";//当前查询的内容 保存下来
    private boolean isHide = true;//当前activity是否显示 在即时通知使用
    private boolean isCreated = false;//页面是否创建 在屏幕显示之前 可能执行了多次 显示刷新会执行2次刷新 要加限定条件
    private boolean isRefresh = true;//当前是刷新还是载入更多 用来判断 list数据的清空
    private FragmentActivity mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_video, container, false);
        mContext = getActivity();
        // The view model gets this fragment as its IBaseView, so search responses come back to
        // loadSuccess and loadFailure here.
        videoVM = new SearchVideoVM(getActivity(), SearchVideoFragment.this);
        Utils.logiI("查询视频" + AppApplication.searchContant);
        binding.setViewModel(videoVM);
        // Lets the view model ask for navigation through its start-activity event; the map carries
        // the target class and a Bundle.
        videoVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initView();
        return binding.getRoot();
    }

    private void initView() {
        searchVideoAdapter = new SearchVideoAdapter(listBeans, getContext());
        binding.xrvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        searchVideoAdapter.setItemClickListenner(this);
        binding.xrvVideo.setAdapter(searchVideoAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.xrvVideo.getItemAnimator())).setSupportsChangeAnimations(false);
        // Handles the case where setUserVisibleHint(true) ran before the view existed: isCreated
        // was still false then, so the first load for a visible fragment happens here.
        if (!isHide) {
            if (!TextUtils.isEmpty(AppApplication.searchContant) && !currentContent.equals(AppApplication.searchContant)) {
                currentContent = AppApplication.searchContant;
                videoVM.loadRefreshData(currentContent);
            }
        }
        // Each gesture records isRefresh before it sends a request, because the response callbacks
        // read it to choose finishRefresh or finishLoadMore and to decide whether to clear rows.
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                videoVM.loadMoreData(currentContent);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                videoVM.loadRefreshData(currentContent);
            }
        });
        // Set last, so setUserVisibleHint only touches videoVM once the view model and the refresh
        // layout are both set up.
        isCreated = true;
    }

    //注册订阅者
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded; onDestroy guards the matching unregister the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 切换tab后刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent searchEvent) {
        Utils.Logger(getClass().getSimpleName() + "=：收到消息");
        // Only the visible tab reacts. A hidden one picks up the new query later in
        // setUserVisibleHint, because its currentContent will differ. Unlike that path, this one
        // reloads even when the query is unchanged.
        if (!isHide) {
            Utils.Logger(getClass().getSimpleName() + "=：收到消息" + "  当前页面显示");
            if (searchEvent.getMsg() == 1) {
                isRefresh = true;
                currentContent = AppApplication.searchContant;
                videoVM.loadRefreshData(currentContent);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the user searches "x" on another tab and then swipes here. searchContant is "x"
        // and currentContent is "", so page 1 is reloaded. Swiping away and back with "x"
        // unchanged loads nothing.
        if (isVisibleToUser) {
            isHide = false;
            if (isCreated &&
                    !TextUtils.isEmpty(AppApplication.searchContant) && !currentContent.equals(AppApplication.searchContant)) {
                isRefresh = true;
                currentContent = AppApplication.searchContant;
                videoVM.loadRefreshData(currentContent);
            }
        } else {
            isHide = true;
        }
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        // isRefresh is the only sign of which kind of request this response answers.
        if (isRefresh) binding.smartLayout.finishRefresh();
        else binding.smartLayout.finishLoadMore();
        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("模糊查询视频成功" + s);
        Utils.logiI("模糊查询视频成功" + AppApplication.searchContant);
        try {
            TieZiBean tieZiBean = new Gson().fromJson(s, TieZiBean.class);
            // An empty page rolls the view model's page counter back, so the next load-more asks
            // for the same page again; for example, an empty page 3 returns currPage to 2. On a
            // refresh the old rows are also cleared, so an empty search shows an empty list.
            if (tieZiBean.getList() == null || tieZiBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据可刷新");
                videoVM.revertCurrPage();
                if (isRefresh) {
                    listBeans.clear();
                    searchVideoAdapter.notifyDataSetChanged();
                }
            } else {
                // Rows are dropped when the global query no longer matches currentContent or when
                // this was a refresh; otherwise the new page is appended.
                if (!currentContent.equals(AppApplication.searchContant)) {
                    listBeans.clear();
                }
                if (isRefresh) {
                    listBeans.clear();
                }
                listBeans.addAll(tieZiBean.getList());
                searchVideoAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position, TieZiBean.ListBean listBean) {
        // Returns without navigating when clickControler.canTrigger() is false.
        if (!clickControler.canTrigger()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", listBean.getId());
        startActivity(TieZiDetailsActivity.class, bundle);
    }

    @Override
    public void loadFailure(String errorMessage) {
        Utils.toastShort(mContext, errorMessage);
        // Stops the spinner that matches the failed request; the view model has already closed the
        // dialog and rolled back the page.
        if (isRefresh) binding.smartLayout.finishRefresh();
        else binding.smartLayout.finishLoadMore();
    }

    @Override
    public void loadComplete() {

    }
}
