// Stand-in for the Baidu Map SDK's GeoCoder (no registry serves the SDK). There is no map service
// to ask, so every (reverse) geocode reports "no result" (RESULT_NOT_FOUND) to the listener,
// posted on the main thread as the SDK's answers are.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        return answer(option, () -> listener.onGetGeoCodeResult(new GeoCodeResult()));
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return answer(option, () -> listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult()));
    }

    /** Posts the answer on the main thread; it is dropped when destroy() came first. */
    private boolean answer(Object option, Runnable report) {
        if (destroyed || option == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                report.run();
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
