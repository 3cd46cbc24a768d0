/*
 * Lists BaseAudioInfo entries as numbered rows, each showing the audio name and a menu button. The
 * row and its menu button call onItemClick and onMenuClick of one listener. Both calls pass the
 * parentPosition stored alongside that listener, plus the row position and the item. Views are
 * filled through ButterKnife in the ViewHolder constructor, and every row reports the same view
 * type.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.music.player.lib.bean.BaseAudioInfo;
import com.selvelio.dance.R;

import java.util.List;

/**
 * 音乐
 */
public class CacheMusicItemAdapter extends RecyclerView.Adapter<CacheMusicItemAdapter.ViewHolder> {
    /**
     * The view type reported for every position, since this adapter has only one row layout.
     */
    public static final int ITEM_TYPE = 100;

    private Context mContext;
    private List<BaseAudioInfo> mList;
    private OnItemClickListener onItemClickListener;

    /**
     * Passed back unchanged in both callbacks. This lets one shared listener tell which adapter a
     * click came from; it stays 0 until setOnItemClickListener sets it.
     */
    private int parentPosition = 0;

    public CacheMusicItemAdapter(Context mContext, List<BaseAudioInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cache_music, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.view_item_title.setText(mList.get(position).getAudioName());
        // Shows a 1-based number, so position 0 displays as 1.
        holder.tv_num.setText(String.valueOf(position+1));
        holder.itemView.setOnClickListener(view -> {
            // Clicks before a listener is registered are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parentPosition, position, mList.get(position));
            }
        });
        holder.view_btn_menu.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(parentPosition, position, mList.get(position));
            }
        });
    }

    /**
     * The listener and its parentPosition are always set together, so callbacks never mix a new
     * listener with an old index.
     */
    public void setOnItemClickListener(int parentPosition, OnItemClickListener listener) {
        onItemClickListener = listener;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView view_item_title, tv_num;
        ImageView view_btn_menu;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills view_item_title, tv_num and view_btn_menu through the generated
            // binding class.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int position, BaseAudioInfo bean);

        void onMenuClick(int parentPosition, int position, BaseAudioInfo bean);
    }
}
