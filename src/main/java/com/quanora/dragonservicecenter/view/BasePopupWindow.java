package com.quanora.dragonservicecenter.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup showing the given layout (rootView), full width by default. A tap outside closes it.
 * The OnWindowDismiss listener is told on every dismiss, apart from the usual OnDismissListener
 * that callers may set as well.
 */
public class BasePopupWindow extends PopupWindow {

    public interface OnWindowDismiss {
        void WindowDismiss();
    }

    protected View rootView;
    private OnWindowDismiss onWindowDismiss;

    public BasePopupWindow(Context context, int layoutRes) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnWindowDismissListener(OnWindowDismiss onWindowDismiss) {
        this.onWindowDismiss = onWindowDismiss;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onWindowDismiss != null) {
            onWindowDismiss.WindowDismiss();
        }
    }
}
