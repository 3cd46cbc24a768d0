/*
 * Shows a vertical, paged list of teacher entries fed by LectureVM. Pull-to-refresh and load-more
 * both call initTeach, and the reply arrives in loadLectureSuccess. That method decodes the Base64
 * payload, parses it with Gson into CourseTeachBean, and then either replaces or extends listBeans
 * depending on isRefresh. currPage advances only when a load-more page brings rows, so a failed or
 * empty load retries the same page. The first load waits until the fragment first becomes visible.
 * When the host is CourseSearchMainActivity, the fragment also receives search requests.
 */
package com.selvelio.dance.view.course;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.LectureAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseTeachBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentLectureBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.course.search.CourseSearchMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LecturerFragment extends BaseFragment implements ICourseLectureView, LectureAdapter.OnItemClickListenner, CourseSearchMainActivity.SearchContantListennr {
    private String TAG = "LecturerFragment";
    FragmentLectureBinding binding;
    Context mContext;
    LectureVM lectureVM;
    CourseTeachBean courseTeachBean;
    private List<CourseTeachBean.ListBean> listBeans = new ArrayList<>();
    private LectureAdapter lectureAdapter;
    private int currPage = 1;//当前页码
    /**
     * True while the pending request is a refresh. It decides which indicator to stop and whether
     * a reply replaces the rows or appends to them.
     */
    private boolean isRefresh = true;
    String searchContant;

    public LecturerFragment(Context context) {
        this.mContext = context;
    }

    public LecturerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lecture, container, false);
        //创建ViewModel
        lectureVM = new LectureVM(getActivity(), this);
        // Only a CourseSearchMainActivity host can deliver search text. Any other host makes the
        // cast throw; the exception is swallowed, so the list still works without search.
        try {
            ((CourseSearchMainActivity) getActivity()).setSearchContantListennr(this);
        } catch (Exception e) {

        }
        //绑定ViewModel
        binding.setViewModel(lectureVM);
        //注册监听, 监听ViewModel发出的跳转请求事件
        lectureVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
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

    private void initView() {
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the next page without touching currPage, which loadLectureSuccess
                // advances only on a non-empty reply. For example, currPage 2 requests page 3 and
                // becomes 3 once rows arrive.
                lectureVM.initTeach(currPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                currPage = 1;
                lectureVM.initTeach(currPage);
            }
        });
    }

    private void initData() {
        lectureAdapter = new LectureAdapter(listBeans, getActivity());
        lectureAdapter.setItemClickListenner(this);
        binding.xrvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.xrvTeacher.setAdapter(lectureAdapter);
    }

    /**
     * 首次加载数据
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst limits the initial page-1 load to the first time the fragment becomes visible;
        // later visibility changes do not reload. isRefresh still holds its initial true here, so
        // this first reply fills the list.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            currPage = 1;
            lectureVM.initTeach(1);
        }

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String s) {
        Utils.toastShort(mContext, s);
        DialogHelper.getInstance().close();
        // Stops whichever indicator the failed request started. The rows and currPage are left as
        // they were.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadLectureSuccess(Result result) {
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // The reply's data is Base64 text that decodes to the JSON for CourseTeachBean.
        String deStr = Utils.DeBase64Str(result.getData());
        Utils.logiI("分页查询课程成功" + deStr);
        try {
            Gson gson = new Gson();
            courseTeachBean = gson.fromJson(deStr, CourseTeachBean.class);
            // A null bean or an empty list only shows a toast and leaves the rows untouched, even
            // on a refresh. A null list throws instead and ends in the catch below.
            if (null == courseTeachBean || courseTeachBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
            } else {
                if (isRefresh) {
                    listBeans.clear();
                } else {
                    currPage++;
                }
                listBeans.addAll(courseTeachBean.getList());
                lectureAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadLectureByContantSuccess(Result result) {

    }

    @Override
    public void onItemClick(int position, CourseTeachBean.ListBean listBean) {
        // clickControler decides whether the tap counts. The tapped entry goes to
        // TeachDetailsActivity as a Serializable under the key "listBean".
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listBean", listBean);
            startActivity(TeachDetailsActivity.class, bundle);
        }

    }

    @Override
    public void setSearchContant(String contant) {
        Utils.Logger("测试输出", TAG + ":setSearchContant");
        // The parameter is ignored in favour of AppApplication.searchContantCourse. With no stored
        // text, the adapter is rebuilt over the same listBeans; otherwise the stored text is
        // searched.
        if (null == AppApplication.searchContantCourse) {
            initData();
        } else {
            lectureVM.searchTeachByContant(AppApplication.searchContantCourse);
        }
    }
}
