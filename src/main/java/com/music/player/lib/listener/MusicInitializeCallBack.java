package com.music.player.lib.listener;

/**
 * Called when MusicPlayerManager.initialize has finished.
 */
public interface MusicInitializeCallBack {

    void onSuccess();
}
