/*
 * Carries one boolean, read from and written to the JSON key "Stop"; useStop is its getter and
 * setStop its setter.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DeviceWlanWpsSettings {

    @Expose
    @SerializedName("Stop")
    private boolean stop;

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public boolean useStop() {
        return stop;
    }

}
