/*
 * Builds the concrete binding for activity_image_details. The public constructor has mapBindings
 * collect the root and seventeen id'd views into an 18-slot array, and the private one hands them
 * to the superclass in its parameter order. setViewModel only stores the ImageTextDetailsVM; it
 * raises no dirty bit and requests no rebind. onFieldChange always answers false because nothing
 * is observed. mDirtyFlags is therefore set only by its initial value and by invalidateAll, and
 * cleared by executeBindings.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.find.ImageTextDetailsVM;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;

/**
 * Binds ImageTextDetailsVM to activity_image_details. No view takes its value from a binding
 * expression, so executeBindings only clears flags.
 */
public class ActivityImageDetailsBindingImpl extends ActivityImageDetailsBinding {

    /**
     * With no includes and no tagged views, every non-root view is found through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 17 with no gaps, so the array needs 18 entries including the root at
        // 0.
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.title_text_img, 3);
        sViewsWithIds.put(R.id.img_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_state, 6);
        sViewsWithIds.put(R.id.tv_contant, 7);
        sViewsWithIds.put(R.id.rv_img, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_see_count, 10);
        sViewsWithIds.put(R.id.tv_zan_count, 11);
        sViewsWithIds.put(R.id.tv_pinglun_count, 12);
        sViewsWithIds.put(R.id.tv_zhuanfa_count, 13);
        sViewsWithIds.put(R.id.tv_down_count, 14);
        sViewsWithIds.put(R.id.xrv_video, 15);
        sViewsWithIds.put(R.id.xrv_pinglun, 16);
        sViewsWithIds.put(R.id.tv_pinglun, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityImageDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityImageDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The casts follow the superclass parameter order: bindings[2]
        // becomes imgBack, and bindings[1], the first mapped id, becomes videoPlayer near the end.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[4]
            , (RecyclerView) bindings[8]
            , (MusicCommentTitleView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (VideoDetailsPlayerTrackView) bindings[1]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[15]
            );
        // Only the root keeps a private field here; its tag is cleared after mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapped to null, the full-refresh bit. Since executeBindings
                // reads no bits, the value matters only for being non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because mDirtyFlags is initialised with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false; a value that is not an ImageTextDetailsVM fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((ImageTextDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageTextDetailsVM ViewModel) {
        // Flag 0x1 is mapped to viewModel but is not raised here, and no rebind is requested, so
        // replacing the model leaves the views untouched.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this is never called with a local field to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
