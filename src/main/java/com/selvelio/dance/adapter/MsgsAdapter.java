/*
 * Keeps its own list of message beans. refresh replaces the list and redraws everything, while
 * loadMore appends and notifies only the inserted range. Each bind sets the binding's adapter and
 * position variables, writes title, time and content into their text views as empty text when
 * null, and hooks a click that reports the row's position and bean as they were at bind time.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.MsgBean;
import com.selvelio.dance.databinding.ItemMsgDetailsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-bound message list (layout item_msg_details): type (title), time and content of each
 * message; a tap reports the row.
 */
public class MsgsAdapter extends RecyclerView.Adapter<MsgsAdapter.MsgViewHolder> {

    public interface OnItemClickListenner {
        void onItemClick(int position, MsgBean.ListBean listBean);
    }

    private final Context mContext;
    /**
     * The list holds the caller's bean references; getData exposes this same live list.
     */
    private final List<MsgBean.ListBean> mList = new ArrayList<>();
    private OnItemClickListenner onItemClickListenner;

    public MsgsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list clears the adapter.
     */
    public void refresh(List<MsgBean.ListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void loadMore(List<MsgBean.ListBean> list) {
        // Nothing to add sends no notification at all.
        if (list == null || list.isEmpty()) {
            return;
        }
        // With 20 rows and 10 new ones, rows 20 to 29 are reported as inserted.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Changes made through this list reach the screen only after a notify call on the adapter.
     */
    public List<MsgBean.ListBean> getData() {
        return mList;
    }

    public void setItemClickListenner(OnItemClickListenner listener) {
        this.onItemClickListenner = listener;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMsgDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_msg_details, parent, false);
        return new MsgViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        final MsgBean.ListBean bean = mList.get(position);
        // These variables are for expressions in the layout; the three texts below are set
        // directly.
        holder.binding.setVariable(BR.adapter, this);
        holder.binding.setVariable(BR.position, position);
        holder.binding.tvMsgType.setText(bean.getTitle() == null ? "" : bean.getTitle());
        holder.binding.tvMsgTime.setText(bean.getCreateTime() == null ? "" : bean.getCreateTime());
        holder.binding.tvMsgShow.setText(bean.getContent() == null ? "" : bean.getContent());
        // Applies the binding now, so a recycled row does not show its old values for a frame.
        holder.binding.executePendingBindings();
        // Captured at bind time; loadMore only appends, so earlier rows keep their positions until
        // the next refresh rebinds them.
        final int pos = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListenner != null) {
                    onItemClickListenner.onItemClick(pos, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MsgViewHolder extends RecyclerView.ViewHolder {
        final ItemMsgDetailsBinding binding;

        MsgViewHolder(ItemMsgDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
