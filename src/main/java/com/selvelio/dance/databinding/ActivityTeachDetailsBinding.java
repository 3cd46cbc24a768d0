/*
 * Binds the activity_teach_details layout to a TeachDetailsVM and exposes its views as final
 * fields: two RoundedImageViews, a MusicCommentTitleView, three TextViews and a RecyclerView.
 * Instances come from the static inflate and bind factories. The default-component overloads
 * forward to deprecated variants, which hand R.layout.activity_teach_details to ViewDataBinding. A
 * subclass passes the located views into the constructor in alphabetical field order and
 * implements setViewModel, while getViewModel returns the stored mViewModel.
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
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.course.TeachDetailsVM;

public abstract class ActivityTeachDetailsBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected TeachDetailsVM mViewModel;
    @NonNull
    public final RoundedImageView imgAlbumBig;
    @NonNull
    public final RoundedImageView imgAlbumIcon;
    @NonNull
    public final MusicCommentTitleView tvComment;
    @NonNull
    public final TextView tvMainSay;
    @NonNull
    public final TextView tvTeachDes;
    @NonNull
    public final TextView tvTeachSchool;
    /**
     * Typed as a plain RecyclerView, so only RecyclerView methods are available on it.
     */
    @NonNull
    public final RecyclerView xrvAllCourse;

    /**
     * Parameters follow the alphabetical order of the fields, not the order of the views in the
     * layout, so a caller must match this signature exactly.
     */
    protected ActivityTeachDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView imgAlbumBig, RoundedImageView imgAlbumIcon, MusicCommentTitleView tvComment
        , TextView tvMainSay, TextView tvTeachDes, TextView tvTeachSchool, RecyclerView xrvAllCourse) {
        // The base class must be constructed first, and each view is then kept in a final field
        // for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAlbumBig = imgAlbumBig;
        this.imgAlbumIcon = imgAlbumIcon;
        this.tvComment = tvComment;
        this.tvMainSay = tvMainSay;
        this.tvTeachDes = tvTeachDes;
        this.tvTeachSchool = tvTeachSchool;
        this.xrvAllCourse = xrvAllCourse;
    }
    public abstract void setViewModel( @Nullable TeachDetailsVM viewModel);
    @Nullable
    public TeachDetailsVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTeachDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeachDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the imported R directly, unlike the fully qualified references in the other
        // bindings, but the layout id is the same kind of value.
        return ViewDataBinding.<ActivityTeachDetailsBinding>inflateInternal(inflater, R.layout.activity_teach_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTeachDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeachDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view comes back detached.
        return ViewDataBinding.<ActivityTeachDetailsBinding>inflateInternal(inflater, R.layout.activity_teach_details, null, false, component);
    }
    public static ActivityTeachDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTeachDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_teach_details.
        return (ActivityTeachDetailsBinding)bind(component, view, R.layout.activity_teach_details);
    }
}
