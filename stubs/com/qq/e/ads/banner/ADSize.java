package com.qq.e.ads.banner;

// Stand-in for Tencent's GDT ad SDK's banner sizes.
public enum ADSize {
	BANNER
}
