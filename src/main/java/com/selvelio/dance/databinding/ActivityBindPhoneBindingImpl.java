/*
 * Binds a phone-entry screen to a LoginBindingVM. Two EditTexts mirror the view model's userName
 * and yanzhengma string fields in both directions, an ImageView click calls clearPhone, an
 * ivSwichPasswrod click calls getCode, and the name field reports focus changes to
 * onFocusNameChangeCommand. setViewModel and onFieldChange only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views those bits cover, while two InverseBindingListeners carry typed text
 * back into the matching ObservableField.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.generated.callback.OnClickListener;
import com.selvelio.dance.view.login.LoginBindingVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btn_bind_login is looked up by id, landing in slot 5 of the six-slot array
        // mapBindings fills; it gets no expression, just a field in the base class.
        sViewsWithIds.put(R.id.btn_bind_login, 5);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * mboundView1 is the name EditText tied to userName and the focus command; mboundView2 is the
     * ImageView whose click runs clearPhone.
     */
    private final EditText mboundView1;
    private final ImageView mboundView2;
    // variables
    private final View.OnClickListener mCallback5;
    /**
     * mCallback5 is attached to mboundView2 and mCallback6 to ivSwichPasswrod, both only during a
     * full refresh.
     */
    private final View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private InverseBindingListener etYanzhengmaandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etYanzhengma's current text into viewModel.yanzhengma; when the view model or
        // that field is null the text is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.yanzhengma.get()
            //         is viewModel.yanzhengma.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etYanzhengma);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.yanzhengma != null
            boolean viewModelYanzhengmaJavaLangObjectNull = false;
            // viewModel
            LoginBindingVM viewModel = mViewModel;
            // viewModel.yanzhengma
            ObservableField<String> viewModelYanzhengma = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelYanzhengma = viewModel.yanzhengma;

                viewModelYanzhengmaJavaLangObjectNull = (viewModelYanzhengma) != (null);
                if (viewModelYanzhengmaJavaLangObjectNull) {

                    viewModelYanzhengma.set((String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the name EditText into viewModel.userName; both listeners are installed
     * only when bit 0x8 is set in executeBindings.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.userName
            ObservableField<String> viewModelUserName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel
            LoginBindingVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {

                    viewModelUserName.set((String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 yanzhengma field changed, 0x2 userName field changed, 0x4 view model replaced, 0x8
     * full refresh including listener setup. The all-ones start is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are tracked, local id 0 for yanzhengma and 1 for userName,
        // matching onFieldChange and the updateRegistration calls; slot 3 becomes etYanzhengma and
        // slot 4 ivSwichPasswrod.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tag each bound view carried from the layout, now that the views are held in
        // fields.
        this.etYanzhengma.setTag(null);
        this.ivSwichPasswrod.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // The ids 1 and 2 passed here select the case in _internalCallbackOnClick: 1 calls
        // clearPhone, 2 calls getCode.
        mCallback6 = new OnClickListener(this, 2);
        // Schedules the first bind, so listeners and text are set up even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone gives a full refresh because every mask tested in executeBindings
                // (0xd, 0xe, 0xc, 0x8) includes it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 6 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 6 is the id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((LoginBindingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginBindingVM ViewModel) {
        // The field is written before bit 0x4 is set, so the next executeBindings reads the new
        // model and refreshes all three model-derived groups.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; ids other than 0 and 1 are ignored
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelYanzhengma((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelYanzhengma(ObservableField<String> ViewModelYanzhengma, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            // A fieldId of 0 sets bit 0x1; any other property id is not counted as a change.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        // Same rule for userName, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.yanzhengma.get()
        String viewModelYanzhengmaGet = null;
        // viewModel.yanzhengma
        ObservableField<String> viewModelYanzhengma = null;
        // viewModel
        LoginBindingVM viewModel = mViewModel;
        // viewModel.userName.get()
        String viewModelUserNameGet = null;
        // viewModel.userName
        ObservableField<String> viewModelUserName = null;
        // viewModel.onFocusNameChangeCommand
        BindingCommand viewModelOnFocusNameChangeCommand = null;

        // 0xd is 0x1|0x4|0x8. For example, flags 0x2 from a userName change skip this block, the
        // 0xc block and the 0x8 block, and only reset mboundView1's text.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.yanzhengma
                    viewModelYanzhengma = viewModel.yanzhengma;
                }
                // Moves the change listener for local id 0 onto the current field, or drops it
                // when the model or field is null.
                updateRegistration(0, viewModelYanzhengma);


                if (viewModelYanzhengma != null) {
                    // read viewModel.yanzhengma.get()
                    viewModelYanzhengmaGet = viewModelYanzhengma.get();
                }
        }
        // 0xe is 0x2|0x4|0x8, the userName counterpart.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                updateRegistration(1, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        // 0xc is 0x4|0x8: the command is a plain field, so only a model swap or full refresh
        // rereads it.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onFocusNameChangeCommand
                    viewModelOnFocusNameChangeCommand = viewModel.onFocusNameChangeCommand;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value stays null when the model or field is null, and that null is what gets
            // set.
            TextViewBindingAdapter.setText(this.etYanzhengma, viewModelYanzhengmaGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // A model swap reuses these listeners; they read mViewModel when they fire, so they
            // follow the new model.
            TextViewBindingAdapter.setTextWatcher(this.etYanzhengma, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etYanzhengmaandroidTextAttrChanged);
            this.ivSwichPasswrod.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onFocusChangeCommand(this.mboundView1, viewModelOnFocusNameChangeCommand);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginBindingVM viewModel = mViewModel;


        // Clicks while no view model is set do nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearPhone();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getCode();
                }
                break;
            }
        }
    }
}
