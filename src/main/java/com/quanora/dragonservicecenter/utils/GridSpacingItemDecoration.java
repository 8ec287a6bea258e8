package com.quanora.dragonservicecenter.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Explain
 * 网格图片之间空隙
 * */
public class GridSpacingItemDecoration  extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For a view being removed this can be NO_POSITION (-1), and -1 % spanCount is -1 in Java.
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // With spacing 60 and spanCount 3, columns get left/right 60/20, 40/40 and 20/60. That
        // gives 60 at both outer edges and 60 between cells, with 80 taken from each cell. Integer
        // division can round off a pixel.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            //当spacing = 60； spanCount = 3；
            //item的列为：0,1,2,0,1,2 item的位置为：0,1,2,3,4,5
            //1、类似于margin，左右平分spacing的长度（其中包括左右边框的宽度），没有动态变化，不同item宽度下，底部偏移量可能有区别
            //2、左边0偏移量，右边40，左距边框0，右距中框20
            //3、左边20偏移量，右边20，左距边框20，右距中框20
            //4、左边40偏移量，右边0，左距边框40，右距中框20
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
