/*
 * Declares the GET endpoint that returns one WAN interface of the device in the path, chosen by
 * the id query.
 */
package pt.nos.net.services.routermanager.wan;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import pt.nos.net.model.routermanager.interfaces.WanInterface;

public interface WanService {

    @GET("device/{mac}/wan")
    Call<WanInterface> getWanById(@Path("mac") String mac, @Query("id") String id);

}
