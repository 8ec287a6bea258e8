/*
 * Lays children out left to right and starts a new row when the next child's width plus horizontal
 * margins would pass the available width; each row is as tall as its tallest child plus vertical
 * margins. onMeasure runs this split to report a content size when the spec is not EXACTLY, and
 * onLayout repeats it against the real width, storing rows in mAllChildViews and mLineHeight
 * before placing each child. Both passes cast child params to MarginLayoutParams, which
 * generateLayoutParams supplies for XML children.
 */
package com.quanora.dragonservicecenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XCFlowLayout extends ViewGroup{

    /**
     * 按行存储所有的子View
     */
    private List<List<View>> mAllChildViews = new ArrayList<>();
    /**
     * Height of each row, matched to mAllChildViews by index; both are rebuilt on each onLayout.
     */
    private List<Integer> mLineHeight = new ArrayList<>();

    public XCFlowLayout(Context context) {
        this(context,null);
    }

    // 从xml布局中实例化
    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 将宽高确定下来, xml文件中的属性, 也就是自己使用的情况

        //  how to deal with match_parent and wrap_content
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0; // 当前行宽
        int lineHeight = 0; // 当前行高
        int childCount = this.getChildCount();
        // 父容器总宽高
        int parentWidth = 0;
        int parentHeight = 0;

        // With no children the loop does nothing and the content size is 0 by 0.
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            // 先测量子View才能取得其测量宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();

            //需要child里面的元素实际大小+外间距
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // Example: width 300, margin-box widths 120, 120, 120 and heights 40, 60, 50; the
            // first two fill 240, the third makes 360 and wraps, giving parentWidth 240 and
            // parentHeight 60 + 50 = 110. A first child wider than the line adds a zero-height
            // empty row before it.
            if ((lineWidth + childWidth) > sizeWidth) {
                // 这一行的累积宽度超出, 换行.
                // 换完行要初始化的值
                parentWidth = Math.max(parentWidth, lineWidth);
                lineWidth = childWidth;
                parentHeight += lineHeight;
                lineHeight = childHeight;
            } else {
                // 在当前行累加
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // 走到最后一个时, 最后的数据处理还没有做, 再做一次.
            if (i == (childCount - 1)) {
                parentWidth = Math.max(parentWidth, lineWidth);
                parentHeight += lineHeight;
            }
            
        }
        // EXACTLY uses the given size; AT_MOST and UNSPECIFIED use the content size as computed.
        // An UNSPECIFIED width has size 0, so every child wraps onto its own row.
        int width = (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : parentWidth;
        int height = (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : parentHeight;

        setMeasuredDimension(width, height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets layout_margin attributes from XML reach the children; children added from code also
        // need MarginLayoutParams for the casts to succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared so rows from the previous layout do not pile up.
        mAllChildViews.clear();
        mLineHeight.clear();

        // 当前ViewGroup的宽度
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        // 记录当前行的view
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)lp;

            // GONE children still count toward row widths and heights here; they are skipped only
            // when placed below.
            int cWidth = child.getMeasuredWidth();
            int cHight = child.getMeasuredHeight();

            // 如果需要换行
            if (cWidth + layoutParams.leftMargin + layoutParams.rightMargin + lineWidth > width) {
                //记录LineHeight
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllChildViews.add(lineViews);

                // The new row starts at width 0; the addition just below then adds this child's
                // margin box.
                lineWidth = 0;
                lineHeight = cHight + layoutParams.topMargin  + layoutParams.bottomMargin;
                lineViews = new ArrayList<View>();
            }

            lineWidth += cWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            lineHeight = Math.max(lineHeight, cHight + layoutParams.topMargin + layoutParams.bottomMargin);

            lineViews.add(child);
        }


        // Flushes the last row, which was never closed by a wrap; with no children this adds one
        // empty row.
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineViews);

        // Coordinates are relative to this view, and no padding offset is added.
        int left = 0;
        int top = 0;

        //所有行
        int lineCount = mAllChildViews.size();
        for (int i = 0; i < lineCount; i++) {
            lineViews = mAllChildViews.get(i);
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                /*
                *  gone 的子View不参与布局
                * */
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // 进行子View进行布局
                child.layout(lc, tc, rc, bc);

                // Advances by the full margin box so the next child's leftMargin starts after this
                // child's rightMargin.
                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            left = 0;
            // The next row begins below this row's tallest margin box.
            top += lineHeight;
        }

    }
}
