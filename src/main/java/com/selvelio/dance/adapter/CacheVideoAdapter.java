/*
 * Shows one of two lists in the item_search_video rows: TieDetailsVideoByTagBean videos or
 * CourseCourseBean dance courses. getItemCount and onBindViewHolder both favour the video list
 * whenever it is non-empty and fall back to the dance list otherwise. addData and addDataDance
 * each clear both lists before filling one, so after either call only one list holds items. Each
 * branch wires row clicks to its own listener type, registered by a separate setter. Both rows
 * show a title and a tag string.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CacheVideoAdapter extends RecyclerView.Adapter<CacheVideoAdapter.MyViewHolder> {
    List<TieDetailsVideoByTagBean.ListBean> mListBean;
    /**
     * Starts empty, so until addDataDance is called the count depends only on the video list.
     */
    List<CourseCourseBean.ListBean> mDanceListBean = new ArrayList<>();
    Context mContext;
    OnItemClickListenner onItemClickListenner;
    OnItemDanceClickListenner onItemDanceClickListenner;

    public interface OnItemClickListenner {
        void onItemClick(int position, TieDetailsVideoByTagBean.ListBean bean);
    }

    public interface OnItemDanceClickListenner {
        void onItemDanceClick(int position, CourseCourseBean.ListBean bean);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_video, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Uses the same test as getItemCount, so the position always indexes the list that set the
        // count.
        if (mListBean.size() != 0) {
            TieDetailsVideoByTagBean.ListBean bean = mListBean.get(position);
            holder.tvTitle.setText(bean.getName());
            holder.tvBiaoqian.setText(bean.getTags());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video rows report to onItemClickListenner; dance rows below report to
                    // onItemDanceClickListenner, so each listener must be set for the list that is
                    // shown.
                    onItemClickListenner.onItemClick(position, bean);
                }
            });
        } else if (mDanceListBean.size() != 0) {
            // Reached only when the video list is empty, as after addDataDance cleared it.
            CourseCourseBean.ListBean bean = mDanceListBean.get(position);
            holder.tvTitle.setText(bean.getName());
            // Dance beans expose getTag, while video beans expose getTags.
            holder.tvBiaoqian.setText(bean.getTag());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemDanceClickListenner.onItemDanceClick(position, bean);
                }
            });
        }

    }


    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    public void setItemDanceClickListenner(OnItemDanceClickListenner onItemDanceClickListenner) {
        this.onItemDanceClickListenner = onItemDanceClickListenner;
    }

    @Override
    public int getItemCount() {
        // 视频列表为空时显示舞蹈列表
        return mListBean.size() != 0 ? mListBean.size() : mDanceListBean.size();
    }

    /**
     * The video list is the caller's object, so addData and addDataDance clear and refill it in
     * place.
     */
    public CacheVideoAdapter(List<TieDetailsVideoByTagBean.ListBean> listBean, Context context) {
        mListBean = listBean;
        mContext = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvBiaoqian;
        RoundedImageView imgRound;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvBiaoqian = itemView.findViewById(R.id.tV_tag);
            tvTitle = itemView.findViewById(R.id.tV_title);
            imgRound = itemView.findViewById(R.id.roung_img);

        }
    }

    public void addData(List<TieDetailsVideoByTagBean.ListBean> listBean) {
        // Clearing both lists first makes the video list the only content. For example, a dance
        // list of 4 followed by addData of 10 videos gives a count of 10 and only video rows.
        mListBean.clear();
        mDanceListBean.clear();
        mListBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void addDataDance(List<CourseCourseBean.ListBean> listBean) {
        // After this call, even if 10 videos were shown, the video list is empty and the count
        // becomes the number of dance items.
        mListBean.clear();
        mDanceListBean.clear();
        mDanceListBean.addAll(listBean);
        notifyDataSetChanged();
    }
}
