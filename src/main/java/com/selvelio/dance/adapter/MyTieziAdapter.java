/*
 * Displays a list of posts in a RecyclerView, picking one of three row layouts from each item's
 * getItemType and then filling the author avatar, nickname, like icon, title, age and counters.
 * How the post body is drawn depends on getType, a separate string field. "0" loads a still frame
 * of the video URL, "1" splits the photo string into a nested three-column grid run by the inner
 * ImageAdapter, and any other value shows the name as body text. Taps on the like counter, the
 * delete icon and the whole row go to the TieziClickListener set by the caller, and taps on a grid
 * photo go to OnViewClickListenner. addData appends to the held list and redraws every row.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.utils.TimeUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyTieziAdapter extends RecyclerView.Adapter<MyTieziAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Holds the caller's list by reference, so addData grows that same list; null is treated as
     * empty by getItemCount and getItemViewType, and addData replaces it with a new list.
     */
    List<TieZiBean.ListBean> mListBean;
    int id;
    String type;

    public MyTieziAdapter(List<TieZiBean.ListBean> listBean, Context context) {
        mListBean = listBean;
        mContext = context;
    }


    public MyTieziAdapter(List<TieZiBean.ListBean> listBean, Context context,int id) {
        mListBean = listBean;
        this.id = id;
        mContext = context;
    }
    public MyTieziAdapter(List<TieZiBean.ListBean> listBean, Context context,String type) {
        mListBean = listBean;
        mContext = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is the value getItemViewType read from the item: 2 inflates the video layout, 1
        // the text layout, and any other value, including the 0 returned for a null list, the
        // image layout.
        if(viewType == 2){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_video_tiezi,parent,false);
        }else if(viewType == 1){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_text_tiezi,parent,false);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_img_tiezi,parent,false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        if(mListBean != null){
            return mListBean.get(position).getItemType();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Kept final so the three click listeners below can capture it; they report the position
        // from this bind, and addData's notifyDataSetChanged rebinds rows so the captured
        // positions are refreshed.
        final TieZiBean.ListBean listBean = mListBean.get(position);
        Glide.with(mContext)
                .asBitmap()
                .load(listBean.getAppUserModel().getPhoto())
                .apply(Utils.getDefaultIcon())
                .into(holder.imgIcon);
        holder.tvName.setText(listBean.getAppUserModel().getNickname());
        // Compared constant-first, so a null isLike does not throw; only the exact string "1"
        // shows the liked icon and every other value shows the plain one.
        if("1".equals(listBean.getIsLike())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_detail_zaned);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.tvZanCount.setCompoundDrawables(drawable, null, null, null);
        }else{
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_detail_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.tvZanCount.setCompoundDrawables(drawable, null, null, null);
        }
        holder.tvContane.setText(listBean.getName());
        // frame(1000000L) is Glide's video frame time in microseconds, so the thumbnail is the
        // frame one second in, with Utils.getDefaultVideo applied on top.
        if("0".equals(listBean.getType())){
            Glide
                    .with(mContext)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(1000000L)
                                    .apply(Utils.getDefaultVideo()))
                    .asBitmap()
                    .load(listBean.getVideo())
                    .into(holder.imageView);
        }else if("1".equals(listBean.getType())){
            // The photo field is a comma-separated list of URLs, so "a.jpg,b.jpg" gives two grid
            // cells.
            String[] photos = listBean.getPhoto().split(",");
            // A new layout manager and a new ImageAdapter are set on every bind, so a recycled row
            // never keeps the previous post's photos.
            holder.rvImg.setLayoutManager(new GridLayoutManager(mContext,3));
            holder.rvImg.setAdapter(new ImageAdapter(photos,mContext));
        }else{
            // Reached for any type other than "0" and "1", in which case the post name also serves
            // as the body text.
            holder.tvContantDetails.setText(listBean.getName());
        }

        // Passes the current time in milliseconds and the post's creation time to TimeUtils, which
        // builds the elapsed-time label.
        holder.tvTime.setText(TimeUtils.testPassedTime(System.currentTimeMillis(),listBean.getCreateTime()));
        // String.valueOf is required here, because TextView.setText with a bare int would look the
        // number up as a string resource id.
        holder.tvSeeCount.setText(String.valueOf(listBean.getViewNumber()));
        holder.tvZanCount.setText(String.valueOf(listBean.getLikeNumber()));
        holder.tvPingLCount.setText(String.valueOf(listBean.getCommentNumber()));
        holder.tvZhuanfa.setText(String.valueOf(listBean.getShareNumber()));
        /**
         * 点赞
         */
        holder.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap is ignored instead of throwing.
                if(tieziClickListener != null)
                    tieziClickListener.onZanClick(position,listBean);
            }
        });


        /**
         * 删除
         */
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tieziClickListener != null)
                    tieziClickListener.onDelete(position,listBean);
            }
        });

        /**
         * 帖子
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tieziClickListener != null)
                    tieziClickListener.onItemClick(position,listBean);
            }
        });
    }

    /**
     * Shared by every row; it is read when a tap happens, not when the row is bound, so setting it
     * after binding still takes effect.
     */
    TieziClickListener tieziClickListener;

    public void setTieziClickListener(TieziClickListener tieziClickListener) {
        this.tieziClickListener = tieziClickListener;
    }

    public interface TieziClickListener{
        void onZanClick(int position, TieZiBean.ListBean listBean);
        void onGuanzhuClick(int position, TieZiBean.ListBean listBean);
        void onDelete(int position, TieZiBean.ListBean listBean);
        void onItemClick(int position, TieZiBean.ListBean listBean);

    }

    OnViewClickListenner onViewClickListenner;

    /**
     * Receives the full photo list of the tapped post and the index of the tapped photo, coming
     * from the nested ImageAdapter.
     */
    public interface OnViewClickListenner{
        void onViewClick(List<String> strings, int pos);
    }

    public void setViewClickListenner(OnViewClickListenner onViewClickListenner) {
        this.onViewClickListenner = onViewClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean != null ? mListBean.size() : 0;
    }

    /**
     * notifyDataSetChanged rebinds every row rather than only the appended range, so even rows
     * already on screen are redrawn.
     */
    public void addData(List<TieZiBean.ListBean> list){
        if(mListBean == null){
            mListBean = new ArrayList<>();
        }
        mListBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A single holder type serves all three layouts, so it looks up every view id on each of them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgIcon;
        private final TextView tvName;
        private final TextView tvContane;
        private final RoundedImageView imageView;
        private final TextView tvContantDetails;
        private final RecyclerView rvImg;
        private final TextView tvTime;
        private final TextView tvSeeCount;
        private final TextView tvZanCount;
        private final TextView tvPingLCount;
        private final TextView tvZhuanfa;
        private final ImageView iv_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContane = itemView.findViewById(R.id.tv_contant);
            imageView = itemView.findViewById(R.id.img_bigtu);
            tvContantDetails = itemView.findViewById(R.id.tv_contant_details);
            rvImg = itemView.findViewById(R.id.rv_img);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSeeCount = itemView.findViewById(R.id.tv_see_count);
            tvZanCount = itemView.findViewById(R.id.tv_zan_count);
            tvPingLCount = itemView.findViewById(R.id.tv_pinglun_count);
            tvZhuanfa = itemView.findViewById(R.id.tv_zhuanfa_count);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
    /**
     * An inner (non-static) class, which lets its click handler reach the outer adapter's
     * onViewClickListenner; its own mContext field hides the outer one.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder>{
        String[] mStrings;
        Context mContext;

        public ImageAdapter(String[] strings, Context context) {
            mStrings = strings;
            mContext = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_camera_details,parent,false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            String photoUrl = mStrings[position];
            // Targets the last column of the three-wide grid: position 2 gives (2+1)%3 == 0 and
            // gets 20 px of right padding, while positions 0 and 1 give remainders 1 and 2 and get
            // none.
            if((position + 1) % 3 == 0 && position != 0){
                holder.roundedImageView.setPadding(0,0,20,0);
            }
            Glide.with(mContext).asBitmap().load(photoUrl).apply(Utils.getDefaultCenterCrop()).into(holder.roundedImageView);
            holder.roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onViewClickListenner != null){
                        // Arrays.asList wraps the URL array as a fixed-size list, so the listener
                        // sees every photo in this post together with the tapped index.
                        onViewClickListenner.onViewClick(Arrays.asList(mStrings),position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mStrings.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView roundedImageView;

            public MyViewHolder(View itemView) {
                super(itemView);
                roundedImageView = itemView.findViewById(R.id.round_img);
            }
        }
    }
}
