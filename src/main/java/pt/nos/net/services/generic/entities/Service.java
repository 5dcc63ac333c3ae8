/*
 * Gson model of one named backend service from the bootstrap, found through Bootstrap.getService.
 */
package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Declared as Object, so Gson fills it with maps, lists or primitives that mirror the JSON.
     */
    @SerializedName("settings")
    @Expose
    private Object settings;

    @SerializedName("timeout")
    @Expose
    private long timeout;

    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return this.name;
    }

    public Object getSettings() {
        return this.settings;
    }

    public long getTimeout() {
        return this.timeout;
    }

    /**
     * Appends a slash to the stored value, e.g. "api/v1" becomes "api/v1/", and "api/v1/" becomes
     * "api/v1//".
     */
    public String getUrl() {
        return this.url + "/";
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettings(Object settings) {
        this.settings = settings;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
