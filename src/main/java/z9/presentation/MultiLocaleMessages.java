package z9.presentation;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks texts up in one resource bundle, for any locale.
 */
public final class MultiLocaleMessages {
	private final String bundleName;
	private final ClassLoader classLoader;

	public MultiLocaleMessages(String bundleName, Class<?> owner) {
		this.bundleName = bundleName;
		// Bundles load through the owner's class loader, so the bundle files must be visible to
		// that loader.
		this.classLoader = owner.getClassLoader();
	}

	public String getString_DefaultLocale(String key) {
		return getString(Locale.getDefault(), key);
	}

	/**
	 * The text for the key, or "!key!" when the bundle has none; never null.
	 */
	public String getString(Locale locale, String key) {
		try {
			return ResourceBundle.getBundle(bundleName, locale, classLoader).getString(key);
		} catch (MissingResourceException e) {
			// For example, a missing key "door.open" gives "!door.open!".
			return '!' + key + '!';
		}
	}

	/**
	 * Unlike getString, this gives false both when the bundle is missing and when it lacks the
	 * key.
	 */
	public boolean hasString(Locale locale, String key) {
		try {
			return ResourceBundle.getBundle(bundleName, locale, classLoader).containsKey(key);
		} catch (MissingResourceException e) {
			return false;
		}
	}
}
