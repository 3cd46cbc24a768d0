/*
 * Shows one paid dance course: its details, a preview player with speed and mirror controls,
 * related album courses, and buy, like, collect and offline-download actions. onCreate reads the
 * "id" extra and asks CourseDetailsVM for details, and the view model answers through the
 * ICourseDetailsView callbacks. getSearchDeatilSuccess fills courseDetailBean, the price fields
 * and the views, starts the player and requests album courses. Most tap handlers do nothing until
 * that bean exists. Buying goes from PayDialog to courseVM.nowPay, then to getPayResultSuccess,
 * which launches Alipay, WeChat or a coin payment and later reloads the details. Downloads go from
 * courseVM.download to downloadSuccess or loadFailure, then to videoCatchNew, with isDownload
 * guarding against a second start.
 */
package com.selvelio.dance.view.course;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.CourseAlbumCourseBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.CourseDetailBean;
import com.selvelio.dance.bean.PayResultBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityCourseDetailsBinding;
import com.selvelio.dance.event.PayEvent;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.payview.OnPasswordInputFinish;
import com.selvelio.dance.utils.JsonListUtil;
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
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsActivity extends BaseActivity implements ICourseDetailsView,
        CourseAlbumCourseAdapter.OnItemClickListenner, OnBuyListener {
    /**
     * Message code that goAliPay posts and that handler switches on; the two must match or the
     * Alipay result is dropped.
     */
    private static final int SDK_PAY_FLAG = 1;
    ActivityCourseDetailsBinding binding;
    CourseDetailsVM courseVM;
    /**
     * Replaced in onCreate by the "id" extra as text; used for every detail reload and as the
     * content id in each nowPay order.
     */
    String id = "0";
    String consumeName;//消费名称
    String consumeType;
    /**
     * Speed and the displayed percent move together in steps of 0.1 and 10: speed stays between
     * 0.5 and 2.0 and the percent between 50 and 200, so two taps on tvUp from the start give
     * about 1.2 and "120%".
     */
    private float currSpeed = 1.0f;
    private int currProgress = 100;
    private String payType;
    private String vipPrice;
    /**
     * Overwritten in initData from the stored user JSON; it keeps "0" when nothing is stored or
     * parsing fails.
     */
    private String courseVip = "0";
    private String months;
    /**
     * Filled by selectMoneyoSuccess; it stays 0 until that reply arrives and is handed to
     * PayDialog with the prices.
     */
    private double coinMoney;//舞币余额
    private VideoParams mVideoParams;
    /**
     * Set by the first successful download reply. A second reply while it is true only re-shows
     * the progress popup instead of starting another download, and the download callbacks clear it
     * again.
     */
    private boolean isDownload = false;//是否进入下载流程中
    private CourseAlbumCourseBean albumCourseBean;//专辑课程点击对象
    AlertDialog dialog;
    CircularProgress circularProgress;
    PopupWindow popupWindow;
    //缓存
    MediaPlayer mMediaPlayer;
    /**
     * Null until getSearchDeatilSuccess parses the detail reply; click handlers test it before
     * acting.
     */
    CourseDetailBean courseDetailBean;
    private CourseCourseBean.ListBean listBean;
    Context mContext;
    private String contentId;
    String price;
    /**
     * Created on the main thread with the default looper, so handleMessage runs there and can show
     * toasts even though the Alipay call runs on its own thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the raw result string returned by PayTask.pay in goAliPay.
                    PayResult payResult = new PayResult((String)msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Reloading the details refreshes isBuy, which hides the buy button and
                        // moves the player to its purchased state.
                        courseVM.getDetail(id);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // No reload here; the screen keeps its unpaid state until a later reload.
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_details);
        mContext = this;
        // EventBus throws when the same subscriber registers twice, so the check guards re-entry;
        // onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view model gets this activity as its view, so its replies come back through the
        // callback methods below.
        courseVM = new CourseDetailsVM(this, this);
        binding.setViewModel(courseVM);
        //数据监听
        courseVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        //初始化数据
        View view = LayoutInflater.from(mActvity).inflate(R.layout.custom_popup, null, false);
        circularProgress = view.findViewById(R.id.cp_percent);
        circularProgress.setProgressColor(getResources().getColor(R.color.button));
        circularProgress.setTextColor(getResources().getColor(R.color.button));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        // An explicit background drawable lets the popup draw over the dimmed window; it is
        // transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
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
        initData();
        // requireNonNull throws when the activity starts without extras, and a missing "id" key
        // becomes the text "null" through string concatenation.
        id = Objects.requireNonNull(getIntent().getExtras()).get("id") + "";
        // The reply arrives in getSearchDeatilSuccess, which fills the rest of the screen.
        courseVM.getDetail(id);
    }

    /**
     * Changes the whole activity window's alpha: 0.2f dims it behind the popup and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams params = mActvity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        mActvity.getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // IMediaPlayer is a shared singleton, so the buy listener added in initVideoParams is
        // detached here to stop callbacks into a destroyed activity.
        IMediaPlayer.getInstance().removeOnBuyListener();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stop only if playing, then reset and release, and null the field so no later call
        // touches a released player.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mVideoParams != null) {
            // Drops the downloader's stored record for this video URL when the screen closes.
            new DefaultDownloadHistoryDBHelper(mActvity).clearDownloadRecordOfThisUrl(mVideoParams.getVideoUrl());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("onPause", "onPause");
        // Pauses the shared player whenever the activity leaves the foreground.
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
    }

    private void initData() {
        try {
            // The "appuser" preference holds the user as JSON; any parse failure is caught, and
            // courseVip keeps its default.
            String appUserMsg = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            Gson gson = new Gson();
            AppUserMsgBean appUserMsgBean = gson.fromJson(appUserMsg, AppUserMsgBean.class);
            if (appUserMsgBean != null) {
                courseVip = appUserMsgBean.getCourseVip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps act only when clickControler.canTrigger() allows it.
                if (clickControler.canTrigger()) {
                    // With no login token, the user is sent to the code-login screen and nothing
                    // else happens.
                    if (AppApplication.isNullToken()) {
                        Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    if (courseDetailBean == null) {
                        return;
                    }
                    // An isBuy of "1" stops a second purchase with a toast.
                    if ("1".equals(courseDetailBean.getIsBuy())) {
                        Utils.toastShort(mContext, "已购买");
                        return;
                    }
                    // Sets the same label that onMessageEvent compares with the PayEvent type, so
                    // a matching payment event reloads this screen.
                    AppApplication.PAY_FROM = "课程详情";
                    PayDialog payDialog = new PayDialog(mActvity, "购买");
                    payDialog.setContent("<font color=\"#000000\">确认购买</font>" + "<font color=\"#000000\">" + consumeName + ",<br></font>" +
                            "<font color=\"#FF9800\">￥" + price + "</font><font color=\"#000000\" >/节？</font>");
                    // price and vipPrice are text copies of the detail values; if either does not
                    // parse, the dialog opens without the balance and VIP price set.
                    try {
                        double price1 = Double.parseDouble(price);
                        double vipPrice1 = Double.parseDouble(vipPrice);
                        payDialog.setCoinMoney(coinMoney, price1, vipPrice1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                        @Override
                        public void onPayClick(String payType) {
                            // "4" only shows the insufficient-coins toast and leaves the dialog
                            // open. "3" closes it and asks for the payment password. Any other
                            // type sends the order at once with the full price.
                            if ("4".equals(payType)) {
                                Utils.toastShort(mContext, "舞币余额不足!");
                            } else if ("3".equals(payType)) {
                                payDialog.dismiss();
                                openPayPasswordDialog();
                            } else {
                                // The order reply arrives in getPayResultSuccess.
                                courseVM.nowPay(consumeName, consumeType, id, null, null, payType, price);
                                payDialog.dismiss();
                            }
                        }
                    });
                    payDialog.show();
                }
            }
        });
        binding.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickControler.canTrigger()) {
                    if (AppApplication.isNullToken()) {
                        Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    if (courseDetailBean != null) {
                        // The server toggles the like, and zanSuccess mirrors the toggle locally.
                        courseVM.zan(courseDetailBean.getId());
                    }
                }
            }
        });
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        binding.lyTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickControler.canTrigger()) {
                    if (AppApplication.isNullToken()) {
                        Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    if (courseDetailBean != null) {
                        final Bundle bundle = new Bundle();
                        // The teacher model is passed as a Serializable under "listBean" for
                        // TeachDetailsActivity.
                        bundle.putSerializable("listBean", courseDetailBean.getAppTeacherModel());
                        startActivity(TeachDetailsActivity.class, bundle);
                    }

                }
            }
        });
        binding.tvDownCount.setOnClickListener(view -> {
            if (clickControler.canTrigger()) {
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (courseDetailBean != null) {
                    // The reply reaches downloadSuccess, or loadFailure with an already-downloaded
                    // message; both paths lead to videoCatchNew.
                    courseVM.download("" + courseDetailBean.getId());
                }
            }
        });
        binding.tvZhuanfaCount.setOnClickListener(view -> {
            if (clickControler.canTrigger()) {
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (courseDetailBean != null) {
                    if (AppApplication.isNullToken()) {
                        Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                }
            }
        });
        binding.tvCollectCount.setOnClickListener(view -> {
            if (clickControler.canTrigger()) {
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (courseDetailBean != null) {
                    // Content class "1" is sent with the course id; collect flips the local state
                    // when the server answers "true".
                    collect("" + courseDetailBean.getId(), "1");
                }
            }
        });
        binding.tvDown.setOnClickListener(view -> {
            // Both values are clamped after the step, so floating-point drift can never push them
            // below 0.5 and 50%. For example, 0.6 and 60% become 0.5 and 50%, and further taps
            // stop at the guard.
            if (currSpeed > 0.5f) {
                currSpeed -= 0.1f;
                currProgress -= 10;
                currProgress = Math.max(currProgress, 50);
                currSpeed = Math.max(currSpeed, 0.5f);
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress + "%");
            }
        });
        binding.tvUp.setOnClickListener(view -> {
            // Mirror of the slow-down step: from 1.9 and 190%, one tap gives 2.0 and 200%, and the
            // upper clamps hold there.
            if (currSpeed < 2) {
                currSpeed += 0.1f;
                currProgress += 10;
                currProgress = Math.min(currProgress, 200);
                currSpeed = Math.min(currSpeed, 2f);
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress + "%");
            }
        });
        binding.tvMirror.setOnClickListener(view -> {
            if (clickControler.canTrigger()) {
                try {
                    Utils.Logger("测试输出", "镜像值=：" + IMediaPlayer.getInstance().getMirror());
                    // Calls setMirror(false) when getMirror() returns -1.0f and setMirror(true)
                    // otherwise; any exception from the player is caught and printed.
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
        binding.tvReset.setOnClickListener(view -> {
            // Sets speed 1.0 and 100% in one step; nothing is sent to the player when the speed is
            // already 1.0.
            if (currSpeed != 1.0f) {
                currSpeed = 1.0f;
                currProgress = 100;
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText("100%");
            }
        });
    }

    //初始化加载播放地址
    private void initVideoParams(final VideoParams videoParams) {
        // Callers pass mVideoParams itself, so the URL, title and id all come from the same
        // object.
        binding.videoPlayer.setDataSource(videoParams.getVideoUrl(), mVideoParams.getHeadTitle(), mVideoParams.getVideoiId() + "");
        binding.videoPlayer.setPlayerWorking(true);
        binding.videoPlayer.setParamsTag(mVideoParams);
        // The cast holds because getSearchDeatilSuccess installs a DetailsCoverController just
        // before calling this method.
        if (binding.videoPlayer.getCoverController() != null) {//封面图
            Glide.with(this).load(videoParams.getVideoCover())
                    .apply(Utils.getDefaultCenterCrop())
                    .into(((DetailsCoverController) binding.videoPlayer.getCoverController()).mVideoCover);
        }
        //如果存在  证明播放器正在播放音乐或者视频
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            addTextrueViewToView(binding.videoPlayer);
            IMediaPlayer.getInstance().addOnPlayerEventListener(binding.videoPlayer);
            Utils.Logger("测试输出", "addOnBuyListener");
            IMediaPlayer.getInstance().addOnBuyListener(this);
            IMediaPlayer.getInstance().checkedVidepPlayerState();
        } else {//若不存在  就从头开始播放
            Utils.Logger("测试输出", "addOnBuyListener  =null?");
            IMediaPlayer.getInstance().addOnBuyListener(this);
            binding.videoPlayer.startPlayVideo();
        }
    }

    //切换添加textureView
    private void addTextrueViewToView(BaseVideoPlayer videoPlayer) {
        //移除被占用的
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            VideoTextureView mTextureView = IMediaPlayer.getInstance().getTextureView();
            if (mTextureView.getParent() != null) {
                ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            }
        }
        //添加到当前itemView
        if (IMediaPlayer.getInstance().getTextureView() != null)
            videoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }


    /**
     * 网络错误
     */
    @Override
    public void loadFailure(String msg) {
        // This failure message is handled like a "true" download reply: the first one starts
        // videoCatchNew, and later ones while isDownload is set only re-show the progress popup.
        if (msg.equals("已经下载过了")) {
            if (!isDownload) {
                isDownload = true;
                videoCatchNew(new VideoUtils().formatVideoParams(courseDetailBean));
            } else {
                popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                setBackgroundAlpha(0.2f);
            }
        } else {
            // Any other failure message is shown to the user as is.
            Utils.toastShort(mContext, msg);
        }
    }

    /**
     * 开始加载
     */
    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    /**
     * 点赞回调
     */
    @Override
    public void zanSuccess(Result result) {
        // The reply data is Base64; a decoded "true" means the server toggled the like, so the
        // local flag, count and icon flip. For example, 5 likes and not liked becomes 6, with the
        // filled icon.
        String data_string = Utils.DeBase64Str(result.getData());
        Utils.logiI("点赞成功" + data_string);
        if (data_string.equals("true")) {
            if (courseDetailBean != null) {
                if (courseDetailBean.getIsLike().equals("0")) {
                    courseDetailBean.setIsLike("1");
                    courseDetailBean.setLikeNumber(courseDetailBean.getLikeNumber() + 1);
                    binding.tvZanCount.setText(courseDetailBean.getLikeNumber() + "");
                    binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zaned);
                } else {
                    courseDetailBean.setIsLike("0");
                    courseDetailBean.setLikeNumber(courseDetailBean.getLikeNumber() - 1);
                    binding.tvZanCount.setText(courseDetailBean.getLikeNumber() + "");
                    binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zan);
                }
            }

        }
    }

    @Override
    public void loadComplete() {
    }

    /**
     * 购买课程 支付结果
     */
    @Override
    public void getPayResultSuccess(Result result) {
        // The decoded data is a PayResultBean JSON; the password AlertDialog, if one exists, is
        // closed first.
        String data_string = Utils.DeBase64Str(result.getData());
        Utils.Logger(data_string);
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            PayResultBean payResultBean = new Gson().fromJson(data_string, PayResultBean.class);
            //判断是否成功
            if (payResultBean.getCode().equals("0")) {
                Utils.toastShort(mContext, result.getMsg());
                return;
            }
            // Checked in order: an Alipay order string first, then a WeChat request, then a
            // coin-payment reply. Only the coin path reloads the details here, because no outside
            // app is involved.
            if (!TextUtils.isEmpty(payResultBean.getAliPayResp())) {
                goAliPay(payResultBean.getAliPayResp());
            } else if (payResultBean.getWechatResp() != null) {
                wxPay(payResultBean);
            } else if (!TextUtils.isEmpty(payResultBean.getDanceMoneyPayResp())) {
                Utils.toastShort(mContext, payResultBean.getDanceMoneyPayResp());
                courseVM.getDetail(id);
            }
        } catch (Exception e) {
            // Parse errors and nulls in the reply are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    //微信支付
    private void wxPay(PayResultBean payResultBean) {
        // Every PayReq field is copied one-to-one from the server's WeChat response, and sendReq
        // hands the request to the WeChat app.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, payResultBean.getWechatResp().getAppid());
        mWxApi.registerApp(payResultBean.getWechatResp().getAppid());
        PayReq request = new PayReq();
        request.appId = payResultBean.getWechatResp().getAppid();
        request.partnerId = payResultBean.getWechatResp().getPartnerid();
        request.prepayId = payResultBean.getWechatResp().getPrepayid();
        Utils.Logger("测试输出支付", "" + payResultBean.getWechatResp().getPackageX());
        request.packageValue = payResultBean.getWechatResp().getPackageX();
        request.nonceStr = payResultBean.getWechatResp().getNoncestr();
        request.timeStamp = payResultBean.getWechatResp().getTimestamp();
        request.sign = payResultBean.getWechatResp().getSign();
        mWxApi.sendReq(request);
    }

    //支付宝支付
    private void goAliPay(String payinfo) {
        // PayTask.pay blocks while the Alipay flow runs, so it runs on a new thread and its result
        // returns to the main thread through handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActvity);
                Utils.Logger("测试输出支付支付宝", "" + payinfo);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //网络请求--下载视频
    @Override
    public void downloadSuccess(Result result) {
        // Empty decoded data means the request was refused, and the server message is shown
        // instead.
        String data_string = Utils.DeBase64Str(result.getData());
        if (TextUtils.isEmpty(data_string)) {
            Utils.toastShort(mContext, result.getMsg());
            return;
        }
        // "true" either starts the download or, when one is already running, shows its progress
        // popup again.
        if (data_string.equals("true")) {
            if (!isDownload) {
                isDownload = true;
                videoCatchNew(new VideoUtils().formatVideoParams(courseDetailBean));
            } else {
                popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                setBackgroundAlpha(0.2f);
            }
        } else {
            Utils.logiI("下载视频失败=：" + data_string);
            Utils.toastShort(mContext, "下载视频失败");
        }
    }


    /**
     * 获取课程详情
     */
    @Override
    public void getSearchDeatilSuccess(Result result) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The player takes a third of the screen height; on a 1920-pixel-high display that is
            // 640 pixels.
            int h = displayMetrics.heightPixels / 3;
            DetailsCoverController coverController = new DetailsCoverController(this);
            // consumeType is set on every load and sent with each nowPay order.
            consumeType = "2";
            payType = "0";
            String data_string = Utils.DeBase64Str(result.getData());
            Utils.logiI("获取课程详情成功" + data_string);
            courseDetailBean = new Gson().fromJson(data_string, CourseDetailBean.class);
            consumeName = courseDetailBean.getName();
            vipPrice = courseDetailBean.getVipPrice() + "";
            price = courseDetailBean.getPrice() + "";
            // The album list loads in parallel, and its reply arrives in loadAlbumCourseSuccess.
            courseVM.searchAlbumCourse(courseDetailBean.getTeacherAlbumId());
            // Must be built before initVideoParams, which reads the URL, title and id from it.
            mVideoParams = new VideoUtils().formatVideoParams(courseDetailBean);
            binding.videoPlayer.getLayoutParams().height = h;
            binding.videoPlayer.setVideoCoverController(coverController, false);
            binding.videoPlayer.setGlobaEnable(true);
            // The buy state is set before initVideoParams starts or resumes playback. Purchased
            // courses use the no-argument form; others pass false, true and 30000L.
            if ("1".equals(courseDetailBean.getIsBuy())) {
                IMediaPlayer.getInstance().setBuyState();
            } else {
                IMediaPlayer.getInstance().setBuyState(false, true, 30000L);
            }
            initVideoParams(mVideoParams);

            binding.tvTitle.setText(courseDetailBean.getName());
            binding.tvContant.setText(courseDetailBean.getIntroduce());
            binding.tvName.setText(courseDetailBean.getAppTeacherModel().getName());
            binding.tvUserDes.setText(courseDetailBean.getAppTeacherModel().getIntroduce());

            // These equals calls are made on the bean values, so a missing field throws; the outer
            // catch then skips every view update that follows.
            if (courseDetailBean.getIsLike().equals("1")) {
                binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zaned);
            } else {
                binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zan);
            }
            if (courseDetailBean.getIsCollect().equals("1")) {
                binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collected);
            } else {
                binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collect);
            }
            //下载
            if (courseDetailBean.getIsDownload().equals("1")) {
                // The filled download icon needs both the server flag and a local cache entry for
                // this video id.
                if (SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(mVideoParams.getVideoiId())) {
                    binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                } else {
                    binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_down);
                }
            } else {
                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_down);
            }
            if ("1".equals(courseDetailBean.getIsBuy())) {
                binding.tvBuy.setVisibility(View.INVISIBLE);
            } else {
                binding.tvBuy.setVisibility(View.VISIBLE);
            }
            Glide.with(this)
                    .asBitmap()
                    .apply(Utils.getDefaultCenterCrop())
                    .load(courseDetailBean.getAppTeacherModel().getPhoto())
                    .into(binding.ivTeacherHead);

            // Only the first two comma-separated tags are shown, so "a,b,c" fills tag 1 with "a"
            // and tag 2 with "b".
            String[] tags = courseDetailBean.getTag().split(",");
            if (tags.length > 0) {
                binding.tvTag1.setText(tags[0]);
            }
            if (tags.length > 1) {
                binding.tvTag2.setText(tags[1]);
            }
            binding.tvSeeCount.setText("" + courseDetailBean.getViewNumber());
            binding.tvPrice.setText("￥" + courseDetailBean.getPrice());
            binding.tvVipPrice.setText("￥" + courseDetailBean.getVipPrice());
            binding.tvZanCount.setText(courseDetailBean.getLikeNumber() + "");
            binding.tvZhuanfaCount.setText(courseDetailBean.getShareNumber() + "");
            binding.tvDownCount.setText(courseDetailBean.getDownloadNumber() + "");
            binding.tvCollectCount.setText(courseDetailBean.getCollectNumber() + "");
        } catch (Exception e) {
            // Any failure above stops the remaining updates and is only printed.
            e.printStackTrace();
        }
    }

    //分享次数回调
    @Override
    public void shareSuccess(Result result) {
        String data_string = Utils.DeBase64Str(result.getData());
        Utils.logiI("分享成功" + data_string);
        if ("true".equals(data_string)) {
            // The current count is read back from the label, which getSearchDeatilSuccess fills
            // from getShareNumber().
            int count = Integer.parseInt(binding.tvZhuanfaCount.getText().toString().trim()) + 1;
            binding.tvZhuanfaCount.setText(String.valueOf(count));
            courseDetailBean.setShareNumber(count);
        }
    }

    //查询舞币
    @Override
    public void selectMoneyoSuccess(Result result) {
        String data_string = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询舞币" + data_string);
        if (TextUtils.isEmpty(data_string)) {
            Utils.toastShort(mContext, result.getMsg());
            return;
        }
        Utils.logiI("查询舞币" + data_string);
        try {
            // A reply that does not parse as a number leaves the previous balance in place.
            coinMoney = Double.parseDouble(data_string);
            Utils.logiI("查询舞币赋值" + coinMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. A reload happens only when the event carries this screen's PAY_FROM
     * label, pay type 0 and message 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event.getType().equals("课程详情")) {
            if (event.getPayType() == 0) {
                if (event.getMsg() == 0) {
                    courseVM.getDetail(id);
                }
            }
        }
    }

    //获取专辑课程回调
    @Override
    public void loadAlbumCourseSuccess(Result result) {
        String data_string = Utils.DeBase64Str(result.getData());
        Utils.logiI("获取专辑课程成功" + data_string);
        // Each reply builds a new adapter for a two-column grid, replacing the previous list.
        List<CourseAlbumCourseBean> mList = JsonListUtil.jsonToList(data_string, CourseAlbumCourseBean.class);
        //RecycleView
        CourseAlbumCourseAdapter courseAlbumCourseAdapter = new CourseAlbumCourseAdapter(mList, this);
        courseAlbumCourseAdapter.setItemClickListenner(this);
        binding.xrvAllCourse.setLayoutManager(new GridLayoutManager(this, 2));
        binding.xrvAllCourse.setAdapter(courseAlbumCourseAdapter);
    }

    //专辑课程点击回调
    @Override
    public void onItemClick(int position, CourseAlbumCourseBean course) {
        Utils.logiI("测试经过nItemClick  position=：" + position);
        Bundle bundle = new Bundle();
        // The id goes in the same "id" extra that onCreate reads, so the tapped course opens in a
        // new instance of this screen.
        bundle.putString("id", course.getId() + "");
        startActivity(CourseDetailsActivity.class, bundle);

    }

    //专辑详情
    @Override
    public void loadAlbumByDetailsSuccess(Result result) {

    }

    //下载视频到本地缓存目录
    private synchronized void videoCatchNew(VideoParams videoParams) {
        // Playback is paused before the download so the popup covers a still player.
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
        // A video id that is already in the local cache database needs no download, so the flag is
        // cleared and the popup closed.
        if (SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(videoParams.getVideoiId())) {
            ToastUtils.show(mActvity, "已缓存");
            isDownload = false;
            popupWindow.dismiss();
        } else {
            Log.i("下载视频地址", videoParams.getVideoUrl() + "");
            // Three threads download into the app's data directory under video_cache, with
            // progress reported every 1000 ms.
            Jarvis.with(mActvity).withUrl(videoParams.getVideoUrl())
                    .allowBackgroundDownload(true)
                    .threadCount(3)
                    .filePath(mActvity.getApplicationInfo().dataDir + "/video_cache")
                    .refreshTime(1000)
                    .setDownloadListener(new DownloadListener() {
                        @Override
                        public void onStart() {
                            ToastUtils.show(mActvity, "下载任务开始");
                            popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                            setBackgroundAlpha(0.2f);
                        }

                        @Override
                        public void onProgress(long totalSize, float progress) {
                            // Progress is scaled by 100 for the circle, so 0.42 shows as 42.
                            circularProgress.setProgress((int) (progress * 100));
                        }

                        @Override
                        public void onSuccess(File file) {
                            new DefaultDownloadHistoryDBHelper(mActvity).clearDownloadRecordOfThisUrl(videoParams.getVideoUrl());
                            // Only the file name, not the full path, is stored as the absolute URL
                            // before the cache record is written.
                            videoParams.setAbsoluteUrl(file.getName() + "");
                            Log.i("下载成功视频地址", videoParams.getAbsoluteUrl() + "");
                            boolean isCachedSuccess = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                            // isDownload is cleared whether or not the cache record was saved, so a
                            // later tap can start the download again.
                            if (isCachedSuccess) {
                                isDownload = false;
                                popupWindow.dismiss();
                                setBackgroundAlpha(1);
                                ToastUtils.show(mActvity, "缓存成功");
                            } else {
                                isDownload = false;
                                popupWindow.dismiss();
                                setBackgroundAlpha(1);
                                ToastUtils.show(mActvity, "缓存失败");
                            }
                        }

                        @Override
                        public void onFail() {
                            // A failed download also closes this activity.
                            isDownload = false;
                            popupWindow.dismiss();
                            setBackgroundAlpha(1);
                            ToastUtils.show(mActvity, "缓存失败");
                            finish();
                        }

                        @Override
                        public void onDelete(boolean isComplete) {
                            ToastUtils.show(mActvity, "下载任务删除");
                            // A deleted task also drops the downloader's stored record for the
                            // URL.
                            new DefaultDownloadHistoryDBHelper(mActvity).clearDownloadRecordOfThisUrl(videoParams.getVideoUrl());
                        }

                        @Override
                        public void onPause() {
                            ToastUtils.show(mActvity, "下载任务暂停");
                        }
                    }).download();
        }
    }

    //通过代理缓存视频
    private synchronized void videoCache(final VideoParams videoParams) {
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
        popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.2f);

        //初始化缓存 轨迹的第一次TAG = 0
        count = 0;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.reset();
            //开启缓存
            HttpProxyCacheServer httpProxyCacheServer = VideoCacheManager.getProxy(getApplicationContext());
            //注册缓存回调
            VideoCacheManager.getInstance(getApplicationContext()).registerCacheListener(videoParams.getVideoUrl(), (file, url, percentsAvailable) -> {
                Utils.Logger("缓存调试", url + ",缓存当前进度=:" + percentsAvailable);
                runOnUiThread(() -> circularProgress.setProgress(percentsAvailable));
                if (percentsAvailable == 100 && count == 0) {//1.count动态变量,第一次==0
                    circularProgress.setProgress(100);
                    count = 1;//本次缓存成功后，第一次改为1，防止反复缓存
                    boolean isCachedSuccess = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                    runOnUiThread(() -> {
                        if (isCachedSuccess) {
                            if (!courseDetailBean.getIsLike().equals("1")) {
                                int count = Integer.parseInt(binding.tvDownCount.getText().toString().trim()) + 1;
                                courseDetailBean.setDownloadNumber(count);  //下载次数+1
                                courseDetailBean.setIsDownload("1");        //下载状态
                                binding.tvDownCount.setText(count + "");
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
            });//缓存回调监听
            /* 启动缓存服务后获得缓存地址proxyUrl */
            String proxyUrl = VideoCacheManager.getInstance(getApplicationContext()).getProxyUrl(videoParams.getVideoUrl());
            if (httpProxyCacheServer.isCached(videoParams.getVideoUrl()) || proxyUrl.startsWith("file://")
                    || proxyUrl.startsWith("/storage/emulated/0/")) {//本地文件、已经缓存
                if (SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(videoParams.getVideoiId())) {
                    runOnUiThread(() -> {//1.其他地方缓存过
                        if (!courseDetailBean.getIsLike().equals("1")) {
                            int count = Integer.parseInt(binding.tvDownCount.getText().toString().trim()) + 1;
                            courseDetailBean.setDownloadNumber(count);
                            courseDetailBean.setIsDownload("1");
                            binding.tvDownCount.setText(count + "");
                            binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                        } else {
                            courseDetailBean.setIsDownload("1");
                            binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
                        }
                        Utils.toastShort(mContext, "已缓存");
                        popupWindow.dismiss();
                    });
                } else {
                    boolean isCachedSuccess = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                    runOnUiThread(() -> {//2.第一次缓存成功
                        if (isCachedSuccess) {
                            if (!courseDetailBean.getIsLike().equals("1")) {
                                int count = Integer.parseInt(binding.tvDownCount.getText().toString().trim()) + 1;
                                courseDetailBean.setDownloadNumber(count);
                                courseDetailBean.setIsDownload("1");
                                binding.tvDownCount.setText(count + "");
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
            mMediaPlayer.setDataSource(proxyUrl);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    int count = 0;

    /**
     * 返回键停止
     * 全屏时退出全屏
     */
    @Override
    public void onBackPressed() {
        // If backPressed() throws, the activity still goes back normally.
        try {
            //退出全屏如果不成功 执行activity的back事件
            if (binding.videoPlayer.backPressed())
                super.onBackPressed();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * 购买回调
     */
    @Override
    public void onBuy() {
        // The player may call onBuy off the main thread, so the work is posted to the UI thread.
        // It follows the buy button's flow, except that isBuy is not checked and the dialog has no
        // content text.
        runOnUiThread(() -> {
            // Calls the player's backPressed() before the dialog opens.
            binding.videoPlayer.backPressed();
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            AppApplication.PAY_FROM = "课程详情";
            final PayDialog dialog = new PayDialog(mActvity, "购买");
            try {
                double price1 = Double.parseDouble(price);
                double vipPrice1 = Double.parseDouble(vipPrice);
                dialog.setCoinMoney(coinMoney, price1, vipPrice1);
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
                        courseVM.nowPay(consumeName, consumeType, id, null, null, payType, price);
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        });
    }


    /**
     * The request runs on the IO scheduler and the result is handled on the main thread, where the
     * views can be touched.
     */
    private void collect(String contentId, String contentClass) {
        HttpUtils
                .getRetrofitInterface()
                .collect(contentId, contentClass)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        // Empty decoded data means the request was refused, so only the server
                        // message is shown.
                        if ("".equals(data)) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        } else if ("true".equals(data)) {
                            try {
                                // The count is read from the label and flipped by the current
                                // isCollect. For example, 7 while collected becomes 6 with the
                                // outline icon, and 7 while not collected becomes 8 with the
                                // filled icon.
                                int count = Integer.parseInt(binding.tvCollectCount.getText().toString().trim());
                                if ("1".equals(courseDetailBean.getIsCollect())) {
                                    count = count - 1;
                                    binding.tvCollectCount.setText(String.valueOf(count));
                                    binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collect);
                                    courseDetailBean.setCollectNumber(count);
                                    courseDetailBean.setIsCollect("0");
                                } else {
                                    count = count + 1;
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

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // TAG is not declared here.
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                });
    }


    private void showDialog(String price) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_pay_password, null, false);
        dialog = new AlertDialog.Builder(this).setView(view).create();
        PayPsdInputView psw = view.findViewById(R.id.et_pay_password);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_money = view.findViewById(R.id.tv_money);
        tv_money.setText("支付金额：￥" + price);
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        psw.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsw, String newPsw) {
            }

            @Override
            public void onEqual(String psw) {
            }

            @Override
            public void inputFinished(String inputPsw) {
                courseVM.nowPay(consumeName, consumeType, id, null, inputPsw, "3", CourseDetailsActivity.this.price);
            }
        });
        psw.setFocusable(true);
        psw.setFocusableInTouchMode(true);
        psw.requestFocus();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Uses the PswdInputDialog password pad. When input finishes, the dialog closes and the order
     * is sent with payType "3", the typed password and vipPrice as the amount.
     */
    final void openPayPasswordDialog() {
        PswdInputDialog payDialog = new PswdInputDialog(mActvity);
        payDialog.show();
        // The listener is attached after show(); this works because the user can only type after
        // the dialog appears.
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                courseVM.nowPay(consumeName, consumeType, id, null, payDialog.getStrPassword(), "3", vipPrice);
            }

            @Override
            public void forgetPwd() {
            }

            @Override
            public void outfo() {
                // Closing the pad only dismisses it; no order is sent.
                payDialog.dismiss();
            }
        });
    }

}
