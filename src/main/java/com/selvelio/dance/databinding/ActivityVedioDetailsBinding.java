/*
 * Exposes the eighteen id-bearing views of the activity_vedio_details layout as public final
 * fields and holds the VideoVM bound to that layout. Most fields are TextViews; tvMirror is a
 * CheckBox, imgIcon a RoundedImageView, video a TryToSeeVideo, lyVideo a LinearLayout and xrvVideo
 * a RecyclerView, so callers get these types without casting. The inflate and bind factories all
 * pass this layout id to the data binding library and use DataBindingUtil's default component when
 * the caller gives none. ActivityVedioDetailsBindingImpl finds each view by id and calls the
 * protected constructor with them in parameter order. setViewModel stores the view model and
 * getViewModel returns it.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.RoundedImageView;
import com.selvelio.dance.video.TryToSeeVideo;
import com.selvelio.dance.video.VideoVM;

public abstract class ActivityVedioDetailsBinding extends ViewDataBinding {

    public final ImageView imgBack;
    public final RoundedImageView imgIcon;
    public final LinearLayout lyVideo;
    public final TextView tvContant;
    public final TextView tvDown;
    public final TextView tvDownCount;
    public final CheckBox tvMirror;
    public final TextView tvName;
    public final TextView tvReset;
    public final TextView tvSeeCount;
    public final TextView tvSpeed;
    public final TextView tvState;
    public final TextView tvTime;
    public final TextView tvUp;
    public final TextView tvZanCount;
    public final TextView tvZhuanfaCount;
    public final TryToSeeVideo video;
    public final RecyclerView xrvVideo;
    @Bindable
    protected VideoVM mViewModel;

    /**
     * Eighteen views arrive already cast by the subclass in this parameter order, which is not the
     * order of their slots in the mapped array; _localFieldCount is 0 as the subclass passes it,
     * so no observable fields are watched.
     */
    protected ActivityVedioDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, RoundedImageView imgIcon, LinearLayout lyVideo, TextView tvContant, TextView tvDown, TextView tvDownCount, CheckBox tvMirror, TextView tvName, TextView tvReset, TextView tvSeeCount, TextView tvSpeed, TextView tvState, TextView tvTime, TextView tvUp, TextView tvZanCount, TextView tvZhuanfaCount, TryToSeeVideo video, RecyclerView xrvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.lyVideo = lyVideo;
        this.tvContant = tvContant;
        this.tvDown = tvDown;
        this.tvDownCount = tvDownCount;
        this.tvMirror = tvMirror;
        this.tvName = tvName;
        this.tvReset = tvReset;
        this.tvSeeCount = tvSeeCount;
        this.tvSpeed = tvSpeed;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvUp = tvUp;
        this.tvZanCount = tvZanCount;
        this.tvZhuanfaCount = tvZhuanfaCount;
        this.video = video;
        this.xrvVideo = xrvVideo;
    }

    public static ActivityVedioDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Picks up the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityVedioDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters; with
        // attachToRoot true the inflated tree is added to root. The cast is valid because the
        // layout id fixes the binding type.
        return (ActivityVedioDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vedio_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityVedioDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityVedioDetailsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the root is unattached and gets no layout parameters from
        // any container.
        return (ActivityVedioDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vedio_details, null, false, bindingComponent);
    }

    public static ActivityVedioDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityVedioDetailsBinding bind(View view, Object bindingComponent) {
        // Wraps a view tree already inflated from activity_vedio_details rather than inflating a
        // new copy.
        return (ActivityVedioDetailsBinding) bind(bindingComponent, view, R.layout.activity_vedio_details);
    }

    /**
     * Implemented by the subclass; the field is declared here so getViewModel can return it.
     */
    public abstract void setViewModel(VideoVM viewModel);

    public VideoVM getViewModel() {
        return mViewModel;
    }
}
