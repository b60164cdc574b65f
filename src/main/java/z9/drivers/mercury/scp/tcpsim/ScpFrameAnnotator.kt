package z9.drivers.mercury.scp.tcpsim

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Annotates SCP-TCP frame payloads with human-readable descriptions.
 */
object ScpFrameAnnotator {

    /**
     * Produce a human-readable annotation for a frame payload.
     *
     * @param frame The parsed SCP-TCP frame
     * @param direction Whether this came from the controller or server side
     * @return A short description of the frame contents
     */
    fun annotate(frame: ScpTcpFrame, direction: ScpTcpFrame.Direction): String {
        val p = frame.payload
        val len = p.size

        return when (direction) {
            ScpTcpFrame.Direction.CTRL_TO_SRV -> {
                when {
                    // An 82-byte controller payload is an ID report unless byte 1 is 0x81.
                    len == 82 && p[1] != 0x81.toByte() -> annotateIdReport(p)
                    // This exact 6-byte form has to be matched before the len > 6 transaction
                    // branch below.
                    len == 6 && p[1] == 0x81.toByte() && p[2] == 0x01.toByte() ->
                        "ACK seq=0x${"%02X".format(p[0])}"
                    len == 2 ->
                        "POLL_ACK seq=0x${"%02X".format(p[0])} val=0x${"%02X".format(p[1])}"
                    len == 1 ->
                        "ACK_SEQ seq=0x${"%02X".format(p[0])}"
                    len > 6 && p[1] == 0x81.toByte() -> {
                        // Check if this is a batch transaction (CMD 0x06)
                        if (len > 10 && p[2] == 0x06.toByte() && p[3] == 0x04.toByte()) {
                            annotateBatchTransaction(p, len)
                        } else {
                            val cmdHex = "%02X".format(p[2])
                            "TRANSACTION: cmd=0x${cmdHex} len=${len}"
                        }
                    }
                    else -> "CTRL_MSG: len=$len"
                }
            }
            ScpTcpFrame.Direction.SRV_TO_CTRL -> {
                when {
                    len == 1 ->
                        "POLL seq=0x${"%02X".format(p[0])}"
                    // This test must come before the general len > 1 case, which would otherwise
                    // catch a 6-byte ID request.
                    len == 6 && p[1] == 0x01.toByte() && p[2] == 0x02.toByte() ->
                        "COMMAND: ID_REQUEST"
                    len > 1 -> {
                        val cmdHex = "%02X".format(p[1])
                        // For a 2-byte payload there is no parameter byte, so 0 is shown.
                        val param = if (2 < p.size) p[2] else 0
                        "COMMAND: len=${len} cmd=0x${cmdHex} 0x${"%02X".format(param)}"
                    }
                    else -> "SRV_MSG: len=$len"
                }
            }
        }
    }

    /** Annotation for a keepalive frame. */
    fun annotateKeepalive(): String = "KEEPALIVE"

    private fun annotateBatchTransaction(p: ByteArray, len: Int): String {
        val buf = ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN)
        // Transaction header: CMD(1) + CMDC(1) at offsets 2-3, then length(2), series(4)
        val batchLen = (p[4].toInt() and 0xFF) or ((p[5].toInt() and 0xFF) shl 8)
        // Reads the series as little-endian bytes 6..9 of the payload.
        buf.position(6)
        val series = buf.getInt()

        // Records start right after the header
        val recordStart = 10

        val records = mutableListOf<String>()
        var pos = recordStart
        // A record is read only if all 10 of its fixed bytes are inside the payload.
        while (pos + 10 <= len) {
            val tranTime = (p[pos].toInt() and 0xFF) or ((p[pos+1].toInt() and 0xFF) shl 8) or
                ((p[pos+2].toInt() and 0xFF) shl 16) or ((p[pos+3].toInt() and 0xFF) shl 24)
            val srcType = p[pos+4].toInt() and 0xFF
            val srcNum = p[pos+5].toInt() and 0xFF
            // pos+6 is skipped
            val tranType = p[pos+7].toInt() and 0xFF
            val tranCode = p[pos+8].toInt() and 0xFF
            val tranLen = p[pos+9].toInt() and 0xFF

            val typeName = tranTypeName(tranType)
            val srcName = sourceTypeName(srcType)
            records.add("$typeName(0x${"%02X".format(tranType)}) code=$tranCode src=$srcName/$srcNum")

            // The length byte sets where the next record starts. A value below 10 would make
            // records overlap or stop pos from advancing, so parsing ends there. Example: a record
            // at 10 with length 12 puts the next one at 22.
            if (tranLen < 10) break
            pos += tranLen
        }
        return "TRAN_BATCH ser=$series: ${records.joinToString(" | ")}"
    }

    private val TRAN_TYPE_NAMES = mapOf(
        1 to "Sys", 2 to "SioComm", 3 to "CardBin", 4 to "CardBcd", 5 to "CardFull",
        6 to "CardID", 7 to "CoS", 8 to "REX", 9 to "CoSDoor", 10 to "Procedure",
        11 to "UserCmnd", 12 to "Activate", 13 to "Acr", 14 to "Mpg", 15 to "Area",
        16 to "Asset", 17 to "Bio1", 18 to "UserCmndX", 19 to "UseLimit",
        20 to "WebActivity", 21 to "DblCardFull", 22 to "DblCardID", 23 to "MpgIps",
        24 to "OpMode", 25 to "OAL", 26 to "CoSElev", 27 to "FileDL",
        28 to "BatchRpt", 29 to "CoSElevAcc", 32 to "AssetI64", 33 to "Bio1I64",
        34 to "BioExt", 37 to "I64CardFull", 38 to "I64CardID", 53 to "I64CardFullIc32",
        54 to "I64CardIDAAM", 64 to "AcrExtStls", 65 to "AcrExtCoS",
        66 to "HostCardPin", 69 to "I64CardFullAAM",
        126 to "Asci", 127 to "SioDiag",
    )

    private val SOURCE_TYPE_NAMES = mapOf(
        0 to "ScpDiag", 1 to "ScpCom", 2 to "ScpLcl", 3 to "SioDiag",
        4 to "SioCom", 5 to "SioTmpr", 6 to "SioPwr", 7 to "MP",
        8 to "CP", 9 to "ACR", 10 to "AcrTmpr", 11 to "AcrDoor",
        13 to "AcrRex0", 14 to "AcrRex1", 15 to "TimeZone", 16 to "Procedure",
        17 to "Trigger", 18 to "TrigVar", 19 to "MPG", 20 to "Area",
        21 to "AcrTmprAlt", 22 to "IPS", 23 to "SioEmg", 24 to "Login",
    )

    /**
     * Codes with no name are shown as hex, for example 30 becomes "0x1E".
     */
    fun tranTypeName(code: Int): String =
        TRAN_TYPE_NAMES[code] ?: "0x${"%02X".format(code)}"

    fun sourceTypeName(code: Int): String =
        SOURCE_TYPE_NAMES[code] ?: "0x${"%02X".format(code)}"

    private fun annotateIdReport(p: ByteArray): String {
        // Parse key fields from the ID_REPORT
        val buf = ByteBuffer.wrap(p, 2, 80).order(ByteOrder.LITTLE_ENDIAN)
        val deviceId = buf.short.toInt() and 0xFFFF
        // This position is an absolute payload index, so the serial comes from offsets 10..13.
        buf.position(10) // skip device_ver, sft_rev_major and sft_rev_minor
        val serial = buf.int

        // MAC at payload offsets 64..69, printed from the highest byte down
        val mac = "%02x:%02x:%02x:%02x:%02x:%02x".format(
            p[69].toInt() and 0xFF, p[68].toInt() and 0xFF,
            p[67].toInt() and 0xFF, p[66].toInt() and 0xFF,
            p[65].toInt() and 0xFF, p[64].toInt() and 0xFF
        )

        return "ID_REPORT: device_id=$deviceId serial=$serial mac=$mac"
    }
}
