package com.ares.downloader.jarvis.core;

import java.io.File;

/** Stand-in for Jarvis's DownloadListener (com.ares:jarvis downloader, not served). */
public interface DownloadListener {
    void onStart();

    /** @param progress bytes downloaded so far; @param percent the fraction 0..1 done */
    void onProgress(long progress, float percent);

    void onPause();

    void onSuccess(File file);

    void onFail();

    void onDelete(boolean cleanFile);
}
