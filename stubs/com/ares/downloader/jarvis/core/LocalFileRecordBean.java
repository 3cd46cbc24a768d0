package com.ares.downloader.jarvis.core;

/** Stand-in for Jarvis's LocalFileRecordBean (not served): one row of the download history. */
public class LocalFileRecordBean {
    private String url;
    private String filePath;
    private long totalLength;
    private long downloadedLength;
    private boolean finished;

    public LocalFileRecordBean() {
    }

    public LocalFileRecordBean(String url, String filePath, long totalLength, long downloadedLength, boolean finished) {
        this.url = url;
        this.filePath = filePath;
        this.totalLength = totalLength;
        this.downloadedLength = downloadedLength;
        this.finished = finished;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public boolean isFinished() {
        return finished;
    }
}
