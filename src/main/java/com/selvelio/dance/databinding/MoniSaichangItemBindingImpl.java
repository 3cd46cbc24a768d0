/*
 * Resolves the twenty-six id-bearing views of the item layout into numbered slots, passes them to
 * the abstract binding in its parameter order, and runs a rebind cycle with no variables or
 * observed fields. The id table fixes each view's slot, and the private constructor casts the
 * slots in argument order. invalidateAll, hasPendingBindings and executeBindings share one dirty
 * flag under the instance lock, and the cycle never updates a view.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

public class MoniSaichangItemBindingImpl extends MoniSaichangItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root FrameLayout. For example,
        // R.id.bstime_105 goes to slot 7, and bindings[7] is the first constructor argument,
        // bstime105.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.type_list, 2);
        sViewsWithIds.put(R.id.time_list, 3);
        sViewsWithIds.put(R.id.bstime_60, 4);
        sViewsWithIds.put(R.id.bstime_75, 5);
        sViewsWithIds.put(R.id.bstime_90, 6);
        sViewsWithIds.put(R.id.bstime_105, 7);
        sViewsWithIds.put(R.id.bstime_zdy, 8);
        sViewsWithIds.put(R.id.music_list, 9);
        sViewsWithIds.put(R.id.textView12, 10);
        sViewsWithIds.put(R.id.play_btn_up, 11);
        sViewsWithIds.put(R.id.play_btn, 12);
        sViewsWithIds.put(R.id.play_btn_next, 13);
        sViewsWithIds.put(R.id.item_edit_btn, 14);
        sViewsWithIds.put(R.id.dialog_view, 15);
        sViewsWithIds.put(R.id.dialog_bg, 16);
        sViewsWithIds.put(R.id.textView11, 17);
        sViewsWithIds.put(R.id.btn_confirm_time, 18);
        sViewsWithIds.put(R.id.dialog_bstime_60, 19);
        sViewsWithIds.put(R.id.dialog_bstime_75, 20);
        sViewsWithIds.put(R.id.dialog_bstime_90, 21);
        sViewsWithIds.put(R.id.dialog_bstime_105, 22);
        sViewsWithIds.put(R.id.textView17, 23);
        sViewsWithIds.put(R.id.textView19, 24);
        sViewsWithIds.put(R.id.seekBar5, 25);
        sViewsWithIds.put(R.id.dialog_cur_time, 26);
    }
    /**
     * All bits set at first marks the binding pending until the constructor's invalidateAll
     * narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public MoniSaichangItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots are the root plus the twenty-six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MoniSaichangItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, which is alphabetical, not slot order. For
        // example, playBtn is slot 12, playBtnNext slot 13 and playBtnUp slot 11. If the layout
        // changes a view's class, the matching cast throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[26]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (SeekBar) bindings[25]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TableLayout) bindings[3]
            , (MusicCommentTitleView) bindings[1]
            , (TableRow) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag leaves it free for setRootTag, which ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only clears the flag because executeBindings changes
        // no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit this binding uses, under the same lock that hasPendingBindings
                // and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing, so no variable can change the item views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the local field count is 0, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, and every view keeps the state set by the code that holds the
            // binding.
            mDirtyFlags = 0;
        }
    }
}
