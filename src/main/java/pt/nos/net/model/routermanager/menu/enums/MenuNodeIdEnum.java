/*
 * Maps the menu node identifiers sent by the router manager service onto enum constants so that
 * Gson can deserialize menu trees. Each constant with a @SerializedName is read from and written
 * as that JSON string, and under Gson an unknown string becomes null rather than failing. The APP_
 * constants carry no annotation, so Gson matches them only by their own constant names.
 */
package pt.nos.net.model.routermanager.menu.enums;

import com.google.gson.annotations.SerializedName;

public enum MenuNodeIdEnum {
    
    @SerializedName("router_overview")
    MENUDASHBOARD,
    
    @SerializedName("network_map")
    MENUNETWORKMAP,

    @SerializedName("router_wifi")
    MENUWIFI, 

    @SerializedName("router_wlan_map")
    MENUWIFIMAP,
    
    @SerializedName("router_wlan_settings")
    MENUWIFICONFIGURATION,
    
    @SerializedName("router_wlan_guest_access")
    MENUWIFIGUESTACCESS,

    @SerializedName("router_wlan_site_survey")
    MENUWIFISITESURVEY,

    @SerializedName("router_wlan_green")
    MENUWIFIGREENWIFI,

    @SerializedName("router_wlan_wps")
    MENUWIFIWPS,

    @SerializedName("router_wlan_troubleshooting")
    MENUWIFITROUBLESHOOT,

    @SerializedName("router_wlan_slow_connection")
    MENUWIFITROUBLESHOOTSLOWCONNECTION,

    @SerializedName("router_wlan_check_credentials")
    MENUWIFITROUBLESHOOTCHECKCREDENTIALS,

    @SerializedName("router_wlan_change_credentials")
    MENUWIFITROUBLESHOOTCHANGECREDENTIALS,

    @SerializedName("router_wlan_config_on_device")    
    MENUWIFITROUBLESHOOTCONFIGUREONDEVICE,

    @SerializedName("router_configuration")
    MENUCONFIGURATION,

    @SerializedName("router_access_control")
    MENUACCESSCONTROL,

    /**
     * The top router management node uses the bare key "router", while its child entries below use
     * the "router_" prefix.
     */
    @SerializedName("router")
    MENUROUTERMANAGEMENT,

    @SerializedName("router_restart")    
    MENUROUTERREBOOT,

    @SerializedName("router_reset")
    MENUROUTERRESET, 

    @SerializedName("router_info")
    MENUROUTERINFO, 

    @SerializedName("device_selection")
    MENUSELECTDEVICE, 

    @SerializedName("help")
    MENUHELP, 

    APP_ROUTER_EDIT,

    APP_HOST_DETAIL_WIFI,

    APP_HOST_DETAIL_ETHERNET,

    APP_VOIP_DETAIL,

    APP_SITE_SURVEY_MORE_INFO,

    APP_ACCESS_CONTROL_SCHEDULER_EDIT,

    APP_ACCESS_CONTROL_SCHEDULER_CREATE,

    APP_GREEN_WIFI_SCHEDULER_EDIT,

    APP_GREEN_WIFI_SCHEDULER_CREATE,
    
    APP_TS_CONFIG_ON_DEVICE,

    APP_WIFI_ADVANCED_CONFIG,

    APP_WIFI_TROUBLESHOOT_SLOW_CONNECTION_DEVICES_LIST,

    APP_WIFI_TROUBLESHOOT_SLOW_CONNECTION_DEVICE_DETAIL

    
}
