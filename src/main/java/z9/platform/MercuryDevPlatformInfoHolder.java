/*
 * Describes what one device platform supports and exposes that description through
 * DevPlatformInfoHolder. The description is built once during class initialization from a
 * DevPlatformInfoBuilder chain. It carries the same device-action list and credential limits as
 * the other holder, plus one extra reader comm type. It also holds a long table of device-creation
 * templates and its own software-update file validator factory. Most of the table maps many
 * template types, such as paired and badge-pass variants, onto a few shared Factory classes.
 * getInstance returns the single prebuilt object and does no work per call.
 */
package z9.platform;

import z9.brand.z9security.DevCreationTemplateData_CRED_READER_MERCURY_MRDT;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_2500;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_16in;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_16out;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_50;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_51e;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_52;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_62e;
import z9.brand.z9security.DevCreationTemplateData_MERCURY_APERIO;
import z9.brand.z9security.DevCreationTemplateData_MERCURY_ENGAGE_GWE;
import z9.brand.z9security.DevCreationTemplateData_MERCURY_PIM;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;
import z9.om.api.DevCreationTemplateType;
import z9.om.dev.DevPlatform;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderLedType;
import z9.om.dev.types.CredReaderTamperType;
import z9.platform.z9security.MercurySoftwareUpdateFileValidatorFactory;

/**
 * Holder for this platform's capability description. It keeps no instance state, so any number of
 * instances can exist and all of them return the same INSTANCE. Because the class is final, no
 * subclass can override getInstance to return a different description. It differs from the other
 * holder in four ways: the extra comm type, the public visibility of MAX_ACCESSLVL_PER_CRED, its
 * much larger template table, and its own validator factory.
 */
@NoObfuscate(reason = NoObfuscateReason.REFLECTION)
public final class MercuryDevPlatformInfoHolder implements DevPlatformInfoHolder {

    /**
     * Public, so other classes may read the per-credential access-level limit given to
     * CredCapabilities. As a static final int with a constant initializer it is a compile-time
     * constant, so the compiler copies the value 32 into every class that references it. After
     * changing it, those classes must be recompiled or they keep using 32. The other holder
     * declares its own private copy with the same value, so the two limits do not change together.
     */
    public static final int MAX_ACCESSLVL_PER_CRED = 32;
    /**
     * Per-access-level element cap, private unlike the limit above. It goes in as the last
     * CredCapabilities argument. That call is positional: comm, tamper and LED type arrays, six
     * booleans (only the first five labelled), the access-level limit, two nulls, then this cap.
     * Moving an argument still compiles wherever the types match but changes what the value means.
     * The comm-type array has four entries, one more than in the other holder, while the tamper
     * and LED arrays match it.
     */
    private static final int MAX_ELEMENTS_PER_ACCESS_LEVEL = 128;

    /**
     * Built once at class initialization; an exception in any step aborts initialization instead
     * of leaving a partial description. The action list matches the other holder entry for entry.
     * Each add call pairs a template type key with a Factory class object, and many keys share one
     * factory class. For example, the three EP, LP and MP forms of the 2500 template all map to
     * the 2500 Factory. The 1502_4502 Factory serves the plain, paired and badge-pass forms of
     * both models. Two door-type keys reuse the factory of the controller they are listed with.
     */
    private static final DevPlatformInfo INSTANCE = new DevPlatformInfoBuilder(DevPlatform.MERCURY)
            .devActionCapabilities(new DevActionCapabilities(
                    DevActionType.ACTUATOR_ACTIVATE,
                    DevActionType.ACTUATOR_DEACTIVATE,
                    DevActionType.ACTUATOR_PULSE,
                    DevActionType.ACTUATOR_REPEATING_PULSE,
                    DevActionType.ACTUATOR_RESET,
                    DevActionType.DOOR_MODE_CHANGE,
                    DevActionType.DOOR_MOMENTARY_UNLOCK,
                    DevActionType.SENSOR_MASK,
                    DevActionType.SENSOR_UNMASK,
                    DevActionType.SENSOR_MASKING_RESET,
                    DevActionType.SENSOR_BYPASS,
                    DevActionType.SENSOR_UNBYPASS,
                    DevActionType.SENSOR_BYPASS_RESET,
                    DevActionType.DOOR_INTRUSION_MASK,
                    DevActionType.DOOR_INTRUSION_UNMASK,
                    DevActionType.DOOR_INTRUSION_MASKING_RESET,
                    DevActionType.DOOR_INTRUSION_UNBYPASS,
                    DevActionType.DOOR_INTRUSION_BYPASS,
                    DevActionType.DOOR_INTRUSION_BYPASS_RESET,
                    DevActionType.DOOR_FORCED_MASK,
                    DevActionType.DOOR_FORCED_UNMASK,
                    DevActionType.DOOR_FORCED_MASKING_RESET,
                    DevActionType.DOOR_HELD_MASK,
                    DevActionType.DOOR_HELD_UNMASK,
                    DevActionType.DOOR_HELD_MASKING_RESET,
                    DevActionType.SCHED_OVERRIDE_ACTIVATE,
                    DevActionType.SCHED_OVERRIDE_DEACTIVATE,
                    DevActionType.SCHED_OVERRIDE_RESET,
                    DevActionType.CONTROLLER_RESYNC,
                    DevActionType.CONTROLLER_REBOOT,
                    DevActionType.CONTROLLER_SOFTWARE_UPDATE,
                    DevActionType.CONTROLLED_AREA_ARM_AWAY,
                    DevActionType.CONTROLLED_AREA_ARM_STAY,
                    DevActionType.CONTROLLED_AREA_ARM_INSTANT,
                    DevActionType.CONTROLLED_AREA_DISARM,
                    DevActionType.CRED_STATE_RESET,
                    DevActionType.CRED_HOLDER_STATE_RESET,
                    DevActionType.CONTROLLED_AREA_ACCESS_CONTROL_ENABLE,
                    DevActionType.CONTROLLED_AREA_ACCESS_CONTROL_DISABLE,
                    DevActionType.CONTROLLED_AREA_ACCESS_CONTROL_RESET,
                    DevActionType.CRED_READER_DISPLAY )
            )
            .credCapabilities(new CredCapabilities(
                    new CredReaderCommType[] {
                            CredReaderCommType.DATA01,
                            CredReaderCommType.CLOCK_DATA,
                            CredReaderCommType.OSDP_HALF_DUPLEX,
                            CredReaderCommType.MERCURY_MSP1 },
                    new CredReaderTamperType[] {
                            CredReaderTamperType.MERCURY,
                            CredReaderTamperType.HID,
                            CredReaderTamperType.OSDP },
                    new CredReaderLedType[] {
                            CredReaderLedType._1_WIRE,
                            CredReaderLedType._2_WIRE,
                            CredReaderLedType.OSDP },
                    true, //Biometrics support
                    false, //HID terminal support
                    true, //AC defaults support
                    true, //TZ support
                    false, //ACT support
                    false,
                    MAX_ACCESSLVL_PER_CRED,
                    null,
                    null,
                    MAX_ELEMENTS_PER_ACCESS_LEVEL ))
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1501, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1502, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1502_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP2500, DevCreationTemplateData_IO_CONTROLLER_MERCURY_2500.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1501_SINGLE, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1501_SINGLE_ENABLE_DOWNSTREAM, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1501_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1501_MUSTER, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1501_ENROLLMENT, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP4502, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP4502_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP1501, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP1501_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP1502, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP1502_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP2500, DevCreationTemplateData_IO_CONTROLLER_MERCURY_2500.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP4502, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP4502_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP1501_SINGLE_ENABLE_DOWNSTREAM, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP1501, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP1501_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP1502, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP1502_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP2500, DevCreationTemplateData_IO_CONTROLLER_MERCURY_2500.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP4502, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP4502_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP1501_SINGLE_ENABLE_DOWNSTREAM, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1501.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1502_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP1502_PAIRED_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP4502_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_EP4502_PAIRED_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP1502_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP1502_PAIRED_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP4502_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP4502_PAIRED_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP1502_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP1502_PAIRED_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP4502_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MP4502_PAIRED_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR_52, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_52.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR_52_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_52.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR_50, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_50.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR16OUT, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_16out.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR16IN, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_16in.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR16IN_ADD_DOOR_MONITOR_OPEN_ONLY, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_16in.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR16IN_REMOVE_DOOR_MONITOR_OPEN_ONLY, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_16in.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR51E, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_51e.Factory.class)
            .add(DevCreationTemplateType.CRED_READER_MERCURY_MRDT, DevCreationTemplateData_CRED_READER_MERCURY_MRDT.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_APERIO_HUB, DevCreationTemplateData_MERCURY_APERIO.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_APERIO_IP, DevCreationTemplateData_MERCURY_APERIO.Factory.class)
            .add(DevCreationTemplateType.DOOR_ASSA_APERIO, DevCreationTemplateData_MERCURY_APERIO.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_PIM400, DevCreationTemplateData_MERCURY_PIM.Factory.class)
            .add(DevCreationTemplateType.DOOR_ALLEGION_AD400, DevCreationTemplateData_MERCURY_PIM.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_ENGAGE_GWE_RSI, DevCreationTemplateData_MERCURY_ENGAGE_GWE.Factory.class)
            .add(DevCreationTemplateType.DOOR_ALLEGION_ENGAGE, DevCreationTemplateData_MERCURY_ENGAGE_GWE.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR62E, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_62e.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR62E_PAIRED, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_62e.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR_52_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_52.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR_52_PAIRED_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_52.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR62E_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_62e.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_MR62E_PAIRED_BADGEPASS, DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_62e.Factory.class)
            .softwareUpdateFileValidatorFactory(new MercurySoftwareUpdateFileValidatorFactory())
            .build();

    /**
     * Meets the holder contract by exposing the prebuilt description. It takes no input, and
     * INSTANCE is assigned before this can run because creating a holder instance first completes
     * class initialization.
     */
    @Override
    public DevPlatformInfo getInstance() {
        // Returns the shared object itself, not a copy, so all callers see one DevPlatformInfo.
        return INSTANCE;
    }
}
