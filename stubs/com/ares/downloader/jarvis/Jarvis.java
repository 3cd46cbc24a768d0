package com.ares.downloader.jarvis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ares.downloader.jarvis.core.DownloadListener;
import com.ares.downloader.jarvis.core.LocalFileRecordBean;
import com.ares.downloader.jarvis.db.DefaultDownloadHistoryDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Jarvis downloader (com.ares.downloader.jarvis, not served):
 * Jarvis.with(context).withUrl(url).filePath(dir)...setDownloadListener(l).download() fetches
 * the url over HTTP into dir/&lt;last path segment&gt; on a background thread, with the history
 * in DefaultDownloadHistoryDBHelper: a url whose record says finished (and whose file is still
 * there) succeeds at once; an unfinished one resumes with a Range request. The listener hears
 * onStart, onProgress (at most every refreshTime ms), then onSuccess or onFail, on the main
 * thread. threadCount and allowBackgroundDownload are accepted; this stand-in uses one thread.
 */
public class Jarvis {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private String filePath;
    private int threadCount = 1;
    private boolean allowBackgroundDownload;
    private long refreshTime = 1000L;
    private DownloadListener listener;

    private Jarvis(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Jarvis with(Context context) {
        return new Jarvis(context);
    }

    public Jarvis withUrl(String url) {
        this.url = url;
        return this;
    }

    public Jarvis filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public Jarvis threadCount(int threadCount) {
        this.threadCount = Math.max(1, threadCount);
        return this;
    }

    public Jarvis allowBackgroundDownload(boolean allow) {
        this.allowBackgroundDownload = allow;
        return this;
    }

    public Jarvis refreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
        return this;
    }

    public Jarvis setDownloadListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                runDownload();
            }
        }, "jarvis-download");
        worker.setDaemon(true);
        worker.start();
    }

    private void runDownload() {
        DefaultDownloadHistoryDBHelper history = new DefaultDownloadHistoryDBHelper(context);
        try {
            runDownload(history);
        } finally {
            history.close();
        }
    }

    private void runDownload(DefaultDownloadHistoryDBHelper history) {
        File target;
        try {
            if (url == null || filePath == null) {
                throw new IOException("url and filePath are required");
            }
            File dir = new File(filePath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            target = new File(dir, fileName(url));
        } catch (IOException e) {
            post(Event.FAIL, 0, 0, null);
            return;
        }
        LocalFileRecordBean record = history.getRecord(url);
        if (record != null && record.isFinished() && target.isFile()
                && (record.getTotalLength() <= 0 || target.length() == record.getTotalLength())) {
            post(Event.START, 0, 0, null);
            post(Event.SUCCESS, target.length(), 1f, target);
            return;
        }
        long already = record != null && !record.isFinished() && target.isFile() ? target.length() : 0;
        post(Event.START, already, 0, null);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (already > 0) {
                connection.setRequestProperty("Range", "bytes=" + already + "-");
            }
            int code = connection.getResponseCode();
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && already > 0;
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            if (!append) {
                already = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length >= 0 ? already + length : -1;
            long done = already;
            long lastReport = 0;
            history.saveRecord(new LocalFileRecordBean(url, target.getAbsolutePath(), total, done, false));
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= refreshTime) {
                        lastReport = now;
                        history.saveRecord(new LocalFileRecordBean(url, target.getAbsolutePath(), total, done, false));
                        post(Event.PROGRESS, done, total > 0 ? done / (float) total : 0f, null);
                    }
                }
            }
            if (total > 0 && done < total) {
                throw new IOException("connection closed at " + done + " of " + total);
            }
            history.saveRecord(new LocalFileRecordBean(url, target.getAbsolutePath(), done, done, true));
            post(Event.PROGRESS, done, 1f, null);
            post(Event.SUCCESS, done, 1f, target);
        } catch (IOException e) {
            post(Event.FAIL, 0, 0, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String fileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download_" + Integer.toHexString(url.hashCode()) : name;
    }

    private enum Event { START, PROGRESS, SUCCESS, FAIL }

    private void post(final Event event, final long progress, final float percent, final File file) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case START:
                        listener.onStart();
                        break;
                    case PROGRESS:
                        listener.onProgress(progress, percent);
                        break;
                    case SUCCESS:
                        listener.onSuccess(file);
                        break;
                    default:
                        listener.onFail();
                        break;
                }
            }
        });
    }
}
