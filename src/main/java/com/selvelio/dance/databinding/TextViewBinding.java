package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

/**
 * View handles for R.layout.text_view: a title bar and the list into which TextViewActivity adds
 * one TextView per paragraph. The layout declares no variables.
 */
public abstract class TextViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout infoList;
    @NonNull
    public final MusicCommentTitleView title;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout infoList, MusicCommentTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoList = infoList;
        this.title = title;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TextViewBinding>inflateInternal(inflater, R.layout.text_view, root, attachToRoot, component);
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<TextViewBinding>inflateInternal(inflater, R.layout.text_view, null, false, component);
    }

    public static TextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a text_view layout.
        return (TextViewBinding) bind(component, view, R.layout.text_view);
    }
}
