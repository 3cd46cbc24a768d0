/*
 * Ties the views of one inflated details layout to the typed fields of ActivityFabuDetailsBinding.
 * The public constructor has mapBindings collect seventeen views into an array using the
 * id-to-slot table from the static block, and the private constructor casts each slot into a
 * superclass field. A long of dirty flags, guarded by this object's monitor, tracks whether a
 * rebind is pending. The view model is only stored, and executeBindings just clears the flags.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityFabuDetailsBindingImpl extends ActivityFabuDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the bindings array; slot 0 is the root, found without an id, so
        // these sixteen ids fill slots 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_comment, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.et_comment, 3);
        sViewsWithIds.put(R.id.view6, 4);
        sViewsWithIds.put(R.id.et_jigou, 5);
        sViewsWithIds.put(R.id.view7, 6);
        sViewsWithIds.put(R.id.et_wanghong, 7);
        sViewsWithIds.put(R.id.view8, 8);
        sViewsWithIds.put(R.id.et_comment2, 9);
        sViewsWithIds.put(R.id.view9, 10);
        sViewsWithIds.put(R.id.lineBreakLayout_tag_show, 11);
        sViewsWithIds.put(R.id.rv_img_text, 12);
        sViewsWithIds.put(R.id.lin_video, 13);
        sViewsWithIds.put(R.id.video_img, 14);
        sViewsWithIds.put(R.id.lineBreakLayout_hot, 15);
        sViewsWithIds.put(R.id.lineBreakLayout_self, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFabuDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the largest slot in sViewsWithIds, so slots 0 through 16 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFabuDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; each cast reads one
        // slot, e.g. et_comment was put at 3 and becomes the first EditText argument.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.selvelio.dance.utils.tag.LineBreakLayout) bindings[15]
            , (com.selvelio.dance.utils.tag.LineBreakLayout) bindings[16]
            , (com.selvelio.dance.utils.tag.LineBreakLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[1]
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[14]
            , (com.video.player.lib.view.VideoDetailsPlayerTrackView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup of the binding from that view returns
        // this object.
        setRootTag(root);
        // Marking the binding dirty here makes the first scheduled pass run executeBindings once.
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
        // Only id 6 is handled; a value of another type throws ClassCastException, and any other
        // id returns false with nothing stored.
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.fabu.FabuDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvelio.dance.view.fabu.FabuDetailsVM ViewModel) {
        // No rebind is requested, and executeBindings reads nothing, so a new model changes no
        // view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
