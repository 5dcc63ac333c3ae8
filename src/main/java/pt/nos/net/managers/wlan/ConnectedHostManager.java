/*
 * Maps a connected host's type and Wi-Fi signal strength to icon resource ids, and builds the JSON
 * request body used to set a host's name. Every method is a static helper that reads only its
 * argument and keeps no state.
 */
package pt.nos.net.managers.wlan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

import pt.nos.net.R;
import pt.nos.net.managers.BaseManager;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

public class ConnectedHostManager extends BaseManager {

    /**
     * Builds {"Hostname": hostName} with org.json, then re-parses its text into a Gson tree; if
     * put throws, the exception is swallowed and the result is an empty object.
     */
    public static JsonElement getHostNameJsonStringBody(String hostName) {
        Gson gson = new Gson();
        JSONObject msgObj = new JSONObject();
        try {
            msgObj.put("Hostname", hostName);
        }catch (JSONException e){
        }
        return gson.fromJson(msgObj.toString(), JsonElement.class);
    }

    /**
     * PDA, MOBILE and PHONE map to the mobile icon; any other host type maps to the portable icon.
     */
    public static int getHostTypeDrawable(ConnectedHost host){
        switch(host.getHostType()){
            case PDA:
            case MOBILE:
            case PHONE:
                return R.drawable.icn_mr_mobile_black;
            default:
                return R.drawable.icn_mr_portable_black;
        }
    }

    /**
     * Unlike the method above, PHONE is not listed here, so it falls to the computer icon.
     */
    public static int getHostTypeDrawableCircle(ConnectedHost host){
        switch(host.getHostType()){
            case PDA:
            case MOBILE:
                return R.drawable.device_mobile;
            default:
                return R.drawable.device_computer;
        }
    }

    public static int getWlanRssiStrengthDrawable(ConnectedHost host){
        int rssi = host.getWlanRssi();
        // Zero is treated like a signal weaker than -80. Thresholds in dBm: -75 gives wifi_1, -68
        // gives wifi_2, -50 gives wifi_3, and -30 or higher gives wifi_4.
        if(rssi == 0 || rssi < -80) return R.drawable.wifi_0;
        if(rssi < -70) return R.drawable.wifi_1;
        if(rssi < -67) return R.drawable.wifi_2;
        if(rssi < -30) return R.drawable.wifi_3;
        return R.drawable.wifi_4;
    }
}
