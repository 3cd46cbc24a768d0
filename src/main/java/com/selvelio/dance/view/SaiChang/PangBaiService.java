/*
 * Plays the spoken narration clips and background music for a session, all read from the app's
 * assets under "PangBai". The constructor builds the asset paths, loads one MediaPlayer per clip
 * through initMusic, and starts a timer. Public calls such as Welcome, Kaishi, JiXu and JieShu
 * only raise Play_* request flags. Every 500 ms the timer starts each requested player whose
 * Ready_* flag onPrepared has set. onCompletion then chains clips: welcome → start → dance type,
 * or continue → dance type, or end. When a chain finishes it pauses the background and reports
 * back through SCActivity.PangBaiPlayEnd.
 */
package com.selvelio.dance.view.SaiChang;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
说明：该类为旁白逻辑,得到参数旁白ID，以旁白为核心，进行旁白的播放逻辑控制
 */

public class PangBaiService  implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {


    /**
     * One player per clip. initMusic replaces them, Clear releases them, and the listener
     * callbacks tell them apart by object identity.
     */
    MediaPlayer MP_BG,MP_WL,MP_JiXu,MP_JieShu,MP_KaiShi,MP_Type;

    /**
     * Supplies the assets, the connectivity service and the end-of-narration callback. mContext
     * below is only used for the error toast.
     */
    SaiChangActivity SCActivity;

    Context mContext;

    /**
     * Selects the asset subfolder for every clip except the background. The constructor overwrites
     * it.
     */
    int pbType=1;
    /**
     * The constructor prefixes these relative names, so each string is rewritten exactly once per
     * instance.
     */
    String Domain="PangBai";
    String MusicBackground="/background.mp3";
    String MusicWL="/welcome.mp3";
    String MusicKaiShi="/kaishi.mp3";
    String MusicJiXu="/jixu.mp3";
    String MusicJieShu="/jieshu.mp3";

    /**
     * Set only by onPrepared and cleared only by Clear. The timer will not start a player whose
     * flag is false.
     */
    Boolean Ready_BG=false;
    Boolean Ready_WL=false;
    Boolean Ready_KaiShi=false;
    Boolean Ready_JiXu=false;
    Boolean Ready_JieShu=false;
    Boolean Ready_Type=false;

    /**
     * Request flags: callers and onCompletion set them, and the timer clears each one when it
     * starts that player. Play is the background request.
     */
    Boolean Play=false;
    Boolean Play_WL=false;
    Boolean Play_KaiShi=false;
    Boolean Play_JiXu=false;
    Boolean Play_JieShu=false;
    Boolean Play_Type=false;
    int DanceType=0;


    /**
     * 定时器
     */
    Timer mTimer;
    /**
     * Runs on the Timer's own thread, not the UI thread.
     */
    TimerTask timerTask;
    /**
     * While true, timer ticks do nothing, but pending requests stay set and are served after
     * PlayStart.
     */
    Boolean ZanTing=false;
    /**
     * The players Pause() actually paused, so PlayStart restarts only those and not idle ones.
     */
    private final List<MediaPlayer> pausedPlayers=new ArrayList<>();

    /**
     * Nothing is played yet. The timer waits for a request flag.
     */
    public PangBaiService(Context c,final int pbType,SaiChangActivity Scactivity){
        this.SCActivity=Scactivity;
        this.mContext=c;
        this.pbType=pbType;
        // Example with pbType 1: background becomes "PangBai/background.mp3", shared by all types.
        // The start clip becomes "PangBai/1/kaishi.mp3".
        MusicBackground=Domain+MusicBackground;

        MusicKaiShi=Domain+"/"+pbType+MusicKaiShi;
        MusicWL=Domain+"/"+pbType+MusicWL;
        MusicJiXu=Domain+"/"+pbType+MusicJiXu;
        MusicJieShu=Domain+"/"+pbType+MusicJieShu;

        Log.i("旁白流程","==背景音乐路径:"+MusicBackground);
        Log.i("旁白流程","==背景音乐路径:"+MusicKaiShi);
        Log.i("旁白流程","==背景音乐路径:"+MusicWL);
        Log.i("旁白流程","==背景音乐路径:"+MusicJiXu);
        Log.i("旁白流程","==背景音乐路径:"+MusicJieShu);

        //准备好音乐
        Ready();
        //启动定时
        startTimer();
    }

    /**
     * The timer polls the request flags and starts requested players; callers only set flags,
     * except that PlayStart() resumes paused players directly.
     */
    void startTimer() {
        // The timer is non-daemon and first fires 100 ms after creation, then every 500 ms. A
        // request can therefore wait up to about half a second. The timer keeps running until
        // Clear cancels it.
        mTimer= new Timer();
        // 初始化定时任务
        timerTask= new TimerTask() {

            @Override
            public void run() { synchronized (PangBaiService.this) {
                // Pause sets this flag, so paused players are not restarted by the timer behind
                // Pause's back.
                if(ZanTing)
                return;

                //step_背景
                //背景音乐准备好，标志可以播放
                if (Play&&MP_BG!= null&&Ready_BG&&!MP_BG.isPlaying()) {
                    Log.i("旁白流程","==背景音乐开始播放 ==============");
                   // There is no seekTo(0) here, so a background paused at the end of a chain
                   // resumes from where it stopped.
                   MP_BG.start();
                    Play=false;
                }

                //step_欢迎
                //欢迎词标志可以播放
                if (Play_WL&&MP_WL!= null&&Ready_WL&&!MP_WL.isPlaying()) {
                    Log.i("旁白流程","==欢迎音乐开始 ==============");
                    // Rewinding first makes each narration clip play from its beginning, even if
                    // it was paused part-way.
                    MP_WL.seekTo(0);
                    MP_WL.start();
                    Play_WL=false;
                }
                //step_开始
                //开始音乐初始化好了，标志正常
                if (Play_KaiShi&&MP_KaiShi!= null&&Ready_KaiShi&&!MP_KaiShi.isPlaying()) {
                    Log.i("旁白流程","==开始第一首音乐开始 ==============");
                    MP_KaiShi.seekTo(0);
                    MP_KaiShi.start();
                    Play_KaiShi=false;
                }
                //step_继续
                //继续音乐初始化好了，标志正常
                if (Play_JiXu&&MP_JiXu!= null&&Ready_JiXu&&!MP_JiXu.isPlaying()) {
                    Log.i("旁白流程","==第二首继续音乐开始 ==============");
                    MP_JiXu.seekTo(0);
                    MP_JiXu.start();
                    Play_JiXu=false;
                }

                //step_结束
                //结束音乐
                if (Play_JieShu&&MP_JieShu!= null&&Ready_JieShu&&!MP_JieShu.isPlaying()) {
                    Log.i("旁白流程","==旁白结束音乐开始播放 ==============");
                    MP_JieShu.seekTo(0);
                    MP_JieShu.start();
                    Play_JieShu=false;
                }

                //step_type
                //舞种音乐
                if (Play_Type&&MP_Type!= null&&Ready_Type&&!MP_Type.isPlaying()) {
                    Log.i("旁白流程","==舞种音乐开始播放 ==============");
                    MP_Type.seekTo(0);
                    MP_Type.start();
                    Play_Type=false;
                }

            }}
        };
        // 调度一个计划的任务使用定时器
        mTimer.schedule(timerTask,100,500);
    }

    /**
     * 准备好音乐播放
     * **/
    void Ready(){
        //3.初始化音乐，并设置监听器为本类
        initMusic(MP_BG,MusicBackground);
        // The dance-type clip is not loaded here. ReadDanceType loads it once the type is known.
        initMusic(MP_WL,MusicWL);
        initMusic(MP_KaiShi,MusicKaiShi);
        initMusic(MP_JiXu,MusicJiXu);
        initMusic(MP_JieShu,MusicJieShu);
    }

    /**
     * Synchronized on the same monitor as the timer task. A tick already waiting for the lock then
     * finds all flags false and all players null, so it starts nothing. Nothing restarts the timer
     * afterwards, so later requests on this instance are never played.
     */
    public synchronized void Clear(){
        Play=false;
        Play_WL=false;
        Play_JieShu=false;
        Play_JiXu=false;
        Play_KaiShi=false;
        Play_Type=false;

        Ready_BG=false;
        Ready_WL=false;
        Ready_JieShu=false;
        Ready_JiXu=false;
        Ready_KaiShi=false;
        Ready_Type=false;


        if(MP_BG!=null)
        {MP_BG.stop();MP_BG.release();MP_BG=null;}
        if(MP_WL!=null)
        {MP_WL.stop();MP_WL.release();MP_WL=null;}
        if(MP_KaiShi!=null)
        {MP_KaiShi.stop();MP_KaiShi.release();MP_KaiShi=null;}
        if(MP_JieShu!=null)
        {MP_JieShu.stop();MP_JieShu.release();MP_JieShu=null;}
        if(MP_JiXu!=null)
        {MP_JiXu.stop();MP_JiXu.release();MP_JiXu=null;}
        if(MP_Type!=null){
            MP_Type.stop();
            MP_Type.release();
            MP_Type=null;
        }
        pausedPlayers.clear();
        if (mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
    }

    /**
     * 1.继续
     ****/
    public void PlayStart(){
        // Players paused by Pause() resume where they stopped, then the timer runs again.
        if(ZanTing){
            // Each player resumes from its paused position.
            for(MediaPlayer mp:pausedPlayers){
                mp.start();
            }
        }
        // The list is cleared even when not paused. After Welcome, Kaishi or JiXu, which reset
        // ZanTing themselves, the clips those calls paused are not resumed here.
        pausedPlayers.clear();
        ZanTing=false;
    }

    /**
     * 2.暂停
     ****/
    public void Pause(){
        // The flag is set before pausing so the timer stops starting pending requests. Those
        // requests survive until PlayStart.
        ZanTing=true;
        pausedPlayers.clear();
        if(MP_BG!=null&&MP_BG.isPlaying()){
            MP_BG.pause();
            pausedPlayers.add(MP_BG);
        }
        if(MP_WL!=null&&MP_WL.isPlaying()){
            MP_WL.pause();
            pausedPlayers.add(MP_WL);
        }
        if(MP_KaiShi!=null&&MP_KaiShi.isPlaying()){
            MP_KaiShi.pause();
            pausedPlayers.add(MP_KaiShi);
        }
        if(MP_JieShu!=null&&MP_JieShu.isPlaying()){
            MP_JieShu.pause();
            pausedPlayers.add(MP_JieShu);
        }
        if(MP_JiXu!=null&&MP_JiXu.isPlaying()){
            MP_JiXu.pause();
            pausedPlayers.add(MP_JiXu);
        }
        if (MP_Type!=null&&MP_Type.isPlaying()){
            MP_Type.pause();
            pausedPlayers.add(MP_Type);
        }
    }

    /**
     * 开始欢迎词
     ****/
    public void Welcome(int dancetype){
        // Pausing and then clearing ZanTing silences whatever is playing without queueing it for
        // resume. The new request then starts on the next tick. Flags already pending are not
        // cleared.
        Pause();
        ZanTing=false;

        // The chain is welcome → start clip (onCompletion) → dance-type clip →
        // PangBaiPlayEnd(false).
        Play_WL=true;
        Play=true;//背景音乐也同时播放
        Log.i("旁白流程","================欢迎音乐");

        //读取舞蹈类型
        ReadDanceType(dancetype);
    }

    /**
     * 开始播放音乐之前，播放开始音乐
     ****/
    public void Kaishi(int dancetype){
        // Same cut-off as Welcome, then the chain is start clip → dance-type clip →
        // PangBaiPlayEnd(false).
        Pause();
        ZanTing=false;

        Play_KaiShi=true;
        Play=true;

        //读取舞蹈类型
        ReadDanceType(dancetype);
    }

    /**
     * Same cut-off as Welcome, then the chain is continue clip → dance-type clip →
     * PangBaiPlayEnd(false).
     */
    public void JiXu(int dancetype){
        Pause();
        ZanTing=false;

        Play_JiXu=true;
        Play=true;

        //读取舞蹈类型
        ReadDanceType(dancetype);
    }
    //结束旁白
    public void JieShu(){
        // Does not call Pause, so any clip already playing keeps playing alongside the end clip.
        // If ZanTing is set, nothing starts until PlayStart.
        Play_JieShu=true;
        Play=true;
    }

    //读取舞蹈类型对应的舞种音乐
    public void ReadDanceType(int dancetype){
        // Reloads MP_Type synchronously on the caller's thread, holding the service lock.
        DanceType=dancetype;
        // Example: pbType 1 and dancetype 3 give "PangBai/1/type_3.mp3".
        String musicPath=Domain+"/"+pbType+"/"+"type_"+dancetype+".mp3";
        Log.i("旁白流程","==旁白舞路路径:" + musicPath+"==============");
        initMusic(MP_Type,musicPath);
    }

    //播放错误时候
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        // Only logs. Clip state and request flags are left unchanged.
        if(mp==MP_BG)
        Log.i("旁白流程","==旁白背景音乐出错:" + getErrorMessage(what)+"==============");

        if(mp==MP_WL)
        Log.i("旁白流程","==旁白欢迎音乐出错:" + getErrorMessage(what)+"==============");

        if(mp==MP_KaiShi)
        Log.i("旁白流程","==旁白开始音乐出错:" + getErrorMessage(what)+"==============");

        if(mp==MP_JiXu)
        Log.i("旁白流程","==旁白继续音乐出错:" + getErrorMessage(what)+"==============");

        if(mp==MP_JieShu)
        Log.i("旁白流程","==旁白结束音乐出错:" + getErrorMessage(what)+"==============");

        if(mp==MP_Type)
        Log.i("旁白流程","==旁白舞种音乐出错:" + getErrorMessage(what)+"==============");

        // Returning true marks the error as handled, so MediaPlayer does not follow up with
        // onCompletion. The chain stops at the failed clip and PangBaiPlayEnd is not called.
        return true;
    }

    //当播放的音乐初始化完毕
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Identity comparison means a callback from a player that is no longer in a field sets no
        // flag.
        if(mp==MP_BG){
            //背景音乐
            Log.i("旁白流程","==旁白背景音乐准备好了==============");
            Ready_BG=true;
        }

        if(mp==MP_WL) {
            //准备好欢迎音乐
            Log.i("旁白流程","==旁白欢迎音乐准备好了==============");
            Ready_WL = true;
        }
        if(mp==MP_KaiShi) {
            //准备好开始音乐
            Log.i("旁白流程","==旁白开始音乐准备好了==============");
            Ready_KaiShi = true;
        }
        if(mp==MP_JiXu){
            //准备好（继续音乐）
            Log.i("旁白流程","==旁白继续音乐准备好了==============");
            Ready_JiXu=true;
        }
        if(mp==MP_JieShu){
            //准备好结束音乐
            Log.i("旁白流程","==旁白结束音乐准备好了==============");
            Ready_JieShu=true;

        }
        if(mp==MP_Type){
            //准备好舞种音乐
            Log.i("旁白流程","==旁白舞种音乐准备好了==============");
            Ready_Type=true;

        }
    }

    //播放结束时候
    @Override
    public void onCompletion(MediaPlayer mp) {

        if(mp==MP_WL)
        {
            // Only the next request is raised here. The timer starts the start clip on a later
            // tick.
            Log.i("旁白流程","==欢迎音乐结束-开始第一首音乐==============");

            //1该功能完成
            Play_WL=false;
            //2.开始下一个流程
            MP_WL.seekTo(0);
            Play_KaiShi=true;
        }

        if(mp==MP_KaiShi) {
            Log.i("旁白流程", "==开始音乐结束-舞种音乐==============");
            Play_KaiShi=false;
            MP_KaiShi.seekTo(0);
            Play_Type=true;
        }
        if(mp==MP_JiXu){
            mp.seekTo(0);
            Log.i("旁白流程","==继续第二首播放音乐结束 ==============");
            Play_JiXu=false;
            Play_Type=true;
        }

        // The end clip finishes the whole narration, so the activity is told true. The dance-type
        // branch below reports false.
        if(mp==MP_JieShu){
            mp.seekTo(0);
            Log.i("旁白流程","==旁白结束音乐结束 ==============");
            //1完成该音乐
            Play_JieShu=false;
            // Clearing Play keeps the timer from restarting the background after it is paused
            // below.
            Play=false;
            //2.及时停掉背景音乐
            MP_BG.pause();
            //3.作为本主要流程中止，回调Activity
            SCActivity.PangBaiPlayEnd(true);
        }

        //type
        if(mp==MP_Type){
            // Every chain except the end clip finishes here.
            mp.seekTo(0);
            Log.i("旁白流程","==舞种音乐结束 ==============");
            //1完成该音乐
            Play_Type=false;
            Play=false;
            //2.及时停掉背景音乐
            MP_BG.pause();
            //3.回调Activity
            SCActivity.PangBaiPlayEnd(false);
        }

        //=========================4.background background 循环播放================
        if(mp==MP_BG&&Play) {
            Log.i("旁白流程", "==背景音乐持续结束 ==============");
            MP_BG.seekTo(0);
            MP_BG.start();
        }

    }


    /**
     * 初始化音乐播放器
     */
    synchronized void initMusic(MediaPlayer mpMediaPlayer,String Music) {
        // Loads one clip from assets and prepares it synchronously, replacing the old player of
        // the same slot. AssetManager.openFd only works for assets stored uncompressed.
        try {
            Log.i("旁白流程", "MusicPath="+Music);
            //assets文件夹下获取文件
            AssetFileDescriptor fileDescriptor = SCActivity.getAssets().openFd(Music);

            // The slot is chosen by comparing the argument with each field by identity, so callers
            // must pass the current field. A null argument matches every field that is still null,
            // and each such branch builds a player from this same asset.
            if(mpMediaPlayer==MP_BG) {
                if (MP_BG != null) {
                    MP_BG.stop();
                    MP_BG.release();
                    MP_BG = null;
                }
                //1.新建一个MediaPlayer
                MP_BG = new MediaPlayer();
                //2.设置音乐流的类型，此处为音乐
                MP_BG.setAudioStreamType(AudioManager.STREAM_MUSIC);
                MP_BG.setOnPreparedListener(this);

                MP_BG.setOnCompletionListener(this);
                MP_BG.setOnErrorListener(this);

                // The background loops until a narration end pauses it (the timer clears Play
                // right after start, so onCompletion alone would play it only once).
                MP_BG.setLooping(true);

                // The offset and length select the clip inside the packaged asset file, rather
                // than reading the whole descriptor.
                MP_BG.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength()); //指定音频文件的路径
                // prepare() blocks until the clip is decodable.
                MP_BG.prepare();
            }

            if(mpMediaPlayer==MP_WL) {
                if (MP_WL != null) {
                    MP_WL.stop();
                    MP_WL.release();
                    MP_WL = null;
                }
                //1.新建一个MediaPlayer
                MP_WL = new MediaPlayer();
                //2.设置音乐流的类型，此处为音乐
                MP_WL.setAudioStreamType(AudioManager.STREAM_MUSIC);
                MP_WL.setOnPreparedListener(this);

                MP_WL.setOnCompletionListener(this);
                MP_WL.setOnErrorListener(this);
                //取消循环播放
                MP_WL.setLooping(false);

                MP_WL.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength()); //指定音频文件的路径
                MP_WL.prepare();
            }

            if(mpMediaPlayer==MP_JiXu) {
                if (MP_JiXu != null) {
                    MP_JiXu.stop();
                    MP_JiXu.release();
                    MP_JiXu = null;
                }
                //1.新建一个MediaPlayer
                MP_JiXu = new MediaPlayer();
                //2.设置音乐流的类型，此处为音乐
                MP_JiXu.setAudioStreamType(AudioManager.STREAM_MUSIC);
                MP_JiXu.setOnPreparedListener(this);

                MP_JiXu.setOnCompletionListener(this);
                MP_JiXu.setOnErrorListener(this);
                //取消循环播放
                MP_JiXu.setLooping(false);

                MP_JiXu.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength()); //指定音频文件的路径
                MP_JiXu.prepare();
            }

            if(mpMediaPlayer==MP_JieShu) {
                if (MP_JieShu != null) {
                    MP_JieShu.stop();
                    MP_JieShu.release();
                    MP_JieShu = null;
                }
                //1.新建一个MediaPlayer
                MP_JieShu = new MediaPlayer();
                //2.设置音乐流的类型，此处为音乐
                MP_JieShu.setAudioStreamType(AudioManager.STREAM_MUSIC);
                MP_JieShu.setOnPreparedListener(this);

                MP_JieShu.setOnCompletionListener(this);
                MP_JieShu.setOnErrorListener(this);
                //取消循环播放
                MP_JieShu.setLooping(false);

                MP_JieShu.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength()); //指定音频文件的路径
                MP_JieShu.prepare();
            }

            if(mpMediaPlayer==MP_KaiShi) {
                if (MP_KaiShi != null) {
                    MP_KaiShi.stop();
                    MP_KaiShi.release();
                    MP_KaiShi = null;
                }
                //1.新建一个MediaPlayer
                MP_KaiShi = new MediaPlayer();
                //2.设置音乐流的类型，此处为音乐
                MP_KaiShi.setAudioStreamType(AudioManager.STREAM_MUSIC);
                MP_KaiShi.setOnPreparedListener(this);

                MP_KaiShi.setOnCompletionListener(this);
                MP_KaiShi.setOnErrorListener(this);
                //取消循环播放
                MP_KaiShi.setLooping(false);

                MP_KaiShi.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength()); //指定音频文件的路径
                MP_KaiShi.prepare();
            }

            if(mpMediaPlayer==MP_Type) {
                if (MP_Type != null) {
                    MP_Type.stop();
                    MP_Type.release();
                    // Removing the old player keeps PlayStart from calling start() on a released
                    // player.
                    pausedPlayers.remove(MP_Type);
                    MP_Type = null;
                }
                //1.新建一个MediaPlayer
                MP_Type = new MediaPlayer();
                //2.设置音乐流的类型，此处为音乐
                MP_Type.setAudioStreamType(AudioManager.STREAM_MUSIC);
                MP_Type.setOnPreparedListener(this);

                MP_Type.setOnCompletionListener(this);
                MP_Type.setOnErrorListener(this);
                //取消循环播放
                MP_Type.setLooping(false);

                MP_Type.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength()); //指定音频文件的路径
                MP_Type.prepare();
            }
            // The players hold their own copy of the descriptor.
            fileDescriptor.close();

        } catch (Exception e) {
            // The exception is swallowed, so Ready() still goes on to load the remaining clips.
            e.printStackTrace();
            Utils.toastShort(mContext,"未知错误");
        }
    }



    private String getPlayPath(String playPath) {
        if (!TextUtils.isEmpty(playPath)) {
            if (playPath.startsWith("http:")
                    || playPath.startsWith("https:")) {
                return playPath;
            } else {
                Uri uri = Uri.parse(playPath);
                return uri.getPath();
            }
        } else
            return null;
    }

    /**
     * 得到播放错误具体原因
     *
     * @param errorCode 错误码
     * @return 错误描述
     */
    private String getErrorMessage(int errorCode) {
        // Maps MediaPlayer's "what" codes to a message for the log only. MEDIA_ERROR_UNKNOWN and
        // unlisted codes keep this default.
        String error = "播放失败，未知错误";
        switch (errorCode) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                error = "请求播放失败：403";
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                error = "网络连接超时";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                error = "播放器内部错误";
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                error = "媒体流错误";
                break;
            case Integer.MIN_VALUE:
                error = "系统错误";
                break;
        }
        // The no-network message replaces any code-based message whenever isCheckNetwork is false.
        if (!isCheckNetwork()) {
            error = "设备未连网，请检查网络连接！";
        }
        return error;
    }


    /**
     * 检测网络
     *
     * @return 是否有网络
     */
    public boolean isCheckNetwork() {
        // Uses the activity, not mContext, to fetch the connectivity service.
        ConnectivityManager cm = (ConnectivityManager) SCActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            return false;
        }
        int nType = netInfo.getType();

        // Only mobile or Wi-Fi count as connected. Any other active network type returns false.
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            return true;
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            return true;
        }

        return false;
    }

}
