/*
 * Maps each expand option constant to the capitalized string that getValue returns, such as HOST
 * to "Host".
 */
package pt.nos.net.services.routermanager;

public enum ExpandOptionEnum {
    HOST("Host"),
    WPS("Wps"),
    RADIOSETTINGS("RadioSettings"),
    SECURITY("Security"),
    WLANINTERFACE("WlanInterface");

    private final String expandOption;

    ExpandOptionEnum(String expandOption) {
        this.expandOption = expandOption;
    }

    public String getValue() {
        return expandOption;
    }
}
