/*
 * Gives typed handles to the album details views and a slot for a bindable view model. All
 * creation paths end in one of two ViewDataBinding calls: inflateInternal to inflate the layout,
 * or bind to wrap a view that already exists. Each call passes R.layout.activity_album_details so
 * the library returns the binding mapped to that layout. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.course.CourseAlbumDetailsVM;

/**
 * View handles for R.layout.activity_album_details: album cover, lecturer, course text and the
 * course grid, plus a CourseAlbumDetailsVM view model that no expression reads.
 */
public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgAlbumIcon;
    @NonNull
    public final RoundedImageView ivTeacherHead;
    @NonNull
    public final MusicCommentTitleView titleComment;
    @NonNull
    public final TextView tvCourseContant;
    @NonNull
    public final TextView tvCourseTedian;
    @NonNull
    public final TextView tvMainSay;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUserDes;
    @NonNull
    public final RecyclerView xrvAllCourse;
    /**
     * Only the subclass's setViewModel writes this field, and it raises no change notification
     * because no expression reads it.
     */
    @Bindable
    protected CourseAlbumDetailsVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgAlbumIcon, RoundedImageView ivTeacherHead
            , MusicCommentTitleView titleComment, TextView tvCourseContant, TextView tvCourseTedian
            , TextView tvMainSay, TextView tvName, TextView tvUserDes, RecyclerView xrvAllCourse) {
        // The subclass passes 0 as the local field count because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // The Impl fills these parameters from binding slots 2, 3, 1, 6, 7, 4, 5, 8 and 9, in that
        // order. Adding a view means changing this list, the Impl's id map and its slot count
        // together.
        this.imgAlbumIcon = imgAlbumIcon;
        this.ivTeacherHead = ivTeacherHead;
        this.titleComment = titleComment;
        this.tvCourseContant = tvCourseContant;
        this.tvCourseTedian = tvCourseTedian;
        this.tvMainSay = tvMainSay;
        this.tvName = tvName;
        this.tvUserDes = tvUserDes;
        this.xrvAllCourse = xrvAllCourse;
    }

    /**
     * The subclass stores the value here and also maps setVariable with BR.viewModel onto this
     * method.
     */
    public abstract void setViewModel(@Nullable CourseAlbumDetailsVM viewModel);

    @Nullable
    public CourseAlbumDetailsVM getViewModel() {
        // This stays null until setViewModel or setVariable with BR.viewModel has run.
        return mViewModel;
    }

    @NonNull
    public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root and attachToRoot false, the caller must attach the returned root view.
        return ViewDataBinding.<ActivityAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_album_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // This follows the same null-parent path as the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_album_details, null, false, component);
    }

    public static ActivityAlbumDetailsBinding bind(@NonNull View view) {
        // The view passed in must be the inflated root of activity_album_details, or the cast in
        // the overload below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlbumDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_album_details layout.
        return (ActivityAlbumDetailsBinding) bind(component, view, R.layout.activity_album_details);
    }
}
