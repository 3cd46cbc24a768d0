/*
 * An activity that lists either the user's recent plays or the songs of one song list, depending
 * on an intent extra, in a pull-to-refresh RecyclerView. Server replies are Base64-decoded, parsed
 * with Gson into listBeans, and mirrored into audioInfoList so the player opens on the same songs
 * the rows show. Recent plays load ten per page; currPage and isRefresh, shared by the gesture
 * listener and the response handlers, decide whether a reply replaces the rows or is appended. A
 * row tap queues the song and opens the player. The row menu leads to a details dialog whose
 * buttons play the next song, add the song to a list, cache it, or buy it. Buying fetches the coin
 * balance, shows a pay dialog, then places an order whose reply starts an Alipay, WeChat or coin
 * payment; the Alipay result comes back through handler.
 */
package com.selvelio.dance.view.music;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicWindowManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.util.MusicUtils;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.HottestMusicAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.HottestMusicBean;
import com.selvelio.dance.bean.MusicBean;
import com.selvelio.dance.bean.NewSongRecommendBean;
import com.selvelio.dance.bean.PayResultBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.SearchMusicData;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.music.bean.activity.MySongListActivity;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.music.bean.dialog.QuireDialog;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.payview.OnPasswordInputFinish;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.dialog.PayDialog;
import com.selvelio.dance.utils.dialog.PswdInputDialog;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls back into onItemClick for a row tap and onMenuClick for the row's menu button,
 * with the row position and its bean.
 */
public class RecentPlayActivity extends BaseActivity implements HottestMusicAdapter.OnItemClickListener {
    Unbinder unbinder;
    Context context;
    @BindView(R.id.title)
    MusicCommentTitleView title;
    @BindView(R.id.lv_recent_play)
    RecyclerView lvRecentPlay;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.ly_music_player)
    LinearLayout lyMusicPlayer;
    /**
     * Player-side copy of the rows. It is created lazily and rebuilt from listBeans after every
     * successful load, so index i matches row i.
     */
    List<AudioInfo> audioInfoList;
    /**
     * After getAudioInfoList runs, this points at the same list object as audioInfoList, so
     * changes to one show in the other.
     */
    List<AudioInfo> playList = new ArrayList<>();
    /**
     * Coin balance parsed from the selectMoney reply and handed to the pay dialog.
     */
    private double coinMoney;
    /**
     * Backing list of the adapter. It is the same instance passed to HottestMusicAdapter, so it is
     * only ever cleared or appended to, never replaced.
     */
    private List<HottestMusicBean.ListBean> listBeans = new ArrayList<>();
    HottestMusicAdapter adapter;
    /**
     * Last recent-play page that loaded successfully, starting at 1.
     */
    private int currPage = 1;

    /**
     * True for the first load and for pull-to-refresh, false for load-more. Response handlers read
     * it to pick finishRefresh or finishLoadMore and to decide between replacing and appending
     * rows.
     */
    private boolean isRefresh = true;
    /**
     * 2表示展示歌单中的歌曲
     */
    private int pageFromInterface;
    /**
     * Id of the song list shown in mode 2. It is reused by refresh and by deleteMusicInSongList.
     */
    private int songListId;
    /**
     * Holds the subscriptions of the two query methods so onDestroy can cancel replies still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_play_new);
        // Views must be bound before initView and initData, since both touch the bound title, list
        // and refresh layout.
        unbinder = ButterKnife.bind(this);
        // The application context is kept for the adapter, layout manager and toasts. Dialogs use
        // mActvity instead.
        context = getApplicationContext();
        initView();
        initData();
    }

    private void initView() {
        // The adapter gets listBeans itself, which is why later loads change that list in place
        // and then call notifyDataSetChanged.
        adapter = new HottestMusicAdapter(context, listBeans);
        adapter.setOnItemClickListener(this);
        lvRecentPlay.setLayoutManager(new LinearLayoutManager(context));
        lvRecentPlay.setAdapter(adapter);
    }

    private void initData() {
        Intent intent = getIntent();
        // The title bar's back action closes the activity.
        title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
        // A missing extra gives -1, which falls through to recent-play mode. Only the value 2
        // selects song-list mode.
        pageFromInterface = intent.getIntExtra("pageFromInter", -1);
        if (pageFromInterface == 2) {
            // A missing songListId gives -1, which is still sent to the server as "-1".
            songListId = intent.getIntExtra("songListId", -1);
            String songListName = intent.getStringExtra("songListName");
            title.setTitle(songListName);
            querySongListSongs(songListId);
        } else {
            title.setTitle(getString(R.string.recent_play));
            currPage = 1;
            // isRefresh starts true, so this first page replaces the empty list and ends the
            // refresh animation.
            queryRecentPlay(currPage);
        }

        // In recent-play mode both gestures page through recent plays. Load-more asks for
        // currPage + 1 without changing currPage; the response handler does the increment.
        // In song-list mode refresh fetches the list again and load-more has nothing to add.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The song list is fetched in one request, so load-more only stops its spinner.
                if (pageFromInterface == 2) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                isRefresh = false;
                // Example: with currPage 2 this asks for page 3. currPage becomes 3 only if page 3
                // comes back non-empty, so an empty or failed reply leaves 2 and the next swipe
                // asks for page 3 again.
                queryRecentPlay(currPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                if (pageFromInterface == 2) {
                    querySongListSongs(songListId);
                    return;
                }
                // Refresh restarts paging at 1. The reply clears listBeans because isRefresh was
                // just set to true.
                currPage = 1;
                queryRecentPlay(currPage);
            }
        });
    }

    private void querySongListSongs(int songListId) {
        // Always asks for page 1 with a page size of 110, so a list longer than that is cut to its
        // first 110 songs.
        disposables.add(HttpUtils.getRetrofitInterface().querySongsByListId(String.valueOf(songListId), 1, 110)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // The refresh or load-more indicator is stopped first, before any parsing,
                        // so it stops even when the reply carries no data.
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        String msg = result.getMsg();
                        // The data field is Base64 text. It is decoded here and then parsed as
                        // JSON below.
                        String data = Utils.DeBase64Str(result.getData());
                        Log.i(TAG, "请求歌单里的歌曲: " + Utils.DeBase64Str(result.getData()));
                        // Either of these two codes clears the saved "appuser" value, opens the
                        // code-login screen and finishes this activity. The checks below still run
                        // on the same reply.
                        if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
                            AppApplication.preferencesUtil.saveParam("appuser", "");
                            Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        // With no decoded data, the server's message is shown as a toast.
                        if (TextUtils.isEmpty(data)) {
                            Utils.toastShort(mActvity, msg);
                        } else {
                            try {
                                HottestMusicBean bean = new Gson().fromJson(data, HottestMusicBean.class);
                                // A null bean or an empty list gives a no-more-data toast and
                                // leaves the rows as they were. If getList() returns null, the
                                // NullPointerException is caught below and the rows stay as they
                                // were.
                                if (bean == null || bean.getList().size() < 1) {
                                    Utils.toastShort(mActvity, "无更多数据");
                                } else {
                                    if (isRefresh) {
                                        // Refresh replaces the rows. Load-more, which mode 2 never
                                        // reaches, would append instead.
                                        listBeans.clear();
                                    }
                                    listBeans.addAll(bean.getList
                                            ());
                                    // audioInfoList is rebuilt from the whole of listBeans, not
                                    // only the new items, so it stays aligned with the rows.
                                    getaudioInfoList(listBeans);
                                    adapter.notifyDataSetChanged();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The indicator also has to be stopped on a network error, or the refresh
                        // header would keep spinning.
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                }));
    }

    private void queryRecentPlay(int page) {
        // Requests one page of 10 recent plays. The reply follows the same path as
        // querySongListSongs, except for the page counter below.
        disposables.add(HttpUtils.getRetrofitInterface().searchRecentPlayMusic(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        Log.i(TAG, "查询最近播放的音乐成功: " + Utils.DeBase64Str(result.getData()));
                        if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
                            AppApplication.preferencesUtil.saveParam("appuser", "");
                            Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        if (TextUtils.isEmpty(data)) {
                            Utils.toastShort(mActvity, msg);
                        } else {
                            try {
                                HottestMusicBean bean = new Gson().fromJson(data, HottestMusicBean.class);
                                if (bean == null || bean.getList().size() < 1) {
                                    Utils.toastShort(mActvity, "无更多数据");
                                } else {
                                    // Refresh replaces the rows and keeps currPage at the 1 that
                                    // onRefresh set. Load-more appends the rows and moves currPage
                                    // forward.
                                    if (isRefresh) {
                                        listBeans.clear();
                                    } else {
                                        // currPage only moves here, after a non-empty load-more
                                        // reply. It therefore always names the last page that
                                        // actually loaded.
                                        currPage++;
                                    }
                                    listBeans.addAll(bean.getList());
                                    getaudioInfoList(listBeans);
                                    adapter.notifyDataSetChanged();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the subscriptions in disposables, so a query reply that arrives later does not
        // touch the unbound views.
        disposables.dispose();
        // The views are unbound after disposing, since a reply delivered before disposal could
        // still touch them.
        unbinder.unbind();
    }

    /**
     * Sends the whole queue as MusicParams JSON plus the id of the song to start with. NEW_TASK is
     * needed because the activity is started from the application context, not from an activity.
     */
    protected void startMusicPlayer(long audioId, List<AudioInfo> audioList) {
        Intent intent = new Intent(getApplicationContext(), MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(audioList);
        String musicParamsJson = new Gson().toJson(musicParams);
        intent.putExtra("KEY_MUSIC_LIST", musicParamsJson);
        intent.putExtra("KEY_MUSIC_ID", audioId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Maps a recommendation bean to the player's AudioInfo. Duration is fixed at 10000, and the
     * song id is also written as the size. A null bean gives null.
     */
    private AudioInfo getaudioInfo(NewSongRecommendBean.ListBean bean) {
        if (bean != null) {

            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setAudioId(bean.getId());
            audioInfo.setAudioName(bean.getName());
            audioInfo.setAudioAlbumName(bean.getBeat());
            audioInfo.setNickname(bean.getName());
            audioInfo.setAudioDurtion(10000);
            audioInfo.setAudioPath(bean.getMusic());
            audioInfo.setAudioSize(bean.getId());
            audioInfo.setMusicType(bean.getDanceTypeId());
            return audioInfo;
        }
        return null;
    }

    /**
     * 搜索到的音乐对象转换为内置音乐对象
     *
     * @param bean
     * @param hash 作为音乐ID
     * @return
     */
    private AudioInfo getaudioInfo(SearchMusicData bean, long hash) {
        // The hash is used as the player id. The avatar starts as the cover image and is replaced
        // by the first author's avatar when there is at least one author.
        if (bean != null) {

            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setAudioId(hash);
            audioInfo.setAudioPath(bean.getPlay_url());
            audioInfo.setAudioName(bean.getAudio_name());
            audioInfo.setAudioAlbumName(bean.getAlbum_name());
            audioInfo.setAudioCover(bean.getImg());
            audioInfo.setNickname(bean.getAuthor_name());
            audioInfo.setAudioDurtion(bean.getTimelength());
            audioInfo.setAudioSize(bean.getFilesize());
            audioInfo.setAvatar(bean.getImg());
            audioInfo.setAudioHashKey(bean.getHash());
            if (bean.getAuthors() != null && bean.getAuthors().size() > 0) {
                audioInfo.setAvatar(bean.getAuthors().get(0).getAvatar());
            }
            return audioInfo;
        }
        return null;
    }

    /**
     * When the decoded reply is "true", shows a success toast and reloads recent plays from page
     * 1. An empty reply shows the server message. Any other value is only logged.
     */
    private void deleteRecentPlaySong(String id) {
        HttpUtils.getRetrofitInterface().deleteMusicInRepl(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        String data = Utils.DeBase64Str(result.getData());
                        if ("".equals(data)) {
                            Toast.makeText(mActvity, result.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.i("Elijah:MySongList", "调用删除最近播放的音乐接口: " + Utils.DeBase64Str(result.getData()));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the exact string "true" counts as a successful delete.
                                    // Other non-empty replies leave the list unchanged.
                                    if ("true".equals(data)) {
                                        Toast.makeText(mActvity, "音乐删除成功", Toast.LENGTH_SHORT).show();
                                        currPage = 1;
                                        queryRecentPlay(currPage);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes one song from the current song list, sending the song id together with songListId. A
     * "true" reply refetches the whole list.
     */
    private void deleteMusicInSongList(String songId) {

        HttpUtils.getRetrofitInterface().deleteMusicInSongList(songId, String.valueOf(songListId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        String data = Utils.DeBase64Str(result.getData());
                        if ("".equals(data)) {
                            Toast.makeText(mActvity, result.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.i("Elijah:MySongList", "调用删除歌单中的音乐接口: " + Utils.DeBase64Str(result.getData()));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if ("true".equals(data)) {
                                        Toast.makeText(mActvity, "音乐删除成功", Toast.LENGTH_SHORT).show();
                                        querySongListSongs(songListId);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The second argument is always "0". Only a decoded "true" gives the success toast, and an
     * empty reply shows the server message.
     */
    private void downLoadMusic(String songId) {
        HttpUtils.getRetrofitInterface().download(songId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        if ("".equals(data)) {
                            Toast.makeText(mActvity, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            if ("true".equals(data)) {
                                Toast.makeText(mActvity, "下载成功", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Without overlay permission, a dialog that cannot be cancelled asks the user to grant it.
     * With permission, the mini player window is created right away.
     */
    protected void createMiniJukeboxWindow() {
        if (!MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
            QuireDialog.getInstance(this).setTitleText(getString(R.string.text_music_play_tips))
                    .setContentText(getString(R.string.text_music_play_window_tips))
                    .setSubmitTitleText(getString(R.string.text_start_open))
                    .setCancelTitleText(getString(R.string.text_music_play_no_open))
                    .setTopImageRes(R.mipmap.ic_setting_tips1)
                    .setBtnClickDismiss(false)
                    .setDialogCancelable(false)
                    .setOnQueraConsentListener(new QuireDialog.OnQueraConsentListener() {
                        @Override
                        public void onConsent(QuireDialog dialog) {
                            dialog.dismiss();
                            // From API 23 (M) the overlay permission has its own settings screen
                            // for this package. Older versions open the app details screen
                            // instead, with a toast telling the user what to enable. Both use
                            // request code 2001.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse("package:" + MusicUtils.getInstance().getPackageName(RecentPlayActivity
                                        .this)));
                                startActivityForResult(intent, 2001);
                            } else {
                                Toast.makeText(RecentPlayActivity.this, getString(R.string.text_music_active_open), Toast.LENGTH_SHORT)
                                        .show();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 2001);
                            }
                        }

                        @Override
                        public void onRefuse(QuireDialog dialog) {
                            // Declining stops playback and closes the activity, so the user does
                            // not stay on this screen with audio running.
                            dialog.dismiss();
                            MusicPlayerManager.getInstance().onStop();
                            finish();
                        }
                    }).show();
        } else {
            createMiniJukeBoxToWindown();
        }
    }

    private void createMiniJukeBoxToWindown() {
        // Nothing happens if the window is already showing or if no song is current.
        if (!MusicWindowManager.getInstance().isWindowShowing()) {
            BaseAudioInfo musicInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            if (null != musicInfo) {
                MusicWindowManager.getInstance().createMiniJukeBoxToWindown(getApplicationContext());
                MusicStatus musicStatus = new MusicStatus();
                musicStatus.setId(musicInfo.getAudioId());
                musicStatus.setCover(MusicUtils.getInstance().getMusicFrontPath(musicInfo));
                musicStatus.setTitle(musicInfo.getAudioName());
                int playerState = MusicPlayerManager.getInstance().getPlayerState();
                // Player states 1, 2 and 3 are all shown as window status 2, and any other state
                // as status 1. For example, state 0 gives status 1.
                musicStatus.setPlayerStatus((playerState == 3 ||
                        playerState == 1 ||
                        playerState == 2
                ) ? 2 : 1);
                MusicWindowManager.getInstance().updateWindowStatus(musicStatus);
                // The status is set before the window is made visible, so it first appears with
                // the right cover, title and state.
                MusicWindowManager.getInstance().onVisible();
            }
        }
    }

    /**
     * Rebuilds audioInfoList from scratch out of the full row list and returns it. Image and cover
     * both come from the photo, duration is fixed at 10000, and the id doubles as the size. A null
     * argument leaves the list as it was and returns null.
     */
    private List<AudioInfo> getaudioInfoList(List<HottestMusicBean.ListBean> listBeans) {
        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        }
        if (listBeans != null) {
            // 传入的是完整列表，重新生成
            audioInfoList.clear();
            for (int i = 0; i < listBeans.size(); i++) {

                AudioInfo audioInfo = new AudioInfo();
                HottestMusicBean.ListBean bean = listBeans.get(i);
                audioInfo.setAudioId(bean.getId());
                audioInfo.setAudioName(bean.getName());
                audioInfo.setAudioAlbumName(bean.getBeat());
                audioInfo.setNickname(bean.getName());
                audioInfo.setAudioDurtion(10000);
                audioInfo.setAudioPath(bean.getMusic());
                audioInfo.setAudioSize(bean.getId());
                audioInfo.setImage(bean.getPhoto());
                audioInfo.setAudioCover(bean.getPhoto());
                audioInfo.setMusicType(bean.getDanceTypeId());

                audioInfoList.add(audioInfo);
            }
            Log.i("Elijah:NewSongRecommend", "getaudioInfoList: " + audioInfoList);
            return audioInfoList;
        }
        return null;
    }

    @Override
    public void onItemClick(int position, HottestMusicBean.ListBean bean) {
        // clickControler.canTrigger() gates the tap, so a tap it rejects does nothing.
        if (clickControler.canTrigger()) {
            MusicPlayerManager.getInstance().setPlayingChannel(3);
            // The tapped song is put at the top of the player queue before the player opens. The
            // queue handed over is the whole page list, and KEY_MUSIC_ID picks the start song.
            MusicPlayerManager.getInstance().addPlayMusicToTop(getaudioInfo(bean));
            startMusicPlayer(bean.getId(), audioInfoList);
        }
    }

    /**
     * Receives the Alipay result that goAliPay posts from its worker thread and shows a toast on
     * this handler's thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                // A status of 9000 shows the success toast, 8000 the pending toast, and any other
                // status (including null) the failure toast.
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * Message id that goAliPay sets and the handler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Same mapping as the MusicBean version: no cover or image is set, the duration is fixed at
     * 10000 and the id is written as the size. onItemClick and onMenuClick use it to build the
     * queued song or the dialog's song.
     */
    private AudioInfo getaudioInfo(HottestMusicBean.ListBean bean) {
        if (bean != null) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setAudioId(bean.getId());
            audioInfo.setAudioName(bean.getName());
            audioInfo.setAudioAlbumName(bean.getBeat());
            audioInfo.setNickname(bean.getName());
            audioInfo.setAudioDurtion(10000);
            audioInfo.setAudioPath(bean.getMusic());
            audioInfo.setAudioSize(bean.getId());
            audioInfo.setMusicType(bean.getDanceTypeId());
            return audioInfo;
        }
        return null;
    }



    /**
     * 获取音乐数据
     *
     * @param data
     */
    private void getAudioInfoList(List<HottestMusicBean.ListBean> data) {
        // Unlike getaudioInfoList, this clears only on refresh and otherwise appends the given
        // beans. The caller must therefore pass only the new page on load-more.
        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        }
        if (isRefresh) {
            audioInfoList.clear();
        }
        if (data != null) {
            for (HottestMusicBean.ListBean bean : data) {

                AudioInfo audioInfo = new AudioInfo();
                audioInfo.setAudioId(bean.getId());
                audioInfo.setAudioName(bean.getName());
                audioInfo.setAudioAlbumName(bean.getBeat());
                audioInfo.setNickname(bean.getName());
                // Duration is fixed at 1000 here. The image is a fixed URL and the cover comes
                // from the bean's photo.
                audioInfo.setAudioDurtion(1000);
                audioInfo.setAudioPath(bean.getMusic());
                audioInfo.setImage("http://media.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                audioInfo.setAudioCover(bean.getPhoto());
                audioInfo.setMusicType(bean.getDanceTypeId());
                audioInfo.setMusicTypeName(bean.getDanceTypeName());

                audioInfoList.add(audioInfo);
            }
            Log.i("Elijah:", "getaudioInfoList: " + audioInfoList);
            // playList is now the same object as audioInfoList. A later clear of audioInfoList
            // also empties playList.
            playList =
                    audioInfoList;
        }
    }

    /**
     * Unlike the id-based overload, this one also sets the playing channel and queues the song,
     * and it starts the player from the activity context.
     */
    protected void startMusicPlayer(BaseAudioInfo audioInfo, List<AudioInfo> audioList) {

        MusicPlayerManager.getInstance().setPlayingChannel(3);
        MusicPlayerManager.getInstance().addPlayMusicToTop(audioInfo);
        Intent intent = new Intent(mActvity, MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(audioList);
        String musicParamsJson = new Gson().toJson(musicParams);
        intent.putExtra("KEY_MUSIC_LIST", musicParamsJson);
        intent.putExtra("KEY_MUSIC_ID", audioInfo.getAudioId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onMenuClick(int position, HottestMusicBean.ListBean bean) {
        Utils.Logger("测试输出", "点击Menu" + (position + 1));
        AudioInfo audioInfo = getaudioInfo(bean);
        // With no token, the details dialog opens in buy mode straight from the row data. With a
        // token, the song is fetched by id first, so the dialog's mode can depend on the server's
        // isClap value.
        if (AppApplication.isNullToken()) {
            MusicMusicDetailsDialog.getInstance(mActvity, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY).setMusicOnItemClickListener(new MusicOnItemClickListener() {
                @Override
                public void onItemClick(View view, int button, long param) {
                    // Buttons are only acted on when the song has a name. Otherwise a toast is
                    // shown.
                    if (!TextUtils.isEmpty(bean.getName())) {
                        onMusicMenuClick(position, button, bean);
                    } else {
                        Toast.makeText(context, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                    }
                }
            }).show();
        } else {
            selectMusicById(position, "" + bean.getId());
        }
    }

    /**
     * Handles the buttons of the dialog opened without login: 1 plays the next song, 7 opens
     * MySongListActivity with the song id, and 5 opens login when there is no token. Other button
     * values do nothing.
     */
    private void onMusicMenuClick(final int position, int button, HottestMusicBean.ListBean listBean) {

        if (button == 1) {//下一首
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (button == 7) {//加入歌单
            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", listBean.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (button == 5) {
            if (AppApplication.isNullToken()) {
                startActivity(new Intent(context, LoginByYZMActivity.class));
            }
        }
    }

    /**
     * Handles the buttons of the dialog opened after fetching the song. Besides next (1) and add
     * to list (7), buying (5) and caching (6) each send a user without a token to login first.
     */
    private void onMusicMenuClick(final int position, int button, MusicBean listBean) {

        if (button == 1) {//下一首
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (button == 7) {//加入歌单

            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", listBean.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (button == 5) {//购买
            if (AppApplication.isNullToken()) {
                startActivity(new Intent(context, LoginByYZMActivity.class));
            } else {
                // Buying starts with the coin-balance request. The pay dialog is built in its
                // reply.
                selectMoney(listBean);
            }
        } else if (button == 6) {//缓存
            if (AppApplication.isNullToken()) {
                startActivity(new Intent(context, LoginByYZMActivity.class));
            } else {
                // A MusicBean always gives a non-null AudioInfo here, which audioCache needs
                // because it reads the path without a null check.
                audioCache(getaudioInfo(listBean));
            }
        }
    }

    /**
     * Maps the MusicBean fetched from the server in the same way as the row-bean version.
     */
    private AudioInfo getaudioInfo(MusicBean bean) {
        if (bean != null) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setAudioId(bean.getId());
            audioInfo.setAudioName(bean.getName());
            audioInfo.setAudioAlbumName(bean.getBeat());
            audioInfo.setNickname(bean.getName());
            audioInfo.setAudioDurtion(10000);
            audioInfo.setAudioPath(bean.getMusic());
            audioInfo.setAudioSize(bean.getId());
            audioInfo.setMusicType(bean.getDanceTypeId());
            return audioInfo;
        }
        return null;
    }

    /**
     * Caches the song through the HTTP cache proxy: a throwaway MediaPlayer reads the proxy URL,
     * and the proxy saves the file while it streams. synchronized keeps two cache requests from
     * setting up players at the same time.
     */
    private synchronized void audioCache(AudioInfo data) {
        Log.e("缓存音乐地址", "" + data.getAudioPath());

        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            HttpProxyCacheServer proxy = AudioCacheManager.getProxy(mActvity);

            // getProxyUrl gives the proxy address to stream from, or a local path when the file is
            // already saved.
            String audioPath = AudioCacheManager.getInstance(context).getProxyUrl(data.getAudioPath());
            // The song counts as cached if the proxy reports it, or if the resolved path is a file
            // URI or sits under /storage/emulated/0/. In that case the already-cached toast is
            // shown and the player is released unused.
            boolean isCached = proxy.isCached(data.getAudioPath()) || audioPath.startsWith("file://") ||
                    audioPath.startsWith("/storage/emulated/0/");
            if (!isCached) {
                // The listener is keyed by the original remote URL, the one the proxy reports
                // progress for.
                AudioCacheManager.getInstance(mActvity).registerCacheListener(data.getAudioPath(), new CacheListener() {
                    @Override
                    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

                        Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                        // Only full completion matters. At 100 percent the player is released and
                        // the song is recorded in the SQLite cache table, and the insert result
                        // picks the success or failure toast.
                        if (percentsAvailable == 100) {
                            mediaPlayer.release();
                            boolean isSuccess = SqlLiteCacheManager.getInstance().insertCacheAudio(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isSuccess) {
                                        Utils.toastShort(context, "缓存成功");
                                    } else {
                                        Utils.toastShort(context, "缓存失败");
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // Toasts are posted through runOnUiThread so they are shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(context, "已缓存");
                    }
                });
                mediaPlayer.release();
                return;
            }
            // On a playback error the player frees itself. Returning true tells MediaPlayer the
            // error was handled, so no completion callback follows.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            mediaPlayer.setDataSource(audioPath);
            // Preparing asynchronously makes the player request the proxy URL, which starts the
            // download that feeds the cache listener. The player is never started.
            mediaPlayer.prepareAsync();


        } catch (Exception e) {
            e.printStackTrace();
            // If setup throws, for example from setDataSource, the player is released so it is not
            // left holding native resources.
            mediaPlayer.release();
        }
    }


    private void selectMusicById(int position, String songId) {
        // The loading dialog is closed in both onNext and onError.
        DialogHelper.getInstance().show(mActvity, "加载中");
        HttpUtils.getRetrofitInterface().selectMusicById(songId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        // With an empty reply only the server message is logged, and no dialog
                        // opens.
                        if ("".equals(data)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            try {
                                MusicBean musicBean = new Gson().fromJson(data, MusicBean.class);
                                // An isClap of "1" opens the dialog in search mode, and any other
                                // value, including null, in buy mode. Both route their buttons to
                                // the MusicBean handler.
                                if ("1".equals(musicBean.getIsClap())) {
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog.getInstance(mActvity, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_SEARCH).setMusicOnItemClickListener(new MusicOnItemClickListener() {

                                        @Override
                                        public void onItemClick(View view, int button, long param) {
                                            onMusicMenuClick(position, button, musicBean);
                                        }
                                    }).show();
                                } else {
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog.getInstance(mActvity, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY).setMusicOnItemClickListener(new MusicOnItemClickListener() {

                                        @Override
                                        public void onItemClick(View view, int button, long param) {
                                            onMusicMenuClick(position, button, musicBean);
                                        }
                                    }).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
     * Asks for the user's coin balance. The pay dialog for the given song is only built in the
     * reply.
     */
    private void selectMoney(MusicBean audioInfo) {
        HttpUtils.getRetrofitInterface().selectMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        if ("".equals(data)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            // The decoded data must be a plain number. It becomes the balance
                            // shown in the pay dialog.
                            coinMoney = Double.parseDouble(data);
                            // The dialog only opens if clickControler.canTrigger() allows it and a
                            // login token exists. Without a token, login opens instead.
                            if (clickControler.canTrigger()) {
                                if (AppApplication.isNullToken()) {
                                    Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                                    startActivity(intent);
                                    return;
                                }

                                // PAY_FROM is set on the application before the dialog is built,
                                // so later payment handling can read where the payment came from.
                                AppApplication.PAY_FROM = "音乐节拍器";
                                PayDialog payDialog = new PayDialog(mActvity, "购买");
                                try {
                                    // Both prices are parsed from strings. If either fails to
                                    // parse, setCoinMoney is skipped but the dialog is still
                                    // shown.
                                    double danPrice = Double.parseDouble(audioInfo.getClapPrice());
                                    double vipPrice = Double.parseDouble(audioInfo.getClapVipPrice());
                                    payDialog.setCoinMoney(coinMoney, danPrice, vipPrice);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                                    @Override
                                    public void onPayClick(String type) {
                                        // Type "4" only shows the insufficient-balance toast. Type
                                        // "3" switches to the password dialog. Any other type
                                        // places the order at once with the normal price.
                                        if ("4".equals(type)) {
                                            Utils.toastShort(context, "舞币余额不足!");
                                        } else if ("3".equals(type)) {
                                            payDialog.dismiss();
                                            openPayPasswordDialog(audioInfo);

                                        } else {
                                            // The dialog's pay type is passed on as the musicType
                                            // argument. The path and password arguments stay null
                                            // on this route.
                                            nowPay(audioInfo.getName(), "3", audioInfo.getId() + "", null, null, type, audioInfo.getClapPrice());
                                            payDialog.dismiss();
                                        }
                                    }
                                });
                                payDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
     * Opens the password dialog for a type-3 (coin) payment. Entering a full password places the
     * order.
     */
    private void openPayPasswordDialog(MusicBean bean) {
        PswdInputDialog payDialog = new PswdInputDialog(mActvity);
        payDialog.show();
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                // The coin route sends the typed password and uses the VIP price, while the other
                // routes use the normal price.
                nowPay(bean.getName(), "3", bean.getId() + "", null, payDialog.getStrPassword()
                        , "3", bean.getClapVipPrice());
            }

            @Override
            public void outfo() {
                // Leaving the dialog only closes it, with no order placed.
                payDialog.dismiss();
            }

            @Override
            public void forgetPwd() {

            }
        });
    }

    /**
     * Response code "0" shows the server message. Otherwise the first non-empty of the Alipay
     * order string, the WeChat request or the coin result is acted on. The loading dialog is
     * closed in both onNext and onError.
     */
    private void nowPay(String video, String type, String musicId, String ispath, String payPassword, String musicType, String danceMoney) {
        DialogHelper.getInstance().show(mActvity, "加载中");
        HttpUtils.getRetrofitInterface().nowPay(video, type, musicId, ispath, payPassword, musicType, danceMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        DialogHelper.getInstance().close();
                        String aliPayResp = Utils.DeBase64Str(result.getData());
                        Utils.Logger(aliPayResp);
                        if (TextUtils.isEmpty(aliPayResp)) {
                            Utils.toastShort(context, result.getMsg());
                        } else {
                            try {

                                PayResultBean dynamicBean = new Gson().fromJson(aliPayResp, PayResultBean.class);
                                if (dynamicBean.getCode().equals("0")) {
                                    Utils.toastShort(context, result.getMsg());
                                } else if (!TextUtils.isEmpty(dynamicBean.getAliPayResp())) {
                                    goAliPay(dynamicBean.getAliPayResp());
                                } else if (dynamicBean.getWechatResp() != null) {
                                    wxPay(dynamicBean);
                                } else if (!TextUtils.isEmpty(dynamicBean.getDanceMoneyPayResp())) {
                                    Utils.toastShort(context, dynamicBean.getDanceMoneyPayResp());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
     * Builds a WeChat Pay request from the order reply and hands it to the WeChat app.
     */
    private void wxPay(PayResultBean info) {
        // 将该app注册到微信
        IWXAPI api;
        // The API is created and registered with the appid from the server reply, so it must match
        // the appid the reply's signature was made for.
        api = WXAPIFactory.createWXAPI(context, info.getWechatResp().getAppid());
        api.registerApp(info.getWechatResp().getAppid());

        PayReq request = new PayReq();
        request.appId = info.getWechatResp().getAppid();//微信开放平台审核通过的应用APPID
        request.partnerId = info.getWechatResp().getPartnerid();//微信支付分配的商户号
        request.prepayId = info.getWechatResp().getPrepayid();
        Utils.Logger("测试输出支付", info.getWechatResp().getPackageX() + "");
        // Every PayReq field is copied as the server returned it. The sign is computed by the
        // server over these values, so none may be changed here.
        request.packageValue = info.getWechatResp().getPackageX();
        request.nonceStr = info.getWechatResp().getNoncestr();
        request.timeStamp = info.getWechatResp().getTimestamp();
        request.sign = info.getWechatResp().getSign();
        // sendReq only hands the request to WeChat. This activity gets no result from it.
        api.sendReq(request);
    }

    /**
     * 去支付宝支付
     */
    private void goAliPay(final String payInfo) {
        // PayTask.pay blocks until the user finishes in Alipay, so it runs on a new thread and its
        // result string is posted to handler for the toast.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActvity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // The message carries SDK_PAY_FLAG and the raw result string, which the handler
                // wraps in PayResult to read its status.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
