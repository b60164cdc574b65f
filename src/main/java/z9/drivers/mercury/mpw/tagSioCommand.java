/*
 * Builds a command record from two 16-bit values, nScpId and nSioCommand, followed by a union of
 * command payloads. The union sCmnd_union overlays eighteen typed members and a 100-byte raw
 * buffer on the same native memory, so its size is that of its largest member. Each one-argument
 * union constructor stores one member and calls setType, which tells JNA which member to write.
 * Nothing in this code links the chosen member to the value in nSioCommand, so the caller must
 * keep the two consistent.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSioCommand extends Structure<tagSioCommand, tagSioCommand.ByValue, tagSioCommand.ByReference>  {
	/**
	 * Only one member is meaningful at a time. The no-argument and Pointer constructors select no
	 * member, so which member JNA transfers depends on a later setType call.
	 */
	public static class sCmnd_union extends Union<sCmnd_union, sCmnd_union.ByValue, sCmnd_union.ByReference>  {
		public sioc_rtime rtime;
		public sioc_icvt icvt;
		public sioc_icfg icfg;
		public sioc_ocfg ocfg;
		public sioc_rcfg rcfg;
		public sioc_cfmt cfmt;
		public sioc_olrcfg olrcfg;
		public sioc_olrled olrled;
		public sioc_hexload hexload;
		public sioc_dircmnd dircmnd;
		public sioc_octl octl;
		public sioc_rlctl rlctl;
		public sioc_rbctl rbctl;
		public sioc_rdtext rdtext;
		public sioc_octl2 octl2;
		public sioc_schover schover;
		public sioc_loadkey loadkey;
		public sioc_aperiosettime aperiosettime;
		/**
		 * This buffer makes the union at least 100 bytes long and gives raw access to the same
		 * bytes the typed members share. As a byte array rather than a structure, it is refreshed
		 * when JNA reads the union, whichever member is active.
		 */
		public byte cmnd_buf[] = new byte[100];
		public sCmnd_union() {
			super();
		}
		/**
		 * Each of these constructors stores one member and selects its class with setType. For
		 * example, building with a sioc_rtime value leaves the other members null, and JNA writes
		 * only rtime when the union goes to native memory.
		 */
		public sCmnd_union(sioc_rtime rtime) { super(); this.rtime = rtime; setType(sioc_rtime.class); }
		public sCmnd_union(sioc_icvt icvt) { super(); this.icvt = icvt; setType(sioc_icvt.class); }
		public sCmnd_union(sioc_icfg icfg) { super(); this.icfg = icfg; setType(sioc_icfg.class); }
		public sCmnd_union(sioc_ocfg ocfg) { super(); this.ocfg = ocfg; setType(sioc_ocfg.class); }
		public sCmnd_union(sioc_rcfg rcfg) { super(); this.rcfg = rcfg; setType(sioc_rcfg.class); }
		public sCmnd_union(sioc_cfmt cfmt) { super(); this.cfmt = cfmt; setType(sioc_cfmt.class); }
		public sCmnd_union(sioc_olrcfg olrcfg) { super(); this.olrcfg = olrcfg; setType(sioc_olrcfg.class); }
		public sCmnd_union(sioc_olrled olrled) { super(); this.olrled = olrled; setType(sioc_olrled.class); }
		public sCmnd_union(sioc_hexload hexload) { super(); this.hexload = hexload; setType(sioc_hexload.class); }
		public sCmnd_union(sioc_dircmnd dircmnd) { super(); this.dircmnd = dircmnd; setType(sioc_dircmnd.class); }
		public sCmnd_union(sioc_octl octl) { super(); this.octl = octl; setType(sioc_octl.class); }
		public sCmnd_union(sioc_rlctl rlctl) { super(); this.rlctl = rlctl; setType(sioc_rlctl.class); }
		public sCmnd_union(sioc_rbctl rbctl) { super(); this.rbctl = rbctl; setType(sioc_rbctl.class); }
		public sCmnd_union(sioc_rdtext rdtext) { super(); this.rdtext = rdtext; setType(sioc_rdtext.class); }
		public sCmnd_union(sioc_octl2 octl2) { super(); this.octl2 = octl2; setType(sioc_octl2.class); }
		public sCmnd_union(sioc_schover schover) { super(); this.schover = schover; setType(sioc_schover.class); }
		public sCmnd_union(sioc_loadkey loadkey) { super(); this.loadkey = loadkey; setType(sioc_loadkey.class); }
		public sCmnd_union(sioc_aperiosettime aperiosettime) { super(); this.aperiosettime = aperiosettime; setType(sioc_aperiosettime.class); }
		/** @param cmnd_buf C type : BYTE[100] */
		public sCmnd_union(byte cmnd_buf[]) {
			super();
			// The buffer must be exactly 100 bytes. Once stored, setType(byte[].class) makes the
			// raw buffer the member that JNA writes.
			if ((cmnd_buf.length != this.cmnd_buf.length)) 
				throw new IllegalArgumentException("Wrong array size !");
			this.cmnd_buf = cmnd_buf;
			setType(byte[].class);
		}
		public sCmnd_union(Pointer peer) {
			super(peer);
		}
		protected ByReference newByReference() { return new ByReference(); }
		protected ByValue newByValue() { return new ByValue(); }
		protected sCmnd_union newInstance() { return new sCmnd_union(); }
		public static sCmnd_union[] newArray(int arrayLength) {
			return Union.newArray(sCmnd_union.class, arrayLength);
		}
		public static class ByReference extends sCmnd_union implements Structure.ByReference {
			
		};
		public static class ByValue extends sCmnd_union implements Structure.ByValue {
			
		};
	}
	public short nScpId;
	public short nSioCommand;
	/**
	 * The union is embedded inline after the two shorts, so its selected member decides which
	 * bytes follow nSioCommand.
	 */
	public sCmnd_union sCmnd;
	public tagSioCommand() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nSioCommand", "sCmnd");
	}
	/**
	 * @param nScpId<br>
	 * @param nSioCommand<br>
	 * @param sCmnd
	 */
	public tagSioCommand(short nScpId, short nSioCommand, sCmnd_union sCmnd) {
		// Stores the values as given. If the union was built with a selecting constructor, its
		// member choice carries over into this record.
		super();
		this.nScpId = nScpId;
		this.nSioCommand = nSioCommand;
		this.sCmnd = sCmnd;
	}
	public tagSioCommand(Pointer peer) {
		super(peer);
	}
	protected tagSioCommand.ByReference newByReference() { return new tagSioCommand.ByReference(); }
	protected tagSioCommand.ByValue newByValue() { return new tagSioCommand.ByValue(); }
	protected tagSioCommand newInstance() { return new tagSioCommand(); }
	public static tagSioCommand[] newArray(int arrayLength) {
		return Structure.newArray(tagSioCommand.class, arrayLength);
	}
	public static class ByReference extends tagSioCommand implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSioCommand implements Structure.ByValue {
		
	};
}
