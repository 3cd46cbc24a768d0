/*
 * Binds a TabBar4VM to the fragment_tab_bar_4 views: twelve views take click commands from the
 * view model, and five text views show its observable string fields. setViewModel and the
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock, reads from the view model only the values whose bits
 * are set, and writes them to the views. Bits 0 to 4 stand for the five observable fields, bit 5
 * for the view model itself and bit 6 for a full refresh, so a change to one field redraws only
 * its own text view.
 */
package com.selvelio.dance.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;
import com.selvelio.dance.view.fragment.TabBar4VM;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentTabBar4BindingImpl extends FragmentTabBar4Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 18 to 24. mapBindings fills
        // slots 0 to 17 from the layout itself, so the array must hold 25 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.round_img_icon, 18);
        sViewsWithIds.put(R.id.iv_vip, 19);
        sViewsWithIds.put(R.id.tv_coin, 20);
        sViewsWithIds.put(R.id.ly_renzheng_center, 21);
        sViewsWithIds.put(R.id.ly_share, 22);
        sViewsWithIds.put(R.id.tv_yinsi3, 23);
        sViewsWithIds.put(R.id.tv_xieyi3, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are private to this class and not exposed as base-class fields; each of them
     * receives a click command in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public FragmentTabBar4BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the total slot count, one past the highest index used, which is 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTabBar4BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding may listen to, matching local ids 0 to
        // 4 in onFieldChange. The casts follow the base-class parameter order, so tvNickname comes
        // from slot 1 and ivVip from slot 19.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Each view that takes part in a binding has its tag reset to null once mapBindings has
        // found it; the id-only views such as ivVip are left alone.
        this.lyCollect.setTag(null);
        this.lyDownload.setTag(null);
        this.lyMyVideo.setTag(null);
        this.lyRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCoinNum.setTag(null);
        this.tvNickname.setTag(null);
        this.tvShowfabu.setTag(null);
        this.tvShowfensi.setTag(null);
        this.tvShowguanzhu.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last so every
        // field is assigned before the first rebind is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is bit 6, the full-refresh bit, and it replaces the all-ones starting value of
        // mDirtyFlags. Every mask in executeBindings includes 0x40, so the first pass binds every
        // view.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit from a field change, a new view model or invalidateAll means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((TabBar4VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 5 so the next pass re-reads every command and observable from the new model, which
     * may be null. notifyPropertyChanged(6) then reports that the viewModel property changed.
     */
    public void setViewModel(@Nullable TabBar4VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // reaches the handler for that same field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoinNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFensiCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGuanzhuCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFabuCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoinNum(android.databinding.ObservableField<java.lang.String> ViewModelCoinNum, int fieldId) {
        // fieldId 0 means the whole ObservableField changed, so the handler sets bit 0 (0x1) and
        // returns true. Any other fieldId sets nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFensiCount(android.databinding.ObservableField<java.lang.String> ViewModelFensiCount, int fieldId) {
        // Same fieldId rule as above, setting bit 1 (0x2) for fensiCount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuanzhuCount(android.databinding.ObservableField<java.lang.String> ViewModelGuanzhuCount, int fieldId) {
        // Same rule, setting bit 2 (0x4) for guanzhuCount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFabuCount(android.databinding.ObservableField<java.lang.String> ViewModelFabuCount, int fieldId) {
        // Same rule, setting bit 3 (0x8) for fabuCount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // Same rule, setting bit 4 (0x10) for nickname.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits that stay pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoinNumGet = null;
        java.lang.String viewModelFensiCountGet = null;
        java.lang.String viewModelGuanzhuCountGet = null;
        // The model is read once into a local, so every value in this pass comes from the same
        // model even if setViewModel runs meanwhile.
        com.selvelio.dance.view.fragment.TabBar4VM viewModel = mViewModel;
        java.lang.String viewModelFabuCountGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCacheOnClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelCoinNum = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFaBuOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyVideoOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSettingOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCoinRecordOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEditSelfMsgOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFansOnClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelFensiCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelGuanzhuCount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelJoinMemberOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSchoolManagementOnClickCommand = null;
        java.lang.String viewModelNicknameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCollectOnClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        android.databinding.ObservableField<java.lang.String> viewModelFabuCount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFollowOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConsumeRecordOnClickCommand = null;

        // 0x7f covers all seven bits; if none is set, nothing is read and every local stays null.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 is bits 5 and 6. The commands are re-read only when the model is replaced or
            // everything is refreshed, because no listener watches them.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cache
                    viewModelCacheOnClickCommand = viewModel.cache;
                    // read viewModel.faBu
                    viewModelFaBuOnClickCommand = viewModel.faBu;
                    // read viewModel.myVideo
                    viewModelMyVideoOnClickCommand = viewModel.myVideo;
                    // read viewModel.setting
                    viewModelSettingOnClickCommand = viewModel.setting;
                    // read viewModel.coinRecord
                    viewModelCoinRecordOnClickCommand = viewModel.coinRecord;
                    // read viewModel.editSelfMsg
                    viewModelEditSelfMsgOnClickCommand = viewModel.editSelfMsg;
                    // read viewModel.fans
                    viewModelFansOnClickCommand = viewModel.fans;
                    // read viewModel.joinMember
                    viewModelJoinMemberOnClickCommand = viewModel.joinMember;
                    // read viewModel.schoolManagement
                    viewModelSchoolManagementOnClickCommand = viewModel.schoolManagement;
                    // read viewModel.collect
                    viewModelCollectOnClickCommand = viewModel.collect;
                    // read viewModel.follow
                    viewModelFollowOnClickCommand = viewModel.follow;
                    // read viewModel.consumeRecord
                    viewModelConsumeRecordOnClickCommand = viewModel.consumeRecord;
                }
            }
            // 0x61 adds bit 0 to bits 5 and 6. For example, when coinNum fires with fieldId 0,
            // mDirtyFlags becomes 0x1. Then 0x1 & 0x61 is nonzero, but 0x1 & 0x60 and 0x1 & 0x62
            // are zero, so only this block and the tvCoinNum write run.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.coinNum
                        viewModelCoinNum = viewModel.coinNum;
                    }
                    // Registers the observable under local id 0 so its later changes reach
                    // onFieldChange; this runs even when the model is null, and passes null then.
                    updateRegistration(0, viewModelCoinNum);


                    if (viewModelCoinNum != null) {
                        // read viewModel.coinNum.get()
                        viewModelCoinNumGet = viewModelCoinNum.get();
                    }
            }
            // Bits 1, 5 and 6; the fensiCount value goes to tvShowfensi.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.fensiCount
                        viewModelFensiCount = viewModel.fensiCount;
                    }
                    updateRegistration(1, viewModelFensiCount);


                    if (viewModelFensiCount != null) {
                        // read viewModel.fensiCount.get()
                        viewModelFensiCountGet = viewModelFensiCount.get();
                    }
            }
            // Bits 2, 5 and 6; the guanzhuCount value goes to tvShowguanzhu.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.guanzhuCount
                        viewModelGuanzhuCount = viewModel.guanzhuCount;
                    }
                    updateRegistration(2, viewModelGuanzhuCount);


                    if (viewModelGuanzhuCount != null) {
                        // read viewModel.guanzhuCount.get()
                        viewModelGuanzhuCountGet = viewModelGuanzhuCount.get();
                    }
            }
            // Bits 3, 5 and 6; the fabuCount value goes to tvShowfabu.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.fabuCount
                        viewModelFabuCount = viewModel.fabuCount;
                    }
                    updateRegistration(3, viewModelFabuCount);


                    if (viewModelFabuCount != null) {
                        // read viewModel.fabuCount.get()
                        viewModelFabuCountGet = viewModelFabuCount.get();
                    }
            }
            // Bits 4, 5 and 6; the nickname value goes to tvNickname.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(4, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // Each view gets the command read above, or null when the model is null; the third
        // argument is false for all twelve views.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewAdapter.onClickCommand(this.lyCollect, viewModelCollectOnClickCommand, false);
            ViewAdapter.onClickCommand(this.lyDownload, viewModelCacheOnClickCommand, false);
            ViewAdapter.onClickCommand(this.lyMyVideo, viewModelMyVideoOnClickCommand, false);
            ViewAdapter.onClickCommand(this.lyRecord, viewModelConsumeRecordOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView11, viewModelSchoolManagementOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView12, viewModelJoinMemberOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView17, viewModelSettingOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelEditSelfMsgOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelCoinRecordOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelFaBuOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelFollowOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelFansOnClickCommand, false);
        }
        // Each text write uses the same mask as the read of its field, so a text view is written
        // only when its value was just read.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinNum, viewModelCoinNumGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowfabu, viewModelFabuCountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowfensi, viewModelFensiCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowguanzhu, viewModelGuanzhuCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coinNum
        flag 1 (0x2L): viewModel.fensiCount
        flag 2 (0x4L): viewModel.guanzhuCount
        flag 3 (0x8L): viewModel.fabuCount
        flag 4 (0x10L): viewModel.nickname
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
