/*
 * Gson model of the token information returned by GenericService.getTokenInfoResponse: client and
 * user identifiers, session, profile, scope, expiry and issue time, status, and a home-gateway
 * flag. Every field is a String, including numeric-looking ones such as expires_in and issued_at
 * and flag-like ones such as auto_login, so callers parse them themselves. inHomeGateway is the
 * only member that interprets a value.
 */
package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenInfoResponse {

    /**
     * A flag-like value kept as text; nothing here converts it, unlike home_gateway.
     */
    @SerializedName("auto_login")
    @Expose
    private String autoLogin;

    @SerializedName("client_id")
    @Expose
    private String clientId;

    /**
     * Kept as text, so any arithmetic on the lifetime needs parsing by the caller; a missing key
     * leaves null.
     */
    @SerializedName("expires_in")
    @Expose
    private String expiresIn;

    /**
     * Raw text of the home-gateway flag; inHomeGateway turns it into a boolean.
     */
    @SerializedName("home_gateway")
    @Expose
    private String homeGateway;

    /**
     * Issue time as sent, with no parsing or time zone applied here.
     */
    @SerializedName("issued_at")
    @Expose
    private String issuedAt;

    /**
     * A single scope string as sent, not split, unlike the scopes array in Oauth2.
     */
    @SerializedName("scope")
    @Expose
    private String scope;

    /**
     * Status as a free string; no values are checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * uid and user_id are separate keys mapped to separate fields; neither is derived from the
     * other.
     */
    @SerializedName("uid")
    @Expose
    private String uid;

    /**
     * Stored as a single string; this class does not split it into features.
     */
    @SerializedName("user_app_features")
    @Expose
    private String userAppFeatures;

    @SerializedName("user_ca")
    @Expose
    private String userCa;

    @SerializedName("user_display_name")
    @Expose
    private String userDisplayName;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_picture_url")
    @Expose
    private String userPictureUrl;

    @SerializedName("user_profile")
    @Expose
    private String userProfile;

    @SerializedName("user_profile_id")
    @Expose
    private String userProfileId;

    @SerializedName("user_sa")
    @Expose
    private String userSa;

    @SerializedName("user_session_id")
    @Expose
    private String userSessionId;

    @SerializedName("user_type")
    @Expose
    private String userType;

    public String getAutoLogin() {
        return autoLogin;
    }

    public String getClientId() {
        return clientId;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getHomeGateway() {
        return homeGateway;
    }

    public String getIssuedAt() {
        return issuedAt;
    }

    public String getScope() {
        return scope;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getUserAppFeatures() {
        return userAppFeatures;
    }

    public String getUserCa() {
        return userCa;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPictureUrl() {
        return userPictureUrl;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    public String getUserSa() {
        return userSa;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Compares with "true" ignoring case, so "TRUE" and "True" give true while "1" or "yes" give
     * false; if the key was absent the field is null and this call throws NullPointerException.
     */
    public boolean inHomeGateway() {
        return this.homeGateway.equalsIgnoreCase("true");
    }

    public void setAutoLogin(String autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setHomeGateway(String homeGateway) {
        this.homeGateway = homeGateway;
    }

    public void setIssuedAt(String issuedAt) {
        this.issuedAt = issuedAt;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserAppFeatures(String userAppFeatures) {
        this.userAppFeatures = userAppFeatures;
    }

    public void setUserCa(String userCa) {
        this.userCa = userCa;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPictureUrl(String userPictureUrl) {
        this.userPictureUrl = userPictureUrl;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }

    public void setUserSa(String userSa) {
        this.userSa = userSa;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
