/*
 * Lists the first-level albums page by page and opens an album's search screen when a row is
 * tapped. onCreate binds the layout to a CameraListListVM, whose constructor already requests page
 * 1. It also wires the SmartRefreshLayout so that a pull-down calls loadRefreshData and a pull-up
 * calls loadMoreData. Results return through updatePhotoListSuccess with the view model's page
 * number, and loadComplete or loadFailure close the loading dialog and stop both refresh
 * indicators.
 */
package com.selvelio.dance.view.camera;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CamerasAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CameraListBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityCameraListBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class CameraListActivity extends BaseActivity implements ICameraListView, XRecyclerView.LoadingListener, CamerasAdapter.OnItemClickListenner {

    public CameraListListVM cameraListListVM;
    private ActivityCameraListBinding binding;
    private CameraListActivity mContext;
    /**
     * Null until the first non-empty page arrives; whether it is set decides if a page builds the
     * list or updates it.
     */
    private CamerasAdapter camerasAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_list);
        mContext = this;
        cameraListListVM = new CameraListListVM(this, this);
        binding.setViewModel(cameraListListVM);
        cameraListListVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        binding.titleView.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });

        // Load-more runs only on an explicit pull-up, not automatically when the list is scrolled
        // to its end.
        binding.smartLayout.setEnableAutoLoadMore(false);
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                CameraListActivity.this.cameraListListVM.loadMoreData();
            }
        });
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                CameraListActivity.this.cameraListListVM.loadRefreshData();
            }
        });
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadStart(int currPage) {
        // Only page 0 shows a dialog here; the view model's load methods already show one before
        // each request they send.
        if (currPage == 0) {
            DialogHelper.getInstance().show(mContext, "加载中...");
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more was running.
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
    }

    @Override
    public void loadFailure(String msg) {
        Utils.toastShort(this, msg);
        DialogHelper.getInstance().close();
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
    }

    /**
     * currPage receives the page number from CameraListListVM, so page 1 replaces the list and any
     * later page is appended.
     */
    @Override
    public void updatePhotoListSuccess(Result result, int currPage) {
        // The indicators stop first so that they also stop when the page turns out empty and the
        // method returns early.
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
        String data = Utils.DeBase64Str(result.getData());
        CameraListBean cameraListBean = new Gson().fromJson(data, CameraListBean.class);
        if (cameraListBean.getList() == null || cameraListBean.getList().size() == 0) {
            // An empty or missing list ends here with a no-more-data toast through loadFailure;
            // the adapter is not touched, so the rows already shown stay.
            loadFailure("当前已无更多数据");
            return;
        }

        // The adapter and layout manager are created once, on the first non-empty page, whatever
        // its number.
        if (camerasAdapter == null) {
            camerasAdapter = new CamerasAdapter(cameraListBean.getList(), this);
            camerasAdapter.setItemClickListenner(this);
            binding.rvCamera.setLayoutManager(new LinearLayoutManager(this));
            binding.rvCamera.setAdapter(camerasAdapter);
        } else {
            // Example: after pages 1 to 3 are shown, a pull-down asks for page 1 again and its
            // rows replace all of them; a following pull-up fetches page 2 and appends it.
            if (currPage == 1) {
                camerasAdapter.setData(cameraListBean.getList());
            } else {
                camerasAdapter.addData(cameraListBean.getList());
            }
        }
    }


    @Override
    public void onItemClick(int position, CameraListBean.ListBean listBean) {
        // CameraSearchActivity reads this extra back as a CameraListBean.ListBean, so the key and
        // the type must stay in step with that screen.
        Intent intent = new Intent(this, CameraSearchActivity.class);
        intent.putExtra("listBean", listBean);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
