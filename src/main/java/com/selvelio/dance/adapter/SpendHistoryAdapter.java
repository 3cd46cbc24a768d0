/*
 * Lists spend records: each row shows a payment icon chosen by pay type, the amount with a leading
 * minus sign, the creation time and a consume name from SpendHistoryBean.ListBean. Records live in
 * the list passed to the constructor, which addData appends to before refreshing. Row taps go to
 * an optional listener together with the bind-time position and bean.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.SpendHistoryBean;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class SpendHistoryAdapter extends RecyclerView.Adapter<SpendHistoryAdapter.MyViewHolder> {

    /**
     * Kept by reference, so the caller's list and addData operate on the same records.
     */
    List<SpendHistoryBean.ListBean> mListBean;
    Context mContext;

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView roundedImageView;
        private final TextView tvVipdateTime;
        private final TextView tvSpendTime;
        private final TextView tvSpendMoney;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.img_round);
            tvVipdateTime = itemView.findViewById(R.id.tv_vipdate_time);
            tvSpendTime = itemView.findViewById(R.id.tv_spend_time);
            tvSpendMoney = itemView.findViewById(R.id.tv_spend_money);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_spend_history, parent, false);
        return new MyViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SpendHistoryBean.ListBean lb = mListBean.get(position);
        // Only the exact string "0" selects the first icon; null and every other value, such as
        // "1", get the alipay_music_center image instead.
        if ("0".equals(lb.getPayType())) {
            //微信
            holder.roundedImageView.setImageResource(R.mipmap.wechat_music_center);
        } else {
            holder.roundedImageView.setImageResource(R.mipmap.alipay_music_center);
        }
        // The minus sign is put in front of whatever getPrice returns, so a price of 30 displays
        // as -30.
        holder.tvSpendMoney.setText("-" + lb.getPrice());
        // The creation time is shown exactly as the bean holds it; no formatting happens here.
        holder.tvSpendTime.setText(lb.getCreateTime());
        holder.tvVipdateTime.setText(lb.getConsumeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and bean captured at bind time, when a listener is set (the
                // history screen sets none, so a row tap does nothing).
                if (onItemClickListenner != null) {
                    onItemClickListenner.onItemClick(position,lb);
                }
            }
        });
    }


    public interface OnItemClickListenner{
        void onItemClick(int position,SpendHistoryBean.ListBean listBean);
    }
    /**
     * Stays null until setItemClickListenner is called, which is why the row click handler checks
     * it first.
     */
    OnItemClickListenner onItemClickListenner;

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    public SpendHistoryAdapter(List<SpendHistoryBean.ListBean> listBean, Context context) {
        mListBean = listBean;
        mContext = context;
    }

    /**
     * Grows the shared list in place; notifyDataSetChanged then rebinds every row, whether or not
     * anything was added.
     */
    public void addData(List<SpendHistoryBean.ListBean> listBeans) {
        mListBean.addAll(listBeans);
        notifyDataSetChanged();
    }
}
