/*
 * Fills ActivityTrainDetailsBinding's fields from an inflated view tree. mapBindings stores views
 * in a 12-slot array, with slots 1 to 11 taken from sViewsWithIds and slot 0 being the root. The
 * private constructor casts those slots and hands them to the superclass. Dirty flags under
 * synchronized(this) track pending work, but executeBindings only clears them and setViewModel
 * only stores the reference.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityTrainDetailsBindingImpl extends ActivityTrainDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slot indexes, not field order. For example, R.id.at_buy_btn is slot 9, which
        // the constructor passes first, as atBuyBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tdl_header, 2);
        sViewsWithIds.put(R.id.td_title, 3);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.tvBuy, 6);
        sViewsWithIds.put(R.id.at_vip_price, 7);
        sViewsWithIds.put(R.id.at_price, 8);
        sViewsWithIds.put(R.id.at_buy_btn, 9);
        sViewsWithIds.put(R.id.d_tab, 10);
        sViewsWithIds.put(R.id.d_tab_view, 11);
    }

    public ActivityTrainDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers root slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTrainDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes the public lyAdd field, so this binding keeps no
        // separate private root field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (TabLayout) bindings[10]
            , (ViewPager) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // lyAdd is the root, so this clears the layout's tag on it before setRootTag stores this
        // binding on root.
        this.lyAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. requestRebind then schedules executeBindings, which zeroes
                // the word again.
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
        // Returns false for ids other than 6. A non-TrainDetailsVM value for id 6 fails at the
        // cast.
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.consultative_training.TrainDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvelio.dance.view.consultative_training.TrainDetailsVM ViewModel) {
        // Stores the reference without marking anything dirty, since no view reads the view model
        // here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
