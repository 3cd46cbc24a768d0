/*
 * Displays the paged training list and opens a training's details when a row is tapped.
 * TrainListVM loads page 1 when it is constructed and loads later pages on demand. Its results
 * reach loadSuccess, which decodes them and passes non-empty rows to initRv. mReplaceRows is set
 * by either refresh entry point and cleared after each success or failure; it decides whether
 * initRv rebuilds the adapter or appends to it. mTrainList keeps its own copy of the loaded rows,
 * and onItemClick reads it by position.
 */
package com.selvelio.dance.view.special_training;

import android.arch.lifecycle.Observer;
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
import com.selvelio.dance.adapter.TrainAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TrainBean;
import com.selvelio.dance.databinding.ActivityTrainingListBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.consultative_training.TrainDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 特训列表
 */
public class TrainingListActivity extends BaseActivity implements ITrainListView, XRecyclerView.LoadingListener, TrainAdapter.OnItemClickListenner {

    private ActivityTrainingListBinding binding;
    public TrainListVM trainListVM;
    private TrainAdapter trainAdapter;
    private List<TrainBean.ListBean> mTrainList;
    private TrainingListActivity mContext;
    /**
     * True between a refresh request and its response, and tells initRv to discard earlier pages.
     */
    private boolean mReplaceRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_training_list);
        mContext = TrainingListActivity.this;
        trainListVM = new TrainListVM(TrainingListActivity.this, this);
        binding.setViewModel(trainListVM);
        trainListVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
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
        // Load-more runs only on an explicit pull, not when the list scrolls to its end.
        binding.smartLayout.setEnableAutoLoadMore(false);
        // Load-more rows are appended by initRv; a refresh that returns rows makes page 1 replace them.
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                trainListVM.loadMoreData();
            }
        });
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mReplaceRows = true;
                trainListVM.loadRefreshData();

            }
        });
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();

    }

    @Override
    public void loadFailure(String errorMessage) {
        Utils.toastShort(TrainingListActivity.this, errorMessage);
        // Clearing the flag here means a failed refresh does not make the next load-more replace
        // the list.
        mReplaceRows = false;
        DialogHelper.getInstance().close();
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
    }

    @Override
    public void loadSuccess(Result result) {
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
        String s = Utils.DeBase64Str(result.getData());
        TrainBean trainBean = new Gson().fromJson(s, TrainBean.class);
        // An empty page leaves the rows on screen untouched.
        if (trainBean.getList() != null && trainBean.getList().size() != 0) {
            initRv(trainBean.getList());
        }
        // Cleared even when the page was empty, for the same reason as in loadFailure.
        mReplaceRows = false;
    }

    private void initRv(List<TrainBean.ListBean> list) {
        // On the first page or after a refresh, this builds a fresh mTrainList copy and a new
        // adapter over the received rows. Later pages are added to both, so positions in
        // mTrainList stay in step with the adapter.
        if (trainAdapter == null || mReplaceRows) {
            mReplaceRows = false;
            binding.rvShared.setLayoutManager(new LinearLayoutManager(TrainingListActivity.this));
            mTrainList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mTrainList.add(list.get(i));
            }
            trainAdapter = new TrainAdapter(list, mContext, mActvity);
            trainAdapter.setItemClickListenner(this);
            binding.rvShared.setAdapter(trainAdapter);
        } else {
            for (int i = 0; i < list.size(); i++) {
                mTrainList.add(list.get(i));
            }
            trainAdapter.addData(list);
        }

    }

    /**
     * XRecyclerView.LoadingListener entry points, which do the same as the SmartRefresh listeners
     * set in onCreate.
     */
    @Override
    public void onRefresh() {
        mReplaceRows = true;
        trainListVM.loadRefreshData();
    }

    @Override
    public void onLoadMore() {
        trainListVM.loadMoreData();
    }

    @Override
    public void onItemClick(int position, TrainBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        new TrainBean.ListBean();
        // The id is read from mTrainList by position rather than from the clicked listBean, and is
        // sent as a string.
        bundle.putString("id", mTrainList.get(position).getId() + "");
        startActivity(TrainDetailsActivity.class, bundle);
    }
}
