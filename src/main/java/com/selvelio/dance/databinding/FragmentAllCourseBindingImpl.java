/*
 * Binds the all-courses fragment layout to its views. The public constructor walks the inflated
 * view tree once with mapBindings and collects views into a ten-slot array, using the slot numbers
 * in sViewsWithIds. The private constructor then casts those views, hands them to the superclass
 * and tags the root. mDirtyFlags drives rebinding: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 * setVariable and setViewModel only store a CourseAllVM, so setting a view model changes no view.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.to.aboomy.banner.Banner;
import com.selvelio.dance.R;
import com.selvelio.dance.view.course.CourseAllVM;

public class FragmentAllCourseBindingImpl extends FragmentAllCourseBinding  {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_top, 1);
        sViewsWithIds.put(R.id.rb_buyed_course, 2);
        sViewsWithIds.put(R.id.rb_center_user, 3);
        sViewsWithIds.put(R.id.tv_more_lecturer, 4);
        sViewsWithIds.put(R.id.rv_teach, 5);
        sViewsWithIds.put(R.id.tv_more_album, 6);
        sViewsWithIds.put(R.id.rv_album, 7);
        sViewsWithIds.put(R.id.tv_more_course, 8);
        sViewsWithIds.put(R.id.rv_course, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAllCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the largest slot, 9, so every mapped view and the root at
        // slot 0 has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAllCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor lists its views, not in slot
        // order (7 comes before 9 and 5). Changing sViewsWithIds therefore means changing these
        // casts too. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that the binding library reads while mapping the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Field initializers run before this body, so this call replaces the all-ones starting
        // flags with one bit and schedules the first executeBindings.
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
            // Any non-zero value, including the starting value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 6 returns false, so the caller can tell this layout has no such
        // variable. A non-CourseAllVM value for id 6 throws ClassCastException.
        boolean variableSet = true;
        // 6 is the variable id of viewModel
        if (6 == variableId) {
            setViewModel((CourseAllVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseAllVM ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the view model, so clearing the flags under the lock is all a bind
            // does. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
