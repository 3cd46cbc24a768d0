package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;

/**
 * View handles for R.layout.moni_saichang_item_music_choose: the song list of one dance type,
 * inside a pull-to-refresh container, from which a replacement song is chosen. The layout declares
 * no variables.
 */
public abstract class MoniSaichangItemMusicChooseBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout itemScroll;
    @NonNull
    public final LinearLayout musicList;
    @NonNull
    public final MusicCommentTitleView title;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected MoniSaichangItemMusicChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout itemScroll, LinearLayout musicList, MusicCommentTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemScroll = itemScroll;
        this.musicList = musicList;
        this.title = title;
    }

    @NonNull
    public static MoniSaichangItemMusicChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoniSaichangItemMusicChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MoniSaichangItemMusicChooseBinding>inflateInternal(inflater, R.layout.moni_saichang_item_music_choose, root, attachToRoot, component);
    }

    @NonNull
    public static MoniSaichangItemMusicChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoniSaichangItemMusicChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<MoniSaichangItemMusicChooseBinding>inflateInternal(inflater, R.layout.moni_saichang_item_music_choose, null, false, component);
    }

    public static MoniSaichangItemMusicChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoniSaichangItemMusicChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a moni_saichang_item_music_choose layout.
        return (MoniSaichangItemMusicChooseBinding) bind(component, view, R.layout.moni_saichang_item_music_choose);
    }
}
