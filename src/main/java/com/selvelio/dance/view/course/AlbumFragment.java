/*
 * Shows albums in a paged two-column grid with pull-to-refresh and load-more. The first page is
 * requested only the first time the fragment becomes visible to the user. After that, the refresh
 * layout's callbacks ask CourseAlbumVM for page 1 or the next page. isRefresh remembers which kind
 * of load is in flight. When an answer arrives, it decides whether the shared list is replaced or
 * appended to, and which spinner to stop. currPage moves forward only after a load-more returns
 * items. Tapping an album opens AlbumDetailsActivity with its int id.
 */
package com.selvelio.dance.view.course;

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
import com.selvelio.dance.adapter.CourseAlbumAdapter;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseAlbumBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentAlbumBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlbumFragment extends BaseFragment implements ICourseAlbumView, CourseAlbumAdapter.OnItemClickListenner {
    FragmentAlbumBinding binding;

    private String TAG = "AlbumFragment";

    CourseAlbumVM courseAlbumVM; //viewModel
    private CourseAlbumAdapter courseAlbumAdapter;
    CourseAlbumBean courseAlbumBean;
    private List<CourseAlbumBean.ListBean> listBeans = new ArrayList<>();

    private boolean isFirst = true;
    private boolean isRefresh = true;

    private int currPage = 1;
    String searchContant;

    Context mContext;

    public AlbumFragment() {
    }
    /**
     * mContext is the context that both toast calls receive, and the no-argument constructor
     * leaves it null.
     */
    public AlbumFragment(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false);
        // The field survives a recreated view, so an existing VM is reused rather than rebuilt.
        if (courseAlbumVM == null) {
            courseAlbumVM = new CourseAlbumVM(getActivity(), this);
        }
        binding.setViewModel(courseAlbumVM);
        courseAlbumVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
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
        //刷新加载View的事件处理
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currPage is not changed here, only the next number is requested. With currPage
                // at 2, page 3 is asked for, and currPage becomes 3 only if that page returns
                // items. After a failure, the same page is requested again.
                isRefresh = false;
                courseAlbumVM.loadAlbum(currPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh restarts paging at page 1 before the request goes out.
                currPage = 1;
                courseAlbumVM.loadAlbum(currPage);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst makes the first visible moment trigger a load only once. Later visibility
        // changes rely on the user pulling to refresh.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            //可见
            courseAlbumVM.loadAlbum(currPage);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        binding.xrvAlbum.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter is given listBeans itself, so clearing or adding to that list and then
        // calling notifyDataSetChanged updates the grid.
        courseAlbumAdapter = new CourseAlbumAdapter(listBeans, null, getActivity(), "0", 40);
        courseAlbumAdapter.setItemClickListenner(this);
        binding.xrvAlbum.setAdapter(courseAlbumAdapter);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadFailure(String msg) {
        Utils.toastShort(mContext, msg);
        DialogHelper.getInstance().close();
        // The spinner that matches the last action is stopped, and the dialog shown by the VM is
        // closed.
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
    public void loadAlbumSuccess(Result result) {
        // The spinner is stopped before parsing, so it ends even if the payload turns out empty or
        // fails to parse.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        String string = Utils.DeBase64Str(result.getData());
        Utils.logiI("分页查询专辑成功" + string);

        try {
            Gson gson = new Gson();
            courseAlbumBean = gson.fromJson(string, CourseAlbumBean.class);
            // An empty page leaves the list and currPage as they are. On a refresh the old items
            // stay on screen. A null list from the parser throws here and is caught below.
            if (courseAlbumBean == null || courseAlbumBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                return;
            }
            // A refresh replaces the contents. A load-more keeps them and records that the next
            // page has now been loaded.
            if (isRefresh) {
                listBeans.clear();
            } else {
                currPage++;
            }
            listBeans.addAll(courseAlbumBean.getList());
            courseAlbumAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAlbumByContantSuccess(Result result) {

    }

    @Override
    public void onItemClick(int position, CourseAlbumBean.ListBean bean) {
        Utils.Logger("专辑详情获取ID传递", "" + bean.getId());

        // The detail screen opens only when clickControler.canTrigger() returns true. Taps it
        // rejects are ignored.
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            // The id is stored as an int. AlbumDetailsActivity reads it back untyped and turns it
            // into text.
            bundle.putInt("id", bean.getId());
            Utils.Logger("专辑详情获取ID传递", "" + bean.getId());
            startActivity(AlbumDetailsActivity.class, bundle);
        }
    }

    /**
     * This overload, for course beans, has no effect on this screen.
     */
    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean bean) {

    }
}
