package com.music.player.lib.manager;

import android.content.Context;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;

/**
 * Offline cache of songs through a local HTTP proxy: a song played or fetched through
 * {@link #getProxyUrl(String)} is written to &lt;app files&gt;/audio_cache; once complete the proxy
 * serves it from the file.
 */
public class AudioCacheManager {

    private static final long DEFAULT_MAX_SIZE = 1024L * 1024 * 1024;
    private static final String SAVE_AUDIO_PATH = "audio_cache";

    private static volatile AudioCacheManager mInstance;
    private static HttpProxyCacheServer mCacheServer;
    private CacheListener mCacheListener;

    public static AudioCacheManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AudioCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioCacheManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    private AudioCacheManager(Context context) {
        getProxy(context);
    }

    /**
     * The shared proxy server (built on first use).
     */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (mCacheServer == null) {
            Context app = context.getApplicationContext();
            mCacheServer = new HttpProxyCacheServer.Builder(app)
                    .maxCacheSize(DEFAULT_MAX_SIZE)
                    .cacheDirectory(getCacheDirectory(app))
                    .fileNameGenerator(new Md5FileNameGenerator())
                    .build();
        }
        return mCacheServer;
    }

    public static File getCacheDirectory(Context context) {
        File file = new File(context.getFilesDir(), SAVE_AUDIO_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * URL to play: a file:// URL when the song is cached, else a proxy URL that caches while
     * playing.
     */
    public String getProxyUrl(String url) {
        return mCacheServer.getProxyUrl(url);
    }

    public boolean isCached(String url) {
        return mCacheServer.isCached(url);
    }

    /**
     * Listens to the caching progress of one URL.
     */
    public void registerCacheListener(String url, CacheListener cacheListener) {
        this.mCacheListener = cacheListener;
        mCacheServer.registerCacheListener(cacheListener, url);
    }

    /** Stops the listener registered last. */
    public void unregisterCacheListener() {
        if (mCacheListener != null) {
            mCacheServer.unregisterCacheListener(mCacheListener);
            mCacheListener = null;
        }
    }
}
