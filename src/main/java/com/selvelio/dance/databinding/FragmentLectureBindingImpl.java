/*
 * Concrete binding for fragment_lecture that locates its two views, tags the root and tracks the
 * dirty flags the base class checks. The constructor maps the view tree into an array, passes slot
 * 1 and slot 2 to the parent, then calls invalidateAll, which sets a dirty bit and asks for a
 * rebind. No expression is evaluated: executeBindings only resets the flags, onFieldChange reacts
 * to nothing, and setViewModel stores the model without marking a bit. mDirtyFlags is read and
 * written while synchronized on this instance.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.course.LectureVM;

public class FragmentLectureBindingImpl extends FragmentLectureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the views with ids take slots 1 and 2 of the bindings
        // array.
        sViewsWithIds.put(R.id.smartLayout, 1);
        sViewsWithIds.put(R.id.xrv_teacher, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLectureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two views with ids, and a null sIncludes means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLectureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here parameter order matches slot order: slot 1 (smartLayout) first, then slot 2
        // (xrv_teacher). Local field count 0 agrees with onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag the library used to find the root while mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Placed after every view is assigned, so the rebind it requests acts on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any earlier bits; 0x2 alone is enough for
                // hasPendingBindings to report work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero flags, such as 0x2 after construction, until
            // executeBindings sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of viewModel
        if (6 == variableId) {
            setViewModel((LectureVM) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable is not part of this
            // layout. A non-LectureVM value throws ClassCastException, while null is accepted.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LectureVM ViewModel) {
        // Only keeps the reference; no bit is marked and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
