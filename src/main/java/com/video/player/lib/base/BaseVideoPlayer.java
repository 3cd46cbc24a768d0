/*
 * Shows one video inside a FrameLayout and drives a shared IMediaPlayer singleton. Starting
 * playback registers this view as the singleton's event listener and moves the singleton's texture
 * view into mSurfaceView. Playback results come back through the VideoPlayerEventListener
 * callbacks, which mostly drop events for a data source other than this view's and then update
 * mPlayerState and the cover, loading, message and controller views. Bar visibility goes through
 * showController, which also posts the auto-hide task on a main-thread handler while playing. Full
 * screen moves this view into the activity's content view and exitFullScreen puts it back in its
 * old parent, slot and orientation.
 */
package com.video.player.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.constants.VideoConstants;
import com.video.player.lib.controller.BaseCoverController;
import com.video.player.lib.listener.VideoPlayerEventListener;
import com.video.player.lib.utils.Logger;
import com.video.player.lib.utils.VideoPlayerUtils;
import com.video.player.lib.view.VideoTextureView;

/**
 * 播放器界面：画面容器（mSurfaceView，放 IMediaPlayer 的 VideoTextureView）、封面、加载圈、
 * 顶部标题栏、底部控制栏（播放/暂停、进度、全屏）。播放本身由单例 IMediaPlayer 完成，
 * 本界面作为 VideoPlayerEventListener 接收播放事件刷新 UI。
 */
public class BaseVideoPlayer extends FrameLayout implements VideoPlayerEventListener {

    protected static final String TAG = "BaseVideoPlayer";

    /** 画面容器，IMediaPlayer 的 VideoTextureView 加在这里 */
    public ViewGroup mSurfaceView;

    protected FrameLayout mCoverContainer;
    protected ProgressBar mLoadingView;
    protected TextView mMessageView;
    protected View mTopBar;
    protected TextView mTitleView;
    protected TextView mTrialTipView;
    protected View mBottomBar;
    protected ImageView mPlayButton;
    protected TextView mCurrentView;
    protected SeekBar mSeekBar;
    protected TextView mTotalView;
    protected TextView mFullButton;
    protected ProgressBar mBottomProgress;

    protected BaseCoverController mCoverController;
    /** 播放中是否保留封面 */
    protected boolean mKeepCoverOnPlaying;

    protected String mDataSource;
    protected String mTitle;
    protected String mVideoId;
    protected VideoParams mParams;

    /** 页面是否在使用这个播放器 */
    protected boolean mPlayerWorking;
    /** 是否允许点击画面显示控制栏、拖动进度、全屏 */
    protected boolean mGlobaEnable = true;
    /**
     * True while the user drags mSeekBar; currentPosition then stops moving the thumb and time
     * label so playback updates don't fight the drag.
     */
    protected boolean mTrackingTouch;
    /**
     * Last state taken from the player, or STATE_RESET after reset; showController,
     * setVideoCoverController and onMessageClick read it to decide what to show or do.
     */
    protected int mPlayerState = VideoConstants.STATE_RESET;

    protected boolean mFullScreen;
    /**
     * Where this view sat before startFullScreen; it stays null when the view had no ViewGroup
     * parent, and exitFullScreen then leaves the view outside any parent.
     */
    private ViewGroup mOriginalParent;
    private int mOriginalIndex;
    private ViewGroup.LayoutParams mOriginalParams;
    /**
     * Orientation the activity had requested before full screen, restored on exit.
     */
    private int mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Overlay added in startFullScreen and removed again in exitFullScreen.
     */
    private View mFullScreenController;

    /**
     * Bound to the main looper, so the hide task always runs on the UI thread.
     */
    protected final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by showController while playing; showController, reset, a seek-bar touch and
     * detaching each remove it first, so at most one hide stays pending.
     */
    private final Runnable mHideControllerTask = new Runnable() {
        @Override
        public void run() {
            showController(false);
        }
    };

    public BaseVideoPlayer(Context context) {
        this(context, null);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated straight into this FrameLayout before initViews looks up its
        // children by id.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initViews();
    }

    /**
     * 子类可以换用自己的布局，布局中需要有同样的 id
     */
    protected int getLayoutId() {
        return R.layout.video_base_player;
    }

    /**
     * Layouts returned by getLayoutId must hold these ids, since the listener setup and reset
     * below dereference most of these fields.
     */
    protected void initViews() {
        mSurfaceView = findViewById(R.id.video_surface);
        mCoverContainer = findViewById(R.id.video_cover_container);
        mLoadingView = findViewById(R.id.video_loading);
        mMessageView = findViewById(R.id.video_message);
        mTopBar = findViewById(R.id.video_top_bar);
        mTitleView = findViewById(R.id.video_title);
        mTrialTipView = findViewById(R.id.video_trial_tip);
        mBottomBar = findViewById(R.id.video_bottom_bar);
        mPlayButton = findViewById(R.id.video_btn_play);
        mCurrentView = findViewById(R.id.video_current);
        mSeekBar = findViewById(R.id.video_seekbar);
        mTotalView = findViewById(R.id.video_total);
        mFullButton = findViewById(R.id.video_btn_full);
        mBottomProgress = findViewById(R.id.video_bottom_progress);

        mSurfaceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the bars only while controls are enabled and this view is the
                // singleton's listener; otherwise it does nothing.
                if (mGlobaEnable && isCurrentPlayer()) {
                    showController(mBottomBar.getVisibility() != VISIBLE);
                }
            }
        });
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles play or pause only when this view owns the singleton, a player exists
                // and it holds this view's source; in any other case this view's own source is
                // started instead.
                if (isCurrentPlayer() && IMediaPlayer.getInstance().hasPlayer() && !isForeignSource()) {
                    IMediaPlayer.getInstance().playOrPause();
                } else {
                    startPlayVideo();
                }
                // Both branches end by showing the bars, which restarts auto-hide if the state is
                // already PLAY.
                showController(true);
            }
        });
        mMessageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClick();
            }
        });
        mFullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFullScreen) {
                    exitFullScreen();
                } else {
                    startFullScreen(null);
                }
            }
        });
        findViewById(R.id.video_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full screen the back arrow only leaves full screen; otherwise the press goes
                // to the hosting activity, if one can be found from the context.
                if (mFullScreen) {
                    exitFullScreen();
                } else {
                    Activity activity = VideoPlayerUtils.getActivity(getContext());
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; currentPosition updates it for playback
                // progress.
                if (fromUser) {
                    mCurrentView.setText(VideoPlayerUtils.stringForTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTrackingTouch = true;
                // Auto-hide is cancelled so the bar can't disappear in the middle of a drag.
                mUiHandler.removeCallbacks(mHideControllerTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTrackingTouch = false;
                // The seek is sent only when this view owns the singleton; the bar's max came from
                // the total duration in onPrepared, so its progress goes straight to seekTo.
                if (isCurrentPlayer()) {
                    IMediaPlayer.getInstance().seekTo(seekBar.getProgress());
                }
                showController(true);
            }
        });
        reset();
    }

    //========================================数据========================================

    /**
     * @param dataSource 播放地址（网络地址或本地文件路径）
     * @param title      标题
     * @param videoId    视频 ID
     */
    public void setDataSource(String dataSource, String title, String videoId) {
        // Only records source and title; nothing loads until startPlayVideo. If the singleton
        // holds some other source, isForeignSource now returns true and the callbacks below skip
        // its events.
        mDataSource = dataSource;
        mTitle = title;
        mVideoId = videoId;
        mTitleView.setText(title == null ? "" : title);
    }

    public void setDataSource(String dataSource, String title) {
        setDataSource(dataSource, title, null);
    }

    public String getDataSource() {
        return mDataSource;
    }

    public void setParamsTag(VideoParams params) {
        mParams = params;
    }

    public void setPlayerWorking(boolean working) {
        // startPlayVideo also sets this flag; in this class it is otherwise only read back through
        // isPlayerWorking.
        mPlayerWorking = working;
    }

    public boolean isPlayerWorking() {
        return mPlayerWorking;
    }

    /**
     * 允许 / 禁止控制栏（点击画面显示、拖动进度、全屏）
     */
    public void setGlobaEnable(boolean enable) {
        mGlobaEnable = enable;
        // Disabling hides the bars at once; enabling shows nothing until the next tap or state
        // change.
        if (!enable) {
            showController(false);
        }
    }

    //========================================封面========================================

    /**
     * @param coverController   封面，点击开始播放
     * @param keepOnPlaying     播放中是否保留封面（一般为 false：开始播放后隐藏）
     */
    public void setVideoCoverController(BaseCoverController coverController, boolean keepOnPlaying) {
        // The old cover is dropped even when null is passed, and a new cover is taken off any
        // other parent before it is added here.
        mCoverContainer.removeAllViews();
        mCoverController = coverController;
        mKeepCoverOnPlaying = keepOnPlaying;
        if (coverController != null) {
            if (coverController.getParent() instanceof ViewGroup) {
                ((ViewGroup) coverController.getParent()).removeView(coverController);
            }
            coverController.setOnStartListener(new BaseCoverController.OnStartListener() {
                @Override
                public void onStartPlay() {
                    startPlayVideo();
                }
            });
            mCoverContainer.addView(coverController, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The cover is hidden only when already playing and not kept; for example STATE_PLAY with
        // keepOnPlaying false gives showCover(false).
        showCover(mPlayerState != VideoConstants.STATE_PLAY || mKeepCoverOnPlaying);
    }

    public BaseCoverController getCoverController() {
        return mCoverController;
    }

    protected void showCover(boolean show) {
        // With no cover controller the container is GONE whatever show says.
        mCoverContainer.setVisibility(show && mCoverController != null ? VISIBLE : GONE);
    }

    //========================================播放========================================

    protected boolean isCurrentPlayer() {
        // The controls and the seek act on the singleton only when this returns true.
        return IMediaPlayer.getInstance().isCurrentListener(this);
    }

    /**
     * 播放器里是别的地址（画面从上一个页面移过来、还没开始播放本地址时）：
     * 这时的播放事件不属于本界面
     */
    protected boolean isForeignSource() {
        String playing = IMediaPlayer.getInstance().getDataSource();
        // If this view holds source A and the player holds B, this is true; a null on either side
        // counts as not foreign, so an idle player or a view without a source accepts all events.
        return playing != null && mDataSource != null && !mDataSource.equals(playing);
    }

    /**
     * 开始播放 setDataSource 设置的地址。同一地址已在播放器中时继续播放，不重新加载。
     */
    public void startPlayVideo() {
        // A null or empty source only shows the invalid-path message and never touches the
        // singleton.
        if (TextUtils.isEmpty(mDataSource)) {
            onVideoPathInvalid();
            return;
        }
        IMediaPlayer player = IMediaPlayer.getInstance();
        // Resuming needs the same source, a live player and an existing texture view; failing any
        // one of these loads the source afresh below.
        boolean sameSource = mDataSource.equals(player.getDataSource()) && player.hasPlayer()
                && player.getTextureView() != null;
        // This view becomes the event target and is marked in use before any playback call below.
        player.addOnPlayerEventListener(this);
        mPlayerWorking = true;
        // The texture view is moved here in both branches, so the picture follows whichever view
        // started playback last.
        attachTextureView(player.initTextureView(getContext()));
        if (sameSource) {
            player.checkedVidepPlayerState();
            // For the same source play() is called only when not already playing, so a running
            // video is not restarted.
            if (!player.isPlaying()) {
                player.play();
            }
        } else {
            player.startVideoPlayer(mDataSource, getContext());
        }
    }

    /**
     * 把共用的画面移到本播放器
     */
    protected void attachTextureView(VideoTextureView textureView) {
        // Null or already-attached texture is a no-op; otherwise it leaves its old parent first,
        // since Android's addView throws for a child that still has a parent.
        if (textureView == null || textureView.getParent() == mSurfaceView) {
            return;
        }
        if (textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        mSurfaceView.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER));
    }

    protected void onMessageClick() {
        // In the trial-end state a message tap calls play() again on the singleton, in the error
        // state it restarts this view's source, and any other state ignores the tap.
        if (mPlayerState == VideoConstants.STATE_TRIAL_END && isCurrentPlayer()) {
            // 未购买：再次请求购买
            IMediaPlayer.getInstance().play();
        } else if (mPlayerState == VideoConstants.STATE_ERROR) {
            startPlayVideo();
        }
    }

    /**
     * 界面回到初始状态：显示封面，隐藏加载、提示和控制栏，进度清零
     */
    public void reset() {
        // Only the UI is reset and the singleton is left alone; onReset is the variant that also
        // stops it.
        mPlayerState = VideoConstants.STATE_RESET;
        mUiHandler.removeCallbacks(mHideControllerTask);
        showCover(true);
        mLoadingView.setVisibility(GONE);
        mMessageView.setVisibility(GONE);
        mTrialTipView.setVisibility(GONE);
        // The top bar stays visible only in full screen, matching what showController does.
        mTopBar.setVisibility(mFullScreen ? VISIBLE : GONE);
        mBottomBar.setVisibility(GONE);
        mBottomProgress.setVisibility(GONE);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        mBottomProgress.setProgress(0);
        mCurrentView.setText(VideoPlayerUtils.stringForTime(0));
        mTotalView.setText(VideoPlayerUtils.stringForTime(0));
    }

    /**
     * 释放本界面正在使用的播放器，界面回到初始状态
     */
    public void onReset() {
        if (isCurrentPlayer()) {
            // Only the owning view stops the player and drops its listener, so resetting a view
            // that lost the player to another page leaves that playback running.
            IMediaPlayer.getInstance().onStop(false);
            IMediaPlayer.getInstance().removePlayerListener();
        }
        reset();
    }

    /**
     * 显示 / 隐藏控制栏，显示后自动隐藏
     */
    protected void showController(boolean show) {
        // Any pending hide is cancelled first so repeated calls keep a single timer.
        mUiHandler.removeCallbacks(mHideControllerTask);
        boolean enable = show && mGlobaEnable;
        mBottomBar.setVisibility(enable ? VISIBLE : GONE);
        // In full screen the top bar stays up even when the bars are hidden.
        mTopBar.setVisibility(enable || mFullScreen ? VISIBLE : GONE);
        boolean active = mPlayerState == VideoConstants.STATE_PLAY || mPlayerState == VideoConstants.STATE_PAUSE
                || mPlayerState == VideoConstants.STATE_BUFFER;
        // When the bars are hidden during play, pause or buffering the thin bottom progress takes
        // their place; in any other state neither is shown.
        mBottomProgress.setVisibility(!enable && active ? VISIBLE : GONE);
        // Auto-hide is scheduled only while playing, so a paused or finished video keeps its
        // controls up.
        if (enable && mPlayerState == VideoConstants.STATE_PLAY) {
            mUiHandler.postDelayed(mHideControllerTask, VideoConstants.CONTROLLER_HIDE_DELAY);
        }
    }

    protected void showMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            mMessageView.setVisibility(GONE);
        } else {
            mMessageView.setText(message);
            mMessageView.setVisibility(VISIBLE);
        }
    }

    //========================================全屏========================================

    /**
     * 全屏：把播放器移到 Activity 的内容区顶层并切换为横屏
     *
     * @param fullScreenController 全屏时额外盖在播放器上的视图，可为 null
     */
    public void startFullScreen(View fullScreenController) {
        // Already full screen, no activity or no content view leaves everything unchanged.
        if (mFullScreen) {
            return;
        }
        Activity activity = VideoPlayerUtils.getActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Parent, index and layout params are saved before removal so exitFullScreen can put the
        // view back into the same slot.
        if (getParent() instanceof ViewGroup) {
            mOriginalParent = (ViewGroup) getParent();
            mOriginalIndex = mOriginalParent.indexOfChild(this);
            mOriginalParams = getLayoutParams();
            mOriginalParent.removeView(this);
        } else {
            mOriginalParent = null;
        }
        content.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (fullScreenController != null) {
            if (fullScreenController.getParent() instanceof ViewGroup) {
                ((ViewGroup) fullScreenController.getParent()).removeView(fullScreenController);
            }
            mFullScreenController = fullScreenController;
            addView(fullScreenController, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The old requested orientation is saved before forcing sensor landscape and the
        // full-screen window flag.
        mOriginalOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFullScreen = true;
        showController(true);
        // If this view owns the player, the shared texture view is moved back into mSurfaceView
        // when it sits anywhere else.
        reattachTexture();
    }

    /**
     * 退出全屏，回到原来的位置
     */
    public void exitFullScreen() {
        if (!mFullScreen) {
            return;
        }
        Activity activity = VideoPlayerUtils.getActivity(getContext());
        if (mFullScreenController != null) {
            removeView(mFullScreenController);
            mFullScreenController = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mOriginalParent != null) {
            // The index is clamped: with index 3 and only 2 children left, the view is appended at
            // 2 instead of failing.
            int index = Math.min(mOriginalIndex, mOriginalParent.getChildCount());
            if (mOriginalParams != null) {
                mOriginalParent.addView(this, index, mOriginalParams);
            } else {
                mOriginalParent.addView(this, index);
            }
        }
        mOriginalParent = null;
        mOriginalParams = null;
        // Without an activity the orientation and window flag are left as full screen set them,
        // while mFullScreen is still cleared.
        if (activity != null) {
            activity.setRequestedOrientation(mOriginalOrientation);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mFullScreen = false;
        showController(true);
        reattachTexture();
    }

    /**
     * 移动父布局后确保画面仍在本播放器中
     */
    private void reattachTexture() {
        if (isCurrentPlayer()) {
            attachTextureView(IMediaPlayer.getInstance().getTextureView());
        }
    }

    /**
     * 返回键：全屏时退出全屏并返回 false（页面不处理返回）；否则返回 true（页面继续处理返回）
     */
    public boolean backPressed() {
        if (mFullScreen) {
            exitFullScreen();
            return false;
        }
        return true;
    }

    //========================================播放事件========================================

    @Override
    public void onPrepared(long totalDuration) {
        // Events for another source are dropped here and in the later callbacks, so another page's
        // video never moves this view's progress.
        if (isForeignSource()) {
            return;
        }
        // The long duration is clamped into the int range SeekBar uses: negatives become 0 and
        // values above Integer.MAX_VALUE are capped.
        int max = (int) Math.min(Integer.MAX_VALUE, Math.max(0, totalDuration));
        mSeekBar.setMax(max);
        mBottomProgress.setMax(max);
        mTotalView.setText(VideoPlayerUtils.stringForTime(totalDuration));
        mLoadingView.setVisibility(GONE);
    }

    @Override
    public void currentPosition(long currDuration, long totalDuration, int percent) {
        if (isForeignSource()) {
            return;
        }
        // A missed onPrepared or a changed duration is repaired first; for example max 0 and total
        // 90000 sets the max to 90000 before the position.
        if (mSeekBar.getMax() <= 0 || mSeekBar.getMax() != totalDuration) {
            onPrepared(totalDuration);
        }
        int position = (int) Math.min(Integer.MAX_VALUE, Math.max(0, currDuration));
        // While dragging, the thumb and label are left to the user, but the thin bottom bar still
        // follows playback.
        if (!mTrackingTouch) {
            mSeekBar.setProgress(position);
            mCurrentView.setText(VideoPlayerUtils.stringForTime(currDuration));
        }
        mBottomProgress.setProgress(position);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (isForeignSource()) {
            return;
        }
        // Buffered share of max, multiplied as a long so large maxima can't overflow; for example
        // max 200000 at 50 percent gives 100000.
        int secondary = (int) ((long) mSeekBar.getMax() * percent / 100);
        mSeekBar.setSecondaryProgress(secondary);
        mBottomProgress.setSecondaryProgress(secondary);
    }

    @Override
    public void onTaskRuntime(long currDuration, long totalDuration, int percent) {
        if (isForeignSource()) {
            return;
        }
        // 试看进度：显示已试看 / 试看总时长
        mTrialTipView.setText(getContext().getString(R.string.video_player_trial_tip,
                VideoPlayerUtils.stringForTime(currDuration), VideoPlayerUtils.stringForTime(totalDuration)));
        mTrialTipView.setVisibility(VISIBLE);
        // Each trial update forces the top bar visible again even if showController hid it.
        if (mTopBar.getVisibility() != VISIBLE) {
            mTopBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        Logger.d(TAG, "onInfo what=" + what + ", extra=" + extra);
    }

    @Override
    public void onVideoPlayerState(int state, String message) {
        if (isForeignSource()) {
            // 另一个视频的状态：本界面保持封面
            reset();
            return;
        }
        mPlayerState = state;
        switch (state) {
            case VideoConstants.STATE_PREPARE:
            case VideoConstants.STATE_BUFFER:
                mLoadingView.setVisibility(VISIBLE);
                showMessage(null);
                break;
            case VideoConstants.STATE_PLAY:
                mLoadingView.setVisibility(GONE);
                showMessage(null);
                showCover(mKeepCoverOnPlaying);
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                // Keeps the bars as they were, but with the state now PLAY a shown bar starts
                // auto-hide and a hidden one gives way to the bottom progress.
                showController(mBottomBar.getVisibility() == VISIBLE);
                break;
            case VideoConstants.STATE_PAUSE:
                mLoadingView.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                showController(true);
                break;
            case VideoConstants.STATE_COMPLETION:
                mLoadingView.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                showController(true);
                break;
            case VideoConstants.STATE_TRIAL_END:
                mLoadingView.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                showMessage(message);
                showController(true);
                break;
            // The error state shows cover and message without touching the bars; a tap on the
            // message restarts through onMessageClick.
            case VideoConstants.STATE_ERROR:
                mLoadingView.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                showCover(true);
                showMessage(message);
                break;
            case VideoConstants.STATE_STOP:
            case VideoConstants.STATE_RESET:
            // STOP, RESET and any unknown state all return the view to its initial look.
            default:
                reset();
                break;
        }
    }

    @Override
    public void onVideoPathInvalid() {
        // mPlayerState is left as it was, so onMessageClick handles a tap on this message
        // according to the earlier state.
        mLoadingView.setVisibility(GONE);
        showCover(true);
        showMessage(getContext().getString(R.string.video_player_path_invalid));
    }

    @Override
    public void onRelease() {
        // Only the UI is reset here; the listener registration with the singleton is untouched.
        reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A pending hide is removed so it can't run against a detached view.
        mUiHandler.removeCallbacks(mHideControllerTask);
    }
}
