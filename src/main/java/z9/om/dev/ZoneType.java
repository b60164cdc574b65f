package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * The intrusion zone type of an input.
 */
@Obfuscate
public enum ZoneType {
    /**
     * The leading underscore makes 24-hour a legal identifier. name() returns "_24_HOUR".
     */
    _24_HOUR,
    PERIMETER,
    INTERIOR
}
