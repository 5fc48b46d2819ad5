package cn.sirius.nga.properties;

import android.graphics.Color;

// Stand-in for the NGA ad SDK's banner: a blue ad inside the banner's container.
public class NGABannerController extends NGAdController {

	public NGABannerController(NGAProperties properties) {
		super(properties, Color.BLUE);
	}

	void show() {
		properties.container.addView(ad, 640, 100);
	}

	void hide() {
		properties.container.removeView(ad);
	}
}
