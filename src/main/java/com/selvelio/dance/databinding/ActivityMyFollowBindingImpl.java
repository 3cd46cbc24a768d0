/*
 * Binds the follow-list layout, a root LinearLayout over a title view, a refresh layout and a
 * RecyclerView, to the ActivityMyFollowBinding fields. The public constructor has mapBindings fill
 * four slots, with the root at 0 and ids at 1 to 3, and the private constructor casts them into
 * the base fields. One dirty-flag field drives invalidateAll, executeBindings and
 * hasPendingBindings. A MyFollowVM can be stored but is not read by any view.
 */
package com.selvelio.dance.databinding;

import android.view.View;

import com.selvelio.dance.R;

public class ActivityMyFollowBindingImpl extends ActivityMyFollowBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, rv_daren goes to slot 3, which the constructor passes as rvDaren.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.smartLayout, 2);
        sViewsWithIds.put(R.id.rv_daren, 3);
    }
    private final android.widget.LinearLayout rootLayout;

    public ActivityMyFollowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 equals the root slot plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyFollowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags are set so that the first pass runs and then clears them.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 sets the view model; other ids return false.
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.my.MyFollowVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.selvelio.dance.view.my.MyFollowVM ViewModel) {
        // Stores the reference only; no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
