/*
 * Wires the second tab's four RadioButtons to click commands held by TabBar2VM. The constructor
 * fills eleven slots, passing six views found by id to the FragmentTabBar2Binding base and keeping
 * the root and the four buttons here. invalidateAll and setViewModel set dirty bits and request a
 * rebind, and executeBindings reads all four commands from the current model and hands each to
 * ViewAdapter.onClickCommand. No listener is kept here, so a changed command only reaches the
 * buttons after a rebind.
 */
package com.selvelio.dance.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentTabBar2BindingImpl extends FragmentTabBar2Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 come from view ids; slots 0 to 4 are the root LinearLayout and the four
        // RadioButtons that carry bindings.
        sViewsWithIds.put(R.id.iv_music_search, 5);
        sViewsWithIds.put(R.id.smartLayout, 6);
        sViewsWithIds.put(R.id.ly_top, 7);
        sViewsWithIds.put(R.id.banner_top, 8);
        sViewsWithIds.put(R.id.rb_music_cut, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;

    public FragmentTabBar2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTabBar2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.to.aboomy.banner.Banner) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The five bound views were found through their tags; clearing each tag frees it once
        // lookup is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes every check in executeBindings, so overwriting the flags instead of
                // ORing into them drops no pending work.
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
            // A value of another type under id 6 makes this cast throw ClassCastException; any
            // other id is refused by returning false.
            setViewModel((com.selvelio.dance.view.fragment.TabBar2VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selvelio.dance.view.fragment.TabBar2VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a model change; together with 0x2 it forms the 0x3 mask that
            // executeBindings tests.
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
            // Taking and zeroing the flags under the lock keeps a concurrent setViewModel from
            // being lost: its bit lands after the reset and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.myMusic : null
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyMusic = null;
        // viewModel.MoNiSaiChang : null
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMoNiSaiChang = null;
        com.selvelio.dance.view.fragment.TabBar2VM viewModel = mViewModel;
        // viewModel.newMusicRecommend : null
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNewMusicRecommend = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.musicRecentPlay : null
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMusicRecentPlay = null;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Example: with a null model the four locals stay null and are still passed to the buttons
        // below, replacing whatever commands they held before.
        if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {
            viewModelMyMusic = viewModel.myMusic;
            viewModelMoNiSaiChang = viewModel.MoNiSaiChang;
            viewModelMusicRecentPlay = viewModel.musicRecentPlay;
            viewModelNewMusicRecommend = viewModel.newMusicRecommend;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Mapping is by slot: mboundView1 gets myMusic, 2 musicRecentPlay, 3 newMusicRecommend
            // and 4 MoNiSaiChang, not the order in which the fields were read.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelMyMusic, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelMusicRecentPlay, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelNewMusicRecommend, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelMoNiSaiChang, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
