/*
 * Data object for one access-control schedule entry, filled from and written to JSON by Gson
 * through the @SerializedName names. It holds flags, a type, a list of time Rule objects and a
 * list of ConnectedHost objects, and getHostsString turns the hosts into one display line.
 */
package pt.nos.net.model.routermanager.acl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.nos.net.model.routermanager.acl.enums.AccessControlSchedulerTypeEnum;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

public class AccessControlSchedulerEvent implements Serializable {

    /**
     * With Gson's Expose filtering on, serialize = false lets the Id be read from JSON but leaves
     * it out when the object is written back.
     */
    @SerializedName("Id")
    @Expose(serialize = false)
    private String Id;

    @SerializedName("Name")
    @Expose
    private String Name;

    @SerializedName("Enabled")
    @Expose
    private boolean Enabled;

    @SerializedName("BlockedDuringRule")
    @Expose
    private boolean BlockedDuringRule;

    @SerializedName("ShowBlockedReason")
    @Expose
    private boolean ShowBlockedReason;

    @SerializedName("Type")
    @Expose
    private AccessControlSchedulerTypeEnum Type;


    @SerializedName("Rule")
    @Expose
    private List<Rule> Rule = new ArrayList<>();

    /**
     * The JSON key "Hosts" maps onto a lower-case field; setHosts can replace the list with null,
     * which getHostsString handles.
     */
    @SerializedName("Hosts")
    @Expose
    private List<ConnectedHost> hosts = new ArrayList<>();

    private List<Object> groups = new ArrayList<>();

    public List<Object> getGroups() {
        return groups;
    }

    public List<ConnectedHost> getHosts() {
        return hosts;
    }

    /**
     * Joins host names with ", ", e.g. three hosts a, b, c give "a, b, c"; no hosts give "".
     */
    public String getHostsString() {
        if (hosts == null || hosts.isEmpty())
            return "";
        StringBuilder hostsString = new StringBuilder();
        // Stops one short of the last host so ", " lands only between names; the last name is
        // appended after the loop without a separator.
        for (int i = 0; i < hosts.size() - 1; i++) {
            hostsString.append(hosts.get(i).getHostnameString());
            hostsString.append(", ");
        }
        hostsString.append(hosts.get(hosts.size() - 1).getHostnameString());
        return hostsString.toString();
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<Rule> getRule() {
        return Rule;
    }

    public AccessControlSchedulerTypeEnum getType() {
        return Type;
    }

    public boolean isBlockedDuringRule() {
        return BlockedDuringRule;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public boolean isShowBlockedReason() {
        return ShowBlockedReason;
    }

    public void setBlockedDuringRule(boolean blockedDuringRule) {
        BlockedDuringRule = blockedDuringRule;
    }

    public void setEnabled(boolean enabled) {
        this.Enabled = enabled;
    }

    public void setGroups(List<Object> groups) {
        this.groups = groups;
    }

    public void setHosts(List<ConnectedHost> hosts) {
        this.hosts = hosts;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRule(List<Rule> rule) {
        Rule = rule;
    }

    public void setShowBlockedReason(boolean showBlockedReason) {
        ShowBlockedReason = showBlockedReason;
    }

    public void setType(AccessControlSchedulerTypeEnum type) {
        Type = type;
    }
}
