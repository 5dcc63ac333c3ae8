/*
 * Holds the green Wi-Fi "Scheduler" flag. useScheduler returns it, and it is false when the key is
 * absent.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modelo Router para cpe settings green wifi
 *
 */
public class DeviceAclSettingsGreenWifi {

    @SerializedName("Scheduler")
    @Expose
    private boolean scheduler;

    public boolean useScheduler() {
        return scheduler;
    }

    public void setScheduler(boolean scheduler) {
        this.scheduler = scheduler;
    }

}
