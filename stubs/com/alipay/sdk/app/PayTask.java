package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (not served). No Alipay app or server is reachable, so
 * every payment ends as the user leaving the cashier without paying: resultStatus 6001
 * ("user cancelled"), in the result formats the SDK uses.
 */
public class PayTask {
    public static final String RESULT_STATUS_CANCELLED = "6001";
    private static final String MEMO = "操作已经取消。";

    public PayTask(Activity activity) {
    }

    /** The SDK's string result: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + RESULT_STATUS_CANCELLED + "};memo={" + MEMO + "};result={}";
    }

    public String getVersion() {
        return "15.0.0-stub";
    }
}
