package app.provider;

import injection.ValueProvider;

/**
 * Every get() call returns a new ProvidedDependency. INSTANCE holds the shared factory.
 */
public final class ProvidedDependencyFactory implements ValueProvider {

    public ProvidedDependencyFactory() {
    }

    @Override
    public Object get() {
        return new ProvidedDependency();
    }

    public static final class InstanceHolder {
        public static final ProvidedDependencyFactory INSTANCE = new ProvidedDependencyFactory();
    }
}
