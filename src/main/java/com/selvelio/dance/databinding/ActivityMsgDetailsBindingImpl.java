/*
 * Binds the message-details layout, whose root LinearLayout holds a comment title view and a
 * content TextView, to the ActivityMsgDetailsBinding fields. The public constructor has
 * mapBindings walk the view tree into a three-slot array, and the private one casts the slots into
 * the base fields. A single dirty-flag field tracks pending work: invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.selvelio.dance.databinding;

import android.view.View;

import com.selvelio.dance.R;

public class ActivityMsgDetailsBindingImpl extends ActivityMsgDetailsBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so tv_comment lands in slot 1 and tv_content in slot 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_comment, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    private final android.widget.LinearLayout rootLayout;

    public ActivityMsgDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: the root plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMsgDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Only variable id 6 is accepted; any other id returns false, so the caller learns the
        // layout has no such variable.
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.msg.MsgDetailsVm) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.selvelio.dance.view.msg.MsgDetailsVm ViewModel) {
        // Only the reference is stored; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read the view model, so a binding pass does nothing but clear the
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
