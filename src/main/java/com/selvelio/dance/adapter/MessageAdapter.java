/*
 * Shows message rows with a title, a creation time and a red unread dot, and passes a tapped row's
 * position and bean to an optional listener. The constructor keeps the caller's list by reference
 * and does not copy it. Changes the caller makes to that list appear only after the adapter is
 * notified. Each bind sets the dot's visibility in both cases, so recycled rows never keep another
 * message's read state.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.MsgBean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
    List<MsgBean.ListBean> listBeans;
    Context mContext;
    OnItemClickListenner onItemClickListenner;
    public interface OnItemClickListenner {
        void onItemClick(int position,MsgBean.ListBean listBean);
    }
    public MessageAdapter(List<MsgBean.ListBean> dynamicList, Context context) {
        this.listBeans = dynamicList;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_details, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        MsgBean.ListBean listBean = listBeans.get(position);
        // Prefixing with "" turns a null title or time into the text "null" before setText sees
        // it.
        myViewHolder.tv_msg_type.setText(""+listBean.getTitle());
        myViewHolder.tv_msg_time.setText(""+listBean.getCreateTime());
        // Only the exact string "1" counts as read; any other value, including null, shows the
        // dot. Both branches are needed because a recycled holder would otherwise keep the
        // previous row's visibility.
        if ("1".equals(listBean.getIsRead())){
            myViewHolder.iv_red_dot.setVisibility(View.GONE);
        }else {
            myViewHolder.iv_red_dot.setVisibility(View.VISIBLE);
        }
        // The listener is checked when the tap happens, so it may be registered before or after
        // the rows are bound.
        myViewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListenner!= null){
                onItemClickListenner.onItemClick(position,listBean);
            }
        });

    }

    public void setItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return listBeans == null ? 0 : listBeans.size();
    }


    /***
     * 使用内部类，绑定控件
     **/

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_msg_type;
        TextView tv_msg_type,tv_msg_time,tv_msg_show;
        ImageView iv_red_dot;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_msg_type = itemView.findViewById(R.id.img_msg_type);
            tv_msg_type = itemView.findViewById(R.id.tv_msg_type);
            tv_msg_time = itemView.findViewById(R.id.tv_msg_time);
            tv_msg_show = itemView.findViewById(R.id.tv_msg_show);
            iv_red_dot = itemView.findViewById(R.id.iv_red_dot);
        }
    }
}
