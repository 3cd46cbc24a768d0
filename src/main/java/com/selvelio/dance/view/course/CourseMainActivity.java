/*
 * Hosts the course section as a tabbed pager of CourseAllFragment, AlbumFragment,
 * CourseOnlyFragment and LecturerFragment, in that order. onCreate binds a CourseVM, forwards its
 * start-activity events to startActivity, clears the stored course search text and then builds the
 * pager. CourseAllFragment reports a chosen index through onClickMoreType, which switches the
 * pager to that page. The ICourseView callbacks are left empty.
 */
package com.selvelio.dance.view.course;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.TabAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityCourseMainBinding;
import com.selvelio.dance.view.course.search.CourseSearchMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseMainActivity extends BaseActivity implements ICourseView, CourseAllFragment.OnClickMoreType {
    ActivityCourseMainBinding binding;
    private CourseVM courseVM;
    Context mContext;

    private String[] mList_title;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_main);
        mContext = this;
        courseVM = new CourseVM(this, this);
        binding.setViewModel(courseVM);
        // Each event map carries the target class and a Bundle under BaseVM.ParameterField keys.
        // The activity performs the navigation itself.
        courseVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Cleared on entry, while onDestroy clears the separate searchContant field.
        AppApplication.searchContantCourse = null;
        initData();
    }

    private void initData() {
        // The title array is passed to TabAdapter together with the fragment list built below.
        mList_title = getResources().getStringArray(R.array.course_title);

        mFragments = new ArrayList<>();

        CourseAllFragment courseAllFragment = new CourseAllFragment();
        courseAllFragment.setOnClickMoreType(this);
        mFragments.add(courseAllFragment);
        // These three fragments receive the activity as their Context through the constructor.
        // CourseAllFragment instead gets this activity as its OnClickMoreType listener.
        mFragments.add(new AlbumFragment(mContext));
        mFragments.add(new CourseOnlyFragment(mContext));
        mFragments.add(new LecturerFragment(mContext));
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), mFragments, mList_title);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the fragment count, 4, so the pager keeps every tab's fragment alive
        // rather than destroying pages farther from the current one.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.tabTitle.setupWithViewPager(binding.viewPager);
        binding.tvTitleCameraSearch.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onMenuClick(View view) {
                super.onMenuClick(view);
                // The title's menu button opens course search with no extras, and its back button
                // closes this screen.
                startActivity(CourseSearchMainActivity.class, null);
            }

            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.searchContant = null;
    }

    @Override
    public void loadStart(int loadType) {
    }

    @Override
    public void loadSuccess(Result data) {
    }

    @Override
    public void loadVideoSuccess(Result data) {

    }

    @Override
    public void loadFailure(String errorMsg) {
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void onClickMoreType(int index) {
        // The index follows the fragment order in initData: 0 for CourseAllFragment through 3 for
        // LecturerFragment.
        binding.viewPager.setCurrentItem(index);
    }
}
