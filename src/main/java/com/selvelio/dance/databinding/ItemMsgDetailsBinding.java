/*
 * Declares the message details item binding: four public view references and two bindable
 * variables, an adapter and a position. The views are a type image and text views for the message
 * type, time and shown text. Getters read the protected fields directly while the setters are left
 * to the implementation. Static factories inflate or bind the item_msg_details layout, and the
 * short forms pass DataBindingUtil's default component to the deprecated ones.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MsgsAdapter;

public abstract class ItemMsgDetailsBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped view array; the implementation decides which
     * slot feeds each field.
     */
    public final ImageView imgMsgType;
    public final TextView tvMsgShow;
    public final TextView tvMsgTime;
    public final TextView tvMsgType;
    // variables
    @Bindable
    protected MsgsAdapter mAdapter;
    @Bindable
    protected int mPosition;

    protected ItemMsgDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMsgType
        , TextView tvMsgShow
        , TextView tvMsgTime
        , TextView tvMsgType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMsgType = imgMsgType;
        this.tvMsgShow = tvMsgShow;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgType = tvMsgType;
    }
    /**
     * Abstract: storing the value, and any rebind, is up to the implementation.
     */
    public abstract void setAdapter(MsgsAdapter Adapter);
    public MsgsAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    /**
     * The parent provides layout params; the view is attached to it only when attachToRoot is
     * true.
     */
    public static ItemMsgDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMsgDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemMsgDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_details, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMsgDetailsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and attachToRoot false, so the caller must attach the returned root itself.
        return (ItemMsgDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_details, null, false, bindingComponent);
    }
    public static ItemMsgDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMsgDetailsBinding bind(View view, Object bindingComponent) {
        // Casts the base bind result to this type; the view is expected to be the root of
        // item_msg_details.
        return (ItemMsgDetailsBinding)bind(bindingComponent, view, R.layout.item_msg_details);
    }
}
