/*
 * Declares the typed view fields and three bindable variables for the item_camera_list layout: a
 * CameraListBean, a CamerasAdapter and an int position. Static inflate and bind helpers return
 * this abstract type. The helpers without a component argument pass DataBindingUtil's default
 * component to their deprecated twins, which call into ViewDataBinding with the layout id. A
 * subclass implements the three setters.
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
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CamerasAdapter;
import com.selvelio.dance.bean.CameraListBean;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public abstract class ItemCameraListBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView roundImg;
    @NonNull
    public final TextView tvImgCount;
    @NonNull
    public final TextView tvSeeCount;
    @NonNull
    public final TextView tvTurnSend;
    /**
     * The getters here read these three protected variables, and the subclass setters write them.
     */
    @Bindable
    protected CameraListBean mCameraListBean;
    @Bindable
    protected CamerasAdapter mAdapter;
    /**
     * This is a primitive int, so it reads 0 until setPosition is called.
     */
    @Bindable
    protected int mPosition;

    /**
     * Stores the four views as given; the base class receives the observable-field count.
     */
    protected ItemCameraListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView roundImg, TextView tvImgCount, TextView tvSeeCount, TextView tvTurnSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImg = roundImg;
        this.tvImgCount = tvImgCount;
        this.tvSeeCount = tvSeeCount;
        this.tvTurnSend = tvTurnSend;
    }

    public abstract void setCameraListBean(@Nullable CameraListBean cameraListBean);

    @Nullable
    public CameraListBean getCameraListBean() {
        return mCameraListBean;
    }

    public abstract void setAdapter(@Nullable CamerasAdapter adapter);

    @Nullable
    public CamerasAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Takes an int, so unlike the bean and the adapter, the position cannot be null.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCameraListBinding>inflateInternal(inflater, R.layout.item_camera_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCameraListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given: the view is returned detached, with no layout parameters from a
        // parent.
        return ViewDataBinding.<ItemCameraListBinding>inflateInternal(inflater, R.layout.item_camera_list, null, false, component);
    }

    public static ItemCameraListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCameraListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_camera_list.
        return (ItemCameraListBinding) bind(component, view, R.layout.item_camera_list);
    }
}
