package z9.drivers.access.dataformat;

import java.util.BitSet;

/**
 * A growing sequence of bits, in the order they were appended.
 */
public class BitBuffer {
	private final BitSet bits;
	/**
	 * Counts the appended bits. The BitSet cannot record trailing false bits, so this length keeps
	 * them in toBinaryString.
	 */
	private int length = 0;

	public BitBuffer(int capacity) {
		// The capacity only sizes the BitSet at first. Appending past it grows the set.
		bits = new BitSet(capacity);
	}

	public void append(boolean bit) {
		bits.set(length++, bit);
	}

	/** The bits as '0' and '1' characters, first appended first. */
	public String toBinaryString() {
		StringBuilder b = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			b.append(bits.get(i) ? '1' : '0');
		}
		return b.toString();
	}
}
