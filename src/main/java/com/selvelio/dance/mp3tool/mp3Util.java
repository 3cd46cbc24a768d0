/*
 * Turns song sources into edited audio files through raw PCM that all methods here treat as 44100
 * Hz, 16-bit, one channel, which is 88200 bytes a second. Mp3ToPcm decodes a source with
 * MediaExtractor and MediaCodec, converts one- and two-channel output to 16-bit mono, and
 * resamples it when the source rate is not 44100. CutInfoToPcm reads an album's cut items from
 * SqlLiteCacheManager and joins slices of cached PCM files, with fade-in, fade-out and trailing
 * silence. PcmToMp3 and PcmToWav then wrap that PCM, and DrawWaveImg and ResetDuration derive a
 * waveform picture and a duration from it. No state is shared: files pass between the steps by
 * path, so each PCM file must be fully written before it is encoded, drawn or measured.
 */
package com.selvelio.dance.mp3tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.czt.mp3recorder.util.LameUtil;
import com.example.hunyin.CommonFunction;
import com.example.hunyin.FileFunction;
import com.example.hunyin.LogFunction;
import com.music.player.lib.bean.MusicCutItemInfo;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.selvelio.dance.mp3tool.vavi.sound.pcm.resampling.ssrc.SSRC;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * All members are static and keep no fields; the only things passed between calls are file paths.
 */
public class mp3Util {
    public static boolean CutInfoToMp3(long album_id, String savePath, String imagePath) {
        // Names are built by plain concatenation of savePath and album_id, so savePath must end
        // with a separator for the files to land inside the directory that CutInfoToPcm creates.
        String MP3SavePath = savePath + album_id + ".mp3";
        String PCMSavePath = savePath + album_id + ".pcm";
        // The PCM must be complete before encoding, since PcmToMp3 reads the file this call
        // writes. A PCM that could not be built is not encoded and false is returned; errors of
        // the encoding steps are only printed.
        if (!CutInfoToPcm(album_id, savePath, imagePath)) return false;
        PcmToMp3(PCMSavePath, MP3SavePath);
        // The test play of the cut screen plays this WAV, so it is rebuilt with every cut.
        PcmToWav(PCMSavePath, savePath + album_id + ".wav");
        return true;
    }

    //裁切信息生成wav歌曲(解压缩+拼接wav)
    public static boolean CutInfoToWav(long album_id, String savePath, String imagePath) {
        // The same steps as CutInfoToMp3 without the MP3 encoding; the intermediate .pcm stays
        // beside the .wav.
        String WAVSavePath = savePath + album_id + ".wav";
        String PCMSavePath = savePath + album_id + ".pcm";
        if (!CutInfoToPcm(album_id, savePath, imagePath)) return false;
        PcmToWav(PCMSavePath, WAVSavePath);
        return true;
    }

    public static boolean CutInfoToPcm(long album_id, String savePath, String imagePath) {
        String PCMSavePath = savePath + album_id + ".pcm";
        // Items are written in the order this list returns them, and only those with status 1, so
        // the list order is the order of the slices in the output.
        ArrayList<MusicCutItemInfo> cut_item_list = SqlLiteCacheManager.getInstance().queryMusicCutItems(album_id);
        ArrayList<String> wavList = new ArrayList<String>();
        // The directory is created before the output is opened, because FileOutputStream does not
        // create missing parent directories.
        new File(savePath).mkdirs();
        try {
            FileOutputStream pcmOutputStream = new FileOutputStream(PCMSavePath);
            RandomAccessFile pcmRandomAccessFile;
            int filelength;
            int dc_length;
            byte[] dc_bytes;
            for (MusicCutItemInfo musicCutItemInfo : cut_item_list) {
                if (musicCutItemInfo.getStatus() == 1) {
                    Fun.Log(musicCutItemInfo.toString());
                    // A missing cache file throws FileNotFoundException, an IOException, which
                    // ends the whole build and returns false.
                    pcmRandomAccessFile = new RandomAccessFile(imagePath + File.separator + "MusicCachePcm" + File.separator + musicCutItemInfo.getAudioId() + ".pcm", "r");
                    // Times are milliseconds turned into byte offsets at 88200 bytes a second,
                    // e.g. a start of 3000 ms gives 3 * 88200 = 264600.
                    long startPosition = musicCutItemInfo.getCut_start_time() / 1000 * 88200;
                    long endPosition = musicCutItemInfo.getCut_end_time() / 1000 * 88200;
                    // Fades run in blocks of a tenth of a second, so a fade of 1 gives 10 blocks
                    // and a fade of 2 gives 20.
                    int dr_time = (int) musicCutItemInfo.getDr_time() * 10;
                    int dc_time1 = (int) musicCutItemInfo.getDc_time() * 10;
                    long lb_time = musicCutItemInfo.getLb_time() * 88200;
                    // The untouched middle is the cut span minus both fades, so fades and middle
                    // together fill the span exactly. Example: 3000 to 13000 ms with fade-in 1 and
                    // fade-out 2 gives 882000 - 88200 - 176400 = 617400 bytes, and 88200 + 617400
                    // + 176400 = 882000.
                    filelength = (int) (endPosition - startPosition - musicCutItemInfo.getDr_time() * 88200 - musicCutItemInfo.getDc_time() * 88200);
                    byte[] realCutBytes = new byte[filelength];
                    pcmRandomAccessFile.seek(startPosition);
                    // 8820 bytes is one tenth of a second, which is 4410 two-byte samples.
                    dc_length = 88200 / 10;
                    dc_bytes = new byte[dc_length];
                    //渐入渐出处理
                    //渐入
                    for (int i = 0; i < dr_time; i++) {
                        // Block i gets gain i/dr_time, so 10 blocks rise 0, 0.1, and so on up to
                        // 0.9, and full volume starts with the middle part.
                        double v = (double) i / (double) dr_time;
                        pcmRandomAccessFile.read(dc_bytes);
                        for (int j = 0; j < dc_length; j += 2) {
                            //单声道，改变音量，一帧2字节
                            short res_short = (short) (v * (dc_bytes[j + 1] << 8 | dc_bytes[j] & 0xff));
                            dc_bytes[j] = (byte) (res_short & 0xff);
                            dc_bytes[j + 1] = (byte) (res_short >> 8);
                        }
                        pcmOutputStream.write(dc_bytes, 0, dc_length);
                    }
                    //直接拷贝
                    pcmRandomAccessFile.read(realCutBytes);
                    pcmOutputStream.write(realCutBytes, 0, filelength);
                    //渐出
                    for (int i = 0; i < dc_time1; i++) {
                        // The gain falls as (dc_time1 - i)/dc_time1, so 20 blocks go 1.0, 0.95,
                        // down to 0.05, and the last block is never fully silent.
                        double v = (double) (dc_time1 - i) / (double) dc_time1;
                        pcmRandomAccessFile.read(dc_bytes);
                        for (int j = 0; j < dc_length; j += 2) {
                            //单声道，改变音量，一帧2字节
                            short res_short = (short) (v * (dc_bytes[j + 1] << 8 | dc_bytes[j] & 0xff));
                            dc_bytes[j] = (byte) (res_short & 0xff);
                            dc_bytes[j + 1] = (byte) (res_short >> 8);
                        }
                        pcmOutputStream.write(dc_bytes, 0, dc_length);
                    }
                    pcmRandomAccessFile.close();
                    //lb处理
                    if (lb_time > 0) {
                        byte[] buffer3 = new byte[(int) lb_time];
                        pcmOutputStream.write(buffer3, 0, buffer3.length);
                    }
                }
            }
            // The output is closed only after every item is written, so readers of the .pcm must
            // wait for this method to return.
            pcmOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static void PcmToMp3(String PCMSavePath, String MP3SavePath) {
        FileInputStream fis = null;
        int bufferSize;
        byte[] buffer;
        int bytesRead = 0;
        try {
            // The encoder is set up for 44100 Hz mono to match the PCM from CutInfoToPcm, and must
            // be initialised before any encode call.
            LameUtil.init(44100, 1, 44100, 128, 7);
            fis = new FileInputStream(PCMSavePath);
            FileOutputStream os = new FileOutputStream(MP3SavePath);
            bufferSize = 1024;
            buffer = new byte[bufferSize];

            // The MP3 buffer follows LAME's worst-case sizing of 1.25 times the input count plus
            // 7200: 1024 * 1.25 + 7200 = 8480 bytes. The count used here is bytes, which is twice
            // the 512 samples of each read.
            int leng = (int) (bufferSize * 1.25 + 7200);
            byte[] mp3_buffer = new byte[leng];
            while ((bytesRead = fis.read(buffer)) != -1) {
                // Each pair of bytes becomes one little-endian signed sample, so 1024 bytes read
                // give 512 shorts.
                short[] rawData = new short[bytesRead / 2];
                // 将 byte buffer 转换为 short （双字节）
                int index = 0;
                for (int i = 0; i < bytesRead; i += 2) {
                    rawData[index] = (short) ((buffer[i + 1] << 8) + (buffer[i] & 0xff));
                    index++;
                }
                // 编码的大小
                int encodedSize = LameUtil.encode(rawData, rawData, rawData.length, mp3_buffer);
                if (encodedSize > 0) {
                    os.write(mp3_buffer, 0, encodedSize);
                }
            }
            fis.close();
            // lame编码
            int flushResult = LameUtil.flush(mp3_buffer);
            if (flushResult > 0) {
                os.write(mp3_buffer, 0, flushResult);
            }
            LameUtil.close();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean PcmToWav(String pcmPath, String wavPath) {
        FileInputStream in;
        FileOutputStream out;
        long totalAudioLen;
        long totalDataLen;
        int longSampleRate = 44100;// 频率
        int channels = 1;// 频道数
        // 16 bits * 44100 * 1 channel / 8 = 88200 bytes a second, the same rate the other methods
        // assume.
        long byteRate = 16 * longSampleRate * channels / 8;
        byte[] data = new byte[1024];
        in = null;
        out = null;
        try {
            out = new FileOutputStream(wavPath);
            in = new FileInputStream(pcmPath);
            totalAudioLen = in.getChannel().size();
            // The RIFF size field counts everything after its own first 8 bytes: 36 more header
            // bytes plus the audio.
            totalDataLen = totalAudioLen + 36;
            // The header is written before any audio because its sizes come from the PCM file's
            // length, which is known before copying.
            writeWaveFileHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate, 16);
            int readSize;
            while ((readSize = in.read(data)) > 0) {
                out.write(data, 0, readSize);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private static void writeWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, int longSampleRate, int channels, long byteRate, int bitRate) throws IOException {
        // A fixed 44-byte header: RIFF chunk, a 16-byte 'fmt ' chunk for plain PCM, then the
        // 'data' chunk heading.
        byte[] header = new byte[44];
        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // Every multi-byte field is little-endian, lowest byte first, and only the low 32 bits of
        // a size are kept.
        header[4] = (byte) (totalDataLen & 0xff);// 数据大小
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W';// WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        // 'fmt '块
        header[12] = 'f'; // 'fmt '
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // 数据大小
        header[16] = 16; // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        // 编码方式 1为PCM编码格式
        header[20] = 1; // format = 1
        header[21] = 0;
        // 通道数
        header[22] = (byte) channels;
        header[23] = 0;
        // 采样率，每个通道的播放速度
        header[24] = (byte) (longSampleRate & 0xff);
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        // 音频数据传送速率,采样率*通道数*采样深度/8
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // 确定系统一次要处理多少个这样字节的数据，确定缓冲区，通道数*采样位数/8
        header[32] = (byte) (channels * bitRate / 8);
        header[33] = 0;
        // 每个样本的数据位数
        header[34] = (byte) bitRate;
        header[35] = 0;
        // Data块
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        // The data size is the raw PCM length, e.g. 882000 bytes for ten seconds.
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        out.write(header, 0, 44);
    }

    public static void ResetDuration(String path, long album_id) {
        long realDuration = 0;
        try {
            FileInputStream pcmFileInputStream = new FileInputStream(path);
            long fileLength = pcmFileInputStream.getChannel().size();
            //计算realDuration
            realDuration = (long) ((double) fileLength / 88200.0 * 1000);
            pcmFileInputStream.close();
            SqlLiteCacheManager.getInstance().ChangeDuration(album_id, realDuration);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean DrawWaveImg(String pcmSavePath, String imgSavePath) {
        //定义画布位图
        int wdith = 2048;
        int height = 512;
        // One pixel column per waveform point, 2048 of them, with 256 as the centre line of the
        // 512-pixel height.
        Bitmap bmp = Bitmap.createBitmap(wdith, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.rgb(2,106,106));
        Matrix matrix = new Matrix(); // 创建一个矩阵
        matrix.setRotate(0, 0, 0);// 设置图片的选择角度，x,y表示旋转点的位置
        Paint paint = new Paint();//构建一个画笔
        paint.setColor(Color.parseColor("#2be1e4"));//设置画笔颜色
        paint.setStrokeWidth(1);//设置画笔宽度
        int[] wave_data = new int[2048];
        try {
            //画波形
            RandomAccessFile file = new RandomAccessFile(pcmSavePath, "rw");
            long filelength = file.getChannel().size();
            // The step between points is kept even so each read starts on a sample boundary.
            // Example: 882000 bytes / 2048 = 430, then / 2 * 2 stays 430.
            int point = (int) filelength / 2048 / 2 * 2;//每个点之间的字节间隔
            int startPosition = 0;
            byte[] buffer = new byte[10];
            int i = 0;
            // Each pass reads 10 bytes (five samples), then seeks point + 10 bytes further. It
            // stops after 2048 points or when the next position passes the end, and points not
            // reached stay 0.
            while (file.read(buffer) != -1) {
                startPosition += (point + 10);
                if (i < 2048 && startPosition < filelength) {
                    file.seek(startPosition);
                    wave_data[i] = 0;
                    for (int j = 0; j < 10; j+=2) {
                        //一帧一个short
                        int lo = buffer[j] & 0xff;
                        int hi = buffer[j + 1] << 8;
                        wave_data[i] += (hi + lo);
                    }
                    //*****降频*****
                    wave_data[i] = wave_data[i] / 10;
                    wave_data[i] /= 50;
                    i++;
                } else {
                    break;
                }
            }
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int thisStartX = 0;
        int thisPlusX = 1;
        for (int i : wave_data) {
            // Each line is centred on y 256, with half the value above and half below.
            canvas.drawLine(thisStartX * thisPlusX, 256 - (i / 2), thisStartX * thisPlusX, 256 + (i / 2), paint);
            thisStartX++;
        }
        canvas.drawBitmap(bmp, matrix, paint);//将位图信息传给画布
        canvas.save();
        canvas.restore();
        try {
            // 打开一个文件输出流,将bitmap位图信息写入文件
            FileOutputStream fos = new FileOutputStream(imgSavePath);
            // 将bitmap压缩成图片文件; 第二个参数代表照片的质量, 100代表不压缩
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // 关闭文件输出流（回收操作）
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    //解压缩音频
    public static boolean Mp3ToPcm(String muisicPath, String audioPath) {
        Variable.ErrorFilePath = Variable.StorageDirectoryPath + "error.txt";
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(muisicPath);
        } catch (Exception e) {
            Log.i("数据", e.toString());
            mediaExtractor.release();
            return false;
        }
        // Track 0 is taken as the audio track and is the one selected for reading.
        MediaFormat mf = mediaExtractor.getTrackFormat(0);
        // Missing keys fall back to 44100 Hz, one channel, no duration and an empty MIME type; an
        // empty type makes decoder creation fail and returns false.
        int sampleRate = mf.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? mf.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
        int chancelCount = mf.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? mf.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 1;
        long duration = mf.containsKey(MediaFormat.KEY_DURATION) ? mf.getLong(MediaFormat.KEY_DURATION) : 0;
        String mime = mf.containsKey(MediaFormat.KEY_MIME) ? mf.getString(MediaFormat.KEY_MIME) : "";
        Log.i("MCUT", sampleRate + ";" + chancelCount + ";" + duration + ";" + mime);
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = MediaCodec.createDecoderByType(mime);
            mediaCodec.configure(mf, null, null, 0);
        } catch (Exception e) {
            Log.i("数据2", e.toString());
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            mediaExtractor.release();
            return false;
        }
        MediaFormat outputFormat = mediaCodec.getOutputFormat();
        // Sample width in bytes comes from "bit-width" when present, otherwise from the PCM
        // encoding key. The INFO_OUTPUT_FORMAT_CHANGED branch later sets it again from the codec's
        // reported encoding.
        int bitWidth = outputFormat.containsKey("bit-width") ? outputFormat.getInteger("bit-width") : 0;
        int pcmEncoding = outputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING) ? outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) : 0;
        int encodingNum = bitWidth / 8 != 0 ? bitWidth / 8 : pcmEncoding / 8;
        if (encodingNum == 0) {
            //容错处理
            encodingNum = 8;
            outputFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, 16);
        }
        // The codec must be started before its buffer arrays are fetched and before any dequeue.
        mediaCodec.start();
        ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
        ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
        mediaExtractor.selectTrack(0);//选择通道
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        long DecodeDuration = 0;
        long timeoutUs = 100;
        boolean sawInputEOS = false;//是否到输入尾部
        boolean sawOutputEOS = false;
        boolean decodeFailed = false;
        BufferedOutputStream bufferedOutputStream = FileFunction.GetBufferedOutputStreamFromFile(audioPath);
        Handler mainHander = new Handler(Looper.getMainLooper());
        //解码
        while (true) {
            if (sawOutputEOS) {
                break;
            }
            try {
                long present_time = System.currentTimeMillis();
                // After end of input, no more input buffers are taken, and the loop only drains
                // output until the EOS flag comes out.
                int inputBufferIndex = sawInputEOS ? -1 : mediaCodec.dequeueInputBuffer(timeoutUs);
                if (inputBufferIndex >= 0) {
                    ByteBuffer buffer = inputBuffers[inputBufferIndex];
                    int sampleSize = mediaExtractor.readSampleData(buffer, 0);//音频流中当前帧的大小
                    if (sampleSize < 0) {
                        // Just pass the EOS flag to the decoder
                        sawInputEOS = true;
                        sampleSize = 0;
                    } else {
                        DecodeDuration = mediaExtractor.getSampleTime();//音频当前帧的播放位置
                    }
                    //添加输入buffer到解码器队列
                    mediaCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize, DecodeDuration, sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    if (!sawInputEOS) mediaExtractor.advance();
                } else if (!sawInputEOS) {
                    LogFunction.error("inputBufferIndex", inputBufferIndex + "");
                }
                // Input and output are handled in the same pass, with a 100 µs wait each, so the
                // decoder is never left full while input is still being pushed.
                int decodeOutputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                if (decodeOutputBufferIndex >= 0) {
                    ByteBuffer mAudioOutBuffer = outputBuffers[decodeOutputBufferIndex];
                    // The decoded bytes are copied out before the buffer is released, because a
                    // released buffer goes back to the codec for reuse.
                    byte[] chunk = new byte[bufferInfo.size];
                    mAudioOutBuffer.get(chunk);
                    mAudioOutBuffer.clear();
                    mediaCodec.releaseOutputBuffer(decodeOutputBufferIndex, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        sawOutputEOS = true;
                    }
                    if (bufferInfo.size > 0 && bufferedOutputStream != null) {
                        if (DecodeDuration < 0) {
                            Log.i("数据：", "什么情况？");
                        } else {
                            // Samples are first turned into 2 bytes each, then into one channel,
                            // because ConvertChannelNumber only handles 1- or 2-byte samples and
                            // is told the width is 2.
                            byte[] res_array = ConvertChannelNumber(chancelCount, 1, 2, ConvertByteNumber(encodingNum, 2, chunk));
                            try {
                                bufferedOutputStream.write(res_array);
                            } catch (Exception e) {
                                LogFunction.error("输出解压音频数据异常", e);
                            }
                        }
                    }
                } else if (decodeOutputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // The buffer array is fetched again here, because indexes returned after this
                    // point refer to the new array.
                    outputBuffers = mediaCodec.getOutputBuffers();
                    LogFunction.error("MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED", "[AudioDecoder]output buffers have changed.");
                } else if (decodeOutputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The new format replaces the rate, channel count and sample width used for
                    // all later chunks. 8-bit maps to 1 byte, float to 4 and anything else to 2.
                    // The rate found here is also the one that decides resampling.
                    outputFormat = mediaCodec.getOutputFormat();
                    if (outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                        sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    }
                    if (outputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        chancelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }
                    int encoding = outputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING) ? outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT;
                    encodingNum = encoding == AudioFormat.ENCODING_PCM_8BIT ? 1 : encoding == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
                    outputFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, 16);
                    Log.i("数据", encodingNum + ";" + chancelCount + ";--------" + sampleRate);
                    LogFunction.error("MediaCodec.INFO_OUTPUT_FORMAT_CHANGED", "[AudioDecoder]output format has changed to " + mediaCodec.getOutputFormat());
                } else {
                    LogFunction.error("error", "[AudioDecoder] dequeueOutputBuffer returned " + decodeOutputBufferIndex);
                }
            } catch (Exception e) {
                // Any exception ends decoding at once and marks it failed; the partial file is
                // then removed below.
                LogFunction.error("getDecodeData异常", e);
                decodeFailed = true;
                break;
            }
        }
        if (bufferedOutputStream != null) {
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                Fun.Log("关闭bufferedOutputStream异常");
            }
        }
        //重采样
        if (sampleRate != 44100) {
            Fun.Log("分率不等");
            Resample(sampleRate, audioPath);
        }
        if (mediaCodec != null) {
            // stop is skipped after a failure, since the codec may then be in an error state;
            // release always runs.
            if (!decodeFailed) mediaCodec.stop();
            mediaCodec.release();
        }
        mediaExtractor.release();
        if (decodeFailed) {
            // A half-decoded PCM is not kept, so the next open decodes again.
            new File(audioPath).delete();
            return false;
        }
        return true;
    }

    //重采样
    private static void Resample(int old, String pcmPath) {
        // SSRC writes to pcmPath plus "new", which is then renamed over the original so callers
        // keep the same path. If an IOException comes before the rename, the original file is left
        // as it was.
        String nextPcm = pcmPath + "new";
        try {
            FileInputStream in = new FileInputStream(new File(pcmPath));
            FileOutputStream out = new FileOutputStream(new File(nextPcm));
            new SSRC(in, out, old, 44100, 2, 2, 1, Integer.MAX_VALUE, 0, 0, true);
            in.close();
            out.close();
            FileFunction.RenameFile(nextPcm, pcmPath);
        } catch (IOException e) {
            Fun.Log("关闭bufferedOutputStream异常");
        }
    }

    /**
     * Changes the channel count of interleaved samples 1 or 2 bytes wide. Any other width, or any
     * pair other than 1 to 2 or 2 to 1, returns the input array itself.
     */
    private static byte[] ConvertChannelNumber(int befor, int after, int encodingNum, byte[] bytes) {
        if (befor == after) {
            return bytes;
        }
        if (encodingNum == 1 || encodingNum == 2) {
        } else {
            return bytes;
        }
        int bytes_length = bytes.length;
        if (befor == 1) {
            if (after == 2) {
                // Mono to stereo doubles the length by writing each sample twice, e.g. 16-bit
                // bytes [a, b] become [a, b, a, b].
                byte[] res_bytes = new byte[bytes_length * 2];
                if (encodingNum == 2) {
                    for (int i = 0; i < bytes_length; i += 2) {
                        //把 单声道数据 转化成 双声道数据
                        byte a1 = bytes[i];
                        byte a2 = bytes[i + 1];
                        res_bytes[2 * i] = a1;
                        res_bytes[2 * i + 1] = a2;
                        res_bytes[2 * i + 2] = a1;
                        res_bytes[2 * i + 3] = a2;
                    }
                } else if (encodingNum == 1) {
                    for (int i = 0; i < bytes_length; i += 1) {
                        //把 单声道数据 转化成 双声道数据
                        byte a1 = bytes[i];
                        res_bytes[2 * i] = a1;
                        res_bytes[2 * i + 1] = a1;
                    }
                }
                return res_bytes;
            }
        } else if (befor == 2) {
            if (after == 1) {
                byte[] res_bytes = new byte[bytes_length / 2];
                if (encodingNum == 2) {
                    // For each output position i (stepping 2), the left and right samples at bytes
                    // 2i to 2i+3 go to CommonFunction.AverageShortByteArray. The two bytes it
                    // returns are stored, so output 0 comes from bytes 0 to 3 and output 2 from
                    // bytes 4 to 7.
                    for (int i = 0; i < res_bytes.length; i += 2) {
                        byte[] res = CommonFunction.AverageShortByteArray(bytes[2 * i], bytes[2 * i + 1], bytes[2 * i + 2], bytes[2 * i + 3], Variable.isBigEnding);
                        //把 双声道数据 转化成 单声道数据
                        res_bytes[i] = res[0];
                        res_bytes[i + 1] = res[1];
                    }
                } else if (encodingNum == 1) {
                    for (int i = 0; i < res_bytes.length; i += 2) {
                        //把 双声道数据 转化成 单声道数据
                        byte a1 = (byte) ((short) ((short) bytes[2 * i] + (short) bytes[2 * i + 1]) >> 1);
                        res_bytes[i] = a1;
                    }
                }
                return res_bytes;
            }
        }
        return bytes;
    }

    /**
     * Only 1 to 2, 2 to 1 and 4 (float) to 2 bytes per sample are converted; other sizes return the
     * input unchanged.
     */
    private static byte[] ConvertByteNumber(int befor, int after, byte[] bytes) {
        if (befor == after) {
            return bytes;
        }
        if (befor == 1) {
            if (after == 2) {
                byte[] res_bytes = new byte[bytes.length * 2];
                int length = bytes.length;
                for (int i = 0; i < length; i++) {
                    // An 8-bit value is read as a signed byte and moved to the high byte, e.g. 64
                    // becomes 16384, in the order set by Variable.isBigEnding.
                    byte[] bytes2 = CommonFunction.GetBytes((short) (bytes[i] * 256), Variable.isBigEnding);
                    res_bytes[i * 2] = bytes2[0];
                    res_bytes[i * 2 + 1] = bytes2[1];
                }
                return res_bytes;
            }
        } else if (befor == 4 && after == 2) {
            // Float samples in -1..1 are scaled to 16 bits.
            byte[] res_bytes = new byte[bytes.length / 2];
            // Floats are read in the device's native order, while the 16-bit output order follows
            // Variable.isBigEnding.
            ByteBuffer floats = ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder());
            for (int i = 0; i < bytes.length / 4; i++) {
                float f = Math.max(-1f, Math.min(1f, floats.getFloat(i * 4)));
                // The value is clamped to -1..1 first so it cannot overflow the short, e.g. 0.5
                // becomes 16383 and 1.5 becomes 32767.
                byte[] bytes2 = CommonFunction.GetBytes((short) (f * 32767), Variable.isBigEnding);
                res_bytes[i * 2] = bytes2[0];
                res_bytes[i * 2 + 1] = bytes2[1];
            }
            return res_bytes;
        } else if (befor == 2) {
            if (after == 1) {
                byte[] res_bytes = new byte[bytes.length / 2];
                for (int i = 0; i < res_bytes.length; i++) {
                    // Keeps only the high part of each 16-bit sample, e.g. 16384 / 256 = 64, with
                    // the byte order taken from Variable.isBigEnding.
                    res_bytes[i] = (byte) (CommonFunction.GetShort(bytes[2 * i], bytes[2 * i + 1], Variable.isBigEnding) / 256);
                }
                return res_bytes;
            }
        }
        return bytes;
    }
}
