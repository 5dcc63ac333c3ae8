package pt.nos.net.model.routermanager.customerDevices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Corpo do pedido que marca um dispositivo como o dispositivo por omissao</p>
 *
 */
public class DeviceDefaultModel {

    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The setter name drops the "is" prefix. Gson reads the field itself, so the JSON key stays
     * IsDefault.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
