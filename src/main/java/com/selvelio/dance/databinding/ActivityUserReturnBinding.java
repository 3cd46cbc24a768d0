/*
 * Holds typed references to the three views of the activity_user_return layout together with the
 * UserReturnVM bound to it. Every inflate and bind overload resolves to a data binding library
 * call with that layout id, taking DataBindingUtil's default component when none is passed.
 * ActivityUserReturnBindingImpl looks up the views and passes them to the protected constructor.
 * setViewModel stores the view model and getViewModel returns it.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.UserReturnVM;

public abstract class ActivityUserReturnBinding extends ViewDataBinding {

    public final EditText etInputContant;
    public final MusicCommentTitleView title;
    public final TextView tvSubmit;
    @Bindable
    protected UserReturnVM mViewModel;

    /**
     * Views come in already found and cast by the subclass, which passes 0 for _localFieldCount,
     * so no observable fields are tracked.
     */
    protected ActivityUserReturnBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputContant, MusicCommentTitleView title, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputContant = etInputContant;
        this.title = title;
        this.tvSubmit = tvSubmit;
    }

    public static ActivityUserReturnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityUserReturnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // A non-null root with attachToRoot false only lends layout parameters; the cast is sound
        // because the layout id determines the binding class.
        return (ActivityUserReturnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_return, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserReturnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityUserReturnBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent the root view stays detached and receives no container layout parameters.
        return (ActivityUserReturnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_return, null, false, bindingComponent);
    }

    public static ActivityUserReturnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityUserReturnBinding bind(View view, Object bindingComponent) {
        // Attaches to a view tree already inflated from activity_user_return instead of inflating
        // again.
        return (ActivityUserReturnBinding) bind(bindingComponent, view, R.layout.activity_user_return);
    }

    public abstract void setViewModel(UserReturnVM viewModel);

    public UserReturnVM getViewModel() {
        return mViewModel;
    }
}
