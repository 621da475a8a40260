package com.yy.ss.hotx.widgets;

import com.qq.e.ads.nativ.MediaListener;
import com.tendcloud.tenddata.TCAgent;

final class NativeAdMediaListener
  implements MediaListener
{
  private NativeAdListener adListener;

  NativeAdMediaListener(NativeAdListener adListener)
  {
    this.adListener = adListener;
  }

  public final void onADClicked()
  {
  }

  /**
   * Completion and an error are the media events here that end the ad.
   */
  public final void onVideoComplete()
  {
    adListener.adView.callback.onAdFinished();
    TCAgent.onEvent(adListener.adView.getContext(), "视频播放完成");
  }

  /**
   * An error is counted, then ends the ad as completion does.
   */
  public final void onVideoError()
  {
    TCAgent.onEvent(adListener.adView.getContext(), "视频播放错误");
    adListener.adView.callback.onAdFinished();
  }

  /**
   * Playback starts by itself as soon as the video is ready.
   */
  public final void onVideoReady()
  {
    adListener.adView.nativeAdData.play();
    TCAgent.onEvent(adListener.adView.getContext(), "视频开始播放");
  }

  public final void onVideoReplay()
  {
  }

  public final void onVideoStart()
  {
  }

  public final void onVideoStop()
  {
  }
}
