/*
 * Shows one user's profile header and a paged list of that user's posts, and lets a verified user
 * start a new text, image-text or small-video post. The user id comes from the launching intent or
 * from the stored login JSON, and it feeds both MyFabuVM requests: profile and posts. Results come
 * back through the IMyFabuView callbacks. The isRefresh and mCurrPage fields decide whether a page
 * replaces or extends listBeanAlls. clickPosition records which row a like, delete or detail
 * action came from, so later VM callbacks and EventBus events update that row. Header and scroll
 * listeners share mOffset and mScrollY to move the background image.
 */
package com.selvelio.dance.view.fabu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MyTieziAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.databinding.ActivityMyfabuBinding;
import com.selvelio.dance.event.FabuEvent;
import com.selvelio.dance.event.TieziEvent;
import com.selvelio.dance.utils.StatusBarUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.customview.ScaleImageView;
import com.selvelio.dance.utils.dialog.FabuDialog;
import com.selvelio.dance.view.fabu.video.SendSmallVideoActivity;
import com.selvelio.dance.view.find.TieZiDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFabuActivity extends BaseActivity implements IMyFabuView, MyTieziAdapter.TieziClickListener , MyTieziAdapter.OnViewClickListenner {
    /**
     * Request code checked in onActivityResult together with RESULT_OK.
     */
    static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Request code passed to requestPermissions for camera plus storage, matched in
     * onRequestPermissionsResult before the recorder is opened.
     */
    static final int REQUEST_VIDEO_PERMISSION = 2;
    ActivityMyfabuBinding binding;
    MyFabuVM myFabuVM;
    /**
     * Set only on the own-profile path in onCreate; it stays null when another user's id arrives
     * through the intent.
     */
    LoginResult.AppUserBean appUserBean; //用户信息
    /**
     * Backing list handed to MyTieziAdapter by reference, so every add, clear or remove here must
     * be followed by an adapter notify call.
     */
    private List<TieZiBean.ListBean> listBeanAlls = new ArrayList<>();
    private MyTieziAdapter tieziAdapter;
    /**
     * True for a pull-to-refresh or a forced reload, false for load-more. The success and failure
     * callbacks read it to pick finishRefresh or finishLoadMore, and to choose between replacing
     * and appending.
     */
    private boolean isRefresh = true;  //正在刷新中
    /**
     * Last page that returned data. Load-more asks for mCurrPage + 1, and the counter only
     * advances once that page arrives with rows.
     */
    private int mCurrPage = 1;  //当前页
    /**
     * Half of the refresh header's pull distance, combined with mScrollY to give the background's
     * translationY.
     */
    private int mOffset = 0;
    /**
     * Scroll position clamped to 170dp, subtracted from mOffset so the background follows the
     * first 170dp of scrolling.
     */
    private int mScrollY = 0;
    private AlertDialog.Builder builderIcon;
    private AlertDialog dialogIcon;
    private View layout;
    private LayoutInflater inflaterIcon;
    Context mContext;
    Activity activity;
    AppUserMsgBean appUserMsgBean;
    /**
     * Row index used by zanSuccess, deleteTieziSuccess and the TieziEvent handler; set by
     * onZanClick, onItemClick, onDelete and the delete confirmation.
     */
    int clickPosition; //点击的帖子位置
    private String userId;
    /**
     * Posts deleted since the last profile load; reset to 0 whenever the profile is parsed again.
     */
    private int deleteCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this);
        // The VM is created after the binding because binding.setViewModel needs the instance. The
        // VM receives this activity both as context and as the IMyFabuView callback target.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myfabu);
        mContext = this;
        activity = this;
        myFabuVM = new MyFabuVM(this, this);
        binding.setViewModel(myFabuVM);
        // EventBus refuses a second registration of the same subscriber, hence the check before
        // register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Navigation requested by the VM arrives as a map whose CLASS and BUNDLE entries are
        // unpacked and passed to startActivity.
        myFabuVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Any extras at all select this branch, so userId is the "id" string extra and may be null
        // if that key is absent.
        if (null != getIntent().getExtras()) {//别人的发布
            userId =getIntent().getExtras().getString("id");
        } else {
            // Own profile: the stored "appuser" JSON is parsed and its numeric id turned into a
            // string, e.g. id 42 becomes "42".
            String user = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            appUserBean = new Gson().fromJson(user, LoginResult.AppUserBean.class);
            userId = appUserBean.getId() + "";
        }
        // initView must run before initData, because initData's requests can finish into
        // tieziAdapter and the refresh layout.
        initView();
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    private void initView(){
        // The adapter shares listBeanAlls with this activity. The "fabu" mode string goes straight
        // to MyTieziAdapter, which uses the two listener interfaces implemented below.
        tieziAdapter = new MyTieziAdapter(listBeanAlls, this, "fabu");
        tieziAdapter.setTieziClickListener(this);
        tieziAdapter.setViewClickListenner(this);
        binding.rvFabu.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFabu.setAdapter(tieziAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rvFabu.getItemAnimator())).setSupportsChangeAnimations(false);//关闭item变化动画
        binding.smartLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        //下拉刷新和上拉加载更多
        binding.smartLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshLayout.setPrimaryColorsId(android.R.color.white, android.R.color.black);
                // Pull-to-refresh always asks for page 1; mCurrPage is reset to 1 only when that
                // page comes back non-empty.
                isRefresh = true;
                myFabuVM.searchTieziByUserId(userId, 1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more requests the page after the last one that returned rows, e.g.
                // mCurrPage 2 asks for 3.
                isRefresh = false;
                myFabuVM.searchTieziByUserId(userId, mCurrPage + 1);
            }

            @Override //当Header开始改变状态或者位置的时候
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // Parallax: a 200px pull gives mOffset 100. With mScrollY 0 the background moves
                // down 100px, half the pull distance.
                mOffset = offset / 2;
                binding.imgBgTitle.setTranslationY(mOffset - mScrollY);
            }
        });
        //滑动
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // 170dp in pixels; scrolling beyond this no longer moves the background.
            private int h = SmartUtil.dp2px(170);
            // Primary colour with the alpha byte cleared by the 0x00ffffff mask.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary) & 0x00ffffff;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates happen only while the previous position was under h. Inside the branch
                // scrollY is clamped, e.g. h 510 and scrollY 800 gives mScrollY 510 and
                // translation mOffset - 510.
                if(lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY>h?h:scrollY;
                    binding.imgBgTitle.setTranslationY(mOffset - mScrollY);
                }
                // After an update the stored value is at most h. When it equals h, the next event
                // only records the raw position, and the translation resumes on the following
                // event if that position is below h.
                lastScrollY =scrollY;
            }
        });
    }
    private void initData() {
        // The video cache path is set before any recorder launch, because the recorder can be
        // started from the publish dialog built below.
        initSmallVideo();
        // Profile and first page are requested in parallel. Their results return separately
        // through loadDarenDetailsSuccess and initFabuTieziSuccess.
        myFabuVM.initSelfMsg(userId);
        myFabuVM.searchTieziByUserId(userId, mCurrPage);
        //发布
        binding.tvFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickControler comes from BaseActivity. When canTrigger() is false the click is
                // ignored, both here and again on the dialog option.
                if (!clickControler.canTrigger()) return;
                // Only an own-profile user whose authentication is "2" gets the dialog. When
                // another user's id opened the screen, appUserBean is null and the toast is shown.
                if (appUserBean != null && "2".equals(appUserBean.getAuthentication())) {
                    FabuDialog fabuDialog = new FabuDialog(mActvity);
                    fabuDialog.setOnFabuListener(position -> {
                        if (!clickControler.canTrigger()) return;
                        switch (position) {
                            // Positions 1, 2 and 3 from FabuDialog map to text-only, image-text
                            // and video. Both detail flows pass moduleName "0", and any other
                            // position does nothing.
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("flag", "纯文字");
                                bundle1.putString("moduleName", "0");
                                startActivity(FabuDetailsActivity.class, bundle1);
                                break;
                            case 2:
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("flag", "图文");
                                bundle2.putString("moduleName", "0");
                                startActivity(FabuDetailsActivity.class, bundle2);
                                break;
                            case 3:
                                //录制视频需要存储和相机权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Recorder settings: maximum 15 * 1000 = 15000,
                                            // minimum 3 * 500 = 1500, bitrate 950 * 1024 = 972800,
                                            // height 480 with width 0, 20 frames per second.
                                            MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                                    .fullScreen(true)
                                                    .smallVideoWidth(0)
                                                    .smallVideoHeight(480)
                                                    .recordTimeMax(15 * 1000)
                                                    .recordTimeMin(3 * 500)
                                                    .maxFrameRate(20)
                                                    .videoBitrate(950 * 1024)
                                                    .captureThumbnailsTime(1)
                                                    .build();
                                            // The recorder hands its output to
                                            // SendSmallVideoActivity, whose class name is passed
                                            // as the next screen.
                                            MediaRecorderActivity.goSmallVideoRecorder(activity, SendSmallVideoActivity.class.getName(), config);
                                        }
                                    });
                                } else {
                                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_VIDEO_PERMISSION);
                                }
                                break;
                            default:
                                break;
                        }
                    });
                    fabuDialog.show();
                }else{
                    com.selvelio.dance.utils.Utils.toastShort(mContext,"你还不是达人，请先到个人中心进行达人认证！");
                }
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    //初始化小视频录制类
    public static void initSmallVideo(){
        // Builds the recorder's cache directory under the public DCIM folder, sets it, then calls
        // JianXiCamera.initialize, so the path is in place before initialization.
        String outputDirectory ;
        File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // When DeviceUtils.isZte() is true and DCIM does not exist, "/sdcard/" in its path is
        // replaced with "/sdcard-ext/"; other devices always use DCIM directly.
        if (DeviceUtils.isZte()) {//中兴设备
            if (sdCardDir.exists()) {
                // File + String uses the file's path text, giving "<DCIM path>/dance_app/".
                outputDirectory = sdCardDir + "/dance" + "_app/";
            }else{
                outputDirectory = sdCardDir.getPath().replace("/sdcard/","/sdcard-ext/") + "/dance" + "_app/";
            }
            JianXiCamera.setVideoCachePath(outputDirectory);//设置视频缓存地址
        }else {
            outputDirectory = sdCardDir + "/dance" + "_app/";
            JianXiCamera.setVideoCachePath(outputDirectory);
        }
        JianXiCamera.initialize(false, null);
    }
    //创建图文依赖dialog
    public void initDialog() {
        // Builds and shows the older publish dialog from dialog_fabu, then wires its four options.
        // Unlike FabuDialog, its image-text and text options pass no moduleName.
        builderIcon = new AlertDialog.Builder(mContext);
        inflaterIcon = this.getLayoutInflater();
        layout = inflaterIcon.inflate(R.layout.dialog_fabu, null);
        builderIcon.setView(layout);
        dialogIcon = builderIcon.create();
        dialogIcon.show();
        layout.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the permission check, so it is gone whether the
                // recorder opens or permissions are requested.
                if (dialogIcon != null) {
                    dialogIcon.dismiss();
                }
                //录制视频需要存储和相机权限
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The same recorder configuration as the FabuDialog video option and the
                    // post-permission path; the three builders are kept identical.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                    .fullScreen(true)
                                    .smallVideoWidth(0)
                                    .smallVideoHeight(480)
                                    .recordTimeMax(15 * 1000)
                                    .recordTimeMin(3 * 500)
                                    .maxFrameRate(20)
                                    .videoBitrate(950 * 1024)
                                    .captureThumbnailsTime(1)
                                    .build();
                            MediaRecorderActivity.goSmallVideoRecorder(MyFabuActivity.this, SendSmallVideoActivity.class.getName(), config);
                        }
                    });
                } else {
                    ActivityCompat.requestPermissions(MyFabuActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_VIDEO_PERMISSION);
                }
            }
        });
        layout.findViewById(R.id.tv_text_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("flag", "图文");
                startActivity(FabuDetailsActivity.class, bundle1);
                // The dialog is dismissed after startActivity is called; dismissing does not
                // cancel the launch.
                dialogIcon.dismiss();
            }
        });
        layout.findViewById(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("flag", "纯文字");
                startActivity(FabuDetailsActivity.class, bundle1);
                dialogIcon.dismiss();
            }
        });
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogIcon.dismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == RESULT_OK) {
            data.getData();
        }
        // Request code 0 with result code 12 reloads both profile and posts from page 1, with
        // isRefresh set so the list is replaced.
        if (requestCode == 0 && resultCode == 12) { //刷新自己的信息
            myFabuVM.initSelfMsg(userId);
            //刷新帖子
            isRefresh = true;
            mCurrPage = 1;
            myFabuVM.searchTieziByUserId(userId, mCurrPage);
        }
    }
    //判断相机和存储权限是否申请成功
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, skips the loop, so
        // nothing launches and only super is called.
        if (requestCode == REQUEST_VIDEO_PERMISSION) {
            for (int p = 0; p < grantResults.length; p++) {
                // The first denied entry shows a toast and returns, so the recorder opens only
                // when every entry is granted. The return also skips the super call below.
                if (grantResults[p] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
                    return;//拒绝一个则不执行跳转
                }
                // The launch sits inside the loop but runs only on the last index, reached only if
                // no earlier entry was denied.
                if (p == grantResults.length - 1) {//说明权限都允许了 调用下一步
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                    .fullScreen(true)
                                    .smallVideoWidth(0)
                                    .smallVideoHeight(480)
                                    .recordTimeMax(15 * 1000)
                                    .recordTimeMin(3 * 500)
                                    .maxFrameRate(20)
                                    .videoBitrate(950 * 1024)
                                    .captureThumbnailsTime(1)
                                    .build();
                            MediaRecorderActivity.goSmallVideoRecorder(MyFabuActivity.this, SendSmallVideoActivity.class.getName(), config);
                        }
                    });
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * loadStart, loadComplete and loadSuccess are IMyFabuView callbacks with empty bodies; the
     * specific success callbacks below do the work.
     */
    @Override
    public void loadStart(int code) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String error) {
        // Shows the message and closes whichever indicator isRefresh says is open.
        // initFabuTieziSuccess also calls this for an empty page, after it has already closed the
        // indicator.
        com.selvelio.dance.utils.Utils.toastShort(mContext,error);
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }
    //加载个人资料
    @Override
    public void loadDarenDetailsSuccess(Result result) {
        // The response data is Base64 text and is decoded before JSON parsing. Any parse or view
        // error is caught and printed, leaving the previous header contents.
        String darenDetailsData = com.selvelio.dance.utils.Utils.DeBase64Str(result.getData());
        com.selvelio.dance.utils.Utils.logiI("加载个人资料成功" + darenDetailsData);
        try {
            appUserMsgBean = new Gson().fromJson(darenDetailsData, AppUserMsgBean.class);
            // The fresh release count already reflects earlier deletions, so the local deletion
            // offset starts over.
            deleteCount = 0;
            // The VIP badge only changes when an authentication model is present: hidden for "0"
            // or "1", shown for any other value. Without a model it keeps its current visibility.
            if (appUserMsgBean.getAppAuthenticationModel() != null) {
                if ("0".equals(appUserMsgBean.getAuthentication()) || "1".equals(appUserMsgBean.getAuthentication())) {
                    binding.ivVip.setVisibility(View.GONE);
                } else {
                    binding.ivVip.setVisibility(View.VISIBLE);
                }
            }
            binding.tvName.setText(appUserMsgBean.getNickname());
            //加载背景图
            Glide.with(mContext).load(appUserMsgBean.getPhoto()).apply(com.selvelio.dance.utils.Utils.getDefaultCenterCrop()).into(binding.imgBgTitle);
            Glide.with(mContext).load(appUserMsgBean.getPhoto()).apply(com.selvelio.dance.utils.Utils.getDefaultIcon()).into(binding.imgUserIcon);
            binding.tvGuanzhucountShow.setText(appUserMsgBean.getFollow() + "");
            binding.tvFensicountShow.setText(appUserMsgBean.getFans() + "");
            // Shows the release count, e.g. 7 gives "发布（7）". deleteTieziSuccess later lowers it by
            // deleteCount.
            binding.tvFabucountShow.setText("发布（" + appUserMsgBean.getRelease() + "）");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //帖子加载数据源
    @Override
    public void initFabuTieziSuccess(Result result) {
        // The indicator is closed before parsing, so it stops even if the data cannot be decoded
        // or parsed.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
        String tieziData = com.selvelio.dance.utils.Utils.DeBase64Str(result.getData());
        com.selvelio.dance.utils.Utils.logiI("加载帖子资料成功" + tieziData);
        try {
            TieZiBean tieZiBean = new Gson().fromJson(tieziData, TieZiBean.class);
            // A null or empty list leaves listBeanAlls and mCurrPage unchanged, even on refresh,
            // and shows the no-more-data message through loadFailure.
            if (tieZiBean.getList() != null && tieZiBean.getList().size() != 0) {
                // A refresh replaces the rows and sets the page to 1. A load-more appends, e.g.
                // page 2 arriving with rows moves mCurrPage from 1 to 2.
                if (isRefresh) {
                    listBeanAlls.clear();
                    mCurrPage = 1;
                } else mCurrPage++;
                listBeanAlls.addAll(tieZiBean.getList());
                // A full notify is used because a refresh can change every row and its count.
                tieziAdapter.notifyDataSetChanged();
            }else{
                loadFailure("当前已无更多数据可刷新");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //threadMode = ThreadMode.MAIN表示接受总线消息时在主线程
    public void onMessageEvent(TieziEvent event) {
        com.selvelio.dance.utils.Utils.Logger(event.toString());
        // Events with no class name or the "广场" class name are applied; all others are ignored.
        // Every branch edits the row at clickPosition, i.e. the last row this screen acted on.
        if (null==event.getClassName()|| event.getClassName().equals("广场")){
            switch (event.getType()) {
                case 0: //点赞
                    // For likes, msg 0 means un-liked: count minus one and isLike "0". Any other
                    // msg means liked: count plus one and isLike "1".
                    if (event.getMsg() == 0) {
                        int likeNumber = listBeanAlls.get(clickPosition).getLikeNumber() - 1;
                        listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                        listBeanAlls.get(clickPosition).setIsLike("0");
                    } else {
                        int likeNumber = listBeanAlls.get(clickPosition).getLikeNumber() + 1;
                        listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                        listBeanAlls.get(clickPosition).setIsLike("1");
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 1: //评论
                    // For comment, share and download, only msg 1 increments the counter. The row
                    // is redrawn in every case.
                    if (event.getMsg() == 1) {
                        int commentNumber = listBeanAlls.get(clickPosition).getCommentNumber() + 1;
                        listBeanAlls.get(clickPosition).setCommentNumber(commentNumber);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 2: //分享
                    if (event.getMsg() == 1) {
                        int shareNumber = listBeanAlls.get(clickPosition).getShareNumber() + 1;
                        listBeanAlls.get(clickPosition).setShareNumber(shareNumber);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 3: //下载
                    if (event.getMsg() == 1) {
                        int downloadNumber = listBeanAlls.get(clickPosition).getDownloadNumber() + 1;
                        listBeanAlls.get(clickPosition).setDownloadNumber(downloadNumber);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 4:  //关注返回
                    // Follow state lives on the post's author model; msg 0 sets "0" and any other
                    // value sets "1".
                    if (event.getMsg() == 0) {
                        listBeanAlls.get(clickPosition).getAppUserModel().setIsFollow("0");
                    } else {
                        listBeanAlls.get(clickPosition).getAppUserModel().setIsFollow("1");
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //threadMode = ThreadMode.MAIN表示接受总线消息时在主线程
    public void onMessageEvent(FabuEvent event) {
        com.selvelio.dance.utils.Utils.Logger(event.toString());
        // Only msg 1 triggers the reload, from page 1 with replace semantics, plus a profile
        // refresh so the release count updates.
        if (event.getMsg()==1){ //发布成功
            myFabuVM.initSelfMsg(userId);
            //刷新帖子
            isRefresh = true;
            mCurrPage = 1;
            myFabuVM.searchTieziByUserId(userId, mCurrPage);
        }
    }

    @Override
    public void onZanClick(int position,TieZiBean.ListBean bean) {
        // The position is stored before the request because zanSuccess receives only the result
        // and edits the row at clickPosition.
        clickPosition = position;
        myFabuVM.zanTieZi(bean);
    }

    @Override
    public void onGuanzhuClick(int position,TieZiBean.ListBean bean) {
    }

    @Override
    public void zanSuccess(Result result) {
        // Reads the count first, then toggles based on the current isLike. With 5 likes and isLike
        // "0", a "true" response gives 6 and "1"; from "1" it gives 4 and "0". Any other response
        // shows the server message and leaves the row unchanged.
        int likeNumber =  listBeanAlls.get(clickPosition).getLikeNumber();
        String data = com.selvelio.dance.utils.Utils.DeBase64Str(result.getData());
        if ("true".equals(data)){
            if(listBeanAlls.get(clickPosition).getIsLike().equals("0")){
                likeNumber = likeNumber+1;
                listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                listBeanAlls.get(clickPosition).setIsLike("1");
            }else{
                likeNumber = likeNumber-1;
                listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                listBeanAlls.get(clickPosition).setIsLike("0");
            }
            tieziAdapter.notifyItemChanged(clickPosition);
        }else{
            com.selvelio.dance.utils.Utils.toastShort(mContext,result.getMsg());
        }
    }

    @Override
    public void onDelete(int position,TieZiBean.ListBean bean) {
        if (!clickControler.canTrigger()) return;
        // clickPosition is stored here and set again when deletion is confirmed, since
        // deleteTieziSuccess removes the row at clickPosition.
        clickPosition = position;
        showTipDialog(bean.getId()+"",position);
    }

    @Override
    public void deleteTieziSuccess(Result result) {
        String data = com.selvelio.dance.utils.Utils.DeBase64Str(result.getData());
        if ("true".equals(data)){
            // The row is removed at clickPosition, the position recorded when deletion was
            // confirmed.
            listBeanAlls.remove(clickPosition);
            tieziAdapter.notifyItemRemoved(clickPosition);
            // Rebinding rows 0 to size - 1 after the removal updates the positions the adapter
            // passes to row listeners, which shifted by one after the deleted row.
            tieziAdapter.notifyItemRangeChanged(0,listBeanAlls.size());
            // This needs appUserMsgBean to be loaded by loadDarenDetailsSuccess. The label shows
            // the loaded count minus the posts deleted since then and does not change the bean.
            deleteCount++;
            binding.tvFabucountShow.setText("发布（" + (appUserMsgBean.getRelease()-deleteCount) + "）");
        }else{
            com.selvelio.dance.utils.Utils.toastShort(mContext,result.getMsg());
        }
    }
    //列表点击监听
    @Override
    public void onItemClick(int position,TieZiBean.ListBean bean) {
        // Opens the detail screen with the post id as an int "id" extra. clickPosition records the
        // row, so a later TieziEvent updates it.
        if (!clickControler.canTrigger()) return;
        clickPosition =position;
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", bean.getId());
        Intent intent = new Intent(MyFabuActivity.this, TieZiDetailsActivity.class);
        intent.putExtras(bundle1);
        startActivity(intent);
    }
    //放大查看图片
    @Override
    public void onViewClick(List<String> imgurl, int postion) {
        if (!clickControler.canTrigger()) return;
        // Opens a zoomable viewer over all image URLs of the post, starting at the tapped index.
        ScaleImageView scaleImageView = new ScaleImageView(mActvity);
        scaleImageView.setUrls(imgurl, postion);
        scaleImageView.create();
    }
    //dialog
    private void showTipDialog(String dynamicId, int position) {
        // Asks for confirmation before deleting. Only the positive button sends the delete
        // request; cancelling or dismissing leaves the list unchanged.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setMessage("确认删除？")
                .setPositiveButton("确定", (d, which) -> {
                    clickPosition = position;
                    myFabuVM.deleteTieziById(dynamicId);
                    d.dismiss();
                })
                .setNegativeButton("取消", (d, which) -> d.dismiss())
                .setCancelable(true)
                .show();
        // Button styling comes after show(), because AlertDialog.getButton returns the buttons
        // only once the dialog has been shown.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.text_default));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(16);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.text_blue));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
    }
}
