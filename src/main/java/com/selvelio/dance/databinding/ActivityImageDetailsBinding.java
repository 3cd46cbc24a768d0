/*
 * Declares the typed view fields and view-model slot for activity_image_details, and leaves the
 * binding logic to a generated subclass. The subclass constructor hands in the seventeen views,
 * which stay fixed for the binding's life. setViewModel, implemented by the subclass, stores the
 * ImageTextDetailsVM that getViewModel reads back. The static inflate and bind overloads either
 * pass the default component on to a deprecated counterpart, or call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_image_details, which yields the
 * concrete subclass built by the runtime.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.find.ImageTextDetailsVM;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;

/**
 * View handles for R.layout.activity_image_details, the image/text post page: video player, author
 * row, text, image grid, counters, related posts and comments, plus an ImageTextDetailsVM view
 * model that no expression reads.
 */
public abstract class ActivityImageDetailsBinding extends ViewDataBinding {
    /**
     * Set from mapping slot 2 (R.id.img_back) in the subclass. Like every view field here, it is
     * final and assigned once in the constructor.
     */
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RoundedImageView imgIcon;
    /**
     * rvImg, xrvPinglun and xrvVideo are all RecyclerViews; the subclass tells them apart only by
     * slot: 8, 16 and 15.
     */
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final MusicCommentTitleView titleTextImg;
    @NonNull
    public final TextView tvContant;
    @NonNull
    public final TextView tvDownCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPinglun;
    /**
     * tvPinglunCount comes from slot 12, while tvPinglun, declared just above it, comes from slot
     * 17.
     */
    @NonNull
    public final TextView tvPinglunCount;
    @NonNull
    public final TextView tvSeeCount;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvZanCount;
    @NonNull
    public final TextView tvZhuanfaCount;
    /**
     * Filled from slot 1 (R.id.video_player), the first id the subclass maps, though it is passed
     * near the end of the constructor.
     */
    @NonNull
    public final VideoDetailsPlayerTrackView videoPlayer;
    @NonNull
    public final RecyclerView xrvPinglun;
    @NonNull
    public final RecyclerView xrvVideo;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected ImageTextDetailsVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityImageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgBack, RoundedImageView imgIcon, RecyclerView rvImg
            , MusicCommentTitleView titleTextImg, TextView tvContant, TextView tvDownCount
            , TextView tvName, TextView tvPinglun, TextView tvPinglunCount, TextView tvSeeCount
            , TextView tvState, TextView tvTime, TextView tvZanCount, TextView tvZhuanfaCount
            , VideoDetailsPlayerTrackView videoPlayer, RecyclerView xrvPinglun
            , RecyclerView xrvVideo) {
        // _localFieldCount is the number of observable fields the subclass tracks;
        // ActivityImageDetailsBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.rvImg = rvImg;
        this.titleTextImg = titleTextImg;
        this.tvContant = tvContant;
        this.tvDownCount = tvDownCount;
        this.tvName = tvName;
        this.tvPinglun = tvPinglun;
        this.tvPinglunCount = tvPinglunCount;
        this.tvSeeCount = tvSeeCount;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvZanCount = tvZanCount;
        this.tvZhuanfaCount = tvZhuanfaCount;
        this.videoPlayer = videoPlayer;
        this.xrvPinglun = xrvPinglun;
        this.xrvVideo = xrvVideo;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ImageTextDetailsVM viewModel);

    /**
     * Returns whatever setViewModel last stored, which may be null. In
     * ActivityImageDetailsBindingImpl, storing a new model schedules no rebind.
     */
    @Nullable
    public ImageTextDetailsVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot false, the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit component goes to inflateInternal, which inflates the layout and returns its
     * binding typed to this class.
     */
    @NonNull
    @Deprecated
    public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImageDetailsBinding>inflateInternal(inflater, R.layout.activity_image_details, root, attachToRoot, component);
    }

    /**
     * Delegates to the two-argument overload, so the root comes back with no parent.
     */
    @NonNull
    public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityImageDetailsBinding>inflateInternal(inflater, R.layout.activity_image_details, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityImageDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_image_details layout.
        return (ActivityImageDetailsBinding) bind(component, view, R.layout.activity_image_details);
    }
}
