package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

// Stand-in for Tencent's GDT ad SDK's interstitial listener.
public interface InterstitialADListener {
	void onADReceive();

	void onADExposure();

	void onADClosed();

	void onADClicked();

	void onADLeftApplication();

	void onADOpened();

	void onNoAD(AdError error);
}
