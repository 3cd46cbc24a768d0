/*
 * Shows collected videos as groups: each row has a title and a nested vertical RecyclerView
 * listing the group's CourseBeans through a CollectVideoItemAdapter. Item and menu taps from the
 * nested lists come back to this adapter with the group index and row index, and are passed on to
 * its own listener if one is set. The title is the bean's dance type id, or a label chosen from
 * its type code when that id is empty. Groups the user collapses are remembered in mCollapsed, so
 * a rebound or recycled row shows the same expanded or collapsed state.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.video.player.lib.bean.VideoParams;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.CollectVideoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CollectVideoAdapter extends RecyclerView.Adapter<CollectVideoAdapter.ViewHolder> implements CollectVideoItemAdapter.OnItemClickListener {


    private List<CollectVideoBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Beans are compared by identity, not equals, so two groups with equal contents collapse
     * separately, and new bean objects for the same groups start expanded.
     */
    private Set<CollectVideoBean> mCollapsed = Collections.newSetFromMap(new IdentityHashMap<>());

    public CollectVideoAdapter(Context context, List<CollectVideoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cache, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CollectVideoBean bean = mList.get(position);
        String type = bean.getDanceTypeId();
        // TextUtils.isEmpty covers both null and "". Example: type code "2" gives 拉丁舞 (Latin
        // dance); a code outside 0 to 4 leaves the title empty.
        if (TextUtils.isEmpty(type)) {
            switch (bean.getType()) {
                case "0":
                    type = "课程";
                    break;
                case "1":
                    type = "表演舞";
                    break;
                case "2":
                    type = "拉丁舞";
                    break;
                case "3":
                    type = "流行舞";
                    break;
                case "4":
                    type = "视频";
                    break;
            }
        }
        holder.tv_name.setText(type);

        // The inner adapter is rebuilt on every bind, so a recycled holder shows the items and
        // group index of the group it is bound to now.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.rvItemItem.setLayoutManager(layoutManager);
        holder.mRvAdapter = new CollectVideoItemAdapter(mContext, mList.get(position).getCourse());
        // position becomes the parentPosition that the inner adapter reports with each tap.
        holder.mRvAdapter.setOnItemClickListener(position, this);
        holder.rvItemItem.setAdapter(holder.mRvAdapter);
        // Restores the saved state, since a recycled holder may still show the state of the group
        // it held before.
        boolean collapsed = mCollapsed.contains(bean);
        holder.iv_swich.setImageResource(collapsed ? R.mipmap.ic_close : R.mipmap.ic_open);
        holder.rvItemItem.setVisibility(collapsed ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(view -> {

            // Visible means this tap collapses the group: the bean is added to the set, and it is
            // removed again on the next tap.
            if (holder.rvItemItem.getVisibility() == View.VISIBLE) {
                mCollapsed.add(bean);
                holder.iv_swich.setImageResource(R.mipmap.ic_close);
                holder.rvItemItem.setVisibility(View.GONE);
            } else {
                mCollapsed.remove(bean);
                holder.iv_swich.setImageResource(R.mipmap.ic_open);
                holder.rvItemItem.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(int parentPosition, int childPosition, CollectVideoBean.CourseBean bean) {
        // Taps are dropped when no listener is set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parentPosition, childPosition, bean);
        }
    }

    @Override
    public void onMenuClick(int parentPosition, int childPosition, CollectVideoBean.CourseBean bean) {
        if (onItemClickListener != null) {
            onItemClickListener.onMenuClick(parentPosition, childPosition, bean);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero groups.
        return mList == null ? 0 : mList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int childPosition, CollectVideoBean.CourseBean bean);

        void onMenuClick(int parentPosition, int childPosition, CollectVideoBean.CourseBean bean);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        ImageView iv_swich;

        RecyclerView rvItemItem;

        private CollectVideoItemAdapter mRvAdapter;

        private List<VideoParams> list = new ArrayList<>();


        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills tv_name, iv_swich and rvItemItem through
            // CollectVideoAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
