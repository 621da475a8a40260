/*
 * Stand-in for the GDT ad SDK's NativeMediaADData (not served here, and not rebuilt): one ad. A video
 * reports ready once a media listener is set; play() reports start, then completion after LENGTH_MS (or an
 * error for a video that fails), on the main thread. A click opens the landing page in the browser.
 */
package com.qq.e.ads.nativ;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeMediaADData {
    public static final long LENGTH_MS = 15000;
    public static final String LANDING_PAGE = "https://example.com/ad";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean video;
    private final boolean playable;
    private MediaListener mediaListener;

    NativeMediaADData(boolean video, boolean playable) {
        this.video = video;
        this.playable = playable;
    }

    public boolean isVideoAD() {
        return video;
    }

    /** Puts the ad's player into the MediaView. */
    public void bindView(MediaView mediaView, boolean useDefaultController) {
        // A blank view stands in for the SDK's video player.
        mediaView.addView(new View(mediaView.getContext()));
    }

    /**
     * No exposure is reported here, unlike the SDK.
     */
    public void onExposured(View view) {
    }

    public void onClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LANDING_PAGE));
        view.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
        handler.post(listener::onVideoReady);
    }

    public void play() {
        if (!playable) {
            handler.post(mediaListener::onVideoError);
            return;
        }
        handler.post(mediaListener::onVideoStart);
        handler.postDelayed(mediaListener::onVideoComplete, LENGTH_MS);
    }
}
