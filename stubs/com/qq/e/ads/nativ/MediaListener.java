/*
 * Stand-in for the GDT ad SDK's MediaListener (not served here): the playback events of a video ad.
 */
package com.qq.e.ads.nativ;

public interface MediaListener {
    void onADClicked();

    void onVideoComplete();

    void onVideoError();

    void onVideoReady();

    void onVideoReplay();

    void onVideoStart();

    void onVideoStop();
}
