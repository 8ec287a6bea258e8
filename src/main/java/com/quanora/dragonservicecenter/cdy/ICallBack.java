/*
 * Single-method callback carrying one String message to its implementer.
 */
package com.quanora.dragonservicecenter.cdy;

public interface ICallBack {

    void get_message_from_Fragment(String msg);

}
