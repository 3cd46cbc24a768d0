/*
 * Shows a paged, pull-to-refresh list of music tracks for the current dance type, and lets the
 * user play a track, open its details menu, cache it locally or buy it. getData fetches
 * Base64-encoded JSON pages into the shared list that the adapter displays; isRefresh and mPageNum
 * decide whether each page replaces or extends that list. Item clicks turn the loaded tracks into
 * AudioInfo objects and open the player screen. Menu clicks go through selectMusicById and a
 * details dialog to onMusicMenuClick, which branches to caching, login or purchase. Purchase runs
 * selectMoney, the pay dialog, an optional password dialog and then nowPay, which hands off to
 * Alipay on a worker thread or to WeChat; the Alipay result comes back through handler.
 */
package com.selvelio.dance.music.bean.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.HottestMusicAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.bean.HottestMusicBean;
import com.selvelio.dance.bean.MusicBean;
import com.selvelio.dance.bean.PayResultBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.music.bean.activity.MySongListActivity;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.payview.OnPasswordInputFinish;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.dialog.PayDialog;
import com.selvelio.dance.utils.dialog.PswdInputDialog;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HottestFragment extends BaseFragment implements HottestMusicAdapter.OnItemClickListener {

    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView; smartLayout and
     * recyclerView are usable only between those two calls.
     */
    Unbinder unbinder;
    Activity activity;
    private HottestMusicAdapter adapter;
    /**
     * Balance parsed from the selectMoney response and passed to the pay dialog together with the
     * track's two prices.
     */
    private double coinMoney;
    private String TAG = "HottestFragment";
    /**
     * Backing list shared by reference with the adapter; getData changes it in place and then
     * calls notifyDataSetChanged, so assigning a new list here would leave the adapter showing
     * stale rows.
     */
    private List<HottestMusicBean.ListBean> list = new ArrayList<>();
    /**
     * Set by the refresh and load-more listeners before each getData call; the response callbacks
     * read it to decide between clearing and appending, and between finishing the refresh or the
     * load-more indicator. It starts true so the first load replaces the list.
     */
    boolean isRefresh = true;
    /**
     * Last page that loaded successfully, 1-based; load-more asks for mPageNum + 1 and refresh
     * resets it to 1.
     */
    int mPageNum = 1;
    int mPageSize = 10;
    /**
     * Sent unchanged as the last argument of every page request.
     */
    String mWay = "0";
    String mDanceTypeId;
    /**
     * Makes setUserVisibleHint start the initial fetch only the first time the fragment becomes
     * visible.
     */
    boolean isFirst = true;
    private Handler mHandler;
    /**
     * getData adds its subscriptions here, and onDestroyView clears them so a page arriving after
     * the view is gone is no longer delivered.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Playback queue rebuilt from list on every item click, in the same order as the rows.
     */
    List<AudioInfo> audioInfoList;
    Context context;
    /**
     * getAudioInfoList points this at the same list object as audioInfoList instead of making a
     * copy.
     */
    List<AudioInfo> playList = new ArrayList<>();
    /**
     * Message code goAliPay uses to post the Alipay result string to handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * fragment; it receives the result that the Alipay thread posts.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay; PayResult extracts the
                    // status code from it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hottest_music, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        context = getContext();
        initView();
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirst) {
            mDanceTypeId = AppApplication.Dance_TypeId;
            mDanceTypeId = TextUtils.isEmpty(mDanceTypeId) ? "1" : mDanceTypeId;
            isFirst = false;
            getData(mDanceTypeId, mPageNum, mPageSize, mWay);
        }
    }

    /**
     * Load-more requests the page after mPageNum with isRefresh false; refresh resets to page 1
     * with isRefresh true, so the response then replaces the list.
     */
    private void initView() {
        smartLayout.autoLoadMore();
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // the page number only advances once the next page has arrived
                getData(mDanceTypeId, mPageNum + 1, mPageSize, mWay);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resetting before the request means a refresh always starts over from page 1, and
                // the next load-more continues from page 2.
                mPageNum = 1;
                getData(mDanceTypeId, mPageNum, mPageSize, mWay);
            }
        });
    }

    /**
     * Uses the same empty-id fallback as setUserVisibleHint, and attaches the adapter to the
     * shared list so later changes to list reach the RecyclerView.
     */
    private void initData() {
        mDanceTypeId = AppApplication.Dance_TypeId;
        mDanceTypeId = TextUtils.isEmpty(mDanceTypeId) ? "1" : mDanceTypeId;
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new HottestMusicAdapter(context, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SqlLiteCacheManager.getInstance().onDestroy();
        mDisposables.clear();
        unbinder.unbind();
    }

    /**
     * Main-looper handler, created lazily on the first call and reused after that.
     */
    public Handler getHandler() {
        if (mHandler == null) mHandler = new Handler(Looper.getMainLooper());
        return mHandler;
    }

    @Override
    public void onItemClick(int position, HottestMusicBean.ListBean bean) {
        this.audioInfoList = new ArrayList<>();
        getAudioInfoList(list);
        if (audioInfoList != null && audioInfoList.size() > 0)
            startMusicPlayer(audioInfoList.get(position), audioInfoList);
    }

    @Override
    public void onMenuClick(int position, HottestMusicBean.ListBean bean) {
        AudioInfo audioInfo = getaudioInfo(bean);
        if (AppApplication.isNullToken()) {
            MusicMusicDetailsDialog musicDetailsDialog = MusicMusicDetailsDialog.getInstance(
                    context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY);
            musicDetailsDialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                @Override
                public void onItemClick(View view, int menuType, long id) {
                    if (!TextUtils.isEmpty(bean.getName())) {
                        onMusicMenuClick(position, menuType, bean);
                    } else {
                        Toast.makeText(context, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            musicDetailsDialog.show();
        } else {
            selectMusicById(position, bean.getId() + "");
        }
    }

    /**
     * Maps each row to an AudioInfo in the same order. The beat value is also used as the album
     * name, the name is also used as the nickname, and the duration is always 1000. A null list
     * adds nothing. A refresh clears any earlier entries before mapping.
     */
    private void getAudioInfoList(List<HottestMusicBean.ListBean> list) {
        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        }
        if (isRefresh) audioInfoList.clear();
        if (list != null) {
            AudioInfo audioInfo;
            for (HottestMusicBean.ListBean bean : list) {
                audioInfo = new AudioInfo();
                audioInfo.setBeat(bean.getBeat());
                audioInfo.setBeatRate(bean.getBeatRate());
                audioInfo.setBeginTime(bean.getBeginTime());
                audioInfo.setAudioId(bean.getId());
                audioInfo.setAudioName(bean.getName());
                audioInfo.setAudioAlbumName(bean.getBeat());
                audioInfo.setNickname(bean.getName());
                audioInfo.setAudioDurtion(1000);
                audioInfo.setAudioPath(bean.getMusic());
                audioInfo.setImage("http://media.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                audioInfo.setAudioCover(bean.getPhoto());
                audioInfo.setMusicType(bean.getDanceTypeId());
                audioInfo.setMusicTypeName(bean.getDanceTypeName());
                audioInfoList.add(audioInfo);
            }
            Log.i("Dev:", "getaudioInfoList: " + audioInfoList);
            playList = audioInfoList;
        }
    }

    /**
     * Selects playing channel 3 and puts the chosen track at the top of the player queue. The
     * whole list is then passed to MusicPlayerActivity as JSON wrapped in MusicParams under
     * KEY_MUSIC_LIST, and the chosen id under KEY_MUSIC_ID. FLAG_ACTIVITY_NEW_TASK is added to the
     * intent.
     */
    protected void startMusicPlayer(BaseAudioInfo currentAudioInfo, List<AudioInfo> audioInfoList) {
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        MusicPlayerManager.getInstance().addPlayMusicToTop(currentAudioInfo);
        Intent musicIntent = new Intent(activity, MusicPlayerActivity.class);

        MusicParams musicparams = new MusicParams();

        musicparams.setAudioInfos(audioInfoList);
        musicIntent.putExtra("KEY_MUSIC_LIST", new Gson().toJson(musicparams));
        musicIntent.putExtra("KEY_MUSIC_ID", currentAudioInfo.getAudioId());
        musicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(musicIntent);
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. The data
     * field is Base64-decoded and then parsed as HottestMusicBean. Example: with mPageNum 2,
     * load-more asks for page 3. If page 3 has rows they are appended and mPageNum becomes 3. If
     * it is empty, only the no-more-data toast appears and mPageNum stays 2, so the next pull asks
     * for page 3 again.
     */
    private void getData(String danceTypeId, int pageNum, int pageSize, String way) {
        Log.i(TAG, "getData: danceTypeId=:" + danceTypeId + ",pageNum=:" + pageNum + ",pageSize=:" + pageSize + "" +
                ",way=:" + way);
        mDisposables.add(HttpUtils.getRetrofitInterface().hotOrRecommendSearch(danceTypeId, pageNum, pageSize, way)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        result.getMsg();
                        try {
                            String rowData = Utils.DeBase64Str(result.getData());
                            Gson gson = new Gson();
                            HottestMusicBean bean = gson.fromJson(rowData, HottestMusicBean.class);
                            // An empty page returns before list or mPageNum change; onComplete
                            // still runs afterwards and stops the indicator.
                            if (bean == null || bean.getList().size() < 1) {
                                Utils.toastShort(context, "无更多数据");
                                return;
                            }
                            if (isRefresh) {
                                list.clear();
                            } else {
                                mPageNum++;
                            }
                            list.addAll(bean.getList());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.toastShort(context, "请求失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete are mutually exclusive for an observer, so each
                        // has to stop whichever indicator isRefresh says is running.
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        Utils.toastShort(context, "请求失败");
                        e.printStackTrace();
                        Log.i(TAG, "onError: pageNum=:" + mPageNum);
                    }

                    @Override
                    public void onComplete() {
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        // Closes the shared loading dialog, which may have been opened by
                        // selectMusicById or nowPay.
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                    }
                }));
    }

    /**
     * 点击菜单事件
     */
    private void onMusicMenuClick(int position, int menuType, HottestMusicBean.ListBean bean) {
        if (menuType == 1) {
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (menuType == 7) {
            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", bean.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (menuType == 5) {
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(context, LoginByYZMActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 点击菜单事件
     */
    private void onMusicMenuClick(int position, int menuType, MusicBean bean) {
        if (menuType == 1) {
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (menuType == 7) {
            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", bean.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (menuType == 5) {
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(context, LoginByYZMActivity.class);
                startActivity(intent);
            } else {
                selectMoney(bean);
            }
        } else if (menuType == 6) {
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(context, LoginByYZMActivity.class);
                startActivity(intent);
            } else {
                AudioInfo audioInfo = getaudioInfo(bean);
                audioCache(audioInfo);
            }
        }
    }

    /**
     * Builds the small AudioInfo that the details dialog needs, with duration fixed at 10000 and
     * the audio size set to the track id. A null bean gives null.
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
     * Same mapping as the ListBean overload, applied to the full track fetched by selectMusicById.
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
     * Downloads the track into the local proxy cache by preparing the proxied URL in a MediaPlayer
     * that is never started. A cache listener waits for full progress, then releases the player
     * and records the track in SQLite. The method is synchronized on the fragment, so two cache
     * requests cannot register their listeners and start their players at the same time.
     */
    private synchronized void audioCache(AudioInfo audioInfo) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            HttpProxyCacheServer proxyCacheServer = AudioCacheManager.getProxy(activity);
            AudioCacheManager.getInstance(activity).registerCacheListener(audioInfo.getAudioPath(), new CacheListener() {
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

                    Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                    // Progress comes in repeatedly, for example 30, 70 and then 100; only the call
                    // with 100 releases the player and inserts the row, and the toast reports
                    // whether the insert succeeded.
                    if (percentsAvailable == 100) {
                        mediaPlayer.release();
                        boolean inserted = SqlLiteCacheManager.getInstance().insertCacheAudio(audioInfo);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (inserted) {
                                    Utils.toastShort(context, "缓存成功");
                                } else {
                                    Utils.toastShort(context, "缓存失败");
                                }
                            }
                        });
                    }
                }
            });
            final String proxyUrl = AudioCacheManager.getInstance(context).getProxyUrl(audioInfo.getAudioPath());
            // The track counts as already cached when the proxy server says so, or when the
            // returned URL is a local file path. In that case the player is released and no
            // download starts.
            if (proxyCacheServer.isCached(audioInfo.getAudioPath()) || proxyUrl.startsWith("file://") || proxyUrl.startsWith("/storage/emulated/0/")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(context, "已缓存");
                    }
                });
                mediaPlayer.release();
                return;
            }
            // On a playback error the player releases itself; returning true marks the error as
            // handled, so MediaPlayer does not go on to call a completion listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            mediaPlayer.setDataSource(proxyUrl);
            // prepareAsync makes the player read through the proxy, which writes the stream to the
            // cache and drives the progress callbacks above.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any setup failure releases the player so it does not stay allocated.
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, fetches the full track and closes the dialog in both onNext and
     * onError. Empty decoded data only logs the server message. An isClap value of "1" opens the
     * search-scene dialog; any other value opens the buy scene. In both cases menu clicks go to
     * the MusicBean overload of onMusicMenuClick.
     */
    private void selectMusicById(int position, String musicId) {
        DialogHelper.getInstance().show(context, "加载中");
        HttpUtils.getRetrofitInterface().selectMusicById(musicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String rowData = Utils.DeBase64Str(result.getData());
                        if ("".equals(rowData)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            try {
                                Gson gson = new Gson();
                                MusicBean musicBean = gson.fromJson(rowData, MusicBean.class);
                                if ("1".equals(musicBean.getIsClap())) {
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog musicDetailsDialog = MusicMusicDetailsDialog.getInstance(
                                            context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_SEARCH);
                                    musicDetailsDialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int menuType, long id) {
                                            onMusicMenuClick(position, menuType, musicBean);
                                        }
                                    });
                                    musicDetailsDialog.show();
                                } else {
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog musicDetailsDialog = MusicMusicDetailsDialog.getInstance(
                                            context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY);
                                    musicDetailsDialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int menuType, long id) {
                                            onMusicMenuClick(position, menuType, musicBean);
                                        }
                                    });
                                    musicDetailsDialog.show();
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
     * Fetches the user's balance and parses the decoded data as a double. It continues only when
     * clickControler.canTrigger() allows it and a login token exists, and it sets PAY_FROM before
     * building the pay dialog. If either price does not parse, the dialog is still shown, just
     * without setCoinMoney having been called.
     */
    private void selectMoney(MusicBean audioInfo) {
        HttpUtils.getRetrofitInterface().selectMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String rowData = Utils.DeBase64Str(result.getData());
                        if ("".equals(rowData)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            coinMoney = Double.parseDouble(rowData);
                            if (clickControler.canTrigger()) {
                                if (AppApplication.isNullToken()) {
                                    Intent intent = new Intent(context, LoginByYZMActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    AppApplication.PAY_FROM = "音乐节拍器";
                                    PayDialog payDialog = new PayDialog(context, "购买");
                                    try {
                                        double clapPrice = Double.parseDouble(audioInfo.getClapPrice());
                                        double vipPrice = Double.parseDouble(audioInfo.getClapVipPrice());
                                        payDialog.setCoinMoney(coinMoney, clapPrice, vipPrice);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                                        @Override
                                        public void onPayClick(String payPosition) {
                                            // Choice "4" only shows the insufficient-balance
                                            // toast; "3" switches to the password dialog; any
                                            // other choice is sent to nowPay as the pay type, with
                                            // the clap price.
                                            if ("4".equals(payPosition)) {
                                                Utils.toastShort(context, "舞币余额不足!");
                                            }else if ("3".equals(payPosition)) {
                                                payDialog.dismiss();
                                                openPayPasswordDialog(audioInfo);
                                            } else {
                                                //立即支付
                                                nowPay(audioInfo.getName(), "3", audioInfo.getId()
                                                        + "", null, null, payPosition, audioInfo.getClapPrice());
                                                payDialog.dismiss();

                                            }
                                        }
                                    });
                                    payDialog.show();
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

    /**
     * Once the password is complete, nowPay runs with that password, pay type "3" and the VIP clap
     * price, whereas the direct path in selectMoney sends the regular clap price. Closing the
     * dialog just dismisses it, and forgetPwd does nothing.
     */
    private void openPayPasswordDialog(MusicBean bean) {
        PswdInputDialog payDialog = new PswdInputDialog(context);
        payDialog.show();
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                nowPay(bean.getName(), "3", bean.getId() + "", null, payDialog.getStrPassword(), "3", bean.getClapVipPrice());
            }

            @Override
            public void outfo() {
                payDialog.dismiss();
            }

            @Override
            public void forgetPwd() {

            }
        });
    }

    /**
     * Every argument goes to the server unchanged; both callers pass "3" as totalFee. Empty
     * decoded data shows the server message. A code of "0" shows the message as a failure.
     * Otherwise the first non-empty payment response is used, checked in this order: the Alipay
     * order string, the WeChat object, then the dance-money message.
     */
    private void nowPay(String orderName, String totalFee, String goodsId, String couponId, String payPassword, String paytype, String oprice) {
        DialogHelper.getInstance().show(context, "加载中");
        HttpUtils.getRetrofitInterface().nowPay(orderName, totalFee, goodsId, couponId, payPassword, paytype, oprice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String data = Utils.DeBase64Str(result.getData());
                        Utils.Logger(data);
                        if (TextUtils.isEmpty(data)) {
                            Utils.toastShort(context, result.getMsg());
                        } else {
                            try {
                                Gson gson = new Gson();
                                PayResultBean resultBean = gson.fromJson(data, PayResultBean.class);
                                if (resultBean.getCode().equals("0")) {
                                    //交易失败
                                    Utils.toastShort(context, result.getMsg());
                                } else {
                                    if (!TextUtils.isEmpty(resultBean.getAliPayResp())) {
                                        goAliPay(resultBean.getAliPayResp());
                                    } else if (resultBean.getWechatResp() != null) {
                                        wxPay(resultBean);
                                    } else if (!TextUtils.isEmpty(resultBean.getDanceMoneyPayResp())) {
                                        Utils.toastShort(context, resultBean.getDanceMoneyPayResp());
                                    }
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
     * Copies the server's prepay fields one by one into a WeChat PayReq, registers the app id that
     * came in the same response, and sends the request to the WeChat app.
     */
    private void wxPay(PayResultBean resultBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, resultBean.getWechatResp().getAppid());
        api.registerApp(resultBean.getWechatResp().getAppid());
        PayReq req = new PayReq();
        req.appId = resultBean.getWechatResp().getAppid();
        req.partnerId = resultBean.getWechatResp().getPartnerid();
        req.prepayId = resultBean.getWechatResp().getPrepayid();
        Utils.Logger("测试输出支付", "" + resultBean.getWechatResp().getPackageX());
        req.packageValue = resultBean.getWechatResp().getPackageX();
        req.nonceStr = resultBean.getWechatResp().getNoncestr();
        req.timeStamp = resultBean.getWechatResp().getTimestamp();
        req.sign = resultBean.getWechatResp().getSign();
        api.sendReq(req);
    }

    /**
     * PayTask.pay blocks until the payment finishes, so it runs on a new thread. Its result string
     * is posted to handler under SDK_PAY_FLAG and read on the handler's looper. Passing true asks
     * the SDK to show its own loading view.
     */
    private void goAliPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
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
}
