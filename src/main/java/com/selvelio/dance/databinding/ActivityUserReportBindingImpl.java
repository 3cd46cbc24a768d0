/*
 * Concrete binding for activity_user_report that resolves its views, passes them to
 * ActivityUserReportBinding and keeps the dirty state the library checks. The constructor maps the
 * view tree into a four-slot array, clears the root's tag, attaches the binding to the root and
 * calls invalidateAll, which queues a rebind. After construction mDirtyFlags is only read or
 * written under synchronized(this). executeBindings merely resets the flags and onFieldChange
 * always returns false.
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
import com.selvelio.dance.view.my.ReportVM;

public class ActivityUserReportBindingImpl extends ActivityUserReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.et_input_contant, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
    }
    /**
     * Root LinearLayout taken from slot 0.
     */
    private final LinearLayout mboundView0;
    /**
     * All bits set mark the binding dirty until invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 holds the root in slot 0 and the three id-mapped views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUserReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 (et_input_contant) goes first, slot 1
        // (title) second, slot 3 (tv_submit) last.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (MusicCommentTitleView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag the library relied on to locate the root during mapping.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // Runs last, once every field is assigned, since it marks the binding dirty and queues
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending; executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock so scheduling does not hold this monitor.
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
        // Other ids return false so the caller knows the variable is not in this layout; id 6 with
        // a non-ReportVM object throws ClassCastException at the cast.
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((ReportVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ReportVM ViewModel) {
        // Stores the reference only; it sets no flag and queues no rebind, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
