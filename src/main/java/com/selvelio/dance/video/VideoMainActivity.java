/*
 * Shows dance videos in two 2-column grids, each inside a pull-to-refresh layout. The main grid
 * (refresh, rv, mList, mPage, isRefresh) lists all videos or those of the category picked in the
 * spinner popup. The search grid (refreshs, rvSearch, mLists, mPages, isRefreshs) lists results of
 * the typed query. Main-grid requests go through VideoMainVM, whose callbacks land in the
 * IVideoMainView methods here; getSearch makes search requests directly with Retrofit and RxJava.
 * Each video response is passed through Utils.DeBase64Str and parsed with Gson into
 * CourseCourseBean, then replaces or extends its list depending on the refresh flag set before the
 * request.
 */
package com.selvelio.dance.video;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.BannerAdapter;
import com.selvelio.dance.adapter.VideoMainAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.DanceLevelType;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityVideoDanceMainBinding;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.ScaleGallerTransformer;
import com.selvelio.dance.utils.StringUtils;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.popwindow.DanceVideoPopWindow;
import com.selvelio.dance.utils.popwindow.SpinerPopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoMainActivity extends BaseActivity implements IVideoMainView, VideoMainAdapter.OnItemClickListenner, XRecyclerView.LoadingListener, DanceVideoPopWindow.OnOneLevelItemClick {
    ActivityVideoDanceMainBinding binding;
    VideoMainVM videoVM;
    Context mContext;
    BannerAdapter bannerAdapter;
    /**
     * Next page the main grid will request. It starts at 1 and is reset to 1 on pull-to-refresh or
     * a category change. It goes up by one only when a response carries at least one item, so an
     * empty page is asked for again on the next load-more.
     */
    private int mPage = 1;
    /**
     * Same role as mPage for the search grid, reset by the search button and by pulling the search
     * grid down.
     */
    private int mPages = 1;
    /**
     * True while a main-grid request is a refresh: the response then replaces mList and ends the
     * pull with finishRefresh. False appends to mList and ends the pull with finishLoadMore.
     */
    private boolean isRefresh = true;
    /**
     * Same rule as isRefresh, applied by getSearch to the search grid.
     */
    private boolean isRefreshs = true;
    private List<BannerBean> bannerBeanList;
    /**
     * Dance categories for the popup, filled by searchDanceAllTypeSuccess and null until that
     * response arrives.
     */
    private List<DanceLevelType> listDanceLevel;
    private DanceVideoPopWindow<DanceLevelType> dancePopWindow;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private List<String> list;
    private VideoMainAdapter videoMainAdapter;
    private VideoMainAdapter videoMainAdapters;

    /**
     * Items shown by videoMainAdapter; each change here is followed by notifyDataSetChanged so the
     * grid redraws.
     */
    private List<CourseCourseBean.ListBean> mList = new ArrayList<>();

    /**
     * Search results shown by videoMainAdapters, managed the same way as mList.
     */
    private List<CourseCourseBean.ListBean> mLists = new ArrayList<>();

    /**
     * Holds getSearch subscriptions so onDestroy can dispose them, and no late response touches
     * the destroyed views.
     */
    private final CompositeDisposable searchDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_dance_main);
        mContext = this;
        videoVM = new VideoMainVM(this, this);
        binding.setViewModel(videoVM);

        // The view model asks for navigation through this event; the map carries the target class
        // and Bundle under BaseVM.ParameterField keys.
        videoVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });


        // initData sets the spinner label to "全舞种", which the refresh handlers below test to
        // choose between the unfiltered list and a category filter. The category request follows
        // so the popup has entries.
        initData();
        videoVM.initDanceType();


        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for mPage, which already points past the last page received:
                // after page 1 arrived, it is 2.
                isRefresh = false;
                // A category picked in the popup keeps paging its filtered list.
                if ("全舞种".equals(binding.spinner.getText().toString())) {
                    videoVM.getVideo(String.valueOf(mPage));
                } else {
                    videoVM.searchByContant(binding.spinner.getText().toString(), mPage);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                mPage = 1;
                // The grid is emptied at once, before the response, and the refresh branch of the
                // callback fills it again from page 1.
                mList.clear();
                videoMainAdapter.notifyDataSetChanged();
                if ("全舞种".equals(binding.spinner.getText().toString())) {
                    videoVM.getVideo(String.valueOf(mPage));
                } else {
                    videoVM.searchByContant(binding.spinner.getText().toString(), mPage);
                }
            }
        });


        binding.refreshs.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // An empty trimmed query stops the pull indicator and sends nothing, so the search
                // grid never pages without a query.
                if (StringUtils.isStrEmpty(binding.searchview.getText().toString().trim())) {
                    ToastUtils.show(mActvity,"请输入搜索内容");
                    binding.refreshs.finishLoadMore();
                    return;
                }
                isRefreshs = false;
                getSearch(mPages, binding.searchview.getText().toString().trim());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (StringUtils.isStrEmpty(binding.searchview.getText().toString().trim())) {
                    ToastUtils.show(mActvity,"请输入搜索内容");
                    binding.refreshs.finishRefresh();
                    return;
                }
                isRefreshs = true;
                mPages = 1;
                mLists.clear();
                videoMainAdapters.notifyDataSetChanged();
                getSearch(mPages, binding.searchview.getText().toString().trim());
            }
        });

        binding.tvTitleCameraSearch.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            /**
             * 返回按钮
             * */
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });

        // Both grids use two columns.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));

        binding.rvSearch.setLayoutManager(new GridLayoutManager(this, 2));

        videoMainAdapter = new VideoMainAdapter(mList, this);
        videoMainAdapters = new VideoMainAdapter(mLists, this);

        videoMainAdapter.setItemClickListenner(this);
        // Search-result taps are forwarded to the same onItemClick as the main grid, so both open
        // VideoDetailsActivity.
        videoMainAdapters.setItemClickListenner(new VideoMainAdapter.OnItemClickListenner() {
            @Override
            public void onItemClick(int position, CourseCourseBean.ListBean bean) {
                VideoMainActivity.this.onItemClick(position, bean);
            }
        });
        binding.rv.setAdapter(videoMainAdapter);

        binding.rvSearch.setAdapter(videoMainAdapters);

        binding.searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field leaves search mode: the main grid is shown again and the
                // search results are dropped.
                if (StringUtils.isStrEmpty(s.toString())) {
                    binding.refresh.setVisibility(View.VISIBLE);
                    binding.refreshs.setVisibility(View.GONE);
                    mLists.clear();
                    videoMainAdapters.notifyDataSetChanged();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.searchview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the keyboard when the field loses focus, which the search button triggers
                // through clearFocus.
                if (!hasFocus) {
                    InputMethodManager imm =
                            (InputMethodManager) Utils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the pull handlers, this check and the query sent use the untrimmed text.
                if (StringUtils.isStrEmpty(binding.searchview.getText().toString())) {
                    ToastUtils.show(mActvity, "请输入正确的内容!");
                    return;
                } else {
                    binding.searchview.clearFocus();
                    // A button search starts from page 1 as a refresh. mLists is not cleared here;
                    // it is replaced when the first page comes back with items.
                    isRefreshs = true;
                    mPages = 1;
                    getSearch(1, binding.searchview.getText().toString());
                }
            }
        });
    }

    /**
     * Requests the given page of the search for types, 10 per page, on the io scheduler and
     * delivers the result on the main thread. The subscription is kept in searchDisposables.
     */
    public void getSearch(int page, String types) {
        searchDisposables.add(HttpUtils.getRetrofitInterface().searchCourseDanceByTypeAndContant(types, "4", page, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result t) {

                        Log.i(TAG, "initVedioonNext: " + t.toString());
                        // Ends whichever pull is running; onComplete does the same afterwards.
                        if (isRefreshs) {
                            binding.refreshs.finishRefresh();
                        } else {
                            binding.refreshs.finishLoadMore();
                        }
                        // Any successful response, even an empty one, switches to the search grid.
                        // With no items, the grid keeps what mLists held before and a toast is
                        // shown.
                        binding.refresh.setVisibility(View.GONE);
                        binding.refreshs.setVisibility(View.VISIBLE);

                        String data = Utils.DeBase64Str(t.getData());
                        try {
                            Gson gson = new Gson();
                            CourseCourseBean course = gson.fromJson(data, CourseCourseBean.class);
                            List<CourseCourseBean.ListBean> listBeans = course.getList();
                            if (listBeans != null && listBeans.size() >= 1) {
                                if (isRefreshs) {//刷新
                                    mLists.clear();
                                    mPages++;
                                    mLists.addAll(listBeans);
                                    videoMainAdapters.notifyDataSetChanged();
                                } else if (!isRefreshs) {
                                    mPages++;
                                    mLists.addAll(listBeans);
                                    videoMainAdapters.notifyDataSetChanged();
                                }
                            } else {
                                if (isRefreshs) {//刷新
                                    ToastUtils.show(mActvity, "暂无数据");
                                } else if (!isRefreshs) {
                                    ToastUtils.show(mActvity, "暂无更多数据");
                                }
                            }

                        } catch (Exception e) {
                            // Parse failures, including a null CourseCourseBean from Gson, are
                            // only printed; mLists and mPages stay unchanged.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Ends the pull so the indicator stops after a failed search.
                        if (isRefreshs) {
                            binding.refreshs.finishRefresh();
                        } else {
                            binding.refreshs.finishLoadMore();
                        }
                        Log.i(TAG, "onStart: ");
                        ToastUtils.show(mActvity, "网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        if (isRefreshs) {
                            binding.refreshs.finishRefresh();
                        } else {
                            binding.refreshs.finishLoadMore();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposes pending searches before the views go away.
        searchDisposables.clear();
        super.onDestroy();
    }


    private void initData() {
        bannerBeanList = AppApplication.bannerBeans;
        // Falls back to the JSON kept under the "banner" preference when the in-memory banner list
        // is null or empty and that preference is non-empty.
        if ((bannerBeanList == null || bannerBeanList.size() == 0) && !"".equals(AppApplication.preferencesUtil.getParam("banner", ""))) {
            bannerBeanList = JsonListUtil.jsonToList((String) AppApplication.preferencesUtil.getParam("banner", ""), BannerBean.class);
        }
        bannerAdapter = new BannerAdapter(bannerBeanList, this);
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setPageTransformer(true, new ScaleGallerTransformer());
        binding.banner.autoLoop(true);

        //初始化弹窗
        list = new ArrayList<>();
        binding.spinner.setText("全舞种");

        binding.spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap from the current listDanceLevel, so categories
                // that arrive later appear on the next tap. The activity becomes its one-level
                // callback.
                dancePopWindow = new DanceVideoPopWindow<DanceLevelType>(mContext, listDanceLevel, itemClickListener);
                dancePopWindow.setOnDismissListener(dismissDanceListener);
                dancePopWindow.setWidth(Utils.getWight(VideoMainActivity.this));
                dancePopWindow.showAsDropDown(binding.searchview, 0, 10);
                dancePopWindow.setOnOneLevelItemClick(VideoMainActivity.this);
            }
        });
    }

    private void initRv(List<CourseCourseBean.ListBean> datas) {
    }

    @Override
    public void onRefresh() {
        // These XRecyclerView callbacks delegate to the view model's consult-list loaders, which
        // keep their own page counter rather than mPage.
        videoVM.loadRefreshData();
    }

    @Override
    public void onLoadMore() {
        videoVM.loadMoreData();
    }


    private void setTextImage(int resId) {
        // 改变选择后的状态图片
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        binding.spinner.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void loadStart(int loadState) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadVedioSuccess(Result result) {
        //视频信息
        String data;

        data = Utils.DeBase64Str(result.getData());
        // The pull indicator is ended before parsing, so it stops even when the data cannot be
        // parsed.
        if (isRefresh) {
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishLoadMore();
        }

        Utils.Logger("相关视频数据" + data);
        try {
            Gson gson = new Gson();
            CourseCourseBean course = gson.fromJson(data, CourseCourseBean.class);
            List<CourseCourseBean.ListBean> listBeans = course.getList();
            if (listBeans != null && listBeans.size() >= 1) {
                // A refresh replaces the grid with this page and a load-more appends it; both move
                // mPage on by one.
                if (isRefresh) {//刷新
                    mList.clear();
                    mPage++;
                    mList.addAll(listBeans);
                    videoMainAdapter.notifyDataSetChanged();
                } else if (!isRefresh) {
                    mPage++;
                    mList.addAll(listBeans);
                    videoMainAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty page shows a toast and leaves mList and mPage unchanged.
                if (isRefresh) {//刷新
                    ToastUtils.show(mActvity, "暂无数据");
                } else if (!isRefresh) {
                    ToastUtils.show(mActvity, "暂无更多数据");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFailure(String msg) {
        //请求异常后回调的方法
        ToastUtils.show(mActvity, msg);
        // Ends whichever pull was running, after showing the failure message.
        if (isRefresh) {
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishLoadMore();
        }
    }

    @Override
    public void loadComplete() {
        //执行完成后回调的方法
    }

    @Override
    public void searchDanceAllTypeSuccess(Result result) {
        //舞蹈类型
        String data;
        // The result becomes listDanceLevel, which the spinner popup reads the next time it is
        // opened.
        data = Utils.DeBase64Str(result.getData());
        Utils.logiI("舞蹈类型数据" + data);
        try {
            // If parsing throws, listDanceLevel keeps its previous value.
            listDanceLevel = JsonListUtil.jsonToList(data, DanceLevelType.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchDataByTypeAndContant(Result result) {
        String data;

        data = Utils.DeBase64Str(result.getData());
        // Category-filtered results use the same flags and merge rules as loadVedioSuccess, over
        // mList and mPage.
        if (isRefresh) {
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishLoadMore();
        }

        Utils.Logger("相关视频数据" + data);
        try {
            Gson gson = new Gson();
            CourseCourseBean course = gson.fromJson(data, CourseCourseBean.class);
            List<CourseCourseBean.ListBean> listBeans = course.getList();
            if (listBeans != null && listBeans.size() >= 1) {
                if (isRefresh) {//刷新
                    mList.clear();
                    mPage++;
                    mList.addAll(listBeans);
                    videoMainAdapter.notifyDataSetChanged();
                } else if (!isRefresh) {
                    mPage++;
                    mList.addAll(listBeans);
                    videoMainAdapter.notifyDataSetChanged();
                }
            } else {
                if (isRefresh) {//刷新
                    ToastUtils.show(mActvity, "暂无数据");
                } else if (!isRefresh) {
                    ToastUtils.show(mActvity, "暂无更多数据");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean bean) {
        // Opens the details screen only when clickControler.canTrigger() allows it. Type, tag and
        // id are each concatenated with "", so they travel as Strings.
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", bean.getType() + "");
            bundle.putSerializable("tag", bean.getTag() + "");
            bundle.putSerializable("id", bean.getId() + "");

            startActivity(VideoDetailsActivity.class, bundle);

        }
    }

    @Override
    public void setOnOneLevelItemClick(String dances) {
        // Picking a category relabels the spinner, closes the popup and reloads as a refresh from
        // page 1. "全舞种" reloads all videos through initVedio, which asks for page 1; any other
        // label filters by that text.
        binding.spinner.setText(dances);
        dancePopWindow.dismiss();
        isRefresh = true;
        mPage = 1;
        if("全舞种".equals(dances)){
            videoVM.initVedio();
        }else {
            videoVM.searchByContant(dances, mPage);
        }
    }


    /**
     * Copies the entry of list at the clicked position into the spinner label after closing
     * mSpinerPopWindow.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
            mSpinerPopWindow.dismiss();


            binding.spinner.setText(list.get(positon));

        }
    };


    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // Sets the spinner's right-hand icon back to R.mipmap.spinner_down.
            setTextImage(R.mipmap.spinner_down);
        }
    };

    //关闭弹窗
    private PopupWindow.OnDismissListener dismissDanceListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            dancePopWindow.dismiss();
        }
    };

}
