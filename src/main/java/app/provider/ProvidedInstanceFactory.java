package app.provider;

import injection.ValueProvider;

/**
 * Every get() call returns a new ProvidedInstance. INSTANCE holds the shared factory.
 */
public final class ProvidedInstanceFactory implements ValueProvider {

    public ProvidedInstanceFactory() {
    }

    @Override
    public Object get() {
        return new ProvidedInstance();
    }

    public static final class InstanceHolder {
        public static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();
    }
}
