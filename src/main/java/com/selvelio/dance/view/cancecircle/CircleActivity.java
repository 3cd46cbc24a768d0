/*
 * Hosts the dance-circle screen: three tabbed fragments in a ViewPager plus a publish button whose
 * action depends on the selected tab. The selected tab index is kept as a string in position,
 * which the button handler, the publish dialogs and the bundles sent to FabuDetailsActivity all
 * read. On the first tab the button opens FabuDialog, whose choices open a text or image-text
 * editor, start the small-video recorder or pick a stored video. A picked video goes through
 * onActivityResult: duration check, compression, multipart upload, then FabuDetailsActivity with
 * the returned path. Permission prompts come back through onRequestPermissionsResult, which
 * resumes the recorder or the picker.
 */
package com.selvelio.dance.view.cancecircle;

import android.Manifest;
import android.app.Activity;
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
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
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.dialog.FabuDialog;
import com.selvelio.dance.view.fabu.FabuDetailsActivity;
import com.selvelio.dance.view.fabu.video.SendSmallVideoActivity;
import com.selvelio.dance.view.find.DarenFragment;
import com.selvelio.dance.view.find.FindingVM;
import com.selvelio.dance.view.find.GuanzhuFragment;
import com.selvelio.dance.view.find.IFindingView;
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

public class CircleActivity extends BaseActivity implements IFindingView {
    static final int REQUEST_VIDEO_CAPTURE = 1;
        /** The album pick's result code; its storage request has a code of its own, REQUEST_PICK_PERMISSION. */
    private static final int REQUEST_VIDEO_CODE = 2;
    static final int REQUEST_PICK_PERMISSION = 3;
    /**
     * Shares the value 2 with REQUEST_VIDEO_CODE; the two don't meet, because permission grants
     * return through onRequestPermissionsResult and picked videos through onActivityResult.
     */
    static final int REQUEST_VIDEO_PERMISSION = 2;

    ActivityFindingBinding binding;
    FindingVM findingVM;
    Context mContext;
    /**
     * These four fields are set and used only by initDialog; dialogIcon is read inside its click
     * listeners to dismiss the sheet after a choice.
     */
    private LayoutInflater inflaterIcon;
    private View layout;
    private AlertDialog.Builder builderIcon;
    private AlertDialog dialogIcon;
    /**
     * Index of the selected tab as a string ("0", "1" or "2"); it starts at "0" to match the first
     * tab, is updated by the tab listener and is also sent as moduleName to FabuDetailsActivity.
     */
    String position = "0";//选择的是哪个
    File picFile;

    private long startTime, endTime;

    /**
     * Stays null when no user is stored or the stored JSON fails to parse; the publish button then
     * treats the visitor as not certified.
     */
    LoginResult.AppUserBean appUserBean;// 当前登录用户
    /**
     * The order in which initData adds fragments fixes the tab order and the values position
     * takes: 0 is ZuoPinFragment, 1 GuanzhuFragment, 2 DarenFragment.
     */
    List<Fragment> mFragments;
    private String[] mList_title;

    /**
     * Binds the layout, attaches FindingVM as the binding's view model and routes its
     * start-activity events to startActivity before building the tabs in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finding);
        mContext = this;
        findingVM = new FindingVM(this, this);
        binding.setViewModel(findingVM);

        // The view model asks for navigation by posting a map keyed by BaseVM.ParameterField.CLASS
        // and BUNDLE; observing with this activity as owner ties delivery to its lifecycle.
        findingVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }

    /**
     * Loads the stored user, builds the three tabs and wires the search, back and publish
     * controls, then prepares the recorder's cache path. It must run after binding is set in
     * onCreate, because every view used here comes from it.
     */
    private void initData() {
        try {
            // Any failure while reading or parsing the preferences entry is printed and ignored,
            // which leaves appUserBean null.
            String userStr = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            if (!TextUtils.isEmpty(userStr)) {
                appUserBean = new Gson().fromJson(userStr, LoginResult.AppUserBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // TabAdapter.getPageTitle indexes this array by tab position, so it needs at least three
        // entries, one per fragment.
        mList_title = getResources().getStringArray(R.array.circle_title);

        mFragments = new ArrayList<>();
        mFragments.add(new ZuoPinFragment());//作品
        mFragments.add(new GuanzhuFragment());//关注
        mFragments.add(new DarenFragment());//达人

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), mFragments, mList_title);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps all three pages attached whichever tab is
        // visible, so switching tabs doesn't rebuild a fragment.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        // setupWithViewPager creates one tab per adapter page from getPageTitle and keeps tab and
        // page selection in step.
        binding.tabTitle.setupWithViewPager(binding.viewPager);

        binding.tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Utils.Logger("测试输出", "onTabSelected  position=：" + tab.getPosition());
                position = "" + tab.getPosition();
                // The publish button is shown only on tabs 0 and 1; on tab 2 it is INVISIBLE,
                // which hides it but keeps its space in the layout.
                if(tab.getPosition()==0 || tab.getPosition()==1){
                    binding.ivTurnPlay.setVisibility(View.VISIBLE);
                }else{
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
            Intent intent = new Intent();
            intent.setClass(mContext, SearchActivity.class);
            startActivity(intent);
        });

        binding.tvTitleCameraSearch.setTitle("舞圈");
        binding.tvTitleCameraSearch.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View backView) {
                super.onBack(backView);
                finish();
            }
        });
        // Publishing needs a logged-in user whose authentication value is "2"; anyone else,
        // including a null appUserBean, gets the toast asking them to certify first. When
        // clickControler.canTrigger returns false the tap is ignored.
        binding.ivTurnPlay.setOnClickListener(v -> {
            if (appUserBean != null && "2".equals(appUserBean.getAuthentication())) {
                if (clickControler.canTrigger()) {
                    // On tab 0 a FabuDialog offers its choices to the listener as what = 1 to 4;
                    // any other value falls through the switch without effect.
                    if (position.equals("0")){//广场
                        FabuDialog fabuDialog = new FabuDialog(mActvity);
                        fabuDialog.setOnFabuListener(what -> {
                            // The canTrigger check is applied again to the chosen option, so a
                            // choice is dropped whenever it reports false.
                            if (!clickControler.canTrigger())
                                return;

                            switch (what) {
                                // The text and image-text choices both open FabuDetailsActivity
                                // with flag, moduleName and scene 1, differing only in flag, and
                                // mark the square ("广场") feed for refresh through
                                // AppApplication.isNeedRefreshOnFindFrom.
                                case 1:// 纯文字
                                    Bundle bundle = new Bundle();
                                    bundle.putString("flag", "纯文字");
                                    bundle.putString("moduleName", position);
                                    bundle.putInt("scene", 1);
                                    startActivity(FabuDetailsActivity.class, bundle);
                                    AppApplication.isNeedRefreshOnFindFrom = "广场";
                                    break;
                                case 2:// 图文
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("flag", "图文");
                                    bundle1.putString("moduleName", position);
                                    bundle1.putInt("scene", 1);
                                    startActivity(FabuDetailsActivity.class, bundle1);
                                    AppApplication.isNeedRefreshOnFindFrom = "广场";
                                    break;
                                case 3:// 拍摄视频
                                    // Recording needs both storage and camera; if either is
                                    // missing, both are requested and the recorder is started
                                    // later from onRequestPermissionsResult, which uses a config
                                    // of its own.
                                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                            && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DisplayMetrics dm = new DisplayMetrics();
                                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                                // The bitrate is the screen's pixel count, so a 1080
                                                // × 1920 display gives 2,073,600. Recording is
                                                // capped at 60000 ms (60 s) with a 1500 ms minimum,
                                                // and scene 1 is set only on this path.
                                                MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                                        .fullScreen(true)
                                                        .smallVideoWidth(0)
                                                        .smallVideoHeight(480)
                                                        .recordTimeMax(60000)
                                                        .recordTimeMin(1500)
                                                        .maxFrameRate(20)
                                                        .videoBitrate(dm.heightPixels * dm.widthPixels)
                                                        .captureThumbnailsTime(1)
                                                        .setScene(1)
                                                        .build();
                                                Fun.Log("这里开始调用");
                                                MediaRecorderActivity.goSmallVideoRecorder(CircleActivity.this, SendSmallVideoActivity.class.getName(), config);
                                                AppApplication.isNeedRefreshOnFindFrom = "广场";
                                            }
                                        });
                                    } else {
                                        // Inside the lambda, this is still CircleActivity, because
                                        // lambdas don't rebind this, so the request and its
                                        // callback land on this activity.
                                        ActivityCompat.requestPermissions(this,
                                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_VIDEO_PERMISSION);
                                    }
                                    break;
                                case 4:// 选择视频
                                    // Picking only needs storage. The grant comes back under
                                    // REQUEST_PICK_PERMISSION and then opens the picker.
                                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PICK_PERMISSION);
                                    } else {
                                        // The chosen video comes back in onActivityResult under
                                        // REQUEST_VIDEO_CODE.
                                        Intent intent = new Intent(
                                                Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                        startActivityForResult(intent, REQUEST_VIDEO_CODE);

                                    }
                                    break;
                            }
                        });
                        fabuDialog.show();
                    }else if (position.equals("1")){//达人招聘
                        // Tab 1 shows no dialog: the button goes straight to a plain-text post and
                        // marks the recruitment feed ("招聘") for refresh instead of the square.
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "纯文字");
                        bundle.putString("moduleName", position);
                        bundle.putInt("scene", 1);
                        startActivity(FabuDetailsActivity.class, bundle);
                        AppApplication.isNeedRefreshOnFindFrom = "招聘";
                    }

                }
            } else {
                Utils.toastShort(mContext, "你还不是达人，请先到个人中心进行达人认证！");
            }

        });
        // Runs at the end of every initData, so the recorder's cache path and initialization are
        // in place before the dialog or the permission callback can start a recording.
        initSmallVideo();
    }

    //初始化小视频录制，设置缓存路径
    public static void initSmallVideo() {
        // 设置拍摄视频缓存路径
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On ZTE devices whose public DCIM folder doesn't exist, /sdcard/ is swapped for
        // /sdcard-ext/, e.g. /sdcard/DCIM becomes /sdcard-ext/DCIM/dance_app/; every other case
        // uses DCIM/dance_app/ directly.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                JianXiCamera.setVideoCachePath(dcim + "/" + "dance_app/");
            } else {
                JianXiCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/", "/sdcard-ext/") + "/" + "dance_app/");
            }
        } else {
            JianXiCamera.setVideoCachePath(dcim + "/" + "dance_app/");
        }
        // 初始化拍摄
        JianXiCamera.initialize(false, null);
    }

    /**
     * Builds a bottom-sheet publish dialog from dialog_fabu, hiding options by tab and wiring each
     * one to the editor, the recorder or dismissal.
     */
    public void initDialog() {
        builderIcon = new AlertDialog.Builder(mContext);
        // 获取布局
        inflaterIcon = getLayoutInflater();
        layout = inflaterIcon.inflate(R.layout.dialog_fabu, null);
        // 设置视图
        builderIcon.setView(layout);
        dialogIcon = builderIcon.create();

        // Tab 1 hides the image-text option; the video option is set to GONE on every tab, so its
        // listener below is reached only if that visibility is changed.
        if (position.equals("1")) {
            layout.findViewById(R.id.tv_text_img).setVisibility(View.GONE);
        }
        layout.findViewById(R.id.tv_video).setVisibility(View.GONE);
        layout.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogIcon != null)
                    dialogIcon.dismiss();
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This path caps recording at 30000 ms with a fixed bitrate of 972800,
                            // unlike the 60 s screen-sized config used from FabuDialog.
                            MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                    .fullScreen(true)
                                    .smallVideoWidth(0)
                                    .smallVideoHeight(480)
                                    .recordTimeMax(30000)
                                    .recordTimeMin(1500)
                                    .maxFrameRate(20)
                                    .videoBitrate(972800)
                                    .captureThumbnailsTime(1)
                                    .build();
                            MediaRecorderActivity.goSmallVideoRecorder(CircleActivity.this, SendSmallVideoActivity.class.getName(), config);
                        }
                    });
                } else {
                    ActivityCompat.requestPermissions(CircleActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_VIDEO_PERMISSION);
                }

            }
        });
        layout.findViewById(R.id.tv_text_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "图文");
                bundle.putString("moduleName", position);
                bundle.putInt("scene", 1);
                startActivity(FabuDetailsActivity.class, bundle);
                dialogIcon.dismiss();
            }
        });
        layout.findViewById(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "纯文字");
                bundle.putString("moduleName", position);
                bundle.putInt("scene", 1);
                startActivity(FabuDetailsActivity.class, bundle);
                dialogIcon.dismiss();
            }
        });
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogIcon.dismiss();
            }
        });
        dialogIcon.show();

        // The window is restyled after show(): transparent background, bottom gravity, full width,
        // height fitted to content and the bottom slide animation.
        Window window = dialogIcon.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置透明背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.dialog_bottom_animation);
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }

        }
    }

    /**
     * Configuration.getLocales exists only from API 24 (N); getLocale calls this only on such
     * devices and otherwise falls back to Configuration.locale.
     */
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    // 获取系统语言
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    /**
     * Handles only a successful album pick: reads the video's metadata from the media store,
     * rejects clips over 15 s, compresses the file, uploads it and hands the server path to
     * FabuDetailsActivity. Other request codes, cancelled picks and a null intent are ignored, and
     * super is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_VIDEO_CODE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                Uri uri = data.getData();
                ContentResolver contentResolver = getContentResolver();
                // Only the first row is read; a null cursor or an empty result leaves
                // videoLocalUrl empty and duration 0.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                int duration = 0;
                long size = 0;
                String videoLocalUrl = "";//视频路径
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int idx = cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        cursor.getInt(idx);
                        idx = cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
                        String value = cursor.getString(idx);
                        Log.i("视频名称", "" + value);
                        idx = cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        // DATA holds the file's absolute path, which the compressor below takes as
                        // input instead of the content URI.
                        videoLocalUrl = cursor.getString(idx);
                        Log.i("视频路径", "" + videoLocalUrl);
                        idx = cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                        duration = cursor.getInt(idx);
                        Log.i("视频时长", "" + duration);
                        // DURATION is in milliseconds, so 15000 is 15 s; a 15.2 s clip (15200) is
                        // rejected, and the cursor is closed before the early return because the
                        // close further down is skipped.
                        if (duration > 15000) {
                            ToastUtils.show(mActvity, "选择视频不可大于15秒");
                            cursor.close();
                            return;
                        }

                        idx = cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                        size = cursor.getLong(idx);
                        //_data：文件的绝对路径
                        String path = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver,
                                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)),
                                MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);//调用ThumbnailUtils类的静态方法createVideoThumbnail获取视频的截图；
                    }
                    cursor.close();
                }

                String yuanshiPath = videoLocalUrl;
                // The compressed copy is written next to the source with a suffix, e.g.
                // /DCIM/a.mp4 becomes /DCIM/a.mp4_WM.mp4.
                String destPath = videoLocalUrl + "_WM.mp4";
                VideoCompress.compressVideoLow(yuanshiPath, destPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        // The loading dialog opened here is closed in onFail, or after the upload
                        // in onNext, onError or onComplete.
                        DialogHelper.getInstance().show(mActvity, "加载中...");
                    }

                    @Override
                    public void onSuccess() {
                        DialogHelper.getInstance().close();
                        // The dialog is closed and shown again, so one loading indicator covers
                        // the upload that follows.
                        DialogHelper.getInstance().show(mActvity, "加载中...");
                        Log.i(TAG, "压缩后大小 = " + FileUtils.getFileSize(destPath));
                        File file = new File(destPath);
                        // The compressed file is sent as a single multipart part named files, with
                        // type video/mp4 and the file's own name.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                        // The request runs on the io scheduler and its callbacks on the main
                        // thread, so the toasts, dialogs and activity start below run on the UI
                        // thread.
                        HttpUtils.getRetrofitInterface().upFileToService(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableObserver<Result>() {
                                    @Override
                                    public void onNext(Result resultBean) {
                                        // The response's data field goes through Utils.DeBase64Str
                                        // and must parse as a JSON object with both path and code;
                                        // bad JSON or a missing key throws JSONException and shows
                                        // the failure toast.
                                        String data = Utils.DeBase64Str(resultBean.getData());
                                        Log.i(TAG, resultBean.toString() + "\nonNext: " + data);
                                        try {
                                            final JSONObject jsonObject = new JSONObject(data);
                                            final String path = jsonObject.getString("path");
                                            Log.i(TAG, "上传地址\nonNext: " + path);
                                            final int code = jsonObject.getInt("code");
                                            DialogHelper.getInstance().close();
                                            // Only code 1 counts as success: the returned path is
                                            // passed on with type video and scene 1, and this
                                            // activity finishes, so pressing back skips it.
                                            if (1 == (code)) {
                                                // 跳转到下一个页面
                                                Intent intent = new Intent(CircleActivity.this, FabuDetailsActivity.class);
                                                intent.putExtra("path", path);
                                                intent.putExtra("type", "video");
                                                intent.putExtra("scene", 1);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Utils.toastShort(CircleActivity.this, "上传视频失败！");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Utils.toastShort(CircleActivity.this, "上传视频失败！");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        DialogHelper.getInstance().close();
                                        e.printStackTrace();
                                        Utils.toastShort(CircleActivity.this, "上传视频失败！");
                                        Log.i(TAG, "onStart: ");
                                    }

                                    @Override
                                    public void onComplete() {
                                        DialogHelper.getInstance().close();
                                        Log.i(TAG, "onComplete: ");
                                    }
                                });
                    }

                    @Override
                    public void onFail() {
                        DialogHelper.getInstance().close();
                    }

                    @Override
                    public void onProgress(float percent) {
                        // percent is only logged; the loading dialog doesn't show progress.
                        Log.i(TAG, String.valueOf(percent) + "%");
                    }
                });
            }
        }
    }

    //权限请求返回
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes whatever waited on a permission prompt: the video picker for
        // REQUEST_PICK_PERMISSION, the recorder for REQUEST_VIDEO_PERMISSION; other codes go
        // straight to super.
        switch (requestCode) {
            case REQUEST_PICK_PERMISSION:
                // Only storage was requested for picking, so the first result decides; an empty
                // array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO_CODE);
                } else {
                    Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_VIDEO_PERMISSION:
                // Every requested permission must be granted: the first denial shows a toast and
                // returns, which also skips the super call at the end. The recorder starts only
                // when the last index is reached with all granted, so an empty array starts
                // nothing.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (i == (grantResults.length - 1)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the FabuDialog path, a recording started after the grant
                                // is capped at 15000 ms, uses a fixed bitrate of 972800 and sets
                                // no scene.
                                MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                                        .fullScreen(true)
                                        .smallVideoWidth(0)
                                        .smallVideoHeight(480)
                                        .recordTimeMax(15000)
                                        .recordTimeMin(1500)
                                        .maxFrameRate(20)
                                        .videoBitrate(972800)
                                        .captureThumbnailsTime(1)
                                        .build();
                                MediaRecorderActivity.goSmallVideoRecorder(CircleActivity.this, SendSmallVideoActivity.class.getName(), config);
                                AppApplication.isNeedRefreshOnFindFrom = "广场";
                            }
                        });
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The IFindingView callbacks do nothing here; loadFailure only forwards to the empty
     * loadComplete.
     */
    @Override
    public void loadStart(int actionID) {

    }

    private static final int HEAD = 0;

    @Override
    public void loadSuccess(Result resultBean) {
    }

    @Override
    public void loadFailure(String errorMessage) {
        loadComplete();
    }

    @Override
    public void loadComplete() {
    }

    /**
     * Serves the prebuilt fragment list and titles by page index; getItem never creates a
     * fragment, so it returns the same instance for a position on every call.
     */
    public class TabAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList_fragment;
        private String[] mList_title;

        public TabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.mList_fragment = fragments;
            this.mList_title = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mList_fragment.get(position);
        }

        @Override
        public int getCount() {
            return mList_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws ArrayIndexOutOfBoundsException if the titles array is shorter than the
            // fragment list.
            return mList_title[position];
        }

        /**
         * With the offscreen limit set in initData, pages that scroll away keep their fragment
         * attached, so each tab keeps its views and state while the activity lives.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不调用super，页面不被销毁
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // 不调用super
        }
    }
}
