/*
 * Binds search-result posts into RecyclerView rows, each showing the author's photo, name and a
 * status label, the post text, a grid of its photos, a time label and four counters.
 * onBindViewHolder reads one SearchImageBean.ListBean per position from the list passed to the
 * constructor, and wires three row-level taps to listeners set from outside. Each post's
 * comma-separated photo string is split and handed to the nested ImageAdapter, which lays the
 * photos out three per row and reports image taps through onViewClickListenner. addData appends to
 * that same list and refreshes every row.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.SearchImageBean;
import com.selvelio.dance.utils.TimeUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class SearchImgTextAdapter extends RecyclerView.Adapter<SearchImgTextAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied: the caller and this adapter share the same list, and addData
     * grows it in place.
     */
    List<SearchImageBean.ListBean> mListBean;
    Context mContext;

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgIcon;
        private final TextView tvName;
        private final TextView tvState;
        private final TextView tvContane;
        private final TextView tvTag;
        private final RecyclerView rvImg;
        private final TextView tvTime;
        private final TextView tvSeeCount;
        private final TextView tvZanCount;
        private final TextView tvPingLCount;
        private final TextView tvZhuanfa;

        public MyViewHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
            tvContane = itemView.findViewById(R.id.tv_contant);
            tvTag = itemView.findViewById(R.id.tv_tag);
            rvImg = itemView.findViewById(R.id.rv_img);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSeeCount = itemView.findViewById(R.id.tv_see_count);
            tvZanCount = itemView.findViewById(R.id.tv_zan_count);
            tvPingLCount = itemView.findViewById(R.id.tv_pinglun_count);
            tvZhuanfa = itemView.findViewById(R.id.tv_zhuanfa_count);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row layout's parameters apply while
        // leaving the attaching to RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_imgtext, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Delegates to the base class, which ignores payloads and calls the two-argument
        // onBindViewHolder below, so a partial update still rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The click listeners below capture position and lb, so each callback reports the values
        // from this bind.
        SearchImageBean.ListBean lb = mListBean.get(position);
        // The author's photo is loaded as a bitmap into the rounded view, using the default
        // options from Utils.getDefaultIcon.
        Glide.with(mContext).asBitmap().load(lb.getAppUserModel().getPhoto()).apply(Utils.getDefaultIcon()).into(holder.imgIcon);
        holder.tvName.setText(lb.getAppUserModel().getNickname());
        // The constant comes first in the comparison, so a null getIsFollow value falls into the
        // else branch, like any value other than "1".
        if ("1".equals(lb.getAppUserModel().getIsFollow())) {
            holder.tvState.setText("已关注");
            holder.tvState.setTextColor(Color.parseColor("#838383"));
        } else {
            holder.tvState.setText(R.string.guanzhu);
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.tvContane.setText(lb.getName());//简介
        // Splits on commas: "a.jpg,b.jpg,c.jpg" gives three entries and three grid cells, and
        // String.split drops trailing empty pieces such as the one in "a.jpg,".
        String[] photos = lb.getPhoto().split(",");
        // A new three-column layout manager and a new ImageAdapter are created on every bind, so a
        // recycled row does not keep the previous post's photos.
        holder.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.rvImg.setAdapter(new ImageAdapter(photos, mContext));

        holder.tvContane.setText(lb.getName());
        // Passes the current clock in milliseconds and the post's creation time to
        // TimeUtils.testPassedTime, which produces the displayed text.
        holder.tvTime.setText(TimeUtils.testPassedTime(System.currentTimeMillis(), lb.getCreateTime()));
        // String.valueOf turns each counter into text; a bare int passed to setText would be
        // looked up as a string resource id.
        holder.tvSeeCount.setText(String.valueOf(lb.getViewNumber()));
        holder.tvZanCount.setText(String.valueOf(lb.getLikeNumber()));
        holder.tvPingLCount.setText(String.valueOf(lb.getCommentNumber()));
        holder.tvZhuanfa.setText(String.valueOf(lb.getShareNumber()));

        //设置关注点击监听
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setGuanzhuClickListenner must run before any row
                // can be tapped; the two listeners below have the same requirement.
                onGuanzhuClickListenner.onGuanzhuClick(position, lb);
            }
        });
        //点赞
        holder.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZanClickListenner.onZanClick(position,lb);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListenner.onItemClick(position, lb);
            }
        });

    }

    public interface OnZanClickListenner {
        void onZanClick(int position, SearchImageBean.ListBean listBean);
    }

    OnZanClickListenner onZanClickListenner;

    public void setZanClickListenner(OnZanClickListenner onZanClickListenner) {
        this.onZanClickListenner = onZanClickListenner;
    }

    public interface OnGuanzhuClickListenner {
        void onGuanzhuClick(int position, SearchImageBean.ListBean listBean);
    }

    OnGuanzhuClickListenner onGuanzhuClickListenner;

    public void setGuanzhuClickListenner(OnGuanzhuClickListenner onGuanzhuClickListener) {
        this.onGuanzhuClickListenner = onGuanzhuClickListener;
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, SearchImageBean.ListBean listBean);
    }

    OnItemClickListenner onItemClickListenner;

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    public interface OnViewClickListenner {
        void onViewClick(List<String> mList, int position);
    }

    /**
     * Read by ImageAdapter, which as an inner class reaches this outer field; the image click
     * checks it for null before calling it.
     */
    OnViewClickListenner onViewClickListenner;

    public void setViewClickListenner(OnViewClickListenner onViewClickListenner) {
        this.onViewClickListenner = onViewClickListenner;
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so items added through addData are included at once.
        return mListBean.size();
    }


    public SearchImgTextAdapter(List<SearchImageBean.ListBean> listBean, Context context) {
        mListBean = listBean;
        mContext = context;
    }

    /**
     * Appends to the list given to the constructor, then calls notifyDataSetChanged, which rebinds
     * every visible row rather than only the new ones; an empty argument still triggers the
     * refresh.
     */
    public void addData(List<SearchImageBean.ListBean> listBeans) {
        mListBean.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Non-static inner adapter for one row's photo grid; its own mContext shadows the outer field,
     * and it uses the outer onViewClickListenner.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
        String[] mStrings;
        Context mContext;


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_camera_details, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            String url = mStrings[position];
            // Right padding goes to every third cell, the last column of the three-column grid:
            // for positions 2, 5 and 8, (position + 1) % 3 == 0.
            if ((position + 1) % 3 == 0 && position != 0) {
                holder.roundedImageView.setPadding(0, 0, 20, 0);
            }
            Glide.with(mContext).asBitmap().load(url).apply(Utils.getDefaultCenterCrop()).into(holder.roundedImageView);
            //item点击事件,
            holder.roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onViewClickListenner) {
                        // Arrays.asList wraps the whole photo array as a fixed-size list, so the
                        // listener receives every URL of the post plus the tapped index.
                        onViewClickListenner.onViewClick(Arrays.asList(mStrings), position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One cell for each entry produced by the comma split in the outer bind.
            return mStrings.length;
        }


        public ImageAdapter(String[] strings, Context context) {
            mStrings = strings;
            mContext = context;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RoundedImageView roundedImageView;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                roundedImageView = (RoundedImageView) itemView.findViewById(R.id.round_img);
            }
        }
    }
}
