/*
 * Runs a mock dance competition: it loads an item, lists its dance types and their songs, and
 * plays the songs one by one alongside a narration. loadItemSuccess decodes the item and creates
 * the PangBaiService narration. formatInit then builds the type rows and the flat MusicList, and
 * playReady prepares a MediaPlayer for curIndex. A 100 ms Timer checks the player on the main
 * thread. It starts the player once curPlayReady and MusicPlay are both true, and stops it when
 * the position passes curBsTime, then moves on through the handler to PlayNext, or calls JieShu
 * after the last song. curIndex, curPlayReady, MusicPlay and mMediaPlayer are shared by the timer,
 * the buttons, the player callbacks and PangBaiPlayEnd.
 */
package com.selvelio.dance.view.SaiChang;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.mnsc.ItemList;
import com.selvelio.dance.databinding.MoniSaichangItemBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SaiChangActivity extends BaseActivity implements SaiChangView {

    /**
     * Views of the moni_saichang_item layout; every change to them happens on the main thread,
     * either directly in listeners or through post.
     */
    MoniSaichangItemBinding binding;
    Context mContext;
    SaiChangItemVM saiChangItemVM;
    ItemList itemData;
    int playStatus;
    int itemId;
    List<View> MusicListView;
    LayoutInflater inflater;
    //正式解说
    PangBaiService pangBaiService;
    //播放音乐
    List<ItemList.ItemListMusic> MusicList;

    /**
     * Seconds shown in the custom-time dialog; the seek bar listener keeps it within 10..180, and
     * the confirm button commits it.
     */
    int TmpTime = 90;
    //根据应用的分辨率将dp转为为px
    int dip = 0;
    //当前播放音乐
    int curIndex = 0;
    /**
     * Time limit in seconds for the current song, copied in playReady from the type entry whose
     * type_id matches the song; the timer compares the playback position against it.
     */
    int curBsTime = 90;
    /**
     * The type entry's id (not its type_id), sent to the server when the time limit is changed.
     */
    int curItemTypeId = 0;
    /**
     * Index of the current type in itemData's type list, which is also the index of its row in
     * binding.typeList.
     */
    int curItemTypeIndex = 0;
    MediaPlayer pbMediaPlayer;
    MediaPlayer mMediaPlayer;
    /**
     * True only after the current player's onPrepared fires; set back to false whenever the player
     * is stopped or replaced, so the timer never starts an unprepared player.
     */
    Boolean curPlayReady = false;
    /**
     * Set to 1 when the editor is opened while a player exists, so that onActivityResult knows to
     * restart it.
     */
    int TargetMusicState = 0;
    Timer mTimer;
    TimerTask timerTask;
    /**
     * Whether music may play; the timer starts a prepared player only while this is true.
     */
    Boolean MusicPlay = false;

    /**
     * startTimer runs before this is assigned, but the timer's work is posted to the main thread,
     * which is still inside onCreate, so the handler exists by the time a tick reads it.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //根据应用的分辨率将dp转为为px
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        if (dip < 0) {
            dip = 1;
        }
        Bundle bundle = getIntent().getExtras();
        inflater = LayoutInflater.from(this);
        // The caller must put itemId in the extras; getInt yields 0 when the key is absent.
        itemId = bundle.getInt("itemId");
        Log.i("itemId", "==" + itemId);
        binding = DataBindingUtil.setContentView(this, R.layout.moni_saichang_item);
        mContext = this;
        // The activity is passed both as the context and as the SaiChangView that receives load
        // results.
        saiChangItemVM = new SaiChangItemVM(this, this, itemId);
        // Listeners are bound and the 90-second button is highlighted before any item data exists;
        // the timer starts ticking at the same point.
        initData();
        startTimer();

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    PlayNext();
                }
            }
        };
    }


    /*
     *  将比赛时间（秒）格式化为 分:秒s
     * */
    String getBsTimeToString(int bsTime){
        // Worked example: 75 gives min 1 and sec 15, so "1:15s"; 65 gives "1:05s" because seconds
        // below 10 get a leading zero.
        int min = bsTime / 60;
        int sec = bsTime % 60;
        String secText = sec+"";
        if(sec<10){
            secText = "0"+secText;
        }
        return  min+":"+secText+"s";
    }

    /*
    *  编辑返回，重新更新
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2 from the editor means the item changed, so playback restarts from the
        // first song with freshly loaded data. Any other result resumes the paused music (only
        // when TargetMusicState was set) and restarts the narration.
        if(resultCode == 2){
            Log.i("旁白流程","================这里可以重置音乐");
            curIndex = 0;
            saiChangItemVM.loadItemData();
        }else{
            if(TargetMusicState==1){
                mMediaPlayer.start();
            }
            pangBaiService.PlayStart();
        }
    }

    void startTimer(){
        mTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the player and views are only
                // touched inside this posted Runnable.
                binding.playBtn.post(new Runnable() {
                @Override
                public void run() {
                // The Timer fires every 100 ms and posts this check to the main thread. It starts the player only once
                // it is prepared (curPlayReady) and playback is allowed (MusicPlay). It is the
                // only place in this class that calls start() while a track is still in progress.
                if(curPlayReady && mMediaPlayer!=null && MusicPlay ){
                    if(MusicPlay){
                        if(!mMediaPlayer.isPlaying()){
                            Log.i("旁白流程","== -第"+curIndex+"首=======舞蹈音乐正式播放====");
                            mMediaPlayer.start();
                        }
                    }
                    //如果没有在播放，则跳过，不处理超时后自动下一首的逻辑
                    if(!mMediaPlayer.isPlaying()){
                        return;
                    }
                    // The position is truncated to whole seconds: 90 500 ms gives 90, which does
                    // not exceed a 90-second limit, so the stop happens once the position reaches
                    // 91 s.
                    int curTime = mMediaPlayer.getCurrentPosition()/1000;
                    setPlayIcon(R.drawable.ic_music_mini_pause_noimal);
                    if(curTime>curBsTime){
                        Log.i("旁白流程","== -第"+curIndex+"首=======舞蹈音乐播放结束，超过预定时间====");
                        // Cleared before stopping, so later ticks skip the stopped player until
                        // the next one is prepared.
                        curPlayReady = false;
                        //1.如果当前播放状态是播放
                        //2.则停止播放
                        if(mMediaPlayer.isPlaying()){
                            mMediaPlayer.stop();
                        }

                        MusicPlay = false;
                        setPlayIcon(R.drawable.ic_music_mini_play_noimal);
                        // Before the last song, a what=1 message makes the handler call PlayNext
                        // on the main thread. After the last song, the closing narration is
                        // started instead.
                        if(curIndex != MusicList.size()-1){
                            Log.i("旁白流程","== -第"+curIndex+"首=======舞蹈音乐播放结束，超过预定时间=－－自动播放下一首===");
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }else{
                            Log.i("旁白流程","== -第"+curIndex+"首=======舞蹈音乐播放结束，超过预定时间=－－没有了。应该是最后一首了,这时候开始播放结束旁白===");
                            pangBaiService.JieShu();
                        }
                    }
                }
                }
                });
            }
        };
        // First tick after 100 ms, then every 100 ms until onDestroy cancels the timer.
        mTimer.schedule(timerTask, 100, 100);

    }

    /** Views are changed on the main thread only; the timer runs on its own thread. */
    void setPlayIcon(final int res) {
        // Posting keeps the icon change on the main thread even when this is called from a timer
        // tick.
        binding.playBtn.post(new Runnable() {
            @Override
            public void run() {
                binding.playBtn.setImageResource(res);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled last; until then a tick already posted could still reach the
        // player, but it checks mMediaPlayer for null first.
        if(pangBaiService != null) {
            pangBaiService.Clear();
        }
        if(mMediaPlayer !=null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer=null;
        }
        if(mTimer!=null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /*
    *  正式解说播放结束后，所有音乐也要跟着停止。
    * */
    public void PangBaiPlayEnd(Boolean IsEnd) {
        // false lets music play, so the next timer tick starts the prepared player. true ends the
        // whole session and reports the item as finished to the server.
        if(!IsEnd){
            MusicPlay = true;
        }else{
            MusicPlay = false;
            Log.i("旁白流程", "== -正式结束，全部结束===");
            ChangeItemStatus();
        }

    }

    /*
    * 修改模拟赛状态，让其不可编辑，只可查看报告
    * */
    void ChangeItemStatus(){
        // Sends status 1 for this item. Codes 1008 and 1004 clear the saved user and send the user
        // to the login screen; 0000 shows a success toast; any other code shows the server's
        // message. onComplete closes the shared dialog.
        HttpUtils.getRetrofitInterface().moniSaiUpdateItemStatus(itemId,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
                            AppApplication.preferencesUtil.saveParam("appuser", "");
                            Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                            mContext.startActivity(intent);
                            mActvity.finish();
                        } else if (result.getCode().equals("0000")) {
                            Utils.toastShort(mContext, "保存成功");

                        } else {
                            Utils.toastShort(mContext, result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utils.toastShort(mContext, "保存失败");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                    }

                });
    }

    /*
     * 事件初始化
     * */
    void initData() {

        formatTimeBg(90);

        binding.itemEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Music and narration are paused before the editor opens. TargetMusicState records
                // whether there was a player to resume, and request code 1 brings control back to
                // onActivityResult.
                MusicPlay = false;
                TargetMusicState = 0;
                pangBaiService.Pause();
                if (mMediaPlayer != null) {
                    TargetMusicState = 1;
                    mMediaPlayer.pause();
                }
                Intent intent = new Intent(mActvity, SaiChangEditActivity.class);
                intent.putExtra("itemId", itemData.getId());
                startActivityForResult(intent, 1);
            }
        });
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
        //下一首
        binding.playBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button does nothing but toast on the last song; the timer's own advance
                // path checks the same bound before PlayNext.
                if (curIndex == MusicList.size() - 1) {
                    Utils.toastShort(mContext, "已经是最后一首");
                    return;
                }
                PlayNext();
            }
        });
        //播放暂停
        binding.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The narration is paused on every press. Pausing stops the player at once, while
                // resuming only sets MusicPlay and leaves the actual start to the next timer tick.
                pangBaiService.Pause();
                //如果正在播放，本次操作，要求暂停
                if (MusicPlay) {
                    binding.playBtn.setImageResource(R.drawable.ic_music_mini_play_noimal);
                    if (curPlayReady && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    }
                }else{
                    binding.playBtn.setImageResource(R.drawable.ic_music_mini_pause_noimal);
                }
                MusicPlay = !MusicPlay;
            }
        });
        //上一首
        binding.playBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first song has no previous one, so the press only shows a toast.
                if (curIndex == 0) {
                    Utils.toastShort(mContext, "已经是第一首");
                    return;
                }
                PlayUp();
            }
        });

        formTimeEvent();
    }

    @Override
    public void loadStart(int t) {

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

    @Override
    public void loadItemSuccess(Result result) {
        // Codes 1008 and 1004 log the user out as in ChangeItemStatus. Only 0000 carries data,
        // which is Base64-encoded JSON for an ItemList.
        if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
            AppApplication.preferencesUtil.saveParam("appuser", "");
            Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
            startActivity(intent);
            finish();
        } else if (result.getCode().equals("0000")) {
            String itemDataStr = Utils.DeBase64Str(result.getData());
            Gson gson = new Gson();
            try {

                itemData = gson.fromJson(itemDataStr, ItemList.class);

                // A non-positive id only shows a toast; building the lists still goes ahead with
                // the parsed data.
                if (itemData.getId() <= 0) {
                    Utils.toastShort(mContext, "未找到数据");
                }

                //清除历史实例，再新建。防止之前的正式旁白数据没有清除
                if (pangBaiService != null) {
                    pangBaiService.Clear();
                    pangBaiService = null;
                }
                /*
                * 初始化正式解说
                * */
                pangBaiService = new PangBaiService(mContext, itemData.getPangbai(),this);
                // An empty type list makes get(0) throw; the catch below only prints the stack
                // trace, so no lists are built in that case.
                pangBaiService.Welcome(itemData.getTypeList().get(0).getType_id());//自动播放第一首

                // formatInit must come after itemData is set, because it builds rows and the music
                // list from it and then prepares the first song.
                formatInit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.toastShort(mContext, result.getMsg());
        }
    }

    /**
     * Moves back one song and clamps at 0. Song 0 gets the Welcome narration and any later song
     * gets JiXu for its type, mirroring how the first load starts with Welcome.
     */
    void PlayUp() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        curPlayReady = false;
        curIndex--;
        if (curIndex < 0) {
            curIndex = 0;
        }
        MusicPlay = false;
        ItemList.ItemListMusic item = MusicList.get(curIndex);
        if(curIndex==0){
            pangBaiService.Welcome(item.getType_id());
        }else {
            pangBaiService.JiXu(item.getType_id());
        }
        Log.i("旁白流程", "==PlayUp===播放上一首-第"+curIndex+"首=======舞蹈音乐准备====");
        playReady();
    }

    /**
     * Moves forward one song. Going past the end steps back to the last song and toasts, so the
     * last song is prepared again. The player is stopped only if it is playing, because the timer
     * path may already have stopped it.
     */
    void PlayNext() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        }
        curIndex++;
        curPlayReady = false;
        if (curIndex >= MusicList.size()) {
            curIndex--;
            Utils.toastShort(mContext,"播放结束");
        }
        MusicPlay = false;

        ItemList.ItemListMusic item = MusicList.get(curIndex);
        pangBaiService.JiXu(item.getType_id());

        Log.i("旁白流程", "==PLayNext===播放下一首-第"+curIndex+"首=======舞蹈音乐准备====");
        playReady();
    }

    /**
     * Resets all five time buttons, including the custom button's label, so formatTimeBg can
     * highlight exactly one of them.
     */
    void clearTimeBg() {
        binding.bstime60.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.bstime75.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.bstime90.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.bstime105.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.bstimeZdy.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.bstimeZdy.setText("自定义");
        Log.i("旁白流程", "==clearTimeBg===");
    }

    /**
     * 60, 75, 90 and 105 highlight their preset button. Any other value goes to the custom button
     * with its text, for example 120 shows "2:00s".
     */
    void formatTimeBg(int btn_time) {
        //清除旧
        clearTimeBg();
        if (btn_time == 60) {
            binding.bstime60.setBackgroundResource(R.drawable.cut_music_list_color_0);
        } else if (btn_time == 75) {
            binding.bstime75.setBackgroundResource(R.drawable.cut_music_list_color_0);
        } else if (btn_time == 90) {
            binding.bstime90.setBackgroundResource(R.drawable.cut_music_list_color_0);
        } else if (btn_time == 105) {
            binding.bstime105.setBackgroundResource(R.drawable.cut_music_list_color_0);
        } else {
            binding.bstimeZdy.setText(getBsTimeToString(btn_time));
            binding.bstimeZdy.setBackgroundResource(R.drawable.cut_music_list_color_0);
        }
    }

    /*
    *  curIndex:当前播放到第几首了
    *  高亮即将播放音乐的种类、时间和名称，并准备播放器
    *  */
    void playReady() {
        // A song whose type_id matches no type leaves curBsTime at the default of 90 and keeps the
        // previous type id and index.
        MusicPlay = false;//切换播放器前，暂停播放
        ItemList.ItemListMusic item = MusicList.get(curIndex);

        curBsTime = 90;
        for (int i = 0; i < itemData.getTypeList().size(); i++) {
            // This relies on child i of typeList matching type i, which holds because
            // formatDanceType adds one row per type in list order.
            binding.typeList.getChildAt(i).findViewById(R.id.type_name).setBackgroundResource(R.drawable.bkg_system_toast);
            if (itemData.getTypeList().get(i).getType_id() == item.getType_id()) {
                curBsTime = itemData.getTypeList().get(i).getBs_time();
                curItemTypeId = itemData.getTypeList().get(i).getId();
                curItemTypeIndex = i;
                binding.typeList.getChildAt(i).findViewById(R.id.type_name).setBackgroundResource(R.drawable.cut_music_list_color_0);
            }
        }
        //时间切换
        clearTimeBg();
        formatTimeBg(curBsTime);
        //要加1，是因为第一个时旁白

        for (int i = 1; i < binding.musicList.getChildCount(); i++) {
            TextView tv = (TextView) binding.musicList.getChildAt(i).findViewById(R.id.music_name);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }

        //要加1，是因为第一个时旁白
        TextView tv = (TextView) binding.musicList.getChildAt(curIndex + 1).findViewById(R.id.music_name);
        tv.setTextColor(Color.parseColor("#0CAEA0"));

        initMusicPlay();
    }

    /**
     * A new MediaPlayer is built for every song and the previous one is released. Playback is only
     * prepared here, and the timer starts it once onPrepared sets curPlayReady. Any exception
     * during setup shows a generic toast.
     */
    void initMusicPlay() {
        try {
            binding.playBtn.setImageResource(R.drawable.ic_music_mini_play_noimal);

            String tmpMusic = MusicList.get(curIndex).getMusicPath();
            curPlayReady = false;
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            Log.i("旁白流程", "=====第" + curIndex + "首=======舞蹈音乐准备====");
            mMediaPlayer = new MediaPlayer();

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // 监听音频流是否准备完毕
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.i("旁白流程", "=====第" + curIndex + "首=======舞蹈音乐准备好了====");
                    curPlayReady = true;
                }
            });
            // 监听音频播完的事件
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // 当音乐播放完成之后就会回调这个方法
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放到最后一首结束
                    if(curIndex==MusicList.size()-1){
                        pangBaiService.JieShu();
                    }
                }
            });
            // 监听播放音乐缓冲的状态，fc代表进度
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                // 当播放缓冲时，会回调这个方法。
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int fc) {

                }
            });
            // 监听跳转播放位置完成的事件
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    // When a seek lands past the current limit, the player is stopped and the next
                    // song is prepared, the same rule the timer applies.
                    int totalTime = mp.getDuration(); // 得到总的时长
                    int curTime = mp.getCurrentPosition(); // 得到当编播放的时间

                    int curTimeSec = mp.getCurrentPosition()/1000;
                    binding.playBtn.setImageResource(R.drawable.ic_music_mini_pause_noimal);
                    Log.i("curTime",curTimeSec+"秒");
                    //播放时间超过设定播放时间，即播放下一首
                    if(curTimeSec>curBsTime){
                        mp.stop();
                        PlayNext();
                    }
                }
            });
            // 监听错误信息
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.i("旁白流程", "==音乐出错:" + getErrorMessage(what) + "==============");
                    return true;//返回true表示错误已处理，系统不会回调OnCompletionListener
                }
            });
            // 设置音频流播放不循环
            mMediaPlayer.setLooping(false);
            // 通过反射调用MediaPlayer的setDataSource(String, Map)方法
            Method method = MediaPlayer.class.getDeclaredMethod("setDataSource",String.class, Map.class);
            String url = getPlayPath(tmpMusic);

            method.invoke(mMediaPlayer, url, null);
            // 异步准备（准备工作在线程中进行，而非主线程，不堵塞）
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.toastShort(mContext, "未知错误");
        }

    }

    private String getPlayPath(String uriString) {
        // 判断，如果输入的播放地址无效，则返回null
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }

        // 如果是网络地址，则直接返回
        if (uriString.startsWith("http:") || uriString.startsWith("https:")) {
            return uriString;
        }

        // 如果是常规的文件路径或者Content路径，则直接解析
        Uri uri = Uri.parse(uriString);
        return uri.getPath();
    }

    // 播放错误信息
    private String getErrorMessage(int code) {
        // The code-based message is replaced by the offline message whenever isCheckNetwork
        // reports no network.
        String msg = "";
        switch (code) {
            case Integer.MIN_VALUE:
                msg = "系统错误";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                msg = "请求播放失败：403";
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                msg = "网络连接超时";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                msg = "播放器内部错误";
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                msg = "媒体流错误";
                break;
            default:
                msg = "播放失败，未知错误";
        }
        if (!isCheckNetwork()) {
            msg = "设备未连网，请检查网络连接！";
        }
        return msg;

    }

    /**
     * 判断有无网络
     *
     * @return true 有网, false 没有网络.
     */
    public boolean isCheckNetwork() {
        // Only mobile and Wi-Fi connections count; no active network or any other connection type
        // gives false.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return false;
        } else {
            int netType = activeNetInfo.getType();
            if (netType == ConnectivityManager.TYPE_MOBILE) {
                return true;
            } else if (netType == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /*
    * 根据服务器提供的模拟赛内容，生成种类列表和音乐列表，并准备播放
    * */
    void formatInit() {
        // The order matters: playReady reads the type rows and MusicList, so both must be built
        // first.
        formatDanceType();
        formatMusic();
        playReady();
    }

    /*
     *格式化种类列表
     * */
    void formatDanceType() {
        // Clears rows from an earlier load, because the list is rebuilt when the item reloads
        // after editing.
        binding.typeList.removeAllViewsInLayout();
        //每个种类生成一行
        for (int i = 0; i < itemData.getTypeList().size(); i++) {
            ItemList.ItemListType type = itemData.getTypeList().get(i);
            Log.i("TypeList", type.getTypeName());
            View view = inflater.inflate(R.layout.moni_saichang_item_tmp_type, null);
            TextView tv = view.findViewById(R.id.type_name);
            tv.setText(type.getTypeName());
            tv = view.findViewById(R.id.type_num);
            tv.setText(type.getMusic_num() + "");
            binding.typeList.addView(view);
        }
    }

    /*
     *格式化音乐列表
     * 第一行为旁白提示，其后按种类顺序排列音乐
     * */
    void formatMusic() {
        binding.musicList.removeAllViewsInLayout();
        //创建解说
        View view = inflater.inflate(R.layout.moni_saichang_item_tmp_music, null);
        TextView tv = view.findViewById(R.id.music_name);
        tv.setText("开始后，会按顺序播放音乐，请准备");
        binding.musicList.addView(view);


        MusicListView = new ArrayList<>();
        MusicList = new ArrayList<>();

        //按照种类表中的顺序排列音乐
        ItemList.ItemListMusic music;
        // Songs are grouped by type in type-list order and keep their own order within a type. For
        // types A, B and songs b1, a1, b2, the result is a1, b1, b2. A song whose type_id matches
        // no type is left out.
        for (int i = 0; i < itemData.getTypeList().size(); i++) {
            for (int j = 0; j < itemData.getMusicList().size(); j++) {
                music = itemData.getMusicList().get(j);
                if (music.getType_id() == itemData.getTypeList().get(i).getType_id()) {
                    MusicList.add(music);
                }

            }
        }

        for (int i = 0; i < MusicList.size(); i++) {
            music = MusicList.get(i);
            view = inflater.inflate(R.layout.moni_saichang_item_tmp_music, null);
            tv = view.findViewById(R.id.music_name);
            tv.setText("【" + music.getTypeName() + "】" + music.getMusicName());
            binding.musicList.addView(view);
        }
    }

    /*
    *  formTimeEvent
    *  编辑时间提示区域事件绑定
    *  */
    void formTimeEvent() {
        // Opens the custom-time dialog with the current song's limit preloaded into both the seek
        // bar and the label.
        binding.bstimeZdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TmpTime = curBsTime;
                binding.seekBar5.setProgress(TmpTime);
                binding.dialogCurTime.setText(getBsTimeToString(TmpTime));
                binding.dialogView.setVisibility(View.VISIBLE);
            }
        });

        //确定自定义时间
        binding.btnConfirmTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(TmpTime);
            }
        });

        //修改自定义比赛时间
        binding.seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamped to 10..180 seconds. Below 10 the method returns before updating the
                // label, so the label keeps its last value; for example, progress 5 stores 10
                // without redrawing.
                TmpTime = progress;
                if (TmpTime < 10) {
                    TmpTime = 10;
                    return;
                } else if (TmpTime > 180) {
                    TmpTime = 180;
                }
                binding.dialogCurTime.setText(getBsTimeToString(TmpTime));
            }
        });

        binding.dialogBstime60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(60);
            }
        });

        binding.dialogBstime75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(75);
            }
        });

        binding.dialogBstime90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(90);
            }
        });

        binding.dialogBstime105.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(105);
            }
        });

        binding.bstime60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(60);
            }
        });
        binding.bstime75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(75);
            }
        });
        binding.bstime90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(90);
            }
        });
        binding.bstime105.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeTimeConfirm(105);
            }
        });
    }

    /*
     *  ChangeTimeConfirm
     *  提交修改时间，设为这个时间
     *  */
    void ChangeTimeConfirm(int time) {
        // Nothing happens before an item is loaded. The server is asked to store the new limit for
        // curItemTypeId, while the local limit, buttons and dialog change right away, whatever the
        // response is.
        if (itemData == null) {
            return;
        }
        HttpUtils.getRetrofitInterface().moniSaiChangEditItemTypeBsTime(curItemTypeId, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        if (result.getCode().equals("0000")) {
                            Utils.toastShort(mContext, "修改成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utils.toastShort(mContext, "保存失败");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                    }

                });
        // The timer reads curBsTime on every tick, so the playing song is measured against the new
        // limit from the next tick on.
        curBsTime = time;
        // Kept in the item too, so the next song of this type uses the new limit.
        itemData.getTypeList().get(curItemTypeIndex).setBs_time(time);
        formatTimeBg(time);
        binding.dialogView.setVisibility(View.GONE);
    }


}
