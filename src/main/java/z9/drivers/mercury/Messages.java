/*
 * Gives static access to the driver's localized strings in one resource bundle. Every lookup goes
 * through a single shared MultiLocaleMessages: the one-argument getString uses the default locale,
 * and the other methods take an explicit locale.
 */
package z9.drivers.mercury;

import java.util.Locale;

import z9.presentation.MultiLocaleMessages;

public final class Messages
{
	private static final String BUNDLE_NAME = "z9.drivers.mercury.messages";

	private static final MultiLocaleMessages multiLocaleMessages = new MultiLocaleMessages(BUNDLE_NAME, Messages.class);

	private Messages() { }

	public static String getString(String key) {
		return multiLocaleMessages.getString_DefaultLocale(key);
	}

	public static String getString(Locale locale, String key) {
		return multiLocaleMessages.getString(locale, key);
	}

	public static boolean hasString(Locale locale, String key) {
		return multiLocaleMessages.hasString(locale, key);
	}
}
