/*
 * Binds the activity_daren_details layout. It keeps final references to seventeen views, among
 * them a refresh header, a back image and a background image, a VIP icon, the fans and follow
 * rows, a list, a nested scroll view, a refresh container, several text views, a title view and a
 * RoundedImageView for the user icon. It also has two bindable slots, a DarenDetailsVM and a
 * DarenDetails, and the subclass implements a setter for each. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout resource, and bind wraps a view already
 * inflated from it; overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.find.DarenDetails;
import com.selvelio.dance.view.find.DarenDetailsVM;

public abstract class ActivityDarenDetailsBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can store into it. It stays null until set, and
     * getViewModel returns it.
     */
    @Bindable
    protected DarenDetailsVM mViewModel;
    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBgHead;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout linBg;

    @NonNull
    public final LinearLayout lyFans;

    @NonNull
    public final LinearLayout lyFollow;

    @NonNull
    public final RecyclerView rvFabu;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Each view field is set once in the constructor and never reassigned.
     */
    public final SmartRefreshLayout smartLayout;

    @NonNull
    public final TextView tvBalck;

    @NonNull
    public final TextView tvGz;

    @NonNull
    public final TextView tvRealname;

    @NonNull
    public final TextView tvShowfabu;

    @NonNull
    public final TextView tvShowguanzhu;

    @NonNull
    public final MusicCommentTitleView tvTitleCameraSearch;

    @NonNull
    public final RoundedImageView userIcon;

    /**
     * The second bindable slot, independent of mViewModel. Each is set through its own abstract
     * setter and read through its own getter.
     */
    @Bindable
    protected DarenDetails mDaren;

    /**
     * Seventeen view parameters follow the three base arguments. A subclass must pass them in
     * exactly this order, and any two of the same type, such as the TextViews or ImageViews, can
     * be swapped without a compile error.
     */
    protected ActivityDarenDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ClassicsHeader header, ImageView imgBack, ImageView imgBgHead, ImageView ivVip, LinearLayout linBg, LinearLayout lyFans, LinearLayout lyFollow, RecyclerView rvFabu, NestedScrollView scrollView, SmartRefreshLayout smartLayout, TextView tvBalck, TextView tvGz, TextView tvRealname, TextView tvShowfabu, TextView tvShowguanzhu, MusicCommentTitleView tvTitleCameraSearch, RoundedImageView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imgBack = imgBack;
        this.imgBgHead = imgBgHead;
        this.ivVip = ivVip;
        this.linBg = linBg;
        this.lyFans = lyFans;
        this.lyFollow = lyFollow;
        this.rvFabu = rvFabu;
        this.scrollView = scrollView;
        this.smartLayout = smartLayout;
        this.tvBalck = tvBalck;
        this.tvGz = tvGz;
        this.tvRealname = tvRealname;
        this.tvShowfabu = tvShowfabu;
        this.tvShowguanzhu = tvShowguanzhu;
        this.tvTitleCameraSearch = tvTitleCameraSearch;
        this.userIcon = userIcon;
    }

    /**
     * The subclass implements this, and it accepts a null model.
     */
    public abstract void setViewModel(@Nullable DarenDetailsVM viewModel);

    @Nullable
    public DarenDetailsVM getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass implements this too; a null DarenDetails is accepted.
     */
    public abstract void setDaren(@Nullable DarenDetails daren);

    /**
     * Returns whatever was last stored in mDaren, or null if nothing has been set.
     */
    @Nullable
    public DarenDetails getDaren() {
        return mDaren;
    }

    @NonNull
    public static ActivityDarenDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDarenDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_daren_details into root, attaching it only when attachToRoot
        // is true, and returns the binding made for that layout.
        return ViewDataBinding.<ActivityDarenDetailsBinding>inflateInternal(inflater, R.layout.activity_daren_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDarenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDarenDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the result is unattached and gets no parent
        // layout params.
        return ViewDataBinding.<ActivityDarenDetailsBinding>inflateInternal(inflater, R.layout.activity_daren_details, null, false, component);
    }
    public static ActivityDarenDetailsBinding bind(@NonNull View view) {
        // Delegates to the overload below with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDarenDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from activity_daren_details, since the base
        // bind resolves the binding by this layout id.
        return (ActivityDarenDetailsBinding)bind(component, view, R.layout.activity_daren_details);
    }
}
