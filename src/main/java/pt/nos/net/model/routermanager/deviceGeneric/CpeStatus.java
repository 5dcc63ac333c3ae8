/*
 * Maps the JSON "Status" block of a device. It combines per-service states typed as
 * StatusTypeEnum, for dynamic DNS, file server, power, print server, VoIP, WAN IP and Wi-Fi, with
 * counts of LAN hosts, Wi-Fi hosts and voice lines. Gson fills each field from its SerializedName
 * key. Fields missing from the JSON stay null for the states and 0 for the counts, so callers must
 * handle null states.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.nos.net.model.routermanager.deviceGeneric.enums.StatusTypeEnum;

/**
 * Status do cpe
 *
 */
public class CpeStatus {

    /**
     * Each state field is an enum, so an absent or unrecognised JSON value leaves it null rather
     * than set to a default state.
     */
    @SerializedName("DyndnsState")
    @Expose
    private StatusTypeEnum dyndnsState;
    @SerializedName("FileServerState")
    @Expose
    private StatusTypeEnum fileServerState;
    /**
     * The count fields are primitive ints, so a missing key reads as 0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("LanHostsNum")
    @Expose
    private int lanHostsNum;
    @SerializedName("PowerState")
    @Expose
    private StatusTypeEnum powerState;
    @SerializedName("PrintServerState")
    @Expose
    private StatusTypeEnum printServerState;
    /**
     * The number of voice lines, read as an int and kept apart from voipState, which holds the
     * service state.
     */
    @SerializedName("VoiceLines")
    @Expose
    private int voiceLines;
    @SerializedName("VoipState")
    @Expose
    private StatusTypeEnum voipState;
    @SerializedName("WanIpState")
    @Expose
    private StatusTypeEnum wanIpState;
    /**
     * A separate count from lanHostsNum, taken from the "WifiHostsNum" key.
     */
    @SerializedName("WifiHostsNum")
    @Expose
    private int wifiHostsNum;
    @SerializedName("WifiState")
    @Expose
    private StatusTypeEnum wifiState;

    public StatusTypeEnum getDyndnsState() {
        return dyndnsState;
    }

    public StatusTypeEnum getFileServerState() {
        return fileServerState;
    }

    public int getLanHostsNum() {
        return lanHostsNum;
    }

    public StatusTypeEnum getPowerState() {
        return powerState;
    }

    public StatusTypeEnum getPrintServerState() {
        return printServerState;
    }

    public int getVoiceLines() {
        return voiceLines;
    }

    public StatusTypeEnum getVoipState() {
        return voipState;
    }

    public StatusTypeEnum getWanIpState() {
        return wanIpState;
    }

    public int getWifiHostsNum() {
        return wifiHostsNum;
    }

    public StatusTypeEnum getWifiState() {
        return wifiState;
    }

    /* Setters */
    public void setDyndnsState(StatusTypeEnum dyndnsState) {
        this.dyndnsState = dyndnsState;
    }

    public void setFileServerState(StatusTypeEnum fileServerState) {
        this.fileServerState = fileServerState;
    }

    public void setLanHostsNum(int lanHostsNum) {
        this.lanHostsNum = lanHostsNum;
    }

    public void setPowerState(StatusTypeEnum powerState) {
        this.powerState = powerState;
    }

    public void setPrintServerState(StatusTypeEnum printServerState) {
        this.printServerState = printServerState;
    }

    public void setVoiceLines(int voiceLines) {
        this.voiceLines = voiceLines;
    }

    public void setVoipState(StatusTypeEnum voipState) {
        this.voipState = voipState;
    }

    public void setWanIpState(StatusTypeEnum wanIpState) {
        this.wanIpState = wanIpState;
    }

    public void setWifiHostsNum(int wifiHostsNum) {
        this.wifiHostsNum = wifiHostsNum;
    }

    public void setWifiState(StatusTypeEnum wifiState) {
        this.wifiState = wifiState;
    }

}
