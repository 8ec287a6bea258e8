/*
 * Lets the banner widget load each picture through GlideUtils.loadImageView. The path object is
 * passed on unchanged, so any source that helper accepts works.
 */
package com.quanora.dragonservicecenter.zi.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner picture with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.loadImageView(context, path, imageView);
    }
}
