package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Maps the "refreshtokeninfo" endpoint descriptor of the "oauth2" block. Absent keys stay null.
 */
public class Refreshtokeninfo {

    @SerializedName("method")
    @Expose
    private String method;

    @SerializedName("url")
    @Expose
    private String url;

    public String getMethod() {
        return this.method;
    }

    public String getUrl() {
        return this.url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
