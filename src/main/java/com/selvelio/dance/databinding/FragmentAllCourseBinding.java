/*
 * Gives typed access to the fragment_all_course layout: a top banner, two radio buttons, three
 * RecyclerViews for albums, courses and teachers, and three "more" text views. It also holds a
 * CourseAllVM as the bindable view model. The inflate overloads build the tree from the layout and
 * bind wraps an existing one, with the shorter overloads adding the default component. A subclass
 * implements setViewModel and supplies the nine views through the protected constructor.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.to.aboomy.banner.Banner;
import com.selvelio.dance.R;
import com.selvelio.dance.view.course.CourseAllVM;

public abstract class FragmentAllCourseBinding extends ViewDataBinding {
    /**
     * All nine view fields are final and assigned only in the constructor, so they are ready when
     * inflate or bind returns.
     */
    @NonNull
    public final Banner bannerTop;
    @NonNull
    public final RadioButton rbBuyedCourse;
    @NonNull
    public final RadioButton rbCenterUser;
    /**
     * The three RecyclerView fields are separate lists; rvAlbum, rvCourse and rvTeach each refer
     * to their own view from the layout.
     */
    @NonNull
    public final RecyclerView rvAlbum;
    @NonNull
    public final RecyclerView rvCourse;
    @NonNull
    public final RecyclerView rvTeach;
    @NonNull
    public final TextView tvMoreAlbum;
    @NonNull
    public final TextView tvMoreCourse;
    @NonNull
    public final TextView tvMoreLecturer;
    @Bindable
    protected CourseAllVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks, and the subclass
     * supplies that count.
     */
    protected FragmentAllCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner bannerTop, RadioButton rbBuyedCourse, RadioButton rbCenterUser,
        RecyclerView rvAlbum, RecyclerView rvCourse, RecyclerView rvTeach, TextView tvMoreAlbum,
        TextView tvMoreCourse, TextView tvMoreLecturer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTop = bannerTop;
        this.rbBuyedCourse = rbBuyedCourse;
        this.rbCenterUser = rbCenterUser;
        this.rvAlbum = rvAlbum;
        this.rvCourse = rvCourse;
        this.rvTeach = rvTeach;
        this.tvMoreAlbum = tvMoreAlbum;
        this.tvMoreCourse = tvMoreCourse;
        this.tvMoreLecturer = tvMoreLecturer;
    }

    /**
     * Abstract, so the subclass controls how storing the view model interacts with binding.
     */
    public abstract void setViewModel(@Nullable CourseAllVM viewModel);

    @Nullable
    public CourseAllVM getViewModel() {
        // Returns the last stored view model, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters, and the caller must
        // attach the returned root view.
        return ViewDataBinding.<FragmentAllCourseBinding>inflateInternal(inflater, R.layout.fragment_all_course, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and false, so the root starts detached and has no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentAllCourseBinding>inflateInternal(inflater, R.layout.fragment_all_course, null, false, component);
    }

    public static FragmentAllCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be inflated from fragment_all_course; the layout id lets the library
        // choose the matching binding class.
        return ViewDataBinding.<FragmentAllCourseBinding>bind(component, view, R.layout.fragment_all_course);
    }
}
