/*
 * Feeds a RecyclerView of posts, choosing one of three row layouts from each item's view type and
 * filling one shared holder with author, follow state, like state, body and counters. The body is
 * chosen separately from a string type: a video frame, a three-column grid of photos built through
 * the nested ImageAdapter, or plain text. Taps on the follow label, the like counter and the row
 * go to three listener interfaces. Taps on a grid photo go to OnViewClickListenner with the whole
 * photo list. addData appends further pages and redraws the whole list.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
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

/**
 * @Breif 帖子列表的adapter
 */
public class TieziAdapter extends RecyclerView.Adapter<TieziAdapter.MyViewHolder> {
    /**
     * User id compared with each post author's id. It is zero unless set through a constructor
     * that takes an id, and a matching author hides the follow label.
     */
    int id;
    /**
     * Only checked for null: any non-null value passed to the String constructor hides the follow
     * label on every row.
     */
    String type;
    Context mContext;
    List<TieZiBean.ListBean> mListBean;
    OnItemClickListenner onItemClickListenner;
    OnZanClickListenner onZanClickListenner;
    OnGuanzhuClickListenner onGuanzhuClickListenner;
    /**
     * When true, the follow label is hidden after the follow state has been applied, overriding
     * it.
     */
    boolean isDetail;

    public TieziAdapter(List<TieZiBean.ListBean> listBean, Context context, int id) {
        this.mListBean = listBean;
        this.id = id;
        this.mContext = context;
    }

    public TieziAdapter(List<TieZiBean.ListBean> listBean, Context context) {
        this.mListBean = listBean;
        this.mContext = context;
    }

    public TieziAdapter(List<TieZiBean.ListBean> listBean, Context context, int id, boolean isDetail) {
        this.mListBean = listBean;
        this.id = id;
        this.mContext = context;
        this.isDetail = isDetail;
    }

    public TieziAdapter(List<TieZiBean.ListBean> listBean, Context context,String type) {
        this.mListBean = listBean;
        this.mContext = context;
        this.type = type;
    }

    /**
     * Creates the list lazily when the adapter was built with null, then appends. otherLsts must
     * be non-null because addAll is called on it directly, and notifyDataSetChanged redraws every
     * row, not just the appended range.
     */
    public void addData(List<TieZiBean.ListBean> otherLsts){
        if(mListBean==null){
            mListBean = new ArrayList<>();
        }
        mListBean.addAll(otherLsts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View types come from getItemType: 2 inflates the video row, 1 the text row, and any
        // other value, including 0, the image row.
        View itemView = null;
        if (i == 2) {//视频
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_video_tiezi, viewGroup, false);
        } else if (i == 1) {//文本
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_textview_tiezi, viewGroup, false);
        } else {//图片
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_img_tiezi, viewGroup, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i, @NonNull List<Object> payloads) {
        // RecyclerView's default payload handling falls through to the two-argument
        // onBindViewHolder, so partial updates still get a full rebind.
        super.onBindViewHolder(myViewHolder, i, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        // A null list is not bound in practice, because getItemCount then reports zero rows. The 0
        // fallback maps to the image layout.
        if (mListBean != null) {
            return mListBean.get(position).getItemType();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int i) {
        final TieZiBean.ListBean listBean = mListBean.get(i);
        Glide.with(mContext).asBitmap().load(listBean.getAppUserModel().getPhoto()).apply(Utils.getDefaultIcon()).into(viewHolder.imgIcon);
        viewHolder.tvName.setText(listBean.getAppUserModel().getNickname());
        // Own posts hide the follow label with INVISIBLE, which keeps its space so the row does
        // not shift. Example: with id 7, author id 7 hides the label and author 8 shows it.
        if (id == listBean.getAppUserModel().getId()) {
            viewHolder.tvState.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvState.setVisibility(View.VISIBLE);
            // The follow state is the string "1" for followed. Anything else, including null,
            // shows the follow prompt in black.
            if ("1".equals(listBean.getAppUserModel().getIsFollow())) {//已关注
                viewHolder.tvState.setText("已关注");
                viewHolder.tvState.setTextColor(Color.parseColor("#838383"));
            } else {
                viewHolder.tvState.setText(R.string.guanzhu);
                viewHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
        // isDetail is checked here and type further down, both after the follow branch, so they
        // override it whatever the author or follow state.
        if(isDetail){
            viewHolder.tvState.setVisibility(View.INVISIBLE);
        }
        // Likes use the same string "1" convention: it selects the filled thumb icon, and anything
        // else the outline one.
        if("1".equals(listBean.getIsLike())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_detail_zaned);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvZanCount.setCompoundDrawables(drawable, null, null, null);
        }else{
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_detail_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvZanCount.setCompoundDrawables(drawable, null, null, null);
        }
        viewHolder.tvContane.setText(listBean.getName());
        // This branch keys on the string getType, not on getItemType that chose the layout: "0" is
        // video, "1" is photos, and anything else is text.
        if ("0".equals(listBean.getType())) {//视频
            // Glide's frame option takes microseconds, so 1000000 takes the frame at one second as
            // the video thumbnail.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1000000).apply(Utils.getDefaultVideo()))
                    .asBitmap().load(listBean.getVideo()).into(viewHolder.imageView);
        } else if ("1".equals(listBean.getType())) {//图片
            // Photo URLs arrive as one comma-separated string, so "a.jpg,b.jpg" becomes a two-cell
            // grid. A new GridLayoutManager and ImageAdapter are built on every bind.
            String[] phots = listBean.getPhoto().split(",");
            viewHolder.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            viewHolder.rvImg.setAdapter(new ImageAdapter(phots, mContext));
        } else {//内容
            viewHolder.tvContantDetails.setText(listBean.getName());
        }
        if(type!=null){
            viewHolder.tvState.setVisibility(View.INVISIBLE);
        }
        // Elapsed-time label computed from the current clock and the post's creation time.
        viewHolder.tvTime.setText(TimeUtils.testPassedTime(System.currentTimeMillis(), listBean.getCreateTime()));
        viewHolder.tvSeeCount.setText(String.valueOf(listBean.getViewNumber()));
        viewHolder.tvZanCount.setText(String.valueOf(listBean.getLikeNumber()));
        viewHolder.tvPingLCount.setText(String.valueOf(listBean.getCommentNumber()));
        viewHolder.tvZhuanfa.setText(String.valueOf(listBean.getShareNumber()));
        // Handlers capture the position and item at bind time. The three listeners are called
        // without null checks, so they must be set before rows can be tapped.
        viewHolder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGuanzhuClickListenner.onGuanzhuClick(i, listBean);
            }
        });
        viewHolder.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onZanClickListenner.onZanClick(i, listBean);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListenner.onItemClick(i, listBean);
            }
        });
    }

    public void setZanClickListenner(OnZanClickListenner listenner) {
        this.onZanClickListenner = listenner;
    }

    public void setGuanzhuClickListenner(OnGuanzhuClickListenner listenner) {
        this.onGuanzhuClickListenner = listenner;
    }

    public void setItemClickListenner(OnItemClickListenner listenner) {
        this.onItemClickListenner = listenner;
    }
    /**
     * Stored in the field declared further down and read by ImageAdapter, which checks it for null
     * before calling it.
     */
    public void setViewClickListenner(OnViewClickListenner listenner) {
        this.onViewClickListenner = listenner;
    }

    @Override
    public int getItemCount() {
        return mListBean != null ? mListBean.size() : 0;
    }

    /**
     * One holder type serves all three layouts and looks up every view id in whichever layout was
     * inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgIcon;
        private final TextView tvName;
        private final TextView tvState;
        private final TextView tvContane;
        private final RoundedImageView imageView;
        private final TextView tvContantDetails;
        private final RecyclerView rvImg;
        private final TextView tvTime;
        private final TextView tvSeeCount;
        private final TextView tvZanCount;
        private final TextView tvPingLCount;
        private final TextView tvZhuanfa;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
            tvContane = itemView.findViewById(R.id.tv_contant);
            imageView = itemView.findViewById(R.id.img_bigtu);
            tvContantDetails = itemView.findViewById(R.id.tv_contant_details);
            rvImg = itemView.findViewById(R.id.rv_img);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSeeCount = itemView.findViewById(R.id.tv_see_count);
            tvZanCount = itemView.findViewById(R.id.tv_zan_count);
            tvPingLCount = itemView.findViewById(R.id.tv_pinglun_count);
            tvZhuanfa = itemView.findViewById(R.id.tv_zhuanfa_count);
        }
    }

    /**
     * Declared as an inner class, not static, so its click handler can reach the outer adapter's
     * onViewClickListenner.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
        String[] mStrings;
        Context mContext;

        public ImageAdapter(String[] strings, Context context) {
            this.mStrings = strings;
            this.mContext = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_camera_details, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
            final String imgurl = mStrings[i];
            // Puts 20 of right padding on the last column of each three-wide row: i = 2, 5 and 8
            // all give (i+1) % 3 == 0.
            if ((i + 1) % 3 == 0 && i != 0) {
                myViewHolder.roundedImageView.setPadding(0, 0, 20, 0);
            }
            Glide.with(mContext).asBitmap().load(imgurl).apply(Utils.getDefaultImage(30)).into(myViewHolder.roundedImageView);
            myViewHolder.roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onViewClickListenner!=null){
                        // Hands over the full photo list and the tapped index; for example, the
                        // second of three images gives index 1.
                        onViewClickListenner.onViewClick(Arrays.asList(mStrings),i);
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

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                roundedImageView = itemView.findViewById(R.id.round_img);
            }
        }
    }
    OnViewClickListenner onViewClickListenner;
    public interface OnViewClickListenner {
        void onViewClick(List<String> strings,int i);
    }
    public interface OnZanClickListenner {
        void onZanClick(int i, TieZiBean.ListBean listBean);
    }

    public interface OnGuanzhuClickListenner {
        void onGuanzhuClick(int i, TieZiBean.ListBean listBean);
    }

    public interface OnItemClickListenner {
        void onItemClick(int i, TieZiBean.ListBean listBean);
    }
}
