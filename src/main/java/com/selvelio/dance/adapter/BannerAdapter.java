/*
 * Supplies ViewPager pages, one inflated item_banner view per position, showing each BannerBean
 * photo through Picasso. When the list is empty it reports three pages, each showing the default
 * image. Pages are added to the container in instantiateItem and removed in destroyItem.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    List<BannerBean> bannerBeanList;
    Context mContext;


    public BannerAdapter(List<BannerBean> bannerBeanList, Context mContext) {
        this.bannerBeanList = bannerBeanList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // An empty list still yields three placeholder pages, so the pager is never blank.
        if (bannerBeanList.size() == 0){
            return 3;
        }else {
            return bannerBeanList.size();
        }
    }

    public float getPageWidth(int position) {
        // Positions 0 and 2 take 80% of the pager width, so a neighbouring page peeks in. Any
        // other position keeps the default width.
        if (position == 0 || position == 2) {
            return 0.8f;
        } else {
            return super.getPageWidth(position);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext,R.layout.item_banner,null);
        RoundedImageView imageView = view.findViewById(R.id.round);
        if (bannerBeanList.size() == 0){
            imageView.setImageResource(R.mipmap.ic_default);
        }else {
            // The position indexes the list directly. This is in range because getCount equals the
            // list size whenever the list is non-empty.
            Picasso.with(mContext).load(bannerBeanList.get(position).getPhoto()).error(R.mipmap.ic_launcher).into(imageView);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // reusing existing ones.
        return PagerAdapter.POSITION_NONE;
    }
}
