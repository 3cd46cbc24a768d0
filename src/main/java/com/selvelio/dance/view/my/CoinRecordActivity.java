/*
 * Shows the dance-coin balance and a paged list of coin spending records. The balance comes from
 * the "money" intent extra. The records come from the server's consume-record endpoint, which
 * returns Base64-encoded JSON parsed with Gson. Pull-to-refresh requests page 1 and replaces the
 * list, while load-more advances mPageNum and appends. The isRefresh flag, set before each
 * request, tells the callbacks whether to clear the list and which spinner to stop. Pending
 * requests are held in mDisposables and cleared in onDestroy.
 */
package com.selvelio.dance.view.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CoinRecordAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.CoinRecordBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 舞蹈币 余额明细
 */
public class CoinRecordActivity extends BaseActivity {


    @BindView(R.id.title)
    MusicCommentTitleView title;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_money)
    TextView tv_money;
    Context mContext;
    Unbinder unbinder;
    /**
     * Starts true, so the first load from initData is handled like a refresh and replaces the
     * list.
     */
    boolean isRefresh = true;
    /**
     * One-based page, as the server counts. Load more increments before requesting; an empty or
     * failed page rolls it back, so the next attempt asks for the same page again.
     */
    int mPageNum = 1;
    int mPageSize = 10;
    CoinRecordAdapter adapter;
    List<CoinRecordBean.ListBean> listBeans = new ArrayList<>();
    CompositeDisposable mDisposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_record);
        mContext = this;
        this.unbinder = ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        ViewGroup.LayoutParams params = rl_top.getLayoutParams();
        // Makes the header area twice as wide as it is tall; for example, a width of 1080 gives a
        // height of 540.
        params.width = DensityUtil.getScreenWidthTwo(mActvity);
        params.height = DensityUtil.getScreenWidthTwo(mActvity) / 2;
        rl_top.setLayoutParams(params);
        title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
        smartLayout.setRefreshHeader(new MaterialHeader(this));
        smartLayout.setRefreshFooter(new ClassicsFooter(this));
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                mPageNum++;
                getData(mPageNum, mPageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Requests page 1 without touching mPageNum; the counter is reset to 1 only after
                // a non-empty refresh response.
                getData(1, mPageSize);
            }
        });

        adapter = new CoinRecordAdapter(listBeans, mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // A missing extras bundle or a non-String "money" value throws here and is caught, so the
        // balance keeps its layout text.
        try {
            String money = (String) getIntent().getExtras().get("money");
            Utils.Logger("测试输出","收到数据"+money);
            tv_money.setText(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The loading dialog is closed by onComplete or onError, whichever ends the request.
        DialogHelper.getInstance().show(mContext, "加载中");
        getData(mPageNum, mPageSize);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposables.clear();
        this.unbinder.unbind();
    }

    private void getData(int pageNum, int pageSize) {
        // The request runs on the io scheduler and delivers on the main thread. Adding it to
        // mDisposables lets onDestroy dispose it before its callbacks reach unbound views.
        mDisposables.add(HttpUtils.getRetrofitInterface().selectDacneMoneyConsumeRecord(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String msg = result.getMsg();
                        try {
                            // The payload is a Base64 string that must be decoded before Gson can
                            // parse it.
                            String data = Utils.DeBase64Str(result.getData());
                            CoinRecordBean bean = new Gson().fromJson(data, CoinRecordBean.class);
                            // An empty page only shows a toast; onComplete still stops the
                            // spinner. For example, if load-more asks for page 3 and gets nothing,
                            // mPageNum falls back to 2, and the next load-more asks for 3 again.
                            if (bean == null || bean.getList().size() < 1) {
                                Utils.toastShort(mContext,"无更多数据");
                                if (!isRefresh) {
                                    // Keeps the page number from going below 1.
                                    if (mPageNum > 1) {
                                        mPageNum--;
                                    }
                                }
                                return;
                            }
                            // A refresh drops the old rows and sets the page to 1, so the next
                            // load-more asks for page 2.
                            if (isRefresh) {
                                listBeans.clear();
                                mPageNum = 1;
                            }
                            listBeans.addAll(bean.getList());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!isRefresh && mPageNum > 1) {
                                mPageNum--;
                            }
                            Utils.toastShort(mContext,"请求失败");
                        }


                    }
                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            if (mPageNum > 1) {
                                mPageNum--;
                            }
                            smartLayout.finishLoadMore();
                        }
                        DialogHelper.getInstance().close();
                        Utils.toastShort(mContext,"请求失败");
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                    }

                    @Override
                    public void onComplete() {
                        // Stops only the spinner matching the request type that just finished.
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                    }
                }));
    }

}
