/*
 * Hides the soft keyboard for a view's window. It takes the input method service from the activity
 * that AppManager reports as current.
 */
package com.quanora.dragonservicecenter.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {
    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    public static void hideInputMethod(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) AppManager.getAppManager().currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            IBinder windowToken = view.getWindowToken();
            // A view not attached to a window has no token, and then nothing is hidden.
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
