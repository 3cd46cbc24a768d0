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
import com.selvelio.dance.view.course.CourseAlbumDetailsVM;

/**
 * Binds CourseAlbumDetailsVM to activity_album_details. No view takes its value from a binding
 * expression, so executeBindings only clears flags.
 */
public class ActivityAlbumDetailsBindingImpl extends ActivityAlbumDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_comment, 1);
        sViewsWithIds.put(R.id.img_album_icon, 2);
        sViewsWithIds.put(R.id.iv_teacher_head, 3);
        sViewsWithIds.put(R.id.tv_main_say, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_course_contant, 6);
        sViewsWithIds.put(R.id.tv_course_tedian, 7);
        sViewsWithIds.put(R.id.tv_user_des, 8);
        sViewsWithIds.put(R.id.xrv_all_course, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAlbumDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[3]
            , (MusicCommentTitleView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((CourseAlbumDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseAlbumDetailsVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
