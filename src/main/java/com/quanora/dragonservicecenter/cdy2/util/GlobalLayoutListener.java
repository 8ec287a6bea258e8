package com.quanora.dragonservicecenter.cdy2.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a root view's visible frame and tells the listener when the soft keyboard opens or
 * closes: the keyboard counts as open while it covers more than a quarter of the screen height.
 * Only changes are reported.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootLayout;
    private final OnKeyboardChangedListener listener;
    private boolean isShow;

    public GlobalLayoutListener(View rootLayout, OnKeyboardChangedListener listener) {
        this.rootLayout = rootLayout;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootLayout.getWindowVisibleDisplayFrame(rect);
        View root = rootLayout.getRootView();
        int screenHeight = root.getHeight();
        int keyboardHeight = screenHeight - rect.bottom;
        boolean show = keyboardHeight > screenHeight / 4;
        if (show != isShow) {
            isShow = show;
            listener.onChange(show, show ? keyboardHeight : 0, root.getWidth(), screenHeight);
        }
    }
}
