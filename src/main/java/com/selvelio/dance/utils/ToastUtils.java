/*
 * Shows short toasts centered on screen through one shared Toast. Each call reuses that instance,
 * so a new message replaces the text of the toast already showing instead of queueing another one.
 */
package com.selvelio.dance.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;

    public static void show(Context context, String msg) {
        if (toast == null) {
            // The application context is used because the toast lives in a static field for the
            // life of the process.
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void show(Context context, int msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        // This overload's int goes to setText(int), which treats it as a string resource id.
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
