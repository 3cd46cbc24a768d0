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

import com.selvelio.dance.R;
import com.selvelio.dance.utils.RoundedImageView;
import com.selvelio.dance.video.TryToSeeVideo;
import com.selvelio.dance.video.VideoVM;

/**
 * Concrete binding for activity_vedio_details: it finds the layout's eighteen id-bearing views,
 * passes them to ActivityVedioDetailsBinding and tracks the dirty state the data binding library
 * checks. The constructor maps the view tree into a nineteen-slot array, clears the root's tag,
 * registers the binding on the root and invalidates it, which queues a rebind. After construction
 * mDirtyFlags is the only state shared between methods and is only touched inside
 * synchronized(this). executeBindings does nothing but reset that flag, and onFieldChange never
 * reports a change, so the views are driven by code that uses the public fields.
 */
public class ActivityVedioDetailsBindingImpl extends ActivityVedioDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slots 1 to 18 are used and slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_video, 1);
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tv_down, 4);
        sViewsWithIds.put(R.id.tv_speed, 5);
        sViewsWithIds.put(R.id.tv_reset, 6);
        sViewsWithIds.put(R.id.tv_up, 7);
        sViewsWithIds.put(R.id.tv_mirror, 8);
        sViewsWithIds.put(R.id.img_icon, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_state, 11);
        sViewsWithIds.put(R.id.tv_contant, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.tv_see_count, 14);
        sViewsWithIds.put(R.id.tv_zan_count, 15);
        sViewsWithIds.put(R.id.tv_zhuanfa_count, 16);
        sViewsWithIds.put(R.id.tv_down_count, 17);
        sViewsWithIds.put(R.id.xrv_video, 18);
    }
    /**
     * Root LinearLayout, read from slot 0.
     */
    private final LinearLayout mboundView0;
    /**
     * All bits set so the binding is dirty from the start; invalidateAll in the constructor
     * narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVedioDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 19 holds the root in slot 0 plus the eighteen id-mapped views; a view whose id is
        // not in sViewsWithIds gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVedioDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and placed at its superclass parameter: for example slot 3 (img_back)
        // becomes imgBack first, slot 9 (img_icon) second, and slot 2 (video) is the second to
        // last argument before slot 18 (xrv_video); a view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (CheckBox) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TryToSeeVideo) bindings[2]
            , (RecyclerView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the library used to recognise the root during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Must run after every field is set, since it marks the binding dirty and queues
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released so scheduling does not hold this monitor.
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
        // Other ids return false so the caller learns the variable is not in this layout; id 6
        // with an object that is not a VideoVM throws ClassCastException at the cast.
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable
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
        // Only keeps the reference; it sets no flag and queues no rebind, and executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 finishes the pending rebind; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
