/*
 * Shows the music of one dance type chosen by a serialized "listBean" extra, and offers a search
 * box and a mini player bar. The type's id goes into AppApplication.Dance_TypeId before the three
 * tab fragments are created, so they can read it. The search box's text is handed on by launching
 * SearchActivity. The bar mirrors the shared MusicPlayerManager through listener callbacks; the
 * state, track and progress callbacks post their view updates to a main-looper handler. onCreate
 * registers the listener after all views are set up, and onDestroy unregisters it and drops
 * pending posts.
 */
package com.selvelio.dance.music.bean.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.util.MusicClickControler;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.DanceSmallTypeBean;
import com.selvelio.dance.music.bean.fragment.HottestFragment;
import com.selvelio.dance.music.bean.fragment.NewestFragment;
import com.selvelio.dance.music.bean.fragment.RecommendFragment;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The music of one dance type (opened from the music tab's type grid or the music centre with
 * extra "listBean"): header with the type's picture and name, a search box, the tabs
 * 最热 / 最新 / 推荐 (HottestFragment, NewestFragment, RecommendFragment, which read the type from
 * AppApplication.Dance_TypeId) and the mini player bar.
 */
public class MusicSearchActivity extends BaseActivity implements MusicPlayerEventListener {

    TabLayout tab_cache;
    ViewPager vp_cache;
    TextView tv_type;
    TextView tv_introduce;
    EditText mEtInput;
    ImageView riv_pic;
    RoundedImageView iv_fengmian;
    SeekBar sb_progress;
    TextView tv_name;
    ImageView iv_last;
    ImageView iv_next;
    ImageView iv_play_or_pause;
    LinearLayout ly_music_player;
    View music_btn_clean;
    View music_tags_root;

    private Unbinder unbinder;
    private DanceSmallTypeBean.ListBean listBean;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are read by pager position, so their order must match the order in which initTabs
     * adds the fragments.
     */
    private final String[] mTitles = {"最热", "最新", "推荐"};
    private MusicClickControler mClickControler;
    private ObjectAnimator objectAnimator;
    /**
     * Elapsed rotation time saved by stopAnimation and restored by startAnimation, so the cover
     * resumes at the same angle instead of snapping back to zero.
     */
    private long mCurrentPlayTime;
    /**
     * True while the user drags the seek bar; onTaskRuntime skips progress updates then, so the
     * thumb is not pulled away under the finger.
     */
    private boolean isTouchSeekBar = false;
    /**
     * Last track shown in the bar; onPlayMusiconInfo compares its id to avoid reloading the same
     * cover.
     */
    private BaseAudioInfo currentAudioInfo;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_search);
        unbinder = ButterKnife.bind(this);
        // The callbacks below post through this handler, so views are touched on the main thread
        // whichever thread calls them.
        mHandler = new Handler(Looper.getMainLooper());
        mClickControler = new MusicClickControler();
        // onClick consults this controller through canTrigger before each player action.
        mClickControler.init(1, 600);
        Bundle bundle = getIntent().getExtras();
        // A missing bundle, a missing extra or a value of another type all fail this test;
        // listBean then stays null and Dance_TypeId keeps its earlier value.
        if (bundle != null && bundle.getSerializable("listBean") instanceof DanceSmallTypeBean.ListBean) {
            listBean = (DanceSmallTypeBean.ListBean) bundle.getSerializable("listBean");
            // The tab fragments load the songs of this type.
            AppApplication.Dance_TypeId = String.valueOf(listBean.getId());
        }
        // The order matters: Dance_TypeId is set above before initTabs creates the fragments, and
        // the listener is registered only after initPlayerBar has built the animator it drives.
        initHeader();
        initSearch();
        initTabs();
        initPlayerBar();
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
    }

    private void initHeader() {
        // With no bean or an empty type, a fixed fallback label is used for both texts.
        String typeName = listBean != null && !TextUtils.isEmpty(listBean.getType()) ? listBean.getType() : "舞曲";
        tv_type.setText(typeName);
        tv_introduce.setText(typeName + "舞曲：最热、最新、推荐");
        // With no photo URL nothing is loaded and riv_pic keeps its layout image.
        if (listBean != null && !TextUtils.isEmpty(listBean.getPhoto())) {
            Glide.with(this).load(listBean.getPhoto()).into(riv_pic);
        }
    }

    private void initSearch() {
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setSingleLine(true);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false, so default
                // handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while there is text, including after onClick
                // empties the field.
                music_btn_clean.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The watcher fires only on changes, so the initial hidden state is set here.
        music_btn_clean.setVisibility(View.GONE);
    }

    private void initTabs() {
        mFragments.clear();
        mFragments.add(new HottestFragment());
        mFragments.add(new NewestFragment());
        mFragments.add(new RecommendFragment());
        // A limit equal to the page count keeps all three fragments attached, so switching tabs
        // does not tear down their views.
        vp_cache.setOffscreenPageLimit(mFragments.size());
        vp_cache.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        tab_cache.setupWithViewPager(vp_cache);
    }

    private void initPlayerBar() {
        // One full turn every 20 seconds, repeated without end at a constant speed.
        objectAnimator = ObjectAnimator.ofFloat(iv_fengmian, View.ROTATION, 0, 360);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setDuration(20 * 1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = false;
                // The progress is treated as a percentage: 40 on a 200000 ms track seeks to 40 ×
                // 200000 / 100 = 80000 ms. The product is computed in long, and nothing happens
                // while the duration is still 0.
                long durtion = MusicPlayerManager.getInstance().getDurtion();
                if (durtion > 0) {
                    MusicPlayerManager.getInstance().seekTo(seekBar.getProgress() * durtion / 100);
                }
            }
        });
        // Restores the bar for a track that is already loaded when this screen opens; the cover
        // spins only if it is playing.
        BaseAudioInfo item = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
        if (item != null) {
            showAudio(item);
            if (MusicPlayerManager.getInstance().isPlaying()) {
                iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                startAnimation();
            }
        }
    }

    private void showAudio(BaseAudioInfo audioInfo) {
        currentAudioInfo = audioInfo;
        tv_name.setText(audioInfo.getAudioName());
        // The cover is cropped to a circle, and the turntable image replaces it when loading
        // fails.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.music_turntable_small);
        Glide.with(this).load(audioInfo.getAudioCover()).apply(options).into(iv_fengmian);
    }

    private void startSearch() {
        // The text is trimmed, so a whitespace-only entry counts as empty and shows the toast
        // instead of searching.
        String content = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入要搜索的音乐", Toast.LENGTH_SHORT).show();
            return;
        }
        showIMM(false, mEtInput);
        Intent intent = new Intent(this, SearchActivity.class);
        // SearchActivity receives the source tag and the query in these extras.
        intent.putExtra("from", "Music");
        intent.putExtra("searchContent", content);
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.music_btn_back:
                finish();
                break;
            case R.id.music_btn_search:
                startSearch();
                break;
            case R.id.music_btn_clean:
                mEtInput.setText("");
                break;
            case R.id.iv_last:
                // Each player action calls canTrigger first; when it returns false, the tap does
                // nothing.
                if (mClickControler.canTrigger()) MusicPlayerManager.getInstance().playLastMusic();
                break;
            case R.id.iv_next:
                if (mClickControler.canTrigger()) MusicPlayerManager.getInstance().playNextMusic();
                break;
            case R.id.iv_play_or_pause:
                if (mClickControler.canTrigger()) MusicPlayerManager.getInstance().playOrPause();
                break;
            case R.id.ly_music_player:
                BaseAudioInfo current = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
                String playerName = MusicPlayerManager.getInstance().getPlayerActivityName();
                // canTrigger is evaluated first, so it is consulted even when no track is loaded
                // or no player activity name is set; the full player opens only if both exist.
                if (mClickControler.canTrigger() && current != null && !TextUtils.isEmpty(playerName)) {
                    Intent intent = new Intent();
                    intent.setClassName(this, playerName);
                    intent.putExtra("KEY_MUSIC_ID", current.getAudioId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void startAnimation() {
        // The isStarted check stops the repeated playing states from restarting the spin. Setting
        // the play time after start resumes the saved angle: 5000 ms of a 20000 ms turn gives 90
        // degrees.
        if (objectAnimator != null && !objectAnimator.isStarted()) {
            objectAnimator.start();
            objectAnimator.setCurrentPlayTime(mCurrentPlayTime);
        }
    }

    private void stopAnimation() {
        if (objectAnimator != null) {
            // The elapsed time is read before cancel. cancel clears the started state, so a later
            // startAnimation can run again.
            mCurrentPlayTime = objectAnimator.getCurrentPlayTime();
            objectAnimator.cancel();
        }
    }

    @Override
    public void onMusicPlayerState(final int playerState, String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The post may run after teardown, so it returns early when the view field is
                // null.
                if (iv_play_or_pause == null) return;
                // States 1 to 3 show the pause icon and spin the cover. States 0 and 5 also zero
                // both progress bars. State 4 only switches the icon and stops the spin.
                switch (playerState) {
                    case 1:
                    case 2:
                    case 3:
                        iv_play_or_pause.setImageResource(R.drawable.music_player_pause_selector);
                        startAnimation();
                        break;
                    case 0:
                    case 5:
                        sb_progress.setSecondaryProgress(0);
                        sb_progress.setProgress(0);
                        iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        stopAnimation();
                        break;
                    case 4:
                        iv_play_or_pause.setImageResource(R.drawable.music_player_play_selector);
                        stopAnimation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onPrepared(long totalDurtion) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Unlike the other callbacks, this one is not posted; once secondary progress reaches 100,
        // it is left unchanged.
        if (sb_progress != null && sb_progress.getSecondaryProgress() < 100) sb_progress.setSecondaryProgress(percent);
    }

    @Override
    public void onInfo(int event, int extra) {
    }

    @Override
    public void onPlayMusiconInfo(final BaseAudioInfo musicInfo, int position) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A repeat of the same audio id is ignored, so the cover is not reloaded for every
                // notification.
                if (tv_name != null && musicInfo != null
                        && (currentAudioInfo == null || currentAudioInfo.getAudioId() != musicInfo.getAudioId())) {
                    showAudio(musicInfo);
                }
            }
        });
    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo musicInfo, int position) {
    }

    @Override
    public void onTaskRuntime(final long totalDurtion, final long currentDurtion, long alarmResidueDurtion, final int bufferPercent) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sb_progress == null) return;
                // The same cap applies here: buffering stops updating once it has reached 100.
                if (sb_progress.getSecondaryProgress() < 100) sb_progress.setSecondaryProgress(bufferPercent);
                if (totalDurtion > 0 && !isTouchSeekBar) {
                    // The float division avoids truncating to 0: 30000 of 120000 ms gives 25.
                    sb_progress.setProgress((int) ((float) currentDurtion / totalDurtion * 100));
                }
            }
        });
    }

    @Override
    public void onPlayerConfig(int playModel, int alarmModel, boolean isToast) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops new callbacks, removing posts drops queued ones, and
        // stopAnimation cancels the spin before the views are released.
        MusicPlayerManager.getInstance().removePlayerListener(this);
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        stopAnimation();
        objectAnimator = null;
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
