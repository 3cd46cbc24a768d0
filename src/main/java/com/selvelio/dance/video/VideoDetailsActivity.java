/*
 * Shows one dance course: it reads id, tag and type from the launching Intent, asks VideoDetailsVM
 * for the course detail and a paged list of related videos, and fills the player, counters and a
 * two-column grid when the IVideoDetailsView callbacks return. The server replies handled here
 * carry Base64 text in Result.getData(); it is decoded with Utils.DeBase64Str and, where it holds
 * JSON, parsed with Gson. The detail callback fills courseDetailBean, mVideoParams, consumeName
 * and price, which the buy, like, collect and download handlers then read. Downloads run through
 * the Jarvis downloader into the app data dir and are recorded in SqlLiteVideoCacheManager, while
 * a full-screen PopupWindow with a CircularProgress covers the screen. Payment replies are tried
 * as WeChat first and Alipay second, and a paid result or a matching PayEvent reloads the detail.
 */
package com.selvelio.dance.video;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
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
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ares.downloader.jarvis.Jarvis;
import com.ares.downloader.jarvis.core.DownloadListener;
import com.ares.downloader.jarvis.core.LocalFileRecordBean;
import com.ares.downloader.jarvis.db.DefaultDownloadHistoryDBHelper;
import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.Logger;
import com.google.gson.Gson;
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
import com.selvelio.dance.adapter.VideoMainAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AliPayBean;
import com.selvelio.dance.bean.CourseAlbumCourseBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.CourseDetailBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.WXPayBean;
import com.selvelio.dance.databinding.ActivityVideoDetailsBinding;
import com.selvelio.dance.event.PayEvent;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.VideoUtils;
import com.selvelio.dance.utils.dialog.PayDialog;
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
 * 视频详情列表
 */
public class VideoDetailsActivity extends BaseActivity implements IVideoDetailsView, CourseAlbumCourseAdapter.OnItemClickListenner, OnBuyListener, VideoMainAdapter.OnItemClickListenner {

    /**
     * Generated binding for activity_video_details; every view in this screen is reached through
     * it.
     */
    ActivityVideoDetailsBinding binding;
    private VideoDetailsVM videoDetailsVM;
    /**
     * Proxy cache server from VideoCacheManager; only videoCache asks it whether a URL is fully
     * cached.
     */
    private HttpProxyCacheServer mCacheServer;
    /**
     * Player parameters built from courseDetailBean in getSearchDeatilSuccess; stays null until
     * that reply arrives, which is why onDestroy checks it before clearing the download record.
     */
    private VideoParams mVideoParams;
    Context mContext;
    CircularProgress circularProgress;//弹窗进度条
    PopupWindow popupWindow;//弹窗
    /**
     * Created lazily by videoCache and released in onDestroy.
     */
    MediaPlayer mMediaPlayer;
    /**
     * id goes to getDetail and, with tag and type, to each searchByContant call; consumeName and
     * price come from the course detail and feed the buy dialog and nowPay, while consumeType and
     * payType are set to fixed values in getSearchDeatilSuccess.
     */
    private String id="0",tag="",type="",consumeName,consumeType,payType,price,months;//传过来id为主要数据
    /**
     * Kept in step with currProgress: each arrow press moves speed by 0.1 and the label by 10, so
     * 1.3 shows as 130%.
     */
    private float currSpeed=1;//倍速，从0.5到2.0
    private int currProgress=100;//倍速百分比，从50到200
    /**
     * Set before each related-video request so the reply, or a failure, knows whether to end a
     * refresh or a load-more and whether to replace or append the list.
     */
    private boolean isRefresh=true;
    private CourseCourseBean.ListBean listBean;
    /**
     * Next page to request; it grows only when a reply brings at least one item, so an empty
     * load-more retries the same page next time.
     */
    private int mPage=1;
    CourseDetailBean courseDetailBean;
    /**
     * Shared with VideoMainAdapter, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private List<CourseCourseBean.ListBean> listBeans=new ArrayList<>();
    private VideoMainAdapter videoMainAdapter;
    private CourseAlbumCourseBean albumCourseBean;
    private List<LocalFileRecordBean> mList = new ArrayList<>();//下载列表
    /**
     * True while a download is started or running; a second download reply while it is true only
     * shows the progress popup again instead of starting another download.
     */
    private boolean isDownload=false;//是否下载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initVideoParams, initData or any reply touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_details);
        mContext=this;
        //注册
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The VM reports back through this activity as IVideoDetailsView, so every request below
        // ends in one of the callback methods further down.
        videoDetailsVM=new VideoDetailsVM(this,this);
        binding.setViewModel(videoDetailsVM);
        //页面销毁时取消观察
        videoDetailsVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        mCacheServer = VideoCacheManager.getProxy(getApplicationContext());


        View pop_view = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mActvity);
        // The popup view is inflated once and reused for every download; its progress ring is
        // driven from the download callbacks.
        pop_view = layoutInflater.inflate(R.layout.custom_popup, null, false);
        circularProgress = pop_view.findViewById(R.id.cp_percent);
        //设置进度条属性
        circularProgress.setProgressColor(getResources().getColor(R.color.button));
        circularProgress.setTextColor(getResources().getColor(R.color.button));
        // Full-screen and focusable, with outside touches off, so the user cannot work the page
        // underneath while a download runs.
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Undoes the 0.2 dimming applied whenever the popup is shown, so every way of dismissing
        // it restores full brightness.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        //进度条监听
        circularProgress.setOnProgressTrackListener(new OnProgressTrackListener() {
            @Override
            public void onProgressUpdate(int progress) {
                // Reaching 100 closes the popup on the main thread, because setProgress can be
                // called from a download callback on another thread.
                if (progress == 100) {
                    mActvity.runOnUiThread(new MyRunnable());
                }
            }
            @Override
            public void onProgressFinish() {

            }
        });
        // requireNonNull throws if the activity was started with no extras at all; a missing key
        // instead becomes the text "null" through the string concatenation, and the same holds for
        // tag and type.
        id=""+ Objects.requireNonNull(getIntent().getExtras()).get("id");
        tag= Objects.requireNonNull("" + getIntent().getExtras().get("tag"));
        type= Objects.requireNonNull("" + getIntent().getExtras().get("type"));
        Utils.Logger("视频详情==2", "id=:" + id);

        //视频详情
        videoDetailsVM.getDetail(id);
        //查询相关视频
        videoDetailsVM.searchByContant(mPage,id,tag,type);
        initData();
    }
    //弹窗消失
    class MyRunnable implements Runnable {
        @Override
        public void run() {
            popupWindow.dismiss();
        }
    }

    /**
     * Dims or restores the whole activity window by changing its alpha: 0.2 while the popup shows,
     * 1.0 once it is gone.
     */
    public void setBackgroundAlpha(float alpha){
        WindowManager.LayoutParams bgAlpha = mActvity.getWindow().getAttributes();
        bgAlpha.alpha = alpha;
        mActvity.getWindow().setAttributes(bgAlpha);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("onPause","onPause");
        // IMediaPlayer is a shared singleton, so it is paused here or playback would go on after
        // the screen is left.
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info("onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton player would otherwise keep a reference to this finished activity as its
        // buy listener.
        IMediaPlayer.getInstance().removeOnBuyListener();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Stop only if playing, then reset and release, so the native player resources of
        // videoCache are freed exactly once and the field can be checked for null again.
        if (mMediaPlayer != null) {
            if(mMediaPlayer.isPlaying()){
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer=null;
        }
        if (mVideoParams != null) {
            // Drops the downloader's history record for this video's URL when the screen closes.
            new DefaultDownloadHistoryDBHelper(mActvity).clearDownloadRecordOfThisUrl(mVideoParams.getVideoUrl());
        }
    }

    private void initData(){
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tag is the value onMessageEvent checks, so a PayEvent raised for this
                // purchase is routed back to this screen.
                AppApplication.PAY_FROM="课程详情";
                PayDialog dialog = new PayDialog(mActvity,"购买");
                // The dialog text is HTML with the course name and the per-lesson price; both are
                // null until the detail reply has arrived.
                dialog.setContent("<font color=\"#000000\">确认购买</font>" +"<font color=\"#000000\">"+consumeName+",<br></font>"+
                        "<font color=\"#FF9800\">￥"+price+"</font><font color=\"#000000\" >/节？</font>");
                dialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick(String payKind) {
                        // The order goes out only when clickControler.canTrigger() returns true;
                        // the reply comes back in getPayResultSuccess.
                        if(clickControler.canTrigger()){
                            videoDetailsVM.nowPay(consumeName,consumeType,id,null,null,payKind,price);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        binding.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickControler.canTrigger()){
                    // Without a loaded detail there is no course id to like; the server answer is
                    // handled in zanSuccess.
                    if (courseDetailBean!=null) {
                        //点赞接口
                        videoDetailsVM.zan(courseDetailBean.getId());
                    }
                }
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        binding.tvDownCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseDetailBean != null) {
                    // A positive reply arrives in downloadSuccess, and an already-downloaded reply
                    // arrives in loadFailure; both can start videoCatchNew.
                    videoDetailsVM.download(courseDetailBean.getId()+"");
                }
            }
        });
        binding.tvZhuanfaCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickControler.canTrigger()){
                    if (courseDetailBean!=null) {
                        // A user without a token is sent to the code-login screen.
                        if (AppApplication.isNullToken()) {
                            Intent intent = new Intent(mContext,LoginByYZMActivity.class);
                            mContext.startActivity(intent);
                            return;
                        }
                    }
                }
            }
        });

        //收藏
        binding.tvCollectCount.setOnClickListener(v -> {
            if (clickControler.canTrigger()) {
                if (courseDetailBean != null) {
                    // The type code "5" is sent with the course id; collect toggles the icon and
                    // count when the server answers "true".
                    collect("" + courseDetailBean.getId(), "5");
                }
            }
        });

        //左箭头
        binding.tvDown.setOnClickListener(v->{
            // Floats drift after repeated 0.1 steps, so the result is clamped to 0.5 and 50; from
            // 0.6 one press gives about 0.5 and 50%, and the guard then blocks further presses.
            if(currSpeed>0.5f){
                currSpeed-=0.1f;
                currProgress-=10;
                currProgress=Math.max(50,currProgress);
                currSpeed=Math.max(currSpeed,0.5f);
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress+"%");
            }
        });
        //右箭头
        binding.tvUp.setOnClickListener(v->{
            // Clamped to 2.0 and 200 for the same reason; from 1.0 one press gives 1.1 and 110%,
            // and ten presses reach 2.0 and 200%.
            if(currSpeed<2){
                currSpeed+=0.1f;
                currProgress+=10;
                currProgress=Math.min(200,currProgress);
                currSpeed=Math.min(currSpeed,2.0f);
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress+"%");
            }
        });
        //镜像
        binding.tvMirror.setOnClickListener(v->{
            if(clickControler.canTrigger()){
                try {
                    Utils.Logger("测试输出","镜像值=："+ IMediaPlayer.getInstance().getMirror());
                    // A mirror value of -1 is treated as mirrored, so the press turns it off; any
                    // other value turns mirroring on, and any exception is only printed.
                    if(IMediaPlayer.getInstance().getMirror()==-1){
                        //关闭镜像
                        IMediaPlayer.getInstance().setMirror(false);
                    }else{
                        IMediaPlayer.getInstance().setMirror(true);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        //重置
        binding.tvReset.setOnClickListener(v->{
            // After steps up and down the float may not be exactly 1.0f, so the reset still
            // applies in that case and puts the label back to 100%.
            if(currSpeed!=1.0f){
                currSpeed=1f;
                currProgress=100;
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress+"%");
            }
        });
        binding.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh=false;
                // Load-more asks for mPage as it stands; the reply bumps it after a non-empty
                // page, so after the first page the next request is page 2.
                videoDetailsVM.searchByContant(mPage,id,tag,type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh=true;
                // A refresh starts again from page 1 and the reply replaces the list.
                mPage=1;
                videoDetailsVM.searchByContant(mPage,id,tag,type);
            }
        });

        // Two-column grid over listBeans; item taps come back through onItemClick with a ListBean.
        binding.xrvAllCourse.setLayoutManager(new GridLayoutManager(this,2));
        videoMainAdapter = new VideoMainAdapter(listBeans,this);
        //点击事件
        videoMainAdapter.setItemClickListenner(this);
        binding.xrvAllCourse.setAdapter(videoMainAdapter);

    }
    private void initRv(List<CourseCourseBean.ListBean> list) {
    }
    /**
     * The URL comes from params while title and id come from mVideoParams; getSearchDeatilSuccess
     * passes the same object for both.
     */
    private void initVideoParams(VideoParams params) {
        binding.videoPlayer.setDataSource(params.getVideoUrl(), mVideoParams.getHeadTitle(),""+mVideoParams.getVideoiId());
        binding.videoPlayer.setPlayerWorking(true);
        binding.videoPlayer.setParamsTag(mVideoParams);

        if (binding.videoPlayer.getCoverController() != null) {
            // The cast assumes the DetailsCoverController installed in getSearchDeatilSuccess; the
            // cover image goes into its mVideoCover view.
            Glide.with(mActvity).load(params.getVideoCover()).apply(Utils.getDefaultCenterCrop()).into(((DetailsCoverController) binding.videoPlayer.getCoverController()).mVideoCover);
        }


        // When the singleton already holds a texture view, it is moved into this player and its
        // state rechecked; otherwise playback is started from scratch, and this activity is
        // registered as buy listener in both cases.
        if(IMediaPlayer.getInstance().getTextureView()!=null){
            addTextrueViewToView(binding.videoPlayer);
            IMediaPlayer.getInstance().addOnPlayerEventListener(binding.videoPlayer);
            Utils.Logger("测试输出2", "addOnBuyListener");
            IMediaPlayer.getInstance().addOnBuyListener(this);
            IMediaPlayer.getInstance().checkedVidepPlayerState();
        }else{
            Utils.Logger("测试输出3", "addOnBuyListener  =null?");
            IMediaPlayer.getInstance().addOnBuyListener(this);
            binding.videoPlayer.startPlayVideo();
        }

    }
    /**
     * A View can have only one parent, so the shared texture view is detached from wherever it was
     * before being added here; addView would throw IllegalStateException otherwise.
     */
    private void addTextrueViewToView(BaseVideoPlayer baseVideoPlayer) {
        if(IMediaPlayer.getInstance().getTextureView()!=null){
            VideoTextureView videoBaseTextureView =IMediaPlayer.getInstance().getTextureView();
            if (videoBaseTextureView.getParent() != null) {
                ((ViewGroup) videoBaseTextureView.getParent()).removeView(videoBaseTextureView);
            }
        }

        if(IMediaPlayer.getInstance().getTextureView()!=null) {
            // Fills the player's surface container, centred.
            baseVideoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadFailure(String errorMessage) {
        // Any failed request ends whichever of refresh or load-more isRefresh points to, so the
        // list spinner never stays stuck.
        if(isRefresh){
            binding.smartLayout.finishRefresh();
        }else{
            binding.smartLayout.finishLoadMore();
        }
        // The server reports a video already downloaded with this exact message; it is treated
        // like a successful download reply, starting videoCatchNew the first time and only
        // reshowing the popup while one is running.
        if (errorMessage.equals("已经下载过了")) {
            if (!isDownload) {
                isDownload = true;
                videoCatchNew(new VideoUtils().formatVideoParams(courseDetailBean));
            } else {
                popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                setBackgroundAlpha(0.2f);
            }
        } else {
        // Every other failure message is shown to the user as a short toast.
        Utils.toastShort(mContext,errorMessage);
        }
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void zanSuccess(Result result) {
        // The server answers "true" when the toggle is accepted; anything else leaves the bean and
        // view unchanged.
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("点赞成功vvvee" + data);
        if (data.equals("true")) {
            if (courseDetailBean!=null){
                // Flips the like state and count together: isLike "0" with 12 likes becomes "1"
                // with 13, and the next accepted tap returns to "0" with 12.
                if (courseDetailBean.getIsLike().equals("0")) {

                    courseDetailBean.setIsLike("1");
                    courseDetailBean.setLikeNumber(courseDetailBean.getLikeNumber() + 1);
                    binding.tvZanCount.setText(""+courseDetailBean.getLikeNumber());
                    binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zaned);
                } else {
                    courseDetailBean.setIsLike("0");
                    courseDetailBean.setLikeNumber(courseDetailBean.getLikeNumber() - 1);
                    binding.tvZanCount.setText(""+courseDetailBean.getLikeNumber());
                    binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zan);
                }
            }
        }
    }

    @Override
    public void getPayResultSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.Logger(data);
        try {
            // The reply is tried as a WeChat order first; any exception from parsing or from wxPay
            // drops into the Alipay branch, and if that also fails the first exception is printed.
            WXPayBean wxPayBean = new Gson().fromJson(data, WXPayBean.class);
            wxPay(wxPayBean);
        } catch (Exception e) {
            try {
                AliPayBean aliPayBean = new Gson().fromJson(data, AliPayBean.class);
                String alipayResp = aliPayBean.getAliPayResp();
                goAliPay(alipayResp);
            } catch (Exception e2) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
        String data=Utils.DeBase64Str(result.getData());
        // The pending refresh or load-more is ended before parsing, so a parse error still stops
        // the spinner.
        if(isRefresh){
            binding.smartLayout.finishRefresh();
        }else{
            binding.smartLayout.finishLoadMore();
        }
        try {
            CourseCourseBean courseCourseBean1=new Gson().fromJson(data,CourseCourseBean.class);
            // An empty page on refresh empties the list; on load-more it only shows a no-more-data
            // toast and leaves mPage unchanged.
            if(courseCourseBean1==null||courseCourseBean1.getList().size() < 1){
                if(isRefresh){
                    listBeans.clear();
                }else{
                    if(!isRefresh){
                        Utils.toastShort(mContext,"无更多数据");
                    }
                }
                videoMainAdapter.notifyDataSetChanged();
            }else {
                // A refresh replaces the list and a load-more appends; both move mPage on, so page
                // 1 on refresh leaves mPage at 2.
                if(isRefresh){
                    listBeans.clear();
                    mPage++;
                    listBeans.addAll(courseCourseBean1.getList());
                    videoMainAdapter.notifyDataSetChanged();
                }else{
                    mPage++;

                    listBeans.addAll(courseCourseBean1.getList());
                    videoMainAdapter.notifyDataSetChanged();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void downloadSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        // "true" means the server allowed the download; the first time this starts videoCatchNew,
        // and while isDownload is still set it only shows the progress popup again.
        if (data.equals("true")) {
            if (!isDownload){
                isDownload=true;
                videoCatchNew(new VideoUtils().formatVideoParams(courseDetailBean));
            }else{
                popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                setBackgroundAlpha(0.2f);
            }
        } else {
            // Any other answer is logged and shown as a failed download.
            Utils.logiI("下载视频失败=：" + data);
            Utils.toastShort(mContext,"下载视频失败");
        }
    }

    @Override
    public void getSearchDeatilSuccess(Result result) {
        Log.i("222","222");
        // The player is sized to a third of the screen height, e.g. 1920 pixels gives 640.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels / 3;
        DetailsCoverController controller = new DetailsCoverController(this);
        // Fixed consume and pay type codes for a single-course purchase; consumeType goes to
        // nowPay.
        consumeType="2";
        payType="0";
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("获取视频详情成功" + data);
        // A fresh controller and player setup happen on each detail reply, including the reloads
        // after payment, so the buy state is rechecked.
        courseDetailBean = new Gson().fromJson(data, CourseDetailBean.class);
        consumeName=courseDetailBean.getName();
        price=""+ courseDetailBean.getPrice();
        mVideoParams = new VideoUtils().formatVideoParams(courseDetailBean);
        binding.videoPlayer.getLayoutParams().height = height;
        // The cover controller must be in place before initVideoParams, which loads the cover
        // image into it.
        binding.videoPlayer.setVideoCoverController(controller, false);
        binding.videoPlayer.setGlobaEnable(true);
        initVideoParams(mVideoParams);
        // Called after the data source is set so the player can apply the buy state for this
        // course.
        IMediaPlayer.getInstance().setBuyState();
        binding.tvTitle.setText(courseDetailBean.getName());
        binding.tvContant.setText(courseDetailBean.getIntroduce());
        if ("1".equals(courseDetailBean.getIsLike())) {
            binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zaned);
        } else {
            binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zan);
        }
        if ("1".equals(courseDetailBean.getIsCollect())) {
            binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collected);
        } else {
            binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collect);
        }
        // The downloaded icon is shown only when the server says downloaded and the local cache
        // table also holds this video id; either alone shows the plain icon.
        if ("1".equals(courseDetailBean.getIsDownload())) {
            boolean exit =SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(mVideoParams.getVideoiId());
            if(exit){
                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
            }else{
                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_down);
            }
        } else {
            binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_down);
        }

        // At most two tags are shown: "a,b,c" fills the two tag views with "a" and "b", and a
        // single tag leaves the second view as it was.
        String[] tags = courseDetailBean.getTag().split(",");
        if (tags.length > 0) {
            binding.tvTag1.setText(tags[0]);
        }
        if (tags.length > 1) {
            binding.tvTag2.setText(tags[1]);
        }
        binding.tvSeeCount.setText(""+ courseDetailBean.getViewNumber());
        binding.tvPrice.setText("￥" + courseDetailBean.getPrice());
        binding.tvVipPrice.setText("￥" + courseDetailBean.getVipPrice());
        binding.tvZanCount.setText(""+ courseDetailBean.getLikeNumber());
        binding.tvZhuanfaCount.setText(""+ courseDetailBean.getShareNumber());
        binding.tvCollectCount.setText(""+ courseDetailBean.getCollectNumber());
        binding.tvDownCount.setText("" + courseDetailBean.getDownloadNumber());
    }
    @Override
    public void loadVideoSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.Logger("相关视频数据" + data);
        try {
            CourseCourseBean courseDynamicBean1 = new Gson().fromJson(data, CourseCourseBean.class);
            courseDynamicBean1.getList();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * 微信支付
     */
    private void wxPay(WXPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(VideoDetailsActivity.this, wxPayBean.getWechatResp().getAppid());
        api.registerApp(wxPayBean.getWechatResp().getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getWechatResp().getAppid();
        request.partnerId = wxPayBean.getWechatResp().getPartnerid();
        request.prepayId = wxPayBean.getWechatResp().getPrepayid();
        request.packageValue = wxPayBean.getWechatResp().getPACKAGE();
        request.nonceStr = wxPayBean.getWechatResp().getNoncestr();
        request.timeStamp = wxPayBean.getWechatResp().getTimestamp();
        request.sign = wxPayBean.getWechatResp().getSign();
        api.sendReq(request);
    }

    /**
     * 支付宝支付业务
     *
     */

    private static final int SDK_PAY_FLAG = 1;

    /**
     * PayTask.pay blocks until the user finishes, so it runs on a new thread and posts its raw
     * result string to the main-thread handler.
     */
    private void goAliPay(String payInfo) {
        final String orderInfo = payInfo;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActvity);


                String result = alipay.pay(orderInfo, true);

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
     * The no-argument Handler binds to the Looper of the thread that builds this activity, the
     * main thread, so toasts and getDetail run there.
     */
    Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw SDK string into the status code checked below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息 resultInfo
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(VideoDetailsActivity.this.mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Reloading the detail refreshes the buy state now that the course is
                        // paid.
                        videoDetailsVM.getDetail(id);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // 代表正在处理中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(VideoDetailsActivity.this.mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败
                            Toast.makeText(VideoDetailsActivity.this.mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void downloadMp3Success(Result result) {

    }

    @Override
    public void shareSuccess(Result result) {

        // On "true" the share count is read from the label text, raised by one and written back,
        // e.g. "7" becomes "8", and the bean is updated to match.
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("分享成功" + data);
        if ("true".equals(data)) {
            String textHint = binding.tvZhuanfaCount.getText().toString().trim();
            int zhuanfa = Integer.parseInt(textHint);
            textHint=(zhuanfa+=1)+"";
            binding.tvZhuanfaCount.setText(textHint);
            //分享成功+1
            courseDetailBean.setShareNumber(Integer.parseInt(textHint));
        }
    }

    /**
     * Runs on the main thread; only events tagged with the same value set in PAY_FROM are handled,
     * and a payType of 0 with a msg of 0 reloads the detail while other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event.getType().equals("课程详情")) {
            switch (event.getPayType()) {
                case 0:
                    switch (event.getMsg()) {
                        case 0:
                            videoDetailsVM.getDetail(id);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void loadAlbumByDetailsSuccess(Result result) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result result) {

    }

    /**
     * Lets the 100% branch in videoCache's cache listener run once per call; videoCache resets it
     * to 0.
     */
    int count = 0;
    //点击视频类
    @Override
    public void onItemClick(int position, CourseAlbumCourseBean albumCourseBean) {
        if (clickControler.canTrigger()) {
            Utils.logiI("测试经过nItemClick  position=：" + position);
            Bundle bundle = new Bundle();
            bundle.putString("type", ""+albumCourseBean.getType());
            bundle.putString("tag", ""+albumCourseBean.getTag());
            bundle.putString("id", ""+albumCourseBean.getId());
            startActivity(VideoDetailsActivity.class,bundle);
        }
    }
    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            Utils.logiI("测试经过nItemClick  position=：" + position);
            Bundle bundle = new Bundle();
            bundle.putString("type", ""+listBean.getType());
            bundle.putString("tag", ""+listBean.getTag());
            bundle.putString("id", ""+listBean.getId());
            startActivity(VideoDetailsActivity.class,bundle);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The activity closes only when the player's backPressed returns true; if the player
            // throws, back is handled normally.
            if (binding.videoPlayer.backPressed()) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Returns null when either path is empty; otherwise the returned File is built from newPath
     * whatever renameTo returns.
     */
    private File renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath)) {
            return null;
        }
        if (TextUtils.isEmpty(newPath)) {
            return null;
        }
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        oldFile.renameTo(newFile);
        return newFile;
    }
    private synchronized void videoCatchNew(VideoParams videoParams) {
        // Playback is paused before the download so the popup covers a still player.
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
        boolean exit = SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(videoParams.getVideoiId());
        // A video already in the local cache table is not downloaded again; the flag is cleared so
        // the next request can start.
        if (exit) {
            ToastUtils.show(mActvity, "已缓存");
            isDownload = false;
            popupWindow.dismiss();
        } else {
            Log.i("下载视频地址", "" + videoParams.getVideoUrl());
            // Downloads with three threads, background allowed, into video_cache under the app
            // data dir; the listener below drives the popup and the cache table.
            Jarvis.with(mActvity).withUrl(videoParams.getVideoUrl()).allowBackgroundDownload(true).threadCount(3).filePath(mActvity.getApplicationInfo().dataDir + "/video_cache").refreshTime(1000).setDownloadListener(new DownloadListener() {
                @Override
                public void onSuccess(File file) {
                    // The finished file is recorded in the cache table under the video id; the
                    // popup is closed and the window brightened whichever way the insert goes.
                    new DefaultDownloadHistoryDBHelper(mActvity).clearDownloadRecordOfThisUrl(videoParams.getVideoUrl());
                    // Only the file name is stored as the absolute URL, not the full path.
                    // isDownload is cleared whether or not the database insert succeeds.
                    videoParams.setAbsoluteUrl("" + file.getName());

                    Log.i("下载成功视频地址", "" + videoParams.getAbsoluteUrl());
                    boolean inserted = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                    if (inserted) {
                        isDownload = false;
                        popupWindow.dismiss();
                        setBackgroundAlpha(1.0f);
                        ToastUtils.show(mActvity, "缓存成功");
                    } else {
                        isDownload = false;
                        popupWindow.dismiss();
                        setBackgroundAlpha(1.0f);
                        ToastUtils.show(mActvity, "缓存失败");
                    }
                }
                @Override
                public void onProgress(long current, float progress) {
                    // Scales the float progress by 100 and truncates, e.g. 0.427 gives 42;
                    // reaching 100 also closes the popup through the progress listener set in
                    // onCreate.
                    circularProgress.setProgress((int) (progress * 100));
                }
                @Override
                public void onStart() {
                    ToastUtils.show(mActvity, "下载任务开始");
                    // The popup is shown and the window dimmed only once the downloader reports it
                    // has started.
                    popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
                    setBackgroundAlpha(0.2f);
                }
                @Override
                public void onPause() {
                    ToastUtils.show(mActvity, "下载任务暂停");
                }

                @Override
                public void onFail() {
                    // On failure the popup is closed, the flag cleared and the screen finished.
                    popupWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    ToastUtils.show(mActvity, "缓存失败");
                    isDownload = false;
                    finish();
                }
                @Override
                public void onDelete(boolean isDownloading) {
                    ToastUtils.show(mActvity, "下载任务删除");
                    // A deleted task also drops its history record for this URL.
                    new DefaultDownloadHistoryDBHelper(mActvity).clearDownloadRecordOfThisUrl(videoParams.getVideoUrl());
                }
            }).download();
        }
    }
    /**
     * Caches the video through the proxy cache: a cache listener reports progress, and preparing
     * mMediaPlayer on the proxy URL makes the proxy fetch the file.
     */
    private synchronized void videoCache(VideoParams videoParams) {
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
        popupWindow.showAtLocation(binding.lyAdd, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.2f);
        count = 0;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.reset();
            // The listener can fire on another thread, so view updates are posted to the UI
            // thread; the count guard keeps the 100% branch from inserting twice.
            VideoCacheManager.getInstance(getApplicationContext()).registerCacheListener(videoParams.getVideoUrl(), (file, fileName, progress) -> {
                Utils.Logger("缓存调试", fileName + ",缓存当前进度=:" + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        circularProgress.setProgress(progress);
                    }
                });
                if (progress == 100 && count == 0) {
                    circularProgress.setProgress(100);
                    count = 1;
                    boolean inserted = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                    runOnUiThread(() -> {
                        if (inserted) {
                            // On a first insert the download label is raised by one from its text
                            // and the downloaded icon set; a failed insert only shows a failure
                            // toast.
                            if(!courseDetailBean.getIsLike().equals("1")){
                                int textHint = Integer.parseInt(binding.tvDownCount.getText().toString().trim());
                                courseDetailBean.setLikeNumber(++textHint);
                                courseDetailBean.setIsLike("1");
                                binding.tvDownCount.setText(""+textHint);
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
            boolean fullyRequested = mCacheServer.isCached(videoParams.getVideoUrl());
            // A URL the proxy reports as fully cached, or one mapped to a local file path, counts
            // as already downloaded, so the table entry is checked or added at once.
            if (fullyRequested || proxyUrl.startsWith("file://") || proxyUrl.startsWith("/storage/emulated/0/")) {
                boolean exit = SqlLiteVideoCacheManager.getInstance().isExistToCacheByID(videoParams.getVideoiId());
                if (exit) {
                    runOnUiThread(() -> {
                        Utils.toastShort(mContext, "已缓存");
                        popupWindow.dismiss();
                    });
                } else {
                    boolean inserted = SqlLiteVideoCacheManager.getInstance().insertCacheAudio(videoParams);
                    runOnUiThread(() -> {
                        if (inserted) {
                            if(!courseDetailBean.getIsLike().equals("1")){
                                int textHint = Integer.parseInt(binding.tvDownCount.getText().toString().trim());
                                courseDetailBean.setLikeNumber(++textHint);
                                courseDetailBean.setIsLike("1");
                                binding.tvDownCount.setText(""+textHint);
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
            // Preparing on the proxy URL starts the transfer that the cache listener above reports
            // on.
            mMediaPlayer.setDataSource(proxyUrl);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the player through OnBuyListener, possibly off the main thread, so the dialog is
     * built on the UI thread; its pay button only dismisses it.
     */
    @Override
    public void onBuy() {
        Utils.Logger("测试购买啊", "onBuy");
        runOnUiThread(()->{
            AppApplication.PAY_FROM="课程详情";
            PayDialog dialog = new PayDialog(mActvity,"购买");
            dialog.setContent("<font color=\"#000000\">确认购买</font>" +"<font color=\"#000000\">"+consumeName+",<br></font>"+
                    "<font color=\"#FF9800\">￥"+price+"</font><font color=\"#000000\" >/节？</font>");
            dialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                @Override
                public void onPayClick(String payKind) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        });

    }
    /**
     * Calls the collect endpoint on an io thread and handles the reply on the main thread.
     */
    private void collect(String id, String type) {
        HttpUtils.getRetrofitInterface().collect(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {

                    @Override
                    public void onNext(Result result) {
                        String msg = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        // An empty decoded reply means the operation failed, and the server's
                        // message is shown.
                        if ("".equals(data)) {//操作失败
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        } else if ("true".equals(data)) {
                            //收藏
                            try {
                                String textHint = binding.tvCollectCount.getText().toString().trim();
                                int collect = Integer.parseInt(textHint);
                                // Toggles from the bean's current state: collected with a label of
                                // 5 becomes 4 and "0", otherwise 5 becomes 6 and "1"; a
                                // non-numeric label throws and leaves everything unchanged.
                                if ("1".equals(courseDetailBean.getIsCollect())) {
                                    collect--;
                                    binding.tvCollectCount.setText(String.valueOf(collect));
                                    binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collect);
                                    courseDetailBean.setCollectNumber(collect);
                                    courseDetailBean.setIsCollect("0");
                                } else {
                                    collect++;
                                    binding.tvCollectCount.setText(String.valueOf(collect));
                                    binding.tvCollectCount.setDrawableLeft(R.mipmap.ic_detail_collected);
                                    courseDetailBean.setIsCollect("1");
                                    courseDetailBean.setCollectNumber(collect);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only logged; the counter and icon stay as they were.
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                });

    }
}
