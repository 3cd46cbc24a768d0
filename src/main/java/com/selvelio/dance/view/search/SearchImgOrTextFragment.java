/*
 * Shows image-and-text post search results in a pull-to-refresh list and keeps them in step with
 * the shared search term in AppApplication.searchContant. A load starts when the tab becomes
 * visible with a new non-empty term, at view creation if the tab is already visible, on a
 * SearchEvent with message 1 while visible, or from the refresh and load-more gestures. The
 * fragment passes itself to SearchImageVM as its view and handles the replies in
 * searchImgTextSuccess, zanSuccess, followUserSuccess and loadFailure. Two shared fields steer
 * those replies: isRefresh picks which indicator to finish and whether the list is replaced, and
 * currentPoi marks the row whose like or follow is pending.
 */
package com.selvelio.dance.view.search;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.selvelio.dance.adapter.SearchImgTextAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.SearchImageBean;
import com.selvelio.dance.databinding.FragmentSearchImgortextBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.customview.ScaleImageView;
import com.selvelio.dance.view.find.TieZiDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchImgOrTextFragment extends BaseFragment implements IImgTextView, SearchImgTextAdapter.OnItemClickListenner, SearchImgTextAdapter.OnViewClickListenner {
    FragmentSearchImgortextBinding binding;
    SearchImageVM searchVM;
    private FragmentActivity mContext;       //上下文
    private SearchImgTextAdapter searchImgTextAdapter;
    /**
     * List passed to the adapter's constructor; result, like and follow updates edit it in place
     * and then notify the adapter.
     */
    private List<SearchImageBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Row position of the last like or follow tap, read back when that request's success callback
     * arrives.
     */
    private int currentPoi = 0;
    /**
     * True until setUserVisibleHint reports the tab visible; while true, SearchEvent messages are
     * ignored.
     */
    private boolean isHide = true;
    /**
     * Set at the end of initView so that visibility changes before the view exists do not call
     * into the view model.
     */
    private boolean isCreated = false;
    /**
     * True for a refresh, false for load more; decides which indicator to finish and whether new
     * results replace or extend the list.
     */
    private boolean isRefresh = true;
    /**
     * Term of the last load started here, compared with AppApplication.searchContant to skip
     * reloading an unchanged term.
     */
    private String currentContent = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_imgortext, container, false);
        mContext = getActivity();
        searchVM = new SearchImageVM(getActivity(), this);
        binding.setViewModel(searchVM);
        // Lets the view model open activities: each event map carries the target class under CLASS
        // and the extras under BUNDLE.
        searchVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initView();
        return binding.getRoot();
    }

    private void initView() {
        searchImgTextAdapter = new SearchImgTextAdapter(listBeans, getContext());
        searchImgTextAdapter.setItemClickListenner(this);
        searchImgTextAdapter.setViewClickListenner(this);
        binding.xrvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.xrvVideo.setAdapter(searchImgTextAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.xrvVideo.getItemAnimator())).setSupportsChangeAnimations(false);
        // Only when the tab is already visible at view creation does this method load at once.
        if (!isHide) {
            // Example: if the last load here was for "jazz", the same term sends nothing, while
            // "tango" sets isRefresh and refreshes.
            if (!TextUtils.isEmpty(AppApplication.searchContant) && !currentContent.equals(AppApplication.searchContant)) {
                isRefresh = true;
                currentContent = AppApplication.searchContant;
                searchVM.loadRefreshData(currentContent);
            }
        }
        searchImgTextAdapter.setGuanzhuClickListenner(new SearchImgTextAdapter.OnGuanzhuClickListenner() {
            @Override
            public void onGuanzhuClick(int postion, SearchImageBean.ListBean bean) {
                // The follow reply carries no row, so the position is kept here for
                // followUserSuccess to update.
                currentPoi = postion;
                searchVM.followUser(bean.getAppUserModel().getId() + "");
            }
        });

        searchImgTextAdapter.setZanClickListenner(new SearchImgTextAdapter.OnZanClickListenner() {
            @Override
            public void onZanClick(int postion, SearchImageBean.ListBean bean) {
                currentPoi = postion;
                searchVM.zanTieZi("" + bean.getId());
            }
        });
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more keeps currentContent, so the next page is for the term already on
                // screen even if the shared term has changed.
                isRefresh = false;
                searchVM.loadMoreData(currentContent);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                searchVM.loadRefreshData(currentContent);
            }
        });
        isCreated = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if a subscriber registers twice, hence the check; onDestroy undoes this
        // so the bus stops holding the fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        Utils.Logger(getClass().getSimpleName() + "=：收到消息");
        // Delivered on the main thread; only a visible tab reacts, and unlike the visibility path
        // it reloads even when the term is unchanged.
        if (!isHide) {
            Utils.Logger(getClass().getSimpleName() + "=：收到消息  当前页面显示");
            if (event.getMsg() == 1) {
                isRefresh = true;
                currentContent = AppApplication.searchContant;
                searchVM.loadRefreshData(currentContent);
            }
        }
    }

    //当前的fragment是否对用户可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This may run before onCreateView, when searchVM is still null, so loading waits for
        // isCreated; initView covers the already-visible case once the view exists.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isHide = false;
            if (isCreated && !TextUtils.isEmpty(AppApplication.searchContant) && !currentContent.equals(AppApplication.searchContant)) {
                isRefresh = true;
                currentContent = AppApplication.searchContant;
                searchVM.loadRefreshData(currentContent);
            }
        } else if (!isVisibleToUser) {
            isHide = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void loadFailure(String msg) {
        Utils.toastShort(mContext, msg);
        DialogHelper.getInstance().close();
        // The failed request may have been either kind, so isRefresh decides which indicator to
        // stop; the list is left as it was.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void searchImgTextSuccess(Result result) {
        DialogHelper.getInstance().close();
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // Data arrives Base64 encoded and is decoded before parsing; a parse failure is caught and
        // printed, leaving the list unchanged after the indicators have already stopped.
        String decodeResult = Utils.DeBase64Str(result.getData());
        Utils.logiI("模糊查询图文成功" + decodeResult + "\n" + AppApplication.searchContant);
        try {
            SearchImageBean searchBean = new Gson().fromJson(decodeResult, SearchImageBean.class);
            // On an empty or missing page the view model's page counter is stepped back, and a
            // refresh with no hits clears the list so rows from an older term do not remain.
            if (searchBean.getList() == null || searchBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据可刷新");
                searchVM.revertCurrPage();
                if (isRefresh) {
                    listBeans.clear();
                    searchImgTextAdapter.notifyDataSetChanged();
                }
                return;
            }

            // The list is replaced when the shared term no longer matches the loaded term, or on
            // refresh; otherwise the page is appended. Example: ten rows shown, load more returns
            // five for the same term, giving fifteen.
            if (!currentContent.equals(AppApplication.searchContant)) {
                listBeans.clear();
            } else if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(searchBean.getList());
            searchImgTextAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void zanSuccess(Result result) {
        DialogHelper.getInstance().close();
        Utils.logiI("点赞成功" + Utils.DeBase64Str(result.getData()));
        // Toggles the like locally once the server replies: "0" with 5 likes becomes "1" with 6;
        // any other value counts as liked and decrements.
        if (listBeans.get(currentPoi).getIsLike().equals("0")) {
            listBeans.get(currentPoi).setLikeNumber(listBeans.get(currentPoi).getLikeNumber() + 1);
            listBeans.get(currentPoi).setIsLike("1");
        } else {
            listBeans.get(currentPoi).setLikeNumber(listBeans.get(currentPoi).getLikeNumber() - 1);
            listBeans.get(currentPoi).setIsLike("0");
        }
        searchImgTextAdapter.notifyItemChanged(currentPoi);
    }

    @Override
    public void followUserSuccess(Result result) {//关注成功
        DialogHelper.getInstance().close();
        // Only a decoded body of exactly "true" counts; isFollow then flips, and any value other
        // than "1" becomes "1".
        if ("true".equals(Utils.DeBase64Str(result.getData()))) {
            SearchImageBean.ListBean.AppUserModelBean user = listBeans.get(currentPoi).getAppUserModel();
            user.setIsFollow("1".equals(user.getIsFollow()) ? "0" : "1");
            searchImgTextAdapter.notifyItemChanged(currentPoi);
        }
    }

    @Override
    public void onItemClick(int postion, SearchImageBean.ListBean bean) {
        Bundle bundle = new Bundle();
        // The detail screen receives the post id under the key "id".
        bundle.putInt("id", bean.getId());
        startActivity(TieZiDetailsActivity.class, bundle);
    }

    @Override
    public void onViewClick(List<String> listImg, int postion) {
        ScaleImageView scaleImageView = new ScaleImageView(mContext);
        // Opens a zoomable viewer over the post's image URLs, starting at the tapped index.
        scaleImageView.setUrls(listImg, postion);
        scaleImageView.create();
    }
}
