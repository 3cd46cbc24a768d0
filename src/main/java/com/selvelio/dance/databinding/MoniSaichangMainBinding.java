/*
 * Holds typed, final references to the 18 views of the moni_saichang_main layout so screen code
 * can reach them without lookups. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads wrap an already inflated root. Overloads that take
 * no component fill in DataBindingUtil.getDefaultComponent(). MoniSaichangMainBindingImpl builds
 * the instance and passes each view from its slot array into the constructor below.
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
import android.widget.TableLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

/**
 * View handles for R.layout.moni_saichang_main, the mock-competition set-up screen: dance-type
 * table, duration buttons, history/start buttons and the custom-duration dialog. The layout
 * declares no variables.
 */
public abstract class MoniSaichangMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirmTime;
    @NonNull
    public final TextView btnHistory;
    /**
     * dialogBg, dialogCurTime, seekBar5, the four dialogBstime buttons and btnConfirmTime come
     * from slots 11 to 18 of the Impl's array, the last entries of its id map.
     */
    @NonNull
    public final LinearLayout dialogBg;
    /**
     * Field order is alphabetical, so "105" sorts before "60": dialogBstime105 is declared first
     * but the Impl passes it from slot 17, while dialogBstime60 comes from slot 14.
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
    public final FrameLayout dialogView;
    @NonNull
    public final SeekBar seekBar5;
    @NonNull
    public final TextView startBs;
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final TableLayout typeList;
    /**
     * The same ordering applies here: yysc105 comes from slot 6 and yysc60 from slot 3.
     */
    @NonNull
    public final TextView yysc105;
    @NonNull
    public final TextView yysc60;
    @NonNull
    public final TextView yysc75;
    @NonNull
    public final TextView yysc90;
    @NonNull
    public final TextView zdyText;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected MoniSaichangMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnConfirmTime, TextView btnHistory, LinearLayout dialogBg
            , TextView dialogBstime105, TextView dialogBstime60, TextView dialogBstime75
            , TextView dialogBstime90, TextView dialogCurTime, FrameLayout dialogView
            , SeekBar seekBar5, TextView startBs, MusicCommentTitleView title, TableLayout typeList
            , TextView yysc105, TextView yysc60, TextView yysc75, TextView yysc90, TextView zdyText) {
        // The Impl passes 0 for _localFieldCount because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each handle is final and set only here, so it points to the same view for the life of
        // the binding.
        this.btnConfirmTime = btnConfirmTime;
        this.btnHistory = btnHistory;
        this.dialogBg = dialogBg;
        this.dialogBstime105 = dialogBstime105;
        this.dialogBstime60 = dialogBstime60;
        this.dialogBstime75 = dialogBstime75;
        this.dialogBstime90 = dialogBstime90;
        this.dialogCurTime = dialogCurTime;
        this.dialogView = dialogView;
        this.seekBar5 = seekBar5;
        this.startBs = startBs;
        this.title = title;
        this.typeList = typeList;
        this.yysc105 = yysc105;
        this.yysc60 = yysc60;
        this.yysc75 = yysc75;
        this.yysc90 = yysc90;
        this.zdyText = zdyText;
    }

    @NonNull
    public static MoniSaichangMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoniSaichangMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<MoniSaichangMainBinding>inflateInternal(inflater, R.layout.moni_saichang_main, root, attachToRoot, component);
    }

    @NonNull
    public static MoniSaichangMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoniSaichangMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<MoniSaichangMainBinding>inflateInternal(inflater, R.layout.moni_saichang_main, null, false, component);
    }

    public static MoniSaichangMainBinding bind(@NonNull View view) {
        // The default component is whatever DataBindingUtil holds when this is called, so it must
        // be set beforehand for custom binding adapters to apply.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoniSaichangMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a moni_saichang_main layout.
        return (MoniSaichangMainBinding) bind(component, view, R.layout.moni_saichang_main);
    }
}
