package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * A device, or the reference to one carried by an event.
 */
@Obfuscate
public interface DevOrEvtDevRef {
    /**
     * Dev implements these with its plain getters. getUnid returns null for a Dev whose unid was
     * never set.
     */
    Integer getUnid();
    String getName();
    DevType getDevType();
    DevMod getDevMod();
}
