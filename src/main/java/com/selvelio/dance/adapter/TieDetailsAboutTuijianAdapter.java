/*
 * Shows recommended videos on a post detail screen: each row has a video thumbnail and a text from
 * TieDetailsVideoByTagBean.ListBean. Rows come from the list given to the constructor, which
 * addData extends in place. A row tap is forwarded, with the bind-time position and bean, to the
 * listener set through setItemClickListenner.
 */
package com.selvelio.dance.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class TieDetailsAboutTuijianAdapter extends RecyclerView.Adapter<TieDetailsAboutTuijianAdapter.MyViewHolder> {

    List<TieDetailsVideoByTagBean.ListBean> mListBeans;
    /**
     * An Activity, used both for inflation and as Glide's lifecycle owner, so image loads follow
     * that activity's lifecycle.
     */
    Activity mContext;

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView roundImageView;
        TextView tvContant;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            roundImageView = itemView.findViewById(R.id.round_img1);

            tvContant = itemView.findViewById(R.id.tv_contant);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_about_tuijian_video, parent, false);
        return new MyViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TieDetailsVideoByTagBean.ListBean lb = mListBeans.get(position);
        // Requests the frame at 1000000 microseconds, one second into getVideo, after setting the
        // options from Utils.getDefaultVideo as defaults on the activity's RequestManager.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1000000).apply(Utils.getDefaultVideo())).asBitmap().load(lb.getVideo()).into(holder.roundImageView);

        holder.tvContant.setText(lb.getName());//简介
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the listener must be set before a row is tapped.
                onItemClickListenner.onItemClick(position,lb);
            }
        });
    }

    //itemclick
    public interface OnItemClickListenner {
        void onItemClick(int position, TieDetailsVideoByTagBean.ListBean listBean);
    }

    OnItemClickListenner onItemClickListenner;

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is
        // passed in.
        if (mListBeans == null) return 0;
        return mListBeans.size();
    }


    public TieDetailsAboutTuijianAdapter(List<TieDetailsVideoByTagBean.ListBean> listBeans, Activity context) {
        mListBeans = listBeans;
        mContext = context;
    }

    public void addData(List<TieDetailsVideoByTagBean.ListBean> listBeans) {
        // Needs the constructor's list to be non-null; addAll grows it in place, and
        // notifyDataSetChanged rebinds all rows.
        mListBeans.addAll(listBeans);
        notifyDataSetChanged();
    }


}
