/*
 * Pairs a Cred with its CredState, but accessors are provided only for the state.
 */
package z9.om.cred.state;

import z9.obfuscation.Obfuscate;
import z9.om.cred.Cred;

/**
 * The stored runtime state of one credential.
 */
@Obfuscate
public class CredStateRecord {
    private Cred cred;
    private CredState credState;

    public CredState getCredState() {
        return credState;
    }

    public void setCredState(CredState credState) {
        this.credState = credState;
    }
}
