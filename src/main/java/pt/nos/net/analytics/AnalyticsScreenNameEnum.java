/*
 * Fixed set of screen identifiers, each carrying a human-readable label that toString returns in
 * place of the constant name. Labels are built from sections joined by " | ", from the broad area
 * down to the sub-screen, so related screens share a prefix. The label can be changed through
 * setScreenString, and because each constant is a single shared instance, that change is seen by
 * every later toString call in the process.
 */
package pt.nos.net.analytics;

/**
 *  AnalyticsScreenNameEnum | Enum
 *  - Contains Screen Constants Used In Firebase Analytics
 */

public enum AnalyticsScreenNameEnum {

    /**
     * The entries before the first section marker have single-segment labels with no section
     * prefix.
     */
    ENTRY_LOADING_SCREEN("Entry Loading Screen"),
    LANDING_SCREEN("Landing Screen"),
    LOGIN("Login"),

    // ------------------ DASHBOARD ---------------------

    DASHBOARD_DEVICES("Dashboard | Devices"),
    /**
     * The three connection-state labels share the "Dashboard | Connection State" prefix and differ
     * only in the last segment, for example "Dashboard | Connection State | Wi-Fi".
     */
    DASHBOARD_CONNECTION_STATE_ETHERNET("Dashboard | Connection State | Ethernet"),
    DASHBOARD_CONNECTION_STATE_WIFI("Dashboard | Connection State | Wi-Fi"),
    DASHBOARD_CONNECTION_STATE_VOICE("Dashboard | Connection State | Voice"),
    /**
     * Device-detail labels put the connection kind first, so they group under "Ethernet", "Wi-Fi"
     * or "Voice" rather than under "Dashboard".
     */
    DEVICE_DETAIL_ETHERNET("Ethernet | Device Detail"),
    DEVICE_DETAIL_WIFI("Wi-Fi | Device Detail"),
    DEVICE_DETAIL_VOICE("Voice | Device Detail"),

    // ------------------ ECO WI-FI ----------------------

    ECO_WIFI("Eco Wi-Fi"),
    ECO_WIFI_CREATE_SCHEDULE("Eco Wi-Fi | Create Schedule"),
    ECO_WIFI_EDIT_SCHEDULE("Eco Wi-Fi | Edit Schedule"),

    // ---------------- WI-FI GUEST ----------------------

    WIFI_GUEST("Wi-Fi Guest"),

    // ------------ ACCESS CONTROL ---------------------

    ACCESS_CONTROL("Access Control"),
    ACCESS_CONTROL_CREATE_RULE("Access Control | Create"),
    ACCESS_CONTROL_EDIT_RULE("Access Control | Edit"),

    // -------------- NETWORK MAP------------------------

    NETWORK_MAP("Network Map"),

    // ---------- WI-FI | CONFIGURATION ----------------

    WIFI("Wi-Fi"),
    WIFI_QUICK_CONFIGURATION("Wi-Fi | Quick Configuration"),
    WIFI_ADVANCED_CONFIGURATION("Wi-Fi | Advanced Configuration"),
    WIFI_SITE_SURVEY("Wi-Fi | Site Survey"),
    WIFI_SITE_SURVEY_MORE_INFO("Wi-Fi | Site Survey | More Info"),
    WIFI_WPS("Wi-Fi | WPS"),

    // ----------- WI-FI | TROUBLESHOOT ----------------

    WIFI_TROUBLESHOOT("Wi-Fi | Troubleshoot"),
    WIFI_TROUBLESHOOT_SLOW_CONNECTIVITY("Wi-Fi | Troubleshoot | Slow Connectivity"),
    WIFI_TROUBLESHOOT_SLOW_CONNECTIVITY_DEVICES("Wi-Fi | Troubleshoot | Slow Connectivity | Devices"),
    WIFI_TROUBLESHOOT_SLOW_CONNECTIVITY_DEVICE_QUALITY("Wi-Fi | Troubleshoot | Slow Connectivity | Device Quality"),
    WIFI_TROUBLESHOOT_ACCESS_CREDENCIALS("Wi-Fi | Troubleshoot | Access Credentials"),
    WIFI_TROUBLESHOOT_CHANGE_CREDENTIALS("Wi-Fi | Troubleshoot | Change Credentials"),
    WIFI_TROUBLESHOOT_CONFIGURE_ON_DEVICE("Wi-Fi | Troubleshoot | Configure on Device"),

    // -------------- MAINTENANCE ----------------------

    MAINTENANCE("Maintenance"),
    MAINTENANCE_REBOOT("Maintenance | Reboot"),
    MAINTENANCE_RESET_SETTINGS("Maintenance | Reset Settings"),
    MAINTENANCE_INFORMATION("Maintenance | Information"),

    // ---------------- HELP --------------------------

    HELP("Help"),

    // --------------- SELECT ROUTER  -------------------------

    SELECT_ROUTER("Select Router"),

    // ----------- ROUTER SELECT  -------------------------

    SELECT_ROUTER_EDIT("Select Router | Edit"),
    ROUTERS_ENTRY_LIST("Routers | Entry List"),
    ROUTERS_REBOOTING("Routers | Rebooting"),
    ROUTERS_RESETTING_SETTINGS("Routers | Resetting Settings");


    /**
     * Starts empty but is always overwritten by the constructor, so every constant begins with the
     * label given in its declaration.
     */
    private String screen = "";

    AnalyticsScreenNameEnum(String screen){
        this.screen =screen;
    }

    /**
     * Changes the label of this constant for the whole process; the declared label comes back only
     * if it is set again.
     */
    public void setScreenString(String screen){
        this.screen=screen;
    }

    /**
     * Returns the current label rather than the constant name, so String.valueOf or concatenation
     * on a constant yields text such as "Eco Wi-Fi | Create Schedule".
     */
    @Override
    public String toString(){return screen;}
}
