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
import android.widget.TableLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

/**
 * Concrete binding for moni_saichang_main; the layout declares no variables. No view takes its
 * value from a binding expression, so executeBindings only clears flags.
 */
public class MoniSaichangMainBindingImpl extends MoniSaichangMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.type_list, 2);
        sViewsWithIds.put(R.id.yysc_60, 3);
        sViewsWithIds.put(R.id.yysc_75, 4);
        sViewsWithIds.put(R.id.yysc_90, 5);
        sViewsWithIds.put(R.id.yysc_105, 6);
        sViewsWithIds.put(R.id.zdy_text, 7);
        sViewsWithIds.put(R.id.btn_history, 8);
        sViewsWithIds.put(R.id.start_bs, 9);
        sViewsWithIds.put(R.id.dialog_view, 10);
        sViewsWithIds.put(R.id.dialog_bg, 11);
        sViewsWithIds.put(R.id.dialog_cur_time, 12);
        sViewsWithIds.put(R.id.seekBar5, 13);
        sViewsWithIds.put(R.id.dialog_bstime_60, 14);
        sViewsWithIds.put(R.id.dialog_bstime_75, 15);
        sViewsWithIds.put(R.id.dialog_bstime_90, 16);
        sViewsWithIds.put(R.id.dialog_bstime_105, 17);
        sViewsWithIds.put(R.id.btn_confirm_time, 18);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public MoniSaichangMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MoniSaichangMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[10]
            , (SeekBar) bindings[13]
            , (TextView) bindings[9]
            , (MusicCommentTitleView) bindings[1]
            , (TableLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
