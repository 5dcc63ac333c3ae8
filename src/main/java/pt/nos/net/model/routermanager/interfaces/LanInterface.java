/*
 * Models one LAN interface with its link data and the list of hosts attached to it. getActiveHosts
 * derives a filtered view from that list on demand, while hostCount is a separate value read from
 * JSON and is not computed from the list, so the two can disagree.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "CanBeFinal", "unused" })
public class LanInterface {

    @Expose
    @SerializedName("HostCount")
    private int hostCount;

    @Expose
    @SerializedName("Host")
    private List<ConnectedHost> host = null;

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("LinkSpeed")
    private int linkSpeed;

    @Expose
    @SerializedName("LinkState")
    private boolean linkState;

    @Expose
    @SerializedName("Name")
    private String name;


    // Builds a new list on each call holding, in their original order, only the hosts whose active
    // flag is true; for hosts [A active, B inactive, C active] it returns [A, C]. It never returns
    // null: a null or empty host list gives an empty list, and changes to the result leave the
    // stored hosts untouched.
    public List<ConnectedHost> getActiveHosts() {
        List<ConnectedHost> list = new ArrayList<>();
        if (getHosts() != null && getHosts().size() > 0) {
            for (ConnectedHost host : getHosts()) {
                if (host.isActive()) {
                    list.add(host);
                }
            }
        }
        return list;
    }

    public int getHostCount() {
        return hostCount;
    }

    public List<ConnectedHost> getHosts() {
        return host;
    }

    public String getId() {
        return id;
    }

    public int getLinkSpeed() {
        return linkSpeed;
    }

    public String getName() {
        return name;
    }

    public boolean isLinkState() {
        return linkState;
    }

    public void setHost(List<ConnectedHost> host) {
        this.host = host;
    }

    public void setHostCount(int hostCount) {
        this.hostCount = hostCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkSpeed(int linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setLinkState(boolean linkState) {
        this.linkState = linkState;
    }

    public void setName(String name) {
        this.name = name;
    }

}
