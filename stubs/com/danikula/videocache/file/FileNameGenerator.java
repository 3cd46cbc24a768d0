package com.danikula.videocache.file;

/** Stand-in for AndroidVideoCache's FileNameGenerator (not served): the cache file name of a url. */
public interface FileNameGenerator {
    String generate(String url);
}
