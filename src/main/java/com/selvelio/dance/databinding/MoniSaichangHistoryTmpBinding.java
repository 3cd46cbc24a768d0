/*
 * Exposes the six id-bearing views of the moni_saichang_history_tmp layout as typed final fields,
 * with static factories that inflate that layout or bind to an existing view of it. All inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.moni_saichang_history_tmp. Both
 * bind overloads end in ViewDataBinding.bind, which returns the runtime's binding for that layout
 * id. The constructor only stores views, and the subclass resolves them.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;

public abstract class MoniSaichangHistoryTmpBinding extends ViewDataBinding {
    /**
     * Shares its name with a field of MoniSaichangHistoryBinding, but each binding holds a view
     * from its own layout instance.
     */
    @NonNull
    public final LinearLayout conDiv;
    @NonNull
    public final TextView itemStatus;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final LinearLayout tmpList;
    /**
     * Unlike the history binding, this layout exposes a typeList container instead of typeName and
     * typeNum text views.
     */
    @NonNull
    public final LinearLayout typeList;
    @NonNull
    public final TextView updateTime;

    /**
     * Stores the views it is given, and the subclass decides which slot feeds which argument.
     */
    protected MoniSaichangHistoryTmpBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout conDiv, TextView itemStatus, TextView itemTitle,
            LinearLayout tmpList, LinearLayout typeList, TextView updateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conDiv = conDiv;
        this.itemStatus = itemStatus;
        this.itemTitle = itemTitle;
        this.tmpList = tmpList;
        this.typeList = typeList;
        this.updateTime = updateTime;
    }

    @NonNull
    public static MoniSaichangHistoryTmpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @NonNull
    @Deprecated
    public static MoniSaichangHistoryTmpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view even if attachToRoot is
        // false.
        return ViewDataBinding.<MoniSaichangHistoryTmpBinding>inflateInternal(inflater, R.layout.moni_saichang_history_tmp, root, attachToRoot, component);
    }

    @NonNull
    public static MoniSaichangHistoryTmpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @NonNull
    @Deprecated
    public static MoniSaichangHistoryTmpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<MoniSaichangHistoryTmpBinding>inflateInternal(inflater, R.layout.moni_saichang_history_tmp, null, false, component);
    }

    public static MoniSaichangHistoryTmpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @Deprecated
    public static MoniSaichangHistoryTmpBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the runtime's binding for this layout id is
        // MoniSaichangHistoryTmpBindingImpl, a subclass of this type.
        return (MoniSaichangHistoryTmpBinding)bind(component, view, R.layout.moni_saichang_history_tmp);
    }
}
