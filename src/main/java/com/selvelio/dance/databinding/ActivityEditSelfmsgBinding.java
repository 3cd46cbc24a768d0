/*
 * Declares the binding type for the edit-profile layout. It holds six of the layout's views as
 * public final fields, plus a bindable EditSelfMsgVM. Static factories inflate
 * activity_edit_selfmsg or bind an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work. A subclass
 * supplies setViewModel.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.view.my.EditSelfMsgVM;

public abstract class ActivityEditSelfmsgBinding extends ViewDataBinding {

    // views
    public final android.widget.EditText etInputNickname;
    public final android.widget.EditText etInputSign;
    public final com.selvelio.dance.utils.roundedimageview.RoundedImageView roundImgIcon;
    public final com.music.player.lib.view.MusicCommentTitleView title;
    public final android.widget.TextView tvSex;
    public final android.widget.TextView tvTime;
    // variables
    @Bindable
    protected EditSelfMsgVM mViewModel;

    /**
     * _localFieldCount tells the base how many observable slots the subclass registers. The view
     * arguments come already cast from the subclass's mapped bindings array.
     */
    protected ActivityEditSelfmsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInputNickname
        , android.widget.EditText etInputSign
        , com.selvelio.dance.utils.roundedimageview.RoundedImageView roundImgIcon
        , com.music.player.lib.view.MusicCommentTitleView title
        , android.widget.TextView tvSex
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputNickname = etInputNickname;
        this.etInputSign = etInputSign;
        this.roundImgIcon = roundImgIcon;
        this.title = title;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
    }

    /**
     * Abstract, so each concrete binding decides whether storing the view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable EditSelfMsgVM ViewModel);

    @Nullable
    public EditSelfMsgVM getViewModel() {
        // Returns the last value stored by setViewModel, or null if none was set.
        return mViewModel;
    }

    @NonNull
    public static ActivityEditSelfmsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, which inflates the layout.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditSelfmsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type because inflateInternal returns the binding created for
        // the layout id.
        return (ActivityEditSelfmsgBinding)ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_edit_selfmsg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditSelfmsgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditSelfmsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent.
        return (ActivityEditSelfmsgBinding)ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_edit_selfmsg, null, false, bindingComponent);
    }
    public static ActivityEditSelfmsgBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditSelfmsgBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding for this layout built around the given view, cast to this type.
        return (ActivityEditSelfmsgBinding)bind(bindingComponent, view, com.selvelio.dance.R.layout.activity_edit_selfmsg);
    }
}
