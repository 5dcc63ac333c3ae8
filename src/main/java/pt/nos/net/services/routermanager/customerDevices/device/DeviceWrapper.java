/*
 * Wraps DeviceService so callers receive device results through listener callbacks instead of
 * handling Retrofit calls. getDeviceList may answer first from the in-memory cache and then always
 * issues the network request. The two PATCH methods go straight to the network. All requests are
 * enqueued asynchronously with a NosCallback bound to the inherited screenValidator.
 */
package pt.nos.net.services.routermanager.customerDevices.device;

import retrofit2.Call;

import java.util.List;

import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.customerDevices.DeviceDefaultModel;
import pt.nos.net.model.routermanager.customerDevices.DeviceFriendlyNameModel;
import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;

public class DeviceWrapper extends BaseRouterManagerWrapper {
    private final DeviceService apiService = retrofit.create(DeviceService.class);

    public DeviceWrapper() {
    }

    public DeviceWrapper(ScreenValidator screenValidator) {
        super(screenValidator);
    }

    public DeviceWrapper(ScreenValidator screenValidator, MemoryCacheOrchestrator cacheOrchestrator) {
        super(screenValidator, cacheOrchestrator);
    }

    public void getDeviceList(NosCachableRequesterCallbackListener<List<Device>> listener) {
        Call<List<Device>> getter = apiService.getDeviceList();
        // The cache is consulted only when ignoringCache() is false. When the cached list is null,
        // onCacheReceived is skipped and the listener waits for the enqueued request alone.
        if (cacheOrchestrator.getDeviceList() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getDeviceList());
        }
        getter.enqueue(new NosCallback<>(screenValidator, listener));
    }

    /**
     * The method name differs from the service's setDeviceDefault, but it sends the same PATCH to
     * device/{mac} with the default model as body.
     */
    public void setDefaultDevice(String mac, DeviceDefaultModel deviceDefaultModel, NosRequesterCallbackListener<Device> listener) {
        apiService.setDeviceDefault(mac, deviceDefaultModel).enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void setDeviceFriendlyName(String mac, DeviceFriendlyNameModel deviceFriendlyNameModel, NosRequesterCallbackListener<Device> listener) {
        apiService.setDeviceFriendlyName(mac, deviceFriendlyNameModel).enqueue(new NosCallback<>(screenValidator, listener));
    }
}
