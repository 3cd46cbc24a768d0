/*
 * Binds a list of AudioInfo items to rows that show a 1-based number and the item's nickname. Taps
 * on a row or on its menu button go to a single optional listener, together with the row position
 * and item. The list passed in is kept as the same object, so addData appends to the caller's list
 * and then redraws every row.
 */
package com.selvelio.dance.view.music;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.music.bean.AudioInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MyViewHolder> {
    List<AudioInfo> mListBean = new ArrayList<>();
    Context mContext;
    private OnRemoveClickListenner onRemoveClickListenner;

    public MusicListAdapter(List<AudioInfo> mListBean, Context context) {
        // Keeps the caller's list object, replacing the empty list from the field initializer.
        this.mListBean = mListBean;
        this.mContext = context;
    }

    public void addData(List<AudioInfo> list) {
        mListBean.addAll(list);
        // Redraws every row rather than only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_music_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AudioInfo ab = mListBean.get(position);
        // Adding 1 makes the first row show "1".
        holder.tv_num.setText(String.valueOf(position + 1));
        holder.view_item_title.setText(ab.getNickname());
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, and a null listener makes the tap do nothing.
        holder.view_btn_menu.setOnClickListener(v -> {
            if (onRemoveClickListenner != null) {
                onRemoveClickListenner.onRemoveClick(position, ab);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onRemoveClickListenner != null) {
                onRemoveClickListenner.onItemClick(position, ab);
            }
        });
    }

    /**
     * Only one listener is held; calling this again replaces the previous one.
     */
    public void setItemClickListenner(OnRemoveClickListenner onRemoveClickListenner) {
        this.onRemoveClickListenner = onRemoveClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_num;
        TextView view_item_title;
        ImageView view_btn_menu;

        MyViewHolder(View view) {
            super(view);
            this.tv_num = view.findViewById(R.id.tv_num);
            this.view_item_title = view.findViewById(R.id.view_item_title);
            this.view_btn_menu = view.findViewById(R.id.view_btn_menu);
        }
    }

    /**
     * Receives the menu-button tap as onRemoveClick and a tap anywhere else on the row as
     * onItemClick.
     */
    public interface OnRemoveClickListenner {
        void onRemoveClick(int position, AudioInfo ai);

        void onItemClick(int position, AudioInfo ai);
    }
}
