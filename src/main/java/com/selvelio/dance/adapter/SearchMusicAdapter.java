/*
 * Shows music search results as rows that each hold a single name text. onBindViewHolder takes the
 * SearchMusicBean.ListBean at each position from the list shared with the constructor's caller. It
 * forwards a row tap, with that position and bean, to the listener set through
 * setItemClickListenner; addData appends to the same list and refreshes all rows.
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
import com.selvelio.dance.bean.SearchMusicBean;

import java.util.List;

public class SearchMusicAdapter extends RecyclerView.Adapter<SearchMusicAdapter.MyViewHolder>{

    /**
     * Stored by reference from the constructor, so appends through addData are visible to the
     * caller too.
     */
    List<SearchMusicBean.ListBean> mListBean;
    Context mContext;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_music, parent,false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SearchMusicBean.ListBean lb = mListBean.get(position);
        holder.tvMusic.setText(lb.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so a listener must be set before a row is tapped;
                // it receives the position captured at bind time.
                onItemClickListenner.onItemClick(position,lb);
            }
        });
    }

    public interface OnItemClickListenner{
        void onItemClick(int position,SearchMusicBean.ListBean listBean);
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

        TextView tvMusic;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMusic = itemView.findViewById(R.id.tv_music);
        }
    }

    public SearchMusicAdapter(List<SearchMusicBean.ListBean> listBean, Context context){
        mListBean=listBean;
        mContext=context;
    }

    /**
     * Grows the caller's list in place, then notifyDataSetChanged rebinds every row, not only the
     * added ones.
     */
    public void addData(List<SearchMusicBean.ListBean> listBeans) {
        mListBean.addAll(listBeans);
        notifyDataSetChanged();
    }
}
