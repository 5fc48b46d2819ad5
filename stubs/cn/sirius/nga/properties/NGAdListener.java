package cn.sirius.nga.properties;

// Stand-in for the NGA ad SDK's ad listener: what becomes of an ad.
public interface NGAdListener {
	void onRequestAd();

	<T extends NGAdController> void onReadyAd(T adController);

	void onShowAd();

	void onErrorAd(int errorCode, String errorMsg);

	void onCloseAd();

	void onClickAd();
}
