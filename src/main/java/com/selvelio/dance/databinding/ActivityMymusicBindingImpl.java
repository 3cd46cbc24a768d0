/*
 * Connects a MyMusicVM to the four clickable rows of activity_mymusic, held as mboundView1 to
 * mboundView4. Setting a view model through setVariable or setViewModel raises flag 0x1,
 * invalidateAll sets flag 0x2, and both paths call requestRebind. Later, executeBindings takes and
 * clears the flags under the object lock; when either bit is set, it hands each row its matching
 * command. The mycutbtn and title_view views are only looked up and passed to the parent class,
 * with no bindings attached.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.music.bean.activity.MyMusicVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds MyMusicVM to activity_mymusic. Click commands: localMusic, recentPlayMusic, collectMusic,
 * myCreatedSongList.
 */
public class ActivityMymusicBindingImpl extends ActivityMymusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // R.id.title_view lands in slot 5 and R.id.mycutbtn in slot 6; the private constructor
        // reads those exact indices, so both tables must change together.
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.mycutbtn, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityMymusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMymusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (MusicCommentTitleView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that led mapBindings to this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass runs even if no view
        // model is ever set, leaving every row with a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 bit is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings, so nothing is lost.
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
        // Any other id returns false without touching state; a viewModel value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MyMusicVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyMusicVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After construction the flags are 0x2, so a view model set before the first pass
            // gives 0x3; either bit alone would pass the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setViewModel racing with this pass sets a
        // fresh bit that triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MyMusicVM viewModel = mViewModel;
        BindingCommand viewModelLocalMusic = null;
        BindingCommand viewModelRecentPlayMusic = null;
        BindingCommand viewModelCollectMusic = null;
        BindingCommand viewModelMyCreatedSongList = null;

        // Commands are plain fields, read again only when the view model is replaced.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves all four commands null, and they are still passed to
                // the rows below, replacing whatever commands were set before.
                if (viewModel != null) {
                    viewModelLocalMusic = viewModel.localMusic;
                    viewModelRecentPlayMusic = viewModel.recentPlayMusic;
                    viewModelCollectMusic = viewModel.collectMusic;
                    viewModelMyCreatedSongList = viewModel.myCreatedSongList;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelLocalMusic, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelRecentPlayMusic, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelCollectMusic, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelMyCreatedSongList, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
