/*
 * Declares the binding for the item_multi_rv_right layout, which has no view fields and no
 * variables, so only the root view is reachable, through the base class. Static factories inflate
 * or bind that layout. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvelio.dance.R;

public abstract class ItemMultiRvRightBinding extends ViewDataBinding {

    protected ItemMultiRvRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The local field count is forwarded as given; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The parent supplies layout params; the view is added to it only when attachToRoot is true.
     */
    public static ItemMultiRvRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMultiRvRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemMultiRvRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_rv_right, root, attachToRoot, bindingComponent);
    }
    public static ItemMultiRvRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMultiRvRightBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so adding the root to a hierarchy is left
        // to the caller.
        return (ItemMultiRvRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_rv_right, null, false, bindingComponent);
    }
    public static ItemMultiRvRightBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMultiRvRightBinding bind(View view, Object bindingComponent) {
        // The view should be the root of item_multi_rv_right, the layout id passed here.
        return (ItemMultiRvRightBinding)bind(bindingComponent, view, R.layout.item_multi_rv_right);
    }
}
