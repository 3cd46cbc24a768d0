/*
 * Binds the message-list layout to the ActivityMsgListBinding fields. mapBindings fills a
 * five-slot array from the tree: slot 0 is the root LinearLayout, and slots 1 to 4 follow the id
 * table. The private constructor then casts each slot into its base field. One dirty-flag field
 * records pending work: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings tests it. Only a MsgVm can be stored as the variable, and no view reads from
 * it.
 */
package com.selvelio.dance.databinding;

import android.view.View;

import com.selvelio.dance.R;

public class ActivityMsgListBindingImpl extends ActivityMsgListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes cast in the private constructor; for example,
     * rv_msg_list is slot 4 and becomes rvMsgList.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_comment, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.smartLayout, 3);
        sViewsWithIds.put(R.id.rv_msg_list, 4);
    }
    private final android.widget.LinearLayout rootLayout;

    public ActivityMsgListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the root plus the four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMsgListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order, which is
        // why bindings[4] comes first.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags so that the first scheduled pass runs executeBindings.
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
        // Any id other than 6 is rejected with false and leaves the view model unchanged.
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.msg.MsgVm) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.selvelio.dance.view.msg.MsgVm ViewModel) {
        // Stores the reference without marking anything dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that a pass does, so hasPendingBindings turns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
