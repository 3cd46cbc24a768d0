/*
 * A process-wide singleton hands out Source objects that wrap a file or a Uri. asFile gives a
 * FileCompressEngine that holds the options, and compress runs decode and then write on a new
 * thread, posting the callback with the outcome to the main looper. The Context, needed for
 * content Uris and the cache directory, comes from init or else from a reflective lookup; write
 * falls back to the temp directory when none is found. Decoding opens the source twice: once for
 * the bounds and once with a power-of-two sample size. Writing re-encodes in memory, lowering the
 * quality by 6 while the size limit is exceeded and the quality is above 10, and writes the file
 * only after that.
 */
package com.zxy.tiny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Tiny (com.zxy.android:tiny, not served), the image compressor:
 * Tiny.getInstance().source(path or Uri).asFile().withOptions(options).compress(callback)
 * decodes the image (sampled down to at most FileCompressOptions.width/height, default
 * 1920 px on the long side), re-encodes it as JPEG with Bitmap.compress at the options'
 * quality (lowered until it fits options.size KB when given) into options.outfile or a new
 * file under the app's cache dir "tiny", off the main thread, and reports on the main thread.
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Context application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** The library wants this once; without it the running Application is looked up. */
    public synchronized void init(Context context) {
        application = context.getApplicationContext();
    }

    synchronized Context context() {
        if (application == null) {
            try {
                application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // stays null
            }
        }
        return application;
    }

    public Source source(String filePath) {
        return new Source(filePath == null ? null : new File(filePath), null);
    }

    public Source source(File file) {
        return new Source(file, null);
    }

    public Source source(Uri uri) {
        return new Source(null, uri);
    }

    public static class BitmapCompressOptions {
        /** Largest width/height of the result in px; 0 = the default limit. */
        public int width;
        public int height;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        /** JPEG quality 0..100. */
        public int quality = 76;
        /** Largest file size in KB; 0 = no limit. */
        public float size;
        /** Where to write; null = a new file under the cache dir. */
        public String outfile;
    }

    public final class Source {
        private final File file;
        private final Uri uri;

        Source(File file, Uri uri) {
            this.file = file;
            this.uri = uri;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(this);
        }

        InputStream open() throws IOException {
            if (file != null) {
                return new FileInputStream(file);
            }
            if (uri == null) {
                throw new IOException("no source");
            }
            if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                return new FileInputStream(uri.getPath());
            }
            Context context = context();
            if (context == null) {
                throw new IOException("no context to read " + uri);
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }
    }

    public final class FileCompressEngine {
        private static final int DEFAULT_MAX_SIDE = 1920;
        private final Source source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(Source source) {
            this.source = source;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileWithBitmapCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    String outfile = null;
                    Throwable error = null;
                    try {
                        bitmap = decode();
                        outfile = write(bitmap);
                    } catch (Throwable t) {
                        error = t;
                    }
                    final boolean ok = error == null;
                    final Bitmap b = bitmap;
                    final String out = outfile;
                    final Throwable t = error;
                    if (callback != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(ok, b, out, t);
                            }
                        });
                    }
                }
            }, "tiny-compress").start();
        }

        private Bitmap decode() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = source.open()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int maxW = options.width > 0 ? options.width : DEFAULT_MAX_SIDE;
            int maxH = options.height > 0 ? options.height : DEFAULT_MAX_SIDE;
            int sample = 1;
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                int longSide = Math.max(bounds.outWidth, bounds.outHeight);
                int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
                int maxLong = Math.max(maxW, maxH);
                int maxShort = Math.min(maxW, maxH);
                while (longSide / (sample * 2) >= maxLong || shortSide / (sample * 2) >= maxShort) {
                    sample *= 2;
                }
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            decode.inPreferredConfig = options.config;
            Bitmap bitmap;
            try (InputStream in = source.open()) {
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            }
            if (bitmap == null) {
                throw new IOException("not a decodable image");
            }
            return bitmap;
        }

        private String write(Bitmap bitmap) throws IOException {
            File out;
            if (options.outfile != null) {
                out = new File(options.outfile);
            } else {
                Context context = context();
                File dir = context != null ? new File(context.getCacheDir(), "tiny")
                        : new File(System.getProperty("java.io.tmpdir"), "tiny");
                out = new File(dir, "tiny-" + System.currentTimeMillis() + "-" + System.nanoTime() % 1000 + ".jpg");
            }
            File parent = out.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            int quality = Math.max(0, Math.min(100, options.quality));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (options.size > 0 && bytes.size() > options.size * 1024 && quality > 10) {
                quality -= 6;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bytes.writeTo(fos);
            }
            return out.getAbsolutePath();
        }
    }
}
