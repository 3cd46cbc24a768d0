/*
 * Binds the camera list item layout: a root LinearLayout plus a rounded image and three text views
 * found by id, with a camera list bean, a position and a cameras adapter held as variables.
 * Construction maps the inflated view tree into a five-slot array, hands slots 1 to 4 to the
 * parent's view fields, attaches itself to the root and marks itself dirty. Variables arrive
 * through setVariable or the typed setters, which only store them, and executeBindings clears the
 * dirty flags without writing to any view.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CamerasAdapter;
import com.selvelio.dance.bean.CameraListBean;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public class ItemCameraListBindingImpl extends ItemCameraListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot in the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.round_img, 1);
        sViewsWithIds.put(R.id.tv_img_count, 2);
        sViewsWithIds.put(R.id.tv_see_count, 3);
        sViewsWithIds.put(R.id.tv_turn_send, 4);
    }
    // views
    private final LinearLayout mboundView0;

    public ItemCameraListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCameraListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are cast in the order the parent declares its view fields, so the
        // id-to-slot table above and these casts must stay in step.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The root is read from slot 0, its tag cleared, and this binding attached to it before
        // invalidateAll schedules the first binding pass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value from the field initializer with the single bit
                // 0x8, under the instance lock, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the lock keeps this read consistent with writers on
            // other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 2 goes to the bean, 4 to the position and 1 to the adapter, and
        // any other id returns false. The position value is cast to Integer and unboxed, so a null
        // or non-Integer value throws.
        if (2 == variableId) {
            setCameraListBean((CameraListBean) variable);
        }
        else if (4 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1 == variableId) {
            setAdapter((CamerasAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraListBean(CameraListBean CameraListBean) {
        this.mCameraListBean = CameraListBean;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setAdapter(CamerasAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; none of the bound views is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
