package com.yy.ss.hotx.widgets;

import com.qq.e.ads.nativ.MediaListener;
import com.tendcloud.tenddata.TCAgent;

final class NativeAdMediaListener
  implements MediaListener
{
  private NativeAdListener adListener;

  NativeAdMediaListener(NativeAdListener paramNativeAdListener)
  {
    adListener = paramNativeAdListener;
  }

  public final void onADClicked()
  {
  }

  /**
   * Completion is the only media event here that ends the ad.
   */
  public final void onVideoComplete()
  {
    adListener.adView.callback.onAdFinished();
    TCAgent.onEvent(adListener.adView.getContext(), "视频播放完成");
  }

  /**
   * An error is only counted. onAdFinished is not called here.
   */
  public final void onVideoError()
  {
    TCAgent.onEvent(adListener.adView.getContext(), "视频播放错误");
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
