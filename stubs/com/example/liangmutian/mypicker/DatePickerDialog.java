package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Stand-in for mypicker's DatePickerDialog (com.example.liangmutian:mypicker, not served): a
 * dialog with year / month / day wheels (NumberPickers), capped at the max date given to the
 * Builder, and Cancel / OK buttons. OK reports {year, month, day} (month and day from 1) to
 * OnDateSelectedListener.onDateSelected and closes; Cancel reports onCancel. setSelectYear /
 * setSelectMonth / setSelectDay take the wanted value minus one (a 0-based position counted
 * from 1), as the callers pass them.
 */
public class DatePickerDialog extends Dialog {
    private static final int MIN_YEAR = 1900;

    public DatePickerDialog(Context context) {
        super(context);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        private int maxYear = 2100;
        private int maxMonth = 12;
        private int maxDay = 31;
        private int minYear = MIN_YEAR;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            this.selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            this.selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            this.selectDay = day;
            return this;
        }

        public Builder setMaxYear(int year) {
            this.maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            this.maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            this.maxDay = day;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            Calendar now = Calendar.getInstance();
            final NumberPicker year = new NumberPicker(context);
            final NumberPicker month = new NumberPicker(context);
            final NumberPicker day = new NumberPicker(context);
            year.setMinValue(Math.min(minYear, maxYear));
            year.setMaxValue(maxYear);
            year.setValue(clamp(selectYear >= 0 ? selectYear + 1 : now.get(Calendar.YEAR), year.getMinValue(), maxYear));
            month.setMinValue(1);
            day.setMinValue(1);
            final int wantedMonth = selectMonth >= 0 ? selectMonth + 1 : now.get(Calendar.MONTH) + 1;
            final int wantedDay = selectDay >= 0 ? selectDay + 1 : now.get(Calendar.DAY_OF_MONTH);
            updateRanges(year, month, day);
            month.setValue(clamp(wantedMonth, 1, month.getMaxValue()));
            updateRanges(year, month, day);
            day.setValue(clamp(wantedDay, 1, day.getMaxValue()));
            NumberPicker.OnValueChangeListener rerange = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges(year, month, day);
                }
            };
            year.setOnValueChangedListener(rerange);
            month.setOnValueChangedListener(rerange);

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            wheels.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams wheelLp = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            wheels.addView(year, wheelLp);
            wheels.addView(month, new LinearLayout.LayoutParams(wheelLp));
            wheels.addView(day, new LinearLayout.LayoutParams(wheelLp));

            Button cancel = new Button(context);
            cancel.setText("取消");
            Button ok = new Button(context);
            ok.setText("确定");
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(wheels);
            root.addView(buttons);
            dialog.setContentView(root);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDateSelected(new int[]{year.getValue(), month.getValue(), day.getValue()});
                    }
                }
            });
            return dialog;
        }

        private void updateRanges(NumberPicker year, NumberPicker month, NumberPicker day) {
            int monthMax = year.getValue() == maxYear ? clamp(maxMonth, 1, 12) : 12;
            month.setMaxValue(monthMax);
            if (month.getValue() > monthMax) {
                month.setValue(monthMax);
            }
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, 1);
            int dayMax = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (year.getValue() == maxYear && month.getValue() == monthMax && monthMax == maxMonth) {
                dayMax = Math.min(dayMax, Math.max(1, maxDay));
            }
            day.setMaxValue(dayMax);
            if (day.getValue() > dayMax) {
                day.setValue(dayMax);
            }
        }

        private static int clamp(int v, int min, int max) {
            return Math.max(min, Math.min(max, v));
        }
    }
}
