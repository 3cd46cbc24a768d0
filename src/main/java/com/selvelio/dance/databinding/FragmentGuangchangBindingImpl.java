/*
 * Binds the guangchang layout. The public constructor has mapBindings collect the root
 * LinearLayout and four named views into a five-slot array. The private constructor then reorders
 * those views to fit the superclass constructor, tags the root and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings all work through mDirtyFlags. Binding only
 * clears the flags, because no view reads the stored GuangchangVM.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.find.GuangchangVM;

public class FragmentGuangchangBindingImpl extends FragmentGuangchangBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.smartLayout, 1);
        sViewsWithIds.put(R.id.table_title, 2);
        sViewsWithIds.put(R.id.lv_scroll_icon, 3);
        sViewsWithIds.put(R.id.rv_tiezi, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGuangchangBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the largest slot, 4. A new id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGuangchangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes lvScrollIcon, rvTiezi, smartLayout, tableTitle, so the slots arrive
        // as 3, 4, 1, 2. Swapping two casts would throw ClassCastException or store a view in the
        // wrong field.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            , (HorizontalScrollView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag used during mapping. setRootTag then stores this binding on the
        // root for lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting flags with
        // one bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 6 returns false. A non-GuangchangVM value for id 6 throws
        // ClassCastException.
        boolean variableSet = true;
        // 6 is the variable id of viewModel
        if (6 == variableId) {
            setViewModel((GuangchangVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuangchangVM ViewModel) {
        // Stores the reference only. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here reads the view model, so clearing the flags under the lock is all a
            // bind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
