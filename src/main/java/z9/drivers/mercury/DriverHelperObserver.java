/*
 * Callbacks to the owner of a DriverHelper; its start() ends by calling sysLevelSetup.
 */
package z9.drivers.mercury;

import z9.obfuscation.Obfuscate;

@Obfuscate
public interface DriverHelperObserver
{
    void sysLevelSetup();
    
    void onHelperFailure(Exception e);
}
