package cn.cynonia.dalmeto.mine.profile.main.pay;

import java.util.Map;

/**
 * The answer of an Alipay payment: the map PayTask.payV2 returns, read by its keys resultStatus
 * (9000 means paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
