package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served).
 * Instead of a local HTTP proxy it caches in the background: getProxyUrl(url) answers the
 * cached file's file:// uri once the url is fully cached, otherwise the url itself, and then
 * starts downloading it into the cache directory (once per url). Listeners registered for the
 * url hear the cached percentage on the main thread, ending with 100. The cache is trimmed to
 * the size/count limits (oldest files first) after each completed file.
 */
public class HttpProxyCacheServer {
    private final Config config;
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final Set<String> running = new HashSet<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "videocache");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context).buildConfig());
    }

    private HttpProxyCacheServer(Config config) {
        this.config = config;
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        // Non-http(s) urls and null come back unchanged here. The library has no such check: while
        // its local proxy runs, it wraps any url in a proxy url, and a null url fails its null
        // check.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        if (allowCachedFileUri && isCached(url)) {
            File cached = getCacheFile(url);
            // Only the file time changes here. The library's touch of a cached file also trims the
            // cache, while this stub trims only after a finished download.
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        startCaching(url);
        return url;
    }

    public boolean isCached(String url) {
        // A null url gives false here; the library throws on it.
        return url != null && getCacheFile(url).exists();
    }

    public File getCacheFile(String url) {
        return new File(config.cacheRoot, config.fileNameGenerator.generate(url));
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        // A null listener or url is ignored here; the library throws on either.
        if (cacheListener == null || url == null) {
            return;
        }
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(url, list);
            }
            if (!list.contains(cacheListener)) {
                list.add(cacheListener);
            }
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener, String url) {
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list != null) {
                list.remove(cacheListener);
            }
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        synchronized (listeners) {
            for (List<CacheListener> list : listeners.values()) {
                list.remove(cacheListener);
            }
        }
    }

    private void startCaching(final String url) {
        synchronized (running) {
            if (!running.add(url)) {
                return;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url);
                } catch (IOException e) {
                    Logger.error("Error caching " + url, e);
                } finally {
                    synchronized (running) {
                        running.remove(url);
                    }
                }
            }
        });
    }

    private void download(String url) throws IOException {
        File target = getCacheFile(url);
        File temp = new File(target.getPath() + ".download");
        config.cacheRoot.mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long length = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (length > 0) {
                        int percent = (int) Math.min(99, done * 100 / length);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            notifyListeners(temp, url, percent);
                        }
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("Cannot move " + temp + " to " + target);
        }
        trim();
        notifyListeners(target, url, 100);
    }

    private void notifyListeners(final File file, final String url, final int percent) {
        final List<CacheListener> list;
        synchronized (listeners) {
            List<CacheListener> l = listeners.get(url);
            list = l == null ? null : new ArrayList<>(l);
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CacheListener listener : list) {
                    listener.onCacheAvailable(file, url, percent);
                }
            }
        });
    }

    /** Deletes the oldest complete cache files until the size and count limits hold. */
    private synchronized void trim() {
        File[] files = config.cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        List<File> complete = new ArrayList<>();
        long total = 0;
        for (File f : files) {
            if (f.isFile() && !f.getName().endsWith(".download")) {
                complete.add(f);
                total += f.length();
            }
        }
        File[] sorted = complete.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        int count = sorted.length;
        for (File f : sorted) {
            if (total <= config.maxCacheSize && count <= config.maxCacheFilesCount) {
                break;
            }
            long len = f.length();
            if (f.delete()) {
                total -= len;
                count--;
            }
        }
    }

    private static final class Config {
        final File cacheRoot;
        final FileNameGenerator fileNameGenerator;
        final long maxCacheSize;
        final int maxCacheFilesCount;

        Config(File cacheRoot, FileNameGenerator fileNameGenerator, long maxCacheSize, int maxCacheFilesCount) {
            this.cacheRoot = cacheRoot;
            this.fileNameGenerator = fileNameGenerator;
            this.maxCacheSize = maxCacheSize;
            this.maxCacheFilesCount = maxCacheFilesCount;
        }
    }

    public static final class Builder {
        private static final long DEFAULT_MAX_SIZE = 512 * 1024 * 1024;

        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        private long maxCacheSize = DEFAULT_MAX_SIZE;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            File base = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
            this.cacheRoot = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        /** A size limit replaces any file-count limit, as in the library. */
        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            this.maxCacheFilesCount = Integer.MAX_VALUE;
            return this;
        }

        /** A file-count limit replaces any size limit, as in the library. */
        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            this.maxCacheSize = Long.MAX_VALUE;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(buildConfig());
        }

        private Config buildConfig() {
            return new Config(cacheRoot, fileNameGenerator, maxCacheSize, maxCacheFilesCount);
        }
    }
}
