/*
 * Sets up one shared HttpProxyCacheServer that keeps downloaded video under the app's data
 * directory, with files named by Md5FileNameGenerator. The manager hands out proxy URLs and
 * attaches cache listeners through that server. Every path to the server goes through getInstance,
 * and its first call builds both the manager and the static server. The manager remembers only the
 * most recently registered listener, and that is the one unregisterCacheListener removes.
 */
package com.video.player.lib.manager;

import android.content.Context;
import android.os.Environment;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;

public class VideoCacheManager {
    /**
     * 2000 * 1024 * 1024 is 2,097,152,000 bytes, which still fits in int arithmetic before it is
     * widened to long.
     */
    private static final long DEFAULT_MAX_SIZE = 2000 * 1024 * 1024;
    private static final int DEFAULT_MAX_FILE_COUNT = 100;
    private static final String SAVE_AUDIO_PATH = "video_cache";
    /**
     * Name of the folder under external storage that getExternalCacheDir creates.
     */
    private static final String SD_SAVE_PATH = "DanceDream";

    private static VideoCacheManager mInstance;
    private static HttpProxyCacheServer mCacheServer;
    private CacheListener mCacheListener;

    /**
     * Converts to the application context before the null check, so an Activity passed in is never
     * held. Only the first call's context is used to build the manager.
     */
    public static VideoCacheManager getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (VideoCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoCacheManager(applicationContext);
                }
            }
        }
        return mInstance;
    }

    /**
     * Caps the number of files (100), not their total size. getProxy also builds the static
     * server through here, so there is only one, in video_cache.
     */
    private VideoCacheManager(Context context) {
        File cacheDirectory = getCacheDirectory(context);
        FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        // Builds the server only while the static field is empty, so a second constructor call
        // would reuse the existing server.
        if (mCacheServer == null) {
            mCacheServer = new HttpProxyCacheServer.Builder(context)
                    .maxCacheFilesCount(DEFAULT_MAX_FILE_COUNT)
                    .cacheDirectory(cacheDirectory)
                    .fileNameGenerator(fileNameGenerator)
                    .build();
        }
    }

    /**
     * The server that getInstance builds, so callers share one proxy and its video_cache folder.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        getInstance(context);
        return mCacheServer;
    }

    private File getCacheDirectory(Context context) {
        File parentFile = getCacheParentDirectory(context);
        // 查询cache 的file
        File file = new File(parentFile, SAVE_AUDIO_PATH);
        // Creates video_cache on first use so the folder exists before it is handed to the
        // builder.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private File getCacheParentDirectory(Context context) {
        // For example, the cache directory becomes <app data dir>/video_cache.
        String cacheRoot = context.getApplicationInfo().dataDir + File.separator;
        File file = new File(cacheRoot);
        return file;
    }

    /**
     * Returns the DanceDream folder under external storage, creating it if it is missing.
     */
    private static File getExternalCacheDir(Context context) {
        String path = Environment.getExternalStorageDirectory() + "/";
        File file = new File(path + SD_SAVE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Delegates to the shared server. An instance exists only after the constructor has run, so
     * mCacheServer is already built here.
     */
    public String getProxyUrl(String url) {
        return mCacheServer.getProxyUrl(url);

    }

    /**
     * Keeps only the latest listener. Registering a second one overwrites the field, so
     * unregisterCacheListener later removes just that second listener.
     */
    public void registerCacheListener(String absoluteUrl, CacheListener cacheListener) {
        this.mCacheListener = cacheListener;
        mCacheServer.registerCacheListener(cacheListener, absoluteUrl);

    }

    /**
     * Removes the listener stored by the most recent registerCacheListener call.
     */
    void unregisterCacheListener() {
        mCacheServer.unregisterCacheListener(mCacheListener);
    }

}
