/*
 * Finds the fourteen id-bearing views of the history layout, hands them to the abstract binding,
 * and runs a rebind cycle for a binding that stores no variables and observes no fields. The
 * static id table decides which slot of the bindings array each view lands in. The private
 * constructor then casts each slot, by position, into the superclass argument order. Rebinding
 * only changes a dirty flag: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it without updating any view.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;

public class MoniSaichangHistoryBindingImpl extends MoniSaichangHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot, and numbering starts at 1 because slot 0 holds the root
        // FrameLayout. For example, R.id.title goes to slot 1 and becomes the title argument
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.item_scroll, 2);
        sViewsWithIds.put(R.id.con_div, 3);
        sViewsWithIds.put(R.id.tmp_list, 4);
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.update_time, 6);
        sViewsWithIds.put(R.id.item_status, 7);
        sViewsWithIds.put(R.id.type_name, 8);
        sViewsWithIds.put(R.id.type_num, 9);
        sViewsWithIds.put(R.id.dialog_edit_title, 10);
        sViewsWithIds.put(R.id.textView23, 11);
        sViewsWithIds.put(R.id.dialog_title_close_btn, 12);
        sViewsWithIds.put(R.id.dialog_title_input, 13);
        sViewsWithIds.put(R.id.dialog_edit_title_btn, 14);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public MoniSaichangHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root plus the fourteen ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MoniSaichangHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: conDiv comes first but
        // lives in slot 3. A local field count of 0 means no observable is ever registered, which
        // matches onFieldChange returning false. A view whose class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (EditText) bindings[13]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (MusicCommentTitleView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears any tag on the root before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is read and written under the same instance lock in every method,
                // because the rebind runs later than the call that requested it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing, so setting a variable never changes what is
        // shown.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so views keep whatever state other code has given them.
            mDirtyFlags = 0;
        }
    }
}
