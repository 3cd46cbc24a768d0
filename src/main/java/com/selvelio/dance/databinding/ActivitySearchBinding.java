/*
 * Holds typed references to the ten id'd views of activity_search and provides inflate and bind
 * entry points for that layout; it carries no view model. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the versions that take one. Those inflate
 * through inflateInternal or attach through the base-class bind.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;

/**
 * View handles for R.layout.activity_search: the search bar, the history/hot panel (linSearchShow)
 * and the result tabs (linShowSearchType). The layout declares no variables.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linSearchShow;
    @NonNull
    public final LinearLayout linShowSearchType;
    @NonNull
    public final LinearLayout lyBack;
    @NonNull
    public final RecyclerView rvHotSearch;
    @NonNull
    public final RecyclerView rvSearchHistory;
    @NonNull
    public final EditText searchview;
    @NonNull
    public final TabLayout tabTitle;
    @NonNull
    public final TextView tvDeleteAllHisory;
    @NonNull
    public final TextView tvSearch;
    /**
     * A support-library ViewPager; this class sets no adapter on it.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout linSearchShow, LinearLayout linShowSearchType, LinearLayout lyBack
            , RecyclerView rvHotSearch, RecyclerView rvSearchHistory, EditText searchview
            , TabLayout tabTitle, TextView tvDeleteAllHisory, TextView tvSearch, ViewPager viewPager) {
        // _localFieldCount is the number of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here; a null argument would be stored as is despite the
        // @NonNull mark.
        this.linSearchShow = linSearchShow;
        this.linShowSearchType = linShowSearchType;
        this.lyBack = lyBack;
        this.rvHotSearch = rvHotSearch;
        this.rvSearchHistory = rvSearchHistory;
        this.searchview = searchview;
        this.tabTitle = tabTitle;
        this.tvDeleteAllHisory = tvDeleteAllHisory;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated root to root only when attachToRoot is true; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_search and returns the binding created for it with the given
        // component.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        // Uses the default component and the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that the base-class bind returns for this view and layout id.
     */
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_search layout.
        return (ActivitySearchBinding) bind(component, view, R.layout.activity_search);
    }
}
