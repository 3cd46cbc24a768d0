/*
 * Lists cut-select entries in a RecyclerView, each row showing a one-based number, the entry name
 * and a button. setData swaps in the list and redraws. onCreateViewHolder inflates a row whose
 * views the holder looks up once. onBindViewHolder fills those views and wires the button to the
 * listener given to setOnCutClickListener, passing the row's position.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.MusicCutSelectBean;

import java.util.List;

public class MusicCutSelectAdapter extends RecyclerView.Adapter<MusicCutSelectAdapter.MusicCutHolder> {

    private List<MusicCutSelectBean> mDatas;
    private Context context;

    public MusicCutSelectAdapter(Context context) {
        this.context = context;
    }

    public void setEdit(boolean isEdit) {
        notifyDataSetChanged();
    }


    /**
     * Keeps the given list itself as the row source and redraws every row.
     */
    public void setData(List<MusicCutSelectBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(onDeleteClickListener onDeleteClickListener) {
    }

    public void setOnCutClickListener(onCutClickListener onCutClickListener) {
        this.cutClickListener = onCutClickListener;
    }

    @Override
    public MusicCutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicCutHolder(LayoutInflater.from(context).inflate(R.layout.item_music_cut_select, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicCutHolder holder, int position) {
        MusicCutSelectBean beans = mDatas.get(position);
        // Appending "" turns the number into a String, so setText shows it instead of treating the
        // int as a string resource id; position 0 shows "1".
        holder.imcsItemNum.setText((position + 1) + "");
        holder.imcsItemTitle.setText(beans.getName());

        holder.imcsItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cutClick is called from this adapter, with the position captured when this
                // row was bound.
                cutClickListener.cutClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds the row's three views once, so each later bind reuses them.
     */
    class MusicCutHolder extends RecyclerView.ViewHolder {
        TextView imcsItemTitle, imcsItemNum;
        Button imcsItemBtn;

        MusicCutHolder(View itemView) {
            super(itemView);
            imcsItemTitle = itemView.findViewById(R.id.imcs_item_title);
            imcsItemNum = itemView.findViewById(R.id.imcs_item_num);
            imcsItemBtn = itemView.findViewById(R.id.imcs_item_btn);
        }
    }

    public interface onDeleteClickListener {
        void deleteClick(int position);
    }

    public interface onCutClickListener {
        void onItemClick(int position);

        void cutClick(int position);
    }

    /**
     * Set by setOnCutClickListener and read when a row's button is clicked.
     */
    private onCutClickListener cutClickListener;

}
