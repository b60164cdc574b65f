/*
 * Holds a numbered set of display rules, each choosing an LED pattern for a door mode and a reader
 * state. The element list starts empty and is edited in place through its getter.
 */
package z9.om.dev;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;

/**
 * A reader LED display configuration.
 */
@Obfuscate
public class CredReaderDisplayConfig {
    private Integer num;
    private List<CredReaderDisplayConfigElement> elements = new ArrayList<>();

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public List<CredReaderDisplayConfigElement> getElements() {
        return elements;
    }
}
