/*
 * Wraps the single "State" value of a device boot status as a BootStatusEnum, which Gson reads
 * from JSON.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.nos.net.model.routermanager.deviceGeneric.enums.BootStatusEnum;

/**
 * Status do estado do device
 *
 */
public class CpeBootStatus {

    @SerializedName("State")
    @Expose
    private BootStatusEnum state;

    public BootStatusEnum getState() {
        return state;
    }

    public void setState(BootStatusEnum state) {
        this.state = state;
    }

}
