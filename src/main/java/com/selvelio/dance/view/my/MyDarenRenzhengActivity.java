/*
 * Runs a form screen where the user fills in seven text fields, optionally attaches a photo, and
 * submits everything through MyDarenRenzhengVM. A photo is taken with the camera (request code 1)
 * or picked from the gallery (code 2), compressed with Tiny, shown in imgZhengming and uploaded.
 * The server's reply to that upload sets imagePath, which the submit button later sends along with
 * the field values. The view model reports back through IMyDarenRenzhengView: failures show a
 * toast, upload success stores the path, and submission success closes the screen. Camera and
 * gallery actions first request any missing runtime permissions (codes 6 and 7) and resume in
 * onRequestPermissionsResult.
 */
package com.selvelio.dance.view.my;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityMydarenRenzhengBinding;
import com.selvelio.dance.utils.FileUtils;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.WebViewActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDarenRenzhengActivity extends BaseActivity implements View.OnClickListener, IMyDarenRenzhengView {
    ActivityMydarenRenzhengBinding binding;
    Context mContext;
    MyDarenRenzhengVM mMyDarenRenzhengVM;

    private Dialog dateDialog;

    private AlertDialog.Builder builderIcon;
    private AlertDialog dialogIcon;
    private View takePhotoTV;
    private View choosePhotoTV;
    private View cancelTV;
    private View layout;
    private LayoutInflater inflaterIcon;
    private String imagePath;
    private static final int REQUEST_CAMERA_PERMISSION = 6;
    private static final int REQUEST_GALLERY_PERMISSION = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached and before initData wires
        // listeners onto its views.
        binding = DataBindingUtil.setContentView(MyDarenRenzhengActivity.this, R.layout.activity_mydaren_renzheng);
        mContext = MyDarenRenzhengActivity.this;
        mMyDarenRenzhengVM = new MyDarenRenzhengVM(MyDarenRenzhengActivity.this, MyDarenRenzhengActivity.this);
        binding.setViewModel(mMyDarenRenzhengVM);
        // Navigation requested by the view model arrives as a map holding the target class under
        // CLASS and extras under BUNDLE, which is unpacked into BaseActivity.startActivity.
        mMyDarenRenzhengVM
                .getUC()
                .getStartActivityEvent()
                .observe(MyDarenRenzhengActivity.this, new Observer<Map<String, Object>>() {
                    @Override
                    public void onChanged(Map<String, Object> params) {
                        Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                        Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                        startActivity(clz, bundle);
                    }
                });
        initData();
    }

    private void initData() {
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });

        binding.tvTouxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPhotoInit();
            }
        });

        binding.tvSubmitRenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are checked in this fixed order, and the first empty one (after
                // trimming) shows its toast and stops the submit. For example, a blank phone field
                // with a filled name stops here and never reaches the email check.
                String realname = binding.etInputRealname.getText().toString().trim();
                if (TextUtils.isEmpty(realname)) {
                    ToastUtils.show(mContext, "真实姓名不能为空！");
                    return;
                }

                String phone = binding.etInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(mContext, "手机号不能为空！");
                    return;
                }

                String wechat = binding.etInputWechat.getText().toString().trim();
                if (TextUtils.isEmpty(wechat)) {
                    ToastUtils.show(mContext, "微信号不能为空！");
                    return;
                }

                String email = binding.etInputEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show(mContext, "邮箱不能为空！");
                    return;
                }

                String address = binding.etInputSchool.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.show(mContext, "地址不能为空！");
                    return;
                }

                String explain = binding.etInputRenzhengshuoming.getText().toString().trim();
                if (TextUtils.isEmpty(explain)) {
                    ToastUtils.show(mContext, "认证说明不能为空！");
                    return;
                }

                String honor = binding.etInputTouxian.getText().toString().trim();
                if (TextUtils.isEmpty(honor)) {
                    ToastUtils.show(mContext, "头衔不能为空！");
                    return;
                }


                // imagePath is not validated, so it is null if no upload reply has set it yet. The
                // address value goes into the first parameter, which the view model names school.
                mMyDarenRenzhengVM.darenRenZheng(address,email,explain,phone,imagePath,realname,honor,wechat);

            }
        });

        binding.tvRenzhengtiaokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page opens only when clickControler.canTrigger() allows it, so rapid
                // repeated taps are filtered.
                if (clickControler.canTrigger()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webtype", "隐私协议");
                    bundle.putString("weburl", "http://dance.example:8082/agreement.html");
                    startActivity(WebViewActivity.class,bundle);
                }
            }
        });
    }

    /**
     * Each call inflates a new layout and builds a new dialog, overwriting the fields. onClick
     * therefore always dismisses the most recently shown dialog.
     */
    public void viewPhotoInit() {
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

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String msg) {
        ToastUtils.show(mContext,msg);
    }

    /**
     * The result data is run through Utils.DeBase64Str only for logging. Success is decided by
     * this callback being invoked, and the screen then closes.
     */
    @Override
    public void upRenZhengMsgSuccess(Result result) {
        String msg = Utils.DeBase64Str(result.getData());
        Utils.logiI("认证信息成功" + msg);
        Utils.toastShort(MyDarenRenzhengActivity.this,"认证成功");
        finish();
    }

    @Override
    public void upFileMsgSuccess(Result result) {
        // The decoded reply is expected to be a JSON object whose "path" value becomes the
        // imagePath sent on the next submit.
        String msg = Utils.DeBase64Str(result.getData());
        Utils.logiI("上传文件信息成功" + msg);

        // If the reply is not JSON or has no "path", imagePath keeps its previous value.
        try{
            JSONObject jsonObject = new JSONObject(msg);
            imagePath = jsonObject.getString("path");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the three buttons of the photo dialog. The dialog is dismissed on every branch,
     * whether the action starts now or waits for a permission result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击拍照
            case R.id.photograph:
                // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is
                // missing, both are requested together under code 6, and takePhoto runs later from
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(
                        MyDarenRenzhengActivity.this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                        MyDarenRenzhengActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                            MyDarenRenzhengActivity.this,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            REQUEST_CAMERA_PERMISSION);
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
                // The gallery needs only storage permission. If it is missing, the request goes
                // out under code 7, and choosePhoto runs later from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(
                        MyDarenRenzhengActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                            MyDarenRenzhengActivity.this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            REQUEST_GALLERY_PERMISSION);
                } else {
                    choosePhoto();
                }
                dialogIcon.dismiss();
                break;
            case R.id.cancel:
                dialogIcon.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is read, so for code 6 the decision follows the CAMERA entry, the
        // first permission in the request.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    takePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(MyDarenRenzhengActivity.this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
            }
        }
        // A denied gallery request shows no message.
        if (requestCode == REQUEST_GALLERY_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result only needs to be something other than RESULT_CANCELED. The intent data
        // is ignored because the camera wrote its image to the fixed file that readpic points to.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            // The image lives under public external storage, so nothing is read when that storage
            // is not mounted.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    // Both camera and gallery compressions go on to the preview and upload only
                    // when Tiny reports success and gives an output path.
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    saveImageToServer(bitmap, outfile);
                }
            });
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        if (!isSuccess || outfile == null) {
                            return;
                        }
                        saveImageToServer(bitmap, outfile);
                    }
                });

            } catch (Exception e) {
            }
        }
    }

    /**
     * This path must stay identical to the one createFileIfNeed builds with "UserIcon.png",
     * because the camera wrote there.
     */
    private String readpic() {
        String sdCardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        return sdCardPath + "/nbinpic/" + "UserIcon.png";
    }

    /**
     * Swaps the placeholder tvTouxian for the compressed bitmap, then uploads the compressed file.
     * The view model shows a loading dialog and answers through upFileMsgSuccess or loadFailure.
     */
    private void saveImageToServer(Bitmap bitmaps, String filepath) {
        File file = new File(filepath);
        binding.imgZhengming.setVisibility(View.VISIBLE);
        binding.imgZhengming.setImageBitmap(bitmaps);
        binding.tvTouxian.setVisibility(View.GONE);
        FileUtils.File2byte(file);

        mMyDarenRenzhengVM.upFileToService(file);
    }

    private void choosePhoto() {
        Intent chooseIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(chooseIntent, 2);
    }

    /**
     * Every capture reuses the same UserIcon.png file, so a new photo overwrites the previous one
     * before it is compressed.
     */
    private void takePhoto() throws IOException {
        Intent takeIntent = new Intent();
        takeIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = createFileIfNeed("UserIcon.png");
        // 7.0 调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
        Uri imageUri;
        // From API 24 upward, the URI comes from FileProvider. The authority string must match a
        // FileProvider registered for this app, otherwise getUriForFile throws.
        if (Build.VERSION.SDK_INT > 23) {
            imageUri = FileProvider.getUriForFile(this, "com.selvelio.dance.fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }

        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        takeIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(takeIntent, 1);
    }

    /**
     * Creates the directory and an empty file when they are absent. The boolean results of mkdirs
     * and createNewFile are not checked, and an IOException propagates to takePhoto's callers.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String sdCardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String path = sdCardPath + "/nbinpic";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(path, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

}
