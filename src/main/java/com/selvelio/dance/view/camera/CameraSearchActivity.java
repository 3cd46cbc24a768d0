/*
 * Shows the second-level albums of one first-level album and lets the user search them by text.
 * initData reads the album passed in the listBean extra, asks CameraSearchVM for its second-level
 * albums and sets the title. The search button and the list's refresh and load-more callbacks send
 * the album id together with the trimmed input text. Both kinds of result are decoded from a
 * Base64 JSON payload and passed to initRv, and tapping a row opens CameraDetailsActivity.
 */
package com.selvelio.dance.view.camera;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.Camera2Adapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CameraBean2;
import com.selvelio.dance.bean.CameraListBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityCameraSearchBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.List;
import java.util.Map;

public class CameraSearchActivity extends BaseActivity implements ICameraSearchView, XRecyclerView.LoadingListener, Camera2Adapter.OnItemClickListenner {
    ActivityCameraSearchBinding binding;
    Context mContext;
    CameraSearchVM cameraSearchVM;
    private CameraListBean.ListBean listBean;
    private Camera2Adapter camera2Adapter;
    /**
     * Page number of the last content-search result; it stays 0 until such a result arrives, and
     * initRv uses it to choose between replacing and appending rows.
     */
    int currPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_search);
        mContext = this;
        cameraSearchVM = new CameraSearchVM(this, this);
        binding.setViewModel(cameraSearchVM);
        cameraSearchVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The listBean extra must be a CameraListBean.ListBean, as CameraListActivity sends; if
        // the extra is missing this is null and getId throws.
        listBean = (CameraListBean.ListBean) intent.getSerializableExtra("listBean");
        cameraSearchVM.selectSecondAlbumByFirstAlbumId(String.valueOf(listBean.getId()));
        binding.tvTitleCameraSearch.setTitle(listBean.getName());
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the album id with the trimmed text; the results arrive in
                // selectSecondAlbumByContantSuccess together with the view model's page number.
                cameraSearchVM.selectSecondAlbumPhotoByContant(listBean.getId() + "", binding.etInputContant.getText().toString().trim());
            }
        });
        binding.tvTitleCameraSearch.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
    }

    @Override
    public void loadStart(int currPage) {
    }

    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        binding.rvCameraSearch.loadMoreComplete();
        binding.rvCameraSearch.refreshComplete();
    }

    @Override
    public void loadFailure(String msg) {
        Utils.toastShort(this, msg);
        DialogHelper.getInstance().close();
        binding.rvCameraSearch.loadMoreComplete();
        binding.rvCameraSearch.refreshComplete();
    }

    @Override
    public void selectSecondAlbumByFirstAlbumIdSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        CameraBean2 cameraBean2 = new Gson().fromJson(data, CameraBean2.class);

        initRv(cameraBean2.getList());
    }

    @Override
    public void selectSecondAlbumByContantSuccess(Result result, int currPage) {
        // Stored before initRv runs, because initRv reads this field and not the parameter.
        this.currPage = currPage;
        String data = Utils.DeBase64Str(result.getData());
        CameraBean2 cameraBean2 = new Gson().fromJson(data, CameraBean2.class);

        initRv(cameraBean2.getList());
    }

    private void initRv(List<CameraBean2.ListBean> list) {
        if (camera2Adapter == null) {
            binding.rvCameraSearch.setLayoutManager(new LinearLayoutManager(this));
            // Pull-to-refresh is switched off on this list, which leaves load-more as its gesture
            // for fetching further pages.
            binding.rvCameraSearch.setPullRefreshEnabled(false);
            camera2Adapter = new Camera2Adapter(list, this);
            camera2Adapter.setItemClickListenner(this);
            binding.rvCameraSearch.setAdapter(camera2Adapter);
        } else {
            // Example: the album-list reply builds the adapter; a search answered with page 1 then
            // replaces its rows, and a load-more answered with page 2 appends to them.
            if (currPage == 1) {
                camera2Adapter.setData(list);
            } else {
                camera2Adapter.addData(list);
            }
        }
    }

    @Override
    public void onItemClick(int position, CameraBean2.ListBean listBean) {
        Intent intent = new Intent(this, CameraDetailsActivity.class);
        intent.putExtra("listBean", listBean);
        // Flag 2 tells CameraDetailsActivity to read the CameraBean2.ListBean extra rather than a
        // detailId.
        intent.putExtra("flag", 2);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts the search at page 1 in the view model; load-more below asks for the
        // next page with the same text.
        cameraSearchVM.loadRefreshData(listBean.getId() + "", binding.etInputContant.getText().toString().trim());
    }

    @Override
    public void onLoadMore() {
        cameraSearchVM.loadMoreData(listBean.getId() + "", binding.etInputContant.getText().toString().trim());
    }
}
