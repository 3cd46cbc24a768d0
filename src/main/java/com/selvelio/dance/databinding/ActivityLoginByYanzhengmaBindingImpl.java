/*
 * Keeps the SMS-code sign-in layout and a LoginVM in step through a six-bit dirty mask guarded by
 * synchronized(this). The constructor fills view slots via mapBindings, builds four click
 * callbacks and calls invalidateAll, whose 0x20 bit makes the first executeBindings pass read
 * every field, apply both commands and attach watchers and listeners once. Afterwards setViewModel
 * adds 0x10 and each observed field's change adds its own bit through onFieldChange, and a pass
 * refreshes only the views whose group mask meets a set bit. User edits travel the other way
 * through the inverse listeners, which write into the same fields and so come back as a
 * field-change bit.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.generated.callback.OnClickListener;
import com.selvelio.dance.view.login.LoginVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds LoginVM to activity_login_by_yanzhengma. Click commands: loginByYZMOnClickButtonCommand.
 * View-model methods called on click: GetImgData(), ImgViewClose(),
 * loginByConfirmVerifyImgOnClickCommand(). Observed fields: userName, yanzhengma, yxRead,
 * imgVCode.
 */
public class ActivityLoginByYanzhengmaBindingImpl extends ActivityLoginByYanzhengmaBinding implements OnClickListener.Listener {

    /**
     * No include layouts are nested here, so mapBindings gets null and looks only for tagged and
     * id'd views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that carry no binding expression but still need a handle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id. Slot 0 is the root; views carrying expressions are found by their
        // binding_N tags and take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor reads: 10
        // tvUsernameLogin, 11 tvXieyi, 12 tvYinsi, 13 verifyImageView; a mismatch would hand the
        // wrong view to a field or fail a cast.
        sViewsWithIds.put(R.id.tv_username_login, 10);
        sViewsWithIds.put(R.id.tv_xieyi, 11);
        sViewsWithIds.put(R.id.tv_yinsi, 12);
        sViewsWithIds.put(R.id.verify_image_view, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Username box: two-way bound to userName and also given onFocusNameChangeCommand.
     */
    @NonNull
    private final EditText mboundView1;
    /**
     * SMS code box, two-way bound to yanzhengma.
     */
    @NonNull
    private final EditText mboundView2;
    /**
     * Its click runs loginByYZMOnClickButtonCommand through the command adapter, not through a
     * numbered callback.
     */
    @NonNull
    private final Button mboundView4;
    /**
     * Agreement box, two-way bound to yxRead.
     */
    @NonNull
    private final CheckBox mboundView5;
    /**
     * Image-code box, two-way bound to imgVCode.
     */
    @NonNull
    private final EditText mboundView7;
    /**
     * Click source 3, which calls ImgViewClose.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Click source 4, which calls loginByConfirmVerifyImgOnClickCommand.
     */
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each callback forwards its fixed source id to _internalCallbackOnClick, which reads
     * mViewModel at click time, so replacing the view model needs no new listeners.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        /**
         * Writes the view's value back into viewModel.userName. With no view model or no field the
         * change is dropped.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            LoginVM viewModel = mViewModel;
            ObservableField<String> viewModelUserName = null;
            if ((viewModel) != (null)) {
                viewModelUserName = viewModel.userName;
                if ((viewModelUserName) != (null)) {
                    // Setting the field notifies this binding, which marks 0x1, so the next pass
                    // writes the text back into mboundView1.
                    viewModelUserName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        /**
         * Writes the view's value back into viewModel.yanzhengma. With no view model or no field the
         * change is dropped.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.yanzhengma.get()
            //         is viewModel.yanzhengma.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            LoginVM viewModel = mViewModel;
            ObservableField<String> viewModelYanzhengma = null;
            if ((viewModel) != (null)) {
                viewModelYanzhengma = viewModel.yanzhengma;
                if ((viewModelYanzhengma) != (null)) {
                    // Same round trip as userName, through bit 0x2.
                    viewModelYanzhengma.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The CheckBox has no adapter helper here; the OnCheckedChangeListener attached in
     * executeBindings calls this onChange directly.
     */
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        /**
         * Writes the view's value back into viewModel.yxRead. With no view model or no field the
         * change is dropped.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.yxRead.get()
            //         is viewModel.yxRead.set((Boolean) callbackArg_0)
            Boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            LoginVM viewModel = mViewModel;
            ObservableField<Boolean> viewModelYxRead = null;
            if ((viewModel) != (null)) {
                viewModelYxRead = viewModel.yxRead;
                if ((viewModelYxRead) != (null)) {
                    // Boxing isChecked() into a Boolean means yxRead never receives null from this
                    // path.
                    viewModelYxRead.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        /**
         * Writes the view's value back into viewModel.imgVCode. With no view model or no field the
         * change is dropped.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.imgVCode.get()
            //         is viewModel.imgVCode.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            LoginVM viewModel = mViewModel;
            ObservableField<String> viewModelImgVCode = null;
            if ((viewModel) != (null)) {
                viewModelImgVCode = viewModel.imgVCode;
                if ((viewModelImgVCode) != (null)) {
                    // Comes back as bit 0x8 once the field notifies.
                    viewModelImgVCode.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once, placing tagged views by their binding_N index and
     * id'd views by sViewsWithIds.
     */
    public ActivityLoginByYanzhengmaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus one per bound, included or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3 and 6 hold ivSwichPasswrod and verifyImg: they carry click bindings, so they take
     * tag slots rather than the id slots 10 to 13.
     */
    private ActivityLoginByYanzhengmaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: userName in slot 0, yanzhengma in slot 1, yxRead in slot 2, imgVCode in slot 3.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[6]
            );
        // The binding_N tags served only mapBindings; clearing them leaves each view's tag free
        // for other code.
        this.ivSwichPasswrod.setTag(null);
        this.verifyImg.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source ids 1 to 4 pick the case in _internalCallbackOnClick; the attachments in
        // executeBindings decide which view owns which id.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Called last, after every callback exists, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every group mask (0x31, 0x32, 0x34,
                // 0x38, 0x30), so this one bit makes the next pass refresh everything and also
                // reattach watchers and listeners.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings instead of running it here.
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
        // Only BR.viewModel is recognised; any other id returns false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x10, keeping bits already pending. 0x10 meets all five group masks, so every
            // field is re-read and re-registered and both commands reapplied, but without 0x20 the
            // watchers and click listeners are not attached again.
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding's bindable viewModel property see the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return has the base class schedule a rebind; an unknown slot falls through to
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelYanzhengma((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelYxRead((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelImgVCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        // ObservableField.set reports through notifyChange, which uses BR._all, so that is the
        // only id handled; any other id leaves the mask alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYanzhengma(ObservableField<String> ViewModelYanzhengma, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYxRead(ObservableField<Boolean> ViewModelYxRead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgVCode(ObservableField<String> ViewModelImgVCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that lands during this pass sets fresh
            // bits and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginVM viewModel = mViewModel;
        // Every local starts null, so with no view model the pass writes null text, unchecks the
        // box and hands null commands to the adapters.
        ObservableField<String> viewModelUserName = null;
        String viewModelUserNameGet = null;
        ObservableField<String> viewModelYanzhengma = null;
        String viewModelYanzhengmaGet = null;
        ObservableField<Boolean> viewModelYxRead = null;
        Boolean viewModelYxReadGet = null;
        ObservableField<String> viewModelImgVCode = null;
        String viewModelImgVCodeGet = null;
        BindingCommand viewModelOnFocusNameChangeCommand = null;
        BindingCommand viewModelLoginByYZMOnClickButtonCommand = null;

        // Example: if only yanzhengma changed the mask is 0x2, and 0x2 & 0x31 is 0, so this block
        // is skipped and userName is neither re-read nor re-registered; with 0x10 or 0x20 set it
        // runs.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // Runs even with null, so observation follows the current field.
                updateRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.yanzhengma
                    viewModelYanzhengma = viewModel.yanzhengma;
                }
                // Runs even with null, so observation follows the current field.
                updateRegistration(1, viewModelYanzhengma);
                if (viewModelYanzhengma != null) {
                    viewModelYanzhengmaGet = viewModelYanzhengma.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.yxRead
                    viewModelYxRead = viewModel.yxRead;
                }
                // Runs even with null, so observation follows the current field.
                updateRegistration(2, viewModelYxRead);
                if (viewModelYxRead != null) {
                    viewModelYxReadGet = viewModelYxRead.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imgVCode
                    viewModelImgVCode = viewModel.imgVCode;
                }
                // Runs even with null, so observation follows the current field.
                updateRegistration(3, viewModelImgVCode);
                if (viewModelImgVCode != null) {
                    viewModelImgVCodeGet = viewModelImgVCode.get();
                }
        }
        // Commands are plain fields, read again only when the view model is replaced.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelOnFocusNameChangeCommand = viewModel.onFocusNameChangeCommand;
                    viewModelLoginByYZMOnClickButtonCommand = viewModel.loginByYZMOnClickButtonCommand;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Guarded by the same mask as the read above, so text is written only when it was
            // freshly read.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelYanzhengmaGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null Boolean, or no field at all, counts as unchecked.
            boolean checkedYxRead = viewModelYxReadGet != null && viewModelYxReadGet;
            // setChecked runs only on a real difference; a change fires the listener attached
            // below, which writes the new state back into yxRead.
            if (this.mboundView5.isChecked() != checkedYxRead) {
                this.mboundView5.setChecked(checkedYxRead);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelImgVCodeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onFocusChangeCommand(this.mboundView1, viewModelOnFocusNameChangeCommand);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelLoginByYZMOnClickButtonCommand, false);
        }
        // Watchers and click listeners are attached once; they read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the inverse listener is supplied, so every edit in mboundView1 ends in its
            // onChange and the write into userName.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.ivSwichPasswrod.setOnClickListener(mCallback1);
            // Made only on a pass with 0x20 set; a later invalidateAll builds and attaches a fresh
            // one.
            this.mboundView5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mboundView5androidCheckedAttrChanged.onChange();
                }
            });
            // Tapping the captcha image uses source 2, which leads to GetImgData just like the
            // get-code button.
            this.verifyImg.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LoginVM viewModel = mViewModel;
        // Clicks are ignored while no view model is set.
        switch(sourceId) {
            // Sources 1 and 2 share one action: the get-code button and the captcha image both
            // call GetImgData.
            case 1: {
                if ((viewModel) != (null)) {
                    viewModel.GetImgData();
                }
                break;
            }
            case 2: {
                if ((viewModel) != (null)) {
                    viewModel.GetImgData();
                }
                break;
            }
            // Source 3 belongs to mboundView8 and source 4 to mboundView9, per the listeners set
            // in executeBindings.
            case 3: {
                if ((viewModel) != (null)) {
                    viewModel.ImgViewClose();
                }
                break;
            }
            case 4: {
                if ((viewModel) != (null)) {
                    viewModel.loginByConfirmVerifyImgOnClickCommand();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.yanzhengma
        flag 2 (0x4L): viewModel.yxRead
        flag 3 (0x8L): viewModel.imgVCode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
