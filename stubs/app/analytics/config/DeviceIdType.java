// Stand-in for the HMS analytics SDK's device-id kinds.
package app.analytics.config;

public enum DeviceIdType {
    EMPTY, UDID, IMEI, SN
}
