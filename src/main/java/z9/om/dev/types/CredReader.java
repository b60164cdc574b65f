/*
 * Models a credential reader device with a reader configuration, a display configuration and a
 * speed. The constructor tags it CRED_READER through the Dev base; each field starts null and is
 * replaced wholesale by its setter, so the configuration objects are held as passed in.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.dev.CredReaderDisplayConfig;
import z9.om.dev.Dev;
import z9.om.dev.DevType;

/**
 * A credential reader.
 */
@Obfuscate
public class CredReader extends Dev {
    private CredReaderConfig credReaderConfig;
    private CredReaderDisplayConfig credReaderDisplayConfig;
    /**
     * Boxed so null stays distinct from zero; no unit or range is enforced here.
     */
    private Integer speed;

    public CredReaderConfig getCredReaderConfig() {
        return credReaderConfig;
    }

    public void setCredReaderConfig(CredReaderConfig credReaderConfig) {
        this.credReaderConfig = credReaderConfig;
    }

    public CredReaderDisplayConfig getCredReaderDisplayConfig() {
        return credReaderDisplayConfig;
    }

    public void setCredReaderDisplayConfig(CredReaderDisplayConfig credReaderDisplayConfig) {
        this.credReaderDisplayConfig = credReaderDisplayConfig;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public CredReader() {
        super(DevType.CRED_READER);
    }
}
