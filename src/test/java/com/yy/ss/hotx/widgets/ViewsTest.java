/*
 * Tests ActionBar and AllCaseView on a Robolectric activity. ActionBar adds only the parts named
 * in visibleParts, in the order center text, right text, left image. It takes its background from
 * barBackground or a color resource, and finishes the activity only on a click of the left image.
 * AllCaseView starts gone, and showState picks which of its main, empty and error layouts is
 * visible.
 */
package com.yy.ss.hotx.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.ss.hotx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void actionBarShowsTheFlaggedPartsAndGoesBack() {
        ActionBar bar = new ActionBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.centerText, "标题")
                .addAttribute(R.attr.rightText, "保存")
                .addAttribute(R.attr.leftImage, "@android:drawable/ic_media_previous")
                .addAttribute(R.attr.barBackground, "#ff0000")
                .addAttribute(R.attr.visibleParts, "center_text|right_text|left_image")
                .build());

        assertEquals(3, bar.getChildCount());
        assertEquals("标题", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("保存", ((TextView) bar.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) bar.getChildAt(2)).getDrawable());
        // "#ff0000" gives opaque red, 0xffff0000.
        assertEquals(0xffff0000, ((ColorDrawable) bar.getBackground()).getColor());

        // Clicks on the right text and on the bar itself leave the activity running.
        bar.getChildAt(1).performClick();
        bar.performClick();
        assertFalse(activity.isFinishing());
        bar.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void actionBarWithoutFlagsHasNoPartsAndTheDefaultBackground() {
        ActionBar bar = new ActionBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.centerText, "标题").build());

        // Without visibleParts no part is added, even though centerText is set.
        assertEquals(0, bar.getChildCount());
        assertEquals(activity.getColor(R.color.action_bar_background), ((ColorDrawable) bar.getBackground()).getColor());
    }

    /**
     * Visibility of the view and then of its main, empty and error layouts, in that order.
     */
    private static int[] shown(AllCaseView view) {
        return new int[] {view.getVisibility(),
                view.findViewById(R.id.view_all_case_to_child_main_layout).getVisibility(),
                view.findViewById(R.id.view_all_case_to_child_empty_layout).getVisibility(),
                view.findViewById(R.id.view_all_case_to_child_error_layout).getVisibility()};
    }

    @Test
    public void allCaseViewShowsTheLayoutOfEachState() {
        AllCaseView view = new AllCaseView(activity);
        assertEquals(View.GONE, view.getVisibility());
        int[] main = {View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        int[] empty = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        int[] error = {View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};

        // State 2 shows empty, 4 and 16 show main, 8 shows error, and 1 leaves the error layout
        // shown from before; the view itself stays visible throughout.
        view.showState(2);
        assertArrayEquals(empty, shown(view));
        view.showState(4);
        assertArrayEquals(main, shown(view));
        view.showState(8);
        assertArrayEquals(error, shown(view));
        view.showState(1);
        assertArrayEquals(error, shown(view));
        view.showState(16);
        assertArrayEquals(main, shown(view));
    }

    @Test
    public void retryButtonCallsTheCallbackOnceSet() {
        AllCaseView view = new AllCaseView(activity);
        View retry = view.findViewById(R.id.view_all_case_to_child_error_refresh_btn);
        int[] retries = {0};

        // A click before setCallback does nothing and throws nothing; only the click after it
        // counts, so retries ends at 1.
        retry.performClick();
        view.setCallback(() -> retries[0]++);
        retry.performClick();

        assertEquals(1, retries[0]);
    }
}
