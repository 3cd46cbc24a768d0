/*
 * Loads grouped MusicCollectBean entries from the server into a RecyclerView and pairs them with a
 * small player bar that mirrors MusicPlayerManager through MusicPlayerEventListener callbacks.
 * Tapping a track converts its whole group to AudioInfo objects and passes them as JSON to
 * MusicPlayerActivity. The track menu opens MusicMusicDetailsDialog, either directly or after a
 * per-track server lookup. Its choices lead to playing next, adding to a song list, caching the
 * audio through the HTTP proxy cache, or buying it. A purchase goes through nowPay, whose response
 * selects a PayTask thread, an IWXAPI request or a toast.
 */
package com.selvelio.dance.music.bean.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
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
import com.music.player.lib.util.Logger;
import com.music.player.lib.util.MusicClickControler;
import com.music.player.lib.view.MusicCommentTitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CollectMusicAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.MusicBean;
import com.selvelio.dance.bean.MusicCollectBean;
import com.selvelio.dance.bean.PayResultBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.payview.OnPasswordInputFinish;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.dialog.PayDialog;
import com.selvelio.dance.utils.dialog.PswdInputDialog;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyMusicCollectActivity extends BaseActivity implements MusicPlayerEventListener, CollectMusicAdapter.OnItemClickListener {
    private String TAG = "MyMusicCollectActivity";

    Context context;
    @BindView(R.id.title)
    MusicCommentTitleView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sb_progress)
    SeekBar sb_progress;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_fengmian)
    ImageView iv_fengmian;
    @BindView(R.id.iv_last)
    ImageView iv_last;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    private CollectMusicAdapter adapter;
    /**
     * Backing list shared by reference with CollectMusicAdapter. getMusic appends to it and then
     * notifies the adapter, and onItemClick indexes it by groupIndex, so it must stay the same
     * object.
     */
    private List<MusicCollectBean> list = new ArrayList<>();
    @BindView(R.id.iv_play_or_pause)
    ImageView iv_play_or_pause;
    @BindView(R.id.ly_music_player)
    LinearLayout ly_music_player;
    Activity activity;
    /**
     * Gate for the player-bar clicks: each onClick branch acts only when canTrigger() returns
     * true. It is configured once in initView.
     */
    private MusicClickControler mClickControler;
    ObjectAnimator objectAnimator;
    /**
     * Elapsed time of the cover rotation. stopAnimation saves it and startAnimation restores it,
     * so a pause and resume continue the spin from the same angle.
     */
    private long mCurrentPlayTime;
    /**
     * Main-looper Handler created lazily by getHandler. It moves toasts and view updates onto the
     * UI thread.
     */
    private Handler mHandler;
    BaseAudioInfo currentAudioInfo;
    /**
     * Balance returned by selectMoney, parsed from the decoded response and passed to
     * PayDialog.setCoinMoney.
     */
    private double coinMoney;
    Unbinder unbinder;
    /**
     * Message.what value that goAliPay puts on the PayTask result it sends to handler;
     * handleMessage acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    List<BaseAudioInfo> audioInfos = new ArrayList<>();
    /**
     * After getAudioInfoList runs, this points at the same list object as audioInfoList, so a
     * later clear() there also empties this.
     */
    List<AudioInfo> playList = new ArrayList<>();
    /**
     * True while the user drags the SeekBar. updataPlayerParams skips progress updates then, so
     * playback ticks do not pull the thumb away from the finger.
     */
    private boolean isTouchSeekBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_music);
        // Views must be bound before initView and initData use the @BindView fields.
        unbinder = ButterKnife.bind(this, this);
        activity = this;
        context = this;
        initView();
        // Registered here and removed in onDestroy. Between the two, the player manager calls this
        // activity's MusicPlayerEventListener methods.
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        initData();
    }

    /**
     * Sets up the title, the seek bar listener, the click gate and the cover animator. The
     * animator is only built here; the player-state callbacks start and stop it later.
     */
    private void initView() {
        title.setTitle("我的收藏");
        sb_progress.setOnSeekBarChangeListener(seekBarChangeListener);
        mClickControler = new MusicClickControler();
        mClickControler.init(1, 600);
        // One full turn of the cover takes 20000 ms, repeats without end (repeat count -1) and
        // runs at a constant speed, so 5000 ms of play equals a 90° turn.
        objectAnimator = ObjectAnimator.ofFloat(iv_fengmian, View.ROTATION, 0.0F, 360.0F);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setDuration(20000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
    }

    /**
     * The adapter wraps the still-empty list first. getMusic fills that same list asynchronously
     * and calls notifyDataSetChanged when data arrives.
     */
    private void initData() {
        adapter = new CollectMusicAdapter(context, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getMusic();
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeking happens only on release and maps the 0–100 progress onto the track length.
            // With a duration of 200000 ms and progress 25, newposition is 200000 * 25 / 100 =
            // 50000 ms. Multiplying before dividing keeps integer division from losing the
            // fraction, and a duration of 0 or less skips the seek.
            isTouchSeekBar = false;
            long duration = MusicPlayerManager.getInstance().getDurtion();
            if (duration > 0) {
                long newposition = duration * seekBar.getProgress() / 100;
                MusicPlayerManager.getInstance().seekTo(newposition);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = true;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 判断是否是用户的操作
            if (fromUser) {
                long duration = MusicPlayerManager.getInstance().getDurtion();
            }
        }
    };

    /**
     * Handles the player-bar controls by view id, and an action is sent to MusicPlayerManager only
     * if the click gate allows it. ly_music_player opens the player activity named by the manager
     * for the current track, and does nothing when no track is current. Any exception on that path
     * is printed and swallowed.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play_or_pause:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playOrPause(); // 播放/暂停
                }
                break;
            case R.id.ly_music_player:
                if (mClickControler.canTrigger()) {
                    try {
                        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                            Intent intent = new Intent();

                            intent.setClassName(activity, MusicPlayerManager.getInstance().getPlayerActivityName());
                            intent.putExtra("KEY_MUSIC_ID", MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.iv_last:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playLastMusic(); // 上一首
                }
                break;
            case R.id.iv_next:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playNextMusic(); // 下一首
                }
                break;
        }
    }

    /**
     * Menu handler for a track of the collected list. Tag 7 opens MySongListActivity with the
     * track id and pageFrom set to pageCache, and tag 6 converts the track with getaudioInfo and
     * caches it. Any other tag is ignored. Unlike the MusicBean overload, this one does no token
     * check.
     */
    protected void onMusicMenuClick(int index, int menuTag, MusicCollectBean.MusicBean audioInfo) {
        if (menuTag == 7) { // 添加收藏

            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", audioInfo.getId());
            startActivity(MySongListActivity.class,bundle);
        } else if (menuTag == 6) { // 离线下载
            AudioInfo aInfo=getaudioInfo(audioInfo);
            audioCache(aInfo);
        }
    }

    /**
     * Caches a track by reading it once through the HTTP proxy cache. A throwaway MediaPlayer
     * opens the proxy URL, and the CacheListener records the track in SqlLiteCacheManager once the
     * cache reports 100%. The player is released on every exit path: already cached, playback
     * error, thrown exception or full cache. The method is synchronized on the activity, so two
     * calls never run this setup at the same time.
     */
    private synchronized void audioCache(final AudioInfo audioInfo) {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        // 缓存
        try {
            mediaPlayer.reset();
            // 缓存
            HttpProxyCacheServer proxy = AudioCacheManager.getProxy(context);
            CacheListener cacheListener = new CacheListener() {
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                    // Progress below 100 is only logged. At 100 the listener removes itself, frees
                    // the player and inserts the row, so this branch runs once per registration.
                    if (percentsAvailable == 100) {
                        AudioCacheManager.getProxy(context).unregisterCacheListener(this);
                        mediaPlayer.release();
                        // 插入到缓存表里面
                        final boolean isok = SqlLiteCacheManager.getInstance().insertCacheAudio(audioInfo);
                        // The toast is posted to the main looper instead of being shown from this
                        // callback directly. isok is final so the Runnable can read it.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (isok) {
                                    Utils.toastShort(context, "缓存成功");
                                } else {
                                    Utils.toastShort(context, "缓存失败");
                                }
                            }
                        });
                    }
                }
            };
            // The listener is registered before playback is prepared, so the 100% report cannot
            // arrive before it is in place.
            AudioCacheManager.getInstance(context).registerCacheListener(audioInfo.getAudioPath(), cacheListener);
            String proxyUrl = AudioCacheManager.getInstance(context).getProxyUrl(audioInfo.getAudioPath()); // 返回播放链接
            // A proxy URL that is already a local file path is treated as cached: only the toast
            // is shown.
            if (proxy.isCached(audioInfo.getAudioPath()) || proxyUrl.startsWith("file://") || proxyUrl.startsWith("/storage/emulated/0/")) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(context, "已缓存");
                    }
                });
                // Nothing will be downloaded, so the listener and player set up above are undone
                // before returning.
                proxy.unregisterCacheListener(cacheListener);
                mediaPlayer.release();
                return;
            }
            // On a playback error the listener is dropped and the player released. Returning true
            // tells MediaPlayer the error was handled, so no OnCompletionListener call follows.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                proxy.unregisterCacheListener(cacheListener);
                mp.release();
                return true;
            });
            mediaPlayer.setDataSource(proxyUrl);
            // prepareAsync returns at once; from here the CacheListener and the error listener
            // drive the rest of the flow.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops the manager from calling back into this finished activity.
        // The animator is cancelled and nulled, so startAnimation and stopAnimation do nothing
        // afterwards. Unbinding last sets the bound view fields to null, which is why the player
        // callbacks check them for null.
        super.onDestroy();
        MusicPlayerManager.getInstance().removePlayerListener(this);
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        unbinder.unbind();
    }

    List<AudioInfo> audioInfoList;//用来存储我的音乐数据的

    /**
     * Rebuilds audioInfoList from one MusicCollectBean group, reusing and clearing the same list
     * each time. Each track gets a fixed duration of 10000, a fixed image URL, its photo as cover
     * and the group's type as style name. When the group has no music the list stays empty and
     * playList keeps its previous value. Otherwise playList is pointed at this list.
     */
    private void getAudioInfoList(MusicCollectBean audioInfo) {
        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        }
        audioInfoList.clear();
        if(audioInfo.getMusic()!=null){
            for (int i = 0; i < audioInfo.getMusic().size(); i++) {
                AudioInfo info = new AudioInfo();
                MusicCollectBean.MusicBean musicBean= audioInfo.getMusic().get(i);
                info.setAudioId(musicBean.getId());
                info.setAudioName(musicBean.getName());
                info.setAudioAlbumName(musicBean.getBeat());
                info.setNickname(musicBean.getName());
                info.setAudioDurtion(10000);
                info.setAudioPath(musicBean.getMusic());
                info.setImage("http://media.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                info.setAudioCover(musicBean.getPhoto());
                info.setMusicType(musicBean.getDanceTypeId());
                info.setMusicTypeName(audioInfo.getType());//音乐风格
                audioInfoList.add(info);

            }
            Log.i("Morgan:", "getaudioInfoList: "+audioInfoList );
            playList = audioInfoList;
        }

    }

    /**
     * Queues the chosen track at the top of MusicPlayerManager on channel 3. It then opens
     * MusicPlayerActivity with the full list, serialized by Gson inside a MusicParams, under
     * KEY_MUSIC_LIST and the track id under KEY_MUSIC_ID. Because the list travels as a JSON
     * string, AudioInfo must stay Gson-serializable.
     */
    protected void startMusicPlayer(BaseAudioInfo currentAudioInfo, List<AudioInfo> audioInfos) {
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        MusicPlayerManager.getInstance().addPlayMusicToTop(currentAudioInfo);// 从指定的开始播放
        Intent intent = new Intent(activity, MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(audioInfos);
        intent.putExtra("KEY_MUSIC_LIST", new Gson().toJson(musicParams));
        intent.putExtra("KEY_MUSIC_ID", currentAudioInfo.getAudioId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Creates one Handler bound to the main looper on first use and reuses it. Callers on any
     * thread get a Handler whose Runnables run on the UI thread.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo currentAudioInfo, final int position) {
        // this.currentAudioInfo is the field and the unqualified name is the parameter. Name and
        // cover are reloaded only when the field is null or the ids differ. The cover is cropped
        // to a circle, and a turntable image is shown if loading fails.
        if (this.currentAudioInfo == null || this.currentAudioInfo.getAudioId() != currentAudioInfo.getAudioId()) {
            tv_name.setText(currentAudioInfo.getAudioName());
            Glide.with(activity).load(currentAudioInfo.getAudioCover())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small)).into(iv_fengmian);
        }
    }

    @Override
    public void onMusicPlayerState(final int playerState, final String error) {
        Logger.d(TAG, "onMusicPlayerState-->" + playerState);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (playerState == 5) {
                    if (!TextUtils.isEmpty(error)) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                }
                switch (playerState) {
                    case 0: // 停止
                        if (iv_play_or_pause != null) {
                            iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        }
                        if (sb_progress != null) {
                            sb_progress.setSecondaryProgress(0);
                            sb_progress.setProgress(0);
                        }
                        stopAnimation();
                        break;
                    case 4: // 暂停
                        if (iv_play_or_pause != null) {
                            iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        }
                        stopAnimation();
                        break;
                    case 3: // 播放
                        if (iv_play_or_pause != null) {
                            iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                        }
                        startAnimation();
                        break;
                    case 5: // 播放错误
                        if (iv_play_or_pause != null) {
                            iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        }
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
    public void onTaskRuntime(final long totalDuration, long position, long otherDuration, int bufferPercent) {
        // Each progress tick is handed to updataPlayerParams, which works only on the SeekBar.
        updataPlayerParams(totalDuration, position, otherDuration, bufferPercent);
    }

    @Override
    public void onPlayerConfig(int playModel, int alarmModel, boolean isToast) {

    }

    @Override
    public void onPrepared(long duration) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Secondary progress is written only while it is below 100. Once a report of 100 arrives
        // it stays full until state 0 or 5 resets it to 0.
        if (sb_progress != null) {
            if (sb_progress.getSecondaryProgress() < 100) {
                sb_progress.setSecondaryProgress(percent);
            }
        }
    }

    /**
     * Converts the play position to a 0–100 SeekBar value: position 30000 of 120000 gives 30000 /
     * 120000 * 100 = 25. The float division keeps the fraction until the cast truncates it, so
     * 29.9 shows as 29. The buffer value follows the same stay-at-100 rule as onBufferingUpdate,
     * and progress is left alone while the user drags.
     */
    private synchronized void updataPlayerParams(final long totalDuration, final long position, final long otherDuration, final int bufferPercent) {
        if (sb_progress != null) {
            if (sb_progress.getSecondaryProgress() < 100) {
                sb_progress.setSecondaryProgress(bufferPercent);
            }
            if (totalDuration > -1 && !isTouchSeekBar) {
                float sbProgress = ((float) position / (float) totalDuration) * 100;
                sb_progress.setProgress((int) sbProgress);
            }
        }
    }

    /**
     * Saves the elapsed time before cancel(). Without it, the next start() would begin again at
     * 0°.
     */
    private void stopAnimation() {
        if (objectAnimator != null) {
            mCurrentPlayTime = objectAnimator.getCurrentPlayTime();
            objectAnimator.cancel();
        }
    }

    /**
     * setCurrentPlayTime must come after start(), because start() resets the animator. The saved
     * time then moves it back to where stopAnimation left it; for example, 10000 ms is a half
     * turn.
     */
    private void startAnimation() {
        if (objectAnimator != null) {
            objectAnimator.start();
            objectAnimator.setCurrentPlayTime(mCurrentPlayTime);
        }
    }

    @Override
    public void onInfo(int event, int extra) {

    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo currentAudioInfo, int position) {

    }

    /**
     * Builds a minimal AudioInfo for the details dialog and for caching, and returns null for null
     * input. Unlike getAudioInfoList, it sets no cover or image and copies the id into the size
     * field. It uses the same fixed duration of 10000.
     */
    private AudioInfo getaudioInfo(MusicCollectBean.MusicBean audioInfo) {
        AudioInfo mInfo = null;
        if (audioInfo != null) {
            AudioInfo info = new AudioInfo();
            info.setAudioId(audioInfo.getId());
            info.setAudioName(audioInfo.getName());
            info.setAudioAlbumName(audioInfo.getBeat());
            info.setNickname(audioInfo.getName());
            info.setAudioDurtion(10000);
            info.setAudioPath(audioInfo.getMusic());
            info.setAudioSize(audioInfo.getId());
            info.setMusicType(audioInfo.getDanceTypeId());
            mInfo = info;
        }
        return mInfo;
    }

    /**
     * Fetches the collection on an IO thread and handles the result on the main thread. The data
     * field is Base64-decoded, parsed into MusicCollectBean items and appended to list, so another
     * call would add the same groups again; only initData calls it. An empty decoded string shows
     * the server message and an empty or missing list shows a toast. Parse errors and network
     * errors are only printed.
     */
    private void getMusic() {
        HttpUtils.getRetrofitInterface().searchCollectMusic().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result value) {
                String msg = value.getMsg();
                String rData = Utils.DeBase64Str(value.getData());
                Fun.Log(rData);
                if (!TextUtils.isEmpty(rData)) {
                    try {
                        List<MusicCollectBean> beans = JsonListUtil.jsonToList(rData, MusicCollectBean.class);

                        if (beans == null || beans.size() < 1) {
                            Utils.toastShort(context, "无更多数据");

                            return;
                        }
                        list.addAll(beans);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.toastShort(context, msg);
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

    @Override
    public void onItemClick(final int groupIndex, final int index, final MusicCollectBean.MusicBean audioInfo) {
        Utils.Logger("测试输出", "点击Item" + (index + 1));
        getAudioInfoList(list.get(groupIndex));
        if (audioInfoList != null && audioInfoList.size() > 0) {
            tv_name.setText(audioInfo.getName());
            startMusicPlayer(audioInfoList.get(index), audioInfoList);
        }
    }

    @Override
    public void onMenuClick(int index, final int position, final MusicCollectBean.MusicBean audioInfo) {
        Utils.Logger("测试输出", "点击Menu" + (position + 1));
        AudioInfo mInfo = getaudioInfo(audioInfo);

        if (AppApplication.isNullToken()) {
            MusicMusicDetailsDialog dialog = MusicMusicDetailsDialog.getInstance(mActvity, mInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY);
            //获取设置事件监听对象
            dialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                @Override
                public void onItemClick(View view, int menuId, long id) {
                    String title = audioInfo.getName();
                    if (!TextUtils.isEmpty(title)) {
                        onMusicMenuClick(position, menuId, audioInfo);
                    } else {
                        Toast.makeText(context, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                    }
                }
            }).show();
        } else {
            selectMusicById(position,""+audioInfo.getId());
        }
    }

    /**
     * Shows a loading dialog that onNext and onError both close. The decoded data is parsed as a
     * MusicBean: an isClap value of "1" opens the dialog in the search scene and any other value
     * opens it in the buy scene. Both pass the chosen menu id to the MusicBean overload of
     * onMusicMenuClick. An empty decoded string only logs the message, and parse errors are
     * printed.
     */
    private void selectMusicById(int index,String audioId) {
        DialogHelper.getInstance().show(mActvity, "加载中");
        HttpUtils.getRetrofitInterface().selectMusicById(audioId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result value) {
                DialogHelper.getInstance().close();
                String msg = value.getMsg();
                String rData = Utils.DeBase64Str(value.getData());
                if ("".equals(rData)) {
                    Utils.Logger(TAG, msg);
                } else {
                    try {
                        Gson gcon = new Gson();
                        final MusicBean beans = gcon.fromJson(rData, MusicBean.class);
                        if ("1".equals(beans.getIsClap())) {
                            AudioInfo dataInfo = getaudioInfo(beans);
                            MusicMusicDetailsDialog dialog = MusicMusicDetailsDialog.getInstance(mActvity, dataInfo, MusicMusicDetailsDialog.DialogScene.SCENE_SEARCH);
                            //获取设置事件监听对象
                            dialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int menuId, long id) {
                                    onMusicMenuClick(index, menuId, beans);
                                }
                            }).show();
                        } else {
                            AudioInfo dataInfo = getaudioInfo(beans);
                            MusicMusicDetailsDialog dialog = MusicMusicDetailsDialog.getInstance(mActvity, dataInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY);
                            //获取设置事件监听对象
                            dialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int menuId, long id) {
                                    onMusicMenuClick(index, menuId, beans);
                                }
                            }).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.getInstance().close();
                e.printStackTrace();
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });

    }

    /**
     * Menu handler for tracks loaded by selectMusicById. Tag 1 just advances MusicPlayerManager,
     * and tag 7 opens MySongListActivity directly. Tags 5 and 6 need a token and open
     * LoginByYZMActivity when there is none. Other tags are ignored.
     */
    private void onMusicMenuClick(int index, int menuTag, MusicBean musicBean) {
        if (menuTag == 1) { // 播放下一首
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (menuTag == 7) { // 添加收藏
            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", musicBean.getId());
            startActivity(MySongListActivity.class,bundle);
        } else if (menuTag == 5) { // 购买
            if (AppApplication.isNullToken()) {
                startActivity(new Intent(context, LoginByYZMActivity.class));
            } else {
                selectMoney(musicBean);
            }
        } else if (menuTag == 6) { // 离线下载
            if (AppApplication.isNullToken()) {
                startActivity(new Intent(context, LoginByYZMActivity.class));
            } else {
                AudioInfo info = getaudioInfo(musicBean);
                audioCache(info);
            }
        }
    }

    /**
     * Fetches the balance and then opens PayDialog for the track. The decoded data must be a plain
     * number string for Double.parseDouble; an empty string only logs the message. The dialog
     * prices come from clapPrice and clapVipPrice. If either fails to parse, setCoinMoney is
     * skipped and the dialog opens without them. The token is checked again here, and the dialog
     * opens only when the click gate allows.
     */
    private void selectMoney(MusicBean audioInfo) {
        HttpUtils.getRetrofitInterface().selectMoney().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result value) {
                DialogHelper.getInstance().close();
                String msg = value.getMsg();
                String rData = Utils.DeBase64Str(value.getData());
                if ("".equals(rData)) {
                    Utils.Logger(TAG, msg);
                } else {
                    coinMoney = Double.parseDouble(rData);
                    if (clickControler.canTrigger()) {
                        if (AppApplication.isNullToken()) {
                            Intent in = new Intent(mActvity, LoginByYZMActivity.class);
                            startActivity(in);
                        } else {
                            AppApplication.PAY_FROM = "音乐节拍器";
                            final PayDialog dialog = new PayDialog(mActvity, "购买");
                            try {
                                double v1 = Double.parseDouble(audioInfo.getClapPrice());
                                double v2 = Double.parseDouble(audioInfo.getClapVipPrice());
                                dialog.setCoinMoney(coinMoney, v1, v2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                                // Type "4" never pays here; it only reports too little balance.
                                // Type "3" swaps to the password dialog. Any other type goes to
                                // nowPay as payInfo, with paytype "3", the track id as paycontent
                                // and the price taken from clapPrice.
                                @Override
                                public void onPayClick(String type) {
                                    //提交购买
                                    if ("4".equals(type)) {//舞币支付
                                        Utils.toastShort(context, "舞币余额不足!");
                                    } else if ("3".equals(type)) {//余额支付
                                        dialog.dismiss();
                                        openPayPasswordDialog(audioInfo);

                                    } else {//支付宝，微信支付
                                        nowPay(audioInfo.getName(), "3", "" + audioInfo.getId(), null, null, type, audioInfo.getClapPrice());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }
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

    private AudioInfo getaudioInfo(MusicBean audioInfo) {
        AudioInfo mInfo = null;
        if (audioInfo != null) {
            AudioInfo info = new AudioInfo();
            info.setAudioId(audioInfo.getId());
            info.setAudioName(audioInfo.getName());
            info.setAudioAlbumName(audioInfo.getBeat());
            info.setNickname(audioInfo.getName());
            info.setAudioDurtion(10000);
            info.setAudioPath(audioInfo.getMusic());
            info.setAudioSize(audioInfo.getId());
            info.setMusicType(audioInfo.getDanceTypeId());
            mInfo = info;
        }
        return mInfo;
    }

    /**
     * Collects a payment password and pays with it. The password goes to nowPay as paycode with
     * payInfo "3". The price comes from clapVipPrice, not the clapPrice used for the other pay
     * types. outfo closes the dialog without sending a request, and forgetPwd does nothing.
     */
    private void openPayPasswordDialog(MusicBean audioInfo) {
        PswdInputDialog dialog = new PswdInputDialog(mActvity);
        dialog.show();
        dialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void forgetPwd() {

            }

            @Override
            public void outfo() {
                dialog.dismiss();
            }

            @Override
            public void inputFinish() {

                dialog.dismiss();
                nowPay(audioInfo.getName(), "3", "" + audioInfo.getId(), null, dialog.getStrPassword(), "3", audioInfo.getClapVipPrice());
            }
        });
    }

    /**
     * Submits an order and routes the answer, parsing the decoded data as a PayResultBean. A code
     * of "0" only shows the server message. Otherwise the first present field wins, in the order
     * aliPayResp string, wechatResp object, danceMoneyPayResp string, and nothing is shown if none
     * is present. An empty decoded string shows the server message, and a parse error or a null
     * code is caught and printed.
     */
    private void nowPay(String goodsname, String paytype, String paycontent, String voucherId, String paycode, String payInfo, String significance) {
        DialogHelper.getInstance().show(mActvity, "加载中");
        HttpUtils.getRetrofitInterface().nowPay(goodsname, paytype, paycontent, voucherId, paycode, payInfo, significance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result value) {
                DialogHelper.getInstance().close();
                String rData = Utils.DeBase64Str(value.getData());
                Utils.Logger(rData);
                if (!TextUtils.isEmpty(rData)) {
                    try {
                        PayResultBean resultBean = new Gson().fromJson(rData, PayResultBean.class);
                        if (resultBean.getCode().equals("0")) {
                            Utils.toastShort(context, value.getMsg());
                            return;
                        }
                        if (!TextUtils.isEmpty(resultBean.getAliPayResp())) {//支付宝支付
                            goAliPay(resultBean.getAliPayResp());
                        } else if (resultBean.getWechatResp() != null) {//微信支付
                            wxPay(resultBean);
                        } else if (!TextUtils.isEmpty(resultBean.getDanceMoneyPayResp())) {
                            Utils.toastShort(context, resultBean.getDanceMoneyPayResp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.toastShort(context, value.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.getInstance().close();
                e.printStackTrace();
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    /**
     * Copies the server-signed wechatResp fields one for one into a PayReq and sends it through
     * IWXAPI. Before that, it registers the app id from the same response. No signing happens on
     * the device.
     */
    private void wxPay(PayResultBean value) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, value.getWechatResp().getAppid());
        api.registerApp(value.getWechatResp().getAppid());

        PayReq req = new PayReq();
        req.appId = value.getWechatResp().getAppid();
        req.partnerId = value.getWechatResp().getPartnerid();
        req.prepayId = value.getWechatResp().getPrepayid();
        Utils.Logger("测试输出支付", value.getWechatResp().getPackageX() + "");
        req.packageValue = value.getWechatResp().getPackageX();
        req.nonceStr = value.getWechatResp().getNoncestr();
        req.timeStamp = value.getWechatResp().getTimestamp();
        req.sign = value.getWechatResp().getSign();
        api.sendReq(req);
    }

    /**
     * PayTask.pay is a blocking call, so it runs on a new thread. Its result string goes back to
     * handler in a Message tagged SDK_PAY_FLAG, so the toast appears on the thread that owns
     * handler.
     */
    private void goAliPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActvity);
                //调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread running field initialization,
     * which for an activity is the main thread. Only SDK_PAY_FLAG messages are acted on. PayResult
     * parses the result string, and resultStatus alone picks the toast: any value other than the
     * two checked counts as failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
