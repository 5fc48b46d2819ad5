package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// Stand-in for Tencent's GDT banner, an ad service that is not rebuilt: its ad is a plain green view.
public class BannerView extends FrameLayout {
	private final String appId;
	private final String positionId;
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String positionId) {
		super(activity);
		this.appId = appId;
		this.positionId = positionId;
	}

	// The stand-in's ad never changes, so there is nothing to refresh.
	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		Log.e("GDT", "load and show banner app " + appId + " position " + positionId);
		View ad = new View(getContext());
		ad.setBackgroundColor(Color.GREEN);
		addView(ad, LayoutParams.MATCH_PARENT, 100);
		listener.onADReceiv();
	}

	public void destroy() {
		if (getParent() != null)
			((ViewGroup) getParent()).removeView(this);
	}
}
