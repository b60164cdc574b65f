package z9.db.commondata;

import java.util.Objects;

import z9.obfuscation.Obfuscate;
import z9.om.dev.KeyMap;

/**
 * The common reader keypad layouts, each a new KeyMap named after the reader family.
 */
@Obfuscate
public class CommonKeyMaps {

    /**
     * Every call builds a new KeyMap. Use isEquivalent rather than identity to compare layouts.
     */
    private static KeyMap keyMap(String name) {
        KeyMap k = new KeyMap();
        k.setName(name);
        return k;
    }

    public static KeyMap MERCURY() {
        return keyMap("MERCURY");
    }

    public static KeyMap HID() {
        return keyMap("HID");
    }

    public static KeyMap INDALA() {
        return keyMap("INDALA");
    }

    /**
     * @return whether both are the same layout (same name); false if either is null
     */
    public static boolean isEquivalent(KeyMap a, KeyMap b) {
        // Only names are compared. Two maps with null names count as equivalent.
        return a != null && b != null && Objects.equals(a.getName(), b.getName());
    }
}
