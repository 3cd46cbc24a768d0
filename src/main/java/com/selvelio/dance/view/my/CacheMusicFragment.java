/*
 * Shows the locally cached songs grouped by dance type code, with a small player bar for the
 * current track. onCreateView binds the views, sets up the seek bar and the cover rotation,
 * registers the fragment as a MusicPlayerManager listener, and then loads the groups from
 * SqlLiteCacheManager into MyCacheMusicAdapter. Tapping a song turns its group into AudioInfo
 * objects and opens MusicPlayerActivity, passing the list as JSON. The item menu can open a song
 * list page, or delete the song and reload. Player callbacks update the play button, the seek bar
 * and the cover animation until onDestroyView unregisters and unbinds.
 */
package com.selvelio.dance.view.my;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MyCacheMusicAdapter;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.bean.MyCacheMusicBean;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.music.bean.activity.MySongListActivity;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.music.bean.dialog.QuireDialog;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the adapter's click listener and as a player event listener; the player registration
 * lasts from onCreateView to onDestroyView.
 */
public class CacheMusicFragment extends BaseFragment implements MyCacheMusicAdapter.OnItemClickListener, MusicPlayerEventListener {

    // Views are bound by CacheMusicFragment_ViewBinding
    RecyclerView recyclerView;
    SeekBar sb_progress;
    TextView tv_name;
    ImageView iv_last;
    ImageView iv_next;
    ImageView iv_fengmian;
    ImageView iv_play_or_pause;
    LinearLayout ly_music_player;
    Unbinder unbinder;
    private MyCacheMusicAdapter adapter;
    private String TAG = "CacheMusicFragment";
    List<BaseAudioInfo> audioInfos = new ArrayList<>();
    Activity activity;
    Context context;
    /**
     * Holds the distinct cache type codes from the last selectData call, in query order.
     */
    private List<Integer> list = new ArrayList<>();
    /**
     * The adapter was built with this same list instance, so selectData refills it in place and
     * only needs notifyDataSetChanged to refresh the screen.
     */
    private List<MyCacheMusicBean> cacheMusicBeans = new ArrayList<>();
    BaseAudioInfo currentAudioInfo;
    ObjectAnimator objectAnimator;
    /**
     * Animator play time saved when the rotation stops, so the next start resumes at the same
     * angle instead of zero.
     */
    private long mCurrentPlayTime;
    List<AudioInfo> audioInfoList;
    /**
     * getAudioInfoList assigns the audioInfoList instance here, so both names point to one list.
     */
    List<AudioInfo> playList = new ArrayList<>();
    /**
     * True while the user drags the seek bar; player progress updates skip the bar then, so they
     * do not fight the drag.
     */
    private boolean isTouchSeekBar = false;
    private MusicClickControler mClickControler;
    /**
     * Created lazily by getHandler on the main looper.
     */
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cache_music, container, false);
        // Binding must come before initView and initData, because both dereference the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        context = getContext();
        initView();
        // Registered before initData and removed again in onDestroyView.
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        initData();
        return view;
    }

    private void initView() {
        sb_progress.setOnSeekBarChangeListener(seekBarChangeListener);
        mClickControler = new MusicClickControler();
        // Every action in onClick runs only when canTrigger on this controller returns true.
        mClickControler.init(1, 600);
        // Rotates the cover a full 360 degrees every 20000 ms, repeating forever at a constant
        // speed; stopAnimation and startAnimation pause and resume it.
        objectAnimator = ObjectAnimator.ofFloat(iv_fengmian, View.ROTATION, 0f, 360f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(20000);//设置动画时间
        objectAnimator.setInterpolator(new LinearInterpolator());//设置动画插入器
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //requireNonNull判断对象是否为空，为空，则抛出异常NullPointerException;不为空，则正常执行
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new MyCacheMusicAdapter(context, cacheMusicBeans);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created, because selectData ends with
        // adapter.notifyDataSetChanged().
        selectData();
        // Restores the player bar for a track that was already loaded before this view existed;
        // the pause image and the rotation are applied only if the manager reports playback.
        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
            BaseAudioInfo audioInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            currentAudioInfo = audioInfo;
            tv_name.setText(audioInfo.getAudioName());
            Glide.with(activity).load(audioInfo.getAudioCover()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small)).into(iv_fengmian);
            if (MusicPlayerManager.getInstance().isPlaying()) {
                iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                startAnimation();
            }
        }
    }

    /**
     * Rebuilds the groups from the cache database: one query for the distinct type codes, then one
     * query per type for its tracks. Both lists are cleared first, so calling it again after a
     * deletion replaces the groups instead of appending to them.
     */
    private void selectData() {
        list.clear();
        cacheMusicBeans.clear();
        List<Integer> integers = SqlLiteCacheManager.getInstance().queryCacheType();
        list.addAll(integers);
        String musicTypeName = "";
        for (int musicType : list) {

            MyCacheMusicBean cacheMusicBean = new MyCacheMusicBean();
            cacheMusicBean.setMusicType(musicType);
            // Every branch assigns musicTypeName, so no label carries over between iterations.
            // Codes 2 to 16 each get their own label; any other code falls to the default label.
            switch (musicType) {
                case 2:
                    musicTypeName = "桑巴";
                    break;
                case 3:
                    musicTypeName = "华尔兹";
                    break;
                case 4:
                    musicTypeName = "探戈";
                    break;
                case 5:
                    musicTypeName = "恰恰";
                    break;
                case 6:
                    musicTypeName = "牛仔";
                    break;
                case 7:
                    musicTypeName = "斗牛";
                    break;
                case 8:
                    musicTypeName = "维也纳华尔兹";
                    break;
                case 9:
                    musicTypeName = "快步";
                    break;
                case 10:
                    musicTypeName = "狐步";
                    break;
                case 11:
                    musicTypeName = "locking ";
                    break;
                case 12:
                    musicTypeName = "popping";
                    break;
                case 13:
                    musicTypeName = "breaking";
                    break;
                case 14:
                    musicTypeName = "jazz";
                    break;
                case 15:
                    musicTypeName = "hiphop";
                    break;
                case 16:
                    musicTypeName = "流行舞";
                    break;
                default:
                    musicTypeName = "伦巴";
                    break;
            }
            cacheMusicBean.setMusicTypeName(musicTypeName);
            cacheMusicBean.setBaseAudioInfos(SqlLiteCacheManager.getInstance().queryCacheType(musicType));
            cacheMusicBeans.add(cacheMusicBean);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Target of the bound click listeners for the four player bar views; it branches on the view
     * id and ignores any other id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playLastMusic();
                }
                break;
            case R.id.iv_next:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playNextMusic();
                }
                break;
            case R.id.iv_play_or_pause:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playOrPause();
                }
                break;
            case R.id.ly_music_player:
                if (mClickControler.canTrigger()) {
                    // Opens the player screen whose class name the manager supplies, passing the
                    // current track id. Nothing opens when no track is loaded. Any exception, such
                    // as an activity name that cannot be resolved, is printed and swallowed.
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
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters first so no new player callbacks reach views that are about to be unbound.
        // Callbacks already posted to the handler can still run, which is why onMusicPlayerState
        // null-checks the views.
        MusicPlayerManager.getInstance().removePlayerListener(this);
        SqlLiteCacheManager.getInstance().onDestroy();
        if (objectAnimator != null) {
            objectAnimator.cancel();
            // Nulling the animator turns later startAnimation and stopAnimation calls into no-ops.
            objectAnimator = null;
        }
        // Unbinds last, which nulls every bound view field.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(int groupPosition, int childPosition, BaseAudioInfo baseAudioInfo) {
        Utils.Logger("测试输出", "点击Item" + (childPosition + 1));
        getAudioInfoList(cacheMusicBeans.get(groupPosition));
        if (audioInfoList != null && audioInfoList.size() > 0) {
            startMusicPlayer(baseAudioInfo, audioInfoList);
        }
    }

    @Override
    public void onMenuClick(int groupPosition, final int childPosition, final BaseAudioInfo baseAudioInfo) {

        Utils.Logger("测试输出", "点击Menu" + (childPosition + 1));
        final AudioInfo info = getaudioInfo(baseAudioInfo);
        MusicMusicDetailsDialog.getInstance(context, info, MusicMusicDetailsDialog.DialogScene.SCENE_CACHE)
                .setMusicOnItemClickListener(new MusicOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int itemPosition, long uid) {
                        if (!TextUtils.isEmpty(baseAudioInfo.getAudioName())) {
                            onMusicMenuClick(childPosition, itemPosition, baseAudioInfo);
                        } else {
                            Toast.makeText(context, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }

    /**
     * Handles two dialog positions: 7 opens MySongListActivity with the song id, and 3 asks for
     * confirmation and then deletes the song from the cache. Any other position does nothing.
     */
    protected void onMusicMenuClick(final int childPosition, int position, final BaseAudioInfo audioInfo) {
        if (position == 7) {

            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            // The id goes through a string into parseInt, so an id outside the int range throws
            // NumberFormatException.
            bundle.putInt("musicId", Integer.parseInt(audioInfo.getAudioId() + ""));
            startActivity(MySongListActivity.class, bundle);

        } else if (position == 3) {
            QuireDialog.getInstance(context).setTitleText(getString(R.string.text_detele_tips))
                    .setContentText(getString(R.string.text_local_detele_title))
                    .setSubmitTitleText(getString(R.string.text_detele))
                    .setCancelTitleText(getString(R.string.music_text_cancel))
                    .setTopImageRes(R.mipmap.ic_setting_tips4)
                    .setOnQueraConsentListener(new QuireDialog.OnQueraConsentListener() {
                        @Override
                        public void onConsent(QuireDialog dialog) {
                            if (SqlLiteCacheManager.getInstance().deteleCacheByID(audioInfo.getAudioId())) {
                                Toast.makeText(context, getString(R.string.text_detele_succ), Toast.LENGTH_SHORT).show();
                                // Reloads all groups after a successful delete; a failed delete
                                // leaves the list unchanged and shows no message.
                                selectData();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Converts the group's tracks into AudioInfo objects inside one reused list that is cleared on
     * every call. A group with null tracks leaves the list empty, which makes onItemClick skip
     * playback. The image field gets the same fixed value for every item.
     */
    private void getAudioInfoList(MyCacheMusicBean cacheMusicBean) {
        if (audioInfoList == null) audioInfoList = new ArrayList<>();
        audioInfoList.clear();
        if (cacheMusicBean.getBaseAudioInfos() != null) {
            for (BaseAudioInfo baseAudioInfo : cacheMusicBean.getBaseAudioInfos()) {
                AudioInfo audioInfo = new AudioInfo();
                audioInfo.setAudioId(baseAudioInfo.getAudioId());
                audioInfo.setAudioName(baseAudioInfo.getAudioName());
                audioInfo.setAudioAlbumName(baseAudioInfo.getAudioAlbumName());
                audioInfo.setNickname(baseAudioInfo.getNickname());
                audioInfo.setAudioDurtion(baseAudioInfo.getAudioDurtion());
                audioInfo.setAudioPath(baseAudioInfo.getAudioPath());
                audioInfo.setImage("http://images.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                audioInfo.setAudioCover(baseAudioInfo.getAudioCover());
                audioInfo.setMusicType(baseAudioInfo.getMusicType());
                audioInfo.setMusicTypeName(baseAudioInfo.getMusicTypeName());
                audioInfoList.add(audioInfo);
            }

            Log.i("Robin:", "getaudioInfoList: " + audioInfoList);
            // playList now shares this list instance, so the next call's clear also empties
            // playList.
            playList = audioInfoList;
        }

    }

    /**
     * Sets the playing channel and puts the tapped track at the top of the manager's queue before
     * it launches MusicPlayerActivity. That activity receives the group as a Gson JSON string of
     * MusicParams, plus the id of the track to play.
     */
    protected void startMusicPlayer(final BaseAudioInfo audioInfo, List<AudioInfo> audioInfoList) {
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        MusicPlayerManager.getInstance().addPlayMusicToTop(audioInfo);
        Intent intent = new Intent(activity, MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(audioInfoList);
        intent.putExtra("KEY_MUSIC_LIST", new Gson().toJson(musicParams));
        intent.putExtra("KEY_MUSIC_ID", audioInfo.getAudioId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    public void onPlayerConfig(int playerConfig, int guid, boolean isOpen) {
    }

    /**
     * Lazily creates one handler on the main looper, so posted work runs on the UI thread
     * whichever thread calls.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onMusicPlayerState(final int playerState, final String message) {
        Logger.d(TAG, "onMusicPlayerState-->" + playerState);
        // Posts the work to the main thread before touching views. States 0 and 5 reset the button
        // and both seek bar progresses and pause the rotation. State 4 resets only the button and
        // pauses. State 3 shows the pause image and resumes. State 5 also toasts a non-empty
        // message; other states change nothing.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (playerState == 5) {
                    if (!TextUtils.isEmpty(message))
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                switch (playerState) {
                    case 0:
                    case 5:
                        if (iv_play_or_pause != null)
                            iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        if (sb_progress != null) {
                            sb_progress.setSecondaryProgress(0);
                            sb_progress.setProgress(0);
                        }
                        stopAnimation();
                        break;
                    case 4:
                        if (iv_play_or_pause != null)
                            iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        stopAnimation();
                        break;
                    case 3:
                        if (iv_play_or_pause != null)
                            iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                        startAnimation();
                        break;
                }
            }
        });
    }

    @Override
    public void onPrepared(final long duration) {
    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo audioInfo, int musicListIndex) {
        // currentAudioInfo is set in initData and here. Name and cover are reloaded only when the new
        // id differs from that track.
        if (currentAudioInfo == null || currentAudioInfo.getAudioId() != audioInfo.getAudioId()) {
            currentAudioInfo = audioInfo;
            tv_name.setText(audioInfo.getAudioName());
            Glide.with(activity).load(audioInfo.getAudioCover()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small)).into(iv_fengmian);
        }
    }

    @Override
    public void onBufferingUpdate(int bufferPercent) {
        if (sb_progress != null) {
            if (sb_progress.getSecondaryProgress() < 100) {
                sb_progress.setSecondaryProgress(bufferPercent);
            }
        }
    }

    @Override
    public void onTaskRuntime(long totalTime, long position, long readLength, int readPercent) {
        updataPlayerParams(totalTime, position, readLength, readPercent);
    }

    /**
     * Sets secondary progress from readPercent under the same below-100 rule. It sets primary
     * progress as a percentage of totalTime unless the user is dragging. Example: position 30000
     * of totalTime 120000 gives 30000 / 120000 * 100 = 25.
     */
    private synchronized void updataPlayerParams(long totalTime, long position, long readLength, int readPercent) {
        if (sb_progress != null) {
            if (sb_progress.getSecondaryProgress() < 100) {
                sb_progress.setSecondaryProgress(readPercent);
            }
            if (totalTime > -1 && !isTouchSeekBar) {
                int progress = (int) (position * 1f / totalTime * 100);
                sb_progress.setProgress(progress);
            }
        }
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo info, int musicListIndex) {
    }

    /**
     * Marks a drag in progress and seeks when the drag ends; onProgressChanged does not move
     * playback.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
            if (isFromUser) {
                long duration = MusicPlayerManager.getInstance().getDurtion();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = false;
            // Converts the 0 to 100 bar value to a position in the unit getDurtion returns. For a
            // total of 200000 and progress 40, that is 200000 * 40 / 100 = 80000. No seek happens
            // when the duration is 0 or less.
            long total = MusicPlayerManager.getInstance().getDurtion();
            if (total > 0) {
                long position = total * seekBar.getProgress() / 100;
                MusicPlayerManager.getInstance().seekTo(position);
            }
        }
    };


    private void stopAnimation() {
        if (objectAnimator != null) {
            // Saved before cancelling so startAnimation can resume from this point.
            mCurrentPlayTime = objectAnimator.getCurrentPlayTime();
            objectAnimator.cancel();
        }
    }

    private void startAnimation() {
        if (objectAnimator != null) {
            objectAnimator.start();
            // Restoring the time after start jumps to the saved angle, because start begins from
            // time zero.
            objectAnimator.setCurrentPlayTime(mCurrentPlayTime);
        }
    }


    /**
     * Builds the AudioInfo shown by the details dialog, or returns null for a null input. It
     * copies the audio size, skips the cover and the type name, and sets the duration to the
     * constant 10 * 1000.
     */
    private AudioInfo getaudioInfo(BaseAudioInfo audio) {
        AudioInfo audioInfo = null;
        if (audio != null) {
            audioInfo = new AudioInfo();
            audioInfo.setAudioId(audio.getAudioId());
            audioInfo.setAudioName(audio.getAudioName());
            audioInfo.setAudioAlbumName(audio.getAudioAlbumName());
            audioInfo.setNickname(audio.getNickname());
            audioInfo.setAudioDurtion(10 * 1000);
            audioInfo.setAudioPath(audio.getAudioPath());
            audioInfo.setAudioSize(audio.getAudioSize());
            audioInfo.setMusicType(audio.getMusicType());
        }
        return audioInfo;
    }


}
