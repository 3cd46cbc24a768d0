/*
 * Builds a popup window whose content depends on a numeric dance type given to the constructor.
 * Type 2 shows a four-column grid of beans from the supplied list. Types 5 and 6 show twelve fixed
 * level labels. Any other type leaves the content unset until SetList is called. SetList inflates
 * a fresh four-column grid of plain strings and replaces whatever content the constructor built.
 * Taps leave through two listener interfaces, stored in fields and read at tap time: level labels
 * report a number from 1 to 12, and grid cells report their adapter position.
 */
package com.selvelio.dance.utils.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.DanceLevelType;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the element type of the constructor list; for dance type 2 each element is cast to
 * DanceLevelType.DanceTypesBean when bound, so T must in practice be that bean type.
 */
public class VideoPopWindow<T> extends PopupWindow {
    /**
     * danceType, inflater and list are assigned before init() because init branches on danceType
     * and inflates with inflater, and the type-2 adapter reads list when binding.
     */
    public VideoPopWindow(int danceType, Context mContext, List<T> list) {
        super(mContext);
        this.danceType = danceType;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        TypeList = new ArrayList<>();
        init();
        this.mContext = mContext;

    }
    Context mContext;
    int danceType;
    private LayoutInflater inflater;
    private RecyclerView mListView;
    private MyAdapter mAdapter;
    private MyAdapterTypes mAdapterTypes;
    private List<T> list;
    /**
     * Strings shown by MyAdapterTypes; stays an empty list unless SetList replaces it.
     */
    private List<String> TypeList;
    /**
     * Read by the level labels of types 5 and 6 when one is tapped.
     */
    OnLiuxingDanceByLevelClick onLiuxingDanceByLevelClick;
    /**
     * Shared by both grid adapters, so the position it receives refers to whichever grid is
     * currently the content view.
     */
    OnSonTypeItemClick onSonTypeItemClick;

    /**
     * Receives a level number from 1 to 12, one per label in the type 5/6 layout.
     */
    public interface OnLiuxingDanceByLevelClick {
        void setOnVideoByLevelClick(int level);
    }

    /**
     * Receives the adapter position of the tapped grid cell, counted from 0.
     */
    public interface OnSonTypeItemClick {
        void setOnSonTypeItemClick(int position);
    }

    /**
     * Discards the current content view and builds a new one, so a popup made for type 2, 5 or 6
     * becomes a string grid after this call; the adapter keeps the caller's list reference rather
     * than a copy of it.
     */
    public void SetList(List<String> list){
        TypeList=list;
        View view = inflater.inflate(R.layout.dance_popwindow, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setTop(10);
        view.setPadding(0, 0, 0, 20);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListView = (RecyclerView) view.findViewById(R.id.rv_one_level);
        mListView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapterTypes = new MyAdapterTypes();
        mListView.setAdapter(mAdapterTypes);
        // Data is handed over only after the adapter is attached, and SetData triggers a full
        // redraw.
        mAdapterTypes.SetData(TypeList);

    }
    /**
     * Only types 2, 5 and 6 build content here; the size, focus and transparent background are set
     * inside each branch, so other types leave the popup without a content view.
     */
    private void init() {
        if (2 == danceType) {
            View view = inflater.inflate(R.layout.dance_popwindow, null);

            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setTop(10);
            view.setPadding(0, 0, 0, 20);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mListView = (RecyclerView) view.findViewById(R.id.rv_one_level);
            mListView.setLayoutManager(new GridLayoutManager(mContext, 4));
            mAdapter = new MyAdapter();
            mListView.setAdapter(mAdapter);
        } else if (5 == danceType || 6 == danceType) {
            View view = inflater.inflate(R.layout.dance_lading_popwindow, null);

            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setTop(10);
            view.setPadding(0, 0, 0, 20);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Each label is wired to a fixed level number, from tv_one_level as 1 up to
            // tv_twelve_level as 12.
            TextView tvOneLevel = (TextView) view.findViewById(R.id.tv_one_level);
            TextView tvTwoLevel = (TextView) view.findViewById(R.id.tv_two_level);
            TextView tvThreeLevel = (TextView) view.findViewById(R.id.tv_three_level);
            TextView tvFourLevel = (TextView) view.findViewById(R.id.tv_four_level);
            TextView tvFiveLevel = (TextView) view.findViewById(R.id.tv_five_level);
            TextView tvSixLevel = (TextView) view.findViewById(R.id.tv_six_level);
            TextView tvSevenLevel = (TextView) view.findViewById(R.id.tv_seven_level);
            TextView tvEightLevel = (TextView) view.findViewById(R.id.tv_eight_level);
            TextView tvNineLevel = (TextView) view.findViewById(R.id.tv_nine_level);
            TextView tvTenLevel = (TextView) view.findViewById(R.id.tv_ten_level);
            TextView tvElevenLevel = (TextView) view.findViewById(R.id.tv_eleven_level);
            TextView tvTwelveLevel = (TextView) view.findViewById(R.id.tv_twelve_level);
            //设置点击事件
            tvOneLevel.setOnClickListener(new View.OnClickListener() {//选择舞步分级的事件
                @Override
                public void onClick(View v) {
                    // Only this label checks for a missing listener; the other eleven call it
                    // directly, so a level listener should be registered before the popup is
                    // shown.
                    if (onLiuxingDanceByLevelClick != null) {
                        onLiuxingDanceByLevelClick.setOnVideoByLevelClick(1);
                    }
                }
            });

            // Reports level 2; the remaining labels follow the same pattern with their own
            // numbers.
            tvTwoLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(2);
                }
            });
            tvThreeLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(3);
                }
            });
            tvFourLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(4);
                }
            });
            tvFiveLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(5);
                }
            });
            tvSixLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(6);

                }
            });
            tvSevenLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(7);

                }
            });
            tvEightLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(8);
                }
            });
            tvNineLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(9);
                }
            });
            tvTenLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(10);
                }
            });
            tvElevenLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(11);
                }
            });
            tvTwelveLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLiuxingDanceByLevelClick.setOnVideoByLevelClick(12);
                }
            });
        }
    }

    /**
     * Stores the listener used by the twelve level labels; it can be set after construction
     * because the labels read the field at tap time.
     */
    public void setOnVideoByLevelClick(OnLiuxingDanceByLevelClick onLiuxingDanceByLevelClick) {
        this.onLiuxingDanceByLevelClick = onLiuxingDanceByLevelClick;
    }

    /**
     * Stores the listener used by both grid adapters.
     */
    public void setOnOneLevelItemClick(OnSonTypeItemClick onSonTypeItemClick) {
        this.onSonTypeItemClick = onSonTypeItemClick;
    }

    /**
     * Binds the constructor list for dance type 2, one cell per element, in a four-column grid.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //加载布局拿到视图
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_popwindow_dance_type, parent, false);
            //实例化自定义的ViewHolder
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // The last cell of each row of four gets right padding as well. For example, position
            // 3 gives (3+1)%4 == 0, so padding is 20 on both sides, while position 2 gives 3, so
            // right padding is 0.
            if ((position + 1) % 4 == 0) {
                holder.rlView.setPadding(20, 10, 20, 10);
            } else {
                holder.rlView.setPadding(20, 10, 0, 10);
            }
            holder.rvTwoLevel.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Throws ClassCastException if the list holds anything other than DanceTypesBean.
            DanceLevelType.DanceTypesBean actionBean= (DanceLevelType.DanceTypesBean) list.get(position);
            holder.tvAllDance.setText(actionBean.getType());

            holder.tvAllDance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the cell is bound, so the reported value is the
                    // position at bind time.
                    onSonTypeItemClick.setOnSonTypeItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Cell count follows the constructor list directly; changes to that list show only
            // after a notify call on this adapter.
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply positions.
            return position;
        }

        /**
         * Caches the cell's label, nested grid and root layout so onBindViewHolder does not look
         * them up on every bind.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            private final RecyclerView rvTwoLevel;
            private final TextView tvAllDance;
            RelativeLayout rlView;

            public MyViewHolder(View itemView) {
                super(itemView);
                //第一级的 舞种名称
                tvAllDance = (TextView) itemView.findViewById(R.id.tv_dance_one_level);
                rvTwoLevel = (RecyclerView) itemView.findViewById(R.id.rv_two_level);
                rlView = (RelativeLayout) itemView.findViewById(R.id.rl_view);
            }
        }

        /**
         * Adapter for second-level beans, showing the type text of each bean in its own list.
         */
        private class TwoLevelAdapter extends RecyclerView.Adapter<TwoLevelAdapter.MyTwoViewHolder> {

            List<DanceLevelType.DanceTypesBean> twolevelType;

            public TwoLevelAdapter(List<DanceLevelType.DanceTypesBean> twolevelType) {
                this.twolevelType = twolevelType;
            }

            @Override
            public MyTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_twolevel_dance_type, parent, false);
                return new MyTwoViewHolder(view);
            }

            @Override
            public void onBindViewHolder(MyTwoViewHolder holder, int position) {
                // Text comes from twolevelType, the list passed to this adapter's constructor.
                holder.tvDance.setText(twolevelType.get(position).getType());
            }


            @Override
            public int getItemCount() {
                return list.size();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            class MyTwoViewHolder extends RecyclerView.ViewHolder {

                private final TextView tvDance;

                public MyTwoViewHolder(View view) {
                    super(view);
                    tvDance = (TextView) view.findViewById(R.id.tv_dance_twolevel);
                }
            }
        }
    }

    /**
     * Binds a plain list of strings for the grid built by SetList, reusing the same cell layout as
     * MyAdapter.
     */
    private class MyAdapterTypes extends RecyclerView.Adapter<MyAdapterTypes.MyViewHolder> {

        private List<String> types;

        @Override
        public MyAdapterTypes.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //加载布局拿到视图
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_popwindow_dance_type, parent, false);
            //实例化自定义的ViewHolder
            return new MyViewHolder(view);
        }

        /**
         * Stores the caller's list itself, so later edits to it show up after the next notify
         * call; notifyDataSetChanged redraws every cell.
         */
        public void SetData(List<String> types) {
            this.types = new ArrayList<>();
            this.types = types;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(MyAdapterTypes.MyViewHolder holder, final int position) {
            // Each cell shows the string at its own position.
            holder.tvAllDance.setText(types.get(position));
            holder.tvAllDance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the same kind of position as MyAdapter, through the same listener.
                    onSonTypeItemClick.setOnSonTypeItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // types is set only by SetData, which SetList calls right after attaching this
            // adapter.
            return types.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvAllDance;

            /**
             * Looks up only the label, since this adapter never uses the nested grid or root
             * layout.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                //第一级的 舞种名称
                tvAllDance = (TextView) itemView.findViewById(R.id.tv_dance_one_level);
            }
        }
    }
}
