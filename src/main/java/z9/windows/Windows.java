/*
 * Reports whether the JVM's os.name property begins with Windows.
 */
package z9.windows;

public final class Windows {
	private Windows() {}

	/**
	 * A missing os.name property defaults to an empty string, which gives false.
	 */
	public static boolean isWindows() {
		return System.getProperty("os.name", "").startsWith("Windows");
	}
}
