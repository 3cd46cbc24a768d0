package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.music.bean.activity.MyMusicVM;

/**
 * View handles for R.layout.activity_mymusic, plus a MyMusicVM view model whose commands open
 * local music, recent plays, collected music and own song lists. The clip-list entry (mycutbtn) is
 * wired by MyMusicActivity.
 */
public abstract class ActivityMymusicBinding extends ViewDataBinding {
    @NonNull
    public final TextView mycutbtn;
    @NonNull
    public final MusicCommentTitleView titleView;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected MyMusicVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityMymusicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView mycutbtn, MusicCommentTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mycutbtn = mycutbtn;
        this.titleView = titleView;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable MyMusicVM viewModel);

    @Nullable
    public MyMusicVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMymusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMymusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMymusicBinding>inflateInternal(inflater, R.layout.activity_mymusic, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMymusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMymusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityMymusicBinding>inflateInternal(inflater, R.layout.activity_mymusic, null, false, component);
    }

    public static ActivityMymusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMymusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_mymusic layout.
        return (ActivityMymusicBinding) bind(component, view, R.layout.activity_mymusic);
    }
}
