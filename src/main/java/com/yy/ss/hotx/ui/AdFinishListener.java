package com.yy.ss.hotx.ui;

/**
 * Told by NativeAdView when its ad has ended.
 */
public interface AdFinishListener {
    /**
     * Also called when no ad, a non-video ad or a video error arrives.
     */
    void onAdFinished();
}
