/*
 * Shows teacher search results in a vertical list with pull-to-refresh and load-more, using
 * SearchLectureVM and LectureAdapter. Searches start when the tab turns visible with new text in
 * AppApplication.searchContantCourse (the same global the course tab reads), on a SearchEvent with
 * msg 2 while shown, or on a refresh gesture. The callbacks decode Base64 JSON into
 * CourseTeachBean and then replace or extend listBeans, the list shared with the adapter. A parse
 * failure shows a toast, and on a refresh it also clears the list. Tapping an item opens
 * TeachDetailsActivity with the whole bean when clickControler allows it.
 */
package com.selvelio.dance.view.course;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.selvelio.dance.databinding.FragmentSearchLectureBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchLecturerFragment extends BaseFragment implements ICourseLectureView, LectureAdapter.OnItemClickListenner {

    FragmentSearchLectureBinding binding;
    SearchLectureVM lectureVM;
    CourseTeachBean courseTeachBean;
    /**
     * Shared by reference with LectureAdapter; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<CourseTeachBean.ListBean> listBeans = new ArrayList<>();
    private LectureAdapter lectureAdapter;
    /**
     * Starts true and is updated by setUserVisibleHint; search events are ignored while it is
     * true.
     */
    private boolean isHide = true;
    /**
     * True for a page-1 load that replaces the list, false for a load-more that appends and
     * advances currPage.
     */
    private boolean isRefresh = true;
    /**
     * Lets setUserVisibleHint skip loading until onCreateView has built the binding and lectureVM.
     */
    private boolean isCreated = false;
    Context mContext;
    /**
     * Last page displayed; it advances only after a non-empty load-more.
     */
    private int currPage = 1;
    /**
     * Query text of the list on screen, used to skip a reload when the global text has not
     * changed.
     */
    private String currentContent;


    public SearchLecturerFragment() {
    }

    public SearchLecturerFragment(Context context) {
        // mContext is used by both the adapter and the toasts; only this constructor sets it.
        this.mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_lecture, container, false);
        lectureVM = new SearchLectureVM(getActivity(), this);
        // Lets the layout bind to members of lectureVM.
        binding.setViewModel(lectureVM);
        // Forwards the view model's start-activity requests, carrying a class and a Bundle under
        // BaseVM.ParameterField keys, to startActivity.
        lectureVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        Utils.logiI("AlbumFragmentonCreateView");
        initView();
        initData();
        // Set last so visibility-driven loads wait for a complete view.
        isCreated = true;
        return binding.getRoot();
    }

    private void initView() {
        binding.xrvAlbum.setLayoutManager(new LinearLayoutManager(getActivity()));//线性布局管理器
        lectureAdapter = new LectureAdapter(listBeans, mContext);
        lectureAdapter.setItemClickListenner(this);
        binding.xrvAlbum.setAdapter(lectureAdapter);
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for currPage + 1 but leaves currPage alone. Example: at page 2 it requests
                // 3; a non-empty reply makes currPage 3, and an empty one keeps it at 2.
                isRefresh = false;
                lectureVM.loadData(currentContent, currPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and replaces the list.
                isRefresh = true;
                currPage = 1;
                lectureVM.loadData(currentContent, currPage);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the onCreate registration so a destroyed fragment stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Delivered on the UI thread, where loadData shows its dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        Utils.Logger(getClass().getSimpleName() + "=：收到消息");
        if (!isHide) {
            Utils.Logger(getClass().getSimpleName() + "=：收到消息  当前页面显示");
            // Only msg 2 starts a search, and it reloads even for unchanged text.
            if (event.getMsg() == 2) {
                isRefresh = true;
                currPage = 1;
                currentContent = AppApplication.searchContantCourse;
                lectureVM.loadData(currentContent, currPage);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {   //isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isHide = false;
            // Reloads only for non-empty text that differs from currentContent; returning to the
            // tab with the same query keeps the current list.
            if (isCreated && !TextUtils.isEmpty(AppApplication.searchContantCourse)) {
                if (!AppApplication.searchContantCourse.equals(currentContent)) {
                    isRefresh = true;
                    currPage = 1;
                    currentContent = AppApplication.searchContantCourse;
                    lectureVM.loadData(currentContent, currPage);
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
    public void loadSuccess(Result result) {

    }


    /**
     * Shows the error and stops the active spinner; currPage stays, so the next load-more retries
     * the same page.
     */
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

    /**
     * Empty here because SearchLectureVM closes the dialog before calling it.
     */
    @Override
    public void loadComplete() {

    }

    @Override
    public void loadLectureSuccess(Result result) {
        // Stops the matching spinner before parsing so it ends even if parsing fails.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // The payload is Base64-encoded JSON and must be decoded before Gson parses it.
        String dealData = Utils.DeBase64Str(result.getData());
        Utils.logiI("课程单界面根据内容查询课程数据成功" + dealData);

        try {
            Gson gson = new Gson();
            courseTeachBean = gson.fromJson(dealData, CourseTeachBean.class);
            // On a null or empty result currPage stays put, and a refresh with no hits clears
            // the previous list.
            if (courseTeachBean == null || courseTeachBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                if (isRefresh) {
                    listBeans.clear();
                    lectureAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Refresh replaces the old results; load-more appends them and advances currPage
            // because the page had items.
            if (isRefresh) {
                listBeans.clear();
            } else {
                currPage++;
            }
            listBeans.addAll(courseTeachBean.getList());
            lectureAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // On a parse error a refresh clears the list so results from an earlier query are not
            // left showing; a load-more keeps its items and currPage.
            e.printStackTrace();
            Utils.toastShort(mContext, "数据解析失败");
            if (isRefresh) {
                listBeans.clear();
                lectureAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadLectureByContantSuccess(Result result) {
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        String dealData = Utils.DeBase64Str(result.getData());
        Utils.logiI("课程单界面根据内容查询课程数据成功" + dealData);

        try {
            Gson gson = new Gson();
            courseTeachBean = gson.fromJson(dealData, CourseTeachBean.class);
            if (courseTeachBean == null || courseTeachBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                if (isRefresh) {
                    listBeans.clear();
                    lectureAdapter.notifyDataSetChanged();
                }
                return;
            }
            if (isRefresh) {
                listBeans.clear();
            } else {
                currPage++;
            }
            listBeans.addAll(courseTeachBean.getList());
            lectureAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.toastShort(mContext, "数据解析失败");
            if (isRefresh) {
                listBeans.clear();
                lectureAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(int position, CourseTeachBean.ListBean bean) {
        // The detail screen opens only when clickControler.canTrigger() allows it. The bean goes
        // in whole through putSerializable under "listBean", so CourseTeachBean.ListBean must be
        // Serializable.
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listBean", bean);
            startActivity(TeachDetailsActivity.class, bundle);
        }

    }

}
