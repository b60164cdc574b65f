/*
 * Lets a sim plan push replies into the library's queue.
 */
package z9.drivers.mercury.sim;

import z9.drivers.mercury.mpl.tagSCPReply;
import z9.obfuscation.Obfuscate;

@Obfuscate
public interface MplSimControl {
    void enqueueReply(tagSCPReply reply);
}
