package z9.om.cred;

import z9.obfuscation.Obfuscate;

/**
 * What a credential does when presented as a command.
 */
@Obfuscate
public class CredCommandBehavior {
    /**
     * Null in a fresh instance, as in Cred's default behavior.
     */
    private Boolean commandOnly;

    public Boolean getCommandOnly() {
        return commandOnly;
    }

    public void setCommandOnly(Boolean commandOnly) {
        this.commandOnly = commandOnly;
    }
}
