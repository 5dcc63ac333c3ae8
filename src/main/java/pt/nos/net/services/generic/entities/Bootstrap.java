/*
 * Gson model of the bootstrap document returned through GenericWrapper.getBootstrap, with nested
 * app state, analytics, OAuth2 settings, named services and custom settings. Lookups by name scan
 * a list in order with a case-insensitive match and return the first hit or null.
 * getWelcomeScreenMessagesURL builds on that lookup to give the address that
 * GenericWrapper.getWelcomeScreenMessages takes.
 */
package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Bootstrap {

    @SerializedName("analytics")
    @Expose
    private Analytics analytics;

    @SerializedName("app.client.id")
    @Expose
    private String appClientId;

    @SerializedName("app.name")
    @Expose
    private String appName;

    @SerializedName("app.state")
    @Expose
    private AppState appState;

    @SerializedName("bootstrap.refresh.rate")
    @Expose
    private String bootstrapRefreshRate;

    @SerializedName("bootstrap.version")
    @Expose
    private String bootstrapVersion;

    /**
     * Starts as an empty list so the name lookups below can iterate even when the JSON omits this
     * key.
     */
    @SerializedName("services")
    @Expose
    private List<Service> services = new ArrayList<>();

    @SerializedName("custom.settings")
    @Expose
    private List<CustomSetting> customSettings = new ArrayList<>();

    @SerializedName("oauth2")
    @Expose
    private Oauth2 oauth2;

    public Analytics getAnalytics() { return analytics; }
    public String getAppClientId() { return appClientId; }
    public String getAppName() { return this.appName; }
    public AppState getAppState() { return this.appState; }
    public String getBootstrapRefreshRate() { return this.bootstrapRefreshRate; }
    public String getBootstrapVersion() { return this.bootstrapVersion; }

    /**
     * Returns the first setting whose name equals the argument ignoring case, e.g.
     * "Welcome_Messages_URL" matches "welcome_messages_url"; null when none match.
     */
    public CustomSetting getCustomSetting(String name) {
        for (CustomSetting customSetting : this.customSettings) {
            if (customSetting.getName().equalsIgnoreCase(name)) {
                return customSetting;
            }
        }

        return null;
    }

    public List<CustomSetting> getCustomSettings() { return this.customSettings; }
    public Oauth2 getOauth2() { return oauth2; }

    /**
     * Same case-insensitive first-match scan as getCustomSetting, over the services; null when no
     * service has the name.
     */
    public Service getService(String name) {
        for (Service service : this.services) {
            if (service.getName().equalsIgnoreCase(name)) {
                return service;
            }
        }

        return null;
    }

    public List<Service> getServices() { return services; }

    /**
     * Returns an empty string instead of null when the setting is missing, so callers test for
     * emptiness rather than null.
     */
    public String getWelcomeScreenMessagesURL() {
        CustomSetting csMessagesURL = this.getCustomSetting("welcome_messages_url");

        if (csMessagesURL != null) {
            return csMessagesURL.getValue();
        }

        return "";
    }

    public void setAnalytics(Analytics analytics) { this.analytics = analytics; }
    public void setAppClientId(String appClientId) { this.appClientId = appClientId; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setAppState(AppState appState) { this.appState = appState; }
    public void setBootstrapRefreshRate(String bootstrapRefreshRate) { this.bootstrapRefreshRate = bootstrapRefreshRate; }
    public void setBootstrapVersion(String bootstrapVersion) { this.bootstrapVersion = bootstrapVersion; }
    public void setCustomSettings(List<CustomSetting> customSettings) { this.customSettings = customSettings; }
    public void setOauth2(Oauth2 oauth2) { this.oauth2 = oauth2; }
    public void setServices(List<Service> services) { this.services = services; }
}
