package app.provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;

/**
 * Every get() call returns a new UptimeClock. INSTANCE holds the shared factory.
 */
public final class ProvidedInstanceFactory implements Factory<Clock> {

    public ProvidedInstanceFactory() {
    }

    @Override
    public Clock get() {
        return new UptimeClock();
    }

    public static final class InstanceHolder {
        public static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();
    }
}
