package com.czt.mp3recorder.util;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

/**
 * Stand-in for the native LAME wrapper com.czt.mp3recorder.util.LameUtil (AndroidMp3Recorder,
 * a JNI library that is not served). The same static API over jump3r, the pure-Java LAME port
 * (de.sciss:jump3r): init, encode 16-bit PCM samples, flush the last frames, close.
 */
public class LameUtil {
    private static LameEncoder sEncoder;
    private static int sChannels = 1;

    /**
     * @param inSamplerate  PCM sample rate (Hz)
     * @param outChannel    1 = mono, 2 = stereo
     * @param outSamplerate MP3 sample rate (Hz); jump3r resamples when it differs
     * @param outBitrate    kbit/s
     * @param quality       LAME quality 0 (best, slowest) .. 9 (worst, fastest)
     */
    public static synchronized void init(int inSamplerate, int outChannel, int outSamplerate,
            int outBitrate, int quality) {
        close();
        sChannels = outChannel == 2 ? 2 : 1;
        AudioFormat source = new AudioFormat(inSamplerate, 16, sChannels, true, false);
        int mode = sChannels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO;
        LameEncoder encoder = new LameEncoder(source, outBitrate, mode, quality, false);
        if (outSamplerate > 0 && outSamplerate != inSamplerate) {
            encoder.setFormat(source, new AudioFormat(LameEncoder.MPEG1L3, outSamplerate,
                    AudioSystemNotSpecified.VALUE, sChannels, AudioSystemNotSpecified.VALUE,
                    AudioSystemNotSpecified.VALUE, false));
        }
        sEncoder = encoder;
    }

    /**
     * Encodes {@code samples} samples (per channel) of 16-bit PCM; the right channel is used only
     * for stereo. Returns the number of MP3 bytes written to mp3buf.
     */
    public static synchronized int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        if (sEncoder == null) {
            return -1;
        }
        byte[] pcm = new byte[samples * 2 * sChannels];
        int p = 0;
        for (int i = 0; i < samples; i++) {
            short l = bufferLeft[i];
            pcm[p++] = (byte) (l & 0xff);
            pcm[p++] = (byte) ((l >> 8) & 0xff);
            if (sChannels == 2) {
                short r = bufferRight != null ? bufferRight[i] : l;
                pcm[p++] = (byte) (r & 0xff);
                pcm[p++] = (byte) ((r >> 8) & 0xff);
            }
        }
        return sEncoder.encodeBuffer(pcm, 0, pcm.length, mp3buf);
    }

    /** Writes the last buffered frames to mp3buf; returns the number of bytes written. */
    public static synchronized int flush(byte[] mp3buf) {
        return sEncoder == null ? -1 : sEncoder.encodeFinish(mp3buf);
    }

    public static synchronized void close() {
        if (sEncoder != null) {
            sEncoder.close();
            sEncoder = null;
        }
    }

    /** javax.sound.sampled.AudioSystem.NOT_SPECIFIED, without loading AudioSystem. */
    private static final class AudioSystemNotSpecified {
        static final int VALUE = -1;
    }
}
