/*
 * Exposes the five views of activity_update_phone1 as non-null public fields, two EditTexts, two
 * TextViews and a MusicCommentTitleView, and holds an UpdatePhoneVM slot. Each static inflate and
 * bind overload ends in the library's inflateInternal or bind call with
 * R.layout.activity_update_phone1. A concrete subclass passes the views to the protected
 * constructor and implements setViewModel.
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
import com.selvelio.dance.view.my.UpdatePhoneVM;

public abstract class ActivityUpdatePhone1Binding extends ViewDataBinding {
  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputYanzhengma;

  @NonNull
  public final MusicCommentTitleView title;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGetcode;

  @Bindable
  protected UpdatePhoneVM mViewModel;

  /**
   * Views must come in this exact order. etInputPhone and etInputYanzhengma are both EditText, and
   * tvFinish and tvGetcode are both TextView, so a swap would compile and bind the wrong view.
   */
  protected ActivityUpdatePhone1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputPhone, EditText etInputYanzhengma, MusicCommentTitleView title,
      TextView tvFinish, TextView tvGetcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPhone = etInputPhone;
    this.etInputYanzhengma = etInputYanzhengma;
    this.title = title;
    this.tvFinish = tvFinish;
    this.tvGetcode = tvGetcode;
  }

  public abstract void setViewModel(@Nullable UpdatePhoneVM viewModel);

  @Nullable
  public UpdatePhoneVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdatePhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePhone1Binding>inflateInternal(inflater, R.layout.activity_update_phone1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePhone1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ActivityUpdatePhone1Binding>inflateInternal(inflater, R.layout.activity_update_phone1, null, false, component);
  }

  public static ActivityUpdatePhone1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePhone1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for activity_update_phone1.
    return (ActivityUpdatePhone1Binding)bind(component, view, R.layout.activity_update_phone1);
  }
}
