package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One named service of the port mapping capabilities.
 */
@SuppressWarnings({ "unused", "CanBeFinal" })
public class ServiceName {

    @Expose
    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
