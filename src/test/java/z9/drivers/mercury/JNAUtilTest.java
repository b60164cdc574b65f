/*
 * Checks JNAUtil's conversion between strings and fixed-size, zero-padded ISO-8859-1 byte arrays,
 * and its length limit.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class JNAUtilTest {
	@Test
	void nullTerminatedStringsRoundTripInIso88591() {
		byte[] bytes = JNAUtil.toNullTerminatedByteArray("Café", 8);
		// In ISO-8859-1, é is the single byte 0xE9; the four unused bytes are zero.
		assertArrayEquals(new byte[] {'C', 'a', 'f', (byte) 0xE9, 0, 0, 0, 0}, bytes);
		assertEquals("Café", JNAUtil.nullTerminatedByteArrayToString(bytes));
	}

	@Test
	void aStringFitsWhenItLeavesRoomForTheTerminatingZero() {
		byte[] bytes = JNAUtil.toNullTerminatedByteArray("1234567", 8);
		assertEquals(0, bytes[7]);
		assertEquals("1234567", JNAUtil.nullTerminatedByteArrayToString(bytes));
		// Eight characters plus the terminating zero need nine bytes, one more than the size.
		assertThrows(IllegalArgumentException.class, () -> JNAUtil.toNullTerminatedByteArray("12345678", 8));
	}
}
