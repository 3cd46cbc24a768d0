/*
 * Binds the activity_myfabu layout to a MyFabuVM, so the text view in slot 1 shows the model's
 * nickname ObservableField. Three dirty bits are used: 0x1 when the nickname's value changes, 0x2
 * when a new model is set, and 0x4 for a full invalidate. executeBindings takes and clears the
 * bits under the lock, moves the listener to whatever nickname field the current model holds, and
 * writes its value to the text view. The listener reports later set calls through onFieldChange,
 * which marks bit 0x1 so that the next pass refreshes the text.
 */
package com.selvelio.dance.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;
import com.selvelio.dance.view.fabu.MyFabuVM;

public class ActivityMyfabuBindingImpl extends ActivityMyfabuBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 17 come from ids. Slot 0, the root FrameLayout, and slot 1, the nickname text
     * view, are located through layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_bg_title, 2);
        sViewsWithIds.put(R.id.smartLayout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.lin_bg, 7);
        sViewsWithIds.put(R.id.img_user_icon, 8);
        sViewsWithIds.put(R.id.iv_vip, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_fabu, 11);
        sViewsWithIds.put(R.id.tv_showfabu, 12);
        sViewsWithIds.put(R.id.tv_guanzhucount_show, 13);
        sViewsWithIds.put(R.id.tv_showguanzhu, 14);
        sViewsWithIds.put(R.id.tv_fensicount_show, 15);
        sViewsWithIds.put(R.id.tv_fabucount_show, 16);
        sViewsWithIds.put(R.id.rv_fabu, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The text view whose text follows viewModel.nickname.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityMyfabuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMyfabuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which updateRegistration and
        // onFieldChange use for viewModel.nickname.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v4.widget.NestedScrollView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4, so the first pass runs even before any model is set and writes null
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 6. Other ids return false.
        if (6 == variableId) {
            setViewModel((MyFabuVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyFabuVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough, because the pass re-reads nickname whenever any of the
            // three bits is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // ObservableField reports a change to its value with field id 0. Returning true makes the
        // framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a concurrent change from being lost,
            // because that change sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNicknameGet = null;
        com.selvelio.dance.view.fabu.MyFabuVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;

        // Mask 0x7 means any change re-reads the field. Both a new model's nickname and a new
        // value in the same field reach the text view.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.nickname
                viewModelNickname = viewModel.nickname;
            }
            // Moves the slot-0 listener to the current nickname field. With a null model the
            // argument is null, the slot is left empty, and the old field's changes no longer
            // reach this binding.
            updateRegistration(0, viewModelNickname);


            if (viewModelNickname != null) {
                // read viewModel.nickname.get()
                viewModelNicknameGet = viewModelNickname.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a model whose nickname holds "x" is set, giving flags 0x2, and the pass
            // shows "x". Then nickname.set("y") arrives as field id 0 and sets 0x1, and the next
            // pass shows "y".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNicknameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickname
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
