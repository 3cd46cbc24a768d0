/*
 * Edits and previews one stored cut: onStart calls initData, which loads the cut's items, sums the
 * cut time of items with status 1 and redraws a bitmap play bar whose coloured segments are sized
 * by each active item's share of that total. A background thread posts a tick every second to a
 * main-thread handler, which reads the player position while preview is on and redraws the bar.
 * Dragging on the bar changes the shared progress value and seeks the player. Saving runs
 * mp3Util.CutInfoToMp3 on a worker thread, then stores the typed title and opens the cut list.
 * Preview plays the WAV at WavFilePath, which must already exist.
 */
package com.selvelio.dance.view.musiccut;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mrgao.luckrecyclerview.utils.ScreenUtils;
import com.music.player.lib.bean.MusicCutInfo;
import com.music.player.lib.bean.MusicCutItemInfo;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MusicCutAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.MusicCutBean;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.mp3tool.mp3Util;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.musiccut.GetMusicUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicCutActivity extends BaseActivity  implements View.OnClickListener, View.OnTouchListener{

    //音乐列表
    private RecyclerView list;
    private MusicCutAdapter adapter;
    /**
     * Every stored item in query order. A list index is also the adapter position the listeners
     * receive and the colour index used when drawing.
     */
    private List<MusicCutBean> beans;


    //播放裁剪后的音频
    private MediaPlayer mediaPlayer;
    /**
     * Ticker started once in onCreate. It keeps looping while mediaPlayerThreadStatus is true.
     */
    private Thread mediaPlayerThread;

    private ImageView iv_back;
    private TextView tv_edit;
    //音乐添加
    private Button btn_AddMusic;
    //裁剪总时长
    private TextView tv_cut_all_time;
    //总时长
    private TextView tv_all_time;

    /**
     * Id of the edited cut record, taken from the "CutId" extra. A value of 0 means no extra was
     * passed, and the default record is used instead.
     */
    private long CutId;

    /**
     * 裁剪后的总时长 这就一个
     */
    long cutAllDuration=0L;

    /**
     * 记录当前播放进度
     */
    private long mediaPlayerProgress = 0;
    /**
     * 参与播放的音频（状态为1）
     */
    private ArrayList<MusicCutBean> mediaBeans = new ArrayList<>();
    /**
     * 记录当前播放的是哪首
     */
    private int mediaPlayIndex=-1;
    /**
     * 音频是否正在前台播放中。用来控制播放进度条
     */
    private boolean mediaPlayerStatus =false;
    /**
     * 一直转的 - 后台继续
     */
    private boolean mediaPlayerThreadStatus=true;

    //所有缓存都放这里
    private String BaseCacheFolderPath="";

    private AudioInfo audioInfo;
    /**
     * 音频播放器中，音量大小
     */
    float MediaVolume=1F;
    /**
     * -1表示未开始播放，  0到1000表示  从0% 到100%的进度
     */
    long MediaPlayProgress=-1;
    /**
     * 播放前，对每首音频记录开始剪切时间
     */
    long MediaStartTime=0;
    /**
     * 播放前，对每首音频记录结束剪切时间
     */
    long MediaEndTime=0;
    /**
     * 播放前，对每首音频记录流柏到副歌的时间
     */
    long MediaLiuBaiTime=0;
    /**
     * 播放前，对每首音频记录淡入效果结束的时间
     */
    long MediaDanRuTime=0;
    /**
     * 播放前，对每首音频记录淡出效果开始的时间
     */
    long MediaDanChuTime=0;
    /**
     * 播放前，对每首音频计算剪切时长
     */
    long MediaCutDuration=0;
    /**
     * false表示整个音频剪切正在进行中，  true表示整个音频剪切完成
     */
    boolean MediaReady=true;
    /**
     * 剪切后最终保存在本地的wav路径
     */
    String WavFilePath="";

    /**
     * Only the change since the previous move event is applied, so this is updated on every move.
     */
    float uTx=0;                //用户触摸的x坐标
    boolean mediaPlayerStatus2 = false;
    /**
     * Knob position on a 0 to 1000 scale. It is derived from progress on touch-down and kept
     * inside that range while dragging.
     */
    long NowLeft=0;

    private boolean isPrepared = false;

    private boolean isCreate = false;
    /**
     * Name typed in the save dialog. It is written as the cut's title only after the cut succeeds.
     */
    private String CutInfoTitle="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musiccut);
        findViewById(R.id.img_playbar).setOnTouchListener(this);
        ProgressView=(TextView) findViewById(R.id.tv_current_time);

        CutId=getIntent().getLongExtra("CutId",0);
        if(CutId==0){
            MusicCutInfo DefInfo= SqlLiteCacheManager.getInstance().FindDefMusicCutInfo();
            // An id of 0 or less means no default record exists, so a new one is created and its
            // id is used.
            if(DefInfo.getId()<=0)DefInfo=SqlLiteCacheManager.getInstance().CreateMusicCutInfo();
            CutId=DefInfo.getId();
        }

        BaseCacheFolderPath= Fun.GetCachePath(this);
        WavFilePath=BaseCacheFolderPath+ File.separator+"MusicCut"+ File.separator+CutId+ File.separator+CutId+".wav";

        findViewById(R.id.test_play_btn).setOnClickListener(this);

        // initView must run first, because initData (called from onStart) uses the list and the
        // total-time labels found here.
        initView();

        // Created on the main thread, so handleMessage runs there and may redraw the play bar
        // views.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(mediaBeans.size()==0)return;
                if(mediaPlayerStatus==true){
                    if(mediaPlayer!=null){
                        mediaPlayerProgress=mediaPlayer.getCurrentPosition();
                        // Once the position reaches the summed cut time, the preview counts as
                        // finished: progress returns to 0, status turns off and the knob jumps
                        // back to the start.
                        if(mediaPlayerProgress>=cutAllDuration){
                            mediaPlayerProgress=0L;
                            mediaPlayerStatus=false;
                        }
                    }else {
                        mediaPlayerProgress=0L;
                        mediaPlayerStatus=false;
                    }
                    DrawMediaPlaybar(-1);
                }
            }
        };
        // Sends one message per second for the life of the activity. The handler ignores the
        // bundle and the what value, so each message is only a tick.
        mediaPlayerThread =new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    while (mediaPlayerThreadStatus==true) {
                        Message msg = new Message();
                        Bundle b = new Bundle();     //声明一个Bundle变量，用来存储数据
                        b.putString("value", "");     //存入数据
                        msg.setData(b);              //将Bundle传入到msg中
                        msg.what = 1;
                        handler.sendMessage(msg);
                        Thread.sleep(1000);
                    }
                }catch (Exception ex){
                    Fun.Log("播放进程错误："+ex.toString());
                }
            }
        });
        mediaPlayerThread.start();
        initPermission();

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        initFlow();
    }

    private void initFlow() {
        try{
            LinearLayout flow_layout=(LinearLayout) findViewById(R.id.flow_layout);
            FrameLayout parent=(FrameLayout) flow_layout.getParent();
            // Puts the right edge of flow_layout at the parent's right edge and its top at the
            // parent's vertical middle. With a 1080×1920 parent and a 200-wide layout, the
            // translation is (880, 960).
            flow_layout.setTranslationX((float) parent.getWidth() - (float) flow_layout.getWidth());
            flow_layout.setTranslationY(parent.getHeight()/2.0f);
        }catch (Exception ex){
            Fun.Log("浮动错误:"+ex.toString());
        }
    }

    /**
     * Asks for read access to external storage, with request code 0, only when that permission is
     * not yet granted.
     */
    private void initPermission() {
        int readStoragePermission = ContextCompat.checkSelfPermission(mActvity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if(readStoragePermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(mActvity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},0);
            return;
        }
    }

    /**
     * Runs in onStart and again after each delete, so returning from the select or detail screens
     * reloads everything. Each run builds a new adapter and resets progress, status and the total
     * to 0.
     */
    private void initData() {
        mediaPlayerProgress = 0L;
        mediaPlayerStatus =false;
        mediaPlayerThreadStatus=true;
        mediaPlayIndex=-1;
        cutAllDuration=0L;

        adapter = new MusicCutAdapter(this);
        adapter.setOnDeleteClickListener(new MusicCutAdapter.onDeleteClickListener() {
            @Override
            public void deleteClick(int position) {
                // Position indexes beans, which the adapter was given in the same order.
                MusicCutBean cutBean= beans.get(position);
                // The stored row is removed, then list, totals and bar are reloaded.
                SqlLiteCacheManager.getInstance().deleteMusicCutItems(CutId,cutBean.getItemId());
                initData();
            }
        });
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Up/down moved the rows in beans: store the new order and redraw the bar.
                for (int i = 0; i < beans.size(); i++) {
                    // Each row is looked up again by item id, and its list index is stored as its
                    // sort number.
                    MusicCutItemInfo item = SqlLiteCacheManager.getInstance().findMusicCutItem(beans.get(i).getItemId());
                    item.setSortnum(i);
                    SqlLiteCacheManager.getInstance().updateMusicCutInfo(item);
                }
                DrawMediaPlaybar(-1);
            }
        });
        adapter.setOnCutClickListener(new MusicCutAdapter.onCutClickListener() {
            @Override
            public void cutClick(int position) {
                Intent intent =new Intent();
                intent.setClass(MusicCutActivity.this,CutDetailActivity.class);
                // The whole bean is handed to the detail screen as JSON under the "json" extra.
                intent.putExtra("json",new Gson().toJson(beans.get(position)));
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {
                // Only records the name and path of the tapped item in audioInfo.
                audioInfo=new AudioInfo();
                audioInfo.setAudioName(beans.get(position).getName());
                audioInfo.setTitle(beans.get(position).getName());
                audioInfo.setAudioPath(beans.get(position).getPath());

            }
        });
        // beans and mediaBeans are filled together and share the same MusicCutBean objects for the
        // active items.
        beans = new ArrayList<MusicCutBean>();
        ArrayList<MusicCutItemInfo> infos=SqlLiteCacheManager.getInstance().queryMusicCutItems(CutId);
        mediaBeans=new ArrayList<>();
        int i=0;
        for (MusicCutItemInfo info:infos) {
            if(info.getStatus()==1){
                // Only active items count. Items with cut times 30000 and 20000 and status 1, plus
                // one with status 0, give a total of 50000.
                cutAllDuration=cutAllDuration+info.getCut_time();
            }
            // The colour comes from the index among all items, including inactive ones.
            // DrawMediaPlaybar uses the same index, so list and bar colours match.
            String colr= Fun.GetColorForNum(i);
            MusicCutBean MCB=new MusicCutBean(info.getId(),CutId,info.getAudioName(),"",info.getAudioDurtion(),info.getAudioPath(),info.getCut_time(),GetTypeStr(info.getMusicType()),info.getStatus(),colr,info.getAudioId(),info.getDr_time(),info.getDc_time(),info.getLb_time(),info.getCut_start_time(),info.getCut_end_time());
            beans.add(MCB);
            if(info.getStatus()==1){
                mediaBeans.add(MCB);
            }
            i++;
        }

        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        list.setAdapter(adapter);
        adapter.setData(beans);

        // With no items the labels are not rewritten and keep their earlier text.
        if(beans.size()>0){
            tv_cut_all_time.setText("剪辑总时长：" + GetMusicUtil.secondToTime2(cutAllDuration));
            tv_all_time.setText("/" + GetMusicUtil.secondToTime(cutAllDuration));
        }
        DrawMediaPlaybar(-1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen x, so each move is measured in screen pixels.
        float cur_x=event.getRawX();
        if(v.getId()== R.id.img_playbar){
            long cutDuration=cutAllDuration/1000;
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                uTx = cur_x;
                // Turns the current progress into the 0 to 1000 scale: 25000 of 50000 gives 500.
                NowLeft=(long)((0.0 + mediaPlayerProgress) / (0.0 + cutAllDuration) * 1000.0);
            }
            if(event.getAction()==MotionEvent.ACTION_MOVE){
                // A pixel delta is used as a step on the 0 to 1000 scale. Moving 50 px with a
                // 50000 total adds 50000 × 50 / 1000 = 2500 ms.
                float cutMove=cur_x - uTx;
                uTx = cur_x;
                if(NowLeft + cutMove < 0.0F) {
                    NowLeft = 0;
                    mediaPlayerProgress =0;
                }else if(NowLeft + cutMove > 1000.0F){
                    NowLeft=1000;
                    mediaPlayerProgress=cutAllDuration;
                }else{
                    NowLeft+= cutMove;
                    mediaPlayerProgress +=  cutAllDuration * (cutMove / 1000.0F);
                }

                // Seeks only while playing, or while paused past position 1. Otherwise only the
                // bar moves, and a new player starts from 0 on the next press.
                if(mediaPlayer!=null){
                    if(mediaPlayer.isPlaying()==true){
                        mediaPlayer.seekTo((int)mediaPlayerProgress);
                    }else if(mediaPlayer.isPlaying()==false&&mediaPlayer.getCurrentPosition()>1){
                        mediaPlayer.seekTo((int)mediaPlayerProgress);
                    }
                }

                DrawMediaPlaybar(-1);
            }
        }
        // Consuming every event on the bar keeps the move events coming after the down event.
        return true;
    }

    /*
    *播放进度条
    * */
    TextView ProgressView;
    /**
     * Redraws the whole bar on each call into a new 1060×40 bitmap. Active items become coloured
     * line segments starting at x=30 and spanning 1000 px in total, then the knob circle is drawn
     * and the mm:ss label is updated.
     */
    private void DrawMediaPlaybar(long draw_color_blck_len){
        ImageView img_playbar = (ImageView) findViewById(R.id.img_playbar);
        Bitmap source =Bitmap.createBitmap(1060,40, Bitmap.Config.ARGB_8888);
        Canvas cas= new Canvas(source);
        // Starts from a fully transparent background, so only the segments and the knob are
        // visible.
        cas.drawColor(Color.parseColor("#00ffffff"));

        Matrix mx = new Matrix();
        mx.setRotate(0, 0,0);

        Paint paint = new Paint();
        float radius = 15.0F;
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#000000"));
        long maxLeft=0;
        for(int i=0;i<beans.size();i++){
            if(beans.get(i).getStatus()==1){
                paint.setColor(Color.parseColor(Fun.GetColorForNum(i)));
                //每段的长度按剪切时长占总时长的比例分配到1000像素中
                long nextLeft = maxLeft
                        + (long)((0.0+beans.get(i).getCutDuration())/(0.0+cutAllDuration)*1000);
                cas.drawLine(30+maxLeft, 18, 30+nextLeft, 18, paint);
                maxLeft = nextLeft;
            }
        }

        long progress=mediaPlayerProgress;
        if(progress<0)progress=0;
        try{
            paint.setStrokeWidth(2);
            paint.setColor(Color.parseColor("#21fb9c"));
            float left=radius;
            // Knob centre is 15 plus the progress share of 1000: 25000 of 50000 puts it at 515. A
            // zero total keeps it at 15.
            if(cutAllDuration>0){
                left=left+(float)((0.0+progress)/(0.0+cutAllDuration)*1000);
            }
            cas.drawCircle(left, 20, radius, paint);
            cas.drawBitmap(source,mx,paint);
            cas.save();
            cas.restore();
            img_playbar.setImageBitmap(source);
        }catch (Exception ex){
            Fun.Log("错误："+ ex.toString());
        }
        // Whole minutes and seconds of progress: 125000 ms shows as 02:05.
        ProgressView.setText(String.format("%02d:%02d",progress/1000/60,progress/1000%60));
    }


    /**
     * Only finds views and wires click listeners. The list contents are filled later by initData.
     */
    private void initView() {
        btn_AddMusic = (Button) findViewById(R.id.addMusic);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        tv_cut_all_time = (TextView) findViewById(R.id.tv_cut_all_time);
        tv_all_time = (TextView) findViewById(R.id.tv_all_time);
        list = (RecyclerView) findViewById(R.id.rv);
        list.addItemDecoration(new DividerItemDecoration(mActvity, DividerItemDecoration.VERTICAL));

        btn_AddMusic.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        findViewById(R.id.create_button).setOnClickListener(this);

        findViewById(R.id.v_my_btn).setOnClickListener(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        Fun.Log("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }


    private boolean WavExists(){
       File wavFile=new File(WavFilePath);
        if(wavFile.exists()==true)return true;
        return false;
    }
    /**
     * 剪切
     */
    public void CreateMp3() {

        // Asks for a name first. A non-empty name hides the form, shows the loading view and
        // starts the cut on a worker thread.
        AlertDialog dialog;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_music_cut_add, null, false);
        dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        Button btn_input_ok= (Button) view.findViewById(R.id.btn_input_ok);
        LinearLayout lform=(LinearLayout) view.findViewById(R.id.layout_form);
        LinearLayout layoutLoading=(LinearLayout) view.findViewById(R.id.layout_loading);

        btn_input_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView et_input_pswd=(TextView)view.findViewById(R.id.et_input_pswd);
                CutInfoTitle=et_input_pswd.getText().toString();
                // An empty name keeps the dialog open and only shows a toast.
                if(CutInfoTitle.isEmpty()){
                    Utils.toastShort(view.getContext(),"请填写名称");
                    return;
                }
                    lform.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.VISIBLE);
                    CutToMp3();
            }

            /**按钮确认点击时，文件开始正式剪切**/
            private void CutToMp3() {
                // Built on the main thread during the click, so it can store the title, close the
                // dialog and open the cut list from there.
                final Handler Loadinghandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        SqlLiteCacheManager.getInstance().updateMusicCutInfo(MusicCutActivity.this.CutInfoTitle,MusicCutActivity.this.CutId);
                        try {
                            dialog.dismiss();
                            Intent intent = new Intent(MusicCutActivity.this,activity_musiccut_cutlist.class);
                            startActivity(intent);
                        }catch (Exception ex){
                            Fun.Log("弹窗关闭错误：" + ex.toString());
                        }
                    }
                };
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The save folder is <cache>/MusicCut/<CutId>/ with a trailing
                            // separator, the same folder that holds WavFilePath.
                            String CurrSavePath=BaseCacheFolderPath+ File.separator+"MusicCut"+ File.separator+CutId+ File.separator;
                            mp3Util.CutInfoToMp3(CutId,CurrSavePath,BaseCacheFolderPath);
                            Message msg = new Message();
                            Bundle b = new Bundle();     //声明一个Bundle变量，用来存储数据
                            b.putString("value", "");     //存入数据
                            msg.setData(b);              //将Bundle传入到msg中
                            // Sent only when CutInfoToMp3 returns without throwing. Otherwise
                            // the dialog is closed and no title is stored.
                            Loadinghandler.sendMessage(msg);
                        }catch (Exception ex){
                            Fun.Log("剪切错误：" + ex.toString());
                            // The failure is handled on the UI thread, because the dialog and the
                            // toast must be touched from there.
                            runOnUiThread(() -> {
                                dialog.dismiss();
                                Utils.toastShort(MusicCutActivity.this, "保存失败");
                            });
                        }
                    }
                }).start();
            }
        });

        dialog.show();
        // Width is set after show to 80 percent of the screen, with the division done first: 1080
        // / 10 × 8 = 864.
        dialog.getWindow().setLayout(
                ScreenUtils.getScreenWidth(this) / 10 * 8,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * 按钮点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addMusic:
                Intent intent =new Intent();
                intent.setClass(MusicCutActivity.this,MusicSelectActivity.class);
                intent.putExtra("CutId",CutId);
                startActivity(intent);
                break;
            case R.id.create_button:
                if(isCreate) return;
                isCreate=true;
                CreateMp3();
                isCreate=false;
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.test_play_btn:
                if(mediaBeans.size()==0){
                    Utils.toastShort(MusicCutActivity.this, "没有发现音频");
                    return;
                }
                // Preview needs at least one active item and the WAV file on disk.
                if(WavExists()==false){
                    Utils.toastShort(MusicCutActivity.this, "还没有准备好。请重新进行剪切操作");
                    return;
                }
                // While marked as playing, a press pauses the player, and status flips to off at
                // the end.
                if(mediaPlayerStatus){
                    if(mediaPlayer!=null){
                        if(mediaPlayer.isPlaying()){
                            mediaPlayer.pause();
                        }
                    }
                }else {
                    // A new player is made when there is none or its position is 0. Otherwise the
                    // paused player resumes where it stopped.
                    boolean needNewPlayer=false;
                    if(mediaPlayer==null){
                        needNewPlayer=true;
                    }else if(mediaPlayer.getCurrentPosition()==0){
                        needNewPlayer=true;
                    }else{
                        mediaPlayer.start();
                    }
                    if(needNewPlayer==true){
                        // setDataSource and prepare run synchronously on the UI thread. If either
                        // throws IOException, it is logged and status still flips to on below.
                        try {
                            mediaPlayerProgress=0L;
                            mediaPlayer=new MediaPlayer();
                            mediaPlayer.setDataSource(WavFilePath);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            mediaPlayer.seekTo((int)mediaPlayerProgress);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Fun.Log("播放错误："+e.toString());
                        }
                    }
                }
                mediaPlayerStatus=!mediaPlayerStatus;
                break;
            case R.id.tv_edit:
                // The label itself holds the mode: tapping it toggles the adapter's edit mode and
                // switches the text.
                if ("编辑".equals(tv_edit.getText().toString())) {
                    adapter.setEdit(true);
                    tv_edit.setText("完成");
                } else {
                    adapter.setEdit(false);
                    tv_edit.setText("编辑");
                }
                break;
            case R.id.v_my_btn:
                startActivity(new Intent(this,activity_musiccut_cutlist.class));
                break;
        }
    }

    /*
  销毁
   */

    @Override
    protected void onDestroy() {
        // The ticker exits after its current sleep, and a tick still queued leaves the released
        // player alone. The player is reset before release.
        mediaPlayerThreadStatus=false;
        mediaPlayerStatus=false;
        if (mediaPlayer!=null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Maps category numbers 1 to 10 to the dance style names shown in the list. Any other number
     * gives an empty string.
     */
    private String GetTypeStr(long Type){
        String ret="";
        int catgory_id=(int)Type;
        switch (catgory_id){
            case 1:ret="伦巴";break;
            case 2:ret="桑巴";break;
            case 3:ret="华尔兹";break;
            case 4:ret="探戈";break;
            case 5:ret="恰恰";break;
            case 6:ret="牛仔";break;
            case 7:ret="斗牛";break;
            case 8:ret="维也纳华尔兹";break;
            case 9:ret="快步";break;
            case 10:ret="狐步";break;
            default:
                ret="";
                break;
        }
        return ret;
    }
}
