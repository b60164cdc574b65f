package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// CC_ACRSRQ
/// This command will return the specified ACRs settings from SCP.
public class CC_ACRSRQ extends Structure<CC_ACRSRQ, CC_ACRSRQ.ByValue, CC_ACRSRQ.ByReference> {
/*000*/ public short/*WORD*/   scp_number;
/*002*/ public short/*WORD*/   first;
/*004*/ public short/*WORD*/   count;


		public CC_ACRSRQ() {
			super();
		}

		/**
		 * JNA lays out these three WORDs in this order, 6 bytes in all. The names must match the
		 * fields.
		 */
		protected List<?> getFieldOrder() {
			return Arrays.asList("scp_number", "first", "count");
		}

		/**
		 * @param scp_number<br>
		 * C type : WORD<br>
		 * @param first<br>
		 * C type : WORD<br>
		 * @param count<br>
		 * C type : WORD
		 */
		public CC_ACRSRQ(short scp_number, short first, short count) {
			// Arguments are Java shorts, so WORD values above 32767 need a cast. For example,
			// (short)0xFFFF is -1 with all 16 bits set.
			super();
			this.scp_number = scp_number;
			this.first = first;
			this.count = count;
		}

		/**
		 * Views existing native memory at peer rather than allocating.
		 */
		public CC_ACRSRQ(Pointer peer) {
			super(peer);
		}

		@Override
		protected CC_ACRSRQ.ByReference newByReference() {
			return new CC_ACRSRQ.ByReference();
		}

		@Override
		protected CC_ACRSRQ.ByValue newByValue() {
			return new CC_ACRSRQ.ByValue();
		}

		@Override
		protected CC_ACRSRQ newInstance() {
			return new CC_ACRSRQ();
		}

		public static CC_ACRSRQ[] newArray(int arrayLength) {
			return (CC_ACRSRQ[]) Structure.newArray(CC_ACRSRQ.class, arrayLength);
		}

		public static class ByReference extends CC_ACRSRQ implements Structure.ByReference {
			
		};
		public static class ByValue extends CC_ACRSRQ implements Structure.ByValue {
			
		};
};
