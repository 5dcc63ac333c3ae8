/*
 * Declares the GET endpoint that lists the LAN interfaces of the device in the {mac} path, with
 * expand as an optional query value.
 */
package pt.nos.net.services.routermanager.lan;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.LanInterface;

public interface LanService {

    @GET("device/{mac}/lans")
    Call<List<LanInterface>> getLans(@Path("mac") String id,
                                                          @Query("expand") String expand);

}
