/*
 * RecyclerView adapter that shows each Tab1GridBean as an item_tab1_grid row, with a local image
 * resource and a title. It keeps the caller's list and context as given. A row click reports its
 * adapter position to the listener set through setItemClickListenner.
 */
package com.selvelio.dance.view.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.Tab1GridBean;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class Tab1GridAdapter extends RecyclerView.Adapter<Tab1GridAdapter.MyViewHolder> {

    Context mContext;
    List<Tab1GridBean> mGridBeanList;
    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    OnItemClickListenner onItemClickListenner;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab1_grid, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Tab1GridBean gridBean = mGridBeanList.get(position);
        holder.roundImageView.setImageResource(gridBean.getResId());
        holder.tv.setText(gridBean.getTitle());
        // A new listener is attached on each bind, so a recycled view reports the position of the
        // row it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListenner.onItemClick(position);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner itemClickListenner) {
        onItemClickListenner = itemClickListenner;
    }

    interface OnItemClickListenner {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return mGridBeanList.size();
    }


    public Tab1GridAdapter(List<Tab1GridBean> gridBeanList, Context context) {
        // The caller's list is stored as is, so later changes to it show only after the adapter is
        // notified.
        mGridBeanList = gridBeanList;
        mContext = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView roundImageView;
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundImageView = itemView.findViewById(R.id.round_img);
            tv = itemView.findViewById(R.id.tv_round);
        }
    }

}
