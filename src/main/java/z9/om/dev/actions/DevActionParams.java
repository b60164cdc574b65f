package z9.om.dev.actions;

import z9.obfuscation.Obfuscate;

/**
 * Parameters of a device action.
 */
@Obfuscate
public abstract class DevActionParams {
    /**
     * Each subclass returns its own constant. A subclass of a subclass may override its parent's.
     */
    public abstract DevActionParamsType getType();
}
