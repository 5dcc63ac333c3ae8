/*
 * Builds Gson request bodies for Wi-Fi settings (WPS toggle, automatic channel selection and
 * interface configuration) and derives a display mode from a list of wireless interfaces. Static
 * helpers read and write the network key on a security entry according to its StaType. getViewMode
 * compares interfaces by SSID, key and enabled flag, reading the key through getWlanPassword. An
 * instance holds an interface list, set through setManageableWlanInterfaceList, which the home and
 * guest getters filter by type. That list is stored and returned by reference.
 */
package pt.nos.net.managers.wlan;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.nos.net.managers.wlan.enums.WlanViewMode;
import pt.nos.net.model.routermanager.base.EnableModel;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.WlanSecurity;
import pt.nos.net.model.routermanager.interfaces.enums.WlanStaTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;

public class WlanManager extends ConnectedHostManager implements Serializable {

    /**
     * Starts as an empty list so the type filters work before any list is set; the setter swaps in
     * the caller's own list object, which clearWlanInterfaceList then empties in place.
     */
    private List<WlanInterface> wlanInterfaceList = new ArrayList<>();

    /**
     * Wraps the serialized EnableModel under a "Wps" key, giving {"Wps": {...}}; the cast requires
     * EnableModel to serialize to a JSON object.
     */
    public static JsonElement getEnableWpsModelJsonStringBody(boolean isEnable) {
        Gson gson = new Gson();
        JsonElement msgElement, msgFullElement;
        JsonObject msgObj, msgFullObj;

        msgFullObj = new JsonObject();
        msgElement = new JsonParser().parse(gson.toJson(new EnableModel(isEnable)));
        msgObj = (JsonObject) msgElement;
        msgFullObj.add("Wps", msgObj);

        return msgFullObj;
    }

    /**
     * Produces the body {"AutoChannel": enable}.
     */
    public static JsonElement getOptimizeRadioBody(boolean enable){
        JsonObject body = new JsonObject();
        body.addProperty("AutoChannel", enable);

        return body;
    }

    /**
     * Serializes the list to a JSON array. In each element's first Security entry it then removes
     * the key fields that do not match that entry's StaType, so a WEP entry keeps only WepKey and
     * a WPA2 entry loses only WepKey. Each element needs a non-empty Security array. The removals
     * change the returned tree, not the input models.
     */
    public static JsonElement getModifiedWifiJsonStringBody(List<WlanInterfaceConfigModel> wlanInterfaceList) {
        Gson gson = new Gson();
        JsonElement msgElement = new JsonParser().parse(gson.toJson(wlanInterfaceList));
        JsonArray interfaceMsgArray = (JsonArray) msgElement;

        // Loop through the list of Interfaces
        for (int i = 0; i < interfaceMsgArray.size(); i++) {
            JsonObject interfaceMsgObj = (JsonObject) interfaceMsgArray.get(i);
            // Only the first security entry is considered
            JsonObject securityMsgObj = (JsonObject) ((JsonArray) interfaceMsgObj.get("Security")).get(0);
            // Extract the currently configured StaType from the JSONObject
            WlanStaTypeEnum staTypeEnum = new Gson().fromJson(securityMsgObj.get("StaType"), WlanStaTypeEnum.class);

            // Remove the key fields that don't apply to the configured StaType
            switch (staTypeEnum) {
                case NONE:
                    securityMsgObj.remove("WepKey");
                    securityMsgObj.remove("WpaStaAuthSharedKey");
                    securityMsgObj.remove("WpaStaAuthType");
                    securityMsgObj.remove("WpaCipher");
                    break;
                case WEP:
                    securityMsgObj.remove("WpaStaAuthSharedKey");
                    securityMsgObj.remove("WpaStaAuthType");
                    securityMsgObj.remove("WpaCipher");
                    break;
                case WPA:
                case WPA2:
                case WPA_WPA2:
                case WPA3:
                    securityMsgObj.remove("WepKey");
                    break;
                default:
                    break;
            }
        }

        return msgElement;
    }

    /**
     * Single-interface form of the list overload: it applies the same StaType-based pruning to one
     * serialized object and returns that object's tree.
     */
    public static JsonElement getModifiedWifiJsonStringBody(WlanInterfaceConfigModel wlanInterface) {
        Gson gson = new Gson();
        JsonElement msgElement = new JsonParser().parse(gson.toJson(wlanInterface));
        JsonObject interfaceMsgObj = (JsonObject) msgElement;
        JsonObject securityMsgObj = (JsonObject) ((JsonArray) interfaceMsgObj.get("Security")).get(0);
        // Extract the currently configured StaType from the JSONObject
        WlanStaTypeEnum staTypeEnum = new Gson().fromJson(securityMsgObj.get("StaType"), WlanStaTypeEnum.class);

        // Remove the key fields that don't apply to the configured StaType
        switch (staTypeEnum) {
            case NONE:
                securityMsgObj.remove("WepKey");
                securityMsgObj.remove("WpaStaAuthSharedKey");
                securityMsgObj.remove("WpaStaAuthType");
                securityMsgObj.remove("WpaCipher");
                break;
            case WEP:
                securityMsgObj.remove("WpaStaAuthSharedKey");
                securityMsgObj.remove("WpaStaAuthType");
                securityMsgObj.remove("WpaCipher");
                break;
            case WPA:
            case WPA2:
            case WPA_WPA2:
            case WPA3:
                securityMsgObj.remove("WepKey");
                break;

            default:
                break;
        }
        return msgElement;
    }

    /**
     * Returns EMPTY for a null or empty list and ONE for a single interface. Otherwise every
     * interface is compared with the reference values, and the first mismatch returns
     * MANY_DIFFERENT at once. For example, two enabled interfaces that share SSID "home" and key
     * "abc" give MANY_EQUALS, while disabling one of them gives MANY_DIFFERENT.
     */
    public static WlanViewMode getViewMode(List<WlanInterface> interfaceList){
        WlanViewMode viewMode;
        if(interfaceList == null || interfaceList.size() == 0) {
            viewMode = WlanViewMode.EMPTY;
        }else if(interfaceList.size() == 1){
            viewMode = WlanViewMode.ONE;
        }else{
            String ssid = null, password = null;
            boolean isEnabled = true;
            for(WlanInterface wlanInterface : interfaceList){
                // Seeding happens while both reference values are still null, so the first
                // interface sets them; if its SSID and key are both null, the next interface
                // becomes the reference instead.
                if(ssid == null && password == null) {
                    ssid = wlanInterface.getSsid();
                    password = getWlanPassword(wlanInterface);
                    isEnabled = wlanInterface.isEnabled();
                }else{
                    if(
                            !ssid.equals(wlanInterface.getSsid()) ||
                            !password.equals(getWlanPassword(wlanInterface)) ||
                            isEnabled != wlanInterface.isEnabled()
                    ){
                        return WlanViewMode.MANY_DIFFERENT;
                    }
                }
            }
            viewMode = WlanViewMode.MANY_EQUALS;
        }
        return viewMode;
    }

    /**
     * Reads only the first security entry: WepKey for WEP, the shared key for any WPA type, and ""
     * when there is no entry or no StaType, for NONE, or for any other type.
     */
    public static String getWlanPassword(WlanInterface wlanInterface){
        if(wlanInterface.getSecurity() != null && wlanInterface.getSecurity().size() > 0){
            WlanSecurity mySecurity = wlanInterface.getSecurity().get(0);
            WlanStaTypeEnum staTypeEnum = mySecurity.getStaType();
            if(staTypeEnum == null) return "";
            else{
                switch (staTypeEnum) {
                    case WEP:
                        return mySecurity.getWepKey();
                    case WPA:
                    case WPA_WPA2:
                    case WPA2:
                    case WPA3:
                        return mySecurity.getWpaStaAuthSharedKey();
                    case NONE:
                        return "";
                    default:
                        return "";
                }
            }
        }else{
            return "";
        }
    }

    /**
     * Inverse of getWlanPassword: writes the value to the field that matches the StaType. A null
     * entry, a null StaType, NONE or any other type leaves the entry unchanged.
     */
    public static void setWlanPassword(WlanSecurity myWlanSecurity, String password){
        if(myWlanSecurity != null) {
            WlanStaTypeEnum staTypeEnum = myWlanSecurity.getStaType();
            if(staTypeEnum != null) {
                switch (staTypeEnum) {
                    case WEP:
                        myWlanSecurity.setWepKey(password);
                        break;
                    case WPA:
                    case WPA2:
                    case WPA3:
                    case WPA_WPA2:
                        myWlanSecurity.setWpaStaAuthSharedKey(password);
                        break;
                }
            }
        }
    }

    public void clearWlanInterfaceList(){
        this.wlanInterfaceList.clear();
    }

    /**
     * Compares enum constants by identity and collects the matches into a new list that holds the
     * same WlanInterface objects; the null check covers a null list passed to the setter.
     */
    private List<WlanInterface> getWlanInterfacesByType(WlanTypeEnum wlanTypeEnum){
        List<WlanInterface> res = new ArrayList<>();
        if(this.wlanInterfaceList != null){
            for(WlanInterface wlanInterface : this.wlanInterfaceList){
                if(wlanInterface.getType() == wlanTypeEnum){
                    res.add(wlanInterface);
                }
            }
        }
        return res;
    }

    public List<WlanInterface> getHomeWlanInterfaces(){
        return getWlanInterfacesByType(WlanTypeEnum.HOME);
    }

    public List<WlanInterface> getGuestWlanInterfaces(){
        return getWlanInterfacesByType(WlanTypeEnum.GUEST);
    }

    /**
     * Keeps the caller's list object as given, so later changes to it show up in the home and
     * guest filters.
     */
    public void setManageableWlanInterfaceList(List<WlanInterface> manageableWlanInterfaceList) {
        this.wlanInterfaceList = manageableWlanInterfaceList;
    }

    public List<WlanInterface> getManageableWlanInterfaceList() {
        return wlanInterfaceList;
    }
}
