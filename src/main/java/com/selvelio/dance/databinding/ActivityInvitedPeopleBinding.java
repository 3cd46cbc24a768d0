/*
 * Holds typed references to an edit text, a MusicCommentTitleView and a submit text view, plus the
 * InvitedPeopleVM, and offers static entry points that inflate or bind
 * R.layout.activity_invited_people. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which hands
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass
 * fills the view fields through the protected constructor and supplies setViewModel.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.InvitedPeopleVM;

/**
 * View handles for R.layout.activity_invited_people, plus an InvitedPeopleVM view model.
 */
public abstract class ActivityInvitedPeopleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInputInvitedcode;
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final TextView tvSubmit;
    @Bindable
    protected InvitedPeopleVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityInvitedPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etInputInvitedcode, MusicCommentTitleView title, TextView tvSubmit) {
        // The count is the number of observable fields the binding watches;
        // ActivityInvitedPeopleBindingImpl passes 0 because nothing in the layout reads the model.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputInvitedcode = etInputInvitedcode;
        this.title = title;
        this.tvSubmit = tvSubmit;
    }

    /**
     * ActivityInvitedPeopleBindingImpl only stores the model here, with no dirty flag and no
     * rebind, so setting it changes nothing on screen.
     */
    public abstract void setViewModel(@Nullable InvitedPeopleVM viewModel);

    @Nullable
    public InvitedPeopleVM getViewModel() {
        // Null until setViewModel is first called.
        return mViewModel;
    }

    @NonNull
    public static ActivityInvitedPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvitedPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInvitedPeopleBinding>inflateInternal(inflater, R.layout.activity_invited_people, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvitedPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvitedPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityInvitedPeopleBinding>inflateInternal(inflater, R.layout.activity_invited_people, null, false, component);
    }

    /**
     * Fails with a class cast if the view's layout maps to some other binding type.
     */
    public static ActivityInvitedPeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvitedPeopleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_invited_people layout.
        return (ActivityInvitedPeopleBinding) bind(component, view, R.layout.activity_invited_people);
    }
}
