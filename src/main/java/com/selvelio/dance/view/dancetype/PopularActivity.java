/*
 * Shows a two-column grid of dance courses for one fixed dance type (danceType 3), with a banner
 * carousel, a keyword search box and a level picker. Every request goes through PopularVM, which
 * calls back into the ILadingView methods here. Those handlers stop the pull-to-refresh or
 * load-more indicator and either replace or extend listBeans. Three fields drive the paging state.
 * mothedType records which query is active, isRefresh says whether the pending reply replaces or
 * appends, and mCurrPage holds the last page loaded. Refresh, load-more, search and the level
 * handler must all set these before they request.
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
import android.widget.AdapterView;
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
import com.selvelio.dance.bean.DanceLevelType;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.databinding.ActivityDancePopularBinding;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.popwindow.DancePopWindow;
import com.selvelio.dance.utils.popwindow.SpinerPopWindow;
import com.selvelio.dance.utils.webview.ImageHolderCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 流行舞，不分类
 */
public class PopularActivity extends BaseActivity implements ILadingView, DanceAdapter.OnItemClickListenner, DancePopWindow.OnOneLevelItemClick, DancePopWindow.OnLiuxingDanceByLevelClick {
    Context mContext;
    ActivityDancePopularBinding binding;
    PopularVM popularVM;
    private List<DanceLevelType> listDanceLevel;//流行舞类型
    private List<BannerBean> bannerBeanList;
    String content;
    DanceAdapter danceAdapter;
    /**
     * Passed to PopularVM and to each DancePopWindow, and logged in searchDanceAllTypeSuccess;
     * nothing here changes it.
     */
    private int danceType = 3;
    /**
     * Second-level entries handed to each new DancePopWindow; cleared on every spinner tap, then
     * given a single 全部 entry.
     */
    List<DanceLevelType.DanceTypesBean> twolevelType = new ArrayList<>();
    private DancePopWindow dancePopWindow;
    /**
     * Kept so onDestroy can dispose the banner request.
     */
    private DisposableObserver<Result> bannerObserver;

    /**
     * Every reply handler reads this one flag, so a reply is judged by whichever request set it
     * last.
     */
    private boolean isRefresh = true;//标识是上拉还是下拉，true刷新 false 上拉加载
    /**
     * Last page loaded successfully; load-more asks for mCurrPage + 1 and raises this only when
     * that page comes back non-empty.
     */
    private int mCurrPage = 1;
    /**
     * Level chosen in the popup, reused by refresh and load-more while mothedType is 3.
     */
    private int mLevel = 1;
    private int mothedType = 0;//0是普通的全部查询，1：查询全部级别流行舞，2:根据内容查询流行舞：3：查看流行舞级别下流行舞
    /**
     * Backing rows for danceAdapter; always changed in place and followed by notifyDataSetChanged.
     */
    List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dance_popular);
        mContext = this;
        // initData uses binding, so setContentView must run first; initData also builds
        // danceAdapter, which must exist before the first reply arrives.
        initData();
        // The VM is created after initData; the listeners set there only call popularVM on user
        // action, after onCreate has returned.
        popularVM = new PopularVM(this, this, danceType);
        binding.setViewModel(popularVM);
        // Lets the VM open screens: it posts a target class and bundle, and this observer starts
        // that activity.
        popularVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // The first load matches mothedType's default of 0 and uses page 1 with isRefresh true, so
        // the reply fills the empty list.
        popularVM.selectPopularDance(mCurrPage);
    }

    private void initData() {
        binding.tvTitle.setTitle("流行舞");
        // Banner data falls back in order: the in-memory AppApplication.bannerBeans, then the JSON
        // cached under preference key banner, then a network request; initBanner runs here only if
        // one of the first two gave items.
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

        // Level labels; index 0 holds the default label that a search resets the spinner to.
        list = new ArrayList<String>();
        list.add("级别");

        binding.spinner.setText(list.get(0));
        binding.spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap from a freshly cleared list, so entries never
                // pile up across taps.
                twolevelType.clear();
                dancePopWindow = new DancePopWindow(danceType, mContext, twolevelType, itemClickListener);
                dancePopWindow.setOnDismissListener(dismissDanceListener);
                dancePopWindow.setWidth(Utils.getWight(PopularActivity.this));
                dancePopWindow.showAsDropDown(binding.etSearchview, 0, 10);
                // The 全部 entry is added to the same list object after the popup has been shown.
                DanceLevelType.DanceTypesBean danceTypesBean = new DanceLevelType.DanceTypesBean();
                danceTypesBean.setType("全部");
                twolevelType.add(danceTypesBean);
                dancePopWindow.setOnLiuxingDanceByLevelClick(PopularActivity.this);
            }
        });
        binding.tvTitle.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
        binding.etSearchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showIMM(false, binding.etSearchview);//关闭键盘
                    binding.spinner.setText(list.get(0));//点击搜索将级别筛选置为初始
                    // Empty or whitespace-only text sends nothing, but the level label has already
                    // been reset and the action is still consumed.
                    content = binding.etSearchview.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {//请求内容不空
                        isRefresh = true;
                        mCurrPage = 1;
                        // Coming from another mode clears the grid at once so old rows are not
                        // shown; a repeated search keeps its rows until the reply replaces them,
                        // since isRefresh is true.
                        if (mothedType != 2) {//不是同一类请求
                            listBeans.clear();//清空长度
                            danceAdapter.notifyDataSetChanged();
                        }
                        mothedType = 2;
                        popularVM.searchPopularByContant(mCurrPage, content);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载
                isRefresh = false;
                // Asks for the page after mCurrPage without changing it. At page 2 it requests
                // page 3, and mCurrPage becomes 3 only when the reply holds items, so a failure or
                // an empty reply retries page 3 next time.
                switch (mothedType) {
                    case 0:
                        popularVM.selectPopularDance(mCurrPage + 1);//数据请求成功将其+1 防止请求失败未读取更多
                        break;
                    case 2:
                        popularVM.searchPopularByContant(mCurrPage + 1, content);
                        break;
                    case 3:
                        popularVM.searchLiuxingByLevel(mCurrPage + 1, mLevel);
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                isRefresh = true;
                mCurrPage = 1;
                // Refresh restarts the active query at page 1, and the reply clears the list
                // before adding.
                switch (mothedType) {
                    case 0:
                        popularVM.selectPopularDance(mCurrPage);
                        break;
                    case 2:
                        popularVM.searchPopularByContant(mCurrPage, content);
                        break;
                    case 3:
                        popularVM.searchLiuxingByLevel(mCurrPage, mLevel);
                        break;
                }
            }
        });
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is wired once here over listBeans; later replies only change that list and
        // notify.
        danceAdapter = new DanceAdapter(listBeans, this);
        danceAdapter.setItemClickListenner(this);
        binding.rv.setAdapter(danceAdapter);
    }

    private void initBanner() {
        // Banner height is half its width, so a width of 1080 px gives 540 px.
        ViewGroup.LayoutParams layoutParams = binding.bannerTop.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidthTwo(mActvity);
        layoutParams.height = DensityUtil.getScreenWidthTwo(mActvity) / 2;
        binding.bannerTop.setLayoutParams(layoutParams);

        // Only each banner's photo is passed on as a carousel page.
        List<String> lists = new ArrayList<>();
        for (BannerBean bannerBean : bannerBeanList) {
            lists.add(bannerBean.getPhoto());
        }
        IndicatorView indicatorView = new IndicatorView(mContext)
                .setIndicatorColor(0x55444444)
                .setIndicatorStyle(1)
                .setIndicatorSelectorColor(0xffffffff);
        binding.bannerTop.setIndicator(indicatorView)
                .setHolderCreator(new ImageHolderCreator())
                .setAutoTurningTime(4000)
                .setPagerScrollDuration(1500)
                .setPageMargin(DisplayUtil.dip2px(mContext, 0), DisplayUtil.dip2px(mContext, 10))
                .setAutoPlay(true)
                .setPages(lists);
        binding.bannerTop.isAutoPlay();
    }

    private List<String> list;//存储级别分类
    private SpinerPopWindow<String> mSpinerPopWindow;//分类列表

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // Sets the spinner label from list by position; list holds only the 级别 entry.
            binding.spinner.setText(list.get(pos));
        }
    };

    /**
     * 隐藏弹出窗口
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Restores the down-arrow icon on the spinner.
            setTextImage(R.mipmap.spinner_down);
        }
    };
    private PopupWindow.OnDismissListener dismissDanceListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            dancePopWindow.dismiss();
        }
    };

    private void setTextImage(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.spinner.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void loadVedioSuccess(Result result) {
        // Stops whichever indicator the pending request started; reached through
        // PopularVM.loadSuccess.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        String reveiceData = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询舞蹈成功" + reveiceData);
        // A parse error is printed and leaves the rows and mCurrPage as they were.
        try {
            CourseCourseBean courseCourseBean = new Gson().fromJson(reveiceData, CourseCourseBean.class);
            // Empty reply: a refresh empties the grid, while a load-more keeps the existing rows
            // and does not advance mCurrPage; either way a toast reports that there is no more
            // data.
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {//本次请求无更多数据
                if (isRefresh) {
                    listBeans.clear();
                }
                danceAdapter.notifyDataSetChanged();
                Utils.toastShort(mContext, "无更多数据");
            } else {
                // Non-empty reply: a refresh replaces the rows, while a load-more appends them and
                // commits the new page number, so mCurrPage 1 becomes 2 once page 2 arrives.
                if (isRefresh) {
                    listBeans.clear();
                } else {//加载更多将页数加1
                    mCurrPage += 1;
                }
                listBeans.addAll(courseCourseBean.getList());
                danceAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFailure(String errorMsssage) {
        // Only the indicator is stopped; rows and mCurrPage stay as they are, so the next
        // load-more asks for the same page.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadStart(int start) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void searchDanceAllTypeSuccess(Result result) {
        String reveiceData = Utils.DeBase64Str(result.getData());
        Utils.Logger("舞蹈类型数据" + danceType + "=：" + reveiceData);
        // Parses the level-type reply into listDanceLevel.
        listDanceLevel = JsonListUtil.jsonToList(reveiceData, DanceLevelType.class);
    }

    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
        String reveiceData = Utils.DeBase64Str(result.getData());
        Utils.logiI("根据内容查询popular舞蹈成功" + reveiceData);
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        Utils.logiI("根据内容查询舞蹈成功" + reveiceData);
        try {
            CourseCourseBean courseCourseBean = new Gson().fromJson(reveiceData, CourseCourseBean.class);
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {//本次请求无更多数据
                if (isRefresh) {
                    listBeans.clear();
                }
                danceAdapter.notifyDataSetChanged();
                Utils.toastShort(mContext, "无更多数据");
            } else {
                if (isRefresh) {
                    listBeans.clear();
                } else {//加载更多将页数加1
                    mCurrPage += 1;
                }
                listBeans.addAll(courseCourseBean.getList());
                danceAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRv(List<TieZiBean.ListBean> listBeans) {

    }

    /**
     * Installs a new local adapter over the given list on binding.rv, in place of the one set up
     * in initData.
     */
    private void initRvcycler(List<CourseCourseBean.ListBean> listBeans) {
        Utils.logiI("测试经过TieZiBean size = ：" + listBeans.size());
        //条目点击事件
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        DanceAdapter danceAdapter = new DanceAdapter(listBeans, this);
        danceAdapter.setItemClickListenner(this);
        binding.rv.setAdapter(danceAdapter);
    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean listBean) {
        // Opens DanceDetailsActivity only when clickControler.canTrigger() allows it; type, tag
        // and id are turned into strings before going into the bundle.
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", listBean.getType() + "");
            bundle.putSerializable("tag", listBean.getTag() + "");//标记
            bundle.putSerializable("id", listBean.getId() + "");
            startActivity(DanceDetailsActivity.class, bundle);
        }
    }

    @Override
    public void setOnOneLevelItemClick(int groupPosition) {
    }

    @Override
    public void setOnOneLevelItemClick(int groupPosition, int childPosition) {
        // Any second-level pick just closes the popup.
        dancePopWindow.dismiss();
    }

    @Override
    public void setOnLiuxingDanceByLevelClick(final int level) {
        if (clickControler.canTrigger()) {
            // Shows the chosen level with the 级 suffix, so level 2 becomes 2级.
            binding.spinner.setText(level + "级");
            dancePopWindow.dismiss();

            // mLevel is kept so that later refresh and load-more in mode 3 query the same level.
            mLevel = level;
            isRefresh = true;
            mCurrPage = 1;
            // As with search, the grid is cleared at once only when coming from another mode.
            if (mothedType != 3) {//不是同一类请求
                listBeans.clear();//清空长度
                danceAdapter.notifyDataSetChanged();
            }
            mothedType = 3;
            popularVM.searchLiuxingByLevel(mCurrPage, level);
        }
    }

    private void getBannerData() {
        // Runs the banner request on an IO thread and delivers the result on the main thread,
        // where onNext rebuilds the banner; errors are only printed.
        bannerObserver = HttpUtils.getRetrofitInterface().getBanner(0, 5)
                .subscribeOn(Schedulers.io())           // 指定doHttp()进行，在分线程中进行
                .observeOn(AndroidSchedulers.mainThread())// 将接收数据的回调在主线程中回调
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String reveiceData = Utils.DeBase64Str(result.getData());
                        Log.i(TAG, "轮播图onNext: " + reveiceData);
                        bannerBeanList = JsonListUtil.jsonToList(reveiceData, BannerBean.class);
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
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late banner reply from running initBanner after the activity is gone.
        if (bannerObserver != null) {
            bannerObserver.dispose();
        }
        super.onDestroy();
    }
}
