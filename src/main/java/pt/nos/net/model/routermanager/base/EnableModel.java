package pt.nos.net.model.routermanager.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that only switches something on or off, serialized as {"Enabled": b}.
 */
public class EnableModel {

    @SerializedName("Enabled")
    @Expose
    private boolean enabled;

    /**
     * The no-argument constructor leaves enabled false, so the body serializes as {"Enabled":
     * false}.
     */
    public EnableModel() {
    }

    public EnableModel(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
