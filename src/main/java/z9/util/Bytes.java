/*
 * Converts between byte arrays and upper-case hex text, and widens a short to its unsigned value.
 */
package z9.util;

public final class Bytes {
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private Bytes() {}

	public static String toHexString(byte[] bytes) {
		if (bytes == null) {
			return "null";
		}
		StringBuilder b = new StringBuilder(bytes.length * 2);
		for (byte x : bytes) {
			// Masking with 0x0F after the shift drops the sign-extended bits, so -1 (0xFF) gives
			// "FF" rather than an out-of-range index.
			b.append(HEX[(x >> 4) & 0x0F]).append(HEX[x & 0x0F]);
		}
		return b.toString();
	}

	public static byte[] fromHexString(String hex) {
		// A null string throws NullPointerException here, and an empty string gives an empty
		// array.
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("Odd number of hex digits: " + hex.length());
		}
		byte[] ret = new byte[hex.length() / 2];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return ret;
	}

	public static int unsignedShortToInt(short s) {
		// The mask cuts off sign extension: (short) -1 gives 65535.
		return s & 0xFFFF;
	}
}
