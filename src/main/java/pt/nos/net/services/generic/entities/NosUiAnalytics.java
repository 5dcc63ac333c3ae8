/*
 * Gson model of another analytics configuration: an on/off flag, the address, HTTP method, timeout
 * and version of a reporting service, and a tracking id and name. All values are stored as the
 * JSON gives them, without checks or conversion.
 */
package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NosUiAnalytics {

    /**
     * A missing key leaves false, so the feature reads as off.
     */
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    /**
     * Kept as a string, so the method name is whatever the JSON sends; nothing here validates it.
     */
    @SerializedName("na.service.method")
    @Expose
    private String naServiceMethod;

    /**
     * A missing key leaves 0, and this class fixes no unit for the value.
     */
    @SerializedName("na.service.timeout")
    @Expose
    private long naServiceTimeout;

    @SerializedName("na.service.url")
    @Expose
    private String naServiceUrl;

    @SerializedName("na.tracking.id")
    @Expose
    private String naTrackingId;

    @SerializedName("na.tracking.name")
    @Expose
    private String naTrackingName;

    /**
     * Version kept as free text, not compared or parsed here.
     */
    @SerializedName("na.version")
    @Expose
    private String naVersion;

    public String getNaServiceMethod() {
        return this.naServiceMethod;
    }

    public long getNaServiceTimeout() {
        return this.naServiceTimeout;
    }

    public String getNaServiceUrl() {
        return this.naServiceUrl;
    }

    public String getNaTrackingId() {
        return this.naTrackingId;
    }

    public String getNaTrackingName() {
        return this.naTrackingName;
    }

    public String getNaVersion() {
        return this.naVersion;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setNaServiceMethod(String naServiceMethod) {
        this.naServiceMethod = naServiceMethod;
    }

    public void setNaServiceTimeout(long naServiceTimeout) {
        this.naServiceTimeout = naServiceTimeout;
    }

    public void setNaServiceUrl(String naServiceUrl) {
        this.naServiceUrl = naServiceUrl;
    }

    public void setNaTrackingId(String naTrackingId) {
        this.naTrackingId = naTrackingId;
    }

    public void setNaTrackingName(String naTrackingName) {
        this.naTrackingName = naTrackingName;
    }

    public void setNaVersion(String naVersion) {
        this.naVersion = naVersion;
    }
}
