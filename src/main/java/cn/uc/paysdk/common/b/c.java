package cn.uc.paysdk.common.b;

import org.apache.http.impl.client.DefaultHttpClient;

public class c {

	// A new client for one request.
	public static DefaultHttpClient b() {
		return new DefaultHttpClient();
	}
}
