/*
 * Gson model of the app state flags in the bootstrap: maintenance mode, a forced upgrade and where
 * to get it.
 */
package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppState {

    /**
     * A missing boolean key leaves the default false, so an absent flag reads as off.
     */
    @SerializedName("app.maintenance.mode")
    @Expose
    private boolean appMaintenanceMode;

    @SerializedName("app.upgrade.required")
    @Expose
    private boolean appUpgradeRequired;

    /**
     * Stays null when the JSON has no upgrade URL, even if an upgrade is required.
     */
    @SerializedName("app.upgrade.url")
    @Expose
    private String appUpgradeUrl;

    public String getAppUpgradeUrl() {
        return this.appUpgradeUrl;
    }

    public boolean isAppMaintenanceMode() {
        return this.appMaintenanceMode;
    }

    public boolean isAppUpgradeRequired() {
        return this.appUpgradeRequired;
    }

    public void setAppMaintenanceMode(boolean appMaintenanceMode) {
        this.appMaintenanceMode = appMaintenanceMode;
    }

    public void setAppUpgradeRequired(boolean appUpgradeRequired) {
        this.appUpgradeRequired = appUpgradeRequired;
    }

    public void setAppUpgradeUrl(String appUpgradeUrl) {
        this.appUpgradeUrl = appUpgradeUrl;
    }
}
