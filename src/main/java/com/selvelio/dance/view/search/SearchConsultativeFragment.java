/*
 * Shows consult search results as one page of the search pager and opens a tapped item in
 * WebViewActivity. It loads AppApplication.searchContant through SearchVM.searchNews in three
 * cases: the page becomes visible with a new term, its view is created while already visible, or
 * SearchEvent(1) arrives while it is visible. currentContent holds the last term requested, so
 * returning to the tab does not repeat a search. SearchVM answers through searchConsultSuccess,
 * and the EventBus subscription lasts from onCreate to onDestroy.
 */
package com.selvelio.dance.view.search;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.SearchConsultativeAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.SearchConsultativeBean;
import com.selvelio.dance.databinding.FragmentSearchConsultBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.WebViewActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchConsultativeFragment extends BaseFragment implements IConsultView, SearchConsultativeAdapter.OnItemClickListenner {

    private List<SearchConsultativeBean.ListBean> listBeans;
    private SearchConsultativeAdapter searchConsultativeAdapter;
    SearchVM searchVM;
    FragmentSearchConsultBinding binding;
    /**
     * Starts true and only setUserVisibleHint clears it, so events and view creation load data
     * only for the visible page.
     */
    private boolean isHide = true;
    private boolean isRefresh = true;
    /**
     * setUserVisibleHint can run before onCreateView, while searchVM is still null; this flag
     * defers that load to onCreateView.
     */
    private boolean isCreated = false;
    private FragmentActivity mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_consult, container, false);
        mContext = getActivity();
        searchVM = new SearchVM(getActivity(), this);
        binding.setViewModel(searchVM);
        // 跳转Activity通知
        searchVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        isCreated = true;
        // A tab shown before its view existed loads now, as the other result tabs do.
        if (!isHide && !TextUtils.isEmpty(AppApplication.searchContant) && !currentContent.equals(AppApplication.searchContant)) {
            isRefresh = true;
            currentContent = AppApplication.searchContant;
            searchVM.searchNews(currentContent);
        }
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a second register on the same instance from reaching EventBus, which
        // rejects duplicate registration.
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
     * Runs on the main thread. Unlike the visibility path it ignores currentContent, so repeating
     * the same term still reloads the visible page; hidden pages catch up in setUserVisibleHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        Utils.Logger(getClass().getSimpleName() + "=：收到消息");
        if (!isHide) {
            Utils.Logger(getClass().getSimpleName() + "=：收到消息  当前页面显示");
            if (event.getMsg() == 1) {
                isRefresh = true;
                currentContent = AppApplication.searchContant;
                searchVM.searchNews(currentContent);
            }

        }
    }

    /**
     * Last term requested; starting as "" makes the first non-empty term always differ. Example:
     * searching "salsa" loads once, and leaving and returning to the tab makes no request until
     * the term changes.
     */
    private String currentContent = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isHide = false;
            if (isCreated) {
                // A null or empty shared term, as after SearchActivity.onDestroy, means no
                // request.
                if (!TextUtils.isEmpty(AppApplication.searchContant)) {
                    if (!currentContent.equals(AppApplication.searchContant)) {
                        isRefresh = true;
                        currentContent = AppApplication.searchContant;
                        searchVM.searchNews(currentContent);
                    }
                }

            }
        } else {
            isHide = true;
        }
    }


    @Override
    public void loadStart(int typeone) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String failure) {

    }


    @Override
    public void loadSuccess(Result result) {

    }


    @Override
    public void searchConsultSuccess(Result result) {
        // The payload goes through Utils.DeBase64Str, then Gson; each response gets a new adapter,
        // replacing the previous list rather than appending to it.
        String info = Utils.DeBase64Str(result.getData());
        Utils.logiI("模糊查询资讯成功" + info + "\n" + AppApplication.searchContant);
        SearchConsultativeBean baseBeans = new Gson().fromJson(info, SearchConsultativeBean.class);
        binding.xrvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        listBeans = baseBeans.getList();
        searchConsultativeAdapter = new SearchConsultativeAdapter(listBeans, getContext());
        searchConsultativeAdapter.setItemClickListenner(this);
        binding.xrvVideo.setAdapter(searchConsultativeAdapter);
    }

    @Override
    public void onItemClick(int position, SearchConsultativeBean.ListBean item) {
        // WebViewActivity gets a fixed label under "webtype" and, under "weburl", the detail
        // address with item.getId() appended as the id query value.
        Bundle bundle = new Bundle();
        bundle.putString("webtype", "资讯详情");
        bundle.putString("weburl", "http://info.example:8082/app/Information.html?id=" + item.getId());
        startActivity(WebViewActivity.class, bundle);
    }
}
