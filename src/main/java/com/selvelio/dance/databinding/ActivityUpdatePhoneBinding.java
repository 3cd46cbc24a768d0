/*
 * Exposes the views of the activity_update_phone layout as typed public fields and holds the
 * UpdatePhoneVM bound to that layout. Each static inflate and bind factory ends in a data binding
 * library call with this layout id; when the caller gives no component, the default one from
 * DataBindingUtil is used. The concrete subclass ActivityUpdatePhoneBindingImpl resolves the views
 * and passes them to the protected constructor. Callers set the view model through the abstract
 * setter and read it back with getViewModel.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.UpdatePhoneVM;

public abstract class ActivityUpdatePhoneBinding extends ViewDataBinding {

    public final EditText etInputYanzhengma;
    public final MusicCommentTitleView title;
    public final TextView tvGetcode;
    public final TextView tvNext;
    public final TextView tvPhone;
    @Bindable
    protected UpdatePhoneVM mViewModel;

    /**
     * The subclass passes the views already found and cast; _localFieldCount is how many
     * observable fields the binding watches, 0 here as the subclass passes it.
     */
    protected ActivityUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputYanzhengma, MusicCommentTitleView title, TextView tvGetcode, TextView tvNext, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputYanzhengma = etInputYanzhengma;
        this.title = title;
        this.tvGetcode = tvGetcode;
        this.tvNext = tvNext;
        this.tvPhone = tvPhone;
    }

    public static ActivityUpdatePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityUpdatePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
        // parameters; the cast holds because the layout id decides the binding type.
        return (ActivityUpdatePhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityUpdatePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityUpdatePhoneBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the new root gets no layout parameters from a container and
        // is not attached anywhere.
        return (ActivityUpdatePhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_phone, null, false, bindingComponent);
    }

    public static ActivityUpdatePhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityUpdatePhoneBinding bind(View view, Object bindingComponent) {
        // Binds a view that was already inflated from activity_update_phone instead of inflating a
        // new one.
        return (ActivityUpdatePhoneBinding) bind(bindingComponent, view, R.layout.activity_update_phone);
    }

    public abstract void setViewModel(UpdatePhoneVM viewModel);

    public UpdatePhoneVM getViewModel() {
        return mViewModel;
    }
}
