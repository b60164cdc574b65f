package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;

/**
 * A reference to a model object by its kind, unid and name, as written in log text, e.g.
 * {@code Door[unid=12 name="Front door"]}.
 */
@Obfuscate
public abstract class Ref {
    private final String kind;
    private final Integer unid;
    private final String name;

    /**
     * The unid and name are read once here, so later changes to the object do not show in the
     * text. A null object, or one that is neither IntUnique nor Named, leaves both null.
     */
    protected Ref(String kind, Object object) {
        this.kind = kind;
        this.unid = object instanceof IntUnique ? ((IntUnique) object).getUnid() : null;
        this.name = object instanceof Named ? ((Named) object).getName() : null;
    }

    public Integer getUnid() {
        return unid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The unid is always printed, even as "null", while a null name is left out: a null object
        // gives Door[unid=null]. Quotes inside a name are not escaped.
        return kind + "[unid=" + unid + (name == null ? "" : " name=\"" + name + "\"") + "]";
    }
}
