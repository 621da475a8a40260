/*
 * Handles ad-load results for a NativeAdView and writes into its package-private fields. It keeps
 * only the first ad; if that ad is a video, it binds the ad to the media view, reports exposure
 * and wires click and media listeners. An empty list, a non-video ad or a load error ends the ad
 * at once through the view's finish callback.
 */
package com.yy.ss.hotx.widgets;

import android.util.Log;

import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

final class NativeAdListener implements NativeMediaAD.NativeMediaADListener
{
	final NativeAdView adView;

	NativeAdListener(NativeAdView adView)
	{
		this.adView = adView;
	}

	public final void onADLoaded(List<NativeMediaADData> ads)
	{
		Log.d("haha", "ads.size=" + ads.size());
		if (ads.size() > 0)
		{
			adView.nativeAdData = ads.get(0);
			if (adView.nativeAdData.isVideoAD())
			{
				adView.nativeAdData.bindView(adView.mediaView, true);
				adView.nativeAdData.onExposured(adView.mediaView);
				TCAgent.onEvent(adView.getContext(), "视频曝光");
				// Both listeners get this object and reach the view and its ad data through
				// adView.
				adView.mediaView.setOnClickListener(new NativeAdClickListener(this));
				adView.nativeAdData.setMediaListener(new NativeAdMediaListener(this));
				return;
			}
			Log.d("haha", "!isVideoAD");
		}
		// Reached for an empty list or a non-video ad.
		adView.callback.onAdFinished();
	}

	public final void onADStatusChanged(NativeMediaADData adData)
	{
		if (adData != null && adData.equals(adView.nativeAdData))
			return;
	}

	public final void onNoAD(int errorCode)
	{
		adView.callback.onAdFinished();
		Log.d("haha", "code=" + errorCode);
	}
}
