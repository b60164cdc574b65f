/*
 * Maps a native record of five 16-bit values and one NativeLong for JNA calls. getFieldOrder
 * places the NativeLong third, after nReader and nOlMode, with the remaining shorts after it.
 * NativeLong takes the width of the platform's C long, so the record's size and offsets can differ
 * between platforms where long is 4 or 8 bytes.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_olrcfg extends Structure<sioc_olrcfg, sioc_olrcfg.ByValue, sioc_olrcfg.ByReference> {
	public short nReader;
	public short nOlMode;
	/**
	 * Create the value with new NativeLong(x) and read it back with longValue().
	 */
	public NativeLong nCfmtMsk;
	public short nRexIn;
	public short nStrkOut;
	public short nStrkTm;
	public sioc_olrcfg() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nReader", "nOlMode", "nCfmtMsk", "nRexIn", "nStrkOut", "nStrkTm");
	}
	/**
	 * @param nReader<br>
	 * C type : INT16U<br>
	 * @param nOlMode<br>
	 * C type : INT16U<br>
	 * @param nCfmtMsk<br>
	 * C type : INT32U<br>
	 * @param nRexIn<br>
	 * C type : INT16U<br>
	 * @param nStrkOut<br>
	 * C type : INT16U<br>
	 * @param nStrkTm<br>
	 * C type : INT16U
	 */
	public sioc_olrcfg(short nReader, short nOlMode, NativeLong nCfmtMsk, short nRexIn, short nStrkOut, short nStrkTm) {
		// All six values are stored as given, without checks.
		super();
		this.nReader = nReader;
		this.nOlMode = nOlMode;
		this.nCfmtMsk = nCfmtMsk;
		this.nRexIn = nRexIn;
		this.nStrkOut = nStrkOut;
		this.nStrkTm = nStrkTm;
	}
	/**
	 * Reads and writes go to the native memory at peer, not to a fresh allocation.
	 */
	public sioc_olrcfg(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_olrcfg.ByReference newByReference() {
		return new sioc_olrcfg.ByReference();
	}
	@Override
	protected sioc_olrcfg.ByValue newByValue() {
		return new sioc_olrcfg.ByValue();
	}
	@Override
	protected sioc_olrcfg newInstance() {
		return new sioc_olrcfg();
	}
	public static sioc_olrcfg[] newArray(int arrayLength) {
		return (sioc_olrcfg[]) Structure.newArray(sioc_olrcfg.class, arrayLength);
	}
	public static class ByReference extends sioc_olrcfg implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_olrcfg implements Structure.ByValue {
		
	};
}
