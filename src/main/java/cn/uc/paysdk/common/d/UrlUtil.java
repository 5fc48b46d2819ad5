package cn.uc.paysdk.common.d;

import java.net.URI;

public class UrlUtil {

	// The Host header value for a URL: its host, and its port where it names one.
	public static String hostOf(String url) {
		URI uri = URI.create(url);
		return uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
	}
}
