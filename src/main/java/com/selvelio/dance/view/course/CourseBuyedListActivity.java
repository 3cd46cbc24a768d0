/*
 * Shows the purchased courses in a two-column grid with pull-to-refresh and load-more paging. The
 * first page is requested through CourseBuyedVM.searchCourseBuyed and later pages through getBuy
 * with mPage. Every result comes back through loadBuyedCourseSuccess or loadFailure. isRefresh
 * records which gesture started the request, so the matching refresh or load-more indicator is
 * stopped and the page either replaces or extends listBeans.
 */
package com.selvelio.dance.view.course;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CourseAlbumAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseAlbumBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityCourseBuyedBinding;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 已购课程列表
 */
public class CourseBuyedListActivity extends BaseActivity implements ICourseBuyedView, CourseAlbumAdapter.OnItemClickListenner {
    ActivityCourseBuyedBinding binding;
    private CourseBuyedVM courseVM;
    Context mContext;
    private List<Fragment> mFragments;
    private String[] mList_title;
    /**
     * Passed to the adapter when the adapter is built; after that it is only cleared or appended
     * to, each time followed by notifyDataSetChanged.
     */
    private List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();
    private CourseAlbumAdapter courseAlbumAdapter;
    /**
     * Next page to request on load-more; it starts at 1 and rises by one after each non-empty
     * page.
     */
    private int mPage = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; it picks the indicator
     * to stop and whether a result replaces or extends the list.
     */
    private boolean isRefresh = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseVM = new CourseBuyedVM(this, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_buyed);//绑定使用
        mContext = this;
        binding.setViewModel(courseVM);
        courseVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }

    private void initData() {
        courseVM.searchCourseBuyed();
        binding.titleComments.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View  v) {
                super.onBack(v);
                finish();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                courseVM.getBuy(mPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resets to page 1 and empties the grid at once, so old rows disappear before the
                // new first page arrives.
                mPage = 1;
                listBeans.clear();
                courseAlbumAdapter.notifyDataSetChanged();
                courseVM.getBuy(mPage);
            }

        });

        binding.xrvBuyedCourse.setLayoutManager(new GridLayoutManager(this, 2));
        // Courses go in the second list argument, with the album argument null and the string "1".
        courseAlbumAdapter = new CourseAlbumAdapter(null, listBeans, this, "1");
        courseAlbumAdapter.setItemClickListenner(this);
        binding.xrvBuyedCourse.setAdapter(courseAlbumAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result mResult) {

    }

    @Override
    public void loadFailure(String error) {
        ToastUtils.show(mActvity, error);
        // Stops whichever indicator the pending request belongs to; mPage is left unchanged, so
        // the next load-more asks for the same page again.
        if(isRefresh){
            binding.refresh.finishRefresh();
        }else{
            binding.refresh.finishLoadMore();
        }

    }

    @Override
    public void loadBuyedCourseSuccess(Result mResult) {
        String data = Utils.DeBase64Str(mResult.getData());
        if(isRefresh){
            binding.refresh.finishRefresh();
        }else{
            binding.refresh.finishLoadMore();
        }
        Utils.logiI("已购课程查询成功"+data);
        try {
            CourseCourseBean mCourseCourseBean = new Gson().fromJson(data , CourseCourseBean.class);
            // A page with at least one entry advances mPage: after the first load of page 1 it
            // becomes 2, so the next load-more asks for page 2. An empty page leaves mPage as it
            // is and only shows a no-data or no-more-data toast, chosen by isRefresh.
            if(mCourseCourseBean!=null&&mCourseCourseBean.getList().size()>=1){
                if(isRefresh){
                    // Clearing here also covers the first load, which does not go through
                    // onRefresh.
                    listBeans.clear();
                    mPage+=1;
                    listBeans.addAll(mCourseCourseBean.getList());
                    courseAlbumAdapter.notifyDataSetChanged();
                }else{
                    mPage+=1;
                    listBeans.addAll(mCourseCourseBean.getList());
                    courseAlbumAdapter.notifyDataSetChanged();
                }
            }else{
                if(isRefresh){
                    ToastUtils.show(mActvity, "暂无数据");
                }else{
                    ToastUtils.show(mActvity, "暂无更多数据");
                }
            }
        } catch (Exception e) {
            // A parse error, or a result whose list is null, ends up here and leaves the grid
            // unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean mCourseCourseList) {
        if(clickControler.canTrigger()){
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + mCourseCourseList.getId());
            startActivity(CourseDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(int position, CourseAlbumBean.ListBean mCenterBuyedAlbumBean) {
        // Album-typed clicks also open CourseDetailsActivity, with the id as a String.
        if(clickControler.canTrigger()){
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + mCenterBuyedAlbumBean.getId());
            startActivity(CourseDetailsActivity.class, bundle);
        }
    }

    @Override
    public void loadComplete() {

    }
}
