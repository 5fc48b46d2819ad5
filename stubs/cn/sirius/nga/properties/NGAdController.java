package cn.sirius.nga.properties;

import android.util.Log;
import android.view.View;

// Stand-in for the NGA ad SDK's ad controller: it shows a plain ad of one colour and takes it away.
public abstract class NGAdController {
	final NGAProperties properties;
	final View ad;
	boolean shown;
	boolean dropped;

	NGAdController(NGAProperties properties, int color) {
		this.properties = properties;
		ad = new View(properties.activity);
		ad.setBackgroundColor(color);
	}

	public void showAd() {
		if (shown || dropped)
			return;
		Log.e("NGASDK", "show app " + properties.appId + " position " + properties.positionId);
		shown = true;
		show();
		properties.listener.onShowAd();
	}

	public void closeAd() {
		if (!shown)
			return;
		shown = false;
		hide();
		properties.listener.onCloseAd();
	}

	abstract void show();

	abstract void hide();
}
