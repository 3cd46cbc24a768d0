/*
 * Exposes the fragment_course_only layout's SmartRefreshLayout and RecyclerView as public fields,
 * and holds a CourseOnlyVM set through the abstract setViewModel. The static inflate overloads
 * build a concrete binding by inflating that layout through ViewDataBinding.inflateInternal. The
 * bind overloads wrap a view that is already inflated. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which supply the
 * layout id and cast the result to this type.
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
import com.selvelio.dance.view.course.CourseOnlyVM;

public abstract class FragmentCourseOnlyBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final RecyclerView xrvAlbum;
    @Bindable
    protected CourseOnlyVM mViewModel;

    /**
     * The subclass passes in views it has already cast from its bindings array, plus the number of
     * observable fields to track.
     */
    protected FragmentCourseOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout smartLayout, RecyclerView xrvAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartLayout = smartLayout;
        this.xrvAlbum = xrvAlbum;
    }
    public abstract void setViewModel(@Nullable CourseOnlyVM viewModel);
    @Nullable
    public CourseOnlyVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCourseOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCourseOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return (FragmentCourseOnlyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_only, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCourseOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCourseOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is detached.
        return (FragmentCourseOnlyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_only, null, false, bindingComponent);
    }
    public static FragmentCourseOnlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseOnlyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_course_only, because the lookup is
        // keyed by that layout id.
        return (FragmentCourseOnlyBinding)bind(bindingComponent, view, R.layout.fragment_course_only);
    }
}
