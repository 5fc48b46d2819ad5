package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

// Stand-in for the NGA ad SDK's insert ad properties.
public class NGAInsertProperties extends NGAProperties {

	public NGAInsertProperties(Activity activity, String appId, String positionId, ViewGroup container) {
		super(activity, appId, positionId, container);
	}
}
