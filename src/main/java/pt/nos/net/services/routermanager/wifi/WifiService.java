package pt.nos.net.services.routermanager.wifi;

import com.google.gson.JsonElement;

import e.b.a_2;
import e.b.f;
import e.b.n;
import e.b.o;
import e.b.r;
import e.b.s;
import e.b_2;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.SiteSurvey;
import pt.nos.net.model.routermanager.interfaces.WlanEnableInterfaceModel;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.interfaces.WlanRadioConfigModel;
import pt.nos.net.model.routermanager.interfaces.WpsStatus;

/**
 * Wi-Fi radio, WLAN, WPS and site survey endpoints of one router. Several methods share a path and
 * differ only in query keys or body type, so the body type picks which overload is serialised.
 */
public interface WifiService {

    @f(a = "device/{mac}/radio")
    b_2<List<WlanRadio>> getWlansRadio(@r(a = "mac") String id, @s(a = "expand") String expand);

    /**
     * Same path as getWlansRadio; band filters where expand does not.
     */
    @f(a = "device/{mac}/radio")
    b_2<List<WlanRadio>> getWlanRadio(@r(a = "mac") String id, @s(a = "band") String band);

    @f(a = "device/{mac}/radio")
    b_2<List<WlanRadio>> getWlanRadio(@r(a = "mac") String id, @s(a = "band") String band, @s(a = "expand") String expand);

    @f(a = "device/{mac}/wlans")
    b_2<List<WlanInterface>> getWlans(@r(a = "mac") String id, @s(a = "type") String type, @s(a = "band") String band, @s(a = "expand") String expand);

    @f(a = "device/{mac}/wlan")
    b_2<WlanInterface> getWlanById(@r(a = "mac") String id, @s(a = "id") String interfaceId, @s(a = "expand") String expand);

    @f(a = "device/{mac}/wlan/wps")
    b_2<WpsStatus> getWpsStatus(@r(a = "mac") String id, @s(a = "type") String type);

    @o(a = "device/{mac}/wlan/wps")
    b_2<WpsStatus> setWpsStatus(@r(a = "mac") String id, @s(a = "type") String type);

    @f(a = "device/{mac}/radio/survey")
    b_2<SiteSurvey> getSiteSurvey(@r(a = "mac") String id, @s(a = "band") String band);

    /**
     * Starts a survey with the verb mapped by n, while getSiteSurvey reads the result; no body is
     * returned.
     */
    @n(a = "device/{mac}/radio/survey")
    b_2<Void> performSiteSurveyPost(@r(a = "mac") String id, @s(a = "band") String band);

    @o(a = "device/{mac}/wlans")
    b_2<List<WlanInterface>> setWlans(@r(a = "mac") String id, @a_2 JsonElement newData);

    /**
     * Sends a typed list body instead of raw JSON to the same endpoint.
     */
    @o(a = "device/{mac}/wlans")
    b_2<List<WlanInterface>> setWlans(@r(a = "mac") String id, @a_2 List<WlanInterfaceConfigModel> newDatas);

    /**
     * A null type or band leaves that key out of the query.
     */
    @o(a = "device/{mac}/wlans")
    b_2<List<WlanInterface>> setWlansByTypeBand(@r(a = "mac") String id, @s(a = "type") String type, @s(a = "band") String band, @a_2 JsonElement newData);

    @o(a = "device/{mac}/wlans")
    b_2<List<WlanInterface>> setWlansByTypeBand(@r(a = "mac") String id, @s(a = "type") String type, @s(a = "band") String band, @a_2 WlanInterfaceConfigModel newData);

    @o(a = "device/{mac}/wlan")
    b_2<WlanInterface> setWlanById(@r(a = "mac") String id, @s(a = "id") String interfaceId, @a_2 JsonElement newData);

    @o(a = "device/{mac}/radio")
    b_2<WlanRadio> setWlanRadio(@r(a = "mac") String id, @s(a = "band") String band, @a_2 JsonElement newData);

    @o(a = "device/{mac}/radio")
    b_2<WlanRadio> setWlanRadio(@r(a = "mac") String id, @s(a = "band") String band, @a_2 WlanRadioConfigModel newData);

    @o(a = "device/{mac}/wlan")
    b_2<WlanInterface> setWlansById(@r(a = "mac") String id, @s(a = "id") String interfaceId, @a_2 WlanInterfaceConfigModel newData);

    @o(a = "device/{mac}/wlan")
    b_2<WlanInterface> setWlanEnableById(@r(a = "mac") String id, @s(a = "id") String interfaceId, @a_2 WlanEnableInterfaceModel newData);

    /**
     * Same path as setWlans but declared to return one interface, not a list.
     */
    @o(a = "device/{mac}/wlans")
    b_2<WlanInterface> setWlansEnableByType(@r(a = "mac") String id, @s(a = "type") String type, @a_2 WlanEnableInterfaceModel newData);

    /**
     * Writes the WPS setting through the wlans path with the type key; nothing is returned.
     */
    @o(a = "device/{mac}/wlans")
    b_2<Void> setWpsEnable(@r(a = "mac") String id, @s(a = "type") String wpsType, @a_2 JsonElement newData);

}
