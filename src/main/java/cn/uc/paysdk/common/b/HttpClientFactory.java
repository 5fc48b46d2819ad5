package cn.uc.paysdk.common.b;

import org.apache.http.impl.client.DefaultHttpClient;

public class HttpClientFactory {

	// A new client for one request.
	public static DefaultHttpClient newClient() {
		// Each call builds a fresh client; this class keeps no reference, so the caller owns it.
		return new DefaultHttpClient();
	}
}
