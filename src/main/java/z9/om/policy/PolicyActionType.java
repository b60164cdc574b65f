package z9.om.policy;

import z9.obfuscation.Obfuscate;

/**
 * The kind of a policy action.
 */
@Obfuscate
public enum PolicyActionType {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering the constants changes both.
     */
    DEV_ACTION,
    MAIL,
    SMS,
    SCRIPT,
    EMBEDDED_SCRIPT,
    SYSLOG,
    URL,
    INCIDENT,
    SEND_TO_EXTERNAL_SYSTEM,
    TCP,
    CAMERA_SNAPSHOT,
    DELAY,
    NOTIFICATION
}
