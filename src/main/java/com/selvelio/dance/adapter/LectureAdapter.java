/*
 * Shows lecture entries as RecyclerView rows, each with a rounded photo, a name line and a
 * description line, and passes a tapped row's position and entry to one listener. The list given
 * to the constructor is kept by reference and read on every count and bind. addData appends to
 * that same list and then redraws every row. The host must register a listener with
 * setItemClickListenner before any row is tapped.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CourseTeachBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class LectureAdapter extends RecyclerView.Adapter<LectureAdapter.MyViewHolder> {
    List<CourseTeachBean.ListBean> mLists;
    Context mContext;
    OnItemClickListenner onItemClickListenner;
    public interface OnItemClickListenner {
        void onItemClick(int position, CourseTeachBean.ListBean bean);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_lecture, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        CourseTeachBean.ListBean listBean = mLists.get(position);
        // Glide loads the photo as a bitmap into the rounded image view, applying the request
        // options returned by Utils.getDefaultImage.
        Glide.with(mContext).asBitmap()
                .load(listBean.getPhoto())
                .apply(Utils.getDefaultImage())
                .into(myViewHolder.roundImageView);
        // The labels are built by string concatenation, so a null name or introduction shows as
        // the text "null" rather than throwing.
        myViewHolder.tvName.setText("姓名：" + listBean.getName());
        myViewHolder.tvDes.setText("描述：" + listBean.getIntroduce());
        // The handler captures the position and bean from this bind, so a tap reports what the
        // holder last showed.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListenner.onItemClick(position, listBean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return mLists == null ? 0 : mLists.size();
    }

    public LectureAdapter(List<CourseTeachBean.ListBean> lists, Context context) {
        mLists = lists;
        mContext = context;
    }

    /**
     * The constructor's list must be non-null and support addAll. A full notifyDataSetChanged
     * rebinds every row, not only the appended range.
     */
    public void addData(List<CourseTeachBean.ListBean> lists) {
        mLists.addAll(lists);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roundImageView;
        TextView tvName, tvDes;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundImageView = itemView.findViewById(R.id.header_iv);
            tvName = itemView.findViewById(R.id.title_tv);
            tvDes = itemView.findViewById(R.id.tv_des);
        }
    }
}
