package com.selvelio.dance.pay.alipay;

import android.text.TextUtils;

/**
 * The answer of Alipay's PayTask.pay(): text of the form
 * {@code resultStatus={9000};memo={...};result={...}}. "9000" means paid, "8000" means the
 * payment is being confirmed; anything else is a failure or a cancel.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // split only before a known key, so a ';' inside a value stays in it
        for (String part : rawResult.split(";(?=(resultStatus|result|memo)=\\{)")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * The text between the braces of {@code key={...}}.
     */
    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = content.lastIndexOf('}');
        if (end < start) {
            return content.substring(start);
        }
        return content.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
