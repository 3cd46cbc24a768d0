/*
 * Lists the MusicBeans of one collected group, each row showing a 1-based number and the name, and
 * reports taps on the row and on its menu button. setOnItemClickListener stores both the listener
 * and the group index, so every callback carries the group index, the row position and the bean at
 * that position.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.MusicCollectBean;

import java.util.List;

public class CollectMusicItemAdapter extends RecyclerView.Adapter<CollectMusicItemAdapter.ViewHolder> {


    /**
     * Single view type; getItemViewType returns it for every position.
     */
    public static final int ITEM_TYPE = 100;
    private List<MusicCollectBean.MusicBean> mList;
    /**
     * Stays 0 until setOnItemClickListener is called.
     */
    private int parentPosition = 0;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public CollectMusicItemAdapter(Context mContext, List<MusicCollectBean.MusicBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int childPosition, MusicCollectBean.MusicBean bean);

        void onMenuClick(int parentPosition, int childPosition, MusicCollectBean.MusicBean bean);
    }

    public void setOnItemClickListener(int parentPosition, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    @Override
    public CollectMusicItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect_music, parent, false);
        return new CollectMusicItemAdapter.ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(CollectMusicItemAdapter.ViewHolder holder, int position) {
        holder.view_item_title.setText(mList.get(position).getName());
        // Row numbers start at 1: position 0 shows "1". String.valueOf keeps setText from reading
        // the int as a resource id.
        holder.tv_num.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // position was captured at bind time, while the bean is looked up in mList when
                // the tap happens.
                onItemClickListener.onItemClick(parentPosition, position, mList.get(position));
            }
        });

        // The menu button handles its own clicks, so a tap on it reports onMenuClick and not
        // onItemClick.
        holder.view_btn_menu.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(parentPosition, position, mList.get(position));
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView view_item_title;

        TextView tv_num;

        ImageView view_btn_menu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
