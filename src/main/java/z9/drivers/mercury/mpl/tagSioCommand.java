/*
 * Mirrors a native command record for JNA: two 16-bit header values followed by a union in which a
 * 100-byte buffer and many typed command structures share the same memory. A caller sets nScpId
 * and nSioCommand and builds sCmnd through the constructor for the one member it wants, which
 * marks that member active. The structure is then passed to native code by value or by reference.
 * The Pointer constructors instead lay both classes over memory that native code already holds.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSioCommand extends Structure<tagSioCommand, tagSioCommand.ByValue, tagSioCommand.ByReference> {
	/**
	 * Java shorts map to signed 16-bit C values, so a value above 32767 must be given in its
	 * two's-complement form: for example, 0xFFFF is passed as -1.
	 */
	public short nScpId;
	public short nSioCommand;
	public sCmnd_union sCmnd;
	public tagSioCommand() {
		super();
	}
	/**
	 * JNA lays the fields out in native memory in exactly this order, so the list must follow the
	 * C declaration and each string must equal a field name. A rename or reorder that misses this
	 * list breaks the layout at runtime.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nSioCommand", "sCmnd");
	}
	/** @param sCmnd C type : sCmnd_union */
	public tagSioCommand(short nScpId, short nSioCommand, sCmnd_union sCmnd) {
		super();
		this.nScpId = nScpId;
		this.nSioCommand = nSioCommand;
		// The union object is stored as given, so the member its own constructor selected is the
		// one JNA writes for this field.
		this.sCmnd = sCmnd;
	}
	public tagSioCommand(Pointer peer) {
		// Uses the native memory at peer as the backing memory instead of allocating new memory.
		// peer must cover at least the full size of this structure.
		super(peer);
	}
	/**
	 * These three factory hooks let the generic base class create a fresh instance of the matching
	 * subclass when it needs a typed copy.
	 */
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSioCommand newInstance() { return new tagSioCommand(); }
	/**
	 * Delegates to the runtime helper with the class token, so each element is a tagSioCommand.
	 */
	public static tagSioCommand[] newArray(int arrayLength) {
		return Structure.newArray(tagSioCommand.class, arrayLength);
	}
	/**
	 * Marker subclass: where it is the parameter or field type, JNA passes a pointer to the
	 * structure.
	 */
	public static class ByReference extends tagSioCommand implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: JNA passes or embeds the whole structure inline instead of a pointer.
	 */
	public static class ByValue extends tagSioCommand implements Structure.ByValue {
		
	};
	/**
	 * C union: every member starts at offset zero and the union takes the size of its largest
	 * member, so cmnd_buf makes it at least 100 bytes. JNA writes only the member named through
	 * setType.
	 */
	public static class sCmnd_union extends Union<sCmnd_union, sCmnd_union.ByValue, sCmnd_union.ByReference> {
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
		 * Raw byte view of the union memory. Its length of 100 sets the minimum union size and is
		 * the length the byte-array constructor checks against.
		 */
		public byte[] cmnd_buf = new byte[100];
		/**
		 * Selects no member; pick one with setType before the union is written.
		 */
		public sCmnd_union() {
			super();
		}
		/** @param rtime C type : sioc_rtime */
		public sCmnd_union(sioc_rtime rtime) {
			super();
			this.rtime = rtime;
			// setType receives the class of the member just assigned. Every typed constructor
			// below repeats this pairing for its own member.
			setType(sioc_rtime.class);
		}
		/** @param icvt C type : sioc_icvt */
		public sCmnd_union(sioc_icvt icvt) {
			super();
			this.icvt = icvt;
			setType(sioc_icvt.class);
		}
		/** @param icfg C type : sioc_icfg */
		public sCmnd_union(sioc_icfg icfg) {
			super();
			this.icfg = icfg;
			setType(sioc_icfg.class);
		}
		/** @param ocfg C type : sioc_ocfg */
		public sCmnd_union(sioc_ocfg ocfg) {
			super();
			this.ocfg = ocfg;
			setType(sioc_ocfg.class);
		}
		/** @param rcfg C type : sioc_rcfg */
		public sCmnd_union(sioc_rcfg rcfg) {
			super();
			this.rcfg = rcfg;
			setType(sioc_rcfg.class);
		}
		/** @param cfmt C type : sioc_cfmt */
		public sCmnd_union(sioc_cfmt cfmt) {
			super();
			this.cfmt = cfmt;
			setType(sioc_cfmt.class);
		}
		/** @param olrcfg C type : sioc_olrcfg */
		public sCmnd_union(sioc_olrcfg olrcfg) {
			super();
			this.olrcfg = olrcfg;
			setType(sioc_olrcfg.class);
		}
		/** @param olrled C type : sioc_olrled */
		public sCmnd_union(sioc_olrled olrled) {
			super();
			this.olrled = olrled;
			setType(sioc_olrled.class);
		}
		/** @param hexload C type : sioc_hexload */
		public sCmnd_union(sioc_hexload hexload) {
			super();
			this.hexload = hexload;
			setType(sioc_hexload.class);
		}
		/** @param dircmnd C type : sioc_dircmnd */
		public sCmnd_union(sioc_dircmnd dircmnd) {
			super();
			this.dircmnd = dircmnd;
			setType(sioc_dircmnd.class);
		}
		/** @param octl C type : sioc_octl */
		public sCmnd_union(sioc_octl octl) {
			super();
			this.octl = octl;
			setType(sioc_octl.class);
		}
		/** @param rlctl C type : sioc_rlctl */
		public sCmnd_union(sioc_rlctl rlctl) {
			super();
			this.rlctl = rlctl;
			setType(sioc_rlctl.class);
		}
		/** @param rbctl C type : sioc_rbctl */
		public sCmnd_union(sioc_rbctl rbctl) {
			super();
			this.rbctl = rbctl;
			setType(sioc_rbctl.class);
		}
		/** @param rdtext C type : sioc_rdtext */
		public sCmnd_union(sioc_rdtext rdtext) {
			super();
			this.rdtext = rdtext;
			setType(sioc_rdtext.class);
		}
		/** @param octl2 C type : sioc_octl2 */
		public sCmnd_union(sioc_octl2 octl2) {
			super();
			this.octl2 = octl2;
			setType(sioc_octl2.class);
		}
		/** @param schover C type : sioc_schover */
		public sCmnd_union(sioc_schover schover) {
			super();
			this.schover = schover;
			setType(sioc_schover.class);
		}
		/** @param loadkey C type : sioc_loadkey */
		public sCmnd_union(sioc_loadkey loadkey) {
			super();
			this.loadkey = loadkey;
			setType(sioc_loadkey.class);
		}
		/** @param aperiosettime C type : sioc_aperiosettime */
		public sCmnd_union(sioc_aperiosettime aperiosettime) {
			super();
			this.aperiosettime = aperiosettime;
			setType(sioc_aperiosettime.class);
		}
		/** @param cmnd_buf C type : BYTE[100] */
		public sCmnd_union(byte cmnd_buf[]) {
			super();
			// this.cmnd_buf already holds its 100-byte initializer here, so a length of 64 or 128
			// throws. A null argument fails with NullPointerException when .length is read.
			if ((cmnd_buf.length != this.cmnd_buf.length)) 
				throw new IllegalArgumentException("Wrong array size !");
			// Keeps the caller's array itself, so the caller's later changes to it are what the
			// next write sends to native memory.
			this.cmnd_buf = cmnd_buf;
			// byte[].class selects cmnd_buf, because no other member of the union has that type.
			setType(byte[].class);
		}
		public sCmnd_union(Pointer peer) {
			// Lays the union over existing native memory at peer without choosing a member.
			super(peer);
		}
		@Override
		protected ByReference newByReference() { return new ByReference(); }
		@Override
		protected ByValue newByValue() { return new ByValue(); }
		@Override
		protected sCmnd_union newInstance() { return new sCmnd_union(); }
		/**
		 * Same kind of helper as the outer newArray, here for arrays of the union alone.
		 */
		public static sCmnd_union[] newArray(int arrayLength) {
			return Union.newArray(sCmnd_union.class, arrayLength);
		}
		public static class ByReference extends sCmnd_union implements Structure.ByReference {
			
		};
		public static class ByValue extends sCmnd_union implements Structure.ByValue {
			
		};
	}
}
