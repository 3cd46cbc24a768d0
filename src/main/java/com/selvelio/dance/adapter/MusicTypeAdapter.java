/*
 * Shows music types as square tiles, each with a rounded image and a type name, sized from the
 * screen width. The constructor keeps the given list, and addData grows that same list in place
 * before redrawing. Each bind sizes the tile, loads the photo with Glide and hooks a click that
 * reports the position and entry to the listener set by setItemClickListenner.
 */
package com.selvelio.dance.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.DanceSmallTypeBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class MusicTypeAdapter extends RecyclerView.Adapter<MusicTypeAdapter.MyViewHolder> {
    /**
     * Receives tile clicks; set through setItemClickListenner.
     */
    private com.selvelio.dance.adapter.MusicTypeAdapter.OnItemClickListenner onItemClickListenner;
    private List<DanceSmallTypeBean.ListBean> mListBean;
    private Activity mContext;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_music_type, viewGroup, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHoder, int i) {
        // The position is read from the holder rather than from i, and this value is captured by
        // the click lambda below.
        int position = viewHoder.getAdapterPosition();
        DanceSmallTypeBean.ListBean listBean = mListBean.get(position);
        // Each side is half the width from Utils.getWight less 40: a width of 1080 gives 1080/2 -
        // 40 = 500 for both width and height.
        int wight = Utils.getWight(mContext);
        RelativeLayout.LayoutParams lp=new  RelativeLayout.LayoutParams(wight/2-40,wight/2-40);
        viewHoder.roundedImageView.setLayoutParams(lp);
        // The item view gets the same square size as the image, so the tile and its image line up;
        // the new RelativeLayout params on the image replace whatever size it had before.
        ViewGroup.LayoutParams lp2 = viewHoder.itemView.getLayoutParams();
        lp2.width=wight/2-40;
        lp2.height=wight/2-40;
        viewHoder.itemView.setLayoutParams(lp2);

        viewHoder.tvDanceName.setText(listBean.getType());
        String photo = listBean.getPhoto();

        // Glide loads the photo into the rounded view using the request options built by
        // Utils.getDefaultMusicImage(20).
        Glide.with(mContext)
                .load(photo)
                .apply(Utils.getDefaultMusicImage(20))
                .into(viewHoder.roundedImageView);

        // Reports the position and entry captured at this bind, not a position read at click time.
        viewHoder.itemView.setOnClickListener((View view) -> {
            onItemClickListenner.onItemClick(position, listBean);

        });
    }

    public void setItemClickListenner(com.selvelio.dance.adapter.MusicTypeAdapter.OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    public MusicTypeAdapter(List<DanceSmallTypeBean.ListBean> listBean, Activity context) {
        this.mListBean = listBean;
        this.mContext = context;
    }


    /**
     * Appends to the list passed to the constructor, so the caller's list grows too; all rows are
     * redrawn, not only the new ones.
     */
    public void addData(List<DanceSmallTypeBean.ListBean> listBean) {
        this.mListBean.addAll(listBean);
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roundedImageView;
        TextView tvDanceName;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.round_img);
            tvDanceName = itemView.findViewById(R.id.tv_dance_name);
        }
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, DanceSmallTypeBean.ListBean dance);
    }

}
