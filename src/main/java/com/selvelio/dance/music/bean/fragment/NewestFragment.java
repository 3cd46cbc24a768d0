/*
 * Shows a paged list of dance music for one type id in a pull-to-refresh RecyclerView. The first
 * page loads the first time the fragment becomes visible, and later pages load through load-more.
 * Tapping a row turns every loaded bean into an AudioInfo and opens the player at that row.
 * Tapping a row's menu opens a details dialog, built either from the row itself (no token) or from
 * a record fetched by id. The dialog's actions skip to the next track, open the song-list page, go
 * to login, cache the track through a local HTTP proxy, or start a purchase. A purchase queries
 * the balance, shows a pay dialog and an optional password dialog, places an order, then hands off
 * to the Alipay SDK on a worker thread (its result comes back through handler) or to the WeChat
 * SDK. isRefresh, mPageNum and list are shared between the load callbacks and the adapter.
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
import android.support.annotation.Nullable;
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

/**
 * Registered as the adapter's listener, so it gets both row taps and menu-button taps with the row
 * position and its bean.
 */
public class NewestFragment extends BaseFragment implements HottestMusicAdapter.OnItemClickListener {
    private String TAG = "NewestFragment";
    Unbinder unbinder;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    List<BaseAudioInfo> audioInfos = new ArrayList<>();
    private HottestMusicAdapter adapter;
    /**
     * Rebuilt from list on every row tap so that the adapter position and the player list index
     * point to the same track.
     */
    List<AudioInfo> audioInfoList;
    Activity activity;
    /***start 变量声明***/
    private List<HottestMusicBean.ListBean> list = new ArrayList<>();
    /**
     * Set by the refresh and load-more listeners before each request and read in the async
     * callbacks: true replaces list with the response, false appends it and advances mPageNum. A
     * response is therefore handled in the mode of the most recent request.
     */
    boolean isRefresh = true;
    /**
     * Last page loaded successfully. Load-more asks for mPageNum + 1 and increments only after a
     * non-empty page arrives. Example: at page 1, load-more requests page 2, and 10 returned rows
     * make mPageNum 2. An empty reply leaves it at 1, so the next load-more asks for page 2 again.
     */
    int mPageNum = 1;
    int mPageSize = 10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until the first visible call to setUserVisibleHint, and load-more ends at once without
     * a request while it is null.
     */
    String mDanceTypeId;
    /**
     * Balance parsed from the selectMoney response and passed to the pay dialog.
     */
    private double coinMoney;
    Context context;
    private Handler mHandler;
    /**
     * Only the list-load subscriptions from the three-argument getData are added here. They are
     * cleared in onDestroyView.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private int top;
    /**
     * Guards setUserVisibleHint so that the initial load runs only on the first visible call.
     */
    boolean isFirst = true;
    /**
     * After getAudioInfoList it refers to the same list object as audioInfoList, not a copy.
     */
    List<AudioInfo> playList = new ArrayList<>();


    /**
     * Message code that goAliPay uses so that handler recognises an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that constructs the fragment. goAliPay posts to it from its worker thread so the
     * toasts run there and not on the payment thread.
     */
    Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            System.out.println("msg.what" + msg.what);


            switch (msg.what) {

                case SDK_PAY_FLAG: {//支付宝下单的支付状态结果

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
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
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hottest_music, container, false);
        // Binding has to run before initView and initData, because both use the bound smartLayout
        // and recyclerView.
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
        // isRefresh starts true, so the response to this first request replaces list rather than
        // appending to it.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
// 将第一次可见状态置false
            mDanceTypeId = AppApplication.Dance_TypeId;
            // TextUtils.isEmpty is true for both null and "", so either case falls back to type id
            // "1".
            if (!TextUtils.isEmpty(mDanceTypeId)) {
                mDanceTypeId = mDanceTypeId;
            } else {
                mDanceTypeId = "1";
            }
            getData(mDanceTypeId, mPageNum, mPageSize);
        }
    }

    private void initView() {
        //is_auto_load_more有数据的时候是否可以自动加载更多
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.autoLoadMore();
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mDanceTypeId == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                isRefresh = false;
                // Asks for the next page without changing mPageNum, which moves only when that
                // page arrives with rows.
                getData(mDanceTypeId, mPageNum + 1, mPageSize);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh restarts at page 1, and because isRefresh is true the response clears
                // list before the new rows are added.
                mPageNum = 1;
                getData(mDanceTypeId, mPageNum, mPageSize);
            }
        });

    }


    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is handed the list field itself, which the load callbacks later fill in
        // place.
        adapter = new HottestMusicAdapter(context, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the pending load subscriptions before unbinding, so a late response does not
        // reach views that ButterKnife has already released.
        SqlLiteCacheManager.getInstance().onDestroy();
        mDisposables.clear();
        unbinder.unbind();
    }

    /**
     * 获取全局Handler
     */
    public Handler getHandler() {
        // Creates a main-looper handler on the first call and returns that same instance on later
        // calls.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onItemClick(int position, HottestMusicBean.ListBean bean) {
        Utils.Logger("测试输出", "点击Item" + (position + 1));
        // A fresh list makes the isRefresh clear inside getAudioInfoList irrelevant here. The
        // result always mirrors list one-to-one, so position indexes the tapped row.
        audioInfoList = new ArrayList<>();
        getAudioInfoList(list);
        if (audioInfoList != null && audioInfoList.size() > 0) {
            startMusicPlayer(audioInfoList.get(position), audioInfoList);
        }
    }


    @Override
    public void onMenuClick(int position, HottestMusicBean.ListBean bean) {
        Utils.Logger("测试输出", "点击Menu" + (position + 1));
       AudioInfo audioInfo = getaudioInfo(bean);
        // With no token, the dialog is built straight from the row bean in the buy scene.
        // Otherwise the full record is fetched by id, and selectMusicById chooses the dialog
        // scene.
        if (AppApplication.isNullToken()) {
           Log.i("111", "11");
        MusicMusicDetailsDialog musicDetailsDialog= MusicMusicDetailsDialog.getInstance(context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY);
                musicDetailsDialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int menu_id, long musicId) {
                        // A dialog action is passed on only when the row has a name; otherwise a
                        // toast is shown and nothing else happens.
                        if (!TextUtils.isEmpty(bean.getName())) {
                            onMusicMenuClick(position, menu_id, bean);
                        } else {
                            Toast.makeText(context, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();

        }else {
            Log.i("222", "222");
            selectMusicById(position, bean.getId() + "");
        }
    }


    /**
     * Converts each loaded row into an AudioInfo for the player. The existing list is cleared only
     * in refresh mode. A null input leaves both audioInfoList and playList unchanged.
     */
    private void getAudioInfoList(List<HottestMusicBean.ListBean> musicList) {
        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        }
        if (isRefresh) {
            audioInfoList.clear();
        }
        if (musicList != null) {
            for (HottestMusicBean.ListBean listBean : musicList) {
                AudioInfo audioInfo = new AudioInfo();
                audioInfo.setBeat(listBean.getBeat());
                audioInfo.setBeatRate( listBean.getBeatRate());
                audioInfo.setBeginTime( listBean.getBeginTime());
                audioInfo.setAudioId(listBean.getId());
                audioInfo.setAudioName(listBean.getName());
                audioInfo.setAudioAlbumName(listBean.getBeat());
                audioInfo.setNickname(listBean.getName());
                // Every entry gets the same fixed duration of 1000 and the same fixed image, while
                // the cover comes from the row's photo.
                audioInfo.setAudioDurtion(1000L);
                audioInfo.setAudioPath(listBean.getMusic());
                audioInfo.setMusicMp4(listBean.getMusicMp4());
                audioInfo.setImage("http://cdn.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                audioInfo.setAudioCover(listBean.getPhoto());
                audioInfo.setMusicType(listBean.getDanceTypeId());
                audioInfo.setMusicTypeName(listBean.getDanceTypeName());
                audioInfoList.add(audioInfo);
            }
            Log.i("Robin:", "getaudioInfoList: "+audioInfoList);
            playList=audioInfoList;
        }
    }

    /*** 开启播放界面 ***/
    protected void startMusicPlayer(BaseAudioInfo audioInfo, List<AudioInfo> audioInfos) {
        Log.i("MCUT", "正在播放：" + audioInfo.getAudioName());
        // Sets playing channel 3 and puts the chosen track at the top of the player queue before
        // the activity opens.
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        MusicPlayerManager.getInstance().addPlayMusicToTop(audioInfo);
        Intent intent = new Intent(activity, MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(audioInfos);
        // The whole list goes to the player as Gson JSON inside a MusicParams under
        // KEY_MUSIC_LIST. KEY_MUSIC_ID marks which entry to start with.
        intent.putExtra("KEY_MUSIC_LIST", new Gson().toJson(musicParams));
        intent.putExtra("KEY_MUSIC_ID", audioInfo.getAudioId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * *****************
     * 界面数据请求获取
     * ***************
     ***/
    private void getData(String typeId, int pageNum, int pageSize, String content) {
        // Search counterpart of the three-argument getData: it calls the hot/recommend endpoint
        // with a content filter and follows the same replace-or-append paging.
        HttpUtils.getRetrofitInterface().hotOrRecommendSearch(typeId, pageNum, pageSize, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        String msg = result.getMsg();
                        try {
                            msg = Utils.DeBase64Str(result.getData());
                            Gson gson = new Gson();
                            HottestMusicBean musicBean = gson.fromJson(msg, HottestMusicBean.class);
                            // A null bean or an empty page shows a no-more-data toast and returns
                            // without touching list. A null inner list throws, and the catch
                            // reports it as a failed request.
                            if (musicBean == null || musicBean.getList().size() < 1) {
                                Utils.toastShort(context, "无更多数据");
                                return;
                            }
                            if (isRefresh) {
                                list.clear();
                            } else {
                                mPageNum++;
                            }
                            getAudioInfoList(list);
                            list.addAll(musicBean.getList());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.toastShort(context, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            // In load-more mode a failure steps mPageNum back by one but never
                            // below 1.
                            if (mPageNum > 1) {
                                mPageNum--;
                            }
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
                        // Closes the shared loading dialog once the stream ends, whether or not a
                        // page was added.
                        DialogHelper.getInstance().close();

                        Log.i(TAG, "onComplete: ");
                    }
                });
    }


    /**
     * Menu handler for rows with no token. Id 1 skips to the next track, and id 7 opens the
     * song-list page with pageFrom "pageCache" and the music id. Id 5 goes to login only while
     * there is no token, and every other id is ignored.
     */
    private void onMusicMenuClick(int position, int menu_id, HottestMusicBean.ListBean audioInfo) {
        if (menu_id == 1) {//下一首
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (menu_id == 7) {//收藏
            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", audioInfo.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (menu_id == 5 && AppApplication.isNullToken()) {//购买音乐
            startActivity(new Intent(context, LoginByYZMActivity.class));
        }
    }

    /**
     * Menu handler for a fetched record. Ids 1 and 7 act as in the row overload, while ids 5 (buy)
     * and 6 (cache) send a user with no token to login. With a token, id 5 starts the balance and
     * purchase flow and id 6 starts caching.
     */
    private void onMusicMenuClick(int position, int menu_id, MusicBean audioInfo) {
        if (menu_id == 1) {//下一首
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (menu_id == 7) {//收藏
            Bundle bundle = new Bundle();
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", audioInfo.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (menu_id == 5) {//购买音乐
            if (AppApplication.isNullToken()) {
                startActivity(new Intent(context, LoginByYZMActivity.class));
            } else {
                selectMoney(audioInfo);
            }
        } else if (menu_id == 6) {//缓存音乐
            if (AppApplication.isNullToken()) {
                startActivity(new Intent(context, LoginByYZMActivity.class));
            } else {
                audioCache(getaudioInfo(audioInfo));
            }
        }
    }

    /**
     * Builds a dialog-ready AudioInfo from a row, or returns null for a null bean. Unlike
     * getAudioInfoList it sets duration 10000 and stores the id as the audio size.
     */
    private AudioInfo getaudioInfo(HottestMusicBean.ListBean listBean) {
        if (listBean != null) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setAudioId(listBean.getId());
            audioInfo.setAudioName(listBean.getName());
            audioInfo.setAudioAlbumName(listBean.getBeat());
            audioInfo.setNickname(listBean.getName());
            audioInfo.setAudioDurtion(10000);
            audioInfo.setAudioPath(listBean.getMusic());
            audioInfo.setMusicMp4(listBean.getMusicMp4());
            audioInfo.setAudioSize(listBean.getId());
            audioInfo.setMusicType(listBean.getDanceTypeId());
            return audioInfo;
        }
        return null;
    }
    /**
     * Same mapping as the row overload, applied to a record fetched by id.
     */
    private AudioInfo getaudioInfo(MusicBean listBean) {
        if (listBean != null) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setAudioId(listBean.getId());
            audioInfo.setAudioName(listBean.getName());
            audioInfo.setAudioAlbumName(listBean.getBeat());
            audioInfo.setNickname(listBean.getName());
            audioInfo.setAudioDurtion(10000);
            audioInfo.setAudioPath(listBean.getMusic());
            audioInfo.setMusicMp4(listBean.getMusicMp4());
            audioInfo.setAudioSize(listBean.getId());
            audioInfo.setMusicType(listBean.getDanceTypeId());
            return audioInfo;
        }
        return null;
    }

    /**
     * Caches a track by streaming it through the local caching proxy with a silent MediaPlayer.
     * The proxy writes the file while the player reads from it. synchronized keeps two cache
     * requests on this fragment from running the setup at the same time.
     */
    private synchronized void audioCache(final AudioInfo audioInfo) {
        MediaPlayer proxyMediaPlayer = new MediaPlayer();
        try {
            proxyMediaPlayer.reset();
            HttpProxyCacheServer proxy = AudioCacheManager.getProxy(activity);
            AudioCacheManager.getInstance(activity).registerCacheListener(audioInfo.getAudioPath(), new CacheListener() {
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    //缓存回调调用该方法
                    Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                    // At 100 percent the player is no longer needed, and the track is recorded in
                    // the SQLite cache table. The toast is posted to the UI thread because this
                    // callback may arrive on another thread.
                    if (percentsAvailable == 100) {
                        proxyMediaPlayer.release();
                        boolean insertSuccess = SqlLiteCacheManager.getInstance().insertCacheAudio(audioInfo);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (insertSuccess) {
                                    Utils.toastShort(context, "缓存成功");
                                } else {
                                    Utils.toastShort(context, "缓存失败");
                                }
                            }
                        });

                    }
                }
            });
            String proxyUrl = AudioCacheManager.getInstance(context).getProxyUrl(audioInfo.getAudioPath());
            // The "already cached" toast is shown when the proxy reports the URL as cached or the
            // proxy URL is already a local file path, and nothing more is done then.
            if (proxy.isCached(audioInfo.getAudioPath()) || proxyUrl.startsWith("file://") || proxyUrl.startsWith("/storage/emulated/0/")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(context, "已缓存");
                    }
                });
                // Already cached, so the player that was never started is released and no download
                // begins.
                proxyMediaPlayer.release();
                return;
            }
            // Returning true marks the error as handled, and the player is released so that a
            // failed stream does not keep its resources.
            proxyMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            proxyMediaPlayer.setDataSource(proxyUrl);
            // prepareAsync starts the download through the proxy without blocking, and progress
            // comes back through the cache listener registered above.
            proxyMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure, such as a bad data source, releases the player so it is not
            // leaked.
            proxyMediaPlayer.release();
        }
    }

    private void selectMusicById(final int position, String musicId) {
        // The loading dialog shown here is closed in both onNext and onError.
        DialogHelper.getInstance().show(context, "加载中");
        HttpUtils.getRetrofitInterface().selectMusicById(musicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {

                    @Override
                    public void onNext(@NonNull Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        // An empty decoded payload means there is no record: the server message is
                        // only logged and no dialog opens.
                        if ("".equals(data)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            try {
                                Gson gson = new Gson();
                                final MusicBean musicBean = gson.fromJson(data, MusicBean.class);
                                // The clap flag is saved to preferences before branching. "1"
                                // opens the dialog in the search scene, and any other value opens
                                // it in the buy scene.
                                AppApplication.preferencesUtil.saveParam("isclap", musicBean.getIsClap());
                                if("1".equals(musicBean.getIsClap())){
                                    Log.i("3335555555555", data);
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog musicDetailsDialog= MusicMusicDetailsDialog.getInstance(context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_SEARCH);
                                    musicDetailsDialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int menu_id, long musicId) {
                                            // Actions from this dialog go to the MusicBean
                                            // overload, which also handles buying and caching.
                                            onMusicMenuClick(position, menu_id,musicBean);
                                        }
                                    }).show();

                                }else{
                                    Log.i("4445555555555555", "444");
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog musicDetailsDialog= MusicMusicDetailsDialog.getInstance(context, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY);
                                    musicDetailsDialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int menu_id, long musicId) {
                                            onMusicMenuClick(position, menu_id,musicBean);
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
     * Fetches the user's coin balance first, so that the pay dialog can compare it with the
     * track's prices.
     */
    private void selectMoney(final MusicBean audioInfo) {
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
                            // A non-numeric payload makes Double.parseDouble throw, and nothing
                            // below it runs.
                            coinMoney = Double.parseDouble(data);
                            // clickControler.canTrigger() decides whether this response may open a
                            // dialog at all. The token is checked again because login state can
                            // change while the request is in flight.
                            if (clickControler.canTrigger()) {
                                if (AppApplication.isNullToken()) {//未登录
                                    Intent intent = new Intent(context, LoginByYZMActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    AppApplication.PAY_FROM = "音乐节拍器";
                                    final PayDialog payDialog = new PayDialog(context, "购买");
                                    try {
                                        // If either price fails to parse, setCoinMoney is skipped
                                        // and the dialog opens without prices.
                                        double clapPrice = Double.parseDouble(audioInfo.getClapPrice());
                                        double clapVipPrice = Double.parseDouble(audioInfo.getClapVipPrice());
                                        payDialog.setCoinMoney(coinMoney, clapPrice, clapVipPrice);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                                        @Override
                                        public void onPayClick(String type) {
                                            // Type "4" reports an insufficient balance, and type
                                            // "3" asks for the pay password. Types "0" and "1"
                                            // place the order straight away with that type and the
                                            // regular clap price.
                                            if ("4".equals(type)) {
                                                Utils.toastShort(context, "舞币余额不足!");
                                            } else if ("3".equals(type)) {
                                                payDialog.dismiss();
                                                openPayPasswordDialog(audioInfo);
                                            } else if (type.equals("0")) {
                                                nowPay(audioInfo.getName(), "3", audioInfo.getId() + "", null, null, "0", audioInfo.getClapPrice());
                                                payDialog.dismiss();
                                            } else if (type.equals("1")) {
                                                nowPay(audioInfo.getName(), "3", audioInfo.getId() + "", null, null, "1", audioInfo.getClapPrice());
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

    private void openPayPasswordDialog(final MusicBean audioInfo) {
        final PswdInputDialog payDialog = new PswdInputDialog(activity);
        payDialog.show();
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                // A completed password entry places a type "3" order with the VIP clap price and
                // the entered password. Cancelling only dismisses the dialog.
                nowPay(audioInfo.getName(), "3", audioInfo.getId() + "", null, payDialog.getStrPassword(), "3", audioInfo.getClapVipPrice());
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
     * Places the order and then acts on the decoded PayResultBean.
     */
    private void nowPay(String goodsName, String goodsType, String goodsId, String tocken, String payPassword, final String type, String goodsPrice) {
        Utils.Logger("价格=：" + goodsPrice);
        DialogHelper.getInstance().show(context, "加载中");
        HttpUtils.getRetrofitInterface().nowPay(goodsName, goodsType, goodsId, tocken, payPassword, type, goodsPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {

                    @Override
                    public void onNext(@NonNull Result result) {
                        DialogHelper.getInstance().close();
                        String string = Utils.DeBase64Str(result.getData());
                        Utils.Logger(string);
                        // An empty payload shows the server message, and so does a result code of
                        // "0".
                        if (TextUtils.isEmpty(string)) {
                            Utils.toastShort(context, result.getMsg());
                        } else {
                            try {
                                Gson gson = new Gson();
                                PayResultBean payResultBean = gson.fromJson(string, PayResultBean.class);
                                if (payResultBean.getCode().equals("0")) {
                                    Utils.toastShort(context, result.getMsg());

                                } else {
                                    // Checked in order: an Alipay order string wins over a WeChat
                                    // payload, which wins over a coin-balance result message.
                                    if (!TextUtils.isEmpty(payResultBean.getAliPayResp())) {
                                        goAliPay(payResultBean.getAliPayResp());
                                    } else if (payResultBean.getWechatResp() != null) {
                                        wxPay(payResultBean);
                                    } else if (!TextUtils.isEmpty(payResultBean.getDanceMoneyPayResp())) {
                                        Utils.toastShort(context, payResultBean.getDanceMoneyPayResp());//余额支付结果
                                    }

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

    private void wxPay(PayResultBean payResultBean) {
        // The app id from the server response is registered with the API before sendReq so the
        // request is accepted under that id.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, payResultBean.getWechatResp().getAppid());
        msgApi.registerApp(payResultBean.getWechatResp().getAppid());
        PayReq request = new PayReq();
        // Every PayReq field is copied unchanged from the server-signed response, because sign
        // covers these values and any change would invalidate it.
        request.appId = payResultBean.getWechatResp().getAppid();
        request.partnerId = payResultBean.getWechatResp().getPartnerid();
        request.prepayId = payResultBean.getWechatResp().getPrepayid();
        Utils.Logger("测试输出支付", payResultBean.getWechatResp().getPackageX() + "");
        request.packageValue = payResultBean.getWechatResp().getPackageX();
        request.nonceStr = payResultBean.getWechatResp().getNoncestr();
        request.timeStamp = payResultBean.getWechatResp().getTimestamp();
        request.sign = payResultBean.getWechatResp().getSign();
        msgApi.sendReq(request);
    }

    /**
     * PayTask.pay blocks until the user finishes paying, so it runs on a new thread and returns
     * its result to handler under SDK_PAY_FLAG.
     */
    private void goAliPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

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
    /**
     * Loads one page of music for a dance type. The subscription is added to mDisposables so
     * onDestroyView can clear it.
     */
    private void getData(String id, int pageNum, int pageSize) {
        Log.i(TAG, "getData: id=:" + id + ",pageNum=:" + pageNum + ",pageSize=:" + pageSize);
        mDisposables.add(HttpUtils.getRetrofitInterface().selectMusicByDanceTypeId(id, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {

                    @Override
                    public void onNext(@NonNull Result result) {
                        String msg = result.getMsg();
                        try {
                            msg = Utils.DeBase64Str(result.getData());
                            Log.i(TAG, "获取最新音乐成功 " + msg);
                            Gson gson = new Gson();
                            HottestMusicBean musicBean = gson.fromJson(msg, HottestMusicBean.class);
                            // A null bean or an empty page leaves list and mPageNum unchanged and
                            // shows a no-more-data toast, while onComplete still stops the
                            // indicator.
                            if (musicBean == null || musicBean.getList().size() < 1) {
                                Utils.toastShort(context, "无更多数据");
                                return;
                            }
                            if (isRefresh) {
                                list.clear();
                            } else {
                                mPageNum++;
                            }
                            list.addAll(musicBean.getList());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.toastShort(context, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure leaves mPageNum as it was, since it only increases when a page
                        // succeeds, so the next load-more asks for the same page.
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        Utils.toastShort(context, "请求失败");
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        if (isRefresh) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        DialogHelper.getInstance().close();

                        Log.i(TAG, "onComplete: ");
                    }
                }));
    }
}
