/*
 * Null-tolerant helpers: equality where two nulls match, trimmed blank tests, and null mapped to
 * an empty string.
 */
package z9.util;

public final class NullSafe {
	private NullSafe() {}

	public static boolean equals(Object a, Object b) {
		return (a == null) ? (b == null) : a.equals(b);
	}

	public static boolean isNullOrBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static String nullToBlank(String s) {
		return (s == null) ? "" : s;
	}
}
