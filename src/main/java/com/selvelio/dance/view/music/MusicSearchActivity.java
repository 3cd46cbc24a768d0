package com.selvelio.dance.view.music;

import android.os.Bundle;

import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;

/**
 * Only shows the search layout; nothing else is set up here.
 */
public class MusicSearchActivity  extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_search);
    }
}
