/*
 * Lists music tracks to be cut. Each row shows its order, name, duration, cut state and type, and
 * has buttons to move up, move down, delete or open cutting. Moves swap items in the list passed
 * to setData and then notify the RecyclerView; cut, row and delete taps go to listeners. The
 * adapter also holds cut settings: a source path, start and end in milliseconds, and the current
 * track. A popup click handler fills these in, then asks an OnplayMusicListener to play that part
 * or saves a clipped MP3 in an "audio" folder on external storage.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.MusicCutBean;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.utils.musiccut.GetMusicUtil;
import com.selvelio.dance.utils.musiccut.MusicPlayer;
import com.selvelio.dance.utils.musiccut.MusicUtils;
import com.selvelio.dance.view.musiccut.tool.MusicCutPopupWindow;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MusicCutAdapter extends RecyclerView.Adapter<MusicCutAdapter.MusicCutHolder> {

    /**
     * Held by reference from setData, so the row swaps below also reorder the caller's list.
     */
    private List<MusicCutBean> mDatas;
    private onCutClickListener cutClickListener;
    private onDeleteClickListener deleteClickListener;
    private Context context;
    private String cutMusicPath;

    /**
     * Start and end of the part to preview, in milliseconds, stored by the popup's test button as
     * whole seconds times 1000.
     */
    private long cutMusicStartProgress;
    private long cutMusicEndProgress;
    /**
     * The track the popup's save and test actions work on; save returns without doing anything
     * while this is null.
     */
    private MusicCutBean currentMusic;

    public MusicCutBean getCurrentMusic() {
        return currentMusic;
    }

    public void setCurrentMusic(MusicCutBean currentMusic) {
        this.currentMusic = currentMusic;
    }

    private boolean hidePlayBtn;

    public MusicCutAdapter(Context context) {
        this.context = context;
    }

    /**
     * Controls whether each row's edit bar is shown; setEdit redraws all rows so that every
     * visible row picks up the change.
     */
    private boolean edit;
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws everything; every count and bind reads this list.
     */
    public void setData(List<MusicCutBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnCutClickListener(onCutClickListener cutClickListener) {
        this.cutClickListener = cutClickListener;
    }

    public void setOnDeleteClickListener(onDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public MusicCutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicCutHolder(LayoutInflater.from(context).inflate(R.layout.item_musiccut, parent, false));
    }

    @Override
    public void onBindViewHolder(final MusicCutHolder holder, final int position) {

        MusicCutBean cb = mDatas.get(position);

        // Both branches set visibility, because a recycled holder would otherwise keep the
        // previous row's edit bar state.
        if (edit){
            holder.edit.setVisibility(View.VISIBLE);
        }else {
            holder.edit.setVisibility(View.GONE);
        }

        // The cut and row handlers are attached only if a cut listener exists at bind time. A
        // listener set later takes effect only on rows bound after that.
        if (this.cutClickListener != null) {
            holder.cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cutClickListener.cutClick(position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cutClickListener.onItemClick(position);
                }
            });
        }

        holder.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    return;
                }
                // The first row returns early. Otherwise the range is 2 rows starting at position
                // - 1; for example, position 3 refreshes rows 2 and 3 so their numbers and
                // captured positions are rebound. The data moves too; the screen saves the order.
                Collections.swap(mDatas, position, position - 1);
                notifyItemMoved(position, position - 1);
                notifyItemRangeChanged(Math.min(position, position - 1), Math.abs(position - (position - 1)) + 1);
            }
        });


        holder.down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last row returns early. Otherwise the row swaps with the next one; for
                // example, position 2 refreshes a range starting at min(2, 3) = 2 with length |2 −
                // 3| + 1 = 2.
                if (position + 1 == getItemCount()) {
                    return;
                }
                Collections.swap(mDatas, position, position + 1);
                notifyItemMoved(position, position + 1);
                notifyItemRangeChanged(Math.min(position, position + 1), Math.abs(position - (position + 1)) + 1);
            }
        });

        // The adapter never removes from mDatas itself. notifyItemRemoved only drops the row at
        // the bind-time position, so deleteClick has to remove that item from the list for the
        // counts to stay in step.
        if (deleteClickListener != null) {
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteClickListener.deleteClick(position);
                    notifyItemRemoved(position);
                    holder.getLayoutPosition();
                }
            });
        }

        // The display number is 1-based: position 0 shows "1".
        holder.pos.setText("" + (position + 1));
        holder.title.setText(cb.getName());
        holder.time.setText("" + GetMusicUtil.secondToTime(cb.getDuration()));
        // Status 1 marks a track that has been cut: it shows the cut duration in white on a
        // background that Fun.GetDrawableColorForNum picks from the row position. Any other status
        // shows the gray uncut label on the gray background.
        if (cb.getStatus() == 1) {
            holder.cutTime.setText("" + GetMusicUtil.secondToTime(cb.getCutDuration()));
            holder.cutTime.setTextColor(Color.parseColor("#ffffff"));
            holder.cutTime.setBackground(context.getResources().getDrawable(Fun.GetDrawableColorForNum(position)));
        } else {
            holder.cutTime.setText("未剪辑");
            holder.cutTime.setTextColor(context.getResources().getColor(R.color.gray));
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_musiccut_gray);
            holder.cutTime.setBackground(drawable);
        }
            holder.type.setText("" + cb.getType());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface onCutClickListener {
        void cutClick(int position);
        void onItemClick(int position);
    }

    public interface onDeleteClickListener {
        void deleteClick(int position);
    }

    /**
     * Holds -1 until setSelectItem stores another value.
     */
    private Integer selectItem = -1;

    public Integer getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(Integer selectItem) {
        this.selectItem = selectItem;
    }

    public void setHidePlayBtn(boolean hidePlayBtn) {
        this.hidePlayBtn = hidePlayBtn;
    }


    /**
     * Converts milliseconds to minutes:seconds, padding seconds below 10 with a zero. Minutes are
     * neither padded nor capped, and parts of a second are dropped. For example, 65,000 ms gives
     * 65 s, which shows as "1:05"; 600,000 ms gives "10:00"; 999 ms gives "0:00".
     */
    public static String formatTime(long time) {
        String ms;
        time = time / 1000;
        long s = time % 60;
        if (s < 10) {
            ms = time / 60 + ":0" + s;
        } else {
            ms = time / 60 + ":" + s;
        }
        return ms;
    }

    public static interface OnplayMusicListener {

        public void playForFull();
        public void playforPart();


    }

    public String getCutMusicPath() {
        return cutMusicPath;
    }

    public void setCutMusicPath(String cutMusicPath) {
        this.cutMusicPath = cutMusicPath;
    }

    public long getCutMusicStartProgress() {
        return cutMusicStartProgress;
    }

    public void setCutMusicStartProgress(long cutMusicStartProgress) {
        this.cutMusicStartProgress = cutMusicStartProgress;
    }

    public long getCutMusicEndProgress() {
        return cutMusicEndProgress;
    }

    public void setCutMusicEndProgress(long cutMusicEndProgress) {
        this.cutMusicEndProgress = cutMusicEndProgress;
    }


    private OnplayMusicListener onplayMusicListener;



    public void setOnplayMusicListener(OnplayMusicListener onplayMusicListener) {
        this.onplayMusicListener = onplayMusicListener;
    }



    class MusicCutHolder extends RecyclerView.ViewHolder {

        TextView pos;
        TextView cutTime;
        TextView title;
        TextView time;
        TextView type;
        LinearLayout cut;

        ImageView delete;
        ImageView up;
        ImageView down;
        private LinearLayout edit;

        MusicCutHolder(View view) {
            super(view);
            pos = (TextView) view.findViewById(R.id.tv_pos);
            cutTime = (TextView) view.findViewById(R.id.tv_cutTime);
            title = (TextView) view.findViewById(R.id.title_tv);
            time = (TextView) view.findViewById(R.id.time_tv);
            type = (TextView) view.findViewById(R.id.tv_type);
            cut = (LinearLayout) view.findViewById(R.id.ly_cut);
            delete = (ImageView) view.findViewById(R.id.iv_delete);
            up = (ImageView) view.findViewById(R.id.iv_up);
            down = (ImageView) view.findViewById(R.id.iv_down);
            edit = view.findViewById(R.id.ll_edit);
        }
    }


    private MusicCutPopupWindow musicCutPopupWindow;
    /**
     * Handles the cut popup's buttons by view id. Cancel closes the popup and resets MusicPlayer,
     * save clips the current track to a file, and the test button stores the range and asks for
     * partial playback.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popupWindow_music_cut_btn_cancel:
                    musicCutPopupWindow.dismiss();
                    MusicPlayer.reset();

                    break;
                case R.id.popupWindow_music_cut_btn_sure:

                    // The popup's rule values are read as floats. Later, each cast applies before
                    // the multiplication, so 12.7 becomes 12 and then 12000.
                    final float start = musicCutPopupWindow.getMinRule();
                    final float end = musicCutPopupWindow.getMaxRule();

                    if (currentMusic == null) {
                        return;
                    }
                    final String path = currentMusic.getPath();

                    Date d = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf1;
                    sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
                    String filename1 = sdf1.format(d);
                    // With no mounted external storage, a toast is shown and nothing is written.
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(context, "SD卡不存在，保存失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File destDir = new File(Environment.getExternalStorageDirectory() + "/audio");

                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }
                    // The output is named new_<track name>.mp3, so cutting the same track again
                    // targets the same file. Any existing file is deleted and recreated empty
                    // before clipping.
                    String save_path = destDir.getPath() + "/" + "new_" + currentMusic.getName() + ".mp3";
                    File f = new File(save_path);
                    if (f.exists()) {
                        try {
                            f.delete();
                            f.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    // clipMp3 receives the source path, the destination and start/end in
                    // milliseconds. On success a toast shows the save path and the popup closes;
                    // on failure the popup stays open with a failure toast.
                    boolean cut_result = MusicUtils.clipMp3(path, save_path, (int) start * 1000, (int) end * 1000);

                    if (cut_result) {
                        Toast.makeText(context, "剪辑成功,保存路径：" + save_path, Toast.LENGTH_SHORT).show();
                        musicCutPopupWindow.dismiss();
                    } else {
                        Toast.makeText(context, "剪辑失败", Toast.LENGTH_SHORT).show();

                    }
                    break;

                // Stores the range in milliseconds and the source path, then playforPart is
                // called; the listener reads these values back through the getters.
                case R.id.popupWindow_music_cut_tv_musicTest:
                    cutMusicStartProgress = (int) musicCutPopupWindow.getMinRule() * 1000;
                    cutMusicEndProgress = (int) musicCutPopupWindow.getMaxRule() * 1000;
                    cutMusicPath = currentMusic.getPath();
                    if (onplayMusicListener != null) {
                        onplayMusicListener.playforPart();
                    }
                    break;

            }
        }

    };
}
