/*
 * Declares the binding type for the publish-details layout. Sixteen views are exposed as public
 * final fields that are set once in the constructor: edit texts, line-break tag layouts, a
 * RecyclerView, the video player views and four plain View fields. The type also holds a bindable
 * FabuDetailsVM. Static factories inflate activity_fabu_details or bind an existing view,
 * defaulting to DataBindingUtil's default component. A subclass implements setViewModel.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.view.fabu.FabuDetailsVM;

public abstract class ActivityFabuDetailsBinding extends ViewDataBinding {

    // views
    public final android.widget.EditText etComment;
    public final android.widget.EditText etComment2;
    public final android.widget.EditText etJigou;
    public final android.widget.EditText etWanghong;
    public final android.widget.LinearLayout linVideo;
    public final com.selvelio.dance.utils.tag.LineBreakLayout lineBreakLayoutHot;
    public final com.selvelio.dance.utils.tag.LineBreakLayout lineBreakLayoutSelf;
    public final com.selvelio.dance.utils.tag.LineBreakLayout lineBreakLayoutTagShow;
    public final android.support.v7.widget.RecyclerView rvImgText;
    public final com.music.player.lib.view.MusicCommentTitleView titleComment;
    public final com.selvelio.dance.utils.roundedimageview.RoundedImageView videoImg;
    public final com.video.player.lib.view.VideoDetailsPlayerTrackView videoPlayer;
    public final android.view.View view6;
    public final android.view.View view7;
    public final android.view.View view8;
    public final android.view.View view9;
    // variables
    @Bindable
    protected FabuDetailsVM mViewModel;

    /**
     * The views arrive already cast from the subclass's bindings array. Because the fields are
     * final, the set of views cannot change after construction.
     */
    protected ActivityFabuDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etComment
        , android.widget.EditText etComment2
        , android.widget.EditText etJigou
        , android.widget.EditText etWanghong
        , android.widget.LinearLayout linVideo
        , com.selvelio.dance.utils.tag.LineBreakLayout lineBreakLayoutHot
        , com.selvelio.dance.utils.tag.LineBreakLayout lineBreakLayoutSelf
        , com.selvelio.dance.utils.tag.LineBreakLayout lineBreakLayoutTagShow
        , android.support.v7.widget.RecyclerView rvImgText
        , com.music.player.lib.view.MusicCommentTitleView titleComment
        , com.selvelio.dance.utils.roundedimageview.RoundedImageView videoImg
        , com.video.player.lib.view.VideoDetailsPlayerTrackView videoPlayer
        , android.view.View view6
        , android.view.View view7
        , android.view.View view8
        , android.view.View view9
    ) {
        // The base is built first, with the number of observable slots the subclass uses, and then
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etComment = etComment;
        this.etComment2 = etComment2;
        this.etJigou = etJigou;
        this.etWanghong = etWanghong;
        this.linVideo = linVideo;
        this.lineBreakLayoutHot = lineBreakLayoutHot;
        this.lineBreakLayoutSelf = lineBreakLayoutSelf;
        this.lineBreakLayoutTagShow = lineBreakLayoutTagShow;
        this.rvImgText = rvImgText;
        this.titleComment = titleComment;
        this.videoImg = videoImg;
        this.videoPlayer = videoPlayer;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }

    /**
     * Abstract, so the subclass decides whether a new view model marks anything dirty or requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable FabuDetailsVM ViewModel);

    @Nullable
    public FabuDetailsVM getViewModel() {
        // Returns the last value stored by setViewModel, or null if none was set.
        return mViewModel;
    }

    @NonNull
    public static ActivityFabuDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, which does the inflating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFabuDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the binding for the activity_fabu_details layout id, and the
        // result is cast to this type.
        return (ActivityFabuDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_fabu_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFabuDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFabuDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attach, so the returned root is not yet part of any view tree.
        return (ActivityFabuDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_fabu_details, null, false, bindingComponent);
    }
    public static ActivityFabuDetailsBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFabuDetailsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding for this layout built around the given view, cast to this type.
        return (ActivityFabuDetailsBinding)bind(bindingComponent, view, com.selvelio.dance.R.layout.activity_fabu_details);
    }
}
