/*
 * Shows a popup that lists dance groups top to bottom. Each row shows a group's type name above a
 * three-column grid of that group's sub-types. Each element of list is cast to DanceLevelType, and
 * each row builds a fresh TwoLevelAdapter over the group's getDanceTypes(). Tapping a sub-type
 * sends its type text to OnOneLevelItemClick, and tapping the fixed all-types label sends a fixed
 * string literal. The listener field is read at tap time, so it must be set before the user taps.
 */
package com.selvelio.dance.utils.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.DanceLevelType;

import java.util.List;

public class DanceVideoPopWindow<T> extends PopupWindow {

    private LayoutInflater inflater;
    private RecyclerView mListView;
    private List<T> list;
    private MyAdapter mAdapter;
    Context mContext;

    /**
     * The list is kept by reference, and the adapter reads it on every count and bind.
     */
    public DanceVideoPopWindow(Context mContext, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        init(clickListener);
        this.mContext = mContext;
    }

    /**
     * Builds the popup's single layout once. The window wraps its content, and the padding leaves
     * 20 pixels below the list.
     */
    private void init(AdapterView.OnItemClickListener clickListener) {
        View view = inflater.inflate(R.layout.dance_video_popwindow, null);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setTop(10);
        view.setPadding(0, 0, 0, 20);
        setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorDrawable);
        mListView = (RecyclerView) view.findViewById(R.id.rv_one_level);
        // Uses a vertical linear layout, so each group takes one full row.
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);

        // This label sends a fixed string instead of a sub-type name, which lets the listener tell
        // the choice of all types apart from a choice of one sub-type.
        view.findViewById(R.id.tv_all_dance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOneLevelItemClick.setOnOneLevelItemClick("全舞种");
            }
        });
    }

    OnOneLevelItemClick onOneLevelItemClick;

    /**
     * Must be called before any tap, because both click handlers call the listener without first
     * checking it.
     */
    public void setOnOneLevelItemClick(OnOneLevelItemClick onOneLevelItemClick) {
        this.onOneLevelItemClick = onOneLevelItemClick;
    }

    /**
     * Binds one row per element of the outer list. Each element must be a DanceLevelType.
     */
    private class MyAdapter extends RecyclerView.Adapter<DanceVideoPopWindow<T>.MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_popwindow_dance_video_type, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // Each bind gives the row a new layout manager and, below, a new TwoLevelAdapter, so a
            // recycled row never keeps the previous group's sub-types.
            holder.rvTwoLevel.setLayoutManager(new GridLayoutManager(mContext, 3));
            DanceLevelType danceLevelType = (DanceLevelType) list.get(position);
            List<DanceLevelType.DanceTypesBean> danceTypes = danceLevelType.getDanceTypes();
            holder.tvAllDance.setText(danceLevelType.getType());
            holder.rvTwoLevel.setAdapter(new TwoLevelAdapter(danceTypes));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvAllDance;
            private final RecyclerView rvTwoLevel;
            RelativeLayout rlView;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvAllDance = (TextView) itemView.findViewById(R.id.tv_dance_one_level);
                rvTwoLevel = (RecyclerView) itemView.findViewById(R.id.rv_two_level);
                rlView = (RelativeLayout) itemView.findViewById(R.id.rl_view);
            }
        }

        /**
         * Shows one group's sub-types. Its count and labels come from the list passed to its
         * constructor, not from the outer list.
         */
        private class TwoLevelAdapter extends RecyclerView.Adapter<DanceVideoPopWindow<T>.MyAdapter.TwoLevelAdapter.MyTwoViewHolder> {
            List<DanceLevelType.DanceTypesBean> twolevelType;

            public TwoLevelAdapter(List<DanceLevelType.DanceTypesBean> type) {
                this.twolevelType = type;
            }

            @Override
            public MyTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_twolevel_dance_type, parent, false);
                return new MyTwoViewHolder(view);
            }

            @Override
            public void onBindViewHolder(MyTwoViewHolder holder, final int position) {
                // Gives right padding only to the last cell of each row of three. Position 2 gives
                // 3%3 == 0, so right padding is 20; position 4 gives 5%3 == 2, so right padding is
                // 0.
                if ((position + 1) % 3 == 0) {
                    holder.rlView.setPadding(20, 10, 20, 10);
                } else {
                    holder.rlView.setPadding(20, 10, 0, 10);
                }
                holder.tvDance.setText(twolevelType.get(position).getType());
                // The tap reads twolevelType again at the captured position and sends that
                // sub-type's type text.
                holder.tvDance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOneLevelItemClick.setOnOneLevelItemClick(twolevelType.get(position).getType());
                    }
                });

            }

            @Override
            public int getItemCount() {
                return twolevelType.size();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            /**
             * Holds the sub-type label and the container whose padding sets the column spacing.
             */
            class MyTwoViewHolder extends RecyclerView.ViewHolder {
                private final TextView tvDance;
                RelativeLayout rlView;

                public MyTwoViewHolder(View itemView) {
                    super(itemView);
                    tvDance = (TextView) itemView.findViewById(R.id.tv_dance_twolevel);
                    rlView = (RelativeLayout) itemView.findViewById(R.id.rl_view);
                }
            }
        }
    }

    public interface OnOneLevelItemClick {
        void setOnOneLevelItemClick(String danceType);
    }

}
