/*
 * Cuts a time range out of MP3 files by copying the compressed samples, without decoding them,
 * from MediaExtractor into a new file. clipMp3 takes one input with its range in milliseconds.
 * mergeMp3 takes the same range in seconds from every input and appends the pieces in order. Both
 * recreate the output, pick the first audio track and seek to the sync point at or before the
 * start. Both then copy sample by sample until the stream ends or a sample lies a full second past
 * the end.
 */
package com.selvelio.dance.utils.musiccut;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.selvelio.dance.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MusicUtils {

    /**
     * Serves as the byte size of each sample buffer and as the size of the output stream's buffer.
     */
    private static final int SAMPLE_SIZE = 200 * 1024;


    /**
     * mp3截取
     *
     * @param musicPath
     * @param outPath
     * @return 是否截取成功
     */
    public static boolean clipMp3(String musicPath, String outPath, int start, int ends) {
        // Failures while deleting or creating the file are only printed; the FileOutputStream
        // below creates or truncates the file in any case.
        File file = new File(outPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            boolean b = file.delete();
            if (b) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        MediaExtractor extractor = new MediaExtractor();
        //输出流
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(outPath), SAMPLE_SIZE);
            extractor.setDataSource(musicPath);

            int track = getAudioTrack(extractor);
            if (track >= 0) {
                extractor.selectTrack(track);
            } else {
                // The finally block still runs, so the extractor is released and the stream
                // closed, which leaves an empty output file.
                return false;
            }


            // Multiplying milliseconds by 1000 gives the microseconds used by seekTo and
            // getSampleTime; start 2000 and ends 5000 become 2,000,000 and 5,000,000.
            int end = ends * 1000;
            extractor.seekTo((start * 1000), MediaExtractor.SEEK_TO_PREVIOUS_SYNC); //毫秒转换成微秒
            while (true) {

                ByteBuffer buffer = ByteBuffer.allocate(SAMPLE_SIZE);
                int sampleSize = extractor.readSampleData(buffer, 0);
                long timeStamp = extractor.getSampleTime();
                //判定读取数据已经超过了max值 停止写入
                if (timeStamp > end) {
                    //获取时间戳与max做下对比
                    long abVale = timeStamp - end;
                    // Samples up to one second past end are still written: with end at 5,000,000,
                    // a sample at 5,800,000 is kept and one at 6,000,000 stops the loop.
                    if (abVale >= 1000000) {
                        break;

                    }
                }
                // readSampleData gives a negative size once the track has no samples left, so the
                // copy also ends at the end of the file.
                if (sampleSize <= 0) {
                    break;
                }
                byte[] audiodatas = new byte[sampleSize];
                buffer.get(audiodatas, 0, sampleSize);
                bos.write(audiodatas);
                extractor.advance();

            }
            // Reached whenever the loop ends without an IOException, even when no sample fell
            // inside the range.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * mp3拼接合成，
     *
     * @param musicPaths
     * @param outPath    新mp3存放路径
     * @return 是否拼接成功
     */
    public static boolean mergeMp3(String[] musicPaths, String outPath, int starts, int ends) {
        // Every input is cut with the same starts and ends in seconds. If an input fails partway,
        // the pieces already written stay in the output and false is returned.
        boolean isSucess = false;
        File file = new File(outPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            boolean b = file.delete();
            if (b) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        //输出流
        BufferedOutputStream bos = null;
        int length = musicPaths.length;
        // The array lets the finally block release every extractor that was created, including
        // after an early return.
        MediaExtractor[] extractors = new MediaExtractor[length];
        //音轨
        int[] tracks = new int[musicPaths.length];
        //最大时间
        int[] maxTimes = new int[musicPaths.length];
        //最小时间
        int[] minTimes = new int[musicPaths.length];
        try {
            bos = new BufferedOutputStream(new FileOutputStream(outPath), SAMPLE_SIZE);
            for (int i = 0; i < musicPaths.length; i++) {
                Utils.Logger("测试剪辑", "inputPaths:" + musicPaths[i]);
                extractors[i] = new MediaExtractor();
                extractors[i].setDataSource(musicPaths[i]);
                tracks[i] = getAudioTrack(extractors[i]);
                if (tracks[i] < 0) {
                    Utils.Logger("测试剪辑", "tracks[i] < 0");
                    return false;
                } else {
                    Utils.Logger("测试剪辑", "tracks[i] > 0,i=" + i);
                }
                //选择信道
                extractors[i].selectTrack(tracks[i]);
                //起始时间
                int minTime = (starts * 1000) * 1000;
                int maxTime = (ends * 1000) * 1000;
                minTimes[i] = minTime;
                maxTimes[i] = maxTime;
                //偏移到指定位置缓存区0。MediaExtractor.SEEK_TO_PREVIOUS_SYNC，偏移到前一个AV同步点，其还有两个参数
                extractors[i].seekTo(minTimes[i], MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                while (true) {
                    Utils.Logger("测试剪辑", "while (true),i=" + i);
                    ByteBuffer buffer = ByteBuffer.allocate(SAMPLE_SIZE);
                    int sampleSize = extractors[i].readSampleData(buffer, 0);
                    long timeStamp = extractors[i].getSampleTime();
                    Utils.Logger("测试剪辑", "while (true),i=" + i + ",timeStamp:" + timeStamp);
                    //判定读取数据已经超过了max值 停止写入
                    if (timeStamp > maxTimes[i]) {
                        //获取时间戳与max做下对比
                        long abVale = timeStamp - maxTimes[i];
                        // As in clipMp3, each input is copied up to one second past maxTime before
                        // the next input starts.
                        if (abVale >= 1000000) {
                            Utils.Logger("测试剪辑", "while (true),i=" + i + ",timeStamp >  ends[i]");
                            break;

                        }
                    }
                    if (sampleSize <= 0) {
                        Utils.Logger("测试剪辑", "while (true),i=" + i + ",sampleSize <= 0");
                        break;
                    }
                    byte[] audiodatas = new byte[sampleSize];
                    buffer.get(audiodatas, 0, sampleSize);
                    bos.write(audiodatas);
                    extractors[i].advance();
                }
            }
            // Set only after every input has been copied, so an IOException at any point leaves it
            // false.
            isSucess = true;

        } catch (IOException e) {
            e.printStackTrace();
            isSucess = false;
        } finally {
            for (MediaExtractor extractor : extractors) {
                if (extractor != null) {
                    extractor.release();
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSucess;
    }

    /**
     * Returns the index of the first track whose MIME type starts with "audio", or -1 when none
     * does; both callers treat -1 as failure.
     */
    private static int getAudioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat oformat = extractor.getTrackFormat(i);
            String mime = oformat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio")) {
                return i;
            }
        }
        return -1;
    }


}
