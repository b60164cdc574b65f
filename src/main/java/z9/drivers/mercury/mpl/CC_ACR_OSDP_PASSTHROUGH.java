package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// CC_ACR_OSDP_PASSTHROUGH
/// This command in essence is a passthrough service for sending OSDP messages
public class CC_ACR_OSDP_PASSTHROUGH extends Structure<CC_ACR_OSDP_PASSTHROUGH, CC_ACR_OSDP_PASSTHROUGH.ByValue, CC_ACR_OSDP_PASSTHROUGH.ByReference> {
/*000*/ public short/*WORD*/   scp_number;
/*002*/ public short/*WORD*/   acr_number;
/*004*/ public int/*DWORD*/   sequence_num;
/*008*/ public short/*WORD*/   reader_role;
/*010*/ public short/*WORD*/   msg_type;
/*012*/ public short/*WORD*/   data_len;
/*014*/ public byte[]   data = new byte[1024];


		/**
		 * The field initializer supplies a zero-filled 1024-byte data buffer.
		 */
		public CC_ACR_OSDP_PASSTHROUGH() {
			super();
		}

		protected List<?> getFieldOrder() {
			// The order fixes the native layout. sequence_num is a DWORD held in an int, so a
			// value of 0x80000000 or more appears negative in Java.
			return Arrays.asList("scp_number", "acr_number", "sequence_num", "reader_role", "msg_type", "data_len", "data");
		}

		/**
		 * @param scp_number<br>
		 * C type : WORD<br>
		 * @param acr_number<br>
		 * C type : WORD<br>
		 * @param sequence_num<br>
		 * command packet sequence number<br>
		 * C type : DWORD<br>
		 * @param reader_role<br>
		 * role of the target reader<br>
		 * C type : WORD<br>
		 * @param msg_type<br>
		 * message type<br>
		 * C type : WORD<br>
		 * @param data_len<br>
		 * C type : WORD<br>
		 * @param data<br>
		 * data payload<br>
		 * C type : BYTE[1024]
		 */
		public CC_ACR_OSDP_PASSTHROUGH(short scp_number, short acr_number, int sequence_num, short reader_role, short msg_type, short data_len, byte data[]) {
			super();
			this.scp_number = scp_number;
			this.acr_number = acr_number;
			this.sequence_num = sequence_num;
			this.reader_role = reader_role;
			this.msg_type = msg_type;
			this.data_len = data_len;
			// The native size depends on the array length, so only exactly 1024 bytes are
			// accepted. Another length throws IllegalArgumentException, and a null array throws
			// NullPointerException.
			if ((data.length != this.data.length)) 
				throw new IllegalArgumentException("Wrong array size !");
			// The caller's array is kept, not copied. data_len is stored as given and never
			// compared with the 1024-byte buffer.
			this.data = data;
		}

		public CC_ACR_OSDP_PASSTHROUGH(Pointer peer) {
			super(peer);
		}

		@Override
		protected CC_ACR_OSDP_PASSTHROUGH.ByReference newByReference() {
			return new CC_ACR_OSDP_PASSTHROUGH.ByReference();
		}

		@Override
		protected CC_ACR_OSDP_PASSTHROUGH.ByValue newByValue() {
			return new CC_ACR_OSDP_PASSTHROUGH.ByValue();
		}

		@Override
		protected CC_ACR_OSDP_PASSTHROUGH newInstance() {
			return new CC_ACR_OSDP_PASSTHROUGH();
		}

		public static CC_ACR_OSDP_PASSTHROUGH[] newArray(int arrayLength) {
			return (CC_ACR_OSDP_PASSTHROUGH[]) Structure.newArray(CC_ACR_OSDP_PASSTHROUGH.class, arrayLength);
		}

		public static class ByReference extends CC_ACR_OSDP_PASSTHROUGH implements Structure.ByReference {
			
		};
		public static class ByValue extends CC_ACR_OSDP_PASSTHROUGH implements Structure.ByValue {
			
		};
};
