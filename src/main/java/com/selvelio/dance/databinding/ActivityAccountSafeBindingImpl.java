/*
 * Links an AccountSafeVM's four click commands to the four text views of the account-safety
 * layout. setViewModel stores the model, sets dirty bit 0x1 and asks for a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes the flags and clears them under the
 * lock. If either bit was set, it reads the four commands from the model and attaches each one to
 * its view. A null model attaches null commands. mDirtyFlags is the state these methods share, and
 * each method that touches it does so inside synchronized(this).
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.AccountSafeVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds AccountSafeVM to activity_account_safe. Click commands: setLoginPass, setPayPass,
 * updatePhone, zhuxiaoAccount.
 */
public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // The title has no binding expression and is found only by id. It takes slot 5, after the
        // root at 0 and the four clickable text views at 1 to 4.
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityAccountSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the layout must have there. A mismatch fails here with
     * ClassCastException.
     */
    private ActivityAccountSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MusicCommentTitleView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's lookup tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first binding pass runs even before any view model is set, and at
        // that point it attaches null commands.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((AccountSafeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountSafeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR rather than assignment, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told first, and then a rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setViewModel that arrives during this
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AccountSafeVM viewModel = mViewModel;
        // These stay null when the model is null, so null commands are attached below.
        BindingCommand viewModelSetLoginPass = null;
        BindingCommand viewModelSetPayPass = null;
        BindingCommand viewModelUpdatePhone = null;
        BindingCommand viewModelZhuxiaoAccount = null;

        // Commands are plain fields, read again only when the view model is replaced.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelSetLoginPass = viewModel.setLoginPass;
                    viewModelSetPayPass = viewModel.setPayPass;
                    viewModelUpdatePhone = viewModel.updatePhone;
                    viewModelZhuxiaoAccount = viewModel.zhuxiaoAccount;
                }
        }
        // 0x3 covers both bits, so either a new model (0x1) or a full invalidate (0x2) makes this
        // run. It is the same test as above, so commands are attached exactly when they were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            // Views 1 to 4 take setLoginPass, setPayPass, updatePhone and zhuxiaoAccount in that
            // order. Changing this order changes which click runs which command.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelSetLoginPass, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelSetPayPass, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelUpdatePhone, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelZhuxiaoAccount, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
