/*
 * Each public entry point goes through isLive. An activity that is not finishing gets a dialog;
 * any other context gets a Toast on the application context kept in BaseUtils.mContext. The timed
 * forms share one private show, which builds the bubble in code, ties the end listener to the
 * dialog's dismissal and schedules that dismissal on the text view's handler. The question form
 * has no timer and cannot be cancelled, so it stays up until a button is pressed.
 */
package com.quanora.dragonservicecenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.quanora.dragonservicecenter.utils.BaseUtils;

/**
 * Short messages shown as a small dialog in the middle of the screen. show closes it after two
 * seconds (show1s after one) and then calls OnToastEndListener. The OnBtnClickListener form asks
 * a question with OK and Cancel instead. Without a live activity the message becomes a Toast.
 */
public class ToastDialog {
    /**
     * Display times in milliseconds, passed to postDelayed.
     */
    private static final long SHORT = 1000;
    private static final long LONG = 2000;

    public interface OnToastEndListener {
        void onToastEnd();
    }

    public interface OnBtnClickListener {
        void onOkClick();

        void onCancelClick();
    }

    public static void show(Context context, String message) {
        show(context, message, LONG, null);
    }

    public static void show1s(Context context, String message) {
        show(context, message, SHORT, null);
    }

    public static void show(Context context, String message, OnToastEndListener listener) {
        show(context, message, LONG, listener);
    }

    /**
     * Off a live activity only the Toast appears, and neither button callback runs.
     */
    public static void show(Context context, String message, final OnBtnClickListener listener) {
        if (!isLive(context)) {
            toast(message);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> listener.onOkClick())
                .setNegativeButton("取消", (d, which) -> listener.onCancelClick())
                .show();
    }

    private static void show(Context context, String message, long duration, final OnToastEndListener listener) {
        if (!isLive(context)) {
            toast(message);
            // The Toast is not waited for: the listener runs at once, before the Toast has gone.
            if (listener != null) {
                listener.onToastEnd();
            }
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.dialog_center);
        TextView text = new TextView(context);
        // Sixteen density-independent pixels. At density 2.0, pad is 32, which gives 16 px of top
        // and bottom padding and a 16 px corner radius.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(pad / 2f);
        text.setBackground(background);
        text.setText(message);
        dialog.setContentView(text);
        if (listener != null) {
            // Set before show, so the listener fires however the dialog closes, whether by the
            // timer or by the user cancelling it.
            dialog.setOnDismissListener(d -> listener.onToastEnd());
        }
        dialog.show();
        text.postDelayed(() -> {
            // The cast holds because isLive passed. A destroyed activity is left alone, and in
            // that case the dismiss listener does not run from here.
            if (dialog.isShowing() && !((Activity) context).isDestroyed()) {
                dialog.dismiss();
            }
        }, duration);
    }

    private static boolean isLive(Context context) {
        // The application context and any other non-activity context count as not live.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    private static void toast(String message) {
        if (BaseUtils.mContext != null) {
            Toast.makeText(BaseUtils.mContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
