/*
 * Gson model of the OAuth2 settings in the bootstrap: addresses for authorize, token, logout, user
 * info and user access network, the callback address, the flow name, the scopes, and nested
 * Refreshtoken, Refreshtokeninfo and Tokeninfo objects. Values are kept exactly as the JSON gives
 * them; nothing here builds requests or checks that the addresses are well formed.
 */
package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Oauth2 {

    /**
     * Read as a plain string, while the refreshtoken and tokeninfo entries are objects.
     */
    @SerializedName("accesstoken")
    @Expose
    private String accesstoken;

    @SerializedName("authorize.url")
    @Expose
    private String authorizeUrl;

    @SerializedName("callback.url")
    @Expose
    private String callbackUrl;

    @SerializedName("logout.url")
    @Expose
    private String logoutUrl;

    /**
     * Flow name as given by the JSON; this class does not check it against any set of values.
     */
    @SerializedName("oauth2.flow")
    @Expose
    private String oauth2Flow;

    @SerializedName("refreshtoken")
    @Expose
    private Refreshtoken refreshtoken;

    @SerializedName("refreshtokeninfo")
    @Expose
    private Refreshtokeninfo refreshtokeninfo;

    /**
     * An array, not a list: an absent key leaves null rather than empty, and getScopes hands out
     * this same array, so a caller's edits change this object.
     */
    @SerializedName("scopes")
    @Expose
    private String[] scopes;

    /**
     * Stored verbatim like the other addresses; unlike Service.getUrl, nothing appends a slash.
     */
    @SerializedName("token.url")
    @Expose
    private String tokenUrl;

    @SerializedName("tokeninfo")
    @Expose
    private Tokeninfo tokeninfo;

    /**
     * This key has no dot between its words, unlike authorize.url and the others, so any rename
     * must keep its exact spelling.
     */
    @SerializedName("useraccessnetwork.url")
    @Expose
    private String userAccessNetworkUrl;

    @SerializedName("userinfo.url")
    @Expose
    private String userInfoUrl;

    public String getAccesstoken() {
        return accesstoken;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getLogoutUrl() {
        return logoutUrl;
    }

    public String getOauth2Flow() {
        return oauth2Flow;
    }

    public Refreshtoken getRefreshtoken() {
        return refreshtoken;
    }

    public Refreshtokeninfo getRefreshtokeninfo() {
        return this.refreshtokeninfo;
    }

    public String[] getScopes() {
        return scopes;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public Tokeninfo getTokeninfo() {
        return tokeninfo;
    }

    public String getUserAccessNetworkUrl() {
        return userAccessNetworkUrl;
    }

    public String getUserInfoUrl() {
        return userInfoUrl;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setLogoutUrl(String logoutUrl) {
        this.logoutUrl = logoutUrl;
    }

    public void setOauth2Flow(String oauth2Flow) {
        this.oauth2Flow = oauth2Flow;
    }

    public void setRefreshtoken(Refreshtoken refreshtoken) {
        this.refreshtoken = refreshtoken;
    }

    public void setRefreshtokeninfo(Refreshtokeninfo refreshtokeninfo) {
        this.refreshtokeninfo = refreshtokeninfo;
    }

    public void setScopes(String[] scopes) {
        this.scopes = scopes;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    public void setTokeninfo(Tokeninfo tokeninfo) {
        this.tokeninfo = tokeninfo;
    }

    public void setUserAccessNetworkUrl(String userAccessNetworkUrl) {
        this.userAccessNetworkUrl = userAccessNetworkUrl;
    }

    public void setUserInfoUrl(String userInfoUrl) {
        this.userInfoUrl = userInfoUrl;
    }
}
