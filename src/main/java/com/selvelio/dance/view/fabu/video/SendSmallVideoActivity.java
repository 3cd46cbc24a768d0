/*
 * Reads the recorder's extras once in onCreate, closes at once if the video file is missing, and
 * otherwise starts the first upload itself. The uploadObserver field is the state shared by
 * upload, the retry tap, the failure path and onDestroy: it is set while an upload is in flight
 * and cleared by uploadFailed or onComplete, and only then does a tap on the status line start
 * another upload. A code 1 answer hands over to the next screen and finishes. onDestroy disposes
 * any request still running and closes the shared loading dialog.
 */
package com.selvelio.dance.view.fabu.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.fabu.FabuDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Where the small-video recorder hands over a finished recording (it is started with the
 * extras {@value #EXTRA_VIDEO_URI} = the mp4 path, {@value #EXTRA_VIDEO_SCREENSHOT} = a frame
 * of it, {@value #EXTRA_OUTPUT_DIRECTORY} and, for the dance circle, {@value #EXTRA_SCENE}).
 * <p>
 * Shows the frame, uploads the video like a picked one (multipart field "files" to
 * upFileToService) and, when the server answers code 1, opens FabuDetailsActivity with the
 * uploaded {@code path}, {@code type} "video" and the {@code scene}, then closes. A failed upload
 * can be retried by tapping the status line.
 */
public class SendSmallVideoActivity extends BaseActivity {

    public static final String EXTRA_VIDEO_URI = "video_uri";
    public static final String EXTRA_VIDEO_SCREENSHOT = "video_screenshot";
    public static final String EXTRA_OUTPUT_DIRECTORY = "output_directory";
    /**
     * Read with getIntExtra, so a recorder start without it gives scene 0, which is passed on
     * unchanged.
     */
    public static final String EXTRA_SCENE = "scene";

    private String videoPath;
    private int scene;
    private TextView tvState;
    /**
     * Non-null only between the start of an upload and its end, so it serves as the "upload
     * running" flag for the retry tap.
     */
    private DisposableObserver<Result> uploadObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_small_video);
        ImageView ivShot = findViewById(R.id.iv_video_screenshot);
        tvState = findViewById(R.id.tv_upload_state);
        findViewById(R.id.iv_send_video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        videoPath = intent.getStringExtra(EXTRA_VIDEO_URI);
        scene = intent.getIntExtra(EXTRA_SCENE, 0);
        String screenshot = intent.getStringExtra(EXTRA_VIDEO_SCREENSHOT);
        // The frame is optional: a missing path, a path that is not a file, or a file
        // BitmapFactory cannot decode just leaves the image view as laid out.
        if (!TextUtils.isEmpty(screenshot) && new File(screenshot).isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(screenshot);
            if (bitmap != null) {
                ivShot.setImageBitmap(bitmap);
            }
        }

        // Without a readable video file there is nothing to upload, so the screen closes with a
        // toast before the retry listener is set or any upload starts.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).isFile()) {
            Utils.toastShort(this, "视频录制失败");
            finish();
            return;
        }
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a running upload are ignored, which keeps two uploads from running
                // side by side.
                if (uploadObserver == null) {
                    upload();
                }
            }
        });
        upload();
    }

    private void upload() {
        tvState.setText("视频上传中...");
        DialogHelper.getInstance().show(mActvity, "加载中...");
        File file = new File(videoPath);
        // The whole file is sent as one multipart part named "files", typed video/mp4 and carrying
        // the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
        // The field is assigned before subscribe, so it is already set when any callback runs;
        // observeOn puts every callback on the main thread, where the views are touched.
        uploadObserver = new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                // The answer's data is Base64 JSON; bad Base64 yields "", which makes new
                // JSONObject throw. Both "path" and "code" must be present, or getString/getInt
                // throw too. Example: {"code":1,"path":"x.mp4"} opens the details screen with path
                // x.mp4; code 0 falls through to uploadFailed.
                String data = Utils.DeBase64Str(result.getData());
                Log.i(TAG, result + "\nonNext: " + data);
                try {
                    JSONObject json = new JSONObject(data);
                    String path = json.getString("path");
                    int code = json.getInt("code");
                    if (code == 1) {
                        DialogHelper.getInstance().close();
                        Intent next = new Intent(SendSmallVideoActivity.this, FabuDetailsActivity.class);
                        next.putExtra("path", path);
                        next.putExtra("type", "video");
                        next.putExtra("scene", scene);
                        startActivity(next);
                        finish();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached for any code other than 1 and for any parse error, so a server answer
                // can also count as a failed upload.
                uploadFailed();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                uploadFailed();
            }

            @Override
            public void onComplete() {
                // Runs after onNext on a normal end, whichever way onNext went; onError ends the
                // stream without reaching here, which is why uploadFailed clears the field itself.
                DialogHelper.getInstance().close();
                uploadObserver = null;
            }
        };
        HttpUtils.getRetrofitInterface().upFileToService(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadObserver);
    }

    private void uploadFailed() {
        DialogHelper.getInstance().close();
        uploadObserver = null;
        Utils.toastShort(this, "上传视频失败！");
        if (tvState != null) {
            tvState.setText("上传失败，点击重试");
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps later callbacks from reaching a destroyed screen; the dialog is closed
        // regardless, since it belongs to DialogHelper's single instance.
        if (uploadObserver != null && !uploadObserver.isDisposed()) {
            uploadObserver.dispose();
        }
        DialogHelper.getInstance().close();
        super.onDestroy();
    }
}
