/*
 * Declares the Retrofit endpoints that read one connected host, list hosts, or update a host on
 * the device whose MAC fills the {mac} path segment. Host mac, name and IP are sent as query
 * parameters, and Retrofit leaves any null one out of the URL.
 */
package pt.nos.net.services.routermanager.hostSettings;

import com.google.gson.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

public interface HostSettingsService {

    /**
     * Returns a single ConnectedHost for whichever of the three query filters are given.
     */
    @GET("device/{mac}/host")
    Call<ConnectedHost> getHostDetail(@Path("mac") String mac,
                            @Query("hostMac") String hostMac,
                            @Query("hostName") String hostName,
                            @Query("hostIp") String hostIp);

    @GET("device/{mac}/hosts")
    Call<List<ConnectedHost>> getHosts(@Path("mac") String mac,
                                                        @Query("hostMac") String hostMac,
                                                        @Query("hostName") String hostName,
                                                        @Query("hostIp") String hostIp);

    /**
     * Uses the same path and filters as getHostDetail, but as a PUT whose JSON body carries the
     * new host data; the updated host is returned.
     */
    @PUT("device/{mac}/host")
    Call<ConnectedHost> putHostDetail(@Path("mac") String mac,
                                     @Query("hostMac") String hostMac,
                                     @Query("hostName") String hostName,
                                     @Query("hostIp") String hostIp,
                                     @Body JsonElement newData);
}
