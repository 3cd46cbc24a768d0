/*
 * Implements the VideoDetailsVM binding for activity_video_details, which binds no expressions.
 * The constructor maps the hierarchy into twenty-two slots, passes them to the parent, clears the
 * root's binding tag and requests a full refresh. setViewModel stores the view model without
 * setting any dirty bit. executeBindings only clears the flags, so no view is ever written by this
 * class. The dirty-flag and rebind steps still run, which keeps hasPendingBindings true from
 * construction until the first executeBindings.
 */
package com.selvelio.dance.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityVideoDetailsBindingImpl extends ActivityVideoDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every slot from 1 to 21 is found by id. Only slot 0, the root, relies on a binding tag.
        sViewsWithIds.put(R.id.smartLayout, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tv_down, 4);
        sViewsWithIds.put(R.id.tv_speed, 5);
        sViewsWithIds.put(R.id.tv_reset, 6);
        sViewsWithIds.put(R.id.tv_up, 7);
        sViewsWithIds.put(R.id.tv_mirror, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_contant, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_vip_price, 12);
        sViewsWithIds.put(R.id.tv_buy, 13);
        sViewsWithIds.put(R.id.tv_tag1, 14);
        sViewsWithIds.put(R.id.tv_tag2, 15);
        sViewsWithIds.put(R.id.tv_see_count, 16);
        sViewsWithIds.put(R.id.tv_collect_count, 17);
        sViewsWithIds.put(R.id.tv_zan_count, 18);
        sViewsWithIds.put(R.id.tv_zhuanfa_count, 19);
        sViewsWithIds.put(R.id.tv_down_count, 20);
        sViewsWithIds.put(R.id.xrv_all_course, 21);
    }

    public ActivityVideoDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the twenty-one id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing observable is registered. Slot 0 goes to lyAdd, so
        // lyAdd and the root are the same view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[20]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[18]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[19]
            , (com.video.player.lib.view.VideoDetailsPlayerTrackView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            );
        // The root's binding tag was only needed for mapping, so it is cleared.
        this.lyAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set by assignment, replacing the all-ones starting value.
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
        // Only id 6 is accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.video.VideoDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selvelio.dance.video.VideoDetailsVM ViewModel) {
        // Only the field is updated. No dirty bit is set, no rebind is requested and no property
        // change is announced, so getViewModel reflects the value but no view does.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no registered field to match, so every change report returns false and requests
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. It makes hasPendingBindings return false until
            // invalidateAll sets 0x2 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
