// Stand-in for the Alipay SDK's PayTask (no registry serves the SDK). It cannot reach Alipay, so
// no payment is made: payV2 answers UNPAID, resultStatus "6001" (the user left the payment).
// Only a test may make it answer paid (resultStatus "9000") by calling setTestAnswerPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean testAnswerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every payment answer paid ("9000"), false unpaid ("6001"). */
    public static void setTestAnswerPaid(boolean paid) {
        testAnswerPaid = paid;
    }

    /** Returns the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (testAnswerPaid) {
            answer.put("resultStatus", "9000");
            answer.put("result", "");
            answer.put("memo", "paid (test)");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "not paid: the payment service cannot be reached");
        }
        return answer;
    }
}
