package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * A serial port of a controller, by its address.
 */
@Obfuscate
public class DevComPort {
    /**
     * Not checked for uniqueness. Dev.getComPort returns the first port with a matching address.
     */
    private String address;
    private Integer speed;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }
}
