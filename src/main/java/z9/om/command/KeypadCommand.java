package z9.om.command;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;

/**
 * A keypad command: the key sequences that enter it.
 */
@Obfuscate
public class KeypadCommand {
    /**
     * Starts empty and has no setter. Callers change the returned list in place.
     */
    private List<KeypadSequence> keypadSequences = new ArrayList<>();

    public List<KeypadSequence> getKeypadSequences() {
        return keypadSequences;
    }
}
