/*
 * Shows cached tracks grouped by numeric type in a RecyclerView and drives a player bar for the
 * shared MusicPlayerManager. onCreate binds views, sets up the seek bar, cover animator and back
 * button, registers as a player event listener, then loads the groups through selectData and
 * restores the current track's name, cover and play state. Tapping a track turns its whole group
 * into AudioInfo items and opens MusicPlayerActivity with that list as JSON. The item menu offers
 * adding the track to a song list or deleting it from the cache, and a delete reloads the groups
 * through selectData. Player callbacks update the play icon, seek bar and cover rotation, with
 * state changes posted to the main looper; onDestroy unregisters, cancels the animator and unbinds
 * the views.
 */
package com.selvelio.dance.music.bean.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.util.Logger;
import com.music.player.lib.util.MusicClickControler;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MyCacheMusicAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.MyCacheMusicBean;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.music.bean.dialog.QuireDialog;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocalMusicActivity extends BaseActivity implements MusicPlayerEventListener, MyCacheMusicAdapter.OnItemClickListener {

    /**
     * Used only as the log tag in onMusicPlayerState.
     */
    private String TAG = "CacheMusicFragment";
    /**
     * The view fields below are package-private with no annotations;
     * LocalMusicActivity_ViewBinding assigns them when ButterKnife.bind runs in onCreate and sets
     * them to null again on unbind.
     */
    RecyclerView recyclerView;

    SeekBar sb_progress;

    TextView tv_name;

    ImageView iv_last;

    ImageView iv_next;

    ImageView iv_fengmian;

    ImageView iv_play_or_pause;

    LinearLayout ly_music_player;

    MusicCommentTitleView title;
    Unbinder unbinder;


    List<BaseAudioInfo> audioInfos = new ArrayList<>();
    private MyCacheMusicAdapter adapter;
    /**
     * Cache type ids returned by queryCacheType(), refilled on every selectData call; each id
     * becomes one group.
     */
    private List<Integer> list = new ArrayList<>();
    /**
     * Groups shown by the adapter; this same list object is handed to the adapter constructor and
     * is cleared and refilled in place, never replaced.
     */
    private List<MyCacheMusicBean> cacheMusicBeans = new ArrayList<>();
    /**
     * Created lazily by getAudioInfoList and reused across taps; it holds the converted tracks of
     * the last tapped group, and playList is pointed at the same object.
     */
    List<AudioInfo> audioInfoList;
    Activity activity;
    Context context;
    private MusicClickControler mClickControler;
    List<AudioInfo> playList = new ArrayList<>();
    BaseAudioInfo currentAudioInfo;
    ObjectAnimator objectAnimator;
    /**
     * Animator play time saved by stopAnimation and restored by startAnimation, so the cover
     * resumes at its last angle instead of jumping back to zero.
     */
    private long mCurrentPlayTime;
    private Handler mHandler;
    /**
     * True while the user drags the seek bar; updataPlayerParams skips setting progress then, so
     * runtime ticks don't pull the thumb away from the finger.
     */
    private boolean isTouchSeekBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_music);
        // Binding must come before initView, which dereferences sb_progress, iv_fengmian and
        // title.
        unbinder = ButterKnife.bind(this, this);
        activity = this;
        context = this;
        initView();
        // 注册歌曲播放状态监听
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);

        initData();
    }

    private void initView() {
        sb_progress.setOnSeekBarChangeListener(seekBarChangeListener);
        // Created here, before any click can reach onClick, which asks canTrigger on it; the (1,
        // 600) configuration is passed to it as is.
        mClickControler = new MusicClickControler();
        mClickControler.init(1, 600);
        // Rotates the cover from 0 to 360 degrees every 20 s at constant speed and repeats without
        // end (-1 is ValueAnimator.INFINITE); it only runs once startAnimation is called.
        objectAnimator = ObjectAnimator.ofFloat(iv_fengmian, View.ROTATION, 0, 360);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setDuration(20 * 1000);
        objectAnimator.setInterpolator(new LinearInterpolator());

        // The back arrow in the title view closes the activity after the base handling.
        title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }


        });
    }

    private void initData() {
        // Vertical list; change animations are then turned off so refreshed rows redraw in place
        // without a cross-fade, and requireNonNull throws if the RecyclerView has no item
        // animator.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new MyCacheMusicAdapter(context, cacheMusicBeans);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Groups load only after the adapter is created and attached, because selectData ends with
        // adapter.notifyDataSetChanged().
        selectData();
        // Restores the bar for a track the player already holds when this screen opens; setting
        // currentAudioInfo lets onPlayMusiconInfo skip reloading that same track.
        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
            BaseAudioInfo item = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            currentAudioInfo = item;
            tv_name.setText(item.getAudioName());
            // The cover is cropped to a circle, and if loading fails Glide shows the turntable
            // image.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small);
            Glide.with(activity)
                    .load(item.getAudioCover())
                    .apply(options)
                    .into(iv_fengmian);
            // Only the playing case is handled; otherwise the icon keeps its layout default and
            // the cover stays still.
            if (MusicPlayerManager.getInstance().isPlaying()) {
                iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                startAnimation();
            }
        }
    }

    /**
     * @descrption 查询缓存
     */
    private void selectData() {
        // This local list shadows the audioInfos field and receives each type's tracks.
        List<BaseAudioInfo> audioInfos;
        // Both lists are cleared first so repeated calls, such as the one after a delete, don't
        // duplicate groups.
        list.clear();
        cacheMusicBeans.clear();
        list.addAll(SqlLiteCacheManager.getInstance().queryCacheType());
        for (int i : list) {
            MyCacheMusicBean bean = new MyCacheMusicBean();
            bean.setMusicType(i);
            // Default name for type 1 and any id outside 2 to 10; the switch overrides it only for
            // ids 2 through 10. For example, types [2, 7] take the names from case 2 and case 7,
            // while [1] keeps this default.
            String string = "伦巴";
            switch (i) {
                case 2:
                    string = "桑巴";
                    break;
                case 3:
                    string = "华尔兹";
                    break;
                case 4:
                    string = "探戈";
                    break;
                case 5:
                    string = "恰恰";
                    break;
                case 6:
                    string = "牛仔";
                    break;
                case 7:
                    string = "斗牛";
                    break;
                case 8:
                    string = "维也纳华尔兹";
                    break;
                case 9:
                    string = "快步";
                    break;
                case 10:
                    string = "狐步";
                    break;
                default:
                    break;
            }
            bean.setMusicTypeName(string);
            // Each type runs its own cache query, so n groups cost n + 1 queries in all.
            audioInfos = SqlLiteCacheManager.getInstance().queryCacheType(i);
            bean.setBaseAudioInfos(audioInfos);
            cacheMusicBeans.add(bean);
        }
        // A single notify after every group is built.
        adapter.notifyDataSetChanged();
    }

    /**
     * Click target for the four player-bar views, wired up by LocalMusicActivity_ViewBinding; each
     * action is dropped when canTrigger returns false.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
                if (mClickControler.canTrigger())
                    MusicPlayerManager.getInstance().playLastMusic();
                break;
            case R.id.iv_next:
                if (mClickControler.canTrigger())
                    MusicPlayerManager.getInstance().playNextMusic();
                break;
            case R.id.iv_play_or_pause:
                if (mClickControler.canTrigger())
                    MusicPlayerManager.getInstance().playOrPause();
                break;
            case R.id.ly_music_player:
                // Opens the player screen named by the manager for the current track, passing its
                // id as a Long; nothing happens when no track is current, and any exception while
                // converting the id or starting the activity is printed and the tap ignored.
                if (mClickControler.canTrigger()) {
                    try {
                        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                            Intent intent = new Intent();
                            intent.setClassName(activity, MusicPlayerManager.getInstance().getPlayerActivityName());
                            intent.putExtra("KEY_MUSIC_ID", Long.valueOf(MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioId()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int groupPosition, int childPosition, BaseAudioInfo bean) {
        Utils.Logger("测试输出", "点击Item" + (childPosition + 1));
        // Rebuilds audioInfoList from the whole tapped group, so the player gets every track of
        // that type and starts from the tapped one; a null or empty group starts nothing.
        getAudioInfoList(cacheMusicBeans.get(groupPosition));
        if (audioInfoList != null && audioInfoList.size() > 0) {
            startMusicPlayer(bean, audioInfoList);
        }
    }

    @Override
    public void onMenuClick(int groupPosition, int childPosition, BaseAudioInfo bean) {
        Utils.Logger("测试输出", "点击Menu" + (childPosition + 1));
        // The converted copy is used only by the dialog; the callback below still passes the
        // original bean on.
        AudioInfo audioInfo=getaudioInfo(bean);
        MusicMusicDetailsDialog.getInstance(context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_CACHE)
                .setMusicOnItemClickListener(new MusicOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, long audioId) {
                        // A menu choice is acted on only when the track has a non-empty name;
                        // otherwise a toast is shown.
                        if (!TextUtils.isEmpty(bean.getAudioName())) {
                            onMusicMenuClick(childPosition, position, bean);
                        } else {
                            Toast.makeText(context, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    /**
     * Handles the choice made in the details dialog by comparing position with the dialog's menu
     * constants; any other value does nothing.
     */
    protected void onMusicMenuClick(int childPosition, int position, BaseAudioInfo bean) {
        //歌单列表点击
        Bundle bundle;
        if (position == MusicMusicDetailsDialog.MENU_ADD_SONG_LIST) {
            bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            // The id is turned into text and parsed as an int, so it must fit in int range or
            // parseInt throws NumberFormatException.
            bundle.putInt("musicId", Integer.parseInt(bean.getAudioId()+""));
            startActivity(MySongListActivity.class, bundle);
        }
        else if (position == MusicMusicDetailsDialog.MENU_DELETE) {
            // Deletion waits for confirmation; cancelling leaves the cache untouched.
            QuireDialog.getInstance(context)
                    .setTitleText(getString(R.string.text_detele_tips))
                    .setContentText(getString(R.string.text_local_detele_title))
                    .setSubmitTitleText(getString(R.string.text_detele))
                    .setCancelTitleText(getString(R.string.music_text_cancel))
                    .setTopImageRes(R.mipmap.ic_setting_tips4)
                    .setOnQueraConsentListener(new QuireDialog.OnQueraConsentListener() {
                        @Override
                        public void onConsent(QuireDialog dialog) {
                            boolean isDetele = SqlLiteCacheManager.getInstance().deteleCacheByID(bean.getAudioId());
                            // Only a successful delete shows the toast and reloads the groups
                            // through selectData; a false result shows nothing.
                            if (isDetele) {
                                Toast.makeText(context, getString(R.string.text_detele_succ), Toast.LENGTH_SHORT).show();
                                selectData();
                            }
                        }
                    }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from calling back into this destroyed activity; the
        // animator is then cancelled and dropped so it no longer holds the cover view.
        MusicPlayerManager.getInstance().removePlayerListener(this);
        SqlLiteCacheManager.getInstance().onDestroy();
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        // After unbind the view fields are null, which is why the posted state updates check each
        // view for null.
        unbinder.unbind();
    }

    /**
     * Converts a group's BaseAudioInfo tracks into AudioInfo items in audioInfoList, reusing the
     * list object; when the group has no track list, the list stays empty and playList is left as
     * it was.
     */
    private void getAudioInfoList(MyCacheMusicBean myCacheMusic) {
        if (audioInfoList == null)
            audioInfoList = new ArrayList<>();

        audioInfoList.clear();
        if (myCacheMusic.getBaseAudioInfos() != null) {
            for (BaseAudioInfo music : myCacheMusic.getBaseAudioInfos()) {
                AudioInfo audioInfo = new AudioInfo();
                audioInfo.setAudioId(music.getAudioId());
                audioInfo.setAudioName(music.getAudioName());
                audioInfo.setAudioAlbumName(music.getAudioAlbumName());
                audioInfo.setNickname(music.getNickname());
                audioInfo.setAudioDurtion(music.getAudioDurtion());
                audioInfo.setAudioPath(music.getAudioPath());
                // Every item gets the same fixed image string whatever the track; the track's own
                // cover goes into audioCover on the next line.
                audioInfo.setImage("http://cdn.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                audioInfo.setAudioCover(music.getAudioCover());
                audioInfo.setMusicType(music.getMusicType());
                audioInfo.setMusicTypeName(music.getMusicTypeName());
                audioInfoList.add(audioInfo);
            }
            Log.i("Tester:", "getaudioInfoList: "+audioInfoList);
            // playList now aliases audioInfoList, so the clear() at the start of the next call
            // also empties playList.
            playList = audioInfoList;
        }
    }

    /**
     * Sets the player's channel to 3 and puts the tapped track at the top of the play queue before
     * opening the player screen. The list travels as MusicParams JSON under KEY_MUSIC_LIST, with
     * the track id under KEY_MUSIC_ID.
     */
    protected void startMusicPlayer(BaseAudioInfo audioInfo, List<AudioInfo> audioInfos) {
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        MusicPlayerManager.getInstance().addPlayMusicToTop(audioInfo);
        Intent intent = new Intent(activity, MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(audioInfos);
        intent.putExtra("KEY_MUSIC_LIST", new Gson().toJson(musicParams));
        intent.putExtra("KEY_MUSIC_ID", audioInfo.getAudioId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * The seek bar works in percent (0 to 100); the seek is made only when the drag ends, not
     * while it moves.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                MusicPlayerManager.getInstance().getDurtion();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Clearing the flag first lets runtime ticks move the bar again.
            isTouchSeekBar = false;
            long durtion = MusicPlayerManager.getInstance().getDurtion();
            if (durtion > 0) {
                // Converts percent to a position in the player's duration units: progress 25 with
                // duration 240000 gives 25 * 240000 / 100 = 60000. The int progress times the long
                // duration is a long, so the multiply happens in long before the divide; a zero or
                // negative duration skips the seek.
                long position = Long.parseLong(seekBar.getProgress() * durtion + "") / 100;
                MusicPlayerManager.getInstance().seekTo(position);
            }
        }
    };

    /**
     * Creates one handler bound to the main looper on first use and reuses it afterwards.
     */
    public Handler getHandler() {
        if (mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
        return mHandler;
    }

    @Override
    public void onMusicPlayerState(final int playerState, final String message) {
        Logger.d(TAG, "onMusicPlayerState-->" + playerState);
        // Posting runs the UI updates on the main thread whatever thread the callback arrives on.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // For state 5 a non-empty message is also shown as a toast before the switch
                // updates the bar.
                if (playerState == 5 && !TextUtils.isEmpty(message))
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                // Only states 0, 3, 4 and 5 change the bar: 3 shows the pause icon and starts the
                // rotation, 4 shows the play icon and stops it, and 0 and 5 do what 4 does and
                // also zero both progress values. Any other state changes nothing.
                switch (playerState) {
                    case 4:
                        if (iv_play_or_pause != null)
                            iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        stopAnimation();
                        break;
                    case 0:
                        if (iv_play_or_pause != null)
                            iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        if (sb_progress != null) {
                            sb_progress.setSecondaryProgress(0);
                            sb_progress.setProgress(0);
                        }
                        stopAnimation();
                        break;
                    case 3:
                        if (iv_play_or_pause != null)
                            iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                        startAnimation();
                        break;
                    case 5:
                        if (iv_play_or_pause != null)
                            iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        if (sb_progress != null) {
                            sb_progress.setSecondaryProgress(0);
                            sb_progress.setProgress(0);
                        }
                        stopAnimation();
                        break;
                }
            }
        });
    }

    @Override
    public void onPlayerConfig(int playModel, int alarmModel, boolean isToast) {

    }

    @Override
    public void onPrepared(long totalDurtion) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffer percent is written only until the secondary progress reaches 100; after that it
        // stays full.
        if (sb_progress != null && sb_progress.getSecondaryProgress() < 100)
            sb_progress.setSecondaryProgress(percent);
    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo audioInfo, int position) {
        // Name and cover reload only when the track id differs from the one shown, so repeated
        // callbacks for the same track don't restart the Glide load.
        if (currentAudioInfo == null || currentAudioInfo.getAudioId() != audioInfo.getAudioId()) {
            currentAudioInfo = audioInfo;
            tv_name.setText(audioInfo.getAudioName());
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small);
            Glide.with(activity)
                    .load(audioInfo.getAudioCover())
                    .apply(options)
                    .into(iv_fengmian);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo audioInfo, int position) {
    }

    @Override
    public void onTaskRuntime(long totalDurtion, long currentDurtion, long residueDurtion, int percent) {
        // Each runtime tick is forwarded to updataPlayerParams.
        updataPlayerParams(totalDurtion, currentDurtion, residueDurtion, percent);
    }

    /**
     * 实时更新播放器参数
     */
    private synchronized void updataPlayerParams(long totalDurtion, long currentDurtion,
                                                 long residueDurtion, int percent) {
        // Progress is currentDurtion / totalDurtion * 100 in float, truncated to int: 30000 of
        // 120000 gives 25. The primary bar is left alone while the user drags.
        if (sb_progress != null) {
            if (sb_progress.getSecondaryProgress() < 100)
                sb_progress.setSecondaryProgress(percent);
            if (totalDurtion > -1 && !isTouchSeekBar)
                sb_progress.setProgress((int) ((float) currentDurtion / totalDurtion * 100));
        }
    }

    private void stopAnimation() {
        if (objectAnimator != null) {
            // Elapsed time is saved before cancel, because cancel drops the position.
            mCurrentPlayTime = objectAnimator.getCurrentPlayTime();
            objectAnimator.cancel();
        }
    }

    private void startAnimation() {
        if (objectAnimator != null) {
            // start() begins again from zero, so the saved time is applied afterwards to resume
            // from the same angle.
            objectAnimator.start();
            objectAnimator.setCurrentPlayTime(mCurrentPlayTime);
        }
    }

    /**
     * Copies id, name, album, nickname, path, size and type into a new AudioInfo for the details
     * dialog, with duration set to the fixed 10000 rather than the track's; returns null for a
     * null track.
     */
    private AudioInfo getaudioInfo(BaseAudioInfo info){
        if (info!=null) {
            AudioInfo musicItem = new AudioInfo();
            musicItem.setAudioId(info.getAudioId());
            musicItem.setAudioName(info.getAudioName());
            musicItem.setAudioAlbumName(info.getAudioAlbumName());
            musicItem.setNickname(info.getNickname());
            musicItem.setAudioDurtion(10000);
            musicItem.setAudioPath(info.getAudioPath());
            musicItem.setAudioSize(info.getAudioSize());
            musicItem.setMusicType(info.getMusicType());
            return musicItem;
        }
        return null;
    }
}
