/*
 * Keeps the search input's text in step with the text held in CourseSearchVM's searchContant.
 * Setting the model, a change reported by that observable, and invalidateAll each set their own
 * dirty bit (0x2, 0x1 and 0x4) and request a rebind. executeBindings takes and clears those bits
 * under the lock, re-registers its listener on the current searchContant in observable slot 0, and
 * writes that field's value into searchview. The other views with ids are only cast and passed to
 * the superclass.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.view.course.search.CourseSearchVM;

public class ActivityCourseSearchBindingImpl extends ActivityCourseSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indexes read below. Slot 1 is absent here because
        // the search input has no id entry and is found by the tag it carries for binding, so the
        // 10-slot array holds the root, the input and these eight views.
        sViewsWithIds.put(R.id.ly_back, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.lin_show_search_type, 4);
        sViewsWithIds.put(R.id.tab_title, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.lin_search_show, 7);
        sViewsWithIds.put(R.id.tv_delete_all_hisory, 8);
        sViewsWithIds.put(R.id.rv_search_history, 9);
    }
    private final LinearLayout mboundView0;

    public ActivityCourseSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCourseSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which is used for searchContant through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[9]
            , (EditText) bindings[1]
            , (TabLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (ViewPager) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find the input, as with the root view.
        this.searchview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 still falls inside the 0x7 mask, so the first
                // executeBindings reads the model and sets the text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((CourseSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CourseSearchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so that bits already waiting are kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 6 changed, then schedules the rebind that
        // applies it.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered; any other slot reports no change, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchContant((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchContant(ObservableField<String> ViewModelSearchContant, int fieldId) {
        // field id 0 means any property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting 0x1 is what lets the base class schedule a
                    // rebind for the new text.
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
            // Copying and then clearing in one locked step means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelSearchContant = null;
        String viewModelSearchContantGet = null;
        CourseSearchVM viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x2, and 0x2 & 0x7 is 2, so the model is
        // read. Any of the three bits triggers the same full read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchContant
                    viewModelSearchContant = viewModel.searchContant;
                }
                // This runs even when the field is null, so the listener on a previous model's
                // observable is dropped when the model is cleared or replaced.
                updateRegistration(0, viewModelSearchContant);


                if (viewModelSearchContant != null) {
                    // read viewModel.searchContant.get()
                    viewModelSearchContantGet = viewModelSearchContant.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or a null value, null is passed and the input shows no text.
            TextViewBindingAdapter.setText(this.searchview, viewModelSearchContantGet);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
