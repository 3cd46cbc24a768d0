/*
 * Shows dance course cards with a photo, view count, duration, price and VIP price in a
 * RecyclerView. The card is sized from half of Utils.getWight minus pading with a 2:3 image, and
 * the photo is loaded with the options from Utils.getDefaultDance. addData appends pages to the
 * list and refreshes the whole view. A tap reaches the listener set through setItemClickListenner.
 */
package com.selvelio.dance.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.utils.Utils;

import java.util.List;

public class DanceAdapter extends RecyclerView.Adapter<DanceAdapter.MyViewHolder> {
    Activity mContext;
    List<CourseCourseBean.ListBean> mDanceList;
    /**
     * Subtracted from half of Utils.getWight. It is 30 unless the three-argument constructor gives
     * another value.
     */
    private int pading=30;
    OnItemClickListenner onItemClickListenner;

    public DanceAdapter(List<CourseCourseBean.ListBean> danceList, Activity context) {
        this.mDanceList = danceList;
        this.mContext = context;
    }

    public DanceAdapter(List<CourseCourseBean.ListBean> danceList, Activity context, int pading) {
        this.mDanceList = danceList;
        this.pading=pading;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dance_detail, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CourseCourseBean.ListBean listBean = mDanceList.get(position);
        // The labels are fixed prefixes (viewer count, duration) followed by the bean's values.
        // Prices get a ￥ sign with no number formatting, so they show as the getters return them.
        holder.tvSeeCount.setText("观看人数:" + listBean.getViewNumber());
        holder.tvTag.setText("时长:" + listBean.getVideoTime());
        holder.tv_price.setText("￥"+listBean.getPrice());
        holder.tv_vip_price.setText("￥"+listBean.getVipPrice());

        // Example: a width of 1080 gives 510 for the card and 340 for the image height. Unlike the
        // album adapter, no try block surrounds this resizing.
        int wight= Utils.getWight(mContext)/2-pading;
        int height=wight*2/3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wight,height);
        holder.roundImageView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = wight;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);

        // The request options come from Utils.getDefaultDance rather than getDefaultImage, so this
        // list can use its own placeholder settings.
        Glide.with(mContext).asBitmap().load(listBean.getPhoto()).apply(Utils.getDefaultDance()).into(holder.roundImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called directly with the position from bind time, so it must be
                // registered before the list is shown.
                onItemClickListenner.onItemClick(position, listBean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner itemClickListenner) {
        this.onItemClickListenner = itemClickListenner;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before data arrives.
        return mDanceList == null ? 0 : mDanceList.size();
    }

    /**
     * Adds to the list object held by the adapter and rebinds all visible rows.
     */
    public void addData(List<CourseCourseBean.ListBean> list) {
        mDanceList.addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView roundImageView;
        TextView tvSeeCount;
        TextView tvTag;
        TextView tv_price;
        TextView tv_vip_price;
        public MyViewHolder(View itemView) {
            super(itemView);
            roundImageView = itemView.findViewById(R.id.img_round);
            tvSeeCount = itemView.findViewById(R.id.tv_see_count);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_vip_price=itemView.findViewById(R.id.tv_vip_price);
        }
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, CourseCourseBean.ListBean listBean);
    }
}
