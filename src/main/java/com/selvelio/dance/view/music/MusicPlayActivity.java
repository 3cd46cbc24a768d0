/*
 * Shows a music player screen that talks to playback only through EventBus MusicEvent messages.
 * Button taps and seek-bar drags post command events. onMessageEvent runs on the main thread and
 * reads state events to swap the play/pause icon, fill in title, nickname and total time, and
 * advance the seek bar and elapsed time. The track list arrives as JSON in the launching Intent
 * and is parsed into AudioInfo objects. Those tracks are shown in a bottom-sheet dialog opened
 * from the menu button, where entries can be removed. EventBus registration happens in onCreate
 * and is undone in onDestroy.
 */
package com.selvelio.dance.view.music;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.event.MusicEvent;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayActivity extends BaseActivity implements View.OnClickListener {
    private ImageView music_btn_last;
    private ImageView music_btn_next;
    private ImageView music_btn_play_pause;
    private SeekBar music_seek_bar;
    private TextView music_total_time;
    private TextView music_current_time;
    private TextView music_title;
    private TextView music_sub_title;
    private ImageView view_disc_backgound;
    private ImageView music_back;
    private ImageView music_btn_menu;
    private Activity activity;
    private Context context;
    /**
     * Replaced in initData by the parsed list; the adapter is built afterwards and holds this same
     * instance, so removals made through this field show up in the list.
     */
    List<AudioInfo> audioInfos = new ArrayList<>();

    private BottomSheetDialog bottomSheetDialog;
    private TextView tv_count;
    private RecyclerView recyclerView;
    private ImageView iv_close;
    private MusicListAdapter musicListAdapter;
    private BottomSheetBehavior mDialogBehavior;

    List<String> list = new ArrayList<>();

    /**
     * Start index from the "position" Intent extra, defaulting to 0; in the code here it is only
     * logged.
     */
    private int position = 0;
    private int currPlayPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_play);
        activity = this;
        context = this.getApplicationContext();
        // Guards against registering the same subscriber with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initData();
    }

    private void initView() {
        music_back = findViewById(R.id.music_back);
        music_btn_menu = findViewById(R.id.music_btn_menu);
        music_btn_last = findViewById(R.id.music_btn_last);
        music_btn_next = findViewById(R.id.music_btn_next);
        music_btn_play_pause = findViewById(R.id.music_btn_play_pause);
        music_seek_bar = findViewById(R.id.music_seek_bar);
        music_total_time = findViewById(R.id.music_total_time);
        music_current_time = findViewById(R.id.music_current_time);
        music_title = findViewById(R.id.music_title);
        music_sub_title = findViewById(R.id.music_sub_title);
        view_disc_backgound = findViewById(R.id.view_disc_backgound);
        view_disc_backgound.setImageResource(R.drawable.ic_music_disc_blackground);

        music_seek_bar.setOnSeekBarChangeListener(seekBarChangeListener);

        music_btn_play_pause.setOnClickListener(this);
        music_btn_next.setOnClickListener(this);
        music_btn_last.setOnClickListener(this);
        music_btn_menu.setOnClickListener(this);
        music_back.setOnClickListener(this);
    }

    private void initData() {
        String json = getIntent().getStringExtra("json");
        position = getIntent().getIntExtra("position", 0);
        Utils.Logger("测试输出", "播放位置fffff=：" + position + "\n音乐数据=：" + json);
        audioInfos = JsonListUtil.jsonToList(json, AudioInfo.class);
        // Must follow the parse so the adapter receives the parsed list rather than the empty
        // initial one.
        initBottomDialog();
    }


    @Override
    public void onClick(View v) {
        // Transport buttons only post commands; the icon and texts on this screen change only when
        // onMessageEvent receives a state event.
        switch (v.getId()) {
            case R.id.music_btn_play_pause:
                EventBus.getDefault().post(new MusicEvent("播放键"));
                break;
            case R.id.music_btn_next:
                EventBus.getDefault().post(new MusicEvent("下一首"));
                break;
            case R.id.music_btn_last:
                EventBus.getDefault().post(new MusicEvent("上一首"));
                break;
            case R.id.music_btn_menu:
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                }
                break;
            case R.id.music_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no events reach this subscriber once the
        // activity is torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Marks the start of a drag; the chosen position is sent only on release.
            EventBus.getDefault().post(new MusicEvent("seekStart"));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress uses the same units as getDuration, because setMax is fed the duration in
            // onMessageEvent, so the released value is a playback position.
            int seekPos = seekBar.getProgress();
            MusicEvent musicEvent = new MusicEvent();
            musicEvent.setMsg("Seek");
            musicEvent.setProgress(seekPos);
            EventBus.getDefault().post(musicEvent);
        }
    };
    /**
     * Gates the one-time header update in the "音乐" case: true at start and after "播放", false once
     * the header is filled or after "暂停".
     */
    boolean isRefresh = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicEvent event) {
        switch (event.getMsg()) {
            case "暂停":
                isRefresh = false;
                music_btn_play_pause.setImageResource(R.drawable.music_player_pause_selector);
                break;
            case "播放":
                isRefresh = true;
                music_btn_play_pause.setImageResource(R.drawable.music_player_play_selector);
                break;
            case "音乐":
                // Title, nickname, total time and the pause icon are set once per refresh cycle
                // instead of on every progress event; later "音乐" events only move the seek bar and
                // elapsed time.
                if (isRefresh) {
                    isRefresh = false;
                    music_title.setText(event.getAudioInfo().getAudioName());
                    music_sub_title.setText(event.getAudioInfo().getNickname());
                    music_total_time.setText(secondToTime(event.getDuration()));
                    music_btn_play_pause.setImageResource(R.drawable.music_player_pause_selector);
                }
                music_seek_bar.setProgress((int) event.getCurrPosition());
                music_seek_bar.setMax((int) event.getDuration());
                music_current_time.setText(secondToTime(event.getCurrPosition()));
                break;
        }
    }

    /**
     * Converts milliseconds to whole seconds, splits them into days, hours, minutes and seconds,
     * and drops leading zero fields. For example, 65000 gives 65 s and "01:05", and 3725000 gives
     * hour 1, minute 2, second 5 and "01:02:05". 90061000 gives 1 day and "1:01:01:01". Leftover
     * milliseconds are truncated.
     */
    public static String secondToTime(long ms) {
        long second = 0, minute = 0, hour = 0, day = 0;
        long ss = 1000;// ms
        long ii = 60;// second
        long hh = 60;// minute
        long dd = 24;// hour
        // 先装换为秒
        ms = ms / ss;
        day = ms / (hh * ii * dd);
        hour = (ms % (hh * ii * dd)) / (hh * ii);
        minute = (ms % (hh * ii)) / hh;
        second = ms % ii;
        String str_hour = hour < 10 ? 0 + "" + hour : hour + "";
        String str_minute = minute < 10 ? 0 + "" + minute : minute + "";
        String str_second = second < 10 ? 0 + "" + second : second + "";

        // The day count is never padded; only hours, minutes and seconds get two digits.
        if (0 < day) {
            return day + ":" + str_hour + ":" + str_minute + ":" + str_second;
        } else if (hour > 0) {
            return str_hour + ":" + str_minute + ":" + str_second;
        } else {
            return str_minute + ":" + str_second;
        }
    }


    /**
     * 底部二级列表
     */
    private void initBottomDialog() {
        // Inflated without a parent because the dialog supplies its own container in
        // setContentView.
        View view = View.inflate(this, R.layout.bottom_dialog_music_list, null);
        tv_count = view.findViewById(R.id.tv_count);//歌曲总数
        iv_close=view.findViewById(R.id.iv_close);//关闭
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        musicListAdapter = new MusicListAdapter(audioInfos, this);
        recyclerView.setAdapter(musicListAdapter);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // requireNonNull throws if the list has no item animator; disabling change animations
        // stops rows from flashing when the adapter reports changes.
        Objects.requireNonNull(animator).setSupportsChangeAnimations(false);
        //列表移除事件
        musicListAdapter.setItemClickListenner(new MusicListAdapter.OnRemoveClickListenner() {
            @Override
            public void onRemoveClick(int po, AudioInfo audioInfo) {
                // po indexes the same list the adapter displays, so removing here and calling
                // notifyDataSetChanged redraws the rows.
                audioInfos.remove(po);
                musicListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onItemClick(int po, AudioInfo audioInfo) {
            }
        });
        // The count is computed once, when the dialog is built.
        int playListSum=Math.max(audioInfos.size(),0);
        tv_count.setText( playListSum+ "首歌");
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialog);
        iv_close.setOnClickListener(view1 -> bottomSheetDialog.cancel());
        bottomSheetDialog.setContentView(view);
        // The content view gets its parent container only after setContentView, so this lookup
        // must come after that call.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height equal to the screen height makes the sheet open at full height rather than
        // partly collapsed.
        mDialogBehavior.setPeekHeight(getWindowHeight());
    }

    /**
     * Returns two thirds of the screen height, e.g. 1920 px gives 1920 - 640 = 1280.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    private int getWindowHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onBackPressed() {
        // Leaves back handling entirely to the inherited behaviour.
        super.onBackPressed();
    }
}
