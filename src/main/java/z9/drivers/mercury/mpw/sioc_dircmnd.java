/*
 * Packs a command id, a length and a fixed 256-byte data buffer into a 260-byte native record for
 * JNA, with the shorts at offsets 0 and 2 and the buffer from 4 to 259.
 */
package z9.drivers.mercury.mpw;

public class sioc_dircmnd extends com.ochafik.lang.jnaerator.runtime.Structure<sioc_dircmnd,
    sioc_dircmnd.ByValue, sioc_dircmnd.ByReference > {
    public short nCmndId;
    public short nDataLength;
    /**
     * JNA maps a byte[] field to an inline array of its current length, so this array must stay
     * exactly 256 bytes long.
     */
    public byte[] cData = new byte[256];

    public sioc_dircmnd() {
        super();
    }
    protected java.util.List<? > getFieldOrder() {
        return java.util.Arrays.asList("nCmndId", "nDataLength", "cData");
    }
    public sioc_dircmnd(short nCmndId, short nDataLength, byte cData[]) {
        super();
        this.nCmndId = nCmndId;
        this.nDataLength = nDataLength;
        // Any other length, such as a 10-byte array, throws IllegalArgumentException, so shorter
        // payloads must be copied into a 256-byte array first. A null cData throws
        // NullPointerException here, and the array passed in is kept rather than copied.
        if ((cData.length != this.cData.length)) throw new IllegalArgumentException("Wrong array size !");
        this.cData = cData;
    }
    public sioc_dircmnd(com.sun.jna.Pointer peer) {
        super(peer);
    }
    protected ByReference newByReference() {
        return new ByReference();
    }
    protected ByValue newByValue() {
        return new ByValue();
    }
    protected sioc_dircmnd newInstance() {
        return new sioc_dircmnd();
    }
    public static sioc_dircmnd[] newArray(int arrayLength) {
        return (sioc_dircmnd[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(sioc_dircmnd.class, arrayLength);
    }
    public static class ByReference extends sioc_dircmnd implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {


    };
    public static class ByValue extends sioc_dircmnd implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {


    };
}
