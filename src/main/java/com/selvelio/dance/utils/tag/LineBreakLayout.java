/*
 * A ViewGroup that fills rows of tag chips left to right and wraps to a new row when the next chip
 * does not fit. setLables and setLablesNew share one builder that makes a TextView per label and
 * can mark them all selected. Each chip's click handler toggles its label in the selected list and
 * notifies the listener. onMeasure and onLayout apply the same row-breaking rule with the same 8
 * dp gaps, so the height measured matches the rows laid out.
 */
package com.selvelio.dance.utils.tag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag chips laid out left to right, wrapping to a new line when a row is full.
 * <p>
 * A tap on a chip toggles its selection (unless {@link #setCanChangeColor(boolean)} is off) and
 * reports the chip text, the list of selected chips and whether the chip was added (true) or
 * removed (false) to the {@link OnItemClickListenner}. A label written "text|suffix" shows as
 * "text suffix" (e.g. "添加标签|+").
 */
public class LineBreakLayout extends ViewGroup {

    public interface OnItemClickListenner {
        void onItemClickListenner(String item, List<String> list, boolean addOrRemove);
    }

    private static final int COLOR_NORMAL_TEXT = Color.parseColor("#666666");
    private static final int COLOR_SELECTED_TEXT = Color.parseColor("#FFFFFF");

    private final int horizontalSpace;
    private final int verticalSpace;
    /**
     * Labels currently selected, in the order they were selected. The listener receives this same
     * list object, not a copy.
     */
    private final List<String> selected = new ArrayList<>();
    /**
     * When false, taps leave the chip's look and the selected list unchanged, and setLablesNew
     * does not mark chips selected.
     */
    private boolean canChangeColor = true;
    private OnItemClickListenner onItemClickListenner;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpace = dp(8);
        verticalSpace = dp(8);
    }

    public void setOnItemClickListenner(OnItemClickListenner listener) {
        this.onItemClickListenner = listener;
    }

    /**
     * Whether a tap toggles the chip's selected look (and the selected list).
     */
    public void setCanChangeColor(boolean canChangeColor) {
        this.canChangeColor = canChangeColor;
    }

    /**
     * Shows {@code list} as chips. With {@code add} true they are appended to the chips already
     * shown, otherwise they replace them.
     */
    public void setLables(List<String> list, boolean add) {
        setLablesInternal(list, add, false);
    }

    /**
     * Like {@link #setLables} but every chip is shown selected (the chosen tags row).
     */
    public void setLablesNew(List<String> list, boolean add) {
        setLablesInternal(list, add, true);
    }

    private void setLablesInternal(List<String> list, boolean add, boolean allSelected) {
        // Replace mode, or appending into an empty layout, clears both the chips and the selected
        // list so the two stay in step.
        if (!add || getChildCount() == 0) {
            removeAllViews();
            selected.clear();
        }
        if (list == null) {
            return;
        }
        // A copy, because callers may pass the very list they later change.
        for (String lable : new ArrayList<>(list)) {
            // Null labels are skipped rather than shown as chips.
            if (lable == null) {
                continue;
            }
            TextView chip = createChip(lable);
            // setLablesNew marks chips selected only when toggling is on; otherwise they keep the
            // normal look and stay out of the selected list.
            if (allSelected && canChangeColor) {
                selected.add(lable);
                applyState(chip, true);
            }
            addView(chip);
        }
        requestLayout();
    }

    private TextView createChip(final String lable) {
        final TextView tv = new TextView(getContext());
        // Each "|" becomes a space, so "添加标签|+" shows as "添加标签 +". The raw label, bar included, is
        // what the listener and the selected list receive.
        tv.setText(lable.replace("|", " "));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setPadding(dp(12), dp(5), dp(12), dp(5));
        applyState(tv, false);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean added;
                if (canChangeColor) {
                    // Membership is by string equality, so two chips with the same label share one
                    // entry. Tapping either one toggles that entry, and only the tapped chip
                    // changes its look.
                    added = !selected.contains(lable);
                    if (added) {
                        selected.add(lable);
                    } else {
                        selected.remove(lable);
                    }
                    applyState(tv, added);
                } else {
                    // With toggling off, every tap reports added as true and leaves the selected
                    // list unchanged.
                    added = true;
                }
                if (onItemClickListenner != null) {
                    onItemClickListenner.onItemClickListenner(lable, selected, added);
                }
            }
        });
        return tv;
    }

    private void applyState(TextView tv, boolean isSelected) {
        tv.setSelected(isSelected);
        tv.setBackgroundResource(isSelected ? R.drawable.bg_tag_selected : R.drawable.bg_tag_normal);
        tv.setTextColor(isSelected ? COLOR_SELECTED_TEXT : COLOR_NORMAL_TEXT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means rows never wrap; otherwise a row may be as wide as the given
        // width minus the horizontal padding.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int x = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each chip is measured with at most the row width, so a chip wider than a row is
            // narrowed to it. Math.max guards against padding that exceeds the width.
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The gap is added only before a chip that has a neighbour on its left. For example,
            // with a 200 px row and an 8 px gap, chips of 90 and 90 give 90, then 188, so both
            // fit. A third chip of 50 would need 246, which exceeds 200, so it starts a new row.
            int needed = firstInLine ? cw : x + horizontalSpace + cw;
            // The first chip on a row is placed even when it is too wide, so a row is never left
            // empty.
            if (!firstInLine && needed > maxLineWidth) {
                // Closing a row adds its tallest chip plus the vertical gap; the last row's height
                // is added after the loop, with no trailing gap.
                totalHeight += lineHeight + verticalSpace;
                x = cw;
                lineHeight = ch;
            } else {
                x = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
            firstInLine = false;
            widest = Math.max(widest, x);
        }
        totalHeight += lineHeight;
        // EXACTLY takes the given width. AT_MOST shrinks to the widest row plus padding but never
        // beyond the given size. UNSPECIFIED uses the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int left = firstInLine ? x : x + horizontalSpace;
            // Same break rule as onMeasure, checked here against the right edge inside the
            // padding, so chips land on the rows that measurement counted.
            if (!firstInLine && left + cw > maxRight) {
                y += lineHeight + verticalSpace;
                left = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(left, y, left + cw, y + ch);
            x = left + cw;
            lineHeight = Math.max(lineHeight, ch);
            firstInLine = false;
        }
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, dp(5) is 7.5 + 0.5 = 8.0, which casts to 8.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
