/*
 * Stand-in for the support library's RecyclerView (com.android.support:recyclerview-v7), which no registry
 * here serves: a small working list with only the members that this code, and a screen using it, call.
 * Measuring goes through the layout manager; layout places the adapter's items in order from the scroll
 * offset along the orientation, span-count items in a row, until the list is full.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private final Recycler recycler = new Recycler();
    private final State state = new State();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /** A data change lays the list out again, on the next layout pass as the real one does. */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() { requestLayout(); }
        @Override public void onItemRangeChanged(int positionStart, int itemCount) { requestLayout(); }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { requestLayout(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { requestLayout(); }
        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { requestLayout(); }
    };
    private Adapter adapter;
    private LayoutManager layout;
    /** How far the content is scrolled along the orientation. */
    private int offset;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerAdapterDataObserver(observer);
        recycler.pool.clear();
        offset = 0;
        requestLayout();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // Here a null layout manager throws a NullPointerException, and a manager already used by
        // another list is taken over without a check. The support library's RecyclerView accepts
        // null, and it throws IllegalArgumentException for a manager already attached elsewhere.
        layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null)
            defaultOnMeasure(widthSpec, heightSpec);
        else
            layout.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    void defaultOnMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fill(offset);
    }

    /** Moves the scroll offset within the content, lays out again and tells the scroll listeners. */
    @Override
    public void scrollBy(int x, int y) {
        if (layout == null)
            return;
        int from = offset;
        offset += layout.orientation == OrientationHelper.VERTICAL ? y : x;
        fill(from);
    }

    private void fill(int from) {
        for (int i = getChildCount() - 1; i >= 0; i--)
            recycler.recycleView(getChildAt(i));
        removeAllViewsInLayout();
        if (adapter == null || layout == null)
            return;
        boolean vertical = layout.orientation == OrientationHelper.VERTICAL;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = vertical ? height : width;
        int cross = (vertical ? width : height) / layout.spanCount;
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int crossSpec = MeasureSpec.makeMeasureSpec(cross, MeasureSpec.EXACTLY);
        int count = adapter.getItemCount();
        int line = 0;
        int first = 0;
        offset = Math.max(0, offset);
        layout.lastCompletelyVisible = NO_POSITION;
        for (; first < count && line < offset + size; first += layout.spanCount) {
            List<View> row = new ArrayList<>();
            int lineSize = 0;
            for (int i = first; i < Math.min(first + layout.spanCount, count); i++) {
                View view = recycler.getViewForPosition(i);
                LayoutParams p = (LayoutParams) view.getLayoutParams();
                int across = p.leftMargin + p.rightMargin;
                int along = p.topMargin + p.bottomMargin;
                view.measure(getChildMeasureSpec(vertical ? crossSpec : free, across, p.width),
                        getChildMeasureSpec(vertical ? free : crossSpec, along, p.height));
                int itemSize = vertical ? view.getMeasuredHeight() + along : view.getMeasuredWidth() + across;
                if (line >= offset && line + itemSize <= offset + size)
                    layout.lastCompletelyVisible = i;
                lineSize = Math.max(lineSize, itemSize);
                row.add(view);
            }
            for (int k = 0; k < row.size(); k++) {
                View view = row.get(k);
                if (line + lineSize <= offset) {
                    recycler.recycleView(view);
                    continue;
                }
                LayoutParams p = (LayoutParams) view.getLayoutParams();
                int left = getPaddingLeft() + p.leftMargin + (vertical ? k * cross : line - offset);
                int top = getPaddingTop() + p.topMargin + (vertical ? line - offset : k * cross);
                addViewInLayout(view, -1, p, true);
                view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            }
            line += lineSize;
        }
        if (first >= count && line - offset < size && offset > 0) {
            // Scrolled past the end: the last row goes to the end of the list.
            offset = Math.max(0, line - size);
            fill(from);
            return;
        }
        int moved = offset - from;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners))
            listener.onScrolled(this, vertical ? 0 : moved, vertical ? moved : 0);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        private void dispatch(Consumer<AdapterDataObserver> event) {
            for (int i = observers.size() - 1; i >= 0; i--)
                event.accept(observers.get(i));
        }

        public final void notifyDataSetChanged() {
            dispatch(AdapterDataObserver::onChanged);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            dispatch(o -> o.onItemRangeChanged(positionStart, itemCount));
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            dispatch(o -> o.onItemRangeInserted(positionStart, itemCount));
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            dispatch(o -> o.onItemRangeRemoved(positionStart, itemCount));
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            dispatch(o -> o.onItemRangeMoved(fromPosition, toPosition, 1));
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Empty in this stub, unlike the support library's State, which carries the item count and
     * other layout data.
     */
    public static class State {
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Keeps the holders that are not shown, by view type, for the next item of that type. */
    public final class Recycler {
        final List<ViewHolder> pool = new ArrayList<>();

        public View getViewForPosition(int position) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = null;
            for (int i = pool.size() - 1; i >= 0 && holder == null; i--)
                if (pool.get(i).viewType == type)
                    holder = pool.remove(i);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(RecyclerView.this, type);
                holder.viewType = type;
                ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
                LayoutParams params = p instanceof LayoutParams ? (LayoutParams) p
                        : new LayoutParams(p != null ? p : new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                params.holder = holder;
                holder.itemView.setLayoutParams(params);
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }

        public void recycleView(View view) {
            pool.add(((LayoutParams) view.getLayoutParams()).holder);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        /**
         * Orientation and span count live on the base LayoutManager here so fill can read them. In
         * the support library only LinearLayoutManager and GridLayoutManager hold them, and each
         * lays out its own items.
         */
        int orientation = OrientationHelper.VERTICAL;
        int spanCount = 1;
        /**
         * Set here only by fill during layout; the support library's LinearLayoutManager works
         * this position out from its attached children when asked.
         */
        int lastCompletelyVisible = NO_POSITION;

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        public int getPaddingLeft() {
            return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return recyclerView == null ? 0 : recyclerView.getPaddingRight();
        }

        public int getPaddingTop() {
            return recyclerView == null ? 0 : recyclerView.getPaddingTop();
        }

        public int getPaddingBottom() {
            return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
        }

        public void setMeasuredDimension(int width, int height) {
            recyclerView.setMeasuredDimension(width, height);
        }

        public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            recyclerView.defaultOnMeasure(widthSpec, heightSpec);
        }
    }
}
