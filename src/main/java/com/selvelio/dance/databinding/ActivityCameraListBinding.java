/*
 * Declares the binding for the camera list layout, exposing its RecyclerView, SmartRefreshLayout
 * and MusicCommentTitleView as public fields alongside a CameraListListVM slot. A subclass
 * provides setViewModel. The static inflate and bind methods create or attach an instance for
 * R.layout.activity_camera_list, and the overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.camera.CameraListListVM;

public abstract class ActivityCameraListBinding extends ViewDataBinding {
    /**
     * Holds whatever setViewModel last stored; getViewModel returns it unchanged, null before any
     * set.
     */
    @Bindable
    protected CameraListListVM mViewModel;
    public final RecyclerView rvCamera;
    public final SmartRefreshLayout smartLayout;
    public final MusicCommentTitleView titleView;

    /**
     * The view fields are final and filled once here from the views the subclass looks up.
     */
    protected ActivityCameraListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView rvCamera, SmartRefreshLayout smartLayout, MusicCommentTitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rvCamera = rvCamera;
        this.smartLayout = smartLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel (CameraListListVM ViewModel);

    public CameraListListVM getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated layout joins root.
     */
    public static ActivityCameraListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast holds only if this layout resource maps to this binding class.
        return (ActivityCameraListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_list,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ActivityCameraListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraListBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCameraListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_list,
                null, false, component);
    }

    /**
     * Attaches to an existing view of this layout rather than inflating.
     */
    public static ActivityCameraListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraListBinding bind(View view, Object component) {
        return (ActivityCameraListBinding) bind(component, view, R.layout.activity_camera_list);
    }
}
