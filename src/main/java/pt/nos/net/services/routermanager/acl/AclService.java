/*
 * Declares the Retrofit endpoints for a device's access-control schedule rules and for its
 * GreenWifi and GuestWifi schedules, each addressed through the mac path segment. Retrofit turns
 * the interface into HTTP calls. It substitutes mac into the URL, adds aclId or type as query
 * parameters, and serializes each @Body event into the request.
 */
package pt.nos.net.services.routermanager.acl;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.model.routermanager.acl.WifiSchedulerEvent;

public interface AclService {
    @DELETE("device/{mac}/acl")
    Call<Void> deleteAclSchedulerRuleById(@Path("mac") String mac, @Query("aclId") String aclId);

    /**
     * This request shares its path and GET method with the two list getters below. Only the aclId
     * query parameter and the single-object return type set it apart from them.
     */
    @GET("device/{mac}/acl")
    Call<AccessControlSchedulerEvent> getAclSchedulerRuleById(@Path("mac") String mac, @Query("aclId") String aclId);

    @GET("device/{mac}/acl")
    Call<List<AccessControlSchedulerEvent>> getAclSchedulerRules(@Path("mac") String mac);

    @GET("device/{mac}/acl")
    Call<List<AccessControlSchedulerEvent>> getAclSchedulerRulesByType(@Path("mac") String mac, @Query("type") String type);

    @GET("device/{mac}/acl/GreenWifi")
    Call<WifiSchedulerEvent> getGreenWifiAcl(@Path("mac") String mac);

    @GET("device/{mac}/acl/GuestWifi")
    Call<WifiSchedulerEvent> getGuestWifiAcl(@Path("mac") String mac);

    @PUT("device/{mac}/acl/GreenWifi")
    Call<Void> setGreenWifiAcl(@Path("mac") String mac, @Body WifiSchedulerEvent wifiSchedulerEvent);

    @PUT("device/{mac}/acl/GuestWifi")
    Call<Void> setGuestWifiAcl(@Path("mac") String mac, @Body WifiSchedulerEvent wifiSchedulerEvent);

    @PUT("device/{mac}/acl")
    Call<Void> updateAclSchedulerRuleById(@Path("mac") String mac, @Query("aclId") String aclId, @Body AccessControlSchedulerEvent accessControlSchedulerEvent);
}
