/*
 * Pairs an event-code restriction with a general device restriction; both start null and are set
 * independently. Either may be left null, so code that reads them must handle a missing
 * restriction.
 */
package z9.om.evt;

import z9.obfuscation.Obfuscate;
import z9.om.dev.GeneralDevRestriction;

/**
 * Restricts events by code and by the device that sent them.
 */
@Obfuscate
public class EvtRestriction {
    private EvtCodeRestriction evtCodeRestriction;
    private GeneralDevRestriction generalDevRestriction;

    public EvtCodeRestriction getEvtCodeRestriction() {
        return evtCodeRestriction;
    }

    public void setEvtCodeRestriction(EvtCodeRestriction evtCodeRestriction) {
        this.evtCodeRestriction = evtCodeRestriction;
    }

    public GeneralDevRestriction getGeneralDevRestriction() {
        return generalDevRestriction;
    }

    public void setGeneralDevRestriction(GeneralDevRestriction generalDevRestriction) {
        this.generalDevRestriction = generalDevRestriction;
    }
}
