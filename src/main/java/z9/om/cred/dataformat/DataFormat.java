package z9.om.cred.dataformat;

import z9.obfuscation.Obfuscate;

/**
 * The encoding of the bits or digits read from a card.
 */
@Obfuscate
public abstract class DataFormat {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each subclass returns a fixed constant, for example BINARY from BinaryFormat.
     */
    public abstract DataFormatType getDataFormatType();
}
