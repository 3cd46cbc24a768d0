/*
 * Shows course cards in a RecyclerView, each with a photo, view count, duration, price and VIP
 * price. onCreateViewHolder inflates item_course_detail and MyViewHolder finds its child views
 * once. onBindViewHolder then sizes the image and the item from Utils.getWight and pading, loads
 * the photo with Glide and fills the texts. A tap is passed on to the listener set through
 * setItemClickListenner, with the position and bean captured at bind time.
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
import com.selvelio.dance.bean.CourseAlbumCourseBean;
import com.selvelio.dance.utils.Utils;

import java.util.List;

public class CourseAlbumCourseAdapter extends RecyclerView.Adapter<CourseAlbumCourseAdapter.MyViewHolder> {
    Activity mContext;
    List<CourseAlbumCourseBean> mListAlbums;
    /**
     * Amount taken off half of Utils.getWight. It is 30 unless the three-argument constructor
     * passes another value.
     */
    private int pading=30;

    /**
     * The item click handler calls this directly, so it has to be set before the first tap.
     */
    OnItemClickListenner onItemClickListenner;

    public CourseAlbumCourseAdapter(List<CourseAlbumCourseBean> listBeans, Activity context) {
        this.mListAlbums = listBeans;
        this.mContext = context;
    }

    public CourseAlbumCourseAdapter(List<CourseAlbumCourseBean> listBeans, Activity context,int pading) {
        this.mListAlbums = listBeans;
        this.pading=pading;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail, viewGroup, false);
        return new MyViewHolder(view);
    }

    // Image height is 2/3 of its width
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CourseAlbumCourseBean listBean = mListAlbums.get(position);

        // Integer math: if Utils.getWight returns 1080, the width is 1080/2 - 30 = 510 and the
        // height is 510*2/3 = 340. Multiplying before dividing keeps the 2:3 ratio without
        // rounding down early.
        int wight= Utils.getWight(mContext)/2-pading;
        int height=wight*2/3;
        // Any exception while resizing is printed and binding goes on, so the photo and texts are
        // still set at whatever size the views already had.
        try{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wight,height);
            holder.roundImageView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // The item is made as wide as its image, and its height wraps so the text rows under
            // the image fit.
            params.width = wight;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Glide decodes the photo as a bitmap and applies the request options built by
        // Utils.getDefaultImage(15).
        Glide.with(mContext).asBitmap().load(listBean.getPhoto()).apply(Utils.getDefaultImage(15)).into(holder.roundImageView);
        holder.tvSeeCount.setText("观看人数:" + listBean.getViewNumber());
        holder.tvTag.setText("时长:" + listBean.getVideoTime());
        holder.tv_price.setText("￥"+listBean.getPrice());
        holder.tv_vip_price.setText("￥"+listBean.getVipPrice());
        // The handler keeps the position from this bind. If items shift without a rebind, the
        // reported position is the old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListenner.onItemClick(position,listBean);
            }
        });
    }
    public  void setItemClickListenner(OnItemClickListenner itemClickListenner){
        this.onItemClickListenner=itemClickListenner;
    }


    @Override
    public int getItemCount() {
        return mListAlbums.size();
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
    public interface  OnItemClickListenner{
        void  onItemClick(int position, CourseAlbumCourseBean listBean);
    }
}
