package com.music.player.lib.constants;

/**
 * Codes shared by the player and its screens.
 */
public interface MusicConstants {

    /** Player states reported through MusicPlayerEventListener.onMusicPlayerState. */
    int MUSIC_PLAYER_STOP = 0;
    int MUSIC_PLAYER_PREPARE = 1;
    int MUSIC_PLAYER_BUFFER = 2;
    int MUSIC_PLAYER_PLAYING = 3;
    int MUSIC_PLAYER_PAUSE = 4;
    int MUSIC_PLAYER_ERROR = 5;

    /** Play modes: whole list in a loop, one track in a loop, shuffle. */
    int MUSIC_MODEL_LOOP = 0;
    int MUSIC_MODEL_SINGLE = 1;
    int MUSIC_MODEL_RANDOM = 2;

    /** Sleep timer: off, 10, 15, 30, 60 minutes, stop when the current track ends. */
    int MUSIC_ALARM_MODEL_0 = 0;
    int MUSIC_ALARM_MODEL_10 = 1;
    int MUSIC_ALARM_MODEL_15 = 2;
    int MUSIC_ALARM_MODEL_30 = 3;
    int MUSIC_ALARM_MODEL_60 = 4;
    int MUSIC_ALARM_MODEL_CURRENT = 5;

    /** Where the current queue came from (setPlayingChannel). */
    int CHANNEL_NET = 0;
    int CHANNEL_LOCATION = 1;
    int CHANNEL_HISTROY = 2;
    int CHANNEL_SEARCH = 3;

    String KEY_MUSIC_ID = "KEY_MUSIC_ID";
    String KEY_MUSIC_LIST = "KEY_MUSIC_LIST";
    String SP_KEY_PLAYER_MODEL = "SP_KEY_PLAYER_MODEL";
    String SP_NAME = "music_player_config";
}
