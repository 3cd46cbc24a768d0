package com.example.hunyin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.assertEquals;

/** The clap/beat mixer: how the three tracks are mixed at the player's volumes, and positions in the mix. */
@RunWith(RobolectricTestRunner.class)
public class HunYinTest {

    @After
    public void volumesBack() {
        HunYin.setBaseVolume(1.0);
        HunYin.setHpVolume(1.0);
        HunYin.setJpVolume(1.0);
    }

    private static byte[] pcm(int... samples) {
        ByteBuffer b = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int s : samples) b.putShort((short) s);
        return b.array();
    }

    private static short[] mix(byte[] base, byte[] clap, byte[] beat) throws Exception {
        Method m = HunYin.class.getDeclaredMethod("HeBing", byte[].class, byte[].class, byte[].class);
        m.setAccessible(true);
        byte[] out = (byte[]) m.invoke(null, base, clap, beat);
        short[] s = new short[out.length / 2];
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
        return s;
    }

    /** Each track is scaled by its volume; the sum is halved (÷3 then ×1.5); a track at 0 is silent. */
    @Test
    public void tracksAreMixedAtTheirVolumes() throws Exception {
        HunYin.setBaseVolume(1.0);
        HunYin.setHpVolume(0.5);
        HunYin.setJpVolume(0.0);
        short[] s = mix(pcm(1000, -2000, 0), pcm(2000, 2000, 4000), pcm(-3000, 9000, 5000));
        assertEquals(999, s[0]);   // (1000 + 1000 + 0) / 3 * 1.5
        assertEquals(-499, s[1]);  // (-2000 + 1000) / 3 = -333, * 1.5
        assertEquals(999, s[2]);
        HunYin.setJpVolume(1.0);
        assertEquals(-1500, mix(pcm(0), pcm(0), pcm(-3000))[0]);
    }

    /** Seeking works in whole seconds of 44.1 kHz mono 16-bit; the position is read back in ms. */
    @Test
    public void seekIsInWholeSecondsOfTheMix() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        HunYin.Mp4PlayCachePath = dir.getPath() + File.separator + "pcmFile_";
        new File(HunYin.Mp4PlayCachePath + "0").createNewFile();
        HunYin.seekTo(2500);
        assertEquals(2000, HunYin.getCurrentPosition());
        HunYin.seekTo(61999);
        assertEquals(61000, HunYin.getCurrentPosition());
    }
}
