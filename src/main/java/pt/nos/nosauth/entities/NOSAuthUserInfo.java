/*
 * Builds a user profile from a JSON object, reading each known key on its own, so a missing key
 * leaves only its own field null. The getters return the stored values, or null for any key absent
 * from the JSON.
 */
package pt.nos.nosauth.entities;

import org.json.JSONException;
import org.json.JSONObject;

public class NOSAuthUserInfo {
    private String ClientIP;
    private String Uid;
    private String UserCA;
    private String UserDisplayName;
    private String UserPictureUrl;
    private String UserProfileId;
    private String UserSA;
    private String Username;

    /**
     * Each getString sits in its own try, so the JSONException thrown for an absent key is
     * swallowed and parsing continues. For example, JSON holding only uid and username sets those
     * two fields and leaves the other six null.
     */
    public NOSAuthUserInfo(JSONObject json) {
        try {
            this.Uid = json.getString("uid");
        } catch (JSONException jsonException) {
        }

        try {
            this.Username = json.getString("username");
        } catch (JSONException jsonException) {
        }

        try {
            this.UserCA = json.getString("user_ca");
        } catch (JSONException jsonException) {
        }

        try {
            this.UserSA = json.getString("user_sa");
        } catch (JSONException jsonException) {
        }

        try {
            this.UserDisplayName = json.getString("user_display_name");
        } catch (JSONException jsonException) {
        }

        try {
            this.UserPictureUrl = json.getString("user_picture_url");
        } catch (JSONException jsonException) {
        }

        try {
            this.UserProfileId = json.getString("user_profile_id");
        } catch (JSONException jsonException) {
        }

        try {
            this.ClientIP = json.getString("client_ip");
        } catch (JSONException jsonException) {
        }
    }

    public String getUserDisplayName() {
        return this.UserDisplayName;
    }

    /**
     * Read from client_ip, and null when that key was missing.
     */
    public String getClientIP() {
        return this.ClientIP;
    }

    public String getUid() {
        return this.Uid;
    }

    public String getUserCA() {
        return this.UserCA;
    }

    public String getUserPictureUrl() {
        return this.UserPictureUrl;
    }

    public String getUserProfileId() {
        return this.UserProfileId;
    }

    public String getUserSA() {
        return this.UserSA;
    }

    public String getUsername() {
        return this.Username;
    }

}
