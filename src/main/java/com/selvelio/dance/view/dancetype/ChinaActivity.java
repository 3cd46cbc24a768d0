/*
 * Shows a two-tab grid of dance courses with a banner, a search box and a level picker. Each query
 * change (tab, level, search text, pull-to-refresh) updates the VideoVM filters and calls
 * selectVideo for page 1, while load-more asks for mCurrPage + 1. The shared isRefresh flag tells
 * loadVideoSuccess and loadFailure whether to replace or append listBeans and which SmartRefresh
 * indicator to close, so it is set before every selectVideo call. Banner pages come from the
 * application cache, then the saved "banner" preference, then a network request that onDestroy
 * disposes.
 */
package com.selvelio.dance.view.dancetype;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.selvelio.dance.adapter.BannerAdapter;
import com.selvelio.dance.adapter.DanceAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.DanceLevelType;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityDanceChinaBinding;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.popwindow.SpinerPopWindow;
import com.selvelio.dance.utils.popwindow.VideoPopWindow;
import com.selvelio.dance.utils.webview.ImageHolderCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 中国舞
 */
public class ChinaActivity extends BaseActivity implements VideoLoadView,DanceAdapter.OnItemClickListenner, VideoPopWindow.OnLiuxingDanceByLevelClick {
    ActivityDanceChinaBinding binding;
    /**
     * Receives the filters (type son id, level, name) through its setters and runs the page
     * requests; built once in onCreate.
     */
    VideoVM ChinaVM;
    Context mContext;

    private List<String> list;
    private SpinerPopWindow<String> mSpinerPopWindow;

    /**
     * The same value is handed to VideoVM and to every VideoPopWindow, so the grid and the level
     * picker use the same type.
     */
    private int danceType = 5;

    private int TabIndex = 1;//1=教学 2视频

    /**
     * Entries for the level pop window; cleared and given a single "级别" item on each spinner
     * click.
     */
    List<DanceLevelType.DanceTypesBean> twolevelType = new ArrayList<>();
    private List<DanceLevelType> listDanceLevel;
    private VideoPopWindow dancePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dance_china);
        mContext = this;
        // Field initializers run before onCreate, so typeSonId is already 1 here even though it is
        // declared further down, matching tab 1 as the starting tab.
        ChinaVM = new VideoVM(this,this,danceType,typeSonId);
        binding.setViewModel(ChinaVM);
        initData();
        // The first page loads at once with mCurrPage at 1.
        ChinaVM.selectVideo(mCurrPage);
    }

    /**
     * True means the next response replaces the list and closes the refresh header; false means it
     * appends and closes the load-more footer.
     */
    private boolean isRefresh = true;
    /**
     * Last page shown; only loadVideoSuccess advances it, and only for a non-empty load-more
     * result.
     */
    private int mCurrPage = 1;
    private int mdanceType = 5;
    private int typeSonId = 1;//教学和视频
    /**
     * 0 means no level, as set by tab 1 and by search; the picker stores the chosen level here.
     */
    private int mLevel = 1;//等级
    private int mothedType = 0;

    BannerAdapter bannerAdapter;
    /**
     * Sizes the banner from DensityUtil.getScreenWidthTwo with half that height, a 2:1 box, so
     * 1080 gives 1080 by 540. initData calls it only with a non-empty list; getBannerData calls it
     * with whatever the parse returned.
     */
    private void initBanner() {
        ViewGroup.LayoutParams params = binding.bannerTop.getLayoutParams();
        params.width = DensityUtil.getScreenWidthTwo(mActvity);
        params.height = DensityUtil.getScreenWidthTwo(mActvity) / 2;
        binding.bannerTop.setLayoutParams(params);

        // This local list of photo values shadows the field list used for the level label.
        List<String> list = new ArrayList<>();
        for (BannerBean b : bannerBeanList) {
            list.add(b.getPhoto());
        }

        IndicatorView view = new IndicatorView(mContext);
        view.setIndicatorColor(0x55444444);
        view.setIndicatorStyle(1);
        view.setIndicatorSelectorColor(Color.WHITE);
        // Sets the indicator, image holder, paging timing and margins, then passes the photo list
        // last through setPages.
        binding.bannerTop
                .setIndicator(view)
                .setHolderCreator(new ImageHolderCreator())
                .setAutoTurningTime(4000)
                .setPagerScrollDuration(1500)
                .setPageMargin(DisplayUtil.dip2px(mContext, 0), DisplayUtil.dip2px(mContext, 10))
                .setAutoPlay(true)
                .setPages(list);
        binding.bannerTop.isAutoPlay();
    }

    List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();


    DanceAdapter danceAdapter;


    private void initData() {
        binding.tvTitle.setTitle("中国舞");

        // Fallback order: in-memory AppApplication.bannerBeans, then the JSON saved under the
        // "banner" preference (parsed only when it is not empty), then a network fetch.
        bannerBeanList = AppApplication.bannerBeans;
        if ((bannerBeanList == null || bannerBeanList.size() == 0) && !"".equals(AppApplication.preferencesUtil.getParam("banner", ""))) {
            bannerBeanList = JsonListUtil.jsonToList((String) AppApplication.preferencesUtil.getParam("banner", ""), BannerBean.class);
        }
        if (bannerBeanList != null && bannerBeanList.size() != 0) {
            initBanner();
        } else {
            getBannerData();
        }

        // Holds only the "级别" placeholder; index 0 is what search and the spinner label reset to.
        list = new ArrayList<>();
        list.add("级别");
        binding.spinner.setText(list.get(0));

        //切换
        binding.chinaTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 1 hides the level picker and clears the level to 0 so the teaching list is
                // unfiltered, then reloads page 1 with typeSonId 1.
                TabIndex = 1;
                binding.spinner.setVisibility(View.GONE);
                binding.viewSpinner.setVisibility(View.GONE);
                binding.chinaTab1.setTextColor(Color.parseColor("#ff37b2c8"));
                binding.chinaTab2.setTextColor(Color.parseColor("#ff000000"));
                isRefresh = true;
                mCurrPage = 1;
                typeSonId = 1;

                binding.spinner.setText("级别");
                mLevel = 0;
                ChinaVM.setLevel(mLevel);
                ChinaVM.setTypeSonId(typeSonId);
                ChinaVM.selectVideo(mCurrPage);
            }
        });

        //切换
        binding.chinaTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 2 shows the picker but keeps the current mLevel and label rather than
                // resetting them, then reloads page 1 with typeSonId 2.
                TabIndex = 2;
                binding.spinner.setVisibility(View.VISIBLE);
                binding.viewSpinner.setVisibility(View.VISIBLE);
                binding.chinaTab2.setTextColor(Color.parseColor("#ff37b2c8"));
                binding.chinaTab1.setTextColor(Color.parseColor("#ff000000"));

                isRefresh = true;
                mCurrPage = 1;
                typeSonId = 2;
                ChinaVM.setTypeSonId(typeSonId);
                ChinaVM.selectVideo(mCurrPage);
            }
        });

        //级别查询
        binding.spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new pop window is built on every click; twolevelType is cleared before it is
                // passed in and gets its "级别" entry after the window is shown, and the activity
                // receives the chosen level in setOnVideoByLevelClick.
                twolevelType.clear();
                dancePopWindow = new VideoPopWindow<>(danceType, mContext, twolevelType);
                dancePopWindow.setOnDismissListener(dismissDanceListener);
                dancePopWindow.setWidth(Utils.getWight(ChinaActivity.this));
                dancePopWindow.showAsDropDown(binding.etSearchview, 0, 10);
                DanceLevelType.DanceTypesBean danceTypesBean = new DanceLevelType.DanceTypesBean();
                danceTypesBean.setType("级别");
                twolevelType.add(danceTypesBean);
                dancePopWindow.setOnVideoByLevelClick(ChinaActivity.this);
            }
        });
        binding.tvTitle.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                // After the base handling the activity finishes.
                super.onBack(v);
                Utils.Logger("测试输出", "拉丁舞页面点击了返回键");
                finish();
            }
        });

        binding.etSearchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is handled and consumed by returning true; other
                // actions return false and keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {

                    showIMM(false, binding.etSearchview);
                    binding.spinner.setText(list.get(0));
                    // The query is trimmed, and the list goes back to page 1 with the placeholder
                    // level label and no level.
                    Name = binding.etSearchview.getText().toString().trim();
                    isRefresh = true;
                    mCurrPage = 1;
                    mLevel = 0;
                    ChinaVM.setLevel(mLevel);
                    ChinaVM.setName(Name);
                    ChinaVM.selectVideo(1);
                    return true;
                }
                return false;
            }
        });


        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after mCurrPage without advancing it; loadVideoSuccess
                // advances it only when that page has items, so an empty or failed page is asked
                // for again. At 2 it asks for 3; success sets 3, an empty result keeps 2.
                isRefresh = false;
                ChinaVM.selectVideo(mCurrPage +1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1 with the current filters unchanged.
                isRefresh = true;
                mCurrPage = 1;
                ChinaVM.selectVideo(mCurrPage);
            }
        });

        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        // listBeans is handed to the adapter here and later changed in place, followed by
        // notifyDataSetChanged.
        danceAdapter = new DanceAdapter(listBeans, this);
        danceAdapter.setItemClickListenner(this);
        binding.rv.setAdapter(danceAdapter);
    }

    /**
     * Trimmed search text last sent to the view model.
     */
    String Name;//搜索内容

    @Override
    public void loadVideoSuccess(Result result) {
        // The matching indicator closes before parsing, so it stops even when parsing throws.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // Data arrives Base64-encoded; it is decoded by Utils.DeBase64Str before Gson parses it
        // into CourseCourseBean.
        String str = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询舞蹈成功" + str);
        try {
            CourseCourseBean courseCourseBean = new Gson().fromJson(str, CourseCourseBean.class);
            // Null bean, null list or no items: a refresh clears the grid, a load-more keeps
            // existing items and mCurrPage; either way a "no more data" toast shows.
            if (courseCourseBean == null || courseCourseBean.getList() == null || courseCourseBean.getList().size() < 1) {
                if(isRefresh){
                    listBeans.clear();
                }
                danceAdapter.notifyDataSetChanged();
                Utils.toastShort(mContext, "无更多数据");
                return;
            }
            // Non-empty page: a refresh replaces listBeans, a load-more appends and moves
            // mCurrPage to the page just loaded.
            if (isRefresh) {
                listBeans.clear();
            }else{
                mCurrPage++;
            }

            listBeans.addAll(courseCourseBean.getList());
            danceAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any parse or list error leaves listBeans and mCurrPage unchanged and shows a
            // load-failed toast.
            e.printStackTrace();
            Utils.toastShort(mContext, "数据加载失败");
        }
    }

    @Override
    public void loadFailure(String msg) {
        // Closes the indicator and shows the message; mCurrPage is untouched, so the same page is
        // asked for again.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        Utils.toastShort(mContext, msg);
    }

    @Override
    public void loadStart(int i) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean danceDetailsBean) {
        // Runs only when clickControler.canTrigger() returns true; type, tag and id are joined
        // with "" so they go into the bundle as String values.
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", danceDetailsBean.getType() + "");
            bundle.putSerializable("tag", danceDetailsBean.getTag() + "");
            bundle.putSerializable("id", danceDetailsBean.getId() + "");
            startActivity(DanceDetailsActivity.class, bundle);
        }
    }

    @Override
    public void setOnVideoByLevelClick(int level) {
        if (clickControler.canTrigger()) {
            // The label is the number plus 级, so level 3 reads "3级"; the pop window closes and
            // page 1 reloads with that level while typeSonId and name stay as they were.
            binding.spinner.setText(level + "级");
            dancePopWindow.dismiss();
            mLevel = level;
            isRefresh = true;
            mCurrPage = 1;
            ChinaVM.setLevel(mLevel);
            ChinaVM.selectVideo(mCurrPage);
        }
    }

    private List<BannerBean> bannerBeanList;
    private DisposableObserver<Result> bannerObserver;

    private void getBannerData() {
        // Fetched on the io scheduler and delivered on the main thread, because onNext calls
        // initBanner, which changes views.
        bannerObserver = HttpUtils.getRetrofitInterface()
                .getBanner(0, 5)
                .subscribeOn(Schedulers.io())//后台线程取数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // Same Base64 decoding as the course list; the parsed list replaces
                        // bannerBeanList before initBanner reads it.
                        String str = Utils.DeBase64Str(result.getData());
                        Log.i(TAG, "轮播图onNext: " + str);
                        bannerBeanList = (JsonListUtil.jsonToList(str, BannerBean.class));
                        initBanner();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 请求出错
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending banner response from reaching initBanner after the activity is
        // gone.
        if (bannerObserver != null) {
            bannerObserver.dispose();
        }
        super.onDestroy();
    }

    //级别
    private PopupWindow.OnDismissListener dismissDanceListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            dancePopWindow.dismiss();
        }
    };
}
