/*
 * Mirrors a native batch output-command record for exchange with native code through JNA: a 16-bit
 * count, then 16 inline three-word commands of the nested sOutCmnd_struct. Each command is 6 bytes
 * with 2-byte alignment, so the array starts at offset 2 and the struct is 2 + 16 × 6 = 98 bytes.
 * The outer and nested classes follow the same pattern: ByValue and ByReference subclasses plus
 * factory hooks that the base class uses to make copies.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_octl2 extends Structure<sioc_octl2, sioc_octl2.ByValue, sioc_octl2.ByReference> {

    /**
     * Stored apart from the array, which always has 16 slots, so nothing here ties this count to
     * how many slots are filled.
     */
    public short nOutputs;

    /** C type : OUTPUT_CMND[16] */
    public sOutCmnd_struct sOutCmnd[] = new sOutCmnd_struct[16];

    public sioc_octl2() {
        super();
    }

    protected List<? > getFieldOrder() {
        return Arrays.asList("nOutputs", "sOutCmnd");

    }

    /**
     * @param sOutCmnd C type : OUTPUT_CMND[16]
     */
    public sioc_octl2(short nOutputs, sOutCmnd_struct sOutCmnd[]) {
        super();
        this.nOutputs = nOutputs;
        // Any length other than 16 would change the native size, so it is refused. The caller's
        // array is kept by reference.
        if ((sOutCmnd.length != this.sOutCmnd.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.sOutCmnd = sOutCmnd;
    }

    public sioc_octl2(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_octl2 implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_octl2 implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_octl2 newInstance() {
        return new sioc_octl2();
    }

    public static sioc_octl2[] newArray(int arrayLength) {
        return Structure.newArray(sioc_octl2.class, arrayLength);
    }

    public static class sOutCmnd_struct extends Structure<sOutCmnd_struct, sOutCmnd_struct.ByValue, sOutCmnd_struct.ByReference> {

        /** C type : word */
        public short nOutput;

        /** C type : word */
        public short nOutCommand;

        /** C type : word */
        public short nPulseTime;

        public sOutCmnd_struct() {
            super();
        }

        protected List<? > getFieldOrder() {
            // Offsets 0, 2 and 4 follow this order, so reordering the list moves the fields in
            // native memory.
            return Arrays.asList("nOutput", "nOutCommand", "nPulseTime");

        }

        /**
         * @param nOutput C type : word
         * @param nOutCommand C type : word
         * @param nPulseTime C type : word
         */
        public sOutCmnd_struct(short nOutput, short nOutCommand, short nPulseTime) {
            super();
            this.nOutput = nOutput;
            this.nOutCommand = nOutCommand;
            this.nPulseTime = nPulseTime;
        }

        public sOutCmnd_struct(Pointer peer) {
            super(peer);
        }

        public static class ByReference extends sOutCmnd_struct implements Structure.ByReference {

        }

        ;

        public static class ByValue extends sOutCmnd_struct implements Structure.ByValue {

        }

        ;

        protected ByReference newByReference() {
            return new ByReference();
        }

        protected ByValue newByValue() {
            return new ByValue();
        }

        protected sOutCmnd_struct newInstance() {
            return new sOutCmnd_struct();
        }

        /**
         * Allocates arrayLength commands through the runtime helper.
         */
        public static sOutCmnd_struct[] newArray(int arrayLength) {
            return Structure.newArray(sOutCmnd_struct.class, arrayLength);
        }
    }
}
