/*
 * Connects an inflated view tree to ActivityUpdatePhone1Binding and pushes one value from the view
 * model into it. mapBindings fills a 6-slot array: slots 2 to 5 come from sViewsWithIds, slot 1
 * (etInputPhone) is not in that table, and slot 0 is the root. setViewModel and invalidateAll set
 * dirty bits and request a rebind. executeBindings then takes the bits under the lock and, if
 * either bit is set, passes the view model's accountSafe to the click-command adapter for
 * etInputPhone.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityUpdatePhone1BindingImpl extends ActivityUpdatePhone1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is missing here, so mapBindings must find etInputPhone through the binding tag on
        // the view rather than by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.et_input_yanzhengma, 3);
        sViewsWithIds.put(R.id.tv_getcode, 4);
        sViewsWithIds.put(R.id.tv_finish, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdatePhone1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePhone1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag that identified etInputPhone, then clears the root's tag before
        // setRootTag records this binding.
        this.etInputPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping at the end of the class, 0x2 is the catch-all bit, so the
                // next executeBindings runs its viewModel branch even if no view model was ever
                // set.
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
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.my.UpdatePhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvelio.dance.view.my.UpdatePhoneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is the viewModel flag. OR-ing keeps any 0x2 that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 6, the same id that setVariable accepts, and then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock. A setViewModel arriving afterwards sets a
        // bit again and triggers another pass, so no change is skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvelio.dance.view.my.UpdatePhoneVM viewModel = mViewModel;
        // 0x3 covers both flags. After construction only 0x2 is set, so this runs with a null
        // viewModel and passes a null command. After setViewModel(vm), 0x1 is set and
        // vm.accountSafe is passed. If both bits are set, the branch still runs once.
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.etInputPhone, 
                (viewModel != null) ? viewModel.accountSafe : null, 
                false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
