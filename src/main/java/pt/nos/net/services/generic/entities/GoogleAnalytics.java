/*
 * Gson model of the Google Analytics settings in the bootstrap: an on/off flag and the tracking
 * id, with enabled left false when its key is missing.
 */
package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleAnalytics {

    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    @SerializedName("ga.tracking.id")
    @Expose
    private String gaTrackingId;

    public String getGaTrackingId() {
        return this.gaTrackingId;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGaTrackingId(String gaTrackingId) {
        this.gaTrackingId = gaTrackingId;
    }
}
