/*
 * Connects a SettingVM to the five clickable rows of activity_setting (mboundView1 to mboundView5)
 * and passes the parent class eight views found by id, which get no bindings here. setViewModel
 * raises flag 0x1 and invalidateAll sets flag 0x2, each followed by requestRebind. executeBindings
 * takes and clears the flags under the object lock; if either bit is set, it attaches accountSafe,
 * blackList, userReturn, invitedPeople and aboutUs as click commands, in that row order. No
 * observable field is watched, so only those two calls schedule a pass.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.SettingVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds SettingVM to activity_setting. Click commands: accountSafe, blackList, userReturn,
 * invitedPeople, aboutUs.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 come after the five expression-bound rows in slots 1 to 5; the private
        // constructor reads these exact numbers.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.message_switch, 7);
        sViewsWithIds.put(R.id.gexinghua, 8);
        sViewsWithIds.put(R.id.rl_clear_cache, 9);
        sViewsWithIds.put(R.id.tv_cache_show, 10);
        sViewsWithIds.put(R.id.rl_update_version, 11);
        sViewsWithIds.put(R.id.tv_verion_show, 12);
        sViewsWithIds.put(R.id.quit_login, 13);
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
    @NonNull
    private final TextView mboundView5;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: gexinghua (slot 8) precedes
        // messageSwitch (slot 7), and quitLogin (slot 13) precedes the two RelativeLayout rows.
        super(bindingComponent, root, 0
            , (Switch) bindings[8]
            , (Switch) bindings[7]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (MusicCommentTitleView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // The root must be a LinearLayout or this cast throws; clearing each tag below drops the
        // marker mapBindings used to find the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass runs even without a
        // view model and gives all five rows null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 bit is dropped, but 0x2 alone still passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false with no effect; a value of another type for BR.viewModel fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: set right after construction, the flags go from 0x2 to 0x3, and a single
            // pass clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registers no observable fields, so nothing here can
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock lets a setViewModel that lands after this point set
        // a new bit and schedule another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SettingVM viewModel = mViewModel;
        BindingCommand viewModelAccountSafe = null;
        BindingCommand viewModelBlackList = null;
        BindingCommand viewModelUserReturn = null;
        BindingCommand viewModelInvitedPeople = null;
        BindingCommand viewModelAboutUs = null;

        // Commands are plain fields, read again only when the view model is replaced.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves all five commands null, and they are still applied
                // below, replacing earlier ones.
                if (viewModel != null) {
                    viewModelAccountSafe = viewModel.accountSafe;
                    viewModelBlackList = viewModel.blackList;
                    viewModelUserReturn = viewModel.userReturn;
                    viewModelInvitedPeople = viewModel.invitedPeople;
                    viewModelAboutUs = viewModel.aboutUs;
                }
        }
        // Same 0x3 test as above, so the commands read there are applied in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelAccountSafe, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelBlackList, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelUserReturn, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelInvitedPeople, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelAboutUs, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
