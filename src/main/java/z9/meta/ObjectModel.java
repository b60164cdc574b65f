package z9.meta;

import org.hibernate.proxy.HibernateProxy;

import z9.obfuscation.Obfuscate;

/**
 * Helpers on model objects.
 */
@Obfuscate
public class ObjectModel {

    /**
     * Casts a model object to a subclass. A Hibernate proxy is unwrapped first, because the proxy
     * itself is only an instance of the declared class.
     *
     * @return null for null
     * @throws ClassCastException when the object is not of that class
     */
    public static <T> T proxySafeCast(Object object, Class<T> cls) {
        // Without this, cls.cast would throw for a proxy of a subclass, for example a proxied
        // DataLayout cast to BasicDataLayout. getImplementation may initialize the proxy.
        if (object instanceof HibernateProxy) {
            object = ((HibernateProxy) object).getHibernateLazyInitializer().getImplementation();
        }
        return cls.cast(object);
    }
}
