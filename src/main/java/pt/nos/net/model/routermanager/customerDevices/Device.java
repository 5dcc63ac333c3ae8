/*
 * Holds one customer device as read from JSON by Gson, with each field bound to a JSON key through
 * SerializedName. The enum fields take their constants from the numeric strings declared in the
 * enum types. Two methods derive a drawable resource id from the physical model, so that the UI
 * can show the right router picture. The class is Serializable, so the whole object can be passed
 * or stored as one unit.
 */
package pt.nos.net.model.routermanager.customerDevices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.customerDevices.enums.AcsTypeEnum;
import pt.nos.net.model.routermanager.customerDevices.enums.DeviceTypeEnum;
import pt.nos.net.model.routermanager.customerDevices.enums.PhysicalModelEnum;

/**
 * <p>Modelo de um dispositivo</p>
 *
 */
public class Device implements Serializable {

    /**
     * Expose marks each field for Gson builders that skip fields without it, and SerializedName
     * gives the JSON key, such as "Type" for this field.
     */
    @SerializedName("Type")
    @Expose
    private DeviceTypeEnum type;
    @SerializedName("Acs")
    @Expose
    private AcsTypeEnum acs;
    /**
     * A JSON object without "IsDefault" leaves this at false, the Java default for a boolean
     * field.
     */
    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;
    @SerializedName("FriendlyName")
    @Expose
    private String friendlyName;
    @SerializedName("Brand")
    @Expose
    private String brand;
    @SerializedName("Model")
    @Expose
    private String model;
    @SerializedName("Mac")
    @Expose
    private String mac;
    @SerializedName("PhysicalModel")
    @Expose
    private PhysicalModelEnum physicalModel;

    public AcsTypeEnum getAcsType() {
        return acs;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Obter drawable do router para um header
     *
     * @return id do drawable
     */
    public int getDeviceHeaderDrawable() {
        // The null check must come first, because a switch on a null enum throws a
        // NullPointerException. A missing model therefore falls back to the v4 header.
        if (physicalModel == null) return R.drawable.header_router_v4;

        // Only TUBE maps to the v5 header. FROG_LEGACY and FROG both go through default to the v4
        // header.
        switch (physicalModel) {
            case TUBE:
                return R.drawable.header_router_v5;

            default:
                return R.drawable.header_router_v4;
        }
    }

    /**
     * Drawable escuro para ser colocado num item (router) de uma listagem por exemplo
     *
     * @return int
     */
    public int getDeviceSelectionDrawable() {
        // The same null guard as the header method, here falling back to the plain black router
        // icon.
        if (physicalModel == null) return R.drawable.icn_router_black;

        // TUBE gives the v5 black icon, and every other model gives the generic black icon.
        switch (physicalModel) {
            case TUBE:
                return R.drawable.icn_router_v5_black;

            default:
                return R.drawable.icn_router_black;
        }

    }

    public String getFriendlyName() {
        // An empty string replaces null, so callers can show or compare the name without a null
        // check.
        return (friendlyName != null) ? friendlyName : "";
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public PhysicalModelEnum getPhysicalModel() {
        return physicalModel;
    }

    public DeviceTypeEnum getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Reads the same field as isDefault(), and setDefault and setIsDefault both write it, so
     * either pair can be used.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    /*setters*/
    public void setAcsType(AcsTypeEnum acs) {
        this.acs = acs;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPhysicalModel(PhysicalModelEnum physicalModelEnum) {
        this.physicalModel = physicalModelEnum;
    }

    public void setType(DeviceTypeEnum type) {
        this.type = type;
    }
}
