/*
 * Shows the all-courses tab: a banner carousel on top and three lists of lecturers, albums and
 * courses, each filled when the view model reports a loaded result. Creating CourseAllVM in
 * onCreateView starts all three requests at once. Its callbacks return here through
 * loadTeachSuccess, loadAlbumSuccess and loadCourseSuccess, and each one decodes the Base64
 * payload, parses it with Gson and attaches a new adapter. Taps on list items open detail screens
 * with the item's id or bean in a Bundle, while the "more" links report a type number to whoever
 * registered through setOnClickMoreType. Start-activity events raised by the view model are
 * observed here and turned into startActivity calls.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.ScaleInTransformer;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.BannerAdapter;
import com.selvelio.dance.adapter.CourseAdapter;
import com.selvelio.dance.adapter.CourseAlbumAdapter;
import com.selvelio.dance.adapter.CourseTeachAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseAlbumBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.CourseTeachBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentAllCourseBinding;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.webview.ImageHolderCreator;
import com.selvelio.dance.view.my.MyCourseCenterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程 -> 全部
 */
public class CourseAllFragment extends BaseFragment implements ICourseAllView, CourseTeachAdapter.OnItemClickListenner, CourseAlbumAdapter.OnItemClickListenner, CourseAdapter.OnItemClickListenner {
    /**
     * Assigned before the view model is built, so the callbacks from the requests its constructor
     * starts find the binding already set.
     */
    FragmentAllCourseBinding binding;
    CourseAllVM courseAllVM;
    Activity activity;
    Context context;
    private BannerAdapter adapter;
    /**
     * Banner entries; when null or empty, initView falls back to the JSON saved under the "banner"
     * preference, and if that is empty too no banner pages are set.
     */
    private List<BannerBean> bannerBeanList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_course, container, false);
        activity = getActivity();
        context = getActivity();
        // Constructing the view model immediately sends the course, lecturer and album requests,
        // with this fragment as the view to call back.
        courseAllVM = new CourseAllVM(getActivity(), this);
        binding.setViewModel(courseAllVM);
        // Observed with this fragment as lifecycle owner, so navigation requested by the view
        // model, such as its searchOnclick command, opens the given class with the given Bundle.
        courseAllVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads the binding created in onCreateView, so it has to run after that method.
        initView();
    }
    /**
     * 初始化数据
     */
    private void initData() {
        initBanner();
    }
    private void initView() {
        ViewGroup.LayoutParams layoutParams = binding.bannerTop.getLayoutParams();
        //根据实际轮播图宽高调整，保持比例
        layoutParams.width = DensityUtil.getScreenWidthTwo(activity);
        // Height is half the width, giving a 2:1 banner; a returned width of 1080 px yields a
        // height of 540 px.
        layoutParams.height = DensityUtil.getScreenWidthTwo(activity) / 2;
        binding.bannerTop.setLayoutParams(layoutParams);
        // A list already held in the field is reused; otherwise the cached JSON preference is
        // parsed into it before the banner is built.
        if(bannerBeanList!=null&&bannerBeanList.size()>0){
            initBanner();
        }else if(!"".equals(AppApplication.preferencesUtil.getParam("banner", ""))){
            bannerBeanList = JsonListUtil.jsonToList((String) AppApplication.preferencesUtil.getParam("banner", ""), BannerBean.class);
            initBanner();
        }
        // Each click handler asks clickControler first, and a tap it rejects does nothing.
        binding.rbBuyedCourse.setOnClickListener(v -> {
            if(clickControler.canTrigger()){
                startActivity(CourseBuyedListActivity.class, null);
            }
        });
        binding.rbCenterUser.setOnClickListener(v -> {
            if(clickControler.canTrigger()){
                startActivity(MyCourseCenterActivity.class, null);
            }
        });
        // The "more" links pass 3 for lecturers, 1 for albums and 2 for courses; onClickMoreType
        // is called without a null check, so setOnClickMoreType must be called before these links
        // can be tapped.
        binding.tvMoreLecturer.setOnClickListener(v -> {
            if(clickControler.canTrigger()){
                onClickMoreType.onClickMoreType(3);
            }
        });
        binding.tvMoreAlbum.setOnClickListener(v -> {
            if(clickControler.canTrigger()){
                onClickMoreType.onClickMoreType(1);
            }
        });
        binding.tvMoreCourse.setOnClickListener(v -> {
            if(clickControler.canTrigger()){
                onClickMoreType.onClickMoreType(2);
            }
        });
    }
    /**
     * Collects one photo URL per banner entry, in list order, and hands them to the banner as its
     * pages; bannerBeanList must be non-null here.
     */
    private void initBanner() {
        List<String> urls = new ArrayList<>();
        for (BannerBean bannerBean : bannerBeanList) {
            urls.add(bannerBean.getPhoto());
        }
        //设置图片加载器
        ImageHolderCreator imageHolderCreator = new ImageHolderCreator();
        // Unselected dots use a translucent grey and the selected dot uses opaque white.
        IndicatorView indicatorView = new IndicatorView(context)
                .setIndicatorColor(0x55444444)
                .setIndicatorStyle(1)
                .setIndicatorSelectorColor(0xffFFFFFF);
        // Pages turn every 4000 ms with a 1500 ms scroll animation, and neighbouring pages are
        // scaled through ScaleInTransformer; the two margin values are converted from dp (0 and
        // 10) to pixels for the current density.
        binding.bannerTop
                .setIndicator(indicatorView)
                .setHolderCreator(imageHolderCreator)
                .setAutoTurningTime(4000L)
                .setPageMargin(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 10))
                .setPageTransformer(true, new ScaleInTransformer())
                .setPagerScrollDuration(1500)
                .setAutoPlay(true)
                .setPages(urls);
        binding.bannerTop.isAutoPlay();
    }
    OnClickMoreType onClickMoreType;
    interface OnClickMoreType{
        void onClickMoreType(int type);
    }
    public void setOnClickMoreType(OnClickMoreType onClickMoreType){
        this.onClickMoreType = onClickMoreType;
    }
    /**
     * 点击讲师
     * @param position
     * @param mCourseTeachBean
     */
    @Override
    public void onItemClick(int position, CourseTeachBean.ListBean mCourseTeachBean) {
        if(clickControler.canTrigger()){
            Bundle bundle = new Bundle();
            bundle.putSerializable("listBean", mCourseTeachBean);
            startActivity(TeachDetailsActivity.class, bundle);
        }
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result mResult) {

    }

    @Override
    public void loadTeachSuccess(Result mResult) {
        // The payload arrives Base64-encoded and is decoded before parsing; a parse failure is
        // caught and printed, and the lecturer list stays as it was.
        String result = Utils.DeBase64Str(mResult.getData());
        Utils.logiI("查询讲师成功"+result);
        try {
            // Lecturers scroll horizontally in a single row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvTeach.setLayoutManager(layoutManager);
            CourseTeachBean mCourseTeachBean = new Gson().fromJson(result , CourseTeachBean.class);
            // Each successful load builds a new adapter, which replaces any earlier one.
            CourseTeachAdapter courseAdapter = new CourseTeachAdapter(mCourseTeachBean.getList(), getActivity());
            courseAdapter.setItemClickListenner(this);
            binding.rvTeach.setAdapter(courseAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 课程查询
     * @param mResult
     */
    @Override
    public void loadCourseSuccess(Result mResult) {
        String result = Utils.DeBase64Str(mResult.getData());
        Utils.logiI("查询课程成功"+result);
        try {
            CourseCourseBean courseSpiinerBean = new Gson().fromJson(result , CourseCourseBean.class);
            // Courses show two per row; nested scrolling is turned off so the grid moves with its
            // scrolling parent instead of scrolling on its own.
            binding.rvCourse.setLayoutManager(new GridLayoutManager(getContext(), 2));
            CourseAdapter courseAdapter = new CourseAdapter(courseSpiinerBean.getList(), activity, "1", 40);
            courseAdapter.setItemClickListenner(this);
            binding.rvCourse.setAdapter(courseAdapter);
            binding.rvCourse.setHasFixedSize(true);
            binding.rvCourse.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean mCourseCourseList) {
        if(clickControler.canTrigger()){
            Bundle bundle = new Bundle();
            // Course ids go as a String under "id", while album ids go as an int.
            bundle.putString("id", "" + mCourseCourseList.getId());
            startActivity(CourseDetailsActivity.class, bundle);
        }
    }




    /**
     * 专辑查询
     * @param mResult
     */
    @Override
    public void loadAlbumSuccess(Result mResult) {
        String result = Utils.DeBase64Str(mResult.getData());
        Utils.logiI("查询专辑成功"+result);
        try {
            CourseAlbumBean mCourseAlbumBean = new Gson().fromJson(result , CourseAlbumBean.class);
            binding.rvAlbum.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Here the album list fills the first list argument and the second is null; the
            // purchased-courses screen does the reverse and passes its courses second.
            CourseAlbumAdapter mCourseAlbumAdapter = new CourseAlbumAdapter(mCourseAlbumBean.getList(), null, getActivity(), "0", 40);
            mCourseAlbumAdapter.setItemClickListenner(this);
            binding.rvAlbum.setAdapter(mCourseAlbumAdapter);
            binding.rvAlbum.setHasFixedSize(true);
            binding.rvAlbum.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position, CourseAlbumBean.ListBean mCourseAlbumList) {
        Utils.Logger("专辑详情获取ID传递", ""+mCourseAlbumList.getId());
        if(clickControler.canTrigger()){
            Bundle bundle = new Bundle();
            // The album id is passed as an int under "id" to AlbumDetailsActivity.
            bundle.putInt("id", mCourseAlbumList.getId());
            Utils.Logger("专辑详情获取ID传递", ""+mCourseAlbumList.getId());
            startActivity(AlbumDetailsActivity.class, bundle);
        }
    }

    @Override
    public void loadFailure(String error) {

    }

    @Override
    public void loadComplete() {

    }
}
