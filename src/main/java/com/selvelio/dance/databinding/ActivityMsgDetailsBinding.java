/*
 * Abstract data-binding class for activity_msg_details that holds the two view handles and the
 * @Bindable view model field, while a concrete subclass supplies setViewModel and the binding
 * work. Every static factory ends in ViewDataBinding, either inflateInternal to inflate or bind
 * for an existing view, always with R.layout.activity_msg_details. The short overloads only add
 * DataBindingUtil.getDefaultComponent() as the component.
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
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.msg.MsgDetailsVm;

/**
 * View handles for R.layout.activity_msg_details: the title bar and the message text, plus a
 * MsgDetailsVm view model.
 */
public abstract class ActivityMsgDetailsBinding extends ViewDataBinding {
    @NonNull
    public final MusicCommentTitleView tvComment;
    @NonNull
    public final TextView tvContent;
    @Bindable
    protected MsgDetailsVm mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityMsgDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MusicCommentTitleView tvComment, TextView tvContent) {
        // _localFieldCount is how many observable fields the subclass tracks; the base class sizes
        // its listener slots from it before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvComment = tvComment;
        this.tvContent = tvContent;
    }

    /**
     * Implemented by the concrete binding; getViewModel reads back the protected field.
     */
    public abstract void setViewModel(@Nullable MsgDetailsVm viewModel);

    @Nullable
    public MsgDetailsVm getViewModel() {
        // Returns whatever the field holds, so null if no model was set.
        return mViewModel;
    }

    @NonNull
    public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any component set through DataBindingUtil applies here
        // too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityMsgDetailsBinding>inflateInternal(inflater, R.layout.activity_msg_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityMsgDetailsBinding>inflateInternal(inflater, R.layout.activity_msg_details, null, false, component);
    }

    public static ActivityMsgDetailsBinding bind(@NonNull View view) {
        // Same default-component delegation as the inflate overloads, for a view that is already
        // inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMsgDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_msg_details layout.
        return (ActivityMsgDetailsBinding) bind(component, view, R.layout.activity_msg_details);
    }
}
