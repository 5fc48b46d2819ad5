package cn.sirius.nga.properties;

import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;

// Stand-in for the NGA ad SDK's interstitial: a magenta ad in a dialog over the activity.
public class NGAInsertController extends NGAdController {
	private Dialog dialog;

	public NGAInsertController(NGAProperties properties) {
		super(properties, Color.MAGENTA);
	}

	// Drops an ad not yet shown.
	public void cancelAd() {
		dropped = !shown;
	}

	void show() {
		dialog = new Dialog(properties.activity);
		dialog.setContentView(ad, new ViewGroup.LayoutParams(600, 500));
		dialog.show();
	}

	void hide() {
		dialog.dismiss();
	}
}
