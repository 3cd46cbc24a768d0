/*
 * Declares the course lecture item binding: a rounded header image and two text views, held in
 * public final fields that the constructor sets once, plus static factories for the
 * item_course_lecture layout. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads. Those overloads do the actual inflation or
 * binding and cast the result to this type.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public abstract class ItemCourseLectureBinding extends ViewDataBinding {
    /**
     * Public and final, so callers reach the views directly; only the subclass constructor assigns
     * them.
     */
    public final RoundedImageView headerIv;
    public final TextView titleTv;
    public final TextView tvDes;

    protected ItemCourseLectureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView headerIv
        , TextView titleTv
        , TextView tvDes
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIv = headerIv;
        this.titleTv = titleTv;
        this.tvDes = tvDes;
    }
    /**
     * The parent supplies layout params; the new view is added to it only when attachToRoot is
     * true.
     */
    public static ItemCourseLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCourseLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemCourseLectureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_lecture, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    public static ItemCourseLectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCourseLectureBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemCourseLectureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_lecture, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated; it is expected to be the root of item_course_lecture,
     * the layout id passed below.
     */
    public static ItemCourseLectureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCourseLectureBinding bind(View view, Object bindingComponent) {
        return (ItemCourseLectureBinding)bind(bindingComponent, view, R.layout.item_course_lecture);
    }
}
