/*
 * Builds its whole layout in code: a title row, one row per MODELS entry with the label of the
 * same index, and a cancel row. The row matching the player manager's alarm model at construction
 * time is highlighted. A tap dismisses the dialog and then passes the model and the message of the
 * same index to the listener. The dialog only reads the model from MusicPlayerManager.
 */
package com.music.player.lib.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.constants.MusicConstants;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.util.MusicUtils;

/**
 * Bottom sheet to set the sleep timer: off, 10/15/30/60 minutes or "stop after this song".
 * The chosen model (MusicConstants.MUSIC_ALARM_MODEL_*) and a message go to the listener.
 */
public class MusicAlarmSettingDialog extends BottomSheetDialog {

    /**
     * MODELS, LABELS and MESSAGES are parallel arrays, and the loop indexes all three with the
     * same i, so their order and length must stay in step.
     */
    private static final int[] MODELS = {MusicConstants.MUSIC_ALARM_MODEL_10, MusicConstants.MUSIC_ALARM_MODEL_15,
            MusicConstants.MUSIC_ALARM_MODEL_30, MusicConstants.MUSIC_ALARM_MODEL_60,
            MusicConstants.MUSIC_ALARM_MODEL_CURRENT, MusicConstants.MUSIC_ALARM_MODEL_0};
    private static final String[] LABELS = {"10分钟后", "15分钟后", "30分钟后", "1小时后", "播完当前歌曲", "关闭定时"};
    private static final String[] MESSAGES = {"将在10分钟后停止播放", "将在15分钟后停止播放", "将在30分钟后停止播放",
            "将在1小时后停止播放", "将在当前歌曲播完后停止播放", "已关闭定时关闭"};

    private OnAlarmModelListener mListener;

    /**
     * Each call builds a new dialog, which reads the current alarm model at that moment.
     */
    public static MusicAlarmSettingDialog getInstance(Activity activity) {
        return new MusicAlarmSettingDialog(activity);
    }

    private MusicAlarmSettingDialog(Activity activity) {
        super(activity);
        MusicUtils utils = MusicUtils.getInstance();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int rowHeight = utils.dpToPxInt(activity, 50);

        TextView title = new TextView(activity);
        title.setText("定时关闭");
        title.setTextColor(Color.parseColor("#999999"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));

        // Read once; showing the same instance again keeps the highlight from when it was built.
        int current = MusicPlayerManager.getInstance().getPlayerAlarmModel();
        for (int i = 0; i < MODELS.length; i++) {
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(LABELS[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // When the current model is 0, no row is highlighted.
            item.setTextColor(MODELS[i] == current && current != 0 ? Color.parseColor("#F8A21C") : Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, so the listener runs after the sheet is closed.
                    dismiss();
                    if (mListener != null) {
                        mListener.onAlarmModelListener(MODELS[index], MESSAGES[index]);
                    }
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        }
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundColor(Color.parseColor("#F5F5F5"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without calling the listener.
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        setContentView(root);
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public MusicAlarmSettingDialog setOnAlarmModelListener(OnAlarmModelListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnAlarmModelListener {
        void onAlarmModelListener(int alarmModel, String msg);
    }
}
