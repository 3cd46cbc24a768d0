/*
 * Shows either the songs of one song list or the recently played songs, chosen by an intent extra,
 * and lets the user play, share, collect, delete or cache each one. Each query is fetched over
 * Retrofit on an IO thread, and its data is passed through Utils.DeBase64Str and parsed with Gson
 * into dataList. parseJson then rebuilds both the ListView adapter and audioInfoList, which must
 * stay index-aligned with dataList because a row tap and the menu actions read the same position
 * from each. The row menu button routes through onClick to a details dialog and then to
 * onMusicMenuClick. pageFromInterface and songListId decide which delete endpoint is called and
 * which list is reloaded afterwards.
 */
package com.selvelio.dance.view.music;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.NewSongRecommendBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.SearchMusicData;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.music.bean.activity.MySongListActivity;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SongListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the application context in onCreate; the cache callbacks use it for toasts so they do
     * not need the activity itself.
     */
    Context context;

    @BindView(R.id.title)
    MusicCommentTitleView title;
    @BindView(R.id.lv_recent_play)
    ListView lvRecentPlay;
    Unbinder unbinder;

    /**
     * Replaced on every parse; a row position indexes this list, the adapter and audioInfoList
     * alike.
     */
    private List<NewSongRecommendBean.ListBean> dataList;
    private ClickItemContentAdapter myAdapter;
    /**
     * Built in the same order as dataList by getaudioInfoList, so entry i is the playable form of
     * row i.
     */
    List<AudioInfo>  audioInfoList;
    private int pageFromInterface; // 页面来源, 2 表示 歌单的歌曲列表, 其他表示 最近播放
    /**
     * Stays -1 when the extra is missing; it is reused by deleteMusicInSongList and by the reload
     * after a successful delete.
     */
    private int songListId; //歌单ID
    /**
     * Holds only the two list queries, so onDestroy can cancel them before the views are unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_play);
        // Binding must come before initData, which dereferences title and lvRecentPlay straight
        // away.
        unbinder = ButterKnife.bind(this);
        context = getApplicationContext();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                SongListActivity.this.finish();
            }
        });
        // A missing extra yields -1, so any value other than 2, including no value at all, shows
        // the recently played list.
        pageFromInterface = intent.getIntExtra("pageFromInter", -1);
        if (pageFromInterface == 2) {

            songListId = intent.getIntExtra("songListId", -1);
            String songListName = intent.getStringExtra("songListName");
            title.setTitle(songListName);
            querySongListSongs(songListId); //查询歌单里的歌曲
        } else {
            title.setTitle(getString(R.string.recent_play));
            queryRecentPlay();  //查询最近播放列表
        }
        // Rows exist only after parseJson has set an adapter, and by then audioInfoList has been
        // filled for the same dataList. A tap therefore uses one position for both lists: it sets
        // playing channel 3, puts that song at the top of the player queue, and opens the player
        // with the whole list and the tapped song's id.
        lvRecentPlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myAdapter.notifyDataSetChanged();
                MusicPlayerManager.getInstance().setPlayingChannel(3);
                MusicPlayerManager.getInstance().addPlayMusicToTop(audioInfoList.get(position));
                startMusicPlayer(dataList.get(position).getId(), audioInfoList);
            }
        });


    }

    /**
     * 查询歌单里的歌曲
     */
    private void querySongListSongs(int listId) {
        // Asks for page 1 with size 110, so at most that many songs are shown. On error the stack
        // trace is logged and the current list stays as it was.
        disposables.add(HttpUtils.getRetrofitInterface().querySongsByListId(String.valueOf(listId), 1, 110)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result resultPlayMusic) {
                        String result = Utils.DeBase64Str(resultPlayMusic.getData());
                        Log.i(TAG, "请求歌单里的歌曲: " + Utils.DeBase64Str(resultPlayMusic.getData()));
                        parseJson(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");

                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                }));
    }


    /**
     * 查询最近播放的音乐
     */
    private void queryRecentPlay() {
        // Works like querySongListSongs, with the same page 1 and size 110, but has no list id. It
        // is also called again after a recent-play delete succeeds.
        disposables.add(HttpUtils.getRetrofitInterface().searchRecentPlayMusic(1, 110)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result resultPlayMusic) {
                        String result = Utils.DeBase64Str(resultPlayMusic.getData());
                        Log.i(TAG, "查询最近播放的音乐成功: " + Utils.DeBase64Str(resultPlayMusic.getData()));
                        parseJson(result);

                    }

                    @Override
                    public void onError(Throwable e) {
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
        // Disposing first cancels any list query still in flight, so a late onNext cannot call
        // setAdapter on views that unbind is about to clear.
        disposables.dispose();
        unbinder.unbind();
    }

    /**
     * Sends the list as Gson JSON wrapped in MusicParams under KEY_MUSIC_LIST, together with the
     * selected id. The activity is started from the application context, and Android requires
     * FLAG_ACTIVITY_NEW_TASK when starting from a non-activity context.
     */
    protected void startMusicPlayer(long musicId, List<AudioInfo> audioInfos) {
        Intent intent = new Intent(getApplicationContext(), MusicPlayerActivity.class);

        MusicParams params = new MusicParams();
        params.setAudioInfos(audioInfos);
        intent.putExtra("KEY_MUSIC_LIST", new Gson().toJson(params));
        intent.putExtra("KEY_MUSIC_ID", musicId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }


    /**
     * 将歌曲列表中的一项转换为AudioInfo
     */
    private AudioInfo getaudioInfo(NewSongRecommendBean.ListBean listBean) {
        // Returns null for a null item. Otherwise it maps the same fields as getaudioInfoList: the
        // name doubles as nickname, beat is used as album name, size is set from the id, and the
        // duration is the fixed value 10000. Unlike the list version, it sets no image or cover.
        AudioInfo audioInfo = null;
        if (listBean != null) {
            audioInfo = new AudioInfo();
            audioInfo.setAudioId(listBean.getId());
            audioInfo.setAudioName(listBean.getName());
            audioInfo.setAudioAlbumName(listBean.getBeat());
            audioInfo.setNickname(listBean.getName());
            audioInfo.setAudioDurtion(10000L);
            audioInfo.setAudioPath(listBean.getMusic());
            audioInfo.setAudioSize(listBean.getId());
            audioInfo.setMusicType(listBean.getDanceTypeId());
        }
        return audioInfo;
    }


    /**
     * Maps a search result onto AudioInfo with the id supplied separately. The avatar is first set
     * from the image and is replaced by the first author's avatar when the authors list is
     * non-empty.
     */
    private AudioInfo getaudioInfo(SearchMusicData pageSearchMusicDataList, long mAudio_id) {
        AudioInfo audioInfo = null;
        if (pageSearchMusicDataList != null) {
            audioInfo = new AudioInfo();
            audioInfo.setAudioId(mAudio_id);
            audioInfo.setAudioPath(pageSearchMusicDataList.getPlay_url());
            audioInfo.setAudioName(pageSearchMusicDataList.getAudio_name());
            audioInfo.setAudioAlbumName(pageSearchMusicDataList.getAlbum_name());
            audioInfo.setAudioCover(pageSearchMusicDataList.getImg());
            audioInfo.setNickname(pageSearchMusicDataList.getAuthor_name());
            audioInfo.setAudioDurtion(pageSearchMusicDataList.getTimelength());
            audioInfo.setAudioSize(pageSearchMusicDataList.getFilesize());
            audioInfo.setAvatar(pageSearchMusicDataList.getImg());
            audioInfo.setAudioHashKey(pageSearchMusicDataList.getHash());
            if (pageSearchMusicDataList.getAuthors() != null && pageSearchMusicDataList.getAuthors().size() > 0) {
                audioInfo.setAvatar(pageSearchMusicDataList.getAuthors().get(0).getAvatar());
            }
        }
        return audioInfo;
    }

    /**
     * 请求到的json数据进行解析
     */
    private void parseJson(String music) {
        Gson gson = new Gson();
        // A null parse result (Gson returns null for empty input) becomes an empty list, so the
        // adapter is never built on null.
        final NewSongRecommendBean newMusic = gson.fromJson(music, NewSongRecommendBean.class);
        dataList = newMusic != null ? newMusic.getList() : new ArrayList<NewSongRecommendBean.ListBean>();
        // The observer already runs on the main thread, so runOnUiThread executes this at once.
        // That means the new adapter and the rebuilt audioInfoList are both in place within the
        // same main-thread pass, before any tap can be handled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity itself is the adapter's click listener, so each row's menu button
                // ends up in onClick.
                myAdapter = new ClickItemContentAdapter(SongListActivity.this, dataList);
                lvRecentPlay.setAdapter(myAdapter);
            }
        });

        getaudioInfoList(dataList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_btn_menu) {
            // The adapter stores the row position as the tag on every bind, so the tag is current
            // even for recycled rows.
            final int position = (int) v.getTag();
            final MusicMusicDetailsDialog musicDetailsDialog = MusicMusicDetailsDialog.getInstance(this, getaudioInfo(dataList.get(position)), MusicMusicDetailsDialog.DialogScene.SCENE_SONG_LIST_MUSIC);
            musicDetailsDialog.setMusicOnItemClickListener(new MusicOnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemType, long configType) {
                    // Menu actions run only when the song has a name; a nameless entry gets the
                    // toast instead.
                    if (!TextUtils.isEmpty(dataList.get(position).getName())) {
                        onMusicMenuClick(position, itemType, dataList.get(position));
                    } else {
                        Toast.makeText(SongListActivity.this, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                    }
                }
            }).show();
        }
    }

    /**
     * Dispatches on the dialog's item type: 1 next song, 2 share, 4 collect, 5 purchase toast, 7
     * add to a song list, 3 delete, 6 cache. Any other type does nothing.
     */
    protected void onMusicMenuClick(int position, int itemType, NewSongRecommendBean.ListBean itemData) {

        if (itemType == 1) { //播放下一首音乐
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (itemType == 2) { //分享音乐
            try {

                if (!TextUtils.isEmpty(itemData.getMusic())) {
                    if (itemData.getMusic().startsWith("http:") || itemData.getMusic().startsWith("https:")) {
                        final Intent intent = new Intent();
                        intent.putExtra(Intent.EXTRA_SUBJECT, "iMusic分享");
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, "我正在使用" + getResources().getString(R.string.app_name) + "听:《" + itemData.getName() + "》，快来听吧~猛戳-->" + itemData.getMusic());
                        intent.setType("text/plain");
                        startActivity(Intent.createChooser(intent, "iMusic分享"));
                    } else {
                        final Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(itemData.getMusic()));
                        intent.putExtra(Intent.EXTRA_TEXT, "来自iMusic的音乐分享:《" + itemData.getName() + "》-" + itemData.getName());
                        intent.setType("audio/*");
                        startActivity(Intent.createChooser(intent, "iMusic分享"));
                    }
                } else {
                    Toast.makeText(this, "此歌曲已被下架", Toast.LENGTH_SHORT).show();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                Toast.makeText(this, "分享失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
        // 收藏音乐
        else if (itemType == 4) {
            // itemData comes from dataList and is not null here, so getaudioInfo returns an
            // object. The cover, which getaudioInfo leaves unset, is added before the path is
            // checked.
            AudioInfo audioInfo = getaudioInfo(itemData);
            audioInfo.setAudioId(itemData.getId());
            audioInfo.setAudioCover(itemData.getPhoto());
            audioInfo.setAudioPath(itemData.getMusic());

            if (!TextUtils.isEmpty(audioInfo.getAudioPath())) {
                // Observers are notified with a fresh MusicStatus only when collectMusic reports
                // success; a false result shows nothing.
                if (MusicPlayerManager.getInstance().collectMusic(audioInfo)) {
                    Toast.makeText(this, "已添加至收藏列表", Toast.LENGTH_SHORT).show();
                    MusicPlayerManager.getInstance().observerUpdata(new MusicStatus());
                }
            } else {
                Toast.makeText(this, "添加失败，此歌曲不支持收藏", Toast.LENGTH_SHORT).show();
            }
        }
        // 购买
        else if (itemType == 5) {
            Toast.makeText(mActvity, "点击了购买", Toast.LENGTH_SHORT).show();
        } else if (itemType == 7) { //收藏到歌单
            Bundle bundle = new Bundle();
            // MySongListActivity receives the song id together with the page-source marker
            // "pageCache".
            bundle.putString("pageFrom", "pageCache");
            bundle.putInt("musicId", itemData.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (itemType == 3) { //删除按钮
            // Deletes with the same source that loaded the page, so the reload that follows a
            // successful delete refreshes the list being shown.
            if (pageFromInterface == 2) {
                deleteMusicInSongList(String.valueOf(itemData.getId()));
            } else {
                deleteRecentPlaySong(String.valueOf(itemData.getId()));
            }
        } else if (itemType == 6) {  //缓存
            audioCache(getaudioInfo(itemData));

        }

    }

    /**
     * 删除最近播放列表的某个音乐
     */
    private void deleteRecentPlaySong(String mMusicId) {

        // The decoded data follows the same convention as the other calls: empty means failure,
        // with the server message shown; "true" means success. Any other value is ignored
        // silently.
        HttpUtils.getRetrofitInterface().deleteMusicInRepl(mMusicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result resultPlayMusic) {
                        final String result = Utils.DeBase64Str(resultPlayMusic.getData());
                        if ("".equals(result)) {
                            Toast.makeText(mActvity, resultPlayMusic.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Log.i("Avery:MySongList", "调用删除最近播放的音乐接口: " + Utils.DeBase64Str(resultPlayMusic.getData()));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only an exact "true" toasts and re-queries; the re-query
                                // replaces dataList, the adapter and audioInfoList together.
                                if ("true".equals(result)) {
                                    Toast.makeText(mActvity, "音乐删除成功", Toast.LENGTH_SHORT).show();
                                    queryRecentPlay();
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 删除歌单里的某个音乐
     */
    private void deleteMusicInSongList(String mMusicId) {

        // Sends both the song id and the current songListId, so the delete removes the song only
        // from the list that is open.
        HttpUtils.getRetrofitInterface().deleteMusicInSongList(mMusicId, String.valueOf(songListId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result resultPlayMusic) {
                        final String result = Utils.DeBase64Str(resultPlayMusic.getData());
                        if ("".equals(result)) {
                            Toast.makeText(mActvity, resultPlayMusic.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Log.i("Avery:MySongList", "调用删除歌单中的音乐接口: " + Utils.DeBase64Str(resultPlayMusic.getData()));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the same list is fetched again with
                                // querySongListSongs, which rebuilds the rows and the parallel
                                // audio list.
                                if ("true".equals(result)) {
                                    Toast.makeText(mActvity, "音乐删除成功", Toast.LENGTH_SHORT).show();
                                    querySongListSongs(songListId);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void downLoadMusic(String musicId) {
        // Reports its result the same way as the delete calls: empty decoded data shows the server
        // message, and "true" shows the success toast.
        HttpUtils.getRetrofitInterface().download(musicId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result resultPlayMusic) {
                        String msg = resultPlayMusic.getMsg();
                        final String result = Utils.DeBase64Str(resultPlayMusic.getData());
                        if ("".equals(result)) {
                            Toast.makeText(mActvity, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            if ("true".equals(result)) {
                                Toast.makeText(mActvity, "下载成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * 将歌曲列表转换为AudioInfo进行存储
     */
    private List<AudioInfo> getaudioInfoList(List<NewSongRecommendBean.ListBean> audio) {

        // The same list instance is kept and refilled rather than replaced.
        if (audioInfoList == null ) {
            audioInfoList = new ArrayList<>();
        } else {
            // 保持与当前 dataList 一一对应
            audioInfoList.clear();
        }
        // A null input leaves the list empty and returns null. Otherwise one AudioInfo is added
        // per item, in order, so audioInfoList.get(i) matches dataList.get(i).
        if (audio != null) {
            for (int i = 0; i < audio.size(); i++) {
                AudioInfo audioInfo = null;
                audioInfo = new AudioInfo();
                NewSongRecommendBean.ListBean songRecommendBean = audio.get(i);
                audioInfo.setAudioId(songRecommendBean.getId());
                audioInfo.setAudioName(songRecommendBean.getName());
                audioInfo.setAudioAlbumName(songRecommendBean.getBeat());
                audioInfo.setNickname(songRecommendBean.getName());
                // Every entry gets the fixed duration value 10000 and a size equal to its id. The
                // photo is used as both image and cover.
                audioInfo.setAudioDurtion(10000L);
                audioInfo.setAudioPath(songRecommendBean.getMusic());
                audioInfo.setAudioSize(songRecommendBean.getId());
                audioInfo.setImage(songRecommendBean.getPhoto());
                audioInfo.setAudioCover(songRecommendBean.getPhoto());
                audioInfo.setMusicType(songRecommendBean.getDanceTypeId());
                audioInfoList.add(audioInfo);
            }
            Log.i("Avery:NewSongRecommend", "getaudioInfoList: "+audioInfoList);
            return audioInfoList;
        }
        return null;
    }
    /**
     * Keeps its own reference to the list it was built with; parseJson creates a new adapter for
     * each result instead of changing this one.
     */
    public class ClickItemContentAdapter extends BaseAdapter {

        private final List<NewSongRecommendBean.ListBean> dataList;
        private final View.OnClickListener listener;

        public ClickItemContentAdapter(View.OnClickListener listener, List<NewSongRecommendBean.ListBean> dataList) {
            this.listener = listener;
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is just the position, so row 0 has id 0.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse their ViewHolder. The listener, tag and texts are reset on every
            // bind so a reused row never keeps another position's data.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item_music_list, parent, false);
                holder.ivMenu = convertView.findViewById(R.id.view_btn_menu);
                holder.tvNum   = convertView.findViewById(R.id.tv_num);
                holder.tvItemTitle = convertView.findViewById(R.id.view_item_title);
                holder.itemRootView = convertView.findViewById(R.id.item_root_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Numbers rows from 1, so position 0 shows "1".
            holder.tvNum.setText(String.valueOf(position+1));
            String songName = dataList.get(position).getName();
            holder.tvItemTitle.setText(songName);
            holder.ivMenu.setOnClickListener(listener);
            holder.ivMenu.setTag(position);
            return convertView;
        }

        class ViewHolder {
            private LinearLayout itemRootView;
            private ImageView ivMenu;
            private TextView tvItemTitle;
            private TextView tvNum;

        }
    }
    /**
     * Caches a song by preparing, without playing, a MediaPlayer on the proxy URL from
     * AudioCacheManager; the player's reads through the proxy fill the cache. When progress
     * reaches 100 the player is released, the song is inserted into the SQLite cache table, and
     * the result is shown as a toast. The method is synchronized on the activity.
     */
    private synchronized void audioCache(final AudioInfo audioInfo) {
        MediaPlayer mediaPlayer;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            HttpProxyCacheServer proxy = AudioCacheManager.getProxy(getApplicationContext());
            AudioCacheManager.getInstance(getApplicationContext()).registerCacheListener(audioInfo.getAudioPath(), new CacheListener() {
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                    if (percentsAvailable == 100) {
                        mediaPlayer.release();
                        final boolean success = SqlLiteCacheManager.getInstance().insertCacheAudio(audioInfo);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (success) {
                                    Utils.toastShort(context, "缓存成功");
                                } else {
                                    Utils.toastShort(context, "缓存失败");
                                }
                            }
                        });

                    }
                }
            });
            String proxyUrl = AudioCacheManager.getInstance(getApplicationContext()).getProxyUrl(audioInfo.getAudioPath());
            if (proxy.isCached(audioInfo.getAudioPath()) || proxyUrl.startsWith("file://") || proxyUrl.startsWith("/storage/emulated/0/")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(context, "已缓存");
                    }
                });
                mediaPlayer.release();
                return;
            }
            // Returning true marks the error as handled, which under the MediaPlayer contract
            // stops the completion callback from firing after the release.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            mediaPlayer.setDataSource(proxyUrl);
            // Preparing asynchronously starts the proxied download without blocking the caller;
            // progress then arrives only through the registered CacheListener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure during setup, such as an invalid data source, releases the player so it
            // is not left holding resources.
            e.printStackTrace();
            mediaPlayer.release();
        }
    }
}
