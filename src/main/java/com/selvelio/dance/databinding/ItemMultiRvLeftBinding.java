/*
 * Declares the binding for the item_multi_rv_left layout, which exposes no views and no variables;
 * only the root is reachable, through the base class. The static factories inflate or bind that
 * layout. The forms without a component argument pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvelio.dance.R;

public abstract class ItemMultiRvLeftBinding extends ViewDataBinding {

    protected ItemMultiRvLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The local field count is passed through unchanged; with no observable fields the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The parent supplies layout params; the view joins it only when attachToRoot is true.
     */
    public static ItemMultiRvLeftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMultiRvLeftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemMultiRvLeftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_rv_left, root, attachToRoot, bindingComponent);
    }
    public static ItemMultiRvLeftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMultiRvLeftBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the caller must attach the returned
        // root itself.
        return (ItemMultiRvLeftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_rv_left, null, false, bindingComponent);
    }
    public static ItemMultiRvLeftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMultiRvLeftBinding bind(View view, Object bindingComponent) {
        // The view is expected to be the root of item_multi_rv_left, the layout id passed here.
        return (ItemMultiRvLeftBinding)bind(bindingComponent, view, R.layout.item_multi_rv_left);
    }
}
