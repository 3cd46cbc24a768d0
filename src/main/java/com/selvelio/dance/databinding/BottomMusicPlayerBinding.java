/*
 * Gives typed access to the bottom_music_player layout: a rounded cover image, previous, play or
 * pause and next buttons, an inner container, a progress seek bar and a name text. The inflate
 * overloads create the tree from the layout, and bind wraps an existing one. The shorter overloads
 * add the default component before forwarding, and the subclass passes the views in through the
 * protected constructor.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public abstract class BottomMusicPlayerBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so they can be used right after
     * inflate or bind returns.
     */
    @NonNull
    public final RoundedImageView ivFengmian;
    @NonNull
    public final ImageView ivLast;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPlayOrPause;
    /**
     * This is an inner LinearLayout with its own id, not the layout's root view.
     */
    @NonNull
    public final LinearLayout lyMusicPlayer;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount is how many observable fields the base class tracks, and the subclass
     * passes 0.
     */
    protected BottomMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView ivFengmian, ImageView ivLast, ImageView ivNext, ImageView ivPlayOrPause,
        LinearLayout lyMusicPlayer, SeekBar sbProgress, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFengmian = ivFengmian;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.ivPlayOrPause = ivPlayOrPause;
        this.lyMusicPlayer = lyMusicPlayer;
        this.sbProgress = sbProgress;
        this.tvName = tvName;
    }

    @NonNull
    public static BottomMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters, and the caller attaches
        // the returned root view.
        return ViewDataBinding.<BottomMusicPlayerBinding>inflateInternal(inflater, R.layout.bottom_music_player, root, attachToRoot, component);
    }

    @NonNull
    public static BottomMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent, so the root view has no parent and no layout parameters
        // from a container.
        return ViewDataBinding.<BottomMusicPlayerBinding>inflateInternal(inflater, R.layout.bottom_music_player, null, false, component);
    }

    public static BottomMusicPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomMusicPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be inflated from bottom_music_player; the layout id chooses the matching
        // binding class.
        return ViewDataBinding.<BottomMusicPlayerBinding>bind(component, view, R.layout.bottom_music_player);
    }
}
