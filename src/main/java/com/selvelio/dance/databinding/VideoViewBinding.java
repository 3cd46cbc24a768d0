package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;

/**
 * View handles for R.layout.video_view: a title bar and the video player that VideoViewActivity
 * starts full screen. The layout declares no variables.
 */
public abstract class VideoViewBinding extends ViewDataBinding {
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final VideoDetailsPlayerTrackView videoPlayer;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected VideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MusicCommentTitleView title, VideoDetailsPlayerTrackView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoViewBinding>inflateInternal(inflater, R.layout.video_view, root, attachToRoot, component);
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<VideoViewBinding>inflateInternal(inflater, R.layout.video_view, null, false, component);
    }

    public static VideoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a video_view layout.
        return (VideoViewBinding) bind(component, view, R.layout.video_view);
    }
}
