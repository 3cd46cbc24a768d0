/*
 * Shows a paged, searchable list of user entries that can be followed or opened in a detail
 * screen, driven by the shared search text in AppApplication.searchContant. A search runs when the
 * view is first built, when the tab becomes visible, when a SearchEvent with message 1 arrives, or
 * on pull-to-refresh and load-more, each time through SearchDarenVM. Results come back through the
 * IDarenView callbacks, where the Base64 payload is decoded and parsed with Gson, then either
 * replaces or extends listBeans. The isRefresh flag, set before each request, decides whether a
 * callback closes the refresh or the load-more indicator.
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
import com.selvelio.dance.adapter.DarenAllAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentSearchDarenBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.find.DarenDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDarenFragment extends BaseFragment implements IDarenView,DarenAllAdapter.OnGuanzhuClickListenner,DarenAllAdapter.OnItemClickListenner {

    /**
     * Assigned in onCreateView, so it and searchVM are null until the view exists.
     */
    FragmentSearchDarenBinding binding;
    SearchDarenVM searchVM;
    /**
     * Cached from getActivity() for the toast in searchDarenSuccess.
     */
    private FragmentActivity mContext;
    private DarenAllAdapter darenAllAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and extended in place and
     * never reassigned.
     */
    private List<DaRenBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Starts true and becomes false only when setUserVisibleHint reports the tab as visible;
     * event-driven and first loads are skipped while it is true.
     */
    private boolean isHide = true;
    /**
     * Set at the end of initView so setUserVisibleHint knows whether binding and searchVM can be
     * used yet.
     */
    private boolean isCreated = false;
    /**
     * True for a first load or a pull-to-refresh, false for a load-more; read by loadFailure and
     * searchDarenSuccess.
     */
    private boolean isRefresh = true;
    /**
     * Last search text sent, compared with AppApplication.searchContant so that a visibility
     * change with an unchanged term does not search again.
     */
    private String currentContent = "";
    /**
     * Stays 0 if no stored user exists or the stored JSON cannot be parsed.
     */
    private int mId;
    /**
     * Row whose follow button was tapped last, kept until followUserSuccess arrives.
     */
    int clickPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_daren, container, false);
        mContext = getActivity();
        searchVM = new SearchDarenVM(getActivity(), this);
        binding.setViewModel(searchVM);
        // The view model posts a map carrying a target class and a bundle, and the fragment starts
        // that activity.
        searchVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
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
        // The "appuser" preference holds the signed-in user as JSON, and its id is given to the
        // adapter.
        String user = (String) AppApplication.preferencesUtil.getParam("appuser", "");
        if (!TextUtils.isEmpty(user)){
            try {
                mId = new Gson().fromJson(user, AppUserMsgBean.class).getId();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        darenAllAdapter= new DarenAllAdapter(listBeans,getContext(),mId);
        binding.xrvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        darenAllAdapter.setItemClickListenner(this);
        darenAllAdapter.setGuanzhuClickListenner(this);
        binding.xrvVideo.setAdapter(darenAllAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.xrvVideo.getItemAnimator())).setSupportsChangeAnimations(false);
        // Covers the tab becoming visible before the view was built: setUserVisibleHint then
        // cleared isHide but could not search because isCreated was false, so the first search
        // happens here.
        if (!isHide){
            if (!TextUtils.isEmpty(AppApplication.searchContant)&&!currentContent.equals(AppApplication.searchContant)){
                currentContent=AppApplication.searchContant;
                searchVM.loadRefreshData(currentContent);
            }
        }
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                searchVM.loadMoreData(currentContent);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                searchVM.loadRefreshData(currentContent);
            }
        });
        isCreated=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a repeated onCreate from registering twice, which EventBus
        // would reject.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        Utils.Logger(getClass().getSimpleName() + "=：收到消息");
        // Only the visible tab reacts. Unlike a visibility change, message 1 reloads even when the
        // term equals currentContent.
        if (!isHide) {
            Utils.Logger(getClass().getSimpleName() + "=：收到消息  当前页面显示");
            if (event.getMsg() == 1) {
                isRefresh = true;
                currentContent=AppApplication.searchContant;
                searchVM.loadRefreshData(currentContent);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isHide=false;
            // Visibility can be reported before onCreateView, when searchVM is still null, so the
            // search waits for initView in that case.
            if (isCreated){
                if (!TextUtils.isEmpty(AppApplication.searchContant)&&!currentContent.equals(AppApplication.searchContant)){
                    isRefresh=true;
                    currentContent=AppApplication.searchContant;
                    searchVM.loadRefreshData(currentContent);
                }
            }
        } else {
            isHide=true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String result) {
        DialogHelper.getInstance().close();
        // The view model has already shown the message and, for a load-more, stepped the page
        // back.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void searchDarenSuccess(Result result) {
        DialogHelper.getInstance().close();
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // The response data is Base64-encoded JSON and is decoded before Gson parses it.
        String deBase64Str = Utils.DeBase64Str(result.getData());
        Utils.logiI("模糊查询达人成功"+deBase64Str);
        Utils.logiI("模糊查询达人成功"+AppApplication.searchContant);
        try {
            DaRenBean daRenBean = new Gson().fromJson(deBase64Str, DaRenBean.class);
            if (null != daRenBean.getList() && daRenBean.getList().size() >= 1) {
                // The list is replaced on a refresh or when the term changed since currentContent;
                // otherwise a load-more appends, so page 2 adds up to 10 more rows.
                if (!currentContent.equals(AppApplication.searchContant)||isRefresh){
                    listBeans.clear();
                }
                listBeans.addAll(daRenBean.getList());
                darenAllAdapter.notifyDataSetChanged();
            } else {
                // An empty page undoes the page increment so the next load-more asks for the same
                // page again, and an empty refresh empties the list.
                Utils.toastShort(mContext, "无更多数据可刷新");
                searchVM.revertCurrPage();
                if (isRefresh) {
                    listBeans.clear();
                    darenAllAdapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            // A parse failure leaves the list as it was; the indicator was already closed above.
            e.printStackTrace();
        }
    }

    @Override
    public void followUserSuccess(Result result) {
        String deBase64Str = Utils.DeBase64Str(result.getData());
        Utils.logiI("广场--关注"+deBase64Str);
        // Only a decoded "true" counts as success, and the same call both follows and unfollows.
        if ("true".equals(deBase64Str)) {
            if (null != listBeans) {
                // Toggles the stored flag, and any value other than "0" becomes "0".
                if (listBeans.get(clickPosition).getIsFollow().equals("0")) {
                    listBeans.get(clickPosition).setIsFollow("1");
                    ToastUtils.show(getContext(), "关注成功");

                } else {
                    listBeans.get(clickPosition).setIsFollow("0");
                    ToastUtils.show(getContext(), "取消关注");
                }
                // Passes the view id as a payload so the adapter can redraw just the follow state
                // of that row.
                darenAllAdapter.notifyItemChanged(clickPosition,R.id.tv_state);
            }
        }
    }

    @Override
    public void onGuanzhuClick(int position, DaRenBean.ListBean beans) {
        // The success callback carries no position, so the row is remembered before the request.
        clickPosition=position;
        searchVM.followUser(String.valueOf(beans.getId()));
    }

    @Override
    public void onItemClick(int position, DaRenBean.ListBean beans) {
        // The detail screen opens only when clickControler.canTrigger() allows it, and it gets the
        // user id and the current follow flag.
        if (clickControler.canTrigger()) {
            Bundle bundle=new Bundle();
            bundle.putInt("id",beans.getId());
            bundle.putString("isFollow",beans.getIsFollow());
            startActivity(DarenDetailsActivity.class,bundle);
        }
    }
}
