/*
 * Binds the course-center layout to a MyCourseCenterVM. Fifteen views are found by id through a
 * static id-to-slot table, and the text views in slots 1 to 3 get click commands from the view
 * model. setViewModel marks a dirty bit and asks for a rebind. executeBindings then takes the bits
 * under the lock and, if the view-model bit or the full-invalidate bit is set, passes the model's
 * spendHistory, questionReturn and onlyKefu commands to the mvvmhabit click adapter. No observable
 * fields are watched, so replacing a command inside a model that is already set is not seen until
 * something marks the binding dirty again.
 */
package com.selvelio.dance.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;
import com.selvelio.dance.view.my.MyCourseCenterVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityMycourseCenterBindingImpl extends ActivityMycourseCenterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 to 3 are not listed because
     * those views are located through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.img_usericon, 5);
        sViewsWithIds.put(R.id.tv_user_nickname, 6);
        sViewsWithIds.put(R.id.tv_vip_state, 7);
        sViewsWithIds.put(R.id.tv_vip_end_time, 8);
        sViewsWithIds.put(R.id.tv1_time, 9);
        sViewsWithIds.put(R.id.tv1_now_money, 10);
        sViewsWithIds.put(R.id.rg_pay_type, 11);
        sViewsWithIds.put(R.id.rb_wechat_pay, 12);
        sViewsWithIds.put(R.id.rb_alipay_pay, 13);
        sViewsWithIds.put(R.id.tv_now_pay, 14);
        sViewsWithIds.put(R.id.tv_album_more, 15);
        sViewsWithIds.put(R.id.xrv_course_center_album, 16);
        sViewsWithIds.put(R.id.tv_course_more, 17);
        sViewsWithIds.put(R.id.xrv_course_center_course, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text views in slots 1 to 3 carry the three click bindings and are held here because the
     * base class has no fields for them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityMycourseCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 covers slots 0 through 18, the highest slot in the table. mapBindings fills
        // the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMycourseCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. The casts follow the base constructor's parameter order rather than
        // slot order, so bindings[13] fills the first radio-button parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.selvelio.dance.utils.ColorTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping, which frees the tag for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass starts with only the full-invalidate bit set, and the mask in
        // executeBindings treats that bit like a view-model change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning it instead of or-ing it replaces the
                // all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // start as all ones and are only cleared there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id sent to notifyPropertyChanged. Any other id
        // returns false and leaves the model unchanged.
        if (6 == variableId) {
            // A value of any other type fails here with ClassCastException.
            setViewModel((MyCourseCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyCourseCenterVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. A null model is accepted, and the next pass then
            // sets all three click commands to null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // The flags are read and zeroed under one lock, so a setViewModel that races with this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.selvelio.dance.view.my.MyCourseCenterVM viewModel = mViewModel;
        BindingCommand viewModelSpendHistory = null;
        BindingCommand viewModelQuestionReturn = null;
        BindingCommand viewModelOnlyKefu = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSpendHistory = viewModel.spendHistory;
                viewModelQuestionReturn = viewModel.questionReturn;
                viewModelOnlyKefu = viewModel.onlyKefu;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel(vm) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
            // vm.spendHistory becomes the click command of mboundView1.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelSpendHistory, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelQuestionReturn, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelOnlyKefu, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
