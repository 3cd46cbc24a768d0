/*
 * Builds the concrete moni_saichang_item_edit binding. mapBindings walks the root once and fills a
 * 22-slot array from the id-to-slot table. The private constructor hands twenty-one of those slots
 * to the superclass in its parameter order and keeps slot 0 as the root FrameLayout. Construction
 * ends with invalidateAll, which queues a rebind straight away; with no variables and no observed
 * fields, each rebind only zeroes the dirty flags and touches no view.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

/**
 * Concrete binding for moni_saichang_item_edit; the layout declares no variables. No view takes
 * its value from a binding expression, so executeBindings only clears flags.
 */
public class MoniSaichangItemEditBindingImpl extends MoniSaichangItemEditBinding {

    /**
     * Null because the layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; for example
        // btn_confirm_time maps to 18 here, and bindings[18] becomes btnConfirmTime.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.item_edit_list, 2);
        sViewsWithIds.put(R.id.item_pangbai_1, 3);
        sViewsWithIds.put(R.id.item_pangbai_2, 4);
        sViewsWithIds.put(R.id.edit_confirm_btn, 5);
        sViewsWithIds.put(R.id.item_sort_dialog, 6);
        sViewsWithIds.put(R.id.item_list_sort_up, 7);
        sViewsWithIds.put(R.id.item_list_sort_down, 8);
        sViewsWithIds.put(R.id.item_list_sort_close, 9);
        sViewsWithIds.put(R.id.dialog_view, 10);
        sViewsWithIds.put(R.id.dialog_bg, 11);
        sViewsWithIds.put(R.id.dialog_cur_time, 12);
        sViewsWithIds.put(R.id.seekBar5, 13);
        sViewsWithIds.put(R.id.dialog_bstime_60, 14);
        sViewsWithIds.put(R.id.dialog_bstime_75, 15);
        sViewsWithIds.put(R.id.dialog_bstime_90, 16);
        sViewsWithIds.put(R.id.dialog_bstime_105, 17);
        sViewsWithIds.put(R.id.btn_confirm_time, 18);
        sViewsWithIds.put(R.id.dialog_item_music, 19);
        sViewsWithIds.put(R.id.dialog_item_close_btn, 20);
        sViewsWithIds.put(R.id.dialog_item_music_list, 21);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * The array has to exist before the superclass constructor runs, so it is built in this() and
     * handed to the private constructor.
     */
    public MoniSaichangItemEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MoniSaichangItemEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which sorts by field name, so the
        // indexes jump: 18, 11, 17, 14 and so on. Swapping two lines of the same view type still
        // compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (SeekBar) bindings[13]
            , (MusicCommentTitleView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, mapped to null below; while it is set,
                // hasPendingBindings returns true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a check from another thread sees their
        // last write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and drops the value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered whose change could land here.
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
        flag 0 (0x1L): null
    flag mapping end*/
}
