/*
 * Implements the VideoMainVM binding for activity_video_dance_main. The constructor maps the
 * hierarchy into twelve slots, passes the views to the parent, clears binding tags and marks
 * everything dirty. Three dirty bits drive executeBindings: 0x1 for a change inside searchContant,
 * 0x2 for a new view model, and 0x4 for a full refresh. executeBindings subscribes to the current
 * searchContant field, so later set calls on it come back through onFieldChange and request a
 * rebind. Text for searchview is rebound on any of the three bits, but the searchviews click
 * command only on 0x2 or 0x4.
 */
package com.selvelio.dance.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityVideoDanceMainBindingImpl extends ActivityVideoDanceMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 3 to 11. Slot 0 (root), slot 1 (searchviews) and slot 2
        // (searchview) are found by their binding tags.
        sViewsWithIds.put(R.id.tv_title_camera_search, 3);
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.layout_dots, 9);
        sViewsWithIds.put(R.id.refreshs, 10);
        sViewsWithIds.put(R.id.rv_search, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoDanceMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one past the highest slot used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDanceMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, which executeBindings fills with
        // viewModel.searchContant.
        super(bindingComponent, root, 1
            , (com.selvelio.dance.utils.banner.LoopViewPager) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchview.setTag(null);
        this.searchviews.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, so the first pass binds both the text
        // and the click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because a full refresh makes the other pending bits
                // redundant.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.video.VideoMainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selvelio.dance.video.VideoMainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property 6 are told before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever ObservableField executeBindings last registered, so
                // the cast holds for that slot. Returning true makes the base class request a
                // rebind.
                return onChangeViewModelSearchContant((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchContant(android.databinding.ObservableField<java.lang.String> ViewModelSearchContant, int fieldId) {
        // Field id 0 means the whole object changed, which is what ObservableField.set reports.
        // Any other id returns false and triggers no rebind.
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
            // Copying and then clearing the flags under the lock keeps bits set concurrently from
            // being lost; they remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchContantGet = null;
        // localize variables for thread safety
        // viewModelSearchContant
        android.databinding.ObservableField<java.lang.String> viewModelSearchContant = null;
        // viewModel != null ? viewModel.searchOnclick : null
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchOnclick = null;
        // viewModel
        com.selvelio.dance.video.VideoMainVM viewModel = mViewModel;
        // viewModel.searchContant != null
        boolean viewModelSearchContantJavaLangObjectNull = false;

        // Mask 0x7 covers all three bits, so the text is re-read after a content change, a new
        // view model or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchContant
                    viewModelSearchContant = viewModel.searchContant;
                }
                // Runs even when the field is null. This drops the subscription to a field from an
                // earlier view model, so only the current field's changes mark bit 0x1.
                updateRegistration(0, viewModelSearchContant);


                // read viewModel.searchContant != null
                viewModelSearchContantJavaLangObjectNull = (viewModelSearchContant) != (null);
                // With no field, the text stays null and searchview is cleared.
                if (viewModelSearchContantJavaLangObjectNull) {


                    // read viewModel.searchContant.get()
                    viewModelSearchContantGet = viewModelSearchContant.get();
                }
        }
        // Mask 0x6 leaves out 0x1. A text change alone gives 0x1 & 0x6 = 0 and skips this block,
        // while setViewModel (0x2) reaches both blocks.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchOnclick
                    viewModelSearchOnclick = viewModel.searchOnclick;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText untouched when the new text
            // equals what it already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchview, viewModelSearchContantGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model passes a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchviews, viewModelSearchOnclick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchContant
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
