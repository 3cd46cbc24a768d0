/*
 * Declares the binding for the camera details layout: a RecyclerView and a MusicCommentTitleView
 * as public fields plus a CameraSearchVM slot whose setter a subclass supplies. Static inflate and
 * bind helpers build or attach an instance for R.layout.activity_camera_details. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.camera.CameraSearchVM;

public abstract class ActivityCameraDetailsBinding extends ViewDataBinding {
    /**
     * Returned unchanged by getViewModel; only the subclass's setViewModel writes it.
     */
    @Bindable
    protected CameraSearchVM mViewModel;
    public final RecyclerView rvCameraDetails;
    public final MusicCommentTitleView tvTitle;

    protected ActivityCameraDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView rvCameraDetails, MusicCommentTitleView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rvCameraDetails = rvCameraDetails;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel (CameraSearchVM ViewModel);

    public CameraSearchVM getViewModel() {
        return mViewModel;
    }

    /**
     * root serves as the parent for layout parameters and, when attachToRoot is true, receives the
     * inflated view.
     */
    public static ActivityCameraDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return (ActivityCameraDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_camera_details, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent.
     */
    public static ActivityCameraDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraDetailsBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCameraDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_camera_details, null, false, component);
    }

    /**
     * Binds to an already inflated view of this layout instead of creating one.
     */
    public static ActivityCameraDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraDetailsBinding bind(View view, Object component) {
        return (ActivityCameraDetailsBinding) bind(component, view, R.layout.activity_camera_details);
    }
}
