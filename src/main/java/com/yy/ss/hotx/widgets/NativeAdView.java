package com.yy.ss.hotx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.yy.ss.hotx.App;
import com.yy.ss.hotx.R;
import com.yy.ss.hotx.ui.AdFinishListener;

/**
 * Shows a single native video ad. The AdFinishListener is told when the video completes or fails,
 * no ad is returned, or the ad is not a video.
 */
public final class NativeAdView extends FrameLayout
{
	NativeMediaADData nativeAdData;
	private NativeMediaAD nativeAd;
	MediaView mediaView; // 视频播放器
	private Context context;
	AdFinishListener callback;

	public NativeAdView(Context context, AdFinishListener callback)
	{
		this(context, callback, null);
	}

	private NativeAdView(Context context, AdFinishListener callback, AttributeSet attrs)
	{
		super(context, null);
		this.context = context;
		// The callback and mediaView must be set before the ad object is created, because
		// NativeAdListener reads them.
		this.callback = callback;
		LayoutInflater.from(getContext()).inflate(R.layout.ad_native, this);
		// 视频控件
		mediaView = findViewById(R.id.video);

		nativeAd = new NativeMediaAD(context, App.AD_APP_ID, App.NATIVE_AD_POS_ID, new NativeAdListener(this));
		// 广告用系统浏览器打开
		nativeAd.setBrowserType(BrowserType.Sys);
		// 下载类广告不弹确认框
		nativeAd.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
		loadAd();
	}

	private void loadAd()
	{
		if (nativeAd != null)
		{
			try
			{
				// Requests 3 ads, but NativeAdListener only uses the first. Exceptions from the
				// request are swallowed.
				nativeAd.loadAD(3);
			}
			catch (Exception e)
			{
			}
		}
	}
}
