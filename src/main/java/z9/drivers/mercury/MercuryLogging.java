/*
 * Turns numeric Mercury command codes into readable names for log output, falling back to the
 * decimal number for any code without a name.
 */
package z9.drivers.mercury;

import z9.obfuscation.Obfuscate;

@Obfuscate
public final class MercuryLogging {

    /**
     * All members are static, so the private constructor keeps the class from being instantiated.
     */
    private MercuryLogging() {

    }

    /**
     * Only 601 has a name; for example, 601 gives "enCcSioCommand" and 600 gives "600".
     */
    public static String enCfgCmndToStr(short enCfgCmnd) {
        switch (enCfgCmnd) {
            case 601:
                return "enCcSioCommand";
            default:
                return enCfgCmnd + "";
        }
    }

    /**
     * Names cover the contiguous codes 101 through 119; for example, 110 gives "enScSioHexLoad".
     */
    public static String enSioCommandToStr(short scpCommand) {
        switch (scpCommand) {
            case 101:
                return "enScWRU";
            case 102:
                return "enScRTime";
            case 103:
                return "enScICvt";
            case 104:
                return "enScICfg";
            case 105:
                return "enScOCfg";
            case 106:
                return "enScRCfg";
            case 107:
                return "enScCFmt";
            case 108:
                return "enScOlCfg";
            case 109:
                return "enScOlRLed";
            case 110:
                return "enScSioHexLoad";
            case 111:
                return "enScLSrq";
            case 112:
                return "enScISrq";
            case 113:
                return "enScRTSrq";
            case 114:
                return "enScDC";
            case 115:
                return "enScOCtl";
            case 116:
                return "enScRLCtl";
            case 117:
                return "enScRBCtl";
            case 118:
                return "enScRdTxt";
            case 119:
                return "enScOctlArr";
            // Unmapped codes, including negative shorts, come back as their decimal text, so 120
            // gives "120" and -5 gives "-5".
            default:
                return scpCommand + "";
        }
    }
}
