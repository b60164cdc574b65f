package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// CC_ACR_OAL
/// This command will send OAL protocol telegram to ACR in order to control
/// downstream integration devices (typically elevators and platform gates of elevator systems)
public class CC_ACR_OAL extends Structure<CC_ACR_OAL, CC_ACR_OAL.ByValue, CC_ACR_OAL.ByReference> {
/// 0x00 WORD - target SCP number
/*000*/ public short/*WORD*/   scp_number;
/// 0x02 WORD - target ACR number
/*002*/ public short/*WORD*/   acr_number;
/// 0x04 WORD - protocol to use
/*004*/ public short/*WORD*/   protocol;
/// 0x06 WORD - command to send
/*006*/ public short/*WORD*/   action;
/// 0x08 WORD - command parameters length
/*008*/ public short/*WORD*/   params_len;
/// 0x0A (256 bytes) - command parameters
/*010*/ public byte[]   params_data = new byte[256];


		/**
		 * The field initializer supplies a zero-filled 256-byte params_data.
		 */
		public CC_ACR_OAL() {
			super();
		}

		protected List<?> getFieldOrder() {
			// The order fixes the native layout. params_data comes last and spans its full 256
			// bytes whatever params_len says.
			return Arrays.asList("scp_number", "acr_number", "protocol", "action", "params_len", "params_data");
		}

		/**
		 * @param scp_number<br>
		 * C type : WORD<br>
		 * @param acr_number<br>
		 * C type : WORD<br>
		 * @param protocol<br>
		 * C type : WORD<br>
		 * @param action<br>
		 * C type : WORD<br>
		 * @param params_len<br>
		 * C type : WORD<br>
		 * @param params_data<br>
		 * C type : BYTE[256]
		 */
		public CC_ACR_OAL(short scp_number, short acr_number, short protocol, short action, short params_len, byte params_data[]) {
			super();
			this.scp_number = scp_number;
			this.acr_number = acr_number;
			this.protocol = protocol;
			this.action = action;
			this.params_len = params_len;
			// The array length fixes the native size of the command, so only exactly 256 bytes are
			// accepted. Any other length throws IllegalArgumentException, and a null array throws
			// NullPointerException here.
			if ((params_data.length != this.params_data.length)) 
				throw new IllegalArgumentException("Wrong array size !");
			// The caller's array is kept, not copied, so later changes to it show up in this
			// command. params_len is stored as given and is not checked against the array.
			this.params_data = params_data;
		}

		public CC_ACR_OAL(Pointer peer) {
			super(peer);
		}

		@Override
		protected CC_ACR_OAL.ByReference newByReference() {
			return new CC_ACR_OAL.ByReference();
		}

		@Override
		protected CC_ACR_OAL.ByValue newByValue() {
			return new CC_ACR_OAL.ByValue();
		}

		@Override
		protected CC_ACR_OAL newInstance() {
			return new CC_ACR_OAL();
		}

		public static CC_ACR_OAL[] newArray(int arrayLength) {
			return (CC_ACR_OAL[]) Structure.newArray(CC_ACR_OAL.class, arrayLength);
		}

		public static class ByReference extends CC_ACR_OAL implements Structure.ByReference {
			
		};
		public static class ByValue extends CC_ACR_OAL implements Structure.ByValue {
			
		};
};
