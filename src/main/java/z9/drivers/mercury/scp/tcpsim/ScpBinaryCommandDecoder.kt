/*
 * Parses the driver's binary SCP command frames for a simulated controller and writes what it
 * finds into a shared ScpControllerState. Each frame enters through decode. decode keeps a copy of
 * the raw bytes and reads the sequence byte and the two-byte opcode. It then either books the
 * frame as supervisory or hands it to one private parser per opcode; an opcode with no parser only
 * gets a name. Most parsers skip the six-byte header, read a little-endian record size from bytes
 * 4-5, walk the body in fixed-size records, and append typed records, raw copies or counters to
 * the state. decode then updates coverage, the frame timeline and the annotation log, and returns
 * the same annotation string.
 */
package z9.drivers.mercury.scp.tcpsim

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import org.apache.logging.log4j.LogManager

/**
 * Decodes SCP TCP command frames sent by the driver.
 *
 * Delegates to [ScpControllerState] to accumulate parsed configuration
 * (credentials, triggers, procedures, card formats, schedules, etc.).
 */
class ScpBinaryCommandDecoder(
    private val state: ScpControllerState
) {
    /**
     * Log4j logger: the per-opcode hex dumps and the per-frame summary are written at info level,
     * and the skip of a short frame at debug level.
     */
    private val logger = LogManager.getLogger(ScpBinaryCommandDecoder::class.java)

    /**
     * Holds the opcode values shared by the dispatch in decode and by the name table. It also
     * holds the header size that every parser uses to find the record body, which starts at
     * payload byte 6.
     */
    companion object {
        // --- Opcode constants ---
        const val CMD_SYSTEM_TIME = 0x0101
        // Opcode values are the 16-bit command word built from payload bytes 1 and 2, high byte
        // first; for example, bytes 0x01 and 0x02 give 0x0102.
        const val CMD_ID_REQUEST = 0x0102
        const val CMD_SCP_DEV_SPEC = 0x0202
        const val CMD_TIME_SET_DST = 0x0208
        const val CMD_CARD_FORMAT = 0x0602
        const val CMD_ACCESS_DB_SPEC = 0x0603
        const val CMD_TRIGGER = 0x0606
        const val CMD_PROCEDURE = 0x0607
        const val CMD_POINT_NAMES = 0x060F
        const val CMD_ACCESS_DB_SPEC_RECORD = 0x0701
        const val CMD_CREDENTIAL = 0x0702
        // Dispatched to decodeSystemDateTime, whose annotations and name-table entry use the label
        // TIME_SET.
        const val CMD_SYSTEM_DATETIME = 0x0104
        const val CMD_SCHEDULE_EXT_ACT = 0x061C
        const val CMD_ACCESS_LEVEL_EXT = 0x0619

        /** Pseudo opcode under which supervisory frames are recorded. */
        const val SUPERVISORY_PSEUDO_OPCODE = 0x10000

        // --- Opcode name lookup for annotation ---
        /** Maps 16-bit cmdWord (hi<<8|lo) to a human-readable name. */
        private val OPCODE_NAMES: Map<Int, String> = mapOf(
            0x0101 to "SYS_LVL_SPEC",
            CMD_ID_REQUEST to "ID_REQUEST",
            0x0104 to "TIME_SET",
            0x0106 to "TRAN_STATUS_RQ",
            0x0107 to "RESET_SCP",
            0x0201 to "CREATE_CHANNEL",
            CMD_SCP_DEV_SPEC to "SCP_DEV_SPEC",
            CMD_TIME_SET_DST to "TIME_SET_DST",
            0x0209 to "SCP_DEV_SPEC_2",
            0x020A to "SCP_DEV_SPEC_3",
            0x020B to "ELEVATOR_ACL_SPEC",
            0x020C to "IPS_ALLOC",
            0x0212 to "LANGUAGE_CODE_PAGES",
            0x0301 to "MSP1_COMM_DRIVER",
            0x0302 to "SIO_CFG_PRIMARY",
            0x0303 to "SIO_CFG_SECONDARY",
            0x0401 to "MONITOR_POINT",
            0x0402 to "CONTROL_POINT",
            0x0403 to "READER_CFG",
            0x0502 to "CP_RECORD",
            0x0503 to "ACR_RECORD",
            CMD_CARD_FORMAT to "CARD_FORMAT",
            CMD_ACCESS_DB_SPEC to "ACCESS_DB_SPEC",
            0x0605 to "AC_CFG_0605",
            CMD_TRIGGER to "TRIGGER",
            CMD_PROCEDURE to "PROCEDURE",
            0x0609 to "AC_CFG_0609",
            CMD_POINT_NAMES to "POINT_NAMES",
            CMD_ACCESS_LEVEL_EXT to "ACCESS_LEVEL_EXT",
            CMD_SCHEDULE_EXT_ACT to "SCHEDULE_EXT_ACT",
            CMD_ACCESS_DB_SPEC_RECORD to "ACCESS_DB_SPEC_RECORD",
            CMD_CREDENTIAL to "CREDENTIAL",
            0x0805 to "PROC_EXT_325",
            SUPERVISORY_PSEUDO_OPCODE to "SUPERVISORY"   // 0x10000: supervisory frames (seq & 0x80)
        )

        /**
         * Raw-only opcodes: payload stored as [RawCommandRecord] only; no field-level parsing.
         */
        private val RAW_CONFIG_OPCODES: Set<Int> = setOf(
            0x0305
        )

        /** Returns true if the payload holds more than one byte. */
        fun isCommandFrame(payload: ByteArray): Boolean {
            // Looks at length alone and not at the sequence byte, so a supervisory payload of two
            // or more bytes also returns true here.
            return payload.size > 1
        }

        // Payload layout:
        //   [0]    seq (bit 0x80 set = supervisory frame)
        //   [1..2] commandWord: high=cmdByte1, low=cmdByte2
        //   [4..5] recordSize: 16-bit LE
        //   [6..]  record data
        private const val HEADER_SIZE = 6
        private const val ADBC_ACTIVE = 1
    }

    /**
     * Decode a single command frame payload and update controller state.
     * @return a human-readable description, or null if too short to parse.
     */
    fun decode(payload: ByteArray): String? {
        // Track raw frames for golden traces
        state.receivedCommandFrames.add(payload.copyOf())

        // The copy above is taken before this check, so frames of zero to two bytes still appear
        // in receivedCommandFrames. They add nothing to the timeline, the coverage counts or the
        // annotation log, and the caller gets null.
        if (payload.size < 3) {
            logger.debug("Command frame too short ({} bytes), skipping decode", payload.size)
            return null
        }

        // Each byte is masked with 0xFF because Kotlin bytes are signed: without the mask 0x85
        // would read as -123 and would sign-extend into the shifted opcode.
        val seq = payload[0].toInt() and 0xFF
        val cmdByte1 = payload[1].toInt() and 0xFF
        val cmdByte2 = payload[2].toInt() and 0xFF
        // Example: payload bytes 1 and 2 of 0x07 and 0x02 give cmdWord 0x0702, the credential
        // opcode, while 0x06 and 0x1C give 0x061C.
        val cmdWord = (cmdByte1 shl 8) or cmdByte2

        // Frames with the high bit of the sequence byte set are supervisory frames, not commands.
        if (seq and 0x80 != 0) {
            // This test runs before the opcode dispatch. A frame whose seq is, say, 0x85 is
            // therefore counted as supervisory even if bytes 1-2 match a known opcode, and those
            // bytes are not read further.
            val annotation = "SUPERVISORY (seq=0x%02X %d bytes)".format(seq, payload.size)
            state.supervisoryFrameCount.incrementAndGet()
            // Coverage is booked under the pseudo opcode 0x10000. That value lies above the 16-bit
            // command word range, so it cannot collide with a real opcode, and both decoder flags
            // are passed as true.
            state.recordCmdWord(SUPERVISORY_PSEUDO_OPCODE, typedDecoder = true, fieldDecoder = true)
            state.frameTimeline.add(DecodedFrameSeen(seq = seq, cmdWord = SUPERVISORY_PSEUDO_OPCODE, payloadSize = payload.size))
            state.decodedCommandLog.add(annotation)
            // Supervisory frames return here, so they skip the info-level summary line written for
            // command frames below.
            return annotation
        }

        // These flags feed recordCmdWord. typedDecoderRan marks opcodes that have a dedicated
        // branch, and rawOnly marks those whose payload is only stored raw. Field-level coverage
        // is therefore typed and not raw-only, and only the else branch leaves both flags false.
        var typedDecoderRan = false
        var rawOnly = false
        // Branches are tested in order, and the constant opcodes come before the
        // RAW_CONFIG_OPCODES membership test. An opcode listed both explicitly and in that set
        // would take its explicit branch. Each branch yields the annotation string returned by its
        // parser, including a "too short" text when the parser stored nothing.
        val annotation: String = when (cmdWord) {
            CMD_CREDENTIAL -> { typedDecoderRan = true; decodeCredential(payload) }
            CMD_CARD_FORMAT -> { typedDecoderRan = true; decodeCardFormat(payload) }
            CMD_TRIGGER -> { typedDecoderRan = true; decodeTrigger(payload) }
            CMD_PROCEDURE -> { typedDecoderRan = true; decodeProcedure(payload) }
            0x0401 -> { typedDecoderRan = true; decodeMonitorPoint(payload) }
            0x0402 -> { typedDecoderRan = true; decodeControlPoint(payload) }
            0x0403 -> { typedDecoderRan = true; decodeReaderConfig(payload) }
            0x0503 -> { typedDecoderRan = true; decodeAcrRecord(payload) }
            0x0502 -> { typedDecoderRan = true; decodeCpRecord(payload) }
            CMD_SCHEDULE_EXT_ACT -> { typedDecoderRan = true; decodeScheduleExtAct(payload) }
            0x0107 -> { typedDecoderRan = true; decodeResetScp(payload) }
            0x0106 -> { typedDecoderRan = true; decodeTranStatusRq(payload) }
            0x020A -> { typedDecoderRan = true; decodeScpDevSpec3(payload) }
            0x020B -> { typedDecoderRan = true; decodeElevatorAclSpec(payload) }
            CMD_ACCESS_DB_SPEC -> { typedDecoderRan = true; decodeAccessDbSpec(payload) }
            CMD_ID_REQUEST -> { typedDecoderRan = true; decodeIdRequest(payload) }
            CMD_SYSTEM_TIME -> { typedDecoderRan = true; decodeSystemTime(payload) }
            CMD_SYSTEM_DATETIME -> { typedDecoderRan = true; decodeSystemDateTime(payload) }
            CMD_POINT_NAMES -> { typedDecoderRan = true; decodePointNames(payload) }
            CMD_ACCESS_DB_SPEC_RECORD -> { typedDecoderRan = true; decodeAccessDbSpecRecord(payload) }
            CMD_SCP_DEV_SPEC -> { typedDecoderRan = true; decodeScpDevSpec(payload) }
            CMD_TIME_SET_DST -> { typedDecoderRan = true; decodeTimeSetDst(payload) }
            0x020C -> { typedDecoderRan = true; decodeIpsAlloc(payload) }
            0x0209 -> { typedDecoderRan = true; decodeScpDevSpec2(payload) }
            CMD_ACCESS_LEVEL_EXT -> { typedDecoderRan = true; decodeAccessLevelExt(payload) }
            0x0805 -> { typedDecoderRan = true; decodeProcExt325(payload) }
            0x0605 -> { typedDecoderRan = true; decodeAcCfg0605(payload) }
            0x0609 -> { typedDecoderRan = true; decodeAcCfg0609(payload) }
            0x0201 -> { typedDecoderRan = true; decodeCreateChannel(payload) }
            0x0212 -> { typedDecoderRan = true; decodeLanguageCodePages(payload) }
            0x0301 -> { typedDecoderRan = true; decodeMsp1CommDriver(payload) }
            0x0302 -> { typedDecoderRan = true; decodeSioCfgPrimary(payload) }
            0x0303 -> { typedDecoderRan = true; decodeSioCfgSecondary(payload) }
            in RAW_CONFIG_OPCODES -> { typedDecoderRan = true; rawOnly = true; decodeRawConfig(cmdWord, payload) }
            else -> { typedDecoderRan = false; annotateCommand(cmdByte1, cmdByte2, payload.size) }
        }

        // Track per-opcode coverage for status/diagnostics
        state.recordCmdWord(cmdWord, typedDecoder = typedDecoderRan, fieldDecoder = typedDecoderRan && !rawOnly)
        // Every frame of three or more bytes without the supervisory bit reaches here, whether or
        // not its parser accepted the body. A rejected frame is therefore timed and logged like
        // any other.
        state.frameTimeline.add(DecodedFrameSeen(seq = seq, cmdWord = cmdWord, payloadSize = payload.size))
        state.decodedCommandLog.add(annotation)

        // The two command bytes are formatted separately and joined, so the log shows cmd=0x0702
        // for command word 0x0702 and the sequence byte as two hex digits.
        logger.info("Command frame: seq=0x{} cmd=0x{}{} len={} → {}",
            "%02X".format(seq), "%02X".format(cmdByte1), "%02X".format(cmdByte2),
            payload.size, annotation)

        return annotation
    }

    // -------------------------------------------------------------------------
    // Credential parsing
    // -------------------------------------------------------------------------

    /**
     * Credential record layout:
     *   After cmdHi/cmdLo/recordSize header (bytes 0-5):
     *     Byte 0:     flags (bit 0 = active)
     *     Bytes 1-8:  card number (8 bytes, little-endian)
     */
    private fun decodeCredential(payload: ByteArray): String {
        // Needs 13 body bytes, 19 in all, although only body bytes 0-8 are read. A shorter frame
        // returns this annotation and changes no state.
        if (payload.size < HEADER_SIZE + 13) {
            return "CREDENTIAL (too short: ${payload.size} bytes)"
        }
        // The whole body, header excluded, becomes the credential's raw data. recordSize is not
        // consulted, so one frame yields exactly one credential.
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("CREDENTIAL", data)

        // Reads body bytes 1-8 as a signed little-endian long. Example: bytes 1 and 2 of 0x39 and
        // 0x30, with the rest zero, give card number 12345.
        val cardNumber = ByteBuffer.wrap(data, 1, 8).order(ByteOrder.LITTLE_ENDIAN).long
        val flags = data[0].toInt() and 0xFF
        // Only bit 0 decides active: flags 0x03 and 0x01 both give true, and 0x02 gives false. The
        // other bits appear in the annotation only.
        val active = (flags and 0x01) != 0
        // Stored under the card number, so a later frame for the same card takes the place of the
        // earlier entry instead of adding a second one.
        state.credentials[cardNumber] = CredentialRecord(cardNumber, active, data)

        return "CREDENTIAL card=$cardNumber active=$active flags=0x${"%02X".format(flags)} (${data.size} bytes)"
    }

    // -------------------------------------------------------------------------
    // Card format parsing
    // -------------------------------------------------------------------------

    /**
     * Card format config layout:
     *   After 6-byte header, per record:
     *     Byte 0:   format number
     *     Bytes 1+: format-specific parameters
     */
    private fun decodeCardFormat(payload: ByteArray): String {
        // A body of at least one byte is required, and the record count then comes from the
        // header's record size.
        if (payload.size < HEADER_SIZE + 1) {
            return "CARD_FORMAT (too short: ${payload.size} bytes)"
        }
        // This body copy is used only for the hex dump; the records below are cut from the payload
        // itself.
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("CARD_FORMAT", data)

        // The record size comes from header bytes 4-5, and zero is rejected just below so the
        // division that counts records cannot divide by zero.
        val recordSize = getRecordSize(payload)
        val totalData = payload.size - HEADER_SIZE
        if (recordSize <= 0) return "CARD_FORMAT (invalid record size)"

        // Integer division drops any trailing partial record. Example: recordSize 4 with a 10-byte
        // body gives 2 records, at body offsets 0 and 4, and the last 2 bytes are ignored.
        val numRecords = totalData / recordSize
        val decoded = mutableListOf<Int>()
        for (i in 0 until numRecords) {
            // Offsets here index the full payload, so HEADER_SIZE is added back to each record
            // start.
            val offset = HEADER_SIZE + i * recordSize
            if (offset + recordSize > payload.size) break
            val recData = payload.copyOfRange(offset, offset + recordSize)

            // Byte 0 is the format number
            val formatNumber = recData[0].toInt() and 0xFF
            // Format numbers are single bytes, 0-255, and a later record with the same number
            // replaces the stored config.
            state.cardFormats[formatNumber] = CardFormatConfig(formatNumber, recData)
            decoded.add(formatNumber)
        }
        // The annotation lists the format numbers in record order, repeats included.
        return "CARD_FORMAT formats=$decoded ($numRecords records, $recordSize bytes each)"
    }

    // -------------------------------------------------------------------------
    // Trigger parsing
    // -------------------------------------------------------------------------

    /**
     * Trigger config layout:
     *   After 6-byte header, per record:
     *     Bytes 0-1:   trigger number (LE uint16)
     *     Byte 2:      transaction source
     *     Bytes 3-4:   device number (LE uint16)
     *     Byte 5:      transaction type
     *     Bytes 6-9:   bit-reversed code map
     *     Byte 10:     procedure command
     *     Bytes 11-12: procedure id (LE uint16)
     *     Byte 13:     schedule number
     *     Bytes 14-17: trigger variable
     *     Bytes 18-21: trigger argument
     */
    private fun decodeTrigger(payload: ByteArray): String {
        // The header check needs only one body byte. If the body is shorter than recordSize,
        // numRecords is 0 and the frame is reported with no triggers.
        if (payload.size < HEADER_SIZE + 1) {
            return "TRIGGER (too short: ${payload.size} bytes)"
        }
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("TRIGGER", data)

        val recordSize = getRecordSize(payload)
        if (recordSize <= 0) return "TRIGGER (invalid record size)"

        // Offsets here are relative to the body, unlike in decodeCardFormat, which indexes the
        // full payload; both walks cut the same records.
        val numRecords = data.size / recordSize
        val annotations = mutableListOf<String>()
        for (i in 0 until numRecords) {
            val off = i * recordSize
            if (off + recordSize > data.size) break
            val rec = data.copyOfRange(off, off + recordSize)

            // Each field falls back to 0, or to four zero bytes, when the record is too short to
            // hold it, so even a short record yields a trigger. Example: a 6-byte record fills
            // number, source, device and type, but its code map and procedure fields are 0 and its
            // variable and argument are zero-filled.
            val trgrNumber = if (rec.size >= 2) leUint16(rec, 0) else 0
            val tranSrc = if (rec.size > 2) rec[2].toInt() and 0xFF else 0
            val devNumber = if (rec.size > 4) leUint16(rec, 3) else 0
            val tranType = if (rec.size > 5) rec[5].toInt() and 0xFF else 0
            // Needs rec.size of at least 10 so that bytes 6-9 exist for the four-byte read.
            val codeMap = if (rec.size > 9) decodeBitReversedCodeMap(rec, 6) else 0L
            val procCommand = if (rec.size > 10) rec[10].toInt() and 0xFF else 0
            val procId = if (rec.size > 12) leUint16(rec, 11) else 0
            val scheduleNumber = if (rec.size > 13) rec[13].toInt() and 0xFF else 0
            val trigVar = if (rec.size >= 18) rec.copyOfRange(14, 18) else ByteArray(4)
            val arg = if (rec.size >= 22) rec.copyOfRange(18, 22) else ByteArray(4)

            val trigger = TriggerRecord(
                trgrNumber = trgrNumber,
                tranSrc = tranSrc,
                devNumber = devNumber,
                tranType = tranType,
                codeMap = codeMap,
                procCommand = procCommand,
                procId = procId,
                scheduleNumber = scheduleNumber,
                trigVar = trigVar,
                arg = arg,
                rawData = rec
            )
            // Triggers are appended to both the full list and the match index, and nothing is
            // replaced, so a trigger sent twice appears twice in each.
            state.triggers.add(trigger)
            val key = TriggerMatchKey(tranSrc, tranType, devNumber)
            // The index groups triggers by transaction source, type and device. computeIfAbsent
            // creates a CopyOnWriteArrayList on a key's first use, and later triggers with the
            // same three values join that list in arrival order.
            state.triggersByMatch.computeIfAbsent(key) { CopyOnWriteArrayList() }.add(trigger)

            // The code map prints in lowercase hex without padding; 0x01000080 appears as
            // 0x1000080.
            annotations.add("trgr=$trgrNumber tranType=$tranType procCmd=$procCommand procId=$procId codeMap=0x${"%x".format(codeMap)}")
        }
        return "TRIGGER ($numRecords records: ${annotations.joinToString("; ")})"
    }

    /**
     * Decode a 32-bit little-endian code map whose bits are reversed within each byte.
     */
    private fun decodeBitReversedCodeMap(data: ByteArray, offset: Int): Long {
        // Byte i of the input supplies bits 8*i to 8*i+7 of the result, so the byte order is
        // little-endian while the bits inside each byte are mirrored.
        var result = 0L
        for (i in 0 until 4) {
            // The caller must make sure offset+3 is inside the array; decodeTrigger checks
            // rec.size > 9 before passing offset 6.
            val b = data[offset + i].toInt() and 0xFF
            // Reverse bits within each byte
            var reversed = 0
            // Bit n of the input byte moves to bit 7-n, so 0x01 becomes 0x80 and 0x03 becomes
            // 0xC0.
            for (bit in 0 until 8) {
                if (b and (1 shl bit) != 0) {
                    reversed = reversed or (1 shl (7 - bit))
                }
            }
            // Example: input bytes 0x01, 0x00, 0x00, 0x80 give 0x80 from byte 0 and 0x01 shifted
            // into bits 24-31, so the result is 0x01000080. A Long is used so that a set bit 31
            // does not make the value negative.
            result = result or (reversed.toLong() shl (i * 8))
        }
        return result
    }

    // -------------------------------------------------------------------------
    // Procedure parsing
    // -------------------------------------------------------------------------

    /**
     * Procedure config layout:
     *   After 6-byte header, per record:
     *     Bytes 0-1:  procedure number (LE uint16)
     *     Byte 2:     action type
     *     Bytes 4+:   stored as the access level time zone array
     */
    private fun decodeProcedure(payload: ByteArray): String {
        // Same framing rules as the trigger parser: a one-byte body passes this check, but records
        // are counted from the header's record size.
        if (payload.size < HEADER_SIZE + 1) {
            return "PROCEDURE (too short: ${payload.size} bytes)"
        }
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("PROCEDURE", data)

        val recordSize = getRecordSize(payload)
        if (recordSize <= 0) return "PROCEDURE (invalid record size)"

        val numRecords = data.size / recordSize
        val annotations = mutableListOf<String>()
        for (i in 0 until numRecords) {
            val off = i * recordSize
            if (off + recordSize > data.size) break
            val rec = data.copyOfRange(off, off + recordSize)

            // Record byte 3 is not read. The procedure number and the action byte are the only
            // parsed fields, and each is 0 when the record is too short.
            val procNumber = if (rec.size >= 2) leUint16(rec, 0) else 0
            val actionTypeByte = if (rec.size > 2) rec[2].toInt() and 0xFF else 0

            // The whole record is kept as raw data, so fields past byte 2 remain available to
            // users of ProcedureRecord.
            val proc = ProcedureRecord(procNumber, actionTypeByte, rec)
            // Three views are updated. The list and the prefix-keyed index append, while
            // proceduresByNumber keeps only the last record seen for each number.
            state.procedures.add(proc)
            state.proceduresByNumber[procNumber] = proc
            // proc.prefix is read from the ProcedureRecord just built, and records that share both
            // number and prefix collect in one CopyOnWriteArrayList.
            state.proceduresByNumberAndPrefix.computeIfAbsent(
                ProcedurePrefixKey(procNumber, proc.prefix)
            ) { CopyOnWriteArrayList() }.add(proc)

            annotations.add("proc=$procNumber actionTypeByte=0x${"%02X".format(actionTypeByte)}")

            // Also store a basic AccessLevelConfig from procedure data
            val tzArray = if (rec.size > 4) rec.copyOfRange(4, rec.size) else ByteArray(0)
            // The key is the current entry count of accessLevels. With an empty map, the first
            // procedure record lands at key 0 and the next at 1, whatever their procedure numbers.
            // A record of four bytes or fewer gets an empty time zone array.
            val accessLevelKey = state.accessLevels.size
            state.accessLevels[accessLevelKey] = AccessLevelConfig(accessLevelKey, tzArray, rec)
        }
        return "PROCEDURE ($numRecords records: ${annotations.joinToString("; ")})"
    }

    // -------------------------------------------------------------------------
    // Devices configuration domain parsers
    // -------------------------------------------------------------------------

    /**
     * MONITOR_POINT (0x0401) — list of monitor point configurations.
     * Field positions per record:
     *   [1] input
     *   [2] ICVT table number
     *   [3] hold time
     */
    private fun decodeMonitorPoint(payload: ByteArray): String {
        // Unlike the parsers above, this accepts a payload of exactly six bytes; the empty body
        // then gives zero records.
        if (payload.size < HEADER_SIZE) return "MONITOR_POINT (too short)"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("MONITOR_POINT", data)

        val recordSize = getRecordSize(payload)
        if (recordSize <= 0) return "MONITOR_POINT (invalid record size)"

        val numRecords = data.size / recordSize
        for (i in 0 until numRecords) {
            val off = i * recordSize
            if (off + recordSize > data.size) break
            val rec = data.copyOfRange(off, off + recordSize)
            // Record byte 0 is not parsed. Each field defaults to 0 when the record is shorter
            // than its index, for example holdTime in a 3-byte record.
            val input = if (rec.size > 1) rec[1].toInt() and 0xFF else 0
            val icvtNum = if (rec.size > 2) rec[2].toInt() and 0xFF else 0
            val holdTime = if (rec.size > 3) rec[3].toInt() and 0xFF else 0
            // Records are appended in arrival order with no key, so a point sent twice is stored
            // twice.
            state.monitorPoints.add(MonitorPointRecord(input, icvtNum, holdTime, rec))
        }
        return "MONITOR_POINT ($numRecords records)"
    }

    /**
     * CONTROL_POINT (0x0402) — list of control point configurations.
     * Each record: [1] output, [2] mode.
     */
    private fun decodeControlPoint(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "CONTROL_POINT (too short)"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("CONTROL_POINT", data)

        // Record splitting follows the same rules as the monitor point parser: a zero size is
        // rejected and a trailing partial record is dropped.
        val recordSize = getRecordSize(payload)
        if (recordSize <= 0) return "CONTROL_POINT (invalid record size)"

        val numRecords = data.size / recordSize
        for (i in 0 until numRecords) {
            val off = i * recordSize
            if (off + recordSize > data.size) break
            val rec = data.copyOfRange(off, off + recordSize)
            // Record byte 0 is skipped; output and mode come from bytes 1 and 2, and each is 0
            // when missing.
            val output = if (rec.size > 1) rec[1].toInt() and 0xFF else 0
            val mode = if (rec.size > 2) rec[2].toInt() and 0xFF else 0
            // Appended without a key, so repeated frames accumulate entries.
            state.controlPoints.add(ControlPointRecord(output, mode, rec))
        }
        return "CONTROL_POINT ($numRecords records)"
    }

    /**
     * READER_CFG (0x0403) — list of reader configurations.
     * Field positions per record:
     *   [0..1] reader number (LE uint16)
     *   [2]    data format byte
     *   [3]    keypad mode byte
     */
    private fun decodeReaderConfig(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "READER_CFG (too short)"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("READER_CFG", data)

        val recordSize = getRecordSize(payload)
        if (recordSize <= 0) return "READER_CFG (invalid record size)"

        val numRecords = data.size / recordSize
        for (i in 0 until numRecords) {
            val off = i * recordSize
            if (off + recordSize > data.size) break
            val rec = data.copyOfRange(off, off + recordSize)
            // Example: record bytes 0x03, 0x00, 0x05 give reader 3 and data format 5. Keypad mode
            // is 0 because the record has only three bytes.
            val reader = if (rec.size >= 2) leUint16(rec, 0) else 0
            val dtFmt = if (rec.size > 2) rec[2].toInt() and 0xFF else 0
            val keypadMode = if (rec.size > 3) rec[3].toInt() and 0xFF else 0
            // Appended in arrival order, so one frame with several records adds one
            // ReaderConfigRecord per record.
            state.readerConfigs.add(ReaderConfigRecord(reader, dtFmt, keypadMode, rec))
        }
        return "READER_CFG ($numRecords records)"
    }

    /**
     * CP_RECORD (0x0502) — control point to SIO output record.
     * Each record: [0..1] cp number (LE uint16), [2] SIO number, [3] output number.
     */
    private fun decodeCpRecord(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "CP_RECORD (too short)"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("CP_RECORD", data)

        val recordSize = getRecordSize(payload)
        if (recordSize <= 0) return "CP_RECORD (invalid record size)"

        val numRecords = data.size / recordSize
        for (i in 0 until numRecords) {
            val off = i * recordSize
            if (off + recordSize > data.size) break
            val rec = data.copyOfRange(off, off + recordSize)
            // Example: record bytes 0x0A, 0x00, 0x02, 0x01 give control point 10, SIO number 2 and
            // output number 1.
            val cpNumber = if (rec.size >= 2) leUint16(rec, 0) else 0
            val sioNumber = if (rec.size > 2) rec[2].toInt() and 0xFF else 0
            val opNumber = if (rec.size > 3) rec[3].toInt() and 0xFF else 0
            state.cpRecords.add(CpRecord(cpNumber, sioNumber, opNumber, rec))
        }
        return "CP_RECORD ($numRecords records)"
    }

    /**
     * SCHEDULE_EXT_ACT (0x061C) — time zone schedule with interval data.
     * Populates both the raw schedule list and the typed schedules map.
     */
    private fun decodeScheduleExtAct(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "SCHEDULE_EXT_ACT (too short)"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("SCHEDULE_EXT_ACT", data)

        val recordSize = getRecordSize(payload)
        if (recordSize <= 0) return "SCHEDULE_EXT_ACT (invalid record size)"

        val numRecords = data.size / recordSize
        for (i in 0 until numRecords) {
            val off = i * recordSize
            if (off + recordSize > data.size) break
            val rec = data.copyOfRange(off, off + recordSize)
            // tzNum, arg4 and arg5 come from bytes 0, 1 and 3. Byte 2 is read only by the
            // structured parse below, where it is the interval count.
            val tzNum = if (rec.isNotEmpty()) rec[0].toInt() and 0xFF else 0
            val arg4 = if (rec.size > 1) rec[1].toInt() and 0xFF else 0
            val arg5 = if (rec.size > 3) rec[3].toInt() and 0xFF else 0
            // This raw list is appended for every record, including records too short for the
            // structured parse.
            state.scheduleExtActs.add(ScheduleExtActRecord(tzNum, arg4, arg5, rec))

            // Parse structured schedule config:
            //   [0] schedule number
            //   [1] operating mode
            //   [2] numberOfIntervals
            //   [11..] time intervals: numberOfIntervals * 6 bytes each
            //     [0..1] days-of-week bitmask (LE uint16)
            //     [2..3] start time in minutes (LE uint16)
            //     [4..5] end time in minutes (LE uint16)
            if (rec.size >= 3) {
                // Only records of three or more bytes enter the schedules map. The map is keyed by
                // schedule number, so a later schedule with the same number takes the earlier
                // one's place.
                val scheduleNumber = rec[0].toInt() and 0xFF
                val mode = rec[1].toInt() and 0xFF
                val intervalsCount = rec[2].toInt() and 0xFF
                // Bytes 3-10 of the record are not parsed here, because intervals start at byte
                // 11.
                val intervals = parseScheduleIntervals(rec, intervalsCount)
                state.schedules[scheduleNumber] = ScheduleConfig(scheduleNumber, mode, intervals, rec)
            }
        }
        return "SCHEDULE_EXT_ACT ($numRecords records)"
    }

    /** Parses the 6-byte intervals starting at byte 11; empty if the record is too short for all of them. */
    private fun parseScheduleIntervals(rec: ByteArray, intervalsCount: Int): List<TimeInterval> {
        // A count of 0 yields no intervals. So does a record too short for all of them, rather
        // than a partial list. Example: 2 intervals need 11 + 2*6 = 23 bytes, so a 22-byte record
        // gives an empty list.
        if (intervalsCount <= 0) return emptyList()
        val intervalsStart = 11
        val intervalSize = 6
        val needed = intervalsStart + intervalsCount * intervalSize
        if (rec.size < needed) return emptyList()
        val out = ArrayList<TimeInterval>(intervalsCount)
        for (i in 0 until intervalsCount) {
            // Interval i starts at 11 + 6*i, so interval 1 starts at byte 17. Its days mask, start
            // minutes and end minutes follow as consecutive LE uint16 values.
            val off = intervalsStart + i * intervalSize
            val daysMask = leUint16(rec, off)
            val startMinutes = leUint16(rec, off + 2)
            val endMinutes = leUint16(rec, off + 4)
            out.add(TimeInterval(daysMask, startMinutes, endMinutes))
        }
        return out
    }

    /** ACCESS_DB_SPEC (0x0603) — access database spec; body stored as [AccessDbSpec]. */
    private fun decodeAccessDbSpec(payload: ByteArray): String {
        // Requires at least one body byte. The stored spec is replaced on each frame, and
        // ACCESS_DB_SPEC_RECORD writes the same field, so only the most recent frame of either
        // opcode is kept.
        if (payload.size < HEADER_SIZE + 1) {
            return "ACCESS_DB_SPEC (too short: ${payload.size} bytes)"
        }
        // Payload byte 2 is the opcode's low byte. The variant label built from it appears only in
        // the log line and the annotation, not in the stored spec.
        val cmdByte2 = payload[2].toInt() and 0xFF
        val variant = if (cmdByte2 == 0x1C) "EXT" else "STD"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("ACCESS_DB_SPEC($variant)", data)
        state.accessDbSpec = AccessDbSpec(0, data)
        return "ACCESS_DB_SPEC($variant) (${data.size} bytes)"
    }

    // -------------------------------------------------------------------------
    // Further opcode decoders
    // -------------------------------------------------------------------------

    /**
     * TIME_SET_DST (0x0208) — Daylight Saving Time table.
     * With recordSize 8, each record is [startEpoch 4B LE][endEpoch 4B LE].
     */
    private fun decodeTimeSetDst(payload: ByteArray): String {
        // The raw record below is stored before any parsing, so it is kept even when the body
        // cannot be read as DST windows.
        if (payload.size < HEADER_SIZE) return "TIME_SET_DST (too short: ${payload.size} bytes)"
        val seq = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("TIME_SET_DST", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(CMD_TIME_SET_DST, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Parse DST windows when record size is 8: [startEpoch 4B LE][endEpoch 4B LE]
        if (recordSize == 8 && data.size % 8 == 0) {
            // Both conditions must hold: recordSize 8 and a body that is a whole number of 8-byte
            // records. Example: a 16-byte body gives two windows, from bytes 0-7 and 8-15, while a
            // 12-byte body stays raw-only.
            for (i in 0 until data.size / 8) {
                val off = i * 8
                // Start and end are read as unsigned 32-bit values into Long, so values with the
                // top bit set stay positive; each window is appended to dstEntries.
                val start = leUint32(data, off)
                val end = leUint32(data, off + 4)
                state.dstEntries.add(DstEntry(start, end))
            }
            return "TIME_SET_DST (${data.size / 8} DST window(s))"
        }
        return "TIME_SET_DST (${data.size} bytes data, recordSize=$recordSize, raw-only)"
    }

    /**
     * IPS_ALLOC (0x020C) — groups/points allocation.
     * Body: [maxGroups 2B LE][maxPointsPerGroup 2B LE].
     */
    private fun decodeIpsAlloc(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "IPS_ALLOC (too short: ${payload.size} bytes)"
        val seq = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("IPS_ALLOC", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x020C, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Only the first four body bytes are parsed, and one IpsAllocation is added per frame.
        // recordSize is kept in the raw record but not used to split the body.
        if (data.size < 4) return "IPS_ALLOC (${data.size} bytes data, raw-only)"
        val maxGroups = leUint16(data, 0)
        val maxPoints = leUint16(data, 2)
        state.ipsAllocations.add(IpsAllocation(maxGroups, maxPoints))
        return "IPS_ALLOC (maxGroups=$maxGroups, maxPointsPerGroup=$maxPoints)"
    }

    /** LANGUAGE_CODE_PAGES (0x0212) — list of LE uint16 code page numbers. */
    private fun decodeLanguageCodePages(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "LANGUAGE_CODE_PAGES (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("LANGUAGE_CODE_PAGES", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0212, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // At least one code page, two bytes, is needed; the raw record is already stored even when
        // the body is too small.
        if (data.size < 2) return "LANGUAGE_CODE_PAGES (${data.size} bytes -- too small)"
        // An odd trailing byte is dropped by the division, so a 5-byte body gives two code pages,
        // from bytes 0-1 and 2-3.
        val codepageCount = data.size / 2
        // Each entry is a little-endian pair; body bytes 0x01 and 0x02 give 513.
        val codepages = IntArray(codepageCount) { leUint16(data, it * 2) }
        state.languageCodePages.add(LanguageCodePagesRecord(codepages, data))
        return "LANGUAGE_CODE_PAGES (codepages=${codepages.toList()})"
    }

    /**
     * SIO_CFG_PRIMARY (0x0302) — communications configuration.
     * Byte [1] of the body is stored as the config byte.
     */
    private fun decodeSioCfgPrimary(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "SIO_CFG_PRIMARY (too short)"
        val seq      = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("SIO_CFG_PRIMARY", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0302, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Two body bytes are needed so that byte 1 exists; byte 0 is not parsed.
        if (data.size < 2) return "SIO_CFG_PRIMARY (${data.size} bytes -- too small)"
        val configByte = data[1].toInt() and 0xFF
        state.sioCfgPrimaryRecords.add(SioCfgRecord(configByte, data))
        return "SIO_CFG_PRIMARY (configByte=$configByte ${data.size} bytes)"
    }

    /**
     * SIO_CFG_SECONDARY (0x0303) — SIO config record.
     * Body: [1] SIO number, [2] type code.
     */
    private fun decodeSioCfgSecondary(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "SIO_CFG_SECONDARY (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("SIO_CFG_SECONDARY", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0303, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Three body bytes are needed to read bytes 1 and 2; byte 0 is not parsed, and extra bytes
        // stay only in the stored body.
        if (data.size < 3) return "SIO_CFG_SECONDARY (${data.size} bytes -- too small)"
        val sioNumber = data[1].toInt() and 0xFF
        val typeCode  = data[2].toInt() and 0xFF
        state.sioCfgSecondaryRecords.add(SioCfgSecondaryRecord(sioNumber, typeCode, data))
        return "SIO_CFG_SECONDARY (sio=$sioNumber type=$typeCode)"
    }

    /**
     * MSP1_COMM_DRIVER (0x0301) — driver registration records.
     * Each record starts with a port number byte.
     */
    private fun decodeMsp1CommDriver(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "MSP1_COMM_DRIVER (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("MSP1_COMM_DRIVER", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0301, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Records are split only when the record size is positive and the body holds at least one
        // whole record. Otherwise the frame remains only as the raw command record stored above.
        if (recordSize > 0 && data.size >= recordSize) {
            val numRecords = data.size / recordSize
            for (i in 0 until numRecords) {
                val off = i * recordSize
                if (off + recordSize > data.size) break
                val rec = data.copyOfRange(off, off + recordSize)
                val portNumber = if (rec.isNotEmpty()) rec[0].toInt() and 0xFF else 0
                state.msp1CommDriverRecords.add(Msp1CommDriverRecord(portNumber, rec))
            }
            return "MSP1_COMM_DRIVER ($numRecords records)"
        }
        return "MSP1_COMM_DRIVER (${data.size} bytes recordSize=$recordSize, raw)"
    }

    /**
     * CREATE_CHANNEL (0x0201) — communications channel.
     * Body starts with a 4-byte LE channel id.
     */
    private fun decodeCreateChannel(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "CREATE_CHANNEL (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("CREATE_CHANNEL", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0201, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Needs four body bytes. Extra bytes are ignored, and each frame appends one channel id,
        // even if the same id was seen before.
        if (data.size < 4) return "CREATE_CHANNEL (${data.size} bytes -- too small)"
        val channelId = leUint32(data, 0)
        state.createChannelValues.add(channelId)
        // The channel id prints in lowercase hex without padding.
        return "CREATE_CHANNEL (channelId=0x${"%x".format(channelId)})"
    }

    /**
     * AC_CFG_0605 (0x0605) — configuration record of unknown meaning.
     * Stores the leading LE uint16 as identifier.
     */
    private fun decodeAcCfg0605(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "AC_CFG_0605 (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("AC_CFG_0605", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0605, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Two body bytes suffice; the identifier is body bytes 0-1 read little-endian, and the
        // full body is kept alongside it.
        if (data.size < 2) return "AC_CFG_0605 (${data.size} bytes -- too small)"
        val identifier = leUint16(data, 0)
        state.acCfg0605Records.add(AcCfgRecord(identifier, data))
        return "AC_CFG_0605 (id=$identifier ${data.size} bytes)"
    }

    /**
     * AC_CFG_0609 (0x0609) — configuration record of unknown meaning.
     * Stores two leading LE uint16 values.
     */
    private fun decodeAcCfg0609(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "AC_CFG_0609 (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("AC_CFG_0609", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0609, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Needs four body bytes for the two LE uint16 values at body offsets 0 and 2.
        if (data.size < 4) return "AC_CFG_0609 (${data.size} bytes -- too small)"
        val identifier = leUint16(data, 0)
        val secondary  = leUint16(data, 2)
        state.acCfg0609Records.add(AcCfg0609Record(identifier, secondary, data))
        return "AC_CFG_0609 (id=$identifier sec=$secondary ${data.size} bytes)"
    }

    /**
     * PROC_EXT_325 (0x0805) — extended procedure record.
     * Single bytes of the first 18 body bytes are decoded into [ProcExt325Record].
     */
    private fun decodeProcExt325(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "PROC_EXT_325 (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("PROC_EXT_325", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0805, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // At least 18 body bytes are needed so that index 17 exists. Each field below is a single
        // byte, and indexes 1-3, 9-10 and 12-13 are skipped; those bytes stay only in the stored
        // body.
        if (data.size < 18) return "PROC_EXT_325 (${data.size} bytes -- too small, raw-only)"
        // Arguments are positional, so their order must match the ProcExt325Record constructor
        // parameters exactly.
        val rec = ProcExt325Record(
            data[0].toInt()  and 0xFF,
            data[4].toInt()  and 0xFF,
            data[5].toInt()  and 0xFF,
            data[6].toInt()  and 0xFF,
            data[7].toInt()  and 0xFF,
            data[8].toInt()  and 0xFF,
            data[11].toInt() and 0xFF,
            data[14].toInt() and 0xFF,
            data[15].toInt() and 0xFF,
            data[16].toInt() and 0xFF,
            data[17].toInt() and 0xFF,
            data
        )
        state.procExt325Records.add(rec)
        return "PROC_EXT_325 (acr=${rec.acrNumber} ticks=${rec.ticksOn}/${rec.ticksOff} repeat=${rec.repeat} beeps=${rec.beeps} lf=${rec.lightframeFlag} rgbOn=${rec.colorOnRgb} rgbOff=${rec.colorOffRgb} mode=${rec.modeBits})"
    }

    /**
     * ACCESS_LEVEL_EXT (0x0619) — extended access level.
     * Body layout:
     *   [0..1]  alvlNumber (LE uint16)
     *   [2]     operMode
     *   [3..19] up to 17 schedule numbers, one per door (0 = none)
     */
    private fun decodeAccessLevelExt(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "ACCESS_LEVEL_EXT (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("ACCESS_LEVEL_EXT", data)
        state.addRawCommandRecord(CMD_ACCESS_LEVEL_EXT, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Three body bytes are enough: they give the number and the mode, with zero door
        // schedules.
        if (data.size < 3) return "ACCESS_LEVEL_EXT (${data.size} bytes -- too small)"
        val alvlNumber = leUint16(data, 0)
        val operMode   = data[2].toInt() and 0xFF
        // Schedule number per door; 0 = no schedule
        val maxDoor    = minOf(17, data.size - 3)
        val doorSchedules = IntArray(maxDoor) { data[3 + it].toInt() and 0xFF }
        state.accessLevelExts.add(AccessLevelExtRecord(alvlNumber, operMode, doorSchedules, data))
        // Doors are reported 1-based and only when nonzero, so a doorSchedules[0] of 4 prints as
        // door1=sched4. When every door is zero, the annotation closes right after operMode.
        val nonZeroSchedules = (0 until maxDoor)
            .filter { doorSchedules[it] != 0 }
            .joinToString(",") { "door${it + 1}=sched${doorSchedules[it]}" }
        return "ACCESS_LEVEL_EXT (alvl=$alvlNumber operMode=$operMode${if (nonZeroSchedules.isEmpty()) ")" else " $nonZeroSchedules)"}"
    }

    /**
     * SCP_DEV_SPEC_2 (0x0209) — SCP device spec phase 2.
     * Body: two LE uint16 values.
     */
    private fun decodeScpDevSpec2(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "SCP_DEV_SPEC_2 (too short)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("SCP_DEV_SPEC_2", data)
        // Store raw record for golden trace
        state.addRawCommandRecord(0x0209, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Needs four body bytes; only the first two LE uint16 values are kept, and later bytes
        // survive only in the raw record.
        if (data.size < 4) return "SCP_DEV_SPEC_2 (${data.size} bytes -- too small)"
        val val0 = leUint16(data, 0)
        val val1 = leUint16(data, 2)
        state.scpDevSpec2Values.add(ScpDevSpec2Values(val0, val1))
        return "SCP_DEV_SPEC_2 (val0=$val0, val1=$val1)"
    }

    /** Extract a 16-bit unsigned integer in little-endian order from data at offset. */
    private fun leUint16(data: ByteArray, offset: Int): Int =
        (data[offset].toInt() and 0xFF) or ((data[offset + 1].toInt() and 0xFF) shl 8)

    /** Extract a 32-bit unsigned integer in little-endian order as a Long. */
    private fun leUint32(data: ByteArray, offset: Int): Long =
        (data[offset].toInt() and 0xFF).toLong() or
            ((data[offset + 1].toInt() and 0xFF).toLong() shl 8) or
            ((data[offset + 2].toInt() and 0xFF).toLong() shl 16) or
            ((data[offset + 3].toInt() and 0xFF).toLong() shl 24)

    /** Store raw command record without field-level parsing. */
    private fun decodeRawConfig(cmdWord: Int, payload: ByteArray): String {
        // The name falls back to CMD(0xHH,0xLL), built from the two halves of cmdWord. For
        // example, 0x0305 is not in OPCODE_NAMES and becomes CMD(0x03,0x05).
        val name = OPCODE_NAMES[cmdWord] ?: "CMD(0x%02X,0x%02X)".format((cmdWord shr 8) and 0xFF, cmdWord and 0xFF)
        // A frame shorter than six bytes returns before anything is stored, yet decode still books
        // the opcode as typed and raw-only.
        if (payload.size < HEADER_SIZE) return "$name (too short: ${payload.size} bytes)"
        val seq = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump(name, data)
        // The body is stored with its sequence byte and header record size, without splitting it
        // into records.
        state.addRawCommandRecord(cmdWord, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        return "$name (${data.size} bytes data, recordSize=$recordSize)"
    }

    /** Return a short human-readable name for opcodes without a typed decoder. */
    private fun annotateCommand(cmdByte1: Int, cmdByte2: Int, payloadSize: Int): String {
        // Rebuilds the command word from the two bytes; only the name table is consulted and no
        // state changes.
        val cmdWord = (cmdByte1 shl 8) or cmdByte2
        val name = OPCODE_NAMES[cmdWord]
        // Example: an unmapped 0x0999 in a 12-byte frame gives the annotation CMD(0x09,0x99) 12
        // bytes.
        return if (name != null) "$name ($payloadSize bytes)"
        else "CMD(0x${"%02X".format(cmdByte1)},0x${"%02X".format(cmdByte2)}) $payloadSize bytes"
    }

    // -------------------------------------------------------------------------
    // Handshake, time and device spec decoders
    // -------------------------------------------------------------------------

    /** ID_REQUEST (0x0102) — counts identification requests. */
    private fun decodeIdRequest(payload: ByteArray): String {
        // The payload is not read. The returned count is read back after the increment, so the
        // first request reports count=1.
        state.idRequestCount.incrementAndGet()
        return "ID_REQUEST (count=${state.idRequestCount.get()})"
    }

    /**
     * SYSTEM_TIME (0x0101) — the body is stored raw as a [SystemTimeRecord].
     */
    private fun decodeSystemTime(payload: ByteArray): String {
        // The body is kept whole with the sequence byte; no fields are parsed and recordSize is
        // ignored.
        if (payload.size < HEADER_SIZE) return "SYSTEM_TIME (too short: ${payload.size} bytes)"
        val seq = payload[0].toInt() and 0xFF
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("SYSTEM_TIME", data)
        state.systemTimeRecords.add(SystemTimeRecord(seq, data))
        return "SYSTEM_TIME (${data.size} bytes data)"
    }

    /**
     * TIME_SET (0x0104) — driver sets the controller clock.
     * Body starts with a 4-byte LE clock value.
     */
    private fun decodeSystemDateTime(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "TIME_SET (too short: ${payload.size} bytes)"
        val seq = payload[0].toInt() and 0xFF
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("TIME_SET", data)
        // Store SystemTimeRecord for raw traces
        state.systemDateTimeRecords.add(SystemTimeRecord(seq, data))
        // [0..3] clock value, LE uint32
        val clockEpochSeconds: Long = if (data.size >= 4) leUint32(data, 0) else 0L
        // A body under four bytes still adds a TimeSetRecord, with epochSeconds 0, so each frame
        // adds one entry here and one to systemDateTimeRecords. Example: body bytes 0x00, 0x00,
        // 0x00, 0x01 give 16777216.
        state.timeSetRecords.add(TimeSetRecord(epochSeconds = clockEpochSeconds, rawData = data))
        // Only a completely empty body gets its own annotation; a body of one to three bytes still
        // prints epoch=0.
        return when {
            data.isEmpty() -> "TIME_SET (empty body)"
            else -> "TIME_SET (epoch=$clockEpochSeconds, ${data.size} bytes data)"
        }
    }

    /**
     * SCP_DEV_SPEC_3 (0x020A) — SCP device spec phase 3.
     * Body: 4-byte little-endian uint32 value.
     */
    private fun decodeScpDevSpec3(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "SCP_DEV_SPEC_3 (too short)"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("SCP_DEV_SPEC_3", data)
        // Unlike most parsers here, this one stores no raw command record, so a body under four
        // bytes leaves nothing in state beyond decode's own bookkeeping.
        if (data.size < 4) return "SCP_DEV_SPEC_3 (${data.size} bytes -- expected 4)"
        // Offset 0: 32-bit little-endian value
        val value = leUint32(data, 0)
        state.scpDevSpec3Values.add(value)
        return "SCP_DEV_SPEC_3 (value=$value)"
    }

    /**
     * ELEVATOR_ACL_SPEC (0x020B) — elevator access control config.
     * Body starts with arg3 (bytes 0-1) and arg4 (bytes 2-3), both LE uint16.
     */
    private fun decodeElevatorAclSpec(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "ELEVATOR_ACL_SPEC (too short)"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("ELEVATOR_ACL_SPEC", data)
        // Needs four body bytes. The whole body is kept with the two values, and, as with
        // SCP_DEV_SPEC_3, no raw command record is stored.
        if (data.size < 4) return "ELEVATOR_ACL_SPEC (${data.size} bytes -- too small)"
        val arg3 = leUint16(data, 0)   // bytes 0-1
        val arg4 = leUint16(data, 2)   // bytes 2-3
        state.elevatorAclSpecs.add(ElevatorAclSpec(arg3, arg4, data))
        return "ELEVATOR_ACL_SPEC (arg3=$arg3, arg4=$arg4)"
    }

    /** RESET_SCP (0x0107) — counts reset requests. */
    private fun decodeResetScp(payload: ByteArray): String {
        // The payload is ignored: only the counter changes, and the annotation shows its value
        // after the increment.
        state.resetScpCount.incrementAndGet()
        return "RESET_SCP (count=${state.resetScpCount.get()})"
    }

    /** TRAN_STATUS_RQ (0x0106) — counts transaction status requests. */
    private fun decodeTranStatusRq(payload: ByteArray): String {
        // Same pattern as the reset counter: the payload is ignored, and the count after the
        // increment is reported, starting from 1.
        state.tranStatusRqCount.incrementAndGet()
        return "TRAN_STATUS_RQ (count=${state.tranStatusRqCount.get()})"
    }

    /** POINT_NAMES (0x060F) — point name text records. */
    private fun decodePointNames(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "POINT_NAMES (too short: ${payload.size} bytes)"
        val seq = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("POINT_NAMES", data)
        // Parse as 25-byte records: [0] table id, [6..7] line index LE2, [8] text length, [9..24] ASCII text
        if (recordSize == 25 && data.size >= 25) {
            // Both recordSize 25 and at least one whole record are needed. Floor division drops a
            // trailing partial record, so a 60-byte body gives two records and ignores 10 bytes.
            // Bytes 1-5 of each record are not parsed.
            val numRecords = data.size / 25
            var firstText = ""
            var firstLine = 0
            var firstTableId = 0
            for (i in 0 until numRecords) {
                val off = i * 25
                val rec = data.copyOfRange(off, off + 25)
                val tableId = rec[0].toInt() and 0xFF
                val lineIndex = leUint16(rec, 6)
                val textLength = rec[8].toInt() and 0xFF
                // The text length byte is clamped to the record end, so at most 16 characters are
                // read; a length of 200 reads bytes 9-24.
                val textEnd = minOf(9 + textLength, rec.size)
                // US-ASCII decoding replaces bytes above 0x7F with a replacement character instead
                // of failing.
                val text = String(rec, 9, textEnd - 9, Charsets.US_ASCII)
                state.pointNames.add(PointNameRecord(tableId, lineIndex, text, rec))
                // Only the first record's values go into the annotation, while every record is
                // stored.
                if (i == 0) { firstText = text; firstLine = lineIndex; firstTableId = tableId }
            }
            return "POINT_NAMES ($numRecords records; first: tableId=$firstTableId, line=$firstLine, text=\"$firstText\")"
        }
        // Fallback: unknown record shape — store raw
        state.addRawCommandRecord(CMD_POINT_NAMES, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // The raw record is stored only on this fallback path, so parsed point names are not also
        // kept as raw command records.
        return "POINT_NAMES (${data.size} bytes data, recordSize=$recordSize, raw-only)"
    }

    /**
     * ACCESS_DB_SPEC_RECORD (0x0701) — access control DB config record.
     * Stored raw, as the access DB spec, and, with at least 16 body bytes, field by field.
     */
    private fun decodeAccessDbSpecRecord(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "ACCESS_DB_SPEC_RECORD (too short: ${payload.size} bytes)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("ACCESS_DB_SPEC_RECORD", data)
        // The body is appended raw here and also replaces accessDbSpec before the length check, so
        // both happen even for bodies under 16 bytes.
        state.readerConfigRecords.add(RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Also populate accessDbSpec from this record
        state.accessDbSpec = AccessDbSpec(scpNumber = 0, rawParams = data)
        // Sixteen bytes are needed so that index 15 exists. Body bytes 0-2, 4-5, 7, 10 and 13 are
        // not parsed.
        if (data.size < 16) return "ACCESS_DB_SPEC_RECORD (${data.size} bytes data, recordSize=$recordSize, raw-only)"
        val hostResponseTimeout  = data[3].toInt() and 0xFF
        val numPrecAccessTzs     = data[6].toInt() and 0xFF
        val spareArg2            = data[8].toInt() and 0xFF
        val freeformBlockSize    = data[9].toInt() and 0xFF
        val freeformFieldType0   = data[11].toInt() and 0xFF
        val freeformFieldSize0   = data[12].toInt() and 0xFF
        val freeformFieldType1   = data[14].toInt() and 0xFF
        val freeformFieldSize1   = data[15].toInt() and 0xFF
        state.accessDbSpecRecords.add(AccessDbSpecRecord(
            hostResponseTimeout, numPrecAccessTzs, spareArg2, freeformBlockSize,
            freeformFieldType0, freeformFieldSize0, freeformFieldType1, freeformFieldSize1, data))
        return "ACCESS_DB_SPEC_RECORD (hostRespTimeout=$hostResponseTimeout numPrecTzs=$numPrecAccessTzs freeformBlk=$freeformBlockSize ff0=type${freeformFieldType0}/sz${freeformFieldSize0} ff1=type${freeformFieldType1}/sz${freeformFieldSize1})"
    }

    /**
     * SCP_DEV_SPEC (0x0202) — device specification fields.
     * With recordSize 5: [id 1B] [value 4B LE uint32] per record.
     */
    private fun decodeScpDevSpec(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "SCP_DEV_SPEC (too short: ${payload.size} bytes)"
        val seq        = payload[0].toInt() and 0xFF
        val recordSize = getRecordSize(payload)
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("SCP_DEV_SPEC", data)
        // The raw record is stored first, so it exists whether or not the fields parse.
        state.addRawCommandRecord(CMD_SCP_DEV_SPEC, RawCommandRecord(seq = seq, recordSize = recordSize, rawData = data))
        // Fields are parsed only with recordSize 5 and a body that is a whole number of 5-byte
        // records. A 10-byte body gives two id and value pairs, at offsets 0 and 5, while a
        // 12-byte body stays raw-only.
        if (recordSize == 5 && data.size % 5 == 0) {
            val numRecords = data.size / 5
            val parsed = mutableListOf<Pair<Int, Long>>()
            for (i in 0 until numRecords) {
                val off = i * 5
                val id  = data[off].toInt() and 0xFF
                val value = leUint32(data, off + 1)
                // Fields are keyed by id, so a repeated id, within one frame or across frames,
                // leaves its last value.
                state.scpDevSpecFields[id] = value
                parsed.add(id to value)
            }
            // Ids print as two-digit uppercase hex and values in decimal.
            val pretty = parsed.joinToString(", ") { (id, v) -> "0x${"%02X".format(id)}=$v" }
            return "SCP_DEV_SPEC ($numRecords fields: $pretty)"
        }
        return "SCP_DEV_SPEC (${data.size} bytes data, recordSize=$recordSize, raw-only)"
    }

    /**
     * ACR_RECORD (0x0503) — access control reader record.
     * Each record is decoded byte by byte into [AcrRecord]; bytes past the record end read as 0.
     */
    private fun decodeAcrRecord(payload: ByteArray): String {
        if (payload.size < HEADER_SIZE) return "ACR_RECORD (too short)"
        val data = payload.copyOfRange(HEADER_SIZE, payload.size)
        logHexDump("ACR_RECORD", data)

        val recordSize = getRecordSize(payload)
        if (recordSize <= 0) return "ACR_RECORD (invalid record size)"

        val numRecords = data.size / recordSize
        for (i in 0 until numRecords) {
            val off = i * recordSize
            if (off + recordSize > data.size) break
            val rec = data.copyOfRange(off, off + recordSize)

            // Record byte 1 is read both as the high byte of anum and, alone, as aadr. Example:
            // bytes 0x05 and 0x02 give anum 517 and aadr 2.
            val anum = if (rec.size >= 2) leUint16(rec, 0) else 0
            val aadr = unsignedByteAt(rec, 1)
            val atyp = unsignedByteAt(rec, 2)
            val mode = unsignedByteAt(rec, 4)
            val rate = unsignedByteAt(rec, 6)
            val aqty = unsignedByteAt(rec, 7)
            val bf = unsignedByteAt(rec, 10)
            val pf = unsignedByteAt(rec, 11)
            val rf = unsignedByteAt(rec, 12)
            val iformatByte = unsignedByteAt(rec, 13)

            // Arguments are positional and skip bytes 3, 5, 8-9, 14, 25, 28-29, 34, 36 and 39-45,
            // which remain only in rec. A field whose index lies past the record end is 0, and the
            // final value needs 48 bytes, so a record of any positive size still produces an
            // AcrRecord.
            state.acrRecords.add(AcrRecord(anum, aadr, atyp, mode, rate, aqty, bf, pf, rf, iformatByte,
                unsignedByteAt(rec, 15), unsignedByteAt(rec, 16), unsignedByteAt(rec, 17), unsignedByteAt(rec, 18),
                unsignedByteAt(rec, 19), unsignedByteAt(rec, 20), unsignedByteAt(rec, 21), unsignedByteAt(rec, 22),
                unsignedByteAt(rec, 23), unsignedByteAt(rec, 24), unsignedByteAt(rec, 26), unsignedByteAt(rec, 27),
                unsignedByteAt(rec, 30), unsignedByteAt(rec, 31), unsignedByteAt(rec, 32), unsignedByteAt(rec, 33),
                unsignedByteAt(rec, 35), unsignedByteAt(rec, 37), unsignedByteAt(rec, 38),
                if (rec.size > 47) leUint16(rec, 46) else 0,
                rec))
        }

        return "ACR_RECORD ($numRecords records)"
    }

    /** Return rec[idx] as an unsigned 0..255 byte, or 0 if rec is shorter than the offset. */
    private fun unsignedByteAt(rec: ByteArray, idx: Int): Int =
        if (rec.size > idx) rec[idx].toInt() and 0xFF else 0

    // -------------------------------------------------------------------------
    // Utility
    // -------------------------------------------------------------------------

    private fun logHexDump(label: String, data: ByteArray) {
        // Formats each byte as two uppercase hex digits separated by spaces, so a three-byte body
        // logs as 01 0A FF. The string is built before the logger call, even when info logging is
        // off.
        val hex = data.joinToString(" ") { "%02X".format(it) }
        logger.info("{} hex[{}]: {}", label, data.size, hex)
    }

    private fun getRecordSize(payload: ByteArray): Int {
        // Returns 0 for a short payload. Callers either reject 0 as an invalid size or find that
        // it does not match the size they expect.
        if (payload.size < HEADER_SIZE) return 0
        // Byte 3 is not read; the record size is the LE uint16 in bytes 4-5. Example: 0x19 and
        // 0x00 give 25, the size the point-names parser expects, and 0x00 and 0x01 give 256.
        val lo = payload[4].toInt() and 0xFF
        val hi = payload[5].toInt() and 0xFF
        return lo or (hi shl 8)
    }
}
