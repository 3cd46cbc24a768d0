/*
 * Shows a paged list of DaRenBean entries fetched through MyFansVM for one user id, with
 * pull-to-refresh, manual load-more and a per-row follow toggle. The id comes from the launching
 * intent's "id" extra, or from the stored "appuser" JSON when the intent has no extras. The flag
 * isRefresh, set before each request, tells the shared success and failure callbacks whether to
 * replace the list or append to it. mCurrPage advances only after a load-more returns rows. A
 * follow tap records clickPosition, and followUserSuccess later flips that row's isFollow value.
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
import com.selvelio.dance.databinding.ActivityMyFansBinding;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.find.DarenDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MyFansActivity extends BaseActivity implements IMyFansView, DarenAllAdapter.OnItemClickListenner, DarenAllAdapter.OnGuanzhuClickListenner {
    ActivityMyFansBinding binding;
    Context mContext;

    MyFansVM myFansVM;

    private DarenAllAdapter darenAllAdapter;
    private List<DaRenBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Starts true so the first load from onCreate is treated as a refresh.
     */
    private boolean isRefresh = true;
    /**
     * The last page actually shown. Load-more asks for mCurrPage + 1 and increments this field
     * only when rows arrive.
     */
    private int mCurrPage = 1;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MyFansActivity.this, R.layout.activity_my_fans);
        mContext = MyFansActivity.this;
        myFansVM = new MyFansVM(MyFansActivity.this, MyFansActivity.this);
        binding.setViewModel(myFansVM);
        myFansVM
                .getUC()
                .getStartActivityEvent()
                .observe(MyFansActivity.this, new Observer<Map<String, Object>>() {
                    @Override
                    public void onChanged(Map<String, Object> params) {
                        Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                        Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                        startActivity(clz, bundle);
                    }
                });
        initView();

        // initView must run first because it fills id. A null id is still passed through when no
        // id could be found.
        myFansVM.getFansList(id,mCurrPage);
    }

    private void initView() {
        // With no extras, the id comes from the "appuser" preference. If that preference is empty
        // or the JSON fails to parse, id stays null.
        if (getIntent().getExtras() == null) {
            String appUserJson = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            if (!TextUtils.isEmpty(appUserJson)) {
                try {
                    AppUserMsgBean appUserMsgBean = new Gson().fromJson(appUserJson, AppUserMsgBean.class);
                    id = appUserMsgBean.getId() + "";
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            // String concatenation turns a missing "id" extra into the text "null".
            id = getIntent().getExtras().get("id") + "";
        }
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });

        // Load-more then fires only on an explicit pull.
        binding.smartLayout.setEnableAutoLoadMore(false);
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                mCurrPage = 1;
                myFansVM.getFansList(id,mCurrPage);
            }

        });
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // mCurrPage is not changed here, so a failed or empty load-more retries the same
                // page next time. For example, with mCurrPage at 3, page 4 is requested and
                // mCurrPage becomes 4 only after rows come back.
                myFansVM.getFansList(id,mCurrPage + 1);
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
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    /**
     * Ends whichever indicator the last request started, so the layout does not stay in a loading
     * state.
     */
    @Override
    public void loadFailure(String msg) {
        if (isRefresh) {//刷新
            binding.smartLayout.finishRefresh();
        } else {//加载更多
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void getFansListSuccess(Result result) {
        if (isRefresh) {//刷新
            binding.smartLayout.finishRefresh();
        } else {//加载更多
            binding.smartLayout.finishLoadMore();
        }
        String msg = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询粉丝信息" + msg);

        // An empty decoded payload shows the server's message and leaves the list as it is.
        if (TextUtils.isEmpty(msg)) {
            Utils.toastShort(mContext, result.getMsg());
            return;
        }

        try {
            Gson gson = new Gson();
            DaRenBean daRenBean = gson.fromJson(msg, DaRenBean.class);
            // An empty page shows "无更多数据" and leaves the list as it is, even on a refresh. A null
            // list throws inside the try and is caught.
            if (daRenBean == null || daRenBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                return;
            }
            // A refresh replaces the whole list and keeps mCurrPage at 1. A load-more appends the
            // rows and records the new page.
            if (isRefresh) {
                listBeans.clear();
            } else {
                mCurrPage++;
            }
            listBeans.addAll(daRenBean.getList());
            darenAllAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void followUserSuccess(Result result) {
        String msg = Utils.DeBase64Str(result.getData());
        Utils.logiI("关注成功" + msg);
        // Only a decoded reply of exactly "true" toggles the row: "1" becomes "0", and any other
        // value becomes "1".
        if ("true".equals(msg)) {
            if(listBeans.get(clickPosition).getIsFollow().equals("1")){
                listBeans.get(clickPosition).setIsFollow("0");
            }else{
                listBeans.get(clickPosition).setIsFollow("1");
            }
            darenAllAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void onItemClick(int position, DaRenBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            Intent intent = new Intent(mContext, DarenDetailsActivity.class);
            intent.putExtra("id", listBean.getId());
            intent.putExtra("isFollow", listBean.getIsFollow());
            startActivity(intent);
        }
    }

    /**
     * Written by onGuanzhuClick and read by followUserSuccess. Only the most recent tapped row is
     * remembered.
     */
    int clickPosition;

    /**
     * Records the row index before the request so the asynchronous reply can find which row to
     * update.
     */
    @Override
    public void onGuanzhuClick(int position, DaRenBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            Utils.logiI("点击关注" + position + listBean.toString());
            clickPosition = position;
            myFansVM.followUser(listBean);
        }
    }
}
