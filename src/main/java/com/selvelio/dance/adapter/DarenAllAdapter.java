/*
 * Lists users with an avatar, a nickname and a follow button that changes its text and colour with
 * their follow state. The full bind loads the avatar, sets the texts and wires two click
 * listeners. A partial bind with a payload refreshes only the follow state and name, so the avatar
 * is not reloaded. Items whose id matches the id given to the constructor hide the follow button.
 * Follow taps and row taps go to separate listeners, and each is skipped while unset.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class DarenAllAdapter extends RecyclerView.Adapter<DarenAllAdapter.MyViewHolder> {

    Context mContext;
    List<DaRenBean.ListBean> mDarenList;
    OnItemClickListenner onItemClickListenner;
    OnGuanzhuClickListenner onGuanzhuClickListenner;
    /**
     * Id of the user whose row hides the follow button. It stays 0 when the two-argument
     * constructor is used, so only an item with id 0 would hide it then.
     */
    int id;


    public DarenAllAdapter(List<DaRenBean.ListBean> listBeans, Context context) {
        this.mDarenList = listBeans;
        this.mContext = context;
    }

    public DarenAllAdapter(List<DaRenBean.ListBean> listBeans, Context context, int id) {
        this.mDarenList = listBeans;
        this.id = id;
        this.mContext = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daren, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            DaRenBean.ListBean listBean = mDarenList.get(position);
            if (listBean != null) {
                // INVISIBLE rather than GONE keeps the button's space, so a hidden button does not
                // shift the rest of the row.
                if (id == listBean.getId()) {
                    holder.tvState.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvState.setVisibility(View.VISIBLE);
                    // In this branch the nickname is refreshed only when the follow button is
                    // shown. A matching id leaves the old name in place.
                    holder.tvName.setText(listBean.getNickname());
                    // Only the string "1" counts as followed. Null or any other value shows the
                    // follow label in black.
                    if ("1".equals(listBean.getIsFollow())) {
                        holder.tvState.setText("已关注");
                        holder.tvState.setTextColor(Color.parseColor("#838383"));
                    } else {
                        holder.tvState.setText(R.string.guanzhu);
                        holder.tvState.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DaRenBean.ListBean listBean = mDarenList.get(position);
        // The full bind is the only path that loads the avatar, using the options from
        // Utils.getDefaultIcon.
        Glide.with(mContext).asBitmap().apply(Utils.getDefaultIcon()).load(listBean.getPhoto()).into(holder.imageView);
        holder.tvName.setText(listBean.getNickname());
        if (id == listBean.getId()) {
            holder.tvState.setVisibility(View.INVISIBLE);
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
            if ("1".equals(listBean.getIsFollow())) {
                holder.tvState.setText("已关注");
                holder.tvState.setTextColor(Color.parseColor("#838383"));
            } else {
                holder.tvState.setText(R.string.guanzhu);
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
        // The button's own listener takes the tap, so tapping it calls onGuanzhuClick and not
        // onItemClick.
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null checks let the list work before either listener is set, in which case taps
                // do nothing.
                if (onGuanzhuClickListenner != null) {
                    // The position comes from bind time. After a payload-only update the handlers
                    // set here are kept, so they still hold this bind's position and bean.
                    onGuanzhuClickListenner.onGuanzhuClick(position,listBean);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListenner != null) {
                    onItemClickListenner.onItemClick(position, listBean);
                }
            }
        });
    }

    public void setGuanzhuClickListenner(OnGuanzhuClickListenner onGuanzhuClickListenner) {
        this.onGuanzhuClickListenner = onGuanzhuClickListenner;
    }

    public void setItemClickListenner(OnItemClickListenner itemClickListenner) {
        this.onItemClickListenner = itemClickListenner;
    }


    @Override
    public int getItemCount() {
        // A null list reports zero items.
        if (mDarenList == null) {
            return 0;
        }
        return mDarenList.size();
    }

    public void addData(List<DaRenBean.ListBean> list) {
        // Appends to the stored list and rebinds everything. This is a full bind, so avatars are
        // loaded again.
        mDarenList.addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        private final TextView tvName;
        private final TextView tvState;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, DaRenBean.ListBean listBean);
    }

    public interface OnGuanzhuClickListenner {
        void onGuanzhuClick(int position, DaRenBean.ListBean listBean);
    }
}
