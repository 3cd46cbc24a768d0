/*
 * Connects the view tree inflated from activity_setting_pay_pass to a SettingPayPassVM across
 * eleven view slots. The constructor collects the views with mapBindings, then invalidates
 * everything so a first pass is scheduled. Setting a view model ORs in bit 0x1 and requests a
 * rebind; executeBindings snapshots and zeroes mDirtyFlags under the lock and, if any bit in 0x3
 * is set, attaches the view model's click command to the eye icon. Only that command is bound, so
 * the three password fields and the code page are left for the activity to drive.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.SettingPayPassVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds SettingPayPassVM to activity_setting_pay_pass. Click commands:
 * passwordShowSwitchOnClickCommand.
 */
public class ActivitySettingPayPassBindingImpl extends ActivitySettingPayPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 through 10 are fixed here; slot 1 goes to the eye icon, which is found by its
        // binding tag because it carries the click expression.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_re_password, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
        sViewsWithIds.put(R.id.ly_coed_page, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.et_input_yanzhengma, 8);
        sViewsWithIds.put(R.id.tv_getcode, 9);
        sViewsWithIds.put(R.id.tv_now_pay, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySettingPayPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's field-name order, not slot order: etInputYanzhengma
     * comes from slot 8 ahead of etPassword from slot 3, and lyCoedPage from slot 6 sits between
     * them; the 0 local fields matches onFieldChange tracking nothing.
     */
    private ActivitySettingPayPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (MusicCommentTitleView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Clearing the tags on the icon and the root stops them being matched as binding_N views
        // again.
        this.ivSwichPasswrod.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones start value to the single bit 0x2, which the 0x3
                // mask in executeBindings still catches.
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
        // Only BR.viewModel is recognised; other ids return false with no change, and a value that
        // is not a SettingPayPassVM fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SettingPayPassVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingPayPassVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags 0x2 after construction become 0x3 here; a pass already run leaves 0,
            // which becomes 0x1 and still triggers the command read.
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and clearing the flags in one locked step lets a view model set mid-pass mark
            // bits for the next pass rather than be wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SettingPayPassVM viewModel = mViewModel;
        BindingCommand viewModelPasswordShowSwitchOnClickCommand = null;

        // Commands are plain fields, read again only when the view model is replaced.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves the command null, and that null is still handed to the
                // icon below.
                if (viewModel != null) {
                    viewModelPasswordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.ivSwichPasswrod, viewModelPasswordShowSwitchOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
