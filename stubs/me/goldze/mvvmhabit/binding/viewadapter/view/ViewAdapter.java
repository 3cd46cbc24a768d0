package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Stand-in for MVVMHabit's view binding adapters (library not served): the click and focus
 * commands the generated *BindingImpl classes attach to views.
 */
public class ViewAdapter {
    /** Clicks closer together than this are dropped when the command is throttled. */
    public static final int CLICK_INTERVAL = 1;

    /**
     * Runs the command on each click. With isThrottleFirst, only the first click of every
     * CLICK_INTERVAL seconds goes through.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -1;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (isThrottleFirst && lastClick >= 0 && now - lastClick < CLICK_INTERVAL * 1000L) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }

    /** Hands every focus change (true = focused) to the command. */
    public static void onFocusChangeCommand(View view, final BindingCommand<Boolean> onFocusChangeCommand) {
        if (onFocusChangeCommand == null) {
            view.setOnFocusChangeListener(null);
            return;
        }
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocusChangeCommand.execute(hasFocus);
            }
        });
    }
}
