package cn.uc.paysdk.common.utils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

// Stand-in for the pay SDK's native signing library, which can't be had.
// A sealed message is the request id, the data, and a SHA-256 digest of both, so a changed payload or another id shows.
public class NativeApi {

	public static byte[] signData(int requestId, byte[] data, int type) throws Exception {
		ByteBuffer sealed = ByteBuffer.allocate(4 + data.length + 32).putInt(requestId).put(data);
		return sealed.put(digest(sealed.array(), 4 + data.length)).array();
	}

	public static byte[] validData(int requestId, byte[] reply, int type) throws Exception {
		int end = reply.length - 32;
		if (end < 4 || ByteBuffer.wrap(reply).getInt() != requestId
				|| !Arrays.equals(digest(reply, end), Arrays.copyOfRange(reply, end, reply.length)))
			return null;
		return Arrays.copyOfRange(reply, 4, end);
	}

	public static byte[] vaildData(int requestId, byte[] reply) throws Exception {
		return validData(requestId, reply, 1);
	}

	private static byte[] digest(byte[] bytes, int length) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		digest.update(bytes, 0, length);
		return digest.digest();
	}
}
