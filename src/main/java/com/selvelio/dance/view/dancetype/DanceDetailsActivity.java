/*
 * Shows one dance course and lets the user play, pay for, like, collect, download and share it.
 * onCreate reads id, tag and type from the intent extras and asks DanceDetailsVM for the course
 * detail and for the first page of related courses; the view model answers through the
 * IDanceDetailsView callbacks here. getSearchDeatilSuccess fills courseDetailBean and the price
 * and consume fields, and the buy, like, collect and download handlers read those fields, so they
 * act on whichever detail arrived last. A payment goes through danceDetailsVM.nowPay, and
 * getPayResultSuccess then hands the order to the Alipay SDK, the WeChat SDK or a coin result;
 * each way ends by reloading the detail, either through the Alipay handler, a PayEvent or a direct
 * call. Downloads use Jarvis to write into the app's data directory, and the isDownload and
 * isClick flags, together with a full-screen progress popup, keep a second tap from starting a
 * second download.
 */
package com.selvelio.dance.view.dancetype;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ares.downloader.jarvis.Jarvis;
import com.ares.downloader.jarvis.core.DownloadListener;
import com.ares.downloader.jarvis.db.DefaultDownloadHistoryDBHelper;
import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.mrgao.luckrecyclerview.utils.ScreenUtils;
import com.natasa.progresspercent.CircularProgress;
import com.natasa.progresspercent.OnProgressTrackListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.video.player.lib.base.BaseVideoPlayer;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.controller.DetailsCoverController;
import com.video.player.lib.listener.OnBuyListener;
import com.video.player.lib.manager.SqlLiteVideoCacheManager;
import com.video.player.lib.manager.VideoCacheManager;
import com.video.player.lib.view.VideoTextureView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CourseAlbumCourseAdapter;
import com.selvelio.dance.adapter.DanceAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AliPayBean;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.CourseAlbumCourseBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.CourseDetailBean;
import com.selvelio.dance.bean.PayResultBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityDanceDetailsBinding;
import com.selvelio.dance.event.PayEvent;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.payview.OnPasswordInputFinish;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.VideoUtils;
import com.selvelio.dance.utils.customview.PayPsdInputView;
import com.selvelio.dance.utils.dialog.PayDialog;
import com.selvelio.dance.utils.dialog.PswdInputDialog;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen for one course; it is also the callback target for the view model, for item clicks in
 * both adapters and for the player's OnBuyListener, which asks for payment.
 */
public class DanceDetailsActivity extends BaseActivity implements IDanceDetailsView, CourseAlbumCourseAdapter.OnItemClickListenner, DanceAdapter.OnItemClickListenner, OnBuyListener {

    ActivityDanceDetailsBinding binding;
    Context mContext;
    /**
     * Created in onCreate with this activity as both context and view, so every server answer
     * comes back through the IDanceDetailsView methods below.
     */
    DanceDetailsVM danceDetailsVM;
    /**
     * Replaced in onCreate by the "id" extra. It is the key for every detail reload and the course
     * id sent with each payment.
     */
    String id = "0";
    /**
     * Stored as "" + extra, so a missing extra becomes the text "null" rather than null; it is
     * sent unchanged with each related-course search.
     */
    private String tag = "";
    private String type = "";
    /**
     * Null until the first detail callback parses it. Like, collect, download and the MP3 button
     * check for null, but the buy button reads getIsBuy directly, so the detail must have loaded
     * before it is tapped.
     */
    CourseDetailBean courseDetailBean;
    //数据集合
    private List<CourseCourseBean.ListBean> listBeans = new ArrayList<>();
    //加载页数
    private int mPage = 1;
    //正在刷新还是正在加载
    private boolean isRefresh = true;
    /**
     * Holds the same listBeans list object, so clearing or adding to listBeans followed by
     * notifyDataSetChanged is how the grid is updated.
     */
    private DanceAdapter danceAdapter;
    /**
     * Built from the detail each time it loads; onDestroy uses its video URL to clear that URL's
     * download record.
     */
    private VideoParams mVideoParams;
    /**
     * The course type from the detail, passed as the collect type when the user collects this
     * course.
     */
    private String danceType;
    String consumeName;
    /**
     * Chosen from the course type, and for type "3" also from the level, in
     * getSearchDeatilSuccess; it is sent with every nowPay call.
     */
    String consumeType;
    String price;
    /**
     * Kept as text from the detail. The coin-password path in openPayPasswordDialog charges this
     * value, while the other nowPay calls send price.
     */
    private String vipPrice;
    private String payType;
    private String months;
    /**
     * Falls back to "0" when no user is saved or the saved JSON fails to parse.
     */
    private String courseVip = "0";


    /**
     * The Message.what value the Alipay thread in goAliPay posts and the handler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String contentId;
    /**
     * The coin balance, set only by selectMoneySuccess. It stays 0.0 until that callback runs and
     * is handed to each PayDialog.
     */
    private double coinMoney;
    /**
     * Busy flag for the MP3 button: set on tap and cleared by the login and not-bought early
     * returns, by the share step and by a failed or deleted MP3 download.
     */
    private boolean isClick = false;
    /**
     * 当前播放速度
     */
    private float currSpeed = 1;
    /**
     * 当前播放速度百分比
     */
    private int currProgress = 100;
    /**
     * False means the next download permission from the server starts a download; true means a
     * download is running, so later taps only show the progress popup again.
     */
    private boolean isDownload = false;
    /**
     * Full-screen popup that holds circularProgress; while it shows, the window is dimmed to 0.2
     * alpha, and dismissing it restores full alpha.
     */
    PopupWindow popupWindow;
    CircularProgress circularProgress;
    AlertDialog dialog;
    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the main
     * looper and can show toasts and reload the detail for the background Alipay thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressWarnings("All")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the raw string that PayTask.pay returned; only its status code
                    // decides which toast to show.
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Reloads the detail so the new purchase state hides the buy button and
                        // lifts the player's buy limit.
                        danceDetailsVM.getDetial(id);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 媒体播放器
     */
    MediaPlayer mMediaPlayer;
    /**
     * Latch for videoCache: set back to 0 when it starts and to 1 at the first 100% report, so the
     * cache record is written only once.
     */
    int count = 0;
    /**
     * Empty until an MP3 download succeeds; after that, the next tap on the MP3 button shares the
     * saved file instead of downloading it again.
     */
    String Mp3Path = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before anything else here, because every listener and callback
        // reaches its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dance_details);
        mContext = DanceDetailsActivity.this;
        // The isRegistered check keeps EventBus from throwing on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        danceDetailsVM = new DanceDetailsVM(this, this);
        binding.setViewModel(danceDetailsVM);
        // The view model asks for navigation through this live event; the map carries the target
        // class and an optional bundle for BaseActivity.startActivity.
        danceDetailsVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Inflated with no parent, so its size comes from the PopupWindow constructor below, which
        // fills the screen and takes focus.
        View view = LayoutInflater.from(mActvity).inflate(R.layout.custom_popup, null, false);
        circularProgress = view.findViewById(R.id.cp_percent);
        circularProgress.setProgressColor(getResources().getColor(R.color.button));
        circularProgress.setTextColor(getResources().getColor(R.color.button));
        popupWindow = new PopupWindow(view,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        // A background drawable is set so the popup window has a transparent backdrop behind the
        // progress circle.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Whatever closes the popup, this resets the window alpha that showAtLocation callers
        // lowered to 0.2.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        circularProgress.setOnProgressTrackListener(new OnProgressTrackListener() {
            @Override
            public void onProgressUpdate(int i) {
            }

            @Override
            public void onProgressFinish() {
            }
        });
        // requireNonNull throws if the activity was started without extras, so every caller must
        // pass a bundle with at least "id".
        id = Objects.requireNonNull(getIntent().getExtras()).getString("id");
        // Concatenating with "" never yields null, so this check cannot throw; a missing tag is
        // sent as "null".
        tag = Objects.requireNonNull("" + getIntent().getExtras().get("tag"));
        type = Objects.requireNonNull("" + getIntent().getExtras().get("type"));
        // Both requests go out before initData builds the adapter, so the list callback must not
        // arrive before initData has run.
        danceDetailsVM.getDetial(id);
        danceDetailsVM.searchByContant(mPage, id, tag, type);
        initData();
    }

    /**
     * Changes the alpha of the whole activity window, not only of the popup: 0.2 dims the screen
     * behind the progress popup and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActvity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActvity.getWindow().setAttributes(lp);
    }

    /**
     * Reads the saved user's course VIP flag, then wires every button, the refresh layout and the
     * related-course grid.
     */
    private void initData() {
        try {
            String appuser = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            // Gson returns null for an empty string, so with no saved user courseVip keeps its
            // default.
            AppUserMsgBean appUserMsgBean = new Gson().fromJson(appuser, AppUserMsgBean.class);
            if (appUserMsgBean != null) {
                courseVip = appUserMsgBean.getCourseVip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvBuy.setOnClickListener(v -> {
            // Every tap is first passed through clickControler.canTrigger(); a tap it rejects does
            // nothing.
            if (clickControler.canTrigger()) {
                // Without a token the user is sent to the code-login screen and no order is made.
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if ("1".equals(courseDetailBean.getIsBuy())) {
                    Utils.toastShort(mContext, "已购买");
                    return;
                }

                // Sets the same tag that onMessageEvent compares, so only a pay result started
                // from this screen reloads this detail.
                AppApplication.PAY_FROM = "舞蹈详情";
                PayDialog dialog = new PayDialog(mActvity, "购买");
                // The confirm text is HTML built from the course name and the plain price; the VIP
                // price is passed only through setCoinMoney.
                dialog.setContent("<font color=\"#000000\">确认购买</font><font color=\"#000000\">" + consumeName + ",<br></font><font color=\"#FF9800\">￥" + price + "</font><font color=\"#000000\" >/节？</font>");
                try {
                    // If price or vipPrice is not numeric, the exception is swallowed and
                    // setCoinMoney is skipped, so the dialog opens without balance or price data.
                    double priceDou = Double.parseDouble(price);
                    double vipPriceDou = Double.parseDouble(vipPrice);
                    dialog.setCoinMoney(coinMoney, priceDou, vipPriceDou);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick(String payType) {
                        // "4" only shows a low-balance toast and leaves the dialog open; "3"
                        // closes it and asks for the coin password; any other type places the
                        // order at once.
                        if ("4".equals(payType)) {
                            Utils.toastShort(mContext, "舞币余额不足!");
                        } else if ("3".equals(payType)) {
                            dialog.dismiss();
                            openPayPasswordDialog();
                        } else {
                            // Place the order with the chosen type and the plain price;
                            // getPayResultSuccess receives the server's answer.
                            danceDetailsVM.nowPay(consumeName, consumeType, id, null, null, payType, price);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        binding.tvZanCount.setOnClickListener(v1 -> {
            if (clickControler.canTrigger()) {
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (courseDetailBean != null) {
                    // The server's answer arrives in zanSuccess, which flips the local like state
                    // and count.
                    danceDetailsVM.zan(courseDetailBean.getId());
                }

            }
        });
        binding.imgBack.setOnClickListener(v -> finish());
        binding.buttonDownloadMp3.setOnClickListener(v2 -> {


            // Runs before the canTrigger check, so while a download or share is under way every
            // tap only shows a wait toast.
            if (isClick) {
                Utils.toastShort(mContext, "请稍候，处理中");
                return;
            }
            isClick = true;
            if (clickControler.canTrigger()) {
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    isClick = false;
                    return;
                }
                // The MP3 row only acts when the detail has an MP3 file; otherwise the tap does
                // nothing further.
                if (courseDetailBean != null && !courseDetailBean.getMp3file().equals("")) {
                    // An unbought course only gets a toast, and the busy flag is cleared so the
                    // user can try again after buying.
                    if (!"1".equals(courseDetailBean.getIsBuy())) {
                        Utils.toastShort(mContext, "请先购买");
                        isClick = false;
                        return;
                    }
                    // A file saved by an earlier download is shared straight away without
                    // downloading it again.
                    if (!Mp3Path.equals("")) {
                        ToShareMp3();
                    } else {
                        // A local object that hides the field of the same name; only the MP3 path
                        // is set because mp3CatchNew reads nothing else.
                        VideoParams mVideoParams = new VideoParams();
                        mVideoParams.setMp3Path(courseDetailBean.getMp3file());
                        mp3CatchNew(mVideoParams);
                    }

                }
            } else {
                // A tap rejected by canTrigger also clears the busy flag, so the next allowed tap
                // is not blocked.
                isClick = false;
            }
        });
        binding.tvDownCount.setOnClickListener(v -> {
            if (clickControler.canTrigger()) {
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (courseDetailBean != null) {
                    // Asks the server for download permission; the answer arrives in
                    // downloadSuccess, or in loadFailure when the server reports it as already
                    // downloaded.
                    danceDetailsVM.download("" + courseDetailBean.getId());
                }
            }
        });
        // Only makes sure the user is logged in; no share request is sent from this handler.
        binding.tvZhuanfaCount.setOnClickListener(v3 -> {
            if (clickControler.canTrigger()) {
                if (courseDetailBean != null) {
                    if (AppApplication.isNullToken()) {
                        Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                }
            }
        });
        binding.tvCollectCount.setOnClickListener(v -> {
            if (clickControler.canTrigger()) {
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (courseDetailBean != null) {
                    // Sends the course's own type as the collect type; the result updates the
                    // count in the collect response handler.
                    collect("" + courseDetailBean.getId(), danceType);

                }
            }
        });

        //减少播放倍率
        binding.tvDown.setOnClickListener(view -> {
            // Each tap lowers the speed by 0.1 and the percentage by 10. Float steps drift, so
            // both values are clamped: after five taps from 1.0 the speed is about 0.5 and the
            // text shows 50%.
            if (currSpeed > 0.5f) {
                currSpeed -= 0.1f;
                currProgress -= 10;
                currProgress = Math.max(currProgress, 50);
                currSpeed = Math.max(currSpeed, 0.5f);
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress + "%");
            }
        });
        //增加播放倍率
        binding.tvUp.setOnClickListener(view -> {
            // The mirror of the down button: ten taps from 1.0 reach 2.0 and 200%, and the clamps
            // stop float drift from passing the top.
            if (currSpeed < 2) {
                currSpeed += 0.1f;
                currProgress += 10;
                currProgress = Math.min(currProgress, 200);
                currSpeed = Math.min(currSpeed, 2);
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress + "%");
            }
        });
        //设置镜像效果
        binding.tvMirror.setOnClickListener(v -> {
            if (clickControler.canTrigger()) {
                try {
                    Utils.Logger("测试输出", "镜像值=：" + IMediaPlayer.getInstance().getMirror());
                    // A mirror value of -1.0f turns mirroring off; any other value turns it on, so
                    // each tap toggles it.
                    if (IMediaPlayer.getInstance().getMirror() == -1.0f) {
                        IMediaPlayer.getInstance().setMirror(false);
                    } else {
                        IMediaPlayer.getInstance().setMirror(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //重置播放倍率
        binding.tvReset.setOnClickListener(view -> {
            // Only acts when the speed has changed; it puts speed and percentage back to 1 and
            // 100% together.
            if (currSpeed != 1) {
                currSpeed = 1;
                currProgress = 100;
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText("100%");
            }
        });
        binding.smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for mPage, which the last non-empty result already advanced.
                isRefresh = false;
                danceDetailsVM.searchByContant(mPage, id, tag, type);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // A refresh starts again from page 1; the callback then replaces the list instead
                // of appending to it.
                mPage = 1;
                danceDetailsVM.searchByContant(mPage, id, tag, type);
            }
        });
        // Shows related courses in two columns; item taps come back through onItemClick with a
        // ListBean.
        binding.xrvVideo.setLayoutManager(new GridLayoutManager(this, 2));
        danceAdapter = new DanceAdapter(listBeans, this);
        danceAdapter.setItemClickListenner(this);
        binding.xrvVideo.setAdapter(danceAdapter);
    }

    /**
     * @Description: 设置视频播放
     * @param: mVideoParams 播放参数实体类
     */
    private void initVideoParams(VideoParams mVideoParams) {
        // Resets the player view before setting the new source, so a reload of the detail does not
        // mix old and new playback state.
        binding.videoPlayer.reset();
        binding.videoPlayer.setDataSource(mVideoParams.getVideoUrl(), this.mVideoParams.getHeadTitle(), "" + this.mVideoParams.getVideoiId());
        binding.videoPlayer.setPlayerWorking(true);
        binding.videoPlayer.setParamsTag(this.mVideoParams);
        Utils.Logger("测试输出455", mVideoParams.toString());
        if (binding.videoPlayer.getCoverController() != null) {
            // The cover image goes into the DetailsCoverController installed in
            // getSearchDeatilSuccess, so the controller must be set before this runs.
            Glide.with(this).load(mVideoParams.getVideoCover()).apply(Utils.getDefaultCenterCrop()).into(((DetailsCoverController) binding.videoPlayer.getCoverController()).mVideoCover);
        }
        Utils.Logger("测试输出43", "addOnBuyListener  =null?");
        //购买接口
        IMediaPlayer.getInstance().addOnBuyListener(this);
        Log.i("111", "111");
        binding.videoPlayer.startPlayVideo();
    }


    /**
     * A View can have only one parent, so the shared texture view is removed from its old parent
     * before being added to this player's surface.
     */
    private void addTextrueViewToView(BaseVideoPlayer player) {
        //将播放video的View添加到当前界面
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            VideoTextureView textureView = IMediaPlayer.getInstance().getTextureView();
            if (textureView.getParent() != null) {
                ((ViewGroup) textureView.getParent()).removeView(textureView);
            }
        }
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            player.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.i("onPause", "onPause");
        // The player is a shared singleton, so it is paused whenever this screen is no longer in
        // the foreground.
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes listeners and frees the shared player, the event bus and the local MediaPlayer
        // in turn; the local player is stopped, reset and then released.
        SqlLiteVideoCacheManager.getInstance().onDestroy();
        // Clears the buy listener, so the shared player no longer calls back into a destroyed
        // activity.
        IMediaPlayer.getInstance().removeOnBuyListener();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Clears the download history kept for this video URL, so a later download of the same
        // course starts with no saved record.
        if (mVideoParams != null) {
            DefaultDownloadHistoryDBHelper defaultDownloadHistoryDBHelper = new DefaultDownloadHistoryDBHelper(mActvity);
            defaultDownloadHistoryDBHelper.clearDownloadRecordOfThisUrl(mVideoParams.getVideoUrl());
        }
    }


    @Override
    public void loadAlbumCourseSuccess(Result result) {
    }


    @Override
    public void loadFailure(String msg) {
        // Stops whichever animation is running, because the same failure callback serves refresh,
        // load-more and the other requests.
        if (isRefresh)
            binding.smartrefresh.finishRefresh();
        else
            binding.smartrefresh.finishLoadMore();
        // The server's already-downloaded message is treated as permission: the first time it
        // starts a video download, and later it shows the progress popup again.
        if (msg.equals("已经下载过了")) {
            if (!isDownload) {
                isDownload = true;
                videoCatchNew(new VideoUtils().formatVideoParams(courseDetailBean));
            } else {
                popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                setBackgroundAlpha(0.2f);
            }
        } else {
            Utils.toastShort(mContext, msg);
        }
    }


    /**
     * A "true" result raises the shown share count by one and keeps the bean in step; the count is
     * read back from the text view.
     */
    @Override
    public void shareSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("分享成功" + data);
        if ("true".equals(data)) {
            int count = Integer.parseInt(binding.tvZhuanfaCount.getText().toString().trim()) + 1;
            binding.tvZhuanfaCount.setText(String.valueOf(count));
            courseDetailBean.setShareNumber(count);
        }
    }

    @Override
    public void selectMoneySuccess(Result result) {
        // An empty decoded result shows the server message; otherwise the text is parsed into
        // coinMoney, and a value that fails to parse leaves the old balance.
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询舞币" + data);
        if (TextUtils.isEmpty(data)) {
            Utils.toastShort(mContext, result.getMsg());
        } else {
            Utils.logiI("查询舞币" + data);
            try {
                coinMoney = Double.parseDouble(data);
                Utils.logiI("查询舞币赋值" + coinMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Flips the local like state without asking the server for new counts: with isLike "0" and 12
     * likes, a "true" reply gives isLike "1", 13 likes and the filled icon.
     */
    @Override
    public void zanSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("点赞成功" + data);
        if (data.equals("true")) {
            if (courseDetailBean != null) {
                if (courseDetailBean.getIsLike().equals("0")) {
                    courseDetailBean.setIsLike("1");
                    courseDetailBean.setLikeNumber(courseDetailBean.getLikeNumber() + 1);
                    binding.tvZanCount.setText("" + courseDetailBean.getLikeNumber());
                    binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zaned);
                } else {
                    courseDetailBean.setIsLike("0");
                    courseDetailBean.setLikeNumber(courseDetailBean.getLikeNumber() - 1);
                    binding.tvZanCount.setText("" + courseDetailBean.getLikeNumber());
                    binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zan);
                }
            }
        }
    }


    /**
     * Dispatches a placed order. A code of "0" ends with a toast; otherwise the first non-empty
     * answer wins, in the order Alipay, WeChat, then coin.
     */
    @Override
    public void getPayResultSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.Logger(data);
        try {
            // Closes the password dialog from showDialog, if one was shown, before the order is
            // handled.
            if (dialog != null) {
                dialog.dismiss();
            }
            PayResultBean bean = new Gson().fromJson(data, PayResultBean.class);
            if (bean.getCode().equals("0")) {
                Utils.toastShort(mContext, "获取订单失败");
                return;
            }
            if (!TextUtils.isEmpty(bean.getAliPayResp())) {
                goAliPay(bean.getAliPayResp());
            } else if (bean.getWechatResp() != null) {
                wxPay(bean);
            } else if (!TextUtils.isEmpty(bean.getDanceMoneyPayResp())) {
                Utils.toastShort(mContext, bean.getDanceMoneyPayResp());
                // A coin payment has already been settled on the server, so the detail is reloaded
                // at once to show the purchase.
                danceDetailsVM.getDetial(id);
            }
        } catch (Exception e) {
            try {
                AliPayBean bean = new Gson().fromJson(data, AliPayBean.class);
                goAliPay(bean.getAliPayResp());
            } catch (Exception e2) {
                e2.printStackTrace();
                Utils.toastShort(mContext, "获取订单失败");
            }
        }
    }

    /**
     * Registers the app id from the server's answer before sending, then copies each signed field
     * into a PayReq unchanged; the payment result is not handled in this method.
     */
    private void wxPay(PayResultBean bean) {
        IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(DanceDetailsActivity.this, bean.getWechatResp().getAppid());
        mWeixinAPI.registerApp(bean.getWechatResp().getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getWechatResp().getAppid();
        request.partnerId = bean.getWechatResp().getPartnerid();
        request.prepayId = bean.getWechatResp().getPrepayid();
        request.packageValue = bean.getWechatResp().getPackageX();
        request.nonceStr = bean.getWechatResp().getNoncestr();
        request.timeStamp = bean.getWechatResp().getTimestamp();
        request.sign = bean.getWechatResp().getSign();
        mWeixinAPI.sendReq(request);
    }

    /**
     * PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread and posts the
     * raw result string to the main-thread handler under SDK_PAY_FLAG.
     */
    private void goAliPay(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActvity);
                String result = payTask.pay(payInfo, true);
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
     * On a "true" reply the first call starts the MP3 download and sets isDownload; while one is
     * under way, later calls only show the progress popup.
     */
    @Override
    public void downloadMp3Success(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Log.i("MCUT", "下载MP3中");
        if (TextUtils.isEmpty(data))
            Utils.toastShort(mContext, result.getMsg());
        else {
            if (data.equals("true")) {
                if (!isDownload) {
                    mp3CatchNew(new VideoUtils().formatVideoParams(courseDetailBean));
                    isDownload = true;
                } else {
                    popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                    setBackgroundAlpha(0.2f);
                }
            } else {
                Utils.toastShort(mContext, "下载Mp3失败");
            }
        }
    }

    /**
     * Same flow as the MP3 case, but for the video file; isDownload is set before videoCatchNew so
     * a second reply cannot start a second download.
     */
    @Override
    public void downloadSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        if (TextUtils.isEmpty(data))
            Utils.toastShort(mContext, result.getMsg());
        else {
            if (data.equals("true")) {
                if (!isDownload) {
                    isDownload = true;
                    videoCatchNew(new VideoUtils().formatVideoParams(courseDetailBean));
                } else {
                    popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                    setBackgroundAlpha(0.2f);
                }
            } else {
                Utils.logiI("下载视频失败=：" + data);
                Utils.toastShort(mContext, "下载视频失败");
            }
        }
    }

    /**
     * Rebuilds the whole screen from a fresh detail; it runs on first load and again after each
     * payment or PayEvent, so every field it sets reflects the latest answer.
     */
    @Override
    public void getSearchDeatilSuccess(Result result) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int displayHeight = dm.heightPixels;
        // The player takes a third of the screen height; on a 1920-pixel-tall display that is 640
        // pixels.
        displayHeight /= 3;
        DetailsCoverController detailsCoverController = new DetailsCoverController(this);
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("获取舞蹈详情成功" + data);
        try {
            // Stops and clears the old video before a reload replaces it, since this runs again
            // after every purchase.
            binding.videoPlayer.reset();
            binding.videoPlayer.onRelease();
            binding.videoPlayer.onReset();
            courseDetailBean = new Gson().fromJson(data, CourseDetailBean.class);
            if (!courseDetailBean.getMp3file().equals("")) {
                binding.downView.setVisibility(View.VISIBLE);
                binding.buttonDownloadMp3.setText("下载：" + courseDetailBean.getMp3fileName() + ".mp3");
            }

            // Types "1", "2", "5" and "6" map straight to a consume type. Type "3" uses the level:
            // level 3 gives "6", level 6 gives "7" and level 12 gives "8".
            payType = "0";
            if ("2".equals(courseDetailBean.getType())) {
                consumeType = "4";
            } else if ("1".equals(courseDetailBean.getType())) {
                consumeType = "5";
            } else if ("3".equals(courseDetailBean.getType())) {
                try {
                    int level = Integer.parseInt(courseDetailBean.getLevel());
                    if (level <= 4) {
                        consumeType = "6";
                    } else if (level <= 8) {
                        consumeType = "7";
                    } else {
                        consumeType = "8";
                    }
                } catch (Exception e) {
                    Log.w("舞蹈详情", "流行舞等级转化失败");
                }
            } else if ("5".equals(courseDetailBean.getType())) {
                consumeType = "22";
            } else if ("6".equals(courseDetailBean.getType())) {
                consumeType = "23";
            }

            // A positive training id hides the price row, even for a course that is not bought.
            if (courseDetailBean.getTrainingId() > 0) {
                binding.priceView.setVisibility(View.GONE);
            }

            if ("1".equals(courseDetailBean.getIsBuy())) {
                binding.tvBuy.setVisibility(View.INVISIBLE);
            } else {
                binding.tvBuy.setVisibility(View.VISIBLE);
            }

            danceType = courseDetailBean.getType();
            consumeName = courseDetailBean.getName();
            price = courseDetailBean.getPrice() + "";
            vipPrice = courseDetailBean.getVipPrice() + "";
            VideoUtils videoUtils = new VideoUtils();
            mVideoParams = videoUtils.formatVideoParams(courseDetailBean);
            binding.videoPlayer.getLayoutParams().height = displayHeight;
            binding.videoPlayer.setVideoCoverController(detailsCoverController, false);
            binding.videoPlayer.setGlobaEnable(true);
            // A bought course clears the player's buy state; otherwise the player gets false, true
            // and 30000L, and its buy callback reaches onBuy.
            if ("1".equals(courseDetailBean.getIsBuy())) {
                IMediaPlayer.getInstance().setBuyState();
            } else {
                IMediaPlayer.getInstance().setBuyState(false, true, 30000L);
            }

            initVideoParams(mVideoParams);
            binding.tvTitle.setText(courseDetailBean.getName());
            binding.tvContant.setText(courseDetailBean.getIntroduce());
            // Only the first two comma-separated tags are shown; an empty tag string still yields
            // one empty element, which blanks the first tag view.
            String[] strings = courseDetailBean.getTag().split(",");
            if (strings.length > 0) {
                binding.tvTag1.setText(strings[0]);
            }
            if (strings.length > 1) {
                binding.tvTag2.setText(strings[1]);
            }
            binding.tvSeeCount.setText("" + courseDetailBean.getViewNumber());
            binding.tvZanCount.setText("" + courseDetailBean.getLikeNumber());
            binding.tvZhuanfaCount.setText("" + courseDetailBean.getShareNumber());
            binding.tvDownCount.setText("" + courseDetailBean.getDownloadNumber());
            binding.tvCollectCount.setText("" + courseDetailBean.getCollectNumber());
            binding.tvPrice.setText("￥" + courseDetailBean.getPrice());
            binding.tvVipPrice.setText("￥" + courseDetailBean.getVipPrice());
            if (courseDetailBean.getIsLike().equals("1")) {
                binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zaned);
            } else {
                binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zan);
            }
            // The downloaded icon shows only when the server says the course was downloaded and
            // the local cache table also holds its video id.
            if (courseDetailBean.getIsDownload().equals("1")) {
                if (SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(mVideoParams.getVideoiId())) {
                    binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                } else {
                    binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_down);
                }
            } else {
                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_down);
            }
            if (courseDetailBean.getIsCollect().equals("1")) {
                binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collected);
            } else {
                binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collect);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAlbumByDetailsSuccess(Result result) {

    }

    /**
     * Fills the related-course grid. On refresh the list is replaced; on load-more it is appended;
     * mPage moves on only when items arrive.
     */
    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        if (isRefresh)
            binding.smartrefresh.finishRefresh();
        else
            binding.smartrefresh.finishLoadMore();
        Utils.logiI("根据内容查询latin舞蹈成功" + data);
        try {
            CourseCourseBean bean = new Gson().fromJson(data, CourseCourseBean.class);
            // Trace: a refresh returning 10 items replaces the list and moves mPage from 1 to 2; a
            // load-more returning none shows a no-more toast and leaves mPage at 2.
            if (null == bean || bean.getList().size() < 1) {
                if (isRefresh)
                    listBeans.clear();
                else if (!isRefresh)
                    Utils.toastShort(mContext, "无更多数据");
                danceAdapter.notifyDataSetChanged();
            } else {
                if (isRefresh) {
                    listBeans.clear();
                    mPage++;
                    listBeans.addAll(bean.getList());
                    danceAdapter.notifyDataSetChanged();
                } else {
                    mPage++;
                    listBeans.addAll(bean.getList());
                    danceAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs on the main thread; only events tagged from this screen with pay type 0 and msg 0
     * reload the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event.getType().equals("舞蹈详情") && event.getPayType() == 0 && event.getMsg() == 0) {
            danceDetailsVM.getDetial(id);
        }
    }

    @Override
    public void loadStart(int n) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    /**
     * Opens a new instance of this activity for the tapped item, passing type, tag and id as text,
     * where a null field becomes "null".
     */
    @Override
    public void onItemClick(int position, CourseAlbumCourseBean bean) {
        Utils.logiI("测试经过nItemClick  position=：" + position);
        Bundle bundle = new Bundle();
        bundle.putString("type", "" + bean.getType());
        bundle.putString("tag", "" + bean.getTag());
        bundle.putString("id", "" + bean.getId());
        startActivity(DanceDetailsActivity.class, bundle);
    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "" + bean.getType());
        bundle.putString("tag", "" + bean.getTag());
        bundle.putString("id", "" + bean.getId());
        startActivity(DanceDetailsActivity.class, bundle);
    }

    /**
     * The player may call this off the main thread, so the dialog is built inside runOnUiThread.
     * It matches the buy button, but does not check whether the course is already bought.
     */
    @Override
    public void onBuy() {
        //付费
        runOnUiThread(() -> {
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            AppApplication.PAY_FROM = "舞蹈详情";
            PayDialog dialog = new PayDialog(mActvity, "购买");
            dialog.setContent("<font color=\"#000000\">确认购买</font><font color=\"#000000\">" + consumeName + ",<br></font><font color=\"#FF9800\">￥" + price + "</font><font color=\"#000000\" >/节？</font>");
            try {
                double priceDou = Double.parseDouble(price);
                double vipPriceDou = Double.parseDouble(vipPrice);
                dialog.setCoinMoney(coinMoney, priceDou, vipPriceDou);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                @Override
                public void onPayClick(String payType) {
                    if ("4".equals(payType)) {
                        Utils.toastShort(mContext, "舞币余额不足!");
                    } else if ("3".equals(payType)) {
                        dialog.dismiss();
                        openPayPasswordDialog();
                    } else {
                        danceDetailsVM.nowPay(consumeName, consumeType, id, null, null, payType, price);
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        });


    }


    /**
     * Collects or uncollects through the Retrofit interface directly rather than the view model:
     * the request runs on the IO scheduler and the result is handled on the main thread.
     */
    private void collect(String courserId, String collectType) {
        HttpUtils.getRetrofitInterface()
                .collect(courserId, collectType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");

                    }

                    @Override
                    public void onNext(Result result) {
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        // An empty decoded result shows the server message. A "true" result flips
                        // the state from the current flag: 5 collects with isCollect "1" become 4
                        // with isCollect "0".
                        if ("".equals(data)) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        } else if ("true".equals(data)) {
                            try {
                                int count = Integer.parseInt(binding.tvCollectCount.getText().toString().trim());
                                if ("1".equals(courseDetailBean.getIsCollect())) {
                                    count -= 1;
                                    binding.tvCollectCount.setText(String.valueOf(count));
                                    binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collect);
                                    courseDetailBean.setCollectNumber(count);
                                    courseDetailBean.setIsCollect("0");
                                } else {
                                    count += 1;
                                    binding.tvCollectCount.setText(String.valueOf(count));
                                    binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collected);
                                    courseDetailBean.setIsCollect("1");
                                    courseDetailBean.setCollectNumber(count);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }


    /**
     * Kept in the dialog field so getPayResultSuccess can close it; when six digits are typed, the
     * order is placed with type "3" and the plain price.
     */
    private void showDialog(String money) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_pay_password, null, false);
        dialog = new AlertDialog.Builder(this).setView(view).create();
        PayPsdInputView payView = view.findViewById(R.id.et_pay_password);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ((TextView) view.findViewById(R.id.tv_money)).setText("支付金额：￥" + money);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        payView.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                danceDetailsVM.nowPay(consumeName, consumeType, id, null, inputPsd, "3", price);
            }
        });
        dialog.show();
        payView.setFocusable(true);
        payView.setFocusableInTouchMode(true);
        payView.requestFocus();
        // Width is three quarters of the screen using integer division first: 1080 pixels gives
        // 1080 / 4 * 3 = 810.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shares the saved MP3 through a FileProvider content URI with read and write grants; on
     * success or failure the busy flag is cleared.
     */
    private void ToShareMp3() {

        try {
            File downloadfile = new File(Mp3Path);
            // The authority must match a provider declared for this package with the
            // ".fileprovider" suffix, or getUriForFile throws and only the log line runs.
            Uri fileUri = FileProvider.getUriForFile(mActvity, mActvity.getPackageName() + ".fileprovider", downloadfile);
            Intent shareIntent = new Intent();
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType("*/*");//此处可发送多种文件
            startActivity(Intent.createChooser(shareIntent, "download mp3 to.."));
            isClick = false;
        } catch (Exception e) {
            Fun.Log(Mp3Path + "::" + e.toString());
            isClick = false;

        }
    }


    /**
     * Downloads the MP3 with Jarvis using three threads into the app's data directory under
     * video_cache; on success it stores the path and opens the share chooser.
     */
    private synchronized void mp3CatchNew(VideoParams videoParams) {
        Jarvis.with(mActvity)
                .withUrl(videoParams.getMp3Path())
                .allowBackgroundDownload(true)
                .threadCount(3)
                .filePath(mActvity.getApplicationInfo().dataDir + "/video_cache")
                .refreshTime(1000L)
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(long progress, float percent) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        DefaultDownloadHistoryDBHelper defaultDownloadHistoryDBHelper = new DefaultDownloadHistoryDBHelper(mActvity);
                        // The download record for this URL is cleared once the file is saved, so a
                        // later download of the same URL starts with no saved record.
                        defaultDownloadHistoryDBHelper.clearDownloadRecordOfThisUrl(videoParams.getMp3Path());
                        Mp3Path = file.getPath();
                        Fun.Log(Mp3Path);
                        ToShareMp3();

                    }

                    @Override
                    public void onFail() {
                        // A failed MP3 download clears both flags and then closes the whole
                        // screen.
                        isDownload = false;
                        isClick = false;
                        finish();
                    }

                    @Override
                    public void onDelete(boolean cleanFile) {
                        isClick = false;
                        DefaultDownloadHistoryDBHelper defaultDownloadHistoryDBHelper = new DefaultDownloadHistoryDBHelper(mActvity);
                        defaultDownloadHistoryDBHelper.clearDownloadRecordOfThisUrl(videoParams.getMp3Path());
                    }
                })
                .download();
    }

    /**
     * Downloads the course video unless the cache table already holds its id; progress fills
     * circularProgress and success writes a cache record.
     */
    private synchronized void videoCatchNew(VideoParams videoParams) {
        // The shared player is paused before the download so playback and the download do not
        // compete.
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
        // An id already in the cache table only shows a toast, clears isDownload and dismisses the
        // popup.
        if (SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(videoParams.getVideoiId())) {
            ToastUtils.show(mActvity, "已缓存");
            isDownload = false;
            popupWindow.dismiss();
        } else {
            Log.i("下载视频地址", videoParams.getVideoUrl() + "");
            Jarvis.with(mActvity)
                    .withUrl(videoParams.getVideoUrl())
                    .allowBackgroundDownload(true)
                    .threadCount(3)
                    .filePath(mActvity.getApplicationInfo().dataDir + "/video_cache")//文件存储文件夹
                    .refreshTime(1000L)//进度刷新时间间隔
                    .setDownloadListener(new DownloadListener() {
                        @Override
                        public void onStart() {
                            ToastUtils.show(mActvity, "下载任务开始");
                            popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                            setBackgroundAlpha(0.2f);
                        }

                        @Override
                        public void onProgress(long progress, float percent) {
                            // The reported percent is multiplied by 100 and truncated: 0.375 shows
                            // as 37.
                            circularProgress.setProgress((int) (percent * 100));
                        }

                        @Override
                        public void onPause() {
                            ToastUtils.show(mActvity, "下载任务暂停");
                        }

                        @Override
                        public void onSuccess(File file) {
                            DefaultDownloadHistoryDBHelper defaultDownloadHistoryDBHelper = new DefaultDownloadHistoryDBHelper(mActvity);
                            defaultDownloadHistoryDBHelper.clearDownloadRecordOfThisUrl(videoParams.getVideoUrl());
                            // Only the file name is stored as the absolute URL, not the full path;
                            // the cache record is written from these params.
                            videoParams.setAbsoluteUrl("" + file.getName());
                            Log.i("下载成功视频地址", videoParams.getAbsoluteUrl() + "");
                            boolean isSav = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                            if (isSav) {
                                // isDownload is cleared whether or not the cache record was saved,
                                // so a later tap can start the download again.
                                isDownload = false;
                                popupWindow.dismiss();
                                setBackgroundAlpha(1f);
                                ToastUtils.show(mActvity, "缓存成功");
                            } else {
                                isDownload = false;
                                popupWindow.dismiss();
                                setBackgroundAlpha(1f);
                                ToastUtils.show(mActvity, "缓存失败");
                            }
                        }

                        @Override
                        public void onFail() {
                            // A failed video download clears isDownload, closes the popup,
                            // restores the window alpha and then closes the screen.
                            isDownload = false;
                            popupWindow.dismiss();
                            setBackgroundAlpha(1f);
                            ToastUtils.show(mActvity, "缓存失败");
                            finish();
                        }

                        @Override
                        public void onDelete(boolean cleanFile) {
                            ToastUtils.show(mActvity, "下载任务删除");
                            DefaultDownloadHistoryDBHelper defaultDownloadHistoryDBHelper = new DefaultDownloadHistoryDBHelper(mActvity);
                            defaultDownloadHistoryDBHelper.clearDownloadRecordOfThisUrl(videoParams.getVideoUrl());
                        }
                    })
                    .download();
        }


    }

    /**
     * Caches the video through the HttpProxyCacheServer proxy: the local MediaPlayer prepares the
     * proxy URL, which makes the proxy fetch the file and report progress to the listener.
     */
    private synchronized void videoCache(VideoParams videoParams) {
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
        popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.2f);
        // Reset before each run so the 100% branch below can write the cache record once.
        count = 0;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.reset();
            final HttpProxyCacheServer proxy = VideoCacheManager.getProxy(getApplicationContext());

            // The listener updates the progress on the UI thread; at the first 100% report it
            // writes the cache record and updates the download count.
            VideoCacheManager.getInstance(getApplicationContext()).registerCacheListener(videoParams.getVideoUrl(), (file, url, percentsAvailable) -> {
                Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        circularProgress.setProgress(percentsAvailable);
                    }

                });
                if (percentsAvailable == 100 && count == 0) {
                    circularProgress.setProgress(100);
                    count = 1;
                    boolean isSav = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                    runOnUiThread(() -> {
                        if (isSav) {
                            // The download count is raised by one only when getIsLike is not "1";
                            // either way the downloaded icon is shown.
                            if (!courseDetailBean.getIsLike().equals("1")) {
                                int count = Integer.parseInt(binding.tvDownCount.getText().toString().trim()) + 1;
                                courseDetailBean.setDownloadNumber(count);
                                courseDetailBean.setIsDownload("1");
                                binding.tvDownCount.setText("" + count);
                                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                            } else {
                                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                            }
                            Utils.toastShort(mContext, "缓存成功");
                            popupWindow.dismiss();
                        } else {
                            Utils.toastShort(mContext, "缓存失败");
                            popupWindow.dismiss();
                        }


                    });

                }
            });
            String proxyUrl = VideoCacheManager.getInstance(getApplicationContext()).getProxyUrl(videoParams.getVideoUrl());
            // A URL the proxy already holds, or one that maps to a local file, is treated as
            // cached at once, and a cache record is written only if its id is missing.
            if (proxy.isCached(videoParams.getVideoUrl()) || (proxyUrl.startsWith("file://")) || (proxyUrl.startsWith("/storage/emulated/0/"))) {
                if (SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(videoParams.getVideoiId())) {
                    runOnUiThread(() -> {
                        if (!courseDetailBean.getIsLike().equals("1")) {
                            int count = Integer.parseInt(binding.tvDownCount.getText().toString().trim()) + 1;
                            courseDetailBean.setDownloadNumber(count);
                            courseDetailBean.setIsDownload("1");
                            binding.tvDownCount.setText("" + count);
                            binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                        } else {
                            courseDetailBean.setIsDownload("1");
                            binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                        }
                        Utils.toastShort(mContext, "已缓存");
                        popupWindow.dismiss();
                    });
                } else {
                    boolean isSav = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                    runOnUiThread(() -> {
                        if (isSav) {
                            if (!courseDetailBean.getIsLike().equals("1")) {
                                int count = Integer.parseInt(binding.tvDownCount.getText().toString().trim()) + 1;
                                courseDetailBean.setDownloadNumber(count);
                                courseDetailBean.setIsDownload("1");
                                binding.tvDownCount.setText("" + count);
                                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                            } else {
                                courseDetailBean.setIsDownload("1");
                                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                            }
                            Utils.toastShort(mContext, "缓存成功");
                            popupWindow.dismiss();
                        } else {
                            Utils.toastShort(mContext, "缓存失败");
                            popupWindow.dismiss();
                        }


                    });
                }
            }
            // Starts preparing the proxy URL; the proxy then fetches and caches the file and calls
            // the listener above.
            mMediaPlayer.setDataSource(proxyUrl);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Back only leaves the screen when videoPlayer.backPressed() returns true; if that call
     * throws, the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        try {
            if (binding.videoPlayer.backPressed()) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * 打开支付密码框
     */
    final void openPayPasswordDialog() {
        final PswdInputDialog payDialog = new PswdInputDialog(mActvity);
        //支付密码框显示
        payDialog.show();
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                danceDetailsVM.nowPay(consumeName, consumeType, id, null, payDialog.getStrPassword(), "3", vipPrice);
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

    private void initRvcycler(List<CourseCourseBean.ListBean> list) {
    }


}
