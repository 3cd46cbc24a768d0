/*
 * Shows collected video courses as rows of photo, name and date, and passes taps and long presses
 * to one listener along with a parent position given when that listener is set. onCreateViewHolder
 * inflates item_my_cache_video for every row, the ViewHolder constructor fills its fields through
 * ButterKnife.bind, and onBindViewHolder fills them from the list entry at that position. The list
 * given to the constructor is the one read on every bind and count.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CollectVideoBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class CollectVideoItemAdapter extends RecyclerView.Adapter<CollectVideoItemAdapter.ViewHolder> {
    /**
     * Returned by getItemViewType for all positions, so every row is of one view type.
     */
    public static final int ITEM_TYPE = 100;

    private Context mContext;
    private List<CollectVideoBean.CourseBean> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Sent back unchanged in both callbacks; it stays 0 until setOnItemClickListener gives a
     * value.
     */
    private int parentPosition = 0;

    public CollectVideoItemAdapter(Context context, List<CollectVideoBean.CourseBean> data) {
        this.mContext = context;
        this.mList = data;
    }


    /**
     * Both methods receive the stored parent position, the position the row was bound at and that
     * row's bean.
     */
    public  interface OnItemClickListener {
        void onItemClick(int parentPosition, int position, CollectVideoBean.CourseBean info);
        void onMenuClick(int parentPosition, int position, CollectVideoBean.CourseBean info);
    }

    @Override
    public CollectVideoItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CollectVideoItemAdapter.ViewHolder holder;
        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cache_video, parent, false);
        holder = new CollectVideoItemAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CollectVideoItemAdapter.ViewHolder holder, int position) {
        final CollectVideoBean.CourseBean bean = mList.get(position);
        Glide.with(mContext).load(bean.getPhoto())
                .apply(Utils.getDefaultCenterCrop())
                .into(holder.item_iv_image);
        holder.view_item_title.setText(bean.getName());
        // Only the text before the first space is shown; a value with no space shows whole. A null
        // time clears the view's text.
        if (bean.getUpdateTime() != null){
            String updateTime = bean.getUpdateTime();
            holder.view_item_times.setText(updateTime.split(" ")[0]);
        } else {
            holder.view_item_times.setText("");
        }

        // The listener field is read when the tap happens, so a listener set after binding is
        // still used; with none set the tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parentPosition, position, bean);
            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(parentPosition, position, bean);
            }
            // Returning false reports the long press as not handled.
            return false;
        });

    }

    /**
     * Sets the listener and the parent position together; a later call replaces both for all rows.
     */
    public void setOnItemClickListener(int parentPosition,OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.parentPosition = parentPosition;
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView view_item_title;
        TextView view_item_times;
        RoundedImageView item_iv_image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
