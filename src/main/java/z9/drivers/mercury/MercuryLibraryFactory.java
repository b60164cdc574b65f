package z9.drivers.mercury;

import z9.obfuscation.Obfuscate;

@Obfuscate
public interface MercuryLibraryFactory
{
    /**
     * @return fully instantiated implementation of the MercuryLibrary
     * @throws java.lang.Exception
     */
    MercuryLibrary createMercuryLibrary() throws Exception;
}
