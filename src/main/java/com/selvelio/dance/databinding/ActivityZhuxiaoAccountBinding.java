/*
 * Gives typed access to the activity_zhuxiao_account layout: a code input field, a title bar, a
 * get-code text, a phone text and a confirm text. It also holds a ZhuxiaoAccountVM as the layout's
 * bindable view model. The inflate overloads build the tree from the layout and bind wraps an
 * existing tree, with the shorter overloads adding the default component. The subclass implements
 * setViewModel and supplies the views through the protected constructor.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.ZhuxiaoAccountVM;

public abstract class ActivityZhuxiaoAccountBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned only in the constructor, so they are ready as soon as
     * inflate or bind returns.
     */
    @NonNull
    public final EditText etInputYanzhengma;
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final TextView tvGetcode;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSure;
    @Bindable
    protected ZhuxiaoAccountVM mViewModel;

    /**
     * _localFieldCount is the number of observable fields the base class tracks, and the subclass
     * passes 0.
     */
    protected ActivityZhuxiaoAccountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etInputYanzhengma, MusicCommentTitleView title,
        TextView tvGetcode, TextView tvPhone, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputYanzhengma = etInputYanzhengma;
        this.title = title;
        this.tvGetcode = tvGetcode;
        this.tvPhone = tvPhone;
        this.tvSure = tvSure;
    }

    /**
     * Abstract so the subclass decides how storing the view model affects binding; setVariable in
     * the subclass forwards to it.
     */
    public abstract void setViewModel(@Nullable ZhuxiaoAccountVM viewModel);

    @Nullable
    public ZhuxiaoAccountVM getViewModel() {
        // Returns whatever was last stored, which may be null.
        return mViewModel;
    }

    @NonNull
    public static ActivityZhuxiaoAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZhuxiaoAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters, and the caller must
        // attach the returned root view.
        return ViewDataBinding.<ActivityZhuxiaoAccountBinding>inflateInternal(inflater, R.layout.activity_zhuxiao_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityZhuxiaoAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZhuxiaoAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return ViewDataBinding.<ActivityZhuxiaoAccountBinding>inflateInternal(inflater, R.layout.activity_zhuxiao_account, null, false, component);
    }

    public static ActivityZhuxiaoAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZhuxiaoAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be a tree inflated from activity_zhuxiao_account, and the layout id
        // selects the matching binding class.
        return ViewDataBinding.<ActivityZhuxiaoAccountBinding>bind(component, view, R.layout.activity_zhuxiao_account);
    }
}
