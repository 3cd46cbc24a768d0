/*
 * Shows a list of comments, each with the commenter's avatar and nickname, the comment text, its
 * creation time and its comment count, and passes row taps to a listener. The adapter holds the
 * list it was given and changes it in place through addData and setData, and both call
 * notifyDataSetChanged to redraw.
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
import com.selvelio.dance.bean.OnePingBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class OnePingAdapter extends RecyclerView.Adapter<OnePingAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Must not be null: getItemCount, addData and setData all use it without a check.
     */
    List<OnePingBean.ListBean> mListBean;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_one_pinglun,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final OnePingBean.ListBean listBean = mListBean.get(position);
        // Utils.getDefaultIcon supplies the request options used for the avatar load into the
        // round image view.
        Glide.with(mContext).asBitmap().load(listBean.getCommentBy().getPhoto()).apply(Utils.getDefaultIcon()).into(holder.imgUserPing);
        holder.tvNickName.setText(listBean.getCommentBy().getNickname());
        holder.tvContant.setText(listBean.getContent());
        // The creation time is displayed exactly as the bean returns it, without any formatting.
        holder.tvTime.setText(listBean.getCreateTime());
        // Appending "" turns the number into a String, so setText does not treat it as a string
        // resource id.
        holder.tvPingLunCount.setText(listBean.getCommentNumber()+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setItemClickListenner must be called before any row can be tapped, since this
                // call is made without a null check.
                onItemClickListenner.onItemClick(position,listBean);
            }
        });
    }

    OnItemClickListenner onItemClickListenner;
    public interface OnItemClickListenner{
        void onItemClick(int positon,OnePingBean.ListBean mListBean);
    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    public OnePingAdapter(List<OnePingBean.ListBean> listBean, Context context) {
        mListBean = listBean;
        mContext = context;
    }

    public void addData(List<OnePingBean.ListBean> list){
        mListBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object rather than replacing it, so any other holder of
     * that reference sees the new contents too.
     */
    public void setData(List<OnePingBean.ListBean> list){
        mListBean.clear();
        mListBean.addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgUserPing;
        TextView tvNickName;
        TextView tvContant;
        TextView tvTime;
        private final TextView tvPingLunCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgUserPing = itemView.findViewById(R.id.img_usericon);
            tvNickName = itemView.findViewById(R.id.tv_nickname);
            tvContant = itemView.findViewById(R.id.tv_pinglun_contant);
            tvTime = itemView.findViewById(R.id.tv_pinglun_time);
            tvPingLunCount = itemView.findViewById(R.id.tv_pinglun_count);
        }
    }
}
