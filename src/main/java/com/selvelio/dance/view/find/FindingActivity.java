/*
 * Hosts a four-tab pager of fragments with a publish button whose action depends on the selected
 * tab and the stored user's authentication value. On tab 0 a FabuDialog offers text, image-text,
 * recording or album pick; on tab 1 the button opens a text-only post form directly. The recording
 * and album paths ask for permissions first and resume in onRequestPermissionsResult. An album
 * pick returns in onActivityResult, where the video's length is checked, the file is compressed
 * and uploaded, and the returned path opens FabuDetailsActivity. The shared position string, kept
 * current by the tab listener, tells each action which module is publishing.
 */
package com.selvelio.dance.view.find;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.iceteck.silicompressorr.VideoCompress;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.FileUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityFindingBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.dialog.FabuDialog;
import com.selvelio.dance.view.fabu.FabuDetailsActivity;
import com.selvelio.dance.view.fabu.video.SendSmallVideoActivity;
import com.selvelio.dance.view.search.SearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 广场主页面
 */
public class FindingActivity extends BaseActivity implements IFindingView {
    ActivityFindingBinding binding;
    FindingVM findingVM;
    List<Fragment> mFragments;
    private String[] mList_title;//标题集合
    Context mContext;
    /**
     * Index of the selected tab, held as a string and starting at "0" to match the pager's first
     * page; the publish button and initDialog compare it with "0" and "1", and it is copied into
     * bundles as "moduleName".
     */
    String position = "0";
    private LayoutInflater inflaterIcon;
    private AlertDialog.Builder builderIcon;
    private AlertDialog dialogIcon;
    private View layout;
    static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Request code for the recording permissions (camera plus storage); onRequestPermissionsResult
     * opens the recorder only when every returned result is granted.
     */
    static final int REQUEST_VIDEO_PERMISSION = 2;
        /** The album pick's result code; its storage request has a code of its own, REQUEST_PICK_PERMISSION. */
    private static final int REQUEST_VIDEO_CODE = 2;
    /**
     * Request code for the album path, which needs storage only; once it is granted the album pick
     * starts straight away.
     */
    static final int REQUEST_PICK_PERMISSION = 3;
    /**
     * Parsed from preferences in initData; it stays null if nothing is stored or parsing throws,
     * and then the publish button only shows the certification toast.
     */
    LoginResult.AppUserBean appUserBean;
    File picFile;
    private static final int HEAD = 0x0;

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finding);
        mContext = this;
        findingVM = new FindingVM(this, this);
        binding.setViewModel(findingVM);
        // The ViewModel cannot start activities itself, so it posts a map with the target class
        // and an optional bundle; this observer, tied to the activity's lifecycle, passes them to
        // startActivity.
        findingVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle mBundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, mBundle);
            }
        });
        // Runs after the binding is set, because initData wires its views.
        initData();

    }

    private void initData() {
        try {
            // The default "" means a missing key skips parsing; any exception from Gson is caught
            // and printed, which leaves appUserBean null.
            String stringInfo = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            if (!TextUtils.isEmpty(stringInfo)) {
                appUserBean = new Gson().fromJson(stringInfo, LoginResult.AppUserBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Titles share indices with mFragments, and TabAdapter.getPageTitle reads
        // mList_title[position], so the array needs at least four entries.
        mList_title = getResources().getStringArray(R.array.tab_title);

        mFragments = new ArrayList<Fragment>();
        // The order of this list fixes the tab indices tested by position: only indices 0 and 1
        // have a publish action.
        mFragments.add(new GuangChangFragment());
        mFragments.add(new RecruitFragment());
        mFragments.add(new GuanzhuFragment());
        mFragments.add(new DarenFragment());

        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mList_title);

        binding.viewPager.setAdapter(tabAdapter);
        // A limit equal to the page count (4) keeps every page attached while swiping;
        // TabAdapter's empty destroyItem works the same way.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        // Builds the tabs from the adapter's page titles, so the selected tab index equals the
        // pager page index.
        binding.tabTitle.setupWithViewPager(binding.viewPager);
        binding.tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Utils.Logger("测试输出", "onTabSelected  position=：" + tab.getPosition());
                // Stored as a string because every later check compares it with "0" or "1".
                position = tab.getPosition() + "";
                // The publish icon shows only on the two tabs the click handler acts on; INVISIBLE
                // keeps its space in the layout, so the header does not shift.
                if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                    binding.ivTurnPlay.setVisibility(View.VISIBLE);
                } else {
                    binding.ivTurnPlay.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.imgSearch.setOnClickListener(v -> {
            Intent intentSearch = new Intent();
            intentSearch.setClass(mContext, SearchActivity.class);
            startActivity(intentSearch);
        });

        binding.tvTitleCameraSearch.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {

            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
        binding.ivTurnPlay.setOnClickListener(v -> {
            // Publishing goes ahead only when the stored user exists and getAuthentication()
            // returns "2"; otherwise the toast below is shown.
            if (appUserBean != null && "2".equals(appUserBean.getAuthentication())) {
                // The click is acted on only when clickControler.canTrigger() returns true, and
                // the dialog callback checks it again before each choice.
                if (clickControler.canTrigger()) {
                    if (position.equals("0")) {
                        //发布广场弹出对话框
                        FabuDialog fabuDialog = new FabuDialog(mActvity);
                        // The types map as follows: 1 text, 2 image-text, 3 record, 4 album; any
                        // other value matches no case and does nothing.
                        fabuDialog.setOnFabuListener(type -> {
                            if (clickControler.canTrigger()) {
                                switch (type) {
                                    //纯文字
                                    case 1:
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("flag", "纯文字");
                                        mBundle.putString("moduleName", position);
                                        startActivity(FabuDetailsActivity.class, mBundle);
                                        // Puts the section name in a shared static field, so code
                                        // elsewhere in the app can tell which section a post came
                                        // from.
                                        AppApplication.isNeedRefreshOnFindFrom = "广场";
                                        break;
                                    //图文
                                    case 2:
                                        mBundle = new Bundle();
                                        mBundle.putString("flag", "图文");
                                        mBundle.putString("moduleName", position);
                                        startActivity(FabuDetailsActivity.class, mBundle);
                                        AppApplication.isNeedRefreshOnFindFrom = "广场";
                                        break;
                                    //拍摄
                                    case 3:
                                        // Recording needs both storage and camera; if either is
                                        // missing, both are requested, and the flow continues in
                                        // onRequestPermissionsResult under
                                        // REQUEST_VIDEO_PERMISSION.
                                        if (ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                ||
                                                ContextCompat.checkSelfPermission(mContext, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(FindingActivity.this, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, REQUEST_VIDEO_PERMISSION);

                                        } else {
                                            runOnUiThread(() -> {
                                                DisplayMetrics dm = new DisplayMetrics();
                                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                                // Records for 1.5 s to 60 s (1000 * 60 ms) at up to
                                                // 20 fps, with the bitrate set to the screen's pixel
                                                // count; for example, 1080 x 1920 gives 2,073,600.
                                                // After a permission grant, the recorder opens with
                                                // a 15 s limit and a fixed bitrate instead.
                                                MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                                        .fullScreen(true)
                                                        .smallVideoWidth(0)
                                                        .smallVideoHeight(480)
                                                        .recordTimeMax(1000 * 60)
                                                        .recordTimeMin(1500)
                                                        .maxFrameRate(20)
                                                        .videoBitrate(dm.heightPixels * dm.widthPixels)
                                                        .captureThumbnailsTime(1)
                                                        .build();
                                                // The recorder is given SendSmallVideoActivity's
                                                // class name as the screen to open after recording.
                                                MediaRecorderActivity.goSmallVideoRecorder(FindingActivity.this, SendSmallVideoActivity.class.getName(), config);
                                                AppApplication.isNeedRefreshOnFindFrom = "广场";

                                            });

                                        }
                                        break;
                                    //相册
                                    case 4:
                                        // The album pick needs storage only; when it is granted,
                                        // the picker opens at once and its result arrives in
                                        // onActivityResult.
                                        if (ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(FindingActivity.this, new String[]{WRITE_EXTERNAL_STORAGE}, REQUEST_PICK_PERMISSION);

                                        } else {
                                            Intent intent = new Intent(
                                                    Intent.ACTION_PICK,
                                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                            startActivityForResult(intent, REQUEST_VIDEO_CODE);
                                        }
                                        break;
                                }
                            }
                        });
                        fabuDialog.show();
                    } else if (position.equals("1")) {
                        //发布招聘
                        Bundle mBundle = new Bundle();
                        // The recruit tab skips the dialog and always opens the text-only form
                        // with moduleName "1"; tabs 2 and 3 match neither branch, so a click there
                        // does nothing.
                        mBundle.putString("flag", "纯文字");
                        mBundle.putString("moduleName", position);
                        startActivity(FabuDetailsActivity.class, mBundle);
                        AppApplication.isNeedRefreshOnFindFrom = "招聘";
                    }
                }
            } else {
                // Shown whenever the stored user is missing or does not carry the required
                // authentication value.
                Utils.toastShort(mContext, "你还不是达人，请先到个人中心进行达人认证！");
            }
        });
        //初始化小视频
        initSmallVideo();
    }

    /**
     * 初始化小视频缓存地址
     */
    public static void initSmallVideo() {
        // 设置拍摄视频缓存路径
        File dappDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On ZTE devices with no DCIM folder, "/sdcard/" in the path is swapped for
        // "/sdcard-ext/"; for example, "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/dance_app/". A
        // path without "/sdcard/" is left as it is.
        if (DeviceUtils.isZte()) {
            if (dappDir.exists()) {
                JianXiCamera.setVideoCachePath(dappDir + "/dance_app/");
            } else {
                JianXiCamera.setVideoCachePath(dappDir.getPath().replace("/sdcard/", "/sdcard-ext/") + "/dance_app/");
            }
        } else {
            // All other devices always use the DCIM folder plus "/dance_app/", whether or not it
            // exists yet.
            JianXiCamera.setVideoCachePath(dappDir + "/dance_app/");
        }
        // 初始化参数
        JianXiCamera.initialize(false, null);
    }

    /**
     * 对话框
     */
    public void initDialog() {
        // Builds a new bottom-anchored dialog from dialog_fabu on each call; its buttons read
        // position when clicked, not when the dialog is built.
        builderIcon = new AlertDialog.Builder(mContext);
        inflaterIcon = getLayoutInflater();
        layout = inflaterIcon.inflate(R.layout.dialog_fabu, null); //获取自定义布局

        builderIcon.setView(layout);

        dialogIcon = builderIcon.create();
        // On the recruit tab the image-text option is removed, leaving only text and cancel.
        if (position.equals("1")) {
            layout.findViewById(R.id.tv_text_img).setVisibility(View.GONE);
        }
        // The video option is hidden, so the UI shows only the text, image-text and cancel
        // choices.
        layout.findViewById(R.id.tv_video).setVisibility(View.GONE);
        //视频
        layout.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogIcon) {
                    dialogIcon.dismiss();
                }
                if (ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(mContext, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(FindingActivity.this, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, REQUEST_VIDEO_PERMISSION);
                } else {
                    runOnUiThread(() -> {
                        // This recording limit is 30 s, with a fixed bitrate of 972800 rather than
                        // one derived from the screen size.
                        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                .fullScreen(true)
                                .smallVideoWidth(0)
                                .smallVideoHeight(480)
                                .recordTimeMax(1000 * 30)
                                .recordTimeMin(1500)
                                .maxFrameRate(20)
                                .videoBitrate(972800)
                                .captureThumbnailsTime(1)
                                .build();
                        MediaRecorderActivity.goSmallVideoRecorder(FindingActivity.this, SendSmallVideoActivity.class.getName(), config);
                    });
                }
            }
        });
        //图文
        layout.findViewById(R.id.tv_text_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("flag", "图文");
                mBundle.putString("moduleName", position);
                startActivity(FabuDetailsActivity.class, mBundle);

                // The dialog is dismissed after the form is started, so pressing back from the
                // form returns to the pager.
                dialogIcon.dismiss();
            }
        });
        //纯文字
        layout.findViewById(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("flag", "纯文字");
                mBundle.putString("moduleName", position);
                startActivity(FabuDetailsActivity.class, mBundle);

                dialogIcon.dismiss();
            }
        });
        //取消
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogIcon.dismiss();
            }
        });

        // Background, animation and size are applied after show(), reading the attributes from the
        // dialog's live window.
        dialogIcon.show();

        WindowManager.LayoutParams layoutParams = null;
        Window window = dialogIcon.getWindow();
        if (window != null) {
            layoutParams = window.getAttributes();
            // A transparent ColorDrawable(0) removes the default frame, so only the custom
            // layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.dialog_bottom_animation);
        }
        // layoutParams is set only when window was non-null, so window can be used here.
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width, content height and anchored to the bottom of the screen, so the dialog
            // appears as a bottom sheet.
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    @android.support.annotation.RequiresApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        // On API 24 and above, the first locale in the user's preference list is used.
        return config.getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        // Chooses the locale API by SDK level, since Configuration.getLocales exists only from N
        // onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(config) : getSystemLocaleLegacy(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only album picks that came back with RESULT_OK are handled; a cancelled pick returns
        // without any action.
        if (requestCode == REQUEST_VIDEO_CODE && resultCode == RESULT_OK) {//相册
            if (data != null) {
                Uri contentUri = data.getData();
                ContentResolver resolver = getContentResolver();
                String fileName = "";
                String path = "";
                //查询媒体数据库
                Cursor cursor = resolver.query(contentUri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        //媒体数据库的ID字段
                        int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        int id = cursor.getInt(idIndex);
                        //媒体数据库的TITLE字段
                        fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        Log.i("视频名称", fileName + "");
                        //媒体数据库的VIDEO.PATH字段
                        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        Log.i("视频路径", path + "");
                        //媒体数据库的DURATION字段，时长
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        Log.i("视频时长", duration + "");

                        // Duration is in milliseconds: 16,000 is over 15 * 1000 and is rejected,
                        // closing the cursor before returning, while exactly 15,000 is accepted.
                        if (duration > 15 * 1000) {
                            ToastUtils.show(mActvity, "选择视频不可大于15秒");
                            cursor.close();
                            return;
                        }
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        String absolutePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)), MediaStore.Images.Thumbnails.MICRO_KIND, null);
                        bitmap = ThumbnailUtils.createVideoThumbnail(absolutePath, MediaStore.Images.Thumbnails.MICRO_KIND);
                    }
                    cursor.close();
                }
                // The output goes next to the source with a suffix added; for example, "/x/a.mp4"
                // becomes "/x/a.mp4_WM.mp4".
                final String videoPath_WM = path + "_WM.mp4";
                // Compression runs through VideoCompress callbacks; only onSuccess goes on to the
                // upload.
                VideoCompress.compressVideoLow(path, videoPath_WM, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {//压缩开始前调用，可以在方法中启动一个加载进度条
                        DialogHelper.getInstance().show(mActvity, "加载中...");
                    }

                    @Override
                    public void onSuccess() {//压缩成功后调用
                        // The loading dialog is closed and then shown again, so the same indicator
                        // covers the upload as well.
                        DialogHelper.getInstance().close();
                        DialogHelper.getInstance().show(mActvity, "加载中...");
                        Log.i(TAG, "压缩后大小 = " + FileUtils.getFileSize(videoPath_WM));
                        File file = new File(videoPath_WM);
                        // The compressed file is sent as a multipart part named "files" with media
                        // type video/mp4.
                        RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
                        // The upload runs on the io scheduler, and its callbacks arrive on the
                        // main thread so they can show toasts and start activities.
                        HttpUtils.getRetrofitInterface().upFileToService(part)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableObserver<Result>() {
                                    @Override
                                    public void onNext(Result result) {
                                        // The response data is Base64-decoded and then parsed as
                                        // JSON holding "path" and "code"; a code of 1 opens the
                                        // detail form with the path and type "video", and this
                                        // activity finishes.
                                        String de = Utils.DeBase64Str(result.getData());
                                        Log.i(TAG, result.toString() + "\nonNext: " + de);
                                        try {
                                            JSONObject jsonObject = new JSONObject(de);
                                            String picPath = jsonObject.getString("path");
                                            Log.i(TAG, "上传地址" + "\nonNext: " + picPath);
                                            int code = jsonObject.getInt("code");
                                            // Closed before the branch, so both outcomes dismiss
                                            // the loading dialog; if reading "path" or "code"
                                            // throws first, onComplete closes it later.
                                            DialogHelper.getInstance().close();
                                            if (1 == code) {
                                                //跳转详情页
                                                Intent intent = new Intent(FindingActivity.this, FabuDetailsActivity.class);
                                                intent.putExtra("path", picPath);
                                                intent.putExtra("type", "video");
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Utils.toastShort(FindingActivity.this, "上传视频失败！");
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Utils.toastShort(FindingActivity.this, "上传视频失败！");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        DialogHelper.getInstance().close();
                                        e.printStackTrace();
                                        Utils.toastShort(FindingActivity.this, "上传视频失败！");
                                        Log.i(TAG, "onStart: ");
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Closing here also covers the path where JSON parsing
                                        // threw before the earlier close.
                                        DialogHelper.getInstance().close();
                                        Log.i(TAG, "onComplete: ");
                                    }
                                });
                    }

                    @Override
                    public void onFail() {//压缩失败后调用，可以在方法中关闭进度条
                        // A failed compression only removes the loading dialog; no message is
                        // shown.
                        DialogHelper.getInstance().close();
                    }

                    @Override
                    public void onProgress(float percent) {//压缩的进度，可以实时设置到进度条中
                        // The percentage is only logged; no progress bar is updated.
                        Log.i(TAG, String.valueOf(percent) + "%");
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PICK_PERMISSION:
                // Only the first result is checked, because this request asks for storage alone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO_CODE);
                } else {
                    Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_VIDEO_PERMISSION:
                // A denial at any index shows a toast and returns, which also skips the super call
                // below. The recorder opens only at the last index, after all earlier results were
                // granted, so an empty result array does nothing.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (i == grantResults.length - 1) {
                            runOnUiThread(() -> {
                                // This recorder opens with a 15 s limit, compared with 60 s when
                                // permissions were already granted on tab 0.
                                MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                        .fullScreen(true)
                                        .smallVideoWidth(0)
                                        .smallVideoHeight(480)
                                        .recordTimeMax(1000 * 15)
                                        .recordTimeMin(1500)
                                        .maxFrameRate(20)
                                        .videoBitrate(972800)
                                        .captureThumbnailsTime(1)
                                        .build();
                                MediaRecorderActivity.goSmallVideoRecorder(FindingActivity.this, SendSmallVideoActivity.class.getName(), config);
                                AppApplication.isNeedRefreshOnFindFrom = "广场";
                            });
                        }
                    }
                }
                break;
        }
        // Reached for every request code except a recording request with a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Serves the prebuilt fragment list and the title array by index; both are shared with the
     * activity, not copied.
     */
    public class TabAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList_fragment;
        private String[] mList_title;

        public TabAdapter(FragmentManager fm, List<Fragment> list_fragment,
                          String[] list_title) {
            super(fm);
            this.mList_fragment = list_fragment;
            this.mList_title = list_title;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance for the index, so each page stays the same fragment
            // object built in initData.
            return mList_fragment.get(position);
        }

        @Override
        public int getCount() {
            return mList_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title at the same index as the fragment; a shorter title array would throw
            // here.
            return mList_title[position];
        }

        /**
         * Left empty, so a page leaving the offscreen range is never detached and its fragment
         * view is kept.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        /**
         * Left empty, so any saved adapter state is ignored when the activity is restored.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }

    /**
     * The IFindingView loading callbacks are empty here; this screen reacts to none of them.
     */
    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadFailure(String msg) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }
}
