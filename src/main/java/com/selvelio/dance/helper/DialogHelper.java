/*
 * Keeps one loading dialog in a lazily created shared instance. show first closes any earlier
 * dialog, then builds a LoadingView with no background dim and shows it. close dismisses the
 * dialog and forgets it. The single progressDialog field is shared by show, close and the cancel
 * listeners, which null it when the user backs out.
 */
package com.selvelio.dance.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {

    private ProgressDialog progressDialog;

    public static DialogHelper getInstance() {
        // Holder idiom: the instance is built when LoadDialogHolder is first loaded, which happens
        // on the first getInstance call.
        return LoadDialogHolder.instance;
    }

    private static class LoadDialogHolder {
        static DialogHelper instance = new DialogHelper();
    }


    public void show(Context context, String message) {
        // Closing first means a second show replaces the visible dialog instead of stacking
        // another on top.
        close();
        createDialogTwo(context, message);
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismissing also clears the field, as does a user cancel.
     */
    public void close() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Builds a plain spinner ProgressDialog; show builds its dialog with createDialogTwo instead.
     */
    private void createDialog(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Clearing the field on cancel keeps close and show from acting on a dialog the
                // user has already dismissed.
                progressDialog = null;
            }
        });
    }

    private void createDialogTwo(Context context, String message) {
        progressDialog = new LoadingView(context);
        progressDialog.setCancelable(true);
        // getWindow can return null, hence the check; a dim of 0 leaves the screen behind the
        // loader unshaded.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setDimAmount(0.0f);
        }
        progressDialog.setMessage(message);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                progressDialog = null;
            }
        });
    }


}
