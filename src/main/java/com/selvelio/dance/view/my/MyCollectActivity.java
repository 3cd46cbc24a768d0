/*
 * Shows two tabs, music and video, each holding a collected-items fragment inside a ViewPager.
 * ButterKnife.bind fills the view fields through MyCollectActivity_ViewBinding. It therefore has
 * to run after setContentView and before initView uses the title view. onDestroy releases those
 * bindings.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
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

public class MyCollectActivity extends BaseActivity {


    List<String> mTitles;

    List<Fragment> mFragments;
    TabLayout tab_collect;
    ViewPager vp_collect;
    MusicCommentTitleView tv_comment;

    Unbinder unbinder;
/**
 * Holds this Activity and is set in onCreate after binding.
 */
Activity mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_collect);


        // Must come after setContentView, because the views are looked up under the decor view.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    void initView() {
        tv_comment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                MyCollectActivity.this.finish();
            }
        });
    }


    /**
     * Index 0 pairs the music title with CollectMusicFragment, and index 1 pairs the video title
     * with CollectVideoFragment. Both lists must keep the same order and size.
     */
    private void initData() {
        mTitles = new ArrayList<>();
        mTitles.add("音乐");
        mTitles.add("视频");
        mFragments = new ArrayList<>();
        mFragments.add(new CollectMusicFragment());
        mFragments.add(new CollectVideoFragment());
        //创建ViewPager的适配器

        vp_collect.setOffscreenPageLimit(mFragments.size());
        // An offscreen limit of 2 with two pages keeps both fragments alive while the user
        // switches tabs.
        vp_collect.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        tab_collect.setupWithViewPager(vp_collect);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views; calling unbind again throws IllegalStateException.
        unbinder.unbind();

    }
}
