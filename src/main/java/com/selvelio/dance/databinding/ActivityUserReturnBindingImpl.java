/*
 * Concrete binding for activity_user_return: it resolves the layout's views, gives them to
 * ActivityUserReturnBinding and manages the dirty flag the library polls. Construction fills a
 * four-slot array from the view tree, clears the root's tag, registers the binding on the root and
 * invalidates it, which queues a rebind. After construction all access to mDirtyFlags happens
 * inside synchronized(this). executeBindings only resets the flag, and onFieldChange never signals
 * a change.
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
import com.selvelio.dance.view.my.UserReturnVM;

public class ActivityUserReturnBindingImpl extends ActivityUserReturnBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id its slot in the bindings array, keeping slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.et_input_contant, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
    }
    /**
     * Root LinearLayout from slot 0.
     */
    private final LinearLayout mboundView0;
    /**
     * Every bit set keeps the binding dirty until invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserReturnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4: the root in slot 0 and three id-mapped views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUserReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 2 (et_input_contant), then
        // slot 1 (title), then slot 3 (tv_submit).
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (MusicCommentTitleView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag the library used to identify the root while mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        // Placed after all assignments because it flags the binding dirty and queues
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stays nonzero, and hasPendingBindings true, until executeBindings sets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Requested after leaving the lock so scheduling does not hold this monitor.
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
        // Unknown ids return false so the caller sees the variable is not part of this layout; id
        // 6 with a non-UserReturnVM value throws ClassCastException.
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((UserReturnVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UserReturnVM ViewModel) {
        // Keeps the reference only, without setting a flag or queuing a rebind; executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means nothing is observed, so nothing marks the binding dirty from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags ends the pending state; no view changes.
            mDirtyFlags = 0;
        }
    }
}
