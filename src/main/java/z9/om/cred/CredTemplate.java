/*
 * Holds a credential template's unid, name, priority and card/PIN part as plain properties,
 * letting it act as an IntUnique, Named and Prioritized object.
 */
package z9.om.cred;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;
import z9.om.Prioritized;

/**
 * A credential template, downloaded to a controller as a card format.
 */
@Obfuscate
public class CredTemplate implements IntUnique, Named, Prioritized {
    private Integer unid;
    private String name;
    /**
     * Integer, so the priority may be null until set.
     */
    private Integer priority;
    /**
     * The data layout and facility code live in this separate object, which stays null until set.
     */
    private CardPinTemplate cardPinTemplate;

    public Integer getUnid() {
        return unid;
    }

    public void setUnid(Integer unid) {
        this.unid = unid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public CardPinTemplate getCardPinTemplate() {
        return cardPinTemplate;
    }

    public void setCardPinTemplate(CardPinTemplate cardPinTemplate) {
        this.cardPinTemplate = cardPinTemplate;
    }
}
