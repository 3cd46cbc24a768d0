/*
 * Writes PCM built in memory to the app cache, runs mp3Util and SSRC on it, and checks the output
 * byte by byte. The samples are 16-bit little-endian mono at 44100 Hz, so one second is 88200
 * bytes. setUp resets the cut database singleton and resolves the cache directory before each
 * test. The join test also seeds audio rows, PCM files and cut items through SqlLiteCacheManager.
 */
package com.selvelio.dance.mp3tool;

import com.music.player.lib.bean.MusicCutInfo;
import com.music.player.lib.bean.MusicCutItemInfo;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.selvelio.dance.music.bean.AudioInfo;
import com.selvelio.dance.mp3tool.vavi.sound.pcm.resampling.ssrc.SSRC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The arithmetic of the cut tool on PCM the test makes: cut ranges, fades, gap, WAV header, MP3, resampling. */
@RunWith(RobolectricTestRunner.class)
public class Mp3UtilTest {

    private String cache;

    @Before
    public void setUp() throws Exception {
        // Clearing the static mInstance by reflection keeps a manager made for an earlier test's
        // application from being reused.
        Field f = SqlLiteCacheManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        cache = Fun.GetCachePath(RuntimeEnvironment.getApplication());
    }

    /**
     * Two bytes per sample, little-endian; values are cast to short, so pcm(441, i -> i) yields
     * 882 bytes holding 0 to 440.
     */
    private static byte[] pcm(int samples, java.util.function.IntUnaryOperator value) {
        ByteBuffer b = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) value.applyAsInt(i));
        }
        return b.array();
    }

    private static short sample(byte[] pcm, int index) {
        return ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).getShort(index * 2);
    }

    /**
     * Inserts an item and reads the cut's newest row back to learn its id. It then sets the
     * status, cut range and the three timing fields, and saves the row.
     */
    private long item(long cutId, long audioId, int status, long start, long end, long dr, long dc, long lb) {
        SqlLiteCacheManager.getInstance().insertMusicCutItem(cutId, audioId);
        java.util.List<MusicCutItemInfo> items = SqlLiteCacheManager.getInstance().queryMusicCutItems(cutId);
        MusicCutItemInfo i = items.get(items.size() - 1);
        i.setStatus(status);
        i.setCut_start_time(start);
        i.setCut_end_time(end);
        i.setDr_time(dr);
        i.setDc_time(dc);
        i.setLb_time(lb);
        SqlLiteCacheManager.getInstance().updateMusicCutInfo(i);
        return i.getId();
    }

    /** Only saved items (status 1) are joined; fade-in rises from 0 in 0.1 s steps, fade-out falls to 1/n, the gap is silence. */
    @Test
    public void cutItemsAreJoinedWithFadesAndGap() throws IOException {
        for (long id : new long[]{71, 72}) {
            AudioInfo a = new AudioInfo();
            a.setAudioId(id);
            a.setAudioName("song" + id);
            a.setAudioDurtion(5000);
            SqlLiteCacheManager.getInstance().insertCacheAudio(a);
            new File(cache, "MusicCachePcm").mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(cache, "MusicCachePcm/" + id + ".pcm"))) {
                // Each source is 5 s of the constant 10000, so every change in the output comes
                // from the cut tool.
                out.write(pcm(5 * 44100, i -> 10000));
            }
        }
        MusicCutInfo cut = SqlLiteCacheManager.getInstance().CreateMusicCutInfo();
        // Status 1 and a 1000 to 4000 ms range give 3 s of audio; item 72 has status 0 and must
        // add nothing.
        item(cut.getId(), 71, 1, 1000, 4000, 1, 1, 1);
        item(cut.getId(), 72, 0, 0, 5000, 0, 0, 0);
        String dir = cache + "/MusicCut/" + cut.getId() + "/";
        mp3Util.CutInfoToPcm(cut.getId(), dir, cache);

        byte[] out = Files.readAllBytes(new File(dir + cut.getId() + ".pcm").toPath());
        // 4 s of output: 3 s of cut audio from song 71, then 1 s of silence.
        assertEquals(4 * 88200, out.length);
        assertEquals(0, sample(out, 0));
        // Sample 22050 is 0.5 s in, the fifth of ten 0.1 s steps, so 10000 * 5/10 = 5000.
        assertEquals(5000, sample(out, 5 * 4410));
        assertEquals(10000, sample(out, 44100 + 22050));
        assertEquals(10000, sample(out, 2 * 44100));
        // The last sample of the cut falls in the final step, 10000 / 10 = 1000.
        assertEquals(1000, sample(out, 3 * 44100 - 1));
        assertEquals(0, sample(out, 3 * 44100));
        assertEquals(0, sample(out, 4 * 44100 - 1));
    }

    /** The 44-byte header: RIFF size = data + 36, 44100 Hz mono 16-bit, 88200 bytes/s, block align 2. */
    @Test
    public void wavHeaderDescribesTheData() throws IOException {
        File p = new File(cache, "h.pcm");
        Files.write(p.toPath(), pcm(441, i -> i));
        File w = new File(cache, "h.wav");
        mp3Util.PcmToWav(p.getPath(), w.getPath());
        ByteBuffer h = ByteBuffer.wrap(Files.readAllBytes(w.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // 441 samples are 882 data bytes after a 44-byte header; the RIFF size at offset 4 is 882
        // + 36 = 918.
        assertEquals(44 + 882, h.capacity());
        assertEquals("RIFF", new String(h.array(), 0, 4));
        assertEquals(882 + 36, h.getInt(4));
        assertEquals("WAVEfmt ", new String(h.array(), 8, 8));
        assertEquals(1, h.getShort(20));
        assertEquals(1, h.getShort(22));
        assertEquals(44100, h.getInt(24));
        // Byte rate is 44100 Hz * 1 channel * 2 bytes = 88200.
        assertEquals(88200, h.getInt(28));
        assertEquals(2, h.getShort(32));
        assertEquals(16, h.getShort(34));
        assertEquals(882, h.getInt(40));
        // Data follows the header unchanged: sample 7 sits at byte 44 + 7 * 2.
        assertEquals(7, h.getShort(44 + 14));
    }

    /** PCM is encoded to MPEG audio frames (128 kbit/s: about 16 kB for one second). */
    @Test
    public void pcmIsEncodedToMp3Frames() throws IOException {
        File p = new File(cache, "m.pcm");
        Files.write(p.toPath(), pcm(44100, i -> (int) (8000 * Math.sin(i * 2 * Math.PI * 440 / 44100))));
        File m = new File(cache, "m.mp3");
        mp3Util.PcmToMp3(p.getPath(), m.getPath());
        byte[] mp3 = Files.readAllBytes(m.toPath());
        // Skips an ID3v2 tag if present: 10 header bytes plus a synchsafe size of 7 bits per byte.
        // For example, size bytes 0 0 2 1 give 2 * 128 + 1 = 257, so the audio starts at 267.
        int start = mp3[0] == 'I' && mp3[1] == 'D' && mp3[2] == '3'
                ? 10 + ((mp3[6] & 0x7f) << 21 | (mp3[7] & 0x7f) << 14 | (mp3[8] & 0x7f) << 7 | (mp3[9] & 0x7f)) : 0;
        // The first frame must open with the 11-bit MPEG sync: 0xFF, then the top three bits of
        // the next byte set.
        assertEquals(0xff, mp3[start] & 0xff);
        assertEquals(0xe0, mp3[start + 1] & 0xe0);
        // 128000 bit/s / 8 = 16000 bytes for one second; the bounds leave room for tags and frame
        // rounding.
        assertTrue(String.valueOf(mp3.length), mp3.length > 14000 && mp3.length < 20000);
    }

    /** 48 kHz PCM comes out at 44.1 kHz: same length in time, same pitch. */
    @Test
    public void resamplingKeepsDurationAndPitch() throws IOException {
        byte[] in = pcm(48000, i -> (int) (10000 * Math.sin(i * 2 * Math.PI * 1000 / 48000)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new SSRC(new ByteArrayInputStream(in), out, 48000, 44100, 2, 2, 1, Integer.MAX_VALUE, 0, 0, true);
        byte[] res = out.toByteArray();
        // One second at 44100 Hz is 88200 bytes; the 900-byte slack is about 450 samples.
        assertEquals(88200, res.length, 900);
        int crossings = 0;
        for (int i = 1000; i < 43000; i++) {
            if ((sample(res, i - 1) < 0) != (sample(res, i) < 0)) crossings++;
        }
        // 1 kHz: two sign changes per millisecond over 42000 samples (952 ms)
        assertEquals(1905, crossings, 10);
    }
}
