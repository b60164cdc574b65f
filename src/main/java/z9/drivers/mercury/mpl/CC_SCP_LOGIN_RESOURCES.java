/*
 * Mirrors a native request through JNA: four shorts followed by a fixed array of 64 sResourceSpec
 * entries, each itself four shorts. getFieldOrder fixes the native order, the field constructor
 * rejects an array of any other length, and the Pointer constructor maps the struct onto memory
 * already allocated elsewhere. ByReference and ByValue subclasses select pointer or inline passing
 * for both the outer struct and the entry type.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_LOGIN_RESOURCES extends Structure<CC_SCP_LOGIN_RESOURCES, CC_SCP_LOGIN_RESOURCES.ByValue, CC_SCP_LOGIN_RESOURCES.ByReference> {
	public  short nScpId;
	public  short nLoginNumber;
	public  short nCommand;
	public  short nResourceCount;
	/**
	 * Always 64 slots in the native layout regardless of nResourceCount: 64 entries × 4 shorts × 2
	 * bytes = 512 bytes after the 8-byte header, 520 bytes in all.
	 */
	public sResourceSpec_struct[]sResourceSpec=new sResourceSpec_struct[64];
	public static class sResourceSpec_struct extends Structure<sResourceSpec_struct, sResourceSpec_struct.ByValue, sResourceSpec_struct.ByReference> {
		public  short nResourceType;
		public  short nResourceFlags;
		public  short nResourceNumber;
		public  short nResourceCount;
		public sResourceSpec_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			// Each entry packs four shorts in this order, 8 bytes with no padding needed between
			// them.
			return Arrays.asList("nResourceType", "nResourceFlags", "nResourceNumber", "nResourceCount");
		}
		public sResourceSpec_struct(short nResourceType, short nResourceFlags, short nResourceNumber, short nResourceCount) {
			super();
			this.nResourceType = nResourceType;
			this.nResourceFlags = nResourceFlags;
			this.nResourceNumber = nResourceNumber;
			this.nResourceCount = nResourceCount;
		}
		public sResourceSpec_struct(Pointer peer) {
			super(peer);
		}
		@Override
		protected sResourceSpec_struct.ByReference newByReference() {
			return new sResourceSpec_struct.ByReference();
		}
		@Override
		protected sResourceSpec_struct.ByValue newByValue() {
			return new sResourceSpec_struct.ByValue();
		}
		@Override
		protected sResourceSpec_struct newInstance() {
			return new sResourceSpec_struct();
		}
		/**
		 * Builds arrayLength entries through the runtime's newArray; the cast relies on it
		 * returning an array of this class.
		 */
		public static sResourceSpec_struct[] newArray(int arrayLength) {
			return (sResourceSpec_struct[]) Structure.newArray(sResourceSpec_struct.class, arrayLength);
		}
		public static class ByReference extends sResourceSpec_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends sResourceSpec_struct implements Structure.ByValue {
			
		};
	};
	public CC_SCP_LOGIN_RESOURCES() {
		super();
	}
	protected List<?> getFieldOrder() {
		// sResourceSpec is last, so the 64 entries start right after the four header shorts.
		return Arrays.asList("nScpId", "nLoginNumber", "nCommand", "nResourceCount", "sResourceSpec");
	}
	public CC_SCP_LOGIN_RESOURCES(short nScpId, short nLoginNumber, short nCommand, short nResourceCount, sResourceSpec_struct[] sResourceSpec) {
		super();
		this.nScpId = nScpId;
		this.nLoginNumber = nLoginNumber;
		this.nCommand = nCommand;
		this.nResourceCount = nResourceCount;
		// The check compares against the preallocated array, so changing its initializer also
		// changes the length this constructor accepts; a null array throws NullPointerException.
		if ((sResourceSpec.length != this.sResourceSpec.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.sResourceSpec = sResourceSpec;
	}
	/**
	 * Maps the request onto native memory already present at peer instead of allocating a new
	 * block.
	 */
	public CC_SCP_LOGIN_RESOURCES(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SCP_LOGIN_RESOURCES.ByReference newByReference() {
		return new CC_SCP_LOGIN_RESOURCES.ByReference();
	}
	@Override
	protected CC_SCP_LOGIN_RESOURCES.ByValue newByValue() {
		return new CC_SCP_LOGIN_RESOURCES.ByValue();
	}
	@Override
	protected CC_SCP_LOGIN_RESOURCES newInstance() {
		return new CC_SCP_LOGIN_RESOURCES();
	}
	/**
	 * Builds arrayLength requests through the runtime's newArray; the cast relies on it returning
	 * an array of this class.
	 */
	public static CC_SCP_LOGIN_RESOURCES[] newArray(int arrayLength) {
		return (CC_SCP_LOGIN_RESOURCES[]) Structure.newArray(CC_SCP_LOGIN_RESOURCES.class, arrayLength);
	}
	/**
	 * Marker subclass: JNA passes a pointer to the request when this type is a field or argument.
	 */
	public static class ByReference extends CC_SCP_LOGIN_RESOURCES implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: JNA copies the request's bytes inline when this type is a field or
	 * argument.
	 */
	public static class ByValue extends CC_SCP_LOGIN_RESOURCES implements Structure.ByValue {
		
	};
}
