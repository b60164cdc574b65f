package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * nOutputs, then a fixed block of 16 six-byte commands: 2 + 96 = 98 bytes natively, however many
 * are used.
 */
public class sioc_octl2 extends Structure<sioc_octl2, sioc_octl2.ByValue, sioc_octl2.ByReference> {
	/** Number of outputs to control (max 16) */
	public short nOutputs;
	/**
	 * Each command is six bytes. For a pulse command, nPulseTime 25 gives a 2.5 s on-time.
	 */
	public static class sOutCmnd_struct extends Structure<sOutCmnd_struct, sOutCmnd_struct.ByValue, sOutCmnd_struct.ByReference> {
		/** Output number */
		public short nOutput;
		/** Command code ( use enum OutCommand ) */
		public short nOutCommand;
		/** if command code is PULSE*, momentary on-time in 0.1 s */
		public short nPulseTime;
		public sOutCmnd_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			return Arrays.asList("nOutput", "nOutCommand", "nPulseTime");
		}
		/**
		 * @param nOutput Output number<br>
		 * C type : INT16U<br>
		 * @param nOutCommand Command code ( use enum OutCommand )<br>
		 * C type : INT16U<br>
		 * @param nPulseTime if command code is PULSE*, momentary on-time in 0.1 s<br>
		 * C type : INT16U
		 */
		public sOutCmnd_struct(short nOutput, short nOutCommand, short nPulseTime) {
			super();
			this.nOutput = nOutput;
			this.nOutCommand = nOutCommand;
			this.nPulseTime = nPulseTime;
		}
		public sOutCmnd_struct(Pointer peer) {
			super(peer);
		}
		@Override
		protected sOutCmnd_struct.ByReference newByReference() {
			return new sOutCmnd_struct.ByReference();
		}
		@Override
		protected sOutCmnd_struct.ByValue newByValue() {
			return new sOutCmnd_struct.ByValue();
		}
		@Override
		protected sOutCmnd_struct newInstance() {
			return new sOutCmnd_struct();
		}
		public static sOutCmnd_struct[] newArray(int arrayLength) {
			return (sOutCmnd_struct[]) Structure.newArray(sOutCmnd_struct.class, arrayLength);
		}
		public static class ByReference extends sOutCmnd_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends sOutCmnd_struct implements Structure.ByValue {
			
		};
	};
	/**
	 * Always 16 slots. Entries past nOutputs still take up native memory and are written with the
	 * rest.
	 */
	public sOutCmnd_struct[] sOutCmnd = new sOutCmnd_struct[16];
	public sioc_octl2() {
		super();
	}
	protected List<?> getFieldOrder() {
		// nOutputs must come before the array to match the C layout.
		return Arrays.asList("nOutputs", "sOutCmnd");
	}
	/**
	 * @param nOutputs Number of outputs to control (max 16)<br>
	 * C type : INT16U<br>
	 * @param sOutCmnd<br>
	 * C type : SOUTCMND_STRUCT[16]
	 */
	public sioc_octl2(short nOutputs, sOutCmnd_struct sOutCmnd[]) {
		super();
		this.nOutputs = nOutputs;
		// Only a 16-element array is accepted. nOutputs is not checked against it, so any count
		// passes through as given.
		if ((sOutCmnd.length != this.sOutCmnd.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.sOutCmnd = sOutCmnd;
	}
	public sioc_octl2(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_octl2.ByReference newByReference() {
		return new sioc_octl2.ByReference();
	}
	@Override
	protected sioc_octl2.ByValue newByValue() {
		return new sioc_octl2.ByValue();
	}
	@Override
	protected sioc_octl2 newInstance() {
		return new sioc_octl2();
	}
	public static sioc_octl2[] newArray(int arrayLength) {
		return (sioc_octl2[]) Structure.newArray(sioc_octl2.class, arrayLength);
	}
	public static class ByReference extends sioc_octl2 implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_octl2 implements Structure.ByValue {
		
	};
}
