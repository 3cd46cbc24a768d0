/*
 * Connects a MyMusicCenterVM to the three clickable text rows of activity_mymusic_center
 * (mboundView1 to mboundView3). It also hands the parent class ten views it finds by id, none of
 * which get a binding. setViewModel raises flag 0x1 and invalidateAll sets flag 0x2, each followed
 * by requestRebind. executeBindings takes and clears the flags under the object lock; when either
 * bit is set, it reads spendHistory, questionReturn and onlyKefu and attaches them as click
 * commands. Nothing observable is watched, so only these two calls schedule work.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.my.MyMusicCenterVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds MyMusicCenterVM to activity_mymusic_center. Click commands: spendHistory, questionReturn,
 * onlyKefu.
 */
public class ActivityMymusicCenterBindingImpl extends ActivityMymusicCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 13 follow slots 1 to 3 for the expression-bound rows; the private constructor
        // reads these exact numbers, so a change here must be mirrored there.
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.img_usericon, 5);
        sViewsWithIds.put(R.id.tv_user_nickname, 6);
        sViewsWithIds.put(R.id.tv_vip_state, 7);
        sViewsWithIds.put(R.id.tv_vip_end_time, 8);
        sViewsWithIds.put(R.id.xrv_music_center, 9);
        sViewsWithIds.put(R.id.rg_pay_type, 10);
        sViewsWithIds.put(R.id.rb_wechat_pay, 11);
        sViewsWithIds.put(R.id.rb_alipay_pay, 12);
        sViewsWithIds.put(R.id.tv_now_pay, 13);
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

    public ActivityMymusicCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMymusicCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: slot 12 (rb_alipay_pay) comes
        // before slot 11 (rb_wechat_pay), and slot 8 (tv_vip_end_time) before slot 7
        // (tv_vip_state).
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RoundedImageView) bindings[5]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (XRecyclerView) bindings[9]
            );
        // Slot 0 is the root; it must be a LinearLayout or this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass, which runs
        // even with no view model and so sets null commands on all three rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a pending 0x1 bit is discarded, which is harmless
                // because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any flag is set until the next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id and leaves state as it was; a value that is not a
        // MyMusicCenterVM fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MyMusicCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyMusicCenterVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a view model set right after construction turns 0x2 into 0x3, and one pass
            // handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 to super, so no observable fields are registered and there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock means a setViewModel call during the rest of this
        // pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MyMusicCenterVM viewModel = mViewModel;
        BindingCommand viewModelSpendHistory = null;
        BindingCommand viewModelQuestionReturn = null;
        BindingCommand viewModelOnlyKefu = null;

        // Commands are plain fields, read again only when the view model is replaced.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model all three commands stay null and are still applied below,
                // replacing earlier ones.
                if (viewModel != null) {
                    viewModelSpendHistory = viewModel.spendHistory;
                    viewModelQuestionReturn = viewModel.questionReturn;
                    viewModelOnlyKefu = viewModel.onlyKefu;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelSpendHistory, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelQuestionReturn, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelOnlyKefu, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
