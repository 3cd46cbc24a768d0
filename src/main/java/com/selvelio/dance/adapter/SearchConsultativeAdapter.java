/*
 * Shows search results as rows holding a photo, loaded with Picasso, and a title, and passes row
 * taps to a listener set by the caller. The list given to the constructor is kept by reference,
 * and addData appends to it before redrawing every row.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.SearchConsultativeBean;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchConsultativeAdapter extends RecyclerView.Adapter<SearchConsultativeAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Must not be null, because getItemCount and addData use it without a check.
     */
    List<SearchConsultativeBean.ListBean> mListBean;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_consultative,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SearchConsultativeBean.ListBean listBean = mListBean.get(position);
        // If the photo fails to load, Picasso shows the launcher icon instead; no placeholder is
        // set for the time while the photo is loading.
        Picasso.with(mContext).load(listBean.getPhoto()).error(R.mipmap.ic_launcher).into(holder.roundedImageView);
        holder.tvContant.setText(listBean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs setItemClickListenner to have been called first, because the listener is
                // invoked without a null check.
                onItemClickListenner.onItemClick(position,listBean);
            }
        });
    }

    OnItemClickListenner onItemClickListenner;
    public interface OnItemClickListenner{
        void onItemClick(int positon,SearchConsultativeBean.ListBean mListBean);
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    public SearchConsultativeAdapter(List<SearchConsultativeBean.ListBean> listBean, Context context) {
        mListBean = listBean;
        mContext = context;
    }

    public void addData(List<SearchConsultativeBean.ListBean> list){
        // Appends to the caller's list itself, then notifyDataSetChanged rebinds every row.
        mListBean.addAll(list);
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContant;
        private final RoundedImageView roundedImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvContant = itemView.findViewById(R.id.tv_contant);
            roundedImageView = itemView.findViewById(R.id.round_img);
        }
    }
}
