/*
 * Implements the teach-details binding. mapBindings fills an eight-slot array from the root view
 * and the ids in sViewsWithIds, and the private constructor passes those slots to the base class
 * in its alphabetical parameter order before requesting a rebind. A dirty-flag word marks pending
 * work, and executeBindings only clears it.
 */
package com.selvelio.dance.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;
import com.selvelio.dance.view.course.TeachDetailsVM;

public class ActivityTeachDetailsBindingImpl extends ActivityTeachDetailsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this id order, and slot 0 is taken by the root.
        sViewsWithIds.put(R.id.tv_comment, 1);
        sViewsWithIds.put(R.id.img_album_icon, 2);
        sViewsWithIds.put(R.id.img_album_big, 3);
        sViewsWithIds.put(R.id.tv_main_say, 4);
        sViewsWithIds.put(R.id.tv_teach_school, 5);
        sViewsWithIds.put(R.id.tv_teach_des, 6);
        sViewsWithIds.put(R.id.xrv_all_course, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTeachDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 8 covers the root at slot 0 plus the seven id-tagged views at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTeachDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor. For example, imgAlbumBig comes first
        // as bindings[3], imgAlbumIcon second as bindings[2], and tvTeachDes is bindings[6] but
        // comes before tvTeachSchool at bindings[5], so a change to either ordering must update
        // this list.
        super(bindingComponent, root, 0
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[3]
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[2]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled, and any other id returns false.
        if (6 == variableId) {
            setViewModel((TeachDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TeachDetailsVM ViewModel) {
        // Stores the view model without touching any view or flag.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions, so the pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
