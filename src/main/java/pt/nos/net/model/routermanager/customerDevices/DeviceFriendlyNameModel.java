package pt.nos.net.model.routermanager.customerDevices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Corpo do pedido que altera o nome de um dispositivo</p>
 *
 */
public class DeviceFriendlyNameModel {

    @SerializedName("FriendlyName")
    @Expose
    private String friendlyName;

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }
}
