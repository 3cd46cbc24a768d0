/*
 * Shows saved search entries, each with its search text and a delete icon. A tap on the row goes
 * to OnItemClickListenner and a tap on the icon goes to OnDeleteItemClickListenner, and both
 * receive the bound position and item. The adapter keeps the caller's list and changes it only
 * through addData.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {
    Context mContext;
    List<SearchHistoryBean.ListBean> mListBeans;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Final so both click handlers can capture the item; the position passed to them is the
        // one from this bind.
        final SearchHistoryBean.ListBean listBean = mListBeans.get(position);
        holder.tvSearchHistory.setText(listBean.getSearchContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires setItemClickListenner to have been called, since the call has no null
                // check.
                onItemClickListenner.onItemClick(position,listBean);
            }
        });
        holder.imgDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Likewise requires setDeleteItemClickListenner; the adapter itself removes
                // nothing, so the listener must update the list and notify the adapter.
                onDeleteItemClickListenner.onDeleteItemClick(position,listBean);
            }
        });
    }

    OnDeleteItemClickListenner onDeleteItemClickListenner;
    public interface OnDeleteItemClickListenner{
        void onDeleteItemClick(int position,SearchHistoryBean.ListBean listBean);
    }

    public void setDeleteItemClickListenner(OnDeleteItemClickListenner onDeleteItemClickListenner) {
        this.onDeleteItemClickListenner = onDeleteItemClickListenner;
    }

    OnItemClickListenner onItemClickListenner;
    public interface OnItemClickListenner{
        void onItemClick(int positon,SearchHistoryBean.ListBean mListBean);
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but addData needs a non-null list because it appends
        // without a check.
        return mListBeans == null ? 0 : mListBeans.size();
    }

    public SearchHistoryAdapter(List<SearchHistoryBean.ListBean> listBeans, Context context) {
        mListBeans = listBeans;
        mContext = context;
    }

    public void addData(List<SearchHistoryBean.ListBean> list){
        // Appends to the list passed to the constructor, then notifyDataSetChanged redraws every
        // row.
        mListBeans.addAll(list);
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSearchHistory;
        ImageView imgDeleteHistory;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSearchHistory = itemView.findViewById(R.id.tv_history_contant);
            imgDeleteHistory = itemView.findViewById(R.id.img_delete_history);
        }
    }
}
