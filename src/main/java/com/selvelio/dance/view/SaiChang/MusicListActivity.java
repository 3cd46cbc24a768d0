/*
 * Shows a paged list of music for one dance type and returns the user's pick to the screen that
 * opened it. onCreate reads musicIndex, danceTypeId and danceTypeName from the intent extras and
 * sets the title. initData then wires refresh and load-more and makes the first loadData call.
 * loadData fetches page `page` of `pageSize` items off the main thread; on code "0000",
 * formatMusicListView decodes the reply and appends one row per item. The shared fields page and
 * sortNum carry the paging position and the running row number between calls.
 */
package com.selvelio.dance.view.SaiChang;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.mnsc.MusicBean;
import com.selvelio.dance.bean.mnsc.MusicPageBean;
import com.selvelio.dance.databinding.MoniSaichangItemMusicChooseBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 按舞种选择音乐的列表
 */
public class MusicListActivity extends BaseActivity {
    Context mContext;
    MoniSaichangItemMusicChooseBinding binding;

    int danceTypeId = 0;
    /**
     * One-based page number: raised before each load-more, reset to 1 on refresh, and stepped back
     * when a request fails or a later page comes back empty, so the same page is asked for again.
     */
    int page = 1;
    int pageSize = 20;
    MusicPageBean musicData;
    LayoutInflater inflater;
    int musicIndex = 0;
    String danceTypeName = "";
    /**
     * Running row number shown in each row, continued across pages and reset with page 1; with 20
     * rows on page 1, page 2 starts at 21.
     */
    int sortNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.moni_saichang_item_music_choose);
        inflater = LayoutInflater.from (this);

        Bundle bundle = getIntent().getExtras();
        // musicIndex plays no part in the query; it is handed back unchanged so the caller knows
        // which slot the chosen music fills.
        musicIndex = bundle.getInt("musicIndex");
        danceTypeId = bundle.getInt("danceTypeId");
        danceTypeName = bundle.getString("danceTypeName");

        binding.title.setTitle(danceTypeName);
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener(){
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });

        initData();
    }

    void formatMusicListView(Result result){
        // The data field is a Base64 string holding JSON, so it is decoded before Gson parses it
        // into a MusicPageBean.
        String data = Utils.DeBase64Str(result.getData());
        musicData = new Gson().fromJson(data, MusicPageBean.class);
        // Page 1 means a first load or a refresh, so old rows are dropped and numbering restarts
        // before the new rows are added.
        if (page == 1) {
            binding.musicList.removeAllViewsInLayout();
            sortNum = 0;
        }
        // An empty later page means there is no more data; with page 3 empty, page falls back to
        // 2, and the next load-more asks for page 3 again instead of skipping to 4.
        if (page > 1 && musicData.getResult().size() == 0){
            page -= 1;
        }

        for (int i = 0; i < musicData.getResult().size(); i++) {
            final MusicBean mb = musicData.getResult().get(i);
            View v = inflater.inflate (R.layout.moni_saichang_item_edit_tmp_item_music_row, null);
            sortNum += 1;
            (( TextView ) v.findViewById (R.id.sortnum)).setText ("" + sortNum);
            (( TextView ) v.findViewById (R.id.music_name)).setText (mb.getName ());
            (( TextView ) v.findViewById (R.id.edit_btn)).setText ("选择");
            (( TextView ) v.findViewById (R.id.edit_btn)).setOnClickListener (new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // The launching intent is reused, so its original extras travel back together
                    // with the chosen music's name, path and id.
                    Intent intent = getIntent();
                    intent.putExtra("musicName", mb.getName());
                    intent.putExtra("musicPath", mb.getMusic());
                    intent.putExtra("musicId", mb.getId());
                    intent.putExtra("musicIndex", musicIndex); // 选择音乐事件
                    // The caller receives result code 1 with these extras.
                    setResult(1, intent);
                    finish();
                }
            });
            binding.musicList.addView (v);
        }
    }

    void initData() {
        // 上拉加载更多
        binding.itemScroll.setEnableAutoLoadMore(true);
        // Both callbacks change page first, and loadData then reads that field to pick the
        // request.
        binding.itemScroll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

        loadData();
    }

    void loadData() {
        HttpUtils.getRetrofitInterface()
                .selectMusicListFromType(danceTypeId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onComplete() {
                        // Closes any dialog held by DialogHelper once the stream has ended.
                        DialogHelper.getInstance().close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utils.toastShort(mContext, "载入失败");
                        // The failed page is asked again next time, and the spinner stops.
                        if (page > 1) page -= 1;
                        binding.itemScroll.finishLoadMore();
                        binding.itemScroll.finishRefresh();
                    }

                    @Override
                    public void onNext(Result result) {
                        // Codes "1008" and "1004" both count as an expired login; the stored user
                        // is blanked and the login screen replaces this one.
                        if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
                            // 登录失效，清除用户信息并跳转登录
                            AppApplication.preferencesUtil.saveParam("appuser", "");
                            Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                            mContext.startActivity(intent);
                            mActvity.finish();
                        } else if (!result.getCode().equals("0000")) {
                            Utils.toastShort(mContext, result.getMsg());
                            // Any other code except "0000" shows the server's message and rolls
                            // page back, just as a failed request does.
                            if (page > 1) page -= 1;
                        } else {
                            formatMusicListView(result);
                            // The refresh and load-more indicators are stopped only after the new
                            // rows have been added.
                            binding.itemScroll.finishLoadMore();
                            binding.itemScroll.finishRefresh();
                        }
                    }
                });
    }
}
