/*
 * Shows a popup of dance categories whose layout depends on the danceType given to the
 * constructor. Type 2 shows a four-column grid with one cell per element of the generic list, each
 * element read as a DanceLevelType.DanceTypesBean. Type 3 shows a fixed panel of twelve labels
 * that report level numbers 1 to 12. SetList later replaces whatever content is present with a new
 * four-column grid of plain strings. Grid taps go out through OnOneLevelItemClick and level taps
 * through OnLiuxingDanceByLevelClick; both listener fields are read only when something is tapped,
 * so they can be set after construction.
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
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.DanceLevelType;
import com.selvelio.dance.mp3tool.Fun;

import java.util.ArrayList;
import java.util.List;

/**
 * When danceType is 2, T must be DanceLevelType.DanceTypesBean, because MyAdapter casts every
 * element of list to that type when it binds a cell.
 */
public class DancePopWindow<T> extends PopupWindow {

    private LayoutInflater inflater;
    private RecyclerView mListView;
    private List<T> list;
    private MyAdapter mAdapter;
    private List<String> ListType;
    int danceType;
    Context mContext;
    /**
     * Holds the strings shown by the grid that SetList builds. It starts as an empty list and
     * SetList replaces it with the caller's list itself, not with a copy.
     */
    private List<String> TypeList;

    /**
     * danceType is assigned before init runs because init uses it to choose the layout.
     */
    public DancePopWindow(int danceType, Context mContext, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(mContext);
        this.danceType = danceType;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        TypeList = new ArrayList<>();
        init(clickListener);
        this.mContext = mContext;
    }

    /**
     * Inflates and installs a new content view on every call instead of updating the current one,
     * so it discards the view that init set. The string adapter it creates then shares the
     * caller's list.
     */
    public void SetList(List<String> list){
        TypeList = list;

        View view = inflater.inflate(R.layout.dance_popwindow, null);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setTop(10);
        view.setPadding(0, 0, 0, 20);
        setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorDrawable);
        mListView = (RecyclerView) view.findViewById(R.id.rv_one_level);
        // Four columns, so ten strings are laid out in rows of 4, 4 and 2.
        mListView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapterTypes = new MyAdapterTypes();
        mListView.setAdapter(mAdapterTypes);
        // The data is handed over after the adapter is attached, and SetData's change notification
        // makes the grid draw the new strings.
        mAdapterTypes.SetData(TypeList);

    }

    /**
     * Only danceType 2 and danceType 3 set a content view here; any other value leaves the window
     * without content until SetList is called.
     */
    private void init(AdapterView.OnItemClickListener clickListener) {

        if (2 == danceType) {
            View view = inflater.inflate(R.layout.dance_popwindow, null);

            setContentView(view);

            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            view.setTop(10);
            view.setPadding(0, 0, 0, 20);
            setFocusable(true);
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            setBackgroundDrawable(colorDrawable);
            mListView = (RecyclerView) view.findViewById(R.id.rv_one_level);
            mListView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // MyAdapter reads the outer list field directly, so its cell count always follows that
            // list's current size.
            mAdapter = new MyAdapter();
            mListView.setAdapter(mAdapter);
        } else if (3 == danceType) {
            // Type 3 uses a separate layout whose twelve labels are wired one by one below.
            View view = inflater.inflate(R.layout.dance_lading_popwindow, null);

            setContentView(view);

            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            view.setTop(10);
            view.setPadding(0, 0, 0, 20);
            setFocusable(true);
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            setBackgroundDrawable(colorDrawable);
            TextView tvCode1 = (TextView) view.findViewById(R.id.tv_one_level);
            TextView tvCode2 = (TextView) view.findViewById(R.id.tv_two_level);
            TextView tvCode3 = (TextView) view.findViewById(R.id.tv_three_level);
            TextView tvCode4 = (TextView) view.findViewById(R.id.tv_four_level);
            TextView tvCode5 = (TextView) view.findViewById(R.id.tv_five_level);
            TextView tvCode6 = (TextView) view.findViewById(R.id.tv_six_level);
            TextView tvCode7 = (TextView) view.findViewById(R.id.tv_seven_level);
            TextView tvCode8 = (TextView) view.findViewById(R.id.tv_eight_level);
            TextView tvCode9 = (TextView) view.findViewById(R.id.tv_nine_level);
            TextView tvCode10 = (TextView) view.findViewById(R.id.tv_ten_level);
            TextView tvCode11 = (TextView) view.findViewById(R.id.tv_eleven_level);
            TextView tvCode12 = (TextView) view.findViewById(R.id.tv_twelve_level);

            // Each label sends its own fixed level number, 1 for this first label and up to 12 for
            // the last one. The listener field is read when the label is tapped, not when it is
            // wired.
            tvCode1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onLiuxingDanceByLevelClick) {
                        onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(1);
                    }
                }
            });

            // Labels 2 to 12 repeat the same pattern, each passing the level number that matches
            // its position in the panel.
            tvCode2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(2);
                }
            });

            tvCode3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(3);
                }
            });

            tvCode4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(4);
                }
            });

            tvCode5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(5);
                }
            });

            tvCode6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(6);
                }
            });

            tvCode7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(7);
                }
            });

            tvCode8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(8);
                }
            });

            tvCode9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(9);
                }
            });

            tvCode10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(10);
                }
            });

            tvCode11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(11);
                }
            });

            tvCode12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLiuxingDanceByLevelClick.setOnLiuxingDanceByLevelClick(12);
                }
            });
        }

    }

    /**
     * Receives taps from both grids. The single-argument form is called by the bean grid and the
     * two-argument form by the string grid.
     */
    OnOneLevelItemClick onOneLevelItemClick;

    public void setOnOneLevelItemClick(OnOneLevelItemClick onOneLevelItemClick) {
        this.onOneLevelItemClick = onOneLevelItemClick;
    }

    /**
     * Receives the level number, 1 to 12, from the type 3 panel.
     */
    OnLiuxingDanceByLevelClick onLiuxingDanceByLevelClick;

    public void setOnLiuxingDanceByLevelClick(OnLiuxingDanceByLevelClick onLiuxingDanceByLevelClick) {
        this.onLiuxingDanceByLevelClick = onLiuxingDanceByLevelClick;
    }

    /**
     * Binds one cell per element of the outer list. An element that is not a DanceTypesBean fails
     * with ClassCastException when its cell is bound.
     */
    private class MyAdapter extends RecyclerView.Adapter<DancePopWindow<T>.MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_popwindow_dance_type, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Gives right padding only to the last cell of each row of four. Position 3 gives
            // (3+1)%4 == 0, so right padding is 20; position 5 gives 6%4 == 2, so right padding is
            // 0.
            if ((position + 1) % 4 == 0) {
                holder.rlView.setPadding(20, 10, 20, 10);
            } else {
                holder.rlView.setPadding(20, 10, 0, 10);
            }
            // A new four-column layout manager is created for the nested list each time a cell is
            // bound.
            holder.rvTwoLevel.setLayoutManager(new GridLayoutManager(mContext, 4));
            DanceLevelType.DanceTypesBean typeBean = (DanceLevelType.DanceTypesBean) list.get(position);
            holder.tvAllDance.setText(typeBean.getType());
            // The listener captures the position this cell was bound at and sends that index to
            // the one-argument callback.
            holder.tvAllDance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOneLevelItemClick.setOnOneLevelItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Item ids are simply positions, so an id changes whenever an item moves.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Looks up the cell's child views once, when the view is created, so binding does not
         * search the layout again.
         */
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
         * Shows the type text of each bean in the list passed to its constructor.
         */
        private class TwoLevelAdapter extends RecyclerView.Adapter<DancePopWindow<T>.MyAdapter.TwoLevelAdapter.MyTwoViewHolder> {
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
            public void onBindViewHolder(MyTwoViewHolder holder, int position) {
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

                public MyTwoViewHolder(View itemView) {
                    super(itemView);
                    tvDance = (TextView) itemView.findViewById(R.id.tv_dance_twolevel);
                }
            }
        }
    }

    /**
     * Created only by SetList, so it stays null until SetList is first called.
     */
    private MyAdapterTypes mAdapterTypes;
    /**
     * Shows a grid of plain strings. A tap on a cell reports the cell's index together with the
     * constant 1.
     */
    private class MyAdapterTypes extends RecyclerView.Adapter<DancePopWindow<T>.MyAdapterTypes.MyViewHolder> {
        private List<String> types;

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_popwindow_dance_type, parent, false);
            return new MyViewHolder(view);

        }

        /**
         * Keeps a reference to the caller's list and redraws every cell.
         */
        public void SetData(List<String> list){
            types = new ArrayList<>();
            types = list;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tvAllDance.setText(types.get(position));
            holder.tvAllDance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fun.Log("点击项目");
                    onOneLevelItemClick.setOnOneLevelItemClick(position, 1);
                    Fun.Log("点击项目成功");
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

            public MyViewHolder(View itemView) {
                super(itemView);
                tvAllDance = (TextView) itemView.findViewById(R.id.tv_dance_one_level);
            }
        }
    }


    /**
     * Has one overload for each grid: the position alone from the bean grid, and the position plus
     * 1 from the string grid.
     */
    public interface OnOneLevelItemClick {
        void setOnOneLevelItemClick(int position);

        void setOnOneLevelItemClick(int position, int i);
    }

    /**
     * level is the fixed number, 1 to 12, of the tapped label in the type 3 panel.
     */
    public interface OnLiuxingDanceByLevelClick {
        void setOnLiuxingDanceByLevelClick(int level);
    }

}
