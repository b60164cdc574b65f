/*
 * Mirrors a native reply record for JNA: a 16-bit reply code followed by a union of typed reply
 * structures that share the same memory. The record can be built in Java or laid over native
 * memory through the Pointer constructor or its ByReference form. The union is read through the
 * one member selected with setType. Nothing in these classes links the value of nSioReply to a
 * union member, so that choice rests with the caller.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSioReply extends Structure<tagSioReply, tagSioReply.ByValue, tagSioReply.ByReference> {
	/**
	 * A signed 16-bit value: a reply code of 0x8000 or above appears in Java as a negative number.
	 */
	public short nSioReply;
	public sReply_union sReply;
	public tagSioReply() {
		super();
	}
	/**
	 * The short comes first and the union follows it. JNA aligns the union to its most strictly
	 * aligned member, so padding may sit between the two.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nSioReply", "sReply");
	}
	/** @param sReply C type : sReply_union */
	public tagSioReply(short nSioReply, sReply_union sReply) {
		super();
		this.nSioReply = nSioReply;
		// Keeps the given union instance together with whichever member its constructor selected.
		this.sReply = sReply;
	}
	public tagSioReply(Pointer peer) {
		// Wraps the native memory at peer without allocating, so the field values come from that
		// memory once the structure is read.
		super(peer);
	}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSioReply newInstance() { return new tagSioReply(); }
	public static tagSioReply[] newArray(int arrayLength) {
		return Structure.newArray(tagSioReply.class, arrayLength);
	}
	public static class ByReference extends tagSioReply implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSioReply implements Structure.ByValue {
		
	};
	/**
	 * C union of thirteen reply structures, all at offset zero, so its size is that of its largest
	 * member. It has no raw byte buffer, unlike the command union, so its size depends only on
	 * those structure types.
	 */
	public static class sReply_union extends Union<sReply_union, sReply_union.ByValue, sReply_union.ByReference> {
		public sior_idr idr;
		public sior_diag diag;
		public sior_lsr lsr;
		public sior_isr isr;
		public sior_rtsr rtsr;
		public sior_mr50sr mr50sr;
		public sior_cdb cdb;
		public sior_cdd cdd;
		public sior_key key;
		public sior_idrx idrx;
		public sior_osr osr;
		public sioc_aperio_actstate actstate;
		public sioc_aperio_doormode doormode;
		/**
		 * Selects no member; call setType before the union is read or written, so JNA knows which
		 * member to use.
		 */
		public sReply_union() {
			super();
		}
		/** @param idr C type : sior_idr */
		public sReply_union(sior_idr idr) {
			super();
			this.idr = idr;
			// Passing the member's class to setType marks that member active. Each typed
			// constructor here pairs its assignment with this call.
			setType(sior_idr.class);
		}
		/** @param diag C type : sior_diag */
		public sReply_union(sior_diag diag) {
			super();
			this.diag = diag;
			setType(sior_diag.class);
		}
		/** @param lsr C type : sior_lsr */
		public sReply_union(sior_lsr lsr) {
			super();
			this.lsr = lsr;
			setType(sior_lsr.class);
		}
		/** @param isr C type : sior_isr */
		public sReply_union(sior_isr isr) {
			super();
			this.isr = isr;
			setType(sior_isr.class);
		}
		/** @param rtsr C type : sior_rtsr */
		public sReply_union(sior_rtsr rtsr) {
			super();
			this.rtsr = rtsr;
			setType(sior_rtsr.class);
		}
		/** @param mr50sr C type : sior_mr50sr */
		public sReply_union(sior_mr50sr mr50sr) {
			super();
			this.mr50sr = mr50sr;
			setType(sior_mr50sr.class);
		}
		/** @param cdb C type : sior_cdb */
		public sReply_union(sior_cdb cdb) {
			super();
			this.cdb = cdb;
			setType(sior_cdb.class);
		}
		/** @param cdd C type : sior_cdd */
		public sReply_union(sior_cdd cdd) {
			super();
			this.cdd = cdd;
			setType(sior_cdd.class);
		}
		/** @param key C type : sior_key */
		public sReply_union(sior_key key) {
			super();
			this.key = key;
			setType(sior_key.class);
		}
		/** @param idrx C type : sior_idrx */
		public sReply_union(sior_idrx idrx) {
			super();
			this.idrx = idrx;
			setType(sior_idrx.class);
		}
		/** @param osr C type : sior_osr */
		public sReply_union(sior_osr osr) {
			super();
			this.osr = osr;
			setType(sior_osr.class);
		}
		/** @param actstate C type : sioc_aperio_actstate */
		public sReply_union(sioc_aperio_actstate actstate) {
			super();
			this.actstate = actstate;
			setType(sioc_aperio_actstate.class);
		}
		/** @param doormode C type : sioc_aperio_doormode */
		public sReply_union(sioc_aperio_doormode doormode) {
			super();
			this.doormode = doormode;
			setType(sioc_aperio_doormode.class);
		}
		public sReply_union(Pointer peer) {
			// Lays the union over native memory at peer without choosing a member.
			super(peer);
		}
		@Override
		protected ByReference newByReference() { return new ByReference(); }
		@Override
		protected ByValue newByValue() { return new ByValue(); }
		@Override
		protected sReply_union newInstance() { return new sReply_union(); }
		/**
		 * Delegates to the runtime's Union helper with the class token, so each element is an
		 * sReply_union.
		 */
		public static sReply_union[] newArray(int arrayLength) {
			return Union.newArray(sReply_union.class, arrayLength);
		}
		public static class ByReference extends sReply_union implements Structure.ByReference {
			
		};
		public static class ByValue extends sReply_union implements Structure.ByValue {
			
		};
	}
}
