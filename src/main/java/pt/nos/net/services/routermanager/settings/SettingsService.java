/*
 * Declares a GET endpoint listing the device's settings interfaces, filtered by the InterfaceName
 * query, which Retrofit omits when it is null.
 */
package pt.nos.net.services.routermanager.settings;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.Interface;

public interface SettingsService {

    @GET("device/{mac}/settings/interfaces")
    Call<List<Interface>> getInterfacesByName(@Path("mac") String id, @Query("InterfaceName") String interfaceName);

}
