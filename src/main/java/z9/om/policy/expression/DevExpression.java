/*
 * A device selector made of a type tag and a general device restriction. DevExpressionType
 * declares only SPECIFIC, so the restriction is the part that varies. Both fields start null and
 * nothing checks that either one is set.
 */
package z9.om.policy.expression;

import z9.obfuscation.Obfuscate;
import z9.om.dev.GeneralDevRestriction;

/**
 * Selects the devices a policy acts on or watches.
 */
@Obfuscate
public class DevExpression {
    private DevExpressionType type;
    private GeneralDevRestriction generalDevRestriction;

    public DevExpressionType getType() {
        return type;
    }

    public void setType(DevExpressionType type) {
        this.type = type;
    }

    public GeneralDevRestriction getGeneralDevRestriction() {
        return generalDevRestriction;
    }

    public void setGeneralDevRestriction(GeneralDevRestriction generalDevRestriction) {
        this.generalDevRestriction = generalDevRestriction;
    }
}
