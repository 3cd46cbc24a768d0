package com.selvelio.dance.music.bean.model;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.manager.SqlLiteCacheManager;

import java.util.List;

/**
 * Local source of the songs cached on the device (newest first).
 */
public class MusicLocationEngin {

    public List<BaseAudioInfo> getLocationAudios() {
        return SqlLiteCacheManager.getInstance().queryCacheVideos();
    }
}
