package com.selvelio.dance.payview;

/**
 * Events of the payment password dialog.
 */
public interface OnPasswordInputFinish {
    /** All digits were entered; read them with getStrPassword(). */
    void inputFinish();

    /** The dialog was closed without a password. */
    void outfo();

    /** "Forgot password" was tapped. */
    void forgetPwd();
}
