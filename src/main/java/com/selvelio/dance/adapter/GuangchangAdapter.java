/*
 * Feeds a RecyclerView of posts from a list of TieZiBean.ListBean. For each post it picks one of
 * three row layouts and fills in the author's avatar and name, a follow label, a like icon and the
 * post text. The body is then either a video frame, a nested three-column image grid or plain
 * text. Taps on the follow label, the zan count and the whole row go to listener interfaces that
 * the host sets. Taps on a grid image go through the inner ImageAdapter to OnViewClickListenner,
 * carrying all of that post's image URLs. addData appends pages to the shared list and redraws
 * every row.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.video.player.lib.bean.VideoParams;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.utils.TimeUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.VideoUtils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuangchangAdapter extends RecyclerView.Adapter<GuangchangAdapter.MyViewHolder> {

    Context mContext;
    List<TieZiBean.ListBean> mListBean;
    /**
     * Viewer's user id; posts whose author id equals it get no follow label. It stays 0 unless the
     * constructor taking an int is used.
     */
    int id;
    /**
     * When non-null, the follow label is hidden on every row, whatever the value is; only the
     * String constructor sets it.
     */
    String type;

    OnZanClickListenner onZanClickListenner;
    OnItemClickListenner onItemClickListenner;
    OnGuanzhuClickListenner onGuanzhuClickListenner;
    OnViewClickListenner onViewClickListenner;

    private VideoUtils videoUtils;
    private VideoParams mVideoParams;

    /**
     * Creates the VideoUtils on the first call and returns that same instance on later calls.
     */
    public VideoUtils getVideoUtils() {
        if (videoUtils == null) {
            videoUtils = new VideoUtils();
        }
        return videoUtils;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 2 inflates the video row, 1 the text row, and any other value the image row;
        // the value comes from getItemViewType.
        View mView = viewType == 2 ? LayoutInflater.from(mContext).inflate(R.layout.item_guangchang_video, parent, false)
                : viewType == 1 ? LayoutInflater.from(mContext).inflate(R.layout.item_guangchang_text, parent, false) :
                LayoutInflater.from(mContext).inflate(R.layout.item_guangchang_image, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's getItemType becomes its view type, which is how onCreateViewHolder picks the
        // layout; with no list it returns 0, which maps to the image layout.
        return mListBean != null ? mListBean.get(position).getItemType() : 0;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TieZiBean.ListBean bean = mListBean.get(position);
        // The avatar loads as a bitmap with the default icon options from Utils.
        Glide.with(mContext).asBitmap().
                load(bean.getAppUserModel().getPhoto()).apply(Utils.getDefaultIcon()).
                into(holder.imgIcon);
        holder.tvName.setText(bean.getAppUserModel().getNickname());
        // For the viewer's own posts the label is INVISIBLE rather than GONE, so it still takes up
        // its space in the row.
        if (id == bean.getAppUserModel().getId()) {
            holder.tvState.setVisibility(View.INVISIBLE);
        } else {
            // isFollow is compared as a string, so only "1" shows the followed text in a fixed
            // colour; null or any other value shows the guanzhu string in black.
            holder.tvState.setVisibility(View.VISIBLE);
            //0 未关注 1 已关注
            if ("1".equals(bean.getAppUserModel().getIsFollow())) {
                holder.tvState.setText("已关注");
                holder.tvState.setTextColor(Color.parseColor("#838383"));
            } else {
                holder.tvState.setText(R.string.guanzhu);
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }

        //是否点过赞 0未点赞 1已点赞
        if ("1".equals(bean.getIsLike())) {
            // setBounds is required because setCompoundDrawables draws with the drawable's current
            // bounds, here its minimum width and height. Only "1" from getIsLike picks this icon.
            Drawable draDrawable = mContext.getResources().getDrawable(R.mipmap.ic_detail_zaned);
            draDrawable.setBounds(0, 0, draDrawable.getMinimumWidth(),
                    draDrawable.getMinimumHeight());
            holder.tvZanCount.setCompoundDrawables(draDrawable, null, null,
                    null);
        } else {
            Drawable draDrawable = mContext.getResources().getDrawable(R.mipmap.ic_detail_zan);
            draDrawable.setBounds(0, 0, draDrawable.getMinimumWidth(),
                    draDrawable.getMinimumHeight());
            holder.tvZanCount.setCompoundDrawables(draDrawable, null, null,
                    null);
        }

        holder.tvContane.setText(bean.getName());
        // getType picks the body: "0" shows a still from the video URL, "1" shows the photo grid,
        // and anything else also writes the name into the details text.
        if ("0".equals(bean.getType())) {
            // frame(1000000) asks Glide for the video frame at 1,000,000 microseconds, that is one
            // second in, decoded as a bitmap.
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1000000)
                            .apply(Utils.getDefaultVideo())
                    ).asBitmap()
                    .load(bean.getVideo()).into(holder.imageView);
        } else if ("1".equals(bean.getType())) {
            // Photo holds comma-separated URLs; for example, "a.jpg,b.jpg,c.jpg,d.jpg" gives four
            // cells over two rows of the three-column grid. A new layout manager and adapter are
            // set on every bind, so a recycled row does not keep another post's images.
            String[] split = bean.getPhoto().split(",");
            holder.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            ImageAdapter adapter = new ImageAdapter(split, mContext);
            holder.rvImg.setAdapter(adapter);
        } else {
            holder.tvContantDetails.setText(bean.getName());
        }
        // This runs after the follow logic, so it overrides whatever visibility was chosen above.
        if (type != null) {
            holder.tvState.setVisibility(View.INVISIBLE);
        }
        // The relative time is computed from the current clock and the post's createTime when the
        // row binds, and it only changes when the row binds again.
        holder.tvTime.setText(TimeUtils.testPassedTime(System.currentTimeMillis(), bean.getCreateTime()));
        holder.tvSeeCount.setText(String.valueOf(bean.getViewNumber()));
        holder.tvZanCount.setText(String.valueOf(bean.getLikeNumber()));
        holder.tvPingLCount.setText(String.valueOf(bean.getCommentNumber()));
        holder.tvZhuanfa.setText(String.valueOf(bean.getShareNumber()));
//        0未关注 1已关注
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuanzhuClickListenner.onGuanzhuClick(position, bean);
            }
        });
        holder.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZanClickListenner.onZanClick(position, bean);
            }
        });
        // Only the row click checks for a missing listener; the follow and zan clicks call theirs
        // directly, so those listeners must be set before rows can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListenner != null) {
                    onItemClickListenner.onItemClick(position, bean);
                }
            }
        });
    }

    public void setZanClickListenner(OnZanClickListenner onZanClickListenner) {
        this.onZanClickListenner = onZanClickListenner;
    }

    public void setGuanzhuClickListenner(OnGuanzhuClickListenner onGuanzhuClickListenner) {
        this.onGuanzhuClickListenner = onGuanzhuClickListenner;
    }

    public void setItemClickListenner(OnItemClickListenner onClickListenner) {
        this.onItemClickListenner = onClickListenner;
    }


    public void setViewClickListenner(OnViewClickListenner onViewClickListenner) {
        this.onViewClickListenner = onViewClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean != null ? mListBean.size() : 0;
    }

    public GuangchangAdapter(List<TieZiBean.ListBean> listBeans, Context context) {
        this.mListBean = listBeans;
        this.mContext = context;
    }

    public GuangchangAdapter(List<TieZiBean.ListBean> listBeans, Context context, int id) {
        this.mListBean = listBeans;
        this.id = id;
        this.mContext = context;
    }

    public GuangchangAdapter(List<TieZiBean.ListBean> listBeans, Context context, String type) {
        this.mListBean = listBeans;
        this.mContext = context;
        this.type = type;
    }

    /**
     * A null list is first replaced by a new ArrayList, so an adapter built with null can still
     * take its first page. The list given to the constructor is held by reference, so appended
     * items also show up in the caller's list. notifyDataSetChanged rebinds every row, not just
     * the new ones.
     */
    public void addData(List<TieZiBean.ListBean> listBeans) {
        if (mListBean == null) {
            mListBean = new ArrayList<>();
        }
        mListBean.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Holds views from whichever of the three layouts was inflated; each lookup happens once here
     * so that binding never searches the view tree.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgIcon;
        private final TextView tvName;
        private final TextView tvState, tvContane;
        private final RoundedImageView imageView;
        private final TextView tvContantDetails;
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

    public interface OnZanClickListenner {
        void onZanClick(int position, TieZiBean.ListBean listBean);
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, TieZiBean.ListBean listBean);
    }

    public interface OnViewClickListenner {
        void onViewClick(List<String> list, int position);
    }

    public interface OnGuanzhuClickListenner {
        void onGuanzhuClick(int position, TieZiBean.ListBean listBean);
    }


    /**
     * A non-static inner class, so its clicks can reach the outer adapter's onViewClickListenner;
     * it shows one post's image URLs as square cells.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
        Context mContext;
        String[] mStrings;


        @Override
        public ImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.item_camera_details, parent, false);
            return new ImageAdapter.MyViewHolder(mView);
        }


        @Override
        public void onBindViewHolder(ImageAdapter.MyViewHolder holder, int position) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            ViewGroup.LayoutParams layoutParams = holder.roundedImageView.getLayoutParams();

            // Each cell side is (display width − 100) / 3; on a 1080-pixel-wide display that is
            // 980 / 3 = 326 pixels after integer division.
            layoutParams.width = (display.getWidth() - 100) / 3;
            layoutParams.height = (display.getWidth() - 100) / 3;


            String photoUrl = mStrings[position];

            // Positions 2, 5, 8 and so on, which are the third cell of each grid row, get 15
            // pixels of right padding.
            if (((position + 1) % 3 == 0) && (position != 0)) {
                holder.roundedImageView.setPadding(0, 0, 15, 0);
            }
            Glide.with(mContext).asBitmap().
                    load(photoUrl).apply(Utils.getDefaultMusicImage(1)).
                    into(holder.roundedImageView);
            holder.roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListenner != null) {
                        // Passes the post's full URL list, as a fixed-size view over the array,
                        // together with the tapped index, so the listener can page through all the
                        // images.
                        onViewClickListenner.onViewClick(Arrays.asList(mStrings), position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mStrings.length;
        }

        public ImageAdapter(String[] strings, Context context) {
            this.mStrings = strings;
            this.mContext = context;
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
