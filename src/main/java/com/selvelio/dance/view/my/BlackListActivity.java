/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and manual load-more, and lets
 * each entry be removed. The activity owns the list data and the isRefresh flag. The refresh and
 * load-more listeners set that flag before they ask BlackListVM for a page. The callbacks read it
 * to close the matching indicator and to decide whether to replace or append. Results come
 * Base64-encoded, and are decoded and then parsed as JSON into BlackBean. A removal stores the
 * clicked position in clickPoi, and the row is dropped only when the server answers "true".
 */
package com.selvelio.dance.view.my;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.BlackListAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.BlackBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityBlackListBinding;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @描述  黑名单界面
 */
public class BlackListActivity extends BaseActivity implements IBlackListView, BlackListAdapter.OnRemoveClickListenner {

    ActivityBlackListBinding binding;
    Context mContext;
    BlackListVM mBlackListVM;

    private Dialog dateDialog;
    private View takePhotoTV, choosePhotoTV, cancelTV;
    /**
     * Handed to the adapter at creation and afterwards changed in place, never reassigned; each
     * change is followed by an adapter notification.
     */
    List<BlackBean.ListBean> beanList = new ArrayList<>();
    private BlackBean blackBean;
    BlackListAdapter blackListAdapter;
    /**
     * Position of the latest removal click, read by blankSuccess when the answer comes. A second
     * click before that overwrites it.
     */
    int clickPoi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注意：DataBinding构建的View需要使用DataBindingUtil.setContentView替换setContentView
        binding = DataBindingUtil.setContentView(this, R.layout.activity_black_list);
        mContext = this;
        // The view model requests page 1 as soon as it is built. isRefresh starts true, so that
        // first result replaces the list.
        mBlackListVM = new BlackListVM(this, this);
        binding.setViewModel(mBlackListVM);
        //将ViewModel注入View，在xml中使用
        //监听ViewModel内部UI相关事件

        //监听ViewModel发出的页面跳转事件
        mBlackListVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initView();
    }

    private void initView() {
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View backView) {
                super.onBack(backView);
                finish();
            }
        });


        // Load-more runs only when the user pulls up, not automatically when the list end is
        // reached.
        binding.smartLayout.setEnableAutoLoadMore(false);
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The flag is set before the request so that the callbacks know which indicator to
                // close and whether to clear the list.
                isRefresh = true;
                mBlackListVM.loadRefreshData();
            }
        });
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                mBlackListVM.loadMoreData();
            }
        });

        blackListAdapter = new BlackListAdapter(beanList, this);
        blackListAdapter.setItemClickListenner(this);
        binding.xrvBlackList.setLayoutManager(new LinearLayoutManager(this));
        binding.xrvBlackList.setAdapter(blackListAdapter);
//防止item更新时的闪动问题
        SimpleItemAnimator animator = (SimpleItemAnimator) Objects.requireNonNull(binding.xrvBlackList.getItemAnimator());
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String error) {
        // Closes whichever indicator the current request opened; the error text is not shown.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }

    }

    /**
     * True for the first load and for pull-to-refresh, false for load-more.
     */
    private boolean isRefresh = true;

    @Override
    public void searchBlackListSucccess(Result result) {
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // The indicator is closed before parsing. If decoding or parsing throws, the exception is
        // only printed and the list stays unchanged.
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询黑名单成功" + data);
        try {
            Gson gson = new Gson();
            blackBean = gson.fromJson(data, BlackBean.class);
            // A non-empty page is appended, after the list is cleared on refresh. For example, a
            // refresh that returns 10 entries replaces the list with those 10, and a load-more
            // that returns 3 grows a list of 10 to 13.
            if (blackBean.getList() != null && blackBean.getList().size() != 0) {
                if (isRefresh)
                    beanList.clear();
                beanList.addAll(blackBean.getList());
                blackListAdapter.notifyDataSetChanged();
            } else {
                // An empty or missing page clears the list only on refresh. It then reuses
                // loadFailure to close the indicator, and steps the view model's page back so the
                // next load-more asks for the same page again.
                if (isRefresh) {
                    beanList.clear();
                    blackListAdapter.notifyDataSetChanged();
                }
                loadFailure("当前已无更多数据可刷新");
                mBlackListVM.revertCurrPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void blankSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("操作黑名单" + data);
        // Only a decoded payload of exactly "true" counts as a removal; anything else leaves the
        // list as it is.
        if (data.equals("true")) {
            // Skips a position the list no longer has, for example after a refresh returned fewer
            // entries while the request was running.
            if (beanList.size() > clickPoi) {
                beanList.remove(clickPoi);
                blackListAdapter.notifyItemRemoved(clickPoi);
                blackListAdapter.notifyItemChanged(clickPoi);
            }

        }
    }

    /**
     * 移除黑名单的点击
     *
     * @param poi
     * @param listBean
     */
    @Override
    public void onRemoveClick(int poi, BlackBean.ListBean listBean) {
        // The position is stored before the request because the response callback does not carry
        // it.
        clickPoi = poi;
        mBlackListVM.blank(listBean.getId() + "");
    }
}
