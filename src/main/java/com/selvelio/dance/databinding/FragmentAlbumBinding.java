/*
 * Gives typed access to the fragment_album layout, a SmartRefreshLayout that wraps a RecyclerView,
 * and holds a CourseAlbumVM as the bindable view model. The inflate overloads build the tree and
 * bind wraps an existing one, with the shorter overloads adding the default component. The
 * subclass implements setViewModel and passes the two views in through the protected constructor.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.course.CourseAlbumVM;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
    /**
     * Both view fields are final and assigned in the constructor, so they are available once
     * inflate or bind returns.
     */
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final RecyclerView xrvAlbum;
    @Bindable
    protected CourseAlbumVM mViewModel;

    /**
     * The subclass passes 0 for _localFieldCount, so the base class observes no fields.
     */
    protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout smartLayout, RecyclerView xrvAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartLayout = smartLayout;
        this.xrvAlbum = xrvAlbum;
    }

    /**
     * The subclass implements this, and its setVariable forwards to it when given the view model
     * id.
     */
    public abstract void setViewModel(@Nullable CourseAlbumVM viewModel);

    @Nullable
    public CourseAlbumVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters, and the caller attaches
        // the returned view.
        return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root has no layout parameters from a container.
        return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
    }

    public static FragmentAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from fragment_album, and the layout id selects the matching binding
        // class.
        return ViewDataBinding.<FragmentAlbumBinding>bind(component, view, R.layout.fragment_album);
    }
}
