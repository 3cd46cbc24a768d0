/*
 * Binds a list of course entries into cells for a RecyclerView. Each cell shows the name, a view
 * count and a duration, plus a cover image that Glide loads into a box sized from the screen
 * width. A tap on a cell goes to the listener given to setItemClickListenner, with the position
 * and the entry. That listener is called without a null check, so it has to be set before cells
 * can be tapped. addData appends to the same list object the constructor received and then rebinds
 * every cell.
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
import com.bumptech.glide.request.RequestOptions;
import com.video.player.lib.bean.VideoParams;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.utils.Utils;

import java.util.List;

/**
 * 首页
 */
public class VideoMainAdapter extends RecyclerView.Adapter<VideoMainAdapter.MyViewHolder> {
    private VideoParams mVideoParams;
    List<CourseCourseBean.ListBean> mVideoList;
    Activity mContext;
    OnItemClickListenner onItemClickListenner;
    /**
     * Pixels taken off half the screen width to get the cell width. It is 30 unless the
     * three-argument constructor supplies another value.
     */
    private int pading = 30;

    public VideoMainAdapter(List<CourseCourseBean.ListBean> videoList, Activity context) {
        this.mVideoList = videoList;
        this.mContext = context;
        pading = 30;
    }

    public VideoMainAdapter(List<CourseCourseBean.ListBean> videoList, Activity context, int padingRight) {
        this.mVideoList = videoList;
        this.mContext = context;
        pading = padingRight;
    }


    @Override
    public VideoMainAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_video_main, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final VideoMainAdapter.MyViewHolder holder, final int position) {
        // 获取当前item的对象Bean
        final CourseCourseBean.ListBean item = mVideoList.get(position);
        holder.tvContant.setText(item.getName());
        holder.tvSeeCount.setText("浏览次数" + item.getViewNumber());
        holder.tv_tag.setText("时长:" + item.getVideoTime());
        //实现动态修改图片大小，高度为宽度的2/3
        int itemWidth = (Utils.getWight(mContext) / 2 - pading);
        int itemHeight = itemWidth * 2 / 3;
        //改变高度
        ViewGroup.LayoutParams para1 = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        holder.roundImageView.setLayoutParams(para1);
        // The root's existing params are changed rather than replaced. They exist because the view
        // was inflated against its parent with attachToRoot false.
        ViewGroup.LayoutParams para2 = holder.itemView.getLayoutParams();
        // 整体宽度
        para2.width = itemWidth;
        para2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(para2);
        // 数据源的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position that was captured when this cell was last bound, together
                // with the entry at that position.
                onItemClickListenner.onItemClick(position, item);
            }
        });
        //附加一个Transformation
        RequestOptions options = Utils.getDefaultCenterCrop();
        // Loads the photo as a bitmap, using the crop options from Utils.getDefaultCenterCrop.
        Glide.with(mContext).asBitmap().load(item.getPhoto()).apply(options).into(holder.roundImageView);
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }


    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContant, tvSeeCount, tv_tag;
        ImageView roundImageView;

        public MyViewHolder(View view) {
            super(view);
            roundImageView = view.findViewById(R.id.img_round);
            tvContant = view.findViewById(R.id.tv_contant);
            tv_tag = view.findViewById(R.id.tv_tag);
            tvSeeCount = view.findViewById(R.id.tv_see_count);
        }
    }

    public interface OnItemClickListenner {
        void onItemClick(int pos, CourseCourseBean.ListBean item);
    }


    /**
     * The caller's original list is changed in place, and notifyDataSetChanged redraws all cells
     * instead of only the new range.
     */
    public void addData(List<CourseCourseBean.ListBean> addData) {
        mVideoList.addAll(addData);
        notifyDataSetChanged();
    }


}
