/*
 * Shows one post by id, as a video player with related videos or as an image grid or as text
 * alone, together with its like, follow, download and report actions and a two-level comment
 * thread. onCreate reads the id and asks TieziDetailsVM for the post. The VM answers through the
 * ITieziDetailsView callbacks below, each of which Base64-decodes the result data and parses it
 * with Gson or compares it to "true". searchTieZiById fills listBean, and most later handlers read
 * it. Comment replies rely on clickOneItem and clickTwoItem being set by list taps before their
 * dialogs send, and related-video paging shares mPage and isRefresh between the refresh listener
 * and searchTieByTagSuccess.
 */
package com.selvelio.dance.view.find;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.video.player.lib.base.BaseVideoPlayer;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.controller.DetailsCoverController;
import com.video.player.lib.listener.OnBuyListener;
import com.video.player.lib.view.VideoTextureView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.ImgUrlAdapter;
import com.selvelio.dance.adapter.OnePingAdapter;
import com.selvelio.dance.adapter.TieDetailsAboutTuijianAdapter;
import com.selvelio.dance.adapter.TieDetailsVideoByTagBean;
import com.selvelio.dance.adapter.TwoPingLunAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.OnePingBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiDetailBean;
import com.selvelio.dance.bean.TwoLevelPingLunBean;
import com.selvelio.dance.databinding.ActivityTieziDetailsBinding;
import com.selvelio.dance.event.TieziEvent;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.VideoUtils;
import com.selvelio.dance.utils.customview.ScaleImageView;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.login.LoginByYZMActivity;
import com.selvelio.dance.view.my.ReportActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 帖子详情页面
 */
public class TieZiDetailsActivity extends BaseActivity implements ITieziDetailsView
        , OnePingAdapter.OnItemClickListenner, TieDetailsAboutTuijianAdapter.OnItemClickListenner, ImgUrlAdapter.OnItemClickListenner, OnBuyListener {
    ActivityTieziDetailsBinding binding;
    /**
     * Built with this activity in both arguments; its replies come back through the
     * ITieziDetailsView methods of this class.
     */
    TieziDetailsVM tieziDetailsVM;
    Context mContext;
    /**
     * 一级评论弹窗
     */
    private AlertDialog dialogPingLun;
    /**
     * These one-level dialog fields are replaced on every viewPingLunInit call, so they always
     * point at the most recently opened dialog, which is the one the send-success handlers
     * dismiss.
     */
    private AlertDialog.Builder buildPingLun;
    private LayoutInflater inflaterPingLun;
    private ImageView imgPingLun;
    private EditText etPingLun;
    private ImageView imgClose;
    /**
     * 二级评论弹窗
     */
    private AlertDialog.Builder buildTwoPingLun;
    /**
     * Unlike the one-level dialog, these are created only once, the first time
     * initTwoPingLunDialog runs, and reused afterwards.
     */
    private LayoutInflater inflaterTwoPingLun;
    private View layoutTwo;
    private AlertDialog dialogTwoPingLun;
    /**
     * 是否发送了二级评论
     */
    boolean isTwoPing;
    /**
     * 当前点击的是哪个条目
     */
    int clickOneItem;
    /**
     * 三级评论的时候 当前点击的item
     */
    int clickTwoItem;
    /**
     * 一级评论的数据
     */
    private OnePingBean onePingBean;
    /**
     * Same list that onePingBean holds, replaced on every comment query; clickOneItem is an index
     * into it.
     */
    private List<OnePingBean.ListBean> listOneBeans;
    /**
     * 二级评论的数据
     */
    private TwoLevelPingLunBean twoLevelPingLunBean;
    /**
     * Assigned only when the reply dialog is first built; later reply lists go straight to the
     * adapter through setData.
     */
    private List<TwoLevelPingLunBean.ListBean> twoPingBean;

    /**
     * A null adapter is what initTwoPingLunDialog checks to decide whether the reply dialog still
     * has to be built.
     */
    TwoPingLunAdapter twoPingLunAdapter;
    private OnePingAdapter onePingAdapter;
    /**
     * Root view of the latest one-level comment dialog.
     */
    View layout;
    /**
     * Logged-in user's id, parsed from the stored "appuser" JSON; it stays 0 when nothing is
     * stored or parsing fails, and is compared with the author id to hide the follow button.
     */
    private int mId;
    /**
     * 当前视频的播放参数
     */
    private VideoParams mVideoParams;
    private boolean mIsPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tiezi_details);
        mContext = this;
        tieziDetailsVM = new TieziDetailsVM(this, this);
        binding.setViewModel(tieziDetailsVM);
        // The VM requests navigation by posting a map holding a target class and a bundle; the
        // observer is tied to this activity's lifecycle and forwards the map to BaseActivity's
        // startActivity(Class, Bundle).
        tieziDetailsVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        binding.titleTextImg.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
        // get() plus string concatenation accepts either an int or a String extra, so an int extra
        // 42 becomes "42"; related-item taps below start this activity with an int extra.
        id = "" + getIntent().getExtras().get("id");
        String userinfo = (String) AppApplication.preferencesUtil.getParam("appuser", "");
        // An empty preference means no stored user; a parse failure is caught, and in both cases
        // mId keeps its default.
        if (!TextUtils.isEmpty(userinfo)) {
            try {
                AppUserMsgBean appUserMsgBean = new Gson().fromJson(userinfo, AppUserMsgBean.class);
                mId = appUserMsgBean.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the request is sent here; the screen is filled when searchTieZiById arrives, so the
        // listeners set up in initView must cope with listBean still being null.
        tieziDetailsVM.searchTieZiById(id);
        initView();
    }

    private void initView() {
        binding.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar does nothing until the post has loaded, and it proceeds only when
                // clickControler.canTrigger() allows it.
                if (listBean == null) {
                    return;
                }
                if (clickControler.canTrigger()) {
                    Intent intent = new Intent(mContext, DarenDetailsActivity.class);
                    intent.putExtra("id", listBean.getAppUserModel().getId());
                    intent.putExtra("isFollow", listBean.getAppUserModel().getIsFollow());
                    startActivity(intent);
                }
            }
        });
        binding.tvPinglunCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count and the comment label both open the one-level dialog with level "1"
                // and no reply data.
                viewPingLunInit(null, "1");
            }
        });
        /**
         * 关注用户
         */
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean != null && listBean.getAppUserModel() != null) {
                    // The same request is sent to follow or unfollow; followUserSuccess flips the
                    // local flag and label based on the current isFollow value.
                    tieziDetailsVM.followUser("" + listBean.getAppUserModel().getId());
                }
            }
        });
        binding.tvPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPingLunInit(null, "1");
            }
        });

        binding.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean != null) {
                    // Liking and unliking send the same request; zanSuccess decides the direction
                    // from the current isLike value.
                    tieziDetailsVM.zanTieZi("" + listBean.getId());
                }

            }
        });
        binding.tvDownCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean != null) {
                    // When the answer is "true", downVideoSuccess marks the post as downloaded and
                    // raises its count.
                    tieziDetailsVM.downVideo("" + listBean.getId());
                }

            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 举报
         */
        binding.tvJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickControler.canTrigger()) {
                    Bundle bundle = new Bundle();
                    // The report screen receives the post id under the key "postId".
                    bundle.putInt("postId", listBean.getId());
                    startActivity(ReportActivity.class, bundle);
                }
            }
        });
        binding.tvDown.setOnClickListener(view -> {
            // Lowers playback by 0.1 per tap down to 0.5, with the label tracked separately as an
            // int percentage so it shows whole numbers: from 1.0 and 100%, three taps give
            // 0.9/90%, 0.8/80%, 0.7/70%.
            if (currSpeed > 0.5f) {
                currSpeed -= 0.1f;
                currProgress -= 10;
                currSpeed = Math.max(currSpeed, 0.5f);
                currProgress = Math.max(currProgress, 50);
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress + "%");
            }
        });
        binding.tvUp.setOnClickListener(view -> {
            // Raises playback by 0.1 per tap up to 2.0, and the percentage by 10 up to 200%: from
            // 1.0, two taps give 1.1/110% then 1.2/120%.
            if (currSpeed < 2f) {
                currSpeed += 0.1f;
                currProgress += 10;
                currSpeed = Math.min(currSpeed, 2f);
                currProgress = Math.min(currProgress, 200);
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText(currProgress + "%");
            }
        });
        binding.tvMirror.setOnClickListener(view -> {
            if (clickControler.canTrigger()) {
                try {
                    Utils.Logger("测试输出", "镜像值=：" + IMediaPlayer.getInstance().getMirror());
                    // A mirror reading of -1 leads to setMirror(false) and any other reading to
                    // setMirror(true); exceptions from the player are caught and printed.
                    if (IMediaPlayer.getInstance().getMirror() == -1f) {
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
            // Restores 1.0 speed and 100% only when the speed has been changed, so a reset at
            // normal speed issues no player call.
            if (currSpeed != 1) {
                currSpeed = 1f;
                currProgress = 100;
                IMediaPlayer.getInstance().setSpeed(currSpeed);
                binding.tvSpeed.setText("100%");
            }
        });

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        binding.refreshLayout.setRefreshFooter(new RefreshFooterWrapper(new MaterialHeader(mActvity)), -1, -2);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses mPage, which the last non-empty page already advanced, and the
                // post's first tag; isRefresh false makes searchTieByTagSuccess append the
                // results.
                isRefresh = false;
                tieziDetailsVM.searchTieByTag(mPage, listBean.getTags().split(",")[0], vedioId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list first, so the results replace
                // the old ones.
                isRefresh = true;
                mPage = 1;
                listVideoBeans.clear();
                tieziDetailsVM.searchTieByTag(mPage, listBean.getTags().split(",")[0], vedioId);
            }
        });

        // Horizontal list of related videos; searchTieByTagSuccess changes listVideoBeans in place
        // and calls notifyDataSetChanged instead of creating a new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.xrvVideo.setLayoutManager(layoutManager);
        tieDetailsAboutTuijianAdapter = new TieDetailsAboutTuijianAdapter(listVideoBeans, this);
        tieDetailsAboutTuijianAdapter.setItemClickListenner(this);
        binding.xrvVideo.setAdapter(tieDetailsAboutTuijianAdapter);

    }

    /**
     * 评论弹窗
     *
     * @param pingLunBean 有时候评论数据不一定是一级评论数据
     * @param level       1 发送一级评论，2 回复一级评论，3 回复二级评论
     */
    public void viewPingLunInit(TwoLevelPingLunBean pingLunBean, String level) {
        // Without a token the login screen opens and no dialog is shown.
        if (AppApplication.isNullToken()) {
            Intent intent = new Intent(mContext, LoginByYZMActivity.class);
            mContext.startActivity(intent);
            return;
        }

        buildPingLun = new AlertDialog.Builder(mContext);
        inflaterPingLun = getLayoutInflater();
        layout = inflaterPingLun.inflate(R.layout.dialog_pinglun, null);
        dialogPingLun = buildPingLun.create();
        // show() runs before the window attributes and setContentView are applied, because an
        // AlertDialog installs its own layout when it is first shown and would replace content set
        // earlier.
        dialogPingLun.show();
        Window dialogWindow = dialogPingLun.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogPingLun.getWindow().setAttributes(p);
        // Clearing FLAG_ALT_FOCUSABLE_IM and forcing the soft input visible let the keyboard
        // appear for the EditText in this custom AlertDialog content.
        dialogPingLun.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogPingLun.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialogPingLun.setContentView(layout);
        etPingLun = layout.findViewById(R.id.et_input_pinglun);
        imgPingLun = layout.findViewById(R.id.img_pinglun);
        imgClose = layout.findViewById(R.id.img_close);

        etPingLun.setFocusable(true);
        etPingLun.setFocusableInTouchMode(true);
        etPingLun.requestFocus();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogPingLun.dismiss();
            }
        });
        imgPingLun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level "2" replies to the comment at clickOneItem, addressed to its author. Level
                // "3" replies to the reply at clickTwoItem in pingLunBean, addressed to that
                // reply's author but still under the clickOneItem comment. Any other level, or
                // null, posts a plain comment on the post.
                if (level != null && !level.equals("1")) {
                    /**
                     * 代表是二级评论 或三级  ，发送一个二级评论
                     */
                    if ("2".equals(level)) {
                        isTwoPing = true;
                        tieziDetailsVM.pingLunTwo("" + onePingBean.getList().get(clickOneItem).getCommentBy().getId()
                                , "" + onePingBean.getList().get(clickOneItem).getId()
                                , etPingLun.getText().toString().trim(), "" + listBean.getId());
                    } else {
                        tieziDetailsVM.pingLunTwo("" + pingLunBean.getList().get(clickTwoItem).getCommentBy().getId()
                                , "" + onePingBean.getList().get(clickOneItem).getId()
                                , etPingLun.getText().toString().trim(), "" + listBean.getId());
                    }

                } else {
                    tieziDetailsVM.pingLun(etPingLun.getText().toString().trim(), "" + listBean.getId());
                }


            }
        });
    }

    private void initVideoParams(VideoParams params) {
        // params and mVideoParams are the same object in the only call, from searchTieZiById, so
        // URL, title and id all come from that post.
        binding.videoPlayer.setDataSource(params.getVideoUrl(), mVideoParams.getHeadTitle()
                , "" + mVideoParams.getVideoiId());

        Fun.Log("kkkkkk播放器初始纶");
        binding.videoPlayer.setPlayerWorking(true);
        binding.videoPlayer.setParamsTag(mVideoParams);
        // The cover image is a frame loaded by Glide from the video URL into the
        // DetailsCoverController, which is why the controller has to be set before this method
        // runs.
        if (binding.videoPlayer.getCoverController() != null) {
            Glide.with(mContext).asBitmap().apply(Utils.getDefaultVideo()).load(params.getVideoUrl())
                    .into(((DetailsCoverController) binding.videoPlayer.getCoverController()).mVideoCover);
        }
        // If the shared player already has a texture view, it is moved into this player and this
        // screen registers for player events and state; otherwise only the buy listener is
        // registered.
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            addTextrueViewToView(binding.videoPlayer);
            IMediaPlayer.getInstance().addOnPlayerEventListener(binding.videoPlayer);
            Utils.Logger("测试输出", "addOnBuyListener");
            IMediaPlayer.getInstance().addOnBuyListener(this);
            IMediaPlayer.getInstance().checkedVidepPlayerState();
        } else {
            Utils.Logger("测试输出", "addOnBuyListener  =null?");
            IMediaPlayer.getInstance().addOnBuyListener(this);
        }

    }

    /**
     * 播放器添加 surfaceview
     *
     * @param player
     */
    private void addTextrueViewToView(BaseVideoPlayer player) {
        // 把 textureView 从原父布局中移除，并添加到播放器的容器中
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            // A view can have only one parent, and addView on a view that still has one throws, so
            // the shared texture view is detached from wherever it was before being added here.
            VideoTextureView textureView = IMediaPlayer.getInstance().getTextureView();
            if (textureView.getParent() != null) {
                ((ViewGroup) textureView.getParent()).removeView(textureView);
            }
            Fun.Log("3333333" );
        }
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            Fun.Log("vvvvvv");
            // The texture view fills the player's surface container and is centred in it.
            player.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * The loaded post; null until searchTieZiById parses it, and read by most click handlers and
     * success callbacks.
     */
    private TieZiDetailBean listBean;
    /**
     * Backing data for the related-video adapter; cleared on refresh and extended on load-more.
     */
    private List<TieDetailsVideoByTagBean.ListBean> listVideoBeans = new ArrayList<>();
    /**
     * 底部推荐adapter
     */
    private TieDetailsAboutTuijianAdapter tieDetailsAboutTuijianAdapter;
    /**
     * Post id as a string, replaced in onCreate and sent again after a reply is posted.
     */
    private String id = "0";
    /**
     * Next page of related videos to request; it starts at 1 and grows only after a non-empty
     * page.
     */
    private int mPage = 1;
    /**
     * Tells the tag callbacks whether to finish the refresh or the load-more indicator and whether
     * to replace or append the list.
     */
    private boolean isRefresh = true;
    /**
     * 底部推荐视频标签
     */
    private String tag = "";
    /**
     * 视频 id
     */
    private String vedioId = "";

    /**
     * Left empty; this screen reacts only through the specific callbacks below and loadFailure.
     */
    @Override
    public void loadStart(int loadCode) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String e) {
        // Any failed request shows its message and stops the refresh indicator that isRefresh
        // names, so a spinner does not keep running after an error.
        Utils.toastShort(mContext, e);
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void sendOnePingLunSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询发送一级评论成功" + data);
        // The dialog closes whatever the answer; only a "true" answer refreshes the comments and
        // raises the count, for example from 12 to 13.
        dialogPingLun.dismiss();
        if ("true".equals(data)) {
            tieziDetailsVM.initPingLunData("" + listBean.getId());
            listBean.setCommentNumber(listBean.getCommentNumber() + 1);
            binding.tvPinglunCount.setText("" + listBean.getCommentNumber());
            // Event codes sent from this class pair a kind with a state: 0 like, 1 comment, 3
            // download, 4 follow, with 1 for on and 0 for off.
            EventBus.getDefault().post(new TieziEvent(1, 1));
        }

    }

    @Override
    public void searchOnePingLunSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询一级评论成功" + data);
        // Each query builds a new adapter over the new list, so clickOneItem from an older list
        // must not be reused after a reload.
        onePingBean = new Gson().fromJson(data, OnePingBean.class);
        listOneBeans = onePingBean.getList();
        onePingAdapter = new OnePingAdapter(listOneBeans, TieZiDetailsActivity.this);
        onePingAdapter.setItemClickListenner(this);
        binding.xrvPinglun.setLayoutManager(new LinearLayoutManager(TieZiDetailsActivity.this));
        binding.xrvPinglun.setAdapter(onePingAdapter);
    }

    @Override
    public void searchTwoPingLunSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询二级评论成功" + data);

        // The parsed replies are kept because the reply buttons in the dialog pass
        // twoLevelPingLunBean on to viewPingLunInit.
        twoLevelPingLunBean = new Gson().fromJson(data, TwoLevelPingLunBean.class);
        initTwoPingLunDialog();
    }

    @Override
    public void sendTwoPingLunSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("发送二级评论成功" + data);
        dialogPingLun.dismiss();
        if ("true".equals(data)) {
            // After a successful reply, the replies of the same one-level comment are fetched
            // again, which refreshes the open reply dialog. The post is also fetched again, and
            // for a video post that reruns the player setup and the related-video search.
            tieziDetailsVM.searchPingLunTwoData("" + listOneBeans.get(clickOneItem).getId());
            listBean.setCommentNumber(listBean.getCommentNumber() + 1);
            binding.tvPinglunCount.setText("" + listBean.getCommentNumber());
            tieziDetailsVM.searchTieZiById(id);
            EventBus.getDefault().post(new TieziEvent(1, 1));
        }
    }

    private void initTwoPingLunDialog() {
        // The two-level dialog is built once, the first time replies are shown. Later calls only
        // reshow it and swap the reply list. The header avatar, name, time and text are filled
        // on every call from the comment at clickOneItem.
        if (twoPingLunAdapter == null) {
            buildTwoPingLun = new AlertDialog.Builder(mContext);
            inflaterTwoPingLun = getLayoutInflater();
            layoutTwo = inflaterTwoPingLun.inflate(R.layout.dialog_two_level, null);
            dialogTwoPingLun = buildTwoPingLun.create();
            // Shown before its window is sized and its content set, for the same AlertDialog
            // reason as in viewPingLunInit.
            dialogTwoPingLun.show();
            Window dialogWindow = dialogTwoPingLun.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog sits at the bottom and is two-thirds as tall as Utils.getHeight reports,
            // so 1920 gives 1280 pixels.
            p.height = (int) (((double) Utils.getHeight(TieZiDetailsActivity.this) / 1.5));
            dialogWindow.setAttributes(p);
            dialogTwoPingLun.setContentView(layoutTwo);

            // 根据id在弹窗布局中找到子控件
            TextView tvClickPinglun = layoutTwo.findViewById(R.id.tv_click_pinglun);
            RoundedImageView roundedImageView = layoutTwo.findViewById(R.id.round_img_icon);
            ImageView imgDown = layoutTwo.findViewById(R.id.img_down);
            TextView tvName = layoutTwo.findViewById(R.id.tv_name);
            TextView tvTime = layoutTwo.findViewById(R.id.tv_time);
            TextView tvContant = layoutTwo.findViewById(R.id.tv_contant);
            RecyclerView rvPinglun = layoutTwo.findViewById(R.id.rv_pinglun);
            tvClickPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replying from the header opens the comment dialog with level "2", addressed
                    // to the one-level comment at clickOneItem.
                    viewPingLunInit(twoLevelPingLunBean, "2");
                }
            });
            Glide.with(mContext).load(listOneBeans.get(clickOneItem).getCommentBy().getPhoto()).apply(Utils.getDefaultCenterCrop()).into(roundedImageView);
            imgDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogTwoPingLun.dismiss();
                }
            });
            tvName.setText(listOneBeans.get(clickOneItem).getCommentBy().getNickname());
            // The elapsed-time label is computed from the current time and the comment's
            // createTime each time the dialog is filled.
            tvTime.setText(Utils.testPassedTime(System.currentTimeMillis(), Utils.dateToStamp(listOneBeans.get(clickOneItem).getCreateTime())));
            tvContant.setText(listOneBeans.get(clickOneItem).getContent());
            twoPingBean = twoLevelPingLunBean.getList();

            twoPingLunAdapter = new TwoPingLunAdapter(twoPingBean, mContext);
            twoPingLunAdapter.setItemClickListenner(new TwoPingLunAdapter.OnItemClickListenner() {
                @Override
                public void onItemClick(int position, TwoLevelPingLunBean.ListBean listBean) {
                    // Stores which reply was tapped, because the level "3" send reads
                    // clickTwoItem.
                    clickTwoItem = position;
                    viewPingLunInit(twoLevelPingLunBean, "3");
                }
            });
            rvPinglun.setLayoutManager(new LinearLayoutManager(mContext));
            rvPinglun.setAdapter(twoPingLunAdapter);
        } else {
            // The dialog may have been dismissed with the close arrow, so it is shown again before
            // its header and list are refreshed.
            if (!dialogTwoPingLun.isShowing()) {
                dialogTwoPingLun.show();
            }
            Glide.with(mContext).load(listOneBeans.get(clickOneItem).getCommentBy().getPhoto()).apply(Utils.getDefaultCenterCrop()).into((RoundedImageView) layoutTwo.findViewById(R.id.round_img_icon));
            ((TextView) layoutTwo.findViewById(R.id.tv_name)).setText(listOneBeans.get(clickOneItem).getCommentBy().getNickname());
            ((TextView) layoutTwo.findViewById(R.id.tv_time)).setText(Utils.testPassedTime(System.currentTimeMillis(), Utils.dateToStamp(listOneBeans.get(clickOneItem).getCreateTime())));
            ((TextView) layoutTwo.findViewById(R.id.tv_contant)).setText(listOneBeans.get(clickOneItem).getContent());
            // Replaces the reply list of the existing adapter instead of building a new one.
            twoPingLunAdapter.setData(twoLevelPingLunBean.getList());
        }

    }

    @Override
    public void searchTieByTagSuccess(Result result) {
        // The indicator is finished before parsing, so a parse failure cannot leave it spinning.
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("根据标签查询视频成功" + data);

        try {
            TieDetailsVideoByTagBean tagBean = new Gson().fromJson(data, TieDetailsVideoByTagBean.class);
            // A non-empty page advances mPage: the first load asks for page 1 and leaves mPage at
            // 2, and a load-more then asks for 2 and leaves 3. An empty page shows a toast and
            // leaves mPage unchanged, so the next load-more asks for the same page again.
            if (tagBean.getList() != null && tagBean.getList().size() >= 1) {
                if (isRefresh) {
                    mPage++;

                    listVideoBeans.clear();
                    listVideoBeans.addAll(tagBean.getList());
                    tieDetailsAboutTuijianAdapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh) {
                        mPage++;
                        listVideoBeans.addAll(tagBean.getList());
                        tieDetailsAboutTuijianAdapter.notifyDataSetChanged();
                    }

                }
            } else {
                if (isRefresh) {
                    Utils.toastShort(mContext, "暂无数据");
                } else {
                    if (!isRefresh) {
                        Utils.toastShort(mContext, "暂无更多数据");
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void followUserSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("关注成功" + data);
        if ("true".equals(data)) {

            // The current flag decides the direction: "1" becomes "0" with the follow label, and
            // anything else becomes "1" with "已关注".
            if (listBean.getAppUserModel().getIsFollow().equals("1")) {
                listBean.getAppUserModel().setIsFollow("0");
                binding.tvState.setText(R.string.guanzhu);
                EventBus.getDefault().post(new TieziEvent(4, 0));
            } else {
                listBean.getAppUserModel().setIsFollow("1");
                binding.tvState.setText("已关注");
                EventBus.getDefault().post(new TieziEvent(4, 1));
            }
        }
    }

    @Override
    public void zanSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("点赞成功" + data);
        if ("true".equals(data)) {
            // With isLike "1" the post is unliked and the count drops, for example 8 to 7;
            // otherwise it is liked and 8 becomes 9, and the icon and event follow the new state.
            if (listBean.getIsLike().equals("1")) {
                listBean.setIsLike("0");
                listBean.setLikeNumber(listBean.getLikeNumber() - 1);
                binding.tvZanCount.setText(String.valueOf(listBean.getLikeNumber()));
                EventBus.getDefault().post(new TieziEvent(0, 0));
                binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zan);
            } else {
                listBean.setIsLike("1");
                listBean.setLikeNumber(listBean.getLikeNumber() + 1);
                binding.tvZanCount.setText(String.valueOf(listBean.getLikeNumber()));
                binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zaned);
                EventBus.getDefault().post(new TieziEvent(0, 1));
            }
        }
    }

    @Override
    public void downVideoSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("下载视频成功" + data);
        if ("true".equals(data)) {
            Utils.toastShort(mContext, "视频下载成功！");
            // The post is marked as downloaded and its count rises by one; the icon is not changed
            // here.
            listBean.setIsDownload("1");
            listBean.setDownloadNumber(listBean.getDownloadNumber() + 1);
            binding.tvDownCount.setText(String.valueOf(listBean.getDownloadNumber()));
            EventBus.getDefault().post(new TieziEvent(3, 1));
        }
    }

    @Override
    public void searchTieZiById(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("根据ID查询帖子成功" + data);
        try {
            // Any exception from parsing or filling the views is caught at the end, which leaves
            // the remaining views as they were.
            listBean = new Gson().fromJson(data, TieZiDetailBean.class);

            Fun.Log(data);

            // Type "0" builds the video layout, "1" the image grid, and anything else shows the
            // title and text only.
            if ("0".equals(listBean.getType())) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                //视频播放器高度为屏幕高度的三分之一
                int height = dm.heightPixels/3;
                DetailsCoverController coverController = new DetailsCoverController(this);
                binding.titleTextImg.setVisibility(View.GONE);
                binding.rvImg.setVisibility(View.GONE);
                binding.rvVideoTitle.setVisibility(View.VISIBLE);
                binding.tvZhuanfaCount.setVisibility(View.GONE);
                binding.tvDownCount.setVisibility(View.VISIBLE);
                binding.lyTuijian.setVisibility(View.VISIBLE);
                binding.view3.setVisibility(View.GONE);
                IMediaPlayer.getInstance().setBuyState();
                mVideoParams = new VideoUtils().formatVideoParams(listBean);
                binding.videoPlayer.getLayoutParams().height = height;
                // The cover controller is set before initVideoParams, which loads the thumbnail
                // into it.
                binding.videoPlayer.setVideoCoverController(coverController, false);
                binding.videoPlayer.setGlobaEnable(true);
                initVideoParams(mVideoParams);
                // Related videos use only the text before the first comma in tags, so
                // "jazz,street" searches "jazz"; page 1 with isRefresh true makes the result
                // replace the list.
                tag = listBean.getTags().split(",")[0];
                vedioId = "" + listBean.getId();
                mPage = 1;
                isRefresh = true;
                tieziDetailsVM.searchTieByTag(mPage, (listBean.getTags().split(","))[0], vedioId);
                binding.tvJubao.setVisibility(View.VISIBLE);
            } else if ("1".equals(listBean.getType())) {
                binding.rvVideoTitle.setVisibility(View.GONE);
                binding.rvImg.setVisibility(View.VISIBLE);
                binding.titleTextImg.setVisibility(View.VISIBLE);
                binding.tvDownCount.setVisibility(View.GONE);
                binding.lyTuijian.setVisibility(View.GONE);
                binding.view3.setVisibility(View.GONE);
                // photo holds comma-separated image URLs shown in a three-column grid, so
                // "a,b,c,d" gives one full row and one cell on the next.
                String[] imgUrls = listBean.getPhoto().split(",");
                ImgUrlAdapter imgUrlAdapter = new ImgUrlAdapter(imgUrls, mContext);
                imgUrlAdapter.setItemClickListenner(this);
                binding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                binding.rvImg.setAdapter(imgUrlAdapter);

            } else {
                /**
                 * 这里未知类型 无图片 无视频
                 */
                binding.rvVideoTitle.setVisibility(View.GONE);
                binding.rvImg.setVisibility(View.GONE);
                binding.tvDownCount.setVisibility(View.GONE);
                binding.lyTuijian.setVisibility(View.GONE);
                binding.view3.setVisibility(View.GONE);
                binding.titleTextImg.setVisibility(View.VISIBLE);
            }
            // 默认隐藏 项目机构
            binding.infoView.setVisibility(View.GONE);
            binding.jigouView.setVisibility(View.GONE);
            // Scene 1 reveals the info and organisation rows, which are hidden again first for
            // every other scene.
            if(listBean.getScene()==1){
                binding.infoView.setVisibility(View.VISIBLE);
                binding.jigouView.setVisibility(View.VISIBLE);
                binding.info.setText("内容详情："+listBean.getInfo());
                binding.jigou.setText("发布机构："+listBean.getJigou());
                binding.wanghong.setText("网红姓名："+listBean.getWanghong());
            }



            // The comment list is requested only once the post id is known.
            tieziDetailsVM.initPingLunData("" + listBean.getId());
            binding.tvTime.setText(Utils.testPassedTime(System.currentTimeMillis(), Utils.dateToStamp(listBean.getCreateTime())));
            binding.tvSeeCount.setText("" + listBean.getViewNumber());
            binding.tvZanCount.setText("" + listBean.getLikeNumber());
            binding.tvPinglunCount.setText("" + listBean.getCommentNumber());
            binding.tvDownCount.setText("" + listBean.getDownloadNumber());
            binding.tvZhuanfaCount.setText("" + listBean.getShareNumber());
            binding.tvName.setText(listBean.getAppUserModel().getNickname());
            binding.tvContant.setText(listBean.getTags());
            // INVISIBLE hides the follow button on the viewer's own post but keeps its space in
            // the layout.
            if (mId == listBean.getAppUserModel().getId()) {
                binding.tvState.setVisibility(View.INVISIBLE);
            } else {
                binding.tvState.setVisibility(View.VISIBLE);
            }
            if ("1".equals(listBean.getAppUserModel().getIsFollow())) {
                binding.tvState.setText("已关注");
            } else {
                binding.tvState.setText(R.string.guanzhu);
            }
            if ("1".equals(listBean.getIsLike())) {
                binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zaned);
            } else {
                binding.tvZanCount.setDrawableLeft(R.mipmap.ic_detail_zan);
            }
            if ("1".equals(listBean.getIsDownload())) {
                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_downed);
            } else {
                binding.tvDownCount.setDrawableLeft(R.mipmap.ic_detail_down);
            }
            Glide.with(mContext).load(listBean.getAppUserModel().getPhoto()).apply(Utils.getDefaultIcon()).into(binding.imgIcon);


            // Replaces the plain tag text set above with the name in black followed by the tags in
            // pink, using Html.fromHtml.
            String contant = "<font color=\"#000000\">"
                    + listBean.getName() + "</font>" + "<font color=\"#F49A9A\">"
                    + listBean.getTags() + "</font>";
            binding.tvContant.setText(Html.fromHtml(contant));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onItemClick(int position, OnePingBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            // The tapped position is stored because the reply dialog and the level "2" and "3"
            // sends read it once the replies have arrived.
            clickOneItem = position;
            tieziDetailsVM.searchPingLunTwoData("" + listOneBeans.get(position).getId());
        }


    }

    @Override
    public void onItemClick(int position, TieDetailsVideoByTagBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            // A related video opens another instance of this screen, with its id as an int extra.
            bundle.putInt("id", listBean.getId());
            startActivity(TieZiDetailsActivity.class, bundle);
        }

    }

    @Override
    public void onItemClick(List<String> urls, int position) {
        if (clickControler.canTrigger()) {
            Utils.logiI("测试打印,position=：" + position + ",list=：" + urls.toString());
            // A zoomable viewer opens on the tapped image and receives the whole URL list.
            ScaleImageView imageView = new ScaleImageView(mActvity);
            imageView.setUrls(urls, position);
            imageView.create();
        }
    }

    /**
     * 当前播放速度及其百分比
     */
    private float currSpeed = 1.0f;
    /**
     * Integer percentage kept alongside currSpeed for the label: 100 means 1.0x, within 50 to 200.
     */
    private int currProgress =100;
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("onPause", "onPause");
        // The shared player is paused whenever this screen leaves the foreground.
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            //暂停播放
            IMediaPlayer.getInstance().pause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only when this activity is registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    @Override
    public void onBackPressed() {
        try {
            // The activity handles back only when the player's backPressed() returns true; if the
            // player throws, back is handled normally.
            if (binding.videoPlayer.backPressed()) {
                super.onBackPressed();
            }
        } catch (Exception E) {
            super.onBackPressed();
        }
    }

    /**
     * Registered with the shared player in initVideoParams; buy callbacks reach this method and
     * cause no action.
     */
    @Override
    public void onBuy() {

    }
}
