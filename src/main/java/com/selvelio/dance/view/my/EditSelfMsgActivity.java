/*
 * Lets the user edit their profile: nickname, sex, birthday, signature and avatar. onCreate sets
 * up the binding first and then builds EditSelfMsgVM, which loads the current profile at once and
 * reports back through the IEditMsgView callbacks that fill the fields. A new avatar comes from
 * the camera or the gallery. It is compressed with Tiny, shown, and uploaded, and the server path
 * that comes back is kept in avatarPath. Tapping the title's "保存" subtitle sends every field plus
 * avatarPath through the view model; on success the cached user in preferences gets the new photo
 * and the screen closes.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityEditSelfmsgBinding;
import com.selvelio.dance.utils.FileUtils;
import com.selvelio.dance.utils.Utils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves both the sex dialog and the avatar dialog, telling them apart by view ID. It
 * relies on viewSexInit or viewPhotoInit having filled the dialog view fields first.
 */
public class EditSelfMsgActivity extends BaseActivity implements IEditMsgView,View.OnClickListener {

    /**
     * Assigned before the view model is built, because the view model's profile load writes
     * straight into these views.
     */
    ActivityEditSelfmsgBinding binding;
    Context mContext;
    //相机请求的权限回调
    private static final int REQUEST_CAMERA_PERMISSION = 6;
    /**
     * These two codes tell the permission prompts apart in onRequestPermissionsResult. They are
     * separate from the activity-result codes 1 (camera) and 2 (gallery).
     */
    private static final int REQUEST_GALLERY_PERMISSION = 7;
    /**
     * This is the pending choice in the sex dialog, set from the label when the dialog opens. It
     * only reaches tvSex when tv_sure is tapped.
     */
    private String sexType = "man";
    //日期选择框与更改性别的弹出框
    private Dialog dateDialog;
    /**
     * The sex dialog is rebuilt on every viewSexInit call. The four TextViews below are read later
     * by onClick.
     */
    private AlertDialog.Builder builderSex;
    private AlertDialog dialogSex;
    private LayoutInflater inflaterSex;
    /**
     * Holds whichever dialog layout was inflated last, either the sex one or the avatar one.
     */
    private View layout;
    private TextView tvMan;
    private TextView tvWoman;
    private TextView tvSure;
    private TextView tvCancel;

    //编辑图片相关的
    private View takePhotoTV, choosePhotoTV,cancelTV;
    private AlertDialog.Builder builderIcon;
    private AlertDialog dialogIcon;
    private LayoutInflater inflaterIcon;
    private ImageView imageView;
    /**
     * Server-side avatar path, sent as the photo on save. It is set from the loaded profile and
     * replaced when an upload replies with code "1". Save is refused while it is empty.
     */
    private String avatarPath;

    EditSelfMsgVM mEditSelfMsgVM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_selfmsg);
        mContext = this;
        mEditSelfMsgVM = new EditSelfMsgVM(this,this);
        binding.setViewModel(mEditSelfMsgVM);
        // The view model asks for navigation by posting a map with the target class and an
        // optional bundle, and this observer starts that activity.
        mEditSelfMsgVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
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
     * Opens the birthday picker. selectDateList is read as year, month and day at indices 0 to 2,
     * and each is passed on minus one. The picker's maximum is set from today's year, month and
     * day.
     */
    private void showDateDialog(List<Integer> selectDateList) {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day to two digits. For a date of {y, 3, 12} the label ends in
                // "-03-12", which keeps the yyyy-MM-dd form that save extends into a timestamp.
                binding.tvTime.setText(date[0]
                        + "-"
                        + (date[1] > 9 ? date[1] : "0" + date[1])
                        + "-"
                        + (date[2] > 9 ? date[2] : "0" + date[2])
                );
            }

            @Override
            public void onCancel() {
                dateDialog.dismiss();
            }
        });
        builder
                .setSelectYear((selectDateList.get(0) - 1))
                .setSelectMonth((selectDateList.get(1) - 1))
                .setSelectDay((selectDateList.get(2) - 1));

        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        // Kept in a field so onCancel can dismiss it.
        dateDialog = builder.create();
        dateDialog.show();
    }
    private void initData() {
        binding.roundImgIcon.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                int hasCameraPermission = ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA);
                // Without camera permission this tap only asks for it, and the photo dialog opens
                // on a later tap once permission is granted.
                if (hasCameraPermission !=  PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActvity, new String[]{Manifest.permission.CAMERA},
                            1);
                }else {
                    viewPhotoInit();
                }

            }
        });
        binding.tvSex.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                viewSexInit();
            }
        });
        binding.tvTime.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The picker always starts at today's date, not at the birthday already shown.
                long timeNow = System.currentTimeMillis();
                // 格式化当前日期，作为日期选择框的初始值
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd");
                String str = format.format(timeNow);

                showDateDialog(DateUtil.getDateForString(str));
            }
        });
        binding.title.setSubTitle("保存");
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onSubTitleClick(View v) {
                super.onSubTitleClick(v);

                // Saving reads the current text of each field. The sex label is mapped back to the
                // server code before sending.
                String nickname = binding.etInputNickname.getText().toString().trim();
                String sex = binding.tvSex.getText().toString().trim();
                String sign = binding.etInputSign.getText().toString().trim();

                //男为"0"，其余为"1"
                if("男".equals(sex)){
                    sex = "0";
                }else {
                    sex = "1";
                }
                // A label in yyyy-MM-dd form becomes "yyyy-MM-dd 00:00:00". A blank label leaves
                // just " 00:00:00".
                String birthday = binding.tvTime.getText().toString().trim() + " 00:00:00";

                // The avatar is checked after the other fields are read, so an empty avatarPath
                // stops the whole save with a toast.
                if(TextUtils.isEmpty(avatarPath)){
                    Utils.toastShort(mContext,"头像不能为空");
                    return;
                }
                // The view model shows a loading dialog, and the reply comes back through
                // upSelfMsgSuccess.
                mEditSelfMsgVM.updateImgToService(birthday, nickname,avatarPath,sex, sign);
            }

            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });

    }

    /**
     * Builds a fresh, full-width, centred sex dialog on each call and highlights the entry that
     * matches the current label.
     */
    public void viewSexInit(){
        builderSex = new AlertDialog.Builder(mContext);
        inflaterSex = this.getLayoutInflater();
        layout = inflaterSex.inflate(R.layout.dialog_select_sex, null);
        dialogSex = builderSex.create();
        dialogSex.show();
        Window window = dialogSex.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
       window.setAttributes(lp);
       dialogSex.setContentView(layout);
        String userSex = binding.tvSex.getText().toString().trim();

        tvMan = layout.findViewById(R.id.tv_man);
        tvWoman = layout.findViewById(R.id.tv_woman);
        tvSure = layout.findViewById(R.id.tv_sure);
        tvCancel = layout.findViewById(R.id.tv_cancel);
        // Any label other than "男", including an empty one, starts as woman.
        sexType = "男".equals(userSex) ? "man" : "woman";
        if("男".equals(userSex)){
            tvMan.setBackgroundColor(Color.parseColor("#EEEEEE"));
            tvWoman.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            tvWoman.setBackgroundColor(Color.parseColor("#EEEEEE"));
            tvMan.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // All four buttons go to this activity's onClick, which switches on their IDs.
        tvMan.setOnClickListener(this);
        tvWoman.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    /**
     * Shows the avatar source dialog. Its three buttons reach onClick as R.id.photograph,
     * R.id.photo and R.id.cancel.
     */
    public void viewPhotoInit(){
        builderIcon = new AlertDialog.Builder(mContext);
        inflaterIcon = this.getLayoutInflater();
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

    /**
     * Handles the two prompts raised from onClick. Each branch reads grantResults[0], the first
     * permission asked for; for the camera prompt that is CAMERA. When permission is granted, the
     * camera or gallery opens directly, because the source dialog was already dismissed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_CAMERA_PERMISSION) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限通过
                try {
                    takePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Only the camera prompt reports a denial; a denied gallery prompt does nothing.
                Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_GALLERY_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限通过
                choosePhoto();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request code 1 is the camera and 2 is the gallery, as set in takePhoto and choosePhoto. Both
     * paths compress with Tiny's default file options and pass the bitmap and output file to
     * saveImageToServer. A failed compression or a null output file ends quietly.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The camera result is read back from the fixed file that readpic names, which takePhoto
        // gave the camera as EXTRA_OUTPUT. Any result other than cancelled is accepted.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {

            //拍照返回后压缩拍下的图片
            String state = Environment.getExternalStorageState();
            // The photo lives on external storage, so nothing is read when that storage is not
            // mounted.
            if (!state.equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(readpic()).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    saveImageToServer(bitmap,outfile);
                }
            });
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // A gallery pick that returns no intent is ignored.
            if (null == intent) {
                return;
            }
            try {
                // The chosen image's URI is handed straight to Tiny as the source.
                Uri uri = intent.getData();
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(uri).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        if (!isSuccess || outfile == null) {
                            return;
                        }
                        saveImageToServer(bitmap,outfile);
                    }
                });

            } catch (Exception e) {
            }
        }
    }
    /**
     * Must stay equal to the path createFileIfNeed builds for "UserIcon.png"; otherwise the camera
     * result would be read from a different file than the one written.
     */
    private String readpic() {

        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/" + "UserIcon.png";
    }

    //显示压缩后的头像并上传到服务器
    private void saveImageToServer(Bitmap bitmap,String outfile) {

        // Shows the compressed bitmap at once and then uploads the file. avatarPath changes only
        // when upFileMsgSuccess gets the server's reply, so a save before then sends the previous
        // path.
        File userFile = new File(outfile);
        Glide.with(this).load(bitmap).apply(Utils.getDefaultCenterCrop()).into(binding.roundImgIcon);
        File file = new File(outfile);
        FileUtils.File2byte(file);
        mEditSelfMsgVM.upFileToService(userFile);
    }
    @Override
    public void loadStart(int taskid) {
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

    /**
     * Serves both dialogs. The gallery and camera cases check permissions first. If a permission
     * is missing they ask for it and carry on in onRequestPermissionsResult. Either way the source
     * dialog is dismissed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                dialogIcon.dismiss();
                break;
            case R.id.photo:
                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_GALLERY_PERMISSION);
                } else {
                    choosePhoto();
                }
                dialogIcon.dismiss();
                break;
            case R.id.photograph:

                int hasCameraPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
                int hasWriteStoragePermission2 = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The camera needs CAMERA and storage write access, since the photo is written to
                // the public Pictures folder. If either is missing, both are requested together.
                if (hasCameraPermission !=  PackageManager.PERMISSION_GRANTED || hasWriteStoragePermission2 !=  PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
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
            case R.id.tv_cancel:
                dialogSex.dismiss();
                break;
            case R.id.tv_man:
                // Only changes the highlight and the pending choice; the label is untouched until
                // tv_sure.
                tvMan.setBackgroundColor(Color.parseColor("#EEEEEE"));
                tvWoman.setBackgroundColor(Color.parseColor("#ffffff"));
                sexType = "man";
                break;
            case R.id.tv_sure:
                // Any pending value other than "man" is shown as "女".
                if("man".equals(sexType)){
                    binding.tvSex.setText("男");
                }else {
                    binding.tvSex.setText("女");
                }
                dialogSex.dismiss();
                break;
            case R.id.tv_woman:
                tvWoman.setBackgroundColor(Color.parseColor("#EEEEEE"));
                tvMan.setBackgroundColor(Color.parseColor("#ffffff"));
                sexType = "woman";
                break;
        }
    }
    //相册
    private void choosePhoto() {
        // The result arrives in onActivityResult under request code 2, with the chosen image's URI
        // as the intent data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    //照相
    private void takePhoto() throws IOException {
        // Asks a camera app to write the picture to Pictures/nbinpic/UserIcon.png. The same file
        // is reused for every shot, and the result comes back under request code 1.
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");

        //创建照片保存的文件（目录和文件不存在时创建）
        File file = createFileIfNeed("UserIcon.png");
        Uri uri = null;
        if (Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this, "com.selvelio.dance.fileprovider", file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    //创建文件
    private File createFileIfNeed(String fileName) throws IOException {

        // Creates the nbinpic folder and an empty file when they are missing. An existing file is
        // kept and is later overwritten by the camera.
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(filePath, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * The result data is Base64-decoded into AppUserMsgBean JSON. Sex "0" shows "男" and any other
     * value shows "女", the reverse of the mapping used on save. Any parse or binding error is
     * caught and logged, and the fields keep what they had up to that point.
     */
    @Override
    public void initSelfMsgSuccess(Result result) {
        String servicedata = Utils.DeBase64Str(result.getData());
        Utils.logiI("加载个人资料成功" + servicedata);

        try {
            AppUserMsgBean appUserMsgBean  = new Gson().fromJson(servicedata,AppUserMsgBean.class);
            if("0".equals(appUserMsgBean.getSex())){
                binding.tvSex.setText("男");
            }else {
                binding.tvSex.setText("女");
            }

            binding.etInputNickname.setText(appUserMsgBean.getNickname());
            // Only the date part is shown: save appends " 00:00:00" to this label again.
            String birthday = appUserMsgBean.getBirthday();
            binding.tvTime.setText(birthday == null ? "" : birthday.split(" ")[0]);
            binding.etInputSign.setText(appUserMsgBean.getSignature());
            // Seeding avatarPath lets a save without a new picture resend the current photo.
            avatarPath = appUserMsgBean.getPhoto();
            Glide.with(this).load(avatarPath).apply(Utils.getDefaultIcon()).into(binding.roundImgIcon);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Only the photo of the cached "appuser" JSON is updated; other cached fields keep their old
     * values. With no cache the write is skipped. If the cached JSON fails to parse, the exception
     * is caught before finish, so the screen stays open.
     */
    @Override
    public void upSelfMsgSuccess(Result result) {
        String servicedata = Utils.DeBase64Str(result.getData());
        Utils.logiI("上传个人资料成功" + servicedata);
        Utils.toastShort(this,"上传个人信息成功");
        //更新个人信息缓存
        try {
            String appUserBeanStr = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            if(!TextUtils.isEmpty(appUserBeanStr)){
                AppUserMsgBean appUserBean  = new Gson().fromJson(appUserBeanStr,AppUserMsgBean.class);
                appUserBean.setPhoto(avatarPath);
                AppApplication.preferencesUtil.saveParam("appuser",new Gson().toJson(appUserBean));
            }
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The decoded reply is JSON with a "code" string. "1" means the upload worked and its "path"
     * becomes avatarPath; any other code shows the result's message. A missing key throws
     * JSONException, which is logged and leaves avatarPath unchanged.
     */
    @Override
    public void upFileMsgSuccess(Result result) {
        String servicedata = Utils.DeBase64Str(result.getData());
        Utils.logiI("上传文件信息成功" + servicedata);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(servicedata);
            if(jsonObject.getString("code").equals("1")){
                avatarPath = jsonObject.getString("path");
            }else {
                Utils.toastShort(mContext,result.getMsg());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
