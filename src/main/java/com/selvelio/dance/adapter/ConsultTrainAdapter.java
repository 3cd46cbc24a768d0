/*
 * Shows news entries as rows of a photo, a title and a creation date, sizing each photo from the
 * value of Utils.getWight and a padding. onBindViewHolder reads the entry at the given position,
 * resizes the image, loads the photo with Glide and wires a tap to the listener set through
 * setItemClickListenner. addData appends only entries not already held and redraws the whole list.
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
import com.selvelio.dance.bean.ConsultBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 资讯
 */
public class ConsultTrainAdapter extends RecyclerView.Adapter<ConsultTrainAdapter.MyViewHolder> {
    /**
     * Subtracted from half of Utils.getWight's value to give the image width; 30 unless the
     * three-argument constructor sets it.
     */
    private int pading = 30;
    OnItemClickListenner onItemClickListenner;
    List<ConsultBean.ListBean> mConsultList;
    Activity mContext;

    public ConsultTrainAdapter(List<ConsultBean.ListBean> mConsultList, Activity activity) {
        this.mConsultList = mConsultList;
        this.mContext = activity;
    }


    public ConsultTrainAdapter(List<ConsultBean.ListBean> mConsultList, Activity activity, int pading) {
        this.mConsultList = mConsultList;
        this.pading = pading;
        this.mContext = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_consult_training, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ConsultBean.ListBean listBean = mConsultList.get(position);
        // The image keeps a 3:2 shape. With 1080 from Utils.getWight and pading 30: wight = 1080 /
        // 2 - 30 = 510 and height2 = 510 * 2 / 3 = 340, with integer division dropping any
        // remainder.
        int wight = (Utils.getWight(mContext) / 2 - pading);
        int height2 = wight * 2 / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wight, height2);
        holder.imageView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.itemView.getLayoutParams();
        // The row fills the list's width and takes its content's height.
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams1);
        Glide.with(mContext).asBitmap().apply(Utils.getDefaultDance()).load(listBean.getPhoto()).into(holder.imageView);
        holder.tvContant.setText(listBean.getTitle());


        // Only the part before the first space is shown; if getCreateTime() is null the split
        // throws and the catch passes that same null on to setText.
        try {
            holder.tvTime.setText(listBean.getCreateTime().split(" ")[0]);
        } catch (Exception e) {
            holder.tvTime.setText(listBean.getCreateTime());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setItemClickListenner must have been called
                // before any row is tapped.
                onItemClickListenner.onItemClick(position, listBean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // mConsultList must not be null, since it is read here without a check.
        return mConsultList.size();
    }

    /**
     * 资讯条目点击监听
     */
    public interface OnItemClickListenner {
        void onItemClick(int position, ConsultBean.ListBean listBean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        TextView tvContant;
        TextView tvdanceType;
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.img_icon);
            tvContant = (TextView) itemView.findViewById(R.id.tv_contant);
            tvdanceType = (TextView) itemView.findViewById(R.id.tv_dance_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }


    /**
     * Each incoming entry is kept only if contains finds no equal entry already held, so an entry
     * repeated within list is added once; for example, held [A] plus [A, B, B] gives [A, B]. The
     * held list is changed in place and every row is redrawn.
     */
    public void addData(List<ConsultBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!mConsultList.contains(list.get(i))) {
                mConsultList.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
