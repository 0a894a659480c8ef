// Stand-in for a cache entry (not served with these members): only what the app's code calls.
package caching;

public interface CacheEntry {
    Object key();
}
