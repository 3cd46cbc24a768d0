/*
 * Lists courses as rows with a banner image, a name and an update-time string, and passes row taps
 * to a listener with the position and course. clearData swaps in an empty list. addData appends
 * further entries that are not already present. Both redraw the whole list.
 */
package com.selvelio.dance.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Breif 课程列表
 */
public class TrainItemAdapter extends RecyclerView.Adapter<TrainItemAdapter.MyViewHolder> {
    List<CourseCourseBean.ListBean> mTrainList;
    Context mContext;
    Activity activity;
    OnItemClickListenner onItemClickListenner;

    /**
     * The list must be non-null: binding, counting and addData use it directly.
     */
    public TrainItemAdapter(List<CourseCourseBean.ListBean> trainBeans, Context context, Activity activity) {
        this.mTrainList = trainBeans;
        this.mContext = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_training_item_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        final CourseCourseBean.ListBean trainBean = mTrainList.get(i);
        // The banner uses the default banner options, and getUpdateTime is shown as given, with no
        // formatting.
        Glide.with(mContext).asBitmap().apply(Utils.getDefaultBanner()).load(trainBean.getPhoto()).into(myViewHolder.imageView);
        myViewHolder.tvTitle.setText(trainBean.getName());
        myViewHolder.tvUpdateTime.setText(trainBean.getUpdateTime());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check here, so the listener must be set before any row is tapped.
                onItemClickListenner.onItemClick(i, trainBean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner listenner) {
        this.onItemClickListenner = listenner;
    }

    @Override
    public int getItemCount() {
        return mTrainList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        TextView tvTitle;
        TextView tvAttr;
        TextView tvUpdateTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_round);
            tvTitle = itemView.findViewById(R.id.tdl_title);
            tvAttr = itemView.findViewById(R.id.tdl_attr);
            tvUpdateTime = itemView.findViewById(R.id.tdl_update_time);
        }
    }

    public interface OnItemClickListenner {
        void onItemClick(int i, CourseCourseBean.ListBean trainBean);
    }

    public void clearData(){
        // Replaces the list instead of clearing it, so the caller's original list keeps its
        // entries and later addData calls fill this new list.
        mTrainList = new ArrayList<>();
        notifyDataSetChanged();
    }
    public void addData(List<CourseCourseBean.ListBean> otherLsts) {
        for (int i = 0; i < otherLsts.size(); i++) {
            // Duplicates are judged by equals on the course entries. A value repeated within
            // otherLsts is added only once, since each add is seen by later checks.
            if (!mTrainList.contains(otherLsts.get(i))) {
                mTrainList.add(otherLsts.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
