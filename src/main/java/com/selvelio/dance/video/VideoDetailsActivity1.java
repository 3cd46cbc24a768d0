/*
 * Shows one post's video with its author, counts and a horizontal list of related videos, and lets
 * the user follow, like, download, change speed and mirror the picture. onCreate reads the post id
 * from the intent and asks VideoVM to load the post. VideoVM calls back through IVideoView:
 * searchTieZiById fills the views, starts playback, attaches the click handlers and requests
 * related posts by the first tag, and those arrive in searchTieByTagSuccess. Payloads pass through
 * Utils.DeBase64Str and are parsed with Gson. The post bean listBean is shared state: the like
 * result updates it, and the click handlers read its id.
 */
package com.selvelio.dance.video;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.video.player.lib.base.BaseVideoPlayer;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.view.VideoTextureView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.OnePingAdapter;
import com.selvelio.dance.adapter.TieDetailsAboutTuijianAdapter;
import com.selvelio.dance.adapter.TieDetailsVideoByTagBean;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.OnePingBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiDetailBean;
import com.selvelio.dance.databinding.ActivityVedioDetailsBinding;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.VideoUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放界面
 */
public class VideoDetailsActivity1 extends BaseActivity implements IVideoView, OnePingAdapter.OnItemClickListenner, TieDetailsAboutTuijianAdapter.OnItemClickListenner, TryToSeeVideo.OnCompleteListener {

    ActivityVedioDetailsBinding binding;
    /**
     * Built in onCreate with this activity as both context and IVideoView, so the server results
     * below arrive through it.
     */
    VideoVM videoVMDetailsVM;
    Context mContext;

    private TieDetailsAboutTuijianAdapter tieDetailsAboutTuijianAdapter;

    private VideoParams mVideoParams;
    private boolean mIsPlaying;
    private List<TieDetailsVideoByTagBean.ListBean> listVideoBeans;
    TieDetailsVideoByTagBean.ListBean listBeanByTag;
    /**
     * Set from the post parsed in searchTieZiById; zanSuccess changes its like flag and count, and
     * the click handlers send its id.
     */
    private TieZiDetailBean listBean;

    private float currSpeed = 1;//当前倍速
    /**
     * The speed label shows currProgress + 50 percent, so 50 means 100% at speed 1.0, 0 means 50%
     * and 150 means 200%.
     */
    private int currProgress = 50;//当前X%

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将activity的布局文件切换为databinding的，直接所有的视图转变为databinding的
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vedio_details);
        mContext = this;
        videoVMDetailsVM = new VideoVM(this, this);
        binding.setViewModel(videoVMDetailsVM);
        // The view model posts a map holding a target class and a bundle; this observer turns it
        // into a navigation and is tied to this activity's lifecycle.
        videoVMDetailsVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // The id extra is required: a null extras bundle throws here, and concatenating with an
        // empty string turns a missing key into the text null.
        Bundle bundle = getIntent().getExtras();
        //获取帖子id
        String id = "" + bundle.get("id");
        //按id查询帖子
        videoVMDetailsVM.searchTieziById(id);
    }

    /**
     * Moves the texture view of the IMediaPlayer singleton into this player's surface: it is
     * detached from any current parent first, because a view can have only one parent, then added
     * filling the surface and centred.
     */
    private void addTextrueViewToView(BaseVideoPlayer videoPlayer) {
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            VideoTextureView videoTextureView = IMediaPlayer.getInstance().getTextureView();
            if (videoTextureView.getParent() != null) {
                ViewGroup parent = (ViewGroup) videoTextureView.getParent();
                parent.removeView(videoTextureView);
            }
        }
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            videoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    @Override
    public void loadStart(int loadType) {
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void loadFailure(String errorMsg) {
        Utils.toastShort(mContext, errorMsg);
    }

    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void loadVedioSuccess(Result result) {

    }

    @Override
    public void onItemClick(int position, OnePingBean.ListBean videoDetailBean) {

    }

    @Override
    public void onNeedPay() {

    }

    @Override
    public void searchDanceAllTypeSuccess(Result result) {
    }

    /*根据标签查询视频*/
    @Override
    public void searchTieByTagSuccess(Result result) {
        // The payload is parsed as a TieDetailsVideoByTagBean. Each call builds a fresh horizontal
        // layout manager and adapter, and item clicks come back to onItemClick.
        String trueMsg = Utils.DeBase64Str(result.getData());
        Utils.logiI("根据标签查询视频成功" + trueMsg);
        listVideoBeans = new Gson().fromJson(trueMsg, TieDetailsVideoByTagBean.class).getList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.xrvVideo.setLayoutManager(linearLayoutManager);
        tieDetailsAboutTuijianAdapter = new TieDetailsAboutTuijianAdapter(listVideoBeans, this);
        tieDetailsAboutTuijianAdapter.setItemClickListenner(this);
        binding.xrvVideo.setAdapter(tieDetailsAboutTuijianAdapter);
    }

    @Override
    public void followUserSuccess(Result result) {
        // Toggles the label from its current text alone, without reading the result body: the
        // followed text becomes the R.string.guanzhu text, and anything else becomes the followed
        // text.
        if ("已关注".equals(binding.tvState.getText().toString().trim())) {
            binding.tvState.setText(R.string.guanzhu);
        } else {
            binding.tvState.setText("已关注");
        }
    }

    @Override
    public void zanSuccess(Result result) {
        String trueMsg = Utils.DeBase64Str(result.getData());
        Utils.logiI("点赞成功" + trueMsg);
        // Only the payload text true counts as success, and then the like state flips. For
        // example, isLike 0 with 7 likes becomes 1 with 8, and 1 with 8 goes back to 0 with 7.
        if (trueMsg.equals("true")) {
            if (listBean != null) {
                if (listBean.getIsLike().equals("0")) {
                    listBean.setIsLike("1");
                    listBean.setLikeNumber(listBean.getLikeNumber() + 1);
                    binding.tvZanCount.setText(listBean.getLikeNumber() + "");
                } else {
                    listBean.setIsLike("0");
                    listBean.setLikeNumber(listBean.getLikeNumber() - 1);
                    binding.tvZanCount.setText(listBean.getLikeNumber() + "");
                }
            }
        }
    }

    @Override
    public void downVideoSuccess(Result result) {
        String trueMsg = Utils.DeBase64Str(result.getData());
        if (trueMsg.equals("true")) {
            Utils.logiI("下载视频成功=：" + trueMsg);
            Utils.toastShort(mContext, "下载视频成功");
            // The new count is the label's current number plus one. The label must still hold the
            // integer set in searchTieZiById, or parseInt throws NumberFormatException.
            int num = Integer.parseInt(binding.tvDownCount.getText().toString().trim());
            binding.tvDownCount.setText(num + 1 + "");
        } else {
            Utils.logiI("下载视频失败=：" + trueMsg);
            Utils.toastShort(mContext, "下载视频失败");
        }
    }

    /**
     * Passed as the type argument of downVideo on each download click, and logged there.
     */
    private String danceType = "";

    @Override
    public void searchTieZiById(Result result) {
        String trueMsg = Utils.DeBase64Str(result.getData());
        Utils.logiI("根据ID查询视频成功" + trueMsg);
        listBean = new Gson().fromJson(trueMsg, TieZiDetailBean.class);
        // Related posts are requested by the first comma-separated tag together with this post's
        // id. For example, tags dance,jazz send dance.
        videoVMDetailsVM.searchTieByTag(listBean.getTags().split(",")[0], listBean.getId() + "");
        // Only the part of the creation time before the first space is shown.
        binding.tvTime.setText(listBean != null ? listBean.getCreateTime().split(" ")[0] : listBeanByTag.getCreateTime().split(" ")[0]);
        binding.tvSeeCount.setText(listBean.getViewNumber() + "");
        binding.tvZanCount.setText(listBean.getLikeNumber() + "");
        binding.tvDownCount.setText(listBean.getDownloadNumber() + "");
        binding.tvZhuanfaCount.setText(listBean.getShareNumber() + "");
        if (listBean != null && listBean.getAppUserModel() != null) {
            binding.tvName.setText(listBean.getAppUserModel().getNickname());
        } else {
            binding.tvName.setVisibility(View.INVISIBLE);
        }
        binding.tvContant.setText(listBean.getTags());
        // The follow button shows "已关注" when the author's state is "1", and is hidden when there is no author.
        if (listBean != null && listBean.getAppUserModel() != null
                && "1".equals(listBean.getAppUserModel().getState())) {
            binding.tvState.setText("已关注");
        } else if (listBean != null && listBean.getAppUserModel() != null) {
            binding.tvState.setText(R.string.guanzhu);
        } else {
            binding.tvState.setVisibility(View.INVISIBLE);
        }
        VideoUtils videoUtils = new VideoUtils();
        if (listBean != null) {
            // formatVideoParams turns the post into the URL, cover and title that initVideo needs.
            mVideoParams = videoUtils.formatVideoParams(listBean);
        }
        //初始化并开始播放
        initVideo(mVideoParams.getVideoUrl(), mVideoParams.getVideoCover(), mVideoParams.getVideoTitle());
        // Handlers are attached only after the post has loaded, so each click sends this post's
        // id.
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关注
                if (listBean != null) {
                    videoVMDetailsVM.followUser(listBean.getId() + "");
                }
            }
        });

        binding.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                if (listBean != null) {
                    videoVMDetailsVM.zanTieZi(listBean.getId() + "");
                }
            }
        });
        binding.tvDownCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载视频
                if (listBean != null) {
                    videoVMDetailsVM.downVideo(listBean.getId() + "", danceType);
                    Utils.logiI("测试经过下载类型=：" + danceType);
                }
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                finish();
            }
        });
        //播放速度减
        binding.tvDown.setOnClickListener(view -> {
                    // Each press lowers the speed by 0.1 and the label by 10 points, so 1.0 at
                    // 100% becomes 0.9 at 90%. The max calls keep the speed at 0.5 or above and
                    // the label at 50% or above.
                    if (currSpeed > 0.5f) {
                        currSpeed -= 0.1f;
                        currProgress -= 10;
                        currProgress = Math.max(currProgress, 0);
                        currSpeed = Math.max(currSpeed, 0.5f);
                        binding.video.setSpeed(currSpeed);
                        binding.tvSpeed.setText((currProgress + 50) + "%");
                    }
                }
        );
        //播放速度加，直接到2倍速
        binding.tvUp.setOnClickListener(view -> {
                    // From any lower speed, including after slowing down, this jumps straight to
                    // 2.0 and a label of 200%.
                    if (currSpeed < 2.0f) {
                        currSpeed = 2.0f;
                        currProgress = 150;
                        binding.video.setSpeed(currSpeed);
                        binding.tvSpeed.setText((currProgress + 50) + "%");
                    }
                }
        );
        //播放中才切换镜像
        binding.tvMirror.setOnClickListener(view -> {
                    if (binding.video.state == 5) {
                        Utils.Logger("测试输出", "镜像值=：" + (binding.video.getMirror()));
                        // A getMirror value of -1 leads to setMirror(false), and any other value
                        // leads to setMirror(true).
                        if (binding.video.getMirror() == -1) {
                            binding.video.setMirror(false);
                        } else {
                            binding.video.setMirror(true);
                        }
                    }
                }
        );
        binding.tvReset.setOnClickListener(view -> {
                    // Restores speed 1.0 and the 100% label only when a different speed is set.
                    if (currSpeed != 1f) {
                        currSpeed = 1.0f;
                        currProgress = 50;
                        binding.video.setSpeed(currSpeed);
                        binding.tvSpeed.setText("100%");
                    }
                }
        );
    }


    private void initData() {
    }

    //直接封装方法，调用后初始化操作
    private void initVideo(String url, String cover, String title) {
        // Playback uses JZMediaIjk as the media interface class, and Glide loads the cover into
        // the poster view.
        binding.video.setUp(url, " ", 0, JZMediaIjk.class);
        Glide.with(mActvity).load(cover).into(binding.video.posterImageView);
        // The stored speed is applied only if the player already has a media interface at this
        // point.
        if (binding.video.mediaInterface != null) {
            binding.video.mediaInterface.setSpeed(currSpeed);
        }
        binding.video.setFreeTime(5000);
        // The listener is registered before startVideo, so onComplete on this activity is called
        // back for this playback.
        binding.video.setOnCompleteListener(this);
        binding.video.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to Jzvd so that playback follows the activity.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Jzvd players, then unregisters from the default EventBus only if this
        // activity is registered.
        Jzvd.releaseAllVideos();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onItemClick(int position, TieDetailsVideoByTagBean.ListBean videoDetailBeanList) {
        Bundle bundle = new Bundle();
        //打开同一页面并携带对应的id
        bundle.putSerializable("id", videoDetailBeanList.getId() + "");
        startActivity(VideoDetailsActivity1.class, bundle);
    }

    @Override
    public void onComplete() {
        // When playback ends, the stored speed and the label go back to 1.0 and 100% if they
        // differ.
        if (currSpeed != 1f) {
            currSpeed = 1.0f;
            currProgress = 50;
            binding.tvSpeed.setText("100%");
        }
    }
}
