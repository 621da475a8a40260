/*
 * Stand-in for the support library's StaggeredGridLayoutManager (recyclerview-v7, not served here): its
 * span count and orientation; RecyclerView lays its items out span-count a row, as a grid.
 */
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        // Orientation goes unchecked here; the library throws for other values.
        this.orientation = orientation;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getOrientation() {
        return orientation;
    }
}
