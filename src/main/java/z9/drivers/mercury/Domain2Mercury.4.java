package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import z9.drivers.UnconvertableDomainObjectException;
import z9.drivers.mercury.om.MercurySioControllerDevModConfig;
import z9.drivers.mercury.om.MercurySioEncryptionType;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.CommFamily;
import z9.om.dev.CredReaderDisplayStateType;
import z9.om.dev.CredReaderLedColor;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.types.Controller;
import z9.om.dev.types.DoorModeType;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.ControllerRef;
import z9.xml.DevRef;

@Obfuscate
public final class Domain2Mercury {

    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class, "z9.drivers.mercury", "Domain2Mercury");

    /**
     * Builds the network config for MR51e, MR62e and Aperio IP hubs. Returns null for any other
     * model, or when the config or address needed for the command is missing.
     */
    static String toSioNetworkCommand(
            final int scpId,
            final int sio_number,
            final Controller controller,
            final String logPrefix
        ) throws UnconvertableDomainObjectException {
        if (controller.getDevMod() == DevMod.IO_CONTROLLER_MERCURY_MR51E
                || controller.getDevMod() == DevMod.IO_CONTROLLER_MERCURY_MR62E) {
            int nMode;
            String ipaddress;
            String macaddress;
            MercurySioControllerDevModConfig controller_config = (MercurySioControllerDevModConfig) ObjectModel.proxySafeCast(
                    controller.getDevModConfig(),
                    MercurySioControllerDevModConfig.class);
            if (controller_config != null) {
                if (controller_config.getCommMode() != null) {
                    switch (controller_config.getCommMode()) {
                    // Address fields that are not used are passed as a pair of quote characters
                    // rather than a null value.
                    case STATIC:              nMode = 2; ipaddress = controller.getAddress(); macaddress = "\"\""; break;
                    case MERCURY_DHCP:
                        // MR62e with MERCURY_DHCP is only warned about; mode 0 is still sent with
                        // the MAC address.
                        if (controller.getDevMod() == DevMod.IO_CONTROLLER_MERCURY_MR62E) {
                            logger.warn(logPrefix + String.format("Configuring MR62e %s - invalid mode MERCURY_DHCP", new ControllerRef(controller)));
                        }
                        nMode = 0; ipaddress = controller.getAddress(); macaddress = controller.getMacAddress(); break;
                    case PUBLIC_DHCP:         nMode = 1; ipaddress = "\"\""; macaddress = controller.getMacAddress();  break;
                    default:
                        logger.warn(logPrefix + String.format("Configuring MR51e/MR62e %s - invalid mode - defaulting to static", new ControllerRef(controller)));
                        nMode = 2; ipaddress = controller.getAddress(); macaddress = "\"\""; break;
                    }
                    // STATIC and MERCURY_DHCP read the address from the controller, which may be
                    // unset. A null is replaced with a quoted empty value so the command can still
                    // be built.
                    if (ipaddress == null) {
                        logger.warn(logPrefix + String.format("Configuring MR51e/MR62e %s - invalid configuration - ip address not set",new ControllerRef(controller)));
                        ipaddress = "\"\"";
                    }
                    if (macaddress == null) {
                        logger.warn(logPrefix + String.format("Configuring MR51e/MR62e %s - invalid configuration - mac address not set",new ControllerRef(controller)));
                        macaddress = "\"\"";
                    }
                } else {
                    logger.warn(logPrefix + String.format("Configuring MR51e/MR62e %s - invalid configuration - CommMode is null",new ControllerRef(controller)));
                    return null;
                }
            } else {
                logger.warn(logPrefix + String.format("Configuring MR51e %s - invalid configuration - can't get MercuryMr51eControllerDevModConfig",new ControllerRef(controller)));
                return null;
            }
            return ScpCommands.sioNetworkConfig(
                        scpId,
                        sio_number,
                        ipaddress,
                        macaddress,
                        nMode);
        } else if (controller.getDevMod() == DevMod.IO_CONTROLLER_ASSA_APERIO) {
            final String ipaddress = controller.getAddress();
            // The Aperio path rejects an empty address as well as a null one, and it always uses
            // static mode 2.
            if (ipaddress != null && !ipaddress.isEmpty()) {
                final String macaddress = "\"\"";
                return ScpCommands.sioNetworkConfig(
                        scpId,
                        sio_number,
                        ipaddress,
                        macaddress,
                        2 ); // is_static
            } else {
                logger.warn(logPrefix + String.format("Configuring Aperio IP hub %s - IP address not set",new ControllerRef(controller)));
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The commands are held in send order. mapData stays empty unless toSioConfigCommand stores
     * the serialized map entry in it.
     */
    static class SioConfigCommandRet {
        List<String> commands = new ArrayList<>();
        String mapData = "";
    }

    /**
     * Throws when the DevMod, CommFamily or model info is missing, or when a serial address is not
     * numeric.
     */
    static SioConfigCommandRet toSioConfigCommand(
            final ScpState state,
            final int sio_number,
            final Dev controller,
            final boolean enabled,
            final boolean download_child_devs)
        throws UnconvertableDomainObjectException
    {
        // The guard avoids building the message string when debug logging is off.
        if (logger.isDebugEnabled())
            logger.debug(state.logPrefix + "toSioConfigCommand: sio_number=" + sio_number + " controller=" + new DevRef(controller) + " enabled=" + enabled + " download_child_devs=" + download_child_devs);

        final SioConfigCommandRet commands = new SioConfigCommandRet();

        int msp1_number = 0;
        int controller_Address = 0;

        final DevMod controllerDevMod = controller.getDevMod();
        final CommFamily controllerCommFamily = controller.getCommFamily();

        if (logger.isDebugEnabled())
            logger.debug(state.logPrefix + "toSioConfigCommand: sio_number=" + sio_number + " controllerDevMod=" + controllerDevMod + " commFamily=" + controllerCommFamily);

        // These checks must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (controllerDevMod == null)
            throw new UnconvertableDomainObjectException("null DevMod for " + new DevRef(controller));

        if (controllerCommFamily == null)
            throw new UnconvertableDomainObjectException("null CommFamily for " + new DevRef(controller));
        switch (controllerCommFamily) {
        case INTERNAL:
            if (controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_EP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_LP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MP4502_INTERNAL_SIO)
            {
                // An internal SIO on a 4502 model uses msp1 number 3; every other internal SIO
                // uses 2.
                msp1_number = 3;
            }
            else
            {
                msp1_number = 2;
            }
            controller_Address = 0;
            break;

        case NETWORK:
            if (controllerDevMod == DevMod.IO_CONTROLLER_ASSA_APERIO) {
                msp1_number = MercuryDriver.getAperioIpMsp1Number(null);
            } else {
                msp1_number = 0;
            }
            controller_Address = 0;
            break;
        case SERIAL:
            // A serial controller with no port defaults to msp1 number 1.
            msp1_number = (controller.getPort() == null) ? 1 : controller.getPort();

            try {
                // The address must be a decimal integer. A null address also makes parseInt throw
                // NumberFormatException, so both cases surface as
                // UnconvertableDomainObjectException.
                controller_Address = Integer.parseInt(controller.getAddress());
            } catch (NumberFormatException e) {
                logger.warn(state.logPrefix + "Invalid numeric address for " + new DevRef(controller) + ": " + controller.getAddress());
                throw new UnconvertableDomainObjectException(e);
            }
            break;
        // An unlisted CommFamily is only logged, and the SIO is still configured with msp1 number
        // 0 and address 0.
        default:
            logger.error(state.logPrefix + String.format("toSioConfigCommand: Invalid CommFamily of %s for sio %s", controller.getCommFamily(), new DevRef(controller)));
        }

        boolean reverseInputScan = false;
        MercurySioControllerDevModConfig controller_config = null;

        // Only a config whose runtime class is exactly MercurySioControllerDevModConfig is read.
        // Any other config leaves reverse scanning off and sends encryption through the no-config
        // branch below.
        if (controller.getDevModConfig() != null && controller.getDevModConfig().getClass() == MercurySioControllerDevModConfig.class) {
            controller_config = (MercurySioControllerDevModConfig) ObjectModel.proxySafeCast(
                    controller.getDevModConfig(),
                    MercurySioControllerDevModConfig.class);
            if (controller_config.getScanInputsInReverse() != null && controller_config.getScanInputsInReverse()) {
                reverseInputScan = true;
            }
        }

        // If the model is not in the main table, the wireless lock hub table is tried next; a
        // model in neither table is rejected.
        ModelInfo modelInfo = ModelInfo.forDevMod(controllerDevMod);
        if (modelInfo == null)
            modelInfo = ModelInfo.forWirelessLockHubDevMod(controllerDevMod);
        if (modelInfo == null)
            throw new UnconvertableDomainObjectException("No model info for: " + controllerDevMod);

        if (logger.isDebugEnabled())
            logger.debug(state.logPrefix + "toSioConfigCommand: sio_number=" + sio_number + " modelInfo=" + modelInfo);

        int merc_enabled;

        // A disabled SIO is sent with value 0 whatever its model or encryption settings.
        if (!enabled) {
            merc_enabled = 0;
        } else if (
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_EP1501_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_EP1502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_EP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_LP1501_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_LP1502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_LP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MP1501_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MP1502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.CRED_READER_MERCURY_MRDT)
        {
            merc_enabled = 1;
        } else {
            int merc_enryption_type;

            // With no usable config or no encryption type, the SIO is enabled with value 1;
            // MR51e/MR62e still get encryption type 3 and every other model gets 0.
            if (controller_config != null && controller_config.getEncryptionType() != null) {
                if (controller_config.getEncryptionType() == MercurySioEncryptionType.NONE) {
                    merc_enabled = 1;
                    merc_enryption_type = 0;
                } else {
                    switch (controller_config.getEncryptionType()) {
                        // Although it is written first, this default only matches encryption types
                        // not listed below. It sends enabled value 1 with encryption type 5.
                        default:        merc_enabled = 1; merc_enryption_type = 5;   break;
                        case ENA_ANY:   merc_enabled = 2; merc_enryption_type = 4;   break;
                        case ENA_MK:      /* deliberately fall through */
                        // ENA_MK and ENA_PKI both send enabled value 2, with encryption type 3 on
                        // MR51e/MR62e and 4 on every other model.
                        case ENA_PKI:
                                        merc_enabled = 2;
                                        if (controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MR51E
                                                || controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MR62E) {
                                            merc_enryption_type = 3;
                                        } else {
                                            merc_enryption_type = 4;
                                        }
                                        break;
                    }
                }
            } else {
                merc_enabled = 1;
                if (controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MR51E
                        || controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MR62E) {
                    merc_enryption_type = 3;
                } else {
                    merc_enryption_type = 0;
                }
            }
            // The encryption command is added before the sioConfig command, so it comes first in
            // the returned list. Disabled SIOs and the internal and MRDT models skip this branch
            // and get no encryption command.
            commands.commands.add(ScpCommands.sioEncryptConfig(
                    state.scpId,
                    sio_number,
                    merc_enryption_type));
        }

        if (logger.isDebugEnabled())
            logger.debug(state.logPrefix + "toSioConfigCommand: sio_number=" + sio_number + " merc_enabled=" + merc_enabled);

        commands.commands.add(ScpCommands.sioConfig(
                state.scpId,
                sio_number,
                msp1_number,
                controller_Address,
                modelInfo.nInputs,
                modelInfo.nOutputs,
                modelInfo.nReaders,
                modelInfo.modelNumber,
                merc_enabled,
                reverseInputScan));

        // The map entry is built and stored even when the SIO is disabled, so the download map
        // always records this SIO's slot, address and model.
        commands.mapData = state.dlMap.serializeSIO(sio_number, msp1_number, controller_Address, modelInfo.modelNumber);
        state.dlMap.sioTypes.put(sio_number, commands.mapData);

        // Point and reader specs are only generated for wireless lock hubs when child download is
        // asked for. There is one command per address from 0 to count-1, and a count of zero
        // produces none.
        if (download_child_devs && ModelInfo.isWirelessLockHub(controllerDevMod)) {
            for (int address = 0; address < modelInfo.nInputs; ++address) {
                commands.commands.add(ScpCommands.inputPtSpec(
                        state.scpId,
                        sio_number,
                        address,
                        0,
                        4));
            }
            for (int address = 0; address < modelInfo.nOutputs; ++address) {
                commands.commands.add(ScpCommands.outputPtSpec_AcrControlled(
                        state.scpId,
                        sio_number,
                        address,
                        false,
                        true));
            }
            // Reader settings depend on the hub's model number
            final int dt_fmt;
            final int keypad_mode;
            final int led_drive_mode;
            // Models 55 and 57 differ only in keypad mode. Any other hub model uses data format 1,
            // keypad mode 2 and LED drive mode 1.
            if (modelInfo.modelNumber == 55) {
                dt_fmt = 0;
                keypad_mode = 1;
                led_drive_mode = 0;
            } else if (modelInfo.modelNumber == 57) {
                dt_fmt = 0;
                keypad_mode = 0;
                led_drive_mode = 0;
            } else {
                dt_fmt = 1;
                keypad_mode = 2;
                led_drive_mode = 1;
            }
            for (int address = 0; address < modelInfo.nReaders; ++address) {
                commands.commands.add(ScpCommands.readerSpec(
                        state.scpId,
                        sio_number,
                        address,
                        dt_fmt,
                        keypad_mode,
                        led_drive_mode,
                        0));
            }
        }

        return commands;
    }

    /**
     * Returns null for a null mode and for any mode outside 1 to 8, including the biometric
     * FIRST_CRED_UNLOCK variants.
     */
    static Integer doorModeTypeToACRMode(final DoorModeType doorModeType) {
        if (doorModeType == null) {
            return null;
        }

        // FIRST_CRED_UNLOCK modes are sent as their base mode. For example,
        // FIRST_CRED_UNLOCK_CARD_ONLY becomes CARD_ONLY, which is 5. Biometric variants have no
        // base mode and fall through to the null default.
        final DoorModeType baseMode = getBaseAccessModeForFirstCredUnlock(doorModeType);
        final DoorModeType effectiveMode = (baseMode != null) ? baseMode : doorModeType;

        switch (effectiveMode) {
        case STATIC_STATE_LOCKED_NO_REX:          return 1;
        case STATIC_STATE_UNLOCKED:               return 2;
        case STATIC_STATE_LOCKED:                 return 3;
        case FACILITY_CODE_ONLY:                  return 4;
        case CARD_ONLY:                           return 5;
        case UNIQUE_PIN_ONLY:                     return 6;
        case CARD_AND_CONFIRMING_PIN:             return 7;
        case CARD_ONLY_OR_UNIQUE_PIN:             return 8;
        default:                                  return     null;
        }
    }

    /**
     * This reverses doorModeTypeToACRMode for 1 to 8 only. A FIRST_CRED_UNLOCK mode does not
     * round-trip: 5 comes back as CARD_ONLY. A null acrMode throws NullPointerException when
     * unboxed for the switch.
     */
    static DoorModeType ACRModeToDoorModeType(final Integer acrMode) {
        switch (acrMode) {
        case 1:         return DoorModeType.STATIC_STATE_LOCKED_NO_REX;
        case 2:         return DoorModeType.STATIC_STATE_UNLOCKED;
        case 3:         return DoorModeType.STATIC_STATE_LOCKED;
        case 4:         return DoorModeType.FACILITY_CODE_ONLY;
        case 5:         return DoorModeType.CARD_ONLY;
        case 6:         return DoorModeType.UNIQUE_PIN_ONLY;
        case 7:         return DoorModeType.CARD_AND_CONFIRMING_PIN;
        case 8:         return DoorModeType.CARD_ONLY_OR_UNIQUE_PIN;
        default:        return null;
        }
    }

    /** @return true if the given access mode is one of the {@code FIRST_CRED_UNLOCK_*}
     *          versions. */
    static boolean isFirstCredUnlockDoorModeType(@CheckForNull final DoorModeType doorModeType) {
        // Null is treated as not a FIRST_CRED_UNLOCK mode.
        if (doorModeType == null)
            return false;
        switch (doorModeType) {
        case FIRST_CRED_UNLOCK_CARD_ONLY:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_UNIQUE_PIN_ONLY:
        case FIRST_CRED_UNLOCK_CARD_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_BIO:
        case FIRST_CRED_UNLOCK_CARD_AND_BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY:
        case FIRST_CRED_UNLOCK_BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_CARD_ONLY:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_CARD_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN__OR__BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN__OR__BIO_ONLY:
        case FIRST_CRED_UNLOCK_CARD_ONLY__OR__BIO_AND_CONFIRMING_PIN:
            return true;
        default:
            return false;
        }
    }

    /** Converts a received {@code FIRST_CRED_UNLOCK_*} value into the matching
     *  standard access mode. Returns null for the biometric
     *  {@code FIRST_CRED_UNLOCK_*} values and for all non-{@code FIRST_CRED_UNLOCK_*}
     *  values (including null).
     */
    @CheckForNull
    static DoorModeType getBaseAccessModeForFirstCredUnlock(@CheckForNull final DoorModeType doorModeType) {
        if (doorModeType == null)
            return null;

        switch (doorModeType) {
        case FIRST_CRED_UNLOCK_CARD_ONLY:                       return DoorModeType.CARD_ONLY;
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN:         return DoorModeType.CARD_AND_CONFIRMING_PIN; 
        case FIRST_CRED_UNLOCK_UNIQUE_PIN_ONLY:                 return DoorModeType.UNIQUE_PIN_ONLY;
        case FIRST_CRED_UNLOCK_CARD_ONLY_OR_UNIQUE_PIN:         return DoorModeType.CARD_ONLY_OR_UNIQUE_PIN;
        case FIRST_CRED_UNLOCK_CARD_AND_BIO:
        case FIRST_CRED_UNLOCK_CARD_AND_BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY:
        case FIRST_CRED_UNLOCK_BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_CARD_ONLY:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_CARD_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN__OR__BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN__OR__BIO_ONLY:
        case FIRST_CRED_UNLOCK_CARD_ONLY__OR__BIO_AND_CONFIRMING_PIN:
            return null; // unsupported by MercuryDriver
        default:
            return null;
        }
    }

    /**
     * States not listed return null. A null state throws NullPointerException at the switch.
     */
    static Integer CredReaderDisplayStateTypeToLedID(final CredReaderDisplayStateType state) {
        switch (state) {
        case DENY:                          return 11;
        case GRANT:                         return 12;
        case COMMAND_KEY_READ:              return 13;
        case NEXT_CRED_IDLE:                return 14;
        case NEXT_CRED_CONFIRMING_PIN_READ: return 15;
        case AWAITING_HOST:                 return 16;
        }
        return null;
    }

    /**
     * A null color throws NullPointerException at the switch; colors not listed return null.
     */
    static Integer credReaderLedColorToMercColor(final CredReaderLedColor credReaderLedColor) {
        switch (credReaderLedColor) {
        case OFF:   return 0;
        case RED:   return 1;
        case GREEN: return 2;
        case AMBER: return 3;
        }
        return null;
    }
}
