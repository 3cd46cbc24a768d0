/*
 * Gives typed access to the views of the activity_video_test layout: a video player, a speed seek
 * bar, a title bar, two text views and a mirror check box. The inflate overloads build the view
 * tree from that layout, while bind wraps a tree that already exists. The shorter overloads fill
 * in the default binding component and forward to the longer ones, and a subclass supplies the
 * view references through the protected constructor.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.video.TryToSeeVideo;

public abstract class ActivityVideoTestBinding extends ViewDataBinding {
    /**
     * All view fields are final and assigned once in the constructor, so callers can read them
     * directly after inflate or bind returns.
     */
    @NonNull
    public final TryToSeeVideo jzVideo;
    @NonNull
    public final SeekBar seekbarSpeed;
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final TextView tvDown;
    @NonNull
    public final CheckBox tvMirror;
    @NonNull
    public final TextView tvUp;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks, and the subclass
     * passes 0 here.
     */
    protected ActivityVideoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TryToSeeVideo jzVideo, SeekBar seekbarSpeed, MusicCommentTitleView title, TextView tvDown,
        CheckBox tvMirror, TextView tvUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jzVideo = jzVideo;
        this.seekbarSpeed = seekbarSpeed;
        this.title = title;
        this.tvDown = tvDown;
        this.tvMirror = tvMirror;
        this.tvUp = tvUp;
    }

    @NonNull
    public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters, and the caller must add
        // the returned root view to a parent itself.
        return ViewDataBinding.<ActivityVideoTestBinding>inflateInternal(inflater, R.layout.activity_video_test, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated root starts with no parent and no
        // parent-derived layout parameters.
        return ViewDataBinding.<ActivityVideoTestBinding>inflateInternal(inflater, R.layout.activity_video_test, null, false, component);
    }

    public static ActivityVideoTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from activity_video_test; the layout id lets the library pick the
        // binding class that matches it.
        return ViewDataBinding.<ActivityVideoTestBinding>bind(component, view, R.layout.activity_video_test);
    }
}
