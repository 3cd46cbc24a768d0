/*
 * Shows a DarenDetails object in a profile layout by copying seven ObservableField<String>
 * properties of that object into seven TextViews. setDaren and each field's change callback set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the fields whose bits are set, re-registers listeners on them, and writes their
 * text to the matching views. mDirtyFlags is the only state shared between these paths, and every
 * read or write of it is done while synchronized on the binding. The view model is only stored
 * here and drives no view.
 */
package com.selvelio.dance.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvelio.dance.R;

public class ActivityDarenDetailsBindingImpl extends ActivityDarenDetailsBinding  {

    /**
     * Null means the layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Only id-only views are listed, in
        // slots 8 to 22. Slots 0 to 7 are found through their binding tags instead, and the
        // constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bg_head, 8);
        sViewsWithIds.put(R.id.smartLayout, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.img_back, 12);
        sViewsWithIds.put(R.id.lin_bg, 13);
        sViewsWithIds.put(R.id.user_icon, 14);
        sViewsWithIds.put(R.id.iv_vip, 15);
        sViewsWithIds.put(R.id.ly_follow, 16);
        sViewsWithIds.put(R.id.tv_showfabu, 17);
        sViewsWithIds.put(R.id.ly_fans, 18);
        sViewsWithIds.put(R.id.tv_showguanzhu, 19);
        sViewsWithIds.put(R.id.rv_fabu, 20);
        sViewsWithIds.put(R.id.tv_title_camera_search, 21);
        sViewsWithIds.put(R.id.tv_gz, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives Daren.nickname in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView4 to mboundView7 receive descrtion, guanzhucount, fensicount and fabucount, in
     * that order.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityDarenDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot for each index 0 to 22 used below and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityDarenDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of local observable slots. It matches the ids 0 to 6
        // that executeBindings registers with updateRegistration and that onFieldChange switches
        // on.
        super(bindingComponent, root, 7
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.music.player.lib.view.MusicCommentTitleView) bindings[21]
            , (com.selvelio.dance.utils.roundedimageview.RoundedImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag once the view has been mapped, so the view's tag is left free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // tvBalck and tvRealname are tagged views held by the base class, so their tags are
        // cleared here as well.
        this.tvBalck.setTag(null);
        this.tvRealname.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind, so the views get their text even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, and every mask in executeBindings includes it (0x2ff, 0x281 up
                // to 0x2c0). So after this call every field is re-read and every setText runs.
                // Plain assignment is enough because this bit covers all the others.
                mDirtyFlags = 0x200L;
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
        // Variable id 3 goes to setDaren and id 6 goes to setViewModel. Any other id returns false
        // to signal that this layout has no such variable. A value of the wrong type makes the
        // cast throw.
        boolean variableSet = true;
        if (3 == variableId) {
            setDaren((com.selvelio.dance.view.find.DarenDetails) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.selvelio.dance.view.find.DarenDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDaren(@Nullable com.selvelio.dance.view.find.DarenDetails Daren) {
        // The new object is stored before the flag is set, so a rebind that sees flag 7 always
        // reads this object.
        this.mDaren = Daren;
        synchronized(this) {
            // Flag 7 (0x80) is part of all seven field masks, so all seven fields are re-read from
            // the new object, and their listeners move to its observables.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable id 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selvelio.dance.view.find.DarenDetailsVM ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because no
        // binding here reads the view model.
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 fabucount, 1 fensicount, 2
        // addblack, 3 nickname, 4 descrtion, 5 guanzhucount, 6 realname. Each handler sets the bit
        // of the same number, and returning true asks for a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDarenFabucount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDarenFensicount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDarenAddblack((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDarenNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDarenDescrtion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDarenGuanzhucount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDarenRealname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDarenFabucount(android.databinding.ObservableField<java.lang.String> Daren_fabucount, int fieldId) {
        // Field id 0 signals a change to the whole observable, which is what ObservableField.set
        // reports. Other property ids are ignored and return false. The other six handlers follow
        // the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDarenFensicount(android.databinding.ObservableField<java.lang.String> Daren_fensicount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDarenAddblack(android.databinding.ObservableField<java.lang.String> Daren_addblack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDarenNickname(android.databinding.ObservableField<java.lang.String> Daren_nickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDarenDescrtion(android.databinding.ObservableField<java.lang.String> Daren_descrtion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDarenGuanzhucount(android.databinding.ObservableField<java.lang.String> Daren_guanzhucount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDarenRealname(android.databinding.ObservableField<java.lang.String> Daren_realname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during the bind therefore sets a new bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field initiate
        com.selvelio.dance.view.find.DarenDetails Daren = mDaren;
        android.databinding.ObservableField<java.lang.String> DarenFabucount = null;
        java.lang.String DarenFabucountGet = null;
        android.databinding.ObservableField<java.lang.String> DarenFensicount = null;
        java.lang.String DarenFensicountGet = null;
        android.databinding.ObservableField<java.lang.String> DarenAddblack = null;
        java.lang.String DarenAddblackGet = null;
        android.databinding.ObservableField<java.lang.String> DarenNickname = null;
        java.lang.String DarenNicknameGet = null;
        android.databinding.ObservableField<java.lang.String> DarenDescrtion = null;
        java.lang.String DarenDescrtionGet = null;
        android.databinding.ObservableField<java.lang.String> DarenGuanzhucount = null;
        java.lang.String DarenGuanzhucountGet = null;
        android.databinding.ObservableField<java.lang.String> DarenRealname = null;
        java.lang.String DarenRealnameGet = null;

        // 0x2ff covers flags 0 to 7 and flag 9. When only the view-model flag 0x100 is set, no
        // field is read.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // 0x281 is flag 0 (fabucount), flag 7 (Daren) and flag 9 (invalidate all). For
            // example, when the fabucount observable fires, the flags become 0x1. Only this block
            // and the update of mboundView7 match, and the other six fields are left alone.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (Daren != null) {
                        // read Daren.fabucount
                        DarenFabucount = Daren.getFabucount();
                    }
                    // This runs even when the observable is null, so that after a new Daren is set
                    // the listener moves off the old observable or is removed.
                    updateRegistration(0, DarenFabucount);

                    if (DarenFabucount != null) {
                        // read DarenFabucount.get()
                        DarenFabucountGet = DarenFabucount.get();
                    }
            }
            // The same pattern as above, using bit 1 for fensicount. The blocks below use bits 2
            // to 6.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (Daren != null) {
                        // read Daren.fensicount
                        DarenFensicount = Daren.getFensicount();
                    }
                    updateRegistration(1, DarenFensicount);

                    if (DarenFensicount != null) {
                        // read DarenFensicount.get()
                        DarenFensicountGet = DarenFensicount.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (Daren != null) {
                        // read Daren.addblack
                        DarenAddblack = Daren.getAddblack();
                    }
                    updateRegistration(2, DarenAddblack);

                    if (DarenAddblack != null) {
                        // read DarenAddblack.get()
                        DarenAddblackGet = DarenAddblack.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (Daren != null) {
                        // read Daren.nickname
                        DarenNickname = Daren.getNickname();
                    }
                    updateRegistration(3, DarenNickname);

                    if (DarenNickname != null) {
                        // read DarenNickname.get()
                        DarenNicknameGet = DarenNickname.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (Daren != null) {
                        // read Daren.descrtion
                        DarenDescrtion = Daren.getDescrtion();
                    }
                    updateRegistration(4, DarenDescrtion);

                    if (DarenDescrtion != null) {
                        // read DarenDescrtion.get()
                        DarenDescrtionGet = DarenDescrtion.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (Daren != null) {
                        // read Daren.guanzhucount
                        DarenGuanzhucount = Daren.getGuanzhucount();
                    }
                    updateRegistration(5, DarenGuanzhucount);

                    if (DarenGuanzhucount != null) {
                        // read DarenGuanzhucount.get()
                        DarenGuanzhucountGet = DarenGuanzhucount.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (Daren != null) {
                        // read Daren.realname
                        DarenRealname = Daren.getRealname();
                    }
                    updateRegistration(6, DarenRealname);

                    if (DarenRealname != null) {
                        // read DarenRealname.get()
                        DarenRealnameGet = DarenRealname.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x288L) != 0) {

            // Each setText uses the same mask as the read that produced its value, so a view is
            // only written when its source was re-read in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, DarenNicknameGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, DarenDescrtionGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, DarenGuanzhucountGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // The fensicount value is written to mboundView6.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, DarenFensicountGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, DarenFabucountGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // The addblack value is written to tvBalck, a view held by the base class.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalck, DarenAddblackGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // The realname value is written to tvRealname, also held by the base class.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealname, DarenRealnameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Daren.fabucount
        flag 1 (0x2L): Daren.fensicount
        flag 2 (0x4L): Daren.addblack
        flag 3 (0x8L): Daren.nickname
        flag 4 (0x10L): Daren.descrtion
        flag 5 (0x20L): Daren.guanzhucount
        flag 6 (0x40L): Daren.realname
        flag 7 (0x80L): Daren
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
