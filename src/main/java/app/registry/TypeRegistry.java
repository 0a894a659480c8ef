/*
 * Holds a shared default Glide load path that is built once when the class loads, plus a map from
 * class keys to load paths and a pending key that can be swapped atomically.
 */
package app.registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public class TypeRegistry {
    /**
     * Placeholder chain built from Object types with a single step.
     */
    public static final LoadPath<?, ?, ?> DEFAULT_TYPE;

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    /**
     * AtomicReference lets threads read and replace the key without locking.
     */
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

    static {
        Class objectClass = Object.class;
        List noSteps = Collections.emptyList();
        UnitTranscoder transform = new UnitTranscoder<>();
        // The single decode step has no decoders, and its unit transcoder passes the resource
        // through unchanged; the last argument, its list pool, is null.
        DecodePath step = new DecodePath<>(objectClass, objectClass, objectClass, noSteps, transform, null);
        List steps = Collections.singletonList(step);
        // Data, resource and transcode classes are all Object.
        DEFAULT_TYPE = new LoadPath<>(objectClass, objectClass, objectClass, steps, null);
    }
}
