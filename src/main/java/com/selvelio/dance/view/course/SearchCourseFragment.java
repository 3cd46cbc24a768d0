/*
 * Shows course search results in a two-column grid with pull-to-refresh and load-more, backed by
 * SearchCourseVM. A search starts in one of three ways: the tab becomes visible with a new
 * AppApplication.searchContantCourse, a SearchEvent with msg 2 arrives while the tab is shown, or
 * the user pulls the refresh layout; each calls loadData with the current text and a page number.
 * Results return through the ICourseOnlyView callbacks. These decode the Base64 payload, parse it
 * with Gson, and then either replace or extend listBeans, the list shared with CourseAdapter.
 * isRefresh records which kind of request is in flight, so each callback stops the matching
 * spinner and picks replace or append.
 */
package com.selvelio.dance.view.course;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CourseAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentSearchCourseBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCourseFragment extends BaseFragment implements ICourseOnlyView, CourseAdapter.OnItemClickListenner {

    FragmentSearchCourseBinding binding;
    SearchCourseVM searchCourseVM;
    CourseCourseBean courseCourseBean;
    /**
     * Handed to CourseAdapter by reference; the callbacks change it in place and then call
     * notifyDataSetChanged, so it must stay the same list object.
     */
    private List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();
    private CourseAdapter courseAdapter;
    /**
     * Starts true and is set by setUserVisibleHint; onMessageEvent ignores search events while it
     * is true.
     */
    private boolean isHide = true;
    /**
     * Set before every request: true means page 1 replaces the list, false means a load-more whose
     * items are appended.
     */
    private boolean isRefresh = true;
    /**
     * setUserVisibleHint can run before onCreateView, so loads there wait until this flag shows
     * that binding and searchCourseVM exist.
     */
    private boolean isCreated = false;
    Context mContext;
    /**
     * Last page shown; load-more asks for currPage + 1, and a success callback advances it only
     * when that page had items.
     */
    private int currPage = 1;
    /**
     * Query text behind the items now shown, compared with the global search text to skip
     * reloading the same query.
     */
    private String currentContent;
    String searchContant;

    public SearchCourseFragment() {
    }

    /**
     * Only this constructor sets mContext, which the callbacks pass to toastShort.
     */
    public SearchCourseFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_course, container, false);

        // The view model gets this fragment as its ICourseOnlyView, so every result and failure
        // comes back to the callbacks below.
        searchCourseVM = new SearchCourseVM(getActivity(), this);
        // Turns the view model's start-activity requests into startActivity calls; the map carries
        // the target class and an optional Bundle under BaseVM.ParameterField keys.
        searchCourseVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        Utils.logiI("CourseOnlyFragmentonCreateView");

        initView();
        initData();
        // Set last so that visibility changes only trigger loads once the views and view model are
        // ready.
        isCreated = true;

        return binding.getRoot();
    }

    private void initView() {
        binding.xrvAlbum.setLayoutManager(new GridLayoutManager(getContext(), 2));
        courseAdapter = new CourseAdapter(listBeans, getActivity(), "0", 40);
        courseAdapter.setItemClickListenner(this);
        binding.xrvAlbum.setAdapter(courseAdapter);

        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page without touching currPage. Example: currPage 1 asks for
                // page 2; ten items back make it 2, while an empty page keeps it 1, so the next
                // pull asks for page 2 again.
                isRefresh = false;
                searchCourseVM.loadData(currentContent, currPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and flags the result to replace the list.
                isRefresh = true;
                currPage = 1;
                searchCourseVM.loadData(currentContent, currPage);
            }


        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * ThreadMode.MAIN runs this on the UI thread, where loadData shows its loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        Utils.Logger(getClass().getSimpleName() + "=：收到消息");
        if (!isHide) {
            Utils.Logger(getClass().getSimpleName() + "=：收到消息  当前页面显示");
            // Only msg 2 starts a search, and it reloads even when the text is unchanged.
            if (event.getMsg() == 2) {
                isRefresh = true;
                currPage = 1;
                currentContent = AppApplication.searchContantCourse;
                searchCourseVM.loadData(currentContent, currPage);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {   //isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isHide = false;
            // Reloads only for non-empty text that differs from what is shown. Example:
            // currentContent "a" and a global of "a" do nothing; a global of "b" loads page 1 of
            // "b".
            if (isCreated && !TextUtils.isEmpty(AppApplication.searchContantCourse)) {
                if (!AppApplication.searchContantCourse.equals(currentContent)) {
                    isRefresh = true;
                    currPage = 1;
                    currentContent = AppApplication.searchContantCourse;
                    searchCourseVM.loadData(currentContent, currPage);
                }

            }
        } else {
            isHide = true;
        }
    }

    private void initData() {

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result loadCourse) {

    }

    @Override
    public void loadCourseSuccess(Result loadCourse) {
        // Stops whichever spinner started this request before any parsing, so a parse error cannot
        // leave it spinning.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // The Result data is Base64-encoded JSON and must be decoded before Gson can read it.
        String dealData = Utils.DeBase64Str(loadCourse.getData());
        Utils.logiI("课程单界面根据内容查询课程数据成功" + dealData);
        try {
            Gson gson = new Gson();
            courseCourseBean = gson.fromJson(dealData, CourseCourseBean.class);
            // An empty or null result leaves currPage unchanged. A refresh that finds nothing
            // clears the old items.
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                if (isRefresh) {
                    listBeans.clear();
                    courseAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Refresh swaps in the new page; load-more keeps existing items and advances currPage
            // because this page had items.
            if (isRefresh) {
                listBeans.clear();
            } else {
                currPage++;
            }
            listBeans.addAll(courseCourseBean.getList());
            courseAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadCourseByContantSuccess(Result loadCourse) {
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        String dealData = Utils.DeBase64Str(loadCourse.getData());
        Utils.logiI("课程单界面根据内容查询课程数据成功" + dealData);
        try {
            Gson gson = new Gson();
            courseCourseBean = gson.fromJson(dealData, CourseCourseBean.class);
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                if (isRefresh) {
                    listBeans.clear();
                    courseAdapter.notifyDataSetChanged();
                }
                return;
            }
            if (isRefresh) {
                listBeans.clear();
            } else {
                currPage++;
            }
            listBeans.addAll(courseCourseBean.getList());
            courseAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String errorInfo) {
        Utils.toastShort(mContext, errorInfo);
        DialogHelper.getInstance().close();
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean bean) {
        // The course id is passed as a string under the key "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId() + "");
        startActivity(CourseDetailsActivity.class, bundle);
    }

}
