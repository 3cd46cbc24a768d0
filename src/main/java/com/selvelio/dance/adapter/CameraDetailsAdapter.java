/*
 * Shows CameraDetailsBean photos in a RecyclerView, one rounded image per item, each loaded with
 * Glide as a center-cropped bitmap. Rows read straight from the list handed to the constructor,
 * and addData grows that same list before redrawing every row.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CameraBean2;
import com.selvelio.dance.bean.CameraDetailsBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class CameraDetailsAdapter extends RecyclerView.Adapter<CameraDetailsAdapter.MyViewHolder> {

    /**
     * Kept by reference; getItemCount and addData use it directly, so it must be non-null.
     */
    List<CameraDetailsBean> mCameraList;
    Context mContext;

    OnItemClickListenner onItemClickListenner;


    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, CameraBean2 data);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_camera_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CameraDetailsBean detailsBean = mCameraList.get(position);

        // Example: position 2 gives (2+1)%3 == 0, so it gets 20 px of right padding; position 3
        // gives 4%3 == 1 and takes the else branch.
        if (((position + 1) % 3 == 0) && position != 0) {
            //每一排的最后一列设置右边距
            holder.roundedImageView.setPadding(0, 0, 20, 0);
        } else {
            // Needed because holders are recycled: a holder bound at position 2 and reused at
            // position 3 would otherwise keep its 20 px gap.
            holder.roundedImageView.setPadding(0, 0, 0, 0);
        }

        // Glide.with(mContext) ties the load to that context, and into() on a reused view replaces
        // the load that view had before.
        Glide.with(mContext).asBitmap().load(detailsBean.getPhoto())
                .apply(Utils.getDefaultCenterCrop())
                .into(holder.roundedImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCameraList.size();
    }

    public CameraDetailsAdapter(List<CameraDetailsBean> cameraList, Context mContext) {
        mCameraList = cameraList;
        this.mContext = mContext;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView roundedImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundedImageView = (RoundedImageView) itemView.findViewById(R.id.round_img);

        }
    }

    /**
     * 追加数据并刷新列表
     *
     * @param cameras list
     */
    public void addData(List<CameraDetailsBean> cameras) {
        // notifyDataSetChanged rebinds all rows, not just the added ones.
        mCameraList.addAll(cameras);
        notifyDataSetChanged();
    }

}
