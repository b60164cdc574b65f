package z9.drivers;

import z9.obfuscation.Obfuscate;

/**
 * Thrown when a model object cannot be expressed in a device's terms.
 */
@Obfuscate
public class UnconvertableDomainObjectException extends Exception {
    /**
     * Exception is Serializable, so a fixed version id is declared.
     */
    private static final long serialVersionUID = 1L;

    public UnconvertableDomainObjectException() {
    }

    public UnconvertableDomainObjectException(String message) {
        super(message);
    }

    public UnconvertableDomainObjectException(Throwable cause) {
        super(cause);
    }
}
