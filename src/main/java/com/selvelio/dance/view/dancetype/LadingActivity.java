/*
 * Shows a paged two-column grid of Latin dance videos under a rotating banner, with a search box
 * and a level/type dropdown that change which query feeds the grid. Every request goes through
 * LadingVM, whose callbacks (loadVedioSuccess, loadFailure, searchCourseDanceByTypeAndContant)
 * update the shared listBeans that DanceAdapter renders. The fields mothedType, mCurrPage,
 * isRefresh, content, mdanceType and mLevel together record the current query, so pull-to-refresh
 * and load-more can reissue it. isRefresh must be set before each request, because the success and
 * failure callbacks use it to decide which SmartRefresh indicator to stop and whether to replace
 * or append items.
 */
package com.selvelio.dance.view.dancetype;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.DanceLevelType;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityDanceLadingBinding;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.popwindow.DancePopWindow;
import com.selvelio.dance.utils.popwindow.SpinerPopWindow;
import com.selvelio.dance.utils.webview.ImageHolderCreator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 拉丁舞列表
 */

public class LadingActivity extends BaseActivity implements ILadingView,
        DanceAdapter.OnItemClickListenner, DancePopWindow.OnOneLevelItemClick, DancePopWindow.OnLiuxingDanceByLevelClick {

    ActivityDanceLadingBinding binding;
    LadingVM ladingVM;
    Context mContext;
    DanceAdapter danceAdapter;

    /**
     * Fixed category handed to LadingVM, which sends it with the default list and content
     * searches.
     */
    private int danceType = 2;
    /**
     * Passed unchanged as the first argument of each DancePopWindow created from the spinner.
     */
    private int danceTypes = 3;

    /**
     * Dropdown entries; index 0 is always the "全部" entry added when the popup opens, so a position
     * maps to an id only for positions above 0.
     */
    List<DanceLevelType.DanceTypesBean> twolevelType = new ArrayList<>();

    private boolean isRefresh = true;
    /**
     * Last page actually loaded; load-more asks for mCurrPage + 1 and only advances this after a
     * non-empty result.
     */
    private int mCurrPage = 1;
    /**
     * Remembered type id and level so refresh and load-more can repeat the type or level query
     * that mothedType points to.
     */
    private int mdanceType = 1;
    private int mLevel = 1;

    private int mothedType = 0;//0-拉丁舞列表 1-根据类型查询 2-根据内容查询 3-根据级别查询
    private List<String> list;
    String content;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private List<DanceLevelType> listDanceLevel;
    private DancePopWindow dancePopWindow;
    //轮播图
    private List<BannerBean> bannerBeanList;
    BannerAdapter bannerAdapter;
    private final CompositeDisposable bannerDisposables = new CompositeDisposable();

    @Override
    public void loadSuccess(Result data) {

    }

    /**
     * Stops whichever indicator the failed request started, chosen by isRefresh, then shows the
     * error text; the list is left as it was.
     */
    @Override
    public void loadFailure(String errorMsg) {
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        Utils.toastShort(mContext, errorMsg);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadStart(int count) {

    }

    /**
     * Backing list owned by the activity and shared by reference with DanceAdapter, so every
     * change must be followed by notifyDataSetChanged.
     */
    List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dance_lading);
        mContext = this;
        ladingVM = new LadingVM(this, this, danceType);
        binding.setViewModel(ladingVM);
        initData();
        // Navigation requests raised by the view model arrive as a map carrying the target class
        // and bundle, and are started here.
        ladingVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Initial load is page 1 of the default list, matching mothedType 0 and isRefresh true.
        ladingVM.initVedio(mCurrPage);
    }

    private void initData() {
        binding.tvTitle.setTitle("拉丁舞");
        // Banner data comes from the in-memory application copy, then from the JSON cached under
        // the "banner" preference, and only if both are empty from the network.
        bannerBeanList = AppApplication.bannerBeans;
        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            if (!"".equals(AppApplication.preferencesUtil.getParam("banner", ""))) {
                bannerBeanList = JsonListUtil.jsonToList((String) AppApplication.preferencesUtil.getParam("banner", ""), BannerBean.class);
            }
        }
        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            getBannerData();
        } else {
            initBanner();
        }
        // Holds only the "级别" label, which the spinner is reset to whenever a content search
        // starts.
        list = new ArrayList<>();
        list.add("级别");
        binding.spinner.setText(list.get(0));
        binding.spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh popup and refills twolevelType from empty, so the list
                // never collects duplicate "全部" entries across openings.
                twolevelType.clear();
                dancePopWindow = new DancePopWindow<>(danceTypes, mContext, twolevelType, itemClickListener);
                dancePopWindow.setOnDismissListener(dismissDanceListener);
                dancePopWindow.setWidth(Utils.getWight(LadingActivity.this));
                dancePopWindow.showAsDropDown(binding.etSearchview, 0, 10);
                DanceLevelType.DanceTypesBean danceTypesBean = new DanceLevelType.DanceTypesBean();
                danceTypesBean.setType("全部");
                twolevelType.add(danceTypesBean);
                dancePopWindow.setOnLiuxingDanceByLevelClick(LadingActivity.this);
            }
        });
        binding.tvTitle.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                Utils.Logger("测试输出", "拉丁舞页面点击了返回键");
                finish();
            }
        });
        //键盘搜索按钮点击监听
        binding.etSearchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    showIMM(false, binding.etSearchview);
                    binding.spinner.setText(list.get(0));
                    content = binding.etSearchview.getText().toString().trim();
                    // A blank query is ignored but the action still returns true, so the keyboard
                    // event counts as handled.
                    if (!TextUtils.isEmpty(content)) {
                        isRefresh = true;
                        mCurrPage = 1;
                        // Items are cleared at once only when switching modes; within content mode
                        // the old items stay until the page-1 result replaces them in the success
                        // callback.
                        if (mothedType != 2) {
                            listBeans.clear();
                            danceAdapter.notifyDataSetChanged();
                        }
                        mothedType = 2;
                        ladingVM.searchLadingByContant(mCurrPage, content);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more never touches mCurrPage itself; e.g. at page 2 it requests page 3, and
                // mCurrPage becomes 3 only if that page returns items.
                isRefresh = false;
                switch (mothedType) {
                    case 0:
                        ladingVM.initVedio(mCurrPage + 1);
                        break;
                    case 1:
                        ladingVM.searchDanceTypeBySmallType(mCurrPage + 1, mdanceType);
                        break;
                    case 2:
                        ladingVM.searchLadingByContant(mCurrPage + 1, content);
                        break;
                    case 3:
                        ladingVM.searchLadingByLevel(mCurrPage + 1, mLevel);
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts the current query mode at page 1; its result clears listBeans
                // before the new items are added.
                isRefresh = true;
                mCurrPage = 1;
                switch (mothedType) {
                    case 0:
                        ladingVM.initVedio(mCurrPage);
                        break;
                    case 1:
                        ladingVM.searchDanceTypeBySmallType(mCurrPage, mdanceType);
                        break;
                    case 2:
                        ladingVM.searchLadingByContant(mCurrPage, content);
                        break;
                    case 3:
                        ladingVM.searchLadingByLevel(mCurrPage, mLevel);
                        break;
                }
            }
        });
        // Two columns per row.
        binding.rv.setLayoutManager(new GridLayoutManager(this,2));
        danceAdapter = new DanceAdapter(listBeans, this);
        danceAdapter.setItemClickListenner(this);
        binding.rv.setAdapter(danceAdapter);
    }
    /**
     * 初始化Banner
     */
    private void initBanner() {
        ViewGroup.LayoutParams params = binding.bannerTop.getLayoutParams();
        // The banner is screen-wide with half that height, e.g. a 1080 px width gives a 540 px
        // tall banner.
        params.width = DensityUtil.getScreenWidthTwo(mActvity);
        params.height = DensityUtil.getScreenWidthTwo(mActvity) / 2;
        binding.bannerTop.setLayoutParams(params);
        List<String> list = new ArrayList<>();
        // Only each banner's photo value is passed on as a page.
        for (BannerBean item : bannerBeanList) {
            list.add(item.getPhoto());
        }
        IndicatorView indicator = new IndicatorView(mContext).setIndicatorColor(Color.parseColor("#55444444"))
                .setIndicatorStyle(1)
                .setIndicatorSelectorColor(Color.WHITE);
        binding.bannerTop.setIndicator(indicator)
                .setHolderCreator(new ImageHolderCreator()).setAutoTurningTime(4000)
                //自动轮播时间间隔
                .setPagerScrollDuration(1500)
                //翻页动画时长
                .setPageMargin(DisplayUtil.dip2px(mContext, 0),
                        DisplayUtil.dip2px(mContext, 10))
                //中间页面左右页面露出的宽度
                .setAutoPlay(true)
                //自动轮播
                .setPages(list);
        binding.bannerTop.isAutoPlay();
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is sized to its own
     * minimum size first.
     */
    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.spinner.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void loadVedioSuccess(Result result) {
        // The indicator is stopped before parsing, so it ends even if decoding or parsing throws.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        //解密
        String jiemi = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询舞蹈成功" + jiemi);
        CourseCourseBean courseCourseBean = null;
        try {
            Gson gson = new Gson();
            courseCourseBean = gson.fromJson(jiemi, CourseCourseBean.class);
            // An empty page clears the grid only on refresh; on load-more existing items stay,
            // mCurrPage does not advance, and a "no more data" toast appears.
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {
                if (isRefresh) {
                    listBeans.clear();
                }
                danceAdapter.notifyDataSetChanged();
                Utils.toastShort(mContext, "无更多数据");
                return;
            }
            if (isRefresh) {
                listBeans.clear();
            } else {
                // mCurrPage advances only here, after a load-more page came back non-empty.
                mCurrPage++;
            }
            listBeans.addAll(courseCourseBean.getList());
            danceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchDanceAllTypeSuccess(Result result) {
        String jiemi = Utils.DeBase64Str(result.getData());
        Utils.Logger("舞蹈类型数据searchDanceAllTypeSuccess=：" + jiemi);
        // Parses the decoded type data into listDanceLevel, then runs initData again, which
        // rebuilds the listeners and the adapter.
        listDanceLevel = JsonListUtil.jsonToList(jiemi, DanceLevelType.class);
        initData();
    }

    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
        String jiemi = Utils.DeBase64Str(result.getData());
        Utils.logiI("根据内容查询latin舞蹈成功" + jiemi);
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        Utils.logiI("根据内容查询舞蹈成功" + jiemi);
        CourseCourseBean courseCourseBean = null;
        try {
            Gson gson = new Gson();
            courseCourseBean = gson.fromJson(jiemi, CourseCourseBean.class);
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {
                if (isRefresh) {
                    listBeans.clear();
                }
                danceAdapter.notifyDataSetChanged();
                Utils.toastShort(mContext, "无更多数据");
                return;
            }
            if (isRefresh) {
                listBeans.clear();
            } else {
                mCurrPage++;
            }
            listBeans.addAll(courseCourseBean.getList());
            danceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRvcycler(List<CourseCourseBean.ListBean> listBeans) {
        Utils.logiI("测试经过TieZiBean size = ：" + listBeans.size());
    }

    /**
     * Opens DanceDetailsActivity with type, tag and id, each converted to a String; clickControler
     * gates how often this can fire.
     */
    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean item) {
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", "" + item.getType());
            bundle.putSerializable("tag", "" + item.getTag());
            bundle.putSerializable("id", "" + item.getId());
            startActivity(DanceDetailsActivity.class, bundle);
        }
    }

    @Override
    public void setOnOneLevelItemClick(int groupPosition, int childPosition) {
        dancePopWindow.dismiss();
    }

    /**
     * 点击item事件
     */
    @Override
    public void setOnOneLevelItemClick(int position) {
        // Position 0 ("全部") returns to the default list; any other position queries by that
        // entry's id and stores it in mdanceType for later paging.
        binding.spinner.setText(twolevelType.get(position).getType());
        dancePopWindow.dismiss();
        if (position == 0) {
            isRefresh = true;
            mCurrPage = 1;
            if (mothedType != 0) {
                listBeans.clear();
                danceAdapter.notifyDataSetChanged();
            }
            mothedType = 0;//0-拉丁舞列表 1-根据类型查询 2-根据内容查询 3-根据级别查询
            ladingVM.initVedio(mCurrPage);
        } else {
            isRefresh = true;
            mCurrPage = 1;
            mdanceType = twolevelType.get(position).getId();
            if (mothedType != 1) {
                listBeans.clear();
                danceAdapter.notifyDataSetChanged();
            }
            mothedType = 1;//0-拉丁舞列表 1-根据类型查询 2-根据内容查询 3-根据级别查询
            ladingVM.searchDanceTypeBySmallType(mCurrPage, twolevelType.get(position).getId());
        }

    }

    @Override
    public void setOnLiuxingDanceByLevelClick(int level) {
        if (clickControler.canTrigger()) {
            // The level number is used as is, e.g. 3 shows "3级" and is queried as level 3.
            binding.spinner.setText(level+ "级");
            dancePopWindow.dismiss();
            mLevel = level;
            isRefresh = true;
            mCurrPage = 1;
            if (mothedType != 3) {
                listBeans.clear();
                danceAdapter.notifyDataSetChanged();
            }
            mothedType = 3;
            ladingVM.searchLadingByLevel(mCurrPage, mLevel);
        }
    }

    /**
     * Restores the down-arrow icon on the spinner when a popup closes.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.spinner_down);
        }
    };
    private PopupWindow.OnDismissListener dismissDanceListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            dancePopWindow.dismiss();
        }
    };
    /**
     * Handed to each DancePopWindow; writes the chosen label from list into the spinner.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            binding.spinner.setText(list.get(position));
        }
    };

    /**
     * 获取轮播图
     */
    private void getBannerData() {
        // Requests banner data (arguments 0 and 5) on an IO thread and delivers it on the main
        // thread, because initBanner changes views.
        Observable<Result> observable = HttpUtils.getRetrofitInterface().getBanner(0, 5);
        // Kept in bannerDisposables so onDestroy can cancel a pending request before its callback
        // touches destroyed views.
        bannerDisposables.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String jiemi = Utils.DeBase64Str(result.getData());
                        Log.i(TAG, "轮播图onNext: " + jiemi);
                        bannerBeanList = JsonListUtil.jsonToList(jiemi, BannerBean.class);
                        initBanner();
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                    }
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposes the banner request before the activity is torn down.
        bannerDisposables.dispose();
        super.onDestroy();
    }
}
