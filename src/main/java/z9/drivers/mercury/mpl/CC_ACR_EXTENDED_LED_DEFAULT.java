package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// CC_ACR_EXTENDED_LED_DEFAULT
/// Sets the default blinking pattern and colors of an ACR LED, on a
/// per-LED basis.
public class CC_ACR_EXTENDED_LED_DEFAULT extends Structure<CC_ACR_EXTENDED_LED_DEFAULT, CC_ACR_EXTENDED_LED_DEFAULT.ByValue, CC_ACR_EXTENDED_LED_DEFAULT.ByReference> {
/// 0x00 WORD - target SCP number
/*000*/ public short/*WORD*/   scp_number;
/// 0x02 WORD - target ACR number
/*002*/ public short/*WORD*/   acr_number;
/// 0x04 WORD - target LED number
/*004*/ public short/*WORD*/   LED_number;
/// 0x06 WORD - duration of active (LED on) ticks
/*006*/ public short/*WORD*/   ticks_on;
/// 0x08 WORD - duration of non-active (LED off) ticks
/*008*/ public short/*WORD*/   ticks_off;
/// 0x0A DWORD - color to show for LED on state
/*010*/ public int/*DWORD*/   color_on_RGB;
/// 0x0E DWORD - color to show for LED off state
/*014*/ public int/*DWORD*/   color_off_RGB;
/// 0x12 WORD - option flags
/*018*/ public short/*WORD*/   flags;


		public CC_ACR_EXTENDED_LED_DEFAULT() {
			super();
		}

		protected List<?> getFieldOrder() {
			// This order sets the native layout and must name every field exactly. Reordering it
			// moves the bytes the controller reads.
			return Arrays.asList("scp_number", "acr_number", "LED_number", "ticks_on", "ticks_off", "color_on_RGB", "color_off_RGB", "flags");
		}

		/**
		 * @param scp_number<br>
		 * C type : WORD<br>
		 * @param acr_number<br>
		 * C type : WORD<br>
		 * @param LED_number<br>
		 * C type : WORD<br>
		 * @param ticks_on<br>
		 * C type : WORD<br>
		 * @param ticks_off<br>
		 * C type : WORD<br>
		 * @param color_on_RGB<br>
		 * C type : DWORD<br>
		 * @param color_off_RGB<br>
		 * C type : DWORD<br>
		 * @param flags<br>
		 * C type : WORD
		 */
		public CC_ACR_EXTENDED_LED_DEFAULT(short scp_number, short acr_number, short LED_number, short ticks_on, short ticks_off, int color_on_RGB, int color_off_RGB, short flags) {
			// Colors are DWORDs held in Java ints, so a value with the top bit set, such as
			// 0x80000000, shows as negative but sends the same 32 bits. Tick counts are WORDs, so
			// values up to 65535 reach the shorts through a cast.
			super();
			this.scp_number = scp_number;
			this.acr_number = acr_number;
			this.LED_number = LED_number;
			this.ticks_on = ticks_on;
			this.ticks_off = ticks_off;
			this.color_on_RGB = color_on_RGB;
			this.color_off_RGB = color_off_RGB;
			this.flags = flags;
		}

		/**
		 * Views existing native memory at peer, so that memory must stay valid while this object
		 * is used.
		 */
		public CC_ACR_EXTENDED_LED_DEFAULT(Pointer peer) {
			super(peer);
		}

		@Override
		protected CC_ACR_EXTENDED_LED_DEFAULT.ByReference newByReference() {
			return new CC_ACR_EXTENDED_LED_DEFAULT.ByReference();
		}

		@Override
		protected CC_ACR_EXTENDED_LED_DEFAULT.ByValue newByValue() {
			return new CC_ACR_EXTENDED_LED_DEFAULT.ByValue();
		}

		@Override
		protected CC_ACR_EXTENDED_LED_DEFAULT newInstance() {
			return new CC_ACR_EXTENDED_LED_DEFAULT();
		}

		public static CC_ACR_EXTENDED_LED_DEFAULT[] newArray(int arrayLength) {
			return (CC_ACR_EXTENDED_LED_DEFAULT[]) Structure.newArray(CC_ACR_EXTENDED_LED_DEFAULT.class, arrayLength);
		}

		public static class ByReference extends CC_ACR_EXTENDED_LED_DEFAULT implements Structure.ByReference {
			
		};
		public static class ByValue extends CC_ACR_EXTENDED_LED_DEFAULT implements Structure.ByValue {
			
		};
};
