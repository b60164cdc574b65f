/*
 * Packs an int lCommandTag ahead of a tagCFG_CMND structure so both travel to native code as one
 * JNA structure. Because CfgCmnd is declared with the plain structure type, its bytes are embedded
 * inline after the tag rather than referenced through a pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CFG_CMND_EXT extends Structure<CFG_CMND_EXT, CFG_CMND_EXT.ByValue, CFG_CMND_EXT.ByReference> {
	/**
	 * * * uint* * *
	 */
	public int lCommandTag;
	/**
	 * The two-argument constructor stores the given instance itself, so later changes to it are
	 * seen here.
	 */
	public tagCFG_CMND CfgCmnd;
	public CFG_CMND_EXT() {
		super();
	}
	protected List<? > getFieldOrder() {
		// The tag comes first at offset 0, and the nested structure follows at the alignment JNA
		// computes for it.
		return Arrays.asList("lCommandTag", "CfgCmnd");
	}
	/**
	 * @param lCommandTag * * * uint* * *
	 */
	public CFG_CMND_EXT(int lCommandTag, tagCFG_CMND CfgCmnd) {
		super();
		this.lCommandTag = lCommandTag;
		this.CfgCmnd = CfgCmnd;
	}
	/**
	 * Overlays existing native memory that must already hold the tag and the inline nested
	 * structure.
	 */
	public CFG_CMND_EXT(Pointer peer) {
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
	protected CFG_CMND_EXT newInstance() {
		return new CFG_CMND_EXT();
	}
	public static CFG_CMND_EXT[] newArray(int arrayLength) {
		return (CFG_CMND_EXT[]) Structure.newArray(CFG_CMND_EXT.class, arrayLength);
	}
	public static class ByReference extends CFG_CMND_EXT implements Structure.ByReference {
		
	};
	public static class ByValue extends CFG_CMND_EXT implements Structure.ByValue {
		
	};
}
