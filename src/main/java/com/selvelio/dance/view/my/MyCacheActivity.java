/*
 * Shows two tabs, music and video, each holding a cache fragment inside a ViewPager.
 * ButterKnife.bind fills the view fields through MyCacheActivity_ViewBinding. It therefore has to
 * run after setContentView and before initView uses the title view. onDestroy releases those
 * bindings.
 */
package com.selvelio.dance.view.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCacheActivity extends BaseActivity {


    List<String> mTitles;

    List<Fragment> mFragments;
    TabLayout tab_cache;
    ViewPager vp_cache;
    MusicCommentTitleView tv_comment;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_cache);
        // Must come after setContentView, because the binding looks the views up under the decor
        // view.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    void initView() {
        tv_comment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                MyCacheActivity.this.finish();
            }
        });
    }


    /**
     * Titles and fragments are parallel lists: index 0 is music (CacheMusicFragment) and index 1
     * is video (CacheVideoFragment). getPageTitle(i) and getItem(i) therefore depend on both lists
     * keeping the same order and size.
     */
    private void initData() {
        mTitles = new ArrayList<>();
        mTitles.add("音乐");
        mTitles.add("视频");
        mFragments = new ArrayList<>();
        mFragments.add(new CacheMusicFragment());
        mFragments.add(new CacheVideoFragment());
        //创建ViewPager的适配器

        vp_cache.setOffscreenPageLimit(mFragments.size());
        // The offscreen limit equals the page count of 2, so both fragments stay alive while the
        // user switches tabs.
        vp_cache.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        //此方法必须在setadapter之后 才能设置，否则报错
        tab_cache.setupWithViewPager(vp_cache);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();

    }
}
