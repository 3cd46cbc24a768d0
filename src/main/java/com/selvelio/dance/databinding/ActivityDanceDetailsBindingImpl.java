/*
 * Concrete binding for activity_dance_details. The public constructor has mapBindings find the
 * layout's views by id and place them in a 27-slot array. The private constructor casts each slot
 * into the parent's fields, then attaches the binding to the root and calls invalidateAll to
 * schedule a first rebind. Pending work is tracked in one dirty-flag word. executeBindings only
 * clears that word, and setViewModel only stores the model, so no view is ever written from it.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityDanceDetailsBindingImpl extends ActivityDanceDetailsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and the highest slot, 26, fits the array size 27 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartrefresh, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tv_down, 4);
        sViewsWithIds.put(R.id.tv_speed, 5);
        sViewsWithIds.put(R.id.tv_reset, 6);
        sViewsWithIds.put(R.id.tv_up, 7);
        sViewsWithIds.put(R.id.tv_mirror, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_contant, 10);
        sViewsWithIds.put(R.id.down_view, 11);
        sViewsWithIds.put(R.id.button_download_mp3, 12);
        sViewsWithIds.put(R.id.price_view, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_vip_price, 15);
        sViewsWithIds.put(R.id.tv_buy, 16);
        sViewsWithIds.put(R.id.tv_tag1, 17);
        sViewsWithIds.put(R.id.tv_tag2, 18);
        sViewsWithIds.put(R.id.tv_see_count, 19);
        sViewsWithIds.put(R.id.tv_collect_count2, 20);
        sViewsWithIds.put(R.id.view3, 21);
        sViewsWithIds.put(R.id.tv_collect_count, 22);
        sViewsWithIds.put(R.id.tv_zan_count, 23);
        sViewsWithIds.put(R.id.tv_zhuanfa_count, 24);
        sViewsWithIds.put(R.id.tv_down_count, 25);
        sViewsWithIds.put(R.id.xrv_video, 26);
    }

    public ActivityDanceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 27-element array. It puts the root at
        // index 0 and each view whose id is in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityDanceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then casts the slots in the parent's field order, which
        // is not slot order. For example, lyAdd gets slot 0, which is the root, and smartrefresh
        // gets slot 1, from R.id.smartrefresh. A view whose type does not match the cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[22]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[25]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[23]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[24]
            , (com.video.player.lib.view.VideoDetailsPlayerTrackView) bindings[2]
            , (android.view.View) bindings[21]
            , (RecyclerView) bindings[26]
            );
        // Clears any tag the root carried before setRootTag attaches this binding to it.
        this.lyAdd.setTag(null);
        setRootTag(root);
        // Moves the dirty word from its all-ones initial value to 0x2 and schedules the first
        // rebind.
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
            setViewModel((com.selvelio.dance.view.dancetype.DanceDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvelio.dance.view.dancetype.DanceDetailsVM ViewModel) {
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
     * Guarded by this object's monitor. It starts with every bit set, and the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
