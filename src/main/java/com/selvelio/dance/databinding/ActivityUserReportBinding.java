/*
 * Gives typed access to the three views of the activity_user_report layout and holds the ReportVM
 * bound to it. The inflate and bind factories pass this layout id to the data binding library,
 * using the default component from DataBindingUtil when the caller supplies none.
 * ActivityUserReportBindingImpl finds the views and feeds them to the protected constructor. The
 * view model is written through the abstract setViewModel and read back through getViewModel.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.ReportVM;

public abstract class ActivityUserReportBinding extends ViewDataBinding {

    public final EditText etInputContant;
    public final MusicCommentTitleView title;
    public final TextView tvSubmit;
    @Bindable
    protected ReportVM mViewModel;

    /**
     * Receives views the subclass has already found and cast; the subclass passes 0 for
     * _localFieldCount, so no observable fields are watched.
     */
    protected ActivityUserReportBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputContant, MusicCommentTitleView title, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputContant = etInputContant;
        this.title = title;
        this.tvSubmit = tvSubmit;
    }

    public static ActivityUserReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityUserReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // If root is non-null but attachToRoot is false, root only supplies layout parameters; the
        // cast is valid because the layout id fixes the binding type.
        return (ActivityUserReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_report, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityUserReportBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the inflated root is detached and gets no container layout
        // parameters.
        return (ActivityUserReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_report, null, false, bindingComponent);
    }

    public static ActivityUserReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityUserReportBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view inflated from activity_user_report rather than creating new
        // views.
        return (ActivityUserReportBinding) bind(bindingComponent, view, R.layout.activity_user_report);
    }

    public abstract void setViewModel(ReportVM viewModel);

    public ReportVM getViewModel() {
        return mViewModel;
    }
}
