/*
 * Fills the activity_zhuxiao_account binding by finding the five views with ids through
 * mapBindings and casting them into the parent's fields. It stores the view model when setVariable
 * receives the matching id or setViewModel is called. The constructor tags the root and ends with
 * invalidateAll, and executeBindings only clears mDirtyFlags, so no view is updated from the view
 * model.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.ZhuxiaoAccountVM;

public class ActivityZhuxiaoAccountBindingImpl extends ActivityZhuxiaoAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    @Nullable
    private static final SparseIntArray sViewsWithIds ;
    static {
        sIncludes = null;
        // Gives each view id a slot in the array from mapBindings; slot 0 is kept for the root, so
        // ids run from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.et_input_yanzhengma, 3);
        sViewsWithIds.put(R.id.tv_getcode, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityZhuxiaoAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityZhuxiaoAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; for example, slot 3, filled from
        // R.id.et_input_yanzhengma, becomes etInputYanzhengma, the first view argument.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (MusicCommentTitleView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Links this binding to the root so it can be retrieved from that view later.
        setRootTag(root);
        // Kept as the last step so the rebind it schedules sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only needs to be nonzero so that hasPendingBindings returns true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the view model variable id
        if (6 == variableId) {
            // The cast throws ClassCastException if the value is neither null nor a
            // ZhuxiaoAccountVM.
            setViewModel((ZhuxiaoAccountVM) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ZhuxiaoAccountVM ViewModel) {
        // Only stores the reference; executeBindings reads nothing from it, so no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock used by invalidateAll keeps the pending state
            // consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
