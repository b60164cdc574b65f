/*
 * Checked exception thrown by putExact when a UNID or key is already mapped elsewhere, and
 * declared by putNext and put.
 */
package z9.drivers.mercury;

import z9.obfuscation.Obfuscate;

@Obfuscate
class MaxNumberException extends Exception
{
    public MaxNumberException()
    {
        super();
    }
    
    public MaxNumberException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public MaxNumberException(String message)
    {
        super(message);
    }

    public MaxNumberException(Throwable cause)
    {
        super(cause);
    }
}
