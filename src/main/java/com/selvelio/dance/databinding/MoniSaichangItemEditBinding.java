/*
 * Declares the abstract binding for the moni_saichang_item_edit layout: twenty-one public final
 * view fields, set once by the constructor, plus static factories that either inflate the layout
 * or wrap an existing root view. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.moni_saichang_item_edit, and the non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent() as the component. The fields are final, so a
 * different view tree needs a new binding object.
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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

/**
 * View handles for R.layout.moni_saichang_item_edit, the mock-competition editor: type rows,
 * narrator choice, save button, and the sort, duration and song-list dialogs. The layout declares
 * no variables.
 */
public abstract class MoniSaichangItemEditBinding extends ViewDataBinding {
    /**
     * Filled from slot 18 of the subclass's bindings array, the view with id btn_confirm_time.
     */
    @NonNull
    public final TextView btnConfirmTime;
    /**
     * Slot 11, id dialog_bg.
     */
    @NonNull
    public final LinearLayout dialogBg;
    /**
     * The four dialogBstime fields come from ids dialog_bstime_105, _60, _75 and _90 in slots 17,
     * 14, 15 and 16; fields sort by name, so 105 comes before 60 here and in the constructor.
     */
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
    @NonNull
    public final TextView dialogItemCloseBtn;
    @NonNull
    public final LinearLayout dialogItemMusic;
    @NonNull
    public final LinearLayout dialogItemMusicList;
    /**
     * Slot 10, id dialog_view; a FrameLayout, unlike the LinearLayout dialogs around it.
     */
    @NonNull
    public final FrameLayout dialogView;
    @NonNull
    public final TextView editConfirmBtn;
    @NonNull
    public final LinearLayout itemEditList;
    @NonNull
    public final TextView itemListSortClose;
    @NonNull
    public final TextView itemListSortDown;
    @NonNull
    public final TextView itemListSortUp;
    /**
     * itemPangbai1 and itemPangbai2 come from slots 3 and 4, ids item_pangbai_1 and
     * item_pangbai_2.
     */
    @NonNull
    public final TextView itemPangbai1;
    @NonNull
    public final TextView itemPangbai2;
    @NonNull
    public final LinearLayout itemSortDialog;
    /**
     * Slot 13, id seekBar5.
     */
    @NonNull
    public final SeekBar seekBar5;
    /**
     * Slot 1, id title; a plain library view rather than a nested binding, so this binding's
     * invalidateAll does not reach it.
     */
    @NonNull
    public final MusicCommentTitleView title;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected MoniSaichangItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnConfirmTime, LinearLayout dialogBg, TextView dialogBstime105
            , TextView dialogBstime60, TextView dialogBstime75, TextView dialogBstime90
            , TextView dialogCurTime, TextView dialogItemCloseBtn, LinearLayout dialogItemMusic
            , LinearLayout dialogItemMusicList, FrameLayout dialogView, TextView editConfirmBtn
            , LinearLayout itemEditList, TextView itemListSortClose, TextView itemListSortDown
            , TextView itemListSortUp, TextView itemPangbai1, TextView itemPangbai2
            , LinearLayout itemSortDialog, SeekBar seekBar5, MusicCommentTitleView title) {
        // The subclass passes 0 here because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as passed, with no null check, whatever the @NonNull marks say.
        this.btnConfirmTime = btnConfirmTime;
        this.dialogBg = dialogBg;
        this.dialogBstime105 = dialogBstime105;
        this.dialogBstime60 = dialogBstime60;
        this.dialogBstime75 = dialogBstime75;
        this.dialogBstime90 = dialogBstime90;
        this.dialogCurTime = dialogCurTime;
        this.dialogItemCloseBtn = dialogItemCloseBtn;
        this.dialogItemMusic = dialogItemMusic;
        this.dialogItemMusicList = dialogItemMusicList;
        this.dialogView = dialogView;
        this.editConfirmBtn = editConfirmBtn;
        this.itemEditList = itemEditList;
        this.itemListSortClose = itemListSortClose;
        this.itemListSortDown = itemListSortDown;
        this.itemListSortUp = itemListSortUp;
        this.itemPangbai1 = itemPangbai1;
        this.itemPangbai2 = itemPangbai2;
        this.itemSortDialog = itemSortDialog;
        this.seekBar5 = seekBar5;
        this.title = title;
    }

    /**
     * Preferred form: uses the process-wide default component, which is null unless one was set
     * through DataBindingUtil.
     */
    @NonNull
    public static MoniSaichangItemEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoniSaichangItemEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params for the inflated
        // FrameLayout; when it is true, the new view is added to root.
        return ViewDataBinding.<MoniSaichangItemEditBinding>inflateInternal(inflater, R.layout.moni_saichang_item_edit, root, attachToRoot, component);
    }

    /**
     * Same chain without a parent, so the new root view has no layout params from a container.
     */
    @NonNull
    public static MoniSaichangItemEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoniSaichangItemEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<MoniSaichangItemEditBinding>inflateInternal(inflater, R.layout.moni_saichang_item_edit, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated instead of creating one.
     */
    public static MoniSaichangItemEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoniSaichangItemEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a moni_saichang_item_edit layout.
        return (MoniSaichangItemEditBinding) bind(component, view, R.layout.moni_saichang_item_edit);
    }
}
