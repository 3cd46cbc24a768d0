/*
 * Shows the photos of one second-level album in a three-column grid. onCreate binds the layout,
 * creates a CameraSearchVM with this activity as its view and forwards the view model's
 * start-activity events to startActivity. initData then takes the album id from the intent and
 * asks the view model for its photos. The reply comes back through loadSuccess, which decodes the
 * Base64 payload, parses it as a JSON list and builds the grid.
 */
package com.selvelio.dance.view.camera;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CameraDetailsAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CameraBean2;
import com.selvelio.dance.bean.CameraDetailsBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityCameraDetailsBinding;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;

import java.util.List;
import java.util.Map;

public class CameraDetailsActivity extends BaseActivity implements ICameraSearchView {

    ActivityCameraDetailsBinding binding;
    Context mContext;
    CameraSearchVM cameraSearchVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_details);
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
        // The flag extra must be present, because unboxing a missing Serializable extra to int
        // throws a NullPointerException. A value of 1 means an album id was passed as detailId;
        // any other value, such as the 2 that CameraSearchActivity sends, means a
        // CameraBean2.ListBean was passed as listBean.
        int flag = (int) intent.getSerializableExtra("flag");
        if (flag == 1) {
            int detailId = (int) intent.getSerializableExtra("detailId");
            binding.tvTitle.setTitle("相册详情");
            cameraSearchVM.selectSecondAlbumPhotoBySecondAlbumId(String.valueOf(detailId));
        } else {
            CameraBean2.ListBean listBean = (CameraBean2.ListBean) intent.getSerializableExtra("listBean");
            // The title comes from the passed album's name; the flag-1 path uses a fixed title
            // instead, since only an id is available there.
            binding.tvTitle.setTitle(listBean.getName());
            cameraSearchVM.selectSecondAlbumPhotoBySecondAlbumId(String.valueOf(listBean.getId()));
        }
        binding.tvTitle.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
    }

    @Override
    public void loadSuccess(Result result) {
        // Reached through CameraSearchVM.loadSuccess, which has already closed the loading dialog
        // before forwarding.
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("相册详情" + data);
        List<CameraDetailsBean> cameraDetailsBeans = JsonListUtil.jsonToList(data, CameraDetailsBean.class);
        initRv(cameraDetailsBeans);
    }

    private void initRv(List<CameraDetailsBean> cameraDetailsBeans) {
        // A new layout manager and adapter are set on every success, so each reply replaces the
        // whole grid.
        binding.rvCameraDetails.setLayoutManager(new GridLayoutManager(this, 3));
        CameraDetailsAdapter cameraDetailsAdapter = new CameraDetailsAdapter(cameraDetailsBeans, this);
        binding.rvCameraDetails.setAdapter(cameraDetailsAdapter);
    }

    @Override
    public void loadStart(int currPage) {
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void loadFailure(String msg) {

    }

    @Override
    public void selectSecondAlbumByFirstAlbumIdSuccess(Result result) {

    }

    @Override
    public void selectSecondAlbumByContantSuccess(Result result, int currPage) {

    }
}
