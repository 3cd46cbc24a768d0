/*
 * Lets the user pick a start and end point inside one cached track, along with fade-in, fade-out
 * and padding seconds, then saves them and starts the cut. onCreate reads the item id from the
 * "json" extra and copies the stored cut values into fields. init then prepares the cache folders,
 * the PCM, WAV and waveform files, the preview MediaPlayer, and a background ticker that asks a
 * main-thread handler to refresh play state every 500 ms. Drag handles and +/- buttons both go
 * through ChangeCutTime, which turns handle margins into whole-second times and calls
 * formatTimeView to recompute totals and limit the fades. The preview dialog has its own player
 * and a one-second ticker.
 */
package com.selvelio.dance.view.musiccut;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mrgao.luckrecyclerview.utils.ScreenUtils;
import com.music.player.lib.bean.MusicCutItemInfo;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.MusicCutBean;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.mp3tool.Variable;
import com.selvelio.dance.mp3tool.mp3Util;
import com.selvelio.dance.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * 裁剪
 */
public class CutDetailActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private TextView title; // 标题
    private ImageView playBtn;  //播放按钮
    private TextView stime, etime; //播放时长
    private TextView s_cut_time, e_cut_time; //起始结束时间
    private EditText start, end;
    private TextView cut_time; //裁剪后的时长
    private TextView cut_danru_time; //音频淡入时长
    private TextView cut_danchu_time; //音频淡出时长
    private TextView cut_liubai_time; //首尾留停时长
    private TextView cut, all_cut_time; //裁剪总时长
    private ImageView playL, playR; //播放滑动左右
    /**
     * Id taken from the list entry; it names the per-cut folder under MusicCut and is passed to
     * mp3Util.CutInfoToWav on save.
     */
    private long CutId;
    TextView DStime;  // 裁剪播放窗口的播放时长
    TextView DEtime;  // 裁剪播放窗口的播放时长
    ImageView DplayBtn; // 裁剪播放窗口的播放按钮
    SeekBar seekBar; // 裁剪播放窗口的进度条
    // 音频对象
    private MusicCutItemInfo McInfo = new MusicCutItemInfo();

    /**
     * Key used to load the MusicCutItemInfo row from SqlLiteCacheManager, both in onCreate and
     * again after a fresh decode in init.
     */
    private long ItemId = 0; // 音频 id

    /**
     * Track length in ms, rounded up to a whole second in init; it is the scale for converting
     * handle pixels to time.
     */
    private long MaxDurtion = 0;//音频最长播放时间

    /**
     * Preview player over the WAV file; assigned in init, so it stays null if init never reaches
     * that step.
     */
    private MediaPlayer player = null;
    private String AudioImage = ""; // 图片预览路径
    /**
     * ThreadRun pauses the preview once the position passes this; ChangeCutTime sets it to
     * CutEndTime.
     */
    private long PlayEndTime = 0; //播放结束时间
    /**
     * Position shown in the left clock and drawn as the white marker; every edit resets it to
     * CutStartTime.
     */
    private long PlayStartTime = 0; // 播放开始时间，切割是播放的时间差
    /**
     * Both cut times are in ms, rounded up to whole seconds by ChangeCutTime, which also keeps the
     * end no earlier than the start.
     */
    private long CutStartTime = 0; //音频裁剪开始
    private long CutEndTime = 0;  // 音频裁剪结束
    /**
     * The fade and padding values below are counted in seconds, not ms.
     */
    private long CutDanRuTime = 0; //音频淡入时长
    private long CutDanChuTime = 0; //音频淡出时长
    private long CutLiuBaiTime = 0; //首尾留白时长
    /**
     * Length in ms of the selection plus padding, recomputed by formatTimeView; saving is refused
     * while it is zero or less.
     */
    private long CutTimeAmt = 0; //裁剪总时长
    private Thread thread;
    // 个人的缓存的文件路径
    private String Mp3FilePath;  //音频文件路径
    /**
     * Per-cut output folder, SD_PATH/MusicCut/CutId, set in init.
     */
    private String FolderPath;  //裁剪文件的存储目录
    /**
     * Loop flag of the 500 ms ticker; onDestroy clears it, and the handler then ignores messages
     * still queued.
     */
    private boolean threadStatus = true;
    /**
     * Pixel range a handle's left margin may take; it stays 0 until onWindowFocusChanged measures
     * the layout.
     */
    private int MaxBarWidth = 0; //最大滑动条宽度
    private String WavFilePath = ""; // wav文件路径
    /**
     * Makes the first-focus layout setup run a single time.
     */
    private boolean OnLoad = false; // 加载拖动条
    /**
     * Raw X of the last touch event, so each move yields the pixel delta since the previous event.
     */
    private int tx = 0;
    private String cutFilePath;   //剪切后文件的路径

    /**
     * Dialog preview player; CutTestSong releases it and creates a new one each time the dialog
     * opens.
     */
    MediaPlayer Dplayer = new MediaPlayer(); //裁剪播放窗口的实例
    /**
     * Loop flag of the dialog ticker thread; cleared on dialog cancel and in onDestroy.
     */
    boolean ThreadStart = true; //裁剪播放窗口的实例
    /**
     * Whole seconds elapsed in the dialog preview, counted by the ticker rather than read from the
     * player.
     */
    int PlayProgress = 0;       //裁剪播放窗口的实例
    /**
     * Whether the dialog preview is treated as playing; the ticker only advances while it is true.
     */
    boolean DialogIsPlay = true;  //裁剪播放窗口的实例
    /**
     * Volume factor applied to both channels of Dplayer, stepped each second during fades.
     */
    float VolumeNum = 0;               //裁剪播放窗口的实例


    /**
     * Binds views and listeners, then loads the stored cut record and copies its times into fields
     * before init, so both init and the first layout pass see the saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutdetail);  // 加载布局
        title = (TextView) findViewById(R.id.title_tv); //标题栏
        playBtn = (ImageView) findViewById(R.id.play_btn); //播放按钮
        s_cut_time = (TextView) findViewById(R.id.s_cut_time);
        e_cut_time = (TextView) findViewById(R.id.e_cut_time);

        cut_time = (TextView) findViewById(R.id.cut_time);
        cut_danru_time = (TextView) findViewById(R.id.cut_danru_time);
        cut_danchu_time = (TextView) findViewById(R.id.cut_danchuu_time);
        cut_liubai_time = (TextView) findViewById(R.id.cut_liubai_time);
        all_cut_time = (TextView) findViewById(R.id.all_cut_time);
        playL = (ImageView) findViewById(R.id.playL);
        playR = (ImageView) findViewById(R.id.playR);
        // 设置监听器
        findViewById(R.id.cut_btn_start_add_minute).setOnClickListener(this);
        findViewById(R.id.cut_btn_start_sub_minute).setOnClickListener(this);
        findViewById(R.id.cut_btn_start_add_second).setOnClickListener(this);
        findViewById(R.id.cut_btn_start_sub_second).setOnClickListener(this);
        findViewById(R.id.cut_btn_end_add_minute).setOnClickListener(this);
        findViewById(R.id.cut_btn_end_sub_minute).setOnClickListener(this);
        findViewById(R.id.cut_btn_end_add_second).setOnClickListener(this);
        findViewById(R.id.cut_btn_end_sub_second).setOnClickListener(this);
        findViewById(R.id.cut_btn_add_danru).setOnClickListener(this);
        findViewById(R.id.cut_btn_sub_danru).setOnClickListener(this);
        findViewById(R.id.cut_btn_add_danchu).setOnClickListener(this);
        findViewById(R.id.cut_btn_sub_danchu).setOnClickListener(this);
        findViewById(R.id.cut_btn_add_liubai).setOnClickListener(this);
        findViewById(R.id.cut_btn_sub_liubai).setOnClickListener(this);
        findViewById(R.id.cut_test_song).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_cut).setOnClickListener(this);
        findViewById(R.id.playL).setOnTouchListener(this);
        findViewById(R.id.playR).setOnTouchListener(this);
        // 获取列表的传值
        String json = getIntent().getStringExtra("json");
        // Without the extra there is no item to load, so setup stops here after a toast and init
        // is not run.
        if (json == null) {
            Utils.toastShortBottom(mActvity, "出错了");
            return;
        }
        MusicCutBean musicCutBean = new Gson().fromJson(json, MusicCutBean.class);
        ItemId = musicCutBean.getItemId();
        McInfo = SqlLiteCacheManager.getInstance().findMusicCutItem(ItemId);
        CutStartTime = McInfo.getCut_start_time();
        CutEndTime = McInfo.getCut_end_time();
        CutLiuBaiTime = McInfo.getLb_time();
        CutDanRuTime = McInfo.getDr_time();
        CutDanChuTime = McInfo.getDc_time();
        // The preview position starts at the cut start.
        PlayStartTime = CutStartTime;
        CutId = musicCutBean.getCutId();
        LinearLayout imageDiv = ((LinearLayout) findViewById(R.id.imageDiv));
        LinearLayout Lview = (LinearLayout) imageDiv.getParent();
        init();
    }

    /**
     * Single click dispatcher for back, preview, trial listen, save and every +/- adjustment
     * button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // 音频预览播放与暂停
            case R.id.play_btn:
                // Only toggles the player; ThreadRun picks up the new state on its next tick and
                // swaps the icon.
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                break;
            // 播放试听
            case R.id.cut_test_song:
                CutTestSong();
                break;
            // 切割
            case R.id.tv_cut:
                // CutTimeAmt comes from the last formatTimeView call, so an empty selection with
                // no padding cannot be saved.
                if (CutTimeAmt <= 0) {
                    Utils.toastShort(getApplicationContext(), "没有监测到剪切数据");
                    return;
                }
                Utils.toastShort(getApplicationContext(), "保存成功");
                // Status 1 marks the record as cut, so the next opening places the handles from
                // the stored times instead of across the full width.
                McInfo.setStatus(1);
                McInfo.setCut_start_time(CutStartTime);
                McInfo.setCut_end_time(CutEndTime);
                McInfo.setDr_time(CutDanRuTime);
                McInfo.setDc_time(CutDanChuTime);
                McInfo.setLb_time(CutLiuBaiTime);
                McInfo.setCut_time(CutTimeAmt);
                // If the update fails the method returns before producing any cut file.
                boolean updateInfo = SqlLiteCacheManager.getInstance().updateMusicCutInfo(McInfo);
                if (!updateInfo) {
                    Utils.toastShort(getApplicationContext(), "保存失败");
                    return;
                }
                //裁剪
                mp3Util.CutInfoToWav(CutId, FolderPath + File.separator, Fun.GetCachePath(CutDetailActivity.this));
                finish();
                break;
            case R.id.cut_btn_start_add_minute:
            case R.id.cut_btn_start_sub_minute:
            case R.id.cut_btn_start_add_second:
            case R.id.cut_btn_start_sub_second:
            case R.id.cut_btn_end_add_minute:
            case R.id.cut_btn_end_sub_minute:
            case R.id.cut_btn_end_add_second:
            case R.id.cut_btn_end_sub_second:

                // Start changes are clamped to [0, CutEndTime] and end changes to [CutStartTime,
                // MaxDurtion]. For example, with start 50000 and end 80000, adding a minute to the
                // start gives 110000 > 80000, so the start becomes 80000.
                if (v.getId() == R.id.cut_btn_start_add_minute) {
                    CutStartTime = CutStartTime + (1000 * 60) > CutEndTime ? CutEndTime : CutStartTime + (1000 * 60);
                }
                if (v.getId() == R.id.cut_btn_start_add_second) {
                    CutStartTime = CutStartTime + (1000) > CutEndTime ? CutEndTime : CutStartTime + (1000);
                }

                if (v.getId() == R.id.cut_btn_start_sub_minute) {
                    CutStartTime = CutStartTime - (1000 * 60) < 0 ? 0 : CutStartTime - (1000 * 60);

                }
                if (v.getId() == R.id.cut_btn_start_sub_second) {
                    CutStartTime = CutStartTime - (1000) < 0 ? 0 : CutStartTime - (1000);
                }

                if (v.getId() == R.id.cut_btn_end_add_minute) {
                    CutEndTime = CutEndTime + (1000 * 60) > MaxDurtion ? MaxDurtion : CutEndTime + (1000 * 60);
                }
                if (v.getId() == R.id.cut_btn_end_add_second) {
                    CutEndTime = CutEndTime + (1000) > MaxDurtion ? MaxDurtion : CutEndTime + (1000);
                }

                if (v.getId() == R.id.cut_btn_end_sub_minute) {
                    CutEndTime = CutEndTime - (1000 * 60) < CutStartTime ? CutStartTime : CutEndTime - (1000 * 60);
                }
                if (v.getId() == R.id.cut_btn_end_sub_second) {
                    CutEndTime = CutEndTime - (1000) < CutStartTime ? CutStartTime : CutEndTime - (1000);
                }
                PlayStartTime = CutStartTime;//调节播放进度
                LinearLayout.LayoutParams paramsL = (LinearLayout.LayoutParams) playL.getLayoutParams();
                LinearLayout.LayoutParams paramsR = (LinearLayout.LayoutParams) playR.getLayoutParams();
                // ChangeCutTime takes pixel deltas, so the current margin is subtracted from the
                // target position. For example, with MaxBarWidth 600, MaxDurtion 120000 and
                // CutStartTime 30000 the target is 150 px; a margin of 100 gives a delta of 50.
                // The time is then rebuilt from pixels and rounded up to a whole second.
                double margin_left = MaxBarWidth * ((double) CutStartTime / (double) MaxDurtion) - paramsL.leftMargin;
                double margin_right = MaxBarWidth * ((double) CutEndTime / (double) MaxDurtion) - paramsR.leftMargin;
                ChangeCutTime(margin_left, margin_right);
                break;
            case R.id.cut_btn_add_danru:
                // Fade-in seconds are capped so that fade-in plus fade-out fits in the total
                // seconds. For example, CutTimeAmt 20000 with fade-out 5 caps fade-in at 15.
                CutDanRuTime = CutDanRuTime + 1 > (int) (CutTimeAmt / 1000) - CutDanChuTime ? (int) (CutTimeAmt / 1000) - CutDanChuTime : CutDanRuTime + 1;
                formatTimeView();
                break;
            case R.id.cut_btn_sub_danru:
                CutDanRuTime = CutDanRuTime - 1 < 0 ? 0 : CutDanRuTime - 1;
                formatTimeView();
                break;
            case R.id.cut_btn_add_danchu:
                CutDanChuTime = CutDanChuTime + 1 > (int) (CutTimeAmt / 1000) - CutDanRuTime ? (int) (CutTimeAmt / 1000) - CutDanRuTime : CutDanChuTime + 1;
                formatTimeView();
                break;
            case R.id.cut_btn_sub_danchu:
                CutDanChuTime = CutDanChuTime - 1 < 0 ? 0 : CutDanChuTime - 1;
                formatTimeView();
                break;
            case R.id.cut_btn_add_liubai:
                // Padding is limited to 60 seconds.
                CutLiuBaiTime = CutLiuBaiTime + 1 > 60 ? 60 : CutLiuBaiTime + 1;
                formatTimeView();
                break;
            case R.id.cut_btn_sub_liubai:
                CutLiuBaiTime = CutLiuBaiTime - 1 < 0 ? 0 : CutLiuBaiTime - 1;
                formatTimeView();
                break;
        }
    }

    /**
     * ACTION_DOWN stores the raw X and ACTION_MOVE passes the delta since the last event; for
     * example, a down at 300 followed by a move to 312 gives 12. Other actions pass 0, which just
     * re-applies the current margins. Returning true keeps the move events coming.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        double tmpLeft = 0;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tx = (int) event.getRawX();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int currentX = (int) event.getRawX();
            tmpLeft = currentX - tx;
            tx = currentX;
        }
        switch (v.getId()) {
            case R.id.playL:
                ChangeCutTime(tmpLeft, 0);
                break;
            case R.id.playR:
                ChangeCutTime(0, tmpLeft);
                break;
        }
        return true;
    }

    //切割处理
    private void ChangeCutTime(double margin_left, double margin_right) {
        LinearLayout.LayoutParams paramsL = (LinearLayout.LayoutParams) playL.getLayoutParams();
        LinearLayout.LayoutParams paramsR = (LinearLayout.LayoutParams) playR.getLayoutParams();
        margin_left = paramsL.leftMargin + margin_left;
        margin_right = paramsR.leftMargin + margin_right;
        paramsL.leftMargin = (int) margin_left;
        paramsR.leftMargin = (int) margin_right;
        if (paramsR.leftMargin < paramsL.leftMargin) {
            paramsR.leftMargin = paramsL.leftMargin;
        }
        if (paramsL.leftMargin < 0) {
            paramsL.leftMargin = 0;
        }
        if (paramsL.leftMargin > MaxBarWidth) {
            paramsL.leftMargin = MaxBarWidth;
        }
        if (paramsR.leftMargin < 0) {
            paramsR.leftMargin = 0;
        }
        if (paramsR.leftMargin > MaxBarWidth) {
            paramsR.leftMargin = MaxBarWidth;
        }
        playL.setLayoutParams(paramsL);
        playR.setLayoutParams(paramsR);
        // Times are taken from the double sums rather than the truncated int margins, so a
        // sub-pixel part still counts. For example, 123.5 px of 600 over 180000 ms gives 37050 ms.
        CutStartTime = (long) (Math.min(Math.max(margin_left, 0), MaxBarWidth) / MaxBarWidth * MaxDurtion);
        CutEndTime = (long) ((Math.min(Math.max(margin_right, 0), MaxBarWidth) / MaxBarWidth) * MaxDurtion);
        // 向上取整到整秒
        if (CutStartTime % 1000 > 0) {
            // Adding 1000 before the integer division rounds up; 37050 becomes 38000, while exact
            // multiples such as 38000 are left alone.
            CutStartTime = (int) ((CutStartTime + 1000) / 1000) * 1000L;
        }
        if (CutEndTime % 1000 > 0) {
            CutEndTime = (int) ((CutEndTime + 1000) / 1000) * 1000L;
        }
        // The times come from the unadjusted doubles rather than the corrected margins, so the end
        // can still land below the start; it is pulled up to match.
        if (CutEndTime < CutStartTime) {
            CutEndTime = CutStartTime;
        }
        PlayStartTime = CutStartTime;
        PlayEndTime = CutEndTime;
        formatTimeView();
        // Moves the preview to the new start so playback begins at the cut.
        player.seekTo((int) PlayStartTime);//调节播放进度
        LinearLayout Lview = (LinearLayout) playL.getParent();
        DrawImageView();
    }

    //格式化时间展示
    private void formatTimeView() {
        // Only local copies are clamped for display; the fields themselves are not changed here.
        long PlayTimeS = PlayStartTime, PlayTimeE = PlayEndTime;
        if (PlayTimeE > MaxDurtion) {
            PlayTimeE = MaxDurtion;
        }
        if (PlayTimeE < 0) {
            PlayTimeE = 0;
        }
        if (PlayTimeS > MaxDurtion) {
            PlayTimeS = MaxDurtion;
        }
        if (PlayTimeS < 0) {
            PlayTimeS = 0;
        }
        stime = (TextView) findViewById(R.id.s_time);
        etime = (TextView) findViewById(R.id.e_time);
        // Converted to mm:ss; for example 125000 ms is 125 s, shown as 02:05.
        int sMin = (int) (PlayTimeS / 1000) % 60;
        int sMinE = (int) (PlayTimeS / 1000) / 60;
        stime.setText(String.format("%02d:%02d", sMinE, sMin));
        int Min = (int) (PlayTimeE / 1000) % 60;
        int MinE = (int) (PlayTimeE / 1000) / 60;
        etime.setText(String.format("%02d:%02d", MinE, Min));

        int SCMin = (int) (CutStartTime / 1000) % 60;
        int SCMinE = (int) (CutStartTime / 1000) / 60;
        s_cut_time.setText(String.format("%02d分%02d秒", SCMinE, SCMin));
        int ECMin = (int) (CutEndTime / 1000) % 60;
        int ECMinE = (int) (CutEndTime / 1000) / 60;
        e_cut_time.setText(String.format("%02d分%02d秒", ECMinE, ECMin));

        // The cut length is taken from the whole-second parts of each end.
        int CTMin = (int) (CutEndTime / 1000) - (int) (CutStartTime / 1000);
        int CTMinE = CTMin % 60;
        int CTMinM = CTMin / 60;
        cut_time.setText(String.format("%02d:%02d", CTMinM, CTMinE));

        cut_danru_time.setText(String.format("%02d秒", CutDanRuTime));
        cut_danchu_time.setText(String.format("%02d秒", CutDanChuTime));
        cut_liubai_time.setText(String.format("%02d秒", CutLiuBaiTime));
        // The total includes the padding; for example, a cut from 30000 to 90000 with 5 s of
        // padding gives 65000.
        CutTimeAmt = (CutEndTime - CutStartTime) + (CutLiuBaiTime * 1000);
        if ((int) (CutTimeAmt / 1000) < CutLiuBaiTime) {
            CutLiuBaiTime = (int) (CutTimeAmt / 1000);
        }

        //若淡入+淡出时长大于可用时长则先减少淡入时长，再减少淡出时长
        if (CutDanRuTime + CutDanChuTime > (int) (CutTimeAmt / 1000) - CutLiuBaiTime) {
            CutDanRuTime = (int) (CutTimeAmt / 1000) - CutLiuBaiTime - CutDanChuTime;
            if (CutDanRuTime < 0) {
                CutDanRuTime = 0;
            }
        }
        if (CutDanRuTime + CutDanChuTime > (int) (CutTimeAmt / 1000) - CutLiuBaiTime) {
            CutDanChuTime = (int) (CutTimeAmt / 1000) - CutLiuBaiTime - CutDanRuTime;
            if (CutDanChuTime < 0) {
                CutDanChuTime = 0;
            }
        }
        int ACTMin = (int) (CutTimeAmt / 1000) % 60;
        int ACTMinE = (int) (CutTimeAmt / 1000) / 60;
        all_cut_time.setText(String.format("剪切总时长%02d分%02d秒", ACTMinE, ACTMin));
    }

    //滑动条显示
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (OnLoad == false && !isFinishing()) {
            OnLoad = true;
            LinearLayout.LayoutParams paramsR = (LinearLayout.LayoutParams) playR.getLayoutParams();
            LinearLayout imageDiv = (LinearLayout) playR.getParent();
            int imageDivWidth = imageDiv.getWidth();
            if (McInfo.getStatus() == 0) {
                // A record that has not been cut yet starts with the right handle at the far
                // right.
                paramsR.leftMargin = imageDivWidth - playR.getWidth();
            }
            MaxBarWidth = imageDivWidth - playR.getWidth();
            playR.setLayoutParams(paramsR);
            double margin_left = 0, margin_right = 0;
            if (McInfo.getStatus() == 1) {
                // A cut record converts its saved times back to pixel offsets.
                margin_left = MaxBarWidth * ((double) CutStartTime / (double) MaxDurtion);
                margin_right = MaxBarWidth * ((double) CutEndTime / (double) MaxDurtion);
            }
            Fun.Log("这是onWindowFocusChanged" + McInfo.toString() + ":" + MaxBarWidth + ":" + margin_left + ":" + margin_right + ":" + McInfo.getStatus() + ":" + CutStartTime + ":" + CutEndTime);
            // These values are added to the current margins; with status 0 both are zero, so
            // positions come from the margins set above.
            ChangeCutTime(margin_left, margin_right);
        }
    }

    //波形图确定该位置开始播放和结束播放
    private void DrawImageView() {
        ImageView img = (ImageView) findViewById(R.id.imageView);
        Bitmap bmp = Fun.getLoacalBitmap(AudioImage);
        if (bmp == null) return;
        Canvas canvas = new Canvas(bmp);
        Matrix matrix = new Matrix();
        matrix.setRotate(0.0f, 0f, 0f);
        Paint paint = new Paint();
        // Times map to bitmap columns in proportion; for example, width 800, MaxDurtion 200000 and
        // CutStartTime 50000 give column 200.
        int imgPlayTimeS = (int) ((CutStartTime / (double) MaxDurtion) * (double) bmp.getWidth());
        int imgPlayTimeE = (int) ((CutEndTime / (double) MaxDurtion) * (double) bmp.getWidth());
        //当前播放位置
        int imgPlayTime = (int) ((PlayStartTime / (double) MaxDurtion) * (double) bmp.getWidth());


        paint.setStrokeWidth(2.0f);

        paint.setColor(Color.parseColor("#50000000"));
        //被裁剪的部分
        for (int i = 0; i < imgPlayTimeS; i += 2) {
            canvas.drawLine(i, 0, i, bmp.getHeight(), paint);
        }
        for (int i = imgPlayTimeE + 1; i < bmp.getWidth(); i += 2) {
            canvas.drawLine(i, 0, i, bmp.getHeight(), paint);
        }
        paint.setStrokeWidth(2.0f);
        paint.setColor(Color.parseColor("#ffffffff"));
        //播放位置指示线
        canvas.drawLine(imgPlayTime, 0, imgPlayTime, bmp.getHeight(), paint);

        canvas.drawBitmap(bmp, matrix, paint);
        canvas.save();
        canvas.restore();
        img.setImageBitmap(bmp);
    }

    //页面初始化
    private void init() {
        title.setText(McInfo.getAudioName());           //标题
        String SD_PATH = Fun.GetCachePath(CutDetailActivity.this);
        // Stores the cache root in the static Variable.StorageDirectoryPath, so every mp3tool
        // caller shares this value.
        Variable.StorageDirectoryPath = SD_PATH;

        Mp3FilePath = AudioCacheManager.getInstance(getApplicationContext()).getProxyUrl(McInfo.getAudioPath());
        if (Mp3FilePath.startsWith("file://")) {
            Mp3FilePath = Mp3FilePath.substring(7);
        }
        // 1.设置 MusicCut
        String MusicCutPath = SD_PATH + File.separator + "MusicCut";
        File MusicCutFile = new File(MusicCutPath);
        if (!MusicCutFile.exists()) {
            MusicCutFile.mkdir();
        }
        // 1.1 设置 CutId 在 musicCut下
        MusicCutPath += File.separator + CutId;
        MusicCutFile = new File(MusicCutPath);
        if (!MusicCutFile.exists()) {
            MusicCutFile.mkdir();
        }
        FolderPath = MusicCutPath;

        // 2. 设置 MusicCachePcm 要根据 AudioId
        String MusicCachePath = SD_PATH + File.separator + "MusicCachePcm";
        File MusicCacheFile = new File(MusicCachePath);
        if (!MusicCacheFile.exists()) {
            MusicCacheFile.mkdir();
        }
        // PCM, image and WAV files are keyed by the audio id, so cuts of the same track share
        // them, while FolderPath is per CutId.
        MusicCachePath += File.separator + McInfo.getAudioId() + ".pcm";
        AudioImage = SD_PATH + File.separator + "MusicCachePcm" + File.separator + McInfo.getAudioId() + ".jpg";
        File PcmFile = new File(MusicCachePath);
        // Decoding happens only when no PCM file is cached yet.
        if (!PcmFile.exists()) {
            boolean decoded = mp3Util.Mp3ToPcm(Mp3FilePath, MusicCachePath);
            if (decoded == false) {
                Fun.Log("错误");
                // Without the decoded audio there is nothing to edit (and no player to seek).
                Utils.toastShort(getApplicationContext(), "音频解码失败，请先缓存歌曲");
                finish();
                return;
            }
            mp3Util.ResetDuration(MusicCachePath, McInfo.getAudioId());
            // The record is read again after ResetDuration, so the duration used below comes from
            // storage. The cut times were already copied in onCreate.
            McInfo = SqlLiteCacheManager.getInstance().findMusicCutItem(ItemId);

        }

        // 3. 设置 wav 文件路径 MusicCachePcm
        WavFilePath = SD_PATH + File.separator + "MusicCachePcm" + File.separator + McInfo.getAudioId() + ".wav";
        File WavFile = new File(WavFilePath);
        if (!WavFile.exists()) {
            boolean converted = mp3Util.PcmToWav(MusicCachePath, WavFilePath);
            if (converted == false) {
                Fun.Log("错误");
                finish();
                return;
            }
        }

        File picFile = new File(AudioImage);
        if (!picFile.exists()) {
            mp3Util.DrawWaveImg(MusicCachePath, AudioImage);
        }
        // 4.显示波形图
        ImageView img = (ImageView) findViewById(R.id.imageView);
        Bitmap bmp = Fun.getLoacalBitmap(AudioImage);
        img.setImageBitmap(bmp);
        // 5. 调整开始和结束时间，时长向上取整到整秒
        MaxDurtion = (int) (McInfo.getAudioDurtion() / 1000);
        MaxDurtion = MaxDurtion * 1000 < McInfo.getAudioDurtion() ? MaxDurtion + 1 : MaxDurtion;
        MaxDurtion = MaxDurtion * 1000;
        // A new record selects the whole track.
        if (McInfo.getStatus() != 1) {
            CutEndTime = MaxDurtion;
            PlayEndTime = MaxDurtion;
        }

        // 6. 初始化播放器
        try {
            player = new MediaPlayer();
            player.setDataSource(WavFilePath);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        //进度条监听
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!threadStatus) {
                    return;
                }
                ThreadRun();

            }
        };
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loop ends when onDestroy clears threadStatus; an interrupt during sleep
                    // is caught and logged.
                    while (threadStatus) {
                        Message msg = new Message();
                        Bundle bd = new Bundle();
                        bd.putString("value", "");
                        msg.setData(bd);
                        msg.what = 1;
                        handler.sendMessage(msg);
                        Thread.sleep(500);
                    }
                } catch (Exception e) {
                    Fun.Log("出错！" + e.toString());
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        // The play button listener is attached only after the player exists.
        playBtn.setOnClickListener(this);
    }

    //点击 音频预览 显示播放时间
    private void ThreadRun() {
        long mCurrentPosition = getCurrentPosition();
        if (mCurrentPosition > PlayEndTime && player.isPlaying()) {
            PlayStartTime = PlayEndTime;
            player.pause();
            player.seekTo((int) CutStartTime);
            DrawImageView();
        }
        if (player.isPlaying()) {
            PlayStartTime = mCurrentPosition;
            playBtn.setImageDrawable(getResources().getDrawable(R.drawable.jz_pause_normal));
            DrawImageView();
        } else {
            playBtn.setImageDrawable(getResources().getDrawable(R.drawable.jz_play_normal));
        }
        formatTimeView();
    }

    /**
     * Returns 0 while no player exists.
     */
    private long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Stops both tickers through their flags and releases both players. Each release has its own
     * try block, so one failure does not skip the rest.
     */
    @Override
    protected void onDestroy() {
        Fun.Log("结束注销22222");
        threadStatus = false;
        try {
            player.release();
        } catch (Exception e) {
            Fun.Log("出错" + e.toString());
        }
        ThreadStart = false;
        try {
            Dplayer.release();
            Dplayer = null;
        } catch (Exception e) {
            Fun.Log("出错" + e.toString());
        }
        Fun.Log("结束注销");
        super.onDestroy();
    }

    // 裁剪试听
    private void CutTestSong() {
        if (player.isPlaying()) {
            player.pause();
        }
        PlayProgress = 0;
        DialogIsPlay = true;
        VolumeNum = 1;
        ThreadStart = true;
        View contentView = LayoutInflater.from(CutDetailActivity.this).inflate(R.layout.activity_cutdetail_test_song, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView).create();
        TextView Title = (TextView) contentView.findViewById(R.id.title);
        seekBar = (SeekBar) contentView.findViewById(R.id.seekBar);
        Title.setText("剪辑试听：" + McInfo.getAudioName());
        DStime = (TextView) contentView.findViewById(R.id.stime);
        DEtime = (TextView) contentView.findViewById(R.id.etime);
        DplayBtn = (ImageView) contentView.findViewById(R.id.play_btn2);
        // Seek bar units are whole seconds of the total, padding included.
        int secodnd = (int) (CutTimeAmt / 1000);
        int second = secodnd % 60;
        int minute = secodnd / 60;
        DEtime.setText(String.format("%02d:%02d", minute, second));
        seekBar.setMax(secodnd);
        seekBar.setProgress(0);
        DplayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay branch: after the ticker finished and stopped the player, it must be
                // prepared again before start, which MediaPlayer requires after stop.
                if (PlayProgress >= (int) (CutTimeAmt / 1000) && DialogIsPlay == false) {
                    PlayProgress = 0;
                    try {
                        if (CutDanRuTime > 0) {
                            VolumeNum = 0;
                        }
                        Dplayer.prepare();
                        Dplayer.seekTo((int) CutStartTime);
                        Dplayer.start();
                        Dplayer.setVolume(VolumeNum, VolumeNum);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (DialogIsPlay == false) {
                    Dplayer.start();
                } else if (DialogIsPlay == true && Dplayer.isPlaying()) {
                    Dplayer.pause();
                }
                // The flag is flipped after acting, so it holds the new state that the icon shows.
                DialogIsPlay = !DialogIsPlay;
                if (DialogIsPlay) {
                    DplayBtn.setImageDrawable(contentView.getResources().getDrawable(R.drawable.jz_pause_normal));
                } else {
                    DplayBtn.setImageDrawable(contentView.getResources().getDrawable(R.drawable.jz_play_normal));
                }
            }
        });


        try {
            // The previous instance is released before a new one is built for this dialog.
            Dplayer.release();
            Dplayer = new MediaPlayer();
            Dplayer.setDataSource(WavFilePath);
            if (CutDanRuTime > 0) {
                VolumeNum = 0;
            }
            Dplayer.prepare();
            Dplayer.seekTo((int) CutStartTime);
            Dplayer.start();
            Dplayer.setVolume(VolumeNum, VolumeNum);
            DplayBtn.setImageDrawable(contentView.getResources().getDrawable(R.drawable.jz_pause_normal));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 初始化计时器
        Handler handlerDialog = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (Dplayer == null) {
                    return;
                }
                if (DialogIsPlay == true) {
                    PlayProgress++;
                    seekBar.setProgress(PlayProgress);
                    if (PlayProgress >= (int) (CutTimeAmt / 1000)) {
                        PlayProgress = (int) (CutTimeAmt / 1000);
                        DialogIsPlay = false;
                        DStime.setText("00:00");
                        DplayBtn.setImageDrawable(contentView.getResources().getDrawable(R.drawable.jz_play_normal));
                        if (Dplayer.isPlaying()) {
                            Dplayer.stop();
                        }
                        return;
                    }
                    // The player stops once it passes CutEndTime, while the counter keeps running
                    // through the padding seconds.
                    if (Dplayer.isPlaying() && Dplayer.getCurrentPosition() - CutEndTime >= 0) {
                        Dplayer.stop();
                    }
                    // 淡入阶段音量递增，淡出阶段音量递减
                    if (PlayProgress < (int) CutDanRuTime) {
                        VolumeNum = VolumeNum + 1f / CutDanRuTime;
                    } else if (PlayProgress > (int) (CutTimeAmt / 1000) - (int) CutLiuBaiTime - (int) CutDanChuTime
                            && PlayProgress <= (int) (CutTimeAmt / 1000) - CutLiuBaiTime) {
                        VolumeNum = VolumeNum - 1f / CutDanChuTime;
                    } else {
                        VolumeNum = 1f;
                    }
                    if (Dplayer.isPlaying()) {
                        Dplayer.setVolume(VolumeNum, VolumeNum);
                    }
                    DStime.setText(String.format("%02d:%02d", PlayProgress / 60, PlayProgress % 60));
                }
            }
        };
        Thread threadDialog = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits one second before the first tick, matching the one-second step of the
                    // counter.
                    Thread.sleep(1000);
                    while (ThreadStart) {
                        Message msg = new Message();
                        Bundle bd = new Bundle();
                        bd.putString("value", "");
                        msg.setData(bd);
                        msg.what = 1;
                        handlerDialog.sendMessage(msg);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadDialog.start();
        // Cancelling stops the ticker loop and releases the dialog player.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ThreadStart = false;
                try {
                    Dplayer.release();
                } catch (Exception e) {
                    Fun.Log("错误：" + e.toString());
                    e.printStackTrace();
                }
            }
        });
        alertDialog.show();
        // The dialog takes eight tenths of the screen width, computed with integer division.
        alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(CutDetailActivity.this) / 10 * 8, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
