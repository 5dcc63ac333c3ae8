/*
 * Declares the Retrofit endpoints for listing devices and for patching a single device by mac.
 * Both PATCH methods target the same device/{mac} path, differ only in the body model sent, and
 * each returns a Device.
 */
package pt.nos.net.services.routermanager.customerDevices.device;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.Call;

import java.util.List;

import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.customerDevices.DeviceDefaultModel;
import pt.nos.net.model.routermanager.customerDevices.DeviceFriendlyNameModel;

public interface DeviceService {
    @GET("device")
    Call<List<Device>> getDeviceList();

    @PATCH("device/{mac}")
    Call<Device> setDeviceDefault(@Path("mac") String mac, @Body DeviceDefaultModel deviceDefaultModel);

    @PATCH("device/{mac}")
    Call<Device> setDeviceFriendlyName(@Path("mac") String mac, @Body DeviceFriendlyNameModel deviceNameModel);
}
