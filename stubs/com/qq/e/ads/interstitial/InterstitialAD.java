package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for Tencent's GDT interstitial, an ad service that is not rebuilt: its ad is a plain yellow view in a dialog.
public class InterstitialAD {
	private final Activity activity;
	private final String appId;
	private final String positionId;
	private InterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String positionId) {
		this.activity = activity;
		this.appId = appId;
		this.positionId = positionId;
	}

	public void setADListener(InterstitialADListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls onADReceive before returning, with no ad fetched; the real SDK requests its ad over
	 * the network and answers later.
	 */
	public void loadAD() {
		Log.e("GDT", "interstitial app " + appId + " position " + positionId);
		listener.onADReceive();
	}

	public void show() {
		Log.e("GDT", "show interstitial position " + positionId);
		View ad = new View(activity);
		ad.setBackgroundColor(Color.YELLOW);
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(ad, new ViewGroup.LayoutParams(600, 500));
		dialog.setOnDismissListener(d -> listener.onADClosed());
		dialog.show();
		listener.onADOpened();
		listener.onADExposure();
	}
}
