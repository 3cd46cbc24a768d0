/*
 * Lists saved music cuts, each row showing a number, a title and the cut length, with an export
 * button and a delete button. Each button reports the row position to its own listener. setData
 * replaces the list and redraws every row. Each bind runs inside a try block that logs any
 * exception through Fun.Log instead of letting it escape. A row whose bind fails partway keeps
 * whatever a recycled holder showed for the fields that were not set.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.player.lib.bean.MusicCutInfo;
import com.selvelio.dance.R;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.utils.musiccut.GetMusicUtil;

import java.util.List;

public class MusicCutListAdapter extends RecyclerView.Adapter<MusicCutListAdapter.MusicCutHolder> {

    /**
     * Held by reference from setData; getItemCount and every bind read it directly.
     */
    private List<MusicCutInfo> mDatas;
    private onDeleteClickListener deleteClickListener;
    /**
     * Receives the position of a row whose btnDaoChu was tapped.
     */
    private onDaoChuClickListener DaoChuClickListener;
    private Context context;

    public MusicCutListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MusicCutInfo> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnDaoChuClickListener(onDaoChuClickListener DaoChuClickListener) {
        this.DaoChuClickListener = DaoChuClickListener;
    }

    public void setOnDeleteClickListener(onDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }


    @Override
    public MusicCutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicCutHolder(LayoutInflater.from(context).inflate(R.layout.item_musiccut_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MusicCutHolder holder, final int position) {
        // The try covers only the binding steps; the click handlers run later, when tapped,
        // outside this block.
        try {

            MusicCutInfo cb = mDatas.get(position);

            // Reports the position captured at bind time, not the holder's current position.
            holder.btnDaoChu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DaoChuClickListener.onDaoChuClick(position);
                }
            });


            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told the position captured at bind time; the screen reloads.
                    deleteClickListener.deleteClick(position);
                }
            });

            // The display number is 1-based, so position 0 shows "1".
            holder.tvPos.setText("" + (position + 1));
            holder.tvTitle.setText(cb.getTitle());
            // The cut length is formatted by GetMusicUtil.secondToTime.
            holder.tvTime.setText("" + GetMusicUtil.secondToTime(cb.getCutTime()));


        } catch (Exception e) {
            // The exception text is logged with ";;;;" appended, and the row is left as far as
            // binding got.
            Fun.Log(e.toString() + ";;;;");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface onDaoChuClickListener {
        void onDaoChuClick(int position);
    }

    public interface onDeleteClickListener {
        void deleteClick(int position);
    }


    class MusicCutHolder extends RecyclerView.ViewHolder {

        TextView tvPos;
        TextView tvTitle;
        TextView tvTime;
        TextView btnDaoChu;
        TextView btnDelete;

        MusicCutHolder(View view) {
            super(view);
            tvPos = (TextView) view.findViewById(R.id.tv_pos);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            btnDaoChu = (TextView) view.findViewById(R.id.btn_daochu);
            btnDelete = (TextView) view.findViewById(R.id.btn_delete);
        }
    }
}
