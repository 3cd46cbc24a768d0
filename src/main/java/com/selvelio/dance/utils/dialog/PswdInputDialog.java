/*
 * A bottom-anchored, full-width dialog around a PayPsdInputView, with the keyboard forced visible.
 * onCreate inflates the layout and wires three paths to the OnPasswordInputFinish listener. Typing
 * the last digit stores the password, hides the keyboard and calls inputFinish. The close view
 * hides the keyboard and calls outfo, or dismisses the dialog when no listener is set. The forget
 * text calls forgetPwd. getStrPassword returns the stored value, which is filled once inputFinish
 * has fired.
 */
package com.selvelio.dance.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.payview.OnPasswordInputFinish;
import com.selvelio.dance.utils.customview.PayPsdInputView;

/**
 * Bottom dialog asking for the 6-digit payment password (coin payments). When the last digit is
 * typed the listener's {@code inputFinish} runs and {@link #getStrPassword()} holds the
 * password; the close button reports {@code outfo}, "忘记密码" reports {@code forgetPwd}.
 */
public class PswdInputDialog extends Dialog {

    private PayPsdInputView psdInputView;
    private OnPasswordInputFinish onFinishInput;
    private String strPassword = "";

    public PswdInputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pswd_input);
        // Taps outside do not close the dialog; it closes through the close view's path or a back
        // press.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Asks for the keyboard as soon as the window appears; the requestFocus at the end of
            // onCreate gives it the input view to type into.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        psdInputView = findViewById(R.id.psd_input_view);
        View close = findViewById(R.id.iv_pswd_close);
        TextView forget = findViewById(R.id.tv_forget_pswd);

        // The one-argument overload sets no password to compare with, so only inputFinished is
        // ever called here and the other two callbacks stay empty.
        psdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String inputPsd) {
                // Stored before the listener runs, so getStrPassword already returns the full
                // digits inside inputFinish.
                strPassword = inputPsd;
                hideKeyboard();
                if (onFinishInput != null) {
                    onFinishInput.inputFinish();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // With a listener, closing is left to outfo; without one, the dialog dismisses
                // itself.
                if (onFinishInput != null) {
                    onFinishInput.outfo();
                } else {
                    dismiss();
                }
            }
        });
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishInput != null) {
                    onFinishInput.forgetPwd();
                }
            }
        });
        psdInputView.requestFocus();
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    /**
     * The password typed, "" until all digits were entered.
     */
    public String getStrPassword() {
        return strPassword;
    }

    private void hideKeyboard() {
        // Needs the input view's window token, so it returns quietly while the view has not been
        // found yet.
        if (psdInputView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(psdInputView.getWindowToken(), 0);
        }
    }
}
