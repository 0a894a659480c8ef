package app.registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import collection.CompactMap;
import keys.TypeKey;
import pipeline.ConversionChain;
import pipeline.ConversionStep;
import transform.DefaultTransform;

/**
 * Holds a per-key cache of conversion chains and an atomically swapped pending key.
 */
public class TypeRegistry {
    /**
     * Placeholder chain built from Object types with a single step.
     */
    public static final ConversionChain<?, ?, ?> DEFAULT_TYPE;

    public final CompactMap<TypeKey, ConversionChain<?, ?, ?>> cache = new CompactMap<>();

    public final AtomicReference<TypeKey> pendingKey = new AtomicReference<>();

    static {
        Class objectClass = Object.class;
        List noSteps = Collections.emptyList();
        DefaultTransform transform = new DefaultTransform<>();
        // A single Object-to-Object step with no nested steps and a default transform.
        ConversionStep step = new ConversionStep<>(objectClass, objectClass, objectClass, noSteps, transform, null);
        List steps = Collections.singletonList(step);
        DEFAULT_TYPE = new ConversionChain<>(objectClass, objectClass, objectClass, steps, null);
    }
}
