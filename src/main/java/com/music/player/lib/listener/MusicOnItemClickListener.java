package com.music.player.lib.listener;

import android.view.View;

/**
 * Row/menu click: the view, its position (or menu id) and the item id.
 */
public interface MusicOnItemClickListener {

    void onItemClick(View view, int position, long id);
}
