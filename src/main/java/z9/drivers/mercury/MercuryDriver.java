package z9.drivers.mercury;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import z9.db.DbFacade;
import z9.obfuscation.Obfuscate;
import z9.om.cred.Cred;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevPlatform;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.CredReader;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;
import z9.om.evt.EvtAccountRef;
import z9.util.NullSafe;

/**
 * The driver for Mercury SCP panels.
 */
@Obfuscate
final class MercuryDriver {

    // ************************************************************************
    // ** STATIC: platform, panel limits and model lookups used by the converters
    // ************************************************************************

    static final DevPlatform PLATFORM = DevPlatform.MERCURY;

    /**
     * Largest card number a card record (8304) takes: 64 bits, so that the synthetic unique-PIN
     * numbers from {@link DownloadMap#FIRST_SYNTHETIC_UNIQUE_PIN_CRED_NUM} fit.
     */
    static final BigInteger MAX_CARD_NUMBER = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    /*
     * Per-panel limits sent in the device spec (1107). The figures are those of an Aero X1100
     * panel; doors are at most 64, the door slots of an access level (2116) and of a card record.
     */
    private static final int MAX_TRANS_PER_PANEL = 50000;
    private static final int MAX_SIOS_PER_PANEL = 33;
    private static final int MAX_MONITOR_POINTS_PER_PANEL = 615;
    private static final int MAX_CONTROL_POINTS_PER_PANEL = 388;
    private static final int MAX_DOORS_PER_PANEL = 64;
    private static final int MAX_TRIGGERS_PER_PANEL = 1000;
    private static final int MAX_PROCEDURES_PER_PANEL = 1000;

    /** msp1 port of the Aperio IP hubs on a panel */
    private static final int APERIO_IP_MSP1_NUMBER = 3;

    static int scpMaxTransPerPanel(int scpId, DevMod devMod) {
        return MAX_TRANS_PER_PANEL;
    }

    static int scpMaxSIOsPerPanel(int scpId, DevMod devMod) {
        return MAX_SIOS_PER_PANEL;
    }

    static int scpMaxMonitorPointsPerPanel(int scpId, DevMod devMod) {
        return MAX_MONITOR_POINTS_PER_PANEL;
    }

    static int scpMaxControlPointsPerPanel(int scpId, DevMod devMod) {
        return MAX_CONTROL_POINTS_PER_PANEL;
    }

    static int scpMaxDoorsPerPanel(int scpId, DevMod devMod) {
        return MAX_DOORS_PER_PANEL;
    }

    static int scpMaxTriggersPerPanel(int scpId, DevMod devMod) {
        return MAX_TRIGGERS_PER_PANEL;
    }

    static int scpMaxProceduresPerPanel(int scpId, DevMod devMod) {
        return MAX_PROCEDURES_PER_PANEL;
    }

    /**
     * @return the msp1 number of an Aperio IP hub
     */
    static int getAperioIpMsp1Number(Dev hub) {
        return APERIO_IP_MSP1_NUMBER;
    }

    /**
     * @return the door's REX input 0 or 1 (its SENSOR_REX logical children, in order), or null
     */
    static Sensor getRex(Door door, int index, Session session) {
        List<Sensor> rexes = new ArrayList<>();
        for (Sensor s : DbFacade.devTypeList(session, Sensor.class, door.getLogicalChildren(), DevType.SENSOR)) {
            if (s.getDevUse() == DevUse.SENSOR_REX) {
                rexes.add(s);
            }
        }
        return index < rexes.size() ? rexes.get(index) : null;
    }

    /**
     * @return the door's reader 0 or 1 (its reader logical children, in order), or null
     */
    static CredReader getCredReader(Door door, int index, Session session) {
        List<CredReader> readers = DbFacade.devTypeList(session, CredReader.class, door.getLogicalChildren(),
                DevType.CRED_READER);
        return index < readers.size() ? readers.get(index) : null;
    }

    /**
     * @return the door that has the ACR number doorNumber, loaded through the session; null when
     *         the number is free or there is no session
     */
    static Door loadDoor(DbFacade dbFacade, Session session, int doorNumber, DownloadMap dlMap, boolean lock) {
        Integer unid = dlMap.doorNumbers.getUnid(doorNumber);
        if (unid == null || session == null) {
            return null;
        }
        return session.get(Door.class, unid);
    }

    /**
     * @return whether the credential opens doors: it has a card number or a PIN
     */
    static boolean isDoorCred(Cred cred) {
        return hasCredNum(cred) || !NullSafe.isNullOrBlank(DbFacade.getPin(cred));
    }

    static boolean hasCredNum(Cred cred) {
        return cred.getCredNum() != null;
    }

    /**
     * @return whether the credential is a PIN alone (no card number), which then identifies it
     */
    static boolean hasUniquePin(Cred cred) {
        return cred.getCredNum() == null && !NullSafe.isNullOrBlank(DbFacade.getPin(cred));
    }

    /**
     * @return the controller text table of the language, or -1 when the language is the panel's
     *         default (or unknown), which needs none
     */
    static int getMercTextTableIndexForController(Integer z9LangIdx, int panelDefaultLangIndex) {
        if (z9LangIdx == null || z9LangIdx == panelDefaultLangIndex) {
            return -1;
        }
        return z9LangIdx;
    }

    static String scpLogPrefix(int scpId) {
        return "[scp " + scpId + "] ";
    }

    /**
     * @return the account's log prefix; empty for null
     */
    static String logPrefix(EvtAccountRef account) {
        return account == null ? "" : "[account " + account.getUnid() + "] ";
    }

    /**
     * The procedures, triggers and trigger variables a templated policy of an area takes on a
     * panel: those of the external intrusion logic (see {@link ExternalIntrusionHelper}).
     */
    static class MercuryTemplatedPolicyRequirements {
        final boolean valid;
        final int num_procedures;
        final int num_triggers;
        final int num_trigger_vars;

        MercuryTemplatedPolicyRequirements(String logPrefix, ControlledArea area) {
            valid = area != null;
            num_procedures = ExternalIntrusionHelper.EXTINT_NUM_PROC;
            num_triggers = ExternalIntrusionHelper.EXTINT_NUM_TRIG;
            num_trigger_vars = ExternalIntrusionHelper.EXTINT_NUM_TV;
        }
    }
}
