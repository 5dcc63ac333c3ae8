/*
 * WPS state for a wireless network: enabled flag, status and remaining time. It uses the same
 * three fields and JSON keys as WpsStatus, so the same JSON maps onto either class.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.nos.net.model.routermanager.interfaces.enums.WpsStatusEnum;

public class WpsSettings {
    @SerializedName("Enabled")
    @Expose
    private boolean enabled;
    @SerializedName("Status")
    @Expose
    private WpsStatusEnum status;
    /**
     * Primitive int that reads 0 when TimeRemaining is absent; its unit is not fixed here.
     */
    @SerializedName("TimeRemaining")
    @Expose
    private int timeRemaining;

    public WpsStatusEnum getStatus() {
        return status;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatus(WpsStatusEnum status) {
        this.status = status;
    }

    public void setTimeRemaining(int timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

}
