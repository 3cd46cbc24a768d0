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
import com.selvelio.dance.view.search.SearchMusicVM;

/**
 * Binding for fragment_search_music: the result list in a pull-to-refresh container and the
 * included bottom_music_player bar (include), plus a SearchMusicVM view model that no expression
 * reads.
 */
public abstract class FragmentSearchMusicBinding extends ViewDataBinding {
    @NonNull
    public final BottomMusicPlayerBinding include;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final RecyclerView xrvVideo;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected SearchMusicVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected FragmentSearchMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomMusicPlayerBinding include, SmartRefreshLayout smartLayout
            , RecyclerView xrvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.smartLayout = smartLayout;
        this.xrvVideo = xrvVideo;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SearchMusicVM viewModel);

    @Nullable
    public SearchMusicVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchMusicBinding>inflateInternal(inflater, R.layout.fragment_search_music, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<FragmentSearchMusicBinding>inflateInternal(inflater, R.layout.fragment_search_music, null, false, component);
    }

    public static FragmentSearchMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchMusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_search_music layout.
        return (FragmentSearchMusicBinding) bind(component, view, R.layout.fragment_search_music);
    }
}
