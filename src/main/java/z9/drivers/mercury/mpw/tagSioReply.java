/*
 * Describes a reply made of a 16-bit nSioReply followed by a union of thirteen member types that
 * overlay the same native memory. A reply can come from native memory through the Pointer
 * constructors or be built in Java with a one-argument union constructor that selects its member.
 * Nothing in this code maps nSioReply to a particular member, so the caller picks the member to
 * read.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSioReply extends Structure<tagSioReply, tagSioReply.ByValue, tagSioReply.ByReference>  {
	/**
	 * There is no raw byte buffer here, so the union's size is that of its largest structure
	 * member.
	 */
	public static class sReply_union extends Union<sReply_union, sReply_union.ByValue, sReply_union.ByReference>  {
		public sior_idr idr;
		public sior_diag diag;
		public sior_lsr lsr;
		public sior_isr isr;
		public sior_rtsr rtsr;
		public sior_mr50sr mr50sr;
		public sior_cdb cdb;
		public sior_cdd cdd;
		public sior_key key;
		public sior_idrx xidr;
		public sior_osr osr;
		public sioc_aperio_actstate actstate;
		public sioc_aperio_doormode doormode;
		public sReply_union() {
			super();
		}
		/**
		 * Each constructor stores one member and selects it with setType, so JNA writes that
		 * member alone. For example, building with a sior_key value leaves the other twelve
		 * members null.
		 */
		public sReply_union(sior_idr idr) { super(); this.idr = idr; setType(sior_idr.class); }
		public sReply_union(sior_diag diag) { super(); this.diag = diag; setType(sior_diag.class); }
		public sReply_union(sior_lsr lsr) { super(); this.lsr = lsr; setType(sior_lsr.class); }
		public sReply_union(sior_isr isr) { super(); this.isr = isr; setType(sior_isr.class); }
		public sReply_union(sior_rtsr rtsr) { super(); this.rtsr = rtsr; setType(sior_rtsr.class); }
		public sReply_union(sior_mr50sr mr50sr) { super(); this.mr50sr = mr50sr; setType(sior_mr50sr.class); }
		public sReply_union(sior_cdb cdb) { super(); this.cdb = cdb; setType(sior_cdb.class); }
		public sReply_union(sior_cdd cdd) { super(); this.cdd = cdd; setType(sior_cdd.class); }
		public sReply_union(sior_key key) { super(); this.key = key; setType(sior_key.class); }
		/**
		 * The field is named xidr but its type is sior_idrx. Selecting by class uses sior_idrx,
		 * and selecting by field name uses xidr.
		 */
		public sReply_union(sior_idrx xidr) { super(); this.xidr = xidr; setType(sior_idrx.class); }
		public sReply_union(sior_osr osr) { super(); this.osr = osr; setType(sior_osr.class); }
		public sReply_union(sioc_aperio_actstate actstate) { super(); this.actstate = actstate; setType(sioc_aperio_actstate.class); }
		public sReply_union(sioc_aperio_doormode doormode) { super(); this.doormode = doormode; setType(sioc_aperio_doormode.class); }
		/**
		 * Wrapping native memory selects no member. Among structure-typed fields JNA reads only
		 * the active one, so a caller must call setType with the member's class before reading for
		 * that member to be filled.
		 */
		public sReply_union(Pointer peer) {
			super(peer);
		}
		protected ByReference newByReference() { return new ByReference(); }
		protected ByValue newByValue() { return new ByValue(); }
		protected sReply_union newInstance() { return new sReply_union(); }
		public static sReply_union[] newArray(int arrayLength) {
			return Union.newArray(sReply_union.class, arrayLength);
		}
		public static class ByReference extends sReply_union implements Structure.ByReference {
			
		};
		public static class ByValue extends sReply_union implements Structure.ByValue {
			
		};
	}
	public short nSioReply;
	/**
	 * The union is placed inline after the 16-bit nSioReply, so platform alignment can add padding
	 * between the two.
	 */
	public sReply_union sReply;
	public tagSioReply() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nSioReply", "sReply");
	}
	/**
	 * @param nSioReply<br>
	 * @param sReply
	 */
	public tagSioReply(short nSioReply, sReply_union sReply) {
		super();
		this.nSioReply = nSioReply;
		this.sReply = sReply;
	}
	public tagSioReply(Pointer peer) {
		super(peer);
	}
	protected tagSioReply.ByReference newByReference() { return new tagSioReply.ByReference(); }
	protected tagSioReply.ByValue newByValue() { return new tagSioReply.ByValue(); }
	protected tagSioReply newInstance() { return new tagSioReply(); }
	public static tagSioReply[] newArray(int arrayLength) {
		return Structure.newArray(tagSioReply.class, arrayLength);
	}
	public static class ByReference extends tagSioReply implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSioReply implements Structure.ByValue {
		
	};
}
