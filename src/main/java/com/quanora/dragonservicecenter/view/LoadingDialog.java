/*
 * Shows a non-cancelable loading dialog with a transparent background and an optional message.
 * Each static show method creates the dialog and shows it in one call. The one-argument version
 * uses the loading_text string.
 */
package com.quanora.dragonservicecenter.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;

public class LoadingDialog extends Dialog {
    private TextView mMessage;

    private LoadingDialog(Context context) {
        super(context, R.style.ProgressDialogStyle);
        initDialog();
    }

    public static LoadingDialog show(Context context) {
        return show(context, context.getString(R.string.loading_text));
    }

    public static LoadingDialog show(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        // With an empty or null message, the layout's own message view is left as it is.
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
    /**
     * Unlike the two-argument version, an empty or null message hides the message view with GONE.
     */
    public static LoadingDialog show(Context context, String message, boolean needMessage) {
        LoadingDialog dialog = new LoadingDialog(context);
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }else {
            dialog.setVisity();
        }
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private void initDialog() {
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        this.mMessage = (TextView) findViewById(R.id.tv_message);
        // getWindow can return null, so the background is set only when a window exists.
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    public void setMessage(String message) {
        this.mMessage.setText(message);
        // Also undoes any earlier setVisity, so the message shows again.
        this.mMessage.setVisibility(View.VISIBLE);
    }
    public void setVisity(){
        mMessage.setVisibility(View.GONE);
    }
}
