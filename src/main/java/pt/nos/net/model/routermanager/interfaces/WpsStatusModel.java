/*
 * Wraps a single WPS status under the Status key. Written by a default Gson, a null status is
 * omitted, giving an empty object.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.nos.net.model.routermanager.interfaces.enums.WpsStatusEnum;

public class WpsStatusModel {

    @SerializedName("Status")
    @Expose
    private WpsStatusEnum status;

    public WpsStatusEnum getStatus() {
        return status;
    }

    public void setStatus(WpsStatusEnum status) {
        this.status = status;
    }

}
