package com.quanora.dragonservicecenter.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a server-made order to the payment SDKs. The listener gets the SDK's status on the main
 * thread: Alipay's resultStatus ("9000" is paid) or WeChat's errCode ("0" is paid).
 */
public class PayUtils {

    public interface PayResultListence {
        void patResukt(String status);
    }

    /**
     * orderInfo is the signed Alipay order string from the server. PayTask blocks, so it runs on
     * its own thread.
     */
    public static void aliPay(final Activity activity, final String orderInfo, final PayResultListence listener) {
        new Thread(() -> {
            final String status = new PayTask(activity).payV2(orderInfo, true).get("resultStatus");
            new Handler(Looper.getMainLooper()).post(() -> listener.patResukt(status));
        }).start();
    }

    /**
     * payInfo is the server's JSON with WeChat's pay fields (appid, partnerid, prepayid, noncestr,
     * timestamp, package, sign); orderId travels as extData. When WeChat cannot take the request
     * (not installed, bad data) the listener gets errCode "-1".
     */
    public static void weixinPay(Context context, String payInfo, String orderId, PayResultListence listener) {
        boolean sent = false;
        try {
            JsonObject json = JsonParser.parseString(payInfo).getAsJsonObject();
            PayReq req = new PayReq();
            req.appId = text(json, "appid");
            req.partnerId = text(json, "partnerid");
            req.prepayId = text(json, "prepayid");
            req.nonceStr = text(json, "noncestr");
            req.timeStamp = text(json, "timestamp");
            req.packageValue = text(json, "package");
            req.sign = text(json, "sign");
            req.extData = orderId;
            IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
            api.registerApp(req.appId);
            sent = api.sendReq(req);
        } catch (RuntimeException e) {
            Log.w("PayUtils", "weixinPay: " + e.getMessage());
        }
        if (!sent) {
            listener.patResukt("-1");
        }
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}
