/*
 * Implements the VideoVM binding for activity_video_dance. The constructor maps the inflated
 * hierarchy into an array, passes the views to the parent, clears the binding tags and marks
 * everything dirty. Bits in mDirtyFlags record what changed: setViewModel and invalidateAll set
 * bits and request a rebind. executeBindings later takes and clears those bits under the lock. If
 * the view-model bit or the full-refresh bit is set, it hands viewModel.searchOnclick for
 * searchview to ViewAdapter.onClickCommand. No observable field is registered, so only a new view
 * model or a full invalidation changes bound views.
 */
package com.selvelio.dance.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityVideoDanceBindingImpl extends ActivityVideoDanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 6. Slot 0 (root) and slot 1 (searchview) have no entry
        // here, so mapBindings has to find them through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_camera_search, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.layout_dots, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoDanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root, searchview, and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding registers nothing observable. Slot
        // indices must line up with the parent constructor's parameter order, for example slot 1
        // goes to searchview and slot 3 to spinner.
        super(bindingComponent, root, 0
            , (com.selvelio.dance.utils.banner.LoopViewPager) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed to locate these views during mapping; clearing them
        // frees each view's tag.
        this.mboundView0.setTag(null);
        this.searchview.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single full-refresh bit, so the first
        // executeBindings binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing it drops other pending bits, since a full
                // refresh covers them.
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
        // 6 is the only variable id accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.video.VideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selvelio.dance.video.VideoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 6 are told before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setViewModel that runs
            // concurrently either lands before the copy and is bound in this pass, or after it and
            // leaves bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.selvelio.dance.video.VideoVM viewModel = mViewModel;
        // viewModel != null ? viewModel.searchOnclick : null
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchOnclick = null;

        // Mask 0x3 covers the view-model bit and the full-refresh bit. For example, after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so the command is rebound. A null
        // view model passes a null command.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchOnclick
                    viewModelSearchOnclick = viewModel.searchOnclick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchview, viewModelSearchOnclick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
