/*
 * Wraps a native struct holding scp_number and a 16-byte inline array, nCodePageTokens, for JNA,
 * with the short at offset 0 and the bytes at 2 through 17, 18 bytes in all. The Pointer
 * constructor lays the same layout over memory the native side already holds.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_LANGUAGE_CODE_PAGES extends Structure<CC_LANGUAGE_CODE_PAGES,
		CC_LANGUAGE_CODE_PAGES.ByValue, CC_LANGUAGE_CODE_PAGES.ByReference> {
		public short scp_number;
		
		public byte[] nCodePageTokens = new byte[16];
		
		public CC_LANGUAGE_CODE_PAGES() {
		}
		@Override
		protected List getFieldOrder() {
			return Arrays.asList("scp_number", "nCodePageTokens");
		}
		public CC_LANGUAGE_CODE_PAGES(short scp_number, byte[] nCodePageTokens) {
			this.scp_number = scp_number;
			// A 15- or 17-byte array is rejected with IllegalArgumentException because it would
			// change the native size; the given array is kept by reference, so later edits to it
			// show up here.
			if ((nCodePageTokens.length != this.nCodePageTokens.length)) {
				throw new IllegalArgumentException("Wrong array size !");
			}
			this.nCodePageTokens = nCodePageTokens;
		}
		public CC_LANGUAGE_CODE_PAGES(Pointer peer) {
			super(peer);
		}
		@Override
		protected CC_LANGUAGE_CODE_PAGES.ByReference newByReference() {
			return new CC_LANGUAGE_CODE_PAGES.ByReference();
		}
		@Override
		protected CC_LANGUAGE_CODE_PAGES.ByValue newByValue() {
			return new CC_LANGUAGE_CODE_PAGES.ByValue();
		}
		@Override
		protected CC_LANGUAGE_CODE_PAGES newInstance() {
			return new CC_LANGUAGE_CODE_PAGES();
		}
		public static CC_LANGUAGE_CODE_PAGES[] newArray(int arrayLength) {
			return (CC_LANGUAGE_CODE_PAGES[]) Structure.newArray(CC_LANGUAGE_CODE_PAGES.class, arrayLength);
		}
		public static class ByReference extends CC_LANGUAGE_CODE_PAGES implements Structure.ByReference {
			
		}
		public static class ByValue extends CC_LANGUAGE_CODE_PAGES implements Structure.ByValue {
			
		}
}
