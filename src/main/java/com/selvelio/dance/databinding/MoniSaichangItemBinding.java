/*
 * Exposes the twenty-six id-bearing views of the moni_saichang_item layout as typed final fields,
 * with static factories that inflate that layout or bind to an existing view. The fields include
 * the title bar, a table of bstime views, a music list with playBtnUp, playBtn and playBtnNext,
 * and a group of dialog views with their own dialogBstime views, a SeekBar and dialogCurTime. All
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.moni_saichang_item, and
 * both bind overloads end in ViewDataBinding.bind. No binding expression sets any of these views,
 * so the code that holds the binding drives them.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

public abstract class MoniSaichangItemBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters are in alphabetical order, which compares characters and
     * not numbers. That is why bstime105 comes before bstime60, and the subclass must pass views
     * in exactly this order.
     */
    @NonNull
    public final TextView bstime105;
    @NonNull
    public final TextView bstime60;
    @NonNull
    public final TextView bstime75;
    @NonNull
    public final TextView bstime90;
    @NonNull
    public final TextView bstimeZdy;
    @NonNull
    public final TextView btnConfirmTime;
    @NonNull
    public final LinearLayout dialogBg;
    @NonNull
    public final TextView dialogBstime105;
    @NonNull
    public final TextView dialogBstime60;
    @NonNull
    public final TextView dialogBstime75;
    @NonNull
    public final TextView dialogBstime90;
    @NonNull
    public final TextView dialogCurTime;
    /**
     * A FrameLayout, unlike the LinearLayout dialogBg. Changing either view's class in the layout
     * must be matched here and in the subclass casts.
     */
    @NonNull
    public final FrameLayout dialogView;
    @NonNull
    public final TextView itemEditBtn;
    @NonNull
    public final LinearLayout musicList;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final ImageView playBtnNext;
    @NonNull
    public final ImageView playBtnUp;
    /**
     * Its progress is not set by any binding expression, so code that holds the binding must set
     * and read it.
     */
    @NonNull
    public final SeekBar seekBar5;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView19;
    /**
     * A TableLayout, while typeList is a single TableRow. Replacing either with another view class
     * in the layout breaks the subclass casts.
     */
    @NonNull
    public final TableLayout timeList;
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final TableRow typeList;

    /**
     * Takes the twenty-six views in field order and stores each one unchanged.
     */
    protected MoniSaichangItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bstime105, TextView bstime60, TextView bstime75, TextView bstime90,
            TextView bstimeZdy, TextView btnConfirmTime, LinearLayout dialogBg,
            TextView dialogBstime105, TextView dialogBstime60, TextView dialogBstime75,
            TextView dialogBstime90, TextView dialogCurTime, FrameLayout dialogView,
            TextView itemEditBtn, LinearLayout musicList, ImageView playBtn, ImageView playBtnNext,
            ImageView playBtnUp, SeekBar seekBar5, TextView textView11, TextView textView12,
            TextView textView17, TextView textView19, TableLayout timeList,
            MusicCommentTitleView title, TableRow typeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bstime105 = bstime105;
        this.bstime60 = bstime60;
        this.bstime75 = bstime75;
        this.bstime90 = bstime90;
        this.bstimeZdy = bstimeZdy;
        this.btnConfirmTime = btnConfirmTime;
        this.dialogBg = dialogBg;
        this.dialogBstime105 = dialogBstime105;
        this.dialogBstime60 = dialogBstime60;
        this.dialogBstime75 = dialogBstime75;
        this.dialogBstime90 = dialogBstime90;
        this.dialogCurTime = dialogCurTime;
        this.dialogView = dialogView;
        this.itemEditBtn = itemEditBtn;
        this.musicList = musicList;
        this.playBtn = playBtn;
        this.playBtnNext = playBtnNext;
        this.playBtnUp = playBtnUp;
        this.seekBar5 = seekBar5;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView17 = textView17;
        this.textView19 = textView19;
        this.timeList = timeList;
        this.title = title;
        this.typeList = typeList;
    }

    @NonNull
    public static MoniSaichangItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @NonNull
    @Deprecated
    public static MoniSaichangItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view even when attachToRoot is
        // false.
        return ViewDataBinding.<MoniSaichangItemBinding>inflateInternal(inflater, R.layout.moni_saichang_item, root, attachToRoot, component);
    }

    @NonNull
    public static MoniSaichangItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @NonNull
    @Deprecated
    public static MoniSaichangItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<MoniSaichangItemBinding>inflateInternal(inflater, R.layout.moni_saichang_item, null, false, component);
    }

    public static MoniSaichangItemBinding bind(@NonNull View view) {
        // Use this for a view already inflated from moni_saichang_item; the default component is
        // applied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @Deprecated
    public static MoniSaichangItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the runtime's binding for this layout id is
        // MoniSaichangItemBindingImpl, a subclass of this type.
        return (MoniSaichangItemBinding)bind(component, view, R.layout.moni_saichang_item);
    }
}
