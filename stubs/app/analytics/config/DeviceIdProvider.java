// Stand-in for the HMS analytics SDK's device-id source: a stable install identifier kept in
// preferences, and the ids this host lets a plain app read.
package app.analytics.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    public Context context;

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    public synchronized String getIdentifier(boolean enabled) {
        if (!enabled || context == null) {
            return "";
        }
        String id = SpUtil.get(context, "device_id", "identifier", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SpUtil.put(context, "device_id", "identifier", id);
        }
        return id;
    }

    public static class IdCollector {
        private final ReportConfig reportConfig;

        public IdCollector(String tag, String type) {
            reportConfig = config.ConfigLookup.getConfig(tag, type);
        }

        /** Vendor UDIDs are issued to system apps only. */
        public String getUdid() {
            return "";
        }

        public String getImei() {
            Context context = getInstance().context;
            if (context == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || context.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            try {
                String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
                return imei == null ? "" : imei;
            } catch (SecurityException e) {
                return "";
            }
        }

        public String getSerial() {
            try {
                String serial = Build.getSerial();
                return Build.UNKNOWN.equals(serial) ? "" : serial;
            } catch (SecurityException e) {
                return "";
            }
        }

        public String getFallbackId() {
            return getInstance().getIdentifier(true);
        }

        /** Bit 4: the config lets the identifier stand in for a device id. */
        public int getIdFlags() {
            return reportConfig == null || reportConfig.identifierEnabled ? 4 : 0;
        }
    }
}
