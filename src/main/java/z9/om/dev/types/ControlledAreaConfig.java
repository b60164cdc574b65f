/*
 * Wraps the external intrusion settings of a controlled area; the field starts null until set, and
 * the setter replaces it wholesale, so the passed object is held as given.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * Configuration of a controlled area.
 */
@Obfuscate
public class ControlledAreaConfig {
    private ControlledAreaExternalIntrusionConfig externalIntrusionConfig;

    public ControlledAreaExternalIntrusionConfig getExternalIntrusionConfig() {
        return externalIntrusionConfig;
    }

    public void setExternalIntrusionConfig(ControlledAreaExternalIntrusionConfig externalIntrusionConfig) {
        this.externalIntrusionConfig = externalIntrusionConfig;
    }
}
