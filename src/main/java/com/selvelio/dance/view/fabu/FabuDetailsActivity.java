/*
 * Screen for composing and publishing a post: text content, tags from a hot-tag bar or typed into
 * a dialog, and either a video passed in by path, images from the camera or gallery, or text only.
 * onCreate binds the layout to a FabuDetailsVM and calls initData, which reads the intent extras
 * "scene", "path", "flag" and "moduleName" to choose which fields and media widgets to show and
 * which post type to send. The view model answers through the IFabuDetailsView callbacks:
 * searchHotSuccess fills the hot bar, upFileMsgSuccess collects uploaded image paths into photo,
 * and publicTieZiSuccess confirms the post. Images go from onActivityResult through Tiny
 * compression to saveImageToServer, which shows the bitmap and uploads the file. The shared
 * IMediaPlayer texture view is moved into this screen's player and paused in onPause.
 */
package com.selvelio.dance.view.fabu;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mabeijianxi.smallvideorecord2.Log;
import com.music.player.lib.view.MusicCommentTitleView;
import com.video.player.lib.base.BaseVideoPlayer;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.controller.DetailsCoverController;
import com.video.player.lib.view.VideoTextureView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.ImgAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.HotBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityFabuDetailsBinding;
import com.selvelio.dance.event.FabuEvent;
import com.selvelio.dance.utils.FileUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.tag.LineBreakLayout;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the image grid's item listener, which opens the photo chooser, and as the click
 * listener for that chooser's three buttons.
 */
public class FabuDetailsActivity extends BaseActivity implements IFabuDetailsView, ImgAdapter.OnItemClickListenner, View.OnClickListener {


    ActivityFabuDetailsBinding binding;
    FabuDetailsVM fabuDetailsVM;
    Context mContext;


    /**
     * 入口场景
     */
    private int Scene = 0;

    private int videoIds = 0;
    private String videoPaths = "";
    private String titles = "";
    private String imagePaths = "";

    /**
     * Tags sent on publish, joined with commas: ["#jazz#", "hiphop"] becomes "#jazz#,hiphop". The
     * hot bar replaces the whole list and the add-tag dialog appends to it.
     */
    private List<String> selfTagList = new ArrayList<>();

    //——————图片上传——————//
    String flag;
    private LayoutInflater inflaterIcon, inflaterTag;
    private View layout;
    private AlertDialog.Builder builderIcon, builderTag;
    private View takePhotoTV;
    private View choosePhotoTV;
    private View cancelTV;
    private AlertDialog dialogIcon;
    private AlertDialog dialogTag;
    private ImgAdapter imgAdapter;
    /**
     * Set by takePhoto and read back by readpic when the camera returns, so both refer to the same
     * file.
     */
    private String fileName;
    /**
     * Comma-separated server paths of uploaded images passed to publish; stays null until the
     * first upload succeeds.
     */
    String photo;
    private String path;
    /**
     * 已上传图片的服务器路径，逗号分隔
     */
    private String uploadedPaths;
    /**
     * Holds the ".mp4" path from the intent; stays null for image and text posts.
     */
    String video;
    /**
     * Post type sent to the server: "0" video, "1" images, "2" text only, which is the default.
     */
    String type = "2";
    /**
     * The last element is always the "add" placeholder image; picked images are inserted in front
     * of it.
     */
    private List<Bitmap> bitmapImgs;//图文发布，显示图片列表

    /**
     * Permission request codes, matched in onRequestPermissionsResult; they are separate from the
     * activity result codes 1 (camera) and 2 (gallery).
     */
    private static final int REQUEST_CAMERA_PERMISSION = 6;
    private static final int REQUEST_GALLERY_PERMISSION = 7;

    /**
     * 发布模块编号
     */
    private String moduleName = "0";

    /**
     * Replaced wholesale by the names parsed in searchHotSuccess.
     */
    private List<String> hotLables = new ArrayList<>();
    private List<String> selfLables = new ArrayList<>();
    /**
     * Holds only the single "添加标签|+" entry that acts as the add-tag button.
     */
    private List<String> selfTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fabu_details);
        mContext = this;

        fabuDetailsVM = new FabuDetailsVM(this, this);
        binding.setViewModel(fabuDetailsVM);

        // Turns view-model navigation requests into activity starts; the map carries the target
        // class and bundle under the BaseVM.ParameterField keys.
        fabuDetailsVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        // Runs after the binding and view model exist, since initData uses both.
        initData();

    }

    private void initData() {

        binding.titleComment.setSubTitle("发布");
        // The title bar's subtitle acts as the publish button.
        binding.titleComment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }

            @Override
            public void onSubTitleClick(View v) {
                super.onSubTitleClick(v);

                //发布按钮
                String content = binding.etComment.getText().toString().trim();
                //机构名
                String jigou = binding.etJigou.getText().toString().trim();
                //网红名字
                String wanghong = binding.etWanghong.getText().toString().trim();
                //网红签约内容
                String wangHongCon = binding.etComment2.getText().toString().trim();

                String tags = "";

                if (selfTagList.size() != 0) {
                    for (int i = 0; i < selfTagList.size(); i++) {
                        if (i == 0) {
                            tags += selfTagList.get(i);
                        } else {
                            tags = tags + "," + selfTagList.get(i);
                        }
                    }
                }
                // Checks run in order content, tags, then for Scene 1 the second content,
                // influencer name and organisation; the first failure shows a toast and nothing is
                // sent.
                if ("".equals(content)) {
                    Utils.toastShort(mContext, "内容不能为空！");
                } else if ("".equals(tags)) {
                    Utils.toastShort(mContext, "标签不能为空！");
                } else {
                    if (Scene == 1) {
                        if ("".equals(wangHongCon)) {
                            Utils.toastShort(mContext, "内容不能为空");
                            return;
                        } else if ("".equals(wanghong)) {
                            Utils.toastShort(mContext, "网红名称不能为空");
                            return;
                        } else if ("".equals(jigou)) {
                            Utils.toastShort(mContext, "发布机构不能为空");
                            return;
                        }
                    }
                    // photo is null until an upload succeeds and video is null unless a video path
                    // came in; both are passed as they are.
                    fabuDetailsVM.publicTieZi(moduleName, content, photo, tags, type, video, jigou, wanghong,
                            wangHongCon, Scene);
                }
            }
        });
        // Requests the hot tags; the result arrives in searchHotSuccess.
        fabuDetailsVM.initSearchHot();

        //自定义标签栏
        selfTags = new ArrayList<>();
        selfTags.add("添加标签|+");
        binding.lineBreakLayoutSelf.setCanChangeColor(false);
        binding.lineBreakLayoutSelf.setLablesNew(selfTags, true);
        // Any tap on this bar, whichever item, opens the add-tag dialog.
        binding.lineBreakLayoutSelf.setOnItemClickListenner(new LineBreakLayout.OnItemClickListenner() {
            @Override
            public void onItemClickListenner(String item, List<String> list, boolean addOrRemove) {

                initAddTagDialog();
            }
        });

        //热门标签栏
        binding.lineBreakLayoutHot.setOnItemClickListenner(new LineBreakLayout.OnItemClickListenner() {
            @Override
            public void onItemClickListenner(String item, List<String> list, boolean addOrRemove) {
                Utils.logiI("点击标签" + addOrRemove + selfTagList.size() + "\n" + list);
                // selfTagList becomes the list reported by the hot bar, and the shown tag row is
                // rebuilt from it.
                selfTagList = list;
                binding.lineBreakLayoutTagShow.removeAllViews();
                binding.lineBreakLayoutTagShow.setLables(selfTagList, true);

            }
        });

        // Without extras nothing below runs: Scene stays 0 but the three fields stay visible, and
        // type stays "2".
        if (getIntent().getExtras() != null) {

            Scene = getIntent().getIntExtra("scene", 0);
            if (Scene == 0) {
                binding.etJigou.setVisibility(View.GONE);
                binding.etWanghong.setVisibility(View.GONE);
                binding.etComment2.setVisibility(View.GONE);
            }

            path = getIntent().getExtras().getString("path");
            //视频路径
            if (path != null && path.contains(".mp4")) {
                type = "0";
                video = path;

                // Grabs a frame from the video as the preview image; a failure only leaves the
                // preview empty, and the retriever is released in finally either way.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path, new HashMap<String, String>());
                    Bitmap bitmap = retriever.getFrameAtTime();
                    binding.videoImg.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                }
                binding.videoPlayer.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The player takes a third of the screen height, e.g. 1920 px gives 640 px.
                int height = dm.heightPixels / 3;
                DetailsCoverController controller = new DetailsCoverController(this);
                binding.videoPlayer.getLayoutParams().height = height;
                binding.videoPlayer.setVideoCoverController(controller, false);
                binding.videoPlayer.setGlobaEnable(true);
                Log.i("播放地址", "" + videoPaths);
                initVideoParams(path, "", "");
            } else {
                binding.videoPlayer.setVisibility(View.GONE);
            }

            //moudle标记
            flag = getIntent().getExtras().getString("flag");
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("moduleName"))) {
                moduleName = getIntent().getExtras().getString("moduleName");
            } else {
                moduleName = "0";
            }

            // The flag is checked after the video branch, so it decides the final type: an ".mp4"
            // path with flag "图文" ends up as type "1".
            if ("图文".equals(flag)) {
                //图文
                binding.linVideo.setVisibility(View.GONE);
                binding.rvImgText.setVisibility(View.VISIBLE);

                // Three-column grid that starts with only the add placeholder; tapping it reaches
                // onItemClick.
                binding.rvImgText.setLayoutManager(new GridLayoutManager(mContext, 3));

                bitmapImgs = new ArrayList<>();

                Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.mipmap.add_grey);
                bitmapImgs.add(decodeResource);

                imgAdapter = new ImgAdapter(bitmapImgs, mContext);
                imgAdapter.setItemClickListenner(this);
                binding.rvImgText.setAdapter(imgAdapter);
                type = "1";
            } else if ("纯文字".equals(flag)) {
                binding.linVideo.setVisibility(View.GONE);
                binding.rvImgText.setVisibility(View.GONE);
                type = "2";
            }
        }

    }

    /**
     * Sets the source and loads the video path through Glide as the cover image, then attaches the
     * shared texture view and registers this player for player events when the IMediaPlayer
     * singleton has one.
     */
    private void initVideoParams(String ur, String id, String title) {
        binding.videoPlayer.setDataSource(ur, id);
        binding.videoPlayer.setPlayerWorking(true);
        if (binding.videoPlayer.getCoverController() != null) {
            Glide.with(this)
                    .load(ur)
                    .apply(Utils.getDefaultCenterCrop())
                    .into(((DetailsCoverController) binding.videoPlayer.getCoverController()).mVideoCover);
        }
        // With no texture view on the singleton, nothing is attached or registered; the case is
        // only logged.
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            addTextrueViewToView(binding.videoPlayer);
            IMediaPlayer.getInstance().addOnPlayerEventListener(binding.videoPlayer);
            Utils.Logger("测试输出", "addOnBuyListener");
            IMediaPlayer.getInstance().checkedVidepPlayerState();
        } else {
            Utils.Logger("测试输出", "addOnBuyListener" + "  =null?");
        }
    }

    /**
     * The singleton's texture view is detached from its current parent first, because Android
     * refuses to add a view that already has a parent.
     */
    private void addTextrueViewToView(BaseVideoPlayer videoPlayer) {
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            VideoTextureView textureView = IMediaPlayer.getInstance().getTextureView();
            if (textureView.getParent() != null) {
                ((ViewGroup) textureView.getParent()).removeView(textureView);
            }
        }
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            videoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(), new FrameLayout
                    .LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Leaves the screen only when the player's backPressed returns true; if it throws, the
            // normal back behaviour runs.
            if (binding.videoPlayer.backPressed()) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }


    /**
     * 标签添加对话框
     */
    private void initAddTagDialog() {
        // Builds a new dialog on each call; dialogTag always points to the most recent one.
        builderTag = new AlertDialog.Builder(mContext);
        inflaterTag = getLayoutInflater();
        layout = inflaterTag.inflate(R.layout.dialog_input_tag, null);
        builderTag.setView(layout);
        dialogTag = builderTag.create();

        dialogTag.show();
        EditText etInputTag = layout.findViewById(R.id.et_input_tag);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        TextView tv_sure = layout.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTag.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is wrapped in # on both sides, e.g. "jazz" becomes "#jazz#", then
                // added to selfTagList and the shown tag row is rebuilt.
                String inputTag = etInputTag.getText().toString().trim();

                selfLables.clear();
                selfLables.add("#" + inputTag + "#");
                selfTagList.add("#" + inputTag + "#");
                binding.lineBreakLayoutTagShow.removeAllViews();
                binding.lineBreakLayoutTagShow.setLablesNew(selfTagList, true);
                dialogTag.dismiss();
            }
        });
    }


    /***********************************实现View接口********************************/
    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String msg) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void searchHotSuccess(Result result) {
        // The data is Base64-decoded, parsed with Gson into a HotBean, and the item names are
        // copied in order into the hot bar.
        String dec = Utils.DeBase64Str(result.getData());
        Utils.logiI("热门搜索标签成功" + dec);
        Gson gson = new Gson();
        HotBean hotBean = gson.fromJson(dec, HotBean.class);
        List<HotBean.ListBean> list = hotBean.getList();

        List<String> lables = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            lables.add(list.get(i).getName());
        }
        hotLables = lables;
        binding.lineBreakLayoutHot.setLables(hotLables, true);
    }

    @Override
    public void publicTieZiSuccess(Result result) {
        AlertDialog alertDialog;
        // Success means the decoded data is exactly "true"; any other value shows the server
        // message and no dialog.
        String dec = Utils.DeBase64Str(result.getData());
        if (!"true".equals(dec)) {
            Utils.toastShort(mContext, result.getMsg());
            return;
        }
        // The positive button posts FabuEvent(1) and closes the screen; the negative button only
        // dismisses, leaving the draft open.
        alertDialog = new AlertDialog.Builder(mContext)
                .setMessage("发布成功，需要审核后才能显示")
                .setTitle("提示")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if ("true".equals(dec)) {
                        EventBus.getDefault().post(new FabuEvent(1));
                        finish();
                    } else {
                        Utils.toastShort(mContext, result.getMsg());
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setCancelable(true).show();
        // AlertDialog buttons exist only once the dialog is shown, which is why the colours are
        // set after show().
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.text_blue));//设置按钮颜色
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.text_blue));//设置按钮颜色
    }


    @Override
    public void onItemClick() {
        viewPhotoInit();
    }

    /**
     * 选择图片。
     */
    public void viewPhotoInit() {
        // A new chooser dialog is built on each call; onClick dismisses it through dialogIcon.
        builderIcon = new AlertDialog.Builder(mContext);
        inflaterIcon = getLayoutInflater();
        layout = inflaterIcon.inflate(R.layout.dialog_select_photo, null);
        builderIcon.setView(layout);
        dialogIcon = builderIcon.create();

        dialogIcon.show();

        takePhotoTV = layout.findViewById(R.id.photograph);
        choosePhotoTV = layout.findViewById(R.id.photo);
        cancelTV = layout.findViewById(R.id.cancel);
        takePhotoTV.setOnClickListener(this);
        choosePhotoTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    /********************************与图片视频选择相关******************************/

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Every requested permission must be granted; the photo is taken only at the last index
        // after all earlier ones passed. For example, [granted, denied] shows the toast at index
        // 1. An empty result array does nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (i == grantResults.length - 1)
                        try {
                            takePhoto();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }
            // The camera case returns without calling super.
            return;
        } else if (requestCode == REQUEST_GALLERY_PERMISSION) {
            // Only the first result is checked, since the gallery request asks for storage alone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //识别拍照、视频的结果码，此处为1
        if (requestCode == 1 && resultCode != 0) {
            // Nothing happens unless external storage is mounted, since the photo was written
            // there.
            if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                return;
            } else {
                //压缩工具
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(readpic()).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        if (isSuccess) {
                            saveImageToServer(bitmap, outfile);
                        }
                    }
                });

            }

            //相册
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {

            try {
                Uri originalUri = data.getData();
                //压缩工具
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(originalUri).asFile()
                        .withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        if (isSuccess) {
                            saveImageToServer(bitmap, outfile);
                        }

                    }
                });

            } catch (Exception e) {
            }
        }

    }

    /**
     * Rebuilds the same Pictures/nbinpic/<fileName> path that createFileIfNeed used for the camera
     * output.
     */
    private String readpic() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/" + fileName;
    }

    //直接上传

    /**
     * @param outfile 地址
     */
    private void saveImageToServer(Bitmap bitmap, String outfile) {
        // The bitmap goes in at size-1, just before the placeholder: [add] becomes [img, add]. The
        // upload's server path then arrives in upFileMsgSuccess.
        File file = new File(outfile);

        bitmapImgs.add(bitmapImgs.size() - 1, bitmap);
        imgAdapter.notifyDataSetChanged();
        FileUtils.File2byte(file);
        //文件上传接口调用
        fabuDetailsVM.upFileToService(file);

    }

    @Override
    public void upFileMsgSuccess(Result result) {
        // The "path" field of each upload is appended: first "a", then "b" gives "a,b". On a JSON
        // error uploadedPaths stays as it was, but photo and type are still set from it.
        String dec = Utils.DeBase64Str(result.getData());
        Utils.logiI("上传文件信息成功" + dec);
        try {
            JSONObject jsonObject = new JSONObject(dec);
            if (uploadedPaths == null) {
                uploadedPaths = jsonObject.getString("path");
            } else uploadedPaths += "," + jsonObject.getString("path");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        photo = uploadedPaths;
        type = "1";

    }


    @Override
    public void onClick(View v) {
        // In both the camera and gallery cases the chooser is dismissed right away, even while a
        // permission request is still pending.
        switch (v.getId()) {
            case R.id.photograph:
                // The camera path needs both camera and storage permission; if either is missing
                // both are requested together.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
                } else {
                    try {
                        takePhoto();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialogIcon.dismiss();
                break;
            case R.id.photo:
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_GALLERY_PERMISSION);
                } else {
                    choosePhoto();
                }
                dialogIcon.dismiss();
                break;

            case R.id.cancel:
                dialogIcon.dismiss();
                break;

            default:
        }
    }

    private void choosePhoto() {
        // Opens the image picker on external media; the chosen URI comes back under request code
        // 2.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }


    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        // A timestamp name such as "1700000000000.png" keeps each capture in its own file; it is
        // stored in fileName so readpic can find it later.
        fileName = System.currentTimeMillis() + ".png";
        File file = createFileIfNeed(fileName);
        Uri uri;

        // API 23 and lower get a plain file URI; newer versions need a FileProvider content URI
        // under the app's authority, because file URIs cannot be handed to the camera app there.
        if (android.os.Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(file);
        } else {
            /*
             * 7.0调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
             */
            //参数二:fileprovider的authority
            uri = FileProvider.getUriForFile(this, "com.selvelio.dance.fileprovider", file);

        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Creates the nbinpic folder under public Pictures and an empty target file when either is
     * missing; an existing file is reused.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/nbinpic";
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();

        File file = new File(dirPath, fileName);
        if (!file.exists())
            file.createNewFile();

        return file;
    }

    /***************************************END*****************************************/

    @Override
    protected void onPause() {
        super.onPause();
        android.util.Log.i("onPause", "onPause");
        // Pauses the shared player whenever the screen leaves the foreground.
        IMediaPlayer.getInstance().pause();
        if (binding.videoPlayer.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen's listener from the shared player and unregisters from EventBus only
        // when registered.
        IMediaPlayer.getInstance().removePlayerListener();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


}
