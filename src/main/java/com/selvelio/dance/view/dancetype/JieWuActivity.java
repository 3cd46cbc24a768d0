/*
 * Shows the street-dance course screen: a banner carousel, a level filter and a sub-type filter
 * opened as popups, a search box, and a two-column grid of courses loaded page by page through
 * VideoVM. onCreate builds VideoVM with danceType 6, wires the views in initData, then requests
 * page 1; results come back to loadVideoSuccess or loadFailure. Every filter or search change
 * first sets VideoVM's filter, then resets isRefresh and mCurrPage and asks for page 1 again. The
 * isRefresh and mCurrPage fields decide whether a result replaces or extends the grid and which
 * refresh indicator to stop. Banner data is taken from AppApplication memory, then the "banner"
 * preference, then the network.
 */
package com.selvelio.dance.view.dancetype;

import android.content.Context;
import android.databinding.DataBindingUtil;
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
import com.selvelio.dance.databinding.ActivityDanceJiewuBinding;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.popwindow.SpinerPopWindow;
import com.selvelio.dance.utils.popwindow.VideoPopWindow;
import com.selvelio.dance.utils.webview.ImageHolderCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 街舞类型
 * 界面显示
 */
public class JieWuActivity extends BaseActivity implements VideoLoadView, DanceAdapter.OnItemClickListenner, VideoPopWindow.OnSonTypeItemClick, VideoPopWindow.OnLiuxingDanceByLevelClick {
    Context mContext;
    ActivityDanceJiewuBinding binding;
    VideoVM VideoVM;
    /**
     * Passed to the VideoVM constructor and as the first argument of the level popup.
     */
    private int danceType = 6; //街舞id
    private List<BannerBean> bannerBeanList;
    BannerAdapter bannerAdapter;
    private  List<String> list;//显示级别
    /**
     * Shared with each VideoPopWindow; the level popup clears it and seeds it with a "全部" entry on
     * every open.
     */
    List<DanceLevelType.DanceTypesBean> twolevelType = new ArrayList<>();
    private List<DanceLevelType> listDanceLevel;
    DanceAdapter danceAdapter;
    /**
     * True means the next result replaces listBeans and stops the pull-to-refresh indicator; false
     * means it appends and stops the load-more indicator.
     */
    private boolean isRefresh = true;
    /**
     * Last page actually shown; it only advances when a load-more page returns items.
     */
    private int mCurrPage = 1;
    private int typeSonId=0;
    private int mLevel = 0;//初始级别，所有级别
    /**
     * Backing list owned here and handed to danceAdapter; it is changed in place and then
     * notifyDataSetChanged is called, so it must never be reassigned.
     */
    List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();

    private SpinerPopWindow<String> mSpinerPopWindow;
    private VideoPopWindow dancePopWindow;
    private List<String> TypeList;
    private  String Name;
    private Disposable bannerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before VideoVM and initData run, since both use its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dance_jiewu);
        mContext = this;
        VideoVM = new VideoVM(this, this, danceType,typeSonId);
        binding.setViewModel(VideoVM);
        initData();
        // Called after initData so the adapter and refresh listener exist before any result
        // arrives; isRefresh starts true, so this first page replaces the list.
        VideoVM.selectVideo(mCurrPage);
    }

    private void initData() {
        binding.tvTitle.setTitle("街舞");
        bannerBeanList = AppApplication.bannerBeans;
        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            // The empty-string default means no cached banner JSON.
            if (!"".equals(AppApplication.preferencesUtil.getParam("banner", ""))) {
                String json = (String) AppApplication.preferencesUtil.getParam("banner", "");
                bannerBeanList = JsonListUtil.jsonToList(json, BannerBean.class);
            }
        }
        // Checked again after the cache attempt; only when both memory and cache are empty is the
        // network asked.
        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            getBannerData();
        } else {
            initBanner();
        }
        list = new ArrayList<>();
        list.add("级别");
        binding.spinner.setText(list.get(0));
        TypeList = new ArrayList<>();
        // Index 0 is the placeholder label; setOnSonTypeItemClick uses the clicked position
        // directly as the sub-type id, so this order must match the ids VideoVM expects.
        TypeList.add("舞种");
        TypeList.add("Hiphop");
        TypeList.add("Locking");
        TypeList.add("popping");
        TypeList.add("jazz");
        TypeList.add("breaking");
        TypeList.add("waacking");
        binding.jwTypes.setText(TypeList.get(0));
        binding.jwTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click and replaces dancePopWindow, which the item
                // and dismiss callbacks then act on.
                dancePopWindow = new VideoPopWindow(2, mContext, twolevelType);
                dancePopWindow.SetList(TypeList);
                dancePopWindow.setOnDismissListener(dismissDanceListener);
                dancePopWindow.setWidth(Utils.getWight(JieWuActivity.this));
                dancePopWindow.showAsDropDown(binding.etSearchview, 0, 10);
                dancePopWindow.setOnOneLevelItemClick(JieWuActivity.this);
            }
        });
        binding.spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so repeated opens do not stack extra "全部" entries.
                twolevelType.clear();
                dancePopWindow = new VideoPopWindow<>(danceType, mContext, twolevelType);
                dancePopWindow.setOnDismissListener(dismissDanceListener);
                dancePopWindow.setWidth(Utils.getWight(JieWuActivity.this));
                dancePopWindow.showAsDropDown(binding.etSearchview, 0, 10);
                DanceLevelType.DanceTypesBean fristBean = new DanceLevelType.DanceTypesBean();
                fristBean.setType("全部");
                twolevelType.add(fristBean);
                dancePopWindow.setOnVideoByLevelClick(JieWuActivity.this);
            }
        });

        binding.tvTitle.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                Utils.Logger("测试输出","拉丁舞页面点击了返回键");
                finish();
            }
        });
        //键盘监听事件
        binding.etSearchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    showIMM(false, binding.etSearchview);
                    // A new search drops any level filter back to all levels (0) and resets the
                    // label.
                    binding.spinner.setText(list.get(0));
                    mLevel = 0;
                    VideoVM.setLevel(mLevel);
                    // Trimmed text is sent as is; an empty box searches with an empty name.
                    Name =  binding.etSearchview.getText().toString().trim();
                    isRefresh = true;
                    mCurrPage = 1;
                    VideoVM.setName(Name);
                    VideoVM.selectVideo(1);
                    return true;
                }
                return false;
            }
        });
        //设置刷新
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mCurrPage is left unchanged here; loadVideoSuccess increments it only when the
                // next page has items, so a failed page is requested again.
                isRefresh = false;
                VideoVM.selectVideo(mCurrPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                mCurrPage = 1;
                VideoVM.selectVideo(mCurrPage);
            }
        });
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        danceAdapter = new DanceAdapter(listBeans,this);
        danceAdapter.setItemClickListenner(this);
        binding.rv.setAdapter(danceAdapter);
    }

    private void initBanner() {
        ViewGroup.LayoutParams lp = binding.bannerTop.getLayoutParams();
        // Banner height is half the screen width, e.g. 1080 px wide gives 540 px.
        lp.width= DensityUtil.getScreenWidthTwo(mActvity);
        lp.height= DensityUtil.getScreenWidthTwo(mActvity)/2;
        binding.bannerTop.setLayoutParams(lp);
        List<String> banners = new ArrayList<>();
        // Only each bean's photo is handed to the banner.
        for (BannerBean bannerBean : bannerBeanList) {
            banners.add(bannerBean.getPhoto());
        }
        IndicatorView indicatorView = new IndicatorView(mContext)
                //设置指示器颜色
                .setIndicatorColor(0x55444444)
                //设置指示器样式
                .setIndicatorStyle(1)
                .setIndicatorSelectorColor(0xFFFFFFFF);
        // Pages turn every 4000 ms with a 1500 ms scroll and margins of 0 dp and 10 dp.
        binding.bannerTop.setIndicator(indicatorView)
                .setHolderCreator(new ImageHolderCreator())
                .setAutoTurningTime(4000)
                .setPagerScrollDuration(1500) //item滑动速度
                .setPageMargin(DisplayUtil.dip2px(mContext, 0), DisplayUtil.dip2px(mContext, 10))
                .setAutoPlay(true)
                .setPages(banners);
        binding.bannerTop.isAutoPlay();
    }

    @Override
    public void setOnSonTypeItemClick(int position) {
        // canTrigger gates repeated quick clicks; a rejected click leaves the popup open and the
        // filter unchanged.
        if (clickControler.canTrigger()){
            binding.jwTypes.setText(TypeList.get(position));
            dancePopWindow.dismiss();
            VideoVM.setTypeSonId(position);
            isRefresh = true;
            mCurrPage = 1;
            VideoVM.selectVideo(mCurrPage);
        }
    }

    @Override
    public void loadStart(int actionType) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadVideoSuccess(Result result) {
        // Stops whichever indicator matches the request that produced this result.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }

        // The payload goes through Utils.DeBase64Str before Gson parses it as a CourseCourseBean.
        String string = Utils.DeBase64Str(result.getData());
        try {
            CourseCourseBean courseCourseBean = new Gson().fromJson(string, CourseCourseBean.class);
            // An empty page clears the grid on refresh but keeps existing items on load more; the
            // toast shows in both cases and mCurrPage does not advance.
            if (courseCourseBean == null || courseCourseBean.getList().size() < 1) {
                if (isRefresh) {
                    listBeans.clear();
                }
                danceAdapter.notifyDataSetChanged();
                Utils.toastShort(mContext, "无更多数据");
            } else {
                if (isRefresh) {
                    // On refresh the old items are replaced, and mCurrPage stays at the 1 set by
                    // the caller.
                    listBeans.clear();
                } else {
                    // Load more succeeded, e.g. page 2 returned items, so mCurrPage goes from 1 to
                    // 2.
                    mCurrPage++;
                }
                 listBeans.addAll(courseCourseBean.getList());
                danceAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // On a parse error the indicator has already stopped and listBeans is left as it was.
            e.printStackTrace();
        }

    }
    private void initRvcycler(List<CourseCourseBean.ListBean> classCommonModelList) {
        Utils.logiI("测试经过TieZiBean size = ：" + classCommonModelList.size());
    }

    @Override
    public void loadFailure(String msg) {
        // Same indicator choice as on success; the list and mCurrPage are untouched.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        Utils.toastShort(mContext,msg);
    }

    @Override
    public void loadComplete() {

    }


    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            // Values are turned into strings by concatenation, so DanceDetailsActivity receives
            // String extras under "type", "tag" and "id".
            bundle.putSerializable("type", ""+listBean.getType());
            bundle.putSerializable("tag", ""+listBean.getTag());
            bundle.putSerializable("id", ""+listBean.getId());
            startActivity(DanceDetailsActivity.class, bundle);
        }
    }
    @Override
    public void setOnVideoByLevelClick(int level) {
        binding.view4.setVisibility(View.GONE);
        binding.jwTypes.setVisibility(View.GONE);
        // Levels above 3 show the sub-type selector; at 3 or below it is hidden and the sub-type
        // is reset to 0 with its placeholder label. E.g. level 5 shows it, level 2 hides it and
        // clears typeSonId.
        if (level>3){
            binding.view4.setVisibility(View.VISIBLE);
            binding.jwTypes.setVisibility(View.VISIBLE);
        }else {
            binding.jwTypes.setText(TypeList.get(0));
            VideoVM.setTypeSonId(0);
        }
        if (clickControler.canTrigger()) {
            // Label shows the number, e.g. level 4 gives "4级".
            binding.spinner.setText(level + "级");
            dancePopWindow.dismiss();
            mLevel = level;
            VideoVM.setLevel(mLevel);
            isRefresh = true;
            mCurrPage = 1;
            VideoVM.selectVideo(mCurrPage);
        }
    }

    private void getBannerData() {
        // Requested on the io scheduler and observed on the main thread, so onNext can build the
        // banner views directly.
        bannerDisposable = HttpUtils.getRetrofitInterface().getBanner(0, 0x5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String string = Utils.DeBase64Str(result.getData());
                        Log.i(TAG, "轮播图onNext: " + string);
                        // Only this field is replaced; neither AppApplication nor the preference
                        // cache is updated here.
                        bannerBeanList = JsonListUtil.jsonToList(string, BannerBean.class);
                        initBanner();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the banner is simply never initialized.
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
        // Disposing stops a late onNext from calling initBanner on a destroyed activity.
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * 控制下拉框的消失问题
     */
    private PopupWindow.OnDismissListener dismissDanceListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            dancePopWindow.dismiss();
        }
    };
}
