/*
 * Checks that GrpcScpReplyConverter copies protobuf ScpReply messages into native tagSCPReply
 * structures. In these messages an inner oneof picks the member of a nested union. Array data
 * longer than the fixed native field is cut to that field's size.
 */
package z9.drivers.mercury.grpc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import com.google.protobuf.ByteString;

import mercury.MercuryBridgeOuterClass.HostCommIpClient;
import mercury.MercuryBridgeOuterClass.ScpReply;
import mercury.MercuryBridgeOuterClass.SioCardBinary;
import mercury.MercuryBridgeOuterClass.SioReplyMsg;
import mercury.MercuryBridgeOuterClass.WebConfigHostComm;

import org.junit.jupiter.api.Test;

import z9.drivers.mercury.mpl.CC_WEB_CONFIG_HOST_COMM_PRIM;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.mpl.tagSioReply;

class GrpcScpReplyConverterTest {

	/** Nested unions are selected by the inner oneof, and arrays are clamped to their C size. */
	@Test
	void nestedUnionMembersReachNativeMemoryClamped() {
		GrpcScpReplyConverter converter = new GrpcScpReplyConverter();
		// Forty bytes of 0x5a, eight more than the native card-data array holds.
		byte[] card = new byte[40];
		Arrays.fill(card, (byte) 0x5a);
		tagSCPReply reply = new tagSCPReply();
		converter.convert(ScpReply.newBuilder().setScpNumber(7).setReplyType(601)
				.setSioReply(SioReplyMsg.newBuilder().setSioReplyType(9)
						.setSioCardBinary(SioCardBinary.newBuilder().setReader(2).setBitCount(26).setData(ByteString.copyFrom(card))))
				.build(), reply);
		// Both the outer union and the inner sReply union need readField before their members hold
		// the converted values.
		tagSioReply sio = (tagSioReply) reply.u.readField("sio_reply");
		sio.sReply.readField("cdb");
		assertEquals(601, reply.type);
		assertEquals(9, sio.nSioReply);
		assertEquals(26, sio.sReply.cdb.nBitCount);
		// Only the first 32 bytes must arrive, which shows the excess 8 were dropped.
		assertArrayEquals(Arrays.copyOf(card, 32), sio.sReply.cdb.cData);

		tagSCPReply web = new tagSCPReply();
		// A second message picks a different path: the web host-comm union, then its IP-client
		// member.
		converter.convert(ScpReply.newBuilder().setScpNumber(7)
				.setWebConfigHostCommPrim(WebConfigHostComm.newBuilder().setConnType(7)
						.setIpClient(HostCommIpClient.newBuilder().setPort(3001).setHostName("host.example")))
				.build(), web);
		CC_WEB_CONFIG_HOST_COMM_PRIM prim = (CC_WEB_CONFIG_HOST_COMM_PRIM) web.u.readField("web_host_comm_prim");
		prim.conn.readField("ipclient");
		assertEquals(3001, prim.conn.ipclient.nPort);
		// Only the first 12 characters are compared, the length of "host.example" in the
		// fixed-size buffer.
		assertEquals("host.example", new String(prim.conn.ipclient.cHostName, 0, 12));
	}
}
