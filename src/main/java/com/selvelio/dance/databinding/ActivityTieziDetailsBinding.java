/*
 * Binds the activity_tiezi_details layout to a TieziDetailsVM and gives direct, final references
 * to the views in that layout. These include image views, many TextViews and DrawableTextViews, a
 * CheckBox, an EditText, a horizontal SmartRefreshHorizontal, a VideoDetailsPlayerTrackView and
 * several lists. Instances are created only through the static inflate and bind factories. The
 * default-component overloads forward to deprecated variants, which pass the layout id to
 * ViewDataBinding. A subclass locates the views, passes them into the constructor in alphabetical
 * field order and implements setViewModel, and getViewModel returns the shared mViewModel.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;
import com.selvelio.dance.utils.DrawableTextView;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.find.TieziDetailsVM;

public abstract class ActivityTieziDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setViewModel stores a value, so callers of getViewModel must handle null.
     */
    @Bindable
    protected TieziDetailsVM mViewModel;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RoundedImageView imgIcon;
    @NonNull
    public final TextView info;
    @NonNull
    public final LinearLayout infoView;
    @NonNull
    public final TextView jigou;
    @NonNull
    public final LinearLayout jigouView;
    @NonNull
    public final LinearLayout lyTuijian;
    /**
     * SmartRefreshHorizontal is the library's horizontal refresh container, so pulls are along the
     * horizontal axis.
     */
    @NonNull
    public final SmartRefreshHorizontal refreshLayout;
    /**
     * rvImg and xrvVideo are plain RecyclerViews, while xrvPinglun is an XRecyclerView, so only
     * that one offers XRecyclerView's own methods.
     */
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final LinearLayout rvVideoTitle;
    @NonNull
    public final MusicCommentTitleView titleTextImg;
    @NonNull
    public final TextView tvContant;
    @NonNull
    public final TextView tvDown;
    @NonNull
    public final DrawableTextView tvDownCount;
    @NonNull
    public final TextView tvJubao;
    /**
     * A CheckBox, so code reads its checked state rather than its text alone.
     */
    @NonNull
    public final CheckBox tvMirror;
    @NonNull
    public final TextView tvName;
    /**
     * The only EditText here, and it holds text that the user types.
     */
    @NonNull
    public final EditText tvPinglun;
    @NonNull
    public final DrawableTextView tvPinglunCount;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvSeeCount;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUp;
    @NonNull
    public final DrawableTextView tvZanCount;
    @NonNull
    public final DrawableTextView tvZhuanfaCount;
    /**
     * The video player view that belongs to this layout.
     */
    @NonNull
    public final VideoDetailsPlayerTrackView videoPlayer;
    /**
     * Typed only as View, so using anything narrower needs a cast by the caller.
     */
    @NonNull
    public final View view3;
    @NonNull
    public final TextView wanghong;
    @NonNull
    public final XRecyclerView xrvPinglun;
    @NonNull
    public final RecyclerView xrvVideo;

    /**
     * The parameter order is alphabetical by field name and must match exactly what a subclass
     * passes. Swapping two views of the same type, such as two TextViews, would still compile but
     * would store each view in the wrong field.
     */
    protected ActivityTieziDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack, RoundedImageView imgIcon, TextView info
        , LinearLayout infoView, TextView jigou, LinearLayout jigouView
        , LinearLayout lyTuijian, SmartRefreshHorizontal refreshLayout, RecyclerView rvImg
        , LinearLayout rvVideoTitle, MusicCommentTitleView titleTextImg, TextView tvContant
        , TextView tvDown, DrawableTextView tvDownCount, TextView tvJubao, CheckBox tvMirror
        , TextView tvName, EditText tvPinglun, DrawableTextView tvPinglunCount
        , TextView tvReset, TextView tvSeeCount, TextView tvSpeed, TextView tvState
        , TextView tvTime, TextView tvUp, DrawableTextView tvZanCount, DrawableTextView tvZhuanfaCount
        , VideoDetailsPlayerTrackView videoPlayer, View view3, TextView wanghong, XRecyclerView xrvPinglun
        , RecyclerView xrvVideo) {
        // The base constructor runs first, and each view is then kept in a final field that cannot
        // be reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.info = info;
        this.infoView = infoView;
        this.jigou = jigou;
        this.jigouView = jigouView;
        this.lyTuijian = lyTuijian;
        this.refreshLayout = refreshLayout;
        this.rvImg = rvImg;
        this.rvVideoTitle = rvVideoTitle;
        this.titleTextImg = titleTextImg;
        this.tvContant = tvContant;
        this.tvDown = tvDown;
        this.tvDownCount = tvDownCount;
        this.tvJubao = tvJubao;
        this.tvMirror = tvMirror;
        this.tvName = tvName;
        this.tvPinglun = tvPinglun;
        this.tvPinglunCount = tvPinglunCount;
        this.tvReset = tvReset;
        this.tvSeeCount = tvSeeCount;
        this.tvSpeed = tvSpeed;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvUp = tvUp;
        this.tvZanCount = tvZanCount;
        this.tvZhuanfaCount = tvZhuanfaCount;
        this.videoPlayer = videoPlayer;
        this.view3 = view3;
        this.wanghong = wanghong;
        this.xrvPinglun = xrvPinglun;
        this.xrvVideo = xrvVideo;
    }
    public abstract void setViewModel( @Nullable TieziDetailsVM viewModel);
    @Nullable
    public TieziDetailsVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTieziDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTieziDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_tiezi_details into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<ActivityTieziDetailsBinding>inflateInternal(inflater, com.selvelio.dance.R.layout.activity_tiezi_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTieziDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTieziDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root view, which the caller must
        // add to a hierarchy.
        return ViewDataBinding.<ActivityTieziDetailsBinding>inflateInternal(inflater, com.selvelio.dance.R.layout.activity_tiezi_details, null, false, component);
    }
    public static ActivityTieziDetailsBinding bind(@NonNull View view) {
        // Binds to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTieziDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's protected bind because the component comes first, and the
        // cast assumes the view was inflated from activity_tiezi_details.
        return (ActivityTieziDetailsBinding)bind(component, view, com.selvelio.dance.R.layout.activity_tiezi_details);
    }
}
