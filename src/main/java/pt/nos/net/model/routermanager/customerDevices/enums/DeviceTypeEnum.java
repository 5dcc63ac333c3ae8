/*
 * Gson maps the JSON values "0", "1" and "2" to these constants. getValue returns the matching
 * int: 0, 1 or 2 for ROUTER, STB and WIFIEXTENDER.
 */
package pt.nos.net.model.routermanager.customerDevices.enums;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Enum para device type</p>
 *
 */
public enum DeviceTypeEnum {
    @SerializedName("0")
    ROUTER(0),
    @SerializedName("1")
    STB(1),
    @SerializedName("2")
    WIFIEXTENDER(2);

    private final int deviceType;

    DeviceTypeEnum(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Obter valor
     *
     * @return {@link #deviceType}
     */
    public int getValue() {
        return deviceType;
    }

}
