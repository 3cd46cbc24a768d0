/*
 * Finds the activity_dance_china views by id and hands them to ActivityDanceChinaBinding, keeping
 * a dirty-flag word to report pending rebinds. mapBindings fills a 10-slot array: the root
 * LinearLayout in slot 0 and the nine views with ids in slots 1 to 9. The private constructor
 * casts these in the superclass's parameter order. A VideoVM can be set through setVariable or
 * setViewModel, yet executeBindings only clears the flags and sets no view values.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;
import com.selvelio.dance.R;
import com.selvelio.dance.view.dancetype.VideoVM;

public class ActivityDanceChinaBindingImpl extends ActivityDanceChinaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must match a bindings[] index read in the private constructor; changing
        // one without the other casts the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.smartLayout, 2);
        sViewsWithIds.put(R.id.et_searchview, 3);
        sViewsWithIds.put(R.id.view_spinner, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.banner_top, 6);
        sViewsWithIds.put(R.id.china_tab1, 7);
        sViewsWithIds.put(R.id.china_tab2, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    private final LinearLayout mboundView0;

    public ActivityDanceChinaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDanceChinaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so this binding registers no listeners, and its onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (Banner) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[5]
            , (MusicCommentTitleView) bindings[1]
            , (View) bindings[4]
            );
        // Kept locally because the superclass has no field for the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and schedules the first pass, so hasPendingBindings starts out
        // true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable handled. Other ids return false, and a non-VideoVM value for
        // id 6 throws ClassCastException.
        if (6 == variableId) {
            setViewModel((VideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoVM ViewModel) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, ending the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start lasts only until invalidateAll in the constructor sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
