/*
 * Shows the player's current playlist in a bottom sheet, highlights the playing track, and lets
 * the user switch tracks, remove tracks and change the play mode. The constructor registers this
 * dialog with MusicPlayerManager as both an observer and a player-event listener. It then fills
 * the list from a copy of the current playlist, finding the highlighted row by matching audio ids.
 * show() runs the same rebuild again 100 ms later from a fresh copy. currentPosition is the shared
 * index of the highlighted row: item clicks, removals and playing-status updates move it, and
 * dismiss() resets it to 0. dismiss() also unregisters both callbacks and destroys the adapter, so
 * a dismissed instance no longer refreshes its list.
 */
package com.selvelio.dance.utils.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.adapter.MusicPlayerListAdapter;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.constants.MusicConstants;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicSubjectObservable;
import com.music.player.lib.util.Logger;
import com.music.player.lib.util.MusicUtils;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.MusicBean;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.utils.MediaUtils;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 它是一个底部Sheet弹出对话框
 */
public class MusicPlayerListDialog extends BottomSheetDialog implements Observer, MusicPlayerEventListener {

    /**
     * dismiss() sets this to null. update() and the delayed refresh in show() check for null
     * before using it.
     */
    private MusicPlayerListAdapter mAdapter;
    /**
     * The outer listener, called only when a click actually moves the selection to a different
     * row.
     */
    private com.music.player.lib.listener.MusicOnItemClickListener mMusicOnItemClickListener;
    /**
     * Created lazily on the main looper by getHandler() and reused after that.
     */
    private Handler mHandler;
    private static final String TAG = "MusicPlayerListDialog";
    private BottomSheetBehavior behavior;
    /**
     * Index of the highlighted row in the adapter's data. It stays 0 when no playlist entry
     * matches the playing track's id.
     */
    private int currentPosition = 0;
    private LinearLayoutManager mLayoutManager;
    private ImageView ivSwitch;
    /**
     * The playlist copy made in the constructor. The remove handler deletes from it at the same
     * index as the adapter, so the count label matches the list.
     */
    List<BaseAudioInfo> musicInfos = new ArrayList<>();


    /**
     * Private, so getInstance is the way in. It applies the bottom-sheet animation theme.
     */
    private MusicPlayerListDialog(Context context) {
        this(context,R.style.MusicButtomAnimationStyle);
    }

    public static MusicPlayerListDialog getInstance(Context context) {
        return new MusicPlayerListDialog(context);
    }

    private MusicPlayerListDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_music_player_list);
        //采用观察者模式 定义 的是当前界面  跟上面的界面有数据关联
        //当我们的歌曲播放状态 发生变化 状态->歌词  歌曲
        MusicPlayerManager.getInstance().addObservable(this);
        //播放器状态 发生变化
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);


        //屏幕高度的3/5 减去20dp
        LinearLayout contentLayout = findViewById(R.id.content_layout);
        // The division runs before the multiplication. For a 1920 px screen this gives 1920 / 5 *
        // 3 = 1152. At density 3, 20dp is 60 px, so the content ends up 1092 px tall.
        int heightPixels = MusicUtils.getInstance().getScreenHeight(context) / 5 * 3;
        int padding = MusicUtils.getInstance().dpToPxInt(context, 20);

        heightPixels -= padding;
        contentLayout.getLayoutParams().height = heightPixels;

        setCancelable(false);//是不是可以取消
        //点击dialog以外的区域 取消显示
        setCanceledOnTouchOutside(true);
        initLayoutPrams();

        ivSwitch = findViewById(R.id.iv_switch_model);
        // The first icon comes from the app-wide AppApplication.playerModel. Later changes arrive
        // through onPlayerConfig.
        ivSwitch.setImageResource(MediaUtils.getInstance().getPlayerModelToWhiteRes(AppApplication.playerModel));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);//他里面高度和宽度 是否可以变化
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only asks the manager for the next mode and does not touch the icon here.
                // onPlayerConfig sets the icon.
                MusicPlayerManager.getInstance().changedPlayerPlayModel();//播放模式 改变
            }
        });
        mAdapter = new MusicPlayerListAdapter(context, null);
        mAdapter.setItemClickListenner(new MusicPlayerListAdapter.OnRemoveClickListenner() {
            @Override
            public void onRemoveClick(View v, int position, BaseAudioInfo audioInfo) {
                // Removing the highlighted row is refused and only logged. For any other row, the
                // manager must accept the removal first, and then the adapter and musicInfos drop
                // the same index. For example, with currentPosition 5, removing row 2 shifts the
                // playing track up to index 4, so the position is decremented. Removing row 7
                // leaves it at 5.
                if (currentPosition != position) {
                    if (MusicPlayerManager.getInstance().removeMusic(audioInfo)) {
                        mAdapter.removeData(position);
                        musicInfos.remove(position);
                        if (position < currentPosition) {
                            currentPosition--;
                        }
                        TextView viewItemTitle = findViewById(R.id.view_item_title);
                        viewItemTitle.setText(String.format(getContext().getString(R.string.music_text_music_num), musicInfos.size()));
                    } else {
                        Utils.Logger("测试播放列表 移除失败", "");
                    }
                } else {
                    Utils.Logger("测试播放列表", "");
                }
            }

            @Override
            public void onItemClick(View view, int position, long id) {
                if (mMusicOnItemClickListener != null) {
                    // Only rows that carry a tag count, and clicking the row that is already
                    // highlighted does nothing. The old row is unselected and the new one
                    // selected, and both are refreshed with the "ITEM_UPDATE" payload.
                    // currentPosition is updated before the outer listener is called.
                    if (view.getTag() != null) {
                        // 防止 用户重复点击
                        if (currentPosition != position) {
                            mAdapter.getData().get(currentPosition).setSelected(false);
                            mAdapter.getData().get(position).setSelected(true);

                            mAdapter.notifyItemChanged(currentPosition, "ITEM_UPDATE");
                            mAdapter.notifyItemChanged(position, "ITEM_UPDATE");
                            currentPosition = position;
                            mMusicOnItemClickListener.onItemClick(view, position, id);
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // addAll copies references, so setSelected here changes the same BaseAudioInfo objects the
        // manager holds.
        List<BaseAudioInfo> tempData = MusicPlayerManager.getInstance().getCurrentPlayList();
        if (tempData != null && tempData.size() > 0) {

            musicInfos.addAll(tempData);
            BaseAudioInfo curentMusicInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            if (curentMusicInfo != null) {
                for (int i = 0; i < musicInfos.size(); i++) {
                    if (curentMusicInfo.getAudioId() == musicInfos.get(i).getAudioId()) {
                        currentPosition = i;
                        musicInfos.get(i).setSelected(true);
                    } else {
                        musicInfos.get(i).setSelected(false);
                    }
                }
            }
            Logger.d(TAG, "currentPosition:" + currentPosition);

            mAdapter.setNewData(musicInfos);
            if (mLayoutManager != null)
                mLayoutManager.scrollToPositionWithOffset(currentPosition, MusicUtils.getInstance().dpToPxInt(getContext(), 43));
            TextView viewItemTitle = findViewById(R.id.view_item_title);
            viewItemTitle.setText(String.format(getContext().getString(R.string.music_text_music_num), musicInfos.size()));
        }

    }

    protected void initLayoutPrams() {
        Window window = this.getWindow();
        //状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = display.getWidth();
        //处于 底部
        params.gravity = Gravity.BOTTOM;
    }

    /**
     * 显示dialog相应设置事项的改变
     */
    @Override
    public void show() {
        super.show();
        // The runnable reads mAdapter when it runs, not when it is posted, so a dismiss within the
        // 100 ms skips the refresh. It fills a new local list and leaves the musicInfos field as
        // it was.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    List<BaseAudioInfo> musicInfos = MusicPlayerManager.getInstance().getCurrentPlayList();
                    if (musicInfos != null && musicInfos.size() > 0) {
                        List<BaseAudioInfo> tempMusicInfos = new ArrayList<>();
                        tempMusicInfos.addAll(musicInfos);
                        BaseAudioInfo curentMusicInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
                        if (curentMusicInfo != null) {
                            for (int i = 0; i < tempMusicInfos.size(); i++) {
                                if (curentMusicInfo.getAudioId() == tempMusicInfos.get(i).getAudioId()) {
                                    currentPosition = i;
                                    tempMusicInfos.get(i).setSelected(true);
                                } else {
                                    tempMusicInfos.get(i).setSelected(false);
                                }
                            }
                        }
                        Logger.d(TAG, "currentPosition:" + currentPosition);

                        mAdapter.setNewData(tempMusicInfos);
                        if (mLayoutManager != null)
                            mLayoutManager.scrollToPositionWithOffset(currentPosition, MusicUtils.getInstance().dpToPxInt(getContext(), 43));
                        TextView viewItemTitle = findViewById(R.id.view_item_title);
                        viewItemTitle.setText(String.format(getContext().getString(R.string.music_text_music_num), tempMusicInfos.size()));
                    }
                }

            }
        }, 100);
    }

    public MusicPlayerListDialog setMusicOnItemClickListener(com.music.player.lib.listener.MusicOnItemClickListener musicOnItemClickListener) {
        mMusicOnItemClickListener = musicOnItemClickListener;
        return this;
    }

    public interface MusicOnItemClickListener {
        void onMusicPlayerItemClick(MusicBean musicBean);
    }

    public Handler getHandler() {
        // Built on the main looper, so the delayed refresh in show() always runs on the UI thread.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This undoes both registrations made in the constructor, so the manager stops calling
        // this dialog.
        MusicPlayerManager.getInstance().removeObserver(this);
        MusicPlayerManager.getInstance().removePlayerListener(this);
        if (mAdapter != null) {
            mAdapter.onDestroy();
            mAdapter = null;
        }
        mLayoutManager = null;
        //防止用户关闭了 弹窗 界面  重新  启动 这个界面数据重置
        currentPosition = 0;
    }


    /**
     * 播放状态变化时更新列表高亮
     *
     * @param o:MusicStatus
     */
    @Override
    public void update(Observable observable, Object o) {
        // After dismiss the adapter is null, so status updates are ignored. Only a PLAYING status
        // moves the highlight. The new index is found by matching the status id in the adapter's
        // data, and then the old and new rows swap their selected flag.
        if (mAdapter == null) {
            return;
        }
        if (observable instanceof MusicSubjectObservable) {
            if (o != null && o instanceof MusicStatus) {
                MusicStatus mMusicStatus = (MusicStatus) o;
                //开始播放
                if (MusicConstants.MUSIC_PLAYER_PLAYING == mMusicStatus.getPlayerStatus()) {
                    int curPosition = MusicUtils.getInstance().getCurrentPlayIndex(mAdapter.getData(), mMusicStatus.getId());
                    ////移除原来高亮 移除操作
                    mAdapter.getData().get(currentPosition).setSelected(false);
                    //添加新的高亮 index
                    mAdapter.getData().get(curPosition).setSelected(true);

                    mAdapter.notifyItemChanged(currentPosition, "ITEM_UPDATE");
                    mAdapter.notifyItemChanged(curPosition, "ITEM_UPDATE");

                    currentPosition = curPosition;
                }
            }
        }
    }

    /**
     * 配置播放器  播放模式
     *
     * @param playerModel
     */
    @Override
    public void onPlayerConfig(int playerModel, int playerSpeed, boolean isRenew) {
        // A playerModel of -1 or lower is ignored. isRenew is passed on as isTips, so the
        // mode-name toast appears only when isRenew is true.
        if (playerModel > -1 && ivSwitch != null) {
            ivSwitch.setImageResource(getResToPlayModel(playerModel, isRenew));
        }
    }

    /**
     * 根据播放模式
     *
     * @param playMode
     * @return
     */
    private int getResToPlayModel(int playMode, boolean isTips) {
        // The icon and the mode name both come from MediaUtils for the same mode. The toast is
        // shown only when isTips is true.
        int imageId = MediaUtils.getInstance().getPlayerModelToWhiteRes(playMode);
        String modeName = MediaUtils.getInstance().getPlayerModelToString(getContext(), playMode);
        if (isTips) {
            Utils.toastShort(getContext(), modeName);
        }
        return imageId;
    }

    /**
     * These player events are left empty, because the dialog reacts only to mode changes and
     * observer status updates.
     */
    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onInfo(int code, int extra) {

    }

    @Override
    public void onPrepared(long duration) {

    }

    @Override
    public void onMusicPlayerState(int state, String extra) {

    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo audioInfo, int position) {

    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo path, int position) {

    }

    @Override
    public void onTaskRuntime(long totalDuration, long currentDuration, long time, int videoQuality) {

    }
}
