/*
 * Lists CoinRecordBean.ListBean entries, each row showing the consume name, the price with a
 * leading plus sign and the creation time. Rows are filled from the list passed to the
 * constructor, and addData appends to that same list and redraws every row.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.CoinRecordBean;

import java.util.List;

public class CoinRecordAdapter extends RecyclerView.Adapter<CoinRecordAdapter.MyViewHolder> {


    List<CoinRecordBean.ListBean> mListBean;
    Context mContext;
    OnItemClickListenner onItemClickListenner;


    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    public interface OnItemClickListenner {

        void onItemClick(int position, CoinRecordBean.ListBean data);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coin_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CoinRecordBean.ListBean bean = mListBean.get(position);
        holder.tv_name.setText(bean.getConsumeName());
        // Example: a price of 30 is shown as +30.
        holder.tv_money.setText("+" + bean.getPrice());
        holder.tv_time.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data exists;
        // addData still calls addAll on it, though, and needs a non-null list.
        return mListBean == null ? 0 : mListBean.size();
    }

    public CoinRecordAdapter(List<CoinRecordBean.ListBean> mListBean, Context mContext) {
        this.mListBean = mListBean;
        this.mContext = mContext;
    }

    /**
     * Static, so holders keep no reference to the adapter; the three text views are looked up once
     * per holder.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_money;
        private TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void addData(List<CoinRecordBean.ListBean> data) {
        mListBean.addAll(data);
        notifyDataSetChanged();
    }
}
