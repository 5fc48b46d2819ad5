package cn.sirius.nga;

// Stand-in for UC's NGA ad SDK, an ad service that is not rebuilt: the one SDK.
public class NGASDKFactory {
	private static final NGASDK sdk = new NGASDK();

	public static NGASDK getNGASDK() {
		return sdk;
	}
}
