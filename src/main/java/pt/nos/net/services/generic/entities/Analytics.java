/*
 * Gson model of the bootstrap's analytics block, holding the Firebase and Google Analytics
 * settings read from keys that contain dots.
 */
package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Analytics {

    /**
     * Stays null when its key is absent from the JSON.
     */
    @SerializedName("firebase.analytics")
    @Expose
    private FBAnalytics FBAnalytics;

    @SerializedName("google.analytics")
    @Expose
    private GoogleAnalytics googleAnalytics;

    public FBAnalytics getFBAnalytics() {
        return FBAnalytics;
    }

    public GoogleAnalytics getGoogleAnalytics() {
        return googleAnalytics;
    }

    public void setFBAnalytics(FBAnalytics FBAnalytics) {
        this.FBAnalytics = FBAnalytics;
    }

    public void setGoogleAnalytics(GoogleAnalytics googleAnalytics) {
        this.googleAnalytics = googleAnalytics;
    }
}
