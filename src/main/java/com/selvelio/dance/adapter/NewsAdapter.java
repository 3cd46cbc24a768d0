/*
 * Holds a list of SimpleNewsBean that refresh replaces and loadMore extends at the end. Binding
 * passes the bean, the position and the adapter itself to the layout, which draws every field by
 * its own expressions; onBindViewHolder sets no view directly. clickDianZan changes only the
 * bean's isGood field and sends no notification: the row updates through its binding to that
 * field.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.SimpleNewsBean;
import com.selvelio.dance.databinding.ItemNewsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-bound news list (layout item_news): picture, title, description and a like button. The
 * like button calls {@link #clickDianZan}, which flips the row's {@code isGood}; the bound view
 * switches its icon by itself.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private final Context mContext;
    private final List<SimpleNewsBean> mList = new ArrayList<>();

    public NewsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list clears the adapter.
     */
    public void refresh(List<SimpleNewsBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void loadMore(List<SimpleNewsBean> list) {
        // Nothing to add sends no notification.
        if (list == null || list.isEmpty()) {
            return;
        }
        // With 20 rows and 10 new ones, rows 20 to 29 are reported as inserted.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<SimpleNewsBean> getData() {
        return mList;
    }

    /**
     * The like button of row {@code position}: toggles the like.
     */
    public void clickDianZan(SimpleNewsBean simpleNewsBean, int position) {
        // A null bean is ignored.
        if (simpleNewsBean == null) {
            return;
        }
        // Flips the like: false becomes true and true becomes false.
        boolean good = !simpleNewsBean.isGood.get();
        simpleNewsBean.isGood.set(good);
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_news, parent, false);
        return new NewsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        holder.binding.setVariable(BR.simpleNewsBean, mList.get(position));
        holder.binding.setVariable(BR.position, position);
        holder.binding.setVariable(BR.adapter, this);
        // Applies the new bean at once, so a recycled row does not briefly show the previous news.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        final ItemNewsBinding binding;

        NewsViewHolder(ItemNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
