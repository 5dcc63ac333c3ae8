package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Group a connected host belongs to. Serializable because ConnectedHost, which holds a list of
 * these, is passed in Bundles.
 */
@SuppressWarnings({ "unused", "CanBeFinal" })
public class Group implements Serializable {

    @Expose(serialize = false)
    @SerializedName("Id")
    private String id;

    @Expose(serialize = false)
    @SerializedName("Name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
