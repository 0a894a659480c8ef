/*
 * Caches Google Play services availability results keyed by a client's minimum APK version, so
 * repeated checks reuse earlier answers. getClientErrorCode tries the exact version first, then
 * borrows a SUCCESS from any higher cached version, and only then asks GoogleApiAvailabilityLight.
 */
package app.availability;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.Objects;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class ApiAvailabilityCache {
    public GoogleApiAvailabilityLight availability;
    /**
     * Maps a minimum APK version to the ConnectionResult code found for it; -1 serves as the
     * lookup sentinel for an absent key.
     */
    public final SparseIntArray errorCodes = new SparseIntArray();

    public ApiAvailabilityCache(GoogleApiAvailabilityLight availability) {
        Objects.requireNonNull(availability, "null reference");
        this.availability = availability;
    }

    public final int getClientErrorCode(Context context, com.google.android.gms.common.api.Api.Client client) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(client, "null reference");
        // Clients that do not require Google Play services get SUCCESS without any check or
        // caching.
        if (!client.requiresGooglePlayServices()) {
            return ConnectionResult.SUCCESS;
        }
        int gmsCoreVersionCode = client.getMinApkVersion();
        int errorCode = errorCodes.get(gmsCoreVersionCode, -1);
        if (errorCode != -1) {
            return errorCode;
        }
        // A higher cached version that was available implies this one is available too
        int size = errorCodes.size();
        int index = 0;
        // Example: with {12000000: SUCCESS} cached, a request for 11000000 finds the higher key
        // and yields SUCCESS without a service query.
        while (true) {
            if (index >= size) {
                errorCode = -1;
                break;
            }
            int keyAt = errorCodes.keyAt(index);
            if (keyAt > gmsCoreVersionCode && errorCodes.get(keyAt) == ConnectionResult.SUCCESS) {
                errorCode = ConnectionResult.SUCCESS;
                break;
            }
            index = index + 1;
        }
        if (errorCode == -1) {
            errorCode = availability.isGooglePlayServicesAvailable(context, gmsCoreVersionCode);
        }
        // Borrowed SUCCESS results are stored too, so the scan runs once per version.
        errorCodes.put(gmsCoreVersionCode, errorCode);
        return errorCode;
    }
}
