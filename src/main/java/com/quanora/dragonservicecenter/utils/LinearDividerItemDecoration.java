package com.quanora.dragonservicecenter.utils;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A thin divider (the theme's list divider) between the rows of a linear list; orientation is
 * RecyclerView.VERTICAL or HORIZONTAL.
 */
public class LinearDividerItemDecoration extends DividerItemDecoration {

    public LinearDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
