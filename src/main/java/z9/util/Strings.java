/*
 * Renders an object array as text by delegating to Arrays.toString.
 */
package z9.util;

import java.util.Arrays;

public final class Strings {
	private Strings() {}

	public static String arrayToString(Object[] array) {
		return Arrays.toString(array);
	}
}
