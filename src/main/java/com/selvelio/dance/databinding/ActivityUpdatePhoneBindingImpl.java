/*
 * Concrete binding for activity_update_phone: it finds the layout's views, hands them to
 * ActivityUpdatePhoneBinding, and runs the dirty-flag cycle the data binding library drives.
 * Construction maps the view tree into a six-slot array, clears the root's tag, registers the
 * binding on the root and marks it dirty, which queues a rebind. mDirtyFlags is the only state
 * shared between methods, and after construction every read and write of it sits inside
 * synchronized(this). executeBindings only clears the flags, and onFieldChange never reports a
 * change.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.UpdatePhoneVM;

public class ActivityUpdatePhoneBindingImpl extends ActivityUpdatePhoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.et_input_yanzhengma, 3);
        sViewsWithIds.put(R.id.tv_getcode, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set so the binding counts as dirty before invalidateAll runs; the
     * constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers the root in slot 0 plus the five id-mapped views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters; for example slot 3
        // (et_input_yanzhengma) becomes the first view argument.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (MusicCommentTitleView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the library used to find the root while mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Must follow the field assignments, because it sets the dirty flag and queues
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work; 0x2 stays set until executeBindings resets
                // it to 0.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this monitor.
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
        // Any other id returns false, telling the caller the variable is not part of this layout;
        // an object with id 6 that is not an UpdatePhoneVM fails the cast with ClassCastException.
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((UpdatePhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UpdatePhoneVM ViewModel) {
        // Only stores the reference; no flag is set and no rebind is queued, and executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state that hasPendingBindings reports; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
}
