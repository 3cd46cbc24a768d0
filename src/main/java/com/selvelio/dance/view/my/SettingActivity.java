/*
 * Settings screen that binds to SettingVM through data binding and shows the cache size and the
 * installed version name. It stores two switches in the "shouquan" SharedPreferences. Clear-cache
 * and sign-out each open a confirmation dialog built from the same sure/cancel layout. Sign-out
 * and the update check go through the view model, and their results come back through the
 * ISettingView callbacks signOutSuccess and checkEditionSuccess. Navigation requests from the view
 * model arrive as a map and are passed to startActivity, and downloadApk queues an APK with the
 * system DownloadManager.
 */
package com.selvelio.dance.view.my;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.EditionBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivitySettingBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.service.TagAliasOperatorHelper;
import com.selvelio.dance.utils.DataCleanManager;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.dialog.VersionDialog;
import com.selvelio.dance.utils.update.VersionUtils;

import java.util.Map;

/**
 * 设置的activity
 */
public class SettingActivity extends BaseActivity implements ISettingView {
    ActivitySettingBinding binding;
    SettingVM mSettingVM;
    Context mContext;
    /**
     * Each click rebuilds its dialog, and these fields keep the latest one so that the cancel and
     * confirm listeners can dismiss it.
     */
    private AlertDialog dialogClearCache, dialogQuitLogin;
    private AlertDialog.Builder builderClearCache, builderQuitLogin;
    private LayoutInflater inflaterClearCache, inflaterQuitLogin;
    /**
     * Both dialogs share this field, so opening one dialog overwrites the view that the other
     * stored.
     */
    private View layout;
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        mContext = this;
        // The activity is passed twice, once as the context and once as the ISettingView that
        // receives the results.
        mSettingVM = new SettingVM(this, this);
        binding.setViewModel(mSettingVM);
        //使用DataBinding实现MVVM通信  startActivity
        mSettingVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // The map holds the target class and an optional Bundle under
                // BaseVM.ParameterField keys, and the casts assume the view model stored those
                // types.
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        // initData reads and writes binding views, so it must run after setContentView has
        // assigned binding.
        initData();

    }


    private void initData() {
        // Computing the cache size can throw, and if it does the label keeps its layout text.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
            binding.tvCacheShow.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getAppVersionName returns "" when the lookup fails, so the label then reads just
        // "当前版本：v".
        binding.tvVerionShow.setText("当前版本：v" + getAppVersionName(mContext));

        // Mode 0 is Context.MODE_PRIVATE, and both switches read and write this same preference
        // file.
        SharedPreferences sf = mContext.getSharedPreferences("shouquan", 0);
        // A switch is off only when its stored value is exactly "NO", so a missing key, the ""
        // default or any other value leaves it on.
        if (sf.getString("MessageTuiSong", "").equals("NO")) {
            binding.messageSwitch.setChecked(false);
        } else {
            binding.messageSwitch.setChecked(true);
        }
        binding.messageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sf.edit();

                // Turning the switch on stores "" instead of removing the key, and the read above
                // treats "" as on.
                editor.putString("MessageTuiSong", isChecked ? "" : "NO");

                // commit writes synchronously on the calling thread, here the UI thread.
                editor.commit();
            }
        });

        // The recommendation switch uses the same "NO"-means-off encoding under its own key.
        if (sf.getString("GeXingTuiJian", "").equals("NO")) {
            binding.gexinghua.setChecked(false);
        } else {
            binding.gexinghua.setChecked(true);
        }
        binding.gexinghua.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sf.edit();

                editor.putString("GeXingTuiJian", isChecked ? "" : "NO");

                editor.commit();
            }
        });


        binding.rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initClearCacheDialog();
            }
        });

        binding.quitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initQuitLoginDialog();
            }
        });

        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                // Back in the title bar runs the default handling and then closes the screen.
                finish();
            }
        });

        binding.rlUpdateVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server's answer arrives later in checkEditionSuccess.
                mSettingVM.checkEdition();
            }
        });

    }


    /**
     * This method is static and works from any Context. A NameNotFoundException is logged under an
     * empty tag, and the method then returns "".
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    private void initClearCacheDialog() {
        builderClearCache = new AlertDialog.Builder(mContext);
        inflaterClearCache = getLayoutInflater();
        layout = inflaterClearCache.inflate(R.layout.dialog_select_sure_cancel, null);
        dialogClearCache = builderClearCache.create();
        TextView tv_tishi_text = layout.findViewById(R.id.tv_tishi_text);
        // The prompt appends whatever text the cache label shows at that moment.
        tv_tishi_text.setText("确认清除缓存" + binding.tvCacheShow.getText().toString());
        // On an AlertDialog the content is installed during the first show. Calling setContentView
        // after show keeps that step from replacing the custom layout, and the window then
        // stretches to full width with its height fitting the content.
        dialogClearCache.show();
        Window dialogWindow = dialogClearCache.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogClearCache.setContentView(layout);
        //取消
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClearCache.dismiss();
            }
        });

        //确定
        layout.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog appears and the cache is then cleared synchronously on the UI
                // thread. The size is measured again so the label shows what remains.
                DialogHelper.getInstance().show(mContext, "加载中");
                DataCleanManager.clearAllCache(mContext);
                try {
                    String cacheSize = DataCleanManager.getTotalCacheSize(mContext);
                    binding.tvCacheShow.setText(cacheSize);
                    DialogHelper.getInstance().close();
                    dialogClearCache.dismiss();
                    Utils.toastShort(mContext, "清除缓存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * This method follows the same dialog pattern as the clear-cache dialog, with a fixed prompt.
     */
    private void initQuitLoginDialog() {
        builderQuitLogin = new AlertDialog.Builder(mContext);
        inflaterQuitLogin = getLayoutInflater();
        layout = inflaterQuitLogin.inflate(R.layout.dialog_select_sure_cancel, null);
        dialogQuitLogin = builderQuitLogin.create();
        TextView tv_tishi_text = layout.findViewById(R.id.tv_tishi_text);
        tv_tishi_text.setText("确认退出账户？");
        dialogQuitLogin.show();
        Window dialogWindow = dialogQuitLogin.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogQuitLogin.setContentView(layout);
        //取消
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuitLogin.dismiss();
            }
        });

        //确定
        layout.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes at once, and the server's answer is handled later in
                // signOutSuccess.
                mSettingVM.quitLogin();
                dialogQuitLogin.dismiss();
            }
        });

    }


    /**
     * Loading state, generic success and failure callbacks do nothing on this screen.
     */
    @Override
    public void loadStart(int position) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String message) {

    }

    /**
     * Sign-out counts as successful only when the Base64-decoded data equals exactly "true". Any
     * other value shows the failure toast and keeps the user signed in locally.
     */
    @Override
    public void signOutSuccess(Result result) {

        try {
            String jsonData = Utils.DeBase64Str(result.getData());
            Utils.logiI("退出登录成功" + jsonData);
            if (jsonData.equals("true")) {
                //清除所有缓存
                DataCleanManager.clearAllCache(mContext);
                // The stored user must be read before "appuser" is blanked below, because removing
                // the push alias needs its phone number.
                String appuser = (String) AppApplication.preferencesUtil.getParam("appuser", "");

                Gson gson = new Gson();
                // If "appuser" is empty, Gson returns null, getPhone throws, and the catch skips
                // the remaining steps.
                AppUserMsgBean user = gson.fromJson(appuser, AppUserMsgBean.class);

                //删除推送别名（别名为手机号）
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.action = 3;
                tagAliasBean.alias = user.getPhone();
                tagAliasBean.isAliasAction = true;
                // The shared static sequence is incremented first, so each alias request carries a
                // new number.
                TagAliasOperatorHelper.sequence++;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                AppApplication.preferencesUtil.saveParam("appuser", "");

                Utils.toastShort(mContext, "退出登录成功！");
                finish();
            } else {
                Utils.toastShort(mContext, "退出登录失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkEditionSuccess(Result result) {

        // Decoding happens outside the try, so only parsing and the comparison fall back to the
        // failure toast.
        String jsonData = Utils.DeBase64Str(result.getData());
        Utils.logiI("检查版本更新" + jsonData);

        try {
            EditionBean editionBean = new Gson().fromJson(jsonData, EditionBean.class);
            Log.i("getVersion(mContext)", VersionUtils.getVersion(mContext) + "");
            // The update dialog appears only when the server versionCode is strictly greater than
            // the installed one. Equal or lower shows "已是最新版本". A parse error shows a failure toast.
            if (VersionUtils.getVersion(mContext) < editionBean.getVersionCode()) {
                Log.i("111", "111");
                // Concatenating with "" turns a null content or version name into the text "null"
                // and never passes null.
                showUploadApkDialog(editionBean.getContent() + "", editionBean.getVersionName() + "", editionBean.getIfUpdate());
            } else {
                Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "检查更新失败", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * This request code tags the permission request made by downloadApk.
     */
    private static final int REQUEST_DOWNLOAD_PERMISSION = 6;

    /**
     * VersionDialog gets this activity both as its context and as a second argument.
     */
    public void showUploadApkDialog(String content, String versionName, int ifUpdate) {
        Utils.logiI("showUploadTaskDialog");
        VersionDialog versionDialog = new VersionDialog(this, this, content, versionName, ifUpdate);
        versionDialog.show();
    }

    /**
     * The URL's extension sets the MIME type, for example "apk" from a path ending in ".apk". When
     * the extension has no known type, the lookup yields null.
     */
    public void downloadApk(String url) throws PackageManager.NameNotFoundException {
        Uri uri = Uri.parse(url);

        //创建下载任务,downloadUrl就是下载链接
        DownloadManager.Request request = new DownloadManager.Request(
                uri);
        //指定下载网络类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        //设置通知,Notification的可见性
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setTitle("正在下载");
        request.setVisibleInDownloadsUi(true);
        /**
         * Android 6.0的权限问题
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上的版本
            // On API 23 and above, a missing storage-write or camera permission triggers the
            // permission request, and nothing is queued in that call.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}
                        , REQUEST_DOWNLOAD_PERMISSION);
            } else {
                //创建目录
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
                // The file name is fixed, so every download targets the same name in the public
                // Downloads folder.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "wumeng" + ".apk");
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }
        } else {
            // Below API 23 permissions are granted at install time, so the request is queued
            // directly.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "wumeng" + ".apk");
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        }
    }


}
