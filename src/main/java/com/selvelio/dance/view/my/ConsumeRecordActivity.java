/*
 * Shows the user's consumption records in a paged list with pull-to-refresh and load-more. The
 * opening load and both gestures call getData, which decodes the Base64 response, parses it with
 * Gson and either replaces the list or appends to it. The isRefresh flag chooses which of the two
 * happens. mPageNum moves forward only when a request succeeds. When a request ends, whether it
 * succeeded or failed, the matching refresh or load-more indicator stops and the loading dialog
 * closes.
 */
package com.selvelio.dance.view.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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
import com.selvelio.dance.adapter.ConsumeRecordAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.ConsumeRecordBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ConsumeRecordActivity extends BaseActivity {

    MusicCommentTitleView title;
    RecyclerView recycler;
    SmartRefreshLayout smartLayout;
    Unbinder unbinder;

    Context mContext;
    ConsumeRecordAdapter adapter;


    /**
     * Read when the response arrives, not when the request is sent: true replaces the list, false
     * appends to it.
     */
    boolean isRefresh = true;
    /**
     * The next page that load-more will ask for. The first load asks for page 1 and sets this to
     * 2. A load-more for page 2 then sets it to 3, and a refresh asks for page 1 again and sets it
     * back to 2.
     */
    int mPageNum = 1;
    int mPageSize = 10;

    /**
     * Shared with the adapter, so getData changes this list and then notifies the adapter.
     */
    List<ConsumeRecordBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_record);
        mContext = this;
        unbinder = ButterKnife.bind(this);
        initView();
        // initView has to come first, because getData's callbacks use the adapter and smartLayout
        // that it sets up.
        initData();
    }

    private void initView() {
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
                getData(mPageNum, mPageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always asks for page 1, whatever mPageNum currently holds.
                getData(1, mPageSize);
            }
        });
        adapter = new ConsumeRecordAdapter(listBeans, mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    private void initData() {
        // The dialog is shown only for this first load, but every request closes it when it ends.
        DialogHelper.getInstance().show(mContext, "加载中");
        getData(mPageNum, mPageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void getData(int pageNum, int pageSize) {
        HttpUtils.getRetrofitInterface().searchConsumeRecord(pageNum, pageSize)
                .subscribeOn(Schedulers.io())               //在子线程获取数据
                .observeOn(AndroidSchedulers.mainThread())  //在主线程更新数据
                .subscribe(new DisposableObserver<Result>() {
                               @Override
                               public void onNext(Result result) {
                                   String msg = result.getMsg();
                                   try {
                                       String deBase64Str = Utils.DeBase64Str(result.getData());
                                       // An empty payload shows the server's message and leaves
                                       // both the list and mPageNum as they were.
                                       if (deBase64Str.equals("")) {
                                           Utils.toastShort(mContext, msg);

                                       } else {
                                           ConsumeRecordBean bean = new Gson().fromJson(deBase64Str, ConsumeRecordBean.class);
                                           if (isRefresh) {
                                               // An empty first page keeps any rows already shown,
                                               // because the clear only happens when new rows
                                               // arrive.
                                               if (bean == null || bean.getList().size() == 0) {
                                                   Utils.toastShort(mContext, "暂无消费数据");
                                               } else {
                                                   listBeans.clear();
                                                   // Page 1 is now on screen, so the next load-more
                                                   // asks for page 2.
                                                   mPageNum = 2;
                                                   listBeans.addAll(bean.getList());
                                                   adapter.notifyDataSetChanged();
                                               }
                                           } else if (!isRefresh) {
                                               if (bean == null || bean.getList().size() == 0) {
                                                   Utils.toastShort(mContext, "无更多数据");
                                               } else {
                                                   // Moves forward only after rows arrive, so an empty
                                                   // page asks for the same page number again next
                                                   // time.
                                                   mPageNum++;
                                                   listBeans.addAll(bean.getList());
                                                   adapter.notifyDataSetChanged();
                                               }
                                           }
                                       }
                                   } catch (Exception e) {
                                       // Catches malformed JSON and a null list from the parsed
                                       // bean; either one is reported as a failed request.
                                       e.printStackTrace();
                                       Utils.toastShort(mContext, "请求失败");
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // smartLayout is null after onDestroy unbinds the views, so a
                                   // response that arrives late skips the indicator.
                                   if (smartLayout != null) {
                                       if (isRefresh) {
                                           smartLayout.finishRefresh();
                                       } else {
                                           // mPageNum is the next page and only moves on success,
                                           // so a failed load-more leaves it as it is.
                                           smartLayout.finishLoadMore();
                                       }
                                   }
                                   DialogHelper.getInstance().close();
                                   Utils.toastShort(mContext, "请求失败");
                                   e.printStackTrace();
                                   Log.i(TAG, "onStart: ");
                               }

                               @Override
                               public void onComplete() {
                                   // Ends the same indicator as onError, chosen by isRefresh, and
                                   // then closes the dialog.
                                   if (smartLayout != null) {
                                       if (isRefresh) {
                                           smartLayout.finishRefresh();
                                       } else {
                                           smartLayout.finishLoadMore();
                                       }
                                   }

                                   DialogHelper.getInstance().close();
                                   Log.i(TAG, "onComplete: ");
                               }
                           }
                );
    }
}
