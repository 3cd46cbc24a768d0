package com.selvelio.dance.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.ScaleInTransformer;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CourseAdapter;
import com.selvelio.dance.adapter.VideoMainAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.EditionBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.Tab1GridBean;
import com.selvelio.dance.databinding.FragmentTabBar1Binding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.dialog.VersionDialog;
import com.selvelio.dance.utils.update.VersionUtils;
import com.selvelio.dance.utils.webview.ImageHolderCreator;
import com.selvelio.dance.video.VideoDetailsActivity;
import com.selvelio.dance.video.VideoMainActivity;
import com.selvelio.dance.view.TextViewActivity;
import com.selvelio.dance.view.VideoViewActivity;
import com.selvelio.dance.view.WebViewActivity;
import com.selvelio.dance.view.consultative_training.ConsultTrainActivity;
import com.selvelio.dance.view.course.CourseDetailsActivity;
import com.selvelio.dance.view.dancetype.ChinaActivity;
import com.selvelio.dance.view.dancetype.JieWuActivity;
import com.selvelio.dance.view.dancetype.LadingActivity;
import com.selvelio.dance.view.dancetype.PerformActivity;
import com.selvelio.dance.view.dancetype.PopularActivity;
import com.selvelio.dance.view.find.FindingActivity;
import com.selvelio.dance.view.special_training.TrainingListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Depiction:主页
 *
 */
public class TabBar1Fragment extends BaseFragment implements ITabBar1View, AppApplication.BannerListenner, Tab1GridAdapter.OnItemClickListenner {
    private FragmentTabBar1Binding binding;
    private TabBar1VM tabBar1VM;
    public static List<BannerBean> bannerBeans = new ArrayList<>();
    Context mContext;
    private String TAG = "TabBar1Fragment";
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private long refreshTime = 0;
    private List<CourseCourseBean.ListBean> courseList = new ArrayList<>();
    private List<CourseCourseBean.ListBean> vedioList = new ArrayList<>();
    VersionDialog dialog;
    Activity activity;
    private BannerBean AdBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //使用View的DataBinding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_bar_1, container, false);
        // The host activity is kept as mContext and activity for use by later callbacks and
        // dialogs.
        mContext = getActivity();
        activity = getActivity();
        //创建ViewModel 并与View绑定（必须）
        tabBar1VM = new TabBar1VM(getActivity(), this);
        binding.setViewModel(tabBar1VM);
        //开始一个Activity
        tabBar1VM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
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
        AppApplication.app.setBannerListenner(this);
        // Data loading runs before the consent dialog, so banners and lists request data while the
        // dialog is open.
        initData();
        CreateYinSiDialog();
    }

    /**
     * Shows the agreement and privacy consent dialog on first use. Otherwise it goes straight to
     * the version check and downloader setup.
     */
    private void CreateYinSiDialog() {
        /* 创建Dialog并设置样式主题 */
        //获取共享preferences对象
        SharedPreferences sf = mContext.getSharedPreferences("shouquan", 0);
        String name = sf.getString("status", "");
        //尚未同意过协议时弹出授权框
        boolean isFir = name.equals("success") ? false : true;
        if (isFir) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            final View view = View.inflate(mContext, R.layout.yinsi_layout, null);
            TextView yinsi1 = (TextView) view.findViewById(R.id.yinsi_link);
            yinsi1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickControler debounces taps so repeated clicks do not open several
                    // screens.
                    if (clickControler.canTrigger()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", "用户协议");
                        bundle.putString("remotePath", "agreement.html");
                        TabBar1Fragment.this.startActivity(TextViewActivity.class, bundle);
                    }
                }
            });
            TextView yinsi2 = (TextView) view.findViewById(R.id.yinsi_link2);
            yinsi2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickControler.canTrigger()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", "隐私政策");

                        bundle.putString("remotePath", "yinsi.html");
                        TabBar1Fragment.this.startActivity(TextViewActivity.class, bundle);
                    }
                }
            });
            Button buttonbty = (Button) view.findViewById(R.id.button_bty);
            buttonbty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining ends the process. Nothing is stored, so the dialog appears again
                    // on the next launch.
                    System.exit(0);
                }
            });
            final Button button_ty = (Button) view.findViewById(R.id.button_ty);
            // The dialog cannot be dismissed with back or an outside tap. Only the accept or
            // decline buttons can close it.
            builder.setCancelable(false);
            builder.setView(view);
            final Dialog dialog = builder.create();

            dialog.show();

            // This listener is attached after create() because it has to capture the final dialog
            // in order to dismiss it.
            button_ty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("status", "success");
                    // commit() writes synchronously, so consent is on disk before the network and
                    // push work below starts.
                    editor.commit();
                    checkVersion();
                    FileDownloader.setup(mContext);
                    // In this fragment, JPushInterface.init is called only here, on the accept
                    // path. The else branch does not call it.
                    JPushInterface.init(mContext);
                }
            });
        } else {
            checkVersion();
            FileDownloader.setup(mContext);
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.d((getClass().getSimpleName()) + "=：", "show");
            // refreshTime is set only when an unread-count request succeeds. Showing the tab again
            // within 500 ms of that success skips the refresh. It starts at 0, so the first check
            // always passes.
            if (!AppApplication.isNullToken() && System.currentTimeMillis() - refreshTime > 500) {
                tabBar1VM.selectMessageCount();
                // Courses and videos are requested again only when at least one of the two lists
                // is empty. When both have items, nothing is reloaded.
                if (courseList.size() > 0 && vedioList.size() > 0) {

                } else if (courseList.size() == 0 || vedioList.size() == 0) {
                    tabBar1VM.initCourseAndVedio();
                } else if (courseList.size() == 0 && vedioList.size() == 0) {
                    tabBar1VM.initCourseAndVedio();
                }
            }
        } else {
            Log.d((getClass().getSimpleName()) + "=：", "hide");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppApplication.isNullToken()) {
            if (System.currentTimeMillis() - refreshTime > 500) {
                tabBar1VM.selectMessageCount();
            }
        }
    }

    /**
     * Wires the single ad image and loads its content. The click handler reads AdBean at click
     * time, so it can be attached before data arrives.
     */
    public void initBannerAd1() {
        binding.bannerAd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AdBean stays null until the ad request returns at least one item, so earlier
                // clicks do nothing.
                if (AdBean != null) {
                    // A URL containing ".mp4" opens the video player. Every other URL opens the
                    // web view.
                    if (AdBean.getUrl().indexOf(".mp4") == -1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("webtype", "在线观看2");
                        bundle.putString("weburl", AdBean.getUrl());
                        startActivity(WebViewActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("VideoUrl", AdBean.getUrl());
                        startActivity(VideoViewActivity.class, bundle);
                    }
                    Log.i(" AdBean.getUrl()", AdBean.getUrl().indexOf("mp4") + "vvv");
                }
            }
        });
        HttpUtils.getRetrofitInterface().getBanner(2, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {

                    @Override
                    public void onNext(Result result) {
                        //对网络请求到的数据在主线程里做UI操作
                        String data = Utils.DeBase64Str(result.getData());
                        List<BannerBean> beanList = JsonListUtil.jsonToList(data, BannerBean.class);
                        // Only the first returned item is used. An empty result hides the ad view.
                        if (beanList.size() > 0) {
                            AdBean = beanList.get(0);
                            Glide.with(mContext).asBitmap().load(beanList.get(0).getPhoto()).apply(com.selvelio.dance.utils.Utils.getDefaultCenterCrop())
                                    .into(binding.bannerAd1);
                        } else {
                            binding.bannerAd1.setVisibility(View.GONE);
                        }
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

    /**
     * Sizes the top banner, builds the menu grid and starts the banner, ad, course and video
     * loads.
     */
    public void initData() {
        ViewGroup.LayoutParams layoutParams = binding.bannerTop.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidthTwo(activity);
        //缩放
        layoutParams.height = DensityUtil.getScreenWidthTwo(activity) * 50 / 100;
        binding.bannerTop.setLayoutParams(layoutParams);

        initRv();
        initBannerAd1();
        //如果内存里面没有数据，本地有数据，给bannerBeanList赋值
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            initBanner();
        } else if (!"".equals(AppApplication.preferencesUtil.getParam("banner", ""))) {
            bannerBeanList = JsonListUtil.jsonToList((String) AppApplication.preferencesUtil.getParam("banner", ""), BannerBean.class);
            initBanner();
        } else {
            getBannerData();
        }
        // Courses and videos are requested on every initData, whichever banner source was used.
        tabBar1VM.initCourseAndVedio();
    }


    /**
     * Builds the ten-item menu from the parallel icon and title arrays.
     */
    private void initRv() {
        //构造菜单数据
        int[] resIds = {R.mipmap.shangcheng2, R.mipmap.texun2, R.mipmap.zixun2, R.mipmap.wuquan2, R.mipmap.faxian2, R.mipmap.zhongguowu2, R.mipmap.jiewu2, R.mipmap.ladingwu2, R.mipmap.liuxingwu2, R.mipmap.biaoyanwu2};
        // titles is indexed by position in resIds, so tab_menu must hold at least 10 entries, in
        // the same order as the icons.
        String[] titles = this.getResources().getStringArray(R.array.tab_menu);
        List<Tab1GridBean> list = new ArrayList<>();
        for (int i = 0; i < resIds.length; i++) {
            Tab1GridBean bean = new Tab1GridBean();
            bean.setResId(resIds[i]);
            bean.setTitle(titles[i]);
            list.add(bean);
        }
        // Five columns, so the ten menu items fill two rows.
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        Tab1GridAdapter adapter = new Tab1GridAdapter(list, getContext());
        adapter.setItemClickListenner(this);
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void loadStart(int type) {
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void bannerDataSuccess(List<BannerBean> beanList) {
        // Only the field is stored here. The banner is rebuilt from it on the next initData.
        bannerBeanList = beanList;
    }

    @Override
    public void bannerDataFailed() {

    }

    //课程查询成功
    @Override
    public void loadCourseSuccess(Result result) {
        // If parsing below throws, courseList stays empty. onHiddenChanged then requests it again
        // the next time the tab is shown.
        courseList.clear();
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("首页课程查询成功" + data);
        try {
            //1.Gson解析
            Gson gson = new Gson();
            CourseCourseBean courseCourseBean = gson.fromJson(data, CourseCourseBean.class);
            courseList = courseCourseBean.getList();
            CourseAdapter courseAdapter = new CourseAdapter(courseList, getActivity(), "0", 40);
            courseAdapter.setItemClickListenner(new CourseAdapter.OnItemClickListenner() {
                @Override
                public void onItemClick(int position, CourseCourseBean.ListBean bean) {
                    if (clickControler.canTrigger()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getId());
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                }
            });
            binding.rvCourse.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.rvCourse.setAdapter(courseAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //视频查询成功
    @Override
    public void loadVedioSuccess(Result result) {
        // As with courses, a parse failure leaves vedioList empty so that it is fetched again
        // later.
        vedioList.clear();
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("首页视频查询成功" + data);
        try {
            //1.Gson解析
            Gson gson = new Gson();
            CourseCourseBean courseListBean = gson.fromJson(data, CourseCourseBean.class);
            vedioList = courseListBean.getList();
            VideoMainAdapter adapter = new VideoMainAdapter(vedioList, getActivity(), 40);
            adapter.setItemClickListenner(new VideoMainAdapter.OnItemClickListenner() {
                @Override
                public void onItemClick(int position, CourseCourseBean.ListBean bean) {
                    if (clickControler.canTrigger()) {
                        Bundle bundle = new Bundle();
                        // Values are passed as Strings built by concatenation, so the receiver
                        // must read Strings. A null field arrives as "null".
                        bundle.putSerializable("type", "" + bean.getType());
                        bundle.putSerializable("tag", "" + bean.getTag());
                        bundle.putSerializable("id", "" + bean.getId());
                        startActivity(VideoDetailsActivity.class, bundle);


                    }
                }
            });
            binding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.rvVideo.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //加载完成
    @Override
    public void loadComplete() {
        // Closes the shared progress dialog held by DialogHelper.
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String failMsg) {
        DialogHelper.getInstance().close();
    }

    @Override
    public void selectMessageCountSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询未读消息条数" + data);
        // This timestamp drives the 500 ms throttle in onHiddenChanged and onResume.
        refreshTime = System.currentTimeMillis();
        // An empty body, or one that does not parse as an int, leaves the badge as it was. 1..99
        // shows the number, for example 42 shows "42". Anything above 99 shows "99+". 0 or less
        // hides the badge, and INVISIBLE keeps its layout space.
        if (!(TextUtils.isEmpty(data))) {
            try {
                int num = Integer.parseInt(data);
                if (num > 0 && num <= 99) {
                    binding.tvRedDot.setText(num + "");
                    binding.tvRedDot.setVisibility(View.VISIBLE);
                } else if (num > 99) {
                    binding.tvRedDot.setText("99+");
                    binding.tvRedDot.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRedDot.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //item点击
    @Override
    public void onItemClick(int position) {
        // Positions follow the order of resIds and tab_menu in initRv. Reordering the icons means
        // reordering these branches as well. Position 0 opens the same screen as position 7.
        if (clickControler.canTrigger()) {
            if (position == 0) {
                startActivity(new Intent(getActivity(), LadingActivity.class));
            } else if (position == 1) {//舞蹈培训
                Intent intent = new Intent(getActivity(), TrainingListActivity.class);
                startActivity(intent);
            } else if (position == 2) {//专项咨询
                startActivity(new Intent(getActivity(), ConsultTrainActivity.class));
            } else if (position == 3) {//舞蹈视频
                startActivity(new Intent(getActivity(), VideoMainActivity.class));
            } else if (position == 4) {
                startActivity(new Intent(getActivity(), FindingActivity.class));
            } else if (position == 5 || position == 6 || position == 7 || position == 8 || position == 9) {
                Intent intent = new Intent();
                //参数 packageContext:应用程序的上下文。
                // 参数 cls:启动activity的Class全名。这个就是要去的地方
                if (position == 7) {
                    intent.setClass(mContext, LadingActivity.class);//初始话Intent信息
                } else if (position == 8) {
                    intent.setClass(mContext, PopularActivity.class);//初始话Intent信息
                } else if (position == 9) {
                    intent.setClass(mContext, PerformActivity.class);//初始话Intent信息
                } else if (position == 5) {
                    intent.setClass(mContext, ChinaActivity.class);//初始话Intent信息
                } else if (position == 6) {
                    intent.setClass(mContext, JieWuActivity.class);//初始话Intent信息
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds the top banner from the photo of each BannerBean, keeping list order.
     */
    private void initBanner() {
        List<String> images = new ArrayList<>();
        for (BannerBean bean : bannerBeanList) {
            images.add(bean.getPhoto());
        }
        ImageHolderCreator mHolderCreator = new ImageHolderCreator();
        // 0x55444444 is ARGB, so unselected dots are gray with alpha 0x55, and the selected dot is
        // white.
        IndicatorView indicatorView = new IndicatorView(mContext)
                .setIndicatorColor(0x55444444)
                .setIndicatorStyle(1)
                .setIndicatorSelectorColor(Color.WHITE);
        binding.bannerTop.setIndicator(indicatorView)
                .setHolderCreator(mHolderCreator)
                .setAutoTurningTime(4000)
                .setPageMargin(DisplayUtil.dip2px(mContext, 0), DisplayUtil.dip2px(mContext, 10))
                .setPageTransformer(true, new ScaleInTransformer())
                .setPagerScrollDuration(1500)
                .setAutoPlay(true).setPages(images);
        if (binding.bannerTop.isAutoPlay()) {
        }
    }

    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("此功能正在开发中")
                .setTitle("提示")
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                })
                .setNegativeButton("取消", (dialog1, which) -> {
                    dialog1.dismiss();
                })
                .setCancelable(true)
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.text_blue));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.text_blue));
    }

    /**
     * Asks the server for the latest edition. The shared progress dialog is closed on both error
     * and completion.
     */
    private void checkVersion() {
        HttpUtils.getRetrofitInterface().checkEdition("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {

                    @Override
                    public void onNext(Result result) {
                        //对网络请求到的数据在主线程里做UI操作
                        Log.i(TAG, "checkEdition onNext: " + result.toString());
                        dealData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        loadComplete();
                    }
                });
    }

    /**
     * 处理版本检查结果
     *
     * @param result 网络请求的结果
     */
    private void dealData(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("检查版本更新" + data);
        try {
            //1.Gson解析
            Gson gson = new Gson();
            EditionBean editionBean = gson.fromJson(data, EditionBean.class);
            Log.i("getVersion(mContext)", VersionUtils.getVersion(mContext) + "");
            // The update dialog appears only when the installed version code is lower than the
            // server's. Equal or higher shows nothing. Parse errors are ignored.
            if (VersionUtils.getVersion(mContext) < editionBean.getVersionCode()) {
                Log.i("111", "111");
                // String concatenation turns a null content or version name into the text "null".
                showUploadApkDialog("" + editionBean.getContent(),
                        "" + editionBean.getVersionName(), editionBean.getIfUpdate());
            }
        } catch (Exception e) {
        }
    }

    /**
     * 版本升级弹框
     */
    public void showUploadApkDialog(String content, String title, int isForce) {
        Utils.logiI("showUploadTaskDialog，弹出版本更新框");
        // The dialog is kept in a field so onRequestPermissionsResult can call downLoadAPK on it.
        dialog = new VersionDialog(getActivity(), getActivity(), content, title, isForce);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // This relies on dialog having been created by showUploadApkDialog.
        if (requestCode == dialog.DIME) {
            //Android O安装应用的回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialog.downLoadAPK();
            } else {
                ToastUtils.showLong("需要打开CoinNew未知来源安装权限");
                Handler handler = new Handler(Looper.getMainLooper());
                // 延迟执行Runnable中的方法
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        activity.startActivityForResult(intent, dialog.DIME);
                    }
                }, 2000);
            }
        }
    }

    /**
     * Fetches the top banner list from the network when neither memory nor preferences have one.
     */
    private void getBannerData() {
        HttpUtils.getRetrofitInterface().getBanner(0, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {

                    @Override
                    public void onNext(Result result) {
                        //对网络请求到的数据在主线程里做UI操作
                        String data = Utils.DeBase64Str(result.getData());
                        Log.i(TAG, "轮播图onNext: " + data);
                        try {
                            // The list is replaced only when parsing succeeds. On an exception the
                            // banner is not rebuilt.
                            bannerBeanList = JsonListUtil.jsonToList(data, BannerBean.class);
                            //轮播图首页
                            initBanner();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
}
