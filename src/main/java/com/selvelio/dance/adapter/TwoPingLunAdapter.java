/*
 * Shows replies as one styled line each, naming who replied, to whom, and the reply text, and
 * passes row taps to a listener. setData refills the list the adapter was constructed with in
 * place and redraws all rows.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.TwoLevelPingLunBean;

import java.util.List;

/**
 *
 * @Breif 二级评论
 */
public class TwoPingLunAdapter extends RecyclerView.Adapter<TwoPingLunAdapter.MyViewHolder> {
    List<TwoLevelPingLunBean.ListBean> mListBean;
    Context mContext;
    OnItemClickListenner onItemClickListenner;

    /**
     * The list must be non-null, and setData later changes it in place, so the caller shares this
     * list with the adapter.
     */
    public TwoPingLunAdapter(List<TwoLevelPingLunBean.ListBean> listBean, Context context) {
        this.mListBean = listBean;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_twoping, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        final TwoLevelPingLunBean.ListBean listBean = mListBean.get(i);
        // user text is escaped so it cannot inject markup into the formatted line
        String contant = "<font color=\"#308BE9\">@"+TextUtils.htmlEncode(String.valueOf(listBean.getCommentBy().getNickname()))+"</font><font color=\"#aaaaaa\"> 回复 </font>"+
                "<font color=\"#308BE9\">@"+TextUtils.htmlEncode(String.valueOf(listBean.getCommented().getNickname()))+"</font>"+
                "<font color=\"#202020\"> "+TextUtils.htmlEncode(String.valueOf(listBean.getContent()))+"</font>";
        // Html.fromHtml turns the font tags into colored spans: both nicknames are blue with an @
        // prefix, the reply word is grey and the content near-black. String.valueOf turns a null
        // nickname or content into the text "null".
        viewHolder.tvContant.setText(Html.fromHtml(contant));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, which is effectively final. The
                // listener is called without a null check, so it must be set first.
                onItemClickListenner.onItemClick(i,listBean);
            }
        });

    }
    public void setItemClickListenner(OnItemClickListenner listenner) {
        this.onItemClickListenner = listenner;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Clears and refills the adapter's own list, which is the same object passed to the
     * constructor. Passing that same list here would clear it before the copy and leave it empty.
     */
    public void setData(List<TwoLevelPingLunBean.ListBean> beans){
        mListBean.clear();
        mListBean.addAll(beans);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommentedBy;
        private final TextView tvCommented;
        private final TextView tvContant;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCommentedBy = itemView.findViewById(R.id.tv_commentby);
            tvCommented = itemView.findViewById(R.id.tv_commented);
            tvContant = itemView.findViewById(R.id.tv_contant);
        }
    }

    public interface OnItemClickListenner{
        void onItemClick(int i, TwoLevelPingLunBean.ListBean listBean);
    }


}
