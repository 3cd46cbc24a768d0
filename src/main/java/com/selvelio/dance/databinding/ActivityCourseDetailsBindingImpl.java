/*
 * Connects the course-details layout's views to the fields of ActivityCourseDetailsBinding and
 * tracks whether a rebind is pending. A static table gives each view with an id a slot number. The
 * public constructor has mapBindings fill a 25-slot array from the root, and the private
 * constructor casts each slot to its widget type and passes them to the superclass in its
 * parameter order. A CourseDetailsVM can be attached through setVariable or setViewModel, but
 * executeBindings writes nothing to the views and only clears the dirty flags that invalidateAll
 * raised.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.player.lib.view.VideoDetailsPlayerTrackView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.DrawableTextView;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.course.CourseDetailsVM;

public class ActivityCourseDetailsBindingImpl extends ActivityCourseDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indexes the private constructor reads. Slot
        // 0 is not listed because it holds the root LinearLayout, so the ids run from 1 to 24 and
        // the array size is 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_down, 3);
        sViewsWithIds.put(R.id.tv_speed, 4);
        sViewsWithIds.put(R.id.tv_reset, 5);
        sViewsWithIds.put(R.id.tv_up, 6);
        sViewsWithIds.put(R.id.tv_mirror, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_contant, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_vip_price, 11);
        sViewsWithIds.put(R.id.tv_buy, 12);
        sViewsWithIds.put(R.id.tv_tag1, 13);
        sViewsWithIds.put(R.id.tv_tag2, 14);
        sViewsWithIds.put(R.id.tv_see_count, 15);
        sViewsWithIds.put(R.id.tv_collect_count, 16);
        sViewsWithIds.put(R.id.tv_zan_count, 17);
        sViewsWithIds.put(R.id.tv_zhuanfa_count, 18);
        sViewsWithIds.put(R.id.tv_down_count, 19);
        sViewsWithIds.put(R.id.ly_teacher, 20);
        sViewsWithIds.put(R.id.iv_teacher_head, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.tv_user_des, 23);
        sViewsWithIds.put(R.id.xrv_all_course, 24);
    }

    public ActivityCourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor, so every view is already found and
        // placed by slot when the superclass fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the superclass there are no observable fields, so this binding registers
        // no observable listeners.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[21]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[12]
            , (DrawableTextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (DrawableTextView) bindings[19]
            , (CheckBox) bindings[7]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[11]
            , (DrawableTextView) bindings[17]
            , (DrawableTextView) bindings[18]
            , (VideoDetailsPlayerTrackView) bindings[1]
            , (RecyclerView) bindings[24]
            );
        // Clears the tag that mapping left on the root view; setRootTag then links this binding to
        // the root.
        this.lyAdd.setTag(null);
        setRootTag(root);
        // Raises a dirty flag and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits set before are replaced by the single
                // 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, and reading under the same lock as the
            // writers keeps the check consistent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id accepted. Any other id returns false so the caller can tell
        // the value was not taken, and a value of the wrong type for id 6 throws
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((CourseDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CourseDetailsVM ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This field is set to all ones right after the superclass constructor returns, and
     * invalidateAll in the constructor body then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
