/*
 * Shows cached videos grouped by type: each group row has a title, an open/close icon and a nested
 * list of that group's videos. On each bind the row gets a new CacheVideoItemAdapter built from
 * the group's VideoParams list, told its group index and given this adapter as its listener, and
 * the group is shown open. Clicks inside the nested list come back through onItemClick and
 * onMenuClick, which forward the group position, child position and VideoParams to the listener
 * set by setOnItemClickListener, if there is one.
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
import com.selvelio.dance.bean.MyCacheVideoBean;

import java.util.ArrayList;
import java.util.List;

public class MyCacheVideoAdapter extends RecyclerView.Adapter<MyCacheVideoAdapter.ViewHolder> implements CacheVideoItemAdapter.OnItemClickListener {

    private Context mContext;
    private List<MyCacheVideoBean> mList;
    private OnItemClickListener onItemClickListener;

    public MyCacheVideoAdapter(Context context, List<MyCacheVideoBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cache, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The video type is turned into a String with "" and is shown only when the type name is
        // null or empty; for example, a null name with type 5 shows "5".
        String videoType = mList.get(i).getVideoType() + "";
        String videoTypeName = mList.get(i).getVideoTypeName();
        viewHolder.tv_name.setText(!TextUtils.isEmpty(videoTypeName) ? videoTypeName : videoType);
        // The inner adapter is rebuilt on every bind, so a recycled holder shows the items and
        // group index of the group it is bound to now.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        viewHolder.rvItemItem.setLayoutManager(layoutManager);
        viewHolder.mRvAdapter = new CacheVideoItemAdapter(mContext, mList.get(i).getVideoParamsList());
        // The group index i goes to the nested adapter, so its callbacks can say which group a
        // clicked video belongs to.
        viewHolder.mRvAdapter.setOnItemClickListener(i, this);
        viewHolder.rvItemItem.setAdapter(viewHolder.mRvAdapter);
        // Binding always shows the group open with the open icon, whatever state a reused holder
        // was left in.
        viewHolder.iv_swich.setImageResource(R.mipmap.ic_open);
        viewHolder.rvItemItem.setVisibility(View.VISIBLE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open or closed is held only by the view's visibility, and each bind opens the
                // group again.
                if (viewHolder.rvItemItem.getVisibility() == View.VISIBLE) {
                    viewHolder.iv_swich.setImageResource(R.mipmap.ic_close);
                    viewHolder.rvItemItem.setVisibility(View.GONE);
                } else {
                    viewHolder.iv_swich.setImageResource(R.mipmap.ic_open);
                    viewHolder.rvItemItem.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passes a nested video click upward, and ignores it when no listener has been set.
     */
    @Override
    public void onItemClick(int groupPosition, int childPosition, VideoParams videoParams) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(groupPosition, childPosition, videoParams);
        }
    }

    /**
     * Passes a nested menu click upward with both positions, under the same null check.
     */
    @Override
    public void onMenuClick(int groupPosition, int childPosition, VideoParams videoParams) {
        if (onItemClickListener != null) {
            onItemClickListener.onMenuClick(groupPosition, childPosition, videoParams);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so no rows are shown instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_swich;
        RecyclerView rvItemItem;
        private CacheVideoItemAdapter mRvAdapter;
        private List<VideoParams> list = new ArrayList<>();

        ViewHolder(View view) {
            super(view);
            // Butter Knife fills the three view fields here through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition, VideoParams videoParams);

        void onMenuClick(int groupPosition, int childPosition, VideoParams videoParams);
    }
}
