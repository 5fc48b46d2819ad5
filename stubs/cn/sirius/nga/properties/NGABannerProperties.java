package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

// Stand-in for the NGA ad SDK's banner ad properties.
public class NGABannerProperties extends NGAProperties {

	public NGABannerProperties(Activity activity, String appId, String positionId, ViewGroup container) {
		super(activity, appId, positionId, container);
	}
}
