/*
 * Holds an ordered list of LED steps. The list starts empty, has no setter and is filled through
 * its getter.
 */
package z9.om.dev;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;

/**
 * A display pattern: its LED steps.
 */
@Obfuscate
public class CredReaderDisplayPattern {
    private List<CredReaderLedDisplayPattern> ledPatterns = new ArrayList<>();

    public List<CredReaderLedDisplayPattern> getLedPatterns() {
        return ledPatterns;
    }
}
