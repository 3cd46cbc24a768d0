/*
 * Lists teaching items as square images with a name beneath them in a RecyclerView.
 * onBindViewHolder sizes each square from a third of Utils.getWight minus pading, loads the photo
 * with Glide and sets the name. addData appends further pages to the same list the constructor
 * received and redraws everything. A tap goes to the listener set through setItemClickListenner.
 */
package com.selvelio.dance.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CourseTeachBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class CourseTeachAdapter extends RecyclerView.Adapter<CourseTeachAdapter.MyViewHolder> {
    Activity mContext;
    List<CourseTeachBean.ListBean> mListBean;
    OnItemClickListenner onItemClickListenner;
    /**
     * Subtracted from a third of Utils.getWight. It is 30 unless the three-argument constructor
     * overrides it.
     */
    private int pading = 30;


    public CourseTeachAdapter(List<CourseTeachBean.ListBean> listBeans, Activity context) {
        this.mListBean = listBeans;
        this.mContext = context;
    }

    public CourseTeachAdapter(List<CourseTeachBean.ListBean> listBeans, Activity context, int pading) {
        this.mListBean = listBeans;
        this.pading = pading;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_teach, viewGroup, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CourseTeachBean.ListBean listBean = mListBean.get(position);
        // Example: if Utils.getWight returns 1080, the side is 1080/3 - 30 = 330. The image gets
        // 330 by 330 and the item gets the same width.
        int wight = Utils.getWight(mContext) / 3 - pading;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wight, wight);
        holder.roundedImageView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = wight;
        // A wrapped height leaves room for the name under the square image.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
        // The request options come from Utils.getDefaultImage(15), the same call the course
        // adapters use.
        Glide.with(mContext).asBitmap().load(listBean.getPhoto()).apply(Utils.getDefaultImage(15)).into(holder.roundedImageView);
        holder.tvName.setText(listBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a check, so setItemClickListenner must run before
                // items can be tapped.
                onItemClickListenner.onItemClick(position, listBean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner itemClickListenner) {
        this.onItemClickListenner = itemClickListenner;
    }


    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Appends to the list held by reference and then rebinds every visible item, not only the new
     * ones. Passing an empty list still triggers the full refresh.
     */
    public void addData(List<CourseTeachBean.ListBean> list) {
        mListBean.addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roundedImageView;
        private final TextView tvName;


        public MyViewHolder(View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.img_round);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, CourseTeachBean.ListBean listBean);
    }
}
