/*
 * Implements the camera list binding for a layout without binding expressions. The root
 * LinearLayout and three id-named views are captured in the constructor, which then triggers one
 * rebind. The CameraListListVM is only stored, nothing is observed, and executeBindings simply
 * resets the flags.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.camera.CameraListListVM;

public class ActivityCameraListBindingImpl extends ActivityCameraListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: 0 root LinearLayout, 1 title_view, 2 smartLayout, 3 rv_camera, out of four.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.smartLayout, 2);
        sViewsWithIds.put(R.id.rv_camera, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCameraListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCameraListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0 because nothing is observed; the casts follow the base parameter order, so the
        // RecyclerView from slot 3 comes first.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (MusicCommentTitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only one this class sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 6 is cast to CameraListListVM, so an object of another type throws
        // ClassCastException; other ids return false.
        boolean variableSet = true;
        // 6 is the id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((CameraListListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CameraListListVM ViewModel) {
        // No dirty bit, notification or rebind follows, since no view depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only marks the binding clean; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
