package com.yy.ss.hotx.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid layout manager that wraps its content: the first item of each row (or column)
 * adds to the measured size along the orientation, the first item gives the cross size.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private int[] measuredSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);


        int width = 0;
        int height = 0;
        int itemCount = getItemCount();
        int spanCount = getSpanCount();

        for (int i = 0; i < itemCount; i++) {
            int wSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int hSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            // The field keeps the last good size. When the view lookup throws, that size is used
            // again, or 0 if nothing was measured yet.
            if (i >= 0 && i < getItemCount()) {
                try {
                    // Each pass gets its own item, so each row is sized from its first item.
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

                        measuredSize[0] = p.rightMargin + p.leftMargin + view.getMeasuredWidth();
                        measuredSize[1] = p.bottomMargin + view.getMeasuredHeight() + p.topMargin;

                        recycler.recycleView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the first item of each row adds to the size. Vertical with spanCount 3, 7
            // items whose rows start with 40px, 70px and 20px: i = 0, 3, 6 count, so the height is 130.
            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                if (i % spanCount == 0) {
                    width = width + measuredSize[0];
                }
                // The cross size is one item's size, not spanCount items, unless the spec is
                // EXACTLY.
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height = height + measuredSize[1];
                }
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }

        // An EXACTLY spec replaces the computed size. Other modes keep the content size, even past
        // the given limit.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        setMeasuredDimension(width, height);
    }
}
