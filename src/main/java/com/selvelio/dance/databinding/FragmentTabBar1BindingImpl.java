/*
 * Connects the first tab's layout to its TabBar1VM: the constructor locates sixteen views, and
 * executeBindings then attaches the model's click commands to the views bound to msgOnclick and
 * searchOnclick. Two further text views get com.selvelio.dance.generated.callback.OnClickListener
 * instances, which send clicks back to _internalCallbackOnClick with source id 1 or 2; that method
 * calls moreDance or moreClass on whatever model is current at click time. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under the lock and redoes only the work they cover.
 */
package com.selvelio.dance.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentTabBar1BindingImpl extends FragmentTabBar1Binding implements com.selvelio.dance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 15 are found by view id; slots 0 to 5 are the bound views cast one by one in
        // the constructor below.
        sViewsWithIds.put(R.id.statusbar_view, 6);
        sViewsWithIds.put(R.id.img_notify, 7);
        sViewsWithIds.put(R.id.tv_red_dot, 8);
        sViewsWithIds.put(R.id.banner_top, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.layout_dots, 11);
        sViewsWithIds.put(R.id.banner_ad1, 12);
        sViewsWithIds.put(R.id.view5, 13);
        sViewsWithIds.put(R.id.rv_video, 14);
        sViewsWithIds.put(R.id.rv_course, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentTabBar1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTabBar1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[12]
            , (com.to.aboomy.banner.Banner) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These five views were located through their tags; clearing each tag leaves it free for
        // other use once lookup is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.support.constraint.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.searchview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.selvelio.dance.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.selvelio.dance.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh; it replaces the flags rather than ORing into
                // them, but 0x2 alone passes every check in executeBindings, so no earlier pending
                // work is lost.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.fragment.TabBar1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selvelio.dance.view.fragment.TabBar1VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a model change; executeBindings then rebinds the three click commands
            // but leaves the text-view listeners alone, since those read the model only when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the viewModel property id, the same value setVariable matches.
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
            // Copying and then zeroing the flags inside the lock means a setViewModel arriving
            // mid-pass sets a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.selvelio.dance.view.fragment.TabBar1VM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand searchOnclick = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.msgOnclick : null
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMsgOnclick = null;
        // viewModel.searchOnclick : null
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchOnclick = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a null model the three commands stay null and are still handed on below, so setting
        // the model to null replaces the earlier commands with null.
        if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {
            viewModelMsgOnclick = viewModel.msgOnclick;
            viewModelSearchOnclick = viewModel.searchOnclick;
            searchOnclick = viewModelSearchOnclick;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelMsgOnclick, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelMsgOnclick, false);
            ViewAdapter.onClickCommand(this.searchview, searchOnclick, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: construction leaves 0x2, so both listeners are attached and all three
            // commands bound; a later setViewModel leaves only 0x1, which skips this block.
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selvelio.dance.view.fragment.TabBar1VM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Any other source id does nothing, and with a null model a click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.moreDance();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.moreClass();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
