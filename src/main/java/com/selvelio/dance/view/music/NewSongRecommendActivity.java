/*
 * Shows a server-supplied list of recommended new songs and lets the user play them or open a
 * per-song menu leading to queueing, saving to a playlist, caching or buying. requestNewSong loads
 * one page; parseJson appends it to dataList for the adapter and converts the same items into
 * audioInfoList, which onItemClick hands to the player screen. onMenuClick shows the details
 * dialog straight from list data when no login token exists; otherwise selectMusicById fetches the
 * full MusicBean first, and menu choices go to onMusicMenuClick. Buying runs selectMoney2,
 * selectMoney, PayDialog, optional password entry and nowPay, whose response picks Alipay, WeChat
 * or coin payment.
 */
package com.selvelio.dance.view.music;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.view.MusicCommentTitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.HottestMusicAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.HottestMusicBean;
import com.selvelio.dance.bean.MusicBean;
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

public class NewSongRecommendActivity extends BaseActivity implements HottestMusicAdapter.OnItemClickListener {

    @BindView(R.id.lv_new_song)
    RecyclerView lvNewSong;
    @BindView(R.id.title)
    MusicCommentTitleView title;
    /**
     * Backing list of the adapter built in initData; parseJson appends each parsed page here and
     * then calls notifyDataSetChanged, so items are only ever added, never replaced.
     */
    private List<HottestMusicBean.ListBean> dataList = new ArrayList<>();
    HottestMusicAdapter adapter;
    Unbinder unbinder;
    /**
     * Created lazily by getaudioInfoList and extended on every parsed page; it stays null until
     * the first successful response has been parsed, and onItemClick passes it as the player's
     * list.
     */
    List<AudioInfo> audioInfoList;//需要播放的音乐集
    /**
     * Set to this activity in onCreate; used for toasts, dialogs and intents inside the
     * asynchronous callbacks below.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_song_recommend);
        // Binding has to happen before initData, which reads lvNewSong and title; the returned
        // Unbinder is kept so onDestroy can release the bindings.
        unbinder=ButterKnife.bind(this);
        context=this;

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    /**
     * Adapter and listener are attached before the request starts so the response has a populated
     * RecyclerView to update. Only page 1 with a limit of 110 is requested; no further page is
     * fetched from this screen.
     */
    private void initData() {
        adapter=new HottestMusicAdapter(mActvity,dataList);
        adapter.setOnItemClickListener(this);
        lvNewSong.setLayoutManager(new LinearLayoutManager(mActvity));
        lvNewSong.setAdapter(adapter);
        requestNewSong(1,110  );
        title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
    }
    /**
     * Serialises the list into a MusicParams JSON string and passes it with the selected id as the
     * "KEY_MUSIC_LIST" and "KEY_MUSIC_ID" extras. Starting from the application context instead of
     * the activity is why FLAG_ACTIVITY_NEW_TASK is added; Android expects that flag for launches
     * from a non-activity context.
     */
    protected void startMusicPlayer(long audioId, List<AudioInfo> lists) {

        Intent intent = new Intent(getApplicationContext(), MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(lists);

        String json = new Gson().toJson(musicParams);
        intent.putExtra("KEY_MUSIC_LIST", json);
        intent.putExtra("KEY_MUSIC_ID", audioId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Converts one list row into the AudioInfo used by the menu dialog and the play queue top.
     * Duration is always 10000 rather than read from the row, the song name doubles as the
     * nickname, and no cover or image is set here, unlike getaudioInfoList. A null row yields
     * null.
     */
    private AudioInfo getaudioInfo(HottestMusicBean.ListBean audioInfo) {
        if(audioInfo!=null){
            AudioInfo audioInfo1=new AudioInfo();
            audioInfo1.setAudioId(audioInfo.getId());
            audioInfo1.setAudioName(audioInfo.getName());
            audioInfo1.setAudioAlbumName(audioInfo.getBeat());
            audioInfo1.setNickname(audioInfo.getName());
            audioInfo1.setAudioDurtion(10000L);
            audioInfo1.setAudioPath(audioInfo.getMusic());
            audioInfo1.setMusicType(audioInfo.getDanceTypeId());
            return audioInfo1;
        }else {
            return null;
        }
    }
    /**
     * Maps a search result into AudioInfo; the id comes from the caller because it is taken
     * separately from the search data. Cover and avatar both start as the result image.
     */
    private AudioInfo getaudioInfo(SearchMusicData musicData, long audioId) {
        if(musicData!=null){
            AudioInfo audioInfo=new AudioInfo();
            audioInfo.setAudioId(audioId);
            audioInfo.setAudioPath(musicData.getPlay_url());
            audioInfo.setAudioName(musicData.getAudio_name());
            audioInfo.setAudioAlbumName(musicData.getAlbum_name());
            audioInfo.setAudioCover(musicData.getImg());
            audioInfo.setNickname(musicData.getAuthor_name());
            audioInfo.setAudioDurtion(musicData.getTimelength());

            audioInfo.setAudioSize(musicData.getFilesize());
            audioInfo.setAvatar(musicData.getImg());
            audioInfo.setAudioHashKey(musicData.getHash());
            // When at least one author is present, the first author's avatar replaces the image
            // set as avatar just above; an empty or null author list keeps the image.
            if(musicData.getAuthors()!=null&&musicData.getAuthors().size()>0){
                audioInfo.setAvatar(musicData.getAuthors().get(0).getAvatar());
            }
            return audioInfo;
        }else {
            return null;
        }
    }
    /**
     * 请求最新推荐音频
     * @param page
     * @param limit
     */
    private void requestNewSong(int page,int limit) {
        // The request runs on the io scheduler and every callback is delivered on the main thread,
        // so onNext and onError may touch views directly.
        HttpUtils.getRetrofitInterface().queryNewSongRecommend(page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // Result data is passed through Utils.DeBase64Str before being parsed as
                        // JSON; the same conversion is repeated only for the log line.
                        String jsondata = Utils.DeBase64Str(result.getData());
                        Utils.Logger("requestNewSong", " " +Utils. DeBase64Str(result.getData()));

                        parseJson(jsondata);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast and prints the trace; the list stays
                        // as it was and no retry is scheduled.
                        Utils.toastShort(mActvity, "服务器连接失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***
     * 解析接口数据
     *
     * @param jsondata
     */
    private void parseJson(String jsondata) {

        // Gson returns null for an empty string, which ends the method with dataList and
        // audioInfoList unchanged.
        HottestMusicBean bookListBean = new Gson().fromJson(jsondata, HottestMusicBean.class);
        if (bookListBean == null) {
            return;
        }
        // onNext already runs on the main thread, so runOnUiThread executes this block
        // immediately, before getaudioInfoList below builds the play queue.
        runOnUiThread(() -> {
            dataList.addAll(bookListBean.getList());
            adapter.notifyDataSetChanged();
        });
        // Builds the play queue from the same page; the return value is ignored because the result
        // lives in the audioInfoList field.
        getaudioInfoList(bookListBean.getList());
    }

    /**
     * Appends one AudioInfo per row to audioInfoList without clearing it, so it follows dataList
     * page by page: a second page of 3 rows after a first of 5 leaves 8 entries in both. Returns
     * the field, or null when list is null even though the field has by then been created.
     */
    private List<AudioInfo> getaudioInfoList(List<HottestMusicBean.ListBean> list) {
        if(audioInfoList==null){
            audioInfoList = new ArrayList<>();
        }
        if(list!=null){
            for (int i=0;i<list.size();i++){
                AudioInfo audioInfo=new AudioInfo();
                HottestMusicBean.ListBean listBean=list.get(i);
                audioInfo.setAudioId(listBean.getId());
                audioInfo.setAudioName(listBean.getName());
                audioInfo.setAudioAlbumName(listBean.getBeat());
                audioInfo.setNickname(listBean.getName());
                audioInfo.setAudioDurtion(10000L);
                audioInfo.setAudioPath(listBean.getMusic());
                audioInfo.setAudioSize(listBean.getId());
                // Photo is used for both image and cover so the player has artwork from either
                // field.
                audioInfo.setImage(listBean.getPhoto());
                audioInfo.setAudioCover(listBean.getPhoto());
                audioInfo.setMusicType(listBean.getDanceTypeId());
                audioInfoList.add(audioInfo);
            }
            Log.i("Elijah:NewSongRecommend", "getaudioInfoList: " + audioInfoList);
            return audioInfoList;
        }
        return null;
    }

    @Override
    public void onItemClick(int position, HottestMusicBean.ListBean audioInfo) {
        // Returns early when the click controller from BaseActivity refuses the click, so rapid
        // repeated taps do not queue the song twice or start the player twice.
        if (!clickControler.canTrigger()) {
            return;
        }
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        // The tapped song is put at the top of the player's queue, then the whole audioInfoList is
        // handed to the player together with the tapped id as "KEY_MUSIC_ID".
        MusicPlayerManager.getInstance().addPlayMusicToTop(getaudioInfo(audioInfo));
        startMusicPlayer(audioInfo.getId(),audioInfoList);
    }

    @Override
    public void onMenuClick(final int position, HottestMusicBean.ListBean audioInfo) {
        Utils.Logger("测试输出","点击Menu"+(position+1));
        AudioInfo audio = getaudioInfo(audioInfo);
        if(AppApplication.isNullToken()){
            MusicMusicDetailsDialog.getInstance(mActvity, audio,MusicMusicDetailsDialog.DialogScene.SCENE_BUY)
                    .setMusicOnItemClickListener(new MusicOnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int menuPosition, long Cid) {
                            // Menu actions are forwarded only when the row has a non-empty name;
                            // otherwise a toast is shown and nothing else happens.
                            if(!TextUtils.isEmpty(audioInfo.getName())){
                                onMusicMenuClick(position,menuPosition, audioInfo);
                            }else {
                                Toast.makeText(context, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .show();
        }else {
            selectMusicById(position,audioInfo.getId()+"");
        }
    }
    /**
     * ListBean overload, reached from onMenuClick's no-token branch. It handles menu positions 1,
     * 7 and 5; every other position, including 6, does nothing. parentPosition is not read.
     */
    private void onMusicMenuClick(int parentPosition,int position, HottestMusicBean.ListBean audioInfo) {
        switch (position) {
            case 1:
                // 下一首播放
                MusicPlayerManager.getInstance().playNextMusic();
                break;
            case 7:
                // 收藏到我的歌单
                 Bundle bundle=new Bundle();
                 // MySongListActivity receives "pageFrom" set to "pageCache" and the song id under
                 // "musicId", passed through BaseActivity's startActivity(Class, Bundle).
                 bundle.putString("pageFrom","pageCache");
                 bundle.putInt("musicId",audioInfo.getId());
                 startActivity(MySongListActivity.class,bundle);
                break;
            case 5:
                // Only sends the user to login; with a token this branch does nothing, since
                // buying is handled by the MusicBean overload.
                if(AppApplication.isNullToken()){
                    startActivity(new Intent(context,LoginByYZMActivity.class));
                }
                break;
            default:
                break;
        }
    }
    /**
     * MusicBean overload used by the dialogs from selectMusicById. Besides next-track and playlist
     * it handles 5 (buy) and 6 (cache); both first send a user without a token to login.
     */
    private void onMusicMenuClick(int parentPosition,int position, MusicBean audioInfo) {
        switch (position) {
            case 1:
                // 下一首播放
                MusicPlayerManager.getInstance().playNextMusic();
                break;
            case 7:
                // 收藏到我的歌单
                Bundle bundle=new Bundle();
                bundle.putString("pageFrom","pageCache");
                bundle.putInt("musicId",audioInfo.getId());
                startActivity(MySongListActivity.class,bundle);
                break;
            case 5:
                if(AppApplication.isNullToken()){
                    startActivity(new Intent(context,LoginByYZMActivity.class));
                }else {
                       // Buying starts by fetching the record again by id, and the fresh
                       // MusicBean's prices are what selectMoney shows.
                       selectMoney2(audioInfo);
                }
                break;
            case 6:
                if(AppApplication.isNullToken()){
                    startActivity(new Intent(context,LoginByYZMActivity.class));
                }else {
                    // The MusicBean is converted to AudioInfo because the cache manager and SQLite
                    // store work with AudioInfo.
                    audioCache(getaudioInfo(audioInfo));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Re-queries the song by id and passes the parsed MusicBean on to selectMoney. An empty
     * decoded payload only logs the server message; a parse failure is caught and printed, so the
     * purchase silently stops in both cases.
     */
    private void selectMoney2(MusicBean audioInfo) {
        HttpUtils.getRetrofitInterface().selectMusicById(audioInfo.getId()+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String str = Utils.DeBase64Str(result.getData());
                        if ("".equals(str)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            try {
                                MusicBean musicBean = new Gson().fromJson(str, MusicBean.class);
                                Log.i("str===", str);
                                selectMoney(musicBean);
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
     * Same mapping as the ListBean variant, plus the size field filled from the id; a null bean
     * yields null.
     */
    private AudioInfo getaudioInfo(MusicBean audioInfo) {
        if(audioInfo!=null){
            AudioInfo audioInfo1=new AudioInfo();
            audioInfo1.setAudioId(audioInfo.getId());
            audioInfo1.setAudioName(audioInfo.getName());
            audioInfo1.setAudioAlbumName(audioInfo.getBeat());
            audioInfo1.setNickname(audioInfo.getName());
            audioInfo1.setAudioDurtion(10000L);
            audioInfo1.setAudioPath(audioInfo.getMusic());
            audioInfo1.setAudioSize(audioInfo.getId());
            audioInfo1.setMusicType(audioInfo.getDanceTypeId());
            return audioInfo1;
        }else {
            return null;
        }
    }

    /**
     * Downloads a song into the local cache by pointing a MediaPlayer that is never started at the
     * proxy URL and calling prepareAsync, so the player reads through HttpProxyCacheServer while
     * the registered listener watches progress. At 100 percent the song is recorded in SQLite and
     * a toast reports the outcome. synchronized serialises calls on the activity, but the listener
     * runs later outside that lock.
     */
    private synchronized void audioCache(AudioInfo audio) {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            HttpProxyCacheServer proxy = AudioCacheManager.getProxy(mActvity);

            // The listener is registered against the original audio path before the cached check,
            // keyed by that same path the proxy reports progress for.
            AudioCacheManager.getInstance(mActvity).registerCacheListener(audio.getAudioPath(), new CacheListener() { // 设置缓存监听
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                    if (percentsAvailable == 100) {
                        // The player existed only to pull data through the proxy, so it is
                        // released as soon as the download is complete.
                        mediaPlayer.release();
                        // 存储到数据库
                        boolean isSuccess = SqlLiteCacheManager.getInstance().insertCacheAudio(audio);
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
            // For a fully cached song the proxy hands back a local file location instead of a
            // proxy address, which is what the following check relies on.
            String url = AudioCacheManager.getInstance(context).getProxyUrl(audio.getAudioPath());
            // The song counts as already cached if the proxy says so or the proxy url points at a
            // local file; then only the toast is shown.
            if (proxy.isCached(audio.getAudioPath()) || url.startsWith("file://") || url.startsWith("/storage/emulated/0/")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(context, "已缓存");
                    }
                });
                mediaPlayer.release();
                return;
            }
            // The error listener releases the player and returns true; returning true also stops
            // MediaPlayer from calling an OnCompletionListener after the error.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }
    /**
     * Shows a loading dialog that onNext and onError both close, then fetches the full MusicBean.
     * An isClap of "1" opens the details dialog in SCENE_SEARCH; any other value, null included,
     * opens SCENE_BUY. Both dialogs route menu clicks to the MusicBean overload of
     * onMusicMenuClick with the original list position.
     */
    private void selectMusicById(int position, String id) {

        DialogHelper.getInstance().show(mActvity,"加载中");
        HttpUtils.getRetrofitInterface().selectMusicById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String str = Utils.DeBase64Str(result.getData());
                        if ("".equals(str)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            try {
                                MusicBean musicBean = new Gson().fromJson(str, MusicBean.class);
                                if ("1".equals(musicBean.getIsClap())) {
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog.getInstance(mActvity, audioInfo,MusicMusicDetailsDialog.DialogScene.SCENE_SEARCH)
                                            .setMusicOnItemClickListener(new MusicOnItemClickListener() {
                                                @Override
                                                public void onItemClick(View v, int menuPosition, long Cid) {
                                                    onMusicMenuClick(position,menuPosition,musicBean);
                                                }
                                            })
                                            .show();
                                } else {
                                    AudioInfo audioInfo = getaudioInfo(musicBean);
                                    MusicMusicDetailsDialog.getInstance(mActvity, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_BUY)
                                            .setMusicOnItemClickListener(new MusicOnItemClickListener() {
                                                @Override
                                                public void onItemClick(View v, int menuPosition, long Cid) {
                                                    onMusicMenuClick(position,menuPosition,musicBean);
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
     *  查询舞币余额后弹出支付对话框
     * */
    private double coinMoney;
    /**
     * The balance comes from the server first; only then is the PayDialog built with that balance,
     * the regular price and the VIP price.
     */
    private void selectMoney(final MusicBean audioInfo) {

        HttpUtils.getRetrofitInterface().selectMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String msg = result.getMsg();
                        String str = Utils.DeBase64Str(result.getData());
                        if ("".equals(str)) {
                            Utils.Logger(TAG, msg);
                        } else {
                            // The parsed balance is kept in coinMoney before the click guard, so
                            // it is refreshed even when the dialog is then suppressed.
                            coinMoney = Double.parseDouble(str);
                            if (!clickControler.canTrigger()) {
                                return;
                            }
                            if(AppApplication.isNullToken()){
                                Intent intent=new Intent(mActvity, LoginByYZMActivity.class);
                                startActivity(intent);
                            }else {
                                AppApplication.PAY_FROM="音乐节拍器";
                                PayDialog payDialog = new PayDialog(mActvity,"购买");


                                Log.i("audioInfo", audioInfo.toString());
                                // If either price string is not a number, setCoinMoney is skipped
                                // and the dialog is still shown without the balance and prices.
                                try {
                                    double price = Double.parseDouble(audioInfo.getClapPrice());
                                    double vipPrice = Double.parseDouble(audioInfo.getClapVipPrice());
                                    payDialog.setCoinMoney(coinMoney, price,vipPrice);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                                    @Override
                                    public void onPayClick(String text) {
                                        // The dialog reports its choice as a string: "4" only
                                        // shows the insufficient-balance toast, "3" switches to
                                        // the password dialog, and any other value is sent to
                                        // nowPay as the payWay with the regular clap price.
                                        if ("4".equals(text)) {
                                            Utils.toastShort(context, "舞币余额不足!");
                                        } else if ("3".equals(text)) {
                                            payDialog.dismiss();
                                            openPayPasswordDialog(audioInfo);
                                        } else {
                                            // Arguments are name, method "3", goods id, no
                                            // recipient, no password, the chosen payWay and the price.
                                            nowPay(audioInfo.getName(), "3", audioInfo.getId()+"", null, null, text, audioInfo.getClapPrice());
                                            payDialog.dismiss();

                                        }
                                    }
                                });

                                payDialog.show();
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
     * Shows the password dialog before attaching its listener. Finishing input dismisses it and
     * calls nowPay with the typed password, payWay "3" and the VIP price; outfo only dismisses it,
     * and forgetPwd does nothing.
     */
    private void openPayPasswordDialog(final MusicBean danceData) {
        final PswdInputDialog payDialog = new PswdInputDialog(mActvity);
        payDialog.show();
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                nowPay(danceData.getName(), "3", danceData.getId()+"", null, payDialog.getStrPassword(), "3", danceData.getClapVipPrice());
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
     * Posts the order and picks a payment route from the decoded response. An empty payload toasts
     * the server message; a code of "0" also just toasts that message. Otherwise the first present
     * field wins, in order: Alipay order string, WeChat request object, coin payment message. If
     * none is present nothing is shown, and parse errors are only printed.
     */
    private void nowPay(String name, String method, String goodsId, String toUserId, String password, String payWay, String price) {
        DialogHelper.getInstance().show(mActvity, "加载中");

        HttpUtils.getRetrofitInterface().nowPay(name, method,goodsId , toUserId, password, payWay, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        DialogHelper.getInstance().close();
                        String str = Utils.DeBase64Str(result.getData());
                        Utils.Logger(str);
                        if (TextUtils.isEmpty(str)) {
                            Utils.toastShort(context, result.getMsg());
                        } else {
                            try {
                                PayResultBean payResultBean = new Gson().fromJson(str, PayResultBean.class);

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
     * Builds a WeChat PayReq entirely from the server's WeChat response, registering the app id
     * first, and hands it to the WeChat SDK with sendReq. Nothing in this class receives the
     * WeChat payment result.
     */
    private void wxPay(PayResultBean payResultBean) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, payResultBean.getWechatResp().getAppid());
        wxapi.registerApp(payResultBean.getWechatResp().getAppid());
        PayReq request = new PayReq();

        request.appId = payResultBean.getWechatResp().getAppid();
        request.partnerId = payResultBean.getWechatResp().getPartnerid();
        request.prepayId = payResultBean.getWechatResp().getPrepayid();
        Utils.Logger("测试输出支付", payResultBean.getWechatResp().getPackageX() + "");
        request.packageValue = payResultBean.getWechatResp().getPackageX();


        request.nonceStr = payResultBean.getWechatResp().getNoncestr();
        request.timeStamp = payResultBean.getWechatResp().getTimestamp();
        request.sign = payResultBean.getWechatResp().getSign();
        wxapi.sendReq(request);
    }
    /**
     * Tags the handler message that carries the Alipay result, which is the only message kind the
     * handler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * PayTask.pay blocks until the payment flow ends, so it runs on a new thread and the raw
     * result string is posted to handler; the true argument asks the SDK to show its loading view.
     */
    private void goAliPay(final String s) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActvity);
                String result = alipay.pay(s, true);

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
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it is bound to the main looper and its toasts run on the UI thread. Messages with any what
     * other than SDK_PAY_FLAG are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // Only the status field of the parsed result decides the toast; any status
                    // other than the two checked below, null included, falls through to the
                    // failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000"代表支付结果还在等待确认
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
            }
        }
    };

}
