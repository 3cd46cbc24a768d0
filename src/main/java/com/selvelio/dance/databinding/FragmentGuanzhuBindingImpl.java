/*
 * Concrete binding for fragment_guanzhu that finds its views, tags the root and keeps the
 * dirty-flag state the data binding base class checks. The constructor maps the view tree into an
 * array, hands the three views with ids to the parent by slot, then calls invalidateAll to set a
 * dirty bit and request a rebind. No layout expression is evaluated: executeBindings only clears
 * the flags, onFieldChange ignores changes, and setViewModel stores the model without setting a
 * bit. Reads and writes of mDirtyFlags synchronize on this instance.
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
import com.selvelio.dance.view.find.GuanzhuVM;

public class FragmentGuanzhuBindingImpl extends FragmentGuanzhuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 to 3.
        sViewsWithIds.put(R.id.smartLayout, 1);
        sViewsWithIds.put(R.id.lv_scroll_icon, 2);
        sViewsWithIds.put(R.id.rv_tiezi, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGuanzhuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three views with ids, and a null sIncludes means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGuanzhuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 2 (lv_scroll_icon),
        // then slot 3 (rv_tiezi), then slot 1 (smartLayout). A local field count of 0 matches
        // onFieldChange having nothing to observe.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root that the library read while mapping the views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so the rebind it requests sees a fully built binding with every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped; 0x2 alone makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example 0x2 right after construction, until
            // executeBindings resets the flags to 0.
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
            setViewModel((GuanzhuVM) variable);
        }
        else {
            // Any other id returns false, which tells the caller the variable does not belong to
            // this layout. A value of the wrong type throws ClassCastException, but null passes
            // the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GuanzhuVM ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
