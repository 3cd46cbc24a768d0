/*
 * Shows the member-centre spending records list. The layout is bound with data binding, and a
 * SpendHistoryVM is built with this activity as its view, so the first page request goes out
 * during onCreate. Results come back through the ISpendHistoryView callbacks. loadSuccess decodes
 * the Base64 payload, parses it as SpendHistoryBean JSON and installs a new adapter on the list.
 * Page changes requested by the VM arrive through its start-activity event, which this activity
 * observes.
 */
package com.selvelio.dance.view.vipcenter;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.SpendHistoryAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.SpendHistoryBean;
import com.selvelio.dance.databinding.ActivitySpendHistoryBinding;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

/**
 * 消费记录页面
 */
public class SpendHistoryActivity extends BaseActivity implements ISpendHistoryView {

    ActivitySpendHistoryBinding binding;

    Context mContext;

    SpendHistoryVM mSpendHistoryVM;

    private Dialog dateDialog;
    private View takePhotoTV;
    private View choosePhotoTV;
    private View cancelTV;
    private String type; //0:音乐消费记录，其他:课程消费记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spend_history);
        mContext = this;

        // The activity expects the launching intent to carry extras. "0" selects music records;
        // any other value, including a missing key (null), selects course records, because the VM
        // compares with "0".equals(type).
        type = getIntent().getExtras().getString("type");

        //绑定VM对象
        mSpendHistoryVM = new SpendHistoryVM(this, this, type);
        // The VM constructor has already issued the page-1 request, so this activity must already
        // act as its view before the layout sees the VM.
        binding.setViewModel(mSpendHistoryVM);

        //通过Event传递跳转命令
        mSpendHistoryVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // Both casts assume the VM filled the map under BaseVM.ParameterField keys with a
                // Class and a Bundle.
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }

    private void initData() {

        // The back arrow in the title bar closes this page after the title view's own onBack runs.
        binding.tvTitle.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {

            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
    }

    @Override
    public void loadStart(int requestType) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {
        // The VM forwards the raw Result only when the list is non-empty, so the payload is
        // decoded again here.
        String data = Utils.DeBase64Str(result.getData());

        Utils.logiI("会员中心查询消费记录" + data);
        SpendHistoryBean spendHistoryBean = new Gson().fromJson(data, SpendHistoryBean.class);
        SpendHistoryAdapter spendHistoryAdapter = new SpendHistoryAdapter(spendHistoryBean.getList(), this);
        binding.xrvSpendHistory.setLayoutManager(new LinearLayoutManager(mContext));
        // Both list gestures are switched off, so in this code the list only shows the page
        // requested at construction.
        binding.xrvSpendHistory.setPullRefreshEnabled(false);//是否加载刷新
        binding.xrvSpendHistory.setLoadingMoreEnabled(false);//是否加载更多
        binding.xrvSpendHistory.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        binding.xrvSpendHistory.setAdapter(spendHistoryAdapter);
    }

    @Override
    public void loadFailure(String error) {

    }
}
