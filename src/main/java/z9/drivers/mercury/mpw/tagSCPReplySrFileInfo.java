/*
 * Maps a native reply with three shorts and a 100-byte character buffer so JNA can copy it between
 * Java and native memory. getFieldOrder sets the layout. The constructors allocate fresh memory,
 * fill every field from arguments, or overlay memory at an existing Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrFileInfo extends Structure<tagSCPReplySrFileInfo, tagSCPReplySrFileInfo.ByValue, tagSCPReplySrFileInfo.ByReference> {
    public short file_type;
    public short file_index;
    public short num_files;
    /**
     * C type : char[100]
     */
    public byte[] fileName = new byte[100];

    public tagSCPReplySrFileInfo() {
        super();
    }

    protected List<?> getFieldOrder() {
        // The three shorts take 6 bytes and fileName adds 100, giving 106 bytes with no padding,
        // since no member needs more than 2-byte alignment.
        return Arrays.asList("file_type", "file_index", "num_files", "fileName");
    }

    /**
     * @param file_type file_type<br>
     *                  C type : short int<br>
     * @param file_index file_index<br>
     *                   C type : short int<br>
     * @param num_files num_files<br>
     *                  C type : short int<br>
     * @param fileName fileName<br>
     *                 C type : char[100]
     */
    public tagSCPReplySrFileInfo(short file_type, short file_index, short num_files, byte fileName[]) {
        super();
        this.file_type = file_type;
        this.file_index = file_index;
        this.num_files = num_files;
        // fileName must be exactly 100 bytes because its length sets the inline buffer size, so a
        // shorter name has to be padded by the caller into a 100-byte array. The array is kept by
        // reference, not copied.
        if ((fileName.length != this.fileName.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.fileName = fileName;
    }

    public tagSCPReplySrFileInfo(Pointer peer) {
        super(peer);
    }

    @Override
    protected ByReference newByReference() {
        return new ByReference();
    }

    @Override
    protected ByValue newByValue() {
        return new ByValue();
    }

    @Override
    protected tagSCPReplySrFileInfo newInstance() {
        return new tagSCPReplySrFileInfo();
    }

    /**
     * Builds an array of the given length of this type. The cast is needed because the shared
     * helper's declared return type is not this class's array type.
     */
    public static tagSCPReplySrFileInfo[] newArray(int arrayLength) {
        return (tagSCPReplySrFileInfo[]) Structure.newArray(tagSCPReplySrFileInfo.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrFileInfo implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrFileInfo implements Structure.ByValue {

    }
}
