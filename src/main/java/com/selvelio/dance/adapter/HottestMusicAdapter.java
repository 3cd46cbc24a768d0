/*
 * Lists HottestMusicBean.ListBean items as numbered rows, each showing the item's name, a rank and
 * a menu button. The views are bound through ButterKnife in the holder. Taps on the row and on the
 * menu button are both sent, with the position and the item, to a single OnItemClickListener,
 * which may be left unset.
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
import com.selvelio.dance.bean.HottestMusicBean;

import java.util.List;

public class HottestMusicAdapter extends RecyclerView.Adapter<HottestMusicAdapter.ViewHolder> {
    private List<HottestMusicBean.ListBean> mList;
    private Context mContext;
    private View mHeaderView;
    private OnItemClickListener onItemClickListener;

    /**
     * Every row reports this one view type, so all holders are inflated from the same layout.
     */
    public static final int ITEM_TYPE = 100;

    public HottestMusicAdapter(Context mContext, List<HottestMusicBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cache_music, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.view_item_title.setText(mList.get(position).getName());
        // Ranks are 1-based: position 0 shows "1", position 9 shows "10".
        holder.tv_num.setText(String.valueOf(position + 1));

        // The lambda reads the item from mList again at tap time, using the position captured at
        // bind time.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, mList.get(position));
            }
        });
        holder.view_btn_menu.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(position, mList.get(position));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView view_item_title;
        TextView tv_num;
        ImageView view_btn_menu;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the three fields through the matching ViewBinding class, so the
            // fields must stay non-private for it to assign them.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HottestMusicBean.ListBean musicBean);

        void onMenuClick(int position, HottestMusicBean.ListBean musicBean);
    }
}
