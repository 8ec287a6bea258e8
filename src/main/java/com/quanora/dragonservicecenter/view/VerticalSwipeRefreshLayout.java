/*
 * A SwipeRefreshLayout that stops intercepting once a drag moves far enough sideways, so
 * horizontally scrolling children keep the gesture instead of pulling to refresh.
 */
package com.quanora.dragonservicecenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * X of the last ACTION_DOWN, the reference for horizontal distance.
     */
    private float preX;
    private int scaleTouchSlop;
    public VerticalSwipeRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                preX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动距离较大时不拦截，交给子View处理
                if (Math.abs(ev.getX() - preX) > scaleTouchSlop + 60) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
