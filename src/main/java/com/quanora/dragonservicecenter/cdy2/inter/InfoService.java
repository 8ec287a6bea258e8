/*
 * getInfo synchronously hands "1" to the constructor's callback as a success; failure is never
 * called.
 */
package com.quanora.dragonservicecenter.cdy2.inter;

public class InfoService{
    private OnInfoFetchCallback callback;

    public InfoService(OnInfoFetchCallback callback) {
        this.callback = callback;
    }

    public void getInfo() {
        callback.onSuccess("1");
    }
}
