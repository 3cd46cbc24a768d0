/*
 * Shows consumption records as rows of a payment icon, an amount, a time and a consumption name.
 * onBindViewHolder picks the icon from the record's pay type and fills the three texts from the
 * entry at that position; addData appends a further page and redraws every row.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.ConsumeRecordBean;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 消费记录
 */
public class ConsumeRecordAdapter extends RecyclerView.Adapter<ConsumeRecordAdapter.MyViewHolder> {


    /**
     * Read by every bind and count and appended to by addData, so it must be a list that accepts
     * add.
     */
    List<ConsumeRecordBean.ListBean> mListBean;
    Context mContext;
    OnItemClickListenner onItemClickListenner;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_consume_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ConsumeRecordBean.ListBean listBean = mListBean.get(position);
        String payType = listBean.getPayType();

        // Pay type picks the icon: "0", "1" and "3" each have their own. Any other value, null
        // included, shows the default image.
        if ("0".equals(payType)) {
            holder.roundedImageView.setImageResource(R.mipmap.wechat_music_center);
        } else if ("1".equals(payType)) {
            holder.roundedImageView.setImageResource(R.mipmap.alipay_music_center);
        }else if ("3".equals(payType)){
            holder.roundedImageView.setImageResource(R.mipmap.ic_coin);
        } else {
            holder.roundedImageView.setImageResource(R.mipmap.ic_default);
        }
        // The price is always shown with a leading minus; a price of 12 shows as "-12".
        holder.tvSpendMoney.setText("-" + listBean.getPrice());
        holder.tvSpendTime.setText(listBean.getCreateTime());
        holder.tvVipdateTime.setText(listBean.getConsumeName());
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mListBean == null ? 0 : mListBean.size();
    }

    /**
     * 消费记录点击监听
     */
    public interface OnItemClickListenner {
        void onItemClick(int position, ConsumeRecordBean.ListBean listBean);
    }

    /**
     * All four views are found once, when the row is created, so binding does no lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView roundedImageView;
        private final TextView tvVipdateTime;
        private final TextView tvSpendTime;
        private final TextView tvSpendMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundedImageView = (RoundedImageView) itemView.findViewById(R.id.img_round);
            tvVipdateTime = (TextView) itemView.findViewById(R.id.tv_vipdate_time);
            tvSpendTime = (TextView) itemView.findViewById(R.id.tv_spend_time);
            tvSpendMoney = (TextView) itemView.findViewById(R.id.tv_spend_money);
        }
    }

    public ConsumeRecordAdapter(List<ConsumeRecordBean.ListBean> mListBean, Context context) {
        this.mListBean = mListBean;
        this.mContext = context;
    }


    /**
     * Appends every entry, duplicates included, to the held list, which must not be null here even
     * though getItemCount accepts null.
     */
    public void addData(List<ConsumeRecordBean.ListBean> list) {
        mListBean.addAll(list);
        notifyDataSetChanged();
    }
}
