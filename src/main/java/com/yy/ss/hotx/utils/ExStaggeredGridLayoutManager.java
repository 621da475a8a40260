/*
 * Staggered grid layout manager that measures to its content. onMeasure measures each item with
 * its margins and places it on the span that is shortest so far. The tallest span becomes its size
 * along the orientation. A dimension whose spec is EXACTLY takes the given size instead.
 */
package com.yy.ss.hotx.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    /**
     * Outer size, with margins, of the item measured last: width at index 0, height at index 1.
     */
    private int[] itemSize = new int[2];
    private int[] columnHeights;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    private static int findMaxValue(int[] list) {
        // Needs at least one element, because list[0] is read before the loop.
        int maxValue = list[0];
        for (int e : list) {
            if (e > maxValue) {
                maxValue = e;
            }
        }

        return maxValue;
    }

    /**
     * Ties go to the lowest index, since only a strictly smaller value replaces the current one;
     * {100, 80, 80} gives 1.
     */
    private static int findMinIndex(int[] list) {
        int minIndex = 0;
        int minValue = list[0];
        for (int i = 0; i < list.length; i++) {
            if (list[i] < minValue) {
                minValue = list[i];
                minIndex = i;
            }
        }

        return minIndex;
    }

    // Measures every item and stacks it onto the currently shortest span to wrap the content
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int itemCount = getItemCount();

        // Rebuilt on every measure pass so that span totals never carry over from an earlier pass.
        columnHeights = new int[getSpanCount()];

        for (int i = 0; i < itemCount; i++) {
            int wSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int hSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            if (i >= 0 && i < getItemCount()) {
                try {
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                                wSpec,
                                getPaddingLeft() + getPaddingRight(),
                                p.width);
                        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                                hSpec,
                                getPaddingTop() + getPaddingBottom(),
                                p.height);

                        view.measure(childWidthSpec, childHeightSpec);

                        itemSize[0] = p.leftMargin + view.getMeasuredWidth() + p.rightMargin;
                        itemSize[1] = p.topMargin + view.getMeasuredHeight() + p.bottomMargin;

                        // The measured view goes back to the recycler so that layout can reuse it.
                        recycler.recycleView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Vertical, 2 spans, item heights 50, 30, 40: 50 goes to span 0, 30 to span 1, and 40
            // to span 1 again. That leaves {50, 70} and a height of 70.
            if (getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                int j = findMinIndex(columnHeights);
                columnHeights[j] += this.itemSize[1];
            } else {
                int j = findMinIndex(columnHeights);
                columnHeights[j] += this.itemSize[0];
            }
        }

        // Only the size along the orientation is derived here; the cross size stays 0 unless its
        // spec is EXACTLY.
        if (getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            height = findMaxValue(columnHeights);
        } else {
            width = findMaxValue(columnHeights);
        }

        // AT_MOST and UNSPECIFIED keep the measured content size; only EXACTLY replaces it.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY: {
                width = widthSize;
                break;
            }
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY: {
                height = heightSize;
                break;
            }
        }

        setMeasuredDimension(width, height);
    }
}
