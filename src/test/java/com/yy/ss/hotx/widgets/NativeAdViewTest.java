/*
 * Loads NativeAdView against an ad source whose served kind each test picks. It then checks the
 * TalkingData events, the landing page opened on a click and when the finish callback fires.
 */
package com.yy.ss.hotx.widgets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.tendcloud.tenddata.TCAgent;
import com.yy.ss.hotx.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int finished;

    @Before
    public void clearEvents() {
        // The events are read through a static call, so the list is emptied first, which lets the
        // indexes below start at 0.
        TCAgent.getEvents().clear();
    }

    @After
    public void serveVideo() {
        NativeMediaAD.serve(NativeMediaAD.VIDEO);
    }

    private NativeAdView load(int kind) {
        NativeMediaAD.serve(kind);
        NativeAdView view = new NativeAdView(activity, () -> finished++);
        // Runs the tasks posted to the main looper so the work the view posted has run before the
        // checks.
        shadowOf(getMainLooper()).idle();
        return view;
    }

    @Test
    public void videoAdIsShownCountedAndEnds() {
        MediaView media = load(NativeMediaAD.VIDEO).findViewById(R.id.video);
        assertEquals(1, media.getChildCount());
        assertEquals(Arrays.asList("视频曝光", "视频开始播放"), TCAgent.getEvents());

        media.performClick();
        assertEquals("视频点击", TCAgent.getEvents().get(2));
        assertEquals(NativeMediaADData.LANDING_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(0, finished);

        // The video ends only after its full length: finished is 0 before this and 1 after.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(NativeMediaADData.LENGTH_MS));
        assertEquals(1, finished);
        assertEquals("视频播放完成", TCAgent.getEvents().get(3));
    }

    @Test
    public void noAdNoVideoAndVideoErrorEachEndTheAd() {
        // Each of these kinds ends the ad during load with one finish call; the broken video's
        // error event is the last one recorded.
        for (int kind : new int[] {NativeMediaAD.NONE, NativeMediaAD.NOT_VIDEO, NativeMediaAD.BROKEN_VIDEO}) {
            finished = 0;
            load(kind);
            assertEquals("kind " + kind, 1, finished);
        }
        assertEquals("视频播放错误", TCAgent.getEvents().get(TCAgent.getEvents().size() - 1));
    }
}
