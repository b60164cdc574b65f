package z9.db;

import org.hibernate.Session;

import z9.obfuscation.Obfuscate;

/**
 * Holds the session of a unit of work, if there is one.
 */
@Obfuscate
public class SessionHolder {
    /**
     * This may be null. The holder neither opens nor closes the session.
     */
    private final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
