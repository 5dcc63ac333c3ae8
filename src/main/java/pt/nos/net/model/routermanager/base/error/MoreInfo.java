/*
 * Wraps a single DeveloperMessage, the middle link between Error and the developer details.
 */
package pt.nos.net.model.routermanager.base.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreInfo {

    @SerializedName("DeveloperMessage")
    @Expose
    private DeveloperMessage developerMessage;

    public DeveloperMessage getDeveloperMessage() {
        return developerMessage;
    }

    public void setDeveloperMessage(DeveloperMessage developerMessage) {
        this.developerMessage = developerMessage;
    }
}
