/*
 * Maps a native record of an int followed by a union whose two struct members share the same
 * bytes, for JNA to transfer. The outer struct only carries the union; nothing in this class
 * connects eType to which member is active. That member has to be chosen on the union with setType
 * before JNA copies it.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyLibUpdate extends Structure<tagSCPReplyLibUpdate, tagSCPReplyLibUpdate.ByValue, tagSCPReplyLibUpdate.ByReference> {
	public int eType;
	/**
	 * A union field is laid out inline, and its size is that of its larger member.
	 */
	public LibUpdate_union LibUpdate;
	public tagSCPReplyLibUpdate() {
		super();
	}
	protected List<?> getFieldOrder() {
		// eType comes first, so the union's bytes start after the int.
		return Arrays.asList("eType", "LibUpdate");
	}
	public tagSCPReplyLibUpdate(int eType, LibUpdate_union LibUpdate) {
		super();
		this.eType = eType;
		this.LibUpdate = LibUpdate;
	}
	public tagSCPReplyLibUpdate(Pointer peer) {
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
	protected tagSCPReplyLibUpdate newInstance() {
		return new tagSCPReplyLibUpdate();
	}

	public static tagSCPReplyLibUpdate[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyLibUpdate.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyLibUpdate implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyLibUpdate implements Structure.ByValue {
		
	};
	/**
	 * The two members overlay the same native memory, so at most one holds meaningful data at a
	 * time.
	 */
	public static class LibUpdate_union extends Union<LibUpdate_union, LibUpdate_union.ByValue, LibUpdate_union.ByReference> {
		public tagLibUpdateGmtDst luGmtDst;
		public tagLibUpdateVersion luVersion;
		public LibUpdate_union() {
			super();
		}
		/**
		 * Each member constructor stores the given struct and calls setType, so JNA knows which
		 * member to write into the shared bytes. A union made with the no-argument or Pointer
		 * constructor has no member chosen yet.
		 */
		public LibUpdate_union(tagLibUpdateGmtDst luGmtDst) {
			super();
			this.luGmtDst = luGmtDst;
			setType(tagLibUpdateGmtDst.class);
		}
		public LibUpdate_union(tagLibUpdateVersion luVersion) {
			super();
			this.luVersion = luVersion;
			setType(tagLibUpdateVersion.class);
		}
		/**
		 * Overlays existing native memory; the caller still has to pick a member with setType
		 * before it can be read.
		 */
		public LibUpdate_union(Pointer peer) {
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
		protected LibUpdate_union newInstance() {
			return new LibUpdate_union();
		}

		public static LibUpdate_union[] newArray(int arrayLength) {
			return Union.newArray(LibUpdate_union.class, arrayLength);
		}

		/**
		 * These implement the Structure markers because a union is a structure in JNA, which lets
		 * the same by-reference and by-value passing rules apply.
		 */
		public static class ByReference extends LibUpdate_union implements Structure.ByReference {
			
		};
		public static class ByValue extends LibUpdate_union implements Structure.ByValue {
			
		};
	}
}
