/*
 * Carries a native struct with an int, three shorts and an inline list of 256 shorts: lastModified
 * at 0, scp_number at 4, mpg_number at 6, nMpCount at 8 and nMpList from offset 10 over 512 bytes.
 * The value constructor checks only the list's length.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPG extends Structure<CC_MPG, CC_MPG.ByValue, CC_MPG.ByReference> {
	
	public int lastModified;
	public short scp_number;
	public short mpg_number;
	public short nMpCount;
	public short[] nMpList = new short[256];
	public CC_MPG() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "mpg_number", "nMpCount", "nMpList");
	}
	public CC_MPG(int lastModified, short scp_number, short mpg_number, short nMpCount, short[] nMpList) {
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.mpg_number = mpg_number;
		this.nMpCount = nMpCount;
		// nMpCount is stored as given and never compared with the list, so a count of 3 still
		// sends all 256 slots; any array that is not 256 elements long throws.
		if ((nMpList.length != this.nMpList.length)) {
			throw new IllegalArgumentException("Wrong array size !");
		}
		this.nMpList = nMpList;
	}
	public CC_MPG(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_MPG.ByReference newByReference() {
		return new CC_MPG.ByReference();
	}
	@Override
	protected CC_MPG.ByValue newByValue() {
		return new CC_MPG.ByValue();
	}
	@Override
	protected CC_MPG newInstance() {
		return new CC_MPG();
	}
	public static CC_MPG[] newArray(int arrayLength) {
		return (CC_MPG[]) Structure.newArray(CC_MPG.class, arrayLength);
	}
	public static class ByReference extends CC_MPG implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_MPG implements Structure.ByValue {
		
	}
}
