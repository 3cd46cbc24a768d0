/*
 * Runs the full-screen music player: it loads a track list from the launching intent into
 * MusicPlayerManager, copies the manager's callbacks onto the jukebox view, seek bar, time labels
 * and alarm button, and turns taps and drags into player commands. A curved dial drawn into a
 * bitmap sets playback speed through the shared field VStepBar, where -60 to 60 degrees map to
 * speeds 0.5 to 1.5. Each track change resets the controls and calls selectMusicById, whose reply
 * fills musicBean; the like, collect, download and mixing handlers return early while it is null.
 * Purchases chain selectMoney2, selectMoney and nowPay, then hand off to Alipay, WeChat or the
 * coin balance, and a coin or Alipay success reloads the bean. Several player callbacks post their
 * view work through getHandler, which runs on the main looper.
 */
package com.selvelio.dance.music.bean.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicLrcRow;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicJukeBoxStatusListener;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.AudioCacheManager;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicSubjectObservable;
import com.music.player.lib.manager.MusicWindowManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.util.MusicClickControler;
import com.music.player.lib.util.MusicUtils;
import com.music.player.lib.view.MusicJukeBoxBackgroundLayout;
import com.music.player.lib.view.MusicJukeBoxView;
import com.music.player.lib.view.dialog.MusicAlarmSettingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.bean.MusicBean;
import com.selvelio.dance.bean.PayResultBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.music.bean.MusicParams;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.music.bean.model.MusicLrcRowParserEngin;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.payview.OnPasswordInputFinish;
import com.selvelio.dance.utils.DrawableTextView;
import com.selvelio.dance.utils.MediaUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.dialog.MusicPlayerListDialog;
import com.selvelio.dance.utils.dialog.PayDialog;
import com.selvelio.dance.utils.dialog.PswdInputDialog;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MusicPlayerActivity extends AppCompatActivity implements MusicJukeBoxStatusListener, MusicPlayerEventListener, Observer, View.OnTouchListener {
    private static final String TAG = "MusicPlayerActivity";
    /**
     * True from onResume (and after onStatusResume) until onStop or onDestroy; updataPlayerParams
     * skips all view work while it is false, and onInvisible uses it to choose between resetting
     * the player and only updating the jukebox position.
     */
    private boolean isVisibility = false;
    // 拖动进度控制器
    private boolean isTouchSeekBar = false;
    /**
     * Main-looper handler created in onCreate, recreated on demand by getHandler and set to null
     * in onDestroy.
     */
    private Handler mHandler;
    /**
     * Gate for the transport, like, collect and download buttons. The instance that stays is the
     * one built in onCreate, because initViews builds its own at the end and onCreate replaces it
     * right after.
     */
    private MusicClickControler mClickControler;
    private MusicLrcRowParserEngin mParserEngin;
    private TextView mViewTitle, mSubTitle,mMusicAlarm;
    private TextView mTotalTime, mCurrentTime;
    private ImageView mMusicPlayerModel, mMusicBtnPlayPause, mBtnCollect;
    private MusicJukeBoxView mMusicJukeBoxView;
    private SeekBar mSeekBar;
    private MusicJukeBoxBackgroundLayout mRootLayout;
    /**
     * A second gate, set up first in onCreate; selectMoney checks it before opening the pay
     * dialog.
     */
    public MusicClickControler clickControler;
    Context context;
    private SharedPreferences sp;
    private Activity activity;
    private LinearLayout ll_jiezou;
    /**
     * Server details for the current track, filled by selectMusicById and set back to null in
     * onOffsetPosition on each track change; null means the details for the shown track have not
     * arrived yet.
     */
    MusicBean musicBean;
    /**
     * Id of the track on screen: read from the KEY_MUSIC_ID extra (0 when the extra is absent) and
     * replaced on every track change; the details fetch, downloads and payment refreshes all use
     * it.
     */
    long musicID;
    /**
     * Coin balance parsed from the selectMoney reply and handed to the pay dialog.
     */
    private double coinMoney;
    /**
     * Message code that goAliPay uses to pass the Alipay result string to handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    SeekBar seekBar2;//总音量
    SeekBar seekBar3;//合拍
    SeekBar seekBar4;//节拍
    TextView seekBar2Txt;
    TextView seekBar3Txt;
    TextView seekBar4Txt;
    LinearLayout ly_zan;
    /**
     * Icons of the two mixing buttons; their drawable follows whether HpVolume and JpVolume are
     * above zero.
     */
    ImageView HpBtnIco;
    ImageView JpBtnIco;

    /**
     * Counters for likes, collects and downloads; each shows a number from musicBean and an icon
     * for the user's own state.
     */
    DrawableTextView tv_zan, tv_collect, tv_download;
    TextView tv_up, tv_down, tv_reset;
    TextView tv_speed;
    float mSpeed = 1.00F;
    int mSpeedCount = 100;

    /**
     * Turns horizontal drags on the speed dial into dial degrees. Each move adds the drag distance
     * as a share of the circle of radius Tw, times 360: the circumference is about 3958 px, so a
     * 66 px drag moves the dial about 6 degrees. The angle is clamped to ±60 and mapped to speed
     * VStepBar / 120 + 1, so 30 degrees gives 1.25. Returning true for every event keeps the whole
     * gesture on this view, which is the only one this listener is set on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        if (v.getId() == R.id.volume_bar) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // ACTION_DOWN only records the starting point, so the first move measures from
                // where the finger landed.
                tx = x;
                ty = y;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Only x is used. tx moves forward on each event, so w is the step since the last
                // event and not the distance since the touch began.
                float w = x - tx;
                tx = x;
                // 横向拖动距离换算成圆弧角度
                VStepBar = (float) VStepBar + w / (float) (Tw * Math.PI * 2) * 360;
                if (Math.abs(VStepBar) > 60) {
                    if (VStepBar > 0)
                        VStepBar = 60;
                    else
                        VStepBar = -60;
                }
                float printSpeed = (float) VStepBar / 60 / 2 + 1;
                MusicPlayerManager.getInstance().setSpeed(printSpeed);
                DrawVolumeBar();
            }
        }
        return true;
    }

    /**
     * Treats a device with neither a permanent menu key nor a back key as having an on-screen
     * navigation bar; a hardware key of either kind makes it return false.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {

        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar

        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();

        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {

            // 这个设备有一个导航栏

            return true;

        } else {

            return false;

        }

    }

    /**
     * Returns the platform dimension navigation_bar_height in pixels, or 0 when
     * checkDeviceHasNavigationBar reports no bar or the resource id is not found.
     */
    public static int getNavigationBarHeight(Context context) {

        int result = 0;

        if (checkDeviceHasNavigationBar(context)) {

            Resources res = context.getResources();

            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");

            if (resourceId > 0) {

                result = res.getDimensionPixelSize(resourceId);

            }

        }

        return result;

    }

    /**
     * Geometry of the speed dial inside the 1600x2000 bitmap drawn by DrawVolumeBar: the circle's
     * bounding box starts at (Tx, Ty) and has side 2 * Tw, so Tw is the radius, the center lies at
     * (800, 670) and the bottom of the circle at (800, 1300). onTouch also uses Tw to turn pixels
     * into degrees.
     */
    float Tx = 170;
    float Ty = 40;
    float Tw = 630;
    /**
     * Last raw touch position on the dial; ty is recorded on ACTION_DOWN alongside tx.
     */
    private float tx, ty;
    /**
     * Dial angle in degrees. The touch and button handlers keep it between -60 and 60, and speed =
     * VStepBar / 120 + 1. initData inverts this, so a saved speed of 0.95 comes back as -6
     * degrees.
     */
    private double VStepBar = 0;
    /**
     * Levels from 0 to 1 for the two mixing tracks; every change sends both together through
     * setHanPai.
     */
    private float HpVolume = 0;
    private float JpVolume = 0;
    /**
     * Set to 1 in onOffsetPosition when getHanPai was true at the track change, else 0.
     */
    private int HpBeat = 0;
    /**
     * Redraws the dial and stacks the speed panel and then the ll_jiezou panel below the jukebox,
     * using the jukebox width as the offset: with a 1080 px wide jukebox and a 200 px speed panel,
     * tiaosuDiv moves down 1040 px and ll_jiezou 1240 px. It runs on every focus change, gained or
     * lost; sizes are read here because views only have them after layout.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DrawVolumeBar();
        int deltaY = mMusicJukeBoxView.getWidth()- 40;
        tiaosuDiv.setTranslationY(deltaY);
        deltaY += tiaosuDiv.getHeight();
        ll_jiezou.setTranslationY(deltaY);
    }


    /**
     * Repaints the speed dial and its label from VStepBar into a new 1600x2000 bitmap and sets it
     * on VolumeBar. A base arc from 30 to 150 degrees (Android measures clockwise from three
     * o'clock) is the track, centered on the circle's bottom. The colored arc starts at 90 - Deg
     * and sweeps Deg, so it always ends at the bottom and reaches toward the right for positive
     * angles and toward the left for negative ones: Deg 30 draws from 60 to 90. Any exception is
     * logged and the previous image stays.
     */
    public void DrawVolumeBar()
    {
        try {
            float Deg = (float) (VStepBar);
            float speed = (float) VStepBar / 60 / 2;
            // Negative angles, that is speeds below 1, switch the label and, further down, both
            // arc colors to the second palette.
            String speedColor = VStepBar < 0 ? "#f87b3a" : "#ffffff";
            tv_speed.setTextColor(Color.parseColor(speedColor));
            // The label is (speed + 1) * 100 rounded: Deg -30 gives 75%, Deg 6 gives 105%.
            tv_speed.setText(Math.round((speed + 1) * 100) + "%");

            Bitmap bitmap = Bitmap.createBitmap(1600, 2000, Bitmap.Config.ARGB_8888);
            Canvas ca = new Canvas(bitmap);
            ca.drawColor(Color.parseColor("#00ffffff")); //要设置透明色

            Matrix  matrix = new Matrix();
            matrix.setRotate(0,0,0);

            Paint paint = new Paint();
            paint.setStrokeWidth(20); //线宽

            //设置圆形线条连接处样式
            paint.setStrokeJoin(Paint.Join.ROUND);
            //设置圆形线条笔刷样式
            paint.setStrokeCap(Paint.Cap.ROUND);

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#5c5c5d"));
            RectF rectf = new RectF(Tx,Ty,Tx+Tw*2,Ty+Tw*2);
            ca.drawArc(rectf, 30, 120, false, paint);

            String color = "#20d6d5";
            String Bcolor = "#25a3a2";
            if (Deg < 0) {
                color = "#f87b3a";
                Bcolor = "#c56d3f";
            }
            paint.setColor(Color.parseColor(color));
            ca.drawArc(rectf, 90 - Deg, Deg, false, paint);

            paint.setColor(Color.parseColor(Bcolor));

            // 线宽
            paint.setStrokeWidth(50);
            // 圆弧末端的滑块位置
            double rad = Deg * (Math.PI / 180);
            // Sine and cosine are swapped relative to Android's arc angle because Deg is measured
            // from the bottom of the circle: Deg 30 gives (1115, 1216), which is exactly where the
            // colored arc ends at Android angle 60.
            float x = (float) (Math.sin(rad) * Tw + Tx + Tw);
            float y = (float) (Math.cos(rad) * Tw + Ty + Tw);
            ca.drawPoint(x, y, paint);

            ca.drawBitmap(bitmap, matrix, paint);
            ca.save(); // 保存画布
            ca.restore();
            VolumeBar.setImageBitmap(bitmap);
        }
        catch (Exception ex)
        {
            Fun.Log("错误："+ex.toString());
        }
    }

    /**
     * Shows the dial bitmap and also receives the dial's touch events through onTouch.
     */
    private ImageView VolumeBar;
    private FrameLayout frameDiv;
    private LinearLayout tiaosuDiv;
    /**
     * Order matters here: the window is made edge to edge before setContentView, initData reads
     * the saved speed before any view exists, and getIntentParams runs only after initViews,
     * because it feeds the jukebox view and resets the seek bar that initViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("MCUT", "EEEERRRR");

        clickControler = new MusicClickControler();
        clickControler.init(1, 800);
        // On Lollipop and later the content is laid out under a transparent status bar; initViews
        // pushes the top bar down by the status bar height to make room.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //内容主体可以扩展到statusbar之下，同样navigationbar也是
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置statusbar的背景为透明色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_music_play);
        VolumeBar = (ImageView)findViewById(R.id.volume_bar);
        frameDiv = (FrameLayout)findViewById(R.id.frame_div);
        tiaosuDiv= (LinearLayout)findViewById(R.id.tiaosu_div);
        VolumeBar.setOnTouchListener(this);

        HpBtnIco = (ImageView) findViewById(R.id.mp_ico1);
        JpBtnIco = (ImageView) findViewById(R.id.mp_ico2);
        context = getApplicationContext();
        activity = this;
        // The Morgan preferences hold enterTimes, a counter that onStart raises and writes back: a
        // stored 4 is read here and becomes 5 on the first onStart.
        sp = getSharedPreferences("Morgan", Context.MODE_PRIVATE);
        times = sp.getInt("enterTimes", 0);
        initData();
        initViews();
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        MusicPlayerManager.getInstance().addObservable(this);
        MusicPlayerManager.getInstance().setPlayerActivityName(getClass().getName());
        mHandler = new Handler(Looper.getMainLooper());
        // Replaces the controller built at the end of initViews; this one is what the click
        // handlers check from now on.
        mClickControler = new MusicClickControler();
        mClickControler.init(1, 600);
        // isOnCreate true turns off the same-track early return, so a fresh screen always loads
        // the intent's list or attaches to what is playing.
        getIntentParams(getIntent(), true);
        // Details for the first track are fetched here when the network check passes, and isFirst
        // is cleared either way. While isFirst is still true, onOffsetPosition skips its own fetch.
        // This way a track chosen during getIntentParams is not fetched twice.
        if (isFirst) {
            Log.i("MCUT", "11111111111111111111");
            isFirst = false;
            // Offline, no request is made and none is retried here; musicBean stays null until a
            // later selectMusicById call.
            if (Utils.isCheckNetwork(context)) {
                try {
                    Log.i("MCUT", "77777777777777777777");
                    selectMusicById(String.valueOf(musicID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("MCUT", "111");
    }

    private boolean isFirst = true;
    /**
     * Turns the manager's current speed back into a dial angle with (speed - 1) * 120, so a speed
     * of 1.25 opens the dial at 30 degrees. The dial itself is drawn later, in
     * onWindowFocusChanged.
     */
    private void initData() {
        VStepBar = (MusicPlayerManager.getInstance().getSpeed() - 1) *60* 2;
        Log.i("MCUT", "速率:"+ MusicPlayerManager.getInstance().getSpeed());
    }

    /**
     * A relaunch into this instance takes the same path as onCreate but with isOnCreate false, so
     * reopening the track that is already current changes nothing; no details fetch is started
     * directly here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentParams(intent, false);
    }

    /**
     * Recreates the main-looper handler on demand, since onDestroy sets it to null and callbacks
     * can still post after that.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * Reads KEY_MUSIC_ID and an optional JSON KEY_MUSIC_LIST. With a usable list, the track's
     * index in it is looked up; if that track is current and the player is in state 3, the list is
     * swapped in without touching playback, otherwise the player and seek bar are reset and the
     * jukebox gets the list with its last flag true. Without a usable list the screen attaches to
     * whatever is current through onStatusResume, and does nothing when nothing is loaded.
     */
    private void getIntentParams(Intent intent, boolean isOnCreate) {
        musicID = intent.getLongExtra("KEY_MUSIC_ID", 0);
        BaseAudioInfo currentPlayerMusic = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
        // 重新打开的是正在播放的同一首歌，不做处理
        if (!isOnCreate && currentPlayerMusic != null && currentPlayerMusic.getAudioId() == musicID) {
            return;
        }
        // Hides the floating mini player while this screen is in front; onResume does the same.
        MusicWindowManager.getInstance().onInvisible();
        MusicPlayerManager.getInstance().onCheckedPlayerConfig();
        String musicList = intent.getStringExtra("KEY_MUSIC_LIST");
        Utils.logiI("播放的音乐界面" + musicList);
        if (!TextUtils.isEmpty(musicList)) {
            MusicParams musicParams = new Gson().fromJson(musicList, new TypeToken<MusicParams>() {}.getType());
            if (musicParams != null && musicParams.getAudioInfos() != null) {
                // Copied into a new list, so the manager and the jukebox receive this list object
                // rather than the one inside the parsed MusicParams.
                List audioInfos = new ArrayList<>();
                audioInfos.addAll(musicParams.getAudioInfos());
                Utils.logiI("播放的音乐内容" + audioInfos.toString() + musicParams.toString());
                int index = MusicUtils.getInstance().getCurrentPlayIndex(audioInfos, musicID);
                if (currentPlayerMusic != null && currentPlayerMusic.getAudioId() == musicID
                        && MusicPlayerManager.getInstance().getPlayerState() == 3) {
                    MusicPlayerManager.getInstance().updateMusicPlayerData(audioInfos, index);
                    onStatusResume(musicID);
                } else {
                    MusicPlayerManager.getInstance().onReset();
                    if (mSeekBar != null) {
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    MusicPlayerManager.getInstance().updateMusicPlayerData(audioInfos, index);
                    mMusicJukeBoxView.setNewData(audioInfos, index, true);
                }
            } else if (currentPlayerMusic != null) {
                onStatusResume(musicID);
            }
        } else if (currentPlayerMusic != null) {
            onStatusResume(musicID);
        }
    }

    /**
     * Shows the manager's current play list in the jukebox at the index of audioId with the last
     * flag false, marks the screen visible so runtime ticks update it again, and asks the manager
     * to check its current play task.
     */
    private void onStatusResume(long audioId) {
        List currentPlayList = MusicPlayerManager.getInstance().getCurrentPlayList();
        int index = MusicUtils.getInstance().getCurrentPlayIndex(currentPlayList, audioId);
        mMusicJukeBoxView.setNewData(currentPlayList, index, false);
        isVisibility = true;
        MusicPlayerManager.getInstance().onCheckedCurrentPlayTask();
    }

    private boolean MediaPlayerHanStatus = false;
    private boolean MediaPlayerPaiStatus = false;
    private String beat = "0";
    /**
     * 延时播放(毫秒)
     */
    long StartPlayerTime = 1000;
    float StartMediaSpeed = 0;
    /**
     * Wires one shared click listener for every button, the three level bars and the progress bar.
     * The mixing, buy, like, collect and download branches read musicBean and return while it is
     * null, so they wait for selectMusicById; the transport, like, collect and download branches
     * also pass mClickControler.canTrigger first.
     */
    private void initViews() {
        View.OnClickListener clickListener = v -> {
            String color;
            switch (v.getId()) {
                case R.id.ll_jiezou:
                    Log.i("111", "111");
                    break;
                case R.id.mp_ico1:
                    // Mixing buttons respond only while the manager reports getHanPai true and the
                    // bean carries a bought flag. A flag of 0 shows a prompt and the details
                    // dialog in its buy scene, whose item click starts the purchase through
                    // onMusicMenuClick(5); a flag of 1 toggles the level between 0 and 1.
                    if(!MusicPlayerManager.getInstance().getHanPai()) return;
                    if (musicBean == null) return;
                    Log.i("HanPai", musicBean.toString());
                    if (musicBean.getIsBuy() == null) return;
                    if (musicBean.getIsBuy().equals("0")) {
                        Log.i("没购买", "没购买");
                        Toast.makeText(activity, "请购买后点击使用", Toast.LENGTH_SHORT).show();
                        AudioInfo audio = getaudioInfo(musicBean);
                        MusicMusicDetailsDialog.getInstance(activity, audio, MusicMusicDetailsDialog.DialogScene.SCENE_BUY2).setMusicOnItemClickListener(new MusicPlayerListDialog.MusicOnItemClickListener() {
                            @Override
                            public void onMusicPlayerItemClick(MusicBean audioInfo) {
                                MusicPlayerActivity.this.onMusicMenuClick(5, audioInfo);
                            }
                        }).show();
                    } else if (musicBean.getIsBuy().equals("1")) {
                        Log.i("已购买", "已购买");
                        // Any level above 0 counts as on, so a tap at 30% turns it off. Setting
                        // the bar fires its listener, which sends the same level to setHanPai
                        // before the call below sends it again.
                        if(HpVolume>0) {
                            HpBtnIco.setImageResource(R.drawable.music_play_ico_01);
                            HpVolume = 0;
                            seekBar3.setProgress(0);
                        }
                        else {
                            HpVolume = 1;
                            HpBtnIco.setImageResource(R.drawable.music_play_ico_01_1);
                            seekBar3.setProgress(100);
                        }
                        MusicPlayerManager.getInstance().setHanPai(HpVolume,JpVolume);
                    }
                    break;
                // Same flow as mp_ico1 for the second mixing track, using JpVolume, seekBar4 and
                // JpBtnIco.
                case R.id.mp_ico2:
                    if(!MusicPlayerManager.getInstance().getHanPai()) return;
                    if (musicBean == null || musicBean.getIsBuy() == null) return;
                    if (musicBean.getIsBuy().equals("0")) {
                        Log.i("没购买", "没购买");
                        Toast.makeText(activity, "请购买后点击使用", Toast.LENGTH_SHORT).show();
                        AudioInfo audio = getaudioInfo(musicBean);
                        MusicMusicDetailsDialog.getInstance(activity, audio, MusicMusicDetailsDialog.DialogScene.SCENE_BUY2).setMusicOnItemClickListener(new MusicPlayerListDialog.MusicOnItemClickListener() {
                            @Override
                            public void onMusicPlayerItemClick(MusicBean audioInfo) {
                                MusicPlayerActivity.this.onMusicMenuClick(5, audioInfo);
                            }
                        }).show();
                    } else if (musicBean.getIsBuy().equals("1")) {
                        if(JpVolume>0) {
                            JpBtnIco.setImageResource(R.drawable.music_play_ico_02);
                            JpVolume = 0;
                            seekBar4.setProgress(0);
                        }
                        else {
                             JpBtnIco.setImageResource(R.drawable.music_play_ico_02_1);
                            JpVolume = 1;
                            seekBar4.setProgress(100);
                        }
                        MusicPlayerManager.getInstance().setHanPai(HpVolume,JpVolume);
                    }
                    break;
                case R.id.mp_ico3:
                    // Shows linear_v1 when it is gone and hides it otherwise, on each tap.
                    LinearLayout ll = (LinearLayout) findViewById(R.id.linear_v1);

                    if (ll.getVisibility() == View.GONE) {
                        ll.setVisibility(View.VISIBLE);
                    } else {
                        ll.setVisibility(View.GONE);
                    }

                    break;
                case R.id.mp_ico4:
                    // Opens the buy dialog for a track not yet bought and only toasts for a bought
                    // one; unlike the mixing buttons it does not require getHanPai.
                    if (musicBean == null || musicBean.getIsBuy() == null) return;
                    if (musicBean.getIsBuy().equals("0")) {
                        AudioInfo audio = getaudioInfo(musicBean);
                        MusicMusicDetailsDialog.getInstance(activity, audio, MusicMusicDetailsDialog.DialogScene.SCENE_BUY2).setMusicOnItemClickListener(new MusicPlayerListDialog.MusicOnItemClickListener() {
                            @Override
                            public void onMusicPlayerItemClick(MusicBean audioInfo) {
                                MusicPlayerActivity.this.onMusicMenuClick(5, audioInfo);
                            }
                        }).show();
                    } else if (musicBean.getIsBuy().equals("1")) {
                        Toast.makeText(activity, "您已经购买", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.music_btn_model:
                    MusicPlayerManager.getInstance().changedPlayerPlayModel();
                    break;
                case R.id.music_back:
                    onBackOutPlayer();
                    break;

                case R.id.music_btn_last:
                    // playLastIndex and playNextIndex return the new index, which moves the
                    // jukebox through setCurrentMusicItem; a negative index leaves it where it is.
                    if (mClickControler.canTrigger()) setCurrentMusicItem(MusicPlayerManager.getInstance().playLastIndex());
                    break;
                case R.id.music_btn_play_pause:
                    if (mClickControler.canTrigger()) {
                        Log.i("HanPai","播放时间校验："+ getClass().getSimpleName() + "=：点击播放/暂停按钮");
                        MusicPlayerManager.getInstance().playOrPause();
                    }
                    break;
                case R.id.music_btn_next:
                    if (mClickControler.canTrigger()) setCurrentMusicItem(MusicPlayerManager.getInstance().playNextIndex());
                    break;
                case R.id.music_btn_alarm:
                    MusicAlarmSettingDialog.getInstance(this)
                            .setOnAlarmModelListener(new MusicAlarmSettingDialog.OnAlarmModelListener() {
                                @Override
                                public void onAlarmModelListener(int alarmModel, String msg) {
                                    // The dialog can answer after the screen has gone away, so the
                                    // alarm is applied only while the activity is alive.
                                    if (!isDestroyed() && !isFinishing()) {
                                        // 设置模式
                                        MusicPlayerManager.getInstance().onPlayerAlarm(alarmModel);
                                        Utils.toastShort(MusicPlayerActivity.this, msg);
                                    }
                                }
                            }).show();
                    break;
                case R.id.music_btn_menu:
                    // a tapped queue row becomes the current track
                    MusicPlayerListDialog.getInstance(this)
                            .setMusicOnItemClickListener(new com.music.player.lib.listener.MusicOnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, long id) {
                                    setCurrentMusicItem(position);
                                }
                            }).show();
                    break;
                case R.id.tv_down:
                    // Each tap moves the dial 6 degrees, which is 0.05 of speed: from 0 one tap
                    // down gives 0.95 and the label 95%. The clamp stops it at -60 degrees, a
                    // speed of 0.5.
                    VStepBar -= 6;
                    if (VStepBar < -60) VStepBar = -60;
                    float printSpeed1 = (float) VStepBar / 60 / 2 + 1;
                    MusicPlayerManager.getInstance().setSpeed(printSpeed1);
                    color = "#ffffff";
                    if (VStepBar < 0 ) color = "#f87b3a";
                    tv_speed.setTextColor(Color.parseColor(color));
                    tv_speed.setText(Math.round(printSpeed1 * 100) + "%");
                    DrawVolumeBar();
                    break;
                case R.id.tv_up:
                    // Mirror of tv_down: from 0 one tap up gives 1.05 and 105%, capped at 60
                    // degrees, a speed of 1.5.
                    VStepBar += 6;
                    if(VStepBar>60) VStepBar=60;
                    float printSpeed2 = (float) VStepBar / 60 / 2 + 1;
                    color = "#ffffff";
                    if (VStepBar < 0 ) color = "#f87b3a";
                    tv_speed.setTextColor(Color.parseColor(color));
                    tv_speed.setText(Math.round(printSpeed2 * 100) + "%");
                    MusicPlayerManager.getInstance().setSpeed(printSpeed2);
                    DrawVolumeBar();
                    break;
                case R.id.tv_reset:
                    // Puts the dial, the label and the player back to speed 1.
                    VStepBar = 0;
                    color = "#ffffff";
                    tv_speed.setTextColor(Color.parseColor(color));
                    tv_speed.setText("100%");
                    MusicPlayerManager.getInstance().setSpeed(1);
                    DrawVolumeBar();
                    break;
                case R.id.tv_collect:
                    // Without a login token the login screen opens instead. The request sends the
                    // id of the jukebox's current media; when the decoded reply is non-empty, the
                    // bean's collect flag and the icon flip, and the label is rewritten with the
                    // bean's stored count.
                    if (mClickControler.canTrigger()) {
                        //收藏
                        if (AppApplication.isNullToken()) {
                            Intent intent = new Intent(activity, LoginByYZMActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (musicBean == null) return;
                        HttpUtils.getRetrofitInterface().collect(String.valueOf(mMusicJukeBoxView.getCurrentMedia().getAudioId()), "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
                            @Override
                            public void onNext(Result result) {
                                String info = result.getMsg();
                                String str = Utils.DeBase64Str(result.getData());

                                // An empty decoded payload means the server sent only a message,
                                // which is logged; the same check appears in each reply handler
                                // below.
                                if ("".equals(str)) {
                                    Utils.Logger("播放页面", info);
                                } else {
                                    Utils.Logger("播放页面selectMusicById", str);
                                    try {
                                        if (musicBean.getIsCollect().equals("1")) {
                                            tv_collect.setText(musicBean.getCollectNumber() + "");
                                            tv_collect.setDrawableTop(R.mipmap.music_collect);
                                            musicBean.setIsCollect("0");
                                        } else {
                                            tv_collect.setText(musicBean.getCollectNumber() + "");
                                            tv_collect.setDrawableTop(R.mipmap.music_collected);
                                            musicBean.setIsCollect("1");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Log.i(TAG, "onError: ");
                            }

                            @Override
                            public void onComplete() {
                                Log.i(TAG, "onComplete: ");
                            }
                        });
                    }
                    break;
                case R.id.tv_download:
                    // If the bean says the user already downloaded the track, audioCache runs only
                    // when the local SQLite cache has no entry for musicID; otherwise the server
                    // download call runs first, and audioCache follows when it answers true.
                    if (mClickControler.canTrigger()) {
                        if (AppApplication.isNullToken()) {
                            Intent intent = new Intent(context, LoginByYZMActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (musicBean == null) return;
                        if (musicBean.getIsDownload().equals("1")) {
                            if (!SqlLiteCacheManager.getInstance().isExistToCacheByID(musicID)) {
                                audioCache(MusicPlayerManager.getInstance().getCurrentPlayerMusic());
                            }
                        } else {
                            downLoadMusic(musicID + "");
                        }
                    }
                    break;
                case R.id.tv_zan:
                    // Login is required; zan sends the jukebox's current media id and updates the
                    // counter once the server confirms.
                    if (mClickControler.canTrigger()) {
                        if (AppApplication.isNullToken()) {
                            Intent intent = new Intent(context, LoginByYZMActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (musicBean == null) return;
                        zan(mMusicJukeBoxView.getCurrentMedia().getAudioId()+"");
                    }
                    break;
                default:
                    break;
            }
        };
        findViewById(R.id.music_btn_model).setOnClickListener(clickListener);
        findViewById(R.id.music_btn_last).setOnClickListener(clickListener);
        findViewById(R.id.music_btn_play_pause).setOnClickListener(clickListener);
        findViewById(R.id.music_btn_next).setOnClickListener(clickListener);
        findViewById(R.id.music_btn_menu).setOnClickListener(clickListener);
        ll_jiezou = (LinearLayout) findViewById(R.id.ll_jiezou);
        ll_jiezou.setOnClickListener(clickListener);
        findViewById(R.id.mp_ico1).setOnClickListener(clickListener);
        findViewById(R.id.mp_ico3).setOnClickListener(clickListener);
        findViewById(R.id.mp_ico2).setOnClickListener(clickListener);
        findViewById(R.id.mp_ico4).setOnClickListener(clickListener);
        seekBar2Txt = (TextView) findViewById(R.id.seekbar2_txt);
        seekBar3Txt = (TextView) findViewById(R.id.seekbar3_txt);
        seekBar4Txt = (TextView) findViewById(R.id.seekbar4_txt);

        seekBar2 = (SeekBar) findViewById(R.id.seekBar2);
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar2Txt.setText(progress + "%");

                // Base volume: progress 75 sends 0.75 to setVolume and progress 0 sends 0.
                float volume = 0;
                if (progress > 0) {
                    volume = (float) progress / 100;
                }
                MusicPlayerManager.getInstance().setVolume(volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar3 = (SeekBar) findViewById(R.id.seekBar3);
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The percent label changes first, even while the bean is null. When the track is
                // bought and getHanPai is true, progress / 100 becomes HpVolume, so 40 gives 0.4,
                // and 0 switches the icon off; in every other case the bar snaps back to 0.
                seekBar3Txt.setText(progress + "%");
                if (musicBean == null || musicBean.getIsBuy() == null) return;
                if (musicBean.getIsBuy().equals("1")&&MusicPlayerManager.getInstance().getHanPai()) {
                    if(progress > 0) {
                        HpVolume = (float) progress / 100;
                        HpBtnIco.setImageResource(R.drawable.music_play_ico_01_1);
                    } else {
                        HpBtnIco.setImageResource(R.drawable.music_play_ico_01);
                        HpVolume = 0;
                    }
                    MusicPlayerManager.getInstance().setHanPai(HpVolume,JpVolume);
                } else {
                    seekBar3.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar4 = (SeekBar) findViewById(R.id.seekBar4);
        seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar4Txt.setText(progress + "%");
                if (musicBean == null || musicBean.getIsBuy() == null) return;

                // Same rules as seekBar3, applied to JpVolume and the second mixing icon.
                if (musicBean.getIsBuy().equals("1")&&MusicPlayerManager.getInstance().getHanPai()) {
                     if(progress > 0) {
                         JpVolume = (float) progress / 100;
                         JpBtnIco.setImageResource(R.drawable.music_play_ico_02_1);
                     } else {
                         JpBtnIco.setImageResource(R.drawable.music_play_ico_02);
                         JpVolume = 0;
                     }
                    MusicPlayerManager.getInstance().setHanPai(HpVolume,JpVolume);
                    Log.i("MCUT","节拍调整"+JpVolume);
                } else {
                    seekBar4.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i("MusicPlayerActivity", "onStartTrackingTouch=");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("MusicPlayerActivity", "onStopTrackingTouch=");

            }
        });
        mMusicPlayerModel = findViewById(R.id.music_btn_model);
        mMusicBtnPlayPause = findViewById(R.id.music_btn_play_pause);
        findViewById(R.id.music_back).setOnClickListener(clickListener);
        mMusicAlarm = findViewById(R.id.music_btn_alarm);
        mMusicAlarm.setOnClickListener(clickListener);
        mCurrentTime = findViewById(R.id.music_current_time);
        mTotalTime = findViewById(R.id.music_total_time);
        mBtnCollect = findViewById(R.id.music_top_collect);
        mBtnCollect.setOnClickListener(clickListener);
        mMusicJukeBoxView = findViewById(R.id.music_discview);
        mSeekBar = findViewById(R.id.music_seek_bar);
        mRootLayout = findViewById(R.id.root_layout);
        mMusicJukeBoxView.setPlayerInfoListener(this);
        mViewTitle = findViewById(R.id.music_title);
        mSubTitle = findViewById(R.id.music_sub_title);
        tv_zan = findViewById(R.id.tv_zan);
        tv_collect = findViewById(R.id.tv_collect);
        tv_download = findViewById(R.id.tv_download);
        ly_zan = findViewById(R.id.ly_zan);
        tv_down = findViewById(R.id.tv_down);
        tv_up = findViewById(R.id.tv_up);
        tv_speed = findViewById(R.id.tv_speed);
        tv_reset = findViewById(R.id.tv_reset);
        tv_zan.setOnClickListener(clickListener);
        tv_download.setOnClickListener(clickListener);
        tv_collect.setOnClickListener(clickListener);
        tv_up.setOnClickListener(clickListener);
        tv_down.setOnClickListener(clickListener);
        tv_reset.setOnClickListener(clickListener);

        // Pushes the top bar down by the status bar height, since on Lollipop and later the window
        // content starts under the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.music_top_bar).getLayoutParams();
        layoutParams.setMargins(0, MusicUtils.getInstance().getStatusBarHeight(this), 0, 0);
        mMusicJukeBoxView.setPlayerInfoListener(this);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the time label follows the thumb: progress 40 of a 200000
                // ms track shows the time for 80000 ms. The player seeks once, on release.
                if (fromUser) {
                    long totalDurtion = MusicPlayerManager.getInstance().getDurtion();
                    if (totalDurtion > 0) {
                        mCurrentTime.setText(MusicUtils.getInstance().stringForAudioTime((progress * totalDurtion) / 100));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops runtime ticks from moving the thumb and the time labels while the user
                // drags.
                isTouchSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = false;
                long totalDurtion = MusicPlayerManager.getInstance().getDurtion();
                if (totalDurtion > 0) {
                    // Same percent-to-milliseconds conversion as above; nothing is sent while the
                    // duration is 0 or less.
                    totalDurtion = (seekBar.getProgress() * totalDurtion) / 100;
                    MusicPlayerManager.getInstance().seekTo(totalDurtion);
                }
            }
        });
        mClickControler = new MusicClickControler();
        mClickControler.init(3, 1);
    }

    /**
     * Moves the jukebox to indexItem with one of two flag pairs chosen by distance. Within 2 of
     * the current item, such as 3 to 5, it passes (true, false) and returns true; farther, such as
     * 3 to 6, it passes (false, true) and returns false. A negative index or a missing view
     * changes nothing and returns false.
     */
    final boolean setCurrentMusicItem(int indexItem) {
        if (mMusicJukeBoxView == null) return false;
        if (indexItem > -1) {
            int index = mMusicJukeBoxView.getCurrentItem();
            if (Math.abs(index - indexItem) <= 2) {
                mMusicJukeBoxView.setCurrentMusicItem(indexItem, true, false);
                return true;
            } else {
                mMusicJukeBoxView.setCurrentMusicItem(indexItem, false, true);
            }
        }
        return false;
    }

    /**
     * Refreshes the collect button from the local collection, restores the pause icon and starts
     * the jukebox when the player is in state 3, and hides the floating window.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isVisibility = true;
        if (mBtnCollect != null && mMusicJukeBoxView != null && mMusicJukeBoxView.getCurrentMedia() != null) {
            boolean normal = SqlLiteCacheManager.getInstance().isExistToCollectByID(mMusicJukeBoxView.getCurrentMedia().getAudioId());
            mBtnCollect.setSelected(normal);
        }
        if (MusicPlayerManager.getInstance().getPlayerState() == 3) {
            if (mMusicBtnPlayPause != null) {
                mMusicBtnPlayPause.setImageResource(R.drawable.music_player_pause_selector);
            }
            if (mMusicJukeBoxView != null) {
                mMusicJukeBoxView.onStart();
            }
        }
        MusicWindowManager.getInstance().onInvisible();
    }

    /**
     * Only the jukebox view is paused; nothing here pauses the player, and onResume starts the
     * view again in state 3.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMusicJukeBoxView != null) {
            mMusicJukeBoxView.onPause();
        }
    }

    /**
     * Number of times this screen has started, persisted as enterTimes.
     */
    int times;

    @Override
    protected void onStart() {
        super.onStart();
        times = times + 1;
        sp.edit().putInt("enterTimes", times).apply();
    }

    /**
     * With isVisibility false, runtime ticks skip view updates and onInvisible updates the jukebox
     * position instead of resetting the player.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isVisibility = false;
    }

    /**
     * Maps a play model to its white icon resource and, when asked, toasts the model's name;
     * setPlayerConfig uses it for the mode button.
     */
    private int getResToPlayModel(int playModel, boolean isToast) {
        int res = MediaUtils.getInstance().getPlayerModelToWhiteRes(playModel);
        String toast = MediaUtils.getInstance().getPlayerModelToString(this, playModel);
        if (isToast) {
            Utils.toastShort(context, toast);
        }
        return res;
    }

    /**
     * Called while the jukebox scrolls; only the two titles follow the item under it.
     */
    @Override
    public void onScrollOffsetObject(final BaseAudioInfo info) {
        mViewTitle.setText(info.getAudioName());
        mSubTitle.setText(info.getNickname());
    }

    /**
     * Fills the title, artist, duration and collect state for the settled item and sets the
     * background from the item's cover path; a null info is only logged.
     */
    @Override
    public void onVisible(final BaseAudioInfo info, int curruentPosition) {
        if (info != null) {
            mViewTitle.setText(info.getAudioName());
            mSubTitle.setText(info.getNickname());
            mTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(info.getAudioDurtion()));
            boolean normal = SqlLiteCacheManager.getInstance().isExistToCollectByID(info.getAudioId());
            mBtnCollect.setSelected(normal);
            mRootLayout.setBackgroundCover(MusicUtils.getInstance().getMusicFrontPath(info), 1200);
        } else {
            Utils.Logger("测试输出", "null == audioInfo");
        }
    }

    /**
     * Clears the progress display for the item leaving view. While the screen is visible this also
     * resets the player; in the background only the jukebox position is updated.
     */
    @Override
    public void onInvisible(int curruentPosition) {
        if (mCurrentTime != null) {
            mCurrentTime.setText("00:00");
            mSeekBar.setSecondaryProgress(0);
            mSeekBar.setProgress(0);
        }
        if (isVisibility) {
            MusicPlayerManager.getInstance().onReset();
        } else {
            if (null != mMusicJukeBoxView) {
                mMusicJukeBoxView.updatePosition();
            }
        }
    }

    /**
     * Called by the jukebox when its current item changes; only a non-null info with isNewMusic
     * true does anything.
     */
    @Override
    public void onOffsetPosition(int curruentPosition, BaseAudioInfo info, boolean isNewMusic) {
        // Each new track resets progress, base volume to 100 and both mixing bars to 0, and redraws
        // the speed label from the dial. These setProgress calls fire the bar listeners while musicBean still holds the
        // previous track, because it is cleared only further down. After that, the mixing bars and
        // their buttons return early until selectMusicById loads the new bean.
        if ((null != info) && isNewMusic) {
            mCurrentTime.setText("00:00");
            mSeekBar.setSecondaryProgress(0);
            mSeekBar.setProgress(0);
            mSpeed = 1.00F;
            mSpeedCount = 100;
            seekBar2.setProgress(100);
            seekBar3.setProgress(0);
            seekBar4.setProgress(0);
            seekBar2Txt.setText("100%");
            seekBar3Txt.setText("0%");
            seekBar4Txt.setText("0%");
            HpBeat = 0;
            // HpBeat records whether getHanPai was true at the change; when it was, both mixing
            // levels are zeroed in the manager so the new track starts with them off.
            if(MusicPlayerManager.getInstance().getHanPai()) {
                HpBeat = 1;
                MusicPlayerManager.getInstance().setHanPai(0,0);
            }
            DrawVolumeBar();
            musicBean = null;
            // musicID follows the jukebox here, before playback starts, so the details fetch and
            // any later download or payment refer to the new track.
            musicID = info.getAudioId();
            MusicPlayerManager.getInstance().startPlayMusic(curruentPosition);
            if (!isFirst && Utils.isCheckNetwork(context)) {
                try {
                Log.i("333", "3334444444444444444444444444444444");
                    selectMusicById(String.valueOf(musicID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Tapping a lyric row seeks playback to that row's time; null rows are ignored.
     */
    @Override
    public void onLrcSeek(MusicLrcRow lrcRow) {
        if (lrcRow != null) {
            MusicPlayerManager.getInstance().seekTo(lrcRow.getTime());
        }
    }

    /**
     * All view changes run on the main looper. errorMsg is toasted only in state 5. States 0 and 5
     * show the play icon, reset progress and stop the jukebox, and 0 also restores the alarm
     * button; states 1 and 3 show the pause icon and start the jukebox; state 4 shows the play
     * icon and pauses it. Any other state changes nothing.
     */
    @Override
    public void onMusicPlayerState(final int playerState, final String errorMsg) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (playerState == 5 && !TextUtils.isEmpty(errorMsg)) {
                    Toast.makeText(MusicPlayerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
                switch (playerState) {
                    case 0:
                        if (mMusicBtnPlayPause != null) {
                            mMusicBtnPlayPause.setImageResource(R.drawable.music_player_play_selector);
                        }
                        if (mCurrentTime != null) {
                            mCurrentTime.setText("00:00");
                        }
                        if (mSeekBar != null) {
                            mSeekBar.setSecondaryProgress(0);
                            mSeekBar.setProgress(0);
                        }
                        if (mMusicAlarm != null) {
                            Drawable tl = getResources().getDrawable(R.drawable.ic_music_alarm_noimal);
                            mMusicAlarm.setCompoundDrawablesWithIntrinsicBounds(tl, null, null, null);
                            mMusicAlarm.setTextColor(Color.parseColor("#FFFFFF"));
                            mMusicAlarm.setText(getString(R.string.text_music_alarm));
                        }
                        if (mMusicJukeBoxView != null) {
                            mMusicJukeBoxView.onStop();
                        }
                        break;
                    case 1:
                        if (MusicPlayerActivity.this.mMusicAlarm != null
                                && MusicPlayerManager.getInstance().getPlayerAlarmModel() != 0) {
                            Drawable tl = getResources().getDrawable(R.drawable.ic_music_alarm_pre);
                            MusicPlayerActivity.this.mMusicAlarm.setCompoundDrawablesWithIntrinsicBounds(tl, null, null, null);
                            MusicPlayerActivity.this.mMusicAlarm.setTextColor(Color.parseColor("#F8E71C"));
                        }

                        if (mMusicBtnPlayPause != null) {
                            mMusicBtnPlayPause.setImageResource(R.drawable.music_player_pause_selector);
                        }
                        if (mMusicJukeBoxView != null) {
                            mMusicJukeBoxView.onStart();
                        }

                        // Both mixing icons are first set to their _0 drawables and switched to
                        // the regular ones only when getHanPai is true, so on each start the icons
                        // reflect the manager's getHanPai answer.
                        ImageView imageView1 = (ImageView) findViewById(R.id.mp_ico1);
                        ImageView imageView2 = (ImageView) findViewById(R.id.mp_ico2);
                        imageView1.setImageResource(R.drawable.music_play_ico_01_0);
                        imageView2.setImageResource(R.drawable.music_play_ico_02_0);
                        if(MusicPlayerManager.getInstance().getHanPai()) {
                            imageView1.setImageResource(R.drawable.music_play_ico_01);
                            imageView2.setImageResource(R.drawable.music_play_ico_02);
                        }
                        break;
                    case 3:
                        // 播放中
                        if (mMusicBtnPlayPause != null) {
                            mMusicBtnPlayPause.setImageResource(R.drawable.music_player_pause_selector);
                        }
                        if (mMusicJukeBoxView != null) {
                            mMusicJukeBoxView.onStart();
                        }
                        Log.i("HanPai", "播放时间校验：" + getClass().getSimpleName() + "=：播放状态");
                        break;
                    case 4:
                        // 暂停
                        if (mMusicBtnPlayPause != null) {
                            mMusicBtnPlayPause.setImageResource(R.drawable.music_player_play_selector);
                        }
                        if (mMusicJukeBoxView != null) {
                            mMusicJukeBoxView.onPause();
                        }
                        Log.i("HanPai", "播放时间校验：" + getClass().getSimpleName() + "=：暂停状态");
                        break;
                    case 5:
                        // 出错
                        if (mMusicBtnPlayPause != null) {
                            mMusicBtnPlayPause.setImageResource(R.drawable.music_player_play_selector);
                        }
                        if (mSeekBar != null) {
                            mSeekBar.setSecondaryProgress(0);
                            mSeekBar.setProgress(0);
                        }
                        if (mCurrentTime != null) {
                            mCurrentTime.setText("00:00");
                        }
                        if (mMusicJukeBoxView != null) {
                            mMusicJukeBoxView.onStop();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows the new duration and, while visible, starts the jukebox view on the main looper.
     */
    @Override
    public void onPrepared(long totalDurtion) {
        if (mTotalTime != null) {
            mTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(totalDurtion));
        }
        if (isVisibility && mMusicJukeBoxView != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mMusicJukeBoxView.onStart();
                }
            });
        }

    }

    /**
     * Buffer percent goes to the secondary progress until it reaches 100; after that updates are
     * ignored until something sets it back to 0, such as a new track, state 0 or an error.
     */
    @Override
    @Deprecated
    public void onBufferingUpdate(int percent) {
        if (mSeekBar != null) {
            int buffer_pos = mSeekBar.getSecondaryProgress();
            if (buffer_pos < 100) {
                mSeekBar.setSecondaryProgress(percent);
            }
        }
    }

    /**
     * Moves the jukebox to the manager's new position on the main looper.
     */
    @Override
    public void onPlayMusiconInfo(BaseAudioInfo info, final int position) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                setCurrentMusicItem(position);
            }
        });
    }

    /**
     * Stops the jukebox view when the manager reports a path it cannot play.
     */
    @Override
    public void onMusicPathInvalid(BaseAudioInfo info, int index) {
        if (mMusicJukeBoxView != null) {
            mMusicJukeBoxView.onStop();
        }
    }

    /**
     * @param totalDurtion        总时长 ms
     * @param currentDurtion      当前播放进度ms
     * @param alarmResidueDurtion 闹钟已定状态下 剩余播放时长 s
     * @param bufferPercent       缓存进度
     */
    @Override
    public void onTaskRuntime(final long totalDurtion, final long currentDurtion, final long alarmResidueDurtion, final int bufferPercent) {
        updataPlayerParams(totalDurtion, currentDurtion, alarmResidueDurtion, bufferPercent);
    }

    /**
     * Posted to the main looper because setPlayerConfig changes views.
     */
    @Override
    public void onPlayerConfig(final int playModel, final int alarmModel, final boolean isToast) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                setPlayerConfig(playModel, alarmModel, isToast);
            }
        });

    }

    /**
     * Stores the play model in AppApplication.playerModel and updates the mode icon for any model
     * above -1. Alarm model 0 restores the plain alarm button; 1 to 4 show the fixed labels 10:00,
     * 15:00, 30:00 and 01:00:00, and 5 or any other nonzero value shows 00:00, all in the
     * highlight color. updataPlayerParams later replaces the label with the remaining time.
     */
    final synchronized void setPlayerConfig(final int playerModel, final int
            alarmModel, boolean isToast) {
        AppApplication.playerModel = playerModel;
        if (playerModel > -1 && mMusicPlayerModel != null) {
            mMusicPlayerModel.setImageResource(getResToPlayModel(playerModel, isToast));
        }
        if (mMusicAlarm != null) {
            if (alarmModel == 0) {
                Drawable tl = getResources().getDrawable(R.drawable.ic_music_alarm_noimal);
                mMusicAlarm.setCompoundDrawablesWithIntrinsicBounds(tl, null, null, null);
                mMusicAlarm.setText(getString(R.string.text_music_alarm));
                mMusicAlarm.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                Drawable tl = getResources().getDrawable(R.drawable.ic_music_alarm_pre);
                mMusicAlarm.setCompoundDrawablesWithIntrinsicBounds(tl, null, null, null);
                String time = "00:00";

                if (alarmModel == 1) {
                    time = "10:00";
                } else if (alarmModel == 2) {
                    time = "15:00";
                } else if (alarmModel == 3) {
                    time = "30:00";
                } else if (alarmModel == 4) {
                    time = "01:00:00";
                } else if (alarmModel == 5) {
                    time = "00:00";
                }
                mMusicAlarm.setText(time);
                mMusicAlarm.setTextColor(Color.parseColor("#F8E71C"));
            }
        }
    }

    /**
     * isPlay is flipped once, when playback first reaches StartPlayerTime (1000 ms); this runs
     * before the visibility check, so it also happens in the background. The rest runs only while
     * visible: buffer and progress are set directly, so 45000 of 180000 ms gives 25, while labels,
     * lyric position and the alarm countdown are posted to the main looper.
     */
    private synchronized void updataPlayerParams(final long totalDurtion, final long currentDurtion, final long alarmResidueDurtion, final int bufferPercent) {
        if (currentDurtion >= StartPlayerTime && !isPlay) {
            HanPaiStart();
            isPlay = true;
        }
        if (!isVisibility) return;
        if (mSeekBar != null) {
            int buffer_pos = mSeekBar.getSecondaryProgress();
            if (buffer_pos < 100) {
                mSeekBar.setSecondaryProgress(bufferPercent);
            }
            if (totalDurtion > -1) {
                if (!isTouchSeekBar)
                    mSeekBar.setProgress((int) ((currentDurtion / (float) totalDurtion) * 100));
            }
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The drag flag is checked again inside the runnable because the user can grab
                    // the thumb between the tick and the moment the post runs.
                    if (!isTouchSeekBar && totalDurtion > -1) {
                        if (mTotalTime != null) {
                            mTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(totalDurtion));
                            mCurrentTime.setText(MusicUtils.getInstance().stringForAudioTime(currentDurtion));

                        }
                    }
                    if (mMusicJukeBoxView != null) {
                        mMusicJukeBoxView.updateLrcPosition(currentDurtion);
                    }
                    // With no remaining alarm time (0 or less) the button goes back to its plain
                    // look and the countdown below is skipped.
                    if (alarmResidueDurtion <= 0) {
                        if (mMusicAlarm != null) {
                            Drawable tl = getResources().getDrawable(R.drawable.ic_music_alarm_noimal);
                            mMusicAlarm.setCompoundDrawablesWithIntrinsicBounds(tl, null, null, null);
                            mMusicAlarm.setTextColor(Color.parseColor("#FFFFFF"));
                            mMusicAlarm.setText(getString(R.string.text_music_alarm));
                        }
                        return;
                    }
                    if (alarmResidueDurtion > -1 && alarmResidueDurtion <= 3600) {
                        String time = MusicUtils.getInstance().stringForAudioTime(alarmResidueDurtion * 1000);
                        if (mMusicAlarm != null) {
                            mMusicAlarm.setText(time);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the first back key event goes to onBackOutPlayer; key repeats and all other keys take
     * the default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackOutPlayer();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The jukebox view decides first: when isBackPressed returns false the screen stays open;
     * otherwise, or with no view, the activity finishes.
     */
    private void onBackOutPlayer() {
        if (mMusicJukeBoxView != null && !mMusicJukeBoxView.isBackPressed()) {
            return;
        }
        Utils.Logger("悬浮窗调试", "onBackOutPlayer");
        finish();
    }

    /**
     * 创建运行在桌面上的播放器
     */
    private void createMiniJukeBoxToWindown() {
        Utils.Logger("悬浮窗调试", "createMiniJukeBoxToWindown");
        // A window is created only when none is showing and a track is loaded. Its status gets the
        // track id, cover and title, and player states 3, 1 or 2 map to status 2, any other to 1.
        // The floating window is then made visible and this screen finishes in every case.
        if (!MusicWindowManager.getInstance().isWindowShowing()
                && MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
            BaseAudioInfo baseAudioInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            MusicWindowManager.getInstance().createMiniJukeBoxToWindown(getApplicationContext());
            {
                MusicStatus musicStatus = new MusicStatus();
                musicStatus.setId(baseAudioInfo.getAudioId());
                musicStatus.setCover(MusicUtils.getInstance().getMusicFrontPath(baseAudioInfo));
                musicStatus.setTitle(baseAudioInfo.getAudioName());
                int playerState = MusicPlayerManager.getInstance().getPlayerState();
                boolean play_pause = false;
                if (playerState == 3
                        || playerState == 1
                        || playerState == 2) {
                    play_pause = true;
                }
                musicStatus.setPlayerStatus(play_pause ? 2 : 1);
                MusicWindowManager.getInstance().updateWindowStatus(musicStatus);
            }
        }
        MusicWindowManager.getInstance().onVisible();
        finish();
    }

    /**
     * Any result closes the screen once the overlay permission check passes; without the
     * permission the screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
            Utils.Logger("悬浮窗调试", "onActivityResult");
            finish();
        }
    }

    /**
     * Unregisters from the manager so its callbacks stop reaching this instance, clears the
     * handler's queue, and destroys and nulls the jukebox and background views, which the null
     * checks in the callbacks rely on. SqlLiteCacheManager.onDestroy is called here as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isVisibility = false;
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        MusicPlayerManager.getInstance().removePlayerListener(this);
        MusicPlayerManager.getInstance().removeObserver(this);
        SqlLiteCacheManager.getInstance().onDestroy();
        if (mMusicJukeBoxView != null) {
            mMusicJukeBoxView.onDestroy();
            mMusicJukeBoxView = null;
        }
        if (mRootLayout != null) {
            mRootLayout.onDestroy();
            mRootLayout = null;
        }
        isTouchSeekBar = false;
    }

    /**
     * Receives MusicSubjectObservable notifications; any MusicStatus payload re-reads the collect
     * state of the jukebox's current item from the local database.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MusicSubjectObservable) {
            if (arg != null && arg instanceof MusicStatus) {
                if (mBtnCollect != null && mMusicJukeBoxView != null && mMusicJukeBoxView.getCurrentMedia() != null) {
                    boolean normal = SqlLiteCacheManager.getInstance().isExistToCollectByID(mMusicJukeBoxView.getCurrentMedia().getAudioId());
                    mBtnCollect.setSelected(normal);
                }
            }
        }
    }

    /**
     * Two thirds of the screen height: 1920 px gives 1920 - 640 = 1280.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;//屏幕2/3
    }

    private int getWindowHeight() {

        return getResources().getDisplayMetrics().heightPixels;
    }

    // 查询音乐的信息，异步方法
    private void selectMusicById(String id) {
        // Starts two independent requests for the id: the details query, whose reply replaces
        // musicBean, and the recently-played record. Replies are observed on the main thread. The
        // reply data is Base64 text decoded by Utils.DeBase64Str; an empty result means only a
        // message came back, which is logged.
        HttpUtils.getRetrofitInterface().selectMusicById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                String info = result.getMsg();
                String str = Utils.DeBase64Str(result.getData());
                Log.i("HanPai", "内容：55" + str.toString() + "iii" + info);
                if ("".equals(str)) {
                    Utils.Logger("播放页面", info);
                } else {
                    Utils.Logger("播放页面selectMusicById", str);
                    try {
                        // Each flag is compared with the string 1; if one is missing the exception
                        // lands in the catch below, and the counters and bars after it keep their
                        // old values.
                        ly_zan.setVisibility(View.VISIBLE);
                        musicBean = new Gson().fromJson(str, MusicBean.class);
                        AppApplication.preferencesUtil.saveParam("isclap", musicBean.getIsClap());
                        if (musicBean.getIsCollect().equals("1")) {
                            tv_collect.setText(musicBean.getCollectNumber() + "");
                            tv_collect.setDrawableTop(R.mipmap.music_collected);
                        } else {
                            tv_collect.setText(musicBean.getCollectNumber() + "");
                            tv_collect.setDrawableTop(R.mipmap.music_collect);
                        }
                        if (musicBean.getIsLike().equals("1")) {
                            tv_zan.setText(musicBean.getLikeNumber() + "");
                            tv_zan.setDrawableTop(R.mipmap.music_zaned);
                        } else {
                            tv_zan.setText(musicBean.getLikeNumber() + "");
                            tv_zan.setDrawableTop(R.mipmap.music_zan);
                        }
                        if (musicBean.getIsDownload().equals("1")) {
                            tv_download.setText(musicBean.getDownloadNumber() + "");
                            tv_download.setDrawableTop(R.mipmap.music_downed);
                        } else {
                            tv_download.setText(musicBean.getDownloadNumber() + "");
                            tv_download.setDrawableTop(R.mipmap.music_down);
                        }
                        // The bars are reloaded from the manager's levels. Each setProgress fires
                        // its listener, which sends the level back; the mixing bars snap to 0
                        // unless the bean says bought and getHanPai is true. A manager level of
                        // 0.4 gives progress 40 and HpVolume 0.4.
                        float hp,jp,v;
                        hp  = MusicPlayerManager.getInstance().getHpVolume();
                        jp  = MusicPlayerManager.getInstance().getJpVolume();
                        v   = MusicPlayerManager.getInstance().getBaseVolume();
                        seekBar2.setProgress((int)(v*100));
                        seekBar3.setProgress((int)(hp*100));
                        seekBar4.setProgress((int)(jp*100));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });

        //添加到最近播放

        HttpUtils.getRetrofitInterface().insertMusicPlay(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                String info = result.getMsg();
                String str = Utils.DeBase64Str(result.getData());
                if ("".equals(str)) {
                    Utils.Logger("播放页面", info);
                } else {
                    if ("true".equals(str)) {
                        Utils.Logger("音乐播放页面", "添加到最近播放=：" + str);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    private MediaPlayer MediaPlayerHan;
    private MediaPlayer MediaPlayerPai;

    /**
     * Caches the track through the HttpProxyCacheServer from AudioCacheManager. A listener
     * registered for the track path shows 1 to 99 percent on the download button and, at 100,
     * releases the helper player, records the track in the SQLite cache and updates the counter.
     * If the proxy already holds the file, or the proxy URL is a local path, the counter is
     * updated at once and the helper released; otherwise the helper MediaPlayer prepares from the
     * proxy URL, so the file is read through the proxy.
     */
    private void audioCache(BaseAudioInfo audioInfo) {//缓存listener
        synchronized (this) {
            MediaPlayer MediaPlayerTr = new MediaPlayer();
            try {
                MediaPlayerTr.reset();
                HttpProxyCacheServer proxy = AudioCacheManager.getProxy(this.getApplicationContext());

                AudioCacheManager.getInstance(this.getApplicationContext()).registerCacheListener(audioInfo.getAudioPath(), new CacheListener() {
                    @Override
                    public void onCacheAvailable(File cacheFile, final String url, final int percentsAvailable) {
                        Utils.Logger("缓存调试", url + "," + "缓存当前进度=:" + percentsAvailable);
                        if(percentsAvailable>0&&percentsAvailable<100){
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    tv_download.setText(percentsAvailable + "%");
                                }
                            });
                        }

                        if (percentsAvailable == 100) {
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    MediaPlayerTr.release();
                                    boolean isDownload = SqlLiteCacheManager.getInstance().insertCacheAudio(audioInfo);
                                    if (isDownload) {
                                        // The count is raised only on the first change from "0",
                                        // so caching an already downloaded track again does not
                                        // bump it. The button is left alone once another track shows.
                                        if (musicBean != null && musicBean.getId() == audioInfo.getAudioId()) {
                                            if ("0".equals(musicBean.getIsDownload())) {
                                                int downNum = Integer.parseInt("" + musicBean.getDownloadNumber()) + 1;
                                                tv_download.setText(String.valueOf(downNum));
                                                tv_download.setDrawableTop(R.mipmap.music_downed);
                                                musicBean.setIsDownload("1");
                                                musicBean.setDownloadNumber(downNum);
                                            } else {
                                                tv_download.setText(String.valueOf(musicBean.getDownloadNumber()));
                                                tv_download.setDrawableTop(R.mipmap.music_downed);
                                            }
                                        }
                                        Utils.toastShort(context, "缓存成功");

                                    } else {
                                        Utils.toastShort(context, "缓存失败");
                                    }
                                }
                            });

                        }
                    }
                });
                String url = AudioCacheManager.getInstance(MusicPlayerActivity.this.getApplicationContext()).getProxyUrl(audioInfo.getAudioPath());

                // Same counter rule as the 100% branch: a download flag of 0 becomes 1 and the
                // count is raised once, so 8 becomes 9; a flag already at 1 only shows the stored
                // count.
                if (proxy.isCached(audioInfo.getAudioPath()) || url.startsWith("file://") || url.startsWith("/storage/emulated/0/")) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if ("0".equals(musicBean.getIsDownload())) {
                                int downNum = Integer.parseInt("" + musicBean.getDownloadNumber()) + 1;
                                tv_download.setText(String.valueOf(downNum));
                                tv_download.setDrawableTop(R.mipmap.music_downed);
                                musicBean.setIsDownload("1");
                                musicBean.setDownloadNumber(downNum);
                            } else {
                                tv_download.setText(String.valueOf(musicBean.getDownloadNumber()));
                                tv_download.setDrawableTop(R.mipmap.music_downed);
                            }
                            Utils.toastShort(context, "已缓存2");
                        }
                    });
                    MediaPlayerTr.release();
                    return;
                }
                // On a playback error the helper player releases itself and reports the error as
                // handled.
                MediaPlayerTr.setOnErrorListener((mp, what, extra) -> {
                    mp.release();
                    return true;
                });
                MediaPlayerTr.setDataSource(url);
                MediaPlayerTr.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                MediaPlayerTr.release();
            }
        }
    }

    /**
     * Registers the download with the server first; only a decoded true starts audioCache for the
     * current track, and an empty payload toasts the server's message.
     */
    private void downLoadMusic(String id) {
        Utils.Logger("当前ID", "=：" + id);

        HttpUtils.getRetrofitInterface().download(id, "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                String info = result.getMsg();
                String str = Utils.DeBase64Str(result.getData());
                if ("".equals(str)) {
                    Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                } else {
                    if ("true".equals(str)) {
                        audioCache(MusicPlayerManager.getInstance().getCurrentPlayerMusic());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    /**
     * Toggles the like. The new count is computed from the label's current text, so a liked track
     * showing 12 becomes 11 and an unliked one 13, and the flag and count in musicBean follow. The
     * request always sends the id with 1, whatever the current state.
     */
    private void zan(String id) {
        HttpUtils.getRetrofitInterface().zanTieZi(id, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                Log.i(TAG, "onNext: " + result.toString());
                String info = result.getMsg();
                String str = Utils.DeBase64Str(result.getData());
                if (TextUtils.isEmpty(str)) {
                    Utils.toastShort(context, info);
                } else {
                    if ("true".equals(str)) {
                        int num = Integer.parseInt(tv_zan.getText().toString().trim());
                        if (musicBean.getIsLike().equals("1")) {
                            tv_zan.setText(String.valueOf(num - 1));
                            tv_zan.setDrawableTop(R.mipmap.music_zan);
                            musicBean.setIsLike("0");
                            musicBean.setLikeNumber(num - 1);
                        } else {
                            tv_zan.setText(String.valueOf(num + 1));
                            tv_zan.setDrawableTop(R.mipmap.music_zaned);
                            musicBean.setIsLike("1");
                            musicBean.setLikeNumber(num + 1);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    /**
     * Builds the AudioInfo the details dialog needs from a bean: the album field carries the beat,
     * the nickname repeats the name, the size carries the id, and the duration is fixed at 10000.
     * Returns null for a null bean.
     */
    private AudioInfo getaudioInfo(MusicBean bean) {
        if (bean != null) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setAudioId(bean.getId());
            audioInfo.setAudioName(bean.getName());
            audioInfo.setAudioAlbumName(bean.getBeat());
            audioInfo.setNickname(bean.getName());
            audioInfo.setAudioDurtion(10000);
            audioInfo.setAudioPath(bean.getMusic());
            audioInfo.setAudioSize(bean.getId());
            audioInfo.setMusicType(bean.getDanceTypeId());
            return audioInfo;
        } else {
            return null;
        }
    }

    /*购买开始*/
    final void onMusicMenuClick(int menuId, MusicBean audioInfo) {
        // Only menu 5, buy, is handled: without a login token the login screen opens, otherwise
        // the purchase continues with selectMoney2. Other ids do nothing.
        switch (menuId) {
            case 5:
                if (AppApplication.isNullToken()) {
                    Intent intentlogin = new Intent(activity, LoginByYZMActivity.class);
                    startActivity(intentlogin);
                } else {
                    selectMoney2(audioInfo);
                }
                break;

        }
    }

    /**
     * Refetches the track's details so the price fields used next come from a fresh reply, then
     * continues with selectMoney; the loading dialog is closed on both reply and error.
     */
    private void selectMoney2(MusicBean audioInfo) {
        HttpUtils.getRetrofitInterface().selectMusicById(audioInfo.getId() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                DialogHelper.getInstance().close();
                String info = result.getMsg();
                String str = Utils.DeBase64Str(result.getData());
                if ("".equals(str)) {
                    Utils.Logger("MusicPlayerActivity", info);
                } else {
                    try {
                        MusicBean musicBean = new Gson().fromJson(str, MusicBean.class);
                        Log.i("str===", str);
                        selectMoney(musicBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.getInstance().close();
                e.printStackTrace();
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    /**
     * Fetches the coin balance, then opens PayDialog with the balance, the clap price and the VIP
     * clap price. The dialog reports a type: 4 only toasts a low-balance notice, 3 opens the
     * password dialog, and 0 or 1 call nowPay with that value as payWay and the clap price. A
     * price that does not parse leaves the dialog without amounts set.
     */
    private void selectMoney(final MusicBean audioInfo) {

        HttpUtils.getRetrofitInterface().selectMoney().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                DialogHelper.getInstance().close();
                String info = result.getMsg();
                String str = Utils.DeBase64Str(result.getData());
                if ("".equals(str)) {
                    Utils.Logger("MusicPlayerActivity", info);
                } else {
                    coinMoney = Double.parseDouble(str);
                    if (clickControler.canTrigger()) {
                        if (AppApplication.isNullToken()) {
                            Intent intentlogin = new Intent(activity, LoginByYZMActivity.class);
                            startActivity(intentlogin);
                        } else {
                            AppApplication.PAY_FROM = "音乐节拍器";
                            PayDialog payDialog = new PayDialog(activity, "购买");
                            try {
                                double point = Double.parseDouble(audioInfo.getClapPrice());
                                double vip = Double.parseDouble(audioInfo.getClapVipPrice());
                                payDialog.setCoinMoney(coinMoney, point, vip);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                                @Override
                                public void onPayClick(String type) {
                                    if ("4".equals(type)) {
                                        Utils.toastShort(activity, "舞币余额不足!");
                                    } else if ("3".equals(type)) {
                                        payDialog.dismiss();
                                        openPayPasswordDialog(audioInfo);
                                    } else if (type.equals("0")) {
                                        nowPay(audioInfo.getName(), "3", audioInfo.getId() + "", null, null, "0", audioInfo.getClapPrice());

                                        payDialog.dismiss();
                                    } else if (type.equals("1")) {
                                        nowPay(audioInfo.getName(), "3", audioInfo.getId() + "", null, null, "1", audioInfo.getClapPrice());

                                        payDialog.dismiss();
                                    }

                                }
                            });
                            payDialog.show();
                        }


                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    /**
     * When the password is complete, pays with payWay 3, the entered password and the VIP clap
     * price; the close callback dismisses the dialog without a request.
     */
    private void openPayPasswordDialog(MusicBean bean) {
        final PswdInputDialog payDialog = new PswdInputDialog(activity);
        payDialog.show();
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                nowPay(bean.getName(), "3", bean.getId() + "", null, payDialog.getStrPassword(), "3", bean.getClapVipPrice());
            }

            @Override
            public void forgetPwd() {

            }

            @Override
            public void outfo() {
                payDialog.dismiss();
            }
        });
    }

    /**
     * Shows a loading dialog and sends the order. A decoded PayResultBean with code 0 only toasts
     * the server message; otherwise the first non-empty response wins, in the order Alipay,
     * WeChat, coin balance. A coin payment reloads the track details at once, and an Alipay
     * payment reloads them when handler gets a success.
     */
    private void nowPay(String passageName, String type, String passageId, String cashPledgeId, String payPassword, String payWay, String price) {
        Utils.Logger("价格=：" + price);
        DialogHelper.getInstance().show(activity, "加载中");

        HttpUtils.getRetrofitInterface().nowPay(passageName, type, passageId, cashPledgeId, payPassword, payWay, price).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                DialogHelper.getInstance().close();
                String str = Utils.DeBase64Str(result.getData());
                Utils.Logger(str);
                if (TextUtils.isEmpty(str)) {
                    Utils.toastShort(activity, result.getMsg());
                } else {
                    try {
                        PayResultBean payResultBean = new Gson().fromJson(str, PayResultBean.class);
                        if (payResultBean.getCode().equals("0")) {
                            Utils.toastShort(activity, result.getMsg());
                        } else {
                            if (!TextUtils.isEmpty(payResultBean.getAliPayResp())) {
                                //支付宝支付
                                goAliPay(payResultBean.getAliPayResp());
                            } else if (payResultBean.getWechatResp() != null) {
                                //微信支付
                                wxPay(payResultBean);
                            } else if (!TextUtils.isEmpty(payResultBean.getDanceMoneyPayResp())) {
                                //舞币支付
                                Log.i("舞币支付成功", "舞币支付");
                                selectMusicById(String.valueOf(musicID));
                                Utils.toastShort(activity, payResultBean.getDanceMoneyPayResp());
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.getInstance().close();
                e.printStackTrace();

                Log.i(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and sends the raw
     * result string to handler as an SDK_PAY_FLAG message.
     */
    private void goAliPay(final String aliPayResp) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(aliPayResp, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument constructor
     * binds it to the main looper and messages run there. On success it reloads the track details
     * so the bought flag is refreshed; other statuses only toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        selectMusicById(String.valueOf(musicID));

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果未知，既没有支付成功，也没有支付失败
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Copies the server's prepared WeChat order fields one to one into a PayReq, registers the app
     * id taken from the reply and sends the request.
     */
    private void wxPay(PayResultBean payResultBean) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, payResultBean.getWechatResp().getAppid());
        // 将该app注册到微信
        msgApi.registerApp(payResultBean.getWechatResp().getAppid());

        PayReq request = new PayReq();
        request.appId = payResultBean.getWechatResp().getAppid();
        request.partnerId = payResultBean.getWechatResp().getPartnerid();
        request.prepayId = payResultBean.getWechatResp().getPrepayid();
        Utils.Logger("测试输出支付", payResultBean.getWechatResp().getPackageX() + "");
        request.packageValue = payResultBean.getWechatResp().getPackageX();
        request.nonceStr = payResultBean.getWechatResp().getNoncestr();
        request.timeStamp = payResultBean.getWechatResp().getTimestamp();
        request.sign = payResultBean.getWechatResp().getSign();
        msgApi.sendReq(request);

    }
    /*购买结束*/

    /**初始合拍
     */
    private void HanPaiStart(){
    }
    /**暂停合拍**/
    private void HanPaiPause(){
    }

    /**
     * Flipped to true by updataPlayerParams the first time playback reaches StartPlayerTime;
     * nothing in this class sets it back.
     */
    boolean isPlay = false;

    @Override
    public void onClickJukeBox(View view) {
    }

    @Override
    public void onInfo(int event, int extra) {
    }

    @Override
    public void onJukeBoxState(int state) {
    }
}
