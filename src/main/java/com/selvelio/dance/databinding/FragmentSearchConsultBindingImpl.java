/*
 * Concrete binding for fragment_search_consult that locates its two views, tags the root and
 * tracks the dirty flags the base class reads. The constructor maps the view tree into an array,
 * passes slots 1 and 2 to the parent, then calls invalidateAll, which sets a bit and requests a
 * rebind. No expression is evaluated: executeBindings only zeroes the flags, onFieldChange ignores
 * changes, and setViewModel stores the model without setting a bit. mDirtyFlags is guarded by
 * synchronizing on this instance.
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
import com.selvelio.dance.view.search.SearchVM;

public class FragmentSearchConsultBindingImpl extends FragmentSearchConsultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so smartLayout and xrv_video are given slots 1 and 2.
        sViewsWithIds.put(R.id.smartLayout, 1);
        sViewsWithIds.put(R.id.xrv_video, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSearchConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus two views with ids, and a null sIncludes means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (smartLayout) and slot 2 (xrv_video) are passed in the parent's parameter order.
        // A local field count of 0 is consistent with onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the library used to recognise the root while mapping.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after all views are assigned, so the requested rebind works on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier bits are lost; 0x2 by itself makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero value, such as 0x2 after construction, until
            // executeBindings resets it to 0.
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
            setViewModel((SearchVM) variable);
        }
        else {
            // Ids other than the view model return false, telling the caller the variable does not
            // belong here. A non-SearchVM value throws ClassCastException, while null passes the
            // cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchVM ViewModel) {
        // Keeps the reference only; no dirty bit is set and no rebind is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so observed field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates to make, so this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
