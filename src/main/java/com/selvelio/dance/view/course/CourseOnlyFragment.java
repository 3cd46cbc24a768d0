/*
 * Shows the course list in a two-column grid with pull-to-refresh and load-more. The fragment
 * keeps its own page counter and passes the wanted page to CourseOnlyVM.loadCourse. The reply
 * returns in loadCourseSuccess, where it is decoded, parsed and merged into listBeans. isRefresh
 * records which gesture started the request, so the reply stops the matching indicator and decides
 * whether to replace the list or append to it. The first page loads the first time the fragment
 * becomes visible.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CourseAdapter;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentCourseOnlyBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseOnlyFragment extends BaseFragment implements ICourseOnlyView, CourseAdapter.OnItemClickListenner {
    private String TAG = "CourseOnlyFragment";
    /**
     * Given to the adapter once in initData; afterwards it is only cleared or appended to, never
     * reassigned.
     */
    private List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();

    Context mContext;
    private CourseAdapter courseAdapter;
    CourseOnlyVM courseOnlyVM;
    FragmentCourseOnlyBinding binding;
    CourseCourseBean courseCourseBean;
    Activity activity;

    public CourseOnlyFragment() {
    }

    /**
     * mContext set here is used for the toasts in the success and failure paths.
     */
    public CourseOnlyFragment(Context mContext) {
        this.mContext = mContext;
    }

    String searchContant;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_only, container, false);
        courseOnlyVM = new CourseOnlyVM(getActivity(), this);
        activity = getActivity();
        binding.setViewModel(courseOnlyVM);
        courseOnlyVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initView();
        initData();

        return binding.getRoot();
    }

    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst makes this load happen only on the first time the page is shown. Later visits
        // keep the loaded list.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            courseOnlyVM.loadCourse(currPage);
        }
    }

    private boolean isRefresh = true;
    private int currPage = 1;

    private void initView() {
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the next page without advancing currPage. The counter moves only after
                // a non-empty reply, so a failed or empty page is requested again on the next
                // pull. Example: with pages 1 and 2 loaded, currPage is 2 and this asks for 3.
                courseOnlyVM.loadCourse(currPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh restarts at page 1. The old items stay until a non-empty reply clears
                // them.
                currPage = 1;
                courseOnlyVM.loadCourse(currPage);
            }
        });
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.xrvAlbum.setLayoutManager(gridLayoutManager);

        courseAdapter = new CourseAdapter(listBeans, activity, "0", 40);
        courseAdapter.setItemClickListenner(this);
        binding.xrvAlbum.setAdapter(courseAdapter);
    }

    @Override
    public void loadCourseSuccess(Result data) {
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // The payload string goes through Utils.DeBase64Str before Gson parses it as
        // CourseCourseBean JSON.
        String moniStr = Utils.DeBase64Str(data.getData());
        Utils.logiI("分页查询课程成功" + moniStr);
        try {
            Gson gson = new Gson();
            courseCourseBean = gson.fromJson(moniStr, CourseCourseBean.class);
            // A null bean or an empty list ends the load with a toast and leaves listBeans and
            // currPage untouched. A refresh that returns nothing therefore keeps the old items on
            // screen.
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                return;
            }
            if (isRefresh) {
                listBeans.clear();
            } else {
                // Only a successful load-more advances the page, since a refresh has already reset
                // it to 1.
                currPage++;
            }
            listBeans.addAll(courseCourseBean.getList());
            courseAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadCourseByContantSuccess(Result data) {

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result data) {

    }

    @Override
    public void loadFailure(String errorMsg) {
        Utils.toastShort(mContext, errorMsg);
        DialogHelper.getInstance().close();
        // Stops whichever indicator the failed request started, chosen by the same isRefresh flag
        // as the success path.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }


    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        // The course id is sent as a string under the key "id" to CourseDetailsActivity.
        bundle.putString("id", "" + listBean.getId());
        startActivity(CourseDetailsActivity.class, bundle);
    }

    @Override
    public void loadComplete() {

    }

}
