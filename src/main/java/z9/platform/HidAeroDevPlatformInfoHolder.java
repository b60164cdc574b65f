/*
 * Builds one fixed description of what a device platform supports and hands it out through the
 * DevPlatformInfoHolder interface. The description is assembled once, during class initialization,
 * by a chain of DevPlatformInfoBuilder calls. The chain adds the supported device actions, the
 * credential-reader capabilities and limits, four device-creation templates with their factory
 * classes, and a software-update file validator factory. getInstance returns that same prebuilt
 * object on every call, so there is no per-call state and no call order to follow.
 */
package z9.platform;

import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X100;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X1100;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X200;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X300;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;
import z9.om.api.DevCreationTemplateType;
import z9.om.dev.DevPlatform;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderLedType;
import z9.om.dev.types.CredReaderTamperType;
import z9.platform.z9security.AeroSoftwareUpdateFileValidatorFactory;

@NoObfuscate(reason = NoObfuscateReason.REFLECTION)
public final class HidAeroDevPlatformInfoHolder implements DevPlatformInfoHolder {

    /**
     * Highest number of access levels one credential may hold. It is passed to CredCapabilities
     * just before the two null arguments. It is private and separate from the same-valued constant
     * in the other holder, so changing it here affects only this platform.
     */
    private static final int MAX_ACCESSLVL_PER_CRED = 32;
    /**
     * Cap on the elements in one access level. It is the last positional CredCapabilities
     * argument, so it must stay last while that constructor's parameter order is unchanged.
     */
    private static final int MAX_ELEMENTS_PER_ACCESS_LEVEL = 128;

    /**
     * Built once when the class is initialized. If any builder step throws, initialization fails,
     * and later uses of the class also fail rather than getting a partial description.
     * CredCapabilities takes its arguments by position: three arrays of reader comm, tamper and
     * LED types, then six booleans (only the first five labelled), the per-credential limit, two
     * nulls and the per-level limit. A reorder therefore still compiles wherever the types match.
     * Each add call registers one creation template type with its own Factory class object, not an
     * instance.
     */
    private static final DevPlatformInfo INSTANCE = new DevPlatformInfoBuilder(DevPlatform.HID_AERO)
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
                            CredReaderCommType.OSDP_HALF_DUPLEX },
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
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_AERO_X1100, DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X1100.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_AERO_X100, DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X100.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_AERO_X200, DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X200.Factory.class)
            .add(DevCreationTemplateType.IO_CONTROLLER_MERCURY_AERO_X300, DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X300.Factory.class)
            .softwareUpdateFileValidatorFactory(new AeroSoftwareUpdateFileValidatorFactory())
            .build();

    /**
     * INSTANCE is always assigned before this runs, because creating a holder instance first
     * completes class initialization.
     */
    @Override
    public DevPlatformInfo getInstance() {
        // Returns the shared object itself, so every caller of every holder instance gets the same
        // DevPlatformInfo rather than a fresh one.
        return INSTANCE;
    }
}
