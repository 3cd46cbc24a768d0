/*
 * Shows either albums or courses as fixed-width cards, chosen once by the type string: "0" means
 * albums, any other value courses. The constructors keep only the list for that type, and
 * onBindViewHolder and getItemCount test the same type, so the other list is never read. Cards are
 * sized from Utils.getWight and a padding, filled with photo, tag, name and either a lesson count
 * or a per-lesson price, and a tap calls the matching overload of the listener.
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
import com.selvelio.dance.bean.CourseAlbumBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.utils.StringUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class CourseAlbumAdapter extends RecyclerView.Adapter<CourseAlbumAdapter.MyViewHolder> {

    /**
     * Only one of these two lists is set, by type; the other stays null.
     */
    List<CourseAlbumBean.ListBean> mListAlbums;
    List<CourseCourseBean.ListBean> mListCourses;
    Activity mContext;
    private int padding = 30;
    private String type;


    /**
     * Type "0" keeps albumList and ignores data; any other type, null included, keeps data and
     * ignores albumList.
     */
    public CourseAlbumAdapter(List<CourseAlbumBean.ListBean> albumList, List<CourseCourseBean.ListBean> data, Activity context, String type) {
        if ("0".equals(type)) {
            this.mListAlbums = albumList;
        } else {
            this.mListCourses = data;
        }
        mContext = context;
        this.type = type;
    }

    public CourseAlbumAdapter(List<CourseAlbumBean.ListBean> albumList, List<CourseCourseBean.ListBean> data, Activity context, String type, int padding) {
        if ("0".equals(type)) {
            this.mListAlbums = albumList;
        } else {
            this.mListCourses = data;
        }
        mContext = context;
        this.type = type;
        this.padding = padding;
    }

    OnItemClickListenner onItemClickListenner;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_album, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // With 1080 from Utils.getWight and padding 30 this gives a 510 by 340 photo and a
        // 510-wide card; any exception while resizing is printed and binding goes on.
        int wight = (Utils.getWight(mContext) / 2 - padding);
        int height2 = wight * 2 / 3;
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wight, height2);
            holder.roundedImageView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = holder.itemView.getLayoutParams();
            layoutParams1.width = wight;
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(layoutParams1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("0".equals(type)) {
            final CourseAlbumBean.ListBean listBean = mListAlbums.get(position);
            Glide.with(mContext).asBitmap().
                    load(listBean.getPhoto()).
                    apply(Utils.getDefaultDance()).
                    into(holder.roundedImageView);

            // All '#' marks in the tag are removed and one is put at each end, so "#jazz#" and
            // "jazz" both show as "#jazz#"; getTag() must not be null.
            holder.tvType1.setText("#" + listBean.getTag().replaceAll("#", "") + "#");
            holder.tvContant.setText(listBean.getName());
            // Albums show their lesson count followed by 节, so 12 shows as "12节".
            holder.tvRedText.setText(listBean.getCourseNumber() + "节");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListenner.onItemClick(position, listBean);
                }
            });
        } else {
            final CourseCourseBean.ListBean listBean = mListCourses.get(position);
            // A photo that StringUtils.isStrEmpty reports as empty skips the load and shows the
            // default image instead.
            if (!StringUtils.isStrEmpty(listBean.getPhoto())) {
                Glide.with(mContext).asBitmap().
                        load(listBean.getPhoto()).
                        apply(Utils.getDefaultDance()).
                        into(holder.roundedImageView);
            } else {
                // Clearing first cancels any load still pending for this recycled view, so it
                // cannot replace the default image afterwards.
                Glide.with(mContext).clear(holder.roundedImageView);
                holder.roundedImageView.setImageResource(R.mipmap.ic_default);
            }

            holder.tvType1.setText("#" + listBean.getTag().replaceAll("#", "") + "#");
            holder.tvContant.setText(listBean.getName());
            // Courses show a per-lesson price, so 30 shows as "￥30/节".
            holder.tvRedText.setText("￥" + listBean.getPrice() + "/节");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overload taking a course bean runs here; as in the album branch, the
                    // listener is not checked for null.
                    onItemClickListenner.onItemClick(position, listBean);
                }
            });
        }
    }

    public void setItemClickListenner(OnItemClickListenner mOnItemClickListenner) {
        this.onItemClickListenner = mOnItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the type selected; a null list counts as empty.
        if ("0".equals(type)) {
            return mListAlbums == null ? 0 : mListAlbums.size();
        } else {
            return mListCourses == null ? 0 : mListCourses.size();
        }
    }

    /**
     * 专辑列表中的item监听
     */
    public interface OnItemClickListenner {
        /**
         * Implementers supply both overloads; an adapter only ever calls the one matching its
         * type.
         */
        void onItemClick(int position, CourseAlbumBean.ListBean listBean);

        void onItemClick(int position, CourseCourseBean.ListBean listBean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roundedImageView;
        private final TextView tvType1, tvContant;
        private final TextView tvRedText;


        public MyViewHolder(View itemView) {
            super(itemView);
            roundedImageView = (RoundedImageView) itemView.findViewById(R.id.round_img3);
            tvContant = (TextView) itemView.findViewById(R.id.tv_contant3);
            tvType1 = (TextView) itemView.findViewById(R.id.tv_type1);
            tvRedText = (TextView) itemView.findViewById(R.id.tv_red_text);
        }
    }
}
