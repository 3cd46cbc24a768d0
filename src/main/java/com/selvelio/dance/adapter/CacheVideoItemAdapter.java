/*
 * Lists VideoParams entries as rows with a Glide-loaded cover, a title and the date part of the
 * update time. A tap calls onItemClick and a long press calls onMenuClick on one listener. Both
 * calls carry the parentPosition stored with that listener, plus the row position and the item.
 * Views are bound through ButterKnife, and every row reports the same view type.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.video.player.lib.bean.VideoParams;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 视频
 */
public class CacheVideoItemAdapter extends RecyclerView.Adapter<CacheVideoItemAdapter.ViewHolder> {
    public static final int ITEM_TYPE = 100;

    private Context mContext;
    private List<VideoParams> mList;
    private OnItemClickListener onItemClickListener;

    /**
     * Returned unchanged in both callbacks so one listener can tell adapters apart; it is 0 until
     * setOnItemClickListener sets it.
     */
    private int parentPosition = 0;

    public CacheVideoItemAdapter(Context mContext, List<VideoParams> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cache_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoParams data = mList.get(position);

        // The cover is center-cropped using the request options from Utils.getDefaultCenterCrop.
        Glide.with(mContext).load(data.getVideoCover()).apply(Utils.getDefaultCenterCrop()).into(holder.item_iv_image);
        holder.view_item_title.setText(data.getVideoTitle());
        // A null update time clears the view's text.
        if (data.getUpdateTime() != null)
            holder.view_item_times.setText(data.getUpdateTime().split(" ")[0]);
        else
            holder.view_item_times.setText("");
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parentPosition, position, data);
            }
        });
        // A long press goes to onMenuClick rather than onItemClick.
        holder.itemView.setOnLongClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(parentPosition, position, data);
            }
            // Returning false leaves the long press unconsumed, so the platform may also deliver
            // the normal click when the finger lifts.
            return false;
        });
    }

    /**
     * The listener and parentPosition are replaced together.
     */
    public void setOnItemClickListener(int parentPosition, OnItemClickListener listener) {
        onItemClickListener = listener;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView view_item_title, view_item_times;
        RoundedImageView item_iv_image;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the three view fields through the generated binding class.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int position, VideoParams bean);

        void onMenuClick(int parentPosition, int position, VideoParams bean);
    }
}
