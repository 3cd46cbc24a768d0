/*
 * Shows DaRenBean.ListBean users as items, each with a rounded avatar loaded by Glide and the
 * user's nickname. Tapping an item passes its position and bean to OnItemClickListenner. addData
 * appends more users to the same list and redraws everything.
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
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class IconTabAdapter extends RecyclerView.Adapter<IconTabAdapter.MyViewHolder> {

    Context mContext;
    List<DaRenBean.ListBean> mDarenList;
    OnItemClickListenner onItemClickListenner;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_guangchang_icon, parent, false);

        return new MyViewHolder(mView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DaRenBean.ListBean bean = mDarenList.get(position);
        // apply sets the default icon options before load, and Glide keeps them for this request,
        // so placeholder handling comes from Utils.getDefaultIcon.
        Glide.with(mContext).asBitmap().apply(Utils.getDefaultIcon()).load(bean.getPhoto()).
                into(holder.imageView);
        holder.tvName.setText(bean.getNickname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setItemClickListenner has to run
                // before any item can be tapped.
                onItemClickListenner.onItemClick(position, bean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return mDarenList == null ? 0 : mDarenList.size();
    }

    public IconTabAdapter(List<DaRenBean.ListBean> list, Context context) {
        this.mDarenList = list;
        this.mContext = context;
    }

    /**
     * Unlike getItemCount, this needs a non-null list; items go into the list given to the
     * constructor, and then every row rebinds.
     */
    public void addData(List<DaRenBean.ListBean> list) {
        mDarenList.addAll(list);
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        RoundedImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgview_plus);
            tvName = itemView.findViewById(R.id.tv_name);

        }
    }

    public interface OnItemClickListenner {
        void onItemClick(int position, DaRenBean.ListBean bean);
    }
}
