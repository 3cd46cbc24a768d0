/*
 * Lists the users followed by an id, with pull-to-refresh and manual load-more. Requests go
 * through MyFollowVM, and replies come back through the IMyFollowView callbacks. isRefresh records
 * which kind of request is in flight. It decides whether a reply replaces or extends listBeans,
 * and which refresh-layout animation to finish. mCurrPage advances only when a load-more reply
 * carries data. A follow tap stores its row in clickPosition so that followUserSuccess can flip
 * that row's isFollow flag.
 */
package com.selvelio.dance.view.my;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.DarenAllAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityMyFollowBinding;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.find.DarenDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MyFollowActivity extends BaseActivity implements IMyFollowView, DarenAllAdapter.OnItemClickListenner
        , DarenAllAdapter.OnGuanzhuClickListenner {

    Context mContext;

    ActivityMyFollowBinding binding;
    MyFollowVM myFollowVM;
    /**
     * Set by onGuanzhuClick and read by followUserSuccess. Only one position is held, so if two
     * follow requests overlap, both replies act on the row tapped last.
     */
    int clickPosition;
    private String id;
    private List<DaRenBean.ListBean> listBeans = new ArrayList<>();
    private DarenAllAdapter darenAllAdapter;
    /**
     * True for the first load and for pull-to-refresh, false for load-more.
     */
    private boolean isRefresh = true;
    /**
     * The last page shown in the list.
     */
    private int mCurrPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_follow);
        mContext = this;
        myFollowVM = new MyFollowVM(this, this);
        binding.setViewModel(myFollowVM);

        myFollowVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                //reflect to start activity
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // initView must run first because it resolves id, which selectFollow sends.
        initView();
        myFollowVM.selectFollow(id, mCurrPage);
    }

    private void initView() {

        // Without extras, the id comes from the stored "appuser" JSON. If that is empty or fails
        // to parse, id stays null. With extras, the "id" extra is stringified, so 42 becomes "42"
        // and a missing key becomes "null".
        if (getIntent().getExtras() == null) {
            String appusr = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            if (!TextUtils.isEmpty(appusr)) {
                try {
                    AppUserMsgBean appUserMsgBean = new Gson().fromJson(appusr, AppUserMsgBean.class);
                    id = appUserMsgBean.getId() + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            id = getIntent().getExtras().get("id") + "";
        }

        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);

                finish();
            }
        });

        // Load-more then starts only when the user pulls up.
        binding.smartLayout.setEnableAutoLoadMore(false);


        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                mCurrPage = 1;
                myFollowVM.selectFollow(id, mCurrPage);

            }
        });
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the next page without bumping mCurrPage. For example, at mCurrPage 2
                // this requests page 3, and mCurrPage reaches 3 only once that page arrives with
                // items. A failed load-more therefore retries the same page.
                myFollowVM.selectFollow(id, mCurrPage + 1);
            }
        });
        darenAllAdapter = new DarenAllAdapter(listBeans, this);
        darenAllAdapter.setItemClickListenner(this);
        darenAllAdapter.setGuanzhuClickListenner(this);
        binding.rvDaren.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDaren.setAdapter(darenAllAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rvDaren.getItemAnimator())).setSupportsChangeAnimations(false);

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String message) {
        // Ends whichever animation the pending request started.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result result) {
        // The animation is finished before any early return below, so the spinner never stays up
        // on empty or bad data.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询关注达人信息" + s);
        // When the decoded data is empty, the server's message is shown and the list is left as it
        // was.
        if (TextUtils.isEmpty(s)) {
            Utils.toastShort(mContext, result.getMsg());
            return;
        }
        try {
            DaRenBean daRenBean = new Gson().fromJson(s, DaRenBean.class);
            // An empty page leaves both listBeans and mCurrPage unchanged, even on a refresh.
            if (daRenBean == null || daRenBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                return;
            }
            // A refresh replaces the list. A load-more appends and counts the page: mCurrPage 1
            // becomes 2 after page 2 arrives.
            if (isRefresh) {
                listBeans.clear();
            } else {
                mCurrPage++;
            }
            listBeans.addAll(daRenBean.getList());
            darenAllAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void followUserSuccess(Result result) {
        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("关注成功" + s);
        // Only a decoded reply of exactly "true" changes the row. "1" flips to "0", and any other
        // value becomes "1".
        if ("true".equals(s)) {
            if (listBeans.get(clickPosition).getIsFollow().equals("1")) {
                listBeans.get(clickPosition).setIsFollow("0");
            } else {
                listBeans.get(clickPosition).setIsFollow("1");
            }
            darenAllAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void onItemClick(int position, DaRenBean.ListBean listBean) {
        // Ignores the tap when clickControler.canTrigger() returns false.
        if (!clickControler.canTrigger()) {
            return;
        }
        Intent intent = new Intent(mContext, DarenDetailsActivity.class);
        // The details screen receives the user's id and current follow flag.
        intent.putExtra("id", listBean.getId());
        intent.putExtra("isFollow", listBean.getIsFollow());
        startActivity(intent);
    }

    @Override
    public void onGuanzhuClick(int position, DaRenBean.ListBean listBean) {
        if (!clickControler.canTrigger()) {
            return;
        }
        Utils.logiI("点击关注" + position + listBean.toString());
        // The position is stored before the request so the reply knows which row to update.
        clickPosition = position;
        myFollowVM.followUser(listBean);
    }
}
