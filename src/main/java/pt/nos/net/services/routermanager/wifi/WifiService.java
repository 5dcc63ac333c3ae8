/*
 * Declares the Retrofit endpoints for the device's wireless radios, WLAN interfaces, WPS and site
 * surveys, all under device/{mac}. Several methods share one path and verb and differ only in
 * their query parameters or body type. The radio GETs all hit device/{mac}/radio, and six PUTs hit
 * device/{mac}/wlans with a JsonElement, a config model, a list of models or an enable model as
 * body. Null query values are left out of the URL, which is how callers narrow or widen a request.
 */
package pt.nos.net.services.routermanager.wifi;

import com.google.gson.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.SiteSurvey;
import pt.nos.net.model.routermanager.interfaces.WlanEnableInterfaceModel;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.interfaces.WlanRadioConfigModel;
import pt.nos.net.model.routermanager.interfaces.WpsStatus;

public interface WifiService {

    @GET("device/{mac}/radio")
    Call<List<WlanRadio>> getWlansRadio(@Path("mac") String id, @Query("expand") String expand);

    /**
     * Same path as getWlansRadio but filtered by band; the overload below adds expand as well.
     */
    @GET("device/{mac}/radio")
    Call<List<WlanRadio>> getWlanRadio(@Path("mac") String id, @Query("band") String band);

    @GET("device/{mac}/radio")
    Call<List<WlanRadio>> getWlanRadio(@Path("mac") String id, @Query("band") String band, @Query("expand") String expand);

    /**
     * Any of type, band and expand may be null to leave that filter out.
     */
    @GET("device/{mac}/wlans")
    Call<List<WlanInterface>> getWlans(@Path("mac") String id, @Query("type") String type, @Query("band") String band, @Query("expand") String expand);

    @GET("device/{mac}/wlan")
    Call<WlanInterface> getWlanById(@Path("mac") String id, @Query("id") String interfaceId, @Query("expand") String expand);

    /**
     * Paired with setWpsStatus, which PUTs to the same path with the same type query.
     */
    @GET("device/{mac}/wlan/wps")
    Call<WpsStatus> getWpsStatus(@Path("mac") String id, @Query("type") String type);

    @PUT("device/{mac}/wlan/wps")
    Call<WpsStatus> setWpsStatus(@Path("mac") String id, @Query("type") String type);

    @GET("device/{mac}/radio/survey")
    Call<SiteSurvey> getSiteSurvey(@Path("mac") String id, @Query("band") String band);

    /**
     * Starts a survey with a POST, while getSiteSurvey reads the result; no body is
     * returned.
     */
    @POST("device/{mac}/radio/survey")
    Call<Void> performSiteSurveyPost(@Path("mac") String id, @Query("band") String band);

    /**
     * The JsonElement body lets callers send arbitrary JSON; the overload below sends a list of
     * config models to the same endpoint.
     */
    @PUT("device/{mac}/wlans")
    Call<List<WlanInterface>> setWlans(@Path("mac") String id, @Body JsonElement newData);

    @PUT("device/{mac}/wlans")
    Call<List<WlanInterface>> setWlans(@Path("mac") String id, @Body List<WlanInterfaceConfigModel> newDatas);

    /**
     * Both overloads take type and band queries, and they differ only in whether the body is raw
     * JSON or a single config model.
     */
    @PUT("device/{mac}/wlans")
    Call<List<WlanInterface>> setWlansByTypeBand(@Path("mac") String id, @Query("type") String type, @Query("band") String band, @Body JsonElement newData);

    @PUT("device/{mac}/wlans")
    Call<List<WlanInterface>> setWlansByTypeBand(@Path("mac") String id, @Query("type") String type, @Query("band") String band, @Body WlanInterfaceConfigModel newData);

    @PUT("device/{mac}/wlan")
    Call<WlanInterface> setWlanById(@Path("mac") String id, @Query("id") String interfaceId, @Body JsonElement newData);

    /**
     * The two radio PUT overloads differ only in body type: raw JSON or a WlanRadioConfigModel.
     */
    @PUT("device/{mac}/radio")
    Call<WlanRadio> setWlanRadio(@Path("mac") String id, @Query("band") String band, @Body JsonElement newData);

    @PUT("device/{mac}/radio")
    Call<WlanRadio> setWlanRadio(@Path("mac") String id, @Query("band") String band, @Body WlanRadioConfigModel newData);

    /**
     * setWlanById, setWlansById and setWlanEnableById all PUT to device/{mac}/wlan with the id
     * query; only the body type differs.
     */
    @PUT("device/{mac}/wlan")
    Call<WlanInterface> setWlansById(@Path("mac") String id, @Query("id") String interfaceId, @Body WlanInterfaceConfigModel newData);

    @PUT("device/{mac}/wlan")
    Call<WlanInterface> setWlanEnableById(@Path("mac") String id, @Query("id") String interfaceId, @Body WlanEnableInterfaceModel newData);

    @PUT("device/{mac}/wlans")
    Call<WlanInterface> setWlansEnableByType(@Path("mac") String id, @Query("type") String type, @Body WlanEnableInterfaceModel newData);

    /**
     * Shares the wlans PUT path; the type query carries the WPS type, and no response body is
     * read.
     */
    @PUT("device/{mac}/wlans")
    Call<Void> setWpsEnable(@Path("mac") String id, @Query("type") String wpsType, @Body JsonElement newData);

}
