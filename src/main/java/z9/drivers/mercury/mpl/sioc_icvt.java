/*
 * Mirrors a native conversion-table record for exchange with native code through JNA: three 16-bit
 * header words, then eight inline four-word entries of the nested table_struct. Under default
 * alignment each entry takes 8 bytes, so the table starts at offset 6 and the whole struct is 6 +
 * 8 × 8 = 70 bytes. The ByReference and ByValue subclasses, with the factory hooks, let the base
 * class pass the struct by pointer or inline.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_icvt extends Structure<sioc_icvt, sioc_icvt.ByValue, sioc_icvt.ByReference> {

    /**
     * C type : word<br>
     * 0 to ICVT_NUM-1
     */
    public short nTable;

    /** C type : word */
    public short pri_5pr;

    /** C type : word */
    public short sts_5pr;

    /** C type : CONVERSION_TABLE[8] */
    public table_struct table[] = new table_struct[8];

    public sioc_icvt() {
        super();
    }

    protected List<? > getFieldOrder() {
        // Names must match the public fields exactly, and their order fixes the native offsets:
        // nTable at 0, pri_5pr at 2, sts_5pr at 4 and table at 6.
        return Arrays.asList("nTable", "pri_5pr", "sts_5pr", "table");

    }

    /**
     * @param nTable C type : word<br>
     * 0 to ICVT_NUM-1
     * @param pri_5pr C type : word
     * @param sts_5pr C type : word
     * @param table C type : CONVERSION_TABLE[8]
     */
    public sioc_icvt(short nTable, short pri_5pr, short sts_5pr, table_struct table[]) {
        super();
        this.nTable = nTable;
        this.pri_5pr = pri_5pr;
        this.sts_5pr = sts_5pr;
        // The array length sets the native size, so anything other than 8 entries would break the
        // layout. The caller's array is stored by reference, not copied.
        if ((table.length != this.table.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.table = table;
    }

    /**
     * Uses the existing native memory at peer instead of allocating a new block.
     */
    public sioc_icvt(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_icvt implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_icvt implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_icvt newInstance() {
        return new sioc_icvt();
    }

    public static sioc_icvt[] newArray(int arrayLength) {
        return Structure.newArray(sioc_icvt.class, arrayLength);
    }

    /**
     * One table entry. Its four shorts sit at offsets 0, 2, 4 and 6, giving 8 bytes with no
     * padding, because every member is 2-byte aligned.
     */
    public static class table_struct extends Structure<table_struct, table_struct.ByValue, table_struct.ByReference> {

        public short priority;

        public short status_code;

        /**
         * C type : word<br>
         * ANSI-ASCII code, eg: '0' = 0x30
         */
        public short res_code_1;

        /**
         * C type : word<br>
         * ANSI-ASCII code, eg: '0' = 0x30
         */
        public short res_code_2;

        public table_struct() {
            super();
        }

        protected List<? > getFieldOrder() {
            return Arrays.asList("priority", "status_code", "res_code_1", "res_code_2");

        }

        /**
         * @param res_code_1 C type : word<br>
         * ANSI-ASCII code, eg: '0' = 0x30
         * @param res_code_2 C type : word<br>
         * ANSI-ASCII code, eg: '0' = 0x30
         */
        public table_struct(short priority, short status_code, short res_code_1, short res_code_2) {
            super();
            this.priority = priority;
            this.status_code = status_code;
            this.res_code_1 = res_code_1;
            this.res_code_2 = res_code_2;
        }

        public table_struct(Pointer peer) {
            super(peer);
        }

        public static class ByReference extends table_struct implements Structure.ByReference {

        }

        ;

        public static class ByValue extends table_struct implements Structure.ByValue {

        }

        ;

        protected ByReference newByReference() {
            return new ByReference();
        }

        protected ByValue newByValue() {
            return new ByValue();
        }

        protected table_struct newInstance() {
            return new table_struct();
        }

        /**
         * Builds arrayLength entries through the runtime helper, for native calls that take an
         * array of this entry type.
         */
        public static table_struct[] newArray(int arrayLength) {
            return Structure.newArray(table_struct.class, arrayLength);
        }
    }
}
