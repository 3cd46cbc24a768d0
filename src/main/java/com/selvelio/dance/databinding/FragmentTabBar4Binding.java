/*
 * Declares the typed view fields and the TabBar4VM variable for the fragment_tab_bar_4 layout, and
 * offers static inflate and bind helpers that return this abstract type. Each helper without a
 * component argument forwards to its deprecated twin, passing DataBindingUtil's default component.
 * Those twins call ViewDataBinding.inflateInternal with the layout id, and bind works the same way
 * on a view that is already inflated. A subclass supplies setViewModel and fills the view fields
 * through the protected constructor.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.fragment.TabBar4VM;

public abstract class FragmentTabBar4Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final LinearLayout lyCollect;
    @NonNull
    public final LinearLayout lyDownload;
    @NonNull
    public final LinearLayout lyMyVideo;
    @NonNull
    public final LinearLayout lyRecord;
    @NonNull
    public final LinearLayout lyRenzhengCenter;
    @NonNull
    public final LinearLayout lyShare;
    @NonNull
    public final RoundedImageView roundImgIcon;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvCoinNum;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvShowfabu;
    @NonNull
    public final TextView tvShowfensi;
    @NonNull
    public final TextView tvShowguanzhu;
    @NonNull
    public final TextView tvXieyi3;
    @NonNull
    public final TextView tvYinsi3;
    /**
     * Returned by getViewModel and written by the subclass's setViewModel.
     */
    @Bindable
    protected TabBar4VM mViewModel;

    /**
     * Stores each view the subclass has already located, unchanged; _localFieldCount tells the
     * base class how many observable fields may be registered.
     */
    protected FragmentTabBar4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivVip, LinearLayout lyCollect, LinearLayout lyDownload, LinearLayout lyMyVideo
        , LinearLayout lyRecord, LinearLayout lyRenzhengCenter, LinearLayout lyShare
        , RoundedImageView roundImgIcon, TextView tvCoin, TextView tvCoinNum, TextView tvNickname
        , TextView tvShowfabu, TextView tvShowfensi, TextView tvShowguanzhu, TextView tvXieyi3
        , TextView tvYinsi3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVip = ivVip;
        this.lyCollect = lyCollect;
        this.lyDownload = lyDownload;
        this.lyMyVideo = lyMyVideo;
        this.lyRecord = lyRecord;
        this.lyRenzhengCenter = lyRenzhengCenter;
        this.lyShare = lyShare;
        this.roundImgIcon = roundImgIcon;
        this.tvCoin = tvCoin;
        this.tvCoinNum = tvCoinNum;
        this.tvNickname = tvNickname;
        this.tvShowfabu = tvShowfabu;
        this.tvShowfensi = tvShowfensi;
        this.tvShowguanzhu = tvShowguanzhu;
        this.tvXieyi3 = tvXieyi3;
        this.tvYinsi3 = tvYinsi3;
    }
    /**
     * Abstract, so each subclass decides how setting the view model marks its bindings dirty and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable TabBar4VM viewModel);
    @Nullable
    public TabBar4VM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTabBar4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabBar4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabBar4Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_4, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTabBar4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabBar4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is returned detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentTabBar4Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_4, null, false, component);
    }
    public static FragmentTabBar4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabBar4Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_tab_bar_4, whose layout id is
        // passed along.
        return (FragmentTabBar4Binding)bind(component, view, R.layout.fragment_tab_bar_4);
    }
}
