package cn.sirius.nga;

import android.util.Log;

import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAProperties;

// Stand-in for UC's NGA ad SDK, an ad service that is not rebuilt: every ad asked for is ready at once.
public class NGASDK {

	public void loadAd(NGAProperties properties) {
		Log.e("NGASDK", "load app " + properties.appId + " position " + properties.positionId);
		properties.listener.onRequestAd();
		properties.listener.onReadyAd(properties.container == null ? new NGAInsertController(properties)
				: new NGABannerController(properties));
	}
}
