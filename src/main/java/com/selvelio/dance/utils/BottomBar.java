/*
 * The builder calls record per-tab data in parallel lists: fragment class, title, and the
 * unselected and selected icons. build() turns these lists into equal-width item views. switchTo
 * recolours every item and runs a single fragment transaction. The lists are indexed by tab
 * position, so addItem calls belong before build(), and items added later appear only after
 * another build(). Each fragment gets a tag made from its position and class name, which lets
 * build() pick up fragments the FragmentManager restored.
 */
package com.selvelio.dance.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Each item is an icon over a title; a tap selects it. The item's Fragment is
 * created on first selection and added to the container view; switching tabs hides the others
 * and shows the selected one, so the fragments keep their state and get onHiddenChanged.
 *
 * <pre>
 * bottomBar.setContainer(R.id.frameLayout)
 *          .setTitleBeforeAndAfterColor("#666666", "#000000")
 *          .addItem(TabFragment.class, "首页", R.mipmap.off, R.mipmap.on)
 *          .build();
 * </pre>
 */
public class BottomBar extends LinearLayout {

    private static final String TAG_PREFIX = "BottomBar:";

    /**
     * Zero means unset; switchTo then only recolours the items and never adds a fragment.
     */
    private int containerId;
    private int titleColorBefore = Color.parseColor("#666666");
    private int titleColorAfter = Color.parseColor("#000000");
    private float titleSizeSp = 12;
    private int iconSizeDp = 24;

    /**
     * fragmentClasses, titles, iconsBefore and iconsAfter grow together in addItem, so index i in
     * each describes tab i.
     */
    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconsBefore = new ArrayList<>();
    private final List<Integer> iconsAfter = new ArrayList<>();
    /**
     * Filled by build() with one entry per tab; a fragments entry stays null until that tab's
     * fragment is found or created.
     */
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * -1 means no tab is selected, so the guard in switchTo does not skip the first selection.
     */
    private int currentPosition = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * The id of the view the fragments are placed in.
     */
    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    /**
     * Title colours of an unselected and a selected item, as "#rrggbb" text.
     */
    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        // Color.parseColor throws IllegalArgumentException on unreadable text; if only 'after' is
        // bad, 'before' has already been changed.
        this.titleColorBefore = Color.parseColor(before);
        this.titleColorAfter = Color.parseColor(after);
        return this;
    }

    /**
     * Adds a tab showing {@code fragmentClass} (it needs a public no-argument constructor).
     */
    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        return this;
    }

    /**
     * Creates the item views and selects the first tab.
     */
    public void build() {
        // Clearing first makes build() repeatable: a second call rebuilds the row instead of
        // appending a duplicate one.
        removeAllViews();
        iconViews.clear();
        titleViews.clear();
        fragments.clear();
        FragmentManager fm = getFragmentManager();
        int iconPx = dp(iconSizeDp);
        for (int i = 0; i < fragmentClasses.size(); i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, dp(4), 0, dp(4));
            // Zero width with weight 1 gives every item an equal share of the bar's width.
            LayoutParams itemLp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            addView(item, itemLp);

            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconsBefore.get(i));
            item.addView(icon, new LayoutParams(iconPx, iconPx));

            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeSp);
            title.setTextColor(titleColorBefore);
            title.setGravity(Gravity.CENTER);
            LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleLp.topMargin = dp(2);
            item.addView(title, titleLp);

            iconViews.add(icon);
            titleViews.add(title);
            // A fragment restored by the FragmentManager (after recreation) is reused.
            fragments.add(fm == null ? null : fm.findFragmentByTag(tagOf(i)));

            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTo(position);
                }
            });
        }
        // Reset so the switchTo(0) below is not skipped when a rebuild happens while tab 0 is
        // already current.
        currentPosition = -1;
        if (!fragmentClasses.isEmpty()) {
            switchTo(0);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Selects tab {@code position}: updates icons and titles and shows its fragment.
     */
    public void switchTo(int position) {
        // Out-of-range positions and taps on the current tab are ignored; with 3 tabs, switchTo(3)
        // and switchTo(-1) do nothing.
        if (position < 0 || position >= fragmentClasses.size() || position == currentPosition) {
            return;
        }
        for (int i = 0; i < iconViews.size(); i++) {
            boolean selected = i == position;
            iconViews.get(i).setImageResource(selected ? iconsAfter.get(i) : iconsBefore.get(i));
            titleViews.get(i).setTextColor(selected ? titleColorAfter : titleColorBefore);
        }
        FragmentManager fm = getFragmentManager();
        // With no FragmentActivity or no container id, only the icons and titles change, yet
        // currentPosition still moves.
        if (fm != null && containerId != 0) {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = fragments.get(i);
                // Hides every other fragment that is added and visible, so only the selected tab's
                // fragment stays shown, even after a restore left several visible.
                if (i != position && f != null && f.isAdded() && !f.isHidden()) {
                    ft.hide(f);
                }
            }
            Fragment target = fragments.get(position);
            if (target == null) {
                target = newFragment(fragmentClasses.get(position));
                fragments.set(position, target);
            }
            if (target != null) {
                if (target.isAdded()) {
                    ft.show(target);
                } else {
                    // The first selection adds the fragment under its tag, so after recreation
                    // build() can find it again through findFragmentByTag.
                    ft.add(containerId, target, tagOf(position));
                }
            }
            // Allowing state loss keeps a tap after onSaveInstanceState from throwing, but that
            // change may be lost if the activity is restored.
            ft.commitAllowingStateLoss();
        }
        currentPosition = position;
    }

    private Fragment newFragment(Class<? extends Fragment> clz) {
        try {
            // Needs an accessible no-argument constructor; failures are rethrown as
            // IllegalStateException naming the class.
            return clz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create tab fragment " + clz.getName(), e);
        }
    }

    private String tagOf(int position) {
        // For example, position 1 with class a.b.TabFragment gives "BottomBar:1:a.b.TabFragment".
        // Reordering tabs or changing their classes stops restored fragments from matching.
        return TAG_PREFIX + position + ":" + fragmentClasses.get(position).getName();
    }

    private FragmentManager getFragmentManager() {
        Context c = getContext();
        // Unwraps ContextWrapper layers because a view's context may wrap the activity; returns
        // null when no FragmentActivity is reached.
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) {
                return ((FragmentActivity) c).getSupportFragmentManager();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 2dp at density 2.75 is 5.5, plus 0.5 gives 6.0, and the
        // cast gives 6.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
