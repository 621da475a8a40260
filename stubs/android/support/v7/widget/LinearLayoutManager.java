/*
 * Stand-in for the support library's LinearLayoutManager (recyclerview-v7, not served here): one item a
 * row (or column) along its orientation; RecyclerView lays the items out. reverseLayout is not drawn.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Unchecked; the library throws for other orientations.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    /** The last item that the latest layout showed whole, or NO_POSITION. */
    public int findLastCompletelyVisibleItemPosition() {
        return lastCompletelyVisible;
    }
}
