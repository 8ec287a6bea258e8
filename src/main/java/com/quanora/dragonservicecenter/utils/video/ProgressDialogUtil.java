/*
 * Wraps one spinner-style progress dialog for a Context. showProgressDialog must run first, since
 * the message and dismiss calls do nothing while no dialog exists.
 */
package com.quanora.dragonservicecenter.utils.video;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Module:   进度对话框
 *
 * Function: 进度条对话框
 *
 */
public class ProgressDialogUtil {

    private ProgressDialog mProgressDialog;
    private Context mContext;

    public ProgressDialogUtil(Context context){
        mContext = context;
    }

    /**
     * Each call builds a new dialog and replaces the held reference, so later dismiss and message
     * calls reach only the newest one.
     */
    public void showProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // With back-press and outside-touch cancelling both off, only dismissProgressDialog closes
        // the dialog.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void dismissProgressDialog(){
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    public void setProgressDialogMessage(String message){
        if (mProgressDialog != null)
            mProgressDialog.setMessage(message);
    }

}
