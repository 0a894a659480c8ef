// Stand-in for a response decoder (not served with these members): only what the app's code calls.
package decoding;

import caching.CacheEntry;

public interface ResponseDecoder {
    CacheEntry decode(byte[] bytes, int id);
}
