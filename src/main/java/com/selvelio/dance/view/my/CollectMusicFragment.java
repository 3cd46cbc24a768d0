/*
 * Shows the user's collected music as category rows, plays a tapped song through the shared
 * MusicPlayerManager, and drives a mini player bar with previous, next, play/pause, a seek bar and
 * a spinning cover. Collected categories are fetched once in getMusic, appended to the adapter's
 * list, and turned into AudioInfo lists on demand by getAudioInfoList or getaudioInfo. The
 * fragment registers itself as a player event listener in onCreateView and removes it in
 * onDestroyView. Player callbacks update the seek bar, the play icon and the cover rotation. A
 * per-song menu can open a song-list page or cache the audio file through a local HTTP proxy.
 */
package com.selvelio.dance.view.my;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.util.MusicClickControler;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CollectMusicAdapter;
import com.selvelio.dance.adapter.CollectMusicItemAdapter;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.bean.MusicCollectBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.music.bean.activity.MySongListActivity;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CollectMusicFragment extends BaseFragment implements CollectMusicItemAdapter.OnItemClickListener, CollectMusicAdapter.OnItemClickListener, MusicPlayerEventListener {
    Activity activity;
    /**
     * Created on first use, then cleared and refilled on each item click, so it only ever holds
     * the songs of the most recently tapped category.
     */
    List<AudioInfo> audioInfoList;
    BaseAudioInfo currentAudioInfo;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.sb_progress)
    SeekBar sb_progress;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_last)
    ImageView iv_last;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.iv_fengmian)
    ImageView iv_fengmian;
    @BindView(R.id.iv_play_or_pause)
    ImageView iv_play_or_pause;
    @BindView(R.id.ly_music_player)
    LinearLayout ly_music_player;
    Unbinder unbinder;
    ObjectAnimator objectAnimator;
    Context mContext;
    private String TAG = "CollectMusicFragment";
    /**
     * The same list object is handed to CollectMusicAdapter, so appending here and then calling
     * notifyDataSetChanged is what makes the fetched rows appear.
     */
    private List<MusicCollectBean> list = new ArrayList<>();
    CollectMusicFragment musicFragment;
    List<AudioInfo> playList = new ArrayList<>();
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, and updataPlayerParams skips
     * writing progress while it is set, so playback ticks do not pull the thumb away from the
     * user's finger.
     */
    private boolean isTouchSeekBar = false;
    private CollectMusicAdapter adapter;
    private Handler mHandler;
    private MusicClickControler mClickControler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_music, container, false);
        // Binding has to happen before initView, which sets listeners and images on the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        musicFragment = this;
        mContext = getContext();
        initView();
        // Player callbacks write to the bound views, so this registration is undone in
        // onDestroyView before the views are unbound.
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        return view;
    }
    private void initView() {
        // Each of the four click listeners below acts only when canTrigger on this controller
        // returns true.
        mClickControler = new MusicClickControler();
        mClickControler.init(1,600);
        sb_progress.setOnSeekBarChangeListener(seekBarChangeListener);
        // One full turn every 20000 ms, repeated without end and with a linear interpolator, so
        // the cover turns at a constant 90 degrees per 5000 ms.
        objectAnimator = ObjectAnimator.ofFloat(iv_fengmian, View.ROTATION, 0, 360);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(20000);
        objectAnimator.setInterpolator(new LinearInterpolator());

        adapter = new CollectMusicAdapter(mContext, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        iv_last.setOnClickListener(view -> {
            if (mClickControler.canTrigger()) {
                MusicPlayerManager.getInstance().playLastMusic();
            }
        });

        iv_next.setOnClickListener(view -> {
            if (mClickControler.canTrigger()) {
                MusicPlayerManager.getInstance().playNextMusic();
            }
        });

        iv_play_or_pause.setOnClickListener(view -> {
            if (mClickControler.canTrigger()) {
                MusicPlayerManager.getInstance().playOrPause();
            }
        });

        iv_fengmian.setOnClickListener(view -> {
            if (mClickControler.canTrigger()) {
                try {
                    if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                        Intent intent = new Intent();
                        intent.setClassName(mContext, MusicPlayerManager.getInstance().getPlayerActivityName());
                        // The current audio id is sent as a Long under KEY_MUSIC_ID, and any
                        // exception while reading it or starting the activity is printed and the
                        // tap is ignored.
                        intent.putExtra("KEY_MUSIC_ID", Long.valueOf(MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioId()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // If a song is already loaded when the view is created, its name and cover are restored,
        // and the pause icon and rotation are shown only if it is actually playing.
        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
            BaseAudioInfo audioInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            currentAudioInfo = audioInfo;
            tv_name.setText(audioInfo.getAudioName());
            Glide.with(mContext).load(audioInfo.getAudioCover())
                    .apply(new RequestOptions().bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small))
                    .into(iv_fengmian);
            //正在播放中
            if (MusicPlayerManager.getInstance().isPlaying()) {
                iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                startAnimation();
            }
        }
        getMusic();
    }
    private long mCurrentPlayTime;
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int currentPos, boolean fromUser) {
            if (fromUser) {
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
            long duration = MusicPlayerManager.getInstance().getDurtion();
            if (duration > 0) {
                // 计算拖动后的播放时间
                long msec = duration * seekBar.getProgress() / 100;
                MusicPlayerManager.getInstance().seekTo(msec);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicPlayerManager.getInstance().removePlayerListener(this);
        if (mHandler!= null){
            // Drops any posted UI updates and nulls the handler, so a later getHandler call
            // creates a fresh one.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (objectAnimator != null) {
            // Stops the endless rotation.
            objectAnimator.cancel();
            objectAnimator = null;
        }
        // Runs last, after the listener and pending callbacks are cleared, because those could
        // still touch the views this nulls.
        unbinder.unbind();
    }
    public Handler getHandler() {
        // Lazily created on the main looper so that callbacks arriving on other threads can post
        // view updates to the UI thread.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }
    /**
     * 启动播放器
     */
    protected void startMusicPlayer(BaseAudioInfo startItem, List<AudioInfo> audioInfos) {
        //播放渠道在外面根据具体业务定义
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        // The chosen song is pushed to the top of the manager's play queue before the player
        // screen is opened.
        MusicPlayerManager.getInstance().addPlayMusicToTop(startItem);
        Intent intent = new Intent(mContext, MusicPlayerActivity.class);
        MusicParams params = new MusicParams();
        params.setAudioInfos(audioInfos);
        // The whole list travels as Gson JSON of a MusicParams under KEY_MUSIC_LIST, with the
        // start song's id under KEY_MUSIC_ID.
        intent.putExtra("KEY_MUSIC_LIST", new Gson().toJson(params));
        intent.putExtra("KEY_MUSIC_ID", startItem.getAudioId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int positionFirst, int positionSecond, MusicCollectBean.MusicBean musicBean) {
//        positionFirst 一级分类，positionSecond 二级分类
        Utils.Logger("测试输出","点击Item"+(positionSecond+1));
        // positionFirst picks the category whose songs are rebuilt into audioInfoList, and
        // positionSecond then indexes the song inside that rebuilt list.
        getAudioInfoList(list.get(positionFirst));
        if (audioInfoList != null && audioInfoList.size() > 0) {
            tv_name.setText(musicBean.getName());
            startMusicPlayer(audioInfoList.get(positionSecond), audioInfoList);
        }
    }

    @Override
    public void onMenuClick(int position, int childPosition, MusicCollectBean.MusicBean musicBean) {
        AudioInfo audioInfo = getaudioInfo(musicBean);
        MusicMusicDetailsDialog.getInstance(mContext,audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_SEARCH)
                .setMusicOnItemClickListener(new MusicOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, long id) {
                        if (!TextUtils.isEmpty(musicBean.getName())) {
                            // The row's child position is passed as position and the dialog item
                            // position as menuIndex; songs with an empty name only get a toast.
                            onMusicMenuClick(childPosition, position, musicBean);
                        } else {
                            Toast.makeText(mContext,getString(R.string.text_search_play_collect),Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    /**
     * Converts every song of one category into an AudioInfo; a category with a null song list
     * leaves audioInfoList empty and playList unchanged.
     */
    private void getAudioInfoList(MusicCollectBean musicBeans) {
        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        }
        audioInfoList.clear();
        if (musicBeans.getMusic() != null) {
            for (int i = 0;i < musicBeans.getMusic().size();i++){
                AudioInfo audioInfo = new AudioInfo();
                MusicCollectBean.MusicBean musicBean = musicBeans.getMusic().get(i);
                audioInfo.setAudioId(musicBean.getId());
                audioInfo.setAudioName(musicBean.getName());
                audioInfo.setAudioAlbumName(musicBean.getBeat());
                audioInfo.setNickname(musicBean.getName());
                // Every entry gets the same duration of 10000 and the same fixed image URL,
                // whatever the song.
                audioInfo.setAudioDurtion(10000);
                audioInfo.setAudioPath(musicBean.getMusic());
                audioInfo.setImage("http://media.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                audioInfo.setAudioCover(musicBean.getPhoto());
                audioInfo.setMusicType(musicBean.getDanceTypeId());
                audioInfo.setMusicTypeName(musicBeans.getType());
                audioInfoList.add(audioInfo);
            }
            Log.i("Alex:", "getaudioInfoList: " + audioInfoList);
            // playList now refers to the same list object as audioInfoList, so the next clear in
            // this method empties both.
            playList = audioInfoList;
        }
    }
    @Override
    public void onInfo(int what, int extra) {

    }
    @Override
    public void onMusicPlayerState(int playerState, String error) {
        // Posted to the main looper so the icon, seek bar and animation are changed on the UI
        // thread whichever thread reports the state.
        getHandler().post(() -> {
            // 5：播放出错
            if (playerState == 5 && !TextUtils.isEmpty(error)) {
                Utils.toastShort(mContext, error);
            }
            switch (playerState) {
                // States 0 and 5 both reset the icon and both progress tracks and pause the
                // rotation; state 5 has already shown its error toast above.
                case 0:
                case 5: {
                    iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                    sb_progress.setSecondaryProgress(0);
                    sb_progress.setProgress(0);
                    stopAnimation();
                    break;
                }
                // 播放中
                case 3: {
                    iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                    startAnimation();
                    break;
                }
                // 暂停
                case 4: {
                    iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                    stopAnimation();
                    break;
                }
            }
        });
    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo audioInfo, int currentPlayIndex) {
        // The name and cover are reloaded only when the reported song id differs from the one
        // already shown, which avoids reloading the image for repeated callbacks.
        if (currentAudioInfo == null || currentAudioInfo.getAudioId() != audioInfo.getAudioId()) {
            currentAudioInfo = audioInfo;
            tv_name.setText(audioInfo.getAudioName());
            Glide.with(mContext).load(audioInfo.getAudioCover())
                    .apply(new RequestOptions().bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small))
                    .into(iv_fengmian);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Once secondary progress reaches 100 it is no longer updated, until state 0 or 5 resets
        // it to 0.
        if (sb_progress.getSecondaryProgress() < 100) {
            sb_progress.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onTaskRuntime(long allDuration, long currentPosition, long bufferPosition, int percent) {
        updataPlayerParams(allDuration, currentPosition, bufferPosition, percent);
    }

    /**
     * Synchronized so concurrent runtime ticks do not interleave their seek bar writes.
     */
    private synchronized void updataPlayerParams(long allDuration, long currentPosition, long bufferPosition, int percent) {
        try {
            // 更新缓冲进度
            if (sb_progress.getSecondaryProgress() < 100) {
                sb_progress.setSecondaryProgress(percent);
            }
            //更新seekbar的当前位置
            if (allDuration > -1 && !isTouchSeekBar) {
                // E.g. at 30000 ms of a 120000 ms song, 30000 / 120000 * 100 = 25, so the thumb
                // sits at 25 of 100.
                sb_progress.setProgress((int) ((float) currentPosition / allDuration * 100));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(long allDuration) {

    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo audioInfo, int currentPlayIndex) {

    }

    @Override
    public void onPlayerConfig(int type, int value, boolean status) {

    }

    private void stopAnimation() {
        if (objectAnimator != null) {
            // The elapsed play time is kept so the next startAnimation can resume the cover from
            // the same angle, e.g. 5000 ms resumes at 90 degrees.
            mCurrentPlayTime = objectAnimator.getCurrentPlayTime();
            objectAnimator.cancel();
        }
    }

    private void startAnimation() {
        if (objectAnimator != null) {
            objectAnimator.start();
            // Set after start, so the rotation continues from the saved point rather than from
            // zero.
            objectAnimator.setCurrentPlayTime(mCurrentPlayTime);
        }
    }

    private void getMusic() {
        HttpUtils.getRetrofitInterface().searchCollectMusic().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                String msg = result.getMsg();
                // The payload is decoded by Utils.DeBase64Str before parsing; an empty result
                // shows the server message instead of data.
                String dataStr = Utils.DeBase64Str(result.getData());
                if (TextUtils.isEmpty(dataStr)) {
                    Utils.toastShort(mContext, msg);
                    return;
                }
                try {
                    List<MusicCollectBean> collectBeans = JsonListUtil.jsonToList(dataStr, MusicCollectBean.class);
                    if (collectBeans == null || collectBeans.size() < 1) {
                        Utils.toastShort(mContext, "无更多数据");
                        return;
                    }
                    // Results are appended, not replacing earlier rows, and a null or empty parsed
                    // list only shows a no-data toast.
                    list.addAll(collectBeans);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    protected void onMusicMenuClick(int position, int menuIndex, MusicCollectBean.MusicBean musicBean) {
        // Menu index 7 opens MySongListActivity with pageFrom set to pageCache and the song id,
        // index 6 starts caching the song, and any other index does nothing.
        if (menuIndex == 7) {
            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", musicBean.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (menuIndex == 6) {
            audioCache(getaudioInfo(musicBean));
        }
    }

    private synchronized void audioCache(AudioInfo data) {
        //创建播放器
        MediaPlayer mPlayer = new MediaPlayer();
        try {
            mPlayer.reset();//重置播放器
            HttpProxyCacheServer proxy = AudioCacheManager.getProxy(mContext);
            // When the proxy reports 100 percent for this path, the player is released, the song
            // is stored in the SQLite cache table, and the stored result is toasted on the main
            // thread.
            AudioCacheManager.getInstance(mContext).registerCacheListener(data.getAudioPath(), new CacheListener() {
                @Override
                public void onCacheAvailable(File file, String url, int percentsAvailable) {
                    Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                    if (percentsAvailable == 100) {
                        mPlayer.release();
                        boolean cacheResult = SqlLiteCacheManager.getInstance().insertCacheAudio(data);
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (cacheResult) {
                                    Utils.toastShort(mContext, "缓存成功");
                                } else {
                                    Utils.toastShort(mContext, "缓存失败");
                                }
                            }
                        });
                    }
                }
            });
            // 查看路径上是否文件缓存来判断是否开启缓存
            String proxyUrl = AudioCacheManager.getInstance(mContext).getProxyUrl(data.getAudioPath());
            // The song counts as already cached if the proxy says so or the proxy URL points at a
            // local file, and then nothing is downloaded.
            if (proxy.isCached(data.getAudioPath()) || proxyUrl.startsWith("file://") || proxyUrl.startsWith("/storage/emulated/0/")) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(mContext, "已缓存");
                    }
                });
                mPlayer.release();
                return;
            }
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            // Reading the proxy URL makes the proxy fetch and store the file, and its progress
            // comes back through the listener registered above.
            mPlayer.setDataSource(proxyUrl);
            mPlayer.prepareAsync();//准备开始监听播放的进度
        } catch (Exception e) {
            e.printStackTrace();
            mPlayer.release();
        }
    }

    /**
     * Builds a single AudioInfo without cover, image or type name, reusing the song id as audio
     * size; a null bean yields null.
     */
    private AudioInfo getaudioInfo(MusicCollectBean.MusicBean musicBean) {
        if (musicBean != null) {
            AudioInfo mAudioInfo = new AudioInfo();
            mAudioInfo.setAudioId(musicBean.getId());
            mAudioInfo.setAudioName(musicBean.getName());
            mAudioInfo.setAudioAlbumName(musicBean.getBeat());
            mAudioInfo.setNickname(musicBean.getName());
            mAudioInfo.setAudioDurtion(10000);
            mAudioInfo.setAudioPath(musicBean.getMusic());
            mAudioInfo.setAudioSize(musicBean.getId());
            mAudioInfo.setMusicType(musicBean.getDanceTypeId());
            return mAudioInfo;
        }
        return null;
    }
}
