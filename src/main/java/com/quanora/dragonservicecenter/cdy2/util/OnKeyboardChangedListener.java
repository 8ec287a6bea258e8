package com.quanora.dragonservicecenter.cdy2.util;

/**
 * Told by GlobalLayoutListener when the soft keyboard opens or closes.
 */
public interface OnKeyboardChangedListener {
    void onChange(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight);
}
