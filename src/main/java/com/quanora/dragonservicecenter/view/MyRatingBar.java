/*
 * Builds its row of star images once in the constructor and from then on only swaps their
 * drawables; setStar relies on the children being exactly those five images, in index order.
 */
package com.quanora.dragonservicecenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanora.dragonservicecenter.R;

/**
 * Five stars in a row showing a score: setStar(3) fills the first three.
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Sizes are converted from dp to pixels: at a density of 2.0 each star is 28 px square
        // with a 4 px gap on its right, and the cast drops any fraction.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(0, 0, gap, 0);
            imageView.setLayoutParams(params);
            addView(imageView);
        }
        // Starts every star unfilled, so the bar shows a zero score until setStar is called.
        setStar(0);
    }

    /**
     * A star below 1 leaves all five unfilled and one above 5 fills all five.
     */
    public void setStar(int star) {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star ? R.mipmap.ic_star_selected : R.mipmap.ic_star_select);
        }
    }
}
