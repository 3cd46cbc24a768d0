/*
 * Runs music search for this page, shows the results in a list, and adds a mini player bar that
 * follows the shared MusicPlayerManager. A search goes through SearchMusicVM in one of two cases:
 * the page becomes visible with a new AppApplication.searchContant, or a SearchEvent with msg 1
 * arrives. The VM answers through loadSuccess or loadFailure, which read isRefresh to choose
 * between replacing and appending rows and to finish the matching pull indicator. Each result page
 * is copied into list, which HottestMusicAdapter shows, and into audioInfoList, which item clicks
 * pass to MusicPlayerActivity. Player callbacks drive the play icon, the seek bar and a rotating
 * cover, and an item menu offers play next, share, collect, add to song list and cache.
 */
package com.selvelio.dance.view.search;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.util.MusicClickControler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.HottestMusicAdapter;
import com.selvelio.dance.adapter.SearchMusicAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.HottestMusicBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.SearchMusicBean;
import com.selvelio.dance.databinding.FragmentSearchMusicBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.music.bean.activity.MySongListActivity;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMusicFragment extends BaseFragment implements IBaseView, SearchMusicAdapter.OnItemClickListenner, MusicPlayerEventListener, HottestMusicAdapter.OnItemClickListener {
    FragmentSearchMusicBinding binding;
    SearchMusicVM musicVM;
    private SearchMusicAdapter searchMusicAdapter;
    private List<SearchMusicBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Starts true and only setUserVisibleHint changes it; while it is true, neither initView nor a
     * SearchEvent starts a search.
     */
    private boolean isHide = true;
    /**
     * Set at the end of initView; setUserVisibleHint starts a search only once this is true, and
     * the check inside initView covers visibility that arrived earlier.
     */
    private boolean isCreated = false;
    /**
     * True for a pull-to-refresh or a new search, false for a load-more. loadSuccess and
     * loadFailure read it to finish the matching indicator and to clear or append list and
     * audioInfoList, and loadSuccess also reads it to decide whether to roll back the VM page
     * after an empty or failed load-more.
     */
    private boolean isRefresh = true;
    /**
     * Set only at the end of onCreateView, so setUserVisibleHint touches the player bar views only
     * after binding exists.
     */
    private boolean isCan = false;
    /**
     * Term of the last search started; compared with AppApplication.searchContant so a visibility
     * change does not fetch the same term twice, and reused by refresh and load-more.
     */
    private String currentContent="";

    private HottestMusicAdapter adapter;
    /**
     * Backs the HottestMusicAdapter attached in onCreateView; loadSuccess clears it on refresh and
     * appends to it on load-more.
     */
    private List<HottestMusicBean.ListBean> list = new ArrayList<>();
    /**
     * After getAudioInfoList runs, this refers to the same list object as audioInfoList, so both
     * see later changes.
     */
    List<AudioInfo> playList = new ArrayList<>();


    private FragmentActivity mContext;

    private Handler mHandler;
    private MusicClickControler mClickControler;
    ObjectAnimator objectAnimator;
    /**
     * Rotation time saved by stopAnimation and restored by startAnimation, so the cover resumes at
     * the angle where it stopped.
     */
    private long mCurrentPlayTime;
    BaseAudioInfo currentAudioInfo;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; updataPlayerParams leaves the
     * progress alone while it is true, so the thumb does not jump under the finger.
     */
    private boolean isTouchSeekBar = false;
    /**
     * Null until the first successful page; afterwards it holds one AudioInfo per row of list, in
     * the same order.
     */
    List<AudioInfo> audioInfoList;

    /**
     * The seek bar works in percent of the track length, 0 to 100; the seek happens only when the
     * finger lifts.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                long durtion = MusicPlayerManager.getInstance().getDurtion();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = false;
            long durtion = MusicPlayerManager.getInstance().getDurtion();
            if (durtion > 0) {
                // int progress times long durtion is computed in long. For example, progress 25
                // with durtion 240000 gives 25 * 240000 / 100 = 60000. With no known duration (0
                // or less) no seek is made.
                long seekTo = seekBar.getProgress() * durtion / 100;
                MusicPlayerManager.getInstance().seekTo(seekTo);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_music, container, false);
        mContext = getActivity();
        // Created before initView, because initView may already call loadRefreshData on it.
        musicVM = new SearchMusicVM(getActivity(), this);
        binding.setViewModel(musicVM);
        // The VM asks for screen changes through this event; the map carries the target class and
        // an optional Bundle under BaseVM.ParameterField keys.
        musicVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class clz = (Class) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // initView attaches SearchMusicAdapter first. The lines below then replace the layout
        // manager and adapter with HottestMusicAdapter over list, so the rows shown are
        // HottestMusicBean items, while the divider added in initView stays.
        initView();

        // Built after initView, but the button lambdas read it only when clicked, so by then it
        // exists. Every player button checks canTrigger, which drops taps that come too fast.
        mClickControler = new MusicClickControler();
        mClickControler.init(1, 600);
        // Paired with removePlayerListener in onDestroyView, so callbacks stop once the views are
        // gone.
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        binding.include.sbProgress.setOnSeekBarChangeListener(seekBarChangeListener);
        // One full 0 to 360 degree turn every 20000 ms, repeated forever. With a linear
        // interpolator the angle grows evenly, so 5000 ms in is 90 degrees.
        objectAnimator = ObjectAnimator.ofFloat(binding.include.ivFengmian, View.ROTATION, 0f, 360f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //运行时间
        objectAnimator.setDuration(20000);
        objectAnimator.setInterpolator(new LinearInterpolator());

        binding.xrvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new HottestMusicAdapter(mContext, list);
        adapter.setOnItemClickListener(this);
        binding.xrvVideo.setAdapter(adapter);
        // Restores the bar from whatever track the shared player already holds; the pause icon and
        // rotation appear only while it is playing.
        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
            BaseAudioInfo audioInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            this.currentAudioInfo = audioInfo;
            binding.include.tvName.setText(audioInfo.getAudioName());
            Glide.with(mContext).load(audioInfo.getAudioCover())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small)).into(binding.include.ivFengmian);
            if (MusicPlayerManager.getInstance().isPlaying()) {
                binding.include.ivPlayOrPause.setImageResource(R.drawable.music_player_pause_selector);
                startAnimation();
            }
        }
        isCan = true;

        return binding.getRoot();
    }

    private void initView() {
        searchMusicAdapter = new SearchMusicAdapter(listBeans, getContext());
        binding.xrvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        searchMusicAdapter.setItemClickListenner(this);
        binding.xrvVideo.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        binding.xrvVideo.setAdapter(searchMusicAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.xrvVideo.getItemAnimator())).
                setSupportsChangeAnimations(false);


        // Covers a page made visible before its view existed: isHide is already false, but
        // isCreated was false, so setUserVisibleHint skipped the search. For example, with
        // searchContant "salsa" and currentContent still "" the search runs here once.
        if (!isHide && !TextUtils.isEmpty(AppApplication.searchContant)&&!currentContent.equals(AppApplication.searchContant)){
            currentContent = AppApplication.searchContant;
            musicVM.loadRefreshData(currentContent);
        }

        binding.include.ivLast.setOnClickListener(v -> {
            if (mClickControler.canTrigger()) {
                MusicPlayerManager.getInstance().playLastMusic();
            }
        });

        binding.include.ivNext.setOnClickListener(v -> {
            if (mClickControler.canTrigger()) {
                MusicPlayerManager.getInstance().playNextMusic();
            }
        });

        binding.include.ivPlayOrPause.setOnClickListener(v -> {
            if (mClickControler.canTrigger()) {
                MusicPlayerManager.getInstance().playOrPause();
            }
        });

        // Opens the player screen by the class name the manager reports, passing the current track
        // id; if nothing is loaded nothing happens, and any exception while building or starting
        // the intent is only printed.
        binding.include.ivFengmian.setOnClickListener(v -> {
            if (mClickControler.canTrigger()) {
                try {
                    if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                        Intent intent = new Intent();
                        intent.setClassName(mContext, MusicPlayerManager.getInstance().getPlayerActivityName());
                        intent.putExtra("KEY_MUSIC_ID", Long.valueOf(MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioId()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Each callback sets isRefresh before calling the VM, because the VM answer arrives later
        // in loadSuccess or loadFailure, which read the flag.
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                musicVM.loadMoreData(currentContent);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                musicVM.loadRefreshData(currentContent);
            }
        });
        isCreated = true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second registration; the matching unregister is in onDestroy, not
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mHandler is dropped here, and getHandler builds a new one on the next call. The animator
        // is cancelled and nulled, so startAnimation and stopAnimation do nothing until
        // onCreateView builds a new one.
        MusicPlayerManager.getInstance().removePlayerListener(this);
        if (mHandler != null) {
            mHandler = null;
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. It acts only while the page is visible, and msg 1 forces a refresh
     * even when the term equals currentContent, unlike the visibility path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        Utils.Logger(getClass().getSimpleName() + "=：收到消息");
        if (!isHide) {
            Utils.Logger(getClass().getSimpleName() + "=：收到消息  当前页面显示");
            if (event.getMsg() == 1) {
                isRefresh = true;
                currentContent = AppApplication.searchContant;
                musicVM.loadRefreshData(currentContent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same bar refresh as in onCreateView, so the name, cover and icon catch up after another
        // screen changed the track.
        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
            BaseAudioInfo audioInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            this.currentAudioInfo = audioInfo;
            binding.include.tvName.setText(audioInfo.getAudioName());
            Glide.with(mContext).load(audioInfo.getAudioCover())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small)).into(binding.include.ivFengmian);
            if (MusicPlayerManager.getInstance().isPlaying()) {
                binding.include.ivPlayOrPause.setImageResource(R.drawable.music_player_pause_selector);
                startAnimation();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isHide = false;
            // Searches only when the view exists, a term is set and it differs from the last one.
            // For example, a term change from "tango" to "salsa" refreshes, while showing the page
            // again with "salsa" does nothing.
            if (isCreated && !TextUtils.isEmpty(AppApplication.searchContant)&&!currentContent.equals(AppApplication.searchContant)) {
                isRefresh = true;
                currentContent = AppApplication.searchContant;
                musicVM.loadRefreshData(currentContent);
            }

            // isCan keeps this from touching binding before onCreateView has returned.
            if (isCan && MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                BaseAudioInfo audioInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
                this.currentAudioInfo = audioInfo;
                binding.include.tvName.setText(audioInfo.getAudioName());
                Glide.with(mContext).load(audioInfo.getAudioCover())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small)).into(binding.include.ivFengmian);
                if (MusicPlayerManager.getInstance().isPlaying()) {
                    binding.include.ivPlayOrPause.setImageResource(R.drawable.music_player_pause_selector);
                    startAnimation();
                }
            }


        } else {
            isHide = true;
        }
    }

    @Override
    public void loadStart(int loadTag) {

    }

    @Override
    public void loadComplete() {
        // Only closes the shared loading dialog; ending the pull indicators is left to loadSuccess
        // and loadFailure.
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String message) {
        Utils.toastShort(getContext(), message);
        DialogHelper.getInstance().close();
        // Ends whichever indicator the last request started, so the layout does not stay in its
        // loading state.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        // The response data is Base64 text; it is decoded once for this log, with the current
        // term, and again for parsing.
        Utils.logiI("模糊查询音乐成功" + Utils.DeBase64Str(result.getData()) + "\n" + AppApplication.searchContant);
        try {
            String jsonStr  = Utils.DeBase64Str(result.getData());
            HottestMusicBean bean = new Gson().fromJson(jsonStr, HottestMusicBean.class);

            // list is cleared only after this check, so a refresh with no results keeps the old
            // rows. On an empty load-more, revertCurrPage is called so the VM page count does not
            // advance past a page with no rows.
            if (bean == null || bean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
                if (!isRefresh){
                    musicVM.revertCurrPage();
                }
                return;
            }

            if (isRefresh) {
                list.clear();
            }
            list.addAll(bean.getList());

            // audioInfoList is read by position in onItemClick, so it gets the same items, in the
            // same order, as the list the adapter shows.
            getAudioInfoList(bean.getList());

            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            Utils.toastShort(mContext, "无更多数据");
            if (!isRefresh){
                musicVM.revertCurrPage();
            }
        }
    }

    /**
     * Callback from SearchMusicAdapter; it does nothing, and that adapter is replaced on screen in
     * onCreateView.
     */
    @Override
    public void onItemClick(int position, SearchMusicBean.ListBean bean) {

    }

    @Override
    public void onInfo(int what, int extra) {

    }

    protected void startMusicPlayer(BaseAudioInfo audioInfo,List<AudioInfo> audioInfoList) {
        // The track is moved to the top of the player queue first. The whole result list then goes
        // to MusicPlayerActivity as Gson JSON wrapped in MusicParams, along with the chosen id.
        MusicPlayerManager.getInstance().setPlayingChannel(3);
        /** 添加到播放列表并弹出播放界面 */
        MusicPlayerManager.getInstance().addPlayMusicToTop(audioInfo);
        Intent intent = new Intent(mContext, MusicPlayerActivity.class);
        MusicParams params = new MusicParams();
        params.setAudioInfos(audioInfoList);
        String json = new Gson().toJson(params);
        intent.putExtra("KEY_MUSIC_LIST", json);
        intent.putExtra("KEY_MUSIC_ID", audioInfo.getAudioId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Built lazily on the main looper; after onDestroyView clears it, the next call builds a new
     * one.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onMusicPlayerState(int state, String playTip) {
        // Posted to the main thread, so the view updates run on the UI thread whatever thread the
        // player calls from. States 0 and 5 show the play icon, zero both progress values and stop
        // the rotation; 3 shows the pause icon and starts it; 4 shows the play icon and stops it;
        // any other state changes nothing.
        getHandler().post(() -> {
            // Only state 5 shows the player text, and only when it is not empty.
            if (state == 5 && !TextUtils.isEmpty(playTip)) {
                Utils.toastShort(mContext, playTip);
            }
            switch (state) {
                case 0: {
                    binding.include.ivPlayOrPause.setImageResource(R.drawable.music_player_play_selector);
                    binding.include.sbProgress.setSecondaryProgress(0);
                    binding.include.sbProgress.setProgress(0);
                    stopAnimation();
                    break;
                }
                case 3: {
                    binding.include.ivPlayOrPause.setImageResource(R.drawable.music_player_pause_selector);
                    startAnimation();
                    break;
                }
                case 4: {
                    binding.include.ivPlayOrPause.setImageResource(R.drawable.music_player_play_selector);
                    stopAnimation();
                    break;
                }
                case 5: {
                    binding.include.ivPlayOrPause.setImageResource(R.drawable.music_player_play_selector);
                    binding.include.sbProgress.setSecondaryProgress(0);
                    binding.include.sbProgress.setProgress(0);
                    stopAnimation();
                    break;
                }
            }
        });
    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo audioInfo, int playingChannel) {
        // The name and cover are redrawn only when the id differs from currentAudioInfo. That
        // field is set in onCreateView, onResume, setUserVisibleHint and here.
        if (currentAudioInfo == null || currentAudioInfo.getAudioId() != audioInfo.getAudioId()) {
            this.currentAudioInfo = audioInfo;
            binding.include.tvName.setText(audioInfo.getAudioName());
            Glide.with(mContext).load(audioInfo.getAudioCover())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small)).into(binding.include.ivFengmian);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Once the secondary progress reaches 100 it stays there until state 0 or 5 resets it to
        // 0.
        if (binding.include.sbProgress.getSecondaryProgress() < 100) {
            binding.include.sbProgress.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onTaskRuntime(long totalDurtion, long playPosition, long bufferPosition, int bufferPercent) {
        updataPlayerParams(totalDurtion, playPosition, bufferPosition, bufferPercent);
    }

    /**
     * Float division keeps the fraction: position 30000 of 120000 gives 0.25 * 100 = 25, while
     * long division would give 0. The play progress is skipped while the user drags the thumb.
     */
    private synchronized void updataPlayerParams(long totalDurtion, long playPosition, long bufferPosition, int bufferPercent) {
        if (binding.include.sbProgress.getSecondaryProgress() < 100) {
            binding.include.sbProgress.setSecondaryProgress(bufferPercent);
        }
        if (totalDurtion > -1 && !isTouchSeekBar) {
            int seekPrecent = (int) ((playPosition / (float) totalDurtion) * 100);
            binding.include.sbProgress.setProgress(seekPrecent);
        }
    }

    @Override
    public void onPlayerConfig(int state, int configType, boolean config) {

    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo audioInfo, int playingChannel) {

    }

    @Override
    public void onPrepared(long totalDurtion) {

    }

    /**
     * Saves the time before cancel, so the next startAnimation can resume from the same angle
     * instead of 0.
     */
    private void stopAnimation() {
        if (objectAnimator != null) {
            mCurrentPlayTime = objectAnimator.getCurrentPlayTime();
            objectAnimator.cancel();
        }
    }

    /**
     * start begins again from 0 degrees, then setCurrentPlayTime jumps to the saved time; a saved
     * 15000 ms puts the cover at 270 degrees.
     */
    private void startAnimation() {
        if (objectAnimator != null) {
            objectAnimator.start();
            objectAnimator.setCurrentPlayTime(mCurrentPlayTime);
        }
    }

    @Override
    public void onItemClick(int position, HottestMusicBean.ListBean bean) {
        Utils.Logger("测试输出", "点击ffffffItem" + (position + 1));

        if (audioInfoList != null && audioInfoList.size() > 0) {
            Utils.Logger("测试输出", "点击Item——V——" + (position + 1));
            startMusicPlayer(audioInfoList.get(position), audioInfoList);
        }

    }

    @Override
    public void onMenuClick(int position, HottestMusicBean.ListBean bean) {

        Utils.Logger("测试输出", "点击Menu" + (position + 1));
        // The dialog gets a fresh AudioInfo built from the row. A menu choice goes on to
        // onMusicMenuClick only when the row has a name; otherwise a string resource toast is
        // shown.
        AudioInfo audioInfo = getaudioInfo(bean);
        MusicMusicDetailsDialog.getInstance(mContext, audioInfo, MusicMusicDetailsDialog.DialogScene.SCENE_SEARCH)
                .setMusicOnItemClickListener(new MusicOnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int musicMenuId, long subId) {

                        if (!TextUtils.isEmpty(bean.getName())) {
                            onMusicMenuClick(position, musicMenuId, bean);
                        } else {
                            Toast.makeText(mContext, getString(R.string.text_search_play_collect), Toast.LENGTH_SHORT).show();
                        }

                    }
                }).show();
    }

    /**
     * A refresh clears the list first and a load-more appends, matching what loadSuccess does to
     * list. Each bean becomes one AudioInfo with a fixed duration of 1000, its beat as album name
     * and its name also as nickname. A null beanList adds nothing.
     */
    private void getAudioInfoList(List<HottestMusicBean.ListBean> beanList) {

        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        }
        if (isRefresh) {
            audioInfoList.clear();
        }

        if (beanList != null) {
            AudioInfo audioInfo;
            for (HottestMusicBean.ListBean bean : beanList) {
                audioInfo = new AudioInfo();
                audioInfo.setAudioId(bean.getId());
                audioInfo.setAudioName(bean.getName());
                audioInfo.setAudioAlbumName(bean.getBeat());
                audioInfo.setNickname(bean.getName());
                audioInfo.setAudioDurtion(1000);
                audioInfo.setAudioPath(bean.getMusic());
                audioInfo.setImage("http://cdn.example/c10eec6575f8487ab49e128e8ab3801ctiny-847-2020-05-27-16-35-05.jpg");
                audioInfo.setAudioCover(bean.getPhoto());

                audioInfo.setMusicType(bean.getDanceTypeId());
                audioInfo.setMusicTypeName(bean.getDanceTypeName());
                this.audioInfoList.add(audioInfo);
            }

            Log.i("Tester:","getaudioInfoList: "+audioInfoList);
            // Shares the same list object rather than copying it.
            playList=audioInfoList;
        }
    }

    /**
     * Dispatches on the dialog menu id; ids 3 and 5 only log or toast, and unknown ids do nothing.
     */
    private void onMusicMenuClick(int position, int musicMenuId, HottestMusicBean.ListBean bean) {
        if (musicMenuId == 1) {
            /* 播放下一首 */
            MusicPlayerManager.getInstance().playNextMusic();
        } else if (musicMenuId == 2) {
            /* 分享 */
            try {
                if (!TextUtils.isEmpty(bean.getMusic())) {
                    if (bean.getMusic().startsWith("http:") || bean.getMusic().startsWith("https:")) {
                        Intent intent = new Intent();
                        intent.putExtra(Intent.EXTRA_SUBJECT, "iMusic分享");
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra(Intent.EXTRA_TEXT, "我正在使用" + getResources().getString(R.string.app_name) + "听:《" + bean.getName() + "》，快来听吧~" + "猛戳-->" + bean.getMusic());
                        intent.setType("text/plain");
                        startActivity(Intent.createChooser(intent, "iMusic分享"));
                    } else {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_SEND);
                        it.putExtra(Intent.EXTRA_TEXT, "来自iMusic" + "的音乐分享:《" + bean.getName() + "》-" + bean.getName());
                        it.putExtra(Intent.EXTRA_STREAM, Uri.parse(bean.getMusic()));
                        it.setType("audio/*");
                        startActivity(Intent.createChooser(it, "iMusic分享"));
                    }
                } else {
                    Toast.makeText(mContext, "此歌曲已被下架", Toast.LENGTH_SHORT).show();
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "分享失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (musicMenuId == 4) {
            /* 收藏 */
            AudioInfo audioInfo = getaudioInfo(bean);
            audioInfo.setAudioId(bean.getId());
            audioInfo.setAudioCover(bean.getPhoto());
            audioInfo.setAudioPath(bean.getMusic());
            if (!TextUtils.isEmpty(audioInfo.getAudioPath())) {
                // 收藏
                if (MusicPlayerManager.getInstance().collectMusic(audioInfo)) {
                    Toast.makeText(mContext, "已添加至收藏列表", Toast.LENGTH_SHORT).show();
                    MusicPlayerManager.getInstance().observerUpdata(new MusicStatus());
                }
            } else {
                Toast.makeText(mContext, "添加失败，此歌曲不支持收藏", Toast.LENGTH_SHORT).show();
            }
        } else if (musicMenuId == 7) {
            // 加入我的歌单
            Bundle bundle = new Bundle();
            // BaseFragment.startActivity(Class, Bundle) opens MySongListActivity with the source
            // tag and the row id.
            bundle.putString("pageFrom", "pageCache");// 歌单
            bundle.putInt("musicId", bean.getId());
            startActivity(MySongListActivity.class, bundle);
        } else if (musicMenuId == 5) {
            /* 点击了购买 */
            Toast.makeText(mContext, "点击了购买", Toast.LENGTH_SHORT).show();
        } else if (musicMenuId == 3) {
            /* 点击个删除 */
            Log.d("HottestFragment", "点击个删除");
        } else if (musicMenuId == 6) {
            // Caches the row's audio through audioCache.
            audioCache(getaudioInfo(bean));
        }

    }

    /**
     * Unlike the entries from getAudioInfoList, this uses a duration of 10000, puts the id into
     * audioSize, and sets no cover, image or type name. A null bean gives null.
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
     * Caches a track without playing it. The proxy URL is fed to a silent MediaPlayer, and the
     * CacheListener stores the track in SQLite once the download is complete.
     */
    private synchronized void audioCache(AudioInfo audioInfo) {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            HttpProxyCacheServer proxy = AudioCacheManager.getProxy(mContext);
            // Registered before the cached check. At 100 percent it releases the player, inserts
            // the AudioInfo into the SQLite cache table, and posts a success or failure toast to
            // the UI thread, since the callback may not run there.
            AudioCacheManager.getInstance(mContext).registerCacheListener(audioInfo.getAudioPath(), new CacheListener() {
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                    if (percentsAvailable == 100) {
                        mediaPlayer.release();
                        boolean inserted = SqlLiteCacheManager.getInstance().insertCacheAudio(audioInfo);
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (inserted) {
                                    Utils.toastShort(mContext, "缓存成功");
                                } else {
                                    Utils.toastShort(mContext, "缓存失败");
                                }
                            }
                        });
                    }
                }
            });

            // A proxy URL for a remote track, which makes reads pass through the proxy cache; an
            // already cached or local track comes back as a local path.
            String audioPath = AudioCacheManager.getInstance(mContext).getProxyUrl(
                    audioInfo.getAudioPath());
            // Already cached, or resolving to a local file, only shows a toast.
            if (proxy.isCached(audioInfo.getAudioPath())
                    || audioPath.startsWith("file://")
                    || audioPath.startsWith("/storage/emulated/0/")) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.toastShort(mContext, "已缓存");
                    }
                });
                mediaPlayer.release();
                return;
            }
            // Releases the player on any playback error; returning true marks the error as
            // handled, so the completion listener is not called.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            // start() is never called, so nothing plays. prepareAsync only makes the player read
            // from the proxy URL, and that reading drives the proxy download and the progress
            // callbacks to the listener.
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any setup failure, such as a bad data source, releases the player so it is not left
            // open.
            e.printStackTrace();
            mediaPlayer.release();
        }
    }
}
