package com.qq.e.comm.util;

// Stand-in for Tencent's GDT ad SDK's error: a code and a message.
public class AdError {
	private final int code;
	private final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return "AdError " + code + ": " + message;
	}
}
