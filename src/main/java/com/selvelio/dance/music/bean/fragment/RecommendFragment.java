/*
 * Shows a paged list of songs fetched from the server and lets the user play, cache or buy them.
 * The first time the fragment becomes visible, and on each pull-to-refresh or load-more, getData
 * runs; its observer decodes the response, fills the shared `list` and notifies
 * HottestMusicAdapter. Item clicks turn `list` into AudioInfo objects and open MusicPlayerActivity
 * with that list as JSON. Menu clicks open MusicMusicDetailsDialog, either directly or after
 * selectMusicById, and its choices go through onMusicMenuClick to playback, song lists,
 * audioCache, or the purchase chain selectMoney, PayDialog or PswdInputDialog, nowPay, then Alipay
 * or WeChat. isRefresh and mPageNum are shared between the list callbacks and getData's observer.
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
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class RecommendFragment extends BaseFragment implements HottestMusicAdapter.OnItemClickListener {
    private String TAG = "RecommendFragment";

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView; the bound view fields are
     * only usable between those two calls.
     */
    Unbinder unbinder;
    Activity activity;
    Context context;
    List<BaseAudioInfo> audioInfos = new ArrayList<>();
    /**
     * Rebuilt on every item click from `list`, so its indices line up with the adapter positions;
     * these are the AudioInfo copies handed to the player.
     */
    List<AudioInfo> audioInfoList;
    /**
     * Backing list shared by reference with the adapter; getData only clears and appends in place,
     * so the adapter always sees the current contents after notifyDataSetChanged.
     */
    private List<HottestMusicBean.ListBean> list = new ArrayList<>();
    private HottestMusicAdapter adapter;
    /**
     * True for the first load and pull-to-refresh, false for load-more. getData's observer reads
     * it when the response arrives, not when the request is sent, to decide between replacing and
     * appending.
     */
    boolean isRefresh = true;
    /**
     * Index of the last page that was actually appended. Load-more asks for mPageNum + 1, and the
     * counter only moves when that page comes back non-empty. Example: after page 0 loads,
     * load-more requests page 1; on success mPageNum becomes 1, but on an empty or failed reply it
     * stays 0, so the next load-more asks for page 1 again.
     */
    int mPageNum = 0;
    int mPageSize = 10;
    /**
     * Taken from AppApplication.Dance_TypeId, with "1" used whenever that value is empty.
     */
    String mDanceTypeId;
    /**
     * Passed unchanged as the last argument of every hotOrRecommendSearch call.
     */
    String mWay = "1";
    /**
     * Makes setUserVisibleHint load data only the first time the fragment becomes visible.
     */
    boolean isFirst = true;
    /**
     * After getAudioInfoList runs, this refers to the same list object as audioInfoList, not a
     * copy.
     */
    List<AudioInfo> playList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hottest_music, container, false);

        // Binding must come first: initView and initData both dereference smartLayout and
        // recyclerView.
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
        if (isVisibleToUser) {
            if (isFirst) {
                // The type id is read again here rather than reused from initData, so the value
                // current at first visibility is the one requested.
                mDanceTypeId = AppApplication.Dance_TypeId;
                mDanceTypeId = TextUtils.isEmpty(mDanceTypeId) ? "1" : mDanceTypeId;
                // Cleared before the request starts, so later visibility changes never trigger a
                // second initial load.
                isFirst = false;
                getData(mDanceTypeId, mPageNum, mPageSize, mWay);
            }
        }

    }

    private void initView() {
        //自动加载
        smartLayout.setEnableAutoLoadMore(true);
        // The auto load-more is requested before the refresh/load-more listener below is attached.
        smartLayout.autoLoadMore();
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the flag changes here. mPageNum is advanced later by getData's observer,
                // and only if the requested page holds data.
                isRefresh = false;
                getData(mDanceTypeId, mPageNum + 1, mPageSize, mWay);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Reset before the request, so a refresh always starts again from page 0 and the
                // observer replaces `list` instead of appending.
                mPageNum = 0;
                getData(mDanceTypeId, mPageNum, mPageSize, mWay);
            }
        });

    }

    private void initData() {
        mDanceTypeId = AppApplication.Dance_TypeId;
        // Same empty-to-"1" default as setUserVisibleHint, so onRefresh and onLoadMore have a type
        // id even before the fragment is first shown.
        mDanceTypeId = TextUtils.isEmpty(mDanceTypeId) ? "1" : mDanceTypeId;
        //int orientation, boolean reverseLayout
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the `list` field itself; replacing that field with a new list would
        // disconnect it from the screen.
        adapter = new HottestMusicAdapter(context, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SQLite cache manager is shut down with the view, before the ButterKnife bindings are
        // released.
        SqlLiteCacheManager.getInstance().onDestroy();
        // ButterKnife's unbind clears the bound view fields, which is why getData's callbacks
        // check smartLayout for null before using it.
        unbinder.unbind();
    }

    private Handler mHandler;

    /**
     * Creates a main-looper Handler on first use and returns the same instance afterwards.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onItemClick(int position, HottestMusicBean.ListBean listBean) {
        Utils.Logger("测试输出", "点击Item" + (position + 1));
        // Starting from an empty list makes the entry at index `position` correspond to
        // list.get(position), whatever isRefresh currently holds.
        audioInfoList = new ArrayList<>();
        getAudioInfoList(list);
        if (audioInfoList != null && audioInfoList.size() > 0) {
            startMusicPlayer(audioInfoList.get(position), audioInfoList);
        }
    }

    @Override
    public void onMenuClick(int position, HottestMusicBean.ListBean bean) {
        Utils.Logger("测试输出", "点击Menu" + (position + 1));

        // Builds the reduced AudioInfo shown in the details dialog, using the 10000 duration
        // rather than the 1000 used for playback entries.
        AudioInfo audioInfo = getaudioInfo(bean);
        // With no token, the purchase dialog opens straight away and its choices go to the
        // ListBean overload of onMusicMenuClick. Otherwise the full record is fetched first, and
        // its dialog uses the MusicBean overload, which also handles indices 5 and 6 for logged-in
        // users.
        if (AppApplication.isNullToken()) {
            MusicMusicDetailsDialog.getInstance(context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY)
                    .setMusicOnItemClickListener((itemView, itemPosition, id) -> {
                        // A menu choice is only acted on when the song has a non-empty name;
                        // otherwise a toast is shown instead.
                        if (!TextUtils.isEmpty(bean.getName())) {
                            onMusicMenuClick(position, itemPosition, bean);
                        } else {
                            Toast.makeText(context, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                        }
                    }).show();
        } else {
            selectMusicById(position, "" + bean.getId());
        }
    }

    /**
     * Converts each list bean into a playback AudioInfo in order. Existing entries are cleared
     * only when isRefresh is true; otherwise new entries are appended after them. A null list
     * leaves audioInfoList and playList unchanged.
     */
    private void getAudioInfoList(List<HottestMusicBean.ListBean> list) {
        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        }
        if (isRefresh) {
            audioInfoList.clear();
        }
        if (list != null) {
            for (HottestMusicBean.ListBean bean : list) {
                AudioInfo audioInfo = new AudioInfo();
                audioInfo.setBeat(bean.getBeat());
                audioInfo.setBeatRate(bean.getBeatRate());
                audioInfo.setBeginTime(bean.getBeginTime());
                audioInfo.setAudioId(bean.getId());
                audioInfo.setAudioName(bean.getName());
                audioInfo.setAudioAlbumName(bean.getBeat());
                audioInfo.setNickname(bean.getName());
                // Every playback entry gets a fixed duration of 1000 and the same fixed image URL;
                // the cover comes from the bean's photo.
                audioInfo.setAudioDurtion(1000);
                audioInfo.setAudioPath(bean.getMusic());
                audioInfo.setImage("http://media.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                audioInfo.setAudioCover(bean.getPhoto());
                audioInfo.setMusicType(bean.getDanceTypeId());
                audioInfo.setMusicTypeName(bean.getDanceTypeName());
                audioInfoList.add(audioInfo);
            }
            Log.i("DevLog:", "getaudioInfoList: " + audioInfoList);
            // This is an alias, not a copy: later changes to audioInfoList also show up through
            // playList.
            playList = audioInfoList;
        }
    }

    /**
     * The chosen track is put at the top of MusicPlayerManager's queue, then the player activity
     * is started with the whole list and the track id so it can find the current entry.
     */
    protected void startMusicPlayer(BaseAudioInfo info, List<AudioInfo> audioInfoList) {
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        MusicPlayerManager.getInstance().addPlayMusicToTop(info);
        Intent intent = new Intent(activity, MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(audioInfoList);
        // The list travels as a Gson JSON string of MusicParams under KEY_MUSIC_LIST, not as
        // Parcelables, so the receiver has to parse it back.
        intent.putExtra("KEY_MUSIC_LIST", new Gson().toJson(musicParams));
        intent.putExtra("KEY_MUSIC_ID", info.getAudioId());
        // Needed so the start works even when the context is not an Activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 热门 获取数据
     */
    private void getData(String danceTypeId, int pageNum, int pageSize, String way) {
        // The reply's data field is decoded with Utils.DeBase64Str and parsed as HottestMusicBean.
        // A null bean or an empty page shows "无更多数据" and leaves `list` and mPageNum untouched. A
        // null inner list throws inside the try and ends in the "请求失败" toast. Example with page
        // size 10: page 0 refreshed and page 1 loaded leave 20 items and mPageNum = 1.
        Log.i(TAG, "getData: danceTypeId=:" + danceTypeId + ",pageNum=:" + pageNum + ",pageSize=:" + pageSize + ",way=:" + way);
        HttpUtils.getRetrofitInterface().hotOrRecommendSearch(danceTypeId, pageNum, pageSize, way)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        result.getMsg();
                        try {
                            String decode = Utils.DeBase64Str(result.getData());
                            HottestMusicBean hottestMusicBean = new Gson().fromJson(decode, HottestMusicBean.class);
                            if (hottestMusicBean == null || hottestMusicBean.getList().size() < 1) {
                                Utils.toastShort(context, "无更多数据");
                                return;
                            }

                            // Refresh replaces the contents; load-more advances the page counter
                            // before appending, so mPageNum only counts pages that actually
                            // arrived.
                            if (isRefresh) {
                                list.clear();
                            } else {
                                mPageNum++;
                            }
                            list.addAll(hottestMusicBean.getList());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.toastShort(context, "请求失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the spinner that matches the current mode is stopped; the null
                        // check covers a reply that arrives after onDestroyView has unbound the
                        // views.
                        if (isRefresh && smartLayout != null) {
                            smartLayout.finishRefresh();
                        } else if (smartLayout != null) {
                            smartLayout.finishLoadMore();
                        }
                        Utils.toastShort(context, "请求失败");
                        e.printStackTrace();
                        Log.i(TAG, "onError: pageNum=:" + mPageNum);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext. Stopping the spinner here rather than in onNext also
                        // covers the early return for an empty page.
                        if (isRefresh && smartLayout != null) {
                            smartLayout.finishRefresh();
                        } else if (smartLayout != null) {
                            smartLayout.finishLoadMore();
                        }
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Handles only indices 1, 7 and 5; any other index does nothing. Index 5 only redirects to
     * login when there is no token.
     */
    private void onMusicMenuClick(int position, int menuIndex, HottestMusicBean.ListBean listBean) {
        if (menuIndex == 1) {
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (menuIndex == 7) {
            Bundle bundle = new Bundle();
            // MySongListActivity receives the source tag "pageCache" and the song id in the
            // Bundle.
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", listBean.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (menuIndex == 5) {
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(context, LoginByYZMActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Same mapping as the ListBean overload, plus two branches for logged-in users: index 5 starts
     * the purchase flow through selectMoney, and index 6 caches the track through audioCache.
     * Without a token, both open the login screen.
     */
    private void onMusicMenuClick(int position, int menuIndex, MusicBean musicBean) {
        if (menuIndex == 1) {
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (menuIndex == 7) {
            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", musicBean.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (menuIndex == 5) {
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(context, LoginByYZMActivity.class);
                startActivity(intent);
            } else {
                selectMoney(musicBean);
            }
        } else if (menuIndex == 6) {
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(context, LoginByYZMActivity.class);
                startActivity(intent);
            } else {
                audioCache(getaudioInfo(musicBean));
            }
        }
    }

    /**
     * Returns null for a null bean. The audio size field is filled with the song id, and the
     * duration is fixed at 10000.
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
     * Same field mapping as the ListBean overload, applied to the full record returned by
     * selectMusicById.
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
     * Downloads a track into the cache by giving a MediaPlayer the proxy URL and preparing it
     * without ever starting playback, so the proxy pulls the stream. The listener waits for 100
     * percent, then records the track in SQLite and reports the result. Every exit path (already
     * cached, player error, exception, completion) unregisters the listener and releases the
     * player. The method is synchronized on the fragment, so two setups never overlap.
     */
    private synchronized void audioCache(final AudioInfo audioInfo) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        CacheListener cacheListener = new CacheListener() {
            @Override
            public void onCacheAvailable(File file, String url, int percentsAvailable) {
                Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                if (percentsAvailable == 100) {
                    // Unregistering before the database insert stops any further progress callback
                    // for the same URL from inserting the track twice.
                    AudioCacheManager.getProxy(activity).unregisterCacheListener(this);
                    final boolean success = SqlLiteCacheManager.getInstance().insertCacheAudio(audioInfo);
                    // The player release and the success or failure toast run through
                    // runOnUiThread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mediaPlayer.release();
                            if (success) {
                                Utils.toastShort(context, "缓存成功");
                            } else {
                                Utils.toastShort(context, "缓存失败");
                            }
                        }
                    });
                }
            }
        };
        try {
            mediaPlayer.reset();
            HttpProxyCacheServer proxy = AudioCacheManager.getProxy(activity);
            AudioCacheManager.getInstance(activity).registerCacheListener(audioInfo.getAudioPath(), cacheListener);
            // HttpProxyCacheServer hands back a local file URL once a file is fully cached, and a
            // local proxy URL otherwise. Only the proxy form is passed on as the player data source.
            String proxyUrl = AudioCacheManager.getInstance(context).getProxyUrl(audioInfo.getAudioPath());
            //文件已缓存则提示
            if (proxy.isCached(audioInfo.getAudioPath()) || proxyUrl.startsWith("file://") || proxyUrl.startsWith("/storage/emulated/0/")) {
                // Nothing will be downloaded for this URL, so the listener and the unused player
                // are released before returning.
                proxy.unregisterCacheListener(cacheListener);
                mediaPlayer.release();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(context, "已缓存");
                    }
                });
                return;
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call an
            // OnCompletionListener after the player has been released.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                AudioCacheManager.getProxy(activity).unregisterCacheListener(cacheListener);
                mp.release();
                Utils.toastShort(context, "缓存失败");
                return true;
            });
            mediaPlayer.setDataSource(proxyUrl);
            // prepareAsync makes the player request the proxy URL, and the download progress
            // arrives in cacheListener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            AudioCacheManager.getProxy(activity).unregisterCacheListener(cacheListener);
            mediaPlayer.release();
            Utils.toastShort(context, "缓存失败");
        }
    }


    /**
     * Shows a loading dialog, fetches the full song record and closes the dialog on any reply or
     * error. An empty decoded payload only logs the server message. Otherwise the isClap value
     * picks the dialog scene: "1" gives SCENE_SEARCH, anything else SCENE_BUY. Both scenes route
     * their choices to the MusicBean overload of onMusicMenuClick, and any parse failure is only
     * printed.
     */
    private void selectMusicById(final int position, String id) {
        DialogHelper.getInstance().show(context, "加载中");
        HttpUtils.getRetrofitInterface().selectMusicById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        if ("".equals(data)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            try {
                                MusicBean musicBean = new Gson().fromJson(data, MusicBean.class);
                                if ("1".equals(musicBean.getIsClap())) {
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog.getInstance(context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_SEARCH)
                                            .setMusicOnItemClickListener((itemView, itemPosition, itemId) -> {
                                                onMusicMenuClick(position, itemPosition, musicBean);
                                            }).show();
                                } else {
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog.getInstance(context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY)
                                            .setMusicOnItemClickListener((itemView, itemPosition, itemId) -> {
                                                onMusicMenuClick(position, itemPosition, musicBean);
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
                        // Nothing to close here, because onNext and onError already dismiss the
                        // loading dialog.
                        Log.i(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Fetches the user's balance, parsed from the decoded data into coinMoney, then opens
     * PayDialog. This only happens when clickControler.canTrigger() allows it and a token is
     * present. If the price strings do not parse, the dialog is still shown, without prices set.
     * Choice "4" only toasts, "3" switches to the password dialog, and any other type is passed as
     * the payment way to nowPay with the normal clap price.
     */
    private void selectMoney(MusicBean musicBean) {
        HttpUtils.getRetrofitInterface().selectMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        if ("".equals(data)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            // The balance is stored in a field so PayDialog can compare it against
                            // the two prices.
                            coinMoney = Double.parseDouble(data);
                            if (clickControler.canTrigger()) {
                                if (AppApplication.isNullToken()) {
                                    Intent intent = new Intent(context, LoginByYZMActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    AppApplication.PAY_FROM = "音乐节拍器";
                                    PayDialog payDialog = new PayDialog(context, "购买");
                                    try {
                                        double clapPrice = Double.parseDouble(musicBean.getClapPrice());
                                        double clapVipPrice = Double.parseDouble(musicBean.getClapVipPrice());
                                        payDialog.setCoinMoney(coinMoney, clapPrice, clapVipPrice);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                                        @Override
                                        public void onPayClick(String type) {
                                            if ("4".equals(type)) {
                                                Utils.toastShort(context, "舞币余额不足!");
                                            } else if ("3".equals(type)) {
                                                // The first dialog is closed before the password
                                                // dialog opens, so only one of them is on screen at
                                                // a time.
                                                payDialog.dismiss();
                                                openPayPasswordDialog(musicBean);
                                            } else {
                                                nowPay(musicBean.getName(), "3", "" + musicBean.getId(), null, null, type, musicBean.getClapPrice());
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
     * Once the password has been entered, it is sent to nowPay with payment way "3" and the VIP
     * clap price, not the normal one. Cancelling only closes the dialog, and forgetPwd does
     * nothing.
     */
    private void openPayPasswordDialog(MusicBean musicBean) {
        PswdInputDialog payDialog = new PswdInputDialog(activity);
        payDialog.show();
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                nowPay(musicBean.getName(), "3", "" + musicBean.getId(), null, payDialog.getStrPassword(), "3", musicBean.getClapVipPrice());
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
     * The arguments are passed to the server in order; song purchases use type "3", the song id as
     * courseId and a null goodsId. An empty decoded reply or a PayResultBean code of "0" only
     * shows the server message. Otherwise the reply is checked in this order, and only the first
     * non-empty one is used: an Alipay order string, a WeChat response, then a dance-money
     * message.
     */
    private void nowPay(String name, String type, String courseId, String goodsId, String payPassword, String payWay, String price) {
        DialogHelper.getInstance().show(context, "加载中");
        HttpUtils.getRetrofitInterface().nowPay(name, type, courseId, goodsId, payPassword, payWay, price)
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
                                PayResultBean payResultBean = new Gson().fromJson(data, PayResultBean.class);
                                // A null code throws here and ends in the catch, which only prints
                                // the stack trace.
                                if (payResultBean.getCode().equals("0")) {
                                    Utils.toastShort(context, result.getMsg());
                                } else {
                                    if (!TextUtils.isEmpty(payResultBean.getAliPayResp())) {
                                        goAliPay(payResultBean.getAliPayResp());
                                    } else if (payResultBean.getWechatResp() != null) {
                                        wxPay(payResultBean);
                                    } else if (!TextUtils.isEmpty(payResultBean.getDanceMoneyPayResp())) {
                                        Utils.toastShort(context, payResultBean.getDanceMoneyPayResp());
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
     * Copies the server-signed WechatResp fields into a PayReq and hands it to the WeChat client;
     * the payment outcome is not handled in this class. The app id is registered before sendReq so
     * the request is accepted under that id.
     */
    private void wxPay(PayResultBean payResultBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, payResultBean.getWechatResp().getAppid());
        api.registerApp(payResultBean.getWechatResp().getAppid());
        PayReq payReq = new PayReq();
        payReq.appId = payResultBean.getWechatResp().getAppid();
        payReq.partnerId = payResultBean.getWechatResp().getPartnerid();
        payReq.prepayId = payResultBean.getWechatResp().getPrepayid();
        Utils.Logger("测试输出支付", payResultBean.getWechatResp().getPackageX() + "");
        payReq.packageValue = payResultBean.getWechatResp().getPackageX();
        payReq.nonceStr = payResultBean.getWechatResp().getNoncestr();
        payReq.timeStamp = payResultBean.getWechatResp().getTimestamp();
        payReq.sign = payResultBean.getWechatResp().getSign();
        api.sendReq(payReq);

    }

    /**
     * Message code that links the Alipay result posted from goAliPay's worker thread to `handler`.
     */
    private static final int SDK_PAY_FLAG = 1;
    private double coinMoney;
    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs the fragment. It turns the Alipay result string into a success, pending or
     * failure toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj carries the raw result string from PayTask.pay, and PayResult parses
                    // the status out of it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付成功",
                                Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        Toast.makeText(context, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单支付失败
                        Toast.makeText(context, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread. Its result is
     * passed back to `handler` as an SDK_PAY_FLAG message, and the toasts are shown from there.
     */
    private void goAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(orderInfo, true);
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
