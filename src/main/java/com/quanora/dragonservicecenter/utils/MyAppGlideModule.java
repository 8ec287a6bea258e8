/*
 * Empty AppGlideModule subclass; Glide keeps its default app-level configuration.
 */
package com.quanora.dragonservicecenter.utils;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends
        AppGlideModule {
}
