/*
 * Draws a light grey dashed horizontal line under each attached child of a RecyclerView, over the
 * item content. No item offsets are added, so each line overlaps the space below its child.
 * RecyclerView's three-argument onDrawOver forwards to the overload here by default.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DashlineItemDivider extends RecyclerView.ItemDecoration {

    int height, width;


    /**
     * 最后绘制
     *
     * @param c
     * @param parent
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {

        // The line is inset 50 px from each padded edge; a 1080 px wide list with no padding gives
        // a line from x=50 to x=1030.
        int left = parent.getPaddingLeft() + 50;
        int right = parent.getWidth() - parent.getPaddingRight() - 50;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line's y is the child's bottom plus its bottom margin, so it runs along the
            // outer edge of that margin.
            int top = child.getBottom() + layoutParams.bottomMargin;

            Paint paint;
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);//不填充
            paint.setColor(Color.rgb(238, 238, 238));

            Path path = new Path();
            path.moveTo(left, top);
            path.lineTo(right, top);

            paint.setPathEffect(new DashPathEffect(new float[]{15, 15, 15, 15}, 155));

            c.drawPath(path, paint);
        }

    }
}
