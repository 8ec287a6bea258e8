/*
 * Callback for a fetch result: failure carries no data, onSuccess carries a result string.
 */
package com.quanora.dragonservicecenter.cdy2.inter;

public interface OnInfoFetchCallback  {

    void failure();

    void onSuccess(String result);

}
