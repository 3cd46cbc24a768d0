/*
 * Resolves the six id-bearing views of the history tmp layout into numbered slots, passes them to
 * the abstract binding, and supplies a rebind cycle that only flips a dirty flag. invalidateAll
 * sets the flag and schedules a rebind, hasPendingBindings reports it, and executeBindings clears
 * it without touching any view.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;

public class MoniSaichangHistoryTmpBindingImpl extends MoniSaichangHistoryTmpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout, so ids start at 1. For example, R.id.type_list is slot 6
        // and becomes the typeList argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con_div, 1);
        sViewsWithIds.put(R.id.tmp_list, 2);
        sViewsWithIds.put(R.id.item_title, 3);
        sViewsWithIds.put(R.id.update_time, 4);
        sViewsWithIds.put(R.id.item_status, 5);
        sViewsWithIds.put(R.id.type_list, 6);
    }
    /**
     * Every bit is set at first, so the binding reports pending before its first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public MoniSaichangHistoryTmpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MoniSaichangHistoryTmpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor, not slot numbers: itemStatus is second but
        // sits in slot 5, and itemTitle is third in slot 3. A mismatched view class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used after construction.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag, and no view is changed.
            mDirtyFlags = 0;
        }
    }
}
