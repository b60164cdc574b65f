/*
 * Groups how a reader is connected and reports: communication, LED and tamper types picked from
 * their enums, a tamper interval, a key map and a serial port address. All fields start null and
 * are set without checks, so combinations such as an OSDP communication type with a two-wire LED
 * type are accepted as given.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.dev.KeyMap;

/**
 * Configuration of a credential reader.
 */
@Obfuscate
public class CredReaderConfig {
    private CredReaderCommType commType;
    private CredReaderLedType ledType;
    private CredReaderTamperType tamperType;
    /**
     * Boxed Integer, so null is distinct from zero; no unit or range is fixed here.
     */
    private Integer tamperInterval;
    private KeyMap keyMap;
    /**
     * Kept as a raw string with no format check.
     */
    private String serialPortAddress;

    public CredReaderCommType getCommType() {
        return commType;
    }

    public void setCommType(CredReaderCommType commType) {
        this.commType = commType;
    }

    public CredReaderLedType getLedType() {
        return ledType;
    }

    public void setLedType(CredReaderLedType ledType) {
        this.ledType = ledType;
    }

    public CredReaderTamperType getTamperType() {
        return tamperType;
    }

    public void setTamperType(CredReaderTamperType tamperType) {
        this.tamperType = tamperType;
    }

    public Integer getTamperInterval() {
        return tamperInterval;
    }

    public void setTamperInterval(Integer tamperInterval) {
        this.tamperInterval = tamperInterval;
    }

    public KeyMap getKeyMap() {
        return keyMap;
    }

    public void setKeyMap(KeyMap keyMap) {
        this.keyMap = keyMap;
    }

    public String getSerialPortAddress() {
        return serialPortAddress;
    }

    public void setSerialPortAddress(String serialPortAddress) {
        this.serialPortAddress = serialPortAddress;
    }
}
