/*
 * Lists cached videos grouped by type. When the view is created, it asks the SQLite video cache
 * manager for the cache types it holds. For each type it builds a bean holding a display label and
 * that type's cached VideoParams, then hands the beans to a RecyclerView adapter. Tapping a child
 * item opens VideoCacheDetailActivity for that video. Tearing down the view tells the cache
 * manager to shut down and releases the bound views.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.mm.opensdk.utils.Log;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.manager.SqlLiteVideoCacheManager;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MyCacheVideoAdapter;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.bean.MyCacheVideoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CacheVideoFragment extends BaseFragment implements MyCacheVideoAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyCacheVideoAdapter adapter;
    private List<String> list = new ArrayList<>();
    private List<MyCacheVideoBean> cacheVideoBeans = new ArrayList<>();
    
    Activity activity;
    Unbinder unbinder;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cache_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = this.getActivity();
        context = this.getContext();
        initData();
        return view;
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        list = SqlLiteVideoCacheManager.getInstance().queryCacheType();
        for (String s : list) {
            Log.i("videoType", "" + s);
            MyCacheVideoBean bean = new MyCacheVideoBean();
            bean.setVideoType(s);
            // Default label, so any code outside "0" to "4" gets the same label as code "0".
            String videoTypeName = "课程";
            switch (s) {
                case "0":
                    videoTypeName = "课程";
                    break;
                case "1":
                    videoTypeName = "表演舞";
                    break;
                case "2":
                    videoTypeName = "拉丁舞";
                    break;
                case "3":
                    videoTypeName = "流行舞";
                    break;
                case "4":
                    videoTypeName = "视频";
                    break;
            }
            bean.setVideoTypeName(videoTypeName);
            // Runs a second query per type to fetch that type's videos, so three types cost four
            // queries in total.
            bean.setVideoParamsList(SqlLiteVideoCacheManager.getInstance().queryCacheType(s));
            cacheVideoBeans.add(bean);
        }

        // With no cached types no adapter is created, and the list stays empty.
        if (cacheVideoBeans != null && cacheVideoBeans.size() > 0) {
            adapter = new MyCacheVideoAdapter(context, cacheVideoBeans);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, while initData queries the manager again on each new view.
        SqlLiteVideoCacheManager.getInstance().onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(int position, int childPosition, VideoParams videoParams) {
        Intent intent = new Intent(context, VideoCacheDetailActivity.class);
        intent.putExtra("VideoParams", videoParams);
        startActivity(intent);
    }

    @Override
    public void onMenuClick(int position, int childPosition, VideoParams videoParams) {
    }

}
