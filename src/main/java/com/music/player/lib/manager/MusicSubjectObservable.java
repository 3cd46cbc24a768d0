package com.music.player.lib.manager;

import java.util.Observable;

/**
 * Subject that screens observe for MusicStatus changes (track, play state, collect state).
 */
public class MusicSubjectObservable extends Observable {

    public void updataSubjectObserivce(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
