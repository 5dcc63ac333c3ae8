/*
 * Holds eight on/off flags, one per router service, each tied to its JSON key by @SerializedName.
 * Every flag is a primitive boolean, so a key missing from the JSON leaves it false rather than
 * null, and callers cannot tell an absent service from a disabled one.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouterServices {

    @Expose
    @SerializedName("Wifi")
    private boolean wifi;

    @SerializedName("Voip")
    @Expose
    private boolean voip;

    @SerializedName("FileServer")
    @Expose
    private boolean fileServer;

    @SerializedName("PrintServer")
    @Expose
    private boolean printServer;

    @SerializedName("Lan")
    @Expose
    private boolean lan;

    @Expose
    @SerializedName("Wan")
    private boolean wan;

    @Expose
    @SerializedName("Ddns")
    private boolean ddns;

    @Expose
    @SerializedName("Firewall")
    private boolean firewall;

    /**
     * Getters use the is- prefix because every field is boolean, and each returns the stored flag
     * with no lookup or conversion.
     */
    public boolean isDdns() {
        return ddns;
    }

    public boolean isFileServer() {
        return fileServer;
    }

    public boolean isFirewall() {
        return firewall;
    }

    public boolean isLan() {
        return lan;
    }

    public boolean isPrintServer() {
        return printServer;
    }

    public boolean isVoip() {
        return voip;
    }

    public boolean isWan() {
        return wan;
    }

    public boolean isWifi() {
        return wifi;
    }

    public void setDdns(boolean ddns) {
        this.ddns = ddns;
    }

    public void setFileServer(boolean fileServer) {
        this.fileServer = fileServer;
    }

    public void setFirewall(boolean firewall) {
        this.firewall = firewall;
    }

    public void setLan(boolean lan) {
        this.lan = lan;
    }

    public void setPrintServer(boolean printServer) {
        this.printServer = printServer;
    }

    public void setVoip(boolean voip) {
        this.voip = voip;
    }

    public void setWan(boolean wan) {
        this.wan = wan;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }
}
