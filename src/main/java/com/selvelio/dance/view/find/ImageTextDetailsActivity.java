/*
 * Shows one post, loaded by the id passed in the launch intent, together with its counters, its
 * image grid, its comments and a horizontal list of videos that share its first tag. onCreate asks
 * the view model for the post. searchTieZiById parses the result, fills the page, wires the click
 * handlers and then requests the comment list and the tag videos. Comment threads pass through
 * shared fields: onePingBean and listOneBeans hold first-level comments, twoLevelPingLunBean holds
 * the replies of the comment at clickOneItem, and clickTwoItem picks a reply. Sending a comment or
 * reply reloads the matching list, which rebuilds or refreshes the adapters and the bottom reply
 * dialog.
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.bean.VideoParams;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.ImgAdapter;
import com.selvelio.dance.adapter.ImgUrlAdapter;
import com.selvelio.dance.adapter.OnePingAdapter;
import com.selvelio.dance.adapter.TieDetailsAboutTuijianAdapter;
import com.selvelio.dance.adapter.TieDetailsVideoByTagBean;
import com.selvelio.dance.adapter.TwoPingLunAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.OnePingBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiDetailBean;
import com.selvelio.dance.bean.TwoLevelPingLunBean;
import com.selvelio.dance.databinding.ActivityImageDetailsBinding;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.customview.ScaleImageView;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import java.util.List;
import java.util.Map;

/**
 * 图文详情
 */
public class ImageTextDetailsActivity extends BaseActivity implements ITieziDetailsView, OnePingAdapter.OnItemClickListenner, TieDetailsAboutTuijianAdapter.OnItemClickListenner, ImgAdapter.OnItemClickListenner, ImgUrlAdapter.OnItemClickListenner {
    /**
     * Holds the activity itself and serves as the context for dialogs, Glide loads, layout
     * managers and adapters.
     */
    Context mContext;
    /**
     * Every request made by this screen goes through this view model: loading the post, comments,
     * replies, tag videos, likes, follows and downloads.
     */
    ImageTextDetailsVM ImageTextDetailsVM;//绑定
    ActivityImageDetailsBinding binding;//绑定
    /**
     * Holds the post parsed in searchTieZiById and stays null until then. Its id is sent with
     * every comment and reply and with each comment reload.
     */
    private TieZiDetailBean listBean;
    /**
     * Receives the reply list only when the reply dialog is first built. Later refreshes reach the
     * adapter through setData and leave this field unchanged.
     */
    private List<TwoLevelPingLunBean.ListBean> twoPingBean;//列表数据
    /**
     * The "" + prefix turns the extra into its string form, so a missing "id" extra becomes the
     * text "null" rather than a null reference.
     */
    private String id = "0";// 帖子id
    /**
     * These fields are rebuilt on each viewPingLunInit call, so dialogPingLun always points at the
     * newest input dialog, which the send callbacks then dismiss.
     */
    private AlertDialog.Builder buildPingLun;
    private LayoutInflater inflaterPingLun;
    View layout;
    private AlertDialog dialogPingLun;
    private EditText etPingLun;
    private ImageView imgPingLun;
    private ImageView imgClose;


    private List<TieDetailsVideoByTagBean.ListBean> listVideoBeans;
    /**
     * Points at the list inside onePingBean. clickOneItem indexes into it, so a reload that
     * replaces this list also changes which comment a stored index names.
     */
    private List<OnePingBean.ListBean> listOneBeans;
    private TieDetailsAboutTuijianAdapter tieDetailsAboutTuijianAdapter;
    private OnePingAdapter onePingAdapter;

    /**
     * Replaced by every reply query result. clickTwoItem indexes into its list.
     */
    private TwoLevelPingLunBean twoLevelPingLunBean;
    private OnePingBean onePingBean;

    boolean isTwoPing;
    private AlertDialog.Builder buildTwoPingLun;
    private LayoutInflater inflaterTwoPingLun;
    private AlertDialog dialogTwoPingLun;
    private View layoutTwo;
    private VideoParams mVideoParams;
    private boolean mIsPlaying;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_details);
        mContext = this;
        ImageTextDetailsVM = new ImageTextDetailsVM(this, this);
        binding.setViewModel(ImageTextDetailsVM);

        // The view model sends navigation requests as a map. The target class sits under
        // ParameterField.CLASS and an optional bundle under ParameterField.BUNDLE, and both are
        // forwarded to startActivity.
        ImageTextDetailsVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> map) {
                Class<?> clz = (Class<?>) map.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) map.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        binding.titleTextImg.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });

        // Loading the post is the only request made here. The comment and tag-video requests are
        // sent from searchTieZiById once the post is parsed.
        id = "" + getIntent().getExtras().get("id");
        ImageTextDetailsVM.searchTieById(id);
    }


    /**
     * Opens the comment input dialog at a given level. Callers pass null with "1", and the
     * twoLevelPingLunBean field with "2" or "3". The parameter shadows that field, and the "3"
     * branch reads the parameter. Example: with level "3", clickOneItem 1 and clickTwoItem 0, the
     * reply goes to the author of reply 0 and hangs under first-level comment 1.
     */
    public void viewPingLunInit(TwoLevelPingLunBean twoLevelPingLunBean, String level) {
        // Without a login token the user is sent to the code-login screen and no dialog opens.
        if (AppApplication.isNullToken()) {
            Intent intent = new Intent(mContext, LoginByYZMActivity.class);
            mContext.startActivity(intent);
        } else {
            buildPingLun = new AlertDialog.Builder(mContext);
            inflaterPingLun = getLayoutInflater();
            layout = inflaterPingLun.inflate(R.layout.dialog_pinglun, null);

            dialogPingLun = buildPingLun.create();
            // The dialog is shown before it is sized and given its content, so the full-width
            // setting and the inflated layout replace the default AlertDialog window content.
            dialogPingLun.show();
            Window window = dialogPingLun.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // An AlertDialog with no focusable view sets FLAG_ALT_FOCUSABLE_IM, which keeps the
            // soft keyboard away from an EditText added later. Clearing the flag and forcing the
            // keyboard visible lets the user type at once.
            dialogPingLun.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialogPingLun.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogPingLun.setContentView(layout);
            etPingLun = layout.findViewById(R.id.et_input_pinglun);
            imgPingLun = layout.findViewById(R.id.img_pinglun);
            imgClose = layout.findViewById(R.id.img_close);
            // Focus is requested so that the forced-visible keyboard types straight into the
            // comment field.
            etPingLun.setFocusable(true);
            etPingLun.setFocusableInTouchMode(true);
            etPingLun.requestFocus();
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogPingLun.dismiss();
                }
            });
            // The text is trimmed before sending, and no length or empty check happens here.
            imgPingLun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or "1" level posts a top-level comment on this post. "2" replies to the
                    // first-level comment at clickOneItem. Any other level replies to the
                    // second-level entry at clickTwoItem, still under the clickOneItem comment.
                    if (level == null || "1".equals(level)) {
                        //一级评论
                        ImageTextDetailsVM.pingLun(etPingLun.getText().toString().trim(), "" + listBean.getId());
                    } else if("2".equals(level)){
                        // A "2" reply is addressed to the author of the first-level comment at
                        // clickOneItem and uses that comment's id as its parent.
                        isTwoPing = true;
                        //二级评论，是从一级弹窗里面获取的数据，先评论
                        ImageTextDetailsVM.pingLunTwo("" + onePingBean.getList().get(clickOneItem).getCommentBy().getId(),
                                ""+onePingBean.getList().get(clickOneItem).getId(), etPingLun.getText().toString().trim(), "" + listBean.getId());
                    }else{
                        //二级评论，是从二级弹窗里面获取的数据，先评论
                        ImageTextDetailsVM.pingLunTwo("" + twoLevelPingLunBean.getList().get(clickTwoItem).getCommentBy().getId(),
                                ""+onePingBean.getList().get(clickOneItem).getId(), etPingLun.getText().toString().trim(), "" + listBean.getId());
                    }

                }
            });
        }

    }

    /**
     * 评论成功回调
     *
     * @param data
     */
    @Override
    public void sendOnePingLunSuccess(Result data) {
        Utils.logiI("查询发送一级评论成功" + Utils.DeBase64Str(data.getData()));
        // Dismisses the newest input dialog, then reloads the first-level list, so the new comment
        // appears through searchOnePingLunSuccess.
        dialogPingLun.dismiss();
        ImageTextDetailsVM.initPingLunData("" + listBean.getId());
    }

    /**
     * 查询一级评论回调
     *
     * @param result
     */
    @Override
    public void searchOnePingLunSuccess(Result result) {
        String deBase64Str = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询一级评论成功" + deBase64Str);
        Gson gson = new Gson();
        // The payload is Base64-decoded before Gson parses it into the first-level comment list.
        onePingBean = gson.fromJson(deBase64Str, OnePingBean.class);
        listOneBeans = onePingBean.getList();
        // A new adapter is built on every reload, so the whole list is replaced rather than
        // merged.
        onePingAdapter = new OnePingAdapter(listOneBeans, this);
        onePingAdapter.setItemClickListenner(this);
        binding.xrvPinglun.setLayoutManager(new LinearLayoutManager(this));
        binding.xrvPinglun.setAdapter(onePingAdapter);
    }

    /**
     * 查询二级评论
     *
     * @param data
     */
    @Override
    public void searchTwoPingLunSuccess(Result data) {
        String deBase64Str = Utils.DeBase64Str(data.getData());
        Utils.logiI("查询二级评论成功" + deBase64Str);
        Gson gson = new Gson();
        // The previous reply list is dropped. initTwoPingLunDialog then either builds the bottom
        // dialog or refreshes the open one.
        twoLevelPingLunBean = gson.fromJson(deBase64Str, TwoLevelPingLunBean.class);
        initTwoPingLunDialog();

    }

    /**
     * 评论成功回调
     *
     * @param data
     */
    @Override
    public void sendTwoPingLunSuccess(Result data) {
        Utils.logiI("发送二级评论成功" + Utils.DeBase64Str(data.getData()));
        // After a reply is sent, the input dialog closes and the replies of the comment at
        // clickOneItem are queried again, which refreshes the reply dialog.
        dialogPingLun.dismiss();
        ImageTextDetailsVM.searchPingLunTwoData("" + listOneBeans.get(clickOneItem).getId());
    }

    /**
     * Set when a row in the reply dialog is tapped, just before the level "3" input dialog opens.
     */
    int clickTwoItem;

    private void initTwoPingLunDialog() {
        // A null adapter marks the second-level dialog as not yet built. Only the first call
        // inflates the dialog. Later calls reshow the dialog if it was dismissed, refill the
        // header and swap in the new reply list.
        if (twoPingLunAdapter == null) {
            buildTwoPingLun = new AlertDialog.Builder(mContext);
            inflaterTwoPingLun = getLayoutInflater();
            layoutTwo = inflaterTwoPingLun.inflate(R.layout.dialog_two_level, null);
            dialogTwoPingLun = buildTwoPingLun.create();
            // Shown before sizing for the same reason as the input dialog.
            dialogTwoPingLun.show();
            Window window = dialogTwoPingLun.getWindow();
            // The dialog sits at the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Its height is the value from Utils.getHeight divided by 1.5. For example, 1920 gives
            // 1280 pixels, two thirds of that value.
            params.height = (int) (Utils.getHeight(this) / (1.5));
            window.setAttributes(params);
            dialogTwoPingLun.setContentView(layoutTwo);

            TextView tvClickPinglun = layoutTwo.findViewById(R.id.tv_click_pinglun);
            RoundedImageView roundImgIcon = layoutTwo.findViewById(R.id.round_img_icon);
            ImageView imgDown = layoutTwo.findViewById(R.id.img_down);
            TextView tvName = layoutTwo.findViewById(R.id.tv_name);
            TextView tvTime = layoutTwo.findViewById(R.id.tv_time);
            TextView tvContant = layoutTwo.findViewById(R.id.tv_contant);
            RecyclerView rvPinglun = layoutTwo.findViewById(R.id.rv_pinglun);

            tvClickPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header prompt replies to the first-level comment itself, level
                    // "2".
                    viewPingLunInit(twoLevelPingLunBean, "2");
                }
            });

            // The header always describes the first-level comment at clickOneItem: avatar,
            // nickname, elapsed time and text.
            Glide.with(mContext).load(listOneBeans.get(clickOneItem).getCommentBy().getPhoto()).apply(Utils.getDefaultCenterCrop()).into(roundImgIcon);
            imgDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTwoPingLun.dismiss();
                }
            });
            tvName.setText(listOneBeans.get(clickOneItem).getCommentBy().getNickname());
            // The elapsed time is measured from now back to the comment's creation timestamp.
            tvTime.setText(Utils.testPassedTime(System.currentTimeMillis(), Utils.dateToStamp(listOneBeans.get(clickOneItem).getCreateTime())));
            tvContant.setText(listOneBeans.get(clickOneItem).getContent());
            twoPingBean = twoLevelPingLunBean.getList();
            twoPingLunAdapter = new TwoPingLunAdapter(twoPingBean, mContext);
            twoPingLunAdapter.setItemClickListenner(new TwoPingLunAdapter.OnItemClickListenner() {
                @Override
                public void onItemClick(int postsion, TwoLevelPingLunBean.ListBean listBean) {
                    // The tapped reply's position is stored so the level "3" send can find its
                    // author in twoLevelPingLunBean.
                    clickTwoItem = postsion;
                    viewPingLunInit(twoLevelPingLunBean, "3");
                }
            });
            rvPinglun.setLayoutManager(new LinearLayoutManager(mContext));
            rvPinglun.setAdapter(twoPingLunAdapter);
        } else {
            // The dialog may have been closed with the down arrow, so it is reshown before its
            // content is refreshed.
            if (!dialogTwoPingLun.isShowing()) {
                dialogTwoPingLun.show();
            }
            // The header views are looked up again from layoutTwo because only the first build
            // kept them as locals.
            Glide.with(mContext).load(listOneBeans.get(clickOneItem).getCommentBy().getPhoto()).apply(Utils.getDefaultCenterCrop()).into((ImageView) layoutTwo.findViewById(R.id.round_img_icon));
            ((TextView) layoutTwo.findViewById(R.id.tv_name)).setText(listOneBeans.get(clickOneItem).getCommentBy().getNickname());
            ((TextView) layoutTwo.findViewById(R.id.tv_time)).setText(Utils.testPassedTime(System.currentTimeMillis(), Utils.dateToStamp(listOneBeans.get(clickOneItem).getCreateTime())));
            ((TextView) layoutTwo.findViewById(R.id.tv_contant)).setText(listOneBeans.get(clickOneItem).getContent());
            // Only the adapter's data is swapped. The RecyclerView and its layout manager come
            // from the first build.
            twoPingLunAdapter.setData(twoLevelPingLunBean.getList());
        }

    }

    /**
     * Stays null until the first reply query. Its nullness is what chooses between building and
     * refreshing the reply dialog.
     */
    TwoPingLunAdapter twoPingLunAdapter;

    /**
     * 根据标签查询视频回调
     *
     * @param data
     */
    @Override
    public void searchTieByTagSuccess(Result data) {
        String deBase64Str = Utils.DeBase64Str(data.getData());
        Utils.logiI("根据标签查询视频成功" + deBase64Str);
        Gson gson = new Gson();
        // Parses the decoded payload into the videos that share the post's first tag.
        TieDetailsVideoByTagBean tieTagBean = gson.fromJson(deBase64Str, TieDetailsVideoByTagBean.class);
        listVideoBeans = tieTagBean.getList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The related videos scroll horizontally.
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        binding.xrvVideo.setLayoutManager(linearLayoutManager);
        tieDetailsAboutTuijianAdapter = new TieDetailsAboutTuijianAdapter(listVideoBeans, this);
        tieDetailsAboutTuijianAdapter.setItemClickListenner(this);
        binding.xrvVideo.setAdapter(tieDetailsAboutTuijianAdapter);
    }

    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadSuccess(Result data) {

    }

    @Override
    public void loadFailure(String string) {

    }

    @Override
    public void loadComplete() {

    }

    /**
     * 关注回调
     */
    @Override
    public void followUserSuccess(Result result) {
        // The label is toggled by reading its current text, switching between "已关注" and the
        // guanzhu string resource; the response body is not read.
        if ("已关注".equals(binding.tvState.getText().toString().trim())) {
            binding.tvState.setText(R.string.guanzhu);
        } else {
            binding.tvState.setText("已关注");
        }
    }

    /**
     * 点赞回调
     *
     * @param result
     */
    @Override
    public void zanSuccess(Result result) {
        Utils.logiI("点赞成功" + Utils.DeBase64Str(result.getData()));
        // The shown count is parsed and increased by one on every success, so "12" becomes "13".
        // No path here lowers it.
        int num = Integer.parseInt(binding.tvZanCount.getText().toString().trim());
        binding.tvZanCount.setText((num + 1) + "");
    }

    @Override
    public void downVideoSuccess(Result result) {
        Utils.logiI("下载视频成功" + Utils.DeBase64Str(result.getData()));
        Utils.toastShort(mContext, "视频下载成功！");
        // The download count is raised the same way, with a toast first.
        int num = Integer.parseInt(binding.tvDownCount.getText().toString().trim());
        binding.tvDownCount.setText((num + 1) + "");
    }

    @Override
    public void searchTieZiById(Result result) {
        String deBase64Str = Utils.DeBase64Str(result.getData());
        Gson gson = new Gson();
        listBean = gson.fromJson(deBase64Str, TieZiDetailBean.class);
        Utils.logiI("上个界面传过来的详情信息" + listBean.toString());
        // A post of type "1" hides the video player and shows the image grid and title bar. Other
        // types leave these views as the layout sets them.
        if ("1".equals(listBean.getType())) {
            binding.videoPlayer.setVisibility(View.GONE);
            binding.rvImg.setVisibility(View.VISIBLE);
            binding.titleTextImg.setVisibility(View.VISIBLE);
            // runOnUiThread only calls run() on the Runnable, so the Thread object is never
            // started and the grid setup runs on the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Photo URLs are comma-separated. For example, "a.jpg,b.jpg" fills two cells
                    // of the three-column grid.
                    String[] strings = listBean.getPhoto().split(",");
                    ImgUrlAdapter imgAdapter = new ImgUrlAdapter(strings, mContext);
                    imgAdapter.setItemClickListenner(ImageTextDetailsActivity.this);
                    binding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                    binding.rvImg.setAdapter(imgAdapter);
                }
            });
            runOnUiThread(thread);
        }

        // Comment loading and the tag-video query both start only after the post is known.
        ImageTextDetailsVM.initPingLunData("" + listBean.getId());
        // Only the first tag is searched. For example, "dance,jazz" queries "dance", and a tag
        // string without commas is sent whole.
        ImageTextDetailsVM.searchTieByTag(listBean.getTags().split(",")[0]);
        binding.tvTime.setText(Utils.testPassedTime(System.currentTimeMillis(), Utils.dateToStamp(listBean.getCreateTime())));
        binding.tvSeeCount.setText(listBean.getViewNumber() + "");
        binding.tvZanCount.setText(listBean.getLikeNumber() + "");
        binding.tvPinglunCount.setText(listBean.getCommentNumber() + "");
        binding.tvDownCount.setText(listBean.getDownloadNumber() + "");
        binding.tvZhuanfaCount.setText(listBean.getShareNumber() + "");
        binding.tvName.setText(listBean.getAppUserModel().getNickname());
        // The text line under the author shows the post's tags.
        binding.tvContant.setText(listBean.getTags());
        Glide.with(mContext).load(listBean.getAppUserModel().getPhoto()).apply(Utils.getDefaultIcon()).into(binding.imgIcon);
        // An author state of "1" starts the follow label as "已关注". Any other state keeps the
        // layout's default label.
        if ("1".equals(listBean.getAppUserModel().getState())) {
            binding.tvState.setText("已关注");
        }

        // The comment count and the comment button both open a top-level comment dialog.
        binding.tvPinglunCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPingLunInit(null, "1");
            }
        });
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageTextDetailsVM.followUser(listBean.getId());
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
                ImageTextDetailsVM.zanTieZi(listBean.getId());
            }
        });
        binding.tvDownCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageTextDetailsVM.downVideo(listBean.getId());
            }
        });
        // The layout's own back image also closes the screen, alongside the title bar's back
        // action.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Set when a first-level comment is tapped. The reply dialog header, both reply sends and the
     * reply reload all read it.
     */
    int clickOneItem;

    /**
     * 点击一级评论，查询其二级评论
     */
    @Override
    public void onItemClick(int clickItem, OnePingBean.ListBean listBean) {
        // The index is stored before the query, so the reply callback builds its header from the
        // tapped comment.
        clickOneItem = clickItem;
        ImageTextDetailsVM.searchPingLunTwoData("" + listOneBeans.get(clickItem).getId());
    }

    @Override
    public void onItemClick(int positon, TieDetailsVideoByTagBean.ListBean listBean) {
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void onItemClick(List<String> urls, int position) {
        // Opens the zoomable image viewer on the tapped grid's URL list, starting at the tapped
        // position.
        ScaleImageView viewScale = new ScaleImageView(mActvity);
        viewScale.setUrls(urls, position);
        viewScale.create();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is shared through IMediaPlayer.getInstance(), so it is paused when this
        // screen leaves the foreground, but only while it is working.
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
    }
}
