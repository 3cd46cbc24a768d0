package com.selvelio.dance.view.music;

/**
 * Playback states reported through AudioPlayerEvent.onStatusChange.
 */
public enum AudioPlayEnum {
    PLAYER_FREE, // 空闲
    PLAYER_PREPARING, // 准备就绪播放中
    PLAYER_PLAYING, // 正在播放
    PLAYER_COMPLETE, // 播放完成
    PLAYER_PAUSE, // 暂停播放
    PLAYER_ERROR;// 播放出现错误

}
