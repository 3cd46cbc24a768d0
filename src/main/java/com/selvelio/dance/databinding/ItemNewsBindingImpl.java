/*
 * Binds a news row's views to a SimpleNewsBean, a position and a NewsAdapter, and keeps them
 * current as the bean's observable name, description, isGood and thumbnail fields change. Setters
 * and field-change callbacks OR bits into mDirtyFlags and then request a rebind. executeBindings
 * takes a snapshot of those bits and clears them under the lock. It then reads only the values
 * whose bits are set, re-points the field listeners and pushes the results into the views. A click
 * on mboundView4 goes through mCallback17 to _internalCallbackOnClick, which hands the current
 * bean and position to the adapter's clickDianZan.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.adapter.NewsAdapter;
import com.selvelio.dance.bean.SimpleNewsBean;
import com.selvelio.dance.generated.callback.OnClickListener;
import com.selvelio.dance.helper.ImageHelper;

/**
 * Implements OnClickListener.Listener so that the single click callback, created with id 1, comes
 * back to _internalCallbackOnClick on this object.
 */
public class ItemNewsBindingImpl extends ItemNewsBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so there are no included layouts and no views found by id; mapBindings
     * locates all five views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Holds the description text, filled from simpleNewsBean.description.
     */
    private final TextView mboundView3;
    /**
     * Holds the icon whose image follows isGood; it is the only view given a click listener.
     */
    private final ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback17;

    public ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root RelativeLayout, slots 1 and 2 go to the base class as
        // headerIv and titleTv, and slots 3 and 4 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 is the number of observable slots; it matches localFieldId 0
        // to 3 in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each resolved view has the binding tag that mapBindings used to find it cleared.
        this.headerIv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Runs last, after every view and mCallback17 are assigned, so the first binding pass can
        // touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x80. Every mask tested in executeBindings contains
                // 0x80, so this one bit forces a full rebind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setPosition((Integer) variable);
            }
            else if (5 == variableId) {
                setSimpleNewsBean((SimpleNewsBean) variable);
            }
            else if (1 == variableId) {
                setAdapter((NewsAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSimpleNewsBean(SimpleNewsBean SimpleNewsBean) {
        this.mSimpleNewsBean = SimpleNewsBean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAdapter(NewsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSimpleNewsBeanName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSimpleNewsBeanDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSimpleNewsBeanIsGood((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSimpleNewsBeanThumbnail((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSimpleNewsBeanName(ObservableField<String> SimpleNewsBeanName, int fieldId) {
        // Only fieldId 0 counts as a change to the observed field; any other id returns false and
        // leaves the flags alone. The same rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimpleNewsBeanDescription(ObservableField<String> SimpleNewsBeanDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimpleNewsBeanIsGood(ObservableBoolean SimpleNewsBeanIsGood, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimpleNewsBeanThumbnail(ObservableField<String> SimpleNewsBeanThumbnail, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and zeroing the flags together means a change that arrives during this pass sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        String simpleNewsBeanNameGet = null;
        SimpleNewsBean simpleNewsBean = mSimpleNewsBean;
        NewsAdapter adapter = mAdapter;
        String simpleNewsBeanDescriptionGet = null;
        int simpleNewsBeanDrawableR1 = 0;
        boolean simpleNewsBeanIsGoodGet = false;
        ObservableField<String> simpleNewsBeanName = null;
        ObservableField<String> simpleNewsBeanDescription = null;
        String simpleNewsBeanThumbnailGet = null;
        ObservableBoolean simpleNewsBeanIsGood = null;
        ObservableField<String> simpleNewsBeanThumbnail = null;

        // 0xaf covers bits 0, 1, 2, 3, 5 and 7. These are the four fields, the bean and a full
        // invalidate; position and adapter changes alone skip all reads.
        if ((dirtyFlags & 0xafL) != 0) {


            // 0xa1 is name (0x1), bean (0x20) and invalidate (0x80). For example, a name change
            // alone gives 0x01 & 0xa1 = 0x01, so only the title is recomputed.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (simpleNewsBean != null) {
                        // read simpleNewsBean.name
                        simpleNewsBeanName = simpleNewsBean.name;
                    }
                    // Re-points listener slot 0 at the current name field, or at null when the
                    // bean is null, so a replaced bean's old field stops reporting changes.
                    updateRegistration(0, simpleNewsBeanName);


                    // A null bean or null field leaves the text null, and the title is then set to
                    // null.
                    if (simpleNewsBeanName != null) {
                        // read simpleNewsBean.name.get()
                        simpleNewsBeanNameGet = simpleNewsBeanName.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (simpleNewsBean != null) {
                        // read simpleNewsBean.description
                        simpleNewsBeanDescription = simpleNewsBean.description;
                    }
                    updateRegistration(1, simpleNewsBeanDescription);


                    if (simpleNewsBeanDescription != null) {
                        // read simpleNewsBean.description.get()
                        simpleNewsBeanDescriptionGet = simpleNewsBeanDescription.get();
                    }
            }
            // A null bean or null isGood leaves the value false, which selects dianzan_normal;
            // true selects dianzan_press.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (simpleNewsBean != null) {
                        // read simpleNewsBean.isGood
                        simpleNewsBeanIsGood = simpleNewsBean.isGood;
                    }
                    updateRegistration(2, simpleNewsBeanIsGood);


                    if (simpleNewsBeanIsGood != null) {
                        // read simpleNewsBean.isGood.get()
                        simpleNewsBeanIsGoodGet = simpleNewsBeanIsGood.get();
                    }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(simpleNewsBeanIsGoodGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read simpleNewsBean.isGood.get() ? @mipmap/dianzan_press : @mipmap/dianzan_normal
                    simpleNewsBeanDrawableR1 = ((simpleNewsBeanIsGoodGet) ? (R.mipmap.dianzan_press) : (R.mipmap.dianzan_normal));
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (simpleNewsBean != null) {
                        // read simpleNewsBean.thumbnail
                        simpleNewsBeanThumbnail = simpleNewsBean.thumbnail;
                    }
                    updateRegistration(3, simpleNewsBeanThumbnail);


                    if (simpleNewsBeanThumbnail != null) {
                        // read simpleNewsBean.thumbnail.get()
                        simpleNewsBeanThumbnailGet = simpleNewsBeanThumbnail.get();
                    }
            }
        }
        // The header image is loaded from the thumbnail string through ImageHelper; that string is
        // null when the bean or its field is null.
        if ((dirtyFlags & 0xa8L) != 0) {

            ImageHelper.loadImage(this.headerIv, simpleNewsBeanThumbnailGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, simpleNewsBeanDescriptionGet);
        }
        // mCallback17 never changes, so the listener is attached only on a full invalidate (0x80).
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView4.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The icon resource chosen from isGood above is applied through
            // ImageHelper.loadMipmapResource.
            ImageHelper.loadMipmapResource(this.mboundView4, simpleNewsBeanDrawableR1);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, simpleNewsBeanNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // simpleNewsBean
        SimpleNewsBean simpleNewsBean = mSimpleNewsBean;
        // position
        int position = mPosition;
        // adapter
        NewsAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // Reads the fields at click time, so the adapter receives the bean and position most
        // recently set, even if no rebind has run yet. Without an adapter the click is ignored.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            // The bean may be null here; it is passed on unchecked.
            adapter.clickDianZan(simpleNewsBean, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): simpleNewsBean.name
        flag 1 (0x2L): simpleNewsBean.description
        flag 2 (0x4L): simpleNewsBean.isGood
        flag 3 (0x8L): simpleNewsBean.thumbnail
        flag 4 (0x10L): position
        flag 5 (0x20L): simpleNewsBean
        flag 6 (0x40L): adapter
        flag 7 (0x80L): null
        flag 8 (0x100L): @mipmap/dianzan_normal
        flag 9 (0x200L): @mipmap/dianzan_press
    flag mapping end*/
}
