/*
 * Shows video courses as fixed-width cards with a photo, viewer count, duration, price and VIP
 * price. Each card's width and photo size are worked out in onBindViewHolder from Utils.getWight
 * and a padding, and a tap is passed to the listener set through setItemClickListenner with the
 * position and entry.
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

/**
 * 视频列表
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {

    List<CourseCourseBean.ListBean> mListCourses;
    Activity mContext;
    private String type;
    /**
     * Subtracted from half of Utils.getWight's value to give the card width; 30 unless the
     * four-argument constructor sets it.
     */
    private int padding = 30;

    public CourseAdapter(List<CourseCourseBean.ListBean> list, Activity context, String type) {
        this.mListCourses = list;
        this.mContext = context;
        this.type = type;
    }

    public CourseAdapter(List<CourseCourseBean.ListBean> list, Activity context, String type, int padding) {
        this.mListCourses = list;
        this.mContext = context;
        this.type = type;
        this.padding = padding;
    }

    OnItemClickListenner onItemClickListenner;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CourseCourseBean.ListBean listBean = mListCourses.get(position);
        // Example: 720 from Utils.getWight and padding 30 give wight = 720 / 2 - 30 = 330 and
        // height2 = 330 * 2 / 3 = 220, so the photo is 330 by 220 and the card 330 wide.
        int wight = (Utils.getWight(mContext) / 2 - padding);
        int height2 = wight * 2 / 3;
        // An exception while resizing is printed and the bind goes on, so text and photo are still
        // filled.
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wight, height2);
            holder.roundImageView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = holder.itemView.getLayoutParams();
            layoutParams1.width = wight;
            // The row is as wide as the image and as tall as its content.
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(layoutParams1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(mContext).asBitmap().
                load(listBean.getPhoto()).
                apply(Utils.getDefaultDance()).
                into(holder.roundImageView);
        // Each label is fixed text followed by the raw value; string concatenation shows a null
        // value as "null".
        holder.tvSeeCount.setText("观看人数:" + listBean.getViewNumber());
        String videoTime = listBean.getVideoTime();
        holder.tvTag.setText("时长:" + videoTime);
        // Both prices get a leading yuan sign, so 19.9 shows as "￥19.9".
        holder.tv_price.setText("￥"+listBean.getPrice());
        holder.tv_vip_price.setText("￥"+listBean.getVipPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so a listener must be set before any card is
                // tapped.
                onItemClickListenner.onItemClick(position, listBean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner mOnItemClickListenner) {
        this.onItemClickListenner = mOnItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mListCourses == null ? 0 : mListCourses.size();
    }

    /**
     * 视频列表监听
     */
    public interface OnItemClickListenner {
        void onItemClick(int position, CourseCourseBean.ListBean listBean);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView roundImageView;
        TextView tvSeeCount, tvTag, tv_vip_price, tv_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundImageView = (ImageView) itemView.findViewById(R.id.img_round);
            tvSeeCount = (TextView) itemView.findViewById(R.id.tv_see_count);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_vip_price = (TextView) itemView.findViewById(R.id.tv_vip_price);
        }
    }
}
