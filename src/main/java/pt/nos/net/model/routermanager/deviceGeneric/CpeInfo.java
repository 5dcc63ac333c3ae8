/*
 * Maps the JSON description of a device: hardware and software versions, MAC address, serial
 * number, local time, uptime and the identifiers named by the Vsaf keys. It also holds a nested
 * CpeStatus with the per-service states. Gson fills every field from its SerializedName key. The
 * getters and setters copy values in and out without any check, so text fields keep the exact form
 * the JSON sends.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.nos.net.model.routermanager.deviceGeneric.enums.BeApiEnum;

/**
 * Modelo de informação de um device
 *
 */
public class CpeInfo {

    /**
     * Filled by Gson from the enum's own serialized names. A JSON value that matches no constant
     * leaves this field null.
     */
    @SerializedName("BeApi")
    @Expose
    private BeApiEnum beApi;
    @SerializedName("HwVersion")
    @Expose
    private String hwVersion;
    /**
     * Kept as the raw string from the JSON and never parsed into a date type here.
     */
    @SerializedName("Localtime")
    @Expose
    private String localtime;
    @SerializedName("Mac")
    @Expose
    private String mac;
    @SerializedName("SerialNumber")
    @Expose
    private String serialNumber;
    /**
     * A nested object, null when the JSON has no "Status" key.
     */
    @SerializedName("Status")
    @Expose
    private CpeStatus status;
    @SerializedName("SwVersion")
    @Expose
    private String swVersion;
    /**
     * This is an int, so an absent "Uptime" reads as 0. The units are not stated here.
     */
    @SerializedName("Uptime")
    @Expose
    private int uptime;

    @SerializedName("VsafId")
    @Expose
    private String vsafId;

    @SerializedName("VsafSwVersion")
    @Expose
    private String vsafSwVersion;

    public BeApiEnum getBeApi() {
        return beApi;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public String getLocaltime() {
        return localtime;
    }

    public String getMac() {
        return mac;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public CpeStatus getStatus() {
        return status;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public int getUptime() {
        return uptime;
    }

    public String getVsafId() {
        return vsafId;
    }

    public String getVsafSwVersion() {
        return vsafSwVersion;
    }

    /* Setters */

    public void setBeApi(BeApiEnum beApi) {
        this.beApi = beApi;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public void setLocaltime(String localtime) {
        this.localtime = localtime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(CpeStatus status) {
        this.status = status;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public void setUptime(int uptime) {
        this.uptime = uptime;
    }

    public void setVsafId(String vsafId) {
        this.vsafId = vsafId;
    }

    public void setVsafSwVersion(String vsafSwVersion) {
        this.vsafSwVersion = vsafSwVersion;
    }
}
