package com.selvelio.dance.music.bean.model;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.manager.SqlLiteCacheManager;

import java.util.List;

/**
 * Local source of the history and collect lists (newest first).
 */
public class MusicHistroyEngin {

    public List<BaseAudioInfo> getHistroyAudios() {
        return SqlLiteCacheManager.getInstance().queryHistroyAudios();
    }

    public List<BaseAudioInfo> getCollectAudios() {
        return SqlLiteCacheManager.getInstance().queryCollectAudios();
    }
}
