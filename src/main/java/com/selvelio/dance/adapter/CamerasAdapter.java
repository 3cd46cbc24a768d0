/*
 * Shows CameraListBean.ListBean entries as cards with a cover photo and photo, view and share
 * counts, and passes the tapped position and entry to the listener given to setItemClickListenner.
 * The list passed to the constructor is used and changed in place: addData appends to it, setData
 * empties and refills it, and each then redraws all rows.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CameraListBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class CamerasAdapter extends RecyclerView.Adapter<CamerasAdapter.MyViewHolder> {

    List<CameraListBean.ListBean> mCameraList;
    Context mContext;

    /**
     * onClick calls this without a null check, so it must be set before a row can be tapped.
     */
    OnItemClickListenner onItemClickListenner;


    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    public interface OnItemClickListenner {

        void onItemClick(int position, CameraListBean.ListBean data);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_camera_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CameraListBean.ListBean bean = mCameraList.get(position);

        // Counts follow fixed labels; for example, a photo number of 12 reads 相片数量：12.
        holder.tvImgCount.setText("相片数量：" + bean.getPhotoNumber());
        holder.tvSeeCount.setText("浏览量" + bean.getViewNumber());
        // Adding "" turns the value into text, so a numeric count is not taken by setText as a
        // string resource id.
        holder.tvTurnSend.setText(bean.getShareNumber() + "");

        Glide.with(mContext).asBitmap()
                .apply(Utils.getDefaultCenterCrop()).load(bean.getPhoto()).into(holder.roundImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time, sent together with the bean bound to
                // it.
                onItemClickListenner.onItemClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCameraList.size();
    }

    public CamerasAdapter(List<CameraListBean.ListBean> cameraList, Context mContext) {
        mCameraList = cameraList;
        this.mContext = mContext;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView roundImageView;
        TextView tvImgCount;
        TextView tvSeeCount;
        TextView tvTurnSend;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundImageView = (RoundedImageView) itemView.findViewById(R.id.round_img);
            tvImgCount = (TextView) itemView.findViewById(R.id.tv_img_count);
            tvSeeCount = (TextView) itemView.findViewById(R.id.tv_see_count);
            tvTurnSend = (TextView) itemView.findViewById(R.id.tv_turn_send);

        }
    }

    /**
     * 追加数据并刷新列表
     *
     * @param cameras
     */
    public void addData(List<CameraListBean.ListBean> cameras) {
        mCameraList.addAll(cameras);
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     *
     * @param cameras
     */
    public void setData(List<CameraListBean.ListBean> cameras) {
        // Clearing and refilling keeps the same list object, so the caller that passed it in sees
        // the new contents as well.
        mCameraList.clear();
        mCameraList.addAll(cameras);
        notifyDataSetChanged();
    }

}
