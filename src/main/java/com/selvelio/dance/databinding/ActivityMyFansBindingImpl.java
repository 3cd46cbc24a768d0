/*
 * Binds the fans layout, a root LinearLayout over a title view, a refresh layout and a
 * RecyclerView, to the ActivityMyFansBinding fields. mapBindings fills a four-slot array, with the
 * root in slot 0 and the id table giving slots 1 to 3; the private constructor casts them into
 * place. invalidateAll, executeBindings and hasPendingBindings all work through one dirty-flag
 * field. A MyFansVM can be stored, but no view reads from it.
 */
package com.selvelio.dance.databinding;

import android.view.View;

import com.selvelio.dance.R;

public class ActivityMyFansBindingImpl extends ActivityMyFansBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to array slots: title is 1, smartLayout is 2 and rv_daren is 3, leaving 0 for the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.smartLayout, 2);
        sViewsWithIds.put(R.id.rv_daren, 3);
    }
    private final android.widget.LinearLayout rootLayout;

    public ActivityMyFansBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 covers the root plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyFansBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets a non-zero flag so that a binding pass is scheduled right after construction.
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
        // Variable id 6 is the only one accepted; for any other id the method returns false and
        // does nothing else.
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.my.MyFansVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.selvelio.dance.view.my.MyFansVM ViewModel) {
        // The view model is kept only for getViewModel; nothing is rebound.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
