/*
 * Holds one step of a display pattern as two LED colors, each OFF, RED, GREEN or AMBER: one for
 * activeLedColor and one for inactiveLedColor. Both are null until set.
 */
package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * The LED colors of one display step.
 */
@Obfuscate
public class CredReaderLedDisplayPattern {
    private CredReaderLedColor activeLedColor;
    private CredReaderLedColor inactiveLedColor;

    public CredReaderLedColor getActiveLedColor() {
        return activeLedColor;
    }

    public void setActiveLedColor(CredReaderLedColor activeLedColor) {
        this.activeLedColor = activeLedColor;
    }

    public CredReaderLedColor getInactiveLedColor() {
        return inactiveLedColor;
    }

    public void setInactiveLedColor(CredReaderLedColor inactiveLedColor) {
        this.inactiveLedColor = inactiveLedColor;
    }
}
