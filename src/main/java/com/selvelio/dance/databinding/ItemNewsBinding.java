/*
 * Declares the news item binding: a header image and a title text view exposed as public final
 * fields, plus three bindable variables, a simple news bean, a news adapter and a position.
 * Getters return the protected fields as last stored, while the setters are abstract for the
 * implementation to fill in. Static factories inflate or bind item_news, and the forms without a
 * component delegate to the deprecated overloads with DataBindingUtil's default component.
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
import com.selvelio.dance.adapter.NewsAdapter;
import com.selvelio.dance.bean.SimpleNewsBean;

public abstract class ItemNewsBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped views and read directly by callers.
     */
    public final ImageView headerIv;
    public final TextView titleTv;
    // variables
    @Bindable
    protected SimpleNewsBean mSimpleNewsBean;
    @Bindable
    protected NewsAdapter mAdapter;
    @Bindable
    protected int mPosition;

    protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerIv
        , TextView titleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIv = headerIv;
        this.titleTv = titleTv;
    }
    /**
     * Abstract: storing the value, and any rebind, is left to the implementation.
     */
    public abstract void setSimpleNewsBean(SimpleNewsBean SimpleNewsBean);
    public SimpleNewsBean getSimpleNewsBean() {
        return mSimpleNewsBean;
    }
    public abstract void setAdapter(NewsAdapter Adapter);
    public NewsAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    /**
     * The parent supplies layout params; the view is attached to it only when attachToRoot is
     * true.
     */
    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_news, root, attachToRoot, bindingComponent);
    }
    public static ItemNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and attachToRoot false, so the caller must attach the returned root.
        return (ItemNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_news, null, false, bindingComponent);
    }
    public static ItemNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsBinding bind(View view, Object bindingComponent) {
        // Casts the base bind result to this type; the view should be the root of an item_news
        // layout.
        return (ItemNewsBinding)bind(bindingComponent, view, R.layout.item_news);
    }
}
