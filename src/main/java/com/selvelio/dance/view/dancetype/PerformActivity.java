/*
 * Shows a two-column grid of performance dances under a banner carousel, with pull-to-refresh,
 * load-more paging and a keyword search box. Requests go through PerformVM, which calls back into
 * this screen through the ILadingView methods. loadVedioSuccess handles plain listings and
 * searchCourseDanceByTypeAndContant handles keyword results. The fields isRefresh, currPage and
 * currContent are shared between the request side and those callbacks: each request sets isRefresh
 * first, and the callback reads it to choose between ending a refresh or a load-more, and between
 * replacing or appending rows. Banner images come from the application's in-memory list, then a
 * cached JSON preference, then the network.
 */
package com.selvelio.dance.view.dancetype;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.to.aboomy.banner.IndicatorView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.DanceAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityDancePerformBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.webview.ImageHolderCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PerformActivity extends BaseActivity implements ILadingView, DanceAdapter.OnItemClickListenner {


    PerformVM performVM;
    ActivityDancePerformBinding binding;
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    DanceAdapter danceAdapter;
    CourseCourseBean courseCourseBean;
    private int danceType = 1;
    Context mContext;
    /**
     * Current search keyword; null until a non-empty search is submitted, and reused by refresh
     * and load-more so paging stays within the same query.
     */
    private String currContent;
    private List<String> list;

    /**
     * Last page successfully shown. Load-more asks for currPage + 1 and the number only advances
     * when that page returns rows: from 1, a load-more requests page 2, and if page 2 comes back
     * empty currPage stays 1, so the next load-more asks for page 2 again.
     */
    private int currPage = 1;

    /**
     * True for the first load, pull-to-refresh and new searches; false for load-more. The result
     * callbacks read it, so it has to be set before each request is sent.
     */
    private boolean isRefresh = true;

    /**
     * Rows shown by danceAdapter, which receives this list at construction; results are cleared or
     * appended here and then the adapter is notified.
     */
    List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Holds the running banner request so it can be disposed before a new one starts or when the
     * screen is destroyed.
     */
    private DisposableObserver<Result> bannerObserver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dance_perform);

        mContext = this;
        performVM = new PerformVM(this, this, danceType);
        binding.setViewModel(performVM);
        // Forwards navigation requests posted by the view model to startActivity, reading the
        // target class and extras from the map.
        performVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        initView();
        initData();

        // First load: currContent is still null here, so the view model takes its type-listing
        // path and the result arrives in loadVedioSuccess.
        performVM.searchPerform(currContent, currPage);
    }

    private void initView() {

        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        danceAdapter = new DanceAdapter(listBeans, this);
        danceAdapter.setItemClickListenner(this);
        binding.rv.setAdapter(danceAdapter);

        binding.tvTitle.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);

                finish();
            }
        });

        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currPage is not advanced here; loadVedioSuccess or
                // searchCourseDanceByTypeAndContant advances it only when the next page actually
                // returns rows.
                isRefresh = false;

                performVM.searchPerform(currContent, currPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh restarts from page 1 with the current keyword, and also retries the
                // banner if none has been loaded yet.
                currPage = 1;

                performVM.searchPerform(currContent, currPage);

                if (bannerBeanList == null || bannerBeanList.size() < 1) {
                    getBannerData();
                }
            }
        });

        binding.searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. A blank query is ignored and
                // keeps the previous currContent; any other query restarts from page 1 and
                // replaces the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showIMM(false, binding.searchview);

                    String content = binding.searchview.getText().toString().trim();

                    if (!TextUtils.isEmpty(content)) {
                        isRefresh = true;
                        currPage = 1;
                        currContent = content;
                        performVM.searchPerform(content, currPage);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {

        binding.tvTitle.setTitle("表演舞");

        bannerBeanList = AppApplication.bannerBeans;

        // The cached JSON is parsed only when the in-memory list is missing or empty and the
        // preference holds a non-empty string.
        if ((bannerBeanList == null || bannerBeanList.size() == 0)
                && !"".equals(AppApplication.preferencesUtil.getParam("banner", ""))) {

            bannerBeanList = JsonListUtil.jsonToList((String) AppApplication.preferencesUtil.getParam("banner", ""), BannerBean.class);
        }

        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            getBannerData();
        } else {
            initBanner();
        }
    }

    private void getBannerData() {
        // Disposing the earlier observer drops that request's callbacks, so only the latest banner
        // response rebuilds the carousel.
        if (bannerObserver != null) {
            bannerObserver.dispose();
        }
        bannerObserver = HttpUtils.getRetrofitInterface().getBanner(0, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Result result) {
                        // The payload is Base64-encoded; it is decoded, then parsed into
                        // bannerBeanList before the carousel is built. A parse failure is only
                        // logged and leaves the carousel unset.
                        String data = Utils.DeBase64Str(result.getData());
                        Log.i(TAG, "轮播图onNext: " + data);

                        try {
                            bannerBeanList = JsonListUtil.jsonToList(data, BannerBean.class);

                            initBanner();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                });

    }

    private void initBanner() {
        ViewGroup.LayoutParams params = binding.bannerTop.getLayoutParams();
        // Sizes the banner as a 2:1 box: for a width of 1080 px the height is 540 px.
        params.width = DensityUtil.getScreenWidthTwo(mActvity);
        params.height = DensityUtil.getScreenWidthTwo(mActvity) / 2;
        binding.bannerTop.setLayoutParams(params);

        // The carousel receives only each banner's photo value, in list order.
        List<String> list = new ArrayList<>();
        for (BannerBean bieanBean : bannerBeanList) {
            list.add(bieanBean.getPhoto());
        }

        // Unselected dots use 0x55444444, a dark gray with alpha 0x55 so it is mostly transparent;
        // the selected dot is opaque white.
        IndicatorView indicatorView = new IndicatorView(mContext)
                .setIndicatorColor(0x55444444)
                .setIndicatorStyle(1)
                .setIndicatorSelectorColor(0xFFFFFFFF);

        // Pages turn every 4000 ms with a 1500 ms slide animation; the two page margins are 0 dp
        // and 10 dp converted to pixels.
        binding.bannerTop.setIndicator(indicatorView)
                .setHolderCreator(new ImageHolderCreator())
                .setAutoTurningTime(4000)
                .setPagerScrollDuration(1500)
                .setPageMargin(DisplayUtil.dip2px(mContext, 0), DisplayUtil.dip2px(mContext, 10))
                .setAutoPlay(true)
                .setPages(list);
        binding.bannerTop.isAutoPlay();
    }

    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }


    @Override
    public void loadStart(int flag) {
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void loadSuccess(Result result) {


    }

    @Override
    public void searchDanceAllTypeSuccess(Result result) {

    }

    @Override
    public void loadVedioSuccess(Result result) {

        // Ends whichever gesture started the request, using the flag that the request set.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }

        String dances = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询表演舞成功" + dances);

        try {

            // An empty decoded payload shows the server's message and leaves the list and currPage
            // untouched.
            if(TextUtils.isEmpty(dances)){

                Utils.toastShort(mContext,result.getMsg());
                return;
            }

            Gson gson = new Gson();
            courseCourseBean = gson.fromJson(dances, CourseCourseBean.class);

            // With no rows, the list is left as it is, even on a refresh; a no-more-data toast is
            // shown and currPage does not advance.
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {
                Utils.toastShort(mContext,"无更多数据");
                return;
            }

            // A refresh replaces the rows; a load-more appends them and records that the next page
            // was reached.
            if(isRefresh){
                listBeans.clear();
            }else{
                currPage++;
            }

            listBeans.addAll(courseCourseBean.getList());

            danceAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles content-search results with the same finish and replace-or-append rules as
     * loadVedioSuccess, and advances currPage the same way. An empty list on a refresh or new
     * search clears the displayed list.
     */
    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {

        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }

        String dance = Utils.DeBase64Str(result.getData());
        Utils.logiI("模糊查询表演舞成功" + dance);

        try {

            if(TextUtils.isEmpty(dance)){
                Utils.toastShort(mContext, result.getMsg());
                return;
            }

            Gson gson = new Gson();
            courseCourseBean = gson.fromJson(dance, CourseCourseBean.class);
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {
                if (isRefresh) {
                    listBeans.clear();
                    danceAdapter.notifyDataSetChanged();
                }


                    Utils.toastShort(mContext, "无更多数据");


                return;
            }

            if (isRefresh) {
                listBeans.clear();
            } else {
                currPage++;
            }

            listBeans.addAll(courseCourseBean.getList());


            danceAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void loadFailure(String message) {
        // Closes the loading dialog, shows the message and ends the pending refresh or load-more
        // so the layout leaves its loading state; the list and currPage stay unchanged.
        DialogHelper.getInstance().close();
        Utils.toastShort(mContext, message);

        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.spinner_down);
        }
    };


    @Override
    protected void onDestroy() {
        // Stops the banner request so its callback cannot reach the binding after the activity is
        // gone.
        if (bannerObserver != null) {
            bannerObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean bean) {

        // Opening details is gated by clickControler.canTrigger(); when it returns false the tap
        // is ignored.
        if (clickControler.canTrigger()) {

            // type, tag and id are converted to strings and passed under those keys to
            // DanceDetailsActivity.
            Bundle bundle = new Bundle();
            bundle.putSerializable("type",""+bean.getType());
            bundle.putSerializable("tag", ""+bean.getTag());
            bundle.putSerializable("id", ""+bean.getId());

            startActivity(DanceDetailsActivity.class, bundle);
        }


    }
}
