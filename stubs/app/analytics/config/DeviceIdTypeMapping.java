// Stand-in for the switch map the compiler made for DeviceIdType: UDID 1, IMEI 2, SN 3.
package app.analytics.config;

public class DeviceIdTypeMapping {
    public static final int[] $SwitchMap$analytics$DeviceIdType = new int[DeviceIdType.values().length];

    static {
        $SwitchMap$analytics$DeviceIdType[DeviceIdType.UDID.ordinal()] = 1;
        $SwitchMap$analytics$DeviceIdType[DeviceIdType.IMEI.ordinal()] = 2;
        $SwitchMap$analytics$DeviceIdType[DeviceIdType.SN.ordinal()] = 3;
    }
}
