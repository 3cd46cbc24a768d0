package com.selvelio.dance.mp3tool.vavi.sound.pcm.resampling.ssrc;

import com.selvelio.dance.mp3tool.vavi.util.I0Bessel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Sample-rate converter for raw interleaved little-endian PCM. The work is done by the
 * constructor: it reads {@code length} bytes (or up to the end of the stream) at {@code sfrq} Hz
 * and writes the same sound at {@code dfrq} Hz.
 * <p>
 * Method: band-limited interpolation with a Kaiser-windowed sinc (beta from I0Bessel), cut off at
 * the lower of the two Nyquist frequencies, evaluated from a table of 512 phases per input
 * sample with linear interpolation between phases.
 *
 * @param in      source PCM
 * @param out     destination PCM
 * @param sfrq    source rate (Hz)
 * @param dfrq    destination rate (Hz)
 * @param bps     bytes per source sample (1 = unsigned 8 bit, 2, 3, 4 = signed)
 * @param dbps    bytes per destination sample
 * @param nch     channels (interleaved)
 * @param length  bytes of input to read (Integer.MAX_VALUE: to the end)
 * @param att     attenuation in dB applied to the output
 * @param dither  0 none, otherwise triangular dither of one output step
 * @param twopass scale the whole output down when it would clip (needs a second pass over a
 *                temporary file)
 */
public class SSRC {

    private static final int PHASES = 512;
    private static final int ZERO_CROSSINGS = 24;
    private static final double KAISER_BETA = 9.0;
    private static final int READ_FRAMES = 4096;

    private final int sfrq, dfrq, bps, dbps, nch;
    private final double gain;
    private final int dither;
    private final Random random = new Random(0);

    /** Filter table: h[phase * taps + k], half width in source samples. */
    private double[] table;
    private int halfWidth;
    private double cutoff;

    public SSRC(InputStream in, OutputStream out, int sfrq, int dfrq, int bps, int dbps, int nch, int length,
                double att, int dither, boolean twopass) throws IOException {
        if (sfrq <= 0 || dfrq <= 0 || nch <= 0 || bps < 1 || bps > 4 || dbps < 1 || dbps > 4) {
            throw new IllegalArgumentException("bad format: " + sfrq + "->" + dfrq + " bps " + bps + "/" + dbps + " nch " + nch);
        }
        this.sfrq = sfrq;
        this.dfrq = dfrq;
        this.bps = bps;
        this.dbps = dbps;
        this.nch = nch;
        this.gain = Math.pow(10, -att / 20.0);
        this.dither = dither;

        if (!twopass) {
            SampleSink sink = new SampleSink(out);
            convert(in, sink, length);
            sink.flush();
            return;
        }
        File tmp = File.createTempFile("ssrc", ".f32");
        try {
            DataOutputStream tmpOut = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)));
            FloatSink floatSink = new FloatSink(tmpOut);
            convert(in, floatSink, length);
            tmpOut.close();
            double scale = floatSink.peak > 1.0 ? 1.0 / floatSink.peak : 1.0;
            SampleSink sink = new SampleSink(out);
            DataInputStream tmpIn = new DataInputStream(new BufferedInputStream(new FileInputStream(tmp)));
            try {
                while (true) {
                    sink.write(tmpIn.readFloat() * scale);
                }
            } catch (EOFException end) {
                // all samples copied
            } finally {
                tmpIn.close();
            }
            sink.flush();
        } finally {
            tmp.delete();
        }
    }

    // ------------------------------------------------------------------ filter

    private void buildFilter() {
        // cut off a little below the lower Nyquist frequency to leave room for the transition band
        cutoff = Math.min(1.0, (double) dfrq / sfrq) * 0.95;
        halfWidth = (int) Math.ceil(ZERO_CROSSINGS / cutoff);
        int taps = 2 * halfWidth;
        table = new double[(PHASES + 1) * taps];
        double i0Beta = I0Bessel.value(KAISER_BETA);
        for (int p = 0; p <= PHASES; p++) {
            double frac = (double) p / PHASES;
            for (int k = 0; k < taps; k++) {
                // distance of input sample (base - halfWidth + 1 + k) from the output time base + frac
                double x = (k - halfWidth + 1) - frac;
                table[p * taps + k] = kernel(x, i0Beta);
            }
        }
    }

    private double kernel(double x, double i0Beta) {
        double r = x / halfWidth;
        if (Math.abs(r) >= 1.0) return 0;
        double window = I0Bessel.value(KAISER_BETA * Math.sqrt(1 - r * r)) / i0Beta;
        double arg = Math.PI * cutoff * x;
        double sinc = Math.abs(arg) < 1e-12 ? 1.0 : Math.sin(arg) / arg;
        return cutoff * sinc * window;
    }

    // ------------------------------------------------------------------ conversion

    private interface Sink {
        void write(double sample) throws IOException;
    }

    private void convert(InputStream in, Sink sink, int length) throws IOException {
        if (sfrq == dfrq) {
            copy(in, sink, length);
            return;
        }
        buildFilter();
        int taps = 2 * halfWidth;
        InputStream src = new BufferedInputStream(in);
        long bytesLeft = length < 0 ? 0 : length;
        int frameBytes = bps * nch;

        // buf[ch][i] holds source sample (bufStart + i); halfWidth zeros stand before the start
        int capacity = READ_FRAMES + 2 * taps + 16;
        double[][] buf = new double[nch][capacity];
        long bufStart = -halfWidth;
        int bufLen = halfWidth;
        long totalIn = 0;
        boolean eof = false;
        long outIndex = 0;
        byte[] raw = new byte[READ_FRAMES * frameBytes];

        while (true) {
            // fill the buffer
            if (!eof && bufLen < capacity - READ_FRAMES) {
                int want = (int) Math.min((long) READ_FRAMES * frameBytes, bytesLeft);
                want -= want % frameBytes;
                int got = want > 0 ? readFully(src, raw, want) : 0;
                int frames = got / frameBytes;
                if (frames == 0) {
                    eof = true;
                    // zeros after the end let the last samples ring out
                    for (int i = 0; i < halfWidth + 1; i++) {
                        ensure(buf, bufLen + 1);
                        for (int c = 0; c < nch; c++) buf[c][bufLen] = 0;
                        bufLen++;
                    }
                } else {
                    bytesLeft -= (long) frames * frameBytes;
                    totalIn += frames;
                    for (int f = 0; f < frames; f++) {
                        for (int c = 0; c < nch; c++) {
                            buf[c][bufLen] = readSample(raw, (f * nch + c) * bps);
                        }
                        bufLen++;
                    }
                }
            }
            if (eof) {
                // outputs cover exactly the input duration
                long totalOut = (totalIn * dfrq + sfrq - 1) / sfrq;
                if (outIndex >= totalOut) break;
            }
            // produce every output whose filter window is inside the buffer
            while (true) {
                if (eof) {
                    long totalOut = (totalIn * dfrq + sfrq - 1) / sfrq;
                    if (outIndex >= totalOut) break;
                }
                long num = outIndex * sfrq;
                long base = num / dfrq;
                double frac = (double) (num % dfrq) / dfrq;
                long last = base + halfWidth;
                if (last - bufStart >= bufLen && !eof) break;
                double pos = frac * PHASES;
                int p0 = (int) pos;
                double pf = pos - p0;
                int o0 = p0 * taps, o1 = Math.min(p0 + 1, PHASES) * taps;
                for (int c = 0; c < nch; c++) {
                    double acc = 0;
                    double[] b = buf[c];
                    for (int k = 0; k < taps; k++) {
                        long idx = base - halfWidth + 1 + k - bufStart;
                        if (idx < 0 || idx >= bufLen) continue;
                        double h = table[o0 + k] + (table[o1 + k] - table[o0 + k]) * pf;
                        acc += b[(int) idx] * h;
                    }
                    sink.write(acc * gain);
                }
                outIndex++;
            }
            if (eof) {
                long totalOut = (totalIn * dfrq + sfrq - 1) / sfrq;
                if (outIndex >= totalOut) break;
            }
            // drop samples no later output needs
            long nextBase = (outIndex * sfrq) / dfrq;
            int drop = (int) Math.max(0, (nextBase - halfWidth + 1) - bufStart);
            if (drop > 0 && drop <= bufLen) {
                for (int c = 0; c < nch; c++) {
                    System.arraycopy(buf[c], drop, buf[c], 0, bufLen - drop);
                }
                bufLen -= drop;
                bufStart += drop;
            }
            if (eof && bufLen == 0) break;
        }
    }

    private static void ensure(double[][] buf, int size) {
        if (buf[0].length >= size) return;
        for (int c = 0; c < buf.length; c++) {
            double[] bigger = new double[size * 2];
            System.arraycopy(buf[c], 0, bigger, 0, buf[c].length);
            buf[c] = bigger;
        }
    }

    private void copy(InputStream in, Sink sink, int length) throws IOException {
        InputStream src = new BufferedInputStream(in);
        byte[] raw = new byte[READ_FRAMES * bps * nch];
        long bytesLeft = length < 0 ? 0 : length;
        while (bytesLeft > 0) {
            int want = (int) Math.min(raw.length, bytesLeft);
            want -= want % (bps * nch);
            int got = want > 0 ? readFully(src, raw, want) : 0;
            int samples = got / bps;
            if (samples == 0) break;
            for (int i = 0; i < samples; i++) {
                sink.write(readSample(raw, i * bps) * gain);
            }
            bytesLeft -= (long) samples * bps;
        }
    }

    private static int readFully(InputStream in, byte[] b, int len) throws IOException {
        int off = 0;
        while (off < len) {
            int n = in.read(b, off, len - off);
            if (n < 0) break;
            off += n;
        }
        return off;
    }

    /** One sample scaled to [-1, 1). */
    private double readSample(byte[] b, int off) {
        switch (bps) {
            case 1:
                return ((b[off] & 0xff) - 128) / 128.0;
            case 2:
                return (short) ((b[off] & 0xff) | (b[off + 1] << 8)) / 32768.0;
            case 3:
                return ((b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | (b[off + 2] << 16)) / 8388608.0;
            default:
                return ((b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16) | (b[off + 3] << 24))
                        / 2147483648.0;
        }
    }

    /** Writes samples in the destination format with rounding, optional dither and clipping. */
    private class SampleSink implements Sink {
        private final OutputStream out;
        private final byte[] one = new byte[4];
        private final long max;

        SampleSink(OutputStream out) {
            this.out = new BufferedOutputStream(out);
            this.max = (1L << (dbps * 8 - 1)) - 1;
        }

        /** Hands the buffered bytes to the destination stream. */
        void flush() throws IOException {
            out.flush();
        }

        @Override
        public void write(double sample) throws IOException {
            double v = sample * (max + 1);
            if (dither != 0) {
                v += random.nextDouble() - random.nextDouble();
            }
            long s = Math.round(v);
            if (s > max) s = max;
            if (s < -max - 1) s = -max - 1;
            if (dbps == 1) {
                one[0] = (byte) (s + 128);
            } else {
                for (int i = 0; i < dbps; i++) {
                    one[i] = (byte) (s >> (8 * i));
                }
            }
            out.write(one, 0, dbps);
        }
    }

    /** First pass of two: samples as floats, keeping the peak. */
    private static class FloatSink implements Sink {
        private final DataOutputStream out;
        double peak = 0;

        FloatSink(DataOutputStream out) {
            this.out = out;
        }

        @Override
        public void write(double sample) throws IOException {
            double a = Math.abs(sample);
            if (a > peak) peak = a;
            out.writeFloat((float) sample);
        }
    }
}
