package com.quanora.dragonservicecenter.cdy2.image;

import android.graphics.RectF;
import android.widget.ImageView;

/**
 * What a PhotoView looked like when it was read: where it sat on screen, where its image sat
 * inside it, its scale type and its zoom.
 */
public class Info {
    final RectF mRect;
    final RectF mImgRect;
    final ImageView.ScaleType mScaleType;
    final float mScale;

    Info(RectF rect, RectF imgRect, ImageView.ScaleType scaleType, float scale) {
        mRect = rect;
        mImgRect = imgRect;
        mScaleType = scaleType;
        mScale = scale;
    }
}
