/*
 * Handles a tap on the ad's media view: records a click event with the analytics agent, then
 * passes the tapped view to the current ad data's onClicked.
 */
package com.yy.ss.hotx.widgets;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class NativeAdClickListener
  implements View.OnClickListener
{
  private NativeAdListener adListener;

  NativeAdClickListener(NativeAdListener adListener)
  {
    this.adListener = adListener;
  }

  public final void onClick(View view)
  {
    TCAgent.onEvent(adListener.adView.getContext(), "视频点击");
    adListener.adView.nativeAdData.onClicked(view);
  }
}
