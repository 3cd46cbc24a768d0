/*
 * Concrete binding for the activity_mydaren_renzheng layout. It locates fourteen views by id and
 * the root at slot 0, then hands them to the base class. No view takes data from the view model:
 * setViewModel only stores the reference, and executeBindings only clears the dirty flags. As a
 * result, hasPendingBindings turns from true to false after the first pass without any view being
 * touched.
 */
package com.selvelio.dance.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;
import com.selvelio.dance.view.my.MyDarenRenzhengVM;

public class ActivityMydarenRenzhengBindingImpl extends ActivityMydarenRenzhengBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 come from ids. Slot 0 is the root, which is located through its layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.et_input_realname, 2);
        sViewsWithIds.put(R.id.et_input_phone, 3);
        sViewsWithIds.put(R.id.et_input_wechat, 4);
        sViewsWithIds.put(R.id.et_input_email, 5);
        sViewsWithIds.put(R.id.et_input_school, 6);
        sViewsWithIds.put(R.id.et_input_renzhengshuoming, 7);
        sViewsWithIds.put(R.id.et_input_touxian, 8);
        sViewsWithIds.put(R.id.rl_up_touxian, 9);
        sViewsWithIds.put(R.id.tv_touxian, 10);
        sViewsWithIds.put(R.id.img_zhengming, 11);
        sViewsWithIds.put(R.id.rl_renzheng_list, 12);
        sViewsWithIds.put(R.id.tv_renzhengtiaokuan, 13);
        sViewsWithIds.put(R.id.tv_submit_renzheng, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMydarenRenzhengBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 covers slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMydarenRenzhengBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracks no observable fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that was used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass.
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
            // Returns true until executeBindings runs, because the flags are only zeroed there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 6. Other ids return false and leave the stored model as it was.
        if (6 == variableId) {
            setViewModel((MyDarenRenzhengVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyDarenRenzhengVM ViewModel) {
        // No dirty bit is set and no rebind or property notification follows, so observers of this
        // binding are not told about the new model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
                // There is nothing to bind. Zeroing the flags is what makes hasPendingBindings
                // report false afterwards.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
