/*
 * Concrete binding for activity_dance_jiewu. mapBindings fills a 9-slot array with the root
 * LinearLayout at slot 0 and the eight id-mapped views at slots 1 to 8. The private constructor
 * casts the views into the parent's fields and keeps the root as mboundView0. The constructor ends
 * with invalidateAll, but executeBindings only clears the dirty flags, so no view is written from
 * the VideoVM.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selvelio.dance.R;

public class ActivityDanceJiewuBindingImpl extends ActivityDanceJiewuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take slots 1 to 8, and the highest slot fits the
        // array size 9 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.smartLayout, 2);
        sViewsWithIds.put(R.id.jw_types, 3);
        sViewsWithIds.put(R.id.view4, 4);
        sViewsWithIds.put(R.id.et_searchview, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.banner_top, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    /**
     * The root from slot 0. It has no id mapping and no parent field, so only this class holds it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDanceJiewuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDanceJiewuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots into the parent's argument order; for example, bannerTop comes from slot 7
        // and tvTitle from slot 1.
        super(bindingComponent, root, 0
            , (com.to.aboomy.banner.Banner) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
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
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.dancetype.VideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvelio.dance.view.dancetype.VideoVM ViewModel) {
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
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
