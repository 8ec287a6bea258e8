/*
 * A TabLayout subclass with no behaviour of its own; with only the attribute constructor, it can
 * be inflated from a layout.
 */
package com.quanora.dragonservicecenter.cdy2.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The TabLayout of the management screen (GuanLiActivity).
 */
public class CustomTabLayout3 extends TabLayout {

    public CustomTabLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
