/*
 * Shows album search results in a two-column grid driven by SearchAlbumVM. The search text lives
 * in AppApplication.searchContantCourse, and currentContent remembers the text last requested. The
 * list reloads from page 1 when that text changes, which is checked at view creation and when the
 * fragment becomes visible, and also on a SearchEvent with message 2 while the fragment is
 * visible. Replies arrive in loadAlbumSuccess or loadAlbumByContantSuccess, which both decode
 * Base64, parse with Gson, and then replace or append rows depending on isRefresh. Load-more asks
 * for currPage + 1, and currPage advances only when that page brings rows.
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
import com.selvelio.dance.adapter.CourseAlbumAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseAlbumBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentSearchAlbumBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAlbumFragment extends BaseFragment implements ICourseAlbumView, CourseAlbumAdapter.OnItemClickListenner {
    FragmentSearchAlbumBinding binding;
    SearchAlbumVM courseAlbumVM;
    Context mContext;
    private CourseAlbumAdapter courseAlbumAdapter;
    CourseAlbumBean courseAlbumBean;
    private List<CourseAlbumBean.ListBean> listBeans = new ArrayList<>();
    String searchContant;
    /**
     * Stays true while the fragment is not the visible page. setUserVisibleHint keeps it current,
     * and onMessageEvent ignores events while it is set.
     */
    private boolean isHide = true;

    private boolean isRefresh = true;
    private int currPage = 1;

    public SearchAlbumFragment(Context context) {
        this.mContext = context;
    }

    public SearchAlbumFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_album, container, false);
        //创建ViewModel
        if (null == courseAlbumVM) {
            courseAlbumVM = new SearchAlbumVM(getActivity(), this);
        }
        //绑定ViewModel
        binding.setViewModel(courseAlbumVM);
        //注册监听, 监听ViewModel发出的跳转请求事件
        courseAlbumVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // isCreated tells setUserVisibleHint that binding and the view model are ready. Until
        // then, the check just below handles the first load.
        isCreated = true;
        initView();
        initData();
        // currentContent starts null, so the first creation with stored text always loads page 1.
        // Recreating the view with unchanged text skips the request, and the new adapter shows the
        // existing listBeans.
        if (!AppApplication.searchContantCourse.equals(currentContent)) {
            isRefresh = true;
            currPage = 1;
            currentContent = AppApplication.searchContantCourse;
            courseAlbumVM.loadData(currentContent, currPage);
        }
        return binding.getRoot();
    }

    private boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration follows the fragment's onCreate and onDestroy rather than its
        // view. The isRegistered check keeps the fragment from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Utils.logiI("AlbumFragmentonCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus监听
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Events that arrive while isHide is set are dropped, and message
     * codes other than 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent messageEvent) {
        Utils.Logger(getClass().getSimpleName() + "=：收到消息");
        if (!isHide) {
            Utils.Logger(getClass().getSimpleName() + "=：收到消息  当前页面显示");
            switch (messageEvent.getMsg()) {
                // Message 2 reloads the stored text from page 1, and
                // isRefresh makes the reply replace the list.
                case 2:
                    isRefresh = true;
                    currPage = 1;
                    currentContent = AppApplication.searchContantCourse;
                    courseAlbumVM.loadData(currentContent, currPage);
                    break;
            }
        }
    }

    private void initView() {
        binding.xrvAlbum.setLayoutManager(new GridLayoutManager(getContext(), 2));  //使用GridLayoutManager
        courseAlbumAdapter = new CourseAlbumAdapter(listBeans, null, getActivity(), "0", 40);
        courseAlbumAdapter.setItemClickListenner(this);
        binding.xrvAlbum.setAdapter(courseAlbumAdapter);
        //刷新，加载
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Load-more keeps the current search text and asks for currPage + 1. If
                // currentContent is still null, loadData falls back to the unfiltered album query.
                courseAlbumVM.loadData(currentContent, currPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                currPage = 1;
                courseAlbumVM.loadData(currentContent, currPage);
            }
        });
    }

    /**
     * Holds the search text of the last page-1 request; it stays null until a load sets it.
     */
    private String currentContent;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isHide = false;
            // Before onCreateView has run, only isHide is updated, and onCreateView decides on the
            // first load itself.
            if (isCreated) {
                // An empty or unchanged search text does not reload. For example, returning to
                // this page after searching the same word keeps the rows and currPage.
                if (!TextUtils.isEmpty(AppApplication.searchContantCourse) && !AppApplication.searchContantCourse.equals(currentContent)) {
                    isRefresh = true;
                    currPage = 1;
                    currentContent = AppApplication.searchContantCourse;
                    courseAlbumVM.loadData(currentContent, currPage);
                }
            }
        } else {
            isHide = true;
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
        // Only the indicator for the failed request is stopped. The rows and currPage stay as they
        // were, so the next load-more retries the same page.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }


    /**
     * 分页加载专辑
     *
     * @param result
     */
    @Override
    public void loadAlbumSuccess(Result result) {

        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // The reply's data is Base64 text that decodes to the JSON for CourseAlbumBean.
        String deStr = Utils.DeBase64Str(result.getData());
        Utils.logiI("根据内容模糊查询获取专辑成功" + deStr);
        try {
            Gson gson = new Gson();
            courseAlbumBean = gson.fromJson(deStr, CourseAlbumBean.class);
            // An empty page leaves currPage unchanged; an empty refresh clears the old rows.
            if (null == courseAlbumBean || courseAlbumBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                if (isRefresh) {
                    listBeans.clear();
                    courseAlbumAdapter.notifyDataSetChanged();
                }
            } else {
                // Example: with currPage 1, load-more requests page 2. If page 2 has rows, they
                // are appended and currPage becomes 2.
                if (isRefresh) {
                    listBeans.clear();
                } else {
                    currPage++;
                }
                listBeans.addAll(courseAlbumBean.getList());
                courseAlbumAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            // Parse errors, including a null list, are only printed. The indicator has already
            // been stopped, and the rows stay unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 根据搜索内容获取专辑
     *
     * @param result
     */
    @Override
    public void loadAlbumByContantSuccess(Result result) {
        // Handles the reply exactly like loadAlbumSuccess, so a change to one method's row
        // handling belongs in both.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        String deStr = Utils.DeBase64Str(result.getData());
        Utils.logiI("根据内容模糊查询获取专辑成功" + deStr);
        try {
            Gson gson = new Gson();
            courseAlbumBean = gson.fromJson(deStr, CourseAlbumBean.class);
            if (null == courseAlbumBean || courseAlbumBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                if (isRefresh) {
                    listBeans.clear();
                    courseAlbumAdapter.notifyDataSetChanged();
                }
            } else {
                if (isRefresh) {
                    listBeans.clear();
                } else {
                    currPage++;
                }
                listBeans.addAll(courseAlbumBean.getList());
                courseAlbumAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadSuccess(Result result) {

    }

    private void initData() {
    }

    @Override
    public void onItemClick(int position, CourseAlbumBean.ListBean bean) {
        Utils.Logger("专辑详情获取ID传递", bean.getId() + "");
        // clickControler decides whether the tap counts. Only the album id is passed to
        // AlbumDetailsActivity, as an int under the key "id".
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            Utils.Logger("专辑详情获取ID传递", bean.getId() + "");
            startActivity(AlbumDetailsActivity.class, bundle);
        }

    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean bean) {

    }
}
