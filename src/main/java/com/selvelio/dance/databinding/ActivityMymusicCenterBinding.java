/*
 * Holds typed references to the views of activity_mymusic_center and the MyMusicCenterVM slot, and
 * offers the static inflate and bind entry points that create or attach a binding for that layout.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one. Those go through inflateInternal, or through the base-class bind for a
 * view that is already inflated. The subclass supplies the view references through the constructor
 * and implements setViewModel.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.my.MyMusicCenterVM;

/**
 * View handles for R.layout.activity_mymusic_center, plus a MyMusicCenterVM view model. The three
 * text buttons run spendHistory, questionReturn and onlyKefu.
 */
public abstract class ActivityMymusicCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RoundedImageView imgUsericon;
    /**
     * Filled from slot 12 by the subclass, while rbWechatPay comes from slot 11, so the two must
     * not be swapped.
     */
    @NonNull
    public final RadioButton rbAlipayPay;
    @NonNull
    public final RadioButton rbWechatPay;
    @NonNull
    public final RadioGroup rgPayType;
    @NonNull
    public final TextView tvNowPay;
    @NonNull
    public final TextView tvUserNickname;
    @NonNull
    public final TextView tvVipEndTime;
    @NonNull
    public final TextView tvVipState;
    /**
     * An XRecyclerView, not the platform RecyclerView; nothing in this class configures it.
     */
    @NonNull
    public final XRecyclerView xrvMusicCenter;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected MyMusicCenterVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityMymusicCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgBack, RoundedImageView imgUsericon, RadioButton rbAlipayPay
            , RadioButton rbWechatPay, RadioGroup rgPayType, TextView tvNowPay
            , TextView tvUserNickname, TextView tvVipEndTime, TextView tvVipState
            , XRecyclerView xrvMusicCenter) {
        // _localFieldCount is the count of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgUsericon = imgUsericon;
        this.rbAlipayPay = rbAlipayPay;
        this.rbWechatPay = rbWechatPay;
        this.rgPayType = rgPayType;
        this.tvNowPay = tvNowPay;
        this.tvUserNickname = tvUserNickname;
        this.tvVipEndTime = tvVipEndTime;
        this.tvVipState = tvVipState;
        this.xrvMusicCenter = xrvMusicCenter;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable MyMusicCenterVM viewModel);

    @Nullable
    public MyMusicCenterVM getViewModel() {
        // Returns whatever setViewModel last stored, or null when it was never called or was
        // called with null.
        return mViewModel;
    }

    @NonNull
    public static ActivityMymusicCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the inflated root is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMymusicCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_mymusic_center and returns the binding created for it,
        // passing the component through.
        return ViewDataBinding.<ActivityMymusicCenterBinding>inflateInternal(inflater, R.layout.activity_mymusic_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMymusicCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMymusicCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityMymusicCenterBinding>inflateInternal(inflater, R.layout.activity_mymusic_center, null, false, component);
    }

    public static ActivityMymusicCenterBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMymusicCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_mymusic_center layout.
        return (ActivityMymusicCenterBinding) bind(component, view, R.layout.activity_mymusic_center);
    }
}
