/*
 * Groups three lists that Gson reads from the JSON keys "ServiceNames", "Blacklisted" and
 * "Applications". Each list is exposed by a plain getter and setter with no copying or filtering.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class PortMapping {

    @Expose
    @SerializedName("ServiceNames")
    private List<ServiceName> serviceNames = null;

    @Expose
    @SerializedName("Blacklisted")
    private List<Object> blacklisted = null;

    @Expose
    @SerializedName("Applications")
    private List<Application> applications = null;


    public List<Application> getApplications() {
        return applications;
    }

    public List<Object> getBlacklisted() {
        return blacklisted;
    }

    public List<ServiceName> getServiceNames() {
        return serviceNames;
    }

    public void setApplications(List<Application> applications) {
        this.applications = applications;
    }

    public void setBlacklisted(List<Object> blacklisted) {
        this.blacklisted = blacklisted;
    }

    public void setServiceNames(List<ServiceName> serviceNames) {
        this.serviceNames = serviceNames;
    }

}
