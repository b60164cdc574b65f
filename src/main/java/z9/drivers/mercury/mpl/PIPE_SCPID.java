/*
 * Maps a native record holding only the short nScpId, a 2-byte block that JNA copies to or from
 * native memory. Instances are built empty, from a value, or over an existing Pointer, and the
 * ByReference and ByValue subclasses set whether native calls receive a pointer or a copy.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_SCPID extends Structure<PIPE_SCPID, PIPE_SCPID.ByValue, PIPE_SCPID.ByReference > {
	public short nScpId;
	public PIPE_SCPID() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("nScpId");
	}
	public PIPE_SCPID(short nScpId) {
		super();
		this.nScpId = nScpId;
	}
	public PIPE_SCPID(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected PIPE_SCPID newInstance() { return new PIPE_SCPID(); }
	public static PIPE_SCPID[] newArray(int arrayLength) {
		return Structure.newArray(PIPE_SCPID.class, arrayLength);
	}
	public static class ByReference extends PIPE_SCPID implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_SCPID implements Structure.ByValue {
		
	};
}
