/*
 * Builds one screen in a Robolectric activity from the app's widgets and prints what each one
 * shows: an ActionBar made from attributes, an AllCaseView, a paged LoadRecyclerView of text rows
 * wrapped in HeaderFooterAdapter with a LoadMoreFooter, and a NativeAdView. The list is then
 * scrolled to its end again and again, with the main looper run between scrolls, until the footer
 * shows the end text. Last, the clock runs for the ad's length so the ad can finish.
 */
package com.yy.ss.hotx;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeMediaADData;
import com.tendcloud.tenddata.TCAgent;
import com.yy.ss.hotx.ui.HeaderFooterAdapter;
import com.yy.ss.hotx.widgets.ActionBar;
import com.yy.ss.hotx.widgets.AllCaseView;
import com.yy.ss.hotx.widgets.LoadMoreFooter;
import com.yy.ss.hotx.widgets.LoadRecyclerView;
import com.yy.ss.hotx.widgets.NativeAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: a screen that uses the widgets, on Robolectric. Run: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /** The screen's own adapter: one text row a line. */
    static class TextRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> rows = new ArrayList<>();

        /**
         * Appends ten rows numbered on from the current count and reports them as inserted, so the
         * wrapping adapter and the list see them; with 10 rows it adds row 10 to row 19 and
         * notifies range (10, 10).
         */
        void addPage() {
            int first = rows.size();
            for (int i = 0; i < 10; i++)
                rows.add("row " + (first + i));
            notifyItemRangeInserted(first, 10);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then, such as a
     * pending layout pass.
     */
    private static void runFrames(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void screen() {
        System.out.println("app: " + App.getInstance().getClass().getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);

        ActionBar bar = new ActionBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.centerText, "热点")
                .addAttribute(R.attr.rightText, "刷新")
                .addAttribute(R.attr.leftImage, "@android:drawable/ic_media_previous")
                .addAttribute(R.attr.visibleParts, "center_text|right_text|left_image")
                .build());
        screen.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, 96);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof TextView)
                System.out.println("title bar text: " + ((TextView) bar.getChildAt(i)).getText());

        AllCaseView state = new AllCaseView(activity);
        screen.addView(state);
        // As ViewsTest checks, state 4 shows the main layout, which the next line reads back.
        state.showState(4);
        boolean main = state.findViewById(R.id.view_all_case_to_child_main_layout).getVisibility() == View.VISIBLE;
        System.out.println("state view shows: " + (main ? "main layout" : "another layout"));

        LoadRecyclerView list = new LoadRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TextRows rows = new TextRows();
        rows.addPage();
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(rows);
        LoadMoreFooter footer = new LoadMoreFooter(activity, list);
        // The footer view goes in before setAdapter, so the list's first layout already has it
        // after the rows.
        adapter.addFooterView(footer.getView());
        list.setAdapter(adapter);
        // The layout manager must already be set here, since ListsTest shows setLoadMoreListener
        // throws without one.
        list.setLoadMoreListener(page -> {
            rows.addPage();
            System.out.println("onLoadMore(" + page + "): " + rows.getItemCount() + " rows");
            // Pages arrive as 2, then 3, since ListsTest shows the first load gets 2; by page 3
            // the list has 30 rows, and showEnd stops further loads.
            if (page == 3)
                footer.showEnd();
        });
        screen.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, 300);

        screen.addView(new NativeAdView(activity, () -> System.out.println("ad: finished")));

        TextView hint = footer.getView().findViewById(R.id.view_loadmore_recyclerview_footer_hint);
        String end = activity.getString(R.string.msg_load_end);
        // At most ten rounds: run 100 ms so the list is laid out with its new rows, then scroll
        // far past the end to trigger the next load. contentEquals compares the CharSequence hint
        // with the end text.
        for (int i = 0; i < 10 && !end.contentEquals(hint.getText()); i++) {
            runFrames(100);
            list.scrollBy(0, 10000);
        }
        System.out.println("footer: " + hint.getText());

        // NativeAdViewTest shows the finish callback fires once LENGTH_MS has passed.
        runFrames(NativeMediaADData.LENGTH_MS);
        System.out.println("TalkingData events: " + TCAgent.getEvents());
    }
}
