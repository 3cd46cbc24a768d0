/*
 * Binds the message details item: the root RelativeLayout plus an image and three text views
 * located by id, with a position and an adapter held as variables. The constructor maps the view
 * tree into a five-slot array, passes the slots to the parent in its field order, attaches itself
 * to the root and marks itself dirty. Setters only store values and executeBindings just clears
 * the dirty flags, so no view content is written here.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MsgsAdapter;

public class ItemMsgDetailsBindingImpl extends ItemMsgDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids here, not the parent's field order; the
        // constructor reorders them.
        sViewsWithIds.put(R.id.img_msg_type, 1);
        sViewsWithIds.put(R.id.tv_msg_type, 2);
        sViewsWithIds.put(R.id.tv_msg_time, 3);
        sViewsWithIds.put(R.id.tv_msg_show, 4);
    }
    // views
    private final RelativeLayout mboundView0;

    public ItemMsgDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMsgDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (tv_msg_show) feeds tvMsgShow and slot 2 (tv_msg_type) feeds tvMsgType, because
        // the parent lists the shown text before time and type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root comes from slot 0; its tag is cleared and this binding attached before
        // invalidateAll schedules the first pass.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4 under the lock, overwriting the all-ones start value, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 sets the position and id 1 the adapter, and any other id returns false. The
        // position is cast to Integer and unboxed, so a null or other type throws.
        if (4 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1 == variableId) {
            setAdapter((MsgsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
    }
    @Override
    public void setAdapter(MsgsAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag; none of the four views is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
