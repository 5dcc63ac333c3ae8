/*
 * Declares the GET endpoint that returns the VoIP services of the device identified by the MAC in
 * the path.
 */
package pt.nos.net.services.routermanager.services;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Call;

import java.util.List;

import pt.nos.net.model.routermanager.services.VoipService;

public interface ServicesService {

    @GET("device/{mac}/voip")
    Call<List<VoipService>> getVoip(@Path("mac") String id);

}
