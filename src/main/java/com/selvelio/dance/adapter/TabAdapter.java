/*
 * Feeds a ViewPager with a fixed list of fragments and a parallel array of tab titles; the same
 * position indexes both, so the title array needs at least as many entries as the fragment list.
 */
package com.selvelio.dance.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList_fragment;
    private String [] mList_title;

    public TabAdapter(FragmentManager fm, List<Fragment> list_fragment, String[] list_title) {
        super(fm);
        mList_fragment = list_fragment;
        mList_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return mList_fragment.get(position);
    }

    /**
     * The empty override skips FragmentPagerAdapter's detaching of pages that leave the window, so
     * every fragment stays attached once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * The empty override discards the saved pager state instead of restoring it.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public int getCount() {
        return mList_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList_title[position];
    }
}
