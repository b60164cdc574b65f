package z9.drivers.mercury.scp.tcpsim

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by concurrent readers and writers, so every collection is a concurrent type and every
 * counter is atomic.
 */
class ScpControllerState {
    val cardFormats         = ConcurrentHashMap<Int, CardFormatConfig>()
    val schedules           = ConcurrentHashMap<Int, ScheduleConfig>()
    val accessLevels        = ConcurrentHashMap<Int, AccessLevelConfig>()
    /**
     * Replaced as a whole rather than mutated, so readers on other threads see the latest spec
     * without locking.
     */
    @Volatile var accessDbSpec: AccessDbSpec? = null
    val credentials         = ConcurrentHashMap<Long, CredentialRecord>()
    /**
     * Unbounded and never trimmed here, so every received frame stays in memory for the life of
     * this object.
     */
    val receivedCommandFrames = ConcurrentLinkedQueue<ByteArray>()
    val decodedCommandLog   = ConcurrentLinkedQueue<String>()
    /**
     * One counter per cmd_word, created on first sight, so an absent key means the word was never
     * seen.
     */
    val cmdWordHits         = ConcurrentHashMap<Int, AtomicInteger>()
    /** cmd_word values whose inbound frame produced a typed decoded record.
     *  Updated by recordCmdWord. */
    val decodedCmdWords     = Collections.newSetFromMap(ConcurrentHashMap<Int, Boolean>())
    /** cmd_words whose payload was decoded at field level. Recorded via the
     *  `fieldDecoder = true` lever on recordCmdWord. */
    val fieldDecodedCmdWords = Collections.newSetFromMap(ConcurrentHashMap<Int, Boolean>())
    /** Ordered trace of decoded inbound frames. */
    val frameTimeline       = ConcurrentLinkedQueue<DecodedFrameSeen>()
    val idRequestCount      = AtomicInteger(0)
    val systemTimeRecords   = ConcurrentLinkedQueue<SystemTimeRecord>()
    val systemDateTimeRecords = ConcurrentLinkedQueue<SystemTimeRecord>()
    /** Point name (LCD display string) records. */
    val pointNames          = ConcurrentLinkedQueue<PointNameRecord>()
    /** Alias of [pointNames] under its old name. */
    val lcdStringsRecords   get() = pointNames
    val triggers            = ConcurrentLinkedQueue<TriggerRecord>()
    /**
     * The lists held as values are plain mutable lists, so callers adding to them must synchronize
     * themselves.
     */
    val triggersByMatch     = ConcurrentHashMap<TriggerMatchKey, MutableList<TriggerRecord>>()
    val procedures          = ConcurrentLinkedQueue<ProcedureRecord>()
    val proceduresByNumber  = ConcurrentHashMap<Int, ProcedureRecord>()
    /**
     * Several procedures may share a key, so each key maps to a list rather than one record.
     */
    val proceduresByNumberAndPrefix = ConcurrentHashMap<ProcedurePrefixKey, MutableList<ProcedureRecord>>()
    val acrModes            = ConcurrentHashMap<Int, Int>()
    val firedProcedures     = ConcurrentLinkedQueue<FiredProcedureRecord>()
    val monitorPoints       = ConcurrentLinkedQueue<MonitorPointRecord>()
    val controlPoints       = ConcurrentLinkedQueue<ControlPointRecord>()
    val readerConfigs       = ConcurrentLinkedQueue<ReaderConfigRecord>()
    val cpRecords           = ConcurrentLinkedQueue<CpRecord>()
    val scheduleExtActs     = ConcurrentLinkedQueue<ScheduleExtActRecord>()
    val acrRecords          = ConcurrentLinkedQueue<AcrRecord>()
    val scpDevSpec3Values   = ConcurrentLinkedQueue<Long>()
    val elevatorAclSpecs    = ConcurrentLinkedQueue<ElevatorAclSpec>()
    /** Tally of CMD_RESET_SCP frames seen. */
    val resetScpCount       = AtomicInteger(0)
    /** Tally of CMD_TRAN_STATUS_RQ polls. */
    val tranStatusRqCount   = AtomicInteger(0)
    val timeSetRecords      = ConcurrentLinkedQueue<TimeSetRecord>()
    val readerConfigRecords = ConcurrentLinkedQueue<RawCommandRecord>()
    val accessDbSpecRecords = ConcurrentLinkedQueue<AccessDbSpecRecord>()
    val accessLevelExts     = ConcurrentLinkedQueue<AccessLevelExtRecord>()
    val scpDevSpec2Values   = ConcurrentLinkedQueue<ScpDevSpec2Values>()
    /** Reset flags decoded from CMD_PROC_EXT_325 frames. */
    val procExt325Records   = ConcurrentLinkedQueue<ProcExt325Record>()
    val createChannelValues = ConcurrentLinkedQueue<Long>()
    /** Records of the SET_LANGUAGE_CODE_PAGES push. */
    val languageCodePages   = ConcurrentLinkedQueue<LanguageCodePagesRecord>()
    /** Typed records for the MSP1 comm-driver commands. */
    val msp1CommDriverRecords = ConcurrentLinkedQueue<Msp1CommDriverRecord>()
    /** Typed CMD_SIO_CFG_PRIMARY records. */
    val sioCfgPrimaryRecords   = ConcurrentLinkedQueue<SioCfgRecord>()
    /** Typed CMD_SIO_CFG_SECONDARY records. */
    val sioCfgSecondaryRecords = ConcurrentLinkedQueue<SioCfgSecondaryRecord>()
    /** Typed CMD_AC_CFG (0x0605) records. */
    val acCfg0605Records       = ConcurrentLinkedQueue<AcCfgRecord>()
    /** Typed CMD_AC_CFG_0609 (0x0609) records. */
    val acCfg0609Records       = ConcurrentLinkedQueue<AcCfg0609Record>()
    /** Count of inbound supervisory (0xFF) frames. */
    val supervisoryFrameCount = AtomicInteger(0)
    /** Raw payloads per cmd_word, added via [addRawCommandRecord]. */
    val rawCommandRecords   = ConcurrentHashMap<Int, ConcurrentLinkedQueue<RawCommandRecord>>()
    /** SCP device spec values keyed by spec field id. */
    val scpDevSpecFields    = ConcurrentHashMap<Int, Long>()
    /** Observed DST table entries. */
    val dstEntries          = ConcurrentLinkedQueue<DstEntry>()
    /** Observed IPS allocations. */
    val ipsAllocations      = ConcurrentLinkedQueue<IpsAllocation>()

    /**
     * Counts a received cmd_word and records whether it was decoded.
     *
     * Lever definitions:
     *   - [typedDecoder]  : when `true`, the cmd_word is added to [decodedCmdWords].
     *   - [fieldDecoder]  : when `true`, the cmd_word is added to
     *                       [fieldDecodedCmdWords]. Defaults to [typedDecoder].
     */
    fun recordCmdWord(cmdWord: Int, typedDecoder: Boolean, fieldDecoder: Boolean = typedDecoder) {
        // computeIfAbsent creates the counter atomically, so two threads seeing a new cmd_word
        // share one counter and neither increment is lost.
        cmdWordHits.computeIfAbsent(cmdWord) { AtomicInteger(0) }.incrementAndGet()
        // Set semantics make repeated frames of the same cmd_word record it only once.
        if (typedDecoder)  decodedCmdWords.add(cmdWord)
        if (fieldDecoder)  fieldDecodedCmdWords.add(cmdWord)
    }

    fun addRawCommandRecord(cmdWord: Int, record: RawCommandRecord) {
        // Creates the per-word queue atomically on first use, so concurrent first records for one
        // cmd_word land in the same queue.
        rawCommandRecords.computeIfAbsent(cmdWord) { ConcurrentLinkedQueue() }.add(record)
    }
}
