/*
 * Lists blocked users as rows with an avatar, a nickname and a remove icon. The avatar photo comes
 * from each bean's nested getAppAuthenticationModel() and is loaded with Glide using the
 * center-crop options from Utils.getDefaultCenterCrop. Only the remove icon has a click handler;
 * it forwards to the listener stored by setItemClickListenner. addData appends beans to the held
 * list and refreshes every row.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.BlackBean;
import com.selvelio.dance.utils.RoundedImageView;
import com.selvelio.dance.utils.Utils;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.MyViewHolder> {
    List<BlackBean.ListBean> mListBean;
    Context mContext;
    OnRemoveClickListenner onRemoveClickListenner;

    public interface OnRemoveClickListenner {
        void onRemoveClick(int position, BlackBean.ListBean bean);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_black_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BlackBean.ListBean bean = mListBean.get(position);

        // getAppAuthenticationModel() must return a non-null model, since getPhoto is called on it
        // directly.
        Glide.with(mContext).load(bean.getAppAuthenticationModel().getPhoto())
                .apply(Utils.getDefaultCenterCrop()).into(holder.roundedImageView);
        holder.tvNickName.setText(bean.getNickname());

        holder.imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so after earlier rows are removed the
                // index matches the current layout rather than the stale bind position.
                onRemoveClickListenner.onRemoveClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    /**
     * Despite its name, this setter registers the remove-click listener.
     */
    public void setItemClickListenner(OnRemoveClickListenner onRemoveClickListenner) {
        this.onRemoveClickListenner = onRemoveClickListenner;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * The list is held by reference, so addData changes the caller's list too.
     */
    public BlackListAdapter(List<BlackBean.ListBean> listBean, Context context) {
        mListBean = listBean;
        mContext = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickName;
        private final RoundedImageView roundedImageView;
        private final ImageView imgRemove;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvNickName = itemView.findViewById(R.id.tv_nickname);
            roundedImageView = itemView.findViewById(R.id.round_img);
            imgRemove = itemView.findViewById(R.id.img_remove);

        }
    }

    public void addData(List<BlackBean.ListBean> listBean) {
        mListBean.addAll(listBean);
        notifyDataSetChanged();
    }
}
