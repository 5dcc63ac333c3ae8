/*
 * Declares the Retrofit endpoints for one device's capabilities, info, reboot and factory reset,
 * all under device/{mac}. Reboot and factory reset each pair a GET and a POST on the same path,
 * and both return a CpeBootStatus.
 */
package pt.nos.net.services.routermanager.deviceGeneric;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Call;

import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.deviceGeneric.CpeBootStatus;
import pt.nos.net.model.routermanager.deviceGeneric.CpeInfo;

public interface DeviceGenericService {
    @GET("device/{mac}/capabilities")
    Call<Capabilities> getCapabilites(@Path("mac") String mac);

    @GET("device/{mac}/info")
    Call<CpeInfo> getDeviceInfo(@Path("mac") String mac);

    @GET("device/{mac}/reboot")
    Call<CpeBootStatus> getRebootStatus(@Path("mac") String mac);

    @GET("device/{mac}/factoryreset")
    Call<CpeBootStatus> getResetFactory(@Path("mac") String mac);

    @POST("device/{mac}/reboot")
    Call<CpeBootStatus> startReboot(@Path("mac") String mac);

    @POST("device/{mac}/factoryreset")
    Call<CpeBootStatus> startResetFactory(@Path("mac") String mac);
}
