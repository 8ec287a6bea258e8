package com.quanora.dragonservicecenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout that also works where its parent does not measure it exactly (wrap_content, a
 * scrolling parent): DrawerLayout itself refuses anything but EXACTLY. It takes the offered size.
 */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(exactly(widthMeasureSpec, getResources().getDisplayMetrics().widthPixels),
                exactly(heightMeasureSpec, getResources().getDisplayMetrics().heightPixels));
    }

    private static int exactly(int measureSpec, int screenSize) {
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY) return measureSpec;
        int size = MeasureSpec.getSize(measureSpec);
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED || size == 0) size = screenSize;
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }
}
