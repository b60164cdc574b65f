package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * A reader LED color.
 */
@Obfuscate
public enum CredReaderLedColor {
    /**
     * OFF is a real value, so an LED set to OFF differs from one left null.
     */
    OFF,
    RED,
    GREEN,
    AMBER
}
