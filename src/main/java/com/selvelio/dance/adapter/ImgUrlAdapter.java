/*
 * Shows an array of image URLs as cells loaded with Picasso, using the same every-third-cell
 * margin rule as ImgAdapter. On tap it sends every URL plus the tapped index to
 * OnItemClickListenner, if one is set.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class ImgUrlAdapter extends RecyclerView.Adapter<ImgUrlAdapter.MyViewHolder> {

    Context mContext;
    String[] mUrls;
    OnItemClickListenner onItemClickListenner;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_img_text, parent, false);

        return new MyViewHolder(mView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String url = mUrls[position];
        // The third cell of each group of three (positions 2, 5, 8 and so on) gets a 40-pixel
        // right margin; the rest get the holder's original params back, so recycled views lose any
        // margin left over.
        if (((position + 1) % 3 == 0) && (position != 0)) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, 0, 40, 0);
            holder.imgTuPian.setLayoutParams(linearParams);
        } else {
            holder.imgTuPian.setLayoutParams(holder.defaultParams);
        }
        // Picasso cancels any earlier request into the same view, so a recycled cell ends up
        // showing this URL and not a previous one.
        Picasso.with(mContext).
                load(url)
                .into(holder.imgTuPian);
        holder.imgTuPian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListenner != null) {
                    // getAdapterPosition is read at tap time, so it reflects the holder's current
                    // place instead of the bind-time value; it is NO_POSITION (-1) if the item is
                    // gone. Arrays.asList wraps the array without copying it.
                    onItemClickListenner.onItemClick(Arrays.asList(mUrls), holder.getAdapterPosition());
                }
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // The array must not be null.
        return mUrls.length;
    }

    public ImgUrlAdapter(String[] urls, Context context) {
        this.mUrls = urls;
        this.mContext = context;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgTuPian;
        ViewGroup.LayoutParams defaultParams;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgTuPian = itemView.findViewById(R.id.img_tupian);
            defaultParams = imgTuPian.getLayoutParams();
        }
    }

    public interface OnItemClickListenner {
        void onItemClick(List<String> list, int position);
    }
}
