/*
 * Supplies a wall-time Clock through the datatransport dagger Factory interface, for injection
 * code that asks a Factory for its time source.
 */
package app.provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * Every get() call returns a new WallTimeClock. INSTANCE holds the shared factory.
 */
public final class ProvidedDependencyFactory implements Factory<Clock> {

    public ProvidedDependencyFactory() {
    }

    @Override
    public Clock get() {
        return new WallTimeClock();
    }

    /**
     * Nested holder class, so the shared factory is built only when INSTANCE is first read.
     */
    public static final class InstanceHolder {
        public static final ProvidedDependencyFactory INSTANCE = new ProvidedDependencyFactory();
    }
}
