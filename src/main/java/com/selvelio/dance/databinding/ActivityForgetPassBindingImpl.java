/*
 * Keeps activity_forget_pass in step with a SettingLoginPassVM. executeBindings copies
 * viewModel.imgVCode into one EditText and attaches the view model's password-switch command to
 * ivSwichPasswrod, while a text watcher writes edits back into imgVCode. Bits in mDirtyFlags
 * record what changed: setViewModel raises 0x2, an imgVCode notification raises 0x1 and
 * invalidateAll sets 0x4. executeBindings takes and clears those bits under the lock, then redoes
 * only the steps they select. Clicks on three views reach _internalCallbackOnClick by source id
 * and call into whichever view model is current at that moment.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.generated.callback.OnClickListener;
import com.selvelio.dance.view.my.SettingLoginPassVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds SettingLoginPassVM to activity_forget_pass. Click commands:
 * passwordShowSwitchOnClickCommand. View-model methods called on click: GetImgData(),
 * ImgViewClose(), loginByConfirmVerifyImgOnClick(). Observed fields: imgVCode.
 */
public class ActivityForgetPassBindingImpl extends ActivityForgetPassBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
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
        // Slots 1 to 5 go to the views found through binding_N tags: two ImageViews passed to the
        // superclass, and mboundView3 to mboundView5. Id lookups therefore start at 6.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.textView24, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.textView25, 9);
        sViewsWithIds.put(R.id.et_input_yanzhengma, 10);
        sViewsWithIds.put(R.id.tv_getcode, 11);
        sViewsWithIds.put(R.id.et_password, 12);
        sViewsWithIds.put(R.id.tv_now_pay, 13);
        // Slot 14 is the highest index, which is why the public constructor asks mapBindings for
        // 15 slots.
        sViewsWithIds.put(R.id.verify_image_view, 14);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Two-way text view: executeBindings writes imgVCode into it, and
     * mboundView3androidTextAttrChanged copies edits back.
     */
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Ids 1 to 3 are attached to verifyImg, mboundView4 and mboundView5 in executeBindings, and
     * they select the case in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        /**
         * Writes the view's value back into viewModel.imgVCode. With no view model or no field the
         * change is dropped.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.imgVCode.get()
            //         is viewModel.imgVCode.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            SettingLoginPassVM viewModel = mViewModel;
            ObservableField<String> viewModelImgVCode = null;
            // Both the view model and its field are checked; if either is null, the typed text
            // stays only in the view.
            if ((viewModel) != (null)) {
                viewModelImgVCode = viewModel.imgVCode;
                if ((viewModelImgVCode) != (null)) {
                    viewModelImgVCode.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills an array of 15 view references, by tag or
     * by id, before the private constructor reads it.
     */
    public ActivityForgetPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Array indices are the slots from mapBindings, but the casts follow the superclass
     * constructor's parameter order, so bindings[10] comes first.
     */
    private ActivityForgetPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed fields: imgVCode in slot 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[10]
            , (EditText) bindings[12]
            , (EditText) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (MusicCommentTitleView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views; the
        // references are already held in fields.
        this.ivSwichPasswrod.setTag(null);
        this.verifyImg.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view so the data-binding runtime can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Called last, after every field and callback is assigned, because the scheduled pass
        // reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, and 0x4 alone is enough: 0x4 & 0x7 and 0x4 & 0x6 are both
        // non-zero, so every block in executeBindings runs, including the one-time listener setup.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with all bits set, so this reports pending work until the first
        // executeBindings clears it.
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
        // Any other id returns false; a value that is not a SettingLoginPassVM fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SettingLoginPassVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingLoginPassVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x2 is raised, so the next pass re-reads and re-registers imgVCode and re-reads
            // the command. Because 0x2 & 0x4 is zero, the listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the imgVCode field registered through updateRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgVCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImgVCode(ObservableField<String> ViewModelImgVCode, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks the field
        // dirty. Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SettingLoginPassVM viewModel = mViewModel;
        ObservableField<String> viewModelImgVCode = null;
        String viewModelImgVCodeGet = null;
        BindingCommand viewModelPasswordShowSwitchOnClickCommand = null;

        // Runs when imgVCode changed (0x1), the view model was replaced (0x2), or everything was
        // invalidated (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imgVCode
                    viewModelImgVCode = viewModel.imgVCode;
                }
                // Runs even with null, so observation follows the current field.
                updateRegistration(0, viewModelImgVCode);
                if (viewModelImgVCode != null) {
                    viewModelImgVCodeGet = viewModelImgVCode.get();
                }
        }
        // Commands are plain fields, read again only when the view model is replaced.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value is null when there is no view model or no field. The adapter skips the
            // write when the text already matches, so the write-back watcher does not loop.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelImgVCodeGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model, the command passed here is null.
            ViewAdapter.onClickCommand(this.ivSwichPasswrod, viewModelPasswordShowSwitchOnClickCommand, false);
        }
        // Watchers and click listeners are attached once; they read mViewModel when they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            // Callback 1 on verifyImg calls GetImgData.
            this.verifyImg.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SettingLoginPassVM viewModel = mViewModel;
        // Clicks are ignored while no view model is set.
        switch(sourceId) {
            case 1: {
                if ((viewModel) != (null)) {
                    viewModel.GetImgData();
                }
                break;
            }
            case 2: {
                if ((viewModel) != (null)) {
                    viewModel.ImgViewClose();
                }
                break;
            }
            // Unknown source ids fall through the switch and do nothing.
            case 3: {
                if ((viewModel) != (null)) {
                    viewModel.loginByConfirmVerifyImgOnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imgVCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
