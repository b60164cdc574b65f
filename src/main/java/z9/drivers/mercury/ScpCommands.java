/*
 * Builds the space-separated text command lines for a panel controller. Nothing is sent from here,
 * and no state is kept apart from the logger and constants. Most builders pass a numeric command
 * code, their parameters, fixed filler values and derived flag words to assembleCommand, which
 * joins them with single spaces. Some builders only delegate: the mspConfig overloads, the two
 * outputPtSpec wrappers, the action builders that go through actionSpec, and the schedule trigger
 * builders that go through triggerSpec_noVarsOrArgs. Along the way several values are converted:
 * milliseconds become rounded-up seconds, display text is padded and cut, AES key bytes become
 * hex, and a digit string is packed into four byte-sized trigger arguments.
 */
package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.math.BigInteger;
import java.util.Date;
import java.util.Locale;

import org.apache.logging.log4j.Logger;
import org.joda.time.LocalDateTime;

import z9.drivers.mercury.om.MercuryScpEncryptionType;
import z9.obfuscation.Obfuscate;
import z9.om.dev.DevMod;
import z9.om.dev.DevType;
import z9.om.dev.ZoneType;
import z9.om.dev.types.DoorUseTracking;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
final class ScpCommands
{
    /**
     * Used only to write the debug message when accessCtlReaderCfg sets its two fixed use-count
     * bits.
     */
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(ScpCommands.class, "z9.drivers.mercury", "ScpCommands");

    /**
     * Sixteen one bits, 65535, which covers every bit of a 16-bit field.
     */
    static final int SHORT_MASK_ALL = 0xffff;

    private final static int LAST_MODIFIED = 0;
    /**
     * Placed in the model position of the card-format commands and of the unconfigured SIO
     * command, where -1 marks no particular model.
     */
    private final static int UNSPECIFIED_CONTROLLER_MODEL = -1;

    //
    // LDF identifiers
    //
    static final int LDF_PIN             = 0x0001;
    /**
     * Each value is a single bit, so several can be ORed into one word without overlap. 0x0100
     * skips past bits 4 to 7.
     */
    static final int LDF_CIPHER          = 0x0002;
    static final int LDF_CAP             = 0x0004;
    static final int LDF_BIOX            = 0x0008;
    static final int LDF_DACT            = 0x0100;

    //
    // Action types
    //
    static final int ACT_TYP_DELETE_ALL_ACTIONS   = 0x0000;
    /**
     * Every action type fits in the low byte, the largest being 0x7F. This lets actionSpec and the
     * LCD action builders OR it with an ACT_PREFIX value without the two colliding.
     */
    static final int ACT_TYP_MP_MASK              = 0x0001;
    static final int ACT_TYP_CP_COMMAND           = 0x0002;
    static final int ACT_TYP_ACR_MODE             = 0x0003;
    static final int ACT_TYP_ACR_FORCED_MASK      = 0x0004;
    static final int ACT_TYP_ACR_HELD_MASK        = 0x0005;
    static final int ACT_TYP_ACR_MOMENTARY_UNLOCK = 0x0006;
    static final int ACT_TYP_PROC_CONTROL         = 0x0007;
    static final int ACT_TYP_TRIG_VAR_COMMAND     = 0x0008;
    static final int ACT_TYP_TIMEZONE_CONTROL     = 0x0009;
    static final int ACT_TYP_RDR_LED_MODE         = 0x000A;
    static final int ACT_TYP_APB_FREE_PASS        = 0x000B;
    static final int ACT_TYP_MPG_ARM_DISARM       = 0x000E;
    static final int ACT_TYP_SET_ACTION_PREF_MASKED_POINTS = 0x000F;
    static final int ACT_TYP_SET_ACTION_PREF_ACTIVE_POINTS = 0x0010;
    static final int ACT_TYP_AREA_CONTROL          = 0x0011;
    static final int ACT_TYP_TEMP_LED = 0x0013;
    static final int ACT_TYP_TEXT_OUT = 0x0014;

    static final int ACT_TYP_IPS_CONTROL = 0x0017;
    static final int ACT_TYP_TEMP_ACR_MODE = 0x0018;
    /**
     * This is the highest type code, and it stays below 0x0100, the lowest nonzero prefix bit.
     */
    static final int ACT_TYPE_DELAY               = 0x007F;

    //
    // Input procedure-specific indexers
    //
    static final int SCPID_IN_ACTION_ARGS                    = 0;
    /**
     * The prefixes occupy bits 8, 9 and 10 and are ORed onto a type. For example ACT_TYP_TEXT_OUT
     * 0x0014 with ACT_PREFIX_2 gives 0x0214. ACT_PREFIX_0 leaves the type unchanged.
     */
    static final int ACT_PREFIX_0                            = 0x0000;
    static final int ACT_PREFIX_1                            = 0x0100;
    static final int ACT_PREFIX_2                            = 0x0200;
    static final int ACT_PREFIX_3                            = 0x0400;

    //
    // Individual Action-specific args
    //
    // Monitor Point Group Set (MPGSET) actions
    static final int ACT_MPGSET_OVERRIDE_MASK                = 0x0002;
    static final int ACT_MPGSET_OVERRIDE_ARM                 = 0x0005;

    // Procedure control actions
    static final int ACT_PROC_ABORT                                  = 0x0001; // Abort procedure.
    static final int ACT_PROC_EXECUTE_ACT_PREFIX_0                   = 0x0002; // Execute input procedure.
    /**
     * Plain resume takes 3, which sits between the execute codes for prefix 0 and prefix 1.
     */
    static final int ACT_PROC_RESUME                                 = 0x0003;
    static final int ACT_PROC_EXECUTE_ACT_PREFIX_1                   = 0x0004; // Execute input procedure.
    static final int ACT_PROC_EXECUTE_ACT_PREFIX_2                   = 0x0005; // Execute input procedure.
    static final int ACT_PROC_EXECUTE_ACT_PREFIX_3                   = 0x0006; // Execute input procedure.
    /**
     * The resume codes for prefixes 1 to 3 continue the numbering directly after the execute codes
     * 4 to 6.
     */
    static final int ACT_PROC_RESUME_ACT_PREFIX_1                    = 0x0007;
    static final int ACT_PROC_RESUME_ACT_PREFIX_2                    = 0x0008;
    static final int ACT_PROC_RESUME_ACT_PREFIX_3                    = 0x0009;

    /**
     * Only static builders live here, so the constructor is private and no instance is ever made.
     */
    private ScpCommands()
    {
    }

    /**
     * Only the code and the id, for example scpId 7 gives "401 7".
     */
    public static String scpIdRequest(final int scpId)
    {
        return assembleCommand(401, scpId);
    }

    static String sysLvlSpec(final int nScps)
    {
        // nScps takes the second field. The three trailing strings are joined exactly like
        // numbers, so they add three separate fields.
        return assembleCommand(11,
                512, nScps, "0", "0", "1");
    }

    static String peerCertificateConfig(final boolean enable, final String cIssuer)
    {
        // A null issuer becomes an empty quoted string, so the field is still present; any other
        // issuer is wrapped in double quotes. enable maps to 1 or 0.
        return assembleCommand(17,
                enable ? 1 : 0,
                (cIssuer == null) ? "\"\"" : "\"" + cIssuer + "\"");
    }

    static String createIPClientChannel(final long scpReplyTimeout, final MercuryScpEncryptionType encryptionType, final boolean verifyControllerCert, final int port)
    {
        // channel type flags
        final int cType;

        // The two inputs select one of four fixed channel-type values. TLS_REQUIRED with
        // verification gives 775 and without it 263. Any other encryption type, including null,
        // takes the else branch and gives 519 or 7.
        if (encryptionType == MercuryScpEncryptionType.TLS_REQUIRED)
        {
            if (verifyControllerCert)
                cType = 775;
            else
                cType = 263;
        }
        else
        {
            if (verifyControllerCert)
                cType = 519;
            else
                cType = 7;
        }

        // The channel id is fixed at 8001 here. For example, no TLS, no verification, port 3001
        // and timeout 5000 give "12 8001 7 3001 0 5000".
        return assembleCommand(12, 8001, cType, port, "0", scpReplyTimeout);
    }

    static String createChannel(final int channelId, final long scpReplyTimeout, final MercuryScpEncryptionType encryptionType, final boolean verifyControllerCert)
    {
        // channel type flags
        final int cType;

        // Same selection as createIPClientChannel but with a different set of four values: 772 or
        // 260 under TLS_REQUIRED, 516 or 4 otherwise.
        if (encryptionType == MercuryScpEncryptionType.TLS_REQUIRED)
        {
            if (verifyControllerCert)
                cType = 772;
            else
                cType = 260;
        }
        else
        {
            if (verifyControllerCert)
                cType = 516;
            else
                cType = 4;
        }
        // The "0 0" argument supplies two fields at once. For example, channel 2 without TLS or
        // verification and timeout 5000 gives "12 2 4 0 0 5000 15000".
        return assembleCommand(12, channelId, cType, "0 0", scpReplyTimeout, 15000);
    }

    static String daylightSavingsCfg_Clear(final int scpId)
    {
        // The twelve zeros fill the same twelve positions that daylightSavingsCfg fills with the
        // start and stop times.
        return assembleCommand(1116,
                scpId, "0 0 0 0 0 0 0 0 0 0 0 0");
    }

    static String daylightSavingsCfg(final int scpId, final LocalDateTime start, final LocalDateTime stop)
    {
        // Six start fields, then six stop fields: year, month numbered 1 to 12 as Joda-Time does,
        // day, hour, minute, second. A null start or stop throws NullPointerException before
        // anything is built.
        return assembleCommand(1116,
                scpId, start.getYear(), start.getMonthOfYear(), start.getDayOfMonth(), start.getHourOfDay(), start.getMinuteOfHour(), start.getSecondOfMinute(),
                stop.getYear(), stop.getMonthOfYear(), stop.getDayOfMonth(), stop.getHourOfDay(), stop.getMinuteOfHour(), stop.getSecondOfMinute());
    }

    static String createSCP(final int scpId, final String ipAddress, final Integer port, final boolean enableTransactions, final MercuryScpEncryptionType encryptionType)
    {
        final String mercIPaddress;
        // The port is appended after a dot only when it is non-null and positive. For example
        // "host" with 3001 becomes "host.3001", while a null, zero or negative port leaves the
        // address unchanged.
        if ((port != null) && (port > 0))
        {
            mercIPaddress = (ipAddress + '.' + port);
        }
        else
        {
            mercIPaddress = ipAddress;
        }

        // Transactions enabled gives 4, disabled gives 256|4, which is 260. Only AES_REQUIRED
        // selects the "MSC-SCP2" string; every other encryption type sends "NULL".
        return assembleCommand(1013,
                scpId,
                0, enableTransactions ? 4 : (256 | 4),
                3, 5000,
                mercIPaddress,
                encryptionType == MercuryScpEncryptionType.AES_REQUIRED ? "MSC-SCP2" : "NULL", 0);
    }

    static String setSCPID(final int scp_num, final int scpId)
    {
        // Puts the panel's slot number before the id it is given.
        return assembleCommand(318,
                scp_num, scpId );
    }

    static String reset(final int scpId)
    {
        // Only the code and the panel id.
        return assembleCommand(301,
                scpId);
    }

    static String scpDeviceSpec(final int scpId, final int gmt_offset, final boolean useDaylightSaving, final int numMsp1Ports, final DevMod devMod, final int numLanguages)
    {
        // Most capacity fields come from the driver class's per-panel limit methods, each called
        // with the same scpId and devMod. The daylight-saving choice becomes 100 or 0, and the
        // remaining positions are fixed values.
        return assembleCommand(1107,
                0, scpId,
                0,
                0,
                0,
                0,
                numMsp1Ports,
                MercuryDriver.scpMaxTransPerPanel(scpId, devMod),  // number of panel transactions
                MercuryDriver.scpMaxSIOsPerPanel(scpId, devMod),  // maximum number of io boards that may be defined
                MercuryDriver.scpMaxMonitorPointsPerPanel(scpId, devMod),  // maximum number of monitor points on the entire panel
                MercuryDriver.scpMaxControlPointsPerPanel(scpId, devMod),  // maximum number of control points on the entire panel
                MercuryDriver.scpMaxDoorsPerPanel(scpId, devMod),  // maximum number of access control readers on the entire panel
                12000,
                MercuryDriver.scpMaxTriggersPerPanel(scpId, devMod),  // maximum number of triggers supported
                MercuryDriver.scpMaxProceduresPerPanel(scpId, devMod),  // maximum number of procedures on the entire panel
                gmt_offset,
                useDaylightSaving ? 100 : 0,
                255,
                255,
                64,
                500,
                0,
                0,
                0,
                numLanguages
                );
    }

    static String accessDbSpec(final int scpId, final int numCards, final boolean freeFormLanguageField, final int maxPinLength, final int duressPinMethod, final int duressPinConstant)
    {
        final int dateType = 2;
        // Goes into the field right after the "0" string, ahead of the "0 0" pair.
        final int hostResponseTimeout = 5;
        // 1 without the free-form language field and 2 with it.
        final int freeformBlockSize = 1 + (freeFormLanguageField ? 1 : 0);
        // Several settings are packed into one number. For example, PIN length 6, method 0 and
        // constant 0 give 6+64 = 70; with constant 1 the result is 70+256 = 326.
        final int pindigits = maxPinLength + 64 + duressPinMethod + (256 * duressPinConstant);

        // The last five fields depend on the language flag: with it they are 2 8 1 3 1, without it
        // 1 8 1 0 0.
        return assembleCommand(1105,
                0, scpId,
                numCards,
                32,
                pindigits,
                1, 1,
                2, 2,
                1,
                1,
                7, 1,
                1,
                64, "0",
                hostResponseTimeout,
                "0 0",
                freeformBlockSize, 8, 1, freeFormLanguageField ? 3 : 0, freeFormLanguageField ? 1 : 0);
    }

    static String ipsDbSpec(final int scpId, final int maxIPSGroups, final int maxPointsPerGroup)
    {
        // Group count and points per group follow the panel id, with no leading 0 field.
        return assembleCommand(2220,
                scpId, maxIPSGroups, maxPointsPerGroup);
    }

    static String ealDbSpec(final int scpId, final int maxElevatorAccessLevels, final int maxFloors)
    {
        // Unlike ipsDbSpec, this command starts with a 0 field before the panel id.
        return assembleCommand(501,
                0, scpId, maxElevatorAccessLevels, maxFloors);
    }

    static String rtxspc(final int scpId, final int mercTextTableIndex, final int lineIndex, final String msg_key, Locale locale)
    {
        // Looks up the localized text for the key before it is fitted to the fixed display width.
        String textentry = Messages.getString(locale, msg_key);
        if (textentry.length() > 16)
            textentry = textentry.substring(0, 15);
        else
        {
            // Text of up to 16 characters is padded with spaces to exactly 16. For example "Door"
            // gets 12 spaces, and 16-character text is left as it is.
            final int numSpacesToAdd = 16 - textentry.length();
            for (int i = 0; i < numSpacesToAdd; i++)
                textentry = textentry + " ";
        }

        // The padded text is sent in double quotes and followed by the table index. The line index
        // comes before the text.
        return assembleCommand(123,
                scpId,
                81,
                0,
                lineIndex,
                "\"" + textentry + "\"",
                mercTextTableIndex);
    }

    static String time(final int scpId)
    {
        return assembleCommand(302,
                scpId);
    }

    /**
     * The panel id comes first and the channel id second.
     */
    static String attachScp(final int scpId, final int channelId)
    {
        return assembleCommand(207,
                scpId, channelId);
    }

    static String detachScp(final int scpId)
    {
        // Takes only the panel id; the channel is not named.
        return assembleCommand(208,
                scpId);
    }

    static String deleteScp(final int scpId)
    {
        // Deletes by panel id alone.
        return assembleCommand(15,
                scpId);
    }

    static String deleteChannel(final int channelId)
    {
        // Deletes by channel id alone.
        return assembleCommand(14,
                channelId);
    }

    static String shutdown()
    {
        // The single 0 is the only argument; no panel id is given.
        return assembleCommand(203,
                0);
    }

    //
    // Card format configuration
    //

    static String cardFormat_Disable(final int scpId, final int number)
    {
        // Sends the format number with model -1 and two zeros, which leaves out the bit, parity,
        // facility and cardholder fields the other format builders include.
        return assembleCommand(1102,
                0, scpId,
                number,
                UNSPECIFIED_CONTROLLER_MODEL,
                0,
                0);
    }

    static String cardFormat_Wiegand(final int scpId, final int number, final int facility, final int bits, final int pe_ln, final int pe_loc, final int po_ln, final int po_loc, final int fc_ln, final int fc_loc, final int ch_ln, final int ch_loc)
    {
        // After the card type the line carries the bit count and four length/location pairs, then
        // model -1 and a closing -1. That makes twelve fields following the card type.
        return assembleCommand(1102,
                0, scpId,
                number,         // CARD FORMAT NUMBER
                facility,       // FACILITY CODE
                0,
                1,            // CARD TYPE
                0,
                bits,         // CARD BITS
                pe_ln, pe_loc,// EVEN PARITY LENGTH, LOCATION
                po_ln, po_loc,// ODD PARITY LENGTH, LOCATION
                fc_ln, fc_loc,// FACILITY CODE LENGTH, LOCATION
                ch_ln, ch_loc,// CARDHOLDER LENGTH, LOCATION
                UNSPECIFIED_CONTROLLER_MODEL,
                -1);
    }

    static String cardFormat_Magnetic(final int scpId, final int number, final int facility, final int min_digits, final int max_digits, final int fc_ln, final int fc_loc, final int ch_ln, final int ch_loc)
    {
        // Card type 2 takes min and max digit counts in place of the bit count and drops the
        // parity pairs, so nine fields follow the card type instead of twelve.
        return assembleCommand(1102,
                0, scpId,  number,      facility,
                0,
                2,  // CARD TYPE
                0,
                min_digits,  // MIN CARD DIGITS
                max_digits,  // MAX CARD DIGITS
                fc_ln, fc_loc,      // FACILITY CODE LENGTH, LOCATION
                ch_ln, ch_loc,      // CARDHOLDER LENGTH, LOCATION
                UNSPECIFIED_CONTROLLER_MODEL,
                -1);
    }

    static String mspConfig(final int scpId, final int physical_port, final int msp1_number, final int baud_rate)
    {
        // This overload sends protocol and dialect as 0 and then delegates. That overload in turn
        // sets the reply time to 0.
        return mspConfig(scpId, physical_port, msp1_number, baud_rate, 0, 0);
    }

    static String mspConfig(final int scpId, final int physical_port, final int msp1_number, final int baud_rate, final int nProtocol, final int nDialect)
    {
        // Reply time is fixed at 0 here. The caller's protocol and dialect are passed through
        // unchanged.
        return mspConfig(scpId, physical_port, msp1_number, baud_rate, 0, nProtocol, nDialect);
    }

    /**
     * Mercury Security Panel Parameters Configuration
     */
    static String mspConfig(final int scpId,
                            final int physical_port, final int msp1_number,
                            final int baud_rate, final int reply_time,
                            final int nProtocol, final int nDialect
    )
    {
        // Protocol and dialect are joined into one string such as "0 0", which still yields two
        // fields. A baud rate of 38400 is sent unchanged.
        return assembleCommand(108,
                0, scpId, msp1_number, physical_port,
                // 115200 baud is sent as -1
                (baud_rate == 115200) ? -1 : baud_rate, reply_time,
                "" + nProtocol + " " + nDialect);
    }

    static String sioConfig_unconfigured(final int scpId, final int sio_number, final int msp1number, final int address, final boolean enabled)
    {
        // An unconfigured SIO has no inputs, outputs or readers, model -1 and no reverse scan.
        // Only the enabled flag, sent as 1 or 0, varies.
        return sioConfig(scpId, sio_number,
                msp1number, address,
                0, 0, 0,
                UNSPECIFIED_CONTROLLER_MODEL,
                enabled ? 1 : 0,
                false);
    }

    static String sioEncryptConfig(final int scpId, final int sio_number, final int nAesCommand)
    {
        // The AES sub-command follows the SIO number directly.
        return assembleCommand(127,
                scpId, sio_number, nAesCommand);
    }

    static String sioConfig(final int scpId, final int sio_number,
                            final int msp1number, final int address,
                            final int nInputs, final int nOutputs, final int nReaders,
                            final int model, final int enabled, final boolean reverseInputScan
    )
    {
        // Reverse input scan gives 32, otherwise 0. The trailing string adds three -1 fields.
        return assembleCommand(109,
                0, scpId, sio_number,
                nInputs,    // Number of monitor points
                nOutputs,    // Number of control points
                nReaders,    // Number of readers
                model,       // model number
                0,
                0,
                -1,
                enabled,    // Enable SIO
                msp1number,
                0,
                0,
                address,
                3,
                reverseInputScan ? 32 : 0,
                "-1 -1 -1"
        );
    }

    static String sioNetworkConfig(final int scpId, final int sio_number, final String ipaddress, final String macaddress, final int nmode)
    {
        // The IP and MAC strings are placed unquoted, followed by an empty quoted string and 0.
        return assembleCommand(128,
                scpId, sio_number, ipaddress, macaddress, nmode,
                "\"\"", 0
        );
    }

    static String readerSpec(final int scpId, final int sio_number, final int reader_number,
                             final int formatFlags, final int keypad_mode,
                             final int led_drive_mode, final int osdp_flags)
    {
        // Four flag words follow the reader number in a fixed order. readerSpecWithDeviceId is the
        // same with device_id appended.
        return assembleCommand(112,
                0, scpId, sio_number, reader_number,
                formatFlags,          // reader format flags
                keypad_mode,          // keyboard mode flags
                led_drive_mode,       // led drive mode
                osdp_flags            // osdp flags
        );
    }

    static String readerSpecWithDeviceId(final int scpId, final int sio_number, final int reader_number,
                                         final int formatFlags, final int keypad_mode,
                                         final int led_drive_mode,
                                         final int osdp_flags, final int device_id)
    {
        // Identical to readerSpec apart from the extra device_id field at the end.
        return assembleCommand(112,
                0, scpId, sio_number, reader_number,
                formatFlags,                 // reader format flags
                keypad_mode,                 // keyboard mode flags
                led_drive_mode,              // led drive mode
                osdp_flags,                  // osdp flags
                device_id                    // device-id
        );
    }

    static String accessCtlReaderCfg(final int scpId, final int acr_number,
                                     final int default_mode, final int offline_mode,
                                     final int rdr_sio, final int rdr_number,
                                     final int strk_sio, final int strk_number, int strike_t_min, int strike_t_max, final int strike_mode,
                                     final int door_sio, final int door_number, int heldDelay,
                                     int pre_alarm, final int rex0_sio, final int rex0_number,
                                     final int rex1_sio, final int rex1_number,
                                     int adaTime, int adaHeldTime,
                                     final boolean activateStrikeOnRex, final boolean hostGrant,
                                     final @NonNull DoorUseTracking accessGrantedDoorUseTracking,
                                     final boolean allowCredNumFromKeypad,
                                     final boolean filterChangeOfStateDoorTransactions, final boolean denyDuress,
                                     final int alt_rdr_sio, final int alt_rdr_number,
                                     final int access_cfg, final int pair_acr_number,
                                     final int rex_tzmask0, final int rex_tzmask1,
                                     final int apb_mode, final int apb_in, final int apb_to, final int apb_delay,
                                     final int door_led_table,
                                     final int assigned_card_formats_bitmask,
                                     final int strk_follow_pulse,
                                     final int strk_follow_delay,
                                     final boolean two_card_control,
                                     final int nExtFeatureType,
                                     final int actl_flags_e)
    {
        // The alternate reader counts as specified only when both its SIO and its number differ
        // from -1. For example, SIO 2 with number -1 gives 0.
        final int alr_rdr_spec = alt_rdr_sio != -1 && alt_rdr_number != -1 ? 1 : 0;

        // Built up from the boolean and tracking inputs, then placed in the line after
        // actl_flags_e.
        int actl_flags = 0;

        // NONE sets 0x0008 and USED_NOT_USED_WITH_PENDING sets 0x4000. Any other tracking value
        // sets neither bit.
        if (accessGrantedDoorUseTracking == DoorUseTracking.NONE)
        {
            actl_flags |= 0x0008;
        }
        else if (accessGrantedDoorUseTracking == DoorUseTracking.USED_NOT_USED_WITH_PENDING)
        {
            actl_flags |= 0x4000;
        }

        if (filterChangeOfStateDoorTransactions)
            actl_flags |= 0x0020;

        if (denyDuress)
        {
            actl_flags |= 0x0004;
        }

        // The sense is inverted: 0x0010 is set only when the strike is not activated on REX.
        if (activateStrikeOnRex)
        {
            // strike is activated on REX: leave the flag clear
        }
        else
        {
            actl_flags |= 0x0010;
        }

        if (hostGrant)
            actl_flags |= 0x0400;

        if (allowCredNumFromKeypad)
        {
            actl_flags |= 0x1000;
        }

        if (two_card_control)
            actl_flags |= 0x0040;

        if (logger.isDebugEnabled())
            logger.debug("SUPPORT_USE_COUNT=true, setting ACR_F_CUL and ACR_F_DCR");

        // Used for counting door use
        actl_flags |= 0x0002;
        // The two low bits are set on every call, whatever the inputs. For example, all booleans
        // false with tracking NONE gives 0x0008|0x0010|0x0002|0x0001 = 0x001B = 27.
        actl_flags |= 0x0001;

        // Strike times are turned from milliseconds into whole seconds rounded up, so 1200 becomes
        // 2.
        strike_t_min = millisToSecondsCeil(strike_t_min);
        strike_t_max = millisToSecondsCeil(strike_t_max);
        adaTime = millisToSecondsCeil(adaTime);
        // Held, ADA held and pre-alarm times are halved before conversion to seconds.
        heldDelay /= 2;
        // The halving uses integer division before rounding up. For example 9000 becomes 4500 and
        // then 5, and 3001 becomes 1500 and then 2.
        heldDelay = millisToSecondsCeil(heldDelay);
        adaHeldTime /= 2;
        adaHeldTime = millisToSecondsCeil(adaHeldTime);
        // A zero pre-alarm stays zero. Otherwise 7000 becomes 3500 and then 4.
        pre_alarm = pre_alarm == 0 ? 0 : millisToSecondsCeil(pre_alarm / 2);

        // The field order differs from the parameter order. access_cfg and pair_acr_number come
        // right after the number, actl_flags_e precedes actl_flags, and offline_mode precedes
        // default_mode.
        return assembleCommand(115,
                0, scpId,
                acr_number,
                access_cfg,
                pair_acr_number,
                rdr_sio, rdr_number,
                strk_sio, strk_number, strike_t_min, strike_t_max, strike_mode,
                door_sio, door_number, heldDelay,
                rex0_sio, rex0_number,
                rex1_sio, rex1_number,
                rex_tzmask0, rex_tzmask1,
                alt_rdr_sio, alt_rdr_number,
                alr_rdr_spec,
                assigned_card_formats_bitmask,
                apb_mode, apb_in, apb_to,
                actl_flags_e,
                actl_flags,
                offline_mode,
                default_mode,
                door_led_table,
                pre_alarm, apb_delay,
                adaTime, adaHeldTime,
                strk_follow_pulse, strk_follow_delay,
                0,
                nExtFeatureType,
                0,
                0
        );
    }

    static String startTransactions(final int scpId)
    {
        // The panel id and " -2" are joined before assembling. For example, id 5 gives "303 5 -2".
        return assembleCommand(303, scpId + " -2");
    }

    static String accessDbCardRec(final int scpId, final boolean active,
                                  final long card_number, final String pin,
                                  final int accessLevel)
    {
        final StringBuilder retval;
        // The active flag becomes 1 or 0, and the PIN is wrapped in double quotes. The access
        // level is the last field set from a parameter.
        retval = new StringBuilder(assembleCommand(6304,
                0,
                scpId,
                active ? 1 : 0,
                card_number,
                0,
                "\"" + pin + "\"",
                accessLevel
        ));

        // The 208 appended " 0" tokens keep the record length fixed regardless of the inputs.
        for (int i = 0; i < 208; i++)  // remaining fields are sent as zeros
        {
            retval.append(" 0");
        }

        return retval.toString();
    }

    static String cardDelete(final int scpId, final long prevCredNum)
    {
        // The previous credential number identifies the card record to remove.
        return assembleCommand(3305,
                scpId,
                prevCredNum);
    }

    static String timeZoneSpec_Always(final int scpId, final Integer number)
    {
        // Always and Never differ only in the field after the number: 1 here, 0 in
        // timeZoneSpec_Never. Both end with an empty quoted string.
        return assembleCommand(3103,
                0, scpId,
                number,
                1,
                0,
                0,
                0,
                "\"\"");
    }

    static String timeZoneSpec_Never(final int scpId, final Integer number)
    {
        return assembleCommand(3103,
                0, scpId,
                number,
                0,
                0,
                0,
                0,
                "\"\"");
    }

    static String elevatorAccessLvlCfg_NoAccess(final int scpId, final int elalvl_number)
    {
        // Sends only the level number, with no further fields.
        return assembleCommand(502,
                0, scpId,
                elalvl_number
        );
    }

    static String accessLvlCfg_NoAccess(final int scpId, final int alvl_number)
    {
        return assembleCommand(2116,
                0, scpId,
                alvl_number,           // number of access group
                0);                    // no time zone (0 = no access)
    }

    static String accessLvlSpecExpanded(final int scpId, final int nAlvlnumber, final Date effective, final Date expires)
    {
        throw new RuntimeException();
    }

    static String inputPtSpec(final int scpId, final int sio_number, final int input, final int supervisNumber, final int debounce)
    {
        // Supervision and debounce values are followed by a fixed 0.
        return assembleCommand(110,
                0,
                scpId, sio_number, input, supervisNumber, debounce, 0
        );
    }

    /**
     * Builds the command that defines AES master key 1 or 2; the first 16 key bytes are appended in hex.
     */
    static String defineAESKey(final int scpId, final int which_master_key, final byte[] key)
    {
        final int nAesCommand;

        // Master key 1 maps to sub-command 1 and key 2 to sub-command 2; anything else throws
        // RuntimeException. Under the same code 212, transfers use 7 and 8 and enables use 3, 4
        // and 9.
        if (which_master_key == 1)
            nAesCommand = 1;
        else if (which_master_key == 2)
            nAesCommand = 2;
        else throw new RuntimeException();

        final StringBuilder aesBuilder = new StringBuilder();
        // The line is built directly rather than through assembleCommand. The trailing space
        // separates the sub-command from the hex run. A null key, or one shorter than 16 bytes,
        // throws before a string is returned; bytes past the sixteenth are ignored.
        aesBuilder.append(String.format("%d %d %d ", 212, scpId, nAesCommand));

        for (int i = 0; i < 16; i++)
        {
            // Each byte is written as two hex digits with no separator. A negative byte is
            // formatted from its two's-complement form, for example (byte)-1 becomes "ff".
            aesBuilder.append(String.format("%02x", key[i]));
        }

        return aesBuilder.toString();
    }

    static String transferAESMasterKey1(final int scpId)
    {
        // Sub-command 7 is the transfer counterpart of defining key 1.
        return assembleCommand(212, scpId, 7);
    }

    static String transferAESMasterKey2(final int scpId)
    {
        // Sub-command 8 is the transfer counterpart of defining key 2.
        return assembleCommand(212, scpId, 8);
    }

    static String enableAESEncryption(final int scpId, final int which_master_key)
    {
        final int nAesCommand;
        // Key 1 maps to 3, key 2 to 4 and key 3 to 9; any other value throws RuntimeException.
        if (which_master_key == 1)
            nAesCommand = 3;
        else if (which_master_key == 2)
            nAesCommand = 4;
        else if (which_master_key == 3)
            nAesCommand = 9;
        else
            throw new RuntimeException();

        return assembleCommand(212, scpId, nAesCommand);
    }

    static String transferPassword(final int scpId, final String password)
    {
        // A password shorter than 16 characters is sent as it is, unquoted. A null password throws
        // NullPointerException.
        return assembleCommand(317,
                scpId,
                (password.length() < 16) ? password : password.substring(0, 15));
    }

    /**
     * Output point configuration for an ACR-controlled output.
     */
    static String outputPtSpec_AcrControlled(final int scpId, final int sio_number, final int output, boolean inverted, final boolean enabled)
    {
        // A disabled output is never inverted, so its mode always comes out as 0.
        if (!enabled)
            inverted = false;
        final boolean acrControlledDefault = true;
        return outputPtSpec(scpId, sio_number, output, inverted, acrControlledDefault, false);
    }

    /**
     * Output point configuration for a control point.
     */
    static String outputPtSpec_ControlPoint(final int scpId, final int sio_number, final int output, boolean inverted, boolean defaultActive, final boolean enabled)
    {
        // A disabled control point has both flags cleared, so its mode always comes out as 16.
        if (!enabled)
        {
            inverted = false;
            defaultActive = false;
        }
        final boolean acrControlledDefault = false;
        return outputPtSpec(scpId, sio_number, output, inverted, acrControlledDefault, defaultActive);
    }

    private static String outputPtSpec(final int scpId, final int sio_number, final int output, final boolean inverted, final boolean acrControlledDefault, final Boolean defaultActive)
    {
        // ACR-controlled outputs use mode 0/1; other outputs use 0x10 or 0x20 depending on the default state. Bit 0 inverts.
        final int mode;
        // Worked cases: ACR-controlled and inverted gives 1; not ACR-controlled, default active
        // and inverted gives 33; not ACR-controlled, inactive and not inverted gives 16.
        // defaultActive is unboxed only in the second branch.
        if (acrControlledDefault)
            mode = (inverted ? 1 : 0);
        else
            mode = (defaultActive ? (inverted ? 33 : 32) : (inverted ? 17 : 16));
        return assembleCommand(111,
                0, scpId, sio_number, output, mode
        );
    }

    /**
     * PACS Configuration Operations
     */
    static String tempAcrMode(final int scpId, final int acr_number, final int acr_mode, final int durationMinutes)
    {
        // The duration in minutes is followed by a fixed 0.
        return assembleCommand(334,
                scpId, acr_number, acr_mode,
                durationMinutes,
                0);
    }

    static String acrMode(final int scpId, final int acr_number, final int acr_mode)
    {
        // Sets the mode directly. tempAcrMode sends a timed mode under 334 instead.
        return assembleCommand(308,
                scpId, acr_number, acr_mode
        );
    }

    static String acrLogDeny(final int scpId, final int acr_number, final int nLpdFlags, final int nLpdLimit, final int nLpdTime)
    {
        // The flags, limit and time follow the reader number in parameter order.
        return assembleCommand(151,
                scpId, acr_number, nLpdFlags, nLpdLimit, nLpdTime
        );
    }

    /**
     * Monitor Point Configuration
     */
    static String configMonitorPoint(final int scpId, final int mp_number, final int sio_number, final int ip_number, final boolean enabled)
    {
        // A disabled monitor point sends -1 where the SIO number would go; the four trailing
        // fields are fixed at 0.
        final int edgeCheck = (enabled ? sio_number : -1);
        return assembleCommand(113,
                0, scpId, mp_number, edgeCheck, ip_number,
                0,
                0,
                0,
                0
        );
    }

    /**
     * Point Name Configuration
     */
    static String configPointName(final int scpId, final DevType devType, final int pointNumber, final String name)
    {
        final int pointType;
        // Sensor maps to 1 and door to 3; any other type throws RuntimeException. configIPSPoint
        // maps door to 4 instead.
        if (devType == DevType.SENSOR)
            pointType = 1;
        else if (devType == DevType.DOOR)
            pointType = 3;
        else
            throw new RuntimeException();

        final String sendText;
        // Names of up to 31 characters are kept; a 40-character name is cut to its first 31.
        if (name.length() <= 31)
            sendText = name;
        else
            sendText = name.substring(0, 31);

        // The fixed 5 precedes the point type, and the name goes last in double quotes.
        return assembleCommand(125,
                scpId,
                5,
                pointType,
                pointNumber,
                "\"" + sendText + "\"");
    }

    static String configIPSPoint(final int scpId, final int ipsGroupNum, final DevType devType, final int pointNumber, final boolean follower, final boolean entryExit, final ZoneType zoneType, final boolean enabled, final boolean bypassed, final boolean chime)
    {
        final int pointType;
        if (devType == DevType.SENSOR)
            pointType = 1;
        else if (devType == DevType.DOOR)
            pointType = 4;
        else
            throw new RuntimeException();

        // Example: a perimeter zone with chime, enabled, bypassed and entry/exit gives
        // 1|0x08|0x10|0x40 = 0x59 = 89.
        int pointFlags = 0x0000;

        // Zone type
        switch (zoneType)
        {
            // A 24-hour zone adds nothing, which is the same as any zone type not listed. A null
            // zoneType throws NullPointerException at the switch.
            case _24_HOUR:
                pointFlags |= 0;
                break;
            case PERIMETER:
                pointFlags |= 1;
                break;
            case INTERIOR:
                pointFlags |= 2;
                break;
            default:
                break;
        }

        // Chime flag
        if (chime)
            pointFlags |= 0x08;

        // Disabled sets 0x20, and a disabled point ignores the bypass flag entirely.
        if (!enabled)
            pointFlags |= 0x20;
        else
        {
            // Bypass
            if (bypassed)
                pointFlags |= 0x10;
        }

        // Point Type
        if (follower)
            pointFlags |= 0x80;
        else if (entryExit)
            pointFlags |= 0x40;


        // The fixed 2 and 1 sit between the group number and the point type.
        return assembleCommand(2222,
                scpId, ipsGroupNum, 2,
                1, pointType, pointNumber,
                pointFlags
        );
    }

    static String diagnosticCommnad(final int scpId, final int diag_code)
    {
        // The diagnostic code follows the panel id directly.
        return assembleCommand(333,
                scpId, diag_code);
    }

    static String sioHexLoadCommand(final int scpID, final int sionum, final String filename)
    {
        // The filename is placed unquoted, so it forms a single field only if it has no spaces.
        return assembleCommand(328,
                scpID,
                sionum,
                filename);
    }

    static String firmwareDownloadCommand(final int scpID, final String filename)
    {
        // The same unquoted filename rule applies as for the SIO load.
        return assembleCommand(206,
                scpID,
                filename);
    }

    static String acccessAreaSetOccupancy(final int scpID, final int area_number, final int occupancy)
    {
        // Shares code 322 with acccessAreaEnableDisable. Here the command field is fixed at 3 and
        // the occupancy follows it; the other method sends the caller's command followed by 0.
        return assembleCommand(322,
                scpID,
                area_number,
                3,
                occupancy);
    }

    static String acccessAreaEnableDisable(final int scpID, final int area_number, final int command)
    {
        return assembleCommand(322,
                scpID,
                area_number,
                command,
                0);
    }

    static String freeAPBPassCommand(final int scpID, final BigInteger cardNumber)
    {
        // A null card gives -1. For larger values BigInteger.longValue keeps only the low 64 bits.
        // The trailing 0 is the field that moveCredentialToAreaCommand fills with an area number.
        return assembleCommand(3319,
                scpID,
                ((cardNumber == null) ? -1L : cardNumber.longValue()),
                0);
    }

    static String moveCredentialToAreaCommand(final int scpID, final BigInteger cardNumber, final int areaNumber)
    {
        // Same code and null handling as freeAPBPassCommand, with the area number in place of 0.
        return assembleCommand(3319,
                scpID,
                ((cardNumber == null) ? -1L : cardNumber.longValue()),
                areaNumber);
    }

    static String configControlPoint(final int scpId, final int cp_number,
                                     final int sio_number, final int op_number,
                                     final int dflt_pulse, final boolean enabled)
    {
        // Follows the same convention as configMonitorPoint: a disabled point sends -1 in the SIO
        // position.
        final int edgeCheck = (enabled ? sio_number : -1);
        return assembleCommand(114,
                0, scpId, cp_number, edgeCheck, op_number,
                dflt_pulse
        );
    }

    static String configAPBArea(final int scpId, final int apbAreaNum,
                                final int multi_occupancy,
                                final int access_control,
                                final int occ_max, final int occ_up, final int occ_down,
                                final int flags)
    {
        // Zeros fill the fixed positions; the occupancy limits sit in the middle and the flags go
        // last.
        return assembleCommand(1121,
                0, scpId, apbAreaNum,
                multi_occupancy,
                access_control,
                0,
                0,
                occ_max, occ_up, occ_down,
                0,
                0,
                0,
                0,
                0,
                flags
        );
    }

    static String configIpsGroup(final int scpId, final int ipsGroupNum, final int defaultState, final int exitDelay, final int entryDelay)
    {
        // The parameters are declared exit then entry, but the line sends entryDelay before
        // exitDelay. Sixteen -1 fields follow, then a 2, seven zeros and five zeros.
        return assembleCommand(2221,
                scpId, ipsGroupNum,
                defaultState,
                entryDelay, exitDelay,
                "-1 -1 -1 -1 -1 -1 -1 -1 -1 -1 -1 -1 -1 -1 -1 -1",
                2, "0 0 0 0 0 0 0", "0 0 0 0 0"
        );
    }

    static String ipsControlCommand(final int scpId, final int ipsGroupNum, final int nCommand,
                                    final int nArg1, final int nArg2, final int nArg3)
    {
        // All three arguments are passed in order after the command.
        return assembleCommand(332,
                scpId, ipsGroupNum, nCommand, nArg1, nArg2, nArg3);
    }

    static String momentaryUnlock(final int scpId, final int acr_number, final int floor_number, final int strike_time, final int held_time, final int held_pre_time)
    {
        // The floor number and three timing values follow the reader number unchanged; no unit
        // conversion is applied here.
        return assembleCommand(311,
                scpId, acr_number, floor_number, strike_time, held_time, held_pre_time);
    }

    static String doorForcedMaskCommand(final int scpId, final int acr_number, final int command)
    {
        // Code 309 for forced masking; the held version uses 310 with the same layout.
        return assembleCommand(309,
                scpId, acr_number, command);
    }

    static String doorHeldMaskCommand(final int scpId, final int acr_number, final int command)
    {
        // Same layout as doorForcedMaskCommand under code 310.
        return assembleCommand(310,
                scpId, acr_number, command);
    }

    static String lcdTextOutputProcActionText(
            final int scpId,
            final int procNumber, final int prefix,
            final int acr_number, final int type, final int duration,
            final int tone, final int tone_time,
            final int row, final int col,
            final String text)
    {
        // Text is padded to at least 16 characters and cut to 63.
        final String sendText;
        // Text of 63 characters or fewer is padded with spaces to at least 16. For example, 5
        // characters become 16, 40 stay 40, and 70 are cut to 63.
        if (text.length() <= 63)
        {
            String buffer = text;
            for (int i = text.length(); i < 16; i++)
                buffer = buffer.concat(" ");

            sendText = buffer;
        }
        else
        {
            sendText = text.substring(0, 63);
        }

        // The type field is ACT_TYP_TEXT_OUT ORed with the prefix. For example, prefix 0x100 gives
        // 0x114, which is 276.
        return assembleCommand(118,
                0, scpId,
                procNumber,
                ACT_TYP_TEXT_OUT | prefix,
                0, // arg0,
                acr_number, // arg1
                type, // arg2
                duration, // arg3
                tone, // arg4
                tone_time, // arg5
                row, // arg6
                col, // arg7
                "\"" + sendText + "\""
        );
    }

    static String lcdTextOutputProcActionFromTable(
            final int scpId,
            final int procNumber, final int prefix,
            final int acr_number, final int type, final int duration,
            final int tone, final int tone_time,
            final int row, final int col,
            final int table_idx, final int language_idx)
    {
        // Sends an empty quoted string in place of text, then the table and language indices that
        // follow it.
        return assembleCommand(118,
                0, scpId,
                procNumber,
                ACT_TYP_TEXT_OUT | prefix,
                0, // arg0
                acr_number, // arg1
                type, // arg2
                duration, // arg3
                tone, // arg4
                tone_time, // arg5
                row, // arg6
                col, // arg7
                "\"\"",
                table_idx,
                language_idx
        );
    }

    static String lcdTextOutputCommand(final int scpId, final int acr_number, final Integer textDuration, String text, final int row)
    {
        final int temp_time;
        final int type;

        // No duration, or a duration of zero or less, gives type 1 with time 0. Any positive
        // duration gives type 2, with the time capped at 31: 10 stays 10 and 45 becomes 31.
        if (textDuration == null || textDuration <= 0)
        {
            temp_time = 0;
            type = 1;
        }
        else
        {
            /* Message duration is capped at 31 */
            if (textDuration > 31)
                temp_time = 31;
            else
                temp_time = textDuration;
            type = 2;
        }

        // Text is padded to at least 16 characters and cut to 63.
        final String sendText;
        if (text.length() <= 63)
        {
            String buffer = text;
            for (int i = text.length(); i < 16; i++)
                buffer = buffer.concat(" ");

            sendText = buffer;
        }
        else
        {
            sendText = text.substring(0, 63);
        }

        // Only the row is variable among the positional fields; the column and the other fields
        // are fixed at 0.
        return assembleCommand(326,
                scpId, acr_number,
                type, temp_time,
                0,
                0,
                row,
                0,
                "\"" + sendText + "\""
        );
    }

    static String montiorPtMaskCommand(final int scpId, final int mp_number, final int command)
    {
        // The mask command value follows the point number.
        return assembleCommand(306,
                scpId, mp_number, command);
    }

    static String controlPtCommand(final int scpId, final int cp_number,
                                   final int command,
                                   final int on_time, final int off_time, final int repeat)
    {
        // The on time, off time and repeat count are passed through unchanged.
        return assembleCommand(307,
                scpId, cp_number, command, on_time, off_time, repeat);
    }

    static String timeZoneControlCommand(final int scpId, final int tz_number, final int command)
    {
        // The command argument is one of the values listed in TZControlCommands.
        return assembleCommand(314,
                scpId, tz_number, command);
    }

    /**
     * Named command values 1 to 6. The private constructor keeps the holder from being
     * instantiated.
     */
    static final class TZControlCommands
    {
        public final static int TMP_CLR = 1;
        public final static int TMP_SET = 2;
        public final static int OVR_CLR = 3;
        public final static int OVR_SET = 4;
        public final static int RELEASE = 5;
        public final static int REFRESH = 6;

        private TZControlCommands()
        {
        }
    }

    static String holidayCfg_EraseAll(final int scpId)
    {
        // The single string supplies six fields, -1 followed by five zeros.
        return assembleCommand(1104,
                0, scpId,
                "-1 0 0 0 0 0");
    }

    static String sendHostResponse(final int scpId, final int acrNumber, final boolean allowAccess, @NonNull final BigInteger cardHolderId)
    {
        // The card holder id is appended through BigInteger's decimal string form.
        return assembleCommand(329,
                0, scpId, acrNumber,
                allowAccess ? 1 : 0,
                cardHolderId
        );
    }

    static String generalStatusReq(final int commandid, final int scpId, final int firstNumber, final int count)
    {
        // The caller supplies the command code. The specific status requests below fix their own
        // code with the same panel/first/count layout.
        return assembleCommand(commandid,
                scpId, firstNumber, count);
    }

    static String sioStatusReq(final int scpId, final int firstSioNumber, final int count)
    {
        // SIO status: first SIO number and count after the panel id.
        return assembleCommand(404, scpId, firstSioNumber, count);
    }

    static String monitorPointStatusReq(final int scpId, final int firstMpNumber, final int count)
    {
        // Monitor point status with the shared first/count layout.
        return assembleCommand(405, scpId, firstMpNumber, count);
    }

    static String controlPointStatusReq(final int scpId, final int firstCpNumber, final int count)
    {
        // Control point status with the shared first/count layout.
        return assembleCommand(406, scpId, firstCpNumber, count);
    }

    static String ipsGroupStatusReq(final int scpId, final int firstIPGNumber, final int count)
    {
        // IPS group status with the shared first/count layout.
        return assembleCommand(413, scpId, firstIPGNumber, count);
    }

    static String ipsGroupPtsStatusReq(final int scpId, final int groupNumber, final int firstPointNumber, final int count)
    {
        // The group number comes before the first point number and count.
        return assembleCommand(414, scpId, groupNumber, firstPointNumber, count);
    }

    static String transactionLogStatusReq(final int scpId)
    {
        // Unlike the other status requests, this takes only the panel id.
        return assembleCommand(402, scpId);
    }

    static String accessCtlReaderStatusReq(final int scpId, final int firstAcrNumber, final int count)
    {
        // Reader status with the shared first/count layout.
        return assembleCommand(407,
                scpId,
                firstAcrNumber, count);
    }

    static String triggerVariableCommand(final int scpId, final int triggerVariable, final boolean value)
    {
        // true maps to 1 and false to 0.
        return assembleCommand(313,
                scpId, triggerVariable, (value == false) ? 0 : 1);
    }

    static String clearTrigger(final int scpId, final int triggerNumber)
    {
        // Everything is zero except -1 in the source-number position. The eight trailing zeros
        // match those of triggerSpec_noVarsOrArgs.
        return assembleCommand(117,
                0,   // write
                scpId,
                triggerNumber,
                0,
                0,
                0,
                -1,
                0,
                0,
                0,
                "0 0 0 0 0 0 0 0"
        );
    }

    static String triggerSpec_noVarsOrArgs(final int scpId, final int triggerNumber,
                                           final int command, final int procNumber,
                                           final int sourceType, final int sourceNumber, final int tranType,
                                           final int codeMap,
                                           final int schedNumber)
    {
        // The fields follow the parameter order exactly, then eight fixed zeros.
        return assembleCommand(117,
                0,                         // write
                scpId,
                triggerNumber,
                command,
                procNumber,
                sourceType,
                sourceNumber,
                tranType,
                codeMap,
                schedNumber,
                "0 0 0 0 0 0 0 0"
        );
    }

    static String triggerSpecOnSchedule_AnyTime(final int scpId, final boolean beginNotEnd, final int triggerNumber, final int procNumber, final int schedNumber)
    {
        // Begin gives command 2 and transaction code 2, so codeMap is 4. End gives command 4 and
        // code 1, so codeMap is 2. The schedule number goes into the source-number position, and
        // the schedule argument itself is fixed at 1.
        final int command = (beginNotEnd ? 2 : 4);
        final int tranCode = beginNotEnd ? 2 : 1;
        // Math.pow returns a double. Casting it back is exact for these small powers: 2 to the 2
        // gives 4.
        final int codeMap = (int) Math.pow(2, tranCode);
        return triggerSpec_noVarsOrArgs(scpId, triggerNumber, command,
                procNumber,
                15,
                schedNumber,
                12,
                codeMap, 1);
    }

    static String triggerSpecOnSchedule_AnyTime(final int scpId, final boolean beginNotEnd, final int triggerNumber, final int procNumber, final int schedNumber, final boolean explicitPrefixA)
    {
        // Command 4 is chosen only for an end trigger without explicitPrefixA; every other case
        // gives 2. With explicitPrefixA false, this matches the five-argument overload.
        final int command = !beginNotEnd && explicitPrefixA == false ? 4 : 2;
        final int tranCode = beginNotEnd ? 2 : 1;
        final int codeMap = (int) Math.pow(2, tranCode);
        return triggerSpec_noVarsOrArgs(scpId, triggerNumber, command,
                procNumber,
                15,
                schedNumber,
                12,
                codeMap, 1);
    }

    public static class MercuryTriggerArguments
    {
        /**
         * Fields are package-private and start at 0. ConvertUserCommandToTriggerArgs fills them.
         */
        int arg0 = 0, arg1 = 0, arg2 = 0, arg3 = 0;
    }

    static MercuryTriggerArguments ConvertUserCommandToTriggerArgs(final String commandString)
    {
        // A null command string gives null instead of an argument object.
        if (commandString == null)
            return null;
        final MercuryTriggerArguments triggerArgs = new MercuryTriggerArguments();
        // Each of the 8 characters becomes one nibble; missing or non-digit characters become 0xf.
        final int numProps = 8;
        // Holds one nibble per character position, eight in total.
        final int[] digits = new int[numProps];
        // Read the digits in
        for (int idx = 0; idx <= numProps - 1; idx++)
        {
            if (commandString.length() > idx)
            {
                try
                {
                    // Each single character is parsed alone. "7" gives 7, while a letter or a lone
                    // "-" throws and is stored as 0xf.
                    final int convertedvalue = Integer.parseInt(commandString.substring(idx, idx + 1));
                    digits[idx] = convertedvalue;

                }
                catch (Exception e)
                {
                    digits[idx] = 0xf;
                }
            }
            else
            {
                digits[idx] = 0xf;
            }
        }

        // Pairs of nibbles are packed high then low. For example "1234" gives 0x12=18, 0x34=52,
        // and 0xff=255 twice for the missing digits; "98" gives 9*16+8 = 152.
        triggerArgs.arg0 = (digits[0] * 16) + digits[1];
        triggerArgs.arg1 = (digits[2] * 16) + digits[3];
        triggerArgs.arg2 = (digits[4] * 16) + digits[5];
        triggerArgs.arg3 = (digits[6] * 16) + digits[7];

        return triggerArgs;
    }

    static String removeProcActions(final int scpId, final int proc_first, final int proc_last, final int actionType, final int arg)
    {
        // Removes actions over a procedure range, first to last, filtered by action type and
        // argument.
        return assembleCommand(119,
                0, scpId, proc_first, proc_last, actionType, arg
        );
    }

    static String actionSpec(final int scpId, final int procNumber, final int actionType, final int prefix, final int... actionArgs)
    {
        final StringBuilder retval;

        // The type and prefix are ORed into a single field, so ACT_TYP_CP_COMMAND with
        // ACT_PREFIX_1 gives 0x102 = 258.
        retval = new StringBuilder(assembleCommand(118,
                0, scpId, procNumber, actionType | prefix

        ));
        // Each vararg adds one field. With none, the line ends at the type field.
        for (final int arg : actionArgs)
            retval.append(" ").append(arg);

        return retval.toString();
    }

    static String deleteAllActions(final int scpId, final int procNumber)
    {
        // Yields "118 0 <scp> <proc> 0": type 0 with prefix 0 and no arguments.
        return actionSpec(scpId, procNumber, ACT_TYP_DELETE_ALL_ACTIONS, ACT_PREFIX_0);
    }

    static String lightFrameControlAction(final int scpId, final int acrNumber,
                                          final int color_on_rgb, final int color_off_rgb,
                                          final int ticks_on, final int ticks_off,
                                          final boolean followPrimaryLeds,
                                          final int proc_number, final int action_prefix)
    {
        // This is the procedure-action form of lightFrameControl. It takes a leading 0 and an ACR
        // number, then the same fields. followPrimaryLeds gives 3, otherwise 1.
        return actionSpec(scpId, proc_number, ACT_TYP_TEMP_LED, action_prefix,
                0,
                acrNumber, // acr #
                0,
                0,
                ticks_on,
                ticks_off,
                1,
                0,
                1,
                color_on_rgb,
                color_off_rgb,
                followPrimaryLeds ? 3 : 1
        );
    }

    static String lightFrameControl(final int scpId, final int acrNumber,
                                    final int color_on_rgb, final int color_off_rgb,
                                    final int ticks_on, final int ticks_off,
                                    final boolean followPrimaryLeds)
    {
        // The direct form under code 325 has the same trailing fields as lightFrameControlAction,
        // without the leading 0.
        return assembleCommand(325, scpId, acrNumber,
                0,
                0,
                ticks_on,
                ticks_off,
                1,
                0,
                1,
                color_on_rgb,
                color_off_rgb,
                followPrimaryLeds ? 3 : 1
        );
    }

    /**
     * Each element is appended by its string form, so a null element prints as "null". A string
     * containing spaces counts as several fields. An empty array throws
     * ArrayIndexOutOfBoundsException at the first element.
     */
    public static String assembleCommand(final Object... args)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append(args[0]);
        for (int i = 1; i < (args.length); i++)
        {
            sb.append(" ");
            sb.append(args[i]);
        }
        return sb.toString();
    }

    static int millisToSecondsCeil(final int millis)
    {
        // Divides as a double and then rounds up. For example 1500 gives 2, 1000 gives 1, 0 gives
        // 0 and -1500 gives -1.
        return (int) (Math.ceil(millis / (double) 1000));
    }
}
