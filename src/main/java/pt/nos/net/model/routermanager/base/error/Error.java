/*
 * Top of the error JSON a server returns, with a code, title, message, reference link and a
 * MoreInfo that leads on to DeveloperMessage. The class name matches java.lang.Error: code in this
 * package gets this class, and other packages must import it by its full name.
 */
package pt.nos.net.model.routermanager.base.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    /**
     * Kept as a String, so numeric codes must be compared as text.
     */
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MoreInfo")
    @Expose
    private MoreInfo moreInfo;
    @SerializedName("RefDocUrl")
    @Expose
    private String refDocUrl;
    @SerializedName("Title")
    @Expose
    private String title;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MoreInfo getMoreInfo() {
        return moreInfo;
    }

    public String getRefDocUrl() {
        return refDocUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMoreInfo(MoreInfo moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setRefDocUrl(String refDocUrl) {
        this.refDocUrl = refDocUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
