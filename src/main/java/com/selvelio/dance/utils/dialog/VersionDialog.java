/*
 * Prompts the user about a new app version, downloads the APK with FileDownloader when update is
 * tapped, shows the progress, and verifies the file before opening the system installer. Only the
 * two longer constructors set the notes, version name, ifUpdate and settingActivity that onCreate
 * and downLoadAPK read. downLoadAPK derives the file path from settingActivity's cache directory;
 * completion then runs hasOwnSignature and, if it passes, getContentIntent, which reads that same
 * filePath. ifUpdate 0 offers a cancel button; any other value hides it.
 */
package com.selvelio.dance.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUriExposedException;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mabeijianxi.smallvideorecord2.Log;
import com.selvelio.dance.R;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.my.SettingActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

public class VersionDialog extends Dialog implements View.OnClickListener {
    Context context;
    int layoutRes;
    /**
     * Replaced in downLoadAPK before each download; getContentIntent reads the replaced value.
     */
    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wumeng.apk";
    public int DIME;
    private LinearLayout ly_progress;
    private ProgressBar progressBar;
    private TextView tv_progress;
    private Button bt_update, bt_cancal;
    private String content, versionName;
    private View view_line;
    /**
     * 0 shows the cancel button and divider; any other value hides both, leaving only update.
     */
    private int ifUpdate;

    private Activity settingActivity;

    public VersionDialog(Context context) {
        super(context);
        this.context = context;
    }

    public VersionDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public VersionDialog(Context context, int themeResId, SettingActivity settingActivity, int layoutRes,
                         String content, String versionName, int ifUpdate) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.layoutRes = layoutRes;
        this.settingActivity = settingActivity;
        this.versionName = versionName;
        this.ifUpdate = ifUpdate;
    }

    /**
     * Uses a fixed dialog style and the update layout instead of taking them as arguments.
     */
    public VersionDialog(Context context, Activity settingActivity, String content, String versionName,
                         int ifUpdate) {
        super(context, R.style.customeDialog);
        this.context = context;
        this.content = content;
        this.layoutRes = R.layout.dialog_version__update;
        this.settingActivity = settingActivity;
        this.versionName = versionName;
        this.ifUpdate = ifUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        // Touches outside the dialog do not close it, which matters when cancel is hidden.
        setCanceledOnTouchOutside(false);
        Fun.Log("kkkk更新，正在更新");
        TextView version_content = findViewById(R.id.version_content);
        TextView lay_view = findViewById(R.id.lay_view);
        version_content.setText("更新内容：\n" + content);
        lay_view.setText("发现vv新版本 " + versionName);

        bt_cancal = findViewById(R.id.cancal);
        view_line = findViewById(R.id.view_line);
        bt_update = findViewById(R.id.update);

        if (ifUpdate == 0) {
            bt_cancal.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            bt_cancal.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.progress);
        ly_progress = findViewById(R.id.ly_progress);

        tv_progress = findViewById(R.id.tv_progress);
        bt_cancal.setOnClickListener(this);
        bt_update.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancal:
                dismiss();
                break;
            case R.id.update:
                downLoadAPK();
                break;
        }
    }

    private void optUpdateApk() {

    }

    private String getTwoPointFloatStr(float value) {
        DecimalFormat df;
        df = new DecimalFormat("0.00000000000");
        return df.format(value);
    }

    TextView CtextView;

    /**
     * setForceReDownload(true) discards any earlier file at the path and fetches again, with up to
     * two automatic retries. Each tap on update starts a new task.
     */
    public void downLoadAPK() {
        filePath = Fun.GetCachePath(settingActivity) + File.separator + "wumeng.apk";
        final File file = new File(filePath);
        Fun.Log("本地XXX路径：" + filePath);
        CtextView = (TextView) findViewById(R.id.version_content);
        String url = "http://download.example:8081/download/wumeng.apk";
        FileDownloader.getImpl().create(url)
                .setPath(filePath)
                .setForceReDownload(true)
                .setAutoRetryTimes(2)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Fun.Log("pending：vvvv");
                        // Only logs the current file size against the reported counts.
                        if (file.exists()) {
                            Utils.Logger("测试输出pending", "ret=：" + file.length()
                                    + "，soFarBytes=：" + soFarBytes + "，totalBytes=：" + totalBytes);
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The progress row is revealed on the first progress callback only if the
                        // layout left it INVISIBLE; a GONE row stays hidden.
                        if (ly_progress.getVisibility() == View.INVISIBLE) {
                            ly_progress.setVisibility(View.VISIBLE);
                        }
                        // The multiplication is done in long so large files do not overflow int:
                        // 5,242,880 of 20,971,520 bytes gives 524,288,000 / 20,971,520 = 25 (%).
                        int p = Integer.valueOf(((soFarBytes * 100L) / totalBytes) + "");
                        progressBar.setProgress(p);
                        tv_progress.setText(p + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Set to 100 explicitly because the last progress callback may have
                        // reported less.
                        progressBar.setProgress(100);
                        tv_progress.setText("100%");
                        // A package that fails the check is deleted and the installer is never
                        // opened.
                        if (!hasOwnSignature(file)) {
                            file.delete();
                            Toast.makeText(context, "安装包校验失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                        getContentIntent();

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Only logs and notifies; the bar keeps its last value and the user can
                        // tap update again.
                        Log.i("下载出错", "下载出错");
                        Toast.makeText(context, "下载出错，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // FileDownloader calls warn when an identical task is already running, for
                        // example on a second tap during a download.
                        Toast.makeText(context, "正在下载", Toast.LENGTH_SHORT).show();
                    }
                }).start();
    }


    /**
     * 安装包须与当前应用包名一致且签名相同
     */
    private boolean hasOwnSignature(File apk) {
        // Reads the archive's package name and signatures; a null result means the file could not
        // be parsed as a package.
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same number of signatures in the same order, each compared
            // with Signature.equals.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 安装apk
     */
    private void getContentIntent() {
        Utils.Logger("tag", "getContentIntent()");

        // NEW_TASK is needed because context may not be an Activity.
        File apkFile = new File(filePath);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // setFlags replaces the NEW_TASK flag set above, and addFlags below adds it back;
                // the read grant lets the installer open the content Uri.
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context,
                        "com.selvelio.dance.fileprovider", apkFile);
                install.setDataAndType(apkUri,
                        "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                        install, PendingIntent.FLAG_UPDATE_CURRENT);
                context.startActivity(install);

            } catch (FileUriExposedException e) {
                e.printStackTrace();
                Utils.Logger("跳转安装程序错误", e.getMessage());
                Toast.makeText(context, "跳转安装程序错误", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Before Android N the installer can be handed a plain file Uri.
            install.setDataAndType(
                    Uri.parse("file://" + apkFile.getAbsolutePath()),
                    "application/vnd.android.package-archive");
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    install, PendingIntent.FLAG_UPDATE_CURRENT);
            context.startActivity(install);

        }
    }


}
