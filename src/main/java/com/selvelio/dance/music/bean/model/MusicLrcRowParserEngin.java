package com.selvelio.dance.music.bean.model;

/**
 * The lyrics parser the music player activity holds.
 */
public class MusicLrcRowParserEngin {
}
