/*
 * Holds one song from an outside music search result as plain fields, each with a getter and a
 * setter. Nothing is checked or derived, so any field that is never set stays null, or 0 for the
 * two long fields.
 */
package com.selvelio.dance.music.bean;

import java.util.List;

/**
 * A song of an outside music search result.
 */
public class SearchMusicData {
    private String hash;
    private String play_url;
    private String audio_name;
    private String album_name;
    private String author_name;
    private String img;
    /**
     * Both long values are stored exactly as given; this class gives them no unit or range.
     */
    private long timelength;
    private long filesize;
    /**
     * The singers of the song. This is null until set, and the getter returns the stored list
     * itself rather than a copy, so changes made through it change this object.
     */
    private List<SearchMusicAnchor> authors;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getAudio_name() {
        return audio_name;
    }

    public void setAudio_name(String audio_name) {
        this.audio_name = audio_name;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getTimelength() {
        return timelength;
    }

    public void setTimelength(long timelength) {
        this.timelength = timelength;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public List<SearchMusicAnchor> getAuthors() {
        return authors;
    }

    public void setAuthors(List<SearchMusicAnchor> authors) {
        this.authors = authors;
    }
}
