/*
 * Tests the list pieces on Robolectric. It covers HeaderFooterAdapter's item count and view types,
 * and how it passes create, bind and data events on to the inner adapter. It checks that
 * LoadRecyclerView calls its load-more listener when scrolled to the end, that LoadMoreFooter
 * switches between its end and loading states, and the heights that the wrap-content layout
 * managers measure. Rows is the inner adapter throughout, and lay gives a list a fixed 100 by 100
 * px size and lays it out as a parent would.
 */
package com.yy.ss.hotx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.ss.hotx.R;
import com.yy.ss.hotx.utils.ExStaggeredGridLayoutManager;
import com.yy.ss.hotx.utils.FullyGridLayoutManager;
import com.yy.ss.hotx.utils.FullyLinearLayoutManager;
import com.yy.ss.hotx.widgets.LoadMoreFooter;
import com.yy.ss.hotx.widgets.LoadRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The screen's own adapter: text rows 30px wide, of the given heights, all of view type 3. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<Integer> heights = new ArrayList<>();
        /**
         * Holds the last view type passed to onCreateViewHolder, and stays -1 until a holder is
         * created; it shows which type the wrapper hands to the inner adapter.
         */
        int createdType = -1;

        Rows(Integer... heights) {
            add(heights);
        }

        void add(Integer... more) {
            heights.addAll(Arrays.asList(more));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            createdType = viewType;
            TextView row = new TextView(parent.getContext());
            // Width is fixed at 30 px and the height is set on bind, so a pooled view reused for
            // another row gets that row's height.
            row.setLayoutParams(new ViewGroup.LayoutParams(30, 0));
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
            holder.itemView.getLayoutParams().height = heights.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row has type 3, which the wrapper must map to its own type and back.
            return 3;
        }

        @Override
        public int getItemCount() {
            return heights.size();
        }
    }

    /**
     * Twenty 10 px rows make 200 px, twice the 100 px list, so one page overflows it.
     */
    private static Integer[] page() {
        Integer[] rows = new Integer[20];
        Arrays.fill(rows, 10);
        return rows;
    }

    /**
     * The list places its rows during onLayout, so rows exist only after this pass.
     */
    private static void lay(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
    }

    @Test
    public void headerFooterAdapterPutsFooterAfterInnerItems() {
        Rows rows = new Rows(10, 10, 10);
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(rows);
        View footer = new View(context);
        adapter.addFooterView(footer);
        RecyclerView parent = new RecyclerView(context);

        // Three inner rows plus one footer and no header, so inner positions are unchanged.
        assertEquals(4, adapter.getItemCount());
        // These pin the outer view types: inner type 3 becomes Integer.MIN_VALUE + 23 and the
        // footer's type is Integer.MIN_VALUE + 10, so any change to that numbering must update
        // them.
        assertEquals(Integer.MIN_VALUE + 23, adapter.getItemViewType(0));
        assertEquals(Integer.MIN_VALUE + 10, adapter.getItemViewType(3));
        assertSame(footer, adapter.onCreateViewHolder(parent, adapter.getItemViewType(3)).itemView);
        // Creating with the outer type of row 1 must reach Rows with its own type 3, and binding
        // position 1 must bind inner row 1.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        assertEquals(3, rows.createdType);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("row 1", ((TextView) holder.itemView).getText().toString());
    }

    @Test
    public void innerChangesReachOuterObserversAtTheirRows() {
        Rows rows = new Rows(10, 10, 10, 10, 10, 10);
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(rows);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart + "+" + itemCount);
            }
        });
        // With six rows and no header, inserts, removes and changes pass through at the same
        // positions. Moves come out as a change of the whole span between the two ends: 5 to 0
        // covers positions 0 to 5, giving changed 0+6, and 1 to 3 gives changed 1+3.
        rows.notifyItemRangeInserted(1, 2);
        rows.notifyItemRangeRemoved(4, 1);
        rows.notifyItemRangeChanged(2, 3);
        rows.notifyItemMoved(5, 0);
        rows.notifyItemMoved(1, 3);
        assertEquals(Arrays.asList("inserted 1+2", "removed 4+1", "changed 2+3", "changed 0+6", "changed 1+3"),
                events);
    }

    @Test
    public void loadRecyclerViewLoadsNextPageAtTheEnd() {
        LoadRecyclerView list = new LoadRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        Rows rows = new Rows(page());
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(rows);
        adapter.addFooterView(new LoadMoreFooter(context, list).getView());
        list.setAdapter(adapter);
        List<Integer> pages = new ArrayList<>();
        list.setLoadMoreListener(page -> {
            pages.add(page);
            rows.add(page());
            rows.notifyItemRangeInserted(rows.getItemCount() - 20, 20);
        });
        // The list is 100 px over 200 px of rows plus the footer. Scrolling 50 px stops short of
        // the end, while 10000 px runs to the end and loads page 2. The listener adds 20 rows and
        // notifies, the next lay lays them out, and the same pair of scrolls then gives page 3.
        lay(list);
        list.scrollBy(0, 50);
        assertEquals(Arrays.asList(), pages);
        list.scrollBy(0, 10000);
        assertEquals(Arrays.asList(2), pages);
        lay(list);
        list.scrollBy(0, 50);
        assertEquals(Arrays.asList(2), pages);
        list.scrollBy(0, 10000);
        assertEquals(Arrays.asList(2, 3), pages);
    }

    @Test
    public void loadMoreListenerNeedsLinearOrGridLayoutManager() {
        LoadRecyclerView list = new LoadRecyclerView(context);
        // No layout manager gives a NullPointerException and a StaggeredGridLayoutManager a plain
        // RuntimeException, checked by exact class. A GridLayoutManager, a kind of
        // LinearLayoutManager here, is accepted.
        assertThrows(NullPointerException.class, () -> list.setLoadMoreListener(page -> { }));
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        RuntimeException refused = assertThrows(RuntimeException.class, () -> list.setLoadMoreListener(page -> { }));
        assertEquals(RuntimeException.class, refused.getClass());
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setLoadMoreListener(page -> { });
    }

    @Test
    public void loadMoreFooterShowsEndOrLoading() {
        LoadRecyclerView list = new LoadRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        LoadMoreFooter footer = new LoadMoreFooter(context, list);
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(new Rows(page()));
        adapter.addFooterView(footer.getView());
        list.setAdapter(adapter);
        List<Integer> pages = new ArrayList<>();
        list.setLoadMoreListener(pages::add);
        TextView hint = footer.getView().findViewById(R.id.view_loadmore_recyclerview_footer_hint);
        View progress = footer.getView().findViewById(R.id.view_loadmore_recyclerview_footer_progress);
        lay(list);

        // After showEnd the hint shows the end text, the progress is gone and reaching the end
        // loads nothing; showLoading undoes both, and the next end load gets page 2.
        footer.showEnd();
        assertEquals(context.getString(R.string.msg_load_end), hint.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
        list.scrollBy(0, 10000);
        assertEquals(Arrays.asList(), pages);

        footer.showLoading();
        assertEquals(context.getString(R.string.msg_loading), hint.getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        list.scrollBy(0, 10000);
        assertEquals(Arrays.asList(2), pages);
    }

    private static int measuredHeight(RecyclerView.LayoutManager layout, RecyclerView.Adapter adapter, int heightSpec) {
        // A plain RecyclerView, so only the layout manager's onMeasure sets the height; the width
        // spec is left unspecified.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        list.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
        return list.getMeasuredHeight();
    }

    @Test
    public void wrapContentLayoutManagersMeasureTheirContent() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Linear: 10+20+30+40+50 = 150. Grid of 3: rows of 40, 70 and 20, each as tall as its
        // tallest item, give 130. Staggered of 2: one column holds 100 and the other 50+80, and
        // the taller gives 130. Last, an EXACTLY spec of 200 wins over the 20 px of content.
        assertEquals(150, measuredHeight(new FullyLinearLayoutManager(context), new Rows(10, 20, 30, 40, 50), unspecified));
        assertEquals(130, measuredHeight(new FullyGridLayoutManager(context, 3),
                new Rows(40, 40, 40, 70, 70, 70, 20), unspecified));
        assertEquals(130, measuredHeight(new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
                new Rows(100, 50, 80), unspecified));
        assertEquals(200, measuredHeight(new FullyLinearLayoutManager(context), new Rows(10, 10),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY)));
    }
}
