// Stand-in for the HMS analytics SDK's collect-host whitelist: SHA-256 hex digests of the hosts or
// registrable domains that may receive reports. It ships empty, so every collect URL is refused.
package app.analytics.config;

public class UrlWhitelist {
    public static String[] hostHashes = new String[0];
}
