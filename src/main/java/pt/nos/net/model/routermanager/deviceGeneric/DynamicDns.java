package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Dynamic DNS capability of the router. Serializable because Capabilities is passed in Bundles. A
 * missing key leaves the flag false.
 */
public class DynamicDns implements Serializable {

    @SerializedName("Enabled")
    @Expose
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
