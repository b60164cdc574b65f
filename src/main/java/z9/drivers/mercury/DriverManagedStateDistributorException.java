/*
 * Checked exception with a message and an optional cause, holding no state beyond what Exception
 * keeps.
 */
package z9.drivers.mercury;

import z9.obfuscation.Obfuscate;

@Obfuscate
public class DriverManagedStateDistributorException extends Exception
{
    public DriverManagedStateDistributorException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public DriverManagedStateDistributorException(String message)
    {
        super(message);
    }
}
