package com.quanora.dragonservicecenter.cdy2.dk;

import android.content.Context;

import xyz.doikki.videocontroller.component.ErrorView;

/**
 * The error view of the ad video player (CKGGActivity): the player library's error view, which
 * shows the failure and offers a retry.
 */
public class ErrorView2 extends ErrorView {

    public ErrorView2(Context context) {
        super(context);
    }
}
