/*
 * Wraps a single int in a JNA structure so it can be handed to native code by pointer or by value.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagLibUpdateVersion extends Structure<tagLibUpdateVersion, tagLibUpdateVersion.ByValue, tagLibUpdateVersion.ByReference> {

    public int lVersion;

    public tagLibUpdateVersion () { }

    protected List<?> getFieldOrder() {
        // Even a single field must be listed, because JNA builds the layout only from this list.
        // Here that layout is one 4-byte int.
        return Arrays.asList(new String[]{ "lVersion" });
    }

    public tagLibUpdateVersion (int lVersion) {

        this.lVersion = lVersion;

    }

    /**
     * Maps the structure onto existing native memory at peer instead of allocating its own.
     */
    public tagLibUpdateVersion (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagLibUpdateVersion.ByReference newByReference() {
        return new tagLibUpdateVersion.ByReference();
    }

    @Override
    protected tagLibUpdateVersion.ByValue newByValue() {
        return new tagLibUpdateVersion.ByValue();
    }

    @Override
    protected tagLibUpdateVersion newInstance() {
        return new tagLibUpdateVersion();
    }

    public static tagLibUpdateVersion[] newArray(int arrayLength) {
        return (tagLibUpdateVersion[]) Structure.newArray(tagLibUpdateVersion.class, arrayLength);
    }

    /**
     * ByReference and ByValue only mark how the structure is passed in native calls: as a pointer
     * or copied inline.
     */
    public static class ByReference extends tagLibUpdateVersion implements Structure.ByReference {

    }
    public static class ByValue extends tagLibUpdateVersion implements Structure.ByValue {

    }
}
