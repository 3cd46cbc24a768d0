/*
 * Shows video search results: each row has a thumbnail taken from the video, a title and a tag
 * text, bound from a TieZiBean.ListBean. Rows come from the list given to the constructor, which
 * addData extends in place. Row taps go to the listener set through setItemClickListenner,
 * together with the position and bean captured at bind time.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.MyViewHolder>{

    List<TieZiBean.ListBean> mListBean;
    Context mContext;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_video, parent,false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TieZiBean.ListBean lb = mListBean.get(position);
        // Glide's frame option is in microseconds, so 1000000 asks for the frame one second into
        // the video at getVideo. setDefaultRequestOptions changes the defaults of mContext's
        // RequestManager before this load and merges in the center-crop options from Utils.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1000000).apply(Utils.getDefaultCenterCrop())).asBitmap().load(lb.getVideo()).into(holder.imgRound);
        holder.tvTitle.setText(lb.getName());
        holder.tvBiaoqian.setText(lb.getTags());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setItemClickListenner must run before any row is
                // tapped.
                onItemClickListenner.onItemClick(position,lb);
            }
        });
    }
    public interface OnItemClickListenner{
        void onItemClick(int position,TieZiBean.ListBean listBean);
    }
    OnItemClickListenner onItemClickListenner;

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }
    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvBiaoqian;
        TextView tvTitle;
        RoundedImageView imgRound;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids (tV_tag, tV_title, roung_img) must match item_search_video exactly,
            // including case, or findViewById returns null.
            tvBiaoqian = itemView.findViewById(R.id.tV_tag);
            tvTitle = itemView.findViewById(R.id.tV_title);
            imgRound = itemView.findViewById(R.id.roung_img);
            
        }
    }

    public SearchVideoAdapter(List<TieZiBean.ListBean> listBean, Context context){
        mListBean=listBean;
        mContext=context;
    }

    /**
     * Appends to the shared list and refreshes every row through notifyDataSetChanged.
     */
    public void addData(List<TieZiBean.ListBean> listBeans) {
        mListBean.addAll(listBeans);
        notifyDataSetChanged();
    }
}
