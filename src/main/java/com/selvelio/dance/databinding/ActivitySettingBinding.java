package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.SettingVM;

/**
 * View handles for R.layout.activity_setting, plus a SettingVM view model. The rows for account
 * safety, black list, feedback, inviter and about-us run the view model commands; cache, version,
 * switches and sign-out are wired by SettingActivity itself.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Switch gexinghua;
    @NonNull
    public final Switch messageSwitch;
    @NonNull
    public final TextView quitLogin;
    @NonNull
    public final RelativeLayout rlClearCache;
    @NonNull
    public final RelativeLayout rlUpdateVersion;
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final TextView tvCacheShow;
    @NonNull
    public final TextView tvVerionShow;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected SettingVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Switch gexinghua, Switch messageSwitch, TextView quitLogin
            , RelativeLayout rlClearCache, RelativeLayout rlUpdateVersion
            , MusicCommentTitleView title, TextView tvCacheShow, TextView tvVerionShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gexinghua = gexinghua;
        this.messageSwitch = messageSwitch;
        this.quitLogin = quitLogin;
        this.rlClearCache = rlClearCache;
        this.rlUpdateVersion = rlUpdateVersion;
        this.title = title;
        this.tvCacheShow = tvCacheShow;
        this.tvVerionShow = tvVerionShow;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SettingVM viewModel);

    @Nullable
    public SettingVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_setting layout.
        return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
    }
}
