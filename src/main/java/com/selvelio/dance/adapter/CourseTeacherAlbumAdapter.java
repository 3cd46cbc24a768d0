/*
 * Shows teacher albums as cards with a photo, a tag, a title and a course count. The card width is
 * half of Utils.getWight minus pading, with a 2:3 image height. onBindViewHolder resizes the views
 * inside a try block, loads the photo with Glide and formats the texts. Item taps are passed on to
 * the listener set through setItemClickListenner.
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
import com.selvelio.dance.bean.TeacherAlbumBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class CourseTeacherAlbumAdapter extends RecyclerView.Adapter<CourseTeacherAlbumAdapter.MyViewHolder> {

    Activity mContext;
    List<TeacherAlbumBean> mListAlbums;
    OnItemClickListenner onItemClickListenner;
    /**
     * No initializer, so it is 0 when the two-argument constructor is used, and the card is then a
     * full half of Utils.getWight wide.
     */
    private int pading;
    public CourseTeacherAlbumAdapter(List<TeacherAlbumBean> listBeans, Activity context) {
        this.mListAlbums = listBeans;
        this.mContext = context;
    }

    public CourseTeacherAlbumAdapter(List<TeacherAlbumBean> listBeans, Activity context,int pading) {
        this.mListAlbums = listBeans;
        this.pading=pading;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_album, viewGroup, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TeacherAlbumBean listBean = mListAlbums.get(position);
        // Example with the two-argument constructor and a width of 1080: 540 wide and 540*2/3 =
        // 360 high. With pading 30 it is 510 by 340.
        int wight = Utils.getWight(mContext) / 2 - pading;
        int height = wight * 2 / 3;
        // A failure while setting layout params is only printed, so the texts and photo are still
        // bound.
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wight, height);
            holder.roundedImageView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = wight;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Glide.with(mContext).asBitmap().load(listBean.getPhoto()).apply(Utils.getDefaultImage(15)).into(holder.roundedImageView);
        // replaceAll treats "#" as a literal here, so it removes every '#' before wrapping the tag
        // in one pair. Both "#jazz#" and "ja#zz" show as "#jazz#".
        holder.tvType1.setText("#"+listBean.getTag().replaceAll("#","")+"#");
        holder.tvContant.setText(listBean.getName());
        // The count is followed by the unit 节.
        holder.tvRedText.setText(listBean.getCourseNumber()+"节");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position and bean captured at bind time, and needs the listener to be
                // set beforehand.
                onItemClickListenner.onItemClick(position, listBean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner itemClickListenner) {
        this.onItemClickListenner = itemClickListenner;
    }


    @Override
    public int getItemCount() {
        return mListAlbums.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roundedImageView;
        private final TextView tvContant;
        private final TextView tvType1;
        private final TextView tvRedText;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.round_img3);
            tvContant = itemView.findViewById(R.id.tv_contant3);
            tvType1 = itemView.findViewById(R.id.tv_type1);
            tvRedText = itemView.findViewById(R.id.tv_red_text);
        }
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, TeacherAlbumBean listBean);
    }
}
