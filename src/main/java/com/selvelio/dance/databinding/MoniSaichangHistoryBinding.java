/*
 * Exposes the views of the moni_saichang_history layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.moni_saichang_history.
 * Both bind overloads end in ViewDataBinding.bind, so the object returned comes from the data
 * binding runtime rather than from a constructor call here. The constructor only stores the views
 * it is handed, and finding them in the hierarchy is left to the subclass.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;

public abstract class MoniSaichangHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout conDiv;
    @NonNull
    public final LinearLayout dialogEditTitle;
    @NonNull
    public final TextView dialogEditTitleBtn;
    @NonNull
    public final TextView dialogTitleCloseBtn;
    @NonNull
    public final EditText dialogTitleInput;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final SmartRefreshLayout itemScroll;
    @NonNull
    public final TextView itemStatus;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView textView23;
    /**
     * Title bar view from the com.music.player.lib library, typed by its own class, so the layout
     * must use exactly that view class.
     */
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final LinearLayout tmpList;
    @NonNull
    public final TextView typeName;
    @NonNull
    public final TextView typeNum;
    @NonNull
    public final TextView updateTime;

    /**
     * Receives every view already resolved, and the fields are final, so a binding can never be
     * pointed at other views after construction. _localFieldCount tells the base class how many
     * observable fields it must track.
     */
    protected MoniSaichangHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout conDiv, LinearLayout dialogEditTitle, TextView dialogEditTitleBtn,
            TextView dialogTitleCloseBtn, EditText dialogTitleInput, SmartRefreshLayout itemScroll,
            TextView itemStatus, TextView itemTitle, TextView textView23, MusicCommentTitleView title,
            LinearLayout tmpList, TextView typeName, TextView typeNum, TextView updateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conDiv = conDiv;
        this.dialogEditTitle = dialogEditTitle;
        this.dialogEditTitleBtn = dialogEditTitleBtn;
        this.dialogTitleCloseBtn = dialogTitleCloseBtn;
        this.dialogTitleInput = dialogTitleInput;
        this.itemScroll = itemScroll;
        this.itemStatus = itemStatus;
        this.itemTitle = itemTitle;
        this.textView23 = textView23;
        this.title = title;
        this.tmpList = tmpList;
        this.typeName = typeName;
        this.typeNum = typeNum;
        this.updateTime = updateTime;
    }

    /**
     * Uses the application-wide default DataBindingComponent, which is null unless one has been
     * set.
     */
    @NonNull
    public static MoniSaichangHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @NonNull
    @Deprecated
    public static MoniSaichangHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Even when attachToRoot is false, a non-null root supplies the layout params for the
        // inflated root view.
        return ViewDataBinding.<MoniSaichangHistoryBinding>inflateInternal(inflater, R.layout.moni_saichang_history, root, attachToRoot, component);
    }

    @NonNull
    public static MoniSaichangHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @NonNull
    @Deprecated
    public static MoniSaichangHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout params
        // and the caller must add it to a hierarchy.
        return ViewDataBinding.<MoniSaichangHistoryBinding>inflateInternal(inflater, R.layout.moni_saichang_history, null, false, component);
    }

    /**
     * Use this for a view inflated by other means; the default component is applied.
     */
    public static MoniSaichangHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @Deprecated
    public static MoniSaichangHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the runtime's binding for R.layout.moni_saichang_history is
        // MoniSaichangHistoryBindingImpl, a subclass of this type.
        return (MoniSaichangHistoryBinding)bind(component, view, R.layout.moni_saichang_history);
    }
}
