/*
 * Binds dance sub-type entries into square cells that show a type name and a photo loaded by
 * Picasso. Each cell's side and margins are worked out from the screen width, so that two cells
 * fill a row. A tap hands the position and entry to the listener set through
 * setItemClickListenner, which must be set before any tap. addData appends to the caller's list
 * and rebinds everything.
 */
package com.selvelio.dance.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.DanceSmallTypeBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 课程分组集合
 */
public class VipDanceTypeAdapter extends RecyclerView.Adapter<VipDanceTypeAdapter.MyViewHolder> {
 private  List<DanceSmallTypeBean.ListBean> mListBean;
    private  Activity mContext;
    OnItemClickListenner onItemClickListenner;
    @Override
    public VipDanceTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_dance_type_small, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final VipDanceTypeAdapter.MyViewHolder holder, final int position) {
        final DanceSmallTypeBean.ListBean mData = mListBean.get(position);
        // Example: with a screen width of 1080, the side is 1080/2 - 45 = 495. The layout is then
        // 30 + 495 + 30 + 495 + 30 = 1080, so the two cells and their margins fill the row
        // exactly.
        int side = (Utils.getWight(mContext) / 2 - 45);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
        // Odd positions (1, 3, 5, …) satisfy (position+1)%2 == 0 and get an extra right margin.
        // Even positions, including 0, get only left and top margins.
        if (position != 0 && (position + 1) % 2 == 0) {
            params.setMargins(30, 30, 30, 0);
        } else {
            params.setMargins(30, 30, 0, 0);
        }
        holder.itemView.setLayoutParams(params);
        holder.tvDanceName.setText(mData.getType());
        //加载网络图片
        Picasso.with(mContext)
                .load(mData.getPhoto()).error(R.mipmap.ic_launcher)
                .into(holder.roundedImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position and entry that were captured when this cell was bound. The
                // listener field has no null check here.
                onItemClickListenner.onItemClick(position, mData);
            }
        });
    }

    //对外提供点击事件
    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }


    @Override
    public int getItemCount() {
        return mListBean.size();
    }


    public VipDanceTypeAdapter(List<DanceSmallTypeBean.ListBean> listBean, Activity context) {
        this.mListBean = listBean;
        this.mContext = context;

    }


    /**
     * Mutates the list passed to the constructor and redraws every cell.
     */
    public void addData(List<DanceSmallTypeBean.ListBean> listBeans) {
        mListBean.addAll(listBeans);
        notifyDataSetChanged();
    }


    //对外提供点击事件回调接口
    public interface OnItemClickListenner {
        //item的点击事件
        void onItemClick(int pos, DanceSmallTypeBean.ListBean item);

    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roundedImageView;
        TextView tvDanceName;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.round_img);
            tvDanceName = itemView.findViewById(R.id.tv_dance_name);

        }
    }

}
