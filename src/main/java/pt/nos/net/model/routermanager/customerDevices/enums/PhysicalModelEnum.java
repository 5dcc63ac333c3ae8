package pt.nos.net.model.routermanager.customerDevices.enums;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Modelo físico do dispositivo</p>
 *
 */
public enum PhysicalModelEnum {
    /**
     * Router v4
     */
    @SerializedName("0")
    FROG_LEGACY,

    /**
     * Router v4
     */
    @SerializedName("1")
    FROG,

    /**
     * Router v5
     */
    @SerializedName("2")
    TUBE
}
