/*
 * Mirrors a native struct holding a single short, scp_number, so it can cross into native calls
 * through JNA; getFieldOrder fixes the 2-byte layout, and the nested ByReference and ByValue types
 * choose whether it is passed as a pointer or copied.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TRANSRQ extends Structure<CC_TRANSRQ, CC_TRANSRQ.ByValue, CC_TRANSRQ.ByReference > {
	
	public short scp_number;
	
	public CC_TRANSRQ (){
		super();
	}
	
	/**
	 * JNA lays the fields out in exactly this order, and each name must match a public field.
	 */
	protected List<?> getFieldOrder(){
		return Arrays.asList("scp_number");
	}
	
	public CC_TRANSRQ (short _scp_number){
		super();
		this.scp_number=_scp_number;
	}
	
	public CC_TRANSRQ (Pointer memory){
		super(memory);
	}

	public static class ByReference extends CC_TRANSRQ implements Structure.ByReference {
		
	};
	
	public static class ByValue extends CC_TRANSRQ implements Structure.ByValue{
		
	};

	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_TRANSRQ newInstance() { return new CC_TRANSRQ(); }
	public static CC_TRANSRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_TRANSRQ.class, arrayLength);
	}
	
}
