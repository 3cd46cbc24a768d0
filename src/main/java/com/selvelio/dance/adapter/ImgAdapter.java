/*
 * Lays out a list of Bitmaps as image cells, giving every third cell a right margin. A tap is
 * reported only when it lands on the last cell in the list, and the callback carries no arguments.
 * addData appends bitmaps to the list passed to the constructor and redraws every cell.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.MyViewHolder> {

    Context mContext;
    List<Bitmap> mBitmap;
    OnItemClickListenner onItemClickListenner;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_img_text, parent, false);

        return new MyViewHolder(mView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Bitmap bitmap = mBitmap.get(position);
        // Positions 2, 5, 8 and so on get fresh WRAP_CONTENT LinearLayout params with a 40-pixel
        // right margin. Every other position gets back the params saved in the holder, which
        // removes a margin left over from an earlier recycled use.
        if (((position + 1) % 3 == 0) && (position != 0)) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, 0, 40, 0);

            holder.imgTuPian.setLayoutParams(linearParams);
        } else {
            holder.imgTuPian.setLayoutParams(holder.defaultParams);
        }
        holder.imgTuPian.setImageBitmap(bitmap);
        holder.imgTuPian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the final index fires: with four bitmaps, only position 3 calls
                // onItemClick. The listener is not null-checked, so it must be set before that
                // cell is tapped.
                if (position == mBitmap.size() - 1) {
                    onItemClickListenner.onItemClick();
                }
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // Assumes the list is not null.
        return mBitmap.size();
    }

    public ImgAdapter(List<Bitmap> bitmaps, Context context) {
        this.mBitmap = bitmaps;
        this.mContext = context;
    }

    public void addData(List<Bitmap> list) {
        mBitmap.addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgTuPian;
        ViewGroup.LayoutParams defaultParams;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgTuPian = itemView.findViewById(R.id.img_tupian);
            // Captured once per holder before any bind replaces them, so they stay the layout's
            // own params for later restores.
            defaultParams = imgTuPian.getLayoutParams();
        }
    }

    public interface OnItemClickListenner {
        void onItemClick();
    }
}
