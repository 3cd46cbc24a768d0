/*
 * Paged message inbox. MsgVm loads pages of ten messages and reports back through IMsgView, while
 * the pull-to-refresh layout decides whether a reply replaces or extends listBeans. The isRefresh
 * flag is set before each request and read in its callback, so the right indicator is stopped and
 * the list is cleared only on refresh. Tapping an item opens a web page for it and marks it read,
 * and onResume then redraws the list once after that visit.
 */
package com.selvelio.dance.view.msg;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MessageAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.MsgBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityMsgListBinding;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsgListActivity extends BaseActivity implements IMsgView, MessageAdapter.OnItemClickListenner {
    private ActivityMsgListBinding binding;
    public MsgVm msgVm;
    private MsgListActivity mContext;
    MsgBean msgBean;
    MessageAdapter adapter;
    List<MsgBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Starts true because MsgVm's constructor already requests page 1, so that first reply is
     * handled as a refresh.
     */
    private boolean isRefresh = true;//上拉or下拉刷新设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
        mContext = this;
        msgVm = new MsgVm(this, this);
        binding.setViewModel(msgVm);
        initView();

        msgVm.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

    }


    private void initView() {
        binding.tvComment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvMsgList.setLayoutManager(linearLayoutManager);
        adapter = new MessageAdapter(listBeans, this);
        binding.rvMsgList.setAdapter(adapter);
        // Each gesture sets isRefresh before calling the view model, because the shared flag is
        // read later in loadSuccess and loadFailure.
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                msgVm.loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                msgVm.loadRefreshData();
            }
        });
        adapter.setItemClickListenner(this);
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadFailure(String message) {
        // Stops whichever indicator the pending request started.
        Utils.toastShort(mContext, message);

        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadSuccess(Result result) {

        // The indicator is stopped before parsing, so it ends even when the reply is empty or
        // cannot be parsed.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        String str = Utils.DeBase64Str(result.getData());
        Utils.logiI("消息信息获取成功" + str);
        try {
            msgBean = new Gson().fromJson(str, MsgBean.class);
            //没有更多数据时回退页码
            if (msgBean == null || msgBean.getList() == null || msgBean.getList().size() < 1) {
                msgVm.revertCurrPage();
                Utils.toastShort(mContext, "无更多数据");
                return;
            }
            //如果要刷新的化先清空视觉数据
            if (isRefresh) {
                // Clearing only on refresh keeps earlier pages in place when load more appends.
                listBeans.clear();
            }
            //用listBeans绑定数据
            listBeans.addAll(msgBean.getList());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // Only load more had advanced the page; a refresh already sits at page 1, where a
            // revert would change nothing.
            if (!isRefresh) {
                msgVm.revertCurrPage();
            }
            Utils.toastShort(mContext, "数据解析失败");
        }
    }

    @Override
    public void loadComplete() {
    }

    /**
     * Set only when a tap changes an unread item to read, so onResume redraws once instead of on
     * every return.
     */
    boolean isJump=false;//是否跳转页面
    @Override
    protected void onResume() {
        super.onResume();
        if (isJump){
            isJump=false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position, MsgBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putString("webtype", "消息详情");
            // The link carries the message id and the H5 token from AppApplication.getTokenH5.
            bundle.putString("weburl", "http://dance.example:8082/blueDancer/Message.html?id=" + listBean.getId()+ "&token=" + AppApplication.getTokenH5("APP_H5"));
            startActivity(WebViewActivity.class, bundle);

            //跳转页面标识
            if (!"1".equals(listBeans.get(position).getIsRead())) {
                listBeans.get(position).setIsRead("1");
                isJump = true;
            }
        }
    }

}
