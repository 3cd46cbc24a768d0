/*
 * Shows collected music as groups: each row has the group's type as a title and a nested vertical
 * RecyclerView listing the group's MusicBeans through a CollectMusicItemAdapter. The outer adapter
 * registers itself as each inner adapter's listener along with the group position, and passes item
 * and menu taps on to its own listener with both the group index and the row index. Tapping a
 * group row hides or shows its nested list and swaps the arrow icon.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.MusicCollectBean;

import java.util.ArrayList;
import java.util.List;

public class CollectMusicAdapter extends RecyclerView.Adapter<CollectMusicAdapter.ViewHolder> implements CollectMusicItemAdapter.OnItemClickListener {

    private OnItemClickListener onItemClickListener;
    /**
     * The caller's list, kept by reference; a null list gives zero groups.
     */
    private List<MusicCollectBean> mList;
    private Context mContext;

    public CollectMusicAdapter(Context context, List<MusicCollectBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cache, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(mList.get(position).getType());

        // The inner adapter is rebuilt on every bind, so a recycled holder shows the items and
        // group index of the group it is bound to now.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.rvItemItem.setLayoutManager(layoutManager);
        holder.mRvAdapter = new CollectMusicItemAdapter(mContext, mList.get(position).getMusic());
        // position becomes the parentPosition that the inner adapter reports with each tap.
        holder.mRvAdapter.setOnItemClickListener(position, this);
        holder.rvItemItem.setAdapter(holder.mRvAdapter);
        // Each bind starts the group expanded; the collapsed state lives only in the nested list's
        // visibility.
        holder.iv_swich.setImageResource(R.mipmap.ic_open);
        holder.rvItemItem.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(view -> {
            // The nested list's current visibility is the toggle state: visible means this tap
            // collapses it.
            if (holder.rvItemItem.getVisibility() == View.VISIBLE) {
                holder.iv_swich.setImageResource(R.mipmap.ic_close);
                holder.rvItemItem.setVisibility(View.GONE);
            } else {
                holder.iv_swich.setImageResource(R.mipmap.ic_open);
                holder.rvItemItem.setVisibility(View.VISIBLE);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onItemClick(int parentPosition, int childPosition, MusicCollectBean.MusicBean bean) {
        // Taps are dropped when no listener has been set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parentPosition, childPosition, bean);
        }

    }

    @Override
    public void onMenuClick(int parentPosition, int childPosition, MusicCollectBean.MusicBean bean) {
        if (onItemClickListener != null) {
            onItemClickListener.onMenuClick(parentPosition, childPosition, bean);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        ImageView iv_swich;

        RecyclerView rvItemItem;

        /**
         * Replaced with a new adapter on each bind.
         */
        private CollectMusicItemAdapter mRvAdapter;

        private List<MusicCollectBean.MusicBean> list = new ArrayList<>();


        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds CollectMusicAdapter$ViewHolder_ViewBinding for this holder
            // and fills tv_name, iv_swich and rvItemItem.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives taps from the nested lists: parentPosition is the group index and childPosition the
     * row within that group.
     */
    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int childPosition, MusicCollectBean.MusicBean bean);
        void onMenuClick(int parentPosition, int childPosition, MusicCollectBean.MusicBean bean);

    }

}
