/*
 * Decodes up to three audio tracks of the source at Mp4Url into separate PCM cache files,
 * converted toward 16-bit mono at 44100 Hz, and plays them mixed through a single streaming
 * AudioTrack. run() calls Play() to build the track and reset shared state, then starts one
 * FormatPcm worker per track index 0, 1 and 2. start() then launches PlayData on its own thread;
 * PlayData reads equal chunks at the shared byte offset PlayIndex from each file, mixes them with
 * HeBing and writes the result. All state is static and shared by these threads: the DataLoad
 * flags say whether a file may still grow, PlayStatus lets decoders run, and PlayState (1 ready, 2
 * playing, 3 paused, 4 ended) drives the player loop. Callers set Mp4Url before run(), call
 * start() after it, and get notified through four listener interfaces.
 */
package com.example.hunyin;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.PlaybackParams;
import android.os.Environment;
import android.util.Log;

import com.selvelio.dance.mp3tool.Variable;
import com.selvelio.dance.mp3tool.vavi.sound.pcm.resampling.ssrc.SSRC;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HunYin {
    /**
     * Per-track gains applied in HeBing to file 0, file 1 and file 2 samples; Play() and reset()
     * set them back to 1, 0 and 0, so files 1 and 2 stay silent until their setters are called.
     */
    private static double BaseVolume=1.0,HpVolume=1.0,JpVolume=1.0;
    /**
     * Source read by every FormatPcm worker; it has to be set before run() starts them.
     */
    public static String Mp4Url ="";
    /**
     * Prefix of the cache files, built by Play() as the cache directory plus
     * mp4PlayCache/pcmFile_; the track index 0, 1 or 2 is appended to name each file.
     */
    public static String Mp4PlayCachePath ="";
    private static boolean Bread,Hread,Jread;
    private static Thread ThreadPlayData;
    private static PlayProgress playProgressListener;
    private static PlayState playStateListener;
    private static Prepared preparedListener;
    private static OnCompletionListene completionListener;
    public static Context BaseContext;

    /**
     * When false, PlayData skips reading file 2 (file 1 for HpState) and mixes a zeroed chunk in
     * its place; reset() clears both.
     */
    public static boolean JpState =true;
    public static boolean HpState =true;
    /**
     * Raw minimum buffer size for 44100 Hz mono 16-bit, kept before the rounding applied to
     * trackMinSize.
     */
    public static int baseTrackMinSize;
    /**
     * Chunk size in bytes used for the AudioTrack buffer and for every read and mix step in
     * PlayData.
     */
    public static int trackMinSize;
    /**
     * Length of track 0 in microseconds, as read from KEY_DURATION; getDuration() and the end
     * check in PlayData divide it down.
     */
    public static long Duration;
    /**
     * True while that file's decoder may still append to it; PlayData waits on a short read only
     * while the flag is set.
     */
    private static boolean BaseDataLoad =true,HpDataLoad=true,JpDataLoad=true;
    public static byte[] PcmBaseData,PcmHpData,PcmJpData;
    /**
     * PcmBaseDataSize totals the bytes written to file 0 before any resampling.
     */
    public static int PcmBaseDataSize,PcmHpDataSize,PcmJpDataSize;
    /**
     * PlayIndex is the byte offset read next from every cache file, at two bytes per sample, so
     * 88200 bytes per second.
     */
    public static int PlayIndex,PlayState;
    public static AudioTrack audioTrack;
    private static boolean Loop=false;
    /**
     * Each FormatPcm decode loop runs only while this is true, and PlayData ends when it is false
     * at write time.
     */
    private static boolean PlayStatus=false;
    private static float Speed=1.0f;
    public static void setBaseVolume(double val){
        BaseVolume=val;
    }
    public static void setHpVolume(double val){
        HpVolume=val;
    }
    public static void setJpVolume(double val){
        JpVolume=val;
    }
    public static void setLooping(boolean val){
        Loop=val;
    }

    /**
     * Load generation, increased once per run(); a worker clears a DataLoad flag only if no later
     * run() started while it decoded.
     */
    private static int sendNum=0;
    /**
     * Play() has to come first: it sets PlayStatus true, without which every worker's decode loop
     * would end at once, and it sets the Mp4PlayCachePath the workers write to. Playback itself
     * waits for start().
     */
    public static void run(Context context){
        Log.i("MCUT", "run-start");
        BaseContext = context;

        Play();

        sendNum++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormatPcm(BaseContext,0);
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormatPcm(BaseContext,1);
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormatPcm(BaseContext,2);
            }
        }).start();
    }
    private static PlaybackParams playbackParams;
        /**
         * Reads the current parameters, changes only the speed and applies them; a rejected value
         * is logged and the track keeps its previous parameters. Nothing happens before a track
         * exists.
         */
        public static void setSpeed(float speed){
            if(audioTrack!=null){
                playbackParams = audioTrack.getPlaybackParams();
                try {
                    playbackParams.setSpeed(speed);
                    audioTrack.setPlaybackParams(playbackParams);
                } catch (IllegalArgumentException e) {
                    Log.i("MCUT", e.getMessage() + playbackParams.getSpeed());
                }
            }
        }
        /**
         * Stops and frees the track, then rewinds PlayIndex to 0; with no track, nothing changes,
         * PlayIndex included.
         */
        private static void releaseAudioTrack(){
            if(audioTrack !=null){
                Log.d("数据", "Stopping");
                audioTrack.stop();
                Log.d("数据", "Releasing");
                audioTrack.release();
                Log.d("数据", "Nulling");
                PlayIndex=0;
                audioTrack = null;
            }
        }

        //回调
        public interface PlayProgress
        {
            void OnProgress(long progress);
        }
        public interface PlayState
        {
            void OnPlayState(int state);
        }
        public interface Prepared
        {
            void onPrepared();
        }
        public interface OnCompletionListene
        {
            void onCompletion();
        }
        public static void setPlayProgress(PlayProgress listene)
        {
            playProgressListener = listene;
        }
        public static void setPlayState(PlayState listene)
        {
            playStateListener = listene;
        }
        public static void setPrepared(Prepared listene)
        {
            preparedListener = listene;
        }
        public static void setOnCompletionListener(OnCompletionListene listene)
        {
            completionListener = listene;
        }
        /**
         * Called from FormatPcm once track 0's duration is known, or by any worker whose source
         * fails to open, so it can arrive more than once and always on a worker thread.
         */
        public static void Prepared()
        {
            Log.i("MCUT", "Prepared=");
            if (preparedListener==null)
                return;
            preparedListener.onPrepared();
        }
        private static void OnCompletion()
        {
            if (completionListener==null)
                return;
            completionListener.onCompletion();
        }
        /**
         * Takes milliseconds but drops the fraction of a second first: time 2500 gives 2 seconds,
         * times 88200 bytes, so PlayIndex 176400. Does nothing before file 0 exists; flush
         * discards audio queued at the old position, and any exception, such as no track, is
         * swallowed.
         */
        public static void seekTo(long time)
        {
            Log.i("MCUT", "CurrentPosition=" + time);
            try
            {
                String path = Mp4PlayCachePath + "0";
                File file = new File(path);
                if (!file.exists())
                    return;

                PlayIndex = (int) (time / 1000 * 44100*2);//跳转至所给秒数
                audioTrack.flush();
            } catch (Exception e)
            {
            }
        }
        /**
         * Converts the byte offset to milliseconds at 88.2 bytes per ms: PlayIndex 176400 gives
         * 2000.
         */
        public static int getCurrentPosition()
        {
            double Current = PlayIndex;
            return (int) (Current/44.1/2);
        }
        /**
         * Duration is in microseconds, so this returns milliseconds: 5300000 gives 5300.
         */
        public static int getDuration()
        {
            return (int) (Duration / 1000);
        }
        /**
         * From state 3 this only resumes the track, and the running PlayData loop picks up again.
         * Otherwise Play() rebuilds the track over the existing cache files without starting
         * decoders, leaving state 1, so start() is still needed to produce sound.
         */
        public static void play()
        {
            if(PlayState == 3)
            {
                PlayState = 2;
                audioTrack.play();
                ChangePlayState(PlayState);
            }else{
                Play();
                // No decoder runs for this load, so the cache files are treated as complete.
                BaseDataLoad =false;
                HpDataLoad =false;
                JpDataLoad =false;
            }
        }
        /**
         * Unlike stop(), also restores the default gains, disables files 1 and 2, and reports
         * state 0 and progress 0 rather than state 4. Clearing PlayStatus also ends any running
         * decode loops.
         */
        public static void reset(){
            Log.i("MCUT", "reset()--PlayState="+PlayState);
            //重置整个播放器而不是仅仅暂停
            releaseAudioTrack();
            PlayState = 4;
            PlayStatus = false;
            BaseVolume=1.0;
            HpVolume =0;
            Loop=false;
            JpVolume =0;
            JpState=false;
            HpState=false;
            ChangePlayProgress(0);
            ChangePlayState(0);

        }
        /**
         * State 4 makes PlayData leave its loop on the next pass; Loop is cleared so that exit
         * calls stop() again rather than restarting from the beginning.
         */
        public static void stop(){

            PlayState = 4;
            PlayStatus = false;
            Loop=false;
            releaseAudioTrack();
            ChangePlayState(PlayState);
        }
        /**
         * Needs a live track. The flush drops queued audio, and since PlayIndex has already
         * advanced past it, that audio is skipped on resume.
         */
        public static void pause()
        {
            PlayState = 3;
            audioTrack.pause();
            audioTrack.flush();
            ChangePlayState(PlayState);
        }
        /**
         * Rebuilds the cache path, chunk size and track and clears shared state, but starts
         * neither decoders nor the player loop; it ends in state 1 with PlayStatus true.
         */
        private static void Play()
        {
            // Files go under the external cache when storage is mounted, else under the internal
            // cache.
            Mp4PlayCachePath = GetCachePath(BaseContext) + File.separator + "mp4PlayCache";
            File _file_ = new File(Mp4PlayCachePath);
            if (!_file_.isDirectory())
                _file_.mkdir();
            Mp4PlayCachePath = Mp4PlayCachePath + File.separator + "pcmFile_";

            // Rounding up to even keeps every chunk a whole number of 2-byte samples, which HeBing
            // relies on when it reads index i+1; a minimum of 3529 would become 3530 and then
            // 14120 after the multiply by four.
            int getminBufferSize= AudioTrack.getMinBufferSize(44100,AudioFormat.CHANNEL_OUT_MONO,AudioFormat.ENCODING_PCM_16BIT);
            trackMinSize = getminBufferSize;
            baseTrackMinSize = getminBufferSize;
            if(trackMinSize%2!=0)
            {
                trackMinSize=trackMinSize+1;
            }
            PcmBaseDataSize = 0;
            PcmHpDataSize = 0;
            PcmJpDataSize = 0;

            //播放属性
            Loop=false;
            BaseDataLoad =false;
            HpDataLoad =false;
            JpDataLoad =false;
            BaseVolume =1.0;
            HpVolume =0;
            JpVolume =0;

            trackMinSize = trackMinSize*4;
            PlayIndex=0;
            PcmBaseData = new byte[trackMinSize];
            PcmJpData = new byte[trackMinSize];
            PcmHpData = new byte[trackMinSize];
            // State 4 and PlayStatus false tell a PlayData loop and decode loops from an earlier
            // load to stop; the 300 ms sleep gives them time to see it before the old track is
            // released.
            PlayState = 4;
            ChangePlayState(PlayState);
            PlayStatus = false;
            try {
                Thread.sleep(300);
            }catch(Exception ex){

            }
            releaseAudioTrack();
            // The format matches what the decoders write: 44100 Hz, mono, 16-bit, streamed through
            // the enlarged buffer.
            audioTrack=new AudioTrack(AudioManager.STREAM_MUSIC, 44100,AudioFormat.CHANNEL_OUT_MONO,AudioFormat.ENCODING_PCM_16BIT,trackMinSize, AudioTrack.MODE_STREAM);
            audioTrack.play();
            // All three files count as still growing until each worker finishes.
            BaseDataLoad =true;
            HpDataLoad =true;
            JpDataLoad =true;
            PlayStatus = true;
            PlayState = 1;
            ChangePlayState(PlayState);
        }
        /**
         * Acts only in state 1, so a second call while playing does not start another PlayData
         * thread; before run() or play() has built a track it does nothing.
         */
        public static void start()
        {
            if(audioTrack !=null)
            {
                if (PlayState == 1)
                {
                    PlayState = 2;
                    audioTrack.play();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            PlayData();
                        }
                    }).start();
                    ChangePlayState(PlayState);
                }
            }
        }
        /**
         * Reports milliseconds derived from the byte offset, the same way getCurrentPosition()
         * does.
         */
        private static void ChangePlayProgress(long progress)
        {
            if (playProgressListener==null)
                return;
            double Current = progress;
            playProgressListener.OnProgress((int)(Current/44.1/2));
        }
        private static void ChangePlayState(int playstate)
        {
            if (playStateListener==null)
                return;
            playStateListener.OnPlayState(playstate);
        }
        /**
         * Runs on its own thread until state 4. Each pass reads one chunk from each enabled file
         * at PlayIndex, reopening the file every time so it sees what the decoders appended, then
         * mixes and writes it and advances PlayIndex by the base chunk only.
         */
        public static void PlayData()//将音频播放
        {
            while(true)
            {
                if(PlayState==4)//结束
                    break;
                // With no track it spins without sleeping until one exists or the state becomes 4.
                if(audioTrack ==null)//音轨为空，暂停
                    continue;
                if(PlayState==3)//暂停
                {
                    try {
                        Thread.sleep(1);
                    }catch(Exception ex){
                    }
                    continue;
                }
                {
                    // New zeroed buffers on each pass, so a disabled track or the unread tail of a
                    // short read mixes as silence.
                    byte[] baseChunk = new byte[trackMinSize];
                    byte[] jpChunk = new byte[trackMinSize];
                    byte[] hpChunk = new byte[trackMinSize];
                    FileInputStream fileInput;
                    int SIZE1,SIZE2,SIZE3;
                    try
                    {
                        String path = Mp4PlayCachePath + "0";
                        fileInput = new FileInputStream(path);

                        fileInput.skip(PlayIndex);
                        SIZE1 = fileInput.read(baseChunk);
                        fileInput.close();
                        // A short read while the decoder is still writing means the data isn't
                        // there yet, so the pass is retried without advancing. Once loading has
                        // ended, a short read or -1 goes through as the final part.
                        if (SIZE1!= trackMinSize && BaseDataLoad)
                        {
                            continue;
                        }
                        if(HpState) {
                            path = Mp4PlayCachePath + "1";
                            fileInput = new FileInputStream(path);
                            fileInput.skip(PlayIndex);
                            SIZE2 = fileInput.read(hpChunk);
                            fileInput.close();
                            if (SIZE2!= trackMinSize && HpDataLoad)
                            {
                                continue;
                            }
                        }else{
                            SIZE2=0;
                        }

                        if(JpState){
                            path = Mp4PlayCachePath + "2";
                            fileInput = new FileInputStream(path);

                            fileInput.skip(PlayIndex);
                            SIZE3 = fileInput.read(jpChunk);
                            fileInput.close();
                            if (SIZE3!= trackMinSize && JpDataLoad)
                            {
                                continue;
                            }
                        }else{
                            SIZE3=0;
                        }

                    }catch(Exception ex){
                        // An open failure, for example a file its worker hasn't created yet, is
                        // retried after 100 ms.
                        Log.i("测试", Mp4PlayCachePath + "0"+"读取文件错误"+ex.toString());
                        try {
                            Thread.sleep(100);
                        }catch(Exception ex1){

                        }
                        continue;
                    }
                    ChangePlayProgress(PlayIndex);
                    byte[] readData = HeBing(baseChunk,hpChunk,jpChunk);
                    if(audioTrack !=null&&PlayStatus)
                    {
                        // If the track was paused or stopped outside pause(), the loop moves to
                        // state 3 and then idles.
                        if(audioTrack.getPlayState()!= AudioTrack.PLAYSTATE_PLAYING)
                        {
                            PlayState = 3;
                            ChangePlayState(PlayState);
                            continue;
                        }
                        if(readData.length<trackMinSize/2){
                            continue;
                        }
                        try {
                            audioTrack.write(readData, 0, readData.length);
                            boolean playfinish=false;
                            // Only a positive base read moves the offset; at end of file read
                            // returns -1 and the offset stays where it is.
                            if(SIZE1>0)
                                PlayIndex =PlayIndex+SIZE1;
                            // Duration/1000000 keeps whole seconds, times 88200 bytes: a 5300000
                            // microsecond track gives 441000, so playfinish is set once PlayIndex
                            // + trackMinSize passes 441000. The second clause covers media no
                            // longer than one chunk, which finishes when file 0 is exhausted.
                            if((PlayIndex+ trackMinSize>Duration/1000000*44100*2&&PlayIndex>0&&Duration> trackMinSize)||(Duration<=trackMinSize&&SIZE1==-1)){
                                playfinish=true;
                            }

                            // Completion also needs a -1 read from some file; SIZE2 and SIZE3 are
                            // 0, not -1, for disabled tracks, so then only file 0 can end it.
                            if((playfinish&&SIZE1==-1)||(playfinish&&SIZE2==-1)||(playfinish&&SIZE3==-1)){
                                Log.i("MCUT", "PlayIndex="+PlayIndex+";Duration="+Duration/1000000*44100*2);
                                PlayState=4;
                                ChangePlayState(PlayState);
                                OnCompletion();
                            }

                        }catch(Exception ex){

                        }
                        continue;
                    }
                    // Reached when the track is gone or PlayStatus is false after a read; it
                    // returns without the Loop handling below.
                    PlayState = 4;
                    ChangePlayState(PlayState);
                    return;
                }
            }
            // Reached only after leaving the loop via state 4. With Loop set, playback restarts
            // from offset 0 by calling PlayData again on the same thread, and the state goes back
            // to 2 only while PlayStatus holds.
            if(Loop){
                Log.i("MCUT", "Loop ");
                PlayIndex=0;
                ChangePlayProgress(PlayIndex);
                if(PlayStatus)
                    PlayState = 2;//从头继续播放
                PlayData();
            }else{
                Log.i("MCUT", "No Loop ");
                stop();
            }
            Log.i("MCUT", "播放结束99999999999999");
        }

        /**
         * Mixes three equal-length, little-endian 16-bit buffers one sample at a time: each sample
         * is scaled by its track's gain, the three are summed and halved, then clipped to the
         * short range. The first array carries file 0 with BaseVolume, the second file 1 with
         * HpVolume and the third file 2 with JpVolume; the length has to be even.
         */
        private static byte[] HeBing(byte[] beizou,byte[] jupai ,byte[] renyin)//结果为str音频数据
        {
            byte[] str=new byte[beizou.length];
            for (int i = 0; i < beizou.length; i+=2) {
                // The high byte is shifted up and the low byte is masked with 0xff so its sign
                // does not leak into the high byte.
                short left = (short)((beizou[i + 1] << 8) + (beizou[i]&0xff));
                short bq = (short)(left * 1.0*BaseVolume);
                short right = (short)((jupai[i + 1] << 8) + (jupai[i]&0xff));
                short gq = (short)(right * 1.0*HpVolume);

                short right2 = (short)((renyin[i + 1] << 8) + (renyin[i]&0xff));
                short gq2 = (short)(right2 * 1.0*JpVolume);

                int sum=bq+gq+gq2;
                // The sum is divided by 3 and then multiplied by 1.5, a net factor of one half.
                // For example, three samples of 1000 at volume 1.0 give sum=3000, mixed=1000 and
                // then mixed=1500.
                int mixed=(int)(sum/3.0);
                mixed=(int)(mixed*1.5);
                // Clipping: three full-scale 32767 samples at gain 1 sum to 98301, give 49150
                // after the two steps above, and are stored as 32767.
                if (mixed > Short.MAX_VALUE) mixed = Short.MAX_VALUE;
                if (mixed < Short.MIN_VALUE) mixed = Short.MIN_VALUE;
                // Only the low 16 bits of mixed are stored, low byte first, the same byte order the
                // samples were read in.
                str[i+1] = (byte)((mixed & 0xffff) >> 8);
                str[i] = (byte)(mixed & 0xff);
            }
            return str;
        }


        /**
         * Decodes track index of Mp4Url with MediaExtractor and MediaCodec and appends the PCM to
         * cache file index while PlayData may already be reading it. Output is converted to 16-bit
         * mono chunk by chunk and resampled to 44100 Hz once decoding ends, then the file's
         * DataLoad flag is cleared.
         */
        public static void FormatPcm(Context context, int index)
        {
            // Captured when the thread starts and compared at the end, so a worker from an earlier
            // run() can't clear the flags of a newer load.
            int MySendNum = sendNum;

            String trackmime = "";
            int samplerate = 44100;
            int channelCount = 1;
            int pcmEncoding = 8;
            long durationus = 0;

            MediaExtractor mediaExtractor = new MediaExtractor();
            try
            {
                mediaExtractor.setDataSource(Mp4Url);
            }
            catch (Exception ex)
            {
                // This path still reports prepared but leaves this file's DataLoad flag set.
                mediaExtractor.release();
                Prepared();//获取基本信息
                return;
            }

            int trackCount = mediaExtractor.getTrackCount();
            // A source with no track at this index leaves an empty file for that worker, and the
            // track is marked as loaded.
            if(index >= trackCount)
            {
                mediaExtractor.release();
                BufferedOutputStream emptyOutputStream = FileFunction.GetBufferedOutputStreamFromFile(Mp4PlayCachePath + index);
                if (emptyOutputStream != null)
                {
                    try
                    {
                        emptyOutputStream.close();
                    }catch (IOException ex)
                    {
                        LogFunction.error("关闭bufferedOutputStream异常", ex);
                    }
                }
                if (MySendNum == sendNum)
                {
                    if (index == 0)
                        BaseDataLoad =false;
                    if(index==1)
                        HpDataLoad =false;
                    if(index==2)
                        JpDataLoad =false;
                }
                return;
            }

            MediaFormat format = mediaExtractor.getTrackFormat(index);

            if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE))//采样率
                samplerate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);

            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT))//声道数量
                channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

            if (format.containsKey(MediaFormat.KEY_DURATION))//时长
                durationus = format.getLong(MediaFormat.KEY_DURATION);
            // Only track 0 sets Duration and fires Prepared, so position and end checks follow
            // that track.
            if (index == 0)
            {
                Duration = durationus;
                Prepared();//获取基本信息
            }
            if (format.containsKey(MediaFormat.KEY_MIME))
                trackmime = format.getString(MediaFormat.KEY_MIME);
            Log.i("数据V",samplerate+";"+channelCount+";"+durationus+";"+trackmime);

            //创建解码器
            MediaCodec codec;
            try
            {
                // If no decoder can be created, the worker returns without writing a file or
                // clearing its flag.
                codec = MediaCodec.createDecoderByType(trackmime);
                codec.configure(format, null, null, 0);
            }
            catch (Exception ex)
            {
                Log.i("数据2", ex.toString());
                mediaExtractor.release();
                return;
            }
            MediaFormat outputFormat = codec.getOutputFormat();
            int bitWidthByte = (outputFormat.containsKey("bit-width") ? outputFormat.getInteger("bit-width") : 0) / 8;
            int encodingByte = (outputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING) ? outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) : 0) / 8;
            if ((bitWidthByte == 0 ? encodingByte : bitWidthByte) == 0)
                outputFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, 16);
            outputFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, 16);
            codec.start();

            // Arrays indexed by the buffer index that the dequeue calls return; the output array
            // is refreshed on INFO_OUTPUT_BUFFERS_CHANGED.
            ByteBuffer[] codecInputBuffers = codec.getInputBuffers();
            ByteBuffer[] codecOutputBuffers = codec.getOutputBuffers();
            // The track number equals index, so worker 1 reads the container's second track.
            if (index == 0)
                mediaExtractor.selectTrack(0);//选择音轨
            if (index == 1)
                mediaExtractor.selectTrack(1);
            if (index == 2)
                mediaExtractor.selectTrack(2);
            MediaCodec.BufferInfo bufferInfo=new MediaCodec.BufferInfo();

            // Short dequeue timeouts plus the 1 ms sleep keep the loop checking PlayStatus often.
            long kTimeOutUs = 300;//us
            long presentationTimeUs=0;
            boolean sawInputEOS = false;
            boolean sawOutputEOS = false;
            String path = Mp4PlayCachePath + index;
            BufferedOutputStream bufferedOutputStream = FileFunction.GetBufferedOutputStreamFromFile(path);//获取输出文件流
            if (bufferedOutputStream == null)
            {
                Log.i("MCUT", "bufferedOutputStream=Error" + path);
                codec.stop();
                codec.release();
                mediaExtractor.release();
                return;
            }
            // Leaving early when PlayStatus drops still closes and resamples the partial file and
            // marks it loaded when the generation matches.
            while (PlayStatus)
            {
                if (sawOutputEOS)
                {
                    Log.i("MCUT", "结束(判断)-decodeInputEnd");
                    break;//结束
                }
                try
                {
                    Thread.sleep(1);
                    // Once end of input has been queued, no more input is taken; the loop only
                    // drains output until a buffer carries the end-of-stream flag.
                    int decodeInputIndex = sawInputEOS ? -1 : codec.dequeueInputBuffer(kTimeOutUs);//获取输入缓冲
                    if (decodeInputIndex >= 0)
                    {
                        int sampleSize = mediaExtractor.readSampleData(codecInputBuffers[decodeInputIndex], 0);//readSampleData(dst,offset)
                        // A negative size means the extractor has no more samples, so an empty
                        // buffer with the end-of-stream flag is queued.
                        if (sampleSize < 0)
                        {
                            sampleSize = 0;
                            sawInputEOS = true;
                        }else
                        {
                            presentationTimeUs = mediaExtractor.getSampleTime();
                        }
                        codec.queueInputBuffer(decodeInputIndex, 0, sampleSize, presentationTimeUs,sawInputEOS?MediaCodec.BUFFER_FLAG_END_OF_STREAM: 0);//填充数据进入解码器
                        if (!sawInputEOS)
                        {
                            mediaExtractor.advance();
                        }
                    }


                    int outputBufIndex = codec.dequeueOutputBuffer(bufferInfo,kTimeOutUs);//获取输出缓冲
                    if(outputBufIndex>=0)//拾取有效数据
                    {
                        ByteBuffer buf = codecOutputBuffers[outputBufIndex];
                        int len = bufferInfo.size;
                        byte[] byteOutArray = new byte[len];
                        // Copies from the buffer's current position; releasing it right after
                        // hands the buffer back before the slower conversion and file write.
                        buf.get(byteOutArray);
                        buf.clear();
                        codec.releaseOutputBuffer(outputBufIndex, false);//释放上一个流区块
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                            sawOutputEOS = true;
                        if(len > 0){
                            // Checks the last input timestamp, not the output buffer's.
                            if(presentationTimeUs < 0)
                            {
                                Log.i("测试","什么情况？");
                                continue;
                            }
                        }else{
                            continue;
                        }
                        // pcmEncoding stays 8 until an output format change arrives, and
                        // ConvertByteNumber passes data through unchanged for any first value
                        // other than 1, 2 or 4. The channel step mixes down to mono with 2-byte
                        // samples.
                        byte[] data = ConvertChannelNumber(channelCount,1,2,ConvertByteNumber(pcmEncoding,2,byteOutArray));//声道数转换//位深度转换
                        try
                        {
                            if(index==0)
                                PcmBaseDataSize = PcmBaseDataSize + data.length;
                            bufferedOutputStream.write(data);
                        }catch (Exception ex){
                            LogFunction.error("输出解压音频数据异常",ex);
                        }
                    }
                    else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                    {
                        //流区块输出信息
                        codecOutputBuffers = codec.getOutputBuffers();
                    }
                    else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                    {
                        //流区块格别发生改变，需要更新
                        outputFormat = codec.getOutputFormat();
                        if (outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE))//采样率
                            samplerate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);

                        if (outputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT))//声道数量
                            channelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

                        // A missing encoding key counts as 16-bit; 8-bit maps to 1 byte, float to
                        // 4, anything else to 2.
                        int encoding = outputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING) ? outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT;
                        pcmEncoding = encoding == AudioFormat.ENCODING_PCM_8BIT ? 1 : encoding == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;

                        outputFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, 16);
                    }
                }
                catch (Exception ex)
                {
                    LogFunction.error("getDecodeData异常",ex);
                }
            }
            // Closing flushes the buffered bytes to the file before Resample reads it.
            if (bufferedOutputStream != null)
            {
                try
                {
                    bufferedOutputStream.close();
                }catch (IOException ex)
                {
                    LogFunction.error("关闭bufferedOutputStream异常", ex);
                }
            }

            if (samplerate != 44100)//分率是不等的
            {
                Log.i("数据", "分率不等,重新采样");
                // The AudioTrack plays 44100 Hz only, so other rates are brought to it.
                Resample(samplerate, path);
            }
            if (codec != null)
            {
                codec.stop();
                codec.release();
            }
            mediaExtractor.release();
            // The flag is cleared only after any resampling, so the file is in its final form when
            // PlayData stops waiting on short reads.
            if (MySendNum == sendNum)//(防止资源混乱)
            {
                if (index == 0)
                    BaseDataLoad =false;
                if(index==1)
                    HpDataLoad =false;
                if(index==2)
                    JpDataLoad =false;
            }
            Log.i("MCUT", "载入结束" + index + ";mySendNum=" + MySendNum);
        }

        /**
         * Converts between 1 and 2 interleaved channels for 1- or 2-byte samples; any other
         * combination returns the input unchanged. Mono to stereo doubles the length; stereo to
         * mono halves it, so 8 bytes holding two 16-bit stereo frames become 4 bytes.
         */
        private static byte[] ConvertChannelNumber(int frist, int second, int pcmEncodingbyte, byte[] pcmdata)
        {
            if (frist == second) return pcmdata;//数据声道与输出声道相同（不转换）[因为原音频有可能没有Channel-Count]
            if (pcmEncodingbyte != 1 && pcmEncodingbyte != 2) return pcmdata;//无法知道PCM字节位深

            byte[] byteOutArray = new byte[pcmdata.length];
            if (frist == 1)
            {
                if (second == 2)
                {
                    byteOutArray = new byte[pcmdata.length * 2];
                    switch (pcmEncodingbyte)
                    {
                        case 1://8bit
                            for(int i=0; i<pcmdata.length; i++){
                                byte by = pcmdata[i];
                                byteOutArray[i*2] = by;
                                byteOutArray[i*2+1] = by;
                            }
                            break;
                        case 2://16bit
                            // Each 2-byte sample at i is written twice, at 2i and 2i+2, turning
                            // mono into interleaved stereo.
                            for(int i=0; i<pcmdata.length; i+=2){
                                byte leftbt1 = pcmdata[i];
                                byte leftbt2 = pcmdata[i+1];
                                byteOutArray[i*2] = leftbt1;
                                byteOutArray[i*2+1] = leftbt2;
                                byteOutArray[i*2+2] = leftbt1;
                                byteOutArray[i*2+3] = leftbt2;
                            }
                            break;
                    }
                } else
                {
                    return pcmdata;
                }
            }
            else if (frist == 2)
            {
                if (second == 1)
                {
                    byteOutArray = new byte[pcmdata.length / 2];
                    switch (pcmEncodingbyte)
                    {
                        case 1:
                            for(int i=0; i<byteOutArray.length; i+=2){
                                byte leftbyte = pcmdata[i*2];
                                byte rightbyte = pcmdata[i*2+1];
                                short newsh = (short) (leftbyte + rightbyte);
                                byteOutArray[i] = (byte)(newsh>>1);
                            }
                            break;
                        case 2:
                            // The output sample at i takes the frame that starts at input byte
                            // i*2, so i=2 reads bytes 4 to 7; both samples go to
                            // CommonFunction.AverageShortByteArray with the configured byte order.
                            for(int i=0; i<byteOutArray.length; i+=2){
                                byte[] newbt = CommonFunction.AverageShortByteArray(pcmdata[i*2],pcmdata[i*2+1],pcmdata[i*2+2],pcmdata[i*2+3], Variable.isBigEnding);
                                byteOutArray[i] = newbt[0];
                                byteOutArray[i+1] = newbt[1];
                            }
                            break;
                    }
                } else
                {
                    return pcmdata;
                }
            }
            else
            {
                return pcmdata;
            }
            return byteOutArray;
        }
        /**
         * Writes the converted data to a side file named with "new" appended, then renames it over
         * the original path. The streams are closed right after the SSRC constructor returns, and
         * only IOException is caught.
         */
        private static void Resample(int samplerate, String fileNameFrist)
        {
            String fileNameSecond = fileNameFrist + "new";
            try
            {
                FileInputStream in = new FileInputStream(new File(fileNameFrist));
                FileOutputStream out = new FileOutputStream(new File(fileNameSecond));
                SSRC ssrc = new SSRC(in, out, samplerate, 44100, 2, 2, 1, Integer.MAX_VALUE, 0.0, 0, true);
                in.close();
                out.close();
                FileFunction.RenameFile(fileNameSecond, fileNameFrist);
            }
            catch (IOException ex)
            {
                LogFunction.error("关闭bufferedOutputStream异常", ex);
            }
        }
        /**
         * Changes sample width from 1 to 2 bytes, from 2 to 1, or from 4-byte float to 2 bytes;
         * any other pair returns the input as is.
         */
        private static byte[] ConvertByteNumber(int frist,int second,byte[] pcmdata)
        {
            if (frist == second) return pcmdata;//数据字节数与输出字节数相同（不转换）[因为应为原音频可能没有pcm-encoding]
            byte[] byteOutArray = pcmdata;
            if (frist == 1)
            {
                if (second == 2)
                {
                    byteOutArray = new byte[pcmdata.length * 2];
                    for(int i=0; i<pcmdata.length; i++){
                        byte formatbyte = pcmdata[i];
                        // Widening multiplies by 256: byte -2 becomes -512.
                        short cutshort = (short)(formatbyte * (short)256);
                        byte[] cutbyte = CommonFunction.GetBytes(cutshort, Variable.isBigEnding);
                        byteOutArray[i*2] = cutbyte[0];
                        byteOutArray[i*2+1] = cutbyte[1];
                    }
                } else
                {
                    return pcmdata;
                }
            }
            else if (frist == 2)
            {
                if (second == 1)
                {
                    byteOutArray = new byte[pcmdata.length / 2];
                    for(int i=0; i<pcmdata.length / 2; i++){
                        // Narrowing divides the short by 256: 512 gives 2.
                        byteOutArray[i] = (byte)(CommonFunction.GetShort(pcmdata[i*2],pcmdata[i*2+1], Variable.isBigEnding) / 256);
                    }

                } else
                {
                    return pcmdata;
                }
            }
            else if (frist == 4 && second == 2)
            {
                // Float samples in -1..1 are scaled to 16 bits.
                ByteBuffer floats = ByteBuffer.wrap(pcmdata).order(ByteOrder.nativeOrder());
                // Floats are read in native byte order; every 4 input bytes give 2 output bytes.
                // After clamping, 0.5 becomes 16383, and 1.7 is first clamped to 1, giving 32767.
                byteOutArray = new byte[pcmdata.length / 2];
                for(int i=0; i<pcmdata.length / 4; i++){
                    float sample = Math.max(-1f, Math.min(1f, floats.getFloat(i*4)));
                    byte[] cutbyte = CommonFunction.GetBytes((short)(sample * 32767), Variable.isBigEnding);
                    byteOutArray[i*2] = cutbyte[0];
                    byteOutArray[i*2+1] = cutbyte[1];
                }
            }
            else
            {
                return pcmdata;
            }
            return byteOutArray;
        }

        /**
         * Uses the app's external cache while storage is mounted, otherwise its internal cache.
         */
        public static String GetCachePath(Context context)
        {
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if(sdCardExist){
                return context.getExternalCacheDir().getPath();
            }else{
                return context.getCacheDir().getPath();
            }
        }
}
