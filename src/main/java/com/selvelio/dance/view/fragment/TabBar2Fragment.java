/*
 * Fragment for the second tab, which shows a banner of photos over a two-column grid of dance
 * small types. TabBar2VM starts the first paged request as soon as it is built. Its results come
 * back through ITabBar2View.loadSuccess and loadFailure, and isRefresh decides whether a page
 * replaces the list or is added to it. The banner comes from a separate Retrofit call that is
 * disposed with the view. Navigation requested by the view model arrives through its
 * start-activity event and is turned into startActivity calls here.
 */
package com.selvelio.dance.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.ScaleInTransformer;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MusicTypeAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.DanceSmallTypeBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentTabBar2Binding;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.music.bean.activity.MusicSearchActivity;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.webview.ImageHolderCreator;
import com.selvelio.dance.view.musiccut.MusicCutActivity;
import com.selvelio.dance.view.search.SearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TabBar2Fragment extends BaseFragment implements ITabBar2View, MusicTypeAdapter.OnItemClickListenner, XRecyclerView.LoadingListener {


    FragmentTabBar2Binding binding;
    TabBar2VM tabBar2VM;
    Context mContext;
    Activity activity;
    DanceSmallTypeBean danceSmallType;
    MusicTypeAdapter vipDanceTypeAdapter;
    /**
     * The same list instance is given to the adapter. Items must be changed in place and followed
     * by notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<DanceSmallTypeBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Starts as true, so the first page, requested from the view model's constructor, clears the
     * list and ends the refresh animation. The SmartRefresh callbacks set it before each request.
     */
    private boolean isRefresh = true;
    private List<BannerBean> bannerBeanList;
    public static   List<BannerBean> bannerBeans=new ArrayList<>();
    private DisposableObserver<Result> bannerObserver;

    public static PreferencesUtil preferencesUtil;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_bar_2, container, false);
        mContext = getActivity();
        activity = getActivity();
        tabBar2VM = new TabBar2VM(getActivity(), this);
        binding.setViewModel(tabBar2VM);
        // Observed with this fragment as lifecycle owner. Every BaseVM.startActivity call in
        // TabBar2VM ends up here and starts the class with its bundle, which may be null when no
        // extras were given.
        tabBar2VM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

    }

    @Override
    public void onDestroyView() {
        // Disposing stops onNext from running initBanner against a binding whose view has already
        // been destroyed.
        if (bannerObserver != null) {
            bannerObserver.dispose();
        }
        super.onDestroyView();
    }


    /**
     * Clears any cached banner JSON stored under "banner", then loads up to five banners
     * (arguments 0, 5) on the io scheduler and delivers them on the main thread. The cache is
     * written again only when the new list is non-empty.
     */
    private void getBannerData() {
        preferencesUtil = PreferencesUtil.getInstance();
        String bannerStr =(String) preferencesUtil.getParam("banner","");
        if (!TextUtils.isEmpty(bannerStr)) {
            preferencesUtil.saveParam("banner", "");
        }

        /***
         * 获取banner
         */
        bannerObserver = HttpUtils.getRetrofitInterface().getBanner(0, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // The response data is decoded with Utils.DeBase64Str before it is parsed
                        // as a JSON list of BannerBean.
                        String dance_data = Utils.DeBase64Str(result.getData());
                        try {
                            bannerBeanList = new ArrayList<>();
                            bannerBeanList = JsonListUtil.<BannerBean>jsonToList(dance_data, BannerBean.class);
                            // An empty or null list leaves the "banner" key as the empty string
                            // set above.
                            if (bannerBeanList != null && bannerBeanList.size() > 0) {
                                preferencesUtil.saveParam("banner", dance_data);
                            }
                            // Runs even for an empty list. A null list makes initBanner's loop
                            // throw, and the catch below prints that exception as well as any
                            // parse error.
                            initBanner();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void initData() {
        // Sizes the top area to the value from DensityUtil.getScreenWidthTwo and half that height.
        // For example, a value of 1080 gives a 1080×540 area.
        ViewGroup.LayoutParams layoutParams = binding.lyTop.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidthTwo(activity);
        layoutParams.height = DensityUtil.getScreenWidthTwo(activity) / 2;
        binding.lyTop.setLayoutParams(layoutParams);
        getBannerData();


        vipDanceTypeAdapter = new MusicTypeAdapter(listBeans, getActivity());
        vipDanceTypeAdapter.setItemClickListenner(this);
        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(vipDanceTypeAdapter);

        // Each gesture sets isRefresh before asking the view model. loadSuccess and loadFailure
        // read it to pick finishRefresh or finishLoadMore, and to decide whether to clear the
        // list.
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                tabBar2VM.loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                Log.i("initBanner", "isRefresh()");
                tabBar2VM.loadRefreshData();
            }
        });

        binding.ivMusicSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickControler.canTrigger()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SearchActivity.class);
                    intent.putExtra("from", "Music");
                    startActivity(intent);
                }
            }
        });

        binding.rbMusicCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickControler.canTrigger()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MusicCutActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Only each banner's photo string goes to the pager. ImageHolderCreator turns those strings
     * into pages.
     */
    private void initBanner() {
        Utils.Logger("initBanner", "bannerBean.getPhoto()");
        List<String> strings = new ArrayList<>();
        for (BannerBean bannerBean : bannerBeanList) {
            Utils.Logger("initBanner", bannerBean.getPhoto());
            strings.add(bannerBean.getPhoto());
        }

        ImageHolderCreator holder = new ImageHolderCreator();
        IndicatorView indicatorView = new IndicatorView(mContext).setIndicatorColor(0x55444444)
                .setIndicatorStyle(1)
                .setIndicatorSelectorColor(0xffffffff);
        // The pager auto-plays, with 4000 as the auto-turning time and 1500 as the scroll
        // duration, scale-in transitions, and page margins of 0 and 10 dp converted to pixels.
        binding.bannerTop
                .setIndicator(indicatorView)
                .setHolderCreator(holder)
                .setAutoTurningTime(4000)
                .setPageMargin(DisplayUtil.dip2px(mContext ,0),DisplayUtil.dip2px(mContext ,10))
                .setPageTransformer(true,new ScaleInTransformer())
                .setPagerScrollDuration(1500)
                .setAutoPlay(true).setPages(strings);
        binding.bannerTop.isAutoPlay();

    }


    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result result) {
        // The refresh or load-more animation is ended before parsing, so it also stops when
        // parsing fails.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }

        String dance_data = Utils.DeBase64Str(result.getData());
        Utils.logiI("分页查询所有舞蹈小类型数据成功" + dance_data);

        try {
            danceSmallType = new Gson().fromJson(dance_data, DanceSmallTypeBean.class);
            // An empty page counts as the end of the data. loadFailure runs again (finishing the
            // animation a second time, which SmartRefresh tolerates), and the view model steps
            // currPage back so the next load-more asks for the same page again. The list is left
            // as it was.
            if (danceSmallType.getList() == null || danceSmallType.getList().size() == 0) {
                loadFailure("当前已无更多数据可刷新");
                tabBar2VM.revertCurrPage();
                return;
            }
            // A refresh replaces the list. A load-more adds the new page after the items already
            // there.
            if (isRefresh) {
                listBeans.clear();
            }

            // type 18 is not shown in the list
            for (DanceSmallTypeBean.ListBean listBean : danceSmallType.getList()) {
                // Items are skipped by id alone, so a page can add fewer items than it returned.
                if (listBean.getId() != 18) {
                    listBeans.add(listBean);
                }
            }
            vipDanceTypeAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void loadFailure(String failMsg) {
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(int position, DanceSmallTypeBean.ListBean listBean) {
        // Only runs when clickControler.canTrigger() allows it. The chosen id is stored as a
        // string in AppApplication.Dance_TypeId, and the item itself is passed to
        // MusicSearchActivity as a serializable extra.
        if (clickControler.canTrigger()) {
            try {
                Utils.Logger("测试输出", "onItemClick: 舞种类型=:" + listBean.getId());
                AppApplication.Dance_TypeId = listBean.getId() + "";
                Bundle bundle = new Bundle();
                bundle.putSerializable("listBean", listBean);
                startActivity(MusicSearchActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadCourseSuccess(Result result) {
    }

    @Override
    public void loadVedioSuccess(Result result) {
    }

    /**
     * These XRecyclerView callbacks call the view model without changing isRefresh. The value from
     * the last SmartRefresh gesture therefore decides how their results are applied.
     */
    @Override
    public void onRefresh() {
        tabBar2VM.loadRefreshData();

    }

    @Override
    public void onLoadMore() {
        tabBar2VM.loadMoreData();

    }

    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("此功能正在开发中")
                .setTitle("提示")
                .setPositiveButton("确定", (d, which) -> d.dismiss())
                .setNegativeButton("取消", (d, which) -> d.dismiss())
                .setCancelable(true)
                .show();

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.text_blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.text_blue));
    }

}
