package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.webview.MyWebView;

/**
 * View handles for R.layout.activity_about_us: the title bar and the web view that shows the about
 * page. AboutUsActivity inflates this layout plainly and looks both up by id.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final MyWebView wv;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MusicCommentTitleView title, MyWebView wv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.wv = wv;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }

    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_about_us layout.
        return (ActivityAboutUsBinding) bind(component, view, R.layout.activity_about_us);
    }
}
