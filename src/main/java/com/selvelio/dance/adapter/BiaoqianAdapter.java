/*
 * Shows HotBean.ListBean names as tag rows, each a TextView given a fixed width derived from
 * Utils.getWight. A row click passes its bound position and bean to the listener registered
 * through setItemClickListenner. addData appends more tags to the held list and redraws every row.
 */
package com.selvelio.dance.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.HotBean;
import com.selvelio.dance.utils.Utils;

import java.util.List;

public class BiaoqianAdapter extends RecyclerView.Adapter<BiaoqianAdapter.MyViewHolder> {
    List<HotBean.ListBean> mListBean;
    Activity mContext;
    OnItemClickListenner onItemClickListenner;

    public interface OnItemClickListenner {
        void onItemClick(int position, HotBean.ListBean bean);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_biaoqian, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HotBean.ListBean bean = mListBean.get(position);

        int width = Utils.getWight(mContext);
        // A third of the measured width minus 60 px. For example, 1080 gives 1080 / 3 - 60 = 300.
        int w = width / 3 - 60;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.tvBiaoqian.setLayoutParams(layoutParams);
        holder.tvBiaoqian.setText(bean.getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, and the listener must already be
                // registered when the row is clicked.
                onItemClickListenner.onItemClick(position, bean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Keeps the caller's list itself, so addData's appends also appear in that list.
     */
    public BiaoqianAdapter(List<HotBean.ListBean> listBean, Activity context) {
        mListBean = listBean;
        mContext = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvBiaoqian;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvBiaoqian = itemView.findViewById(R.id.tv_biaoqian);

        }
    }

    public void addData(List<HotBean.ListBean> listBean) {
        mListBean.addAll(listBean);
        // notifyDataSetChanged rebinds every row, not only the appended range.
        notifyDataSetChanged();
    }
}
