/*
 * Connects an inflated view tree to the typed fields declared by ActivityTieziDetailsBinding. The
 * public constructor has mapBindings fill a 33-slot array, using sViewsWithIds for slots 1 to 32
 * and slot 0 for the root LinearLayout. The private constructor then casts each slot and passes it
 * to the superclass in that class's parameter order. A dirty-flag word, guarded by
 * synchronized(this), records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without writing any view.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityTieziDetailsBindingImpl extends ActivityTieziDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value is the slot where mapBindings stores that view. The
        // private constructor's casts must use the same slots; for example, R.id.video_player goes
        // to slot 2, which is cast to VideoDetailsPlayerTrackView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_video_title, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tv_down, 4);
        sViewsWithIds.put(R.id.tv_speed, 5);
        sViewsWithIds.put(R.id.tv_reset, 6);
        sViewsWithIds.put(R.id.tv_up, 7);
        sViewsWithIds.put(R.id.tv_mirror, 8);
        sViewsWithIds.put(R.id.title_text_img, 9);
        sViewsWithIds.put(R.id.img_icon, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_state, 12);
        sViewsWithIds.put(R.id.tv_contant, 13);
        sViewsWithIds.put(R.id.rv_img, 14);
        sViewsWithIds.put(R.id.jigou_view, 15);
        sViewsWithIds.put(R.id.jigou, 16);
        sViewsWithIds.put(R.id.wanghong, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_see_count, 19);
        sViewsWithIds.put(R.id.tv_jubao, 20);
        sViewsWithIds.put(R.id.tv_zan_count, 21);
        sViewsWithIds.put(R.id.tv_pinglun_count, 22);
        sViewsWithIds.put(R.id.tv_zhuanfa_count, 23);
        sViewsWithIds.put(R.id.view_3, 24);
        sViewsWithIds.put(R.id.tv_down_count, 25);
        sViewsWithIds.put(R.id.info_view, 26);
        sViewsWithIds.put(R.id.info, 27);
        sViewsWithIds.put(R.id.ly_tuijian, 28);
        sViewsWithIds.put(R.id.refreshLayout, 29);
        sViewsWithIds.put(R.id.xrv_video, 30);
        sViewsWithIds.put(R.id.tv_pinglun, 31);
        sViewsWithIds.put(R.id.xrv_pinglun, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTieziDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 33 covers slot 0 plus the 32 mapped ids, so every index used by the private
        // constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityTieziDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal) bindings[29]
            , (RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[31]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[21]
            , (com.selvelio.dance.utils.DrawableTextView) bindings[23]
            , (com.video.player.lib.view.VideoDetailsPlayerTrackView) bindings[2]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[32]
            , (RecyclerView) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on its root before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs the field initializer for mDirtyFlags when super returns, so this call
        // replaces its all-ones value with the single 0x2 bit before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so a flag set here
        // cannot be lost to a concurrent clear.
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
        // Returns false for any id other than 6, which tells the caller the layout declares no
        // such variable. A value of the wrong type for id 6 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.find.TieziDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvelio.dance.view.find.TieziDetailsVM ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the word is all that executeBindings does, so once it has run,
        // hasPendingBindings returns false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
