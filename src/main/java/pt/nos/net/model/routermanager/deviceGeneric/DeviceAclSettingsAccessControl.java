package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Classe Modelo para o "AccessControl" do json
 *
 */
public class DeviceAclSettingsAccessControl {


    /**
     * True(Usar o scheduller global,False(não usar)
     */
    @SerializedName("GlobalScheduler")
    @Expose
    private boolean globalScheduler;

    /**
     * Reads false when "GlobalScheduler" is missing from the JSON.
     */
    public boolean useGlobalScheduler() {
        return globalScheduler;
    }

    public void setGlobalScheduler(boolean globalScheduler) {
        this.globalScheduler = globalScheduler;
    }
}
